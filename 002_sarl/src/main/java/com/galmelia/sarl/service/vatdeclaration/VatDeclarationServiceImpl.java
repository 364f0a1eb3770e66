/*
 * Persists VAT declarations while keeping only the newest one editable. Adding a declaration locks
 * all the others, validation rejects locked declarations, and removing an unlocked one unlocks the
 * new highest-id declaration. The query methods pass straight through to the DAO from
 * VatDeclarationFactory.
 */
package com.galmelia.sarl.service.vatdeclaration;

import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.MessageKey;
import com.galmelia.core.entity.Period;
import com.galmelia.core.entity.Result;
import com.galmelia.core.service.AbstractPersistService;
import com.galmelia.sarl.entity.vatdeclaration.AmountVatDeclaration;
import com.galmelia.sarl.entity.vatdeclaration.VatDeclaration;

import java.util.List;

public class VatDeclarationServiceImpl extends AbstractPersistService<VatDeclaration> implements VatDeclarationService {
	public VatDeclarationServiceImpl() {
		super(VatDeclaration.class);
	}

	/**
	 * Each query below only delegates to the shared DAO.
	 */
	@Override
	public VatDeclaration getSetupVatDeclaration() throws ErrorException {
		return VatDeclarationFactory.getVatDeclarationDao().getSetupVatDeclaration();
	}

	@Override
	public VatDeclaration getLastVatDeclaration() throws ErrorException {
		return VatDeclarationFactory.getVatDeclarationDao().getLastVatDeclaration();
	}

	@Override
	public AmountVatDeclaration getCalculLastVatDeclaration(Long idToIgnore) throws ErrorException {
		return VatDeclarationFactory.getVatDeclarationDao().getCalculLastVatDeclaration(idToIgnore);
	}

	@Override
	public AmountVatDeclaration getCalculDownPaymentVatDeclaration(Period period, Long idToIgnore) throws ErrorException {
		return VatDeclarationFactory.getVatDeclarationDao().getCalculDownPaymentVatDeclaration(period, idToIgnore);
	}

	@Override
	public AmountVatDeclaration getCalculLastSimplifiedRealYearlyVatDeclaration() throws ErrorException {
		return VatDeclarationFactory.getVatDeclarationDao().getCalculLastSimplifiedRealYearlyVatDeclaration();
	}

	@Override
	public List<VatDeclaration> getDownPaymentVatDeclaration(Period period) throws ErrorException {
		return VatDeclarationFactory.getVatDeclarationDao().getDownPaymentVatDeclaration(period);
	}

	@Override
	public List<MessageKey> verify(VatDeclaration entity) throws ErrorException {
		List<MessageKey> listError = super.verify(entity);
		VatDeclaration setup = getSetupVatDeclaration();
		if (setup == null && entity != null && !entity.isSetup()) {
			listError.add(new MessageKey("error.no.setup.vat"));
		}
		if (entity != null && entity.isLock()) {
			listError.add(new MessageKey("error.vat.declaration.lock"));
		}
		return listError;
	}

	@Override
	public Result add(VatDeclaration entity) throws ErrorException {
		Result result = super.add(entity);
		if (result != null && result.getResult() instanceof VatDeclaration) {
			VatDeclarationFactory.getVatDeclarationDao().lockOtherVatDeclaration(((VatDeclaration)result.getResult()).getId());
		}
		return result;
	}

	@Override
	public void remove(VatDeclaration entity) throws ErrorException {
		if (entity != null && entity.getId() != null) {
			VatDeclaration vatDeclaration = get(entity.getId());
			if (vatDeclaration != null && !vatDeclaration.isLock()) {
				super.remove(entity);
				VatDeclaration vatDeclarationLast = VatDeclarationFactory.getVatDeclarationDao().getLastVatDeclaration();
				if (vatDeclarationLast != null && vatDeclarationLast.getId() != null) {
					VatDeclarationFactory.getVatDeclarationDao().unlockVatDeclaration(vatDeclarationLast.getId());
				}
			}
		}
	}
}
