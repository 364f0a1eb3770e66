/*
 * Table model for a degressive depreciation plan, one row per exercise. The constructor sets
 * twelve localized column headers, and getValueAt turns each FollowDegressiveImmobilization row
 * into display values column by column. Amounts go through formatDoubleAmount and rates through
 * formatPourcent, while the total and remaining depreciation counts are rounded to whole numbers;
 * the coefficient and day count are returned unformatted.
 */
package com.galmelia.sarl.client.immobilization.immobilization.follow.table;

import com.galmelia.core.client.abstracttable.AbstractTable;
import com.galmelia.core.client.util.ToolsClient;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.core.entity.pagination.AttributeType;
import com.galmelia.sarl.entity.immobilization.FollowDegressiveImmobilization;
import com.progimax.util.Pair;

/**
 * The degressive depreciation plan: one line per exercise.
 */
public class TableModelFollowDegressiveImmobilization extends AbstractTable<FollowDegressiveImmobilization> {

    public TableModelFollowDegressiveImmobilization() {
        // Header order is the column order that getValueAt switches on, so adding or moving a
        // header means moving the matching case too.
        super(new Integer[] {}, new Pair[] {
            new Pair(MessageFactory.getMessageService().getBundleStructure("exercice"), false),
            new Pair(MessageFactory.getMessageService().getBundleStructure("date"), false),
            new Pair(MessageFactory.getMessageService().getBundleStructure("amount"), false),
            new Pair(MessageFactory.getMessageService().getBundleStructure("life"), false),
            new Pair(MessageFactory.getMessageService().getBundleStructure("years.left"), false),
            new Pair(MessageFactory.getMessageService().getBundleStructure("linear"), false),
            new Pair(MessageFactory.getMessageService().getBundleStructure("coefficient"), false),
            new Pair(MessageFactory.getMessageService().getBundleStructure("degressive"), false),
            new Pair(MessageFactory.getMessageService().getBundleStructure("days"), false),
            new Pair(MessageFactory.getMessageService().getBundleStructure("annuity"), false),
            new Pair(MessageFactory.getMessageService().getBundleStructure("cumulated"), false),
            new Pair(MessageFactory.getMessageService().getBundleStructure("end"), false)
        });
    }

    @Override
    protected Object getValueAt(FollowDegressiveImmobilization follow, int rowIndex, int columnIndex) {
        switch (columnIndex) {
            case 0:
                // The exercise number is the row position plus one, not a stored value: row 0
                // shows "1" and row 4 shows "5".
                return String.valueOf(rowIndex + 1);
            case 1:
                // Both ends of the exercise period, each formatted, joined by " - ".
                return ToolsClient.getInstance().formatDate(follow.getPeriodExercice().getDateBeginning()) + " - " + ToolsClient.getInstance().formatDate(follow.getPeriodExercice().getDateEnd());
            case 2:
                return ToolsClient.getInstance().formatDoubleAmount(follow.getAmountBeginExercice());
            case 3:
                // Total and remaining counts are shown with no decimals.
                return ToolsClient.getInstance().formatDoubleAmountRound(follow.getNbTotalDepreciation(), 0);
            case 4:
                return ToolsClient.getInstance().formatDoubleAmountRound(follow.getNbLeftDepreciation(), 0);
            case 5:
                return ToolsClient.getInstance().formatPourcent(follow.getRateLinear());
            case 6:
                // The coefficient here and the number of days in case 8 reach the table as raw
                // values.
                return follow.getCoef();
            case 7:
                return ToolsClient.getInstance().formatPourcent(follow.getRateDegressive());
            case 8:
                return follow.getNbDaysExercice();
            case 9:
                return ToolsClient.getInstance().formatDoubleAmount(follow.getAmountAnnuityDepreciation());
            case 10:
                return ToolsClient.getInstance().formatDoubleAmount(follow.getAmountCumulatedDepreciation());
            // Column 11, the end amount; any index above 11 also lands here.
            default:
                return ToolsClient.getInstance().formatDoubleAmount(follow.getAmountEndExercice());

        }
    }

    @Override
    public AttributeType getColumnAttribute(int columnIndex) {
        // Returns null for every column index.
        return null;
    }
}
