/*
 * Product form with a designation and a brand. setField copies a Product into the two text fields,
 * getField builds a new Product from them, and getPersistService supplies the product persist
 * service to the base form.
 */
package com.galmelia.ae.client.order.product;

import com.galmelia.ae.client.PanelAeEnum;
import com.galmelia.ae.client.services.product.ProductFactory;
import com.galmelia.ae.entity.product.Product;
import com.galmelia.core.client.panelutil.PanelCoreChoiceTextField;
import com.galmelia.core.client.panelutil.PanelCoreGridBagLayout;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.core.service.PersistService;
import com.galmelia.home.client.follow.PanelHomeEntitled;

/**
 * The add form of a product: its designation and brand.
 */
public class PanelAeProduct extends PanelHomeEntitled<Product> {

    /**
     * Initialized after the super constructor returns but before the constructor body runs, so it
     * exists when init lays it out.
     */
    private final PanelCoreChoiceTextField brand = new PanelCoreChoiceTextField(
            MessageFactory.getMessageService().getBundleStructure("brand"));

    public PanelAeProduct() {
        super(PanelAeEnum.PanelAeProduct, PanelAeEnum.PanelAeFollowProduct);
        // designation comes from PanelHomeEntitled; both fields share one bordered grid.
        init(null, new PanelCoreGridBagLayout().addCmpBorder(designation, brand));
    }

    @Override
    public void reset() {
        super.reset();
        brand.reset();
    }

    @Override
    public void setField(Product product) {
        designation.getjTextField().setText(product.getEntitled());
        brand.getjTextField().setText(product.getBrand());
    }

    @Override
    public Product getField() {
        // A new Product is built on each call, with only entitled and brand taken from the text
        // fields; its other properties keep their defaults.
        Product product = new Product();
        product.setEntitled(designation.getjTextField().getText());
        product.setBrand(brand.getjTextField().getText());
        return product;
    }

    @Override
    public PersistService<Product> getPersistService() {
        return ProductFactory.getProductService();
    }
}
