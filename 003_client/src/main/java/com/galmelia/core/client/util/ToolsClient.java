/*
 * Turns strings, amounts, percentages and dates into display text through one lazily created
 * shared instance. Null strings and null dates become the empty string rather than failing.
 */
package com.galmelia.core.client.util;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Formats values for display.
 */
public class ToolsClient {

    private static ToolsClient theToolsClient;

    /**
     * Created on the first call and the same instance is returned afterwards.
     */
    public static ToolsClient getInstance() {
        if (theToolsClient == null) {
            theToolsClient = new ToolsClient();
        }
        return theToolsClient;
    }

    public String formatString(String value) {
        return value == null ? "" : value.trim();
    }

    public String formatDoubleAmount(double value) {
        // A remainder that rounds to zero shows as 0.00, without a sign.
        return new DecimalFormat("#,##0.00").format(Math.abs(value) < 0.005 ? 0 : value);
    }

    public String formatDoubleAmountRound(double value, int decimals) {
        // Uses the default locale's separators; for example, 1234.5 with 2 decimals gives
        // "1,234.50" in an English locale.
        NumberFormat format = NumberFormat.getNumberInstance();
        format.setMinimumFractionDigits(decimals);
        format.setMaximumFractionDigits(decimals);
        return format.format(value);
    }

    public String formatPourcent(double value) {
        // Trailing zeros are dropped: 12.5 gives "12.5 %" and 3.0 gives "3 %".
        return new DecimalFormat("#,##0.##").format(value) + " %";
    }

    public String formatDate(Date date) {
        // A new formatter is built on each call, producing two-digit day and month and a
        // four-digit year.
        return date == null ? "" : new SimpleDateFormat("dd/MM/yyyy").format(date);
    }
}
