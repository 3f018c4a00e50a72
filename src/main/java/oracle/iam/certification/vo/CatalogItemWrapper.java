/*
 * Carries one catalog item's review data: entity names and type, certifier and delegated-reviewer
 * identity, risk values, progress figures and a map of extra attributes. Each field has a getter
 * and setter and no other logic. Every setter stores its argument as given and every getter
 * returns the stored reference, so nothing is checked or copied.
 */
package oracle.iam.certification.vo;

import java.util.Map;

import oracle.iam.certification.vo.base.BaseCatalog;

public class CatalogItemWrapper extends BaseCatalog {
    /**
     * Boxed and reference fields let null stand for unset; the no-argument constructor leaves
     * every field null.
     */
    private String auditObjective;
    private String entityDisplayName;
    /**
     * Kept apart from entityDisplayName, and each is set on its own, so nothing keeps the two in
     * step.
     */
    private String entityName;
    private String entityType;
    private String category;
    private String description;
    /**
     * Id, login and display name of the certifier are three separate fields, and no code here
     * keeps them consistent. The same holds for the delegated reviewer fields below.
     */
    private Long certifierId;
    private Long iamId;
    /**
     * No range is enforced for either risk value; whatever the caller sets is returned.
     */
    private Integer itemRisk;
    private Integer summaryRisk;
    /**
     * Only stored and returned; nothing here links it to applicationInstance.
     */
    private Long appInstanceSnapshotId;
    private String applicationInstance;
    private String certifierLogin;
    private String certifierDisplayName;
    private Long delegatedReviewerId;
    private String delegatedReviewerLogin;
    private String delegatedReviewerDisplayName;
    /**
     * No bound is enforced, so values outside 0 to 100 are returned unchanged.
     */
    private Integer percentComplete;
    /**
     * The setter's parameter is named totalItems, but it is stored in this field.
     */
    private Long totalCount;

    /**
     * Still readable and writable through its accessors; the annotation only flags compiler
     * warnings for callers.
     */
    @Deprecated
    private Integer provMechRisk;

    @Deprecated
    private Integer provisioningMethod;

    @Deprecated
    private Long provisionedBy;

    /**
     * Declared with String keys and Object values, but the accessors use the raw Map type, so
     * callers convert without a compile-time check.
     */
    private Map<String, Object> udfMap;

    public CatalogItemWrapper() {}

    public void setAuditObjective(String auditObjective) {
        this.auditObjective = auditObjective;
    }

    public String getAuditObjective() {
        return auditObjective;
    }

    public void setEntityDisplayName(String entityDisplayName) {
        this.entityDisplayName = entityDisplayName;
    }

    public String getEntityDisplayName() {
        return entityDisplayName;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategory() {
        return category;
    }

    public void setCertifierId(Long certifierId) {
        this.certifierId = certifierId;
    }

    public Long getCertifierId() {
        return certifierId;
    }

    public void setCertifierLogin(String certifierLogin) {
        this.certifierLogin = certifierLogin;
    }

    public String getCertifierLogin() {
        return certifierLogin;
    }

    public void setCertifierDisplayName(String certifierDisplayName) {
        this.certifierDisplayName = certifierDisplayName;
    }

    public String getCertifierDisplayName() {
        return certifierDisplayName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setDelegatedReviewerId(Long delegatedReviewerId) {
        this.delegatedReviewerId = delegatedReviewerId;
    }

    public Long getDelegatedReviewerId() {
        return delegatedReviewerId;
    }

    public void setDelegatedReviewerLogin(String delegatedReviewerLogin) {
        this.delegatedReviewerLogin = delegatedReviewerLogin;
    }

    public String getDelegatedReviewerLogin() {
        return delegatedReviewerLogin;
    }

    public void setDelegatedReviewerDisplayName(String delegatedReviewerDisplayName) {
        this.delegatedReviewerDisplayName = delegatedReviewerDisplayName;
    }

    public String getDelegatedReviewerDisplayName() {
        return delegatedReviewerDisplayName;
    }

    public void setIamId(Long iamId) {
        this.iamId = iamId;
    }

    public Long getIamId() {
        return iamId;
    }

    public void setItemRisk(Integer itemRisk) {
        this.itemRisk = itemRisk;
    }

    public Integer getItemRisk() {
        return itemRisk;
    }

    public void setSummaryRisk(Integer summaryRisk) {
        this.summaryRisk = summaryRisk;
    }

    public Integer getSummaryRisk() {
        return summaryRisk;
    }

    public void setAppInstanceSnapshotId(Long appInstanceSnapshotId) {
        this.appInstanceSnapshotId = appInstanceSnapshotId;
    }

    public Long getAppInstanceSnapshotId() {
        return appInstanceSnapshotId;
    }

    /**
     * Keeps the caller's map itself, so later changes to that map show through getUdfMap.
     */
    public void setUdfMap(Map udfMap) {
        this.udfMap = udfMap;
    }

    public Map getUdfMap() {
        return udfMap;
    }

    public void setProvMechRisk(Integer provMechRisk) {
        this.provMechRisk = provMechRisk;
    }

    public Integer getProvMechRisk() {
        return provMechRisk;
    }

    public void setProvisioningMethod(Integer provisioningMethod) {
        this.provisioningMethod = provisioningMethod;
    }

    public Integer getProvisioningMethod() {
        return provisioningMethod;
    }

    public void setProvisionedBy(Long provisionedBy) {
        this.provisionedBy = provisionedBy;
    }

    public Long getProvisionedBy() {
        return provisionedBy;
    }

    public void setApplicationInstance(String applicationInstance) {
        this.applicationInstance = applicationInstance;
    }

    public String getApplicationInstance() {
        return applicationInstance;
    }

    public void setPercentComplete(Integer percentComplete) {
        this.percentComplete = percentComplete;
    }

    public Integer getPercentComplete() {
        return percentComplete;
    }

    public void setTotalCount(Long totalItems) {
        this.totalCount = totalItems;
    }

    public Long getTotalCount() {
        return totalCount;
    }
}
