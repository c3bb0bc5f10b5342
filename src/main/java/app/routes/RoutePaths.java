/*
 * Runtime-visible annotation carrying a list of path strings, which is empty by default.
 */
package app.routes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface RoutePaths {
    String[] paths() default {};
}
