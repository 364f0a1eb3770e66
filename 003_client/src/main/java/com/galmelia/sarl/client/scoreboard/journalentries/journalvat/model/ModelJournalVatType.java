/*
 * A singleton model that pairs each JournalVatType constant with a message key, for use by
 * AbstractModel. EMPTY is passed to the super constructor separately from this list. Column 1 of
 * the VAT follow table gets its label through getInstance().getString.
 */
package com.galmelia.sarl.client.scoreboard.journalentries.journalvat.model;

import com.galmelia.core.client.abstractmodel.AbstractModel;
import com.galmelia.core.client.abstractmodel.ModelType;
import com.galmelia.home.entity.journalvat.model.JournalVatType;

public class ModelJournalVatType extends AbstractModel<JournalVatType> {

  /** application unique (singleton) */
  private static ModelJournalVatType modelType = new ModelJournalVatType();

  public ModelJournalVatType() {
    super(JournalVatType.EMPTY);

    // Seven types are listed here; a constant left out of this array has no key of its own here.
    ModelType[] modelTypes = new ModelType[] {
        new ModelType(JournalVatType.COLLECTED, "collected"),
        new ModelType(JournalVatType.DEDUCTIBLE_TO_BE_REPAID,
            "deductible.to.be.repaid"),
        new ModelType(JournalVatType.DOM, "dom"),
        new ModelType(JournalVatType.INTRA, "intra"),
        new ModelType(JournalVatType.DEDUCTIBLE, "deductible"),
        new ModelType(JournalVatType.DEDUCTIBLE_ON_IMMO, "deductible.on.immo"),
        new ModelType(JournalVatType.REGUL_ON_COLLECTED, "regul.on.collected"),//
    };
    super.setModelTypes(modelTypes);
  }

  public static ModelJournalVatType getInstance() {
    return modelType;
  }

}
