/*
 * Holds the eagerly created VAT persist service, VAT follow service and VAT search DAO, and
 * returns the same instance from each getter on every call.
 */
package com.galmelia.home.service.vat;

import com.galmelia.core.service.AbstractPersistService;
import com.galmelia.core.service.PersistService;
import com.galmelia.home.entity.vat.Vat;

/**
 * Usine fournissant l'acces aux implementations de services pour Vat.
 */
public class VatFactory {

	/**
	 * The empty braces make an anonymous subclass, so the generic persist base serves Vat without
	 * a dedicated class.
	 */
	private static PersistService<Vat> theVatService = new AbstractPersistService<Vat>(Vat.class) {
	};

	public static PersistService<Vat> getVatService() {
		return theVatService;
	}

	private static FollowVatService theFollowVatService = new FollowVatServiceImpl();

	public static FollowVatService getFollowVatService() {
		return theFollowVatService;
	}

	private static FollowVatDao theFollowVatDao = new FollowVatHibernateImpl();

	public static FollowVatDao getFollowVatDao() {
		return theFollowVatDao;
	}
}
