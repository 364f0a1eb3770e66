/*
 * Second step of a VAT declaration form, built as a Swing persist panel over the declaration
 * entity that the first-step panel's getField returns. When both period dates are set,
 * initVatDeclaration loads the journal VAT totals for that period, the previous declaration's
 * amounts and, depending on the declaration type, down-payment or yearly figures.
 * calculateVatDeclaration then copies the journal breakdown onto the first-step declaration and
 * fills the credit, amount to pay and report fields. It only runs once amountJournalVat,
 * vatDeclaration and vatDeclarationOld are all set. Date, rate and amount edits re-run these
 * steps, and getField parses the field texts back onto that same first-step declaration for
 * saving.
 */
package com.galmelia.sarl.client.vatdeclaration.vatdeclaration;

import com.galmelia.core.client.PanelCoreEnum;
import com.galmelia.core.client.PanelCoreFactory;
import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.core.client.abstractmodel.AbstractModel;
import com.galmelia.core.client.abstractpanel.KeyMapping;
import com.galmelia.core.client.panelutil.PanelCoreChoicePeriod;
import com.galmelia.core.client.panelutil.PanelCoreChoiceSpinner;
import com.galmelia.core.client.panelutil.PanelCoreChoiceTextField;
import com.galmelia.core.client.panelutil.PanelCoreGridBagLayout;
import com.galmelia.core.client.panelutil.PanelCorePersist;
import com.galmelia.core.client.style.ImageGalmeliaCoreEnum;
import com.galmelia.core.client.style.StyleConstants;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.Period;
import com.galmelia.core.service.PersistService;
import com.galmelia.core.tools.ToolsCommon;
import com.galmelia.home.client.PanelHomeEnum;
import com.galmelia.home.entity.journalvat.AmountJournalVat;
import com.galmelia.sarl.client.PanelSarlEnum;
import com.galmelia.sarl.client.PanelSarlFactory;
import com.galmelia.sarl.client.services.journalvat.JournalVatFactory;
import com.galmelia.sarl.client.services.vatdeclaration.VatDeclarationFactory;
import com.galmelia.sarl.client.vatdeclaration.vatdeclaration.model.ModelLinkVatDeclaration;
import com.galmelia.sarl.entity.vatdeclaration.AmountVatDeclaration;
import com.galmelia.sarl.entity.vatdeclaration.VatDeclaration;
import com.galmelia.sarl.service.vatdeclaration.ToolsVatDeclaration;
import com.progimax.swing.CalendarChangeListener;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Calendar;
import java.util.List;

/**
 * Holds the widgets plus the loaded totals. The navigation methods at the end name the menu chain,
 * the step-one panel and the follow-up panel around this step.
 */
public class PanelHomeVatDeclaration2 extends PanelCorePersist<VatDeclaration> {

    /**
     * Period start. Its reset button and calendar listener both reload the data and recalculate.
     */
    private PanelCoreChoicePeriod dateFrom;
    /**
     * Due date, created in the initializer with no listener, so changing it never triggers a
     * recalculation. It is only saved through getField.
     */
    private PanelCoreChoicePeriod dateExpirie = new PanelCoreChoicePeriod(MessageFactory.getMessageService().getBundleStructure("expirie"), true);
    private PanelCoreChoicePeriod dateTo;
    /**
     * Filled by calculateVatDeclaration with the period's collected VAT, rounded to whole units.
     */
    private PanelCoreChoiceTextField vatCollected;
    private PanelCoreChoiceTextField vatDeductible;
    /**
     * Percentage of a positive balance that goes into vatToPaid. Its reset puts it back to 100,
     * the full balance.
     */
    private PanelCoreChoiceSpinner rate;
    private PanelCoreChoiceTextField ca;
    /**
     * Shows the down payment taken from the previous, down-payment or yearly declaration,
     * depending on the type.
     */
    private PanelCoreChoiceTextField downPaymentPaid;
    /**
     * Receives the absolute value of a negative balance. Any typed value is overwritten each time
     * the calculation runs with data loaded.
     */
    private PanelCoreChoiceTextField credit;
    /**
     * User entry, subtracted from the amount carried forward when the balance is negative.
     */
    private PanelCoreChoiceTextField refund;
    /**
     * Amount carried forward, computed from the credit minus the refund, plus the previous yearly
     * report for the next-year simplified type.
     */
    private PanelCoreChoiceTextField report;
    /**
     * Report of the previous declaration, shown for reference. The calculation subtracts it from
     * the balance for most types.
     */
    private PanelCoreChoiceTextField reportOld;
    /**
     * Entered down payment. reset enables or disables it according to the declaration type, and
     * getField saves it as typed.
     */
    private PanelCoreChoiceTextField downPayment;
    private PanelCoreChoiceTextField vatToPaid;
    /**
     * Journal totals for the current period. It is assigned only at the end of a fully successful
     * initVatDeclaration.
     */
    private AmountJournalVat amountJournalVat;
    /**
     * Declaration taken from the first-step panel when the data is loaded. The calculation
     * switches on its type.
     */
    private VatDeclaration vatDeclaration;
    /**
     * Amounts of the last declaration before this one, looked up by the current declaration id. It
     * supplies the previous report and down payment.
     */
    private AmountVatDeclaration vatDeclarationOld;
    /**
     * Down-payment totals for the period. They are loaded only for the yearly real simplified type
     * and subtracted from its balance.
     */
    private AmountVatDeclaration calculDownPaymentVatDeclaration;
    /**
     * Last yearly simplified declaration. It is loaded only for the next-year down-payment type,
     * whose balance comes from it rather than from the journal.
     */
    private AmountVatDeclaration calculLastSimplifiedRealYearlyVatDeclaration;

