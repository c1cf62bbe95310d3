package com.calnedor.internal;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a Class parameter with a note for source translation tools; it has no effect at run time.
 */
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.PARAMETER)
public @interface SingleMemberClassAnnotation {

    /**
     * The note text. As the single member named value, it can be given without the member name.
     */
    String value();
}
