package com.galmelia.core.client.panelutil;

import com.galmelia.core.client.PanelCoreEnum;
import com.galmelia.core.client.PanelCoreFactory;
import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.core.client.util.message.MessageFactory;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

/**
 * The frame's menu bar: a menu whose items open panels.
 */
public class MenuBarCore extends JMenuBar {

    private final JMenu jMenu = new JMenu("Galmelia");

    public MenuBarCore() {
        add(jMenu);
        addItem(PanelCoreEnum.PanelMenu);
    }

    /**
     * Adds an item that opens the panel of the constant.
     */
    protected JMenuItem addItem(final PanelCoreInterfaceEnum panelEnum) {
        JMenuItem jMenuItem = new JMenuItem(MessageFactory.getMessageService().getBundleStructure(panelEnum.name()));
        jMenuItem.addActionListener(e -> PanelCoreFactory.getInstance().getPanel().addPanel(panelEnum));
        jMenu.add(jMenuItem);
        return jMenuItem;
    }

    public JMenu getjMenu() {
        return jMenu;
    }
}
