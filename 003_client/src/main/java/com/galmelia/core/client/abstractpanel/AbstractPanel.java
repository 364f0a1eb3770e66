package com.galmelia.core.client.abstractpanel;

import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.core.client.panelutil.PanelCoreGridBagLayout;
import com.galmelia.core.client.style.ImageGalmelia;
import com.galmelia.core.client.style.LafConstant;
import com.galmelia.core.client.util.message.MessageFactory;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.swing.JComponent;
import javax.swing.JPanel;
import com.galmelia.core.entity.MessageKey;

/**
 * A screen: its title and links, its rows, its errors.
 */
public abstract class AbstractPanel extends JPanel {

    private final Map<String, KeyMapping> keyMappings = new HashMap<String, KeyMapping>();
    private boolean load;
    private boolean optimizeDisplay;
    private JPanel jPanelRows;

    public AbstractPanel() {
        setOpaque(false);
    }

    public abstract String getTitle();

    public abstract PanelCoreInterfaceEnum getFirstLink();

    public abstract void reset();

    public PanelCoreInterfaceEnum getSecondLink() {
        return null;
    }

    public PanelCoreInterfaceEnum getThirdLink() {
        return null;
    }

    public String getTitleSecondLink() {
        return null;
    }

    public ImageGalmelia getImageGalmeliaSecondLink() {
        return null;
    }

    public String getTitleThirdLink() {
        return null;
    }

    public LafConstant getThirdLinkLaf() {
        return null;
    }

    public String getToolTipTextThirdLink() {
        return null;
    }

    /**
     * Lays the panel out; the rows given to init(null, rows) are already in place.
     */
    public void init() {
    }

    /**
     * Lays the rows out top to bottom, the header (when given) first.
     */
    protected void init(JComponent header, PanelCoreGridBagLayout... rows) {
        // On the first call the rows panel is added at the top of a BorderLayout, where it keeps
        // its preferred height.
        if (jPanelRows == null) {
            jPanelRows = new JPanel(new GridBagLayout());
            jPanelRows.setOpaque(false);
            if (!(getLayout() instanceof java.awt.BorderLayout)) {
                setLayout(new java.awt.BorderLayout());
            }
            add(jPanelRows, java.awt.BorderLayout.NORTH);
        }
        // Later calls replace the rows instead of appending to them.
        jPanelRows.removeAll();
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.weightx = 1;
        // One column, one row per gridy, with 4 pixels above and below and 8 on the left and
        // right.
        gbc.insets = new Insets(4, 8, 4, 8);
        if (header != null) {
            jPanelRows.add(header, gbc);
            gbc.gridy++;
        }
        for (PanelCoreGridBagLayout row : rows) {
            jPanelRows.add(row, gbc);
            gbc.gridy++;
        }
        revalidate();
    }

    /**
     * Ties the error keys the services answer to the messages shown under the fields.
     */
    protected void setShowError(KeyMapping... mappings) {
        for (KeyMapping keyMapping : mappings) {
            // Keyed by error key; a later mapping with the same key replaces the earlier one.
            keyMappings.put(keyMapping.getErrorKey(), keyMapping);
        }
    }

    /**
     * Shows each error under its field.
     *
     * @return the errors no field of this panel shows
     */
    public List<MessageKey> showError(List<MessageKey> errors) {
        List<MessageKey> left = new java.util.ArrayList<MessageKey>();
        for (MessageKey error : errors) {
            // The args list of each error is read below, so it must be non-null.
            KeyMapping keyMapping = keyMappings.get(error.getKey());
            if (keyMapping == null) {
                left.add(error);
            } else if (keyMapping.getErrorLabel() != null) {
                keyMapping.getErrorLabel().setText(MessageFactory.getMessageService().getBundleMessage(
                        error.getArgs().isEmpty() ? keyMapping.getMessageKey() : error.getKey(), error.getArgs()));
            } else {
                // With no label, the mapping's message is shown on its own and any args are not
                // used.
                MessageFactory.getMessageService().showMessage(keyMapping.getMessageKey());
            }
        }
        // A new list; empty input gives an empty list.
        return left;
    }

    protected void resetError() {
        // Only mappings with a label are cleared; messages shown through showMessage have nothing
        // to clear.
        for (KeyMapping keyMapping : keyMappings.values()) {
            if (keyMapping.getErrorLabel() != null) {
                keyMapping.getErrorLabel().setText("");
            }
        }
    }

    /**
     * Rebuilds the view from the values held.
     */
    public void update() {
        revalidate();
        repaint();
    }

    public void setLoad(boolean load) {
        this.load = load;
    }

    public boolean isLoad() {
        return load;
    }

    public boolean isOptimizeDisplay() {
        return optimizeDisplay;
    }

    /**
     * Lays the panel out again when asked.
     */
    public void optimizeDisplay(boolean optimizeDisplay) {
        this.optimizeDisplay = optimizeDisplay;
        // The layout runs again so the new setting takes effect.
        revalidate();
    }

    /**
     * Turns the features on or off from the licence state.
     */
    public void setExpired(boolean expired, boolean buy) {
    }

    /**
     * Called when the panel is shown or hidden.
     */
    public void setPanelShowing(boolean showing) {
    }
}
