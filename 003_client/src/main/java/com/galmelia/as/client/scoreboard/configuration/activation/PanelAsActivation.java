/*
 * A form with a company-name field and a licence-key field on a PanelCorePersist; subclasses
 * decide how a profile is created, read and stored. reset marks the panel as loading, clears both
 * fields and lets the subclass reload the profile, which comes back through setField. save checks
 * the key with the licence service and runs the superclass save only after that check;
 * setSuccessfully then hands the held profile to setProfile(ENTITY).
 */
package com.galmelia.as.client.scoreboard.configuration.activation;

import com.galmelia.as.entity.profile.AsProfile;
import com.galmelia.core.client.PanelCoreEnum;
import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.core.client.abstractmodel.AbstractModel;
import com.galmelia.core.client.panelutil.PanelCoreChoiceTextField;
import com.galmelia.core.client.panelutil.PanelCoreGridBagLayout;
import com.galmelia.core.client.panelutil.PanelCorePersist;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.home.client.PanelHomeEnum;
import com.progimax.licence.LicenceException;
import com.progimax.licence.LicenceFactory;

/**
 * Activation of the copy for the company of the profile: the licence server is asked with the
 * key; once it accepts, the profile is saved.
 */
public abstract class PanelAsActivation<ENTITY extends AsProfile> extends PanelCorePersist<ENTITY> {

    /**
     * The profile being edited. getField returns this same object, so what is persisted is the
     * profile given to setField, not text read back from the company field.
     */
    private ENTITY profile;
    private final PanelCoreChoiceTextField company;
    private final PanelCoreChoiceTextField key;

    public PanelAsActivation() {
        super(false, false);
        company = new PanelCoreChoiceTextField(MessageFactory.getMessageService().getBundleStructure("name"),
                false, false, false);
        key = new PanelCoreChoiceTextField(MessageFactory.getMessageService().getBundleStructure("licence.key"),
                true, false);
        getjButtonSave().setText(MessageFactory.getMessageService().getBundleStructure("activate"));
        // The header is null, so the only row laid out is the one holding both fields.
        init(null, new PanelCoreGridBagLayout().addCmpBorder(company, key));
    }

    protected abstract ENTITY newProfile();

    protected abstract void setProfile(ENTITY profile);

    /**
     * Reads the profile, then calls setField and setLoad(false).
     */
    protected abstract void setProfile();

    /**
     * Asks the licence server; the profile is saved only once it accepts.
     */
    @Override
    protected void save() {
        // Clears any earlier licence error before trying again.
        key.resetError();
        try {
            // The company text and key text are sent as typed; if activate throws
            // LicenceException, super.save is skipped and nothing is persisted.
            LicenceFactory.getLicenceService().activate(company.getjTextField().getText(),
                    key.getjTextField().getText());
            super.save();
        } catch (LicenceException ex) {
            // The exception's message is shown under the key field.
            key.getjLabelError().setText(ex.getMessage());
        }
    }

    @Override
    public void setField(ENTITY entity) {
        // A null entity means there is no profile yet, so a new one from the subclass is edited;
        // update mode is on only when an existing profile was given.
        profile = entity == null ? newProfile() : entity;
        setUpdateMode(entity != null);
        company.getjTextField().setText(profile.getDenomination());
    }

    @Override
    public ENTITY getField() {
        return profile;
    }

    @Override
    protected void setSuccessfully(com.galmelia.core.entity.Result result) {
        setProfile(profile);
    }

    @Override
    public void reset() {
        // Loading is set before the fields are cleared and stays on until the subclass's
        // setProfile() turns it off.
        setLoad(true);
        company.reset();
        key.reset();
        setProfile();
    }

    @Override
    public String getTitle() {
        return MessageFactory.getMessageService().getBundleStructure("activation");
    }

    @Override
    public PanelCoreInterfaceEnum getFirstLink() {
        return PanelCoreEnum.PanelMenu;
    }

    @Override
    public PanelCoreInterfaceEnum getPanelHomeEnumLinkStage() {
        return PanelHomeEnum.PanelHomeActivation;
    }

    /**
     * Success leads to the core menu, the same target as the first link, while failure returns to
     * this activation panel.
     */
    @Override
    public PanelCoreInterfaceEnum getFirstPanelHomeEnumSuccessfully() {
        return PanelCoreEnum.PanelMenu;
    }

    @Override
    public PanelCoreInterfaceEnum getPanelHomeEnumNoSuccessfully() {
        return PanelHomeEnum.PanelHomeActivation;
    }

    /**
     * This form has no model of stages and no follow panel.
     */
    @Override
    public AbstractModel getModelLinkStage() {
        return null;
    }

    @Override
    public PanelCoreInterfaceEnum getPanelFollow() {
        return null;
    }
}
