/*
 * Wraps an ordered map from property name to ConnectorConfigurationProperty for lookup, listing
 * and replacement by name; setConfigProperties must run first, since no method here creates the
 * map.
 */
package oracle.iam.provisioning.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ConnectorConfiguration implements Serializable {
	private static final long serialVersionUID = 1L;
	LinkedHashMap<String, ConnectorConfigurationProperty> configProperties;

	public LinkedHashMap<String, ConnectorConfigurationProperty> getConfigProperties() {
		return configProperties;
	}

	public void setConfigProperties(
			LinkedHashMap<String, ConnectorConfigurationProperty> configProperties) {
		this.configProperties = configProperties;
	}

	public ConnectorConfigurationProperty getProperty(String name) {
		return configProperties.get(name);
	}

	/**
	 * Copies the keys into a new list in the map's insertion order.
	 */
	public List<String> getPropertyNames() {
		List<String> names = new ArrayList<String>(configProperties.keySet());
		return names;
	}

	/**
	 * Replaces only names already present; an unknown name is ignored.
	 */
	public void setPropertyValue(String name, ConnectorConfigurationProperty val) {
		ConnectorConfigurationProperty property = configProperties.get(name);
		if (property != null) {
			configProperties.put(name, val);
		}
	}
}
