/*
 * Creates and initializes provider objects by reflection through one shared, stateless instance.
 * getProvider finds the provider interface in the spi package by its simple name and loads the
 * configured class through the thread's context class loader. It checks that the class implements
 * that interface, builds it with its no-argument constructor and calls the interface's initialize
 * method with the configured parameters. Every failure reaches the caller as a ProviderException.
 */
package com.selmedor.xl.gc.util;

import com.selmedor.xl.gc.exception.ProviderException;
import com.selmedor.xl.gc.vo.designtime.ProviderInstance;

import java.lang.reflect.Method;

/**
 * Creates the providers a connector is configured with.
 */
public final class ProviderFacade {

    private static final ProviderFacade instance = new ProviderFacade();

    private ProviderFacade() {
    }

    public static ProviderFacade getInstance() {
        return instance;
    }

    /**
     * A new instance of the provider class, which must implement the provider interface of the
     * given simple name (e.g. "ReconTransportProvider"), initialized with its parameters.
     */
    public Object getProvider(String psConnectorName, ProviderInstance poDefinition, String psProviderType)
            throws ProviderException {
        if (poDefinition == null || poDefinition.getProviderClass() == null) {
            throw new ProviderException("No " + psProviderType + " configured for connector " + psConnectorName);
        }
        try {
            // A type name with no matching interface in the spi package, such as "Foo", raises
            // ClassNotFoundException, which is reported as "Cannot create".
            Class<?> type = Class.forName("com.selmedor.xl.gc.spi." + psProviderType);
            Class<?> cls = Class.forName(poDefinition.getProviderClass(), true,
                    Thread.currentThread().getContextClassLoader());
            if (!type.isAssignableFrom(cls)) {
                throw new ProviderException(cls.getName() + " is not a " + psProviderType);
            }
            // Needs an accessible no-argument constructor; a missing or inaccessible one lands in
            // the generic catch below.
            Object provider = cls.getDeclaredConstructor().newInstance();
            Method init = type.getMethod("initialize", java.util.Map.class);
            init.invoke(provider, poDefinition.getParameters());
            return provider;
        } catch (ProviderException e) {
            throw e;
        } catch (java.lang.reflect.InvocationTargetException e) {
            // Unwraps the reflection wrapper, so the cause is the exception that initialize itself
            // threw.
            throw new ProviderException("Cannot initialize " + psProviderType + " of " + psConnectorName,
                    e.getCause());
        } catch (Exception e) {
            throw new ProviderException("Cannot create " + psProviderType + " of " + psConnectorName, e);
        }
    }
}
