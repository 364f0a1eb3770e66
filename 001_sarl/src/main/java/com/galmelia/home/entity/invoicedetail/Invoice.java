package com.galmelia.home.entity.invoicedetail;

import com.galmelia.home.entity.theme.Theme;
import com.galmelia.home.entity.tier.Tier;

import java.io.Serializable;

/**
 * What an expenditure and an income share: an invoice of a tier and a theme.
 */
public interface Invoice extends Serializable {

    /**
     * Only the fields both kinds share; dates and lines stay in each implementation.
     */
    String getNumberInvoice();

    void setNumberInvoice(String numberInvoice);

    Tier getTier();

    void setTier(Tier tier);

    Theme getTheme();

    void setTheme(Theme theme);
}
