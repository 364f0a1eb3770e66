package com.galmelia.sarl.service.vatdeclaration;

import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.Period;
import com.galmelia.core.service.PersistService;
import com.galmelia.sarl.entity.vatdeclaration.AmountVatDeclaration;
import com.galmelia.sarl.entity.vatdeclaration.VatDeclaration;

import java.util.List;

/**
 * Service qui gere la periode de suivi de la TVA.
 * 
 */
public interface VatDeclarationService extends PersistService<VatDeclaration> {

    // PUBLIC METHODS

    /**
     * Recuperer la periode de suivi de la TVA defini lors de la creation.
     * 
     * @return Une periode de suivi de la TVA, null s'il n'y en aura pas.
     * @throws ErrorException
     *             Exception technique.
     */
    VatDeclaration getSetupVatDeclaration() throws ErrorException;

    /**
     * Recuperer la derniere periode de suivi de la TVA si il y a un suivi.
     * 
     * @return La derniere periode de suivi de la TVA.
     * @throws ErrorException
     *             Exception technique.
     */
    VatDeclaration getLastVatDeclaration() throws ErrorException;

    /**
     * Effectue des calculs sur la Tva.
     * 
     * @param id
     *            Identifiant du suivi de la Tva.
     * @return Montant de la Tva.
     * @throws ErrorException
     *             Exception technique.
     */
    AmountVatDeclaration getCalculLastVatDeclaration(Long id) throws ErrorException;

    /**
     * Effectue des calculs sur la Tva.
     * 
     * @param p
     *            Periode de la Tva.
     * @param id
     *            Identifiant du suivi de la Tva.
     * @return Montant de la Tva.
     * @throws ErrorException
     *             Exception technique.
     */
    AmountVatDeclaration getCalculDownPaymentVatDeclaration(Period p, Long id) throws ErrorException;

    /**
     * Effectue des calculs sur la simplification de la Tva.
     * 
     * @return Montant de la Tva.
     * @throws ErrorException
     *             Exception technique.
     */
    AmountVatDeclaration getCalculLastSimplifiedRealYearlyVatDeclaration() throws ErrorException;

    /**
     * Recuperer la liste des acompte pour une periode de suivi de la TVA donnee.
     * 
     * @param p
     *            Periode. NOTE: en parametre, il y a la periode de suivi de la TVA et
     *            non les dates de la declaration TVA.
     * @return La liste des acomptes de la periode de suivi de la TVA.
     * @throws ErrorException
     *             Exception technique.
     */
    List<VatDeclaration> getDownPaymentVatDeclaration(Period p) throws ErrorException;

}
