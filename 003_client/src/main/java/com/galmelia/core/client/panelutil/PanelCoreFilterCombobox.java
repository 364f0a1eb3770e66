package com.galmelia.core.client.panelutil;

import com.galmelia.core.client.style.LafConstant;
import java.awt.Color;
import javax.swing.JComboBox;
import javax.swing.Timer;

/**
 * A combo filter of a list; its title button can blink to draw the eye.
 */
public class PanelCoreFilterCombobox extends PanelCoreChoice {

    private final JComboBox jComboBox = new JComboBox();
    private final Timer blink;

    public PanelCoreFilterCombobox(PanelCoreFollow<?> owner, String title) {
        super(title, false, false);
        final Color color = getColor(LafConstant.BUTTON_FILTER);
        getjButtonTitle().setBackground(color);
        blink = new Timer(600, e -> getjButtonTitle().setBackground(
                color != null && color.equals(getjButtonTitle().getBackground()) ? getColor(LafConstant.BUTTON)
                        : color));
        setValueComponent(jComboBox);
    }

    public JComboBox getjComboBox() {
        return jComboBox;
    }

    public void startBlinkButtonTitle() {
        blink.start();
    }

    public void stopBlinkButtonTitle() {
        blink.stop();
        getjButtonTitle().setBackground(getColor(LafConstant.BUTTON_FILTER));
    }

    /**
     * Selects the first item.
     */
    @Override
    public void reset() {
        if (jComboBox.getItemCount() > 0) {
            jComboBox.setSelectedIndex(0);
        }
    }
}
