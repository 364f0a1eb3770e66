package com.galmelia.core.client.panelutil;

import java.awt.Component;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.text.JTextComponent;

/**
 * The copy/cut/paste popup of the text fields; it acts on the field it is shown on.
 */
public class PanelCoreCopyPaste extends JPopupMenu {

    private final JMenuItem jMenuItemCopy = new JMenuItem("Copy");
    private final JMenuItem jMenuItemCut = new JMenuItem("Cut");
    private final JMenuItem jMenuItemPaste = new JMenuItem("Paste");

    public PanelCoreCopyPaste() {
        jMenuItemCopy.addActionListener(e -> getTextComponent().copy());
        jMenuItemCut.addActionListener(e -> getTextComponent().cut());
        jMenuItemPaste.addActionListener(e -> getTextComponent().paste());
        add(jMenuItemCopy);
        add(jMenuItemCut);
        add(jMenuItemPaste);
    }

    private JTextComponent getTextComponent() {
        return (JTextComponent) getInvoker();
    }

    @Override
    public void show(Component invoker, int x, int y) {
        boolean editable = ((JTextComponent) invoker).isEditable() && invoker.isEnabled();
        jMenuItemCut.setEnabled(editable);
        jMenuItemPaste.setEnabled(editable);
        super.show(invoker, x, y);
    }

    public JMenuItem getjMenuItemCopy() {
        return jMenuItemCopy;
    }

    public JMenuItem getjMenuItemCut() {
        return jMenuItemCut;
    }

    public JMenuItem getjMenuItemPaste() {
        return jMenuItemPaste;
    }
}
