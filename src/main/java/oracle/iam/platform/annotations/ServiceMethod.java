package oracle.iam.platform.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import oracle.iam.platform.Role;

/**
 * Marks a service method: callable without authentication, allowed for a session that holds the
 * given role, or using the database directly.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ServiceMethod {

    boolean unauthenticated() default false;

    /**
     * An empty array, the default, names no role.
     */
    Role[] allowedoimrole() default {};

    boolean isDirectDBUsed() default false;
}
