/*
 * Starts the desktop client by queuing construction of the launcher on the Swing event thread;
 * initFactory creates the panel factory singleton, applies the Nimbus look and feel, then
 * initializes the style's look-and-feel constants.
 */
package com.galmelia.sarl.client;

import com.galmelia.core.client.style.Laf;
import com.galmelia.sarl.client.style.LafSarl;

import java.awt.EventQueue;

public class LaunchSwing extends com.galmelia.home.client.LaunchSwing {



    /**
     * Launch the application.
     *
     * @param args command line arguments
     */
    public static void main(String[] args) {
        // Building the frame through invokeLater keeps all Swing component creation on the event
        // dispatch thread.
        EventQueue.invokeLater(
            new Runnable() {
                public void run() {
                    new LaunchSwing();
                }
            });
    }

    @Override
    public void initFactory(){
        PanelSarlFactory.getInstance();
        LafSarl.getInstance().applyLaf(Laf.NIMBUS);
        PanelSarlFactory.getInstance().getStyle().initLafConstants();
    }
}
