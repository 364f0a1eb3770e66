/*
 * A singleton model that pairs each VatPartType (invoice and the three refund kinds) with a
 * message key for AbstractModel, with EMPTY passed to the super constructor. Column 7 of the VAT
 * follow table uses getInstance().getString to label the part type.
 */
package com.galmelia.sarl.client.scoreboard.journalentries.journalvat.model;

import com.galmelia.core.client.abstractmodel.AbstractModel;
import com.galmelia.core.client.abstractmodel.ModelType;
import com.galmelia.home.entity.journalvat.model.VatPartType;

public class ModelVatPartType extends AbstractModel<VatPartType> {

  /** application unique (singleton) */
  private static ModelVatPartType modelType = new ModelVatPartType();

  public ModelVatPartType() {
    super(VatPartType.EMPTY);

    ModelType[] modelTypes = new ModelType[] {
        new ModelType(VatPartType.INVOICE, "invoice"),
        new ModelType(VatPartType.REFUND_EXPENDITURE, "refund.expenditure"),
        new ModelType(VatPartType.REFUND_INCOME, "refund.income"),
        new ModelType(VatPartType.REFUND_TAXE, "refund.taxe") };
    super.setModelTypes(modelTypes);
  }

  public static ModelVatPartType getInstance() {
    return modelType;
  }

}
