/*
 * Holds one row of provisioning upgrade data as plain mutable fields with getters and setters, and
 * no setter checks its input. Only two methods compute anything. getDataSetName builds a name from
 * operation and objName instead of returning the stored field, and isValid checks whether the SDK
 * name and both IT resource fields are absent. equals and hashCode are those of Object, and
 * nothing is synchronized.
 */
package oracle.iam.oimupgrade.standalone.feature.provisioning;

import java.sql.Timestamp;

public class Record {
	private String orchEventId;
	private String objName;
	private String objKey;
	private String rbeKey;
	private String orchProcessId;
	private String itResourceName;
	private String itResourceLabel;
	private String sdkKey;
	private String sdkName;
	private String itResourceDatasetName;
	private String itResourceKey;
	private String appInstanceKey;
	private String reqKey;
	private String appInstanceName;
	private String operation;
	private String upgradeResult;
	private String entInstanceKey;
	private String accountKey;
	private Timestamp executionDate;
	private String entListKey;
	private String dataSetName;
	private String datasetPrefix;

	public Record() {
	}

	public String getObjName() {
		return objName;
	}

	public String getAccountKey() {
		return accountKey;
	}

	public void setAccountKey(String accountKey) {
		this.accountKey = accountKey;
	}

	public void setObjName(String objName) {
		this.objName = objName;
	}

	public String getObjKey() {
		return objKey;
	}

	public void setObjKey(String objKey) {
		this.objKey = objKey;
	}

	public String getRbeKey() {
		return rbeKey;
	}

	public void setRbeKey(String rbeKey) {
		this.rbeKey = rbeKey;
	}

	public String getOrchProcessId() {
		return orchProcessId;
	}

	public void setOrchProcessId(String orchProcessId) {
		this.orchProcessId = orchProcessId;
	}

	public String getItResourceName() {
		return itResourceName;
	}

	public void setItResourceName(String itResourceName) {
		this.itResourceName = itResourceName;
	}

	public String getDataSetName() {
		// The operation must be set first, because a null operation throws NullPointerException
		// here. The match ignores case: operation "provision" with objName "Acct" gives
		// "ProvisionResourceAcct", while any other operation, for example "MODIFY", gives
		// "ModifyResourceAcct". A null objName is appended as the text "null".
		if (operation.equalsIgnoreCase("PROVISION"))
			return "ProvisionResource" + objName;
		else
			return "ModifyResource" + objName;
	}

	public void setDataSetName(String dataSetName) {
		this.dataSetName = dataSetName;
	}

	public String getSdkKey() {
		return sdkKey;
	}

	public void setSdkKey(String sdkKey) {
		this.sdkKey = sdkKey;
	}

	public String getItResourceLabel() {
		return itResourceLabel;
	}

	public void setItResourceLabel(String itResourceLabel) {
		this.itResourceLabel = itResourceLabel;
	}

	public String getSdkName() {
		return sdkName;
	}

	public void setSdkName(String sdkName) {
		this.sdkName = sdkName;
	}

	public boolean isValid() {
		// Returns true only when all three of sdkName, itResourceName and itResourceLabel are
		// null. If any one of them holds any value, the result is false. For example, a record
		// with only itResourceName set to "x" gives false.
		if (getSdkName() == null && getItResourceName() == null
				&& getItResourceLabel() == null)
			return true;
		else
			return false;
	}

	public String getItResourceDatasetName() {
		return itResourceDatasetName;
	}

	public void setItResourceDatasetName(String itResourceDatasetName) {
		this.itResourceDatasetName = itResourceDatasetName;
	}

	public String getItResourceKey() {
		return itResourceKey;
	}

	public void setItResourceKey(String itResourceKey) {
		this.itResourceKey = itResourceKey;
	}

	public String getAppInstanceKey() {
		return appInstanceKey;
	}

	public void setAppInstanceKey(String appInstanceKey) {
		this.appInstanceKey = appInstanceKey;
	}

	public String getReqKey() {
		return reqKey;
	}

	public void setReqKey(String reqKey) {
		this.reqKey = reqKey;
	}

	public String getAppInstanceName() {
		return appInstanceName;
	}

	public void setAppInstanceName(String appInstanceName) {
		this.appInstanceName = appInstanceName;
	}

	public String getOperation() {
		return operation;
	}

	public void setOperation(String operation) {
		this.operation = operation;
	}

	public String getUpgradeResult() {
		return upgradeResult;
	}

	public void setUpgradeResult(String upgradeResult) {
		this.upgradeResult = upgradeResult;
	}

	public String getOrchEventId() {
		return orchEventId;
	}

	public void setOrchEventId(String orchEventId) {
		this.orchEventId = orchEventId;
	}

	public Timestamp getExecutionDate() {
		return executionDate;
	}

	public void setExecutionDate(Timestamp executionDate) {
		// Keeps the caller's Timestamp object itself, so later changes made through the caller's
		// reference show through getExecutionDate.
		this.executionDate = executionDate;
	}

	public String getEntInstanceKey() {
		return entInstanceKey;
	}

	public void setEntInstanceKey(String entInstanceKey) {
		this.entInstanceKey = entInstanceKey;
	}

	public String getEntListKey() {
		return entListKey;
	}

	public void setEntListKey(String entListKey) {
		this.entListKey = entListKey;
	}

}
