package com.galmelia.ae.service.invoicedetail;

import com.galmelia.core.service.FollowDao;
import com.galmelia.home.entity.invoicedetail.FollowInvoiceDetail;

/**
 * Recherche des {@link FollowInvoiceDetail}.
 */
public interface FollowInvoiceDetailDao extends FollowDao<FollowInvoiceDetail> {

}
