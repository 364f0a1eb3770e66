/*
 * Configures the client's Swing appearance by writing colors and fonts into look-and-feel
 * defaults. setNimbusLookAndFeel fills standard Nimbus keys directly in the table it is given.
 * initDefaultLafConstant sends each LafConstant through put, which asks PanelCoreFactory's style
 * for the matching key. getInstance creates one shared instance lazily. main is a standalone
 * helper that only logs generated source lines and changes no UI state.
 */
package com.galmelia.sarl.client.style;

import com.galmelia.core.client.PanelCoreFactory;
import com.galmelia.core.client.style.LafConstant;
import com.galmelia.core.client.style.LafCore;
import com.galmelia.core.client.style.StyleConstants;
import com.progimax.swing.laf.nimbus.NimbusUtil;
import com.progimax.swing.laf.nimbus.PButtonPainter;

import java.awt.Color;
import java.awt.Font;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.DimensionUIResource;

public class LafSarl extends LafCore {

    /**
     * Shared instance; null until getInstance first runs.
     */
    private static LafSarl lafSarl;

    private static final Logger LOG = Logger.getLogger(LafSarl.class.getName());

    /**
     * Keys shaped like Component:"childName"[State].property use the Nimbus syntax for named child
     * components and states, so the combo box entries below color the list renderer in its normal
     * and selected states.
     */
    protected void setNimbusLookAndFeel(UIDefaults lookAndFeelDefault) {
        NimbusUtil.usePButtonPainter();

        lookAndFeelDefault.put("textForeground", StyleConstants.defaultForegroundColor);
        lookAndFeelDefault.put("textHighlightText", StyleConstants.defaultForegroundColor);

        // Label
        lookAndFeelDefault.put("Label.textForeground", StyleConstants.color2);

        // TextField
        lookAndFeelDefault.put("TextField.textForeground", StyleConstants.color2);
        lookAndFeelDefault.put("TextField.background", StyleConstants.color1);

        // PasswordField
        lookAndFeelDefault.put("PasswordField.textForeground", StyleConstants.color2);
        lookAndFeelDefault.put("PasswordField.background", StyleConstants.color1);

        // ComboBox
        lookAndFeelDefault.put("ComboBox.textForeground", StyleConstants.color2);
        lookAndFeelDefault.put("ComboBox.background", StyleConstants.color1);

        lookAndFeelDefault.put("ComboBox:\"ComboBox.listRenderer\".background", StyleConstants.color1);
        lookAndFeelDefault.put("ComboBox:\"ComboBox.listRenderer\"[Selected].background", StyleConstants.color1);

        lookAndFeelDefault.put("ComboBox:\"ComboBox.renderer\"[Selected].background", StyleConstants.color1);

        // List
        lookAndFeelDefault.put("List.textForeground", StyleConstants.color2);
        lookAndFeelDefault.put("List.background", StyleConstants.color1);

        // TextArea
        lookAndFeelDefault.put("TextArea.textForeground", StyleConstants.color2);
        lookAndFeelDefault.put("TextArea.background", StyleConstants.color1);

        // RadioButton
        lookAndFeelDefault.put("RadioButton.textForeground", StyleConstants.color2);
        lookAndFeelDefault.put("RadioButton.background", StyleConstants.color5);

        // Spinner
        lookAndFeelDefault.put("Spinner.textForeground", StyleConstants.color2);
        lookAndFeelDefault.put("Spinner.background", StyleConstants.color1);

        // Panel
        lookAndFeelDefault.put("Panel.background", StyleSarlConstant.background);

        // Table
        lookAndFeelDefault.put("Table.alternateRowColor", Color.WHITE);
        // Wrapping the color in ColorUIResource marks it as look-and-feel supplied, so Swing
        // replaces it on a later look-and-feel change; the plain Color values given to the other
        // table keys carry no such mark.
        lookAndFeelDefault.put("Table.background", new ColorUIResource(StyleConstants.color1));
        // These lowercase keys are not Swing names, so no Swing UI delegate reads them; they
        // matter only where code looks them up by these exact strings.
        lookAndFeelDefault.put("table.lign.red", Color.RED);
        lookAndFeelDefault.put("table.lign.green", Color.GREEN);

        lookAndFeelDefault.put("Table.showGrid", Boolean.TRUE);
        lookAndFeelDefault.put("Table.gridColor", new ColorUIResource(203, 209, 216));
        lookAndFeelDefault.put("Table.intercellSpacing", new DimensionUIResource(1, 1));

        // Viewport
        lookAndFeelDefault.put("Viewport.background", StyleConstants.color1);

        lookAndFeelDefault.put("CheckBoxMenuItem[Enabled].textForeground", StyleConstants.defaultForegroundColor);

    }

