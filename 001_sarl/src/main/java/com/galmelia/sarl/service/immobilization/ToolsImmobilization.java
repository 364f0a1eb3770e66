package com.galmelia.sarl.service.immobilization;

import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.Period;
import com.galmelia.core.tools.ToolsCommon;
import com.galmelia.sarl.entity.immobilization.FollowDegressiveImmobilization;
import com.galmelia.sarl.entity.immobilization.FollowLinearImmobilization;
import com.galmelia.sarl.entity.immobilization.model.ImmobilizationType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stateless helper shared through a single static instance; computes end dates, rates and yearly
 * depreciation schedules.
 */
public class ToolsImmobilization {

	/** Référence vers l'instance. */
	private static ToolsImmobilization toolsImmobilization = new ToolsImmobilization();

	public static ToolsImmobilization getInstance() {
		return toolsImmobilization;
	}

	/**
	 * Sous Classe utilisée par la méthode setCalculateImmobilization(.)
	 */
	private class InternCalculImmobilization {

		/**
		 * Boxed values so a table row can be read by unboxing into CalculImmobilization setters.
		 */
		private Double linearRate;
		private Double degressiveRateZone1;
		private Double coefZone1;
		private Double degressiveRateZone2;
		private Double coefZone2;

		public InternCalculImmobilization(final Double linearRate, final Double coefZone1, final Double degressiveRateZone1,
				final Double coefZone2, final Double degressiveRateZone2) {
			this.linearRate = linearRate;
			this.degressiveRateZone1 = degressiveRateZone1;
			this.coefZone1 = coefZone1;
			this.degressiveRateZone2 = degressiveRateZone2;
			this.coefZone2 = coefZone2;
		}

		public Double getCoefZone1() {
			return coefZone1;
		}

		public void setCoefZone1(final Double coefZone1) {
			this.coefZone1 = coefZone1;
		}

		public Double getCoefZone2() {
			return coefZone2;
		}

		public void setCoefZone2(final Double coefZone2) {
			this.coefZone2 = coefZone2;
		}

		public Double getDegressiveRateZone1() {
			return degressiveRateZone1;
		}

		public void setDegressiveRateZone1(final Double degressiveRateZone1) {
			this.degressiveRateZone1 = degressiveRateZone1;
		}

		public Double getDegressiveRateZone2() {
			return degressiveRateZone2;
		}

		public void setDegressiveRateZone2(final Double degressiveRateZone2) {
			this.degressiveRateZone2 = degressiveRateZone2;
		}

		public Double getLinearRate() {
			return linearRate;
		}

		public void setLinearRate(final Double linearRate) {
			this.linearRate = linearRate;
		}

	}

	/**
	 * Calcule la date de fin, le taux et le coefficient d'une immobilisation.
	 */
	public CalculImmobilization calculateImmobilization(final Date dateBegin, final Date dateEndExercice,
			final ImmobilizationType immobilizationType, final Double life) throws ErrorException {
		final CalculImmobilization calculImmobilization = new CalculImmobilization();
		// With a null start date or type the result keeps null dateEnd, rate 0 and coef 0.
		if ((dateBegin != null) && (immobilizationType != null)) {
			// Teste de la date de fin.
			setDateEnd(dateBegin, dateEndExercice, life, immobilizationType, calculImmobilization);

			// Upper bounds of the life brackets, ascending; each must also be a key of the rates
			// map in setCalculateImmobilization, or the lookup returns null and unboxing throws.
			final List<Double> listLife = new ArrayList<Double>();
			listLife.add(3D);
			listLife.add(4D);
			listLife.add(5D);
			listLife.add(6D);
			listLife.add(6.333D);
			listLife.add(8D);
			listLife.add(10D);
			listLife.add(12D);
			listLife.add(15D);
			listLife.add(20D);
			// Catch-all bracket so any life above 20 still gets a row.
			listLife.add(Double.MAX_VALUE);

			// Calcul du taux et du coef.
			Double previousLife = 0D;
			// Only the bracket with previousLife < life <= lifeValue matches, so the degressive row
			// is the one of the life rounded up to its bracket, e.g. 7 uses the 8 row. life must be
			// non-null here, since the comparison unboxes it.
			for (final Double lifeValue : listLife) {
				if (life > previousLife) {
					if (life <= lifeValue) {
						// The linear rate is computed from the life itself: life 7 gives 100/7.
						setCalculateImmobilization(dateBegin, life, lifeValue, immobilizationType, calculImmobilization);
					}

				}
				previousLife = lifeValue;
			}
		}
		return calculImmobilization;
	}

