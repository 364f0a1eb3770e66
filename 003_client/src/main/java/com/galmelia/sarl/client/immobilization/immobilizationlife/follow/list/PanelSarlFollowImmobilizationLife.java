/*
 * Lists FollowImmobilizationLife rows, filtered by a designation text and an access mode combo
 * box, and deletes rows through the follow immobilization life service. A change in the combo box
 * and a call to reset each run updateList. getList sends the filter values and a Paginator to the
 * service's search. A help button next to the combo box opens a message dialog, and it blinks or
 * stops each time the panel's showing state changes.
 */
package com.galmelia.sarl.client.immobilization.immobilizationlife.follow.list;

import com.galmelia.core.client.PanelCoreEnum;
import com.galmelia.core.client.PanelCoreFactory;
import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.core.client.panelutil.DialogConfirmDelete;
import com.galmelia.core.client.panelutil.PanelCoreFilterCombobox;
import com.galmelia.core.client.panelutil.PanelCoreFilterTextField;
import com.galmelia.core.client.panelutil.PanelCoreFollow;
import com.galmelia.core.client.panelutil.PanelCoreGridBagLayout;
import com.galmelia.core.client.style.ImageGalmeliaCoreEnum;
import com.galmelia.core.client.style.LafConstant;
import com.galmelia.core.client.style.StyleConstants;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.pagination.Paginator;
import com.galmelia.home.client.PanelHomeEnum;
import com.galmelia.home.client.model.ModelAccessModeType;
import com.galmelia.home.entity.model.AccessModeType;
import com.galmelia.sarl.client.PanelSarlEnum;
import com.galmelia.sarl.client.immobilization.immobilizationlife.follow.table.PanelEditorCellFollowImmobilizationLife;
import com.galmelia.sarl.client.immobilization.immobilizationlife.follow.table.TableModelFollowImmobilizationLife;
import com.galmelia.sarl.client.services.immobilization.ImmobilizationFactory;
import com.galmelia.sarl.entity.immobilization.FollowImmobilizationLife;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.Locale;

