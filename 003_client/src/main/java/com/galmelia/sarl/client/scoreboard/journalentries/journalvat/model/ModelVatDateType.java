/*
 * A singleton model that pairs each VatDateType (invoice, cashed, settled) with a message key and
 * hands them to AbstractModel, with EMPTY given to the super constructor. Column 14 of the VAT
 * follow table uses it to show the date type.
 */
package com.galmelia.sarl.client.scoreboard.journalentries.journalvat.model;

import com.galmelia.core.client.abstractmodel.AbstractModel;
import com.galmelia.core.client.abstractmodel.ModelType;
import com.galmelia.home.entity.journalvat.model.VatDateType;

public class ModelVatDateType extends AbstractModel<VatDateType> {

  /** application unique (singleton) */
  private static ModelVatDateType modelType = new ModelVatDateType();

  public ModelVatDateType() {
    super(VatDateType.EMPTY);

    ModelType[] modelTypes = new ModelType[] {
        new ModelType(VatDateType.INVOICE, "vatdatetype.invoice"),
        new ModelType(VatDateType.CASHED, "vatdatetype.cashed"),
        new ModelType(VatDateType.SETTLED, "vatdatetype.settled") };
    super.setModelTypes(modelTypes);
  }

  public static ModelVatDateType getInstance() {
    return modelType;
  }

}