	/**
	 * 
	 * Cette méthode initialise le taux et le coefficient de dégressivité en fonction de - la date de début de l'immobilisation, -
	 * le type d'amortissement (linéaire ou dégressif), - la durée de vie de l'immobilisation.
	 */
	private void setCalculateImmobilization(final Date dateBegin, final Double life, final Double lifeValue,
			final ImmobilizationType immobilizationType, final CalculImmobilization calculImmobilization) {
		if ((calculImmobilization != null) && (immobilizationType != null)) {

			/**
			 * Définition des différentes valeurs du taux. La première valeur du coefficient (zone 1) est utilisée en dehors
			 * de la période du 04/12/2008 au 31/12/2009. La seconde valeur (zone 2, relevée de 0,5) est utilisée pour l'achat
			 * ou la fabrication dans cette période.
			 */
			final Map<Double, InternCalculImmobilization> rates = new HashMap<Double, InternCalculImmobilization>();
			// Each row holds linear rate, zone 1 coefficient and degressive rate, then zone 2
			// coefficient and degressive rate; the degressive rate is roughly linear rate times
			// coefficient, e.g. 20 x 1.75 = 35.
			rates.put(3D, new InternCalculImmobilization(33.33D, 1.25D, 41.66D, 1.75D, 58.33D));
			rates.put(4D, new InternCalculImmobilization(25D, 1.25D, 31.25D, 1.75D, 43.75D));
			rates.put(5D, new InternCalculImmobilization(20D, 1.75D, 35D, 2.25D, 45D));
			rates.put(6D, new InternCalculImmobilization(16.66D, 1.75D, 29.15D, 2.25D, 37.51D));
			rates.put(6.333D, new InternCalculImmobilization(15D, 2.25D, 33.75D, 2.75D, 41.25D));
			rates.put(8D, new InternCalculImmobilization(12.5D, 2.25D, 28.125D, 2.75D, 34.38D));
			rates.put(10D, new InternCalculImmobilization(10.0D, 2.25D, 22.5D, 2.75D, 27.5D));
			rates.put(12D, new InternCalculImmobilization(8.33D, 2.25D, 18.74D, 2.75D, 22.91D));
			rates.put(15D, new InternCalculImmobilization(6.66D, 2.25D, 14.99D, 2.75D, 18.34D));
			rates.put(20D, new InternCalculImmobilization(5.0D, 2.25D, 11.25D, 2.75D, 13.75D));
			rates.put(Double.MAX_VALUE, new InternCalculImmobilization(5.0D, 2.25D, 11.25D, 2.75D, 13.75D));

			// Calcul du taux et du coef.
			final Calendar dateBeginZone2 = new GregorianCalendar(2008, Calendar.DECEMBER, 4);
			final Calendar dateEndZone2 = new GregorianCalendar(2010, Calendar.JANUARY, 1);

			// Linear rate in percent, e.g. life 4 gives 25.
			final Double rateLinear = (1 / life) * 100;

			// From 04/12/2008 at midnight, that day included, to the end of 31/12/2009.
			if ((dateBegin.getTime() >= dateBeginZone2.getTimeInMillis()) && (dateBegin.getTime() < dateEndZone2.getTimeInMillis())) {
				// ZONE2
				if (immobilizationType.equals(ImmobilizationType.DEGRESSIVE)) {
					// Read the same way as calculateImmobilization names them: setCoef receives
					// the table's coefficient column and setRate the degressive-rate column.
					calculImmobilization.setCoef(rates.get(lifeValue).getCoefZone2());
					calculImmobilization.setRate(rates.get(lifeValue).getDegressiveRateZone2());
				} else {
					calculImmobilization.setCoef(0.0D);
					calculImmobilization.setRate(rateLinear);
				}

			}

			else {
				// ZONE1
				if (immobilizationType.equals(ImmobilizationType.DEGRESSIVE)) {
					calculImmobilization.setCoef(rates.get(lifeValue).getCoefZone1());
					calculImmobilization.setRate(rates.get(lifeValue).getDegressiveRateZone1());
				} else {
					calculImmobilization.setCoef(0.0D);
					calculImmobilization.setRate(rateLinear);
				}

			}

		}

	}

