/*
 * JAXB type of one callback policy. It names the entity type and operation the policy covers,
 * optional constraint and filter conditions, attributes for ids and tenants, the response
 * attributes, and the callbacks per provisioning step in StepsType. Lists start empty and are
 * changed through their getters; the other values stay null when the document leaves them out.
 */
package oracle.iam.callbacks.vo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A callback policy: the entity and operation it applies to, its constraints and filters, and the callbacks of each provisioning step.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PolicyType")
public class PolicyType {
    private String policyName;
    private String description;
    private String entityType;
    /**
     * Plain String, unlike the Operation field of FilterAttribute, so unmarshalling accepts any
     * name here without mapping it to an Operation constant.
     */
    private String operation;
    /**
     * Paired with constraintAttributeValue below: an attribute name and the value given for it.
     */
    private String constraintAttribute;
    private String constraintAttributeValue;
    /**
     * A list of names read from repeated elements; it starts empty and has no setter.
     */
    private List<String> invokeOnChange = new ArrayList<String>();
    /**
     * Boolean, not boolean, so an absent value stays null; isCallbackOnly hands back the Boolean
     * as is.
     */
    private Boolean callbackOnly;
    private String targetIDAttribute;
    private String roleIDAttribute;
    /**
     * Held as a String, not a Boolean, so the document's text reaches callers unconverted.
     */
    private String allowCreateCallbacks;
    private String callbackTenantGUID;
    /**
     * Filters in document order; the list starts empty, so a policy without filters has an empty
     * list, not null.
     */
    private List<FilterAttribute> callbackFilter = new ArrayList<FilterAttribute>();
    /**
     * Null when the policy has no response attributes element.
     */
    private ResponseAttributes responseAttributes;
    private String tenantGUID;
    /**
     * Null when the document has no provisioning steps; each step inside StepsType can be null as
     * well.
     */
    private StepsType provisioningSteps;

    public String getPolicyName() {
        return policyName;
    }

    public void setPolicyName(String policyName) {
        this.policyName = policyName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public String getConstraintAttribute() {
        return constraintAttribute;
    }

    public void setConstraintAttribute(String constraintAttribute) {
        this.constraintAttribute = constraintAttribute;
    }

    public String getConstraintAttributeValue() {
        return constraintAttributeValue;
    }

    public void setConstraintAttributeValue(String constraintAttributeValue) {
        this.constraintAttributeValue = constraintAttributeValue;
    }

    public List<String> getInvokeOnChange() {
        return invokeOnChange;
    }

    public Boolean isCallbackOnly() {
        return callbackOnly;
    }

    public void setCallbackOnly(Boolean callbackOnly) {
        this.callbackOnly = callbackOnly;
    }

    public String getTargetIDAttribute() {
        return targetIDAttribute;
    }

    public void setTargetIDAttribute(String targetIDAttribute) {
        this.targetIDAttribute = targetIDAttribute;
    }

    public String getRoleIDAttribute() {
        return roleIDAttribute;
    }

    public void setRoleIDAttribute(String roleIDAttribute) {
        this.roleIDAttribute = roleIDAttribute;
    }

    public String getAllowCreateCallbacks() {
        return allowCreateCallbacks;
    }

    public void setAllowCreateCallbacks(String allowCreateCallbacks) {
        this.allowCreateCallbacks = allowCreateCallbacks;
    }

    public String getCallbackTenantGUID() {
        return callbackTenantGUID;
    }

    public void setCallbackTenantGUID(String callbackTenantGUID) {
        this.callbackTenantGUID = callbackTenantGUID;
    }

    public List<FilterAttribute> getCallbackFilter() {
        return callbackFilter;
    }

    public ResponseAttributes getResponseAttributes() {
        return responseAttributes;
    }

    public void setResponseAttributes(ResponseAttributes responseAttributes) {
        this.responseAttributes = responseAttributes;
    }

    public String getTenantGUID() {
        return tenantGUID;
    }

    public void setTenantGUID(String tenantGUID) {
        this.tenantGUID = tenantGUID;
    }

    public StepsType getProvisioningSteps() {
        return provisioningSteps;
    }

    public void setProvisioningSteps(StepsType provisioningSteps) {
        this.provisioningSteps = provisioningSteps;
    }
}
