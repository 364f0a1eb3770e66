/*
 * Exercises the depreciation helper ToolsImmobilization through its shared instance.
 * calculateImmobilization derives a rate, a degressive coefficient and an end date from a purchase
 * date, a closing date, a type and a life in years. The schedule builders then turn those values
 * into one row per exercise. Each test feeds the computed end date, and for degressive also the
 * coefficient, into getFollowLinearImmobilizations or getFollowDegressiveImmobilizations. It then
 * compares every row's period, day count and amounts. Day counts use 30-day months, so a full
 * exercise is 360 days.
 */
package com.galmelia.sarl.service.immobilization;

import static org.junit.Assert.assertEquals;

import com.galmelia.core.entity.Period;
import com.galmelia.sarl.entity.immobilization.FollowDegressiveImmobilization;
import com.galmelia.sarl.entity.immobilization.FollowLinearImmobilization;
import com.galmelia.sarl.entity.immobilization.model.ImmobilizationType;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Test;

public class ToolsImmobilizationTest {

    private static final ToolsImmobilization TOOLS = ToolsImmobilization.getInstance();
    /**
     * Closing on 31 December, so exercises built against it end on each 31 December.
     */
    private static final Date CLOSING = date(2010, 12, 31);

    /**
     * GregorianCalendar months are 0-based, so month - 1 lets callers write calendar months. The
     * time is midnight in the default time zone.
     */
    private static Date date(int year, int month, int day) {
        return new GregorianCalendar(year, month - 1, day).getTime();
    }

