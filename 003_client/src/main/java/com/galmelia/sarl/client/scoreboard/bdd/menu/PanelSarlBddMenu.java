/*
 * SARL variant of the database menu: seven buttons, each opening a follow-up panel through the
 * home panel's addPanel. The buttons are laid out in four rows, the first three with two buttons
 * and the last with one. setExpired turns all of them on or off together, and the two links lead
 * back to the main menu and the scoreboard menu.
 */
package com.galmelia.sarl.client.scoreboard.bdd.menu;

import com.galmelia.ae.client.scoreboard.bdd.menu.PanelAeBddMenu;
import com.galmelia.core.client.PanelCoreEnum;
import com.galmelia.core.client.panelutil.PanelCoreButtonTitleMenu;
import com.galmelia.core.client.panelutil.PanelCoreGridBagLayout;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.home.client.PanelHomeEnum;
import com.galmelia.home.client.PanelHomeFactory;
import com.galmelia.home.client.style.ImageGalmeliaHomeEnum;
import com.galmelia.sarl.client.PanelSarlEnum;
import com.galmelia.sarl.client.style.ImageGalmeliaSarlEnum;

import java.awt.Component;
import java.awt.event.ActionEvent;

public class PanelSarlBddMenu extends PanelAeBddMenu {

	/**
	 * Theme, nature, category and sub-category all use the NATURE image.
	 */
	PanelCoreButtonTitleMenu theme = new PanelCoreButtonTitleMenu(MessageFactory.getMessageService().getBundleStructure("theme"), ImageGalmeliaHomeEnum.NATURE) {
		@Override
		public void jButtonActionPerformed(ActionEvent e) {
			PanelHomeFactory.getInstance().getPanel().addPanel(PanelHomeEnum.PanelHomeFollowTheme);
		}
	};

	PanelCoreButtonTitleMenu nature = new PanelCoreButtonTitleMenu(MessageFactory.getMessageService().getBundleStructure("nature"), ImageGalmeliaHomeEnum.NATURE) {
		@Override
		public void jButtonActionPerformed(ActionEvent e) {
			PanelHomeFactory.getInstance().getPanel().addPanel(PanelHomeEnum.PanelHomeFollowNature);
		}
	};

	PanelCoreButtonTitleMenu category = new PanelCoreButtonTitleMenu(MessageFactory.getMessageService().getBundleStructure("category"), ImageGalmeliaHomeEnum.NATURE) {
		@Override
		public void jButtonActionPerformed(ActionEvent e) {
			PanelHomeFactory.getInstance().getPanel().addPanel(PanelHomeEnum.PanelHomeFollowCategory);
		}
	};

	PanelCoreButtonTitleMenu subCategory = new PanelCoreButtonTitleMenu(MessageFactory.getMessageService().getBundleStructure("sub.category"), ImageGalmeliaHomeEnum.NATURE) {
		@Override
		public void jButtonActionPerformed(ActionEvent e) {
			PanelHomeFactory.getInstance().getPanel().addPanel(PanelHomeEnum.PanelHomeFollowSubCategory);
		}
	};

	/**
	 * The VAT, immobilization-life and current-immobilization buttons use SARL images.
	 */
	PanelCoreButtonTitleMenu vat = new PanelCoreButtonTitleMenu(MessageFactory.getMessageService().getBundleStructure("vat"), ImageGalmeliaSarlEnum.VAT) {
		@Override
		public void jButtonActionPerformed(ActionEvent e) {
			PanelHomeFactory.getInstance().getPanel().addPanel(PanelHomeEnum.PanelHomeFollowVat);
		}
	};

	PanelCoreButtonTitleMenu immobilizationLife = new PanelCoreButtonTitleMenu(MessageFactory.getMessageService().getBundleStructure("immobilization.life"), ImageGalmeliaSarlEnum.LIFE) {
		@Override
		public void jButtonActionPerformed(ActionEvent e) {
			// This is the only button whose target comes from PanelSarlEnum; the other six open
			// PanelHomeEnum panels.
			PanelHomeFactory.getInstance().getPanel().addPanel(PanelSarlEnum.PanelSarlFollowImmobilizationLife);
		}
	};

	PanelCoreButtonTitleMenu currentImmobilization = new PanelCoreButtonTitleMenu(MessageFactory.getMessageService().getBundleStructure("current.immobilization"), ImageGalmeliaSarlEnum.CURRENT_IMMO) {
		@Override
		public void jButtonActionPerformed(ActionEvent e) {
			PanelHomeFactory.getInstance().getPanel().addPanel(PanelHomeEnum.PanelHomeFollowCurrentImmobilization);
		}
	};

	public PanelSarlBddMenu() {
		// This calls the init overload with a layout list; the no-argument init below does not run
		// here.
		init(null, new PanelCoreGridBagLayout().addCmpBorder(this.theme).addCmpBorder(this.nature), new PanelCoreGridBagLayout().addCmpBorder(this.category).addCmpBorder(this.subCategory), new PanelCoreGridBagLayout().addCmpBorder(this.vat).addCmpBorder(this.immobilizationLife), new PanelCoreGridBagLayout().addCmpBorder(this.currentImmobilization));
	}

	/**
	 * Does nothing, because the layout is built once in the constructor.
	 */
	@Override
	public void init() {}

	/**
	 * Nothing to clear, since the buttons hold no input.
	 */
	@Override
	public void reset() {}

	@Override
	public void setExpired(boolean expired, boolean buy) {

		this.theme.activated(buy);

		this.nature.activated(buy);

		this.category.activated(buy);

		this.subCategory.activated(buy);

		this.vat.activated(buy);

		this.immobilizationLife.activated(buy);

		this.currentImmobilization.activated(buy);
	}

	@Override
	public String getTitle() {
		// The title comes from the bdd bundle key.
		return MessageFactory.getMessageService().getBundleStructure("bdd");
	}

	@Override
	public PanelCoreEnum getFirstLink() {
		// The first navigation link leads to the main menu.
		return PanelCoreEnum.PanelMenu;
	}

	@Override
	public PanelHomeEnum getSecondLink() {
		// The second navigation link leads to the scoreboard menu.
		return PanelHomeEnum.PanelHomeScoreboardMenu;
	}

}