	/**
	 * Calcule la date de fin d'amortissement de l'immobilisation.
	 */
	private void setDateEnd(final Date dateBegin, final Date dateEndExercice, final Double life,
			final ImmobilizationType immobilizationType, final CalculImmobilization calculImmobilization) {
		if ((dateBegin != null) && (dateEndExercice != null) && (life != null) && (immobilizationType != null)
				&& (calculImmobilization != null)) {
			final Calendar calendarEnd = new GregorianCalendar();
			calendarEnd.setTime(dateBegin);
			final Calendar calendarEndExercice = new GregorianCalendar();
			calendarEndExercice.setTime(dateEndExercice);
			// Moves the fiscal year end into the start year so the comparison below asks whether
			// the asset starts before that year's closing.
			calendarEndExercice.add(Calendar.YEAR, calendarEnd.get(Calendar.YEAR) - calendarEndExercice.get(Calendar.YEAR)); /* indication saisie de l'année de lancement */
			if (immobilizationType.equals(ImmobilizationType.DEGRESSIVE)) {
				// For life 1 or less the end date is the first closing date after the start year
				// is kept.
				if (life > 1) {
					if (!dateBegin.after(calendarEndExercice.getTime())) {
						// Starting on or before the closing counts the first partial year as one of the
						// life years: start 2010-03-01, closing 31/12, life 5 ends 31/12/2014.
						calendarEnd.add(Calendar.YEAR, life.intValue() - 1);
					} else {
						calendarEnd.add(Calendar.YEAR, life.intValue());
					}

				}

				calendarEnd.set(Calendar.MONTH, calendarEndExercice.get(Calendar.MONTH));
				calendarEnd.set(Calendar.DAY_OF_MONTH, calendarEndExercice.get(Calendar.DAY_OF_MONTH));

			} else {
				// Linear end date is the day before the start date plus the life, which may be
				// fractional, so that both ends counted make the whole life.
				calendarEnd.setTime(ToolsCommon.getInstance().addYearToDate(dateBegin, life));
				calendarEnd.add(Calendar.DAY_OF_MONTH, -1);
			}

			calculImmobilization.setDateEnd(calendarEnd.getTime());
		}

	}

	/**
	 * Cette méthode renvoie le nombre de mois exact entre deux dates
	 */
	private Integer nbMonth(final Calendar begin, final Calendar end) {
		final int yearEnd = end.get(Calendar.YEAR);
		final int yearBegin = begin.get(Calendar.YEAR);
		final int deltaYear = yearEnd - yearBegin;
		int yearBetween = 0;
		if (deltaYear > 1) {
			yearBetween = deltaYear - 1;
		}

		final int nbMonthReleasedBegin = Calendar.DECEMBER - begin.get(Calendar.MONTH);
		final int nbMonthReleasedEnd = end.get(Calendar.MONTH);
		int nbMois = 0;
		if (yearBetween > 0) {
			nbMois = nbMonthReleasedBegin + (yearBetween * 12) + nbMonthReleasedEnd;
		} else if (yearBegin == yearEnd) {
			nbMois = end.get(Calendar.MONTH) - begin.get(Calendar.MONTH);
		} else {
			nbMois = nbMonthReleasedBegin + nbMonthReleasedEnd;
		}
		if (nbMois < 0) {
			nbMois = 0;
		}
		return nbMois;
	}

	/**
	 * Cette méthode renvoie le nombre de jours de la période en cours pour un amortissement dégressif. Le nombre de jours d'un mois
	 * est égal à 30.
	 */
	private int getDegressiveNbDaysExercice(final Period period) {
		int nbDayCountable = 0;
		if ((period != null) && (period.getDateBeginning() != null) && (period.getDateEnd() != null)
				&& (period.getDateBeginning().getTime() <= period.getDateEnd().getTime())) {
			final Calendar begin = new GregorianCalendar();
			begin.setTime(period.getDateBeginning());
			final Calendar end = new GregorianCalendar();
			end.setTime(period.getDateEnd());
			if ((begin.get(Calendar.MONTH) == end.get(Calendar.MONTH)) && (begin.get(Calendar.YEAR) == end.get(Calendar.YEAR))) {
				nbDayCountable = 30;
			} else {
				nbDayCountable += (nbMonth(begin, end) * 30) + 30;
				if (begin.get(Calendar.YEAR) != end.get(Calendar.YEAR)) {
					// Across a year end nbMonth leaves out both end months, not one.
					nbDayCountable += 30;
				}
			}
		}
		return nbDayCountable;
	}

