/*
 * Describes an application instance: its key and names, the object and IT resource it is tied to,
 * a data set name, a parent link, delete and entitlement flags, the account form and child forms,
 * and its connector type. Account.getNormalizedData reads the account form and the child form list
 * from here to map stored field names to labels. The string constants are attribute and parameter
 * names offered to other code; nothing in this class reads them.
 */
package oracle.iam.provisioning.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ApplicationInstance implements Serializable {
	public static final long serialVersionUID = 1L;

	public final static String APPINST_NAME = "appInstanceName";
	public final static String OBJ_NAME = "objectName";
	public final static String ITRES_NAME = "itResourceName";
	public final static String DISPLAY_NAME = "displayName";
	public final static String APPINST_TYPE = "appInstanceType";
	public final static String DESCRIPTION = "description";
	public final static String DATASET = "dataset";
	public final static String APPINST_KEY = "appInstanceKey";
	public final static String ITRES_KEY = "itResourceKey";
	public final static String APPLICATION_TYPE = "appType";
	public final static String OBJ_KEY = "APP_INSTANCE.OBJECT_KEY";
	public final static String APP_INSTANCE_PARENT_KEY = "APP_INSTANCE.APP_INSTANCE_PARENT_KEY";
	public final static String STARTROW = "STARTROW";
	public final static String ENDROW = "ENDROW";
	public final static String SORTORDER = "SORTORDER";
	public final static String SORTEDBY = "SORTEDBY";
	public final static String FORMDETAILS = "FORMDETAILS";
	public final static String OPERATIONCONTEXT = "OPERATIONCONTEXT";
	public final static String ASSIGNED_PARENT_APP_INSTANCE = "ASSIGNED_PARENT_APP_INSTANCE";
	public final static String OBJ_DISCONNECTED = "Disconnected";

	/**
	 * Kinds of application instance, stored as-is with no behaviour attached.
	 */
	public static enum TYPE {
		DOBBased, Disconnected, SPMLBased, ICFBased
	}

	private long applicationInstanceKey;
	private String applicationInstanceName;
	private String displayName;
	private String description;
	private long objectKey;
	private String objectName;
	private String dataSetName;
	private long itResourceKey;
	private String itResourceName;
	/**
	 * Numeric parent key, kept separately from parentAppInstance; setting one does not update the
	 * other.
	 */
	private long parentKey;
	private boolean softDelete;
	private boolean isApplicableToEntitlement;
	private FormInfo accountForm;
	/**
	 * Starts empty so addChildForm works at once; setChildForms swaps in the caller's list, and
	 * later addChildForm calls append to that list.
	 */
	private List<FormInfo> childForms = new ArrayList<FormInfo>();
	private TYPE type;
	private ApplicationInstance parentAppInstance;

	// Constructor for PK value.
	public ApplicationInstance(long appInstanceKey) {
		// Only the key is set; parentKey and softDelete are left at the Java defaults 0 and false,
		// the same values the no-arg constructor assigns.
		this.applicationInstanceKey = appInstanceKey;
	}

	public ApplicationInstance() {
		this.parentKey = 0L;
		this.softDelete = false;
	}

	/**
	 * Stores only the listed values; objectName, itResourceName, type and accountForm stay null,
	 * and childForms stays empty.
	 */
	public ApplicationInstance(String applicationInstanceName,
			String displayName, String description, long objectKey,
			long itResourceKey, String dataSetName, String uiFragmentName) {
		this.applicationInstanceName = applicationInstanceName;
		this.displayName = displayName;
		this.description = description;
		this.objectKey = objectKey;
		this.itResourceKey = itResourceKey;
		this.dataSetName = dataSetName;
	}

	public long getApplicationInstanceKey() {
		return applicationInstanceKey;
	}

	public void setApplicationInstanceKey(long applicationInstanceKey) {
		this.applicationInstanceKey = applicationInstanceKey;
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

	public String getObjectName() {
		return objectName;
	}

	public void setObjectName(String objectName) {
		this.objectName = objectName;
	}

	public String getDataSetName() {
		return dataSetName;
	}

	public void setDataSetName(String dataSetName) {
		this.dataSetName = dataSetName;
	}

	public long getItResourceKey() {
		return itResourceKey;
	}

	public void setItResourceKey(long itResourceKey) {
		this.itResourceKey = itResourceKey;
	}

	public String getItResourceName() {
		return itResourceName;
	}

	public void setItResourceName(String itResourceName) {
		this.itResourceName = itResourceName;
	}

	public long getParentKey() {
		return parentKey;
	}

	public void setParentKey(long parentKey) {
		this.parentKey = parentKey;
	}

	public boolean isSoftDelete() {
		return softDelete;
	}

	public void setSoftDelete(boolean softDelete) {
		this.softDelete = softDelete;
	}

	public boolean isApplicableToEntitlement() {
		return isApplicableToEntitlement;
	}

	public void setApplicableToEntitlement(boolean isApplicableToEntitlement) {
		this.isApplicableToEntitlement = isApplicableToEntitlement;
	}

	public FormInfo getAccountForm() {
		return accountForm;
	}

	public void setAccountForm(FormInfo accountForm) {
		this.accountForm = accountForm;
	}

	public List<FormInfo> getChildForms() {
		return childForms;
	}

	public void setChildForms(List<FormInfo> childForms) {
		this.childForms = childForms;
	}

	/**
	 * Appends without checking for duplicates or null, so Account's child form lookup returns the
	 * first form with a matching name.
	 */
	public void addChildForm(FormInfo childForm) {
		this.childForms.add(childForm);
	}

	public String getApplicationInstanceName() {
		return applicationInstanceName;
	}

	public void setApplicationInstanceName(String applicationInstanceName) {
		this.applicationInstanceName = applicationInstanceName;
	}

	public TYPE getType() {
		return type;
	}

	public void setType(TYPE type) {
		this.type = type;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	/**
	 * Joins the name, IT resource key and object key with colons. For example, name App1, resource
	 * key 5 and object key 12 print as App1:5:12, and a null name prints as null.
	 */
	@Override
	public String toString() {
		return applicationInstanceName + ":" + itResourceKey + ":"
				+ objectKey;
	}
	
	public ApplicationInstance getParentAppInstance() {
		return parentAppInstance;
	}
	
	public void setParentAppInstance(ApplicationInstance parentAppInstance) {
		this.parentAppInstance = parentAppInstance;
	}

}
