/*
 * JAXB-bound data of one request model: the nested submission, post-submission, approval and
 * execution elements plus the model's XML attributes. Field access means JAXB binds the fields
 * themselves, so unmarshalling never calls the setters, and any logic added to them would be
 * skipped for parsed documents. It is a named schema type, while Submission and PostSubmission use
 * anonymous ones.
 */
package oracle.iam.request.model.vo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A request model: the entity type and operation of a request type, who it is for, how its data set is found,
 * and how a request of it is approved and carried out.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RequestModel")
public class RequestModel implements Serializable {

    /**
     * Fixed at 1; changing it makes earlier serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Each nested element field stays null when its element is absent, so callers must check
     * before descending.
     */
    @XmlElement(name = "submission")
    protected Submission submission;

    @XmlElement(name = "post-submission")
    protected PostSubmission postSubmission;

    @XmlElement(name = "approval")
    protected Approval approval;

    @XmlElement(name = "execution")
    protected Execution execution;

    /**
     * String attributes are stored as given, with no validation of the entity type, operation or
     * beneficiary type values.
     */
    @XmlAttribute(name = "name")
    protected String name;

    @XmlAttribute(name = "entity-type")
    protected String entityType;

    @XmlAttribute(name = "operation")
    protected String operation;

    @XmlAttribute(name = "beneficiary-type")
    protected String beneficiaryType;

    /**
     * Primitive booleans read false when the attribute is absent, so a missing flag and an
     * explicit false look the same.
     */
    @XmlAttribute(name = "create-request")
    protected boolean createRequest;

    @XmlAttribute(name = "beneficiary-exists")
    protected boolean beneficiaryExists;

    @XmlAttribute(name = "generic-entity")
    protected boolean genericEntity;

    @XmlAttribute(name = "login-required")
    protected boolean loginRequired;

    /**
     * Boxed so that an absent attribute stays null, distinct from false; isSelfRequest returns
     * this object, and unboxing a null result throws NullPointerException.
     */
    @XmlAttribute(name = "self-request")
    protected Boolean selfRequest;

    public Submission getSubmission() {
        return submission;
    }

    public void setSubmission(Submission value) {
        this.submission = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String value) {
        this.entityType = value;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String value) {
        this.operation = value;
    }

    public String getBeneficiaryType() {
        return beneficiaryType;
    }

    public void setBeneficiaryType(String value) {
        this.beneficiaryType = value;
    }

    public boolean isCreateRequest() {
        return createRequest;
    }

    public void setCreateRequest(boolean value) {
        this.createRequest = value;
    }

    public boolean isBeneficiaryExists() {
        return beneficiaryExists;
    }

    public void setBeneficiaryExists(boolean value) {
        this.beneficiaryExists = value;
    }

    public boolean isGenericEntity() {
        return genericEntity;
    }

    public void setGenericEntity(boolean value) {
        this.genericEntity = value;
    }

    public boolean isLoginRequired() {
        return loginRequired;
    }

    public void setLoginRequired(boolean value) {
        this.loginRequired = value;
    }

    /**
     * Returns Boolean rather than boolean, so the result can be null; Boolean.TRUE.equals on the
     * result treats null as false.
     */
    public Boolean isSelfRequest() {
        return selfRequest;
    }

    public void setSelfRequest(Boolean value) {
        this.selfRequest = value;
    }

    public PostSubmission getPostSubmission() {
        return postSubmission;
    }

    public void setPostSubmission(PostSubmission value) {
        this.postSubmission = value;
    }

    public Approval getApproval() {
        return approval;
    }

    public void setApproval(Approval value) {
        this.approval = value;
    }

    public Execution getExecution() {
        return execution;
    }

    public void setExecution(Execution value) {
        this.execution = value;
    }
}
