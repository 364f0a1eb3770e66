/*
 * Builds the VAT journal in memory from Hibernate queries. Income details give collected VAT, and
 * expenditure details give deductible VAT, split by whether a detail's vat type is IMMO. search
 * runs the per-type query for each requested type, totals every line with getAmountJournalVat,
 * then sorts and pages the combined list itself. It returns the page inside a PaginableList that
 * carries the totals. createCriteria builds the joined, filtered criteria that each per-type query
 * projects into FollowJournalVat beans, and getValue picks the sort key.
 */
package com.galmelia.home.service.journalvat;

import com.galmelia.core.dao.DaoFactory;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.Period;
import com.galmelia.core.entity.pagination.PaginableList;
import com.galmelia.core.entity.pagination.Paginator;
import com.galmelia.home.entity.category.Category;
import com.galmelia.home.entity.expenditure.Expenditure;
import com.galmelia.home.entity.income.Income;
import com.galmelia.home.entity.journalvat.AmountJournalVat;
import com.galmelia.home.entity.journalvat.FollowJournalVat;
import com.galmelia.home.entity.journalvat.model.JournalVatType;
import com.galmelia.home.entity.journalvat.model.VatDateType;
import com.galmelia.home.entity.journalvat.model.VatPartType;
import com.galmelia.home.entity.journalvat.model.VatType;
import com.galmelia.home.entity.nature.Nature;
import com.galmelia.home.entity.subcategory.SubCategory;
import com.galmelia.home.entity.theme.Theme;
import com.galmelia.home.entity.tier.Tier;
import com.galmelia.home.entity.vat.Vat;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.hibernate.Criteria;
import org.hibernate.criterion.ProjectionList;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.transform.Transformers;

/**
 * Implementation de l'interface de recherche des {@link FollowJournalVat}: a line per income detail
 * (VAT collected) and per expenditure detail (VAT deductible, on an immobilization for an IMMO
 * detail), dated by its invoice.
 */
public class FollowJournalVatHibernateImpl implements FollowJournalVatDao {

	/**
	 * The order in which search runs the types: collected, then deductible, then deductible on
	 * immobilizations. List.sort is stable, so lines with equal sort keys keep this order.
	 */
	private static final JournalVatType[] TYPES = {JournalVatType.COLLECTED, JournalVatType.DEDUCTIBLE,
		JournalVatType.DEDUCTIBLE_ON_IMMO};

	/**
	 * The varargs, when present, in this order: Tier, Theme, Nature, Category, SubCategory, Vat,
	 * JournalVatType, VatDateType, unused, Locale, Period; any of them may be null to skip that
	 * filter. The lines come from two tables, so they are sorted and paged here.
	 */
	@Override
	@SuppressWarnings({"rawtypes", "unchecked"})
	public List<FollowJournalVat> search(Paginator paginator, Object... objects) throws ErrorException {
		// A null varargs array is replaced by eleven nulls, meaning no filter. A given array must
		// hold at least eleven entries, because indexes up to 10 are read.
		Object[] filters = new Object[11];
		if (objects != null) {
			filters = objects;
		}
		JournalVatType journalVatType = (JournalVatType) filters[6];
		VatDateType vatDateType = (VatDateType) filters[7];
		Locale locale = filters[9] == null ? Locale.getDefault() : (Locale) filters[9];

		List<FollowJournalVat> list = new ArrayList<FollowJournalVat>();
		// Every line is dated by its invoice. A date type other than null, EMPTY or INVOICE
		// therefore yields no line and all totals zero.
		if (vatDateType == null || vatDateType == VatDateType.EMPTY || vatDateType == VatDateType.INVOICE) {
			for (JournalVatType type : TYPES) {
				// A null or EMPTY journal type keeps all three types; any other value keeps only
				// that one.
				if (journalVatType == null || journalVatType == JournalVatType.EMPTY || journalVatType == type) {
					list.addAll(search(type, filters, locale));
				}
			}
		}
		// Totals are taken before paging, over every filtered line, so they cover the whole
		// journal and not only the returned page.
		AmountJournalVat amountJournalVat = getAmountJournalVat(list);

		// Lines sort on the value getValue picks for the paginator's attribute, or by date when
		// there is no paginator. Nulls come first when ascending; reversed() reverses the whole
		// comparator, so they come last when descending.
		Comparator<FollowJournalVat> comparator = Comparator.comparing(
				follow -> (Comparable) getValue(follow, paginator == null ? null : paginator.getAttribute()),
				Comparator.nullsFirst(Comparator.naturalOrder()));
		list.sort(paginator == null || paginator.isAscending() ? comparator : comparator.reversed());

		int first = paginator == null ? 0 : Math.min(paginator.getFirst(), list.size());
		int last = paginator == null ? list.size() : Math.min(first + paginator.getSize(), list.size());
		return new PaginableList<FollowJournalVat>(list.subList(first, last), amountJournalVat);
	}

