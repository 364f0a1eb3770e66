/*
 * Validator for @SizeDouble. The container calls initialize once with the annotation, then calls
 * isValid for each value, which reads the stored bounds.
 */
package com.galmelia.core.constraints;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

/**
 * Vérifie qu'une valeur double est entre min et max.
 */
public class SizeDoubleValidator implements ConstraintValidator<SizeDouble, Double> {

    private SizeDouble sizeDouble;

    @Override
    public void initialize(SizeDouble sizeDouble) {
        this.sizeDouble = sizeDouble;
    }

    @Override
    public boolean isValid(Double value, ConstraintValidatorContext context) {
        // A null value passes, so rejecting null needs a separate @NotNull.
        if (value == null) {
            return true;
        }
        if (sizeDouble.inclusive()) {
            return (value >= sizeDouble.min()) && (value <= sizeDouble.max());
        }
        // Uses exclusive bounds. For example, with min 0 and max 10, the value 0 fails and 0.1
        // passes.
        return (value > sizeDouble.min()) && (value < sizeDouble.max());
    }
}
