/*
 * JAXB type naming the five provisioning steps of a policy, validation through completion, each
 * with its own synchronous and asynchronous callbacks.
 */
package oracle.iam.callbacks.vo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The callbacks of each provisioning step of a policy.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StepsType")
public class StepsType {
    /**
     * Each step is null when the document leaves it out, so callers test for null before reading
     * its lists.
     */
    private PolicyStepsType validation;
    private PolicyStepsType preProcessing;
    private PolicyStepsType approval;
    private PolicyStepsType postProcessing;
    private PolicyStepsType completion;

    /**
     * Returns the field as is, null included; the same holds for the other four getters.
     */
    public PolicyStepsType getValidation() {
        return validation;
    }

    /**
     * XmlAccessType.FIELD binds the fields directly, so the setters are for Java code building the
     * object, not for unmarshalling.
     */
    public void setValidation(PolicyStepsType validation) {
        this.validation = validation;
    }

    public PolicyStepsType getPreProcessing() {
        return preProcessing;
    }

    public void setPreProcessing(PolicyStepsType preProcessing) {
        this.preProcessing = preProcessing;
    }

    public PolicyStepsType getApproval() {
        return approval;
    }

    public void setApproval(PolicyStepsType approval) {
        this.approval = approval;
    }

    public PolicyStepsType getPostProcessing() {
        return postProcessing;
    }

    public void setPostProcessing(PolicyStepsType postProcessing) {
        this.postProcessing = postProcessing;
    }

    public PolicyStepsType getCompletion() {
        return completion;
    }

    public void setCompletion(PolicyStepsType completion) {
        this.completion = completion;
    }
}
