/*
 * Checks ToolsVatDeclaration.getRate, the percentage applied to a declaration of a given type over
 * a period, using periods within 2011.
 */
package com.galmelia.sarl.service.vatdeclaration;

import static org.junit.Assert.assertEquals;

import com.galmelia.core.entity.Period;
import com.galmelia.sarl.entity.vatdeclaration.model.DeclarationVatType;

import java.util.GregorianCalendar;

import org.junit.Test;

public class ToolsVatDeclarationTest {

    /**
     * Builds a 2011 period from 1-based calendar months, with both ends at midnight.
     */
    private static Period period(int monthFrom, int dayFrom, int monthTo, int dayTo) {
        return new Period(new GregorianCalendar(2011, monthFrom - 1, dayFrom).getTime(),
                new GregorianCalendar(2011, monthTo - 1, dayTo).getTime());
    }

    @Test
    public void rateOfEachDeclarationType() {
        final Period p = period(4, 1, 6, 30);
        // For this April to June period the normal real regime and EMPTY both give the full 100,
        // and the first-year simplified down payment gives 80.
        assertEquals(100, ToolsVatDeclaration.getRate(p, DeclarationVatType.VAT_NORMAL_REAL), 0);
        assertEquals(100, ToolsVatDeclaration.getRate(p, DeclarationVatType.EMPTY), 0);
        assertEquals(80, ToolsVatDeclaration.getRate(p, DeclarationVatType.VAT_SIMPLIFIED_DOWN_PAYMENT_FIRST_YEAR), 0);
    }

    /**
     * For the next-year simplified down payment, a period starting exactly on 1 October gives 20
     * while one starting on 2 October gives 25, so the start day matters. An empty Period gives
     * 100.
     */
    @Test
    public void nextYearOctoberToDecemberIsTwenty() {
        final DeclarationVatType type = DeclarationVatType.VAT_SIMPLIFIED_DOWN_PAYMENT_NEXT_YEAR;
        assertEquals(20, ToolsVatDeclaration.getRate(period(10, 1, 12, 31), type), 0);
        assertEquals(25, ToolsVatDeclaration.getRate(period(10, 2, 12, 31), type), 0);
        assertEquals(100, ToolsVatDeclaration.getRate(new Period(), type), 0);
    }
}
