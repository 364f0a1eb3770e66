/*
 * Picks a percentage for a VAT declaration from its period and declaration type, and exposes one
 * shared instance; getRate keeps no state.
 */
package com.galmelia.sarl.service.vatdeclaration;

import com.galmelia.core.entity.Period;
import com.galmelia.sarl.entity.vatdeclaration.model.DeclarationVatType;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Outil de la Tva.
 * 
 */
public class ToolsVatDeclaration {

    /**
     * Single eager instance handed out by getInstance, though getRate is static and does not use
     * it.
     */
    private static ToolsVatDeclaration toolsVatDeclaration = new ToolsVatDeclaration();

    public static ToolsVatDeclaration getInstance() {
        return toolsVatDeclaration;
    }

    public static double getRate(Period p, DeclarationVatType declarationVatType) {
        // A null period, a null period date or a null type gives 100, the same as the full-rate
        // types.
        if ((p == null) || (p.getDateBeginning() == null) || (p.getDateEnd() == null) || (declarationVatType == null)) {
            return 100;
        }
        switch (declarationVatType) {
        case VAT_SIMPLIFIED_REAL_YEARLY:
        case VAT_NORMAL_REAL:
        case VAT_NORMAL_DOWN_PAYMENT:
            return 100;
        case VAT_SIMPLIFIED_DOWN_PAYMENT_FIRST_YEAR:
            return 80;
        case VAT_SIMPLIFIED_DOWN_PAYMENT_NEXT_YEAR: {
            final Calendar beginning = new GregorianCalendar();
            beginning.setTime(p.getDateBeginning());
            final Calendar end = new GregorianCalendar();
            end.setTime(p.getDateEnd());
            // Only month and day are compared, never the year: 1 October to 31 December gives 20,
            // while 1 July to 30 September gives 25.
            if ((beginning.get(Calendar.MONTH) == Calendar.OCTOBER) && (beginning.get(Calendar.DAY_OF_MONTH) == 1)
                    && (end.get(Calendar.MONTH) == Calendar.DECEMBER)
                    && (end.get(Calendar.DAY_OF_MONTH) == 31)) {
                return 20;
            }
            return 25;
        }
        }
        // Reached by any type without a case above.
        return 100;
    }

}
