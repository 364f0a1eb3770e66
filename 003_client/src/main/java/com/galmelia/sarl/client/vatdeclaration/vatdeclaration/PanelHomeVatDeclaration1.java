/*
 * Shows the first stage of a VAT declaration: the user picks one of five declaration types with
 * radio buttons, and the choice is read from and written to a held VatDeclaration. The constructor
 * puts all five buttons in one ButtonGroup, lays them out in a single bordered grid and registers
 * two error keys. setField loads an entity and selects the button for its type. getField writes
 * the selected type back into that same entity. reset clears everything and selects Normal real.
 * The remaining overrides only name the navigation targets and the model used to look up the
 * title.
 */
package com.galmelia.sarl.client.vatdeclaration.vatdeclaration;

import com.galmelia.core.client.PanelCoreEnum;
import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.core.client.abstractmodel.AbstractModel;
import com.galmelia.core.client.abstractpanel.KeyMapping;
import com.galmelia.core.client.panelutil.PanelCoreChoiceRadioButton;
import com.galmelia.core.client.panelutil.PanelCoreGridBagLayout;
import com.galmelia.core.client.panelutil.PanelCorePersist;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.core.service.PersistService;
import com.galmelia.home.client.PanelHomeEnum;
import com.galmelia.sarl.client.PanelSarlEnum;
import com.galmelia.sarl.client.services.vatdeclaration.VatDeclarationFactory;
import com.galmelia.sarl.client.vatdeclaration.vatdeclaration.model.ModelLinkVatDeclaration;
import com.galmelia.sarl.entity.vatdeclaration.VatDeclaration;
import com.galmelia.sarl.entity.vatdeclaration.model.DeclarationVatType;

import java.awt.Component;

import javax.swing.ButtonGroup;

/**
 *Sarl PanelHome
 */
public class PanelHomeVatDeclaration1 extends PanelCorePersist<VatDeclaration> {

	/**
	 * Entity shown and edited by this panel; setField and reset replace it, and getField mutates
	 * it in place.
	 */
	private VatDeclaration vatDeclaration;

	private PanelCoreChoiceRadioButton vatNormalReal = null;
	private PanelCoreChoiceRadioButton vatNormalDownPayment = null;

	private PanelCoreChoiceRadioButton vatSimplifiedDownPaymentFirstYear = null;
	private PanelCoreChoiceRadioButton vatSimplifiedDownPaymentNextYear = null;
	private PanelCoreChoiceRadioButton vatSimplifiedRealYearly = null;

	/**
	 * Sarl Panel home
	 */
	public PanelHomeVatDeclaration1() {
		super(true, true);
		// All five buttons share this one group, so at most one can be selected at a time;
		// getField depends on this to end up with a single type.
		ButtonGroup buttonGroup = new ButtonGroup();
		// Both normal-regime choices use the "vat.normal" bundle text as their group caption, and
		// setText then gives each button its own label.
		this.vatNormalReal = new PanelCoreChoiceRadioButton(MessageFactory.getMessageService().getBundleStructure("vat.normal"), buttonGroup);
		this.vatNormalDownPayment = new PanelCoreChoiceRadioButton(MessageFactory.getMessageService().getBundleStructure("vat.normal"), buttonGroup);
		vatNormalReal.getjRadioButton().setText(MessageFactory.getMessageService().getBundleStructure("real"));
		vatNormalDownPayment.getjRadioButton().setText(MessageFactory.getMessageService().getBundleStructure("down.payment"));

		// The three simplified-regime choices share the "vat.simplified" caption in the same way.
		this.vatSimplifiedDownPaymentFirstYear = new PanelCoreChoiceRadioButton(MessageFactory.getMessageService().getBundleStructure("vat.simplified"), buttonGroup);
		vatSimplifiedDownPaymentFirstYear.getjRadioButton().setText(MessageFactory.getMessageService().getBundleStructure("down.payment.first.year"));
		this.vatSimplifiedDownPaymentNextYear = new PanelCoreChoiceRadioButton(MessageFactory.getMessageService().getBundleStructure("vat.simplified"), buttonGroup);
		vatSimplifiedDownPaymentNextYear.getjRadioButton().setText(MessageFactory.getMessageService().getBundleStructure("down.payment.next.year"));
		vatSimplifiedRealYearly = new PanelCoreChoiceRadioButton(MessageFactory.getMessageService().getBundleStructure("vat.simplified"), buttonGroup);
		vatSimplifiedRealYearly.getjRadioButton().setText(MessageFactory.getMessageService().getBundleStructure("real.yearly"));

		// All five choices go into one bordered grid, in the same order as the declared fields.
		super.init(null, new PanelCoreGridBagLayout[] { new PanelCoreGridBagLayout().addCmpBorder(new Component[] { vatNormalReal, vatNormalDownPayment, vatSimplifiedDownPaymentFirstYear, vatSimplifiedDownPaymentNextYear, vatSimplifiedRealYearly }) });
		// Registers two error keys, each mapped to itself: a locked declaration and missing VAT
		// setup.
		super.setShowError(new KeyMapping[] { new KeyMapping("error.vat.declaration.lock", "error.vat.declaration.lock", null), new KeyMapping("error.no.setup.vat", "error.no.setup.vat", null) });
	}

	@Override
	public PanelCoreInterfaceEnum getFirstLink() {
		return PanelCoreEnum.PanelMenu;
	}

	@Override
	public PanelCoreInterfaceEnum getSecondLink() {
		return PanelHomeEnum.PanelHomeTaxeMenu;
	}

	@Override
	public PanelCoreInterfaceEnum getThirdLink() {
		return PanelSarlEnum.PanelSarlVatDeclarationMenu;
	}

