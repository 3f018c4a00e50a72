/*
 * Serializable bean for one access policy row of the pending transaction report. It has no logic:
 * values go in through the constructor or setters and come out through getters. Key, name and task
 * flags are all kept as strings.
 */
package oracle.iam.oimupgrade.pendingTransactionReport;

import java.io.Serializable;

/**
 * An access policy found by the pending transaction report, with flags telling which conditional tasks its resource object defines ("N" when one is missing).
 */
public class AccessPolicyDetails implements Serializable {

    /**
     * A fixed value keeps serialized instances readable across builds as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    private String policyKey;
    private String policyName;
    private String policyDescription;
    private String objKey;
    private String objName;
    private String enableTaskDefined;
    private String disableTaskDefined;
    private String revokeTaskDefined;

    /**
     * Leaves every field null, so callers fill it through the setters.
     */
    public AccessPolicyDetails() {
    }

    /**
     * The policy key and the three task flags are not set here and stay null until their setters
     * are called.
     */
    public AccessPolicyDetails(String policyName, String policyDescription, String objKey, String objName) {
        this.policyName = policyName;
        this.policyDescription = policyDescription;
        this.objKey = objKey;
        this.objName = objName;
    }

    public String getPolicyKey() {
        return policyKey;
    }

    public void setPolicyKey(String policyKey) {
        this.policyKey = policyKey;
    }

    public String getPolicyName() {
        return policyName;
    }

    public void setPolicyName(String policyName) {
        this.policyName = policyName;
    }

    public String getPolicyDescription() {
        return policyDescription;
    }

    public void setPolicyDescription(String policyDescription) {
        this.policyDescription = policyDescription;
    }

    public String getObjKey() {
        return objKey;
    }

    public void setObjKey(String objKey) {
        this.objKey = objKey;
    }

    public String getObjName() {
        return objName;
    }

    public void setObjName(String objName) {
        this.objName = objName;
    }

    public String getEnableTaskDefined() {
        return enableTaskDefined;
    }

    public void setEnableTaskDefined(String enableTaskDefined) {
        this.enableTaskDefined = enableTaskDefined;
    }

    public String getDisableTaskDefined() {
        return disableTaskDefined;
    }

    public void setDisableTaskDefined(String disableTaskDefined) {
        this.disableTaskDefined = disableTaskDefined;
    }

    public String getRevokeTaskDefined() {
        return revokeTaskDefined;
    }

    public void setRevokeTaskDefined(String revokeTaskDefined) {
        this.revokeTaskDefined = revokeTaskDefined;
    }
}