	/**
	 * Cette méthode renvoie le nombre de jours exacts comptables de la période en cours pour un amortissement linéaire.
	 */
	private int getLinearNbDaysExercice(final Period period) {
		int nbDayCountable = 0;
		if ((period != null) && (period.getDateBeginning() != null) && (period.getDateEnd() != null)
				&& (period.getDateBeginning().getTime() <= period.getDateEnd().getTime())) {
			final Calendar begin = new GregorianCalendar();
			begin.setTime(period.getDateBeginning());
			final Calendar end = new GregorianCalendar();
			end.setTime(period.getDateEnd());
			final int numDayBegin = begin.get(Calendar.DAY_OF_MONTH); // quantième de la date de début
			final int numDayEnd = end.get(Calendar.DAY_OF_MONTH); // quantième de la date de fin
			final int nbMonth = nbMonth(begin, end);
			nbDayCountable = nbMonth * 30;
			if (begin.get(Calendar.YEAR) == end.get(Calendar.YEAR)) {
				// Within one year nbMonth already includes both end months, so one month is
				// removed here before the partial months are added back.
				nbDayCountable -= 30;
			}
			int nbDayBegin = 31 - numDayBegin;
			if (nbDayBegin > 30) {
				nbDayBegin = 30;
			}
			int nbDayEnd = numDayEnd;
			if ((nbDayEnd > 30) || (nbDayEnd == end.getActualMaximum(Calendar.DAY_OF_MONTH))) {
				// The last day of a month counts as day 30, February's included.
				nbDayEnd = 30;
			}
			// Ajustements si la formule comporte des jours superflus à ajouter
			if ((nbMonth != 0) || (begin.get(Calendar.YEAR) != end.get(Calendar.YEAR))) {
				// Example: 15/03 to 31/12 of the same year gives 16 + (9 x 30 - 30) + 30 = 286, and
				// 15/12 to 31/01 of the next year 16 + 0 + 30 = 46.
				nbDayCountable = nbDayBegin + nbDayCountable + nbDayEnd;
			} else {
				// Same month: inclusive day count, capped at 30.
				nbDayCountable = (nbDayEnd - numDayBegin) + 1;
				if (nbDayCountable > 30) {
					nbDayCountable = 30;
				}
			}
		}
		if (nbDayCountable > 360) {
			nbDayCountable = 360;
		}
		return nbDayCountable;
	}

	/**
	 * Construit la période de l'exercice courant et avance le calendrier jusqu'à sa fin (bornée par dateEnd).
	 */
	private Period getPeriodImmobilization(final Calendar calendar, final Calendar calendarEndExercice, final Date dateEnd,
			final Boolean firstIteration) {
		final Period p = new Period();

		if (!firstIteration) {
			// Later periods start the day after the previous closing date.
			calendar.add(Calendar.DAY_OF_MONTH, 1);
		}

		p.setDateBeginning(calendar.getTime());
		// Day 1 first, and a closing day kept within its month, so a 29/02 closing does not roll over into March.
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		calendar.set(Calendar.MONTH, calendarEndExercice.get(Calendar.MONTH));
		calendar.set(Calendar.DAY_OF_MONTH,
				Math.min(calendarEndExercice.get(Calendar.DAY_OF_MONTH), calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));

		if (calendar.getTime().before(p.getDateBeginning())) {
			// Keeps the closing date after the period start, moving it to next year when needed.
			calendar.add(Calendar.YEAR, 1);
		}

		if (calendarEndExercice.get(Calendar.DAY_OF_MONTH) == calendarEndExercice.getActualMaximum(Calendar.DAY_OF_MONTH)) {
			// A closing on the last day of its month closes on that month's last day every year, 29/02 included.
			calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
		}

		// The last period is cut at dateEnd.
		if (calendar.getTime().after(dateEnd)) {
			calendar.setTime(dateEnd); // dernier jour du dernier exercice comptable
		}

		p.setDateEnd(calendar.getTime());
		return p;
	}

