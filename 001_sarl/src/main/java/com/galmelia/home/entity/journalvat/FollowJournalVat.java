/*
 * Flat row of the VAT journal listing. It holds the tier and its city, the theme, the nature,
 * category and sub-category labels each with a default label, and the part and invoice the row
 * comes from. It also holds the invoice amount before tax, a debit and a credit, the VAT amount
 * and rate, and the VAT date with the kind of date. The nested Attribute enum names the columns
 * the listing can sort on and implements AttributeType of the pagination package. Rows are filled
 * through setters and implement Identifiable.
 */
package com.galmelia.home.entity.journalvat;

import com.galmelia.core.entity.Identifiable;
import com.galmelia.core.entity.pagination.AttributeType;
import com.galmelia.core.entity.tools.Tools;
import com.galmelia.home.entity.journalvat.model.JournalVatType;
import com.galmelia.home.entity.journalvat.model.VatDateType;
import com.galmelia.home.entity.journalvat.model.VatPartType;
import java.util.Date;

/**
 * A line of the VAT journal.
 */
public class FollowJournalVat implements Identifiable {

    private static final long serialVersionUID = 1L;

    /**
     * The attributes the journal sorts on.
     */
    public enum Attribute implements AttributeType {
        /**
         * Each value other than EMPTY matches one field of the row by name, for example TIER to
         * tier and DATE_VAT to dateVat. The id, journalVatType, tierCity and the default labels
         * have no value here.
         */
        EMPTY, TIER, THEME, ENTITLED_NATURE, ENTITLED_CATEGORY, ENTITLED_SUB_CATEGORY, VAT_PART_TYPE, NUMBER_INVOICE,
        AMOUNT_INVOICE_HT, DEBIT, CREDIT, AMOUNT_VAT, VAT_RATE, DATE_VAT, VAT_DATE_TYPE
    }

    private Long id;
    /**
     * Kind of the line from JournalVatType, such as collected, deductible or deductible on
     * immobilization.
     */
    private JournalVatType journalVatType;
    private String tier;
    private String tierCity;
    private String theme;
    private String entitledNature;
    /**
     * Each entitled label has a Default companion. This class stores both and chooses neither for
     * display.
     */
    private String entitledNatureDefault;
    private String entitledCategory;
    private String entitledCategoryDefault;
    private String entitledSubCategory;
    private String entitledSubCategoryDefault;
    /**
     * Part the line comes from: the invoice itself or one of the refund parts.
     */
    private VatPartType vatPartType;
    private String numberInvoice;
    /**
     * Amount before tax of the invoice the line belongs to.
     */
    private double amountInvoiceHt;
    /**
     * Debit and credit are separate primitive doubles, both 0 until set. A line can carry one, the
     * other or both.
     */
    private double debit;
    private double credit;
    private double amountVat;
    /**
     * Rate of the line as a plain number; it is 0 when it was never set.
     */
    private double vatRate;
    /**
     * Says which date dateVat is: the invoice date, the cashing date or the settlement date.
     */
    private VatDateType vatDateType;
    private Date dateVat;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public JournalVatType getJournalVatType() {
        return journalVatType;
    }

    public void setJournalVatType(JournalVatType journalVatType) {
        this.journalVatType = journalVatType;
    }

    public String getTier() {
        return tier;
    }

    public void setTier(String tier) {
        this.tier = tier;
    }

    public String getTierCity() {
        return tierCity;
    }

    public void setTierCity(String tierCity) {
        this.tierCity = tierCity;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getEntitledNature() {
        return entitledNature;
    }

    public void setEntitledNature(String entitledNature) {
        this.entitledNature = entitledNature;
    }

    public String getEntitledNatureDefault() {
        return entitledNatureDefault;
    }

    public void setEntitledNatureDefault(String entitledNatureDefault) {
        this.entitledNatureDefault = entitledNatureDefault;
    }

    public String getEntitledCategory() {
        return entitledCategory;
    }

    public void setEntitledCategory(String entitledCategory) {
        this.entitledCategory = entitledCategory;
    }

    public String getEntitledCategoryDefault() {
        return entitledCategoryDefault;
    }

    public void setEntitledCategoryDefault(String entitledCategoryDefault) {
        this.entitledCategoryDefault = entitledCategoryDefault;
    }

    public String getEntitledSubCategory() {
        return entitledSubCategory;
    }

    public void setEntitledSubCategory(String entitledSubCategory) {
        this.entitledSubCategory = entitledSubCategory;
    }

    public String getEntitledSubCategoryDefault() {
        return entitledSubCategoryDefault;
    }

    public void setEntitledSubCategoryDefault(String entitledSubCategoryDefault) {
        this.entitledSubCategoryDefault = entitledSubCategoryDefault;
    }

    public VatPartType getVatPartType() {
        return vatPartType;
    }

    public void setVatPartType(VatPartType vatPartType) {
        this.vatPartType = vatPartType;
    }

    public String getNumberInvoice() {
        return numberInvoice;
    }

    public void setNumberInvoice(String numberInvoice) {
        this.numberInvoice = numberInvoice;
    }

    public double getAmountInvoiceHt() {
        return amountInvoiceHt;
    }

    public void setAmountInvoiceHt(double amountInvoiceHt) {
        this.amountInvoiceHt = amountInvoiceHt;
    }

    public double getDebit() {
        return debit;
    }

    public void setDebit(double debit) {
        this.debit = debit;
    }

    public double getCredit() {
        return credit;
    }

    public void setCredit(double credit) {
        this.credit = credit;
    }

    public double getAmountVat() {
        return amountVat;
    }

    public void setAmountVat(double amountVat) {
        this.amountVat = amountVat;
    }

    public double getVatRate() {
        return vatRate;
    }

    /**
     * The only setter here that takes a boxed Double. It unboxes through Tools.getPrimitiveDouble
     * because the field is primitive, while setDebit and setAmountVat take double directly.
     */
    public void setVatRate(Double vatRate) {
        this.vatRate = Tools.getPrimitiveDouble(vatRate);
    }

    public VatDateType getVatDateType() {
        return vatDateType;
    }

    public void setVatDateType(VatDateType vatDateType) {
        this.vatDateType = vatDateType;
    }

    public Date getDateVat() {
        return dateVat;
    }

    public void setDateVat(Date dateVat) {
        this.dateVat = dateVat;
    }
}
