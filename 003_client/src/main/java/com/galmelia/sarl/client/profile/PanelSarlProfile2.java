/*
 * Second step of a two-step company-profile form. It edits the first-exercise and first-invoice
 * dates, capital, report, intra-EU VAT number, NAF code and a free-text observation. setField
 * loads an entity into the widgets and copies update mode from PanelSarlProfile1. getField writes
 * the widget values into the entity returned by PanelSarlProfile1.getField() and returns that
 * entity, so one object carries the values of both steps to the persist service. After a
 * successful save, the first panel's profile is published through PanelSarlFactory and the user
 * info is refreshed.
 */
package com.galmelia.sarl.client.profile;

import com.galmelia.core.client.PanelCoreEnum;
import com.galmelia.core.client.PanelCoreFactory;
import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.core.client.abstractmodel.AbstractModel;
import com.galmelia.core.client.abstractpanel.KeyMapping;
import com.galmelia.core.client.authentificator.InfoUserServiceFactory;
import com.galmelia.core.client.panelutil.PanelCoreChoicePeriod;
import com.galmelia.core.client.panelutil.PanelCoreChoiceTextArea;
import com.galmelia.core.client.panelutil.PanelCoreChoiceTextField;
import com.galmelia.core.client.panelutil.PanelCoreGridBagLayout;
import com.galmelia.core.client.panelutil.PanelCorePersist;
import com.galmelia.core.client.style.ImageGalmeliaCoreEnum;
import com.galmelia.core.client.style.StyleConstants;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.core.entity.Result;
import com.galmelia.core.service.PersistService;
import com.galmelia.core.tools.ToolsCommon;
import com.galmelia.sarl.client.PanelSarlEnum;
import com.galmelia.sarl.client.PanelSarlFactory;
import com.galmelia.sarl.client.profile.model.ModelLinkProfile;
import com.galmelia.sarl.client.services.profile.SarlProfileFactory;
import com.galmelia.sarl.entity.profile.SarlProfile;

import java.awt.Component;

public class PanelSarlProfile2 extends PanelCorePersist<SarlProfile> {

	/**
	 * Date choosers; the constructor gives both of them a calendar icon on their title button.
	 */
	private PanelCoreChoicePeriod dateFirstExercice;

	private PanelCoreChoicePeriod dateFirstInvoice;

	/**
	 * Amount fields: getField parses their text into doubles, and setField turns the entity's
	 * numbers back into text.
	 */
	private PanelCoreChoiceTextField capital = null;

	private PanelCoreChoiceTextField report = null;

	private PanelCoreChoiceTextField vatIntra = null;

	private PanelCoreChoiceTextField naf = null;

	private PanelCoreChoiceTextArea observation;

	public PanelSarlProfile2() {

		super(false, true);

		this.dateFirstExercice = new PanelCoreChoicePeriod(MessageFactory.getMessageService().getBundleStructure(
				"date.first.exercice"), true);

		this.dateFirstInvoice = new PanelCoreChoicePeriod(
				MessageFactory.getMessageService().getBundleStructure("date.first.invoice"), true);

		this.capital = new PanelCoreChoiceTextField(MessageFactory.getMessageService().getBundleStructure("capital"),
				false, true);

		this.report = new PanelCoreChoiceTextField(MessageFactory.getMessageService().getBundleStructure("postponing"),
				false, true);

		this.vatIntra = new PanelCoreChoiceTextField(MessageFactory.getMessageService().getBundleStructure("vat.intra"));

		this.naf = new PanelCoreChoiceTextField(MessageFactory.getMessageService().getBundleStructure("naf"));

		this.observation = new PanelCoreChoiceTextArea(MessageFactory.getMessageService().getBundleStructure(
				"observation"));

		// The first layout groups the two dates and the two amounts, and the second groups NAF,
		// VAT and observation.
		super.init(null, new PanelCoreGridBagLayout().addCmpBorder(this.dateFirstExercice, this.dateFirstInvoice,
				this.capital, this.report), new PanelCoreGridBagLayout().addCmpBorder(this.naf, this.vatIntra,
				this.observation));

		// Each KeyMapping ties an error key to a message key and to the error label of the field
		// it belongs to. For example, error.capital shows the error.amount message under the
		// capital field.
		super.setShowError(new KeyMapping("error.observation", "error.obligatory.max", this.observation
				.getjLabelError()), new KeyMapping("error.date.first.exercice", "error.date", this.dateFirstExercice
				.getjLabelError()), new KeyMapping("error.date.first.invoice", "error.date", this.dateFirstInvoice
				.getjLabelError()), new KeyMapping("error.capital", "error.amount", this.capital.getjLabelError()),
				new KeyMapping("error.report", "error.amount", this.report.getjLabelError()), new KeyMapping(
						"error.vat.intra", "error.obligatory.max", this.vatIntra.getjLabelError()), new KeyMapping(
						"error.naf", "error.obligatory.max", this.naf.getjLabelError()));

		// The calendar image goes on the date buttons and the currency image on the capital and
		// report buttons.
		PanelCoreFactory.getInstance().getStyle().setImageButton(ImageGalmeliaCoreEnum.CALENDAR,
				this.dateFirstExercice.getjButtonTitle(), StyleConstants.imageButtonChoice,
				"Center", "West");

		PanelCoreFactory.getInstance().getStyle().setImageButton(ImageGalmeliaCoreEnum.CALENDAR,
				this.dateFirstInvoice.getjButtonTitle(), StyleConstants.imageButtonChoice,
				"Center", "West");

		PanelCoreFactory.getInstance().getStyle().setImageButton(ImageGalmeliaCoreEnum.CURRENCY,
				this.capital.getjButtonTitle(), StyleConstants.imageButtonChoice, "Center",
				"West");

		PanelCoreFactory.getInstance().getStyle().setImageButton(ImageGalmeliaCoreEnum.CURRENCY,
				this.report.getjButtonTitle(), StyleConstants.imageButtonChoice, "Center",
				"West");

	}

