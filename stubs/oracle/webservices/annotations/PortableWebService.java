// Stand-in for the web-services annotations (oracle.webservices.annotations): marks a class as a web service.
package oracle.webservices.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface PortableWebService {

    String portName() default "";
}
