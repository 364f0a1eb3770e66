package com.galmelia.home.client;

import com.galmelia.core.client.PanelCoreEnum;
import com.galmelia.core.client.PanelCoreFactory;
import com.galmelia.core.client.authentificator.InfoUserServiceFactory;

/**
 * Starts the client: the factory of the level, then the frame on the main menu.
 */
public class LaunchSwing {

    public LaunchSwing() {
        // The factory is set up before the frame or any panel is asked for.
        initFactory();
        PanelCoreFactory.getInstance().getFrameCoreSwing().setVisible(true);
        InfoUserServiceFactory.getInfoUserService().refreshInfo();
        // The main menu is added only after the frame is visible and the user information has been
        // refreshed.
        PanelCoreFactory.getInstance().getPanel().addPanel(PanelCoreEnum.PanelMenu);
    }

    /**
     * Builds the factory and applies its look.
     */
    public void initFactory() {
        PanelHomeFactory.getInstance();
    }
}
