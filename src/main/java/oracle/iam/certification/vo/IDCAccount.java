/*
 * Holds one account under certification: the reviewer's decision and comments, the remediation
 * outcome, a state that starts at STATE_NEW, risk scores, provisioning and request details,
 * descriptive entity data, the linked user and the account's attributes. Apart from
 * hasRevokedAttributes and isSnapshotEquivalent, the members only get or set a field.
 * isSnapshotEquivalent decides whether two accounts count as the same snapshot. It copies each
 * account into a fresh instance through Spring's BeanWrapper, then hands both copies, with
 * SNAPSHOT_IGNORE_PROPERTIES, to IDCUtil.areSnapshotsEquivalent.
 */
package oracle.iam.certification.vo;

import java.util.ArrayList;
import java.util.Date;

import oracle.iam.certification.vo.base.BaseAccount;
import oracle.iam.certification.vo.util.IDCUtil;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;

public class IDCAccount extends BaseAccount implements CertificationConstants, Snapshot<IDCAccount> {

    /**
     * Bean property names passed to IDCUtil.areSnapshotsEquivalent as the ignore list. The list
     * covers decision, remediation, identity and bookkeeping properties, while provisioning
     * method, risk scores, access policy and request details are not in it. Both IDCAttributes and
     * attributes appear because the one attributes field is exposed under both names, and class
     * covers getClass. A property added to this class is absent from the list until its name is
     * added here.
     */
    public static final String[] SNAPSHOT_IGNORE_PROPERTIES = { "IDCAttributes",
        "attributes", "certificationComments", "certificationDate", "certificationId",
        "certified", "certifiedBy", "statusEndDate", "remediationComments",
        "remediationDate",
        "remediationStatus", "userId", "state", "dirty", "appInstanceName", "appInstanceDisplayName",
        "resource", "resourceName", "id", "srmCreateDate", "srmUpdateDate", "extendedProperties",
        "new", "originalState", "lastAction", "lastReviewerId", "lastReviewerTaskUid", "entityId",
        "parentEntityId", "recipientId", "taskActions", "class", "accountType" };

    private Long userId;
    private Long certificationId;
    /**
     * Stays null until set, and is boxed so that no value is distinct from any numeric code.
     */
    private Integer certified = null;
    private String certificationComments;
    private Date certificationDate;
    private String certifiedBy;
    private Date statusEndDate;
    /**
     * Shared by two property pairs, getIDCAttributes/setIDCAttributes and
     * getAttributes/setAttributes, so writing through either changes what both return.
     */
    private IDCAttributes attributes = null;
    private Integer remediationStatus;
    private Date remediationDate;
    private String remediationComments;
    /**
     * A new account starts in STATE_NEW rather than null. setState may replace it with any value,
     * including null.
     */
    private Integer state = IDCAccount.STATE_NEW;
    private Integer provisioningMethod;
    private Long provisionedBy;
    /**
     * The risk, violation and request fields below are nullable wrappers that this class only
     * stores; no score is computed here.
     */
    private Integer summaryRisk;
    private Integer itemRisk;
    private Integer lastCertRisk;
    private Integer provMechRisk;
    private Boolean openSodViolations;
    private Integer sodRisk;
    private Integer lastCertificationDecision;
    private String accessPolicyName;
    private String requesterLogin;
    private Long requestKey;
    private Date requestDate;
    private Long iamAccountId = null;

    private String entityDisplayName;
    private String entityType;
    private String category;
    private String auditObjective;
    private Long dataOwner;
    private Long itResourceTypeId;
    private String itResourceTypeName;
    private Long appInstanceSnapshotId;
    private String requestId;
    /**
     * The linked IDCUser is held separately from userId, and nothing in this class keeps the two
     * consistent.
     */
    private IDCUser user;

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setCertificationId(Long certificationId) {
        this.certificationId = certificationId;
    }

    public Long getCertificationId() {
        return certificationId;
    }

    public void setCertified(Integer certified) {
        this.certified = certified;
    }

    public Integer getCertified() {
        return certified;
    }

    public void setCertificationComments(String certificationComments) {
        this.certificationComments = certificationComments;
    }

    public String getCertificationComments() {
        return certificationComments;
    }

    public String getCertifiedBy() {
        return certifiedBy;
    }

    public void setCertifiedBy(String certifiedBy) {
        this.certifiedBy = certifiedBy;
    }

    public Date getCertificationDate() {
        return certificationDate;
    }

    public void setCertificationDate(Date certificationDate) {
        this.certificationDate = certificationDate;
    }

    public IDCAttributes getIDCAttributes() {
        return attributes;
    }

    public void setIDCAttributes(IDCAttributes attributes) {
        this.attributes = attributes;
    }

    public void setIamAccountId(Long iamAccountId) {
        this.iamAccountId = iamAccountId;
    }

    public Long getIamAccountId() {
        return iamAccountId;
    }

    /**
     * Scans attributes in the order getAll returns them and stops at the first non-null one that
     * reports a revoked value. A null attributes object, an empty collection or only null entries
     * give false.
     */
    public boolean hasRevokedAttributes() {
        if (getIDCAttributes() != null) {
            for (IDCAttribute attribute : getIDCAttributes().getAll()) {
                if (attribute != null && attribute.hasAnyRevokedValue()) {
                    return true;
                }
            }
        }
        return false;
    }

    public Integer getRemediationStatus() {
        return remediationStatus;
    }

    public void setRemediationStatus(Integer remediationStatus) {
        this.remediationStatus = remediationStatus;
    }

    public Date getRemediationDate() {
        return remediationDate;
    }

    public void setRemediationDate(Date remediationDate) {
        this.remediationDate = remediationDate;
    }

    public String getRemediationComments() {
        return remediationComments;
    }

