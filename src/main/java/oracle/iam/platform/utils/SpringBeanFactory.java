package oracle.iam.platform.utils;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Looks up beans by id in the Spring application context, which is loaded once from the
 * classpath resource META-INF/applicationContext.xml on first use.
 */
public class SpringBeanFactory {

    private static final String APPLICATION_CONTEXT_RESOURCE = "META-INF/applicationContext.xml";

    /**
     * Volatile, so another thread never sees a half-built context through the unlocked first check
     * (double-checked locking).
     */
    private static volatile ApplicationContext applicationContext;

    public SpringBeanFactory() {
    }

    private static ApplicationContext getApplicationContext() {
        ApplicationContext ctx = applicationContext;
        if (ctx == null) {
            synchronized (SpringBeanFactory.class) {
                ctx = applicationContext;
                if (ctx == null) {
                    // Built under the class lock, so only one context is ever created. If creation
                    // throws, the field stays null and the next call tries again.
                    ctx = new ClassPathXmlApplicationContext(APPLICATION_CONTEXT_RESOURCE);
                    applicationContext = ctx;
                }
            }
        }
        return ctx;
    }

    /**
     * Returns the bean with the given id.
     */
    public static Object getBean(String beanID) {
        // Throws Spring's BeansException when no bean has this id.
        return getApplicationContext().getBean(beanID);
    }

    /**
     * Returns the bean with the given id, checked against the given type.
     */
    public static <T> T getBean(String beanID, Class<T> clazz) {
        return getApplicationContext().getBean(beanID, clazz);
    }
}
