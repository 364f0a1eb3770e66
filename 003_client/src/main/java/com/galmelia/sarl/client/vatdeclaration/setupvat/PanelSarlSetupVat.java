/*
 * Swing form that records a company's initial VAT setup: a start date, a choice between the real
 * and the simplified regime, a carried-over report and down-payment amounts. reset() clears every
 * field, selects the simplified regime and takes a default date from the profile. It then fetches
 * the stored setup declaration in a GalmeliaSwingWorker, and done() hands the result to setField.
 * setField fills the fields and infers the regime from the four numbered down payments. getField
 * writes the fields back into the same held entity, which the persist service saves.
 * updateRadioButton keeps the visible fields in step with the selected regime.
 */
package com.galmelia.sarl.client.vatdeclaration.setupvat;

import com.galmelia.core.client.PanelCoreEnum;
import com.galmelia.core.client.PanelCoreFactory;
import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.core.client.abstractmodel.AbstractModel;
import com.galmelia.core.client.abstractpanel.KeyMapping;
import com.galmelia.core.client.panelutil.PanelCoreChoicePeriod;
import com.galmelia.core.client.panelutil.PanelCoreChoiceRadioButton;
import com.galmelia.core.client.panelutil.PanelCoreChoiceTextField;
import com.galmelia.core.client.panelutil.PanelCoreGridBagLayout;
import com.galmelia.core.client.panelutil.PanelCorePersist;
import com.galmelia.core.client.style.ImageGalmeliaCoreEnum;
import com.galmelia.core.client.style.StyleConstants;
import com.galmelia.core.client.util.GalmeliaSwingWorker;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.service.PersistService;
import com.galmelia.core.tools.ToolsCommon;
import com.galmelia.home.client.PanelHomeEnum;
import com.galmelia.sarl.client.PanelSarlEnum;
import com.galmelia.sarl.client.PanelSarlFactory;
import com.galmelia.sarl.client.services.vatdeclaration.VatDeclarationFactory;
import com.galmelia.sarl.entity.profile.SarlProfile;
import com.galmelia.sarl.entity.vatdeclaration.VatDeclaration;
import com.galmelia.sarl.entity.vatdeclaration.model.DeclarationVatType;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;

public class PanelSarlSetupVat extends PanelCorePersist<VatDeclaration> {

    /**
     * Entity held between setField and getField; getField edits this same instance rather than a
     * copy, and creates one only when none was loaded.
     */
    private VatDeclaration vatDeclaration;
    private PanelCoreChoiceTextField report;
    private PanelCoreChoiceTextField downPayment;
    private PanelCoreChoiceTextField downPayment1;
    private PanelCoreChoiceTextField downPayment2;
    private PanelCoreChoiceTextField downPayment3;
    private PanelCoreChoiceTextField downPayment4;
    private PanelCoreChoiceTextField vatToPaid;

    private PanelCoreChoicePeriod dateStartTva;
    private PanelCoreChoiceRadioButton vatReal = null;
    private PanelCoreChoiceRadioButton vatSimplified = null;
    /**
     * Holds the four numbered down-payment fields as the form's second panel; updateRadioButton
     * shows it only for the simplified regime.
     */
    private final PanelCoreGridBagLayout left;

