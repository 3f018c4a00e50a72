/*
 * A serializable bean for one row of the access policy upgrade report. It holds the policy name,
 * the resource object name, and two values kept as plain strings: upgSuccess and dnlaFlag. Every
 * field is null until its setter is called.
 */
package oracle.iam.oimupgrade.standalone.feature.accesspolicy;

import java.io.Serializable;

/**
 * One row of the access policy upgrade report.
 */
public class AccessPolicyUpgReportVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String policyName;
    private String resourceObjectName;
    /**
     * The outcome is stored as text rather than a boolean, so a reader compares string values and
     * must allow for null when it was never set.
     */
    private String upgSuccess;
    private String dnlaFlag;

    public String getPolicyName() {
        return policyName;
    }

    public void setPolicyName(String policyName) {
        this.policyName = policyName;
    }

    public String getResourceObjectName() {
        return resourceObjectName;
    }

    public void setResourceObjectName(String resourceObjectName) {
        this.resourceObjectName = resourceObjectName;
    }

    public String getUpgSuccess() {
        return upgSuccess;
    }

    public void setUpgSuccess(String upgSuccess) {
        this.upgSuccess = upgSuccess;
    }

    public String getDnlaFlag() {
        return dnlaFlag;
    }

    public void setDnlaFlag(String dnlaFlag) {
        this.dnlaFlag = dnlaFlag;
    }
}
