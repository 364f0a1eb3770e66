/*
 * Legal form of a SarlProfile, EMPTY by default; persisted by ordinal, so constant order matters.
 */
package com.galmelia.sarl.entity.profile.model;

public enum SarlLegalFormType {

    EMPTY, // Place holder
    LEGAL_FORM_1,
    LEGAL_FORM_2,
    LEGAL_FORM_3,
    LEGAL_FORM_4,
    LEGAL_FORM_5,
    LEGAL_FORM_6,
    LEGAL_FORM_7;
}
