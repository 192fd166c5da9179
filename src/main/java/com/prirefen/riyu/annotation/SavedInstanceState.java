/*
 * Marks fields with an annotation kept at runtime, so reflection can find it, and it applies to
 * fields only.
 */
package com.prirefen.riyu.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD })
public @interface SavedInstanceState {
}
