/*
 * VAT rate list built on the shared entitled list. Rows come from the remote FollowVatService, and
 * each row's text is its label, a space, then its rate as formatted by formatPourcent.
 */
package com.galmelia.home.client.vat.follow.list;

import com.galmelia.home.client.PanelHomeEnum;
import com.galmelia.core.client.util.ToolsClient;
import com.galmelia.core.service.FollowService;
import com.galmelia.home.entity.vat.FollowVat;
import com.galmelia.home.client.service.vat.VatFactory;
import com.galmelia.home.client.follow.PanelHomeFollowEntitled;

/**
 * The list of the VAT rates.
 */
public class PanelHomeFollowVat extends PanelHomeFollowEntitled<FollowVat> {

    public PanelHomeFollowVat() {
        // The list's own enum, which the invoice form's VAT choice opens in select mode.
        super(PanelHomeEnum.PanelHomeFollowVat, "vat.rate");
    }

    @Override
    protected FollowService<FollowVat, ?> getFollowService() {
        return VatFactory.getFollowVatService();
    }

    @Override
    protected String getEntitled(FollowVat row) {
        return row.getEntitled() + " " + ToolsClient.getInstance().formatPourcent(row.getRate());
    }
}
