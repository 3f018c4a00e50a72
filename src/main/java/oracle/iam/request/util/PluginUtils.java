/*
 * Resolves request data-set plugins, meaning pre-population adapters and data validators, and gets
 * their instances from the platform plugin registry. Each lookup takes a class name from the
 * data-set definition first and falls back to a per-data-set name held in PluginsCache. It then
 * asks PluginRegistry for an instance registered under the plugin interface's name. When no class
 * name is configured, the caller gets null or an empty list. A PluginException or a null instance
 * is logged at SEVERE and rethrown as RequestServiceException, carrying the message key and its
 * parameters.
 */
package oracle.iam.request.util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;

import oracle.iam.platform.pluginframework.PluginException;
import oracle.iam.platform.pluginframework.PluginFramework;
import oracle.iam.platform.pluginframework.PluginRegistry;
import oracle.iam.request.dataset.vo.DataSetValidator;
import oracle.iam.request.dataset.vo.PrePopAdapter;
import oracle.iam.request.dataset.vo.RequestDataSet;
import oracle.iam.request.exception.RequestServiceException;
import oracle.iam.request.impl.RequestLogger;
import oracle.iam.request.plugins.PrePopulationAdapter;
import oracle.iam.request.plugins.RequestDataValidator;
import oracle.iam.request.resources.LRB;

public class PluginUtils {
	/**
	 * Assigned by the static block below, so getInstance returns the same shared object to every
	 * caller once the class is loaded.
	 */
	private static PluginUtils instance = null;

	public static PluginUtils getInstance() {
		return instance;
	}

	static {
		// Create a singleton instance
		instance = new PluginUtils();
	}

	/**
	 * A non-null prePopAdapter wins outright; dataset is only dereferenced for the cache lookup,
	 * which is keyed by data-set name plus attribute.
	 */
	public PrePopulationAdapter getPrePopulateAdapterPlugin(PrePopAdapter prePopAdapter, RequestDataSet dataset, String attribute) throws RequestServiceException {
		PluginsCache cache = PluginsCache.getInstance();
		String adapterClassName = null;
		if (prePopAdapter != null) {
			adapterClassName = prePopAdapter.getClassname();
		} else {
			adapterClassName = cache.getPrepolutionAdapterClassName(dataset.getName(), attribute);
		}
		// No configured adapter is not an error: callers get null and should skip pre-population
		// for this attribute.
		if (adapterClassName == null)
			return null;
		PrePopulationAdapter adapter = null;
		try {
			PluginRegistry pluginRegistry = PluginFramework.getPluginRegistry();
			adapter = (PrePopulationAdapter) pluginRegistry.getPluginInstance(PrePopulationAdapter.class.getName(), adapterClassName);
			// The registry can answer with null rather than throwing, so this case is turned into
			// its own RequestServiceException with the same message key as a lookup failure.
			if (adapter == null) {
				// No plugin available at run time
				Serializable[] params = { attribute, adapterClassName };
				RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050027", params);
				throw new RequestServiceException("IAM-2050027", LRB.DEFAULT.getString("IAM-2050027", params), null);
			}
		} catch (PluginException e) {
			// Message parameters here are class name then attribute, for the registry-failure form
			// of the error.
			Serializable[] params = { adapterClassName, attribute };
			RequestLogger.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-2050025", params), e);
			RequestServiceException requestServiceException = new RequestServiceException(LRB.DEFAULT.getString("IAM-2050025", params), e);
			requestServiceException.setErrorCode("IAM-2050025");
			requestServiceException.setErrorData(params);
			throw requestServiceException;
		}
		return adapter;
	}