	@Override
	public String getTitle() {
		return this.getModelLinkStage().getString(this.getPanelHomeEnumLinkStage());
	}

	@Override
	public PanelCoreInterfaceEnum getPanelHomeEnumLinkStage() {
		return PanelSarlEnum.PanelSarlVatDeclaration1;
	}

	@Override
	public PanelCoreInterfaceEnum getFirstPanelHomeEnumSuccessfully() {
		return PanelSarlEnum.PanelSarlFollowVatDeclaration;
	}

	@Override
	public PanelCoreInterfaceEnum getPanelHomeEnumNextStage() {
		return PanelSarlEnum.PanelSarlVatDeclaration2;
	}

	@Override
	public AbstractModel getModelLinkStage() {
		return ModelLinkVatDeclaration.getInstance();
	}

	public PersistService<VatDeclaration> getPersistService() {
		return VatDeclarationFactory.getVatDeclarationService();
	}

	/**
	 * If the stage does not succeed, navigation stays on this same stage.
	 */
	@Override
	public PanelCoreInterfaceEnum getPanelHomeEnumNoSuccessfully() {
		return PanelSarlEnum.PanelSarlVatDeclaration1;
	}

	/**
	 * @return the vatDeclaration
	 */
	public VatDeclaration getVatDeclaration() {
		return vatDeclaration;
	}

	@Override
	public void setField(VatDeclaration entity) {
		// reset selects Normal real and turns update mode off, so update mode has to be switched
		// on after it and not before.
		this.reset();
		super.setUpdateMode(true);
		this.vatDeclaration = entity;
		// A null entity is replaced by a new one, so the field is never null after this.
		if (vatDeclaration == null) {
			this.vatDeclaration = new VatDeclaration();
		}
		// With a null type nothing is changed here, and the Normal real button that reset selected
		// stays selected.
		if (vatDeclaration.getDeclarationVatType() != null) {
			switch (vatDeclaration.getDeclarationVatType()) {
			case VAT_NORMAL_REAL:
				vatNormalReal.getjRadioButton().setSelected(true);
				break;
			case VAT_NORMAL_DOWN_PAYMENT:
				vatNormalDownPayment.getjRadioButton().setSelected(true);
				break;
			case VAT_SIMPLIFIED_DOWN_PAYMENT_NEXT_YEAR:
				vatSimplifiedDownPaymentNextYear.getjRadioButton().setSelected(true);
				break;
			case VAT_SIMPLIFIED_DOWN_PAYMENT_FIRST_YEAR:
				vatSimplifiedDownPaymentFirstYear.getjRadioButton().setSelected(true);
				break;
			case VAT_SIMPLIFIED_REAL_YEARLY:
				vatSimplifiedRealYearly.getjRadioButton().setSelected(true);
				break;
			default:
				break;
			}

		}

	}

	@Override
	public VatDeclaration getField() {
		// Guards against getField being called before setField or reset.
		if (vatDeclaration == null) {
			this.vatDeclaration = new VatDeclaration();
		}
		// Because the buttons share one group, at most one of these five checks is true. If none
		// is selected, the entity keeps its earlier type.
		if (vatNormalReal.getjRadioButton().isSelected()) {
			this.vatDeclaration.setDeclarationVatType(DeclarationVatType.VAT_NORMAL_REAL);
		}
		if (vatNormalDownPayment.getjRadioButton().isSelected()) {
			this.vatDeclaration.setDeclarationVatType(DeclarationVatType.VAT_NORMAL_DOWN_PAYMENT);
		}
		if (vatSimplifiedDownPaymentFirstYear.getjRadioButton().isSelected()) {
			this.vatDeclaration.setDeclarationVatType(DeclarationVatType.VAT_SIMPLIFIED_DOWN_PAYMENT_FIRST_YEAR);
		}
		if (vatSimplifiedDownPaymentNextYear.getjRadioButton().isSelected()) {
			this.vatDeclaration.setDeclarationVatType(DeclarationVatType.VAT_SIMPLIFIED_DOWN_PAYMENT_NEXT_YEAR);
		}
		if (vatSimplifiedRealYearly.getjRadioButton().isSelected()) {
			this.vatDeclaration.setDeclarationVatType(DeclarationVatType.VAT_SIMPLIFIED_REAL_YEARLY);
		}

		// Returns the held instance itself rather than a copy, so later changes to the buttons and
		// another getField call change the same object.
		return vatDeclaration;
	}

	@Override
	protected void resetError() {
		vatNormalDownPayment.resetError();
		vatNormalReal.resetError();
		vatSimplifiedDownPaymentFirstYear.resetError();
		vatSimplifiedDownPaymentNextYear.resetError();
		vatSimplifiedRealYearly.resetError();
	}

	@Override
	public void reset() {
		// The load flag stays on while the fields are cleared and is switched off only at the end.
		super.setLoad(true);
		this.resetError();
		vatDeclaration = new VatDeclaration();
		vatNormalDownPayment.reset();
		vatNormalReal.reset();
		vatSimplifiedDownPaymentFirstYear.reset();
		vatSimplifiedDownPaymentNextYear.reset();
		vatSimplifiedRealYearly.reset();
		// Normal real is the default choice after every reset and therefore also before setField
		// applies a stored type.
		vatNormalReal.getjRadioButton().setSelected(true);
		super.setUpdateMode(false);
		super.setLoad(false);
	}

	@Override
	public PanelCoreInterfaceEnum getPanelFollow() {
		return PanelSarlEnum.PanelSarlFollowVatDeclaration;
	}
}
