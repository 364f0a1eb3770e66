/*
 * Lists invoice details as an expenditure journal over the chosen period, narrowed by six entity
 * filters and two combo boxes. Each entity filter's title button opens the matching home list in
 * select mode, and the row picked there comes back through setObject, which loads the full entity
 * and shows its label. The combo boxes and each filter's reset button reload the list at once.
 * getList packs every filter value, the default locale and the period into one positional array
 * for the invoice-detail search service. reset clears everything, reselects the expenditure part
 * and reloads once.
 */
package com.galmelia.ae.client.scoreboard.journalentries.journalexpenditure.follow.list;

import com.galmelia.ae.client.PanelAeEnum;
import com.galmelia.ae.client.scoreboard.journalentries.journalexpenditure.model.ModelJournalExpenditurePartType;
import com.galmelia.ae.client.services.invoicedetail.InvoiceDetailFactory;
import com.galmelia.core.client.PanelCoreEnum;
import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.core.client.abstractpanel.SetObject;
import com.galmelia.core.client.abstracttable.AbstractTable;
import com.galmelia.core.client.panelutil.PanelCoreFilterCombobox;
import com.galmelia.core.client.panelutil.PanelCoreFilterEntity;
import com.galmelia.core.client.panelutil.PanelCoreFollow;
import com.galmelia.core.client.panelutil.PanelCoreGridBagLayout;
import com.galmelia.core.client.util.ToolsClient;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.pagination.AttributeType;
import com.galmelia.core.entity.pagination.Paginator;
import com.galmelia.home.client.PanelHomeEnum;
import com.galmelia.home.client.PanelHomeFactory;
import com.galmelia.home.client.nature.model.ModelUnMargined;
import com.galmelia.home.client.service.category.CategoryFactory;
import com.galmelia.home.client.service.currentimmobilization.CurrentImmobilizationFactory;
import com.galmelia.home.client.service.nature.NatureFactory;
import com.galmelia.home.client.service.subcategory.SubCategoryFactory;
import com.galmelia.home.client.service.theme.ThemeFactory;
import com.galmelia.home.client.service.tier.TierFactory;
import com.galmelia.home.entity.category.Category;
import com.galmelia.home.entity.category.FollowCategory;
import com.galmelia.home.entity.currentimmobilization.CurrentImmobilization;
import com.galmelia.home.entity.currentimmobilization.FollowCurrentImmobilization;
import com.galmelia.home.entity.invoicedetail.FollowInvoiceDetail;
import com.galmelia.home.entity.invoicedetail.model.InvoiceDetailType;
import com.galmelia.home.entity.nature.FollowNature;
import com.galmelia.home.entity.nature.Nature;
import com.galmelia.home.entity.subcategory.FollowSubCategory;
import com.galmelia.home.entity.subcategory.SubCategory;
import com.galmelia.home.entity.theme.FollowTheme;
import com.galmelia.home.entity.theme.Theme;
import com.galmelia.home.entity.tier.FollowTier;
import com.galmelia.home.entity.tier.Tier;
import com.progimax.util.Pair;
import java.util.List;
import java.util.Locale;

/**
 * The journal of the expenditure details, filtered by tier, theme, nature, category,
 * sub-category, current immobilization, part and margin, over the period.
 */
public class PanelAeFollowExpenditureDetail extends PanelCoreFollow<FollowInvoiceDetail> implements SetObject {

    /**
     * Kept here so that filter buttons and the period lookup use the enum this instance was built
     * with, which the three-argument constructor lets subclasses choose.
     */
    private final PanelCoreInterfaceEnum panelEnum;
    /**
     * Chosen filter entities; each is null until a row is picked in its list, goes back to null
     * through its filter's reset button, and is sent as null by getList while unset.
     */
    protected Tier tierEntity;
    protected Theme themeEntity;
    protected Nature natureEntity;
    protected Category categoryEntity;
    protected SubCategory subCategoryEntity;
    protected CurrentImmobilization currentImmobilizationEntity;
    /**
     * Filter fields paired one to one with the entities above; currentImmobilization pairs with
     * currentImmobilizationEntity.
     */
    protected PanelCoreFilterEntity tierFilter;
    protected PanelCoreFilterEntity themeFilter;
    protected PanelCoreFilterEntity natureFilter;
    protected PanelCoreFilterEntity categoryFilter;
    protected PanelCoreFilterEntity subCategoryFilter;
    protected PanelCoreFilterEntity currentImmobilization;
    /**
     * type picks the invoice-detail part and unmargined the ModelUnMargined value; getList
     * converts both selections through their models' getEnum.
     */
    protected PanelCoreFilterCombobox type;
    protected PanelCoreFilterCombobox unmargined;

    /**
     * Builds the panel under its own enum, with periodShown true and removeShown false.
     */
    public PanelAeFollowExpenditureDetail() {
        this(PanelAeEnum.PanelAeFollowExpenditureDetail, true, false);
    }

