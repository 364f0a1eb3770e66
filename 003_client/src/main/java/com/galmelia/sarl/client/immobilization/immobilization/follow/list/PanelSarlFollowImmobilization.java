/*
 * Lists immobilizations filtered by product, by current immobilization and by period, shows their
 * total amount and lets rows be removed. Each entity filter opens another list panel in select
 * mode that points back here, and the picked row comes back through setObject(Object), which
 * dispatches to a typed overload by runtime type. Overloads taking a follow summary first load the
 * full entity through its service. The entity overloads then store the criterion, fill the
 * filter's text field and reload. getList sends the two stored entities and the period to the
 * immobilization search, and persistRemoveObject removes through the same service.
 */
package com.galmelia.sarl.client.immobilization.immobilization.follow.list;

import com.galmelia.ae.client.PanelAeEnum;
import com.galmelia.ae.client.PanelAeFactory;
import com.galmelia.ae.client.services.product.ProductFactory;
import com.galmelia.ae.entity.product.FollowProduct;
import com.galmelia.ae.entity.product.Product;
import com.galmelia.core.client.PanelCoreEnum;
import com.galmelia.core.client.PanelCoreFactory;
import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.core.client.abstractpanel.SetObject;
import com.galmelia.core.client.panelutil.PanelCoreFilterEntity;
import com.galmelia.core.client.panelutil.PanelCoreFollow;
import com.galmelia.core.client.panelutil.PanelCoreGridBagLayout;
import com.galmelia.core.client.style.ImageGalmeliaCoreEnum;
import com.galmelia.core.client.style.LafConstant;
import com.galmelia.core.client.style.StyleConstants;
import com.galmelia.core.client.util.ToolsClient;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.pagination.PaginableList;
import com.galmelia.core.entity.pagination.Paginator;
import com.galmelia.home.client.PanelHomeEnum;
import com.galmelia.home.client.service.currentimmobilization.CurrentImmobilizationFactory;
import com.galmelia.home.entity.currentimmobilization.CurrentImmobilization;
import com.galmelia.home.entity.currentimmobilization.FollowCurrentImmobilization;
import com.galmelia.sarl.client.PanelSarlEnum;
import com.galmelia.sarl.client.PanelSarlFactory;
import com.galmelia.sarl.client.immobilization.immobilization.follow.table.PanelEditorCellFollowImmobilization;
import com.galmelia.sarl.client.immobilization.immobilization.follow.table.TableModelFollowImmobilization;
import com.galmelia.sarl.client.services.immobilization.ImmobilizationFactory;
import com.galmelia.sarl.entity.immobilization.AmountImmobilization;
import com.galmelia.sarl.entity.immobilization.FollowImmobilization;

import java.util.List;

public class PanelSarlFollowImmobilization extends PanelCoreFollow<FollowImmobilization> implements SetObject {

    /**
     * The title button opens the product list in select mode targeting this panel, so the chosen
     * product returns through setObject. The reset button clears the product criterion and
     * reloads.
     */
    private PanelCoreFilterEntity productFilter =
        new PanelCoreFilterEntity(MessageFactory.getMessageService().getBundleStructure("product")) {

            @Override
            public void jButtonTitleActionPerformed() {
                PanelAeFactory.getInstance().getPanelAeFollowProduct().setSelectMode(PanelSarlEnum.PanelSarlFollowImmobilization);
                PanelAeFactory.getInstance().getPanel().addPanel(PanelAeEnum.PanelAeFollowProduct);
            }

            @Override
            public void jButtonResetActionPerformed() {
                PanelSarlFollowImmobilization.this.setObject((Product) null);
            }
        
        };
    /**
     * Product criterion sent to the search. Null leaves the product filter unset.
     */
    private Product productEntity;
    /**
     * Works like the product filter but picks from the current-immobilization list.
     */
    private PanelCoreFilterEntity currentImmobilizationFilter =
        new PanelCoreFilterEntity(MessageFactory.getMessageService().getBundleStructure("current.immobilization")) {

            @Override
            public void jButtonTitleActionPerformed() {
                PanelSarlFactory.getInstance().getPanelHomeFollowCurrentImmobilization().setSelectMode(PanelSarlEnum.PanelSarlFollowImmobilization);
                PanelAeFactory.getInstance().getPanel().addPanel(PanelHomeEnum.PanelHomeFollowCurrentImmobilization);
            }

            @Override
            public void jButtonResetActionPerformed() {
                // The cast picks the CurrentImmobilization overload, which clears the filter and
                // reloads the list.
                PanelSarlFollowImmobilization.this.setObject((CurrentImmobilization) null);
            }
        
        };
    /**
     * Current-immobilization criterion sent to the search, second in the criteria array.
     */
    private CurrentImmobilization currentImmobilization;

