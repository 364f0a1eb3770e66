package com.galmelia.sarl.entity.immobilization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.galmelia.core.entity.Access;

import javax.validation.Validation;
import javax.validation.Validator;

import org.junit.Test;

public class ImmobilizationValidationTest {

    private static final Validator VALIDATOR = Validation.buildDefaultValidatorFactory().getValidator();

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

    @Test
    public void sizeDoubleExclusiveBound() {
        final Immobilization immobilization = new Immobilization();
        assertEquals(1, VALIDATOR.validateProperty(immobilization, "cost").size());
        immobilization.setCost(0.01D);
        assertEquals(0, VALIDATOR.validateProperty(immobilization, "cost").size());
    }

    @Test
    public void cloneDeepCopiesFieldsAndAccessButNotId() {
        final Immobilization immobilization = new Immobilization();
        immobilization.setId(7L);
        immobilization.setCost(1500D);
        immobilization.setAccess(new Access());
        immobilization.getAccess().setIdOwner(3L);
        final Immobilization copy = immobilization.cloneDeep();
        assertNull(copy.getId());
        assertEquals(1500, copy.getCost(), 0);
        assertEquals(Long.valueOf(3), copy.getAccess().getIdOwner());
        assertNotSame(immobilization.getAccess(), copy.getAccess());
        assertSame(Long.valueOf(7), immobilization.getId());
    }
}
