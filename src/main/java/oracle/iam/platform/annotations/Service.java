package oracle.iam.platform.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a service interface and tells how it is deployed: its implementation class, whether it
 * is stateful, uses container-managed transactions, is audited, is local only, is exposed as a
 * web service, or may be called without authentication.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Service {

    /**
     * Object.class is the default because an annotation member cannot default to null.
     */
    Class<?> implementation() default Object.class;

    boolean stateful() default false;

    boolean cmt() default false;

    boolean audit() default false;

    boolean local() default false;

    boolean ws() default false;

    boolean unauthenticated() default false;
}
