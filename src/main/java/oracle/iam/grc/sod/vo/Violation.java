/*
 * Plain serializable holder pairing one Policy with an array of Duty objects; the setters keep the
 * given references, and either one may be null.
 */
package oracle.iam.grc.sod.vo;

import java.io.Serializable;

/**
 * One violation: the policy violated and the conflicting duties.
 */
public class Violation implements Serializable {

    private static final long serialVersionUID = 1L;

    private Policy policy;
    private Duty[] dutyList;

    public Policy getPolicy() {
        return policy;
    }

    public void setPolicy(Policy policy) {
        this.policy = policy;
    }

    public Duty[] getDutyList() {
        return dutyList;
    }

    public void setDutyList(Duty[] dutyList) {
        this.dutyList = dutyList;
    }
}