	private FollowLinearImmobilization getFollowLinearImmobilization(final Double amountBeginExercice,
			final Double amountCumulatedDepreciation, final Double amountAnnuityDepreciation, final Double amountEndExercice,
			final Double life, final Double rate, final int nbDaysExercice, final Period periodExercice) {
		final FollowLinearImmobilization followLinearImmobilization = new FollowLinearImmobilization();
		followLinearImmobilization.setAmountBeginExercice(amountBeginExercice);
		followLinearImmobilization.setAmountCumulatedDepreciation(amountCumulatedDepreciation);
		followLinearImmobilization.setLife(life);
		followLinearImmobilization.setNbDaysExercice(nbDaysExercice);
		followLinearImmobilization.setPeriodExercice(periodExercice);
		followLinearImmobilization.setRate(rate);

		followLinearImmobilization.setAmountAnnuityDepreciation(amountAnnuityDepreciation);
		followLinearImmobilization.setAmountEndExercice(amountEndExercice);
		return followLinearImmobilization;
	}

	private FollowDegressiveImmobilization getFollowDegressiveImmobilization(final Period periodExercice,
			final Double amountBeginExercice, final Double nbTotalDepreciation, final Double nbLeftDepreciation,
			final Double rateLinear, final Double coef, final Double rateDegressive, final int nbDaysExercice,
			final Double amountAnnuityDepreciation, final Double amountCumulatedDepreciation, final Double amountEndExercice) {
		final FollowDegressiveImmobilization followDegressiveImmobilization = new FollowDegressiveImmobilization();
		followDegressiveImmobilization.setPeriodExercice(periodExercice);
		followDegressiveImmobilization.setAmountBeginExercice(amountBeginExercice);
		followDegressiveImmobilization.setNbTotalDepreciation(nbTotalDepreciation);
		followDegressiveImmobilization.setNbLeftDepreciation(nbLeftDepreciation);
		followDegressiveImmobilization.setRateLinear(rateLinear);
		followDegressiveImmobilization.setCoef(coef);
		followDegressiveImmobilization.setRateDegressive(rateDegressive);
		followDegressiveImmobilization.setNbDaysExercice(nbDaysExercice);

		followDegressiveImmobilization.setAmountAnnuityDepreciation(amountAnnuityDepreciation);
		followDegressiveImmobilization.setAmountCumulatedDepreciation(amountCumulatedDepreciation);
		followDegressiveImmobilization.setAmountEndExercice(amountEndExercice);
		return followDegressiveImmobilization;
	}

	/**
	 * Linear schedule: one entry per fiscal period from dateBegin to dateEnd, each prorated on a
	 * 360-day year. amountBeginExercice must be non-null.
	 */
	public List<FollowLinearImmobilization> getFollowLinearImmobilizations(final Date dateBegin, final Date dateEnd,
			final Date dateEndExercice, final Double life, final Double amountBeginExercice) {
		final List<FollowLinearImmobilization> list = new ArrayList<FollowLinearImmobilization>();
		if ((dateBegin != null) && (dateEnd != null) && (life != null) && (dateEndExercice != null)) {
			// Entier pour le compte des jours.
			int nbDaysExercice = 0;
			Double amountBeginExerciceTmp = amountBeginExercice;

			// Calcul du taux
			final Double rate = (1 / life) * 100;
			Double amountEndExerciceTmp = 0.0d;

			Double amountCumulatedDepreciation = 0.0d;
			Double amountAnnuityDepreciation = 0.0d;
			// Gestion de la date au jour le jour.
			final Calendar calendar = new GregorianCalendar();
			final Calendar calendarEndExercice = new GregorianCalendar();
			calendar.setTime(dateBegin);
			calendarEndExercice.setTime(dateEndExercice);
			boolean firstIteration = true;
			// Ends once the calendar reaches dateEnd, which getPeriodImmobilization sets on the
			// last period.
			while (calendar.getTimeInMillis() < dateEnd.getTime()) {
				final Period p = getPeriodImmobilization(calendar, calendarEndExercice, dateEnd, firstIteration);
				// Détermination du nombre de jours de la période courante.
				nbDaysExercice = getLinearNbDaysExercice(p);
				// Calcul de l'annuité d'amortissement.
				amountAnnuityDepreciation = amountBeginExercice * (rate / 100.0) * (nbDaysExercice / 360.0);
				// Calcul du montant de fin d'exercice
				amountEndExerciceTmp = amountBeginExerciceTmp - amountAnnuityDepreciation;
				// Montant total d'amortissement.
				amountCumulatedDepreciation = amountCumulatedDepreciation + amountAnnuityDepreciation;

				// A period that counts no day is left out, and the running balance is not advanced for it.
				if (nbDaysExercice != 0) {
					list.add(getFollowLinearImmobilization(amountBeginExerciceTmp, amountCumulatedDepreciation,
							amountAnnuityDepreciation, amountEndExerciceTmp, life, rate, nbDaysExercice, p));
					amountBeginExerciceTmp = amountEndExerciceTmp;
				}
				firstIteration = false;
			}
		}
		return list;
	}

