/*
 * Edits an invoice and its detail lines in a Swing form, generic over invoice and detail types
 * that subclasses create and read through the abstract hooks. Header fields (date, number, tier,
 * theme) map to the invoice, and line fields map to one detail in progress, whose total is
 * recomputed from the typed amount and the VAT rate. Add moves that detail into the invoice's
 * list; showDetails then rebuilds the table and starts a fresh detail. Entities picked on follow
 * lists arrive through setObject, and getField assembles the invoice for saving; showError takes
 * the line back out when the save is refused.
 */
package com.galmelia.home.client.invoice;

import com.galmelia.core.client.PanelCoreEnum;
import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.core.client.abstractmodel.AbstractModel;
import com.galmelia.core.client.abstractpanel.KeyMapping;
import com.galmelia.core.client.abstractpanel.SetObject;
import com.galmelia.core.client.panelutil.PanelCoreChoiceEntity;
import com.galmelia.core.client.panelutil.PanelCoreChoicePeriod;
import com.galmelia.core.client.panelutil.PanelCoreChoiceTextField;
import com.galmelia.core.client.panelutil.PanelCoreFollow;
import com.galmelia.core.client.panelutil.PanelCoreGridBagLayout;
import com.galmelia.core.client.panelutil.PanelCorePersist;
import com.galmelia.core.client.util.ToolsClient;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.MessageKey;
import com.galmelia.core.tools.ToolsCommon;
import com.galmelia.home.client.PanelHomeEnum;
import com.galmelia.home.client.PanelHomeFactory;
import com.galmelia.home.client.service.category.CategoryFactory;
import com.galmelia.home.client.service.nature.NatureFactory;
import com.galmelia.home.client.service.subcategory.SubCategoryFactory;
import com.galmelia.home.client.service.theme.ThemeFactory;
import com.galmelia.home.client.service.tier.TierFactory;
import com.galmelia.home.client.service.vat.VatFactory;
import com.galmelia.home.entity.category.Category;
import com.galmelia.home.entity.category.FollowCategory;
import com.galmelia.home.entity.invoicedetail.Invoice;
import com.galmelia.home.entity.invoicedetail.InvoiceDetail;
import com.galmelia.home.entity.language.Language;
import com.galmelia.home.entity.nature.FollowNature;
import com.galmelia.home.entity.nature.Nature;
import com.galmelia.home.entity.subcategory.FollowSubCategory;
import com.galmelia.home.entity.subcategory.SubCategory;
import com.galmelia.home.entity.theme.FollowTheme;
import com.galmelia.home.entity.theme.Theme;
import com.galmelia.home.entity.tier.FollowTier;
import com.galmelia.home.entity.tier.Tier;
import com.galmelia.home.entity.vat.FollowVat;
import com.galmelia.home.entity.vat.Vat;
import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import javax.swing.JButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * The entry of an invoice: its date, number, tier and theme, then its details, each filled on the
 * detail line and added to the table; the VAT rate gives the total of the line.
 */