	/**
	 * Returns at most one validator: the data set's own validator class if present, otherwise the
	 * cache entry, never both.
	 */
	public RequestDataValidator getDataValidatorPlugin(RequestDataSet dataset) throws RequestServiceException {
		DataSetValidator dataSetValidator = dataset.getDataSetValidator();
		String pluginClassName = null;
		if (dataSetValidator != null) {
			pluginClassName = dataSetValidator.getClassname();
		} else {
		    PluginsCache cache = PluginsCache.getInstance();		
		    pluginClassName = cache.getDataValidatorClassName(dataset.getName());		
		} // ends if else
		
		RequestDataValidator validationPlugin = null;
		
		// Return empty handed in case if there is no attached plugin... Not considering validation here......
		if(pluginClassName == null) {
			return validationPlugin;
		} // ends if
		try {
			PluginRegistry pluginRegistry = PluginFramework.getPluginRegistry();
			validationPlugin = (RequestDataValidator) pluginRegistry.getPluginInstance(
			       RequestDataValidator.class.getName(), pluginClassName);
		} catch (PluginException pe) {
			RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050068", pe);
			Serializable[] params = { pluginClassName, dataset.getName() };
			RequestServiceException requestServiceException = new RequestServiceException(LRB.DEFAULT.getString("IAM-2050068", params), pe);
			requestServiceException.setErrorCode("IAM-2050068");
			requestServiceException.setErrorData(params);
			throw requestServiceException;
		}
		
		// Checked after the try so a null instance is reported with the same key as a registry
		// failure but without a cause.
		if (validationPlugin == null) {
			// No plugin available at run time
		    Serializable[] params = { pluginClassName, dataset.getName() };
		    RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050068", params);
			throw new RequestServiceException("IAM-2050068", LRB.DEFAULT.getString("IAM-2050068", params), null);
		}
		return validationPlugin;
	}
	
	/**
	 * Builds up to two validators, the data set's own first and then the cache's. Null or empty
	 * names are skipped, and a name already collected is not added twice. For example, if both
	 * sources name the same class, the list holds one validator.
	 */
	public List<RequestDataValidator> getDataValidatorPlugins(RequestDataSet dataset)
			throws RequestServiceException {
		List<String> pluginClassNames = new ArrayList<String>();
		
		DataSetValidator dataSetValidator = dataset.getDataSetValidator();
		if(dataSetValidator != null && dataSetValidator.getClassname() != null && !"".equals(dataSetValidator.getClassname())) {
			pluginClassNames.add(dataSetValidator.getClassname());
		}
		
		PluginsCache cache = PluginsCache.getInstance();		
	    String customValidator = cache.getDataValidatorClassName(dataset.getName());
	    if(customValidator != null && !"".equals(customValidator) && !pluginClassNames.contains(customValidator)) {
	    	pluginClassNames.add(customValidator);
	    }
		
		// Return empty handed in case if there is no attached plugin... Not considering validation here......
		if(pluginClassNames.isEmpty()) {
			// Returns an immutable empty list, so callers must not add to the result in this case.
			return Collections.emptyList();
		} // ends if
		
		List<RequestDataValidator> validationPlugins = new ArrayList<RequestDataValidator>();
		// Stops at the first class that cannot be obtained; validators already built are discarded
		// and none are returned.
		for(String pluginClassName : pluginClassNames) {
			try {
				PluginRegistry pluginRegistry = PluginFramework.getPluginRegistry();
				RequestDataValidator validator = (RequestDataValidator) pluginRegistry
						.getPluginInstance(RequestDataValidator.class.getName(), pluginClassName);
				if(validator != null) {
					validationPlugins.add(validator);
				} else {
					// No plugin available at run time
					Serializable[] params = { pluginClassName, dataset.getName() };
					RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050068", params);
					// Thrown inside the try but not a PluginException, so it propagates past the
					// catch below unchanged.
					throw new RequestServiceException("IAM-2050068", LRB.DEFAULT.getString("IAM-2050068", params),
							null);
				}
			} catch (PluginException pe) {
				RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050068", pe);
				Serializable[] params = { pluginClassName, dataset.getName() };
				RequestServiceException requestServiceException = new RequestServiceException(
						LRB.DEFAULT.getString("IAM-2050068", params), pe);
				requestServiceException.setErrorCode("IAM-2050068");
				requestServiceException.setErrorData(params);
				throw requestServiceException;
			}
		}
		

		return validationPlugins;
	}
}
