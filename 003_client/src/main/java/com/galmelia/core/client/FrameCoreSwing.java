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
        setJMenuBar(PanelCoreFactory.getInstance().getMenuBarCore());
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(PanelCoreFactory.getInstance().getPanel(), BorderLayout.CENTER);
        setPreferredSize(new Dimension(1100, 800));
        pack();
        setLocationRelativeTo(null);
    }
}
