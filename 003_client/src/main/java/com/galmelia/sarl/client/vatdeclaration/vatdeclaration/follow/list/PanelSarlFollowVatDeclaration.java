/*
 * Lists the VAT declarations for the chosen period and type, with three totals and a per-type
 * viewer on edit. The type combo box is bound to the static MODEL, and every action on it reloads
 * the list. getList reads that same combo, plus this panel's period chooser, to build the search
 * criteria. initializeTable installs an anonymous table model whose ten columns, values and
 * attributes share one index order, plus EditorCell, which fetches the full declaration and routes
 * it by type. reset clears the filter, the follow state and the period, then reloads once.
 */
package com.galmelia.sarl.client.vatdeclaration.vatdeclaration.follow.list;

import com.galmelia.core.client.PanelCoreEnum;
import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.core.client.abstractmodel.AbstractModel;
import com.galmelia.core.client.abstractmodel.ModelType;
import com.galmelia.core.client.abstracttable.AbstractEditorCell;
import com.galmelia.core.client.abstracttable.AbstractTable;
import com.galmelia.core.client.panelutil.PanelCoreFilterCombobox;
import com.galmelia.core.client.panelutil.PanelCoreFollow;
import com.galmelia.core.client.panelutil.PanelCoreGridBagLayout;
import com.galmelia.core.client.style.LafConstant;
import com.galmelia.core.client.util.ToolsClient;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.pagination.AttributeType;
import com.galmelia.core.entity.pagination.PaginableList;
import com.galmelia.core.entity.pagination.Paginator;
import com.galmelia.home.client.PanelHomeEnum;
import com.galmelia.sarl.client.PanelSarlEnum;
import com.galmelia.sarl.client.PanelSarlFactory;
import com.galmelia.sarl.client.services.vatdeclaration.VatDeclarationFactory;
import com.galmelia.sarl.entity.vatdeclaration.AmountVatDeclaration;
import com.galmelia.sarl.entity.vatdeclaration.FollowVatDeclaration;
import com.galmelia.sarl.entity.vatdeclaration.VatDeclaration;
import com.galmelia.sarl.entity.vatdeclaration.model.DeclarationVatType;
import com.progimax.util.Pair;
import java.util.List;

/**
 * The list of the VAT declarations by type over the period; a declaration opens in the viewer
 * of its type.
 */
public class PanelSarlFollowVatDeclaration extends PanelCoreFollow<FollowVatDeclaration> {

    /**
     * MODEL maps each DeclarationVatType to its bundle key. It fills the filter combo, turns the
     * selected item back into an enum in getList, and gives the label of the type column. Being
     * static, it is shared by every instance, and each constructor binds it to its own combo box.
     */
    private static final AbstractModel<DeclarationVatType> MODEL = new AbstractModel<DeclarationVatType>(
            DeclarationVatType.EMPTY,
            new ModelType<DeclarationVatType>(DeclarationVatType.VAT_NORMAL_REAL, "declaration.real.normal"),
            new ModelType<DeclarationVatType>(DeclarationVatType.VAT_NORMAL_DOWN_PAYMENT,
                    "declaration.real.down.payment"),
            new ModelType<DeclarationVatType>(DeclarationVatType.VAT_SIMPLIFIED_DOWN_PAYMENT_FIRST_YEAR,
                    "down.payment.first.year"),
            new ModelType<DeclarationVatType>(DeclarationVatType.VAT_SIMPLIFIED_DOWN_PAYMENT_NEXT_YEAR,
                    "down.payment.next.year"),
            new ModelType<DeclarationVatType>(DeclarationVatType.VAT_SIMPLIFIED_REAL_YEARLY, "real.yearly")) {
    };
    /**
     * The type filter; its selection is read again on every search rather than kept.
     */
    private final PanelCoreFilterCombobox type;

    public PanelSarlFollowVatDeclaration() {
        super(PanelSarlEnum.PanelSarlFollowVatDeclaration, true);
        type = new PanelCoreFilterCombobox(this, MessageFactory.getMessageService().getBundleStructure("type"));
        MODEL.setComboBox(type.getjComboBox());
        // Every action event of the combo calls updateList, which runs getList with the new
        // selection.
        type.getjComboBox().addActionListener(e -> updateList());
        // init receives null and a single layout row holding the type filter.
        init(null, new PanelCoreGridBagLayout(true).addCmp(type));
    }

