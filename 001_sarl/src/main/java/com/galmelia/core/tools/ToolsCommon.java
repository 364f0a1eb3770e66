/*
 * Shared singleton of conversion helpers. It does date arithmetic in fractional years, lenient
 * text-to-number parsing, number-to-text without trailing zeros and half-up rounding. It also
 * converts between Swing icons and PNG bytes.
 */
package com.galmelia.core.tools;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.imageio.ImageIO;
import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Conversions communes au serveur et au client.
 */
public class ToolsCommon {

    /**
     * Created eagerly. The class has no instance fields, so the one instance can be shared across
     * threads.
     */
    private static ToolsCommon toolsCommon = new ToolsCommon();

    public static ToolsCommon getInstance() {
        return toolsCommon;
    }

    /**
     * Ajoute des années à une date ; la partie décimale est comptée en mois.
     */
    public Date addYearToDate(final Date date, final Double years) {
        final Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        // intValue truncates toward zero, so -1.5 gives -1 year and then -6 months.
        final int wholeYears = years.intValue();
        calendar.add(Calendar.YEAR, wholeYears);
        // The fraction is turned into months and rounded. For example, 1.5 years adds 1 year and
        // then 6 months, while 0.04 years gives 0.48 months, which rounds to 0.
        calendar.add(Calendar.MONTH, (int) Math.round((years - wholeYears) * 12));
        return calendar.getTime();
    }

    /**
     * Renvoie 0 pour un texte vide ou non numérique.
     */
    public <T extends Number> T convertToNumber(final String text, final Class<T> type) {
        double value = 0;
        if (text != null) {
            try {
                // Trims the text and accepts a comma as decimal separator, so " 3,5 " becomes 3.5.
                // Unparsable text falls back to 0.
                value = Double.parseDouble(text.trim().replace(',', '.'));
            } catch (final NumberFormatException ex) {
                value = 0;
            }
        }
        if (type.equals(Integer.class)) {
            // The int cast truncates, so "3,9" gives 3.
            return type.cast((int) value);
        }
        // For any type other than Integer the value is a Double, so type.cast throws
        // ClassCastException for a type such as Long.
        return type.cast(value);
    }

    /**
     * Renvoie un texte vide pour 0.
     */
    public String convertToString(final Number value) {
        if ((value == null) || (value.doubleValue() == 0)) {
            return "";
        }
        // stripTrailingZeros followed by toPlainString turns 2.50 into "2.5" and 100.0 into "100",
        // with no exponent.
        return BigDecimal.valueOf(value.doubleValue()).stripTrailingZeros().toPlainString();
    }

    public double round(final double value, final int decimals) {
        // BigDecimal.valueOf works from the double's shortest decimal text, so round(2.675, 2)
        // gives 2.68.
        return BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP).doubleValue();
    }

    public byte[] getBytes(final Icon icon) throws IOException {
        if (icon == null) {
            return null;
        }
        // Paints the icon into an ARGB image of its own size, so transparency is kept in the PNG.
        final BufferedImage image = new BufferedImage(icon.getIconWidth(), icon.getIconHeight(), BufferedImage.TYPE_INT_ARGB);
        final Graphics graphics = image.createGraphics();
        icon.paintIcon(null, graphics, 0, 0);
        graphics.dispose();
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    public ImageIcon getIcon(final byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        return new ImageIcon(bytes);
    }
}