    public PanelSarlFollowImmobilization() {
        super(PanelSarlEnum.PanelSarlFollowImmobilization, true);
        // Both filters sit in a single grid row. Each title button then gets the FIND image.
        init(null, new PanelCoreGridBagLayout[]{new PanelCoreGridBagLayout(true).addCmp(productFilter, currentImmobilizationFilter)});
        PanelCoreFactory.getInstance().getStyle().setImageButton(ImageGalmeliaCoreEnum.FIND, productFilter.getjButtonTitle(), StyleConstants.imageButtonFilter, "Center", "West");
        PanelCoreFactory.getInstance().getStyle().setImageButton(ImageGalmeliaCoreEnum.FIND, currentImmobilizationFilter.getjButtonTitle(), StyleConstants.imageButtonFilter, "Center", "West");
    }

    @Override
    public void setObject(Object object) {
        // A null object, or one of none of the four handled types, changes nothing and does not
        // reload. The checks are separate ifs, not else-ifs.
        if (object != null) {
            if (object instanceof FollowProduct) {
                this.setObject((FollowProduct) object);
            }
            if (object instanceof Product) {
               this.setObject((Product) object);
            }
            if (object instanceof FollowCurrentImmobilization) {
                this.setObject((FollowCurrentImmobilization) object);
            }
            if (object instanceof CurrentImmobilization) {
                this.setObject((CurrentImmobilization) object);
            }
        }
    }

    public void setObject(CurrentImmobilization currentImmobilization) {
        // Stores the criterion, mirrors its label in the filter field, or empties the field for
        // null, and reloads the list.
        this.currentImmobilization = currentImmobilization;
        if (currentImmobilization != null) {
           this.currentImmobilizationFilter.getjTextField().setText(currentImmobilization.getEntitled()); 
        } else {
           this.currentImmobilizationFilter.getjTextField().setText(""); 
        }        
        updateList();
    }

    public void setObject(FollowCurrentImmobilization followCurrentImmobilization) {
       // When the summary is null or has no id, or when loading it fails, the previous
       // currentImmobilization is kept and re-applied. For example, a summary with a null id
       // leaves the filter as it was but still reloads the list. Unlike the CurrentImmobilization
       // overload, null here does not clear the filter.
       if (followCurrentImmobilization != null && followCurrentImmobilization.getId() != null) {
            try {
                currentImmobilization = CurrentImmobilizationFactory.getFollowCurrentImmobilizationService().get(followCurrentImmobilization);
            } catch (ErrorException ex) {
                // The error is shown to the user and not rethrown, so the call below still runs
                // with the old value.
                MessageFactory.getMessageService().showMessageErrorException("error.get", PanelSarlFollowImmobilization.class, ex);
            }
        } 
       setObject(currentImmobilization);
    }

    public void setObject(FollowProduct followProduct) {
       // Same pattern as the current-immobilization summary. A null summary, a missing id or a
       // failed load keeps the previous productEntity and reloads.
       if (followProduct != null && followProduct.getId() != null) {
            try {
                productEntity = ProductFactory.getFollowProductService().get(followProduct);
            } catch (ErrorException ex) {
                MessageFactory.getMessageService().showMessageErrorException("error.get", PanelSarlFollowImmobilization.class, ex);
            }
        }
       setObject(productEntity);
    }

