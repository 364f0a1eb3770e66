package com.galmelia.core.client.panelutil;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * A text area.
 */
public class PanelCoreChoiceTextArea extends PanelCoreChoice {

    private final JTextArea jTextArea = new JTextArea(4, 20);

    public PanelCoreChoiceTextArea(String title) {
        super(title, false, true);
        jTextArea.setLineWrap(true);
        jTextArea.setWrapStyleWord(true);
        PanelCoreChoiceTextField.addCopyPaste(jTextArea);
        setValueComponent(new JScrollPane(jTextArea));
    }

    public JTextArea getjTextArea() {
        return jTextArea;
    }

    @Override
    public void reset() {
        jTextArea.setText("");
        resetError();
    }
}
