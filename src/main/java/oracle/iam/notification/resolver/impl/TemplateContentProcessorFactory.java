package oracle.iam.notification.resolver.impl;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import oracle.iam.notification.exception.UnresolvedNotificationDataException;
import oracle.iam.notification.resolver.spi.TemplateContentProcessor;
import oracle.iam.notification.resolver.util.TemplateContentProcessorUtil;
import oracle.iam.notification.resources.LRB;

/**
 * Gives the template content processor of a placeholder prefix. The processor classes are named
 * in the template content processor properties, keyed by prefix; one instance of each is made and
 * kept.
 */
public class TemplateContentProcessorFactory {

    private static TemplateContentProcessorFactory instance;

    private final Properties processorClasses;

    private final Map<String, TemplateContentProcessor> processors = new HashMap<String, TemplateContentProcessor>();

    private TemplateContentProcessorFactory() throws UnresolvedNotificationDataException {
        // The properties are read once, when the factory is first made. If loading fails,
        // getInstance throws and leaves instance null, so the next call tries again.
        processorClasses = TemplateContentProcessorUtil.loadProperties();
    }

    /**
     * Synchronized so that concurrent first calls make a single factory.
     */
    public static synchronized TemplateContentProcessorFactory getInstance() throws UnresolvedNotificationDataException {
        if (instance == null) {
            instance = new TemplateContentProcessorFactory();
        }
        return instance;
    }

    /**
     * A prefix with no processor, or a processor that cannot be made, gives
     * UnresolvedNotificationDataException.
     */
    public synchronized TemplateContentProcessor getTemplateContentProcessorByName(String prefix) throws UnresolvedNotificationDataException {
        final String methodName = "TemplateContentProcessorFactory/getTemplateContentProcessorByName";
        TemplateContentProcessor processor = processors.get(prefix);
        if (processor == null) {
            String className = processorClasses.getProperty(prefix);
            if (className == null) {
                // The unknown prefix is appended to the message.
                throw new UnresolvedNotificationDataException(LRB.DEFAULT.getString("IAM-1080043", methodName) + prefix);
            }
            try {
                // The class name is trimmed, since property values may carry surrounding spaces.
                // It needs a no-argument constructor.
                processor = (TemplateContentProcessor) Class.forName(className.trim()).getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                throw new UnresolvedNotificationDataException(LRB.DEFAULT.getString("IAM-1080043", methodName) + e.getMessage(), e);
            }
            // Cached by prefix. Two prefixes naming the same class get separate instances, and
            // failed prefixes are retried on each call.
            processors.put(prefix, processor);
        }
        return processor;
    }
}