	/**
	 * Runs the query for one journal type. Collected reads Income, both deductible types read
	 * Expenditure, and the vat type of the detail separates the two deductible types.
	 */
	@SuppressWarnings("unchecked")
	private List<FollowJournalVat> search(JournalVatType type, Object[] filters, Locale locale) {
		boolean income = type == JournalVatType.COLLECTED;
		Criteria criteria = createCriteria(income, (Tier) filters[0], (Theme) filters[1], (Nature) filters[2],
				(Category) filters[3], (SubCategory) filters[4], (Vat) filters[5], (Period) filters[10]);
		if (type == JournalVatType.DEDUCTIBLE_ON_IMMO) {
			criteria.add(Restrictions.eq("detail.vatType", VatType.IMMO));
		} else if (type == JournalVatType.DEDUCTIBLE) {
			// A detail with no vat type counts as plain deductible. The isNull branch is needed
			// because SQL not-equal is never true for a null column.
			criteria.add(Restrictions.or(Restrictions.ne("detail.vatType", VatType.IMMO),
					Restrictions.isNull("detail.vatType")));
		}

		ProjectionList proList = Projections.projectionList();
		proList.add(Projections.property("detail.id"), "id");
		proList.add(Projections.property("tier.tierName"), "tier");
		proList.add(Projections.property("tier.address.city"), "tierCity");
		proList.add(Projections.property("theme.entitled"), "theme");
		// The localized column name is entitled followed by the locale's language code, for
		// example natureLocale.entitledfr for French. The plain entitled column is projected as
		// well, as a default.
		proList.add(Projections.property("natureLocale.entitled" + locale.getLanguage()), "entitledNature");
		proList.add(Projections.property("natureLocale.entitled"), "entitledNatureDefault");
		proList.add(Projections.property("categoryLocale.entitled" + locale.getLanguage()), "entitledCategory");
		proList.add(Projections.property("categoryLocale.entitled"), "entitledCategoryDefault");
		proList.add(Projections.property("subCategoryLocale.entitled" + locale.getLanguage()), "entitledSubCategory");
		proList.add(Projections.property("subCategoryLocale.entitled"), "entitledSubCategoryDefault");
		proList.add(Projections.property("this.numberInvoice"), "numberInvoice");
		proList.add(Projections.property("detail.amountHt"), "amountInvoiceHt");
		// The total, until the VAT is taken out of it below.
		proList.add(Projections.property("detail.amountTotal"), "amountVat");
		proList.add(Projections.property("vat.rate"), "vatRate");
		// The journal date is the date of the income or expenditure that the detail belongs to.
		proList.add(Projections.property(income ? "this.dateIncome" : "this.dateExpenditure"), "dateVat");
		criteria.setProjection(proList);
		// aliasToBean writes each projected value into the bean property named by its alias, so
		// every alias must match a FollowJournalVat property.
		criteria.setResultTransformer(Transformers.aliasToBean(FollowJournalVat.class));

		List<FollowJournalVat> list = criteria.list();
		for (FollowJournalVat follow : list) {
			// Turns the projected total into the VAT: a detail with total 120 and HT 100 gives 20.
			follow.setAmountVat(follow.getAmountVat() - follow.getAmountInvoiceHt());
			follow.setJournalVatType(type);
			follow.setVatPartType(VatPartType.INVOICE);
			follow.setVatDateType(VatDateType.INVOICE);
			// Collected VAT is credited to the VAT account, deductible VAT debited.
			if (income) {
				follow.setCredit(follow.getAmountVat());
			} else {
				follow.setDebit(follow.getAmountVat());
			}
		}
		return list;
	}

