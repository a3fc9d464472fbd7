/*
 * Annotation kept at runtime that links a class or field to a Class and carries a switch that is
 * on by default.
 */
package app.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD})
public @interface TypeBinding {

  // Has no default, so each use must name a type.
  Class<?> type();

  boolean enabled() default true;
}