	/**
	 * Degressive schedule: uses the larger of the degressive rate and the linear rate over the
	 * years left. dateEndExercice, amountBeginExercice and coef must be non-null.
	 */
	public List<FollowDegressiveImmobilization> getFollowDegressiveImmobilizations(final Date dateBegin, final Date dateEnd,
			final Date dateEndExercice, final Double life, final Double amountBeginExercice, final Double coef) {
		final List<FollowDegressiveImmobilization> list = new ArrayList<FollowDegressiveImmobilization>();
		if ((dateBegin != null) && (dateEnd != null) && (life != null)) {
			// Entier pour le compte des jours.
			int nbDaysExercice = 0;
			// Initialisations
			final Calendar calendar = new GregorianCalendar();
			calendar.setTime(dateBegin);
			final Calendar calendarEnd = new GregorianCalendar();
			calendarEnd.setTime(dateEnd);
			final Calendar calendarEndExercice = new GregorianCalendar();
			calendarEndExercice.setTime(dateEndExercice);
			// Life rounded to the nearest whole year, e.g. 6.333 gives 6.
			final Double nbTotalDepreciation = Math.rint(life);
			Double nbLeftDepreciation = nbTotalDepreciation;
			Double rateDegressive = 0D;
			Double rateLinear = 0D;
			Double amountAnnuityDepreciation = 0D;
			Double amountCumulatedDepreciation = 0D;
			Double amountBeginExerciceTmp = amountBeginExercice;
			Double amountEndExerciceTmp = 0D;
			// Gestion de la date au jour le jour.
			boolean firstIteration = true;
			while (calendar.getTimeInMillis() < dateEnd.getTime()) {
				// Initialisation de la période dont la première jour est suivant immédiatement le dernier jour de l'exercice
				// précédent.
				final Period p = getPeriodImmobilization(calendar, calendarEndExercice, dateEnd, firstIteration);
				// Détermination du nombre de jours de la période courante.
				nbDaysExercice = getDegressiveNbDaysExercice(p);
				// Calcul du taux
				rateDegressive = ((1 / nbTotalDepreciation) * coef) * 100;
				// Switch-over rate: 5 years left gives 20%. When nbLeftDepreciation reaches 0 this
				// becomes infinite, so the linear branch is taken.
				rateLinear = (1 / nbLeftDepreciation) * 100;
				// Montant de fin d'exercice d'amortissement
				if (rateDegressive > rateLinear) {
					amountAnnuityDepreciation = (amountBeginExerciceTmp * (rateDegressive / 100.0)) * (nbDaysExercice / 360.0);
				} else {
					amountAnnuityDepreciation = (amountBeginExerciceTmp * (rateLinear / 100.0)) * (nbDaysExercice / 360.0);
				}

				// Montant total d'amortissement
				amountCumulatedDepreciation = amountCumulatedDepreciation + amountAnnuityDepreciation;
				// Montant de fin d'exercice.
				amountEndExerciceTmp = amountBeginExerciceTmp - amountAnnuityDepreciation;
				// A period that counts no day is left out, but the years left still advance for it.
				if (nbDaysExercice != 0) {
					list.add(getFollowDegressiveImmobilization(p, amountBeginExerciceTmp, nbTotalDepreciation, nbLeftDepreciation,
							rateLinear, coef, rateDegressive, nbDaysExercice, amountAnnuityDepreciation,
							amountCumulatedDepreciation, amountEndExerciceTmp));
				}
				firstIteration = false;
				nbLeftDepreciation = nbLeftDepreciation - 1;
				amountBeginExerciceTmp = amountEndExerciceTmp;
			}
		}
		return list;
	}

}