	/**
	 * A criteria on the details of the caller's incomes or expenditures, with the aliases detail,
	 * tier, theme, nature, natureLocale, category, categoryLocale, subCategory, subCategoryLocale
	 * and vat, narrowed by each filter that is not null; the period bounds the invoice date.
	 */
	public static Criteria createCriteria(boolean income, Tier tier, Theme theme, Nature nature, Category category,
			SubCategory subCategory, Vat vat, Period period) {
		// The root is Income for collected VAT and Expenditure otherwise. The detail alias is an
		// inner join, so an income or expenditure with no detail gives no line.
		Criteria criteria = DaoFactory.getDaoService().createCriteria(income ? Income.class : Expenditure.class);
		criteria.createAlias(income ? "this.incomeDetails" : "this.expenditureDetails", "detail");
		// The other joins are left joins. A detail with no tier, theme, nature, category,
		// sub-category or VAT rate still gives a line, with nulls in those columns.
		criteria.createAlias("this.tier", "tier", Criteria.LEFT_JOIN);
		criteria.createAlias("this.theme", "theme", Criteria.LEFT_JOIN);
		criteria.createAlias("detail.nature", "nature", Criteria.LEFT_JOIN);
		criteria.createAlias("nature.locale", "natureLocale", Criteria.LEFT_JOIN);
		criteria.createAlias("detail.category", "category", Criteria.LEFT_JOIN);
		criteria.createAlias("category.locale", "categoryLocale", Criteria.LEFT_JOIN);
		criteria.createAlias("detail.subCategory", "subCategory", Criteria.LEFT_JOIN);
		criteria.createAlias("subCategory.locale", "subCategoryLocale", Criteria.LEFT_JOIN);
		criteria.createAlias("detail.vat", "vat", Criteria.LEFT_JOIN);

		if (tier != null) {
			criteria.add(Restrictions.eq("tier.id", tier.getId()));
		}
		if (theme != null) {
			criteria.add(Restrictions.eq("theme.id", theme.getId()));
		}
		if (nature != null) {
			criteria.add(Restrictions.eq("nature.id", nature.getId()));
		}
		if (category != null) {
			criteria.add(Restrictions.eq("category.id", category.getId()));
		}
		if (subCategory != null) {
			criteria.add(Restrictions.eq("subCategory.id", subCategory.getId()));
		}
		if (vat != null) {
			criteria.add(Restrictions.eq("vat.id", vat.getId()));
		}
		// Both period bounds are inclusive and each is optional: a period with only a beginning
		// keeps every invoice from that date on.
		String date = income ? "this.dateIncome" : "this.dateExpenditure";
		if (period != null && period.getDateBeginning() != null) {
			criteria.add(Restrictions.ge(date, period.getDateBeginning()));
		}
		if (period != null && period.getDateEnd() != null) {
			criteria.add(Restrictions.le(date, period.getDateEnd()));
		}
		return criteria;
	}

