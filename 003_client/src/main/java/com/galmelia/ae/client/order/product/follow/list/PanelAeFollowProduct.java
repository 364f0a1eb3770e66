/*
 * Product list panel: rows come from the product follow service, each row's label joins the
 * designation and the formatted brand, and the third link is the product form.
 */
package com.galmelia.ae.client.order.product.follow.list;

import com.galmelia.ae.client.PanelAeEnum;
import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.core.client.util.ToolsClient;
import com.galmelia.core.service.FollowService;
import com.galmelia.ae.entity.product.FollowProduct;
import com.galmelia.ae.client.services.product.ProductFactory;
import com.galmelia.home.client.follow.PanelHomeFollowEntitled;

/**
 * The list of the products.
 */
public class PanelAeFollowProduct extends PanelHomeFollowEntitled<FollowProduct> {

    public PanelAeFollowProduct() {
        super(PanelAeEnum.PanelAeFollowProduct, "products");
    }

    @Override
    protected FollowService<FollowProduct, ?> getFollowService() {
        return ProductFactory.getFollowProductService();
    }

    @Override
    protected String getEntitled(FollowProduct row) {
        // The separating space is added on every row, whatever the brand holds.
        return row.getEntitled() + " " + ToolsClient.getInstance().formatString(row.getBrand());
    }

    @Override
    public PanelCoreInterfaceEnum getThirdLink() {
        // Links the list to the product form's identifier.
        return PanelAeEnum.PanelAeProduct;
    }
}
