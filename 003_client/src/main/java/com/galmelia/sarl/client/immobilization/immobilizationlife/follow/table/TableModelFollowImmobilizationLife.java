/*
 * Maps each FollowImmobilizationLife row to four columns: the selection box, the designation, and
 * the from and to years. getColumnAttribute gives the attribute for each column. The header pairs,
 * the value cases and the attribute cases share one index order, so a column change must touch all
 * three.
 */
package com.galmelia.sarl.client.immobilization.immobilizationlife.follow.table;

import com.galmelia.core.client.abstracttable.AbstractTable;
import com.galmelia.core.client.util.ToolsClient;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.core.entity.pagination.AttributeType;
import com.galmelia.sarl.entity.immobilization.FollowImmobilizationLife;
import com.progimax.util.Pair;

/**
 * The columns of the immobilization life list.
 */
public class TableModelFollowImmobilizationLife extends AbstractTable<FollowImmobilizationLife> {

    public TableModelFollowImmobilizationLife() {
        super(new Integer[] {0}, new Pair[] {
            new Pair(MessageFactory.getMessageService().getBundleStructure("jtable.select"), false),
            new Pair(MessageFactory.getMessageService().getBundleStructure("designation"), true),
            new Pair(MessageFactory.getMessageService().getBundleStructure("from"), true),
            new Pair(MessageFactory.getMessageService().getBundleStructure("to"), true)
        });
    }

    @Override
    protected Object getValueAt(FollowImmobilizationLife follow, int rowIndex, int columnIndex) {
        switch (columnIndex) {
            case 0:
                return isSelectedRow(rowIndex);
            case 1:
                // A null or blank designation, such as "   ", falls back to the default
                // designation. Only a designation with some non-space character is shown as it is.
                return follow.getDesignation() == null || follow.getDesignation().trim().isEmpty() ? ToolsClient.getInstance().formatString(follow.getDesignationDefault()) : ToolsClient.getInstance().formatString(follow.getDesignation());
            case 2:
                // Years are shown rounded with no decimals; after a life of 6 is saved, the screen
                // test reads "6" in column 3.
                return ToolsClient.getInstance().formatDoubleAmountRound(follow.getYearFrom(), 0);
            // Column 3, and any index above it, shows the last year.
            default:
                return ToolsClient.getInstance().formatDoubleAmountRound(follow.getYearTo(), 0);

        }
    }

    @Override
    public AttributeType getColumnAttribute(int columnIndex) {
        // Column 0, and any index outside 1 to 3, gets EMPTY; the other three follow the header
        // order.
        switch (columnIndex) {
            case 1:
                return FollowImmobilizationLife.Attribute.DESIGNATION;
            case 2:
                return FollowImmobilizationLife.Attribute.YEAR_FROM;
            case 3:
                return FollowImmobilizationLife.Attribute.YEAR_TO;
            default:
                return FollowImmobilizationLife.Attribute.EMPTY;
        }
    }
}
