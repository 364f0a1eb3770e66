/*
 * Edits one ImmobilizationLife through two text fields, a designation and a year value. setField
 * copies an entity into the fields and turns update mode on. getField writes the fields back into
 * that same held entity and returns it. reset clears the fields and starts again from a new
 * entity, so all three share immobilizationLifeEntity. getPersistService supplies the
 * immobilization life service from ImmobilizationFactory, and the link getters name the menu
 * panels, this form as the panel for a failed save, and the follow list as the panel for a
 * successful one.
 */
package com.galmelia.sarl.client.immobilization.immobilizationlife;

import com.galmelia.core.client.PanelCoreEnum;
import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.core.client.abstractmodel.AbstractModel;
import com.galmelia.core.client.abstractpanel.KeyMapping;
import com.galmelia.core.client.panelutil.PanelCoreChoiceTextField;
import com.galmelia.core.client.panelutil.PanelCoreGridBagLayout;
import com.galmelia.core.client.panelutil.PanelCorePersist;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.core.service.PersistService;
import com.galmelia.core.tools.ToolsCommon;
import com.galmelia.home.client.PanelHomeEnum;
import com.galmelia.home.entity.language.LanguageEntity1;
import com.galmelia.sarl.client.PanelSarlEnum;
import com.galmelia.sarl.client.services.immobilization.ImmobilizationFactory;
import com.galmelia.sarl.entity.immobilization.ImmobilizationLife;

import java.util.Locale;

public class PanelSarlImmobilizationLife extends PanelCorePersist<ImmobilizationLife> {

    /**
     * Entity being edited. reset and setField replace it, and getField fills it in place, so a
     * getField that follows a setField updates the loaded object and does not create a new one.
     */
    private ImmobilizationLife immobilizationLifeEntity;

    private PanelCoreChoiceTextField designation = new PanelCoreChoiceTextField(
	    MessageFactory.getMessageService().getBundleStructure("designation"), true, false);

    private PanelCoreChoiceTextField yearTo = new PanelCoreChoiceTextField(MessageFactory
	    .getMessageService().getBundleStructure("immobilization.life"), true, false);

    public PanelSarlImmobilizationLife() {
	super(false, false);
	super.init(null, new PanelCoreGridBagLayout[] { new PanelCoreGridBagLayout()
		.addCmpBorder(designation, yearTo) });

	// Each KeyMapping joins two message keys with the error label of the year field or the
	// designation field.
	super.setShowError(new KeyMapping("error.year.to", "error.obligatory.number",
		yearTo.getjLabelError()), new KeyMapping("error.designation",
		"error.obligatory.size", designation.getjLabelError()));

    }

    @Override
    public PanelCoreInterfaceEnum getFirstLink() {
	return PanelCoreEnum.PanelMenu;
    }

    @Override
    public PanelCoreInterfaceEnum getSecondLink() {
	return PanelHomeEnum.PanelHomeBddMenu;
    }

    @Override
    public String getTitle() {
	return MessageFactory.getMessageService().getBundleStructure("immobilization.life.informations");
    }

    @Override
    public PanelCoreInterfaceEnum getPanelHomeEnumLinkStage() {
	return PanelSarlEnum.PanelSarlImmobilizationLife;
    }

    @Override
    public PanelCoreInterfaceEnum getFirstPanelHomeEnumSuccessfully() {
	return PanelSarlEnum.PanelSarlFollowImmobilizationLife;
    }

    @Override
    public AbstractModel getModelLinkStage() {
	return null;
    }

    @Override
    public PersistService<ImmobilizationLife> getPersistService() {
	return ImmobilizationFactory.getImmobilizationLifeService();
    }

    @Override
    public PanelCoreInterfaceEnum getPanelHomeEnumNoSuccessfully() {
	return PanelSarlEnum.PanelSarlImmobilizationLife;
    }

    @Override
    public void setField(ImmobilizationLife immobilizationLife) {
	// reset turns update mode off and swaps in a new entity, so update mode must be set back on
	// after it.
	reset();
	immobilizationLifeEntity = immobilizationLife;
	super.setUpdateMode(true);
	// A null argument still leaves the form in update mode, editing a new, empty
	// ImmobilizationLife.
	if (immobilizationLifeEntity == null) {
	    immobilizationLifeEntity = new ImmobilizationLife();
	}


	// Ensures a designation exists, so the getEntitled calls below and the setEntitled call in
	// getField have an object to work on.
	if (immobilizationLifeEntity.getDesignation() == null) {
	    immobilizationLifeEntity.setDesignation(new LanguageEntity1());
	}

	String entitled = immobilizationLifeEntity.getDesignation().getEntitled();

	// A missing or blank plain text, such as "  ", falls back to the text for the default locale.
	if (entitled == null || entitled.trim().isEmpty()) {
	    entitled = immobilizationLifeEntity.getDesignation().getEntitled(Locale.getDefault());
	}

	designation.getjTextField().setText(entitled);
	yearTo.getjTextField().setText(
		ToolsCommon.getInstance().convertToString(immobilizationLifeEntity.getYearTo()));

    }

    @Override
    public ImmobilizationLife getField() {
	// Old error labels are cleared before the fields are read.
	resetError();
	// These are the same guards as in setField, in case getField runs before any setField or
	// reset.
	if (immobilizationLifeEntity == null) {
	    immobilizationLifeEntity = new ImmobilizationLife();
	}
	if (immobilizationLifeEntity.getDesignation() == null) {
	    immobilizationLifeEntity.setDesignation(new LanguageEntity1());
	}
	immobilizationLifeEntity.setYearFrom(ToolsCommon.getInstance()
		.convertToNumber(yearTo.getjTextField().getText(), Double.class).doubleValue());
	immobilizationLifeEntity.setYearTo(ToolsCommon.getInstance()
		.convertToNumber(yearTo.getjTextField().getText(), Double.class).doubleValue());
	immobilizationLifeEntity.getDesignation().setEntitled(designation.getjTextField().getText());
	return immobilizationLifeEntity;
    }

    @Override
    protected void resetError() {
	yearTo.resetError();
	designation.resetError();
    }

    @Override
    public void reset() {
	// The field resets run between setLoad(true) and setLoad(false), and they leave update mode
	// off with a new, empty entity in place.
	super.setLoad(true);
	resetError();
	immobilizationLifeEntity = new ImmobilizationLife();
	yearTo.reset();
	designation.reset();
	super.setUpdateMode(false);
	super.setLoad(false);
    }

    @Override
    public PanelCoreInterfaceEnum getPanelFollow() {
	return PanelSarlEnum.PanelSarlFollowImmobilizationLife;
    }

}
