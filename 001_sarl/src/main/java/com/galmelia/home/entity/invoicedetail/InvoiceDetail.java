/*
 * Contract shared by ExpenditureDetail and IncomeDetail: the amounts, nature, category,
 * sub-category and VAT rate. It lets code read and fill a line without knowing which side it
 * belongs to.
 */
package com.galmelia.home.entity.invoicedetail;

import com.galmelia.home.entity.category.Category;
import com.galmelia.home.entity.nature.Nature;
import com.galmelia.home.entity.subcategory.SubCategory;
import com.galmelia.home.entity.vat.Vat;

import java.io.Serializable;

/**
 * What a line of an expenditure and of an income share.
 */
public interface InvoiceDetail extends Serializable {

    double getAmountHt();

    /**
     * Setters take a boxed Double while getters return a primitive double. Both implementations
     * unbox through Tools.getPrimitiveDouble.
     */
    void setAmountHt(Double amountHt);

    void setAmountTotal(Double amountTotal);

    double getAmountTotal();

    Nature getNature();

    void setNature(Nature nature);

    Category getCategory();

    void setCategory(Category category);

    SubCategory getSubCategory();

    void setSubCategory(SubCategory subCategory);

    Vat getVat();

    void setVat(Vat vat);
}