	/**
	 * The totals of the lines: turnover and VAT collected, by rate in the boxes of the declaration
	 * (the normal rate is 20 %, 19.6 % before 2014); VAT deductible, that on immobilizations
	 * included and also apart.
	 */
	static AmountJournalVat getAmountJournalVat(List<FollowJournalVat> list) {
		AmountJournalVat amount = new AmountJournalVat();
		for (FollowJournalVat follow : list) {
			double ht = follow.getAmountInvoiceHt();
			double vat = follow.getAmountVat();
			// The switch reads the journal type that the per-type search sets on each line, so
			// every line must carry that type.
			switch (follow.getJournalVatType()) {
			case COLLECTED:
				amount.setCa(amount.getCa() + ht);
				amount.setCollected(amount.getCollected() + vat);
				// Rates are matched exactly, and a collected line at any other rate adds to
				// turnover and collected VAT but to no rate box. A line of HT 100 and VAT 20 at
				// rate 20 adds 100 to that box's base and 20 to its VAT to pay.
				if (follow.getVatRate() == 20 || follow.getVatRate() == 19.6) {
					amount.setVat196BaseHt(amount.getVat196BaseHt() + ht);
					amount.setVat196VatToPaid(amount.getVat196VatToPaid() + vat);
				} else if (follow.getVatRate() == 5.5) {
					amount.setVat55BaseHt(amount.getVat55BaseHt() + ht);
					amount.setVat55VatToPaid(amount.getVat55VatToPaid() + vat);
				} else if (follow.getVatRate() == 8.5) {
					amount.setVat85BaseHt(amount.getVat85BaseHt() + ht);
					amount.setVat85VatToPaid(amount.getVat85VatToPaid() + vat);
				} else if (follow.getVatRate() == 2.1) {
					amount.setVat21BaseHt(amount.getVat21BaseHt() + ht);
					amount.setVat21VatToPaid(amount.getVat21VatToPaid() + vat);
				}
				break;
			// VAT on immobilizations adds the same amount to the deductible total, the
			// immobilization total and the property box.
			case DEDUCTIBLE_ON_IMMO:
				amount.setDeductible(amount.getDeductible() + vat);
				amount.setImmobilization(amount.getImmobilization() + vat);
				amount.setPropertyDeductibleVatToPaid(amount.getPropertyDeductibleVatToPaid() + vat);
				break;
			// Of the lines search produces, only DEDUCTIBLE ones reach this branch, since the
			// other two types have their own cases.
			default:
				amount.setDeductible(amount.getDeductible() + vat);
				amount.setOthersPropertyAndServicesVatToPaid(amount.getOthersPropertyAndServicesVatToPaid() + vat);
				break;
			}
		}
		return amount;
	}

	/**
	 * The value a line sorts on; by date when the paginator names no attribute of the journal.
	 */
	private static Object getValue(FollowJournalVat follow, Object attribute) {
		// Any attribute that is not a FollowJournalVat.Attribute, null included, sorts by date.
		if (!(attribute instanceof FollowJournalVat.Attribute)) {
			return follow.getDateVat();
		}
		switch ((FollowJournalVat.Attribute) attribute) {
		case TIER:
			return follow.getTier();
		case THEME:
			return follow.getTheme();
		case ENTITLED_NATURE:
			return follow.getEntitledNature();
		case ENTITLED_CATEGORY:
			return follow.getEntitledCategory();
		case ENTITLED_SUB_CATEGORY:
			return follow.getEntitledSubCategory();
		case VAT_PART_TYPE:
			return follow.getVatPartType();
		case NUMBER_INVOICE:
			return follow.getNumberInvoice();
		case AMOUNT_INVOICE_HT:
			return follow.getAmountInvoiceHt();
		case DEBIT:
			return follow.getDebit();
		case CREDIT:
			return follow.getCredit();
		case AMOUNT_VAT:
			return follow.getAmountVat();
		case VAT_RATE:
			return follow.getVatRate();
		case VAT_DATE_TYPE:
			return follow.getVatDateType();
		default:
			return follow.getDateVat();
		}
	}
}
