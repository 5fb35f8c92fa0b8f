package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Kotlin class metadata kept on HomeActivity and RewardActivity: d1 holds the encoded data, d2 its strings. */
@Retention(RetentionPolicy.RUNTIME)
public @interface Metadata {
    String d1() default "";

    String[] d2() default {};
}
