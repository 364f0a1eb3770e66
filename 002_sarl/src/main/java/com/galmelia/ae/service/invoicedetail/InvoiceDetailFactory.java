/*
 * Holds one shared invoice-line persist service, one follow service and one follow DAO, created at
 * class initialization in field order. The follow service reaches the other two through the
 * getters here at call time. SrmiInitializer registers only the follow service for remote calls.
 */
package com.galmelia.ae.service.invoicedetail;

import com.galmelia.core.service.AbstractPersistService;
import com.galmelia.core.service.PersistService;
import com.galmelia.home.entity.expenditure.ExpenditureDetail;

/**
 * Usine fournissant l'acces aux implementations de services pour les lignes des factures.
 */
public class InvoiceDetailFactory {

	/**
	 * An empty anonymous subclass, since the base class is abstract: plain validation, creation,
	 * update, removal and reading of ExpenditureDetail.
	 */
	private static PersistService<ExpenditureDetail> theExpenditureDetailService
		= new AbstractPersistService<ExpenditureDetail>(ExpenditureDetail.class) {
	};

	public static PersistService<ExpenditureDetail> getExpenditureDetailService() {
		return theExpenditureDetailService;
	}

	private static FollowInvoiceDetailService theFollowInvoiceDetailService = new FollowInvoiceDetailServiceImpl();

	public static FollowInvoiceDetailService getFollowInvoiceDetailService() {
		return theFollowInvoiceDetailService;
	}

	private static FollowInvoiceDetailDao theFollowInvoiceDetailDao = new FollowInvoiceDetailHibernateImpl();

	public static FollowInvoiceDetailDao getFollowInvoiceDetailDao() {
		return theFollowInvoiceDetailDao;
	}
}