    public PanelAeFollowExpenditureDetail(PanelCoreInterfaceEnum panelEnum, boolean periodShown,
            boolean removeShown) {
        super(panelEnum, periodShown, removeShown);
        this.panelEnum = panelEnum;
        // Each lambda nulls only its own entity; the filter's reset button runs it before the text
        // is cleared and the list reloaded.
        tierFilter = filter("tiers", PanelHomeEnum.PanelHomeFollowTier, () -> tierEntity = null);
        themeFilter = filter("theme", PanelHomeEnum.PanelHomeFollowTheme, () -> themeEntity = null);
        natureFilter = filter("nature", PanelHomeEnum.PanelHomeFollowNature, () -> natureEntity = null);
        categoryFilter = filter("category", PanelHomeEnum.PanelHomeFollowCategory, () -> categoryEntity = null);
        subCategoryFilter = filter("sub.category", PanelHomeEnum.PanelHomeFollowSubCategory,
                () -> subCategoryEntity = null);
        currentImmobilization = filter("current.immobilization", PanelHomeEnum.PanelHomeFollowCurrentImmobilization,
                () -> currentImmobilizationEntity = null);
        type = new PanelCoreFilterCombobox(this, MessageFactory.getMessageService().getBundleStructure("type"));
        unmargined = new PanelCoreFilterCombobox(this, MessageFactory.getMessageService().getBundleStructure(
                "nature"));
        // Models are installed before the listeners are added, so any selection made while filling
        // the boxes does not call updateList.
        ModelJournalExpenditurePartType.getInstance().setComboBox(type.getjComboBox());
        ModelUnMargined.getInstance().setComboBox(unmargined.getjComboBox());
        type.getjComboBox().addActionListener(e -> updateList());
        unmargined.getjComboBox().addActionListener(e -> updateList());
        // Visibility is fixed once, here; addFilterCurrentImmobilization returns false in this
        // class, so the filter stays hidden unless a subclass overrides it.
        currentImmobilization.setVisible(addFilterCurrentImmobilization());
        // Three rows: tier, theme and nature; category, sub-category and current immobilization;
        // then the two combo boxes.
        init(null, new PanelCoreGridBagLayout(true).addCmp(tierFilter, themeFilter, natureFilter),
                new PanelCoreGridBagLayout(true).addCmp(categoryFilter, subCategoryFilter, currentImmobilization),
                new PanelCoreGridBagLayout(true).addCmp(type, unmargined));
    }

    /**
     * @param clear drops the element the filter holds
     */
    private PanelCoreFilterEntity filter(String key, final PanelHomeEnum list, final Runnable clear) {
        // The anonymous filter ties its title button to a home list panel and its reset button to
        // the given clear action.
        return new PanelCoreFilterEntity(MessageFactory.getMessageService().getBundleStructure(key)) {
            // The list is fetched without reset and switched to select mode with this panel's enum
            // before addPanel shows it; a list that is not a PanelCoreFollow fails the cast.
            @Override
            public void jButtonTitleActionPerformed() {
                ((PanelCoreFollow<?>) PanelHomeFactory.getInstance().getPanelNoReset(list)).setSelectMode(panelEnum);
                PanelHomeFactory.getInstance().getPanel().addPanel(list);
            }

            @Override
            public void jButtonResetActionPerformed() {
                // The entity is nulled and the text emptied before updateList, so the reload sees
                // the filter as cleared.
                clear.run();
                getjTextField().setText("");
                updateList();
            }
        };
    }

    /**
     * @return true to show the current immobilization filter
     */
    public boolean addFilterCurrentImmobilization() {
        // Read only by the constructor; an override runs before the subclass's own field
        // initializers, so it should not depend on them.
        return false;
    }

    /**
     * Takes back the element picked in a list as a filter.
     */
    @Override
    public void setObject(Object object) {
        // Branches on the row type; the matching follow service's get turns the picked row into
        // the entity that getList sends.
        try {
            if (object instanceof FollowTier) {
                tierEntity = TierFactory.getFollowTierService().get((FollowTier) object);
                // Tier, theme and current-immobilization labels come from the fetched entity;
                // nature, category and sub-category labels come from the picked row.
                tierFilter.getjTextField().setText(tierEntity.getTierName());
            } else if (object instanceof FollowTheme) {
                themeEntity = ThemeFactory.getFollowThemeService().get((FollowTheme) object);
                themeFilter.getjTextField().setText(themeEntity.getEntitled());
            } else if (object instanceof FollowNature) {
                natureEntity = NatureFactory.getFollowNatureService().get((FollowNature) object);
                natureFilter.getjTextField().setText(((FollowNature) object).getEntitled());
            } else if (object instanceof FollowCategory) {
                categoryEntity = CategoryFactory.getFollowCategoryService().get((FollowCategory) object);
                categoryFilter.getjTextField().setText(((FollowCategory) object).getEntitled());
            } else if (object instanceof FollowSubCategory) {
                subCategoryEntity = SubCategoryFactory.getFollowSubCategoryService().get((FollowSubCategory) object);
                subCategoryFilter.getjTextField().setText(((FollowSubCategory) object).getEntitled());
            } else if (object instanceof FollowCurrentImmobilization) {
                currentImmobilizationEntity = CurrentImmobilizationFactory.getFollowCurrentImmobilizationService()
                        .get((FollowCurrentImmobilization) object);
                currentImmobilization.getjTextField().setText(currentImmobilizationEntity.getEntitled());
            }
        } catch (ErrorException ex) {
            // If get throws, the assignment is skipped, so the previous entity and its text stay;
            // the error is shown under the error.get key.
            MessageFactory.getMessageService().showMessageErrorException("error.get",
                    PanelAeFollowExpenditureDetail.class, ex);
        }
        // Runs after every call, so the list reloads even after a failed get or an unmatched
        // object.
        updateList();
    }

