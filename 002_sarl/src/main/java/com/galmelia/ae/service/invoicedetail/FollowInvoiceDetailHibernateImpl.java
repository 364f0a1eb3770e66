/*
 * Hibernate search over invoice details. It builds a Criteria over either incomes or expenditures
 * with the VAT journal's shared filter builder and adds the detail-level filters. Each detail is
 * projected into a FollowInvoiceDetail bean, ordered by invoice date and then detail id, and paged
 * through the core DAO Tools. The VAT amount of each row is computed after loading, as the total
 * minus the amount before tax.
 */
package com.galmelia.ae.service.invoicedetail;

import com.galmelia.core.dao.Tools;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.Period;
import com.galmelia.core.entity.pagination.PaginableList;
import com.galmelia.core.entity.pagination.Paginator;
import com.galmelia.home.entity.category.Category;
import com.galmelia.home.entity.currentimmobilization.CurrentImmobilization;
import com.galmelia.home.entity.invoicedetail.FollowInvoiceDetail;
import com.galmelia.home.entity.invoicedetail.model.InvoiceDetailType;
import com.galmelia.home.entity.journalvat.model.VatType;
import com.galmelia.home.entity.nature.Nature;
import com.galmelia.home.entity.subcategory.SubCategory;
import com.galmelia.home.entity.theme.Theme;
import com.galmelia.home.entity.tier.Tier;
import com.galmelia.home.service.journalvat.FollowJournalVatHibernateImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.hibernate.Criteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.ProjectionList;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.transform.Transformers;

/**
 * Implementation de l'interface de recherche des {@link FollowInvoiceDetail}.
 */
public class FollowInvoiceDetailHibernateImpl implements FollowInvoiceDetailDao {

	/**
	 * The varargs, when present, in this order: Tier, Theme, Nature, Category, SubCategory,
	 * CurrentImmobilization, unused, InvoiceDetailType (INCOME for the incomes, else the
	 * expenditures), VatType, unmargined Boolean, Locale, Period; any of them may be null to skip
	 * that filter.
	 */
	@Override
	public List<FollowInvoiceDetail> search(Paginator paginator, Object... objects) throws ErrorException {
		// A null varargs array becomes twelve nulls, so every index read below gives null. A
		// non-null array must have at least twelve entries.
		Object[] filters = new Object[12];
		if (objects != null) {
			filters = objects;
		}
		CurrentImmobilization currentImmobilization = (CurrentImmobilization) filters[5];
		// Any value other than INCOME, including null, searches the expenditures.
		boolean income = filters[7] == InvoiceDetailType.INCOME;
		// EMPTY is treated like null and adds no VAT type filter.
		VatType vatType = filters[8] == VatType.EMPTY ? null : (VatType) filters[8];
		Boolean unmargined = (Boolean) filters[9];
		// With no locale given, the JVM default locale chooses the nature label column.
		Locale locale = filters[10] == null ? Locale.getDefault() : (Locale) filters[10];

		// An income line has neither a current immobilization nor a VAT type.
		if (income && (currentImmobilization != null || vatType != null)) {
			// Returns an empty list without running a query, because such a filter cannot match an
			// income line.
			return new PaginableList<FollowInvoiceDetail>(new ArrayList<FollowInvoiceDetail>(), null);
		}

		// The builder gets the first five filters and the period, with null for the unused slot.
		// The aliases detail, tier, nature and natureLocale used below must come from the Criteria
		// it returns.
		Criteria criteria = FollowJournalVatHibernateImpl.createCriteria(income, (Tier) filters[0], (Theme) filters[1],
				(Nature) filters[2], (Category) filters[3], (SubCategory) filters[4], null, (Period) filters[11]);
		if (currentImmobilization != null) {
			// Matches on the immobilization's id only, so any other state of the passed object is
			// ignored.
			criteria.add(Restrictions.eq("detail.currentImmobilization.id", currentImmobilization.getId()));
		}
		if (vatType != null) {
			criteria.add(Restrictions.eq("detail.vatType", vatType));
		}
		if (unmargined != null) {
			// A null value leaves both margined and unmargined natures in the result.
			criteria.add(Restrictions.eq("nature.unmargined", unmargined));
		}

		// The date property differs between incomes and expenditures. It is used both as the first
		// sort key and as the dateInvoice projection.
		String date = income ? "this.dateIncome" : "this.dateExpenditure";
		List<Order> orders = new ArrayList<Order>();
		orders.add(Order.asc(date));
		// detail.id breaks ties between lines on the same date, so pages neither repeat nor skip
		// such lines.
		orders.add(Order.asc("detail.id"));

		ProjectionList proList = Projections.projectionList();
		// detail.id is projected twice, once as id and once as idDetail.
		proList.add(Projections.property("detail.id"), "id");
		proList.add(Projections.property("detail.id"), "idDetail");
		proList.add(Projections.property("this.id"), "idInvoice");
		proList.add(Projections.property("tier.tierName"), "tier");
		proList.add(Projections.property("this.numberInvoice"), "numberInvoice");
		// The label column name ends in the language code, so a French locale reads
		// natureLocale.entitledfr.
		proList.add(Projections.property("natureLocale.entitled" + locale.getLanguage()), "entitledNature");
		proList.add(Projections.property(date), "dateInvoice");
		proList.add(Projections.property("detail.amountHt"), "amountHt");
		// The total, until the VAT is taken out of it below.
		proList.add(Projections.property("detail.amountTotal"), "amountVat");

		// aliasToBean fills each projected alias through the matching setter of
		// FollowInvoiceDetail, so every alias must match one of its properties.
		List<FollowInvoiceDetail> list = Tools.getPaginableList(paginator, criteria, proList, orders,
				Transformers.aliasToBean(FollowInvoiceDetail.class));
		for (FollowInvoiceDetail follow : list) {
			// Turns the loaded total into the VAT part: a total of 120 with 100 before tax leaves
			// 20.
			follow.setAmountVat(follow.getAmountVat() - follow.getAmountHt());
		}
		return list;
	}
}
