// Stands for the Huawei HMS SDK's route-paths annotation on ProductId fields (R8 short name d8.c_2): paths names the provider classes.
package d8;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface c_2 {
    String[] paths();
}
