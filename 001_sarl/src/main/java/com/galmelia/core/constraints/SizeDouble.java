/*
 * Bean Validation constraint for a double field or getter that bounds its value between min and
 * max. The check is done by SizeDoubleValidator.
 */
package com.galmelia.core.constraints;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

/**
 * Bornes d'une valeur double. Avec inclusive à false, les bornes sont exclues.
 */
@Documented
@Constraint(validatedBy = SizeDoubleValidator.class)
@Target({ElementType.FIELD, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface SizeDouble {

    String message() default "{com.galmelia.core.constraints.SizeDouble.message}";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};

    // With the defaults, any value from 0 to Double.MAX_VALUE passes, so a negative value fails
    // unless min is lowered.
    double min() default 0;

    double max() default Double.MAX_VALUE;

    // With false, min 0 and max 10, the values 0 and 10 are rejected and 0.5 is accepted.
    boolean inclusive() default true;
}
