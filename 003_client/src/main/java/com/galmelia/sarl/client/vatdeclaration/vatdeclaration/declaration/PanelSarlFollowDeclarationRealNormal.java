/*
 * Shows one VAT declaration as a scrollable grid of rows, each with a label, a box code, a base
 * amount and a VAT amount. The constructor builds the empty scroll container once through init.
 * setVatDeclaration clears the panel through reset, stores the new declaration and calls update,
 * which removes every row and rebuilds them all from the declaration's amounts plus a few sums
 * computed locally. The navigation links and the title are read from the same stored declaration,
 * so the title stays empty until a declaration with all its dates and type has been set.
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
 * Read-only declaration panel: it has no input fields and no errors, and all its content is
 * rebuilt by update.
 */
public class PanelSarlFollowDeclarationRealNormal extends AbstractPanel{

    /** General grid bag constraints. */
    private GridBagConstraints generalGridBagConstraints = new GridBagConstraints();

    
    /**
     * Grid bag container inside the scroll pane that holds every row; init creates it, and update
     * empties and refills it.
     */
    private JPanel jPanelCenter;  
    /**
     * Declaration currently shown; null before the first set and briefly during reset, and update
     * replaces null with a new empty VatDeclaration.
     */
    private VatDeclaration vatDeclaration;  
    
    
    /**
     * Constructor.
     */
    public PanelSarlFollowDeclarationRealNormal(){
        super();
        // init must run here so that jPanelCenter exists before any update call; the constructor
        // itself draws no rows.
        init();       
    }    
    
