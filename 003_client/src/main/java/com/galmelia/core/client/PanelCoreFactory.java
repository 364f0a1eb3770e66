package com.galmelia.core.client;

import com.galmelia.core.client.abstractpanel.AbstractPanel;
import com.galmelia.core.client.panelutil.MenuBarCore;
import com.galmelia.core.client.panelutil.PanelCoreCopyPaste;
import com.galmelia.core.client.panelutil.PanelCorePeriod;
import com.galmelia.core.client.style.LafConstant;
import com.galmelia.core.client.style.StyleCore;
import com.progimax.util.Config;
import java.awt.Component;
import java.awt.Container;
import java.lang.reflect.Method;
import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.text.JTextComponent;

/**
 * Root of the panel factories. One instance, the one of the last level, answers getInstance at
 * every level: CLASS_NAME and METHOD_NAME name the static method that builds it.
 */
public class PanelCoreFactory {

    /**
     * Must be set before the first getInstance; once an instance exists, later changes have no
     * effect until resetPanelFactory.
     */
    public static String CLASS_NAME;
    public static String METHOD_NAME;
    private static PanelCoreFactory thePanelCoreFactory;
    /**
     * Static and kept across resetPanelFactory, so a reset reuses the same window.
     */
    private static FrameCoreSwing theFrameCoreSwing;
    private StyleCore theStyleCore;
    private PanelCoreMain thePanelCoreMain;
    private MenuBarCore theMenuBarCore;
    private PanelCorePeriod thePanelCorePeriod;
    private PanelCoreCopyPaste thePanelCoreCopyPaste;

    /**
     * @return the factory instance, built through CLASS_NAME and METHOD_NAME on first use
     */
    public static PanelCoreFactory getInstance() {
        if (thePanelCoreFactory == null) {
            // With no class name set, a plain core factory is used.
            if (CLASS_NAME == null) {
                thePanelCoreFactory = new PanelCoreFactory();
            } else {
                try {
                    // getMethod finds only public methods, and invoke(null) needs a static method
                    // with no parameters that returns a PanelCoreFactory.
                    Method method = Class.forName(CLASS_NAME).getMethod(METHOD_NAME);
                    thePanelCoreFactory = (PanelCoreFactory) method.invoke(null);
                } catch (ReflectiveOperationException ex) {
                    // Reflection failures are wrapped so the class and method that failed appear
                    // in the message.
                    throw new IllegalStateException(CLASS_NAME + "." + METHOD_NAME, ex);
                }
            }
        }
        return thePanelCoreFactory;
    }

    /**
     * Registers the instance every level answers.
     */
    protected static void setInstanceCore(PanelCoreFactory panelCoreFactory) {
        // Replaces any instance already held.
        thePanelCoreFactory = panelCoreFactory;
    }

    public StyleCore getStyle() {
        if (theStyleCore == null) {
            theStyleCore = new StyleCore();
        }
        return theStyleCore;
    }

    /**
     * @return the main window, built on first use
     */
    public FrameCoreSwing getFrameCoreSwing() {
        if (theFrameCoreSwing == null) {
            theFrameCoreSwing = new FrameCoreSwing();
        } else if (theFrameCoreSwing.getJMenuBar() != getMenuBarCore()) {
            theFrameCoreSwing.setFactoryContent();
        }
        return theFrameCoreSwing;
    }

    /**
     * @return the panel that shows the current screen
     */
    public PanelCoreMain getPanel() {
        if (thePanelCoreMain == null) {
            thePanelCoreMain = new PanelCoreMain();
        }
        return thePanelCoreMain;
    }

    public MenuBarCore getMenuBarCore() {
        if (theMenuBarCore == null) {
            theMenuBarCore = new MenuBarCore();
        }
        return theMenuBarCore;
    }

    /**
     * A single period panel is shared; each call points it at the given screen, so the last caller
     * wins.
     */
    public PanelCorePeriod getPanelCorePeriod(PanelCoreInterfaceEnum panel) {
        if (thePanelCorePeriod == null) {
            thePanelCorePeriod = new PanelCorePeriod();
        }
        thePanelCorePeriod.setPanel(panel);
        return thePanelCorePeriod;
    }

    public PanelCoreCopyPaste getPanelCoreCopyPaste(JTextComponent jTextComponent) {
        if (thePanelCoreCopyPaste == null) {
            thePanelCoreCopyPaste = new PanelCoreCopyPaste();
            // Fonts are set only when the panel is first built.
            initComponent(thePanelCoreCopyPaste);
        }
        return thePanelCoreCopyPaste;
    }

    /**
     * Gives a newly built component and its children the default font.
     */
    public void initComponent(JComponent component) {
        initFont(component);
    }

    /**
     * Applies the look-and-feel default font when one is defined and walks the whole tree of
     * children; children added later do not get it.
     */
    private void initFont(Component component) {
        if (UIManager.getFont(getStyle().getLafKey(LafConstant.FONT_DEFAULT)) != null) {
            component.setFont(UIManager.getFont(getStyle().getLafKey(LafConstant.FONT_DEFAULT)));
        }
        if (component instanceof Container) {
            for (Component child : ((Container) component).getComponents()) {
                initFont(child);
            }
        }
    }

    public AbstractPanel getPanelMenu() {
        // Returns null at this level, so the menu shows only when a subclass overrides this.
        return null;
    }

    /**
     * @return the panel of the constant as it is, or null when no panel answers it
     */
    public AbstractPanel getPanelNoReset(PanelCoreInterfaceEnum panelEnum) {
        // Any other constant gives null, and then PanelCoreMain keeps the current screen.
        if (panelEnum == PanelCoreEnum.PanelMenu) {
            return getPanelMenu();
        }
        return null;
    }

    /**
     * @return true for the panels shown without the profile check
     */
    public boolean ignorePanel(PanelCoreInterfaceEnum panelEnum) {
        // False at this level, so every panel goes through the profile check.
        return false;
    }

    /**
     * Drops the instance, so the next getInstance builds a new one.
     */
    public void resetPanelFactory() {
        // The frame is static and stays; getFrameCoreSwing reloads its content once a new factory
        // is built.
        thePanelCoreFactory = null;
    }

    /**
     * @return true while the "see data" title buttons blink
     */
    public boolean blinkSeeData() {
        return true;
    }

    /**
     * @return the text the user information shows
     */
    public String getInfoUser() {
        // The user name from the client configuration; null when the key is absent.
        return Config.getDefaultInstance().get("galmelia.client.user");
    }
}
