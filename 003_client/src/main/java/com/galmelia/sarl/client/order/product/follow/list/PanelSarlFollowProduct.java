package com.galmelia.sarl.client.order.product.follow.list;

import com.galmelia.ae.client.order.product.follow.list.PanelAeFollowProduct;
import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.sarl.client.PanelSarlEnum;
import java.util.Arrays;

/**
 * The product list of the sarl: a product goes to the immobilization form and list.
 */
public class PanelSarlFollowProduct extends PanelAeFollowProduct {

    @Override
    public PanelCoreInterfaceEnum[] getSelect() {
        // Keeps the parent's targets and appends the immobilization form and list.
        // super.getSelect() is called twice, so both calls must return the same length.
        int length = super.getSelect().length;
        PanelCoreInterfaceEnum[] tab = Arrays.copyOf(super.getSelect(), length + 2);
        tab[length++] = PanelSarlEnum.PanelSarlImmobilization;
        tab[length++] = PanelSarlEnum.PanelSarlFollowImmobilization;
        return tab;
    }
}
