package com.calnedor.meshvizxlm.internal;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A simple source-level annotation which takes 2 String elements.
 *
 * <p>Example:
 * <pre>
 * &#64;SourceAnnotation(name="myName", value="myValue")
 * public interface Foo {
 * }
 * </pre>
 * </p>
 */

@Retention(RetentionPolicy.SOURCE)
public @interface SourceAnnotation {
    /**
     * Both elements lack defaults, so every use must supply name and value; retention is SOURCE
     * only.
     */
    String name();         //constant name
    String value();        //constant value
}
