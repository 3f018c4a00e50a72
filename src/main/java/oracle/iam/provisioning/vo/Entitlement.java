/*
 * Represents an entitlement as a serializable value: its keys into objects, IT resources, forms
 * and lookup values, its code, value and display text, a validity flag, and an optional child form
 * and application instance. Identity rests on entitlementKey alone: equals and hashCode both use
 * only that field, so two instances with the same key count as the same in sets and maps whatever
 * their other fields hold. The string constants give attribute names for the fields and names for
 * paging and sorting options.
 */
package oracle.iam.provisioning.vo;

import java.io.Serializable;

/**
 * Represents an entitlement
 * 
 */
public class Entitlement implements Serializable{
	
	public static final long serialVersionUID = 1L;
	
	/**
	 * Divisor used by hashCode to fold the key into a smaller range.
	 */
	private static final int MODULO = 4999;
	
	private long  entitlementKey;
	private String displayName;
	private String description;
	private long objectKey;
	private long itResourceKey;
	private long formKey;
	private String formName;
	private long lookupValueKey;
	private String entitlementCode;
	private String entitlementValue;
	/**
	 * Starts true, so a new entitlement counts as valid until setValid(false) is called.
	 */
	private boolean isValid = true;
	private long formFieldKey;
	private FormInfo childForm;
	private ApplicationInstance appInstance;
	
	public static final String STARTROW="STARTROW";
	public static final String ENDROW="ENDROW";
	public static final String SORTORDER="SORTORDER";
	public static final String SORTEDBY="SORTEDBY";
	public static final String OPERATIONCONTEXT="OPERATIONCONTEXT";
	
	public static final String ENTITLEMENT_KEY = "entitlementKey";
	public static final String ENTITLEMENT_NAME = "entitlementCode";
	public static final String ENTITLEMENT_VALUE = "entitlementValue";
	public static final String ENTITLEMENT_DISPLAYNAME = "displayName";
	public static final String ENTITLEMENT_DESCRIPTION = "description";
	public static final String ENTITLEMENT_OBJECTKEY = "objectKey";
	public static final String ENTITLEMENT_ITRESOURCEKEY = "itResourceKey";
	public static final String ENTITLEMENT_VALID = "isValid";
	public static final String ENTITLEMENT_FORMFIELDKEY = "formFieldKey";
	public static final String ENTITLEMENT_FORMKEY = "formKey";
	public static final String ENTITLEMENT_LOOKUPVALUEKEY = "lookupValueKey";	

	public long getEntitlementKey() {
		return entitlementKey;
	}

	public void setEntitlementKey(long entitlementKey) {
		this.entitlementKey = entitlementKey;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public long getObjectKey() {
		return objectKey;
	}

	public void setObjectKey(long objectKey) {
		this.objectKey = objectKey;
	}

	public long getItResourceKey() {
		return itResourceKey;
	}

	public void setItResourceKey(long itResourceKey) {
		this.itResourceKey = itResourceKey;
	}

	public long getFormKey() {
		return formKey;
	}

	public void setFormKey(long formKey) {
		this.formKey = formKey;
	}

	public long getLookupValueKey() {
		return lookupValueKey;
	}

	public void setLookupValueKey(long lookupValueKey) {
		this.lookupValueKey = lookupValueKey;
	}

	public String getEntitlementCode() {
		return entitlementCode;
	}

	public void setEntitlementCode(String entitlementCode) {
		this.entitlementCode = entitlementCode;
	}

	public String getEntitlementValue() {
		return entitlementValue;
	}

	public void setEntitlementValue(String entitlementValue) {
		this.entitlementValue = entitlementValue;
	}
	public boolean isValid() {
		return isValid;
	}

	public void setValid(boolean isValid) {
		this.isValid = isValid;
	}
	public long getFormFieldKey() {
		return formFieldKey;
	}

	public void setFormFieldKey(long formFieldKey) {
		this.formFieldKey = formFieldKey;
	}
	
	
	
	public String getFormName() {
		return formName;
	}

	public void setFormName(String formName) {
		this.formName = formName;
	}
	
	public FormInfo getChildForm() {
		return childForm;
	}

	public void setChildForm(FormInfo childForm) {
		this.childForm = childForm;
	}

	@Override
	public String toString()
	{
		// Joins the code, IT resource key and object key with colons, e.g. code "X" with keys 5
		// and 7 gives "X:5:7"; a null code prints as "null".
		return this.entitlementCode+":"+this.itResourceKey+":"+this.objectKey;
	}

	public ApplicationInstance getAppInstance() {
		return appInstance;
	}

	public void setAppInstance(ApplicationInstance appInstance) {
		this.appInstance = appInstance;
	}



	@Override
	public boolean equals(Object obj) {
		if(obj == null)
			return false;
		
		// Compares exact runtime classes, so an instance of a subclass never equals an Entitlement
		// even with the same key.
		if(!getClass().equals(obj.getClass()))
			return false;
		
		Entitlement other=(Entitlement)obj;

		
		return (entitlementKey == other.entitlementKey);		
	}

	@Override
	public int hashCode() {
		// Casts the key to int, keeping its low 32 bits, then takes the remainder by MODULO, e.g.
		// key 10000 gives 10000 % 4999 = 2; a negative int after the cast gives a result between
		// -4998 and 0. Equal keys always give equal hashes, which keeps this consistent with
		// equals.
		int hash = (int)entitlementKey;
		hash = hash % MODULO; 
		return hash;		
	}
	
}
