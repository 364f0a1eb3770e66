/*
 * Binds the generic follow service to invoice lines. Searches go to the follow DAO from
 * InvoiceDetailFactory. Reads and removals by the follow row's id go to that factory's
 * ExpenditureDetail persist service.
 */
package com.galmelia.ae.service.invoicedetail;

import com.galmelia.core.service.AbstractFollowService;
import com.galmelia.core.service.FollowDao;
import com.galmelia.core.service.PersistService;
import com.galmelia.home.entity.expenditure.ExpenditureDetail;
import com.galmelia.home.entity.invoicedetail.FollowInvoiceDetail;

/**
 * Implementation du service {@link FollowInvoiceDetailService}.
 */
public class FollowInvoiceDetailServiceImpl extends AbstractFollowService<FollowInvoiceDetail, ExpenditureDetail>
		implements FollowInvoiceDetailService {

	/**
	 * Package-private: InvoiceDetailFactory creates the instance that the server registers.
	 */
	FollowInvoiceDetailServiceImpl() {
		super();
	}

	@Override
	public ExpenditureDetail getInstance() {
		return new ExpenditureDetail();
	}

	@Override
	public PersistService<ExpenditureDetail> getPersistService() {
		return InvoiceDetailFactory.getExpenditureDetailService();
	}

	@Override
	public FollowDao<FollowInvoiceDetail> getFollowDao() {
		// Both the DAO and the persist service are fetched at each call rather than kept from the
		// constructor, because this service is built during InvoiceDetailFactory's static
		// initialization, before its DAO field is set.
		return InvoiceDetailFactory.getFollowInvoiceDetailDao();
	}
}
