/*
 * Maps each FollowImmobilization row to eight display columns, and maps each column to the
 * attribute the list uses for it. The header pairs in the constructor, the cases of getValueAt and
 * the attributes array in getColumnAttribute share one index order, so adding or moving a column
 * means changing all three together. Column 0 reports the row's selection state from isSelectedRow
 * rather than a field of the entity. The other columns format entity values through ToolsClient.
 */
package com.galmelia.sarl.client.immobilization.immobilization.follow.table;

import com.galmelia.core.client.abstracttable.AbstractTable;
import com.galmelia.core.client.util.ToolsClient;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.core.entity.pagination.AttributeType;
import com.galmelia.sarl.client.immobilization.immobilization.model.ModelImmobilizationPartType;
import com.galmelia.sarl.entity.immobilization.FollowImmobilization;
import com.progimax.util.Pair;

/**
 * The columns of the immobilization list.
 */
public class TableModelFollowImmobilization extends AbstractTable<FollowImmobilization> {

    public TableModelFollowImmobilization() {
        // Header labels are read from the message bundle in column order. The selection column is
        // the only one whose flag is false, and index 0 is also the only index in the Integer
        // array.
        super(new Integer[] {0}, new Pair[] {
            new Pair(MessageFactory.getMessageService().getBundleStructure("jtable.select"), false),
            new Pair(MessageFactory.getMessageService().getBundleStructure("product"), true),
            new Pair(MessageFactory.getMessageService().getBundleStructure("from"), true),
            new Pair(MessageFactory.getMessageService().getBundleStructure("to"), true),
            new Pair(MessageFactory.getMessageService().getBundleStructure("life"), true),
            new Pair(MessageFactory.getMessageService().getBundleStructure("rate"), true),
            new Pair(MessageFactory.getMessageService().getBundleStructure("amount"), true),
            new Pair(MessageFactory.getMessageService().getBundleStructure("type"), true)
        });
    }

    @Override
    protected Object getValueAt(FollowImmobilization follow, int rowIndex, int columnIndex) {
        switch (columnIndex) {
            case 0:
                return isSelectedRow(rowIndex);
            case 1:
                // The brand is formatted on its own first, then joined to the entitled name with a
                // space, and the joined text is formatted once more as a whole.
                return ToolsClient.getInstance().formatString(follow.getProductEntitled() + " " + ToolsClient.getInstance().formatString(follow.getProductBrand()));
            case 2:
                return ToolsClient.getInstance().formatDate(follow.getDateFrom());
            case 3:
                return ToolsClient.getInstance().formatDate(follow.getDateTo());
            case 4:
                // The life is shown rounded to zero decimals, so it always reads as a whole
                // number.
                return ToolsClient.getInstance().formatDoubleAmountRound(follow.getLife(), 0);
            case 5:
                return ToolsClient.getInstance().formatPourcent(follow.getRate());
            case 6:
                return ToolsClient.getInstance().formatDoubleAmount(follow.getAmount());
            // Every index above 6 lands here, so the type is column 7 and this switch never falls
            // through without a value.
            default:
                return ModelImmobilizationPartType.getInstance().getString(follow.getImmobilizationPartType());

        }
    }

    @Override
    public AttributeType getColumnAttribute(int columnIndex) {
        // The array is rebuilt on each call and must keep the same order as the header pairs;
        // EMPTY sits under the selection column.
        FollowImmobilization.Attribute[] attributes = {FollowImmobilization.Attribute.EMPTY,
            FollowImmobilization.Attribute.PRODUCT, FollowImmobilization.Attribute.DATE_FROM,
            FollowImmobilization.Attribute.DATE_TO, FollowImmobilization.Attribute.LIFE, FollowImmobilization.Attribute.RATE,
            FollowImmobilization.Attribute.AMOUNT, FollowImmobilization.Attribute.IMMOBILIZATION_PART_TYPE};
        // An index past 7 returns EMPTY instead of throwing, which is the same attribute the
        // selection column gets.
        return columnIndex < attributes.length ? attributes[columnIndex] : FollowImmobilization.Attribute.EMPTY;
    }
}