    public void initDefaultLafConstant() {

        // A static field, so the value applies to every PButtonPainter and not only to this
        // instance.
        PButtonPainter.ratio = 0.043f;

        // If the current look and feel has no such key, UIManager.getColor returns null, and
        // UIDefaults.put with a null value removes the key instead of storing it.
        put(LafConstant.BUTTON, UIManager.getColor("nimbusBlueGrey"));

        // Color(int) reads the low 24 bits as red, green and blue and makes the color opaque, so
        // the high byte of these negative packed values is ignored.
        put(LafConstant.BUTTON_TITLE_TREASURE_ENTRY, new Color(-15747833));
        put(LafConstant.BUTTON_SAVE, new Color(-8750470));
        put(LafConstant.BUTTON_PREVIOUS, new Color(-5197006));
        put(LafConstant.BUTTON_RESET, new Color(-4144960));
        put(LafConstant.BUTTON_TITLE_TREASURE_BALANCE_REAL, new Color(-16750900));
        put(LafConstant.BUTTON_MESSAGE_LINK_3, new Color(-4144960));
        put(LafConstant.BUTTON_CHOICE, new Color(-3355393));
        put(LafConstant.BUTTON_OBLIGATORY, new Color(-13312));
        put(LafConstant.PANEL_MESSAGE_TITLE, new Color(-4473925));
        put(LafConstant.PANEL_GRID_BORDER, new Color(-16763905));
        put(LafConstant.BUTTON_MESSAGE_NO, new Color(-16711936));
        put(LafConstant.BUTTON_NEXT, new Color(-8750470));
        put(LafConstant.BUTTON_PAGINATOR_NEXT, new Color(-13312));
        put(LafConstant.BUTTON_TITLE_TREASURE_ENTRY1, new Color(102, 255, 102));
        put(LafConstant.BUTTON_TITLE_TREASURE_EXIT1, new Color(255, 102, 102));
        put(LafConstant.BUTTON_MESSAGE_LINK_2, new Color(-4144960));
        put(LafConstant.BUTTON_MESSAGE_LINK_1, new Color(-4144960));
        put(LafConstant.BUTTON_MESSAGE, new Color(-4144960));
        put(LafConstant.BUTTON_SECOND_LINK_ADD, new Color(102, 153, 255));
        put(LafConstant.BUTTON_TREASURE_ENTRY, new Color(15, 181, 7));
        put(LafConstant.BUTTON_TREASURE_EXIT, new Color(221, 7, 7));
        put(LafConstant.BUTTON_TITLE_TREASURE_EXIT, new Color(-2291961));
        put(LafConstant.BUTTON_FILTER, new Color(-2849522));
        put(LafConstant.BUTTON_AMOUNT_OR_NUMBER, new Color(-1));
        put(LafConstant.BUTTON_MESSAGE_YES, new Color(-65536));
        // backgroundColor=0x4599f6
        put(LafConstant.PANEL_BACKGROUND, StyleSarlConstant.background);
        put(LafConstant.BUTTON_TITLE_TREASURE_BALANCE_FORECAST, new Color(102, 102, 255));
        put(LafConstant.BUTTON_MARGIN_REST, new Color(241, 241, 241));
        
        put(LafConstant.BUTTON_MARGIN_CURRENT_EXERCICE, new Color(255, 255, 0));
        put(LafConstant.BUTTON_MARGIN_PREVIOUS_EXERCICE, new Color(230, 185, 184));
        put(LafConstant.BUTTON_MARGIN_ENTRY, new Color(145, 207, 79));
        put(LafConstant.BUTTON_MARGIN_EXIT, new Color(255, 0, 0));
        put(LafConstant.BUTTON_MARGIN_RESULTAT, new Color(0, 176, 240));
        put(LafConstant.BUTTON_MARGIN_VERSEMENT, new Color(253, 191, 0));
        put(LafConstant.BUTTON_MARGIN_RESULTAT_NET, new Color(142, 180, 227));
        put(LafConstant.BUTTON_MARGIN_CA_IR, new Color(217, 217, 217));
        
        // SansSerif is a Java logical font name, which the platform maps to an installed font.
        Font font = new Font("SansSerif", Font.BOLD, 12);
        put(LafConstant.FONT_DEFAULT, font);

        put(LafConstant.PANEL_GRID_BORDER_TITLE_COLOR, new Color(58, 95, 205));
        put(LafConstant.PANEL_GRID_BORDER_TITLE_FONT, new Font("SansSerif", Font.BOLD, 11));
    }

