/*
 * Checks bean-validation bounds on one property of ImmobilizationLife and one of Immobilization. A
 * single default Validator is shared and validates one named property at a time, so other
 * constraints on the beans do not affect the counts.
 */
package com.galmelia.sarl.entity.immobilization;

import static org.junit.Assert.assertEquals;

import javax.validation.Validation;
import javax.validation.Validator;

import org.junit.Test;

public class ImmobilizationValidationTest {

    private static final Validator VALIDATOR = Validation.buildDefaultValidatorFactory().getValidator();

    /**
     * 30 passes, while 31 and 0.5 each give exactly one violation, so both ends of the allowed
     * yearTo range are covered.
     */
    @Test
    public void sizeDoubleInclusiveBounds() {
        final ImmobilizationLife life = new ImmobilizationLife();
        life.setYearTo(30D);
        assertEquals(0, VALIDATOR.validateProperty(life, "yearTo").size());
        life.setYearTo(31D);
        assertEquals(1, VALIDATOR.validateProperty(life, "yearTo").size());
        life.setYearTo(0.5D);
        assertEquals(1, VALIDATOR.validateProperty(life, "yearTo").size());
    }

    /**
     * The default cost of a new Immobilization gives one violation and 0.01 passes, so the lower
     * bound rejects the unset value but accepts a small positive cost.
     */
    @Test
    public void sizeDoubleExclusiveBound() {
        final Immobilization immobilization = new Immobilization();
        assertEquals(1, VALIDATOR.validateProperty(immobilization, "cost").size());
        immobilization.setCost(0.01D);
        assertEquals(0, VALIDATOR.validateProperty(immobilization, "cost").size());
    }
}
