package oracle.iam.provisioning.vo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Creates a ProvConfig object which holds a map of applicationObjectclass properties and a list of capabilities
 */
public class ProvConfig implements Serializable
{

	Map<String, String>								appOCProperties;
	List<ApplicationObjectclassCapability>			capabilities;

	/**
	 * Initialize the map with default values of application objectclass properties
	 */
	public ProvConfig() {
		// Each listed property starts as the string "false", so a reader finds a value without
		// setting every key.
		Map<String, String> appOCProp = new HashMap<String, String>();
		appOCProp.put(ApplicationObjectclass.APP_OC_PROPERTIES.ALLOW_MULTIPLE.getId(), "false");
		appOCProp.put(ApplicationObjectclass.APP_OC_PROPERTIES.CASE_SENSITIVE.getId(), "false");
		appOCProp.put(ApplicationObjectclass.APP_OC_PROPERTIES.STORE_ACCOUNT_PASSWORD_AS_HASH.getId(), "false");
		appOCProp.put(ApplicationObjectclass.APP_OC_PROPERTIES.BUNDLE_ALLOWS_SCRIPT_ON_RESOURCE.getId(), "false");
		appOCProp.put(ApplicationObjectclass.APP_OC_PROPERTIES.BUNDLE_ALLOWS_SCRIPT_ON_CONNECTOR.getId(), "false");
		appOCProp.put(ApplicationObjectclass.APP_OC_PROPERTIES.CURRENT_PASSWORD_REQD_FOR_RESET.getId(), "false");
		appOCProp.put(ApplicationObjectclass.APP_OC_PROPERTIES.CURRENT_VALUES_REQD_FOR_MODIFY.getId(), "false");
		// This map is owned by the object and can be changed, so addAppOCProperties works on a new
		// instance.
		this.setAppOCProperties(appOCProp);
	}

	/**
	 * Sets map of application objectclass properties
	 * 
	 * @param appOCProperties
	 */
	public void setAppOCProperties(Map<String, String> appOCProperties) {
		this.appOCProperties = appOCProperties;
	}

	/**
	 * Gets map of application objectclass properties
	 * 
	 * @return Map<String,String> appOCProperties
	 */
	public Map<String, String> getAppOCProperties() {
		return this.appOCProperties;
	}

	/**
	 * Add application objectclass properties
	 * 
	 * @param appOCProperties
	 */
	public void addAppOCProperties(Map<String, String> appOCProperties) {
		// Keys given here override the defaults; if setAppOCProperties stored null, this throws.
		this.appOCProperties.putAll(appOCProperties);
	}

	/**
	 * Gets list of objectclass capabilities.
	 * 
	 * @see ApplicationObjectclassCapability
	 * @return List<ApplicationObjectclassCapability> capabilities
	 */
	public List<ApplicationObjectclassCapability> getCapabilities() {
		// Capabilities are never created by the constructor, so this returns null until
		// setCapabilities is called.
		return this.capabilities;
	}

	/**
	 * Sets list of objectclass capabilities
	 * 
	 * @param capabilities
	 * @see ApplicationObjectclassCapability
	 */
	public void setCapabilities(List<ApplicationObjectclassCapability> capabilities) {
		this.capabilities = capabilities;
	}

	/**
	 * Add list of objectclass capabilities
	 * 
	 * @param capabilities
	 */
	public void addCapabilities(List<ApplicationObjectclassCapability> capabilities) {
		// Throws NullPointerException unless setCapabilities was called first, since the list
		// starts as null.
		this.capabilities.addAll(capabilities);
	}
}