    public void setObject(Product product) {
        productEntity = product;
        if (productEntity != null) {
           // The field shows the title and the brand separated by a space, each passed through
           // formatString.
           productFilter.getjTextField().setText(ToolsClient.getInstance().formatString(productEntity.getEntitled()) + " " + ToolsClient.getInstance().formatString(productEntity.getBrand()));
        } else {
           productFilter.getjTextField().setText("");
        }
        updateList();
    }

    @Override
    public String[] getTitleAmounts() {
        // The single title matches slot 0, which calculateAmounts fills.
        return new String[]{MessageFactory.getMessageService().getBundleStructure("amount")};
    }

    @Override
    public void reset() {
        super.setLoad(true);
        productFilter.reset();
        currentImmobilizationFilter.reset();
        resetPanelCoreFollow();
        super.setLoad(false);
        // The period is reset after setLoad(false), outside the block that resets the filters.
        getPanelPeriod(PanelSarlEnum.PanelSarlFollowImmobilization).reset();
    }

    @Override
    protected void persistRemoveObject(FollowImmobilization followImmobilization) {
        // A failed removal is reported under "error.remove" and not rethrown to the caller.
        try {
            ImmobilizationFactory.getFollowImmobilizationService().remove(followImmobilization);
        } catch (ErrorException ex) {
            MessageFactory.getMessageService().showMessageErrorException("error.remove", PanelSarlFollowImmobilization.class, ex);
        }
    }

    @Override
    public String getTitle() {
        return MessageFactory.getMessageService().getBundleStructure("list.product.immo");
    }

    @Override
    public PanelCoreInterfaceEnum getFirstLink() {
        return PanelCoreEnum.PanelMenu;
    }

    @Override
    public PanelCoreInterfaceEnum getSecondLink() {
        return PanelHomeEnum.PanelHomeExpenditureMenu;
    }

    @Override
    public LafConstant getThirdLinkLaf() {
        return LafConstant.BUTTON_SECOND_LINK_ADD;
    }

    @Override
    public String getToolTipTextThirdLink() {
        return MessageFactory.getMessageService().getBundleStructure("add.immobilization");
    }

    @Override
    public PanelCoreInterfaceEnum getThirdLink() {
        return PanelSarlEnum.PanelSarlImmobilization;
    }

    @Override
    public String getTitleThirdLink() {
        return MessageFactory.getMessageService().getBundleStructure("immobilization");
    }

    @Override
    protected List<FollowImmobilization> getList(Paginator paginator) throws ErrorException {
        // The criteria are positional: product, current immobilization, then period. A null entity
        // is passed as is.
        return ImmobilizationFactory.getFollowImmobilizationService().search(paginator, new Object[] {productEntity, currentImmobilization, 
            getPanelPeriod(PanelSarlEnum.PanelSarlFollowImmobilization).getPeriod()});
    }

    @Override
    protected void initializeTable() {
        // The editor cell class and this panel are passed to the table so rows get the
        // immobilization editor cell.
        super.getTable().initialize(new TableModelFollowImmobilization(), PanelEditorCellFollowImmobilization.class, FollowImmobilization.class, this);   
    }

    @Override
    public PanelCoreInterfaceEnum[] getSelect() {
        return null;
    }

    @Override
    protected void calculateAmounts(PaginableList<FollowImmobilization> list) {
        // Only an AmountImmobilization total is shown. Any other amount object leaves the totals
        // untouched, and the third argument to setAmount is always null.
        if (list.getAmount() instanceof AmountImmobilization) {            
            AmountImmobilization amountImmobilization = (AmountImmobilization) list.getAmount();
            super.setAmount(0, amountImmobilization.getAmount(), null);
        }
    }
}