    /**
     * Sets the VAT declaration to display.
     * @param vatDeclaration the VAT declaration
     */
    public void setVatDeclaration(VatDeclaration vatDeclaration){   
        // reset renders an empty declaration first, so no amount from the previous declaration is
        // left in the grid if the rebuild below fails.
        reset();
        this.vatDeclaration = vatDeclaration;
        // Passing null still draws a full grid, because update replaces null with a new empty
        // declaration.
        update();
    }
    
    
    /**
     * {@inheritDoc}
     */
    public void update(){
        // Rows are only rebuilt while the inherited load flag is off; reset sets the flag around
        // its own field change so that step alone does not trigger a rebuild.
        if(!super.isLoad()){
            // Replacing null with an empty declaration lets every getter below be called without a
            // null check.
            if(this.vatDeclaration == null){
                this.vatDeclaration = new VatDeclaration();
            }
                
            // Each amount is read once into a local so that the sums below and the rows that show
            // them use the same value.
            double vat196BaseHt = vatDeclaration.getVat196BaseHt();
            double vat55BaseHt = vatDeclaration.getVat55BaseHt();
            double vat85BaseHt = vatDeclaration.getVat85BaseHt();
            double vat21BaseHt = vatDeclaration.getVat21BaseHt();
            double vat196VatToPaid = vatDeclaration.getVat196VatToPaid();
            double vat55VatToPaid = vatDeclaration.getVat55VatToPaid();
            double vat85VatToPaid = vatDeclaration.getVat85VatToPaid();
            double vat21VatToPaid = vatDeclaration.getVat21VatToPaid();
            double acquiIntraBaseHt = vatDeclaration.getAcquiIntraBaseHt();
            double whichAcquiIntraVatToPaid = vatDeclaration.getAcquiIntraBaseHtVatToPaid();
            double regulBaseHt = vatDeclaration.getRegulBaseHt();
            double vatReducToReversVatToPaid = vatDeclaration.getVatReducToReversVatToPaid();
            double propertyDeductibleVatToPaid = vatDeclaration.getPropertyDeductibleVatToPaid();
            double othersPropertyAndServicesVatToPaid = vatDeclaration.getOthersPropertyAndServicesVatToPaid();
            double othersVatToReducVatToPaid = vatDeclaration.getOthersVatToReducVatToPaid();
            double creditVatVatToPaid = vatDeclaration.getCredit();
            double refundDemandVatToPaid = vatDeclaration.getRefund();
            double creditToReportVatToPaid = vatDeclaration.getReport();
            // Net VAT on box 28 adds the down payment back to the remaining VAT to pay; for
            // example 300 to pay plus 100 already paid shows 400 on box 28, 100 on the down
            // payment row and 300 on box 32.
            double vatNetToPaidVatToPaid = vatDeclaration.getVatToPaid() + vatDeclaration.getDownPaymentPaid();
            double downPaymentPaidVatToPaid = vatDeclaration.getDownPaymentPaid();
            double vatToPaid1VatToPaid = vatDeclaration.getVatToPaid();
            double reportCreditVatToPaid = vatDeclaration.getReportOld();
                        
            // Box 01 is the sum of the 19.6 and 5.5 rate lines, for example bases 1000 and 200
            // give 1200; the DOM subtotal below adds the 8.5 and 2.1 lines the same way.
            double operationFrBaseHt = vat196BaseHt + vat55BaseHt;
            double operationDomBaseHt = vat85BaseHt + vat21BaseHt;            

            double operationFrVatToPaid = vat196VatToPaid + vat55VatToPaid;
            double operationDomVatToPaid = vat85VatToPaid + vat21VatToPaid;
            
            // Box 16 total adds the metropolitan and DOM VAT subtotals and the box 15 amount; the
            // intra-community amount on box 17 is shown on its own row and is not added here.
            double totalVatToPaidVatToPaid = operationFrVatToPaid + operationDomVatToPaid + vatReducToReversVatToPaid;

            // Box 23 total deductible VAT adds boxes 19, 20, 21 and the credit carried over from
            // the previous period (box 22).
            double totalVatDeductibleVatToPaid = propertyDeductibleVatToPaid + othersPropertyAndServicesVatToPaid + othersVatToReducVatToPaid + reportCreditVatToPaid;
            
            
            // Rows are appended to the container, so without this call each update would add a
            // second copy of the whole grid below the first.
            jPanelCenter.removeAll();
            
            
            // Column header row: the label column is left blank and the code, base and VAT columns
            // get their translated headings.
            ToolsClientAe.getInstance().createLignDeclaration(LafConstant.BUTTON_MARGIN_CURRENT_EXERCICE, "", MessageFactory.getMessageService().getBundleStructure("declaration.ligne")
                , MessageFactory.getMessageService().getBundleStructure("declaration.base.ht"), MessageFactory.getMessageService().getBundleStructure("declaration.vat.to.paid"), jPanelCenter, generalGridBagConstraints);
            ToolsClientAe.getInstance().createSpace(generalGridBagConstraints, jPanelCenter);
            
            // Rows with only a label and blank code and amounts act as section headings; the
            // margin constant passed first differs per section (entry, exit, rest, result).
            ToolsClientAe.getInstance().createLignDeclaration(LafConstant.BUTTON_MARGIN_ENTRY, MessageFactory.getMessageService().getBundleStructure("declaration.vat.brut"), "", "", "", jPanelCenter, generalGridBagConstraints);
            // Every amount is formatted through formatDoubleAmountRound with 0 as its second
            // argument before being shown.
            ToolsClientAe.getInstance().createLignDeclaration(LafConstant.BUTTON_MARGIN_ENTRY, MessageFactory.getMessageService().getBundleStructure("declaration.operation.fr"), "01", ToolsClient.getInstance().formatDoubleAmountRound(operationFrBaseHt,0), ToolsClient.getInstance().formatDoubleAmountRound(operationFrVatToPaid,0), jPanelCenter, generalGridBagConstraints);
            ToolsClientAe.getInstance().createLignDeclaration(LafConstant.BUTTON_MARGIN_ENTRY, MessageFactory.getMessageService().getBundleStructure("declaration.vat.196"), "08", ToolsClient.getInstance().formatDoubleAmountRound(vat196BaseHt,0), ToolsClient.getInstance().formatDoubleAmountRound(vat196VatToPaid,0), jPanelCenter, generalGridBagConstraints);
            ToolsClientAe.getInstance().createLignDeclaration(LafConstant.BUTTON_MARGIN_ENTRY, MessageFactory.getMessageService().getBundleStructure("declaration.vat.55"), "09", ToolsClient.getInstance().formatDoubleAmountRound(vat55BaseHt,0), ToolsClient.getInstance().formatDoubleAmountRound(vat55VatToPaid,0), jPanelCenter, generalGridBagConstraints);
            ToolsClientAe.getInstance().createSpace(generalGridBagConstraints, jPanelCenter);
            
            ToolsClientAe.getInstance().createLignDeclaration(LafConstant.BUTTON_MARGIN_ENTRY, MessageFactory.getMessageService().getBundleStructure("declaration.operation.dom"), "", ToolsClient.getInstance().formatDoubleAmountRound(operationDomBaseHt,0), ToolsClient.getInstance().formatDoubleAmountRound(operationDomVatToPaid,0), jPanelCenter, generalGridBagConstraints);
            ToolsClientAe.getInstance().createLignDeclaration(LafConstant.BUTTON_MARGIN_ENTRY, MessageFactory.getMessageService().getBundleStructure("declaration.vat.85"), "10", ToolsClient.getInstance().formatDoubleAmountRound(vat85BaseHt,0), ToolsClient.getInstance().formatDoubleAmountRound(vat85VatToPaid,0), jPanelCenter, generalGridBagConstraints);
            ToolsClientAe.getInstance().createLignDeclaration(LafConstant.BUTTON_MARGIN_ENTRY, MessageFactory.getMessageService().getBundleStructure("declaration.vat.21"), "11", ToolsClient.getInstance().formatDoubleAmountRound(vat21BaseHt,0), ToolsClient.getInstance().formatDoubleAmountRound(vat21VatToPaid,0), jPanelCenter, generalGridBagConstraints);
            ToolsClientAe.getInstance().createSpace(generalGridBagConstraints, jPanelCenter);
            
            // Box 03 shows only a base amount; its VAT is shown later on box 17.
            ToolsClientAe.getInstance().createLignDeclaration(LafConstant.BUTTON_MARGIN_ENTRY, MessageFactory.getMessageService().getBundleStructure("declaration.acqui.intra"), "03", ToolsClient.getInstance().formatDoubleAmountRound(acquiIntraBaseHt,0), "", jPanelCenter, generalGridBagConstraints);            
            ToolsClientAe.getInstance().createSpace(generalGridBagConstraints, jPanelCenter);

            // Box 3C shows only a base and box 15 only a VAT amount, so each passes an empty
            // string for the other column.
            ToolsClientAe.getInstance().createLignDeclaration(LafConstant.BUTTON_MARGIN_ENTRY, MessageFactory.getMessageService().getBundleStructure("declaration.regul"), "3C", ToolsClient.getInstance().formatDoubleAmountRound(regulBaseHt,0), "", jPanelCenter, generalGridBagConstraints);
            ToolsClientAe.getInstance().createLignDeclaration(LafConstant.BUTTON_MARGIN_ENTRY, MessageFactory.getMessageService().getBundleStructure("declaration.vat.reduc.to.revers"), "15", "", ToolsClient.getInstance().formatDoubleAmountRound(vatReducToReversVatToPaid,0), jPanelCenter, generalGridBagConstraints);
            ToolsClientAe.getInstance().createSpace(generalGridBagConstraints, jPanelCenter);
            
            ToolsClientAe.getInstance().createLignDeclaration(LafConstant.BUTTON_MARGIN_ENTRY, MessageFactory.getMessageService().getBundleStructure("declaration.total.vat.to.paid"), "16", "", ToolsClient.getInstance().formatDoubleAmountRound(totalVatToPaidVatToPaid,0), jPanelCenter, generalGridBagConstraints);
            // Box 17 shows the intra-community VAT read straight from the declaration.
            ToolsClientAe.getInstance().createLignDeclaration(LafConstant.BUTTON_MARGIN_ENTRY, MessageFactory.getMessageService().getBundleStructure("declaration.which.acqui.intra"), "17", "", ToolsClient.getInstance().formatDoubleAmountRound(whichAcquiIntraVatToPaid,0), jPanelCenter, generalGridBagConstraints);
            ToolsClientAe.getInstance().createSpace(generalGridBagConstraints, jPanelCenter);
            
            // Deductible VAT section: every row from here on has an empty base column and only a
            // VAT amount.
            ToolsClientAe.getInstance().createLignDeclaration(LafConstant.BUTTON_MARGIN_EXIT, MessageFactory.getMessageService().getBundleStructure("declaration.vat.deductible"), "", "", "", jPanelCenter, generalGridBagConstraints);
            ToolsClientAe.getInstance().createLignDeclaration(LafConstant.BUTTON_MARGIN_EXIT, MessageFactory.getMessageService().getBundleStructure("declaration.property.deductible"), "19", "", ToolsClient.getInstance().formatDoubleAmountRound(propertyDeductibleVatToPaid,0), jPanelCenter, generalGridBagConstraints);
            ToolsClientAe.getInstance().createLignDeclaration(LafConstant.BUTTON_MARGIN_EXIT, MessageFactory.getMessageService().getBundleStructure("declaration.others.property.and.services"), "20", "", ToolsClient.getInstance().formatDoubleAmountRound(othersPropertyAndServicesVatToPaid, 0), jPanelCenter, generalGridBagConstraints);
            ToolsClientAe.getInstance().createLignDeclaration(LafConstant.BUTTON_MARGIN_EXIT, MessageFactory.getMessageService().getBundleStructure("declaration.others.vat.to.reduc"), "21", "", ToolsClient.getInstance().formatDoubleAmountRound(othersVatToReducVatToPaid,0), jPanelCenter, generalGridBagConstraints);
            ToolsClientAe.getInstance().createLignDeclaration(LafConstant.BUTTON_MARGIN_EXIT, MessageFactory.getMessageService().getBundleStructure("declaration.report.credit"), "22", "", ToolsClient.getInstance().formatDoubleAmountRound(reportCreditVatToPaid,0), jPanelCenter, generalGridBagConstraints);
            ToolsClientAe.getInstance().createLignDeclaration(LafConstant.BUTTON_MARGIN_EXIT, MessageFactory.getMessageService().getBundleStructure("declaration.total.vat.deductible"), "23", "", ToolsClient.getInstance().formatDoubleAmountRound(totalVatDeductibleVatToPaid,0), jPanelCenter, generalGridBagConstraints);
            ToolsClientAe.getInstance().createSpace(generalGridBagConstraints, jPanelCenter);
            
            // Credit section with boxes 25, 26 and 27, each read directly from the declaration
            // with no local computation.
            ToolsClientAe.getInstance().createLignDeclaration(LafConstant.BUTTON_MARGIN_REST, MessageFactory.getMessageService().getBundleStructure("declaration.credit"), "", "", "", jPanelCenter, generalGridBagConstraints);
            ToolsClientAe.getInstance().createLignDeclaration(LafConstant.BUTTON_MARGIN_REST, MessageFactory.getMessageService().getBundleStructure("declaration.credit.vat"), "25", "", ToolsClient.getInstance().formatDoubleAmountRound(creditVatVatToPaid,0), jPanelCenter, generalGridBagConstraints);
            ToolsClientAe.getInstance().createLignDeclaration(LafConstant.BUTTON_MARGIN_REST, MessageFactory.getMessageService().getBundleStructure("declaration.refund.demand"), "26", "", ToolsClient.getInstance().formatDoubleAmountRound(refundDemandVatToPaid,0), jPanelCenter, generalGridBagConstraints);
            ToolsClientAe.getInstance().createLignDeclaration(LafConstant.BUTTON_MARGIN_REST, MessageFactory.getMessageService().getBundleStructure("declaration.credit.to.report"), "27", "", ToolsClient.getInstance().formatDoubleAmountRound(creditToReportVatToPaid,0), jPanelCenter, generalGridBagConstraints);
            ToolsClientAe.getInstance().createSpace(generalGridBagConstraints, jPanelCenter);
            
            // Result section; the down payment row has no box code, so it sits between boxes 28
            // and 32 without a number.
            ToolsClientAe.getInstance().createLignDeclaration(LafConstant.BUTTON_MARGIN_RESULTAT, MessageFactory.getMessageService().getBundleStructure("declaration.vat.net.to.paid"), "28", "", ToolsClient.getInstance().formatDoubleAmountRound(vatNetToPaidVatToPaid,0), jPanelCenter, generalGridBagConstraints);
            ToolsClientAe.getInstance().createLignDeclaration(LafConstant.BUTTON_MARGIN_RESULTAT, MessageFactory.getMessageService().getBundleStructure("declaration.down.payment.paid"), "", "", ToolsClient.getInstance().formatDoubleAmountRound(downPaymentPaidVatToPaid,0), jPanelCenter, generalGridBagConstraints);
            ToolsClientAe.getInstance().createLignDeclaration(LafConstant.BUTTON_MARGIN_RESULTAT, MessageFactory.getMessageService().getBundleStructure("declaration.vat.to.paid.1"), "32", "", ToolsClient.getInstance().formatDoubleAmountRound(vatToPaid1VatToPaid,0), jPanelCenter, generalGridBagConstraints);
            
            
        }
    }   
    
    
    /**
     * {@inheritDoc}
     */
    public PanelCoreInterfaceEnum getFirstLink(){
        // Returns a fixed panel for the first navigation link, whatever declaration is shown.
        return PanelCoreEnum.PanelMenu;
    }   

