/*
 * Records one reviewer action on a certification task as a serializable bean. Most fields are
 * plain boxed values passed through getter and setter pairs. The entity type and the parent entity
 * type are instead kept as integer keys and converted to and from
 * CertificationConstants.EntityType on each access. The enum itself is never stored in a field, so
 * the serialized form carries only the integer keys.
 */
package oracle.iam.certification.vo;

import java.io.Serializable;
import java.util.Date;

public class CertificationTaskAction implements Serializable {
    private Long id;
    private Long entityId;
    /**
     * Holds entityType.key() rather than the enum itself; null means no type has been set.
     */
    private Integer entityTypeKey;
    private Long parentEntityId;
    private Integer parentEntityTypeKey;
    private Integer phase;
    private Integer reviewerType;
    private Long reviewerId;
    private String reviewerLoginName;
    private String taskUid;
    /**
     * action and reviewerType are raw Integer codes with no check against any allowed set of
     * values.
     */
    private Integer action;
    private String actionComments;
    private Date actionDate;
    private Long recipientId;
    private Date statusEndDate;
    private Long certificationId;

    public CertificationTaskAction() {
    }

    public void setEntityId(Long entityId) {
        this.entityId = entityId;
    }

    public Long getEntityId() {
        return entityId;
    }

    public void setEntityType(CertificationConstants.EntityType entityType) {
        // A null argument is ignored, so once a type has been set this setter cannot clear it back
        // to null.
        if (entityType != null) {
            this.entityTypeKey = entityType.key();
        }
    }

    public CertificationConstants.EntityType getEntityType() {
        // An unset key returns null at once without calling findByKey, while a set key is looked
        // up again on every call.
        if (entityTypeKey == null) {
            return null;
        }
        CertificationConstants.EntityType t = CertificationConstants.EntityType.findByKey(entityTypeKey);
        return t;
    }

    public void setPhase(Integer state) {
        this.phase = state;
    }

    public Integer getPhase() {
        return phase;
    }

    public void setReviewerType(Integer reviewerType) {
        this.reviewerType = reviewerType;
    }

    public Integer getReviewerType() {
        return reviewerType;
    }

    public void setReviewerId(Long reviewerId) {
        this.reviewerId = reviewerId;
    }

    public Long getReviewerId() {
        return reviewerId;
    }

    public void setTaskUid(String taskUid) {
        this.taskUid = taskUid;
    }

    public String getTaskUid() {
        return taskUid;
    }

    public void setAction(Integer action) {
        this.action = action;
    }

    public Integer getAction() {
        return action;
    }

    public void setActionComments(String actionComments) {
        this.actionComments = actionComments;
    }

    public String getActionComments() {
        return actionComments;
    }

    public void setRecipientId(Long recipientId) {
        this.recipientId = recipientId;
    }

    public Long getRecipientId() {
        return recipientId;
    }

    public void setActionDate(Date actionDate) {
        this.actionDate = actionDate;
    }

    public Date getActionDate() {
        return actionDate;
    }

    public void setParentEntityId(Long parentEntityId) {
        this.parentEntityId = parentEntityId;
    }

    public Long getParentEntityId() {
        return parentEntityId;
    }

    /**
     * Same null handling as setEntityType: a null argument leaves parentEntityTypeKey unchanged.
     */
    public void setParentEntityType(CertificationConstants.EntityType parentEntityType) {
        if (parentEntityType != null) {
            this.parentEntityTypeKey = parentEntityType.key();
        }
    }

    /**
     * Mirrors getEntityType for the parent key: null when unset, otherwise a fresh findByKey
     * lookup.
     */
    public CertificationConstants.EntityType getParentEntityType() {
        if (parentEntityTypeKey == null) {
            return null;
        }
        CertificationConstants.EntityType t = CertificationConstants.EntityType.findByKey(parentEntityTypeKey);
        return t;
    }

    public void setStatusEndDate(Date statusEndDate) {
        this.statusEndDate = statusEndDate;
    }

    public Date getStatusEndDate() {
        return statusEndDate;
    }

    public void setReviewerLoginName(String reviewerLoginName) {
        this.reviewerLoginName = reviewerLoginName;
    }

    public String getReviewerLoginName() {
        return reviewerLoginName;
    }

    public void setCertificationId(Long certificationId) {
        this.certificationId = certificationId;
    }

    public Long getCertificationId() {
        return certificationId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }
}
