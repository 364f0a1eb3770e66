/*
 * Form panel that reads an entity from its fields, has the persist service verify it, and then
 * adds it, or updates it once a save has succeeded. A form of several stages uses next to verify
 * and pass the entity to the following stage, and shows save only on the last stage. Errors that
 * no field here claims are passed back to earlier stages, and the earliest stage that shows one is
 * displayed. Every call to the service runs in a worker, and the results are handled in done.
 * setPanelShowing picks the visible buttons from the stage links and the mode.
 */
package com.galmelia.core.client.panelutil;

import com.galmelia.core.client.PanelCoreFactory;
import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.core.client.abstractmodel.AbstractModel;
import com.galmelia.core.client.abstractpanel.AbstractPanel;
import com.galmelia.core.client.style.LafConstant;
import com.galmelia.core.client.util.GalmeliaSwingWorker;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.MessageKey;
import com.galmelia.core.entity.Result;
import com.galmelia.core.service.PersistService;
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * A form: the entity is read from the fields, verified, then added or updated through the
 * persist service. A form of several stages goes from stage to stage and saves on the last.
 */
public abstract class PanelCorePersist<T> extends AbstractPanel {

    private final JButton jButtonPrevious = new JButton();
    private final JButton jButtonNext = new JButton();
    private final JButton jButtonSave = new JButton();
    private final JButton jButtonReset = new JButton();
    private final JButton jButtonRemove = new JButton();
    private final JButton jButtonFollow = new JButton();
    /**
     * Read on every showing to show or hide the reset button.
     */
    private final boolean resetShown;
    /**
     * Remove is shown only when this is true and the form is also in update mode.
     */
    private final boolean removeShown;
    /**
     * False adds on save; set to true after a successful save, so a second save updates the same
     * entity.
     */
    private boolean updateMode;

    /**
     * Defaults to no remove button.
     */
    public PanelCorePersist(boolean resetShown, boolean stage) {
        this(resetShown, stage, false);
    }

    public PanelCorePersist(boolean resetShown, boolean stage, boolean removeShown) {
        this.resetShown = resetShown;
        this.removeShown = removeShown;
        setLayout(new BorderLayout());
        JPanel jPanelButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        jPanelButtons.setOpaque(false);
        // The buttons are added in this order, so hidden ones leave the rest in the same
        // left-to-right order.
        button(jPanelButtons, jButtonFollow, "see.elements", LafConstant.BUTTON_MESSAGE_LINK_1).addActionListener(
                e -> PanelCoreFactory.getInstance().getPanel().addPanel(getPanelFollow()));
        button(jPanelButtons, jButtonReset, "reset", LafConstant.BUTTON_RESET).addActionListener(e -> reset());
        button(jPanelButtons, jButtonRemove, "remove", LafConstant.BUTTON_MESSAGE_YES).addActionListener(
                e -> remove());
        // Returns to the earlier stage with addPanelNoReset, so its fields keep what was entered.
        button(jPanelButtons, jButtonPrevious, "previous", LafConstant.BUTTON_PREVIOUS).addActionListener(
                e -> PanelCoreFactory.getInstance().getPanel().addPanelNoReset(getPreviousStage()));
        button(jPanelButtons, jButtonNext, "next", LafConstant.BUTTON_NEXT).addActionListener(e -> next());
        button(jPanelButtons, jButtonSave, "save", LafConstant.BUTTON_SAVE).addActionListener(e -> save());
        add(jPanelButtons, BorderLayout.SOUTH);
    }

    private static JButton button(JPanel jPanel, JButton jButton, String key, LafConstant laf) {
        jButton.setText(MessageFactory.getMessageService().getBundleStructure(key));
        jButton.setBackground(PanelCoreChoice.getColor(laf));
        jPanel.add(jButton);
        return jButton;
    }

    public abstract void setField(T entity);

    public abstract T getField();

    public abstract PersistService<T> getPersistService();

    public abstract PanelCoreInterfaceEnum getPanelHomeEnumLinkStage();

    public abstract PanelCoreInterfaceEnum getFirstPanelHomeEnumSuccessfully();

    public abstract PanelCoreInterfaceEnum getPanelHomeEnumNoSuccessfully();

    public abstract AbstractModel getModelLinkStage();

    public abstract PanelCoreInterfaceEnum getPanelFollow();

    /**
     * @return the next stage, or null on the last one
     */
    public PanelCoreInterfaceEnum getPanelHomeEnumNextStage() {
        return null;
    }

    /**
     * Finds the stage before this one in the model's value list: with values [A, B, C] and this
     * stage B, it returns A; for the first stage or a stage not in the list, it returns null.
     */
    private PanelCoreInterfaceEnum getPreviousStage() {
        if (getModelLinkStage() == null) {
            return null;
        }
        List<?> stages = getModelLinkStage().getValues();
        int index = stages.indexOf(getPanelHomeEnumLinkStage());
        return index > 0 ? (PanelCoreInterfaceEnum) stages.get(index - 1) : null;
    }

    @Override
    public void setPanelShowing(boolean showing) {
        super.setPanelShowing(showing);
        if (showing) {
            // Previous shows only when an earlier stage exists, and Next and Save are exclusive:
            // the last stage, with no next stage, is the only one with Save.
            jButtonPrevious.setVisible(getPreviousStage() != null);
            jButtonNext.setVisible(getPanelHomeEnumNextStage() != null);
            jButtonSave.setVisible(getPanelHomeEnumNextStage() == null);
            jButtonReset.setVisible(resetShown);
            // Remove needs both the flag and update mode, so a form that has never been saved
            // cannot remove.
            jButtonRemove.setVisible(removeShown && updateMode);
            jButtonFollow.setVisible(getPanelFollow() != null);
        }
    }

