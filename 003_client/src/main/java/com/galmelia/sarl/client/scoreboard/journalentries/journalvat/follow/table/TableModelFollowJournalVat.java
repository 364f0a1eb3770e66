/*
 * Shows FollowJournalVat rows in a sixteen-column table: a selection column first, then journal
 * type, tier and city, theme, nature, category, sub-category, part type, invoice number, the
 * amounts, rate, date type and date. The constructor gives AbstractTable the column headers in
 * display order. getValueAt turns each field into display text through ToolsClient formatters or
 * the singleton enum models. getColumnAttribute maps the same column indices to entity attributes,
 * so the header order and both switches must change together when a column is added or moved.
 */
package com.galmelia.sarl.client.scoreboard.journalentries.journalvat.follow.table;

import com.galmelia.core.client.abstracttable.AbstractTable;
import com.galmelia.core.client.util.ToolsClient;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.core.entity.pagination.AttributeType;
import com.galmelia.home.entity.journalvat.FollowJournalVat;
import com.galmelia.sarl.client.scoreboard.journalentries.journalvat.model.ModelJournalVatType;
import com.galmelia.sarl.client.scoreboard.journalentries.journalvat.model.ModelVatDateType;
import com.galmelia.sarl.client.scoreboard.journalentries.journalvat.model.ModelVatPartType;
import com.progimax.util.Pair;

/**
 * Modèle de suivi des journaux TVA
 * 
 */
public class TableModelFollowJournalVat extends AbstractTable<FollowJournalVat> {

  /**
   * Modèle de suivi des journaux TVA
   * 
   */
  public TableModelFollowJournalVat() {
    // The position of each Pair here is the column index used by both switches below. For example,
    // "jtable.select" is column 0 and "date" is column 15.
    super(new Integer[] { 0 }, new Pair[] {//
        new Pair(MessageFactory.getMessageService().getBundleStructure("jtable.select"), true),//
        new Pair(MessageFactory.getMessageService().getBundleStructure("vat.type"), true),//
        new Pair(MessageFactory.getMessageService().getBundleStructure("tiers"), true),//
        new Pair(MessageFactory.getMessageService().getBundleStructure("theme"), false),//
        new Pair(MessageFactory.getMessageService().getBundleStructure("nature"), true),//
        new Pair(MessageFactory.getMessageService().getBundleStructure("category"), false),//
        new Pair(MessageFactory.getMessageService().getBundleStructure("sub.category"), false),//
        new Pair(MessageFactory.getMessageService().getBundleStructure("piece"), true),//
        new Pair(MessageFactory.getMessageService().getBundleStructure("number.invoice"), true),//
        new Pair(MessageFactory.getMessageService().getBundleStructure("amount.invoice.ht"), true),//
        new Pair(MessageFactory.getMessageService().getBundleStructure("debit"), true),//
        new Pair(MessageFactory.getMessageService().getBundleStructure("credit"), true),//
        new Pair(MessageFactory.getMessageService().getBundleStructure("amount.vat"), true),//
        new Pair(MessageFactory.getMessageService().getBundleStructure("vat.rate"), true),//
        new Pair(MessageFactory.getMessageService().getBundleStructure("date.vat.type"), true),//
        new Pair(MessageFactory.getMessageService().getBundleStructure("date"), true)//
    });
  }

