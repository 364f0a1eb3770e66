/*
 * Shows a read-only summary of a down-payment VAT declaration in a scrolling grid: a heading row,
 * the amount already paid and the amount still to pay. init builds the scroll pane and its inner
 * grid once, and update rebuilds the rows from the held declaration each time it is called.
 * setVatDeclaration runs reset, then stores the new declaration, then calls update. getTitle
 * builds a text that names the down-payment kind and gives the from, to and expiry dates. It
 * returns an empty string when the type or any of those dates is missing.
 */
package com.galmelia.sarl.client.vatdeclaration.vatdeclaration.declaration;

import com.galmelia.ae.client.util.ToolsClientAe;
import com.galmelia.core.client.PanelCoreEnum;
import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.core.client.abstractpanel.AbstractPanel;
import com.galmelia.core.client.style.LafConstant;
import com.galmelia.core.client.util.ToolsClient;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.home.client.PanelHomeEnum;
import com.galmelia.sarl.client.PanelSarlEnum;
import com.galmelia.sarl.entity.vatdeclaration.VatDeclaration;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Down Payment Declaration Panel
 */
public class PanelSarlFollowDeclarationDownPayment extends AbstractPanel {

	/**
	 * One constraints object is reused for every row that createLignDeclaration adds to the grid.
	 */
	private GridBagConstraints generalGridBagConstraints = new GridBagConstraints();
	private JPanel jPanelCenter;
	private VatDeclaration vatDeclaration;

	/**
	 * Constructor
	 */
	public PanelSarlFollowDeclarationDownPayment() {
		this.init();
	}

	public void setVatDeclaration(VatDeclaration vatDeclaration) {
		// reset sets the field to null, so the new declaration must be assigned after it and not
		// before.
		this.reset();
		this.vatDeclaration = vatDeclaration;
		this.update();

	}

	/**
	 * Update ui
	 */
	public void update() {
		// Skips rebuilding while the load flag is on.
		if (super.isLoad()) {
			return;
		}
		if (vatDeclaration == null) {
			vatDeclaration = new VatDeclaration();
		}

		double downPaymentPaid = vatDeclaration.getDownPaymentPaid();
		double downPaymentToPaid = vatDeclaration.getDownPayment();
		// Clears the old rows first; otherwise each call would add three more rows below the
		// earlier ones.
		jPanelCenter.removeAll();

		// Heading row with an empty label and the "to pay" title.
		ToolsClientAe.getInstance().createLignDeclaration(LafConstant.BUTTON_MARGIN_CURRENT_EXERCICE, "", MessageFactory.getMessageService().getBundleStructure("declaration.vat.to.paid"), jPanelCenter, generalGridBagConstraints);

		// Both amounts are passed to formatDoubleAmountRound with 0 as its second argument.
		ToolsClientAe.getInstance().createLignDeclaration(LafConstant.BUTTON_MARGIN_RESULTAT, MessageFactory.getMessageService().getBundleStructure("declaration.down.payment.paid"), ToolsClient.getInstance().formatDoubleAmountRound(downPaymentPaid, 0), jPanelCenter, generalGridBagConstraints);
		ToolsClientAe.getInstance().createLignDeclaration(LafConstant.BUTTON_MARGIN_RESULTAT, MessageFactory.getMessageService().getBundleStructure("declaration.down.payment.to.paid"), ToolsClient.getInstance().formatDoubleAmountRound(downPaymentToPaid, 0), jPanelCenter, generalGridBagConstraints);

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
		// A title is built only when the type and all three dates are present; otherwise it is
		// empty.
		if (this.vatDeclaration != null && this.vatDeclaration.getDeclarationVatType() != null && this.vatDeclaration.getDateFrom() != null && this.vatDeclaration.getDateTo() != null && this.vatDeclaration.getDateExpirie() != null) {
			String msg = "";
			// Only the down-payment types get a label. VAT_NORMAL_REAL, for example, leaves msg
			// empty, so the title starts with a space followed by "from".
			switch (this.vatDeclaration.getDeclarationVatType()) {
			case VAT_NORMAL_DOWN_PAYMENT:
				msg = MessageFactory.getMessageService().getBundleStructure("declaration.real.down.payment");
				break;
			case VAT_SIMPLIFIED_DOWN_PAYMENT_FIRST_YEAR:
			case VAT_SIMPLIFIED_DOWN_PAYMENT_NEXT_YEAR:
				msg = MessageFactory.getMessageService().getBundleStructure("declaration.simplified.down.payment");
				break;
			default:
				break;
			}
			return msg + " " + MessageFactory.getMessageService().getBundleStructure("from").toLowerCase() + " " + ToolsClient.getInstance().formatDate(this.vatDeclaration.getDateFrom()) + " " + MessageFactory.getMessageService().getBundleStructure("to").toLowerCase() + " " + ToolsClient.getInstance().formatDate(this.vatDeclaration.getDateTo()) + " " + MessageFactory.getMessageService().getBundleStructure("declaration.to.expirie.the") + " " + ToolsClient.getInstance().formatDate(this.vatDeclaration.getDateExpirie());
		} else {
			return "";
		}

	}

	@Override
	protected void resetError() {
	}

	@Override
	public void reset() {
		super.setLoad(true);
		vatDeclaration = null;
		super.setLoad(false);
		// update replaces the null with a new empty VatDeclaration, so after reset the field is
		// not null.
		this.update();
	}

	@Override
	public void init() {
		// The constructor calls init, which must run before update because update fills this
		// panel.
		jPanelCenter = new JPanel(new GridBagLayout());
		this.setOpaque(false);
		jPanelCenter.setOpaque(false);
		this.setLayout(new BorderLayout());
		JScrollPane jScrollPane = new JScrollPane(jPanelCenter);
		jScrollPane.getViewport().setOpaque(false);
		// One scroll step moves the view 50 pixels.
		jScrollPane.getVerticalScrollBar().setUnitIncrement(50);
		this.add(jScrollPane, BorderLayout.CENTER);
	}

}
