/*
 * Follow service for VAT rates: its overrides give the generic base a new Vat, the shared VAT
 * persist service and the VAT search DAO, each fetched from VatFactory on every call.
 */
package com.galmelia.home.service.vat;

import com.galmelia.core.service.AbstractFollowService;
import com.galmelia.core.service.FollowDao;
import com.galmelia.core.service.PersistService;
import com.galmelia.home.entity.vat.Vat;
import com.galmelia.home.entity.vat.FollowVat;

/**
 * Implementation du service {@link FollowVatService}.
 */
public class FollowVatServiceImpl extends AbstractFollowService<FollowVat, Vat>
		implements FollowVatService {

	/**
	 * Package-private; VatFactory creates the shared instance.
	 */
	FollowVatServiceImpl() {
		super();
	}

	@Override
	public Vat getInstance() {
		return new Vat();
	}

	@Override
	public PersistService<Vat> getPersistService() {
		return VatFactory.getVatService();
	}

	@Override
	public FollowDao<FollowVat> getFollowDao() {
		return VatFactory.getFollowVatDao();
	}
}