  /**
   * Each case reads one field of the given row entity. Column 0 is the exception: it asks the base
   * table whether the row index is selected.
   */
  @Override
  protected Object getValueAt(FollowJournalVat follow, int rowIndex,
      int columnIndex) {
    Object object = null;
    switch (columnIndex) {
    // Gives the row's selection state from AbstractTable rather than from the entity, so this
    // column follows the base table's selection and not the data.
    case 0:
      object = super.isSelectedRow(rowIndex);
      break;
    // Enum-valued columns (1, 7 and 14) are turned into label text by the matching singleton
    // model's getString.
    case 1:
      object = ModelJournalVatType.getInstance()
          .getString(follow.getJournalVatType());
      break;
    case 2:
      // Tier and city are each formatted, a missing one as empty text, then joined with a single
      // space, so only the space remains when either part is missing.
      object = ToolsClient.getInstance().formatString(follow.getTier()) + " "
          + ToolsClient.getInstance().formatString(follow.getTierCity());
      break;
    case 3:
      object = ToolsClient.getInstance().formatString(follow.getTheme());
      break;
    case 4:
      // Falls back to the default nature when the entitled nature is null or only whitespace. For
      // example, "  " trims to empty and shows getEntitledNatureDefault(). Both branches pass
      // through formatString.
      if (follow.getEntitledNature() == null
          || follow.getEntitledNature().trim().isEmpty()) {
        object = ToolsClient.getInstance()
            .formatString(follow.getEntitledNatureDefault());
      } else {
        object = ToolsClient.getInstance()
            .formatString(follow.getEntitledNature());
      }
      break;
    case 5:
      // Uses the same null-or-blank fallback as column 4, but the chosen text is returned as it
      // is, without formatString.
      if (follow.getEntitledCategory() == null
          || follow.getEntitledCategory().trim().isEmpty()) {
        object = follow.getEntitledCategoryDefault();
      } else {
        object = follow.getEntitledCategory();
      }
      break;
    case 6:
      // Same rule as column 5, applied to the sub-category and its default.
      if (follow.getEntitledSubCategory() == null
          || follow.getEntitledSubCategory().trim().isEmpty()) {
        object = follow.getEntitledSubCategoryDefault();
      } else {
        object = follow.getEntitledSubCategory();
      }
      break;
    case 7:
      object = ModelVatPartType.getInstance().getString(follow.getVatPartType());
      break;
    case 8:
      object = ToolsClient.getInstance().formatString(follow.getNumberInvoice());
      break;
    case 9:
      // Columns 9 to 12 all go through formatDoubleAmount. Column 13 uses formatPourcent for the
      // rate instead.
      object = ToolsClient.getInstance()
          .formatDoubleAmount(follow.getAmountInvoiceHt());
      break;
    case 10:
      object = ToolsClient.getInstance().formatDoubleAmount(follow.getDebit());
      break;
    case 11:
      object = ToolsClient.getInstance().formatDoubleAmount(follow.getCredit());
      break;
    case 12:
      object = ToolsClient.getInstance()
          .formatDoubleAmount(follow.getAmountVat());
      break;
    case 13:
      object = ToolsClient.getInstance().formatPourcent(follow.getVatRate());
      break;
    case 14:
      object = ModelVatDateType.getInstance().getString(follow.getVatDateType());
      break;
    case 15:
      object = ToolsClient.getInstance().formatDate(follow.getDateVat());
      break;
    // Any index outside 0 to 15 shows as empty text.
    default:
      object = "";
      break;
    }
    return object;
  }

  /**
   * @see com.galmelia.core.client.abstracttable.AbstractTable#getColumnAttribute(int)
   */
  @Override
  public AttributeType getColumnAttribute(int columnIndex) {
    // Maps a column index to the entity attribute for that column. Columns 0 and 1 give EMPTY.
    FollowJournalVat.Attribute attribute = FollowJournalVat.Attribute.EMPTY;
    // There is no case 1, so column 1 (journal type) falls to the default and also maps to EMPTY,
    // just like the selection column.
    switch (columnIndex) {
    case 0:
      attribute = FollowJournalVat.Attribute.EMPTY;
      break;
    case 2:
      attribute = FollowJournalVat.Attribute.TIER;
      break;
    case 3:
      attribute = FollowJournalVat.Attribute.THEME;
      break;
    case 4:
      attribute = FollowJournalVat.Attribute.ENTITLED_NATURE;
      break;
    case 5:
      attribute = FollowJournalVat.Attribute.ENTITLED_CATEGORY;
      break;
    case 6:
      attribute = FollowJournalVat.Attribute.ENTITLED_SUB_CATEGORY;
      break;
    case 7:
      attribute = FollowJournalVat.Attribute.VAT_PART_TYPE;
      break;
    case 8:
      attribute = FollowJournalVat.Attribute.NUMBER_INVOICE;
      break;
    case 9:
      attribute = FollowJournalVat.Attribute.AMOUNT_INVOICE_HT;
      break;
    case 10:
      attribute = FollowJournalVat.Attribute.DEBIT;
      break;
    case 11:
      attribute = FollowJournalVat.Attribute.CREDIT;
      break;
    case 12:
      attribute = FollowJournalVat.Attribute.AMOUNT_VAT;
      break;
    case 13:
      attribute = FollowJournalVat.Attribute.VAT_RATE;
      break;
    // Cases 15 and 14 are listed out of order, but each still matches its own index: 14 is the
    // date type and 15 is the VAT date.
    case 15:
      attribute = FollowJournalVat.Attribute.DATE_VAT;
      break;
    case 14:
      attribute = FollowJournalVat.Attribute.VAT_DATE_TYPE;
      break;
    default:
      attribute = FollowJournalVat.Attribute.EMPTY;
    }
    return attribute;
  }

}