    /**
     * Fetches the current look-and-feel defaults on every call, so the values are dropped if
     * another look and feel is installed later. PanelCoreFactory's style must already be set,
     * because it supplies the key for the constant.
     */
    private void put(LafConstant constant, Object value) {

        UIDefaults lookAndFeelDefault = UIManager.getLookAndFeelDefaults();

        String key = PanelCoreFactory.getInstance().getStyle().getLafKey(constant);

        lookAndFeelDefault.put(key, value);

    }

    /**
     * Created on the first call and reused afterwards.
     */
    public static LafSarl getInstance() {
        if (lafSarl == null) {
            lafSarl = new LafSarl();
        }
        return lafSarl;
    }

    /**
     * Logs a "put(LafConstant...)" line for each NAME#rgb pair of a color list.
     */
    public static void main(String[] args) {
        // This list is separate from initDefaultLafConstant, so editing it changes only the logged
        // text.
        String colorsString = " BUTTON_TITLE_TREASURE_ENTRY#-15747833,BUTTON_SAVE#-8750470,BUTTON_PREVIOUS#-5197006,BUTTON_RESET#-4144960,BUTTON_TITLE_TREASURE_BALANCE_REAL#-16750900,BUTTON_MESSAGE_LINK_3#-4144960,BUTTON_CHOICE#-3355393,BUTTON_OBLIGATORY#-13312,PANEL_MESSAGE_TITLE#-4473925,PANEL_GRID_BORDER#-16763905,BUTTON_MESSAGE_NO#-16711936,BUTTON_NEXT#-8750470,BUTTON_PAGINATOR_NEXT#-13312,BUTTON_TITLE_TREASURE#-1709808,BUTTON_MESSAGE_LINK_2#-4144960,BUTTON_MESSAGE_LINK_1#-4144960,BUTTON_MESSAGE#-4144960,BUTTON_SECOND_LINK_ADD#-13904169,BUTTON_TREASURE#-2849522,BUTTON_TITLE_TREASURE_EXIT#-2291961,BUTTON_FILTER#-2849522,BUTTON_AMOUNT_OR_NUMBER#-1,BUTTON_MESSAGE_YES#-65536,PANEL_BACKGROUND#-8610859,BUTTON_TITLE_TREASURE_BALANCE_FORECAST#-16325404";

        String[] colors = colorsString.split(",");

        for (String color : colors) {
            // Every entry must contain '#', or detail[1] throws ArrayIndexOutOfBoundsException;
            // any text after a second '#' is dropped.
            String[] detail = color.split("#");

            // For example, BUTTON_SAVE#-8750470 is logged at INFO level as
            // put(LafConstant.BUTTON_SAVE, new Color(-8750470));
            LOG.log(Level.INFO, "put(LafConstant." + detail[0] + ", new Color(" + detail[1] + "));");
        }
    }

}