    /**
     * Creates every widget and wires its listeners. It then lays them out in three groups, maps
     * error keys to labels and sets the title icons.
     */
    public PanelHomeVatDeclaration2() {
        super(false, true);
        dateFrom = new PanelCoreChoicePeriod(MessageFactory.getMessageService().getBundleStructure("from"), true);
        // Clears the text before reloading. If getDate then returns null, initVatDeclaration loads
        // nothing and the recalculation reuses the totals already held.
        dateFrom.getjButtonReset().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent ae) {
                dateFrom.getjTextField().setText("");
                initVatDeclaration();
                calculateVatDeclaration();
            }
        });
        // Any calendar change reloads the period data and recalculates. The modify flag is not
        // looked at.
        dateFrom.addCalendarListener(new CalendarChangeListener() {
            @Override
            public void calendarChanged(Calendar calendar, boolean modify) {
                initVatDeclaration();
                calculateVatDeclaration();
            }
        });

        dateTo = new PanelCoreChoicePeriod(MessageFactory.getMessageService().getBundleStructure("to"), true);
        dateTo.getjButtonReset().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent ae) {
                dateTo.getjTextField().setText("");
                initVatDeclaration();
                calculateVatDeclaration();
            }
        });
        dateTo.addCalendarListener(new CalendarChangeListener() {
            @Override
            public void calendarChanged(Calendar calendar, boolean modify) {
                initVatDeclaration();
                calculateVatDeclaration();
            }
        });

        // Display fields for the journal totals, rewritten by each calculation.
        vatDeductible = new PanelCoreChoiceTextField(MessageFactory.getMessageService().getBundleStructure("vat.deductible"), false, true, false);
        vatCollected = new PanelCoreChoiceTextField(MessageFactory.getMessageService().getBundleStructure("vat.collected"), false, true, false);

        // Subclass overriding reset and jSpinnerChange, so spinner edits recalculate right away.
        // Because reset sets a value, it can also trigger a recalculation on the data already
        // held.
        rate = new PanelCoreChoiceSpinner(MessageFactory.getMessageService().getBundleStructure("taxation"), true, false, true, true) {
            @Override
            public void reset() {
                resetError();
                rate.getJSpinner().setValue(100d);
            }
            @Override
            public void jSpinnerChange() {
                calculateVatDeclaration();
            }
        };
        // Turnover and down payment already paid, both written by the calculation from loaded
        // data.
        ca = new PanelCoreChoiceTextField(MessageFactory.getMessageService().getBundleStructure("ca"), false, true, false, true);
        downPaymentPaid = new PanelCoreChoiceTextField(MessageFactory.getMessageService().getBundleStructure("down.payment.paid"), false, true, false, true);

        // report is the new carry-forward. reportOld holds the previous declaration's report.
        report = new PanelCoreChoiceTextField(MessageFactory.getMessageService().getBundleStructure("to.report"), false, true, false);
        reportOld = new PanelCoreChoiceTextField(MessageFactory.getMessageService().getBundleStructure("report.vat"), false, true, false, true);

        // Recalculates on every key release. The calculation itself rewrites this field, so the
        // text settles on the computed credit.
        credit = new PanelCoreChoiceTextField(MessageFactory.getMessageService().getBundleStructure("credit.vat"), false, true, false) {
            @Override
            public void jTextFieldKeyReleased() {
                calculateVatDeclaration();
            }
        };
        credit.getjButtonReset().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent ae) {
                credit.getjTextField().setText("");
                calculateVatDeclaration();
            }
        });

        // refund is the only typed amount the calculation reads back. For example, a balance of
        // -300 with refund 100 gives a report of 200.
        refund = new PanelCoreChoiceTextField(MessageFactory.getMessageService().getBundleStructure("refund.credit"), false, true) {
            @Override
            public void jTextFieldKeyReleased() {
                calculateVatDeclaration();
            }
        };
        refund.getjButtonReset().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent ae) {
                refund.getjTextField().setText("");
                calculateVatDeclaration();
            }
        });

        // The key listener recalculates, but the value is taken as typed. It is used only when
        // getField saves it.
        downPayment = new PanelCoreChoiceTextField(MessageFactory.getMessageService().getBundleStructure("down.payment.to.paid"), false, true) {
            @Override
            public void jTextFieldKeyReleased() {
                calculateVatDeclaration();
            }
        };
        downPayment.getjButtonReset().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent ae) {
                downPayment.getjTextField().setText("");
                calculateVatDeclaration();
            }
        });

        // Computed amount to pay after the rate is applied. Typed text is replaced on the next
        // calculation.
        vatToPaid = new PanelCoreChoiceTextField(MessageFactory.getMessageService().getBundleStructure("vat.paid"), false, true, false) {
            @Override
            public void jTextFieldKeyReleased() {
                calculateVatDeclaration();
            }
        };
        vatToPaid.getjButtonReset().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent ae) {
                vatToPaid.getjTextField().setText("");
                calculateVatDeclaration();
            }
        });

        // The first group (dates and VAT totals) and the third group (credit, refund, report, down
        // payment, amount to pay) get a border through addCmpBorder. The middle group uses plain
        // addCmp.
        super.init(null, new PanelCoreGridBagLayout[]{
                    new PanelCoreGridBagLayout()
                    .addCmpBorder(new Component[]{dateExpirie, dateFrom, dateTo, vatCollected, vatDeductible}),
                    new PanelCoreGridBagLayout()
                    .addCmp(new Component[]{rate, ca, downPaymentPaid, reportOld}),
                    new PanelCoreGridBagLayout()
                    .addCmpBorder(new Component[]{credit, refund, report, downPayment, vatToPaid})});

        // Ties error keys to the label of the widget that shows them. The lock and no-setup errors
        // have no widget label.
        super.setShowError(new KeyMapping[]{
                    new KeyMapping("error.date.from", "error.date", dateFrom.getjLabelError()),
                    new KeyMapping("error.date.to", "error.date", dateTo.getjLabelError()),
                    new KeyMapping("error.date.expirie", "error.date", dateExpirie.getjLabelError()),
                    new KeyMapping("error.rate", "error.obligatory.number", rate.getjLabelError()),
                    new KeyMapping("error.vat.declaration.lock", "error.vat.declaration.lock", null),
                    new KeyMapping("error.no.setup.vat", "error.no.setup.vat", null)});

        // Calendar icons go on the three date titles, a percent icon on the rate and currency
        // icons on every amount field.
        PanelCoreFactory.getInstance().getStyle().setImageButton(ImageGalmeliaCoreEnum.CALENDAR, dateExpirie.getjButtonTitle(), StyleConstants.imageButtonChoice, "Center", "West");
        PanelCoreFactory.getInstance().getStyle().setImageButton(ImageGalmeliaCoreEnum.CALENDAR, dateFrom.getjButtonTitle(), StyleConstants.imageButtonChoice, "Center", "West");
        PanelCoreFactory.getInstance().getStyle().setImageButton(ImageGalmeliaCoreEnum.CALENDAR, dateTo.getjButtonTitle(), StyleConstants.imageButtonChoice, "Center", "West");

        PanelCoreFactory.getInstance().getStyle().setImageButton(ImageGalmeliaCoreEnum.CURRENCY, vatCollected.getjButtonTitle(), StyleConstants.imageButtonChoice, "Center", "West");
        PanelCoreFactory.getInstance().getStyle().setImageButton(ImageGalmeliaCoreEnum.CURRENCY, vatDeductible.getjButtonTitle(), StyleConstants.imageButtonChoice, "Center", "West");
        PanelCoreFactory.getInstance().getStyle().setImageButton(ImageGalmeliaCoreEnum.POURCENT, rate.getjButtonTitle(), StyleConstants.imageButtonChoice, "Center", "West");
        PanelCoreFactory.getInstance().getStyle().setImageButton(ImageGalmeliaCoreEnum.CURRENCY, ca.getjButtonTitle(), StyleConstants.imageButtonChoice, "Center", "West");
        PanelCoreFactory.getInstance().getStyle().setImageButton(ImageGalmeliaCoreEnum.CURRENCY, downPaymentPaid.getjButtonTitle(), StyleConstants.imageButtonChoice, "Center", "West");

        PanelCoreFactory.getInstance().getStyle().setImageButton(ImageGalmeliaCoreEnum.CURRENCY, report.getjButtonTitle(), StyleConstants.imageButtonChoice, "Center", "West");

        PanelCoreFactory.getInstance().getStyle().setImageButton(ImageGalmeliaCoreEnum.CURRENCY, credit.getjButtonTitle(), StyleConstants.imageButtonChoice, "Center", "West");
        PanelCoreFactory.getInstance().getStyle().setImageButton(ImageGalmeliaCoreEnum.CURRENCY, refund.getjButtonTitle(), StyleConstants.imageButtonChoice, "Center", "West");

        PanelCoreFactory.getInstance().getStyle().setImageButton(ImageGalmeliaCoreEnum.CURRENCY, downPayment.getjButtonTitle(), StyleConstants.imageButtonChoice, "Center", "West");
        PanelCoreFactory.getInstance().getStyle().setImageButton(ImageGalmeliaCoreEnum.CURRENCY, vatToPaid.getjButtonTitle(), StyleConstants.imageButtonChoice, "Center", "West");
        PanelCoreFactory.getInstance().getStyle().setImageButton(ImageGalmeliaCoreEnum.CURRENCY, reportOld.getjButtonTitle(), StyleConstants.imageButtonChoice, "Center", "West");
    }

    /**
     * Does nothing unless both dates are set. On an ErrorException it shows "error.calcul" and
     * keeps the earlier amountJournalVat, although vatDeclarationOld and the type-specific fields
     * may already hold new values.
     */
    private void initVatDeclaration() {
        if (dateFrom.getDate() != null && dateTo.getDate() != null) {
            try {
                Period p = new Period(dateFrom.getDate(), dateTo.getDate());
                // The new totals are taken in only once everything below has loaded.
                AmountJournalVat amountJournalVatPeriod = JournalVatFactory.getFollowJournalVatService().getAmountJournalVat(p);
                // If no declaration comes back, only the journal totals are refreshed. The
                // calculation then stays idle because vatDeclaration is null.
                vatDeclaration = PanelSarlFactory.getInstance().getPanelSarlVatDeclaration1().getField();
                if (vatDeclaration != null) {
                    vatDeclarationOld = VatDeclarationFactory.getVatDeclarationService().getCalculLastVatDeclaration(vatDeclaration.getId());
                    // The rate depends on the period and the declaration type. Setting it can fire
                    // the spinner listener, which recalculates with the journal totals still held.
                    rate.getJSpinner().setValue(ToolsVatDeclaration.getRate(p, vatDeclaration.getDeclarationVatType()));
                    // Down-payment types need no extra data. The next-year type needs the last
                    // yearly declaration, and the yearly real type needs the period's down
                    // payments.
                    switch (vatDeclaration.getDeclarationVatType()) {
                        case VAT_NORMAL_DOWN_PAYMENT:
                        case VAT_SIMPLIFIED_DOWN_PAYMENT_FIRST_YEAR:
                            break;
                        case VAT_SIMPLIFIED_DOWN_PAYMENT_NEXT_YEAR:
                            // Loaded without a period or id. The value stays in place until this
                            // case runs again.
                            calculLastSimplifiedRealYearlyVatDeclaration = VatDeclarationFactory.getVatDeclarationService().getCalculLastSimplifiedRealYearlyVatDeclaration();
                            break;
                        case VAT_SIMPLIFIED_REAL_YEARLY:
                            // Holds the summed down payments that the yearly calculation subtracts
                            // from the balance.
                            calculDownPaymentVatDeclaration = VatDeclarationFactory.getVatDeclarationService().getCalculDownPaymentVatDeclaration(p, vatDeclaration.getId());
                            // Individual down-payment declarations of the period. Their order
                            // decides which of the four installment slots each one fills.
                            List<VatDeclaration> downPaymentVatDeclarations = VatDeclarationFactory.getVatDeclarationService().getDownPaymentVatDeclaration(p);
                            if (downPaymentVatDeclarations != null) {
                                // Running total of refunds across the down-payment declarations,
                                // written to the first-step declaration at the end.
                                double refundProVatToPaid = 0;
                                // Cas ou on a mis les restrenu des acompte que en un seul coup à la première saisie ...
                                if (downPaymentVatDeclarations.size() == 1 && downPaymentVatDeclarations.get(0) != null
                                        && downPaymentVatDeclarations.get(0).isSetup()) {
                                    // A single set-up entry carries all four installments through
                                    // getDownPayment1 to getDownPayment4, and only its refund is
                                    // added.
                                    PanelSarlFactory.getInstance().getPanelSarlVatDeclaration1().getField().setDownPayment1VatToPaid(downPaymentVatDeclarations.get(0).getDownPayment1());
                                    PanelSarlFactory.getInstance().getPanelSarlVatDeclaration1().getField().setDownPayment2VatToPaid(downPaymentVatDeclarations.get(0).getDownPayment2());
                                    PanelSarlFactory.getInstance().getPanelSarlVatDeclaration1().getField().setDownPayment3VatToPaid(downPaymentVatDeclarations.get(0).getDownPayment3());
                                    PanelSarlFactory.getInstance().getPanelSarlVatDeclaration1().getField().setDownPayment4VatToPaid(downPaymentVatDeclarations.get(0).getDownPayment4());
                                    refundProVatToPaid += downPaymentVatDeclarations.get(0).getRefund();
                                } else {
                                    // Otherwise list position i fills installment i+1 from
                                    // getDownPayment. Null entries are skipped and entries past
                                    // the fourth are ignored. For example, three entries with
                                    // refunds 10, 0 and 5 fill slots 1 to 3 and total 15.
                                    if (downPaymentVatDeclarations.size() >= 1 && downPaymentVatDeclarations.get(0) != null) {
                                        PanelSarlFactory.getInstance().getPanelSarlVatDeclaration1().getField().setDownPayment1VatToPaid(downPaymentVatDeclarations.get(0).getDownPayment());
                                        refundProVatToPaid += downPaymentVatDeclarations.get(0).getRefund();
                                    }
                                    if (downPaymentVatDeclarations.size() >= 2 && downPaymentVatDeclarations.get(1) != null) {
                                        PanelSarlFactory.getInstance().getPanelSarlVatDeclaration1().getField().setDownPayment2VatToPaid(downPaymentVatDeclarations.get(1).getDownPayment());
                                        refundProVatToPaid += downPaymentVatDeclarations.get(1).getRefund();
                                    }
                                    if (downPaymentVatDeclarations.size() >= 3 && downPaymentVatDeclarations.get(2) != null) {
                                        PanelSarlFactory.getInstance().getPanelSarlVatDeclaration1().getField().setDownPayment3VatToPaid(downPaymentVatDeclarations.get(2).getDownPayment());
                                        refundProVatToPaid += downPaymentVatDeclarations.get(2).getRefund();
                                    }
                                    if (downPaymentVatDeclarations.size() >= 4 && downPaymentVatDeclarations.get(3) != null) {
                                        PanelSarlFactory.getInstance().getPanelSarlVatDeclaration1().getField().setDownPayment4VatToPaid(downPaymentVatDeclarations.get(3).getDownPayment());
                                        refundProVatToPaid += downPaymentVatDeclarations.get(3).getRefund();
                                    }
                                }
                                // Written even when the list is empty, in which case the total is
                                // 0.
                                PanelSarlFactory.getInstance().getPanelSarlVatDeclaration1().getField().setRefundProVatToPaid(refundProVatToPaid);
                            }
                            break;
                        default:
                            break;
                    }
                }
                amountJournalVat = amountJournalVatPeriod;
            } catch (ErrorException ex) {
                MessageFactory.getMessageService().showMessageErrorException("error.calcul", PanelHomeVatDeclaration2.class, ex);
            }
        }
    }

    /**
     * Fills fields only when the data is loaded. Amounts go into the balance rounded to two
     * decimals, while the displayed totals are rounded to whole units.
     */
    private void calculateVatDeclaration() {
        if (amountJournalVat != null && vatDeclaration != null && vatDeclarationOld != null) {
            // Copies the journal's per-band base and tax amounts onto the first-step declaration
            // before any type-specific work.
            PanelSarlFactory.getInstance().getPanelSarlVatDeclaration1().getField().setVat196BaseHt(amountJournalVat.getVat196BaseHt());
            PanelSarlFactory.getInstance().getPanelSarlVatDeclaration1().getField().setVat196VatToPaid(amountJournalVat.getVat196VatToPaid());
            PanelSarlFactory.getInstance().getPanelSarlVatDeclaration1().getField().setVat55BaseHt(amountJournalVat.getVat55BaseHt());
            PanelSarlFactory.getInstance().getPanelSarlVatDeclaration1().getField().setVat55VatToPaid(amountJournalVat.getVat55VatToPaid());
            PanelSarlFactory.getInstance().getPanelSarlVatDeclaration1().getField().setVat85BaseHt(amountJournalVat.getVat85BaseHt());
            PanelSarlFactory.getInstance().getPanelSarlVatDeclaration1().getField().setVat85VatToPaid(amountJournalVat.getVat85VatToPaid());
            PanelSarlFactory.getInstance().getPanelSarlVatDeclaration1().getField().setVat21BaseHt(amountJournalVat.getVat21BaseHt());
            PanelSarlFactory.getInstance().getPanelSarlVatDeclaration1().getField().setVat21VatToPaid(amountJournalVat.getVat21VatToPaid());
            PanelSarlFactory.getInstance().getPanelSarlVatDeclaration1().getField().setAcquiIntraBaseHt(amountJournalVat.getAcquiIntraBaseHt());
            PanelSarlFactory.getInstance().getPanelSarlVatDeclaration1().getField().setAcquiIntraBaseHtVatToPaid(amountJournalVat.getAcquiIntraBaseHtVatToPaid());
            PanelSarlFactory.getInstance().getPanelSarlVatDeclaration1().getField().setRegulBaseHt(amountJournalVat.getRegulBaseHt());
            PanelSarlFactory.getInstance().getPanelSarlVatDeclaration1().getField().setVatReducToReversVatToPaid(amountJournalVat.getVatReducToReversVatToPaid());
            PanelSarlFactory.getInstance().getPanelSarlVatDeclaration1().getField().setPropertyDeductibleVatToPaid(amountJournalVat.getPropertyDeductibleVatToPaid());
            PanelSarlFactory.getInstance().getPanelSarlVatDeclaration1().getField().setOthersPropertyAndServicesVatToPaid(amountJournalVat.getOthersPropertyAndServicesVatToPaid());
            PanelSarlFactory.getInstance().getPanelSarlVatDeclaration1().getField().setOthersVatToReducVatToPaid(amountJournalVat.getOthersVatToReducVatToPaid());

            vatCollected.getjTextField().setText(ToolsCommon.getInstance().convertToString(ToolsCommon.getInstance().round(amountJournalVat.getCollected(), 0)));
            vatDeductible.getjTextField().setText(ToolsCommon.getInstance().convertToString(ToolsCommon.getInstance().round(amountJournalVat.getDeductible(), 0)));
            ca.getjTextField().setText(ToolsCommon.getInstance().convertToString(ToolsCommon.getInstance().round(amountJournalVat.getCa(), 0)));
            double vatToPaidTmp = 0;
            double reportTmp = 0;
            double reportOldTmp = 0;
            // The refund is read from the field text each run, so edits in refund take effect on
            // the next key release.
            double refundTmp = ToolsCommon.getInstance().convertToNumber(refund.getjTextField().getText(), Double.class);
            // The spinner value is read as a percentage, for example 80 means 80 % of a positive
            // balance.
            double rateTmp = ((Number) rate.getJSpinner().getValue()).doubleValue();
            // With no type set, only the three journal totals above are refreshed.
            if (vatDeclaration.getDeclarationVatType() != null) {
                switch (vatDeclaration.getDeclarationVatType()) {
                    case VAT_NORMAL_DOWN_PAYMENT:
                    case VAT_SIMPLIFIED_DOWN_PAYMENT_FIRST_YEAR:
                        // The balance is collected minus deductible minus the previous report. For
                        // example, 1000 - 400 - 100 gives 500. The previous down payment is shown
                        // here but not subtracted.
                        vatToPaidTmp = ToolsCommon.getInstance().round(amountJournalVat.getCollected(), 2)
                                - ToolsCommon.getInstance().round(amountJournalVat.getDeductible(), 2) - vatDeclarationOld.getReport();
                        downPaymentPaid.getjTextField().setText(ToolsCommon.getInstance().convertToString(ToolsCommon.getInstance().round(vatDeclarationOld.getDownPayment(), 0)));
                        reportOldTmp = vatDeclarationOld.getReport();
                        break;
                    case VAT_NORMAL_REAL:
                        // The previous down payment is also subtracted here. For example, 1000 -
                        // 400 - 150 - 100 gives 350.
                        vatToPaidTmp = ToolsCommon.getInstance().round(amountJournalVat.getCollected(), 2)
                                - ToolsCommon.getInstance().round(amountJournalVat.getDeductible(), 2) - vatDeclarationOld.getDownPayment() - vatDeclarationOld.getReport();
                        downPaymentPaid.getjTextField().setText(ToolsCommon.getInstance().convertToString(ToolsCommon.getInstance().round(vatDeclarationOld.getDownPayment(), 0)));
                        reportOldTmp = vatDeclarationOld.getReport();
                        break;
                    case VAT_SIMPLIFIED_DOWN_PAYMENT_NEXT_YEAR:
                        if (calculLastSimplifiedRealYearlyVatDeclaration != null) {
                            // The balance is the last yearly declaration's vatToPaid plus its down
                            // payment paid, not the journal totals. Its report also starts the new
                            // report. Without that declaration the balance stays 0, so every
                            // result shows 0.
                            vatToPaidTmp = calculLastSimplifiedRealYearlyVatDeclaration.getVatToPaid() + calculLastSimplifiedRealYearlyVatDeclaration.getDownPaymentPaid();
                            reportTmp += calculLastSimplifiedRealYearlyVatDeclaration.getReport();
                            downPaymentPaid.getjTextField().setText(ToolsCommon.getInstance().convertToString(ToolsCommon.getInstance().round(calculLastSimplifiedRealYearlyVatDeclaration.getDownPayment(), 0)));
                            reportOldTmp = calculLastSimplifiedRealYearlyVatDeclaration.getReport();
                        }
                        break;
                    case VAT_SIMPLIFIED_REAL_YEARLY:
                        if (calculDownPaymentVatDeclaration != null) {
                            // Subtracts the period's summed down payments and the previous report.
                            // Without down-payment data the balance stays 0, but the previous
                            // report is still shown.
                            vatToPaidTmp = ToolsCommon.getInstance().round(amountJournalVat.getCollected(), 2)
                                    - ToolsCommon.getInstance().round(amountJournalVat.getDeductible(), 2) - calculDownPaymentVatDeclaration.getDownPayment() - vatDeclarationOld.getReport();
                            downPaymentPaid.getjTextField().setText(ToolsCommon.getInstance().convertToString(ToolsCommon.getInstance().round(calculDownPaymentVatDeclaration.getDownPayment(), 0)));
                        }
                        reportOldTmp = vatDeclarationOld.getReport();
                        break;
                    default:
                        break;
                }

                // A negative balance becomes a credit and leaves nothing to pay. The rate is not
                // applied here. For example, a balance of -300 with refund 100 gives credit 300
                // and report 200.
                if (vatToPaidTmp < 0) {
                    credit.getjTextField().setText(ToolsCommon.getInstance().convertToString(ToolsCommon.getInstance().round(vatToPaidTmp * -1, 0)));
                    vatToPaid.getjTextField().setText("0.0");
                    reportTmp += (vatToPaidTmp * -1) - refundTmp;
                } else {
                    // A zero or positive balance is scaled by the rate. For example, 350 at 80
                    // gives 280. The report keeps only any next-year carry-over.
                    vatToPaid.getjTextField().setText(ToolsCommon.getInstance().convertToString(ToolsCommon.getInstance().round(vatToPaidTmp * (rateTmp / 100), 0)));
                    credit.getjTextField().setText("0.0");
                }

                report.getjTextField().setText(ToolsCommon.getInstance().convertToString(ToolsCommon.getInstance().round(reportTmp, 0)));
                reportOld.getjTextField().setText(ToolsCommon.getInstance().convertToString(ToolsCommon.getInstance().round(reportOldTmp, 0)));
            }
        }
    }

    /**
     * The three link methods name the menu chain leading to this panel: core menu, home tax menu,
     * VAT declaration menu.
     */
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

    /**
     * Looks up this panel's own label in the VAT declaration link model.
     */
    @Override
    public String getTitle() {
        return getModelLinkStage().getString(getPanelHomeEnumLinkStage());
    }

    @Override
    public PanelCoreInterfaceEnum getPanelHomeEnumLinkStage() {
        return PanelSarlEnum.PanelSarlVatDeclaration2;
    }

    /**
     * Returns the follow panel, the same one getPanelFollow returns.
     */
    @Override
    public PanelCoreInterfaceEnum getFirstPanelHomeEnumSuccessfully() {
        return PanelSarlEnum.PanelSarlFollowVatDeclaration;
    }

    @Override
    public AbstractModel getModelLinkStage() {
        return ModelLinkVatDeclaration.getInstance();
    }

    @Override
    public PersistService<VatDeclaration> getPersistService() {
        return VatDeclarationFactory.getVatDeclarationService();
    }

    /**
     * Points back to the first-step panel, whose declaration this step edits.
     */
    @Override
    public PanelCoreInterfaceEnum getPanelHomeEnumNoSuccessfully() {
        return PanelSarlEnum.PanelSarlVatDeclaration1;
    }

    /**
     * Calls reset first, because reset turns update mode off and reruns the type-based activation.
     * Update mode is then copied from the first-step panel. A null entity becomes a blank
     * declaration, so every field shows its default value.
     */
    @Override
    public void setField(VatDeclaration entity) {
        reset();
        super.setUpdateMode(PanelSarlFactory.getInstance().getPanelSarlVatDeclaration1().isUpdateMode());
        if (entity == null) {
            entity = new VatDeclaration();
        }
        // If setDate notifies the calendar listeners, the loading and recalculation they start
        // happen before the stored credit, report, refund and amount-to-pay values below are
        // written. Those stored values are what remain shown.
        dateFrom.setDate(entity.getDateFrom());
        dateTo.setDate(entity.getDateTo());
        dateExpirie.setDate(entity.getDateExpirie());
        vatCollected.getjTextField().setText(ToolsCommon.getInstance().convertToString(entity.getVatCollected()));
        vatDeductible.getjTextField().setText(ToolsCommon.getInstance().convertToString(entity.getVatDeductible()));
        ca.getjTextField().setText(ToolsCommon.getInstance().convertToString(entity.getCa()));
        downPaymentPaid.getjTextField().setText(ToolsCommon.getInstance().convertToString(entity.getDownPaymentPaid()));
        rate.getJSpinner().setValue(entity.getRate());
        credit.getjTextField().setText(ToolsCommon.getInstance().convertToString(entity.getCredit()));
        report.getjTextField().setText(ToolsCommon.getInstance().convertToString(entity.getReport()));
        reportOld.getjTextField().setText(ToolsCommon.getInstance().convertToString(entity.getReportOld()));
        refund.getjTextField().setText(ToolsCommon.getInstance().convertToString(entity.getRefund()));
        downPayment.getjTextField().setText(ToolsCommon.getInstance().convertToString(entity.getDownPayment()));
        vatToPaid.getjTextField().setText(ToolsCommon.getInstance().convertToString(entity.getVatToPaid()));
    }

    /**
     * Clears errors, then writes every widget value onto the first-step panel's declaration and
     * returns that panel's getField. No validation happens here.
     */
    @Override
    public VatDeclaration getField() {
        resetError();
        PanelSarlFactory.getInstance().getPanelSarlVatDeclaration1().getField().setRate(((Number) rate.getJSpinner().getValue()).doubleValue());
        PanelSarlFactory.getInstance().getPanelSarlVatDeclaration1().getField().setDateFrom(dateFrom.getDate());
        PanelSarlFactory.getInstance().getPanelSarlVatDeclaration1().getField().setDateTo(dateTo.getDate());
        PanelSarlFactory.getInstance().getPanelSarlVatDeclaration1().getField().setDateExpirie(dateExpirie.getDate());
        PanelSarlFactory.getInstance().getPanelSarlVatDeclaration1().getField().setReport(ToolsCommon.getInstance().convertToNumber(report.getjTextField().getText(), Double.class));
        PanelSarlFactory.getInstance().getPanelSarlVatDeclaration1().getField().setReportOld(ToolsCommon.getInstance().convertToNumber(reportOld.getjTextField().getText(), Double.class));
        PanelSarlFactory.getInstance().getPanelSarlVatDeclaration1().getField().setVatCollected(ToolsCommon.getInstance().convertToNumber(vatCollected.getjTextField().getText(), Double.class));
        PanelSarlFactory.getInstance().getPanelSarlVatDeclaration1().getField().setVatDeductible(ToolsCommon.getInstance().convertToNumber(vatDeductible.getjTextField().getText(), Double.class));
        PanelSarlFactory.getInstance().getPanelSarlVatDeclaration1().getField().setCa(ToolsCommon.getInstance().convertToNumber(ca.getjTextField().getText(), Double.class));
        PanelSarlFactory.getInstance().getPanelSarlVatDeclaration1().getField().setDownPaymentPaid(ToolsCommon.getInstance().convertToNumber(downPaymentPaid.getjTextField().getText(), Double.class));
        PanelSarlFactory.getInstance().getPanelSarlVatDeclaration1().getField().setCredit(ToolsCommon.getInstance().convertToNumber(credit.getjTextField().getText(), Double.class));
        PanelSarlFactory.getInstance().getPanelSarlVatDeclaration1().getField().setRefund(ToolsCommon.getInstance().convertToNumber(refund.getjTextField().getText(), Double.class));
        PanelSarlFactory.getInstance().getPanelSarlVatDeclaration1().getField().setDownPayment(ToolsCommon.getInstance().convertToNumber(downPayment.getjTextField().getText(), Double.class));
        PanelSarlFactory.getInstance().getPanelSarlVatDeclaration1().getField().setVatToPaid(ToolsCommon.getInstance().convertToNumber(vatToPaid.getjTextField().getText(), Double.class));
        return PanelSarlFactory.getInstance().getPanelSarlVatDeclaration1().getField();
    }

    /**
     * Clears the error label of all fourteen widgets, including the due date.
     */
    @Override
    protected void resetError() {
        dateFrom.resetError();
        dateTo.resetError();
        vatCollected.resetError();
        vatDeductible.resetError();
        rate.resetError();
        ca.resetError();
        downPaymentPaid.resetError();
        credit.resetError();
        downPayment.resetError();
        vatToPaid.resetError();
        refund.resetError();
        report.resetError();
        reportOld.resetError();
        dateExpirie.resetError();
    }

    /**
     * Wrapped in setLoad(true) and setLoad(false). Dates are set to null before the widget resets.
     */
    @Override
    public void reset() {
        super.setLoad(true);
        resetError();
        dateFrom.setDate(null);
        dateTo.setDate(null);
        dateFrom.reset();
        dateTo.reset();
        vatCollected.reset();
        vatDeductible.reset();
        rate.reset();
        ca.reset();
        downPaymentPaid.reset();
        credit.reset();
        downPayment.reset();
        vatToPaid.reset();
        refund.reset();
        report.reset();
        reportOld.reset();
        dateExpirie.reset();
        VatDeclaration vatDeclarationTmp = PanelSarlFactory.getInstance().getPanelSarlVatDeclaration1().getField();
        // Enables downPayment for the down-payment types and any other type, and disables and
        // clears it for the two real types. With no declaration or no type, its state is left
        // unchanged.
        if (vatDeclarationTmp != null && vatDeclarationTmp.getDeclarationVatType() != null) {
            switch (vatDeclarationTmp.getDeclarationVatType()) {
                case VAT_NORMAL_DOWN_PAYMENT:
                    downPayment.activated(true);
                    break;
                case VAT_NORMAL_REAL:
                    downPayment.activated(false);
                    downPayment.reset();
                    break;
                case VAT_SIMPLIFIED_DOWN_PAYMENT_FIRST_YEAR:
                    downPayment.activated(true);
                    break;
                case VAT_SIMPLIFIED_DOWN_PAYMENT_NEXT_YEAR:
                    downPayment.activated(true);
                    break;
                case VAT_SIMPLIFIED_REAL_YEARLY:
                    downPayment.activated(false);
                    downPayment.reset();
                    break;
                default:
                    downPayment.activated(true);
                    break;
            }
        }
        // Always ends in create mode, so callers that edit an existing declaration must set update
        // mode after reset, as setField does.
        super.setUpdateMode(false);
        super.setLoad(false);
    }

    @Override
    public PanelCoreInterfaceEnum getPanelFollow() {
        return PanelSarlEnum.PanelSarlFollowVatDeclaration;
    }
}
