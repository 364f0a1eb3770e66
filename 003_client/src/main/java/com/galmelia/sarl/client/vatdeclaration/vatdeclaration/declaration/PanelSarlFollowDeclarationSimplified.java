/*
 * Builds a read-only, scrollable Swing summary of a simplified VAT declaration. It reads stored
 * amounts from a VatDeclaration, derives subtotals, the net payable or credit, and the balances
 * after down payments, then lays them out as labelled rows. init() runs once from the constructor
 * and creates the grid panel inside a scroll pane. Each update() call clears that panel and
 * appends every row again. setVatDeclaration() goes through reset(), which renders an empty
 * declaration, before storing and rendering the given one; update() does nothing while the
 * inherited load flag is set.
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
 * Keeps the shown declaration in a field, so getTitle() reflects whatever update() last left
 * there, including the empty VatDeclaration it creates when none was set.
 */
public class PanelSarlFollowDeclarationSimplified
        extends AbstractPanel {

    /**
     * One constraints object is passed to every row and spacer helper call on every rebuild; this
     * class creates it once and never resets it, so any state the helpers leave in it carries over
     * between rebuilds.
     */
    private GridBagConstraints generalGridBagConstraints = new GridBagConstraints();
    /**
     * Sole target of every row; update() dereferences it without a check, so init() must have run
     * first.
     */
    private JPanel jPanelCenter;
    /**
     * Null right after reset(); update() replaces null with a new, empty VatDeclaration before
     * reading any amount.
     */
    private VatDeclaration vatDeclaration;

    public PanelSarlFollowDeclarationSimplified() {
        super();
        // Called here so jPanelCenter exists before any update() can run.
        init();
    }

    public void setVatDeclaration(VatDeclaration vatDeclaration) {
        // reset() already renders once with an empty declaration; the assignment and the second
        // update() then render the given one. Passing null ends with an empty VatDeclaration
        // shown.
        reset();
        this.vatDeclaration = vatDeclaration;
        update();
    }

    @Override
    public void update() {
        // The whole rebuild is skipped while the load flag is set; reset() clears the flag before
        // calling update() so its rebuild runs.
        if (!super.isLoad()) {

            // Defaulting here spares a null check on every getter below; whatever the empty
            // entity's getters return is what gets shown.
            if (vatDeclaration == null) {
                vatDeclaration = new VatDeclaration();
            }

            double vat196BaseHt = vatDeclaration.getVat196BaseHt();
            double vat55BaseHt = vatDeclaration.getVat55BaseHt();
            double vat85BaseHt = vatDeclaration.getVat85BaseHt();
            double vat21BaseHt = vatDeclaration.getVat21BaseHt();

            double vat196VatToPaid = vatDeclaration.getVat196VatToPaid();
            double vat55VatToPaid = vatDeclaration.getVat55VatToPaid();
            double vat85VatToPaid = vatDeclaration.getVat85VatToPaid();
            double vat21VatToPaid = vatDeclaration.getVat21VatToPaid();

            double acquiIntraBaseHt = vatDeclaration.getAcquiIntraBaseHt();
            double acquiIntraBaseHtVatToPaid = vatDeclaration.getAcquiIntraBaseHtVatToPaid();

            double refundProVatToPaid = vatDeclaration.getRefundProVatToPaid();
            double vatReducToReversVatToPaid = vatDeclaration.getVatReducToReversVatToPaid();

            // These locals are named differently from their getters: deductToInvoice reads others
            // property and services, deductOnImmo reads property deductible, complement reads
            // others VAT to reduce, and creditNotRefund reads getReportOld().
            double deductToInvoiceVatToPaid = vatDeclaration.getOthersPropertyAndServicesVatToPaid();
            double deductOnImmoVatToPaid = vatDeclaration.getPropertyDeductibleVatToPaid();
            double complementVatToPaid = vatDeclaration.getOthersVatToReducVatToPaid();
            double downPayment1VatToPaid = vatDeclaration.getDownPayment1VatToPaid();
            double downPayment2VatToPaid = vatDeclaration.getDownPayment2VatToPaid();
            double downPayment3VatToPaid = vatDeclaration.getDownPayment3VatToPaid();
            double downPayment4VatToPaid = vatDeclaration.getDownPayment4VatToPaid();
            double creditNotRefundVatToPaid = vatDeclaration.getReportOld();

            // Each group subtotal adds two rates, e.g. bases 1000 and 200 give an
            // operationFrBaseHt of 1200; these subtotals appear only on the group heading rows.
            double operationFrBaseHt = vat196BaseHt + vat55BaseHt;
            double operationDomBaseHt = vat85BaseHt + vat21BaseHt;
            double operationFrVatToPaid = vat196VatToPaid + vat55VatToPaid;
            double operationDomVatToPaid = vat85VatToPaid + vat21VatToPaid;

            // Gross chain, e.g. FR VAT 200 + DOM VAT 20 + intra VAT 40 = 260 total; adding
            // refundPro 10 and reduc-to-revers 5 gives a gross 275.
            double totalVatToPaidVatToPaid = operationFrVatToPaid + operationDomVatToPaid + acquiIntraBaseHtVatToPaid;
            double totalVatBrutToPaidVatToPaid = totalVatToPaidVatToPaid + refundProVatToPaid + vatReducToReversVatToPaid;
            // The deductible total includes the old report amount alongside the three deduction
            // amounts.
            double totalVatDeductibleVatToPaid = deductToInvoiceVatToPaid + deductOnImmoVatToPaid + creditNotRefundVatToPaid + complementVatToPaid;
            double vatToPaid2VatToPaid = 0;
            double creditVatVatToPaid = 0;

            // A net of exactly 0 goes to the payable side, so at most one of vatToPaid2 and
            // creditVat is nonzero. Example: gross 275, deductible 300 gives creditVat -25 and
            // vatToPaid2 0; creditVat stays negative and the rows use Math.abs.
            if ((totalVatBrutToPaidVatToPaid - totalVatDeductibleVatToPaid) >= 0) {
                vatToPaid2VatToPaid = totalVatBrutToPaidVatToPaid - totalVatDeductibleVatToPaid;
            } else {
                creditVatVatToPaid = totalVatBrutToPaidVatToPaid - totalVatDeductibleVatToPaid;
            }

            // Each of the four down payments also gets its own row further down.
            double totalDownPaymentPaidVatToPaid = downPayment1VatToPaid + downPayment2VatToPaid + downPayment3VatToPaid + downPayment4VatToPaid;

            double balanceToPaidVatToPaid = 0;
            double exPaiementVatToPaid = 0;
            double balanceExVatToPaid = 0;

            // With a credit, vatToPaid2 is 0, so any positive down payment takes the else branch.
            // Examples: payable 1200, down 1000 gives balanceToPaid 200; payable 800, down 1000
            // gives exPaiement -200 and balanceEx -200, shown as 200; credit -25, down 100 gives
            // balanceEx -125, shown as 125.
            if ((vatToPaid2VatToPaid - totalDownPaymentPaidVatToPaid) >= 0) {
                balanceToPaidVatToPaid = vatToPaid2VatToPaid - totalDownPaymentPaidVatToPaid;
                // Adding creditVat only changes the result when vatToPaid2 is 0 and the down
                // payments total zero or less; otherwise creditVat is 0 here.
                balanceExVatToPaid = balanceToPaidVatToPaid + creditVatVatToPaid;
            } else {
                exPaiementVatToPaid = vatToPaid2VatToPaid - totalDownPaymentPaidVatToPaid;
                balanceExVatToPaid = exPaiementVatToPaid + creditVatVatToPaid;
            }

            // These three are read as stored on the entity, not derived from the amounts above, so
            // they can disagree with the computed payable and credit rows.
            double vatToPaid1VatToPaid = vatDeclaration.getVatToPaid();
            double creditVatVatToPaid1 = vatDeclaration.getCredit();
            double refundDemandVatToPaid = vatDeclaration.getRefund();
            // creditVat is negative or zero here, so the credit carried forward is its amount less
            // the refund asked for. Example: creditVat -500, refund 200 gives 300.
            double creditToReportVatToPaid = Math.abs(creditVatVatToPaid) - vatDeclaration.getRefund();

            // Panel center
            jPanelCenter.removeAll();
            // Header row: an empty label plus three column titles from the bundle. Later rows pass
            // their code string in the slot that carries the "declaration.ligne" title here, or ""
            // when they have none. Rows appear on screen in the order of these calls.
            ToolsClientAe.getInstance().createLignDeclaration(LafConstant.BUTTON_MARGIN_CURRENT_EXERCICE, "", MessageFactory.getMessageService().getBundleStructure("declaration.ligne"), MessageFactory.getMessageService().getBundleStructure("declaration.base.ht"), MessageFactory.getMessageService().getBundleStructure("declaration.vat.to.paid"), jPanelCenter, generalGridBagConstraints);
            // Spacer calls separate groups of rows and share the same constraints object as the
            // rows.
            ToolsClientAe.getInstance().createSpace(generalGridBagConstraints, jPanelCenter);

            // Section headings pass "" for every value. The ENTRY margin marks the gross section,
            // EXIT the deductible one and RESULTAT the results.
            ToolsClientAe.getInstance().createLignDeclaration(LafConstant.BUTTON_MARGIN_ENTRY, MessageFactory.getMessageService().getBundleStructure("declaration.vat.brut"), "", "", "", jPanelCenter, generalGridBagConstraints);
            // Amounts are formatted only when rows are built; all arithmetic above uses the
            // unformatted doubles, each passed with 0 as the second argument.
            ToolsClientAe.getInstance().createLignDeclaration(LafConstant.BUTTON_MARGIN_ENTRY, MessageFactory.getMessageService().getBundleStructure("declaration.operation.fr"), "", ToolsClient.getInstance().formatDoubleAmountRound(operationFrBaseHt, 0), ToolsClient.getInstance().formatDoubleAmountRound(operationFrVatToPaid, 0), jPanelCenter, generalGridBagConstraints);
            ToolsClientAe.getInstance().createLignDeclaration(LafConstant.BUTTON_MARGIN_ENTRY, MessageFactory.getMessageService().getBundleStructure("declaration.vat.196"), "05", ToolsClient.getInstance().formatDoubleAmountRound(vat196BaseHt, 0), ToolsClient.getInstance().formatDoubleAmountRound(vat196VatToPaid, 0), jPanelCenter, generalGridBagConstraints);
            ToolsClientAe.getInstance().createLignDeclaration(LafConstant.BUTTON_MARGIN_ENTRY, MessageFactory.getMessageService().getBundleStructure("declaration.vat.55"), "06", ToolsClient.getInstance().formatDoubleAmountRound(vat55BaseHt, 0), ToolsClient.getInstance().formatDoubleAmountRound(vat55VatToPaid, 0), jPanelCenter, generalGridBagConstraints);
            ToolsClientAe.getInstance().createSpace(generalGridBagConstraints, jPanelCenter);
            ToolsClientAe.getInstance().createLignDeclaration(LafConstant.BUTTON_MARGIN_ENTRY, MessageFactory.getMessageService().getBundleStructure("declaration.operation.dom"), "", ToolsClient.getInstance().formatDoubleAmountRound(operationDomBaseHt, 0), ToolsClient.getInstance().formatDoubleAmountRound(operationDomVatToPaid, 0), jPanelCenter, generalGridBagConstraints);
            ToolsClientAe.getInstance().createLignDeclaration(LafConstant.BUTTON_MARGIN_ENTRY, MessageFactory.getMessageService().getBundleStructure("declaration.vat.85"), "07", ToolsClient.getInstance().formatDoubleAmountRound(vat85BaseHt, 0), ToolsClient.getInstance().formatDoubleAmountRound(vat85VatToPaid, 0), jPanelCenter, generalGridBagConstraints);
            ToolsClientAe.getInstance().createLignDeclaration(LafConstant.BUTTON_MARGIN_ENTRY, MessageFactory.getMessageService().getBundleStructure("declaration.vat.21"), "08", ToolsClient.getInstance().formatDoubleAmountRound(vat21BaseHt, 0), ToolsClient.getInstance().formatDoubleAmountRound(vat21VatToPaid, 0), jPanelCenter, generalGridBagConstraints);
            ToolsClientAe.getInstance().createSpace(generalGridBagConstraints, jPanelCenter);
            ToolsClientAe.getInstance().createLignDeclaration(LafConstant.BUTTON_MARGIN_ENTRY, MessageFactory.getMessageService().getBundleStructure("declaration.acqui.intra"), "14", ToolsClient.getInstance().formatDoubleAmountRound(acquiIntraBaseHt, 0), ToolsClient.getInstance().formatDoubleAmountRound(acquiIntraBaseHtVatToPaid, 0), jPanelCenter, generalGridBagConstraints);
            ToolsClientAe.getInstance().createSpace(generalGridBagConstraints, jPanelCenter);
            // Rows given "" as the base show only the VAT column.
            ToolsClientAe.getInstance().createLignDeclaration(LafConstant.BUTTON_MARGIN_ENTRY, MessageFactory.getMessageService().getBundleStructure("declaration.total.vat.to.paid"), "16", "", ToolsClient.getInstance().formatDoubleAmountRound(totalVatToPaidVatToPaid, 0), jPanelCenter, generalGridBagConstraints);
            ToolsClientAe.getInstance().createSpace(generalGridBagConstraints, jPanelCenter);
            ToolsClientAe.getInstance().createLignDeclaration(LafConstant.BUTTON_MARGIN_ENTRY, MessageFactory.getMessageService().getBundleStructure("declaration.refund.pro"), "17", "", ToolsClient.getInstance().formatDoubleAmountRound(refundProVatToPaid, 0), jPanelCenter, generalGridBagConstraints);
            ToolsClientAe.getInstance().createLignDeclaration(LafConstant.BUTTON_MARGIN_ENTRY, MessageFactory.getMessageService().getBundleStructure("declaration.vat.reduc.to.revers"), "18", "", ToolsClient.getInstance().formatDoubleAmountRound(vatReducToReversVatToPaid, 0), jPanelCenter, generalGridBagConstraints);
            ToolsClientAe.getInstance().createSpace(generalGridBagConstraints, jPanelCenter);
            ToolsClientAe.getInstance().createLignDeclaration(LafConstant.BUTTON_MARGIN_ENTRY, MessageFactory.getMessageService().getBundleStructure("declaration.total.vat.brut.to.paid"), "19", "", ToolsClient.getInstance().formatDoubleAmountRound(totalVatBrutToPaidVatToPaid, 0), jPanelCenter, generalGridBagConstraints);
            ToolsClientAe.getInstance().createSpace(generalGridBagConstraints, jPanelCenter);

            // The deductible section starts here and switches every row to the EXIT margin.
            ToolsClientAe.getInstance().createLignDeclaration(LafConstant.BUTTON_MARGIN_EXIT, MessageFactory.getMessageService().getBundleStructure("declaration.vat.deductible"), "", "", "", jPanelCenter, generalGridBagConstraints);
            ToolsClientAe.getInstance().createLignDeclaration(LafConstant.BUTTON_MARGIN_EXIT, MessageFactory.getMessageService().getBundleStructure("declaration.deduct.to.invoice"), "20", "", ToolsClient.getInstance().formatDoubleAmountRound(deductToInvoiceVatToPaid, 0), jPanelCenter, generalGridBagConstraints);
            ToolsClientAe.getInstance().createLignDeclaration(LafConstant.BUTTON_MARGIN_EXIT, MessageFactory.getMessageService().getBundleStructure("declaration.deduct.on.immo"), "23", "", ToolsClient.getInstance().formatDoubleAmountRound(deductOnImmoVatToPaid, 0), jPanelCenter, generalGridBagConstraints);
            ToolsClientAe.getInstance().createLignDeclaration(LafConstant.BUTTON_MARGIN_EXIT, MessageFactory.getMessageService().getBundleStructure("declaration.credit.not.refund"), "24", "", ToolsClient.getInstance().formatDoubleAmountRound(creditNotRefundVatToPaid, 0), jPanelCenter, generalGridBagConstraints);
            ToolsClientAe.getInstance().createLignDeclaration(LafConstant.BUTTON_MARGIN_EXIT, MessageFactory.getMessageService().getBundleStructure("declaration.complement"), "25", "", ToolsClient.getInstance().formatDoubleAmountRound(complementVatToPaid, 0), jPanelCenter, generalGridBagConstraints);
            ToolsClientAe.getInstance().createLignDeclaration(LafConstant.BUTTON_MARGIN_EXIT, MessageFactory.getMessageService().getBundleStructure("declaration.total.vat.deductible"), "26", "", ToolsClient.getInstance().formatDoubleAmountRound(totalVatDeductibleVatToPaid, 0), jPanelCenter, generalGridBagConstraints);
            ToolsClientAe.getInstance().createSpace(generalGridBagConstraints, jPanelCenter);
            // Shows the computed payable, which is 0 whenever a credit arose.
            ToolsClientAe.getInstance().createLignDeclaration(LafConstant.BUTTON_MARGIN_RESULTAT, MessageFactory.getMessageService().getBundleStructure("declaration.vat.to.paid.2"), "28", "", ToolsClient.getInstance().formatDoubleAmountRound(vatToPaid2VatToPaid, 0), jPanelCenter, generalGridBagConstraints);
            // The credit is shown as a positive magnitude because creditVat is kept at zero or
            // below.
            ToolsClientAe.getInstance().createLignDeclaration(LafConstant.BUTTON_MARGIN_RESULTAT, MessageFactory.getMessageService().getBundleStructure("declaration.credit.vat"), "29", "", ToolsClient.getInstance().formatDoubleAmountRound(Math.abs(creditVatVatToPaid), 0), jPanelCenter, generalGridBagConstraints);
            ToolsClientAe.getInstance().createSpace(generalGridBagConstraints, jPanelCenter);
            // The individual down-payment rows carry no code; only the total row below has one.
            ToolsClientAe.getInstance().createLignDeclaration(LafConstant.BUTTON_MARGIN_RESULTAT, MessageFactory.getMessageService().getBundleStructure("declaration.down.payment.1"), "", "", ToolsClient.getInstance().formatDoubleAmountRound(downPayment1VatToPaid, 0), jPanelCenter, generalGridBagConstraints);
            ToolsClientAe.getInstance().createLignDeclaration(LafConstant.BUTTON_MARGIN_RESULTAT, MessageFactory.getMessageService().getBundleStructure("declaration.down.payment.2"), "", "", ToolsClient.getInstance().formatDoubleAmountRound(downPayment2VatToPaid, 0), jPanelCenter, generalGridBagConstraints);
            ToolsClientAe.getInstance().createLignDeclaration(LafConstant.BUTTON_MARGIN_RESULTAT, MessageFactory.getMessageService().getBundleStructure("declaration.down.payment.3"), "", "", ToolsClient.getInstance().formatDoubleAmountRound(downPayment3VatToPaid, 0), jPanelCenter, generalGridBagConstraints);
            ToolsClientAe.getInstance().createLignDeclaration(LafConstant.BUTTON_MARGIN_RESULTAT, MessageFactory.getMessageService().getBundleStructure("declaration.down.payment.4"), "", "", ToolsClient.getInstance().formatDoubleAmountRound(downPayment4VatToPaid, 0), jPanelCenter, generalGridBagConstraints);
            ToolsClientAe.getInstance().createLignDeclaration(LafConstant.BUTTON_MARGIN_RESULTAT, MessageFactory.getMessageService().getBundleStructure("declaration.total.down.payment.paid"), "30", "", ToolsClient.getInstance().formatDoubleAmountRound(totalDownPaymentPaidVatToPaid, 0), jPanelCenter, generalGridBagConstraints);
            ToolsClientAe.getInstance().createSpace(generalGridBagConstraints, jPanelCenter);
            ToolsClientAe.getInstance().createLignDeclaration(LafConstant.BUTTON_MARGIN_RESULTAT, MessageFactory.getMessageService().getBundleStructure("declaration.balance.to.paid"), "33", "", ToolsClient.getInstance().formatDoubleAmountRound(balanceToPaidVatToPaid, 0), jPanelCenter, generalGridBagConstraints);
            // Like balanceEx on the next row, exPaiement is kept negative and displayed as its
            // magnitude.
            ToolsClientAe.getInstance().createLignDeclaration(LafConstant.BUTTON_MARGIN_RESULTAT, MessageFactory.getMessageService().getBundleStructure("declaration.ex.paiement"), "34", "", ToolsClient.getInstance().formatDoubleAmountRound(Math.abs(exPaiementVatToPaid), 0), jPanelCenter, generalGridBagConstraints);
            ToolsClientAe.getInstance().createLignDeclaration(LafConstant.BUTTON_MARGIN_RESULTAT, MessageFactory.getMessageService().getBundleStructure("declaration.balance.ex"), "35", "", ToolsClient.getInstance().formatDoubleAmountRound(Math.abs(balanceExVatToPaid), 0), jPanelCenter, generalGridBagConstraints);
            ToolsClientAe.getInstance().createSpace(generalGridBagConstraints, jPanelCenter);
            // From here on, rows show the entity's stored payable, credit and refund rather than
            // the computed ones.
            ToolsClientAe.getInstance().createLignDeclaration(LafConstant.BUTTON_MARGIN_RESULTAT, MessageFactory.getMessageService().getBundleStructure("declaration.vat.to.paid.1"), "54", "", ToolsClient.getInstance().formatDoubleAmountRound(vatToPaid1VatToPaid, 0), jPanelCenter, generalGridBagConstraints);
            // The stored credit is shown without Math.abs, unlike the computed credit row above,
            // although both rows use the same label key.
            ToolsClientAe.getInstance().createLignDeclaration(LafConstant.BUTTON_MARGIN_RESULTAT, MessageFactory.getMessageService().getBundleStructure("declaration.credit.vat"), "49", "", ToolsClient.getInstance().formatDoubleAmountRound(creditVatVatToPaid1, 0), jPanelCenter, generalGridBagConstraints);
            ToolsClientAe.getInstance().createLignDeclaration(LafConstant.BUTTON_MARGIN_RESULTAT, MessageFactory.getMessageService().getBundleStructure("declaration.refund.demand"), "", "", ToolsClient.getInstance().formatDoubleAmountRound(refundDemandVatToPaid, 0), jPanelCenter, generalGridBagConstraints);
            // The carried-forward credit subtracts the stored refund from the computed credit, so
            // it mixes both sources of figures.
            ToolsClientAe.getInstance().createLignDeclaration(LafConstant.BUTTON_MARGIN_RESULTAT, MessageFactory.getMessageService().getBundleStructure("declaration.credit.to.report"), "", "", ToolsClient.getInstance().formatDoubleAmountRound(creditToReportVatToPaid, 0), jPanelCenter, generalGridBagConstraints);

        }
    }

    @Override
    public PanelCoreInterfaceEnum getFirstLink() {
        // Each link method returns a fixed constant, independent of the declaration shown.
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
        // All four fields must be non-null, including the declaration type, which is never used in
        // the text; otherwise the title is an empty string.
        if (vatDeclaration != null && vatDeclaration.getDeclarationVatType() != null && vatDeclaration.getDateFrom() != null && vatDeclaration.getDateTo() != null && vatDeclaration.getDateExpirie() != null) {
            String msg = MessageFactory.getMessageService().getBundleStructure("declaration.simplified.regul");
            // Joins the bundle text, the lowercased "from" and "to" labels and the three formatted
            // dates, each separated by a single space.
            return msg + " " + MessageFactory.getMessageService().getBundleStructure("from").toLowerCase() + " " + ToolsClient.getInstance().formatDate(vatDeclaration.getDateFrom()) + " " + MessageFactory.getMessageService().getBundleStructure("to").toLowerCase() + " " + ToolsClient.getInstance().formatDate(vatDeclaration.getDateTo()) + " " + MessageFactory.getMessageService().getBundleStructure("declaration.to.expirie.the") + " " + ToolsClient.getInstance().formatDate(vatDeclaration.getDateExpirie());
        } else {
            return "";
        }
    }

    /**
     * Left empty because this panel shows no input fields that could carry errors.
     */
    @Override
    protected void resetError() {
        //nothing
    }

    @Override
    public void reset() {
        // The flag is set while the declaration is cleared and cleared again before update(), so
        // the rebuild below is not skipped.
        super.setLoad(true);
        vatDeclaration = null;
        super.setLoad(false);
        // Rebuilds the rows with a fresh, empty VatDeclaration, which also leaves the field
        // non-null afterwards.
        update();
    }

    @Override
    public void init() {
        // GridBagLayout so that the row helpers can place each row through the shared constraints
        // object.
        jPanelCenter = new JPanel(new GridBagLayout());
        // This panel, the centre panel and the viewport are all non-opaque so that whatever lies
        // behind them shows through.
        setOpaque(false);
        jPanelCenter.setOpaque(false);

        this.setLayout(new BorderLayout());
        final JScrollPane jScrollPane = new JScrollPane(jPanelCenter);
        jScrollPane.getViewport().setOpaque(false);
        // Sets a scroll step of 50 pixels for arrow clicks and the mouse wheel, since the rows
        // form a tall list.
        jScrollPane.getVerticalScrollBar().setUnitIncrement(50);

        // The scroll pane fills the centre of the BorderLayout, so the whole panel area holds the
        // declaration rows.
        this.add(jScrollPane, BorderLayout.CENTER);
    }
}