public class PanelSarlFollowImmobilizationLife extends
	PanelCoreFollow<FollowImmobilizationLife> {

    /**
     * Free-text filter on the designation; its current text is the first search criterion in
     * getList.
     */
    private PanelCoreFilterTextField designation = new PanelCoreFilterTextField(this, MessageFactory
	    .getMessageService().getBundleStructure("designation"));

    /**
     * Access mode filter. Its combo box is filled from ModelAccessModeType, and the selected item
     * is turned back into an AccessModeType for the search.
     */
    private PanelCoreFilterCombobox accessModeType = new PanelCoreFilterCombobox(this,
	    MessageFactory.getMessageService().getBundleStructure("see.elements"));

    public PanelSarlFollowImmobilizationLife() {
	super(PanelSarlEnum.PanelSarlFollowImmobilizationLife);

	super.addFilterAll(accessModeType.getjComboBox());

	ModelAccessModeType.getInstance().setComboBox(accessModeType.getjComboBox());
	// Each selection change in the combo box runs updateList again.
	accessModeType.getjComboBox().addActionListener(new ActionListener() {
	    @Override
	    public void actionPerformed(ActionEvent e) {
		updateList();
	    }
	});


	// The title button only opens a dialog with the message.access.type text and leaves every
	// filter unchanged.
	accessModeType.getjButtonTitle().addActionListener(new ActionListener() {
	    @Override
	    public void actionPerformed(ActionEvent e) {
		DialogConfirmDelete
			.show(PanelCoreFactory.getInstance().getFrameCoreSwing(),
				MessageFactory.getMessageService().getBundleMessage("message.access.type"),
				MessageFactory.getMessageService().getBundleMessage(
					"title.message.confirm.mac"));
	    }
	});

	super.init(null, new PanelCoreGridBagLayout[] { new PanelCoreGridBagLayout(true)
		.addCmp(designation, accessModeType) });

	// Icon dialog for help access mode element
	PanelCoreFactory
		.getInstance()
		.getStyle()
		.setImageButton(ImageGalmeliaCoreEnum.HELP_2, accessModeType.getjButtonTitle(),
			StyleConstants.imageButtonChoice, "Center", "West");

    }

    /**
     * The filters are cleared while the load flag is set, and the access mode is reselected as
     * ELEMENT_USE through its display string. Only after setLoad(false) does updateList fetch the
     * list again, with these restored filters.
     */
    @Override
    public void reset() {
	super.setLoad(true);
	designation.reset();
	accessModeType.reset();
	accessModeType.getjComboBox().setSelectedItem(
		ModelAccessModeType.getInstance().getString(AccessModeType.ELEMENT_USE));
	super.setLoad(false);
	updateList();
    }

    /**
     * Maps the selected combo box item back to its AccessModeType through ModelAccessModeType.
     */
    public AccessModeType getAccessModeType() {
	return ModelAccessModeType.getInstance().getEnum(
		accessModeType.getjComboBox().getSelectedItem());
    }

    /**
     * A removal error is shown as an error.remove message and is not rethrown, so the caller goes
     * on as if the removal had returned normally.
     */
    @Override
    protected void persistRemoveObject(FollowImmobilizationLife followImmobilizationLife) {
	try {
	    ImmobilizationFactory.getFollowImmobilizationLifeService()
		    .remove(followImmobilizationLife);
	} catch (ErrorException ex) {
	    MessageFactory.getMessageService().showMessageErrorException("error.remove",
		    PanelSarlFollowImmobilizationLife.class, ex);
	}
    }

    @Override
    public String getTitle() {
	return MessageFactory.getMessageService().getBundleStructure("immobilization.life");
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
    public PanelCoreInterfaceEnum getThirdLink() {
	return PanelSarlEnum.PanelSarlImmobilizationLife;
    }

    @Override
    public String getTitleThirdLink() {
	return MessageFactory.getMessageService().getBundleStructure("immobilization.life");
    }

    @Override
    public LafConstant getThirdLinkLaf() {
	return LafConstant.BUTTON_SECOND_LINK_ADD;
    }

    @Override
    public String getToolTipTextThirdLink() {
	return MessageFactory.getMessageService().getBundleStructure("add.immobilization.life");
    }

    /**
     * The service receives its criteria as a positional array in this fixed order: the designation
     * text, the selected AccessModeType, then the default locale.
     */
    @Override
    // Follow Immobilization life
    protected List<FollowImmobilizationLife> getList(Paginator paginator) throws ErrorException {
	return ImmobilizationFactory.getFollowImmobilizationLifeService().search(
		paginator,
		new Object[] {
			designation.getjTextField().getText(),
			ModelAccessModeType.getInstance().getEnum(
				accessModeType.getjComboBox().getSelectedItem()),
			Locale.getDefault() });
    }

    @Override
    protected void initializeTable() {
	// Binds the table model, the cell editor panel class and the row class to the table, with this
	// panel as the owner.
	getTable().initialize(new TableModelFollowImmobilizationLife(),
		PanelEditorCellFollowImmobilizationLife.class, FollowImmobilizationLife.class,
		this);
    }

    @Override
    public PanelCoreInterfaceEnum[] getSelect() {
	// The only panel returned for selection is the immobilization panel.
	return new PanelCoreInterfaceEnum[] { PanelSarlEnum.PanelSarlImmobilization };
    }

    @Override
    public void setPanelShowing(boolean showing) {
	// After the base handling runs, the help button blinks when the factory's blinkSeeData is true
	// and stops blinking otherwise.
	super.setPanelShowing(showing);
	if (PanelCoreFactory.getInstance().blinkSeeData()) {
	    accessModeType.startBlinkButtonTitle();
	} else {
	    accessModeType.stopBlinkButtonTitle();
	}
    }

    @Override
    protected boolean confirmDeleteMessage() {
	// Always returns true, so the delete confirmation applies to every removal.
	return true;
    }
}