    @Override
    protected List<FollowInvoiceDetail> getList(Paginator paginator) throws ErrorException {
        // Twelve positional values: indexes 0 to 5 hold the six entities, 6 and 8 hold null, 7 the
        // part type, 9 the margin value, 10 the default locale and 11 this panel's period. The
        // positions must match what the search service expects.
        return InvoiceDetailFactory.getFollowInvoiceDetailService().search(paginator, new Object[]{tierEntity,
            themeEntity, natureEntity, categoryEntity, subCategoryEntity, currentImmobilizationEntity, null,
            ModelJournalExpenditurePartType.getInstance().getEnum(type.getjComboBox().getSelectedItem()), null,
            ModelUnMargined.getInstance().getEnum(unmargined.getjComboBox().getSelectedItem()), Locale.getDefault(),
            getPanelPeriod(panelEnum).getPeriod()});
    }

    @Override
    protected void initializeTable() {
        // Seven headers that getValueAt follows column by column: jtable.select, date, tiers,
        // number.invoice, nature, amount.invoice.ht, amount.vat.
        getTable().setModel(new AbstractTable<FollowInvoiceDetail>(new Integer[]{0}, new Pair[]{
            new Pair(MessageFactory.getMessageService().getBundleStructure("jtable.select"), false),
            new Pair(MessageFactory.getMessageService().getBundleStructure("date"), false),
            new Pair(MessageFactory.getMessageService().getBundleStructure("tiers"), false),
            new Pair(MessageFactory.getMessageService().getBundleStructure("number.invoice"), false),
            new Pair(MessageFactory.getMessageService().getBundleStructure("nature"), false),
            new Pair(MessageFactory.getMessageService().getBundleStructure("amount.invoice.ht"), false),
            new Pair(MessageFactory.getMessageService().getBundleStructure("amount.vat"), false)}) {
            @Override
            protected Object getValueAt(FollowInvoiceDetail row, int rowIndex, int columnIndex) {
                // Column 0 shows the row's selection flag; the default branch serves column 6, the
                // VAT amount, and any higher index.
                switch (columnIndex) {
                    case 0:
                        return isSelectedRow(rowIndex);
                    case 1:
                        return ToolsClient.getInstance().formatDate(row.getDateInvoice());
                    case 2:
                        return ToolsClient.getInstance().formatString(row.getTier());
                    case 3:
                        return ToolsClient.getInstance().formatString(row.getNumberInvoice());
                    case 4:
                        return ToolsClient.getInstance().formatString(row.getEntitledNature());
                    case 5:
                        return ToolsClient.getInstance().formatDoubleAmount(row.getAmountHt());
                    default:
                        return ToolsClient.getInstance().formatDoubleAmount(row.getAmountVat());
                }
            }

            @Override
            public AttributeType getColumnAttribute(int columnIndex) {
                return null;
            }
        });
    }

    @Override
    public void reset() {
        // Filters and combo boxes are reset between setLoad(true) and setLoad(false); the type
        // selection below fires the type box's action listener and so updateList.
        setLoad(true);
        tierFilter.reset();
        themeFilter.reset();
        natureFilter.reset();
        categoryFilter.reset();
        subCategoryFilter.reset();
        currentImmobilization.reset();
        type.reset();
        unmargined.reset();
        // Selects the EXPENDITURE label, so after a reset the list starts on expenditure details.
        type.getjComboBox().setSelectedItem(ModelJournalExpenditurePartType.getInstance().getString(
                InvoiceDetailType.EXPENDITURE));
        resetPanelCoreFollow();
        setLoad(false);
        // One explicit reload, once loading is switched back off.
        updateList();
    }

    @Override
    public PanelCoreInterfaceEnum[] getSelect() {
        return new PanelCoreInterfaceEnum[]{};
    }

    @Override
    public String getTitle() {
        return MessageFactory.getMessageService().getBundleStructure("journal.expenditure");
    }

    @Override
    public PanelCoreInterfaceEnum getFirstLink() {
        // Links back: first to the core menu, second to the journal-entries menu.
        return PanelCoreEnum.PanelMenu;
    }

    @Override
    public PanelCoreInterfaceEnum getSecondLink() {
        return PanelAeEnum.PanelAeJournalEntriesMenu;
    }
}
