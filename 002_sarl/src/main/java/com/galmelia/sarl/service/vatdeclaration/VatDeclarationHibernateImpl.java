/*
 * Reads and updates VAT declarations through Hibernate. Criteria queries find the setup, latest
 * and down-payment declarations and sum their amounts into AmountVatDeclaration beans, while HQL
 * bulk updates set the lock flag. Declarations are treated as ordered by id, with the highest id
 * standing for the most recent.
 */
package com.galmelia.sarl.service.vatdeclaration;

import com.galmelia.core.dao.DaoFactory;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.Period;
import com.galmelia.sarl.entity.vatdeclaration.AmountVatDeclaration;
import com.galmelia.sarl.entity.vatdeclaration.VatDeclaration;
import com.galmelia.sarl.entity.vatdeclaration.model.DeclarationVatType;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.ProjectionList;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.transform.Transformers;

public class VatDeclarationHibernateImpl implements VatDeclarationDao {
	@Override
	public VatDeclaration getSetupVatDeclaration() throws ErrorException {
		Criteria criteria = DaoFactory.getDaoService().createCriteria(VatDeclaration.class);
		criteria.add(Restrictions.eq("this.setup", true));
		criteria.add(Restrictions.eq("this.declarationVatType", DeclarationVatType.EMPTY));
		criteria.setMaxResults(1);
		List<VatDeclaration> list = criteria.list();
		return (list != null && !list.isEmpty()) ? list.get(0) : null;
	}

	@Override
	public VatDeclaration getLastVatDeclaration() throws ErrorException {
		Criteria criteria = DaoFactory.getDaoService().createCriteria(VatDeclaration.class);
		criteria.setMaxResults(1);
		criteria.addOrder(Order.desc("id"));
		criteria.setMaxResults(1);
		List<VatDeclaration> list = criteria.list();
		return (list != null && !list.isEmpty()) ? list.get(0) : null;
	}

	@Override
	public List<VatDeclaration> getDownPaymentVatDeclaration(Period period) throws ErrorException {
		Criteria criteria = DaoFactory.getDaoService().createCriteria(VatDeclaration.class);
		criteria.setMaxResults(1);
		criteria.addOrder(Order.asc("id"));
		criteria.setMaxResults(4);

		// Down payment declarations of the first or next year, or the setup declaration
		criteria.add(Restrictions.or(
						Restrictions.or(
								Restrictions.eq("declarationVatType",
								DeclarationVatType.VAT_SIMPLIFIED_DOWN_PAYMENT_FIRST_YEAR),
								Restrictions.eq("declarationVatType",
								DeclarationVatType.VAT_SIMPLIFIED_DOWN_PAYMENT_NEXT_YEAR)
						), Restrictions.eq("setup", Boolean.TRUE)
				)
		);

		if (period != null && period.getDateBeginning() != null && period.getDateEnd() != null) {
			criteria.add(Restrictions.and(
							Restrictions.ge("this.dateFrom", period.getDateBeginning()), 
							Restrictions.le("this.dateTo", period.getDateEnd())
					)
			);
		}

		return criteria.list();
	}

	@Override
	public AmountVatDeclaration getCalculLastVatDeclaration(Long idToIgnore) throws ErrorException {
		Criteria criteria = DaoFactory.getDaoService().createCriteria(VatDeclaration.class);
		criteria.setMaxResults(1);
		criteria.addOrder(Order.desc("id"));
		criteria.setMaxResults(1);
		if (idToIgnore != null) {
			criteria.add(Restrictions.ne("id", idToIgnore));
		}

		ProjectionList proListAmount = Projections.projectionList();
		proListAmount.add(Projections.groupProperty("this.id"));
		proListAmount.add(Projections.sum("this.downPayment"), "downPayment");
		proListAmount.add(Projections.sum("this.report"), "report");
		proListAmount.add(Projections.sum("this.vatToPaid"), "vatToPaid");
		proListAmount.add(Projections.sum("this.downPaymentPaid"), "downPaymentPaid");
		criteria.setProjection(proListAmount);

		criteria.setResultTransformer(Transformers.aliasToBean(AmountVatDeclaration.class));
		return (AmountVatDeclaration) criteria.uniqueResult();
	}

	@Override
	public AmountVatDeclaration getCalculLastSimplifiedRealYearlyVatDeclaration() throws ErrorException {
		Criteria criteria = DaoFactory.getDaoService().createCriteria(VatDeclaration.class);
		criteria.setMaxResults(1);
		criteria.addOrder(Order.desc("id"));
		criteria.add(Restrictions.or(
				Restrictions.eq("declarationVatType", DeclarationVatType.VAT_SIMPLIFIED_REAL_YEARLY),
				Restrictions.eq("declarationVatType", DeclarationVatType.EMPTY)
		));

		ProjectionList proListAmount = Projections.projectionList();
		proListAmount.add(Projections.groupProperty("this.id"));
		proListAmount.add(Projections.sum("this.downPayment"), "downPayment");
		proListAmount.add(Projections.sum("this.report"), "report");
		proListAmount.add(Projections.sum("this.vatToPaid"), "vatToPaid");
		proListAmount.add(Projections.sum("this.downPaymentPaid"), "downPaymentPaid");
		criteria.setProjection(proListAmount);

		criteria.setResultTransformer(Transformers.aliasToBean(AmountVatDeclaration.class));
		return (AmountVatDeclaration) criteria.uniqueResult();
	}

	@Override
	public AmountVatDeclaration getCalculDownPaymentVatDeclaration(Period period, Long idToIgnore) throws ErrorException {
		Criteria criteria = DaoFactory.getDaoService().createCriteria(VatDeclaration.class);
		if (period != null && period.getDateBeginning() != null && period.getDateEnd() != null) {
			criteria.add(Restrictions.and(
					Restrictions.ge("this.dateFrom", period.getDateBeginning()), 
					Restrictions.le("this.dateTo", period.getDateEnd())
			));
		}
		if (idToIgnore != null) {
			criteria.add(Restrictions.ne("id", idToIgnore));
		}

		ProjectionList proListAmount = Projections.projectionList();
		proListAmount.add(Projections.sum("this.downPayment"), "downPayment");
		proListAmount.add(Projections.sum("this.report"), "report");
		proListAmount.add(Projections.sum("this.vatToPaid"), "vatToPaid");
		proListAmount.add(Projections.sum("this.downPaymentPaid"), "downPaymentPaid");
		criteria.setProjection(proListAmount);

		criteria.setResultTransformer(Transformers.aliasToBean(AmountVatDeclaration.class));
		return (AmountVatDeclaration) criteria.uniqueResult();
	}

	@Override
	public void lockOtherVatDeclaration(Long id) throws ErrorException {
		DaoFactory.getDaoService().getSession().createQuery("update VatDeclaration SET lock = :lock where id != :id").setBoolean("lock", true).setLong("id", id).executeUpdate();
	}

	@Override
	public void unlockVatDeclaration(Long id) throws ErrorException {
		DaoFactory.getDaoService().getSession().createQuery("update VatDeclaration SET lock = :lock where id = :id").setBoolean("lock", false).setLong("id", id).executeUpdate();
	}
}
