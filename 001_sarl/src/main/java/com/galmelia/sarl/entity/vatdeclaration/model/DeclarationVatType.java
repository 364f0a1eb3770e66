package com.galmelia.sarl.entity.vatdeclaration.model;

/**
 * 
 * Cette enum décrit les types de déclaration de TVA
 *
 */
public enum DeclarationVatType {

	/** Vide */
    EMPTY,
    
	/** Réel Normal */
	VAT_NORMAL_REAL,
	/** Réel normal avec acomptes */
	VAT_NORMAL_DOWN_PAYMENT,
	/** Réel simplifié avec acomptes, première année */
	VAT_SIMPLIFIED_DOWN_PAYMENT_FIRST_YEAR,
	/** Réel simplifié avec acomptes, années suivantes */
	VAT_SIMPLIFIED_DOWN_PAYMENT_NEXT_YEAR,
	/** Réel simplifié annuel */
	VAT_SIMPLIFIED_REAL_YEARLY;

}
