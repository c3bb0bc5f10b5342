// Stands for com.google.gson.annotations.Expose (R8 short name u6.a_2).
package u6;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface a_2 {
    boolean serialize() default true;
    boolean deserialize() default true;
}