    /**
     * Formatting to yyyy-MM-dd lets date assertions compare strings and ignore the time of day.
     */
    private static String day(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    /**
     * The rate and coefficient are compared with a 1e-9 tolerance, and the end date is compared as
     * a day string.
     */
    private static void check(CalculImmobilization c, double rate, double coef, String dateEnd) {
        assertEquals(rate, c.getRate(), 1e-9);
        assertEquals(coef, c.getCoef(), 1e-9);
        assertEquals(dateEnd, day(c.getDateEnd()));
    }

    /**
     * For LINEAR with a life of 5 the rate is 100 / 5 = 20 and the coefficient is 0. The end date
     * is the purchase date plus 5 years minus one day, for example 2010-03-01 gives 2015-02-28.
     */
    @Test
    public void calculateLinearInsideAndOutsideZone() throws Exception {
        check(TOOLS.calculateImmobilization(date(2009, 6, 15), CLOSING, ImmobilizationType.LINEAR, 5D), 20, 0, "2014-06-14");
        check(TOOLS.calculateImmobilization(date(2010, 3, 1), CLOSING, ImmobilizationType.LINEAR, 5D), 20, 0, "2015-02-28");
        // A life of 7 takes 100 / 7, not the rate of its bracket, 8 years.
        check(TOOLS.calculateImmobilization(date(2010, 3, 1), CLOSING, ImmobilizationType.LINEAR, 7D), 100 / 7D, 0, "2017-02-28");
    }

    /**
     * The degressive rate is the linear 20 times the coefficient: 20 × 2.25 = 45 and 20 × 1.75 =
     * 35, with the coefficient set by the purchase date. The end date is the closing of the fifth
     * exercise counting the purchase year, so 2009 gives 2013-12-31 and 2010 gives 2014-12-31.
     */
    @Test
    public void calculateDegressiveInsideAndOutsideZone() throws Exception {
        check(TOOLS.calculateImmobilization(date(2009, 6, 15), CLOSING, ImmobilizationType.DEGRESSIVE, 5D), 45, 2.25,
                "2013-12-31");
        check(TOOLS.calculateImmobilization(date(2010, 3, 1), CLOSING, ImmobilizationType.DEGRESSIVE, 5D), 35, 1.75,
                "2014-12-31");
    }

    @Test
    public void linearSchedule() throws Exception {
        final Date begin = date(2010, 3, 1);
        final CalculImmobilization c = TOOLS.calculateImmobilization(begin, CLOSING, ImmobilizationType.LINEAR, 5D);
        // The first exercise runs from 1 March to 31 December, ten 30-day months or 300 days,
        // giving 600. The last exercise, 2015-01-01 to 2015-02-28, counts two months, 60 days or
        // 120, which brings the value exactly to 0.
        final List<FollowLinearImmobilization> rows = TOOLS.getFollowLinearImmobilizations(begin, c.getDateEnd(), CLOSING, 5D,
                3600D);
        // 3600 at 20 % is 720 a year, 2 a day on a 360-day year.
        final Object[][] expected = {
            {"2010-03-01", "2010-12-31", 300, 600D, 3000D},
            {"2011-01-01", "2011-12-31", 360, 720D, 2280D},
            {"2012-01-01", "2012-12-31", 360, 720D, 1560D},
            {"2013-01-01", "2013-12-31", 360, 720D, 840D},
            {"2014-01-01", "2014-12-31", 360, 720D, 120D},
            {"2015-01-01", "2015-02-28", 60, 120D, 0D}};
        assertEquals(expected.length, rows.size());
        // Each row must open at the previous row's closing value, starting from the full 3600, and
        // the cumulated depreciation is 3600 minus the closing value.
        double begun = 3600;
        for (int i = 0; i < expected.length; i++) {
            final FollowLinearImmobilization row = rows.get(i);
            assertEquals(expected[i][0], day(row.getPeriodExercice().getDateBeginning()));
            assertEquals(expected[i][1], day(row.getPeriodExercice().getDateEnd()));
            assertEquals(expected[i][2], row.getNbDaysExercice());
            assertEquals(begun, row.getAmountBeginExercice(), 1e-6);
            assertEquals((Double) expected[i][3], row.getAmountAnnuityDepreciation(), 1e-6);
            assertEquals((Double) expected[i][4], row.getAmountEndExercice(), 1e-6);
            assertEquals(3600 - (Double) expected[i][4], row.getAmountCumulatedDepreciation(), 1e-6);
            begun = row.getAmountEndExercice();
        }
    }

    @Test
    public void degressiveSchedule() throws Exception {
        final Date begin = date(2010, 3, 1);
        final CalculImmobilization c = TOOLS.calculateImmobilization(begin, CLOSING, ImmobilizationType.DEGRESSIVE, 5D);
        final List<FollowDegressiveImmobilization> rows = TOOLS.getFollowDegressiveImmobilizations(begin, c.getDateEnd(),
                CLOSING, 5D, 10000D, c.getCoef());
        // 35 % (20 % x 1.75) until the linear rate over the years left is higher: 50 % then 100 %.
        final Object[][] expected = {
            {"2010-03-01", "2010-12-31", 300, 20D, 8750 / 3D, 21250 / 3D},
            {"2011-01-01", "2011-12-31", 360, 25D, 7437.5 / 3D, 13812.5 / 3D},
            {"2012-01-01", "2012-12-31", 360, 100 / 3D, 4834.375 / 3D, 8978.125 / 3D},
            {"2013-01-01", "2013-12-31", 360, 50D, 4489.0625 / 3D, 4489.0625 / 3D},
            {"2014-01-01", "2014-12-31", 360, 100D, 4489.0625 / 3D, 0D}};
        // The degressive rate stays 35 on every row, while nbLeftDepreciation falls from 5 to 1
        // and the linear rate is 100 divided by it: 20, 25, 33.33, 50, 100.
        assertEquals(expected.length, rows.size());
        double begun = 10000;
        for (int i = 0; i < expected.length; i++) {
            final FollowDegressiveImmobilization row = rows.get(i);
            assertEquals(expected[i][0], day(row.getPeriodExercice().getDateBeginning()));
            assertEquals(expected[i][1], day(row.getPeriodExercice().getDateEnd()));
            assertEquals(expected[i][2], row.getNbDaysExercice());
            assertEquals(35, row.getRateDegressive(), 1e-9);
            assertEquals(5 - i, row.getNbLeftDepreciation(), 1e-9);
            assertEquals((Double) expected[i][3], row.getRateLinear(), 1e-9);
            assertEquals(begun, row.getAmountBeginExercice(), 1e-6);
            // First row: 10000 × 35 % × 300 / 360 = 8750 / 3. Fourth row: 50 % beats 35 %, so
            // 8978.125 / 3 is halved, and the last row takes the whole remainder.
            assertEquals((Double) expected[i][4], row.getAmountAnnuityDepreciation(), 1e-6);
            assertEquals((Double) expected[i][5], row.getAmountEndExercice(), 1e-6);
            assertEquals(10000 - (Double) expected[i][5], row.getAmountCumulatedDepreciation(), 1e-6);
            begun = row.getAmountEndExercice();
        }
    }

    /**
     * A 30 June closing with a purchase on 1 July makes the first exercise a full 2010-07-01 to
     * 2011-06-30, counted as 360 days across two calendar years. The rate is 100 / 3 × 1.25 =
     * 41.67 %, so the annuity is 1200 × 41.67 % = 500.
     */
    @Test
    public void degressiveYearAcrossCalendarYearsCountsTwelveMonths() {
        final List<FollowDegressiveImmobilization> rows = TOOLS.getFollowDegressiveImmobilizations(date(2010, 7, 1),
                date(2013, 6, 30), date(2010, 6, 30), 3D, 1200D, 1.25D);
        assertEquals(3, rows.size());
        assertEquals("2011-06-30", day(rows.get(0).getPeriodExercice().getDateEnd()));
        assertEquals(360, rows.get(0).getNbDaysExercice());
        assertEquals(500, rows.get(0).getAmountAnnuityDepreciation(), 1e-6);
    }

    /**
     * Compares one row against an expected array of begin day, end day, day count, annuity and
     * closing value. The 0.005 tolerance lets the tables write amounts rounded to cents.
     */
    private static void checkRow(Object[] expected, Period period, int nbDays, double annuity, double end) {
        assertEquals(expected[0], day(period.getDateBeginning()));
        assertEquals(expected[1], day(period.getDateEnd()));
        assertEquals(expected[2], nbDays);
        assertEquals((Double) expected[3], annuity, 0.005);
        assertEquals((Double) expected[4], end, 0.005);
    }

    /**
     * Runs calculateImmobilization and then the linear schedule on a fixed cost of 1200, which the
     * expected tables assume.
     */
    private static void checkLinear(Date begin, Date closing, double life, Object[][] expected) throws Exception {
        final CalculImmobilization c = TOOLS.calculateImmobilization(begin, closing, ImmobilizationType.LINEAR, life);
        final List<FollowLinearImmobilization> rows = TOOLS.getFollowLinearImmobilizations(begin, c.getDateEnd(), closing,
                life, 1200D);
        assertEquals(expected.length, rows.size());
        for (int i = 0; i < expected.length; i++) {
            final FollowLinearImmobilization row = rows.get(i);
            checkRow(expected[i], row.getPeriodExercice(), row.getNbDaysExercice(), row.getAmountAnnuityDepreciation(),
                    row.getAmountEndExercice());
        }
    }

    /**
     * Also checks the computed end date before the rows, and passes the computed coefficient to
     * the degressive schedule.
     */
    private static void checkDegressive(Date begin, Date closing, double life, String dateEnd, Object[][] expected)
            throws Exception {
        final CalculImmobilization c = TOOLS.calculateImmobilization(begin, closing, ImmobilizationType.DEGRESSIVE, life);
        assertEquals(dateEnd, day(c.getDateEnd()));
        final List<FollowDegressiveImmobilization> rows = TOOLS.getFollowDegressiveImmobilizations(begin, c.getDateEnd(),
                closing, life, 1200D, c.getCoef());
        assertEquals(expected.length, rows.size());
        for (int i = 0; i < expected.length; i++) {
            final FollowDegressiveImmobilization row = rows.get(i);
            checkRow(expected[i], row.getPeriodExercice(), row.getNbDaysExercice(), row.getAmountAnnuityDepreciation(),
                    row.getAmountEndExercice());
        }
    }

    /**
     * In the second degressive case, a life of 4 bought in May, the rate is 25 % × 1.25 = 31.25 %.
     * The first row is 1200 × 31.25 % × 300 / 360 = 312.5. After that, 33.33 % over the three
     * years left beats 31.25 %, so 887.5 is split into three annuities of about 295.83.
     */
    @Test
    public void closingAtTheEndOfFebruaryClosesOnTheTwentyNinthInALeapYear() throws Exception {
        final Date closing = date(2025, 2, 28);
        // Linear counts from the purchase day: 2024-03-10 to 2025-02-28 is 21 + 300 + 30 = 351
        // days, and 300 × 351 / 360 = 292.5. The fourth exercise ends on 29 February 2028, and the
        // last 9 days, worth 7.5, end the day before the fourth anniversary.
        checkLinear(date(2024, 3, 10), closing, 4D, new Object[][] {
            {"2024-03-10", "2025-02-28", 351, 292.5D, 907.5D},
            {"2025-03-01", "2026-02-28", 360, 300D, 607.5D},
            {"2026-03-01", "2027-02-28", 360, 300D, 307.5D},
            {"2027-03-01", "2028-02-29", 360, 300D, 7.5D},
            {"2028-03-01", "2028-03-09", 9, 7.5D, 0D}});
        // Degressive counts from the start of the purchase month, so the first exercise is a full
        // 360 days at 35 %, which is 420. In the fourth exercise, 50 % over the two years left
        // beats 35 %, splitting 329.55 into two equal annuities of 164.775.
        checkDegressive(date(2024, 3, 10), closing, 5D, "2029-02-28", new Object[][] {
            {"2024-03-10", "2025-02-28", 360, 420D, 780D},
            {"2025-03-01", "2026-02-28", 360, 273D, 507D},
            {"2026-03-01", "2027-02-28", 360, 177.45D, 329.55D},
            {"2027-03-01", "2028-02-29", 360, 164.775D, 164.775D},
            {"2028-03-01", "2029-02-28", 360, 164.775D, 0D}});
        // A 29/02 closing moved into a common year is 28/02, not 01/03.
        checkDegressive(date(2026, 5, 10), date(2028, 2, 29), 4D, "2030-02-28", new Object[][] {
            {"2026-05-10", "2027-02-28", 300, 312.5D, 887.5D},
            {"2027-03-01", "2028-02-29", 360, 295.83D, 591.67D},
            {"2028-03-01", "2029-02-28", 360, 295.83D, 295.83D},
            {"2029-03-01", "2030-02-28", 360, 295.83D, 0D}});
    }

    @Test
    public void aLinearPeriodFromDecemberIntoJanuaryCountsBothMonths() throws Exception {
        // 16 days of December (30 - 15 + 1) plus 30 of January make 46, and 300 × 46 / 360 =
        // 38.33. The last row, 1 February to 14 December 2028, counts 10 months and 14 days, 314,
        // to clear the remaining 261.67.
        checkLinear(date(2024, 12, 15), date(2025, 1, 31), 4D, new Object[][] {
            {"2024-12-15", "2025-01-31", 46, 38.33D, 1161.67D},
            {"2025-02-01", "2026-01-31", 360, 300D, 861.67D},
            {"2026-02-01", "2027-01-31", 360, 300D, 561.67D},
            {"2027-02-01", "2028-01-31", 360, 300D, 261.67D},
            {"2028-02-01", "2028-12-14", 314, 261.67D, 0D}});
    }

    /**
     * In the degressive case, the single-day first exercise counts a whole month: 1200 × 31.25 % ×
     * 30 / 360 = 31.25. Then 33.33 % over the three years left beats 31.25 % and splits 1168.75
     * into three annuities of 389.58.
     */
    @Test
    public void oneDayExercisesCountTheirDay() throws Exception {
        final Date closing = date(2024, 12, 31);
        // 2024-01-02 counts 29 + 11 × 30 = 359 days. The leftover 0.83 is one day, 300 / 360, in a
        // 2028-01-01 exercise that begins and ends on the same date.
        checkLinear(date(2024, 1, 2), closing, 4D, new Object[][] {
            {"2024-01-02", "2024-12-31", 359, 299.17D, 900.83D},
            {"2025-01-01", "2025-12-31", 360, 300D, 600.83D},
            {"2026-01-01", "2026-12-31", 360, 300D, 300.83D},
            {"2027-01-01", "2027-12-31", 360, 300D, 0.83D},
            {"2028-01-01", "2028-01-01", 1, 0.83D, 0D}});
        // Bought on the closing day: that day is the first of the 4 years and counts its month.
        checkDegressive(date(2024, 12, 31), closing, 4D, "2027-12-31", new Object[][] {
            {"2024-12-31", "2024-12-31", 30, 31.25D, 1168.75D},
            {"2025-01-01", "2025-12-31", 360, 389.58D, 779.17D},
            {"2026-01-01", "2026-12-31", 360, 389.58D, 389.58D},
            {"2027-01-01", "2027-12-31", 360, 389.58D, 0D}});
    }
}
