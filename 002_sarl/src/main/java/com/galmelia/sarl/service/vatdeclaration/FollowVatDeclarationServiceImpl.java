/*
 * Supplies the generic follow service with its VAT declaration parts: fresh VatDeclaration
 * instances, plus the persistence service and follow-list DAO taken from VatDeclarationFactory's
 * shared instances.
 */
package com.galmelia.sarl.service.vatdeclaration;

import com.galmelia.core.service.AbstractFollowService;
import com.galmelia.core.service.FollowDao;
import com.galmelia.core.service.PersistService;
import com.galmelia.sarl.entity.vatdeclaration.FollowVatDeclaration;
import com.galmelia.sarl.entity.vatdeclaration.VatDeclaration;

public class FollowVatDeclarationServiceImpl
		extends AbstractFollowService<FollowVatDeclaration, VatDeclaration>
		implements FollowVatDeclarationService {

	/**
	 * Package-private, so code outside this package obtains the service through
	 * VatDeclarationFactory.
	 */
	FollowVatDeclarationServiceImpl() {
		super();
	}

	@Override
	public VatDeclaration getInstance() {
		return new VatDeclaration();
	}

	@Override
	public PersistService<VatDeclaration> getPersistService() {
		return VatDeclarationFactory.getVatDeclarationService();
	}

	@Override
	public FollowDao<FollowVatDeclaration> getFollowDao() {
		return VatDeclarationFactory.getFollowVatDeclarationDao();
	}
}
