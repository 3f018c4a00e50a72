/*
 * Describes one configuration property of a connector: its name, display and help text, default
 * and current value, type, confidential and required flags, ordering, message key and the object
 * classes it applies to. The ATTRIBUTE enum gives the attribute name for each persisted field.
 * Most fields are fixed at construction; only the value, the localized display name and help
 * message, and the object-class set can be changed afterwards.
 */
package oracle.iam.provisioning.vo;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class ConnectorConfigurationProperty implements Serializable {
	private static final long serialVersionUID = 1L;

	public static final String ENTITY_NAME = "ConnectorConfigurationProperty";

	/**
	 * Each constant carries the attribute name string returned by getId; localizedDisplayName and
	 * localizedHelpMessage have no constant.
	 */
	public enum ATTRIBUTE {
		ID("id"), NAME("name"), DISPLAYNAME("displayName"), HELPMESSAGE("helpMessage"), DEFAULTVALUE(
				"defaultValue"), TYPE("type"), CONFIDENTIAL("confidential"), REQUIRED(
				"required"), ORDER("order"), DISPLAYMESSAGEKEY("displayMessageKey"), VALUE(
				"value"), OBJECTCLASSES("objectClasses");

		private String id;

		ATTRIBUTE(String id) {
			this.id = id;
		}

		public String getId() {
			return id;
		}
	}

	private String id;

	private String name;

	private String displayName;

	private String helpMessage;

	// Default value for the property
	private String defaultValue;

	private String type;

	// true if the value is confidential (such as a password)
	private boolean confidential;

	// indicates if a value is required for this property
	private boolean required;

	// define the order of this property
	private int order;

	//Display message properties key for connector value
	private String displayMessageKey;

	private String value;

	private String localizedDisplayName;

	private String localizedHelpMessage;

	// list of object classes which the property applies
	private Set<String> objectClasses;

	/**
	 * Stores every argument as given, including a null objectClasses, so callers of this form must
	 * supply the id and both localized texts themselves.
	 */
	public ConnectorConfigurationProperty(String id, String name,
			String displayName, String helpMessage, String defaultValue,
			String type, boolean confidential, boolean required, int order,
			String displayMessageKey, String value,
			String localizedDisplayName, String localizedHelpMessage,
			Set<String> objectClasses) {
		super();
		this.id = id;
		this.name = name;
		this.displayName = displayName;
		this.helpMessage = helpMessage;
		this.defaultValue = defaultValue;
		this.type = type;
		this.confidential = confidential;
		this.required = required;
		this.order = order;
		this.displayMessageKey = displayMessageKey;
		this.value = value;
		this.localizedDisplayName = localizedDisplayName;
		this.localizedHelpMessage = localizedHelpMessage;
		this.objectClasses = objectClasses;
	}

	/**
	 * Leaves id null, seeds the localized display name and help message from the plain displayName
	 * and helpMessage, and substitutes an empty HashSet when objectClasses is null, so
	 * getObjectClasses on an object built here is not null unless setObjectClasses is later given
	 * null.
	 */
	public ConnectorConfigurationProperty(String name, String displayName,
			String helpMessage, String defaultValue, String type,
			boolean confidential, boolean required, int order,
			String displayMessageKey, String value, Set<String> objectClasses) {
		super();

		this.name = name;
		this.displayName = displayName;
		this.helpMessage = helpMessage;
		this.defaultValue = defaultValue;
		this.type = type;
		this.confidential = confidential;
		this.required = required;
		this.order = order;
		this.displayMessageKey = displayMessageKey;
		this.value = value;
		this.localizedDisplayName = displayName;
		this.localizedHelpMessage = helpMessage;
		if (objectClasses != null) {
			this.objectClasses = objectClasses;
		} else {
			this.objectClasses = new HashSet<String>();
		}
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return displayName;
	}

	public String getHelpMessage() {
		return helpMessage;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public String getType() {
		return type;
	}

	public boolean isConfidential() {
		return confidential;
	}

	public boolean isRequired() {
		return required;
	}

	public int getOrder() {
		return order;
	}

	public String getDisplayMessageKey() {
		return displayMessageKey;
	}

	/**
	 * Returns the current value, which is kept apart from defaultValue; neither constructor falls
	 * back to the default when value is null.
	 */
	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getLocalizedDisplayName() {
		return localizedDisplayName;
	}

	public void setLocalizedDisplayName(String localizedDisplayName) {
		this.localizedDisplayName = localizedDisplayName;
	}

	public String getLocalizedHelpMessage() {
		return localizedHelpMessage;
	}

	public void setLocalizedHelpMessage(String localizedHelpMessage) {
		this.localizedHelpMessage = localizedHelpMessage;
	}

	/**
	 * Stores the set as given, so a null argument makes getObjectClasses return null.
	 */
	public void setObjectClasses(Set<String> objClasses) {
		this.objectClasses = objClasses;
	}

	public Set<String> getObjectClasses() {
		return this.objectClasses;
	}

	public String getId() {
		return id;
	}

}
