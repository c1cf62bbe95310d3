package com.calnedor.meshvizxlm.internal;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A simple source-level annotation which takes a single String element.
 *
 * <p>Example:
 * <pre>
 * &#64;SingleMemberSourceAnnotation("thisString")
 * public interface Foo {
 * }
 * </pre>
 * </p>
 */

@Retention(RetentionPolicy.SOURCE)
public @interface SingleMemberSourceAnnotation {
    /**
     * The sole element is named value, so uses may pass the string without writing value=, as in
     * the example above.
     */
    String value();
}