public abstract class PanelHomeInvoice<T extends Invoice, D extends InvoiceDetail> extends PanelCorePersist<T>
        implements SetObject {

    /**
     * This panel's own enum: the stage and failure target, and the select mode handed to the
     * follow lists opened from the choice fields.
     */
    private final PanelCoreInterfaceEnum panelEnum;
    /**
     * The invoice being edited, or a new one when setField gets null. It stays null until
     * initInvoice has run setField, so set, total and getField need initInvoice called first.
     */
    private T invoice;
    /**
     * The detail shown on the line fields, not yet in the invoice's list. Each resetDetail
     * replaces it with a new object, so a detail already added is never edited again through the
     * line.
     */
    private D detail;
    private final PanelCoreChoicePeriod date;
    private final PanelCoreChoiceTextField numberInvoice;
    private final PanelCoreChoiceEntity tier;
    private final PanelCoreChoiceEntity theme;
    private final PanelCoreChoiceEntity nature;
    private final PanelCoreChoiceEntity category;
    private final PanelCoreChoiceEntity subCategory;
    private final PanelCoreChoiceEntity vat;
    private final PanelCoreChoiceTextField amountHt;
    private final PanelCoreChoiceTextField amountTotal;
    private final JTable jTable = new JTable();

    public PanelHomeInvoice(PanelCoreInterfaceEnum panelEnum, String dateKey) {
        super(true, false);
        this.panelEnum = panelEnum;
        date = new PanelCoreChoicePeriod(bundle("date"), true);
        numberInvoice = new PanelCoreChoiceTextField(bundle("number.invoice"));
        tier = choice("tiers", PanelHomeEnum.PanelHomeFollowTier, false);
        theme = choice("theme", PanelHomeEnum.PanelHomeFollowTheme, false);
        nature = choice("nature", PanelHomeEnum.PanelHomeFollowNature, true);
        category = choice("category", PanelHomeEnum.PanelHomeFollowCategory, false);
        subCategory = choice("sub.category", PanelHomeEnum.PanelHomeFollowSubCategory, false);
        vat = choice("vat.rate", PanelHomeEnum.PanelHomeFollowVat, false);
        // Each key release in the amount field recomputes the line total, so the total field
        // follows the typing.
        amountHt = new PanelCoreChoiceTextField(bundle("amount.invoice.ht"), false, true) {
            @Override
            public void jTextFieldKeyReleased() {
                total();
            }
        };
        amountTotal = new PanelCoreChoiceTextField(bundle("amount"), false, true, false);
        // Binds the subclass's date error key and the nature error to the labels beside those
        // fields; nature is the only choice built obligatory.
        setShowError(new KeyMapping(dateKey, "error.date", date.getjLabelError()),
                new KeyMapping("error.nature", "error.select", nature.getjLabelError()));
    }

    /**
     * Lays the panel out, the detail line ending with the fields given.
     */
    protected void initInvoice(Component... line) {
        JButton add = new JButton(bundle("add"));
        add.addActionListener(e -> addDetail());
        JButton remove = new JButton(bundle("remove"));
        remove.addActionListener(e -> {
            // Rows are built from the details list in order, so the selected row index is the list
            // index; with no selection (-1) nothing happens. showDetails then rebuilds the table
            // and also clears the line.
            if (jTable.getSelectedRow() >= 0) {
                getDetails(invoice).remove(jTable.getSelectedRow());
                showDetails();
            }
        });
        // Line fields in the same order as the table columns, then the subclass's own fields, then
        // the buttons.
        List<Component> fields = new ArrayList<Component>(Arrays.asList(nature, category, subCategory, amountHt, vat,
                amountTotal));
        fields.addAll(Arrays.asList(line));
        fields.add(add);
        fields.add(remove);
        JScrollPane jScrollPane = new JScrollPane(jTable);
        jScrollPane.setPreferredSize(new Dimension(700, 120));
        init(null, new PanelCoreGridBagLayout().addCmpBorder(date, numberInvoice, tier, theme).addCmpBorder(
                fields.toArray(new Component[0])),
                new PanelCoreGridBagLayout().addCmp(jScrollPane));
        // Creates the first invoice and, through showDetails, the first detail.
        setField(null);
    }

    /**
     * Builds a choice field whose title button opens the given follow list in select mode for this
     * panel, and whose reset button clears both the entity and its text through set.
     */
    protected PanelCoreChoiceEntity choice(String key, final PanelHomeEnum list, boolean obligatory) {
        return new PanelCoreChoiceEntity(bundle(key), obligatory) {
            @Override
            public void jButtonTitleActionPerformed() {
                ((PanelCoreFollow<?>) PanelHomeFactory.getInstance().getPanelNoReset(list)).setSelectMode(panelEnum);
                PanelHomeFactory.getInstance().getPanel().addPanel(list);
            }

            @Override
            public void jButtonResetActionPerformed() {
                set(this, null);
            }
        };
    }

    protected static String bundle(String key) {
        return MessageFactory.getMessageService().getBundleStructure(key);
    }

    protected abstract T newInvoice();

    protected abstract D newDetail();

    protected abstract Date getDate(T invoice);

    protected abstract void setDate(T invoice, Date date);

    protected abstract List<D> getDetails(T invoice);

    /**
     * Gives subclasses the current line detail, for example to fill it in readDetail.
     */
    protected D getDetail() {
        return detail;
    }

    /**
     * Gives the entity picked to the field and to the invoice or the detail it belongs to.
     */
    protected void set(PanelCoreChoiceEntity choice, Object entity) {
        // Fields are matched by identity: tier and theme go on the invoice, the others on the
        // current detail. A null entity clears the value, and getLabel turns it into empty text.
        if (choice == tier) {
            invoice.setTier((Tier) entity);
        } else if (choice == theme) {
            invoice.setTheme((Theme) entity);
        } else if (choice == nature) {
            detail.setNature((Nature) entity);
        } else if (choice == category) {
            detail.setCategory((Category) entity);
        } else if (choice == subCategory) {
            detail.setSubCategory((SubCategory) entity);
        } else if (choice == vat) {
            detail.setVat((Vat) entity);
            total();
        }
        choice.getjTextField().setText(getLabel(entity));
    }

    protected String getLabel(Object entity) {
        if (entity instanceof Tier) {
            return ((Tier) entity).getTierName();
        } else if (entity instanceof Theme) {
            return ((Theme) entity).getEntitled();
        } else if (entity instanceof Nature) {
            return entitled(((Nature) entity).getLocale());
        } else if (entity instanceof Category) {
            return entitled(((Category) entity).getLocale());
        } else if (entity instanceof SubCategory) {
            return entitled(((SubCategory) entity).getLocale());
        } else if (entity instanceof Vat) {
            return ToolsClient.getInstance().formatPourcent(((Vat) entity).getRate());
        }
        return "";
    }

    private static String entitled(Language language) {
        // Labels follow the JVM default locale; a missing Language gives an empty string.
        return language == null ? "" : language.getEntitled(Locale.getDefault());
    }

    @Override
    public void setObject(Object object) {
        try {
            if (object instanceof FollowTier) {
                set(tier, TierFactory.getFollowTierService().get((FollowTier) object));
            } else if (object instanceof FollowTheme) {
                set(theme, ThemeFactory.getFollowThemeService().get((FollowTheme) object));
            } else if (object instanceof FollowNature) {
                set(nature, NatureFactory.getFollowNatureService().get((FollowNature) object));
            } else if (object instanceof FollowCategory) {
                set(category, CategoryFactory.getFollowCategoryService().get((FollowCategory) object));
            } else if (object instanceof FollowSubCategory) {
                set(subCategory, SubCategoryFactory.getFollowSubCategoryService().get((FollowSubCategory) object));
            } else if (object instanceof FollowVat) {
                set(vat, VatFactory.getFollowVatService().get((FollowVat) object));
            }
        } catch (ErrorException ex) {
            // On failure the error is shown and the field keeps its previous value.
            MessageFactory.getMessageService().showMessageErrorException("error.get", PanelHomeInvoice.class, ex);
        }
    }

    private void total() {
        // Stores the typed amount excluding VAT on the detail and sets the total to amount × (100
        // + rate) / 100, rounded to 2 decimals, with a missing rate counting as 0. For example,
        // 100 at rate 20 gives 120.00, and 100 with no rate stays 100.00.
        double ht = ToolsCommon.getInstance().convertToNumber(amountHt.getjTextField().getText(), Double.class);
        detail.setAmountHt(ht);
        detail.setAmountTotal(ToolsCommon.getInstance().round(
                ht * (100 + (detail.getVat() == null ? 0 : detail.getVat().getRate())) / 100, 2));
        amountTotal.getjTextField().setText(ToolsClient.getInstance().formatDoubleAmount(detail.getAmountTotal()));
    }

    /**
     * Clears the VAT rate of the detail line.
     */
    protected void resetVat() {
        set(vat, null);
    }

    private void addDetail() {
        // Refreshed first so the stored amounts match the fields; the showDetails that follows
        // starts a new detail, leaving the added one untouched.
        total();
        getDetails(invoice).add(readDetail(detail));
        showDetails();
    }

    /**
     * @return the detail with the values of the line that the entities picked do not hold
     */
    protected D readDetail(D detail) {
        // Called by addDetail and getField just before the detail goes into the list; the base
        // version adds nothing.
        return detail;
    }

    protected void resetDetail() {
        // A new object rather than a cleared one, because the old detail may already be in the
        // invoice's list.
        detail = newDetail();
        nature.reset();
        category.reset();
        subCategory.reset();
        amountHt.reset();
        // Must run after amountHt.reset(), because resetVat goes through total(), which reads the
        // amount field into the new detail and the total field.
        resetVat();
    }

    /**
     * Cells must stay aligned with getColumns; a subclass overriding one must override the other.
     */
    protected Object[] getRow(D detail) {
        return new Object[]{getLabel(detail.getNature()), getLabel(detail.getCategory()),
            getLabel(detail.getSubCategory()), ToolsClient.getInstance().formatDoubleAmount(detail.getAmountHt()),
            getLabel(detail.getVat()), ToolsClient.getInstance().formatDoubleAmount(detail.getAmountTotal())};
    }

    protected String[] getColumns() {
        // Bundle keys that showDetails translates in place, which is why a fresh array is returned
        // on each call.
        return new String[]{"nature", "category", "sub.category", "amount.invoice.ht", "vat.rate", "amount"};
    }

    private void showDetails() {
        String[] columns = getColumns();
        for (int i = 0; i < columns.length; i++) {
            columns[i] = bundle(columns[i]);
        }
        DefaultTableModel model = new DefaultTableModel(columns, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                // Read-only cells, so the list changes only through the add and remove buttons.
                return false;
            }
        };
        for (D row : getDetails(invoice)) {
            model.addRow(getRow(row));
        }
        jTable.setModel(model);
        // Every rebuild also clears the line, so add, remove, setField and reset all leave a new
        // empty detail.
        resetDetail();
    }

    @Override
    public void setField(T entity) {
        // A given entity means update mode; null means a new invoice.
        setUpdateMode(entity != null);
        invoice = entity == null ? newInvoice() : entity;
        date.setDate(getDate(invoice));
        numberInvoice.getjTextField().setText(invoice.getNumberInvoice());
        tier.getjTextField().setText(getLabel(invoice.getTier()));
        theme.getjTextField().setText(getLabel(invoice.getTheme()));
        showDetails();
    }

    /**
     * @return the invoice, with the detail line when it holds a nature or an amount
     */
    @Override
    public T getField() {
        resetError();
        total();
        // Tier and theme are already on the invoice from set. The line is kept only if it has a
        // nature or a non-zero amount, so an untouched line (no nature, amount 0) is not saved.
        if (detail.getNature() != null || detail.getAmountHt() != 0) {
            getDetails(invoice).add(readDetail(detail));
        }
        setDate(invoice, date.getDate());
        invoice.setNumberInvoice(numberInvoice.getjTextField().getText());
        return invoice;
    }

    /**
     * A refused save takes the detail line back out of the invoice; it stays in the line fields.
     */
    @Override
    public List<MessageKey> showError(List<MessageKey> errors) {
        // List.remove(Object) does nothing if the line was not added. The detail object and its
        // line fields stay as they are, so the user can correct them and save again.
        getDetails(invoice).remove(detail);
        return super.showError(errors);
    }

    @Override
    public void reset() {
        // Clears date and number before setField writes the new invoice's values into them.
        date.reset();
        numberInvoice.reset();
        resetError();
        setField(null);
    }

    @Override
    public PanelCoreInterfaceEnum getFirstLink() {
        // Both the first link and a successful save lead to the menu; the link stage and a failed
        // save stay on this panel.
        return PanelCoreEnum.PanelMenu;
    }

    @Override
    public PanelCoreInterfaceEnum getPanelHomeEnumLinkStage() {
        return panelEnum;
    }

    @Override
    public PanelCoreInterfaceEnum getFirstPanelHomeEnumSuccessfully() {
        return PanelCoreEnum.PanelMenu;
    }

    @Override
    public PanelCoreInterfaceEnum getPanelHomeEnumNoSuccessfully() {
        return panelEnum;
    }

    @Override
    public AbstractModel getModelLinkStage() {
        return null;
    }

    @Override
    public PanelCoreInterfaceEnum getPanelFollow() {
        return null;
    }
}
