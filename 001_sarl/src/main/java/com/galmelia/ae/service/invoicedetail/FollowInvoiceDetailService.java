package com.galmelia.ae.service.invoicedetail;

import com.galmelia.core.service.FollowService;
import com.galmelia.home.entity.expenditure.ExpenditureDetail;
import com.galmelia.home.entity.invoicedetail.FollowInvoiceDetail;

/**
 * The journal of the invoice details.
 */
public interface FollowInvoiceDetailService extends FollowService<FollowInvoiceDetail, ExpenditureDetail> {
}