    /**
     * Opens the declaration of the row in the viewer of its type.
     */
    public static class EditorCell extends AbstractEditorCell<FollowVatDeclaration> {

        public EditorCell(PanelCoreFollow<FollowVatDeclaration> panelCoreFollow) {
            super(panelCoreFollow);
        }

        @Override
        public void edit(FollowVatDeclaration row) {
            try {
                // The full declaration is fetched once before the switch; if the fetch throws, no
                // viewer is touched and only error.get is shown.
                VatDeclaration vatDeclaration = VatDeclarationFactory.getFollowVatDeclarationService().get(row);
                PanelSarlFactory factory = PanelSarlFactory.getInstance();
                // Only two types have a viewer of their own. Every other value, including the
                // three down-payment types and EMPTY, goes to the down-payment viewer.
                switch (row.getDeclarationVatType()) {
                    case VAT_NORMAL_REAL:
                        // Each branch hands the declaration to its viewer before adding that
                        // viewer with addPanelNoReset.
                        factory.getPanelSarlFollowDeclarationRealNormal().setVatDeclaration(vatDeclaration);
                        factory.getPanel().addPanelNoReset(PanelSarlEnum.PanelSarlFollowDeclarationRealNormal);
                        break;
                    case VAT_SIMPLIFIED_REAL_YEARLY:
                        factory.getPanelSarlFollowDeclarationSimplified().setVatDeclaration(vatDeclaration);
                        factory.getPanel().addPanelNoReset(PanelSarlEnum.PanelSarlFollowDeclarationSimplified);
                        break;
                    default:
                        factory.getPanelSarlFollowDeclarationDownPayment().setVatDeclaration(vatDeclaration);
                        factory.getPanel().addPanelNoReset(PanelSarlEnum.PanelSarlFollowDeclarationDownPayment);
                        break;
                }
            } catch (ErrorException ex) {
                MessageFactory.getMessageService().showMessageErrorException("error.get",
                        PanelSarlFollowVatDeclaration.class, ex);
            }
        }
    }

    @Override
    protected List<FollowVatDeclaration> getList(Paginator paginator) throws ErrorException {
        // The criteria form a positional array: the type enum comes first, converted from the
        // combo selection through MODEL, and this panel's period comes second.
        return VatDeclarationFactory.getFollowVatDeclarationService().search(paginator, new Object[]{
            MODEL.getEnum(type.getjComboBox().getSelectedItem()),
            getPanelPeriod(PanelSarlEnum.PanelSarlFollowVatDeclaration).getPeriod()});
    }

    @Override
    protected void initializeTable() {
        ToolsClient tools = ToolsClient.getInstance();
        // As in the other table models, index 0 in the Integer array and the false flag of the
        // first pair belong to the selection column. The anonymous model reads the static MODEL
        // and the local tools.
        getTable().initialize(new AbstractTable<FollowVatDeclaration>(new Integer[]{0}, new Pair[]{
            new Pair(MessageFactory.getMessageService().getBundleStructure("jtable.select"), false),
            new Pair(MessageFactory.getMessageService().getBundleStructure("type"), true),
            new Pair(MessageFactory.getMessageService().getBundleStructure("from"), true),
            new Pair(MessageFactory.getMessageService().getBundleStructure("to"), true),
            new Pair(MessageFactory.getMessageService().getBundleStructure("expirie"), true),
            new Pair(MessageFactory.getMessageService().getBundleStructure("ca"), true),
            new Pair(MessageFactory.getMessageService().getBundleStructure("vat.to.paid"), true),
            new Pair(MessageFactory.getMessageService().getBundleStructure("credit"), true),
            new Pair(MessageFactory.getMessageService().getBundleStructure("down.payment"), true),
            new Pair(MessageFactory.getMessageService().getBundleStructure("locked"), true)}) {
            @Override
            protected Object getValueAt(FollowVatDeclaration row, int rowIndex, int columnIndex) {
                switch (columnIndex) {
                    case 0:
                        return isSelectedRow(rowIndex);
                    case 1:
                        // The label comes from the same MODEL as the filter, so the column and the
                        // combo use the same wording.
                        return MODEL.getString(row.getDeclarationVatType());
                    case 2:
                        return tools.formatDate(row.getDateFrom());
                    case 3:
                        return tools.formatDate(row.getDateTo());
                    case 4:
                        return tools.formatDate(row.getDateExpirie());
                    case 5:
                        return tools.formatDoubleAmount(row.getCa());
                    case 6:
                        return tools.formatDoubleAmount(row.getVatToPaid());
                    case 7:
                        return tools.formatDoubleAmount(row.getCredit());
                    case 8:
                        return tools.formatDoubleAmount(row.getDownPayment());
                    default:
                        // Column 9, and any higher index, shows the locked label for a locked
                        // declaration and an empty string otherwise.
                        return row.isLock() ? MessageFactory.getMessageService().getBundleStructure("locked") : "";
                }
            }

            @Override
            public AttributeType getColumnAttribute(int columnIndex) {
                // The index must be 0 to 9: there is no bounds check, so any other index throws
                // ArrayIndexOutOfBoundsException.
                FollowVatDeclaration.Attribute[] attributes = {FollowVatDeclaration.Attribute.EMPTY,
                    FollowVatDeclaration.Attribute.DECLARATION_VAT_TYPE, FollowVatDeclaration.Attribute.DATE_FROM,
                    FollowVatDeclaration.Attribute.DATE_TO, FollowVatDeclaration.Attribute.DATE_EXPIRIE,
                    FollowVatDeclaration.Attribute.CA, FollowVatDeclaration.Attribute.VAT_TO_PAID,
                    FollowVatDeclaration.Attribute.CREDIT, FollowVatDeclaration.Attribute.DOWN_PAYMENT,
                    FollowVatDeclaration.Attribute.LOCK};
                return attributes[columnIndex];
            }
        }, EditorCell.class, FollowVatDeclaration.class, this);
    }

