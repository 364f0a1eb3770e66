package com.galmelia.core.client.panelutil;

import com.galmelia.core.client.PanelCoreFactory;
import com.galmelia.core.client.style.LafConstant;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * A form field: its title button, its value, its reset button and the error label under it.
 */
public abstract class PanelCoreChoice extends JPanel {

    private final JButton jButtonTitle = new JButton();
    /** Empties the field before the listeners the panels add are told, which Swing calls last-added first. */
    private final JButton jButtonReset = new JButton("x") {
        @Override
        protected void fireActionPerformed(java.awt.event.ActionEvent event) {
            reset();
            super.fireActionPerformed(event);
        }
    };
    private final JLabel jLabelError = new JLabel();

    protected PanelCoreChoice(String title, boolean obligatory, boolean resetShown) {
        super(new BorderLayout(4, 0));
        setOpaque(false);
        jButtonTitle.setText(title);
        jButtonTitle.setHorizontalAlignment(JButton.LEFT);
        jButtonTitle.setPreferredSize(new Dimension(190, 26));
        jButtonTitle.setBackground(getColor(obligatory ? LafConstant.BUTTON_OBLIGATORY : LafConstant.BUTTON_CHOICE));
        jButtonReset.setBackground(getColor(LafConstant.BUTTON_RESET));
        jButtonReset.setVisible(resetShown);
        jButtonReset.setMargin(new java.awt.Insets(0, 4, 0, 4));
        jLabelError.setForeground(Color.RED);
        add(jButtonTitle, BorderLayout.WEST);
        add(jButtonReset, BorderLayout.EAST);
        add(jLabelError, BorderLayout.SOUTH);
    }

    public static Color getColor(LafConstant lafConstant) {
        return UIManager.getColor(PanelCoreFactory.getInstance().getStyle().getLafKey(lafConstant));
    }

    protected void setValueComponent(Component component) {
        add(component, BorderLayout.CENTER);
    }

    public JButton getjButtonTitle() {
        return jButtonTitle;
    }

    public JButton getjButtonReset() {
        return jButtonReset;
    }

    public JLabel getjLabelError() {
        return jLabelError;
    }

    public void resetError() {
        jLabelError.setText("");
    }

    /**
     * Clears the value and the error.
     */
    public abstract void reset();

    /**
     * Turns the field on or off.
     */
    public void activated(boolean activated) {
        jButtonTitle.setEnabled(activated);
        jButtonReset.setEnabled(activated);
    }
}
