package com.galmelia.core.client;

import java.awt.BorderLayout;
import java.awt.Dimension;
import javax.swing.JFrame;

/**
 * The main window: the factory's menu bar and main panel.
 */
public class FrameCoreSwing extends JFrame {

    public FrameCoreSwing() {
        super("Galmelia");
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        getContentPane().setLayout(new BorderLayout());
        setFactoryContent();
        setPreferredSize(new Dimension(1100, 800));
        pack();
        setLocationRelativeTo(null);
    }

    /**
     * Shows the menu bar and the main panel of the factory instance, after a reset as well.
     */
    final void setFactoryContent() {
        setJMenuBar(PanelCoreFactory.getInstance().getMenuBarCore());
        getContentPane().removeAll();
        getContentPane().add(PanelCoreFactory.getInstance().getPanel(), BorderLayout.CENTER);
        getContentPane().revalidate();
    }
}