    public void setRemediationComments(String remediationComments) {
        this.remediationComments = remediationComments;
    }

    public Date getStatusEndDate() {
        return statusEndDate;
    }

    public void setStatusEndDate(Date statusEndDate) {
        this.statusEndDate = statusEndDate;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public IDCAttributes getAttributes() {
        return attributes;
    }

    public void setAttributes(IDCAttributes attributes) {
        this.attributes = attributes;
    }

    public Integer getProvisioningMethod() {
        return provisioningMethod;
    }

    public void setProvisioningMethod(Integer provisioningMethod) {
        this.provisioningMethod = provisioningMethod;
    }

    public Integer getSummaryRisk() {
        return summaryRisk;
    }

    public void setSummaryRisk(Integer summaryRisk) {
        this.summaryRisk = summaryRisk;
    }

    public Integer getItemRisk() {
        return itemRisk;
    }

    public void setItemRisk(Integer itemRisk) {
        this.itemRisk = itemRisk;
    }

    public Integer getLastCertRisk() {
        return lastCertRisk;
    }

    public void setLastCertRisk(Integer risk) {
        lastCertRisk = risk;
    }

    public Integer getProvMechRisk() {
        return provMechRisk;
    }

    public void setProvMechRisk(Integer risk) {
        this.provMechRisk = risk;
    }

    public Boolean getOpenSodViolations() {
        return openSodViolations;
    }

    public void setOpenSodViolations(Boolean openSodViolations) {
        this.openSodViolations = openSodViolations;
    }

    public Integer getSodRisk() {
        return sodRisk;
    }

    public void setSodRisk(Integer risk) {
        sodRisk = risk;
    }

    public Integer getLastCertificationDecision() {
        return lastCertificationDecision;
    }

    public void setLastCertificationDecision(Integer lastCertificationDecision) {
        this.lastCertificationDecision = lastCertificationDecision;
    }

    public String getAccessPolicyName() {
        return accessPolicyName;
    }

    public void setAccessPolicyName(String accessPolicyName) {
        this.accessPolicyName = accessPolicyName;
    }

    public String getRequesterLogin() {
        return requesterLogin;
    }

    public void setRequesterLogin(String requesterLogin) {
        this.requesterLogin = requesterLogin;
    }

    public Long getRequestKey() {
        return requestKey;
    }

    public void setRequestKey(Long requestKey) {
        this.requestKey = requestKey;
    }

    public Date getRequestDate() {
        return requestDate;
    }

    public void setRequestDate(Date requestDate) {
        this.requestDate = requestDate;
    }

    public void setEntityDisplayName(String entityDisplayName){
        this.entityDisplayName = entityDisplayName;
    }
    public String getEntityDisplayName(){
        return entityDisplayName;
    }
    public void setEntityType(String entityType){
        this.entityType = entityType;
    }
    public String getEntityType(){
        return entityType;
    }
    public void setCategory(String category){
        this.category = category;
    }
    public String getCategory(){
        return category;
    }
    public void setAuditObjective(String auditObjective){
        this.auditObjective = auditObjective;
    }
    public String getAuditObjective(){
        return auditObjective;
    }
    public void setDataOwner(Long dataOwner){
        this.dataOwner = dataOwner;
    }
    public Long getDataOwner(){
        return dataOwner;
    }
    public void setItResourceTypeId(Long itResourceTypeId){
        this.itResourceTypeId = itResourceTypeId;
    }
    public Long getItResourceTypeId(){
        return itResourceTypeId;
    }
    public void setItResourceTypeName(String itResourceTypeName){
        this.itResourceTypeName = itResourceTypeName;
    }
    public String getItResourceTypeName(){
        return itResourceTypeName;
    }
  
    @Override
    public boolean isSnapshotEquivalent(IDCAccount otherSnapshot) {
         // A null snapshot is not equivalent, and IDCUtil is not consulted for it.
         if (otherSnapshot == null){
            return false;
         }
         // Compares fresh copies rather than this and otherSnapshot directly. A property the copy
         // cannot write keeps the same fresh default on both sides, so it cannot make them differ.
         IDCAccount here = new IDCAccount();
         IDCAccount there = new IDCAccount();
         BeanWrapper bwHere = new BeanWrapperImpl(here);
         // The true flag tells Spring to skip values with no writable property on IDCAccount
         // instead of throwing. Each call passes its own new empty list to getPropertyValues.
         bwHere.setPropertyValues(IDCUtil.getPropertyValues(this, new ArrayList<>()), true);
         BeanWrapper bwThere = new BeanWrapperImpl(there);
         bwThere.setPropertyValues(IDCUtil.getPropertyValues(otherSnapshot, new ArrayList<>()), true);
        
         // The two copies are compared, not the originals, with the same ignore list used for
         // every account.
         return IDCUtil.areSnapshotsEquivalent(here, there, SNAPSHOT_IGNORE_PROPERTIES);
    }

    public void setAppInstanceSnapshotId(Long appInstanceSnapshotId){
        this.appInstanceSnapshotId = appInstanceSnapshotId; 
    }
    public Long getAppInstanceSnapshotId(){
        return appInstanceSnapshotId; 
    }
    public void setProvisionedBy(Long provisionedBy){
        this.provisionedBy = provisionedBy;
    }
    public Long getProvisionedBy(){
        return provisionedBy;
    }
    /**
     * This string request id is held alongside the numeric requestKey as a separate field, with no
     * link between them enforced here.
     */
    public void setRequestId(String requestId){
        this.requestId = requestId;
    }
    public String getRequestId(){
        return requestId;
    }
    public void setUser(IDCUser user){
        this.user = user;
    }
    public IDCUser getUser(){
        return user;
    }
}