    @Override
    protected void persistRemoveObject(FollowVatDeclaration row) {
        try {
            // A failed remove is reported with error.remove and is not rethrown.
            VatDeclarationFactory.getFollowVatDeclarationService().remove(row);
        } catch (ErrorException ex) {
            MessageFactory.getMessageService().showMessageErrorException("error.remove",
                    PanelSarlFollowVatDeclaration.class, ex);
        }
    }

    @Override
    public String[] getTitleAmounts() {
        // The order of these three titles gives the indices 0, 1 and 2 that calculateAmounts
        // fills.
        return new String[]{MessageFactory.getMessageService().getBundleStructure("vat.to.paid"),
            MessageFactory.getMessageService().getBundleStructure("credit"),
            MessageFactory.getMessageService().getBundleStructure("down.payment.paid")};
    }

    @Override
    protected void calculateAmounts(PaginableList<FollowVatDeclaration> list) {
        // Totals are set only when the list carries an AmountVatDeclaration; any other amount
        // object, or null, leaves all three unchanged.
        if (list.getAmount() instanceof AmountVatDeclaration) {
            AmountVatDeclaration amount = (AmountVatDeclaration) list.getAmount();
            setAmount(0, amount.getVatToPaid(), null);
            setAmount(1, amount.getCredit(), null);
            setAmount(2, amount.getDownPaymentPaid(), null);
        }
    }

    @Override
    public PanelCoreInterfaceEnum[] getSelect() {
        // An empty array: this list offers no other panel as a selection target.
        return new PanelCoreInterfaceEnum[]{};
    }

    @Override
    public void reset() {
        // The three resets run between setLoad(true) and setLoad(false), and updateList is called
        // once after them, so the reload sees the filter, the follow state and the period all
        // reset.
        setLoad(true);
        type.reset();
        resetPanelCoreFollow();
        getPanelPeriod(PanelSarlEnum.PanelSarlFollowVatDeclaration).reset();
        setLoad(false);
        updateList();
    }

    @Override
    public String getTitle() {
        return MessageFactory.getMessageService().getBundleStructure("vat.declaration");
    }

    @Override
    public PanelCoreInterfaceEnum getFirstLink() {
        // The navigation links lead to the core menu, then to the home tax menu.
        return PanelCoreEnum.PanelMenu;
    }

    @Override
    public PanelCoreInterfaceEnum getSecondLink() {
        return PanelHomeEnum.PanelHomeTaxeMenu;
    }

    @Override
    public PanelCoreInterfaceEnum getThirdLink() {
        // The third link opens the first stage of a VAT declaration; it is titled declarated.vat
        // and styled as an add button.
        return PanelSarlEnum.PanelSarlVatDeclaration1;
    }

    @Override
    public String getTitleThirdLink() {
        return MessageFactory.getMessageService().getBundleStructure("declarated.vat");
    }

    @Override
    public LafConstant getThirdLinkLaf() {
        return LafConstant.BUTTON_SECOND_LINK_ADD;
    }
}
