/*
 * Provides the expenditure entry form on top of the generic invoice panel, with hooks for the
 * entity, its date, its detail list and its persistence service. The form adds an immobilization
 * checkbox and a choice of current immobilization. readDetail sets each detail's VAT type from the
 * checkbox. The detail table gains a seventh column that shows the immobilization label for IMMO
 * details. When a current immobilization row comes back from its list panel, setObject fetches the
 * full entity and places it on the current detail through set. resetDetail clears both added
 * widgets along with the superclass detail fields.
 */
package com.galmelia.home.client.expenditure.expenditure;

import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.core.client.panelutil.PanelCoreChoiceEntity;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.service.PersistService;
import com.galmelia.home.client.PanelHomeEnum;
import com.galmelia.home.client.invoice.PanelHomeInvoice;
import com.galmelia.home.client.service.currentimmobilization.CurrentImmobilizationFactory;
import com.galmelia.home.client.service.expenditure.ExpenditureFactory;
import com.galmelia.home.entity.currentimmobilization.CurrentImmobilization;
import com.galmelia.home.entity.currentimmobilization.FollowCurrentImmobilization;
import com.galmelia.home.entity.expenditure.Expenditure;
import com.galmelia.home.entity.expenditure.ExpenditureDetail;
import com.galmelia.home.entity.journalvat.model.VatType;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import javax.swing.JCheckBox;

/**
 * The entry of an expenditure; a detail bought as an immobilization carries the VAT type IMMO and
 * its current immobilization.
 */
public class PanelHomeExpenditure1 extends PanelHomeInvoice<Expenditure, ExpenditureDetail> {

    /**
     * The checkbox label comes from the bundle key "immobilization".
     */
    private final JCheckBox immobilization = new JCheckBox(bundle("immobilization"));
    private final PanelCoreChoiceEntity currentImmobilization;

    public PanelHomeExpenditure1() {
        // Passes the panel key and the date error message key to the invoice superclass.
        super(PanelHomeEnum.PanelHomeExpenditure1, "error.date.expenditure");
        // Not opaque, so the form's background shows through the checkbox.
        immobilization.setOpaque(false);
        // The choice is linked to the current immobilization list panel, where the user picks a
        // row.
        currentImmobilization = choice("current.immobilization", PanelHomeEnum.PanelHomeFollowCurrentImmobilization,
                false);
        // Called after currentImmobilization is assigned, so initInvoice receives both widgets
        // non-null.
        initInvoice(immobilization, currentImmobilization);
    }

    @Override
    protected void set(PanelCoreChoiceEntity choice, Object entity) {
        // Compares by reference to spot this panel's own choice, then stores the entity on the
        // current detail before the superclass handles the choice.
        if (choice == currentImmobilization) {
            getDetail().setCurrentImmobilization((CurrentImmobilization) entity);
        }
        super.set(choice, entity);
    }

    @Override
    protected String getLabel(Object entity) {
        // A current immobilization is labelled by its entitled; any other entity is labelled by
        // the superclass.
        return entity instanceof CurrentImmobilization ? ((CurrentImmobilization) entity).getEntitled()
                : super.getLabel(entity);
    }

    @Override
    public void setObject(Object object) {
        // List rows are summaries, so the full entity is fetched from the follow service before it
        // is set.
        if (object instanceof FollowCurrentImmobilization) {
            try {
                set(currentImmobilization, CurrentImmobilizationFactory.getFollowCurrentImmobilizationService().get(
                        (FollowCurrentImmobilization) object));
            } catch (ErrorException ex) {
                // On failure, an "error.get" message is shown and the choice keeps its previous
                // value.
                MessageFactory.getMessageService().showMessageErrorException("error.get",
                        PanelHomeExpenditure1.class, ex);
            }
        } else {
            super.setObject(object);
        }
    }

    @Override
    protected ExpenditureDetail readDetail(ExpenditureDetail detail) {
        // Read at detail time: a checked box gives IMMO, an unchecked one gives NORMAL.
        detail.setVatType(immobilization.isSelected() ? VatType.IMMO : VatType.NORMAL);
        return detail;
    }

    @Override
    protected void resetDetail() {
        // After the superclass reset, the checkbox is cleared and the choice emptied, so the next
        // detail starts as NORMAL with no immobilization.
        super.resetDetail();
        immobilization.setSelected(false);
        currentImmobilization.reset();
    }

    @Override
    protected Object[] getRow(ExpenditureDetail detail) {
        // copyOf pads the superclass cells to seven entries, with null after the existing ones,
        // and index 6 is filled next.
        Object[] row = Arrays.copyOf(super.getRow(detail), 7);
        // NORMAL details show an empty cell; IMMO details show the immobilization's entitled
        // through getLabel.
        row[6] = detail.getVatType() == VatType.IMMO ? getLabel(detail.getCurrentImmobilization()) : "";
        return row;
    }

    @Override
    protected String[] getColumns() {
        String[] columns = Arrays.copyOf(super.getColumns(), 7);
        // Kept at the same index as the cell added in getRow, so headings and cells line up.
        columns[6] = "immobilization";
        return columns;
    }

    @Override
    protected Expenditure newInvoice() {
        return new Expenditure();
    }

    @Override
    protected ExpenditureDetail newDetail() {
        return new ExpenditureDetail();
    }

    @Override
    protected Date getDate(Expenditure expenditure) {
        // The invoice date is the expenditure's dateExpenditure field, both read here and written
        // by setDate.
        return expenditure.getDateExpenditure();
    }

    @Override
    protected void setDate(Expenditure expenditure, Date date) {
        expenditure.setDateExpenditure(date);
    }

    @Override
    protected List<ExpenditureDetail> getDetails(Expenditure expenditure) {
        return expenditure.getExpenditureDetails();
    }

    @Override
    public PersistService<Expenditure> getPersistService() {
        // Expenditures are saved through the service from ExpenditureFactory.
        return ExpenditureFactory.getExpenditureService();
    }

    @Override
    public String getTitle() {
        return bundle("expenditures");
    }

    @Override
    public PanelCoreInterfaceEnum getSecondLink() {
        // The second navigation link leads back to the expenditure menu.
        return PanelHomeEnum.PanelHomeExpenditureMenu;
    }
}