	@Override
	public PanelCoreInterfaceEnum getFirstLink() {
		return PanelCoreEnum.PanelMenu;
	}

	@Override
	public void setField(SarlProfile sarlProfile) {

		// reset forces update mode to false, so the update mode taken from the first step must be
		// set after it.
		reset();

		super.setUpdateMode(PanelSarlFactory.getInstance().getPanelSarlProfile1().isUpdateMode());

		// A null profile becomes an empty entity, so every widget is filled with the entity's
		// defaults instead of failing on a null dereference.
		if (sarlProfile == null) {
			sarlProfile = new SarlProfile();
		}

		this.dateFirstExercice.setDate(sarlProfile.getDateFirstExercice());

		this.dateFirstInvoice.setDate(sarlProfile.getDateFirstInvoice());

		this.naf.getjTextField().setText(sarlProfile.getNaf());

		this.vatIntra.getjTextField().setText(sarlProfile.getVatIntra());

		this.observation.getjTextArea().setText(sarlProfile.getObservation());

		this.capital.getjTextField().setText(ToolsCommon.getInstance().convertToString(sarlProfile.getCapital()));

		this.report.getjTextField().setText(ToolsCommon.getInstance().convertToString(sarlProfile.getReport()));

	}

	@Override
	public SarlProfile getField() {

		// Error labels from an earlier attempt are cleared before the values are collected again.
		resetError();

		// The values go into the entity held by the first step, and that same call's result is
		// returned at the end, so this step adds to what the first step collected.
		PanelSarlFactory.getInstance().getPanelSarlProfile1().getField().setDateFirstExercice(
				this.dateFirstExercice.getDate());

		PanelSarlFactory.getInstance().getPanelSarlProfile1().getField().setDateFirstInvoice(
				this.dateFirstInvoice.getDate());

		PanelSarlFactory.getInstance().getPanelSarlProfile1().getField().setNaf(this.naf.getjTextField().getText());

		PanelSarlFactory.getInstance().getPanelSarlProfile1().getField().setVatIntra(this.vatIntra.getjTextField().getText());

		// The text is converted to a Double and then unboxed into the entity's primitive setter;
		// the same is done for report below.
		PanelSarlFactory.getInstance().getPanelSarlProfile1().getField().setCapital(
				ToolsCommon.getInstance().convertToNumber(this.capital.getjTextField().getText(),
						Double.class).doubleValue());

		PanelSarlFactory.getInstance().getPanelSarlProfile1().getField().setReport(
				ToolsCommon.getInstance().convertToNumber(this.report.getjTextField().getText(),
						Double.class).doubleValue());

		PanelSarlFactory.getInstance().getPanelSarlProfile1().getField().setObservation(
				this.observation.getjTextArea().getText());

		return PanelSarlFactory.getInstance().getPanelSarlProfile1().getField();

	}

	@Override
	protected void setSuccessfully(Result result) {
		// The base success handling runs first. Then the saved profile from the first step becomes
		// the factory's current profile, and the user info is refreshed from it.
		super.setSuccessfully(result);
		PanelSarlFactory.getInstance().setProfile(PanelSarlFactory.getInstance().getPanelSarlProfile1().getSarlProfile());
		InfoUserServiceFactory.getInfoUserService().refreshInfo();
	}

	@Override
	protected void resetError() {

		// Clears the error label of each of the seven fields; the same fields are cleared in
		// reset.
		this.dateFirstExercice.resetError();

		this.dateFirstInvoice.resetError();

		this.capital.resetError();

		this.report.resetError();

		this.vatIntra.resetError();

		this.naf.resetError();

		this.observation.resetError();

	}

	@Override
	public void reset() {

		// The load flag stays raised while the fields are cleared and is lowered before the
		// display optimisation runs.
		super.setLoad(true);

		resetError();

		this.dateFirstExercice.reset();

		this.dateFirstInvoice.reset();

		this.capital.reset();

		this.report.reset();

		this.vatIntra.reset();

		this.naf.reset();

		this.observation.reset();

		// Update mode always ends up false here; setField sets it again from the first step.
		super.setUpdateMode(false);

		super.setLoad(false);

		// The display is re-optimised only when that option is enabled.
		if (isOptimizeDisplay()) {
			optimizeDisplay(false);
		}

	}

	@Override
	public PanelCoreInterfaceEnum getPanelHomeEnumLinkStage() {
		// This value is the key getTitle looks up in ModelLinkProfile, where it maps to
		// compagny.informations.2.
		return PanelSarlEnum.PanelSarlProfile2;
	}

	@Override
	public PanelCoreInterfaceEnum getFirstPanelHomeEnumSuccessfully() {
		// A successful save returns to the main menu.
		return PanelCoreEnum.PanelMenu;
	}

	@Override
	public PersistService<SarlProfile> getPersistService() {
		return SarlProfileFactory.getSarlProfileService();
	}

	@Override
	public PanelCoreInterfaceEnum getPanelHomeEnumNoSuccessfully() {
		// A failed save stays on this step so the errors stay visible.
		return PanelSarlEnum.PanelSarlProfile2;
	}

	@Override
	public String getTitle() {
		return getModelLinkStage().getString(getPanelHomeEnumLinkStage());
	}

	@Override
	public PanelCoreInterfaceEnum getPanelFollow() {
		// null: no panel follows this step.
		return null;
	}

	@Override
	public AbstractModel getModelLinkStage() {
		return ModelLinkProfile.getInstance();
	}

}