    /**
     * {@inheritDoc}
     */
    public PanelCoreInterfaceEnum getSecondLink(){
        // Returns the fixed tax menu panel for the second navigation link.
        return PanelHomeEnum.PanelHomeTaxeMenu;
    }   


    /**
     * {@inheritDoc}
     */
    public PanelCoreInterfaceEnum getThirdLink(){
        // Returns the fixed VAT declaration menu panel for the third navigation link.
        return PanelSarlEnum.PanelSarlVatDeclarationMenu;
    }   

    
    /**
     * {@inheritDoc}
     */
    public String getTitle(){
        // A title is built only when the declaration, its type and all three dates are non-null;
        // one missing value gives an empty title.
        if(vatDeclaration != null 
              && vatDeclaration.getDeclarationVatType() != null
              && vatDeclaration.getDateFrom() != null
              && vatDeclaration.getDateTo() != null            
              && vatDeclaration.getDateExpirie() != null){
            // The title joins the translated label, the lowercased words for from and to with the
            // two period dates, and the expiry text with the formatted expiry date, each part
            // separated by one space.
            return MessageFactory.getMessageService().getBundleStructure("declaration.real.normal") + 
                " " + MessageFactory.getMessageService().getBundleStructure("from").toLowerCase() + " " + ToolsClient.getInstance().formatDate(vatDeclaration.getDateFrom()) +
                " " + MessageFactory.getMessageService().getBundleStructure("to").toLowerCase() + " " + ToolsClient.getInstance().formatDate(vatDeclaration.getDateTo()) + 
                " " + MessageFactory.getMessageService().getBundleStructure("declaration.to.expirie.the") + " " +ToolsClient.getInstance().formatDate(vatDeclaration.getDateExpirie());
        }
        // Empty title when the declaration or any required field is missing, including right after
        // reset.
        return "";
    }    
    
    
    /**
     * Resets the errors; this panel has none.
     */
    protected void resetError(){
    }

    
    /**
     * Clears the shown declaration and redraws the grid with an empty declaration.
     */
    public void reset(){
        // The load flag is raised around the field change and lowered before update, so update is
        // not skipped by its guard.
        super.setLoad(true);
        vatDeclaration = null;
        super.setLoad(false);
        // update then finds a null declaration and draws all rows from a new empty one.
        update();
    }

    
    /**
     * {@inheritDoc}
     */
    public void init(){
        // Grid bag layout lets the shared constraints place each row built by the shared row
        // helper.
        jPanelCenter = new JPanel(new GridBagLayout());
        // The panel, the container and the viewport are all made transparent so the background
        // behind the panel shows through the rows.
        setOpaque(false);
        jPanelCenter.setOpaque(false);
        setLayout(new BorderLayout());             
        
        
        // The container sits inside a scroll pane so that all rows stay reachable when they are
        // taller than the visible area.
        JScrollPane jScrollPane = new JScrollPane(jPanelCenter);
        jScrollPane.getViewport().setOpaque(false);
        // Each scroll step moves 50 pixels instead of the small default, so a long declaration
        // scrolls in fewer steps.
        jScrollPane.getVerticalScrollBar().setUnitIncrement(50);  
        add(jScrollPane, BorderLayout.CENTER);       
    }

    
}