    /**
     * Verifies the entity; without an error of this stage, the next stage shows it.
     */
    protected void next() {
        // Fields are read before the worker starts, so later edits do not reach this verification.
        final T entity = getField();
        new GalmeliaSwingWorker<List<MessageKey>, Object>() {
            @Override
            protected List<MessageKey> doInBackground() throws Exception {
                return getPersistService().verify(entity);
            }

            @Override
            protected void done() {
                try {
                    List<MessageKey> errors = getSafe();
                    // showError returns the errors this stage did not show; equal sizes mean none
                    // belongs here, so errors for fields of later stages do not block the move.
                    // Two errors that are both for later fields give 2 == 2, and the form moves
                    // on.
                    if (showError(errors).size() == errors.size()) {
                        PanelCoreInterfaceEnum nextStage = getPanelHomeEnumNextStage();
                        ((PanelCorePersist<T>) PanelCoreFactory.getInstance().getPanelNoReset(nextStage))
                                .setField(entity);
                        // The entity is placed in the next stage before it is shown, and without a
                        // reset, so the values stay.
                        PanelCoreFactory.getInstance().getPanel().addPanelNoReset(nextStage);
                    }
                } catch (ErrorException ex) {
                    MessageFactory.getMessageService().showMessageErrorException("error.get",
                            PanelCorePersist.class, ex);
                }
            }
        }.execute();
    }

    /**
     * Verifies the entity, then adds or updates it. Errors show under their fields, on this stage
     * or on the earlier stage that holds the field.
     */
    protected void save() {
        // Fields are read before the worker starts, so the worker never touches the Swing
        // components.
        final T entity = getField();
        new GalmeliaSwingWorker<Object, Object>() {
            @Override
            protected Object doInBackground() throws Exception {
                List<MessageKey> errors = getPersistService().verify(entity);
                // A failed verification returns the error list instead of saving, and done tells
                // the two apart by type.
                if (!errors.isEmpty()) {
                    return errors;
                }
                // The mode decides whether the service adds or updates.
                return updateMode ? getPersistService().update(entity) : getPersistService().add(entity);
            }

            @Override
            protected void done() {
                try {
                    Object result = getSafe();
                    // Only a Result counts as success; any other value is taken as the error list.
                    if (result instanceof Result) {
                        // Update mode is set before the hook and the navigation, so a later save
                        // of this form updates.
                        setUpdateMode(true);
                        setSuccessfully((Result) result);
                        PanelCoreFactory.getInstance().getPanel().addPanel(getFirstPanelHomeEnumSuccessfully());
                        MessageFactory.getMessageService().showMessage("message.saved");
                    } else {
                        showErrorStages((List<MessageKey>) result);
                    }
                } catch (ErrorException ex) {
                    MessageFactory.getMessageService().showMessageErrorException("error.save",
                            PanelCorePersist.class, ex);
                    // After a failure is reported, the panel chosen for failure is shown with
                    // addPanelNoReset.
                    PanelCoreFactory.getInstance().getPanel().addPanelNoReset(getPanelHomeEnumNoSuccessfully());
                }
            }
        }.execute();
    }

    /**
     * Errors first go to this stage, then walk back stage by stage until none are left or there is
     * no earlier stage. With errors [e1 for stage A, e2 for no field] on stage C after B and A, C
     * and B take nothing, A takes e1, so A is shown and e2's key appears as a message.
     */
    private void showErrorStages(List<MessageKey> errors) {
        List<MessageKey> left = showError(errors);
        boolean here = left.size() < errors.size();
        PanelCoreInterfaceEnum stage = getPreviousStage();
        PanelCoreInterfaceEnum shown = null;
        // Each earlier stage takes what the later stages left, and its own previous stage is asked
        // for next, so the walk follows the links of each stage.
        while (stage != null && !left.isEmpty()) {
            PanelCorePersist<?> panel = (PanelCorePersist<?>) PanelCoreFactory.getInstance().getPanelNoReset(stage);
            int size = left.size();
            left = panel.showError(left);
            if (left.size() < size) {
                // Overwritten on each hit, so the earliest stage that showed an error is kept.
                shown = stage;
            }
            stage = panel.getPreviousStage();
        }
        // If this stage showed an error, it stays on screen; otherwise the stage holding the error
        // is shown.
        if (!here && shown != null) {
            PanelCoreFactory.getInstance().getPanel().addPanelNoReset(shown);
        }
        if (!left.isEmpty()) {
            // Only the first error that no field took is shown as a message.
            MessageFactory.getMessageService().showMessage(left.get(0).getKey());
        }
    }

    /**
     * Removes the entity shown.
     */
    protected void remove() {
        // The entity to remove comes from the fields, so it is whatever the form shows now.
        final T entity = getField();
        new GalmeliaSwingWorker<T, Object>() {
            @Override
            protected T doInBackground() throws Exception {
                // The entity is returned only so that done can call getSafe and learn whether
                // remove threw.
                getPersistService().remove(entity);
                return entity;
            }

            @Override
            protected void done() {
                try {
                    getSafe();
                    // Navigation happens only on success; a failure is reported and the form
                    // stays.
                    PanelCoreFactory.getInstance().getPanel().addPanel(getFirstPanelHomeEnumSuccessfully());
                } catch (ErrorException ex) {
                    MessageFactory.getMessageService().showMessageErrorException("error.remove",
                            PanelCorePersist.class, ex);
                }
            }
        }.execute();
    }

    /**
     * Hook run after a successful save.
     */
    protected void setSuccessfully(Result result) {
    }

    protected JButton getjButtonSave() {
        return jButtonSave;
    }

    public boolean isUpdateMode() {
        return updateMode;
    }

    public void setUpdateMode(boolean updateMode) {
        this.updateMode = updateMode;
    }
}
