package oracle.iam.platform.kernel.impl;

import java.util.HashMap;
import java.util.logging.Level;

import oracle.iam.platform.kernel.OrchestrationException;
import oracle.iam.platform.kernel.spi.ActionHandler;
import oracle.iam.platform.kernel.spi.ValidationHandler;
import oracle.iam.platform.kernel.vo.OrchestrationTarget;
import oracle.iam.platform.pluginframework.PluginFramework;

/**
 * Holds the kernel's shared objects: the handler configuration, the kernel settings and the default
 * action and validation handlers of each orchestration target class.
 */
public class KernelObjFactory {

    private static final KernelObjFactory INSTANCE = new KernelObjFactory();

    /**
     * Volatile, so the double-checked loading in the getters never hands out a half-built object.
     */
    private volatile OrchConfig orchConfig;
    private volatile KernelConfig kernelConfig;
    private final HashMap<String, ActionHandler> defaultActionHandlers = new HashMap<String, ActionHandler>();
    private final HashMap<String, ValidationHandler> defaultValidationHandlers =
        new HashMap<String, ValidationHandler>();

    private KernelObjFactory() {
    }

    public static KernelObjFactory getInstance() {
        return INSTANCE;
    }

    /**
     * @return the handler configuration, loaded on first use and again after setOrchConfigToNull
     */
    public OrchConfig getOrchConfig() {
        // The field is read once into a local, so the value returned is the one checked even if
        // setOrchConfigToNull runs in between.
        OrchConfig config = orchConfig;
        if (null == config) {
            synchronized (this) {
                if (null == orchConfig) {
                    orchConfig = new OrchConfig();
                }
                // The field is read again inside the lock, since another thread may have loaded it
                // while this one waited.
                config = orchConfig;
            }
        }
        return config;
    }

    /**
     * Drops the handler configuration so it is loaded again (after plugins changed).
     */
    public synchronized void setOrchConfigToNull() {
        orchConfig = null;
    }

    public KernelConfig getKernelConfig() {
        KernelConfig config = kernelConfig;
        if (null == config) {
            synchronized (this) {
                if (null == kernelConfig) {
                    // Loaded once; nothing here drops it, so changes to the stored document need a
                    // new instance of the factory.
                    kernelConfig = Utils.loadKernelConfig();
                }
                config = kernelConfig;
            }
        }
        return config;
    }

    /**
     * @param targetClassName class of an orchestration target
     * @return the default action handler of that target class, made once
     */
    public synchronized ActionHandler getDefaultActionHandler(String targetClassName) {
        // The whole method is synchronized, so a target class gets one handler. When building
        // fails, nothing is cached and the next call tries again.
        ActionHandler handler = defaultActionHandlers.get(targetClassName);
        if (null == handler) {
            try {
                OrchestrationTarget target =
                    (OrchestrationTarget) Class.forName(targetClassName).getDeclaredConstructor().newInstance();
                handler = target.getDefaultActionHandler().getDeclaredConstructor().newInstance();
                // Default handlers always get initialize(null).
                handler.initialize(null);
            } catch (Exception e) {
                __.LOGGER.log(Level.SEVERE, "IAM-0089999", e);
                throw new OrchestrationException("Failed to load default action handler of " + targetClassName, e);
            }
            defaultActionHandlers.put(targetClassName, handler);
        }
        return handler;
    }

    /**
     * @param targetClass class of an orchestration target
     * @return the default validation handler of that target class, made once
     */
    public synchronized ValidationHandler getDefaultValidationHandler(Class<?> targetClass) {
        // Keyed by class name, so classes of the same name share one handler.
        ValidationHandler handler = defaultValidationHandlers.get(targetClass.getName());
        if (null == handler) {
            try {
                OrchestrationTarget target = (OrchestrationTarget) targetClass.getDeclaredConstructor().newInstance();
                handler = target.getDefaultValidator().getDeclaredConstructor().newInstance();
                handler.initialize(null);
            } catch (Exception e) {
                __.LOGGER.log(Level.SEVERE, "IAM-0089999", e);
                throw new OrchestrationException("Failed to load default validation handler of "
                                                 + targetClass.getName(), e);
            }
            defaultValidationHandlers.put(targetClass.getName(), handler);
        }
        return handler;
    }

    /**
     * Makes an instance of a class registered at a plugin point; a class that no plugin holds is
     * loaded from the class path.
     */
    static Object loadObject(String pluginPoint, String className) {
        Object instance = null;
        try {
            // Any failure of the plugin registry is logged at INFO, and the class is then loaded
            // from the class path. A null instance from the registry takes the same path.
            instance = PluginFramework.getPluginRegistry().getPluginInstance(pluginPoint, className);
        } catch (Exception e) {
            __.LOGGER.log(Level.INFO, "IAM-0089999", e);
        }
        if (null == instance) {
            try {
                instance = Class.forName(className).getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                throw new OrchestrationException("Failed to load " + className, e);
            }
        }
        return instance;
    }
}
