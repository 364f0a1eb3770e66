/*
 * Frames the current screen inside a scroll pane, under a north strip holding up to three link
 * buttons, a title, the user-info label and a red message line. addPanel and addPanelNoReset both
 * ask the factory instance for the panel of a constant, reset it if asked, and pass it the licence
 * state. The panel then becomes the showing panel, and the links are rebuilt from its getters. The
 * link buttons call addPanel with whatever constant the showing panel answers at click time, so
 * following a link always resets its target.
 */
package com.galmelia.core.client;

import com.galmelia.core.client.abstractpanel.AbstractPanel;
import com.galmelia.core.client.panelutil.PanelCoreChoice;
import com.galmelia.core.client.style.ImageGalmelia;
import com.galmelia.core.client.style.LafConstant;
import com.galmelia.core.client.util.message.MessageFactory;
import com.progimax.licence.LicenceFactory;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Shows the current screen under its links, title and messages.
 */
public class PanelCoreMain extends JPanel {

    private final JPanel jPanelLinks = new JPanel(new FlowLayout(FlowLayout.LEFT));
    private final JButton jButtonFirstLink = new JButton();
    private final JButton jButtonSecondLink = new JButton();
    private final JButton jButtonThirdLink = new JButton();
    private final JLabel jLabelTitle = new JLabel();
    private final JLabel jLabelInfoUser = new JLabel();
    private final JLabel jLabelMessage = new JLabel();
    private final JScrollPane jScrollPane = new JScrollPane();
    /**
     * Null until the first panel is shown; the link listeners read it, but the buttons stay hidden
     * until then.
     */
    private AbstractPanel panelShowing;

    public PanelCoreMain() {
        super(new BorderLayout());
        jLabelTitle.setFont(jLabelTitle.getFont().deriveFont(Font.BOLD, 18f));
        jLabelMessage.setForeground(Color.RED.darker());
        jLabelMessage.setFont(jLabelMessage.getFont().deriveFont(Font.BOLD));
        jPanelLinks.setOpaque(false);
        jPanelLinks.add(jButtonFirstLink);
        jPanelLinks.add(jButtonSecondLink);
        jPanelLinks.add(jButtonThirdLink);
        JPanel north = new JPanel(new BorderLayout());
        north.add(jPanelLinks, BorderLayout.WEST);
        north.add(jLabelTitle, BorderLayout.CENTER);
        north.add(jLabelInfoUser, BorderLayout.EAST);
        north.add(jLabelMessage, BorderLayout.SOUTH);
        add(north, BorderLayout.NORTH);
        jScrollPane.setBorder(null);
        // Each wheel or arrow step scrolls 16 pixels.
        jScrollPane.getVerticalScrollBar().setUnitIncrement(16);
        add(jScrollPane, BorderLayout.CENTER);
        // The link is looked up when the button is clicked, not when the panel is shown, so a
        // panel whose links change after showing sends the user to the new target.
        jButtonFirstLink.addActionListener(e -> addPanel(panelShowing.getFirstLink()));
        jButtonSecondLink.addActionListener(e -> addPanel(panelShowing.getSecondLink()));
        jButtonThirdLink.addActionListener(e -> addPanel(panelShowing.getThirdLink()));
        // Hidden at first; setLink makes each button visible only when the shown panel gives it a
        // link.
        jButtonFirstLink.setVisible(false);
        jButtonSecondLink.setVisible(false);
        jButtonThirdLink.setVisible(false);
    }

    /**
     * Shows the panel of the constant after resetting it. A constant no panel answers leaves
     * the screen as it is.
     */
    public void addPanel(PanelCoreInterfaceEnum panelEnum) {
        show(panelEnum, true);
    }

    /**
     * Shows the panel of the constant as it is.
     */
    public void addPanelNoReset(PanelCoreInterfaceEnum panelEnum) {
        show(panelEnum, false);
    }

    private void show(PanelCoreInterfaceEnum panelEnum, boolean reset) {
        if (panelEnum == null) {
            return;
        }
        // The message is cleared even when the constant has no panel and the screen stays as it
        // was.
        jLabelMessage.setText("");
        AbstractPanel panel = PanelCoreFactory.getInstance().getPanelNoReset(panelEnum);
        if (panel == null) {
            return;
        }
        // The previous panel is told it is hidden only when a different panel takes its place;
        // showing the same panel again skips the false call and it then receives true.
        if (panelShowing != null && panelShowing != panel) {
            panelShowing.setPanelShowing(false);
        }
        if (reset) {
            panel.reset();
        }
        // The licence state is passed after the optional reset, on every show whether or not a
        // reset happened.
        panel.setExpired(LicenceFactory.getLicenceService().isExpired(),
                LicenceFactory.getLicenceService().isBuy());
        panelShowing = panel;
        setLinks(panel);
        jScrollPane.setViewportView(panel);
        panel.setPanelShowing(true);
        revalidate();
        repaint();
    }

    private void setLinks(AbstractPanel panel) {
        jLabelTitle.setText(panel.getTitle());
        // The first link gets no title, so its text is always the message for the constant's name.
        setLink(jButtonFirstLink, panel.getFirstLink(), null, null, null);
        setLink(jButtonSecondLink, panel.getSecondLink(), panel.getTitleSecondLink(),
                panel.getImageGalmeliaSecondLink(), null);
        setLink(jButtonThirdLink, panel.getThirdLink(), panel.getTitleThirdLink(), null, panel.getThirdLinkLaf());
        jButtonThirdLink.setToolTipText(panel.getToolTipTextThirdLink());
    }

    private void setLink(JButton jButton, PanelCoreInterfaceEnum link, String title, ImageGalmelia image,
            LafConstant laf) {
        // A null link hides the button and leaves its old text, icon and colour untouched.
        jButton.setVisible(link != null);
        if (link == null) {
            return;
        }
        // A null or empty title falls back to the message for the constant's name; for example,
        // PanelMenu looks up the key PanelMenu.
        if (title == null || title.isEmpty()) {
            title = MessageFactory.getMessageService().getBundleStructure(link.name());
        }
        jButton.setText(title);
        // The icon is cleared first so that an image from the previous panel does not stay on a
        // button whose new link has none.
        jButton.setIcon(null);
        if (image != null) {
            PanelCoreFactory.getInstance().getStyle().setImageButton(image, jButton, null, "Center", "West");
        }
        // Without a laf the button takes the BUTTON_MESSAGE_LINK_1 colour; only the third link can
        // pass another.
        jButton.setBackground(PanelCoreChoice.getColor(laf == null ? LafConstant.BUTTON_MESSAGE_LINK_1 : laf));
    }

    /**
     * Shows a message above the screen until the next screen is shown.
     */
    public void showMessage(String message) {
        // Cleared at the start of the next addPanel or addPanelNoReset called with a non-null
        // constant, even one that finds no panel.
        jLabelMessage.setText(message);
    }

    public String getMessage() {
        return jLabelMessage.getText();
    }

    public JLabel getjLabelInfoUser() {
        return jLabelInfoUser;
    }

    public AbstractPanel getPanelShowing() {
        return panelShowing;
    }
}
