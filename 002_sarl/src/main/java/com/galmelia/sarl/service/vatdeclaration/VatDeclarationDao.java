/*
 * Declares the VAT declaration lookups beyond plain persistence: the setup and latest
 * declarations, locking, amount totals and down-payment declarations.
 */
package com.galmelia.sarl.service.vatdeclaration;

import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.Period;
import com.galmelia.sarl.entity.vatdeclaration.AmountVatDeclaration;
import com.galmelia.sarl.entity.vatdeclaration.VatDeclaration;

import java.util.List;

public interface VatDeclarationDao {
	public VatDeclaration getSetupVatDeclaration() throws ErrorException;
	public VatDeclaration getLastVatDeclaration() throws ErrorException;
	/**
	 * Locking takes the id to leave unlocked, and unlocking takes the id to release.
	 */
	public void lockOtherVatDeclaration(Long id) throws ErrorException;
	public void unlockVatDeclaration(Long id) throws ErrorException;
	/**
	 * The idToIgnore parameters, when non-null, leave that declaration out of the computed
	 * amounts.
	 */
	public AmountVatDeclaration getCalculLastVatDeclaration(Long idToIgnore) throws ErrorException;
	public AmountVatDeclaration getCalculDownPaymentVatDeclaration(Period period, Long idToIgnore) throws ErrorException;
	public AmountVatDeclaration getCalculLastSimplifiedRealYearlyVatDeclaration() throws ErrorException;
	public List<VatDeclaration> getDownPaymentVatDeclaration(Period period) throws ErrorException;
}