    public PanelSarlSetupVat() {
        super(false, false);

        // Sharing one ButtonGroup makes the two regime buttons mutually exclusive when the user
        // clicks them.
        ButtonGroup buttonGroup = new ButtonGroup();
        left = new PanelCoreGridBagLayout();
        vatReal = new PanelCoreChoiceRadioButton(MessageFactory.getMessageService().getBundleStructure("vat"), buttonGroup);
        vatReal.getjRadioButton().setText(MessageFactory.getMessageService().getBundleStructure("real"));
        // A click on either regime button reruns updateRadioButton, so the visible amount fields
        // follow the choice.
        vatReal.getjRadioButton().addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent ae) {
                updateRadioButton();
            }
        });

        vatSimplified = new PanelCoreChoiceRadioButton(MessageFactory.getMessageService().getBundleStructure("vat"), buttonGroup);
        vatSimplified.getjRadioButton().setText(MessageFactory.getMessageService().getBundleStructure("simplified"));
        vatSimplified.getjRadioButton().addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent ae) {
                updateRadioButton();
            }
        });

        report = new PanelCoreChoiceTextField(MessageFactory.getMessageService().getBundleStructure("report.vat"), false, true);
        downPayment = new PanelCoreChoiceTextField(MessageFactory.getMessageService().getBundleStructure("down.payment.leave"), false, true);
        // The four paid fields share one bundle label and differ only by the appended " 1" to "
        // 4".
        downPayment1 = new PanelCoreChoiceTextField(MessageFactory.getMessageService().getBundleStructure("down.payment.paid") + " 1", false, true);

        downPayment2 = new PanelCoreChoiceTextField(MessageFactory.getMessageService().getBundleStructure("down.payment.paid") + " 2", false, true);
        downPayment3 = new PanelCoreChoiceTextField(MessageFactory.getMessageService().getBundleStructure("down.payment.paid") + " 3", false, true);
        downPayment4 = new PanelCoreChoiceTextField(MessageFactory.getMessageService().getBundleStructure("down.payment.paid") + " 4", false, true);
        vatToPaid = new PanelCoreChoiceTextField(MessageFactory.getMessageService().getBundleStructure("vat.paid"), false, true);
        dateStartTva = new PanelCoreChoicePeriod(MessageFactory.getMessageService().getBundleStructure("date.start.tva"), true);
        left.addCmpBorder(downPayment1, downPayment2, downPayment3, downPayment4);

        // The first panel gets the date, both regime buttons, the single down payment and the
        // report; the four numbered fields go in the separate left panel.
        super.init(null, new PanelCoreGridBagLayout()
                .addCmpBorder(dateStartTva, vatReal, vatSimplified, downPayment, report), left);

        // Maps each error key to a message key and a label: all three date errors show on the
        // start-date field's label, and the lock error has no field label.
        super.setShowError(new KeyMapping("error.date.from", "error.date", dateStartTva.getjLabelError()), new KeyMapping("error.date.to", "error.date", dateStartTva.getjLabelError()),
                new KeyMapping("error.date.expirie", "error.date", dateStartTva.getjLabelError()),
                new KeyMapping("error.vat.declaration.lock", "error.vat.declaration.lock", null));

        // The date button gets a calendar icon; every amount field gets a currency icon.
        PanelCoreFactory.getInstance().getStyle().setImageButton(ImageGalmeliaCoreEnum.CALENDAR, dateStartTva.getjButtonTitle(), StyleConstants.imageButtonChoice, "Center", "West");
        PanelCoreFactory.getInstance().getStyle().setImageButton(ImageGalmeliaCoreEnum.CURRENCY, report.getjButtonTitle(), StyleConstants.imageButtonChoice, "Center", "West");
        PanelCoreFactory.getInstance().getStyle().setImageButton(ImageGalmeliaCoreEnum.CURRENCY, downPayment.getjButtonTitle(), StyleConstants.imageButtonChoice, "Center", "West");
        PanelCoreFactory.getInstance().getStyle().setImageButton(ImageGalmeliaCoreEnum.CURRENCY, downPayment1.getjButtonTitle(), StyleConstants.imageButtonChoice, "Center", "West");
        PanelCoreFactory.getInstance().getStyle().setImageButton(ImageGalmeliaCoreEnum.CURRENCY, downPayment2.getjButtonTitle(), StyleConstants.imageButtonChoice, "Center", "West");
        PanelCoreFactory.getInstance().getStyle().setImageButton(ImageGalmeliaCoreEnum.CURRENCY, downPayment3.getjButtonTitle(), StyleConstants.imageButtonChoice, "Center", "West");
        PanelCoreFactory.getInstance().getStyle().setImageButton(ImageGalmeliaCoreEnum.CURRENCY, downPayment4.getjButtonTitle(), StyleConstants.imageButtonChoice, "Center", "West");
        PanelCoreFactory.getInstance().getStyle().setImageButton(ImageGalmeliaCoreEnum.CURRENCY, vatToPaid.getjButtonTitle(), StyleConstants.imageButtonChoice, "Center", "West");


    }

    /**
     * Reads only vatReal: real shows the single down-payment field and hides the four, while
     * anything else (including neither selected) shows the four and hides the single one.
     */
    private void updateRadioButton() {
        if (vatReal.getjRadioButton().isSelected()) {
            left.setVisible(false);
            downPayment.setVisible(true);
        } else {
            left.setVisible(true);
            downPayment.setVisible(false);
        }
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
    public void setField(VatDeclaration entity) {
        vatDeclaration = entity;

        // Update mode is on when an entity is passed; a null entity switches it off and starts a
        // blank declaration, so saving creates a new one.
        super.setUpdateMode(true);
        if (vatDeclaration == null) {
            super.setUpdateMode(false);
            vatDeclaration = new VatDeclaration();
        }

        report.getjTextField().setText(ToolsCommon.getInstance().convertToString(vatDeclaration.getReport()));
        downPayment.getjTextField().setText(ToolsCommon.getInstance().convertToString(vatDeclaration.getDownPayment()));

        downPayment1.getjTextField().setText(ToolsCommon.getInstance().convertToString(vatDeclaration.getDownPayment1()));
        downPayment2.getjTextField().setText(ToolsCommon.getInstance().convertToString(vatDeclaration.getDownPayment2()));
        downPayment3.getjTextField().setText(ToolsCommon.getInstance().convertToString(vatDeclaration.getDownPayment3()));
        downPayment4.getjTextField().setText(ToolsCommon.getInstance().convertToString(vatDeclaration.getDownPayment4()));

        // Regime is inferred from the stored amounts: if all four numbered texts are blank after
        // trim it is real, otherwise simplified. For example, a value only in downPayment1 selects
        // simplified.
        if (downPayment1.getjTextField().getText().trim().equals("") && downPayment2.getjTextField().getText().trim().equals("")
                && downPayment3.getjTextField().getText().trim().equals("") && downPayment4.getjTextField().getText().trim().equals("")) {
            vatReal.getjRadioButton().setSelected(true);
            vatSimplified.getjRadioButton().setSelected(false);
        } else {
            vatReal.getjRadioButton().setSelected(false);
            vatSimplified.getjRadioButton().setSelected(true);
        }

        // Needed because setSelected on a radio button fires no ActionEvent, so the listeners
        // above would not update visibility.
        updateRadioButton();

        vatToPaid.getjTextField().setText(ToolsCommon.getInstance().convertToString(vatDeclaration.getVatToPaid()));
        // A new declaration has no date yet and keeps the profile's default set by reset().
        if (vatDeclaration.getDateFrom() != null) {
            dateStartTva.setDate(vatDeclaration.getDateFrom());
        }
    }

    @Override
    public VatDeclaration getField() {
        resetError();
        if (vatDeclaration == null) {
            vatDeclaration = new VatDeclaration();
        }

        // The single date picker supplies all three dates, so from, to and expiry are always equal
        // here.
        vatDeclaration.setDateFrom(dateStartTva.getDate());
        vatDeclaration.setDateTo(dateStartTva.getDate());
        vatDeclaration.setDateExpirie(dateStartTva.getDate());

        vatDeclaration.setReport(ToolsCommon.getInstance().convertToNumber(report.getjTextField().getText(), Double.class));
        vatDeclaration.setVatToPaid(ToolsCommon.getInstance().convertToNumber(vatToPaid.getjTextField().getText(), Double.class));

        // Simplified regime: the single field is cleared and the down payment stored is the sum of
        // the four. For example, 100, 200, 150 and 50 give 500.
        if (vatSimplified.getjRadioButton().isSelected()) {
            downPayment.reset();
            vatDeclaration.setDownPayment(ToolsCommon.getInstance().convertToNumber(downPayment1.getjTextField().getText(), Double.class)
                    + ToolsCommon.getInstance().convertToNumber(downPayment2.getjTextField().getText(), Double.class)
                    + ToolsCommon.getInstance().convertToNumber(downPayment3.getjTextField().getText(), Double.class)
                    + ToolsCommon.getInstance().convertToNumber(downPayment4.getjTextField().getText(), Double.class)
            );
        } else {
            // Real regime: the four numbered fields are cleared before the single field supplies
            // the down payment.
            downPayment1.reset();
            downPayment2.reset();
            downPayment3.reset();
            downPayment4.reset();

            vatDeclaration.setDownPayment(ToolsCommon.getInstance().convertToNumber(downPayment.getjTextField().getText(), Double.class));
        }

        // These run after the resets above, so in the real regime they read the cleared fields,
        // and in the simplified regime they keep the entered values.
        vatDeclaration.setDownPayment1(ToolsCommon.getInstance().convertToNumber(downPayment1.getjTextField().getText(), Double.class));
        vatDeclaration.setDownPayment2(ToolsCommon.getInstance().convertToNumber(downPayment2.getjTextField().getText(), Double.class));
        vatDeclaration.setDownPayment3(ToolsCommon.getInstance().convertToNumber(downPayment3.getjTextField().getText(), Double.class));
        vatDeclaration.setDownPayment4(ToolsCommon.getInstance().convertToNumber(downPayment4.getjTextField().getText(), Double.class));

        // Every entity produced here is flagged as the setup declaration with the EMPTY
        // declaration type.
        vatDeclaration.setDeclarationVatType(DeclarationVatType.EMPTY);
        vatDeclaration.setSetup(true);
        return vatDeclaration;
    }

    @Override
    protected void resetError() {
        report.resetError();
        downPayment.resetError();

        downPayment1.resetError();
        downPayment2.resetError();
        downPayment3.resetError();
        downPayment4.resetError();

        vatToPaid.resetError();
        dateStartTva.resetError();
        vatReal.resetError();
        vatSimplified.resetError();
    }

    @Override
    public void reset() {
        // The load flag stays on until done() in the worker below switches it off.
        super.setLoad(true);
        resetError();
        report.reset();
        downPayment.reset();

        downPayment1.reset();
        downPayment2.reset();
        downPayment3.reset();
        downPayment4.reset();

        vatToPaid.reset();
        dateStartTva.reset();

        vatReal.reset();
        vatSimplified.reset();
        // A blank form defaults to the simplified regime; setField later replaces this with the
        // regime inferred from the loaded amounts.
        vatSimplified.getjRadioButton().setSelected(true);
        vatReal.getjRadioButton().setSelected(false);

        updateRadioButton();

        // The start date defaults to the profile's first-invoice date when one exists. setField in
        // done() then overwrites it with the date of the loaded declaration, if it has one.
        SarlProfile sarlProfile = PanelSarlFactory.getInstance().getSarlProfile();

        if (sarlProfile != null && sarlProfile.getDateFirstInvoice() != null) {
            dateStartTva.setDate(sarlProfile.getDateFirstInvoice());
        }
        // doInBackground only fetches the stored setup declaration; done() fills the form with it.
        new GalmeliaSwingWorker<VatDeclaration, Object>() {

            @Override
            protected VatDeclaration doInBackground() throws Exception {
                return VatDeclarationFactory.getVatDeclarationService().getSetupVatDeclaration();
            }

            @Override
            protected void done() {

                try {

                    // With no service available the form falls back to a blank declaration in
                    // insert mode.
                    if (VatDeclarationFactory.getVatDeclarationService() != null) {

                        setField(getSafe());
                    } else {
                        setField(null);
                    }
                } catch (ErrorException ex) {
                    MessageFactory.getMessageService().showMessageErrorException("error.get", PanelSarlSetupVat.class, ex);
                }
                // Placed after the try block, so the load flag is cleared both on success and
                // after an ErrorException.
                setLoad(false);

            }
        }.execute();
    }

    /**
     * The panel's own stage link points back to itself.
     */
    @Override
    public PanelCoreInterfaceEnum getPanelHomeEnumLinkStage() {
        return PanelSarlEnum.PanelSarlSetupVat;
    }

    @Override
    public PanelCoreInterfaceEnum getFirstPanelHomeEnumSuccessfully() {
        // After a successful save, navigation goes to the VAT declaration menu; on failure it
        // stays on this panel.
        return PanelSarlEnum.PanelSarlVatDeclarationMenu;
    }

    @Override
    public AbstractModel getModelLinkStage() {
        return null;
    }

    /**
     * Saving goes through the same VAT declaration service that reset() loads from.
     */
    @Override
    public PersistService<VatDeclaration> getPersistService() {
        return VatDeclarationFactory.getVatDeclarationService();
    }

    @Override
    public PanelCoreInterfaceEnum getPanelHomeEnumNoSuccessfully() {
        return PanelSarlEnum.PanelSarlSetupVat;
    }

    @Override
    public String getTitle() {
        return MessageFactory.getMessageService().getBundleStructure("setup.initial.vat");
    }

    @Override
    public PanelCoreInterfaceEnum getPanelFollow() {
        return null;
    }
}
