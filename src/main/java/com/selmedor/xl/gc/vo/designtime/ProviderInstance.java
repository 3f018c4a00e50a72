/*
 * Pairs a provider class name with its string parameters. ProviderFacade.getProvider instantiates
 * the class and passes the parameters to initialize.
 */
package com.selmedor.xl.gc.vo.designtime;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A provider a connector uses: the provider class and the parameter values it is configured
 * with.
 */
public class ProviderInstance implements Serializable {

    private String isName;

    /**
     * When null, ProviderFacade.getProvider throws "No … configured" before loading anything.
     */
    private String isProviderClass;

    /**
     * Handed to initialize as it is, not copied; it starts empty but the setter accepts null.
     */
    private Map<String, String> ioParameters = new HashMap<String, String>();

    public String getName() {
        return isName;
    }

    public void setName(String psName) {
        isName = psName;
    }

    public String getProviderClass() {
        return isProviderClass;
    }

    public void setProviderClass(String psProviderClass) {
        isProviderClass = psProviderClass;
    }

    public Map<String, String> getParameters() {
        return ioParameters;
    }

    public void setParameters(Map<String, String> poParameters) {
        ioParameters = poParameters;
    }
}
