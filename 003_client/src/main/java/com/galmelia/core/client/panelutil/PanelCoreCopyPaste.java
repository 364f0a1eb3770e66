package com.galmelia.core.client.panelutil;

import com.galmelia.core.client.util.message.MessageFactory;
import java.awt.Component;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.text.JTextComponent;

/**
 * The copy/cut/paste popup of the text fields; it acts on the field it is shown on.
 */
public class PanelCoreCopyPaste extends JPopupMenu {

    private final JMenuItem jMenuItemCopy = new JMenuItem(MessageFactory.getMessageService().getBundleStructure("copy"));
    private final JMenuItem jMenuItemCut = new JMenuItem(MessageFactory.getMessageService().getBundleStructure("cut"));
    private final JMenuItem jMenuItemPaste = new JMenuItem(MessageFactory.getMessageService().getBundleStructure("paste"));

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

    public JMenuItem getjMenuItemPaste() {
        return jMenuItemPaste;
    }
}
