/*
 * Holds one attribute value of an account under certification. It records which account, attribute
 * and entitlement definition the value belongs to and whether it is certifiable or
 * high-privileged. It also carries the reviewer's decision, the remediation outcome, glossary
 * text, risk scores, provisioning and request details, user-defined fields, and a list of further
 * attributes of the same type. Apart from isSnapshotEquivalent, the members only get or set a
 * field. isSnapshotEquivalent hands this object and the other one straight to
 * IDCUtil.areSnapshotsEquivalent with SNAPSHOT_IGNORE_PROPERTIES, unlike IDCAccount, which first
 * copies both sides into fresh instances.
 */
package oracle.iam.certification.vo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import oracle.iam.certification.vo.base.AbstractDomainObject;
import oracle.iam.certification.vo.util.IDCUtil;

public class IDCAccountAttribute extends AbstractDomainObject implements Snapshot<IDCAccountAttribute> {

    /**
     * Bean property names given to IDCUtil.areSnapshotsEquivalent as the ignore list. It covers
     * identity links, decision, remediation, labels, dates, the child list and udfMap. It leaves
     * out attributeValue, accountId, attributeId, glossary text, risk, provisioning and request
     * details. The entries are bean names taken from the accessors, so certifiable matches
     * isCertifiable/setCertifiable rather than the field isCertifiable. Renaming an accessor
     * therefore means changing its entry here too.
     */
    public static final String[] SNAPSHOT_IGNORE_PROPERTIES = { "certificationId", "parentId", "userId",
    "certifiable",
    "highPrivileged", "certified", "changedSinceLast",
    "remediationStatus", "remediationDate", "remediationComments",
    "attributeName", "attributeLabel", "certificationComments", "updateDate",
    "certificationDate",
    "certifiedBy", "statusEndDate",
    "accountAttributes", "id", "srmCreateDate", "srmUpdateDate", "extendedProperties",
    "new", "originalState", "class", "udfMap" };
    
    /**
     * These identity links to parent, account, certification, user and attribute are boxed and
     * start null; this class checks none of them against another.
     */
    private Long parentId;
    private Long accountId;
    private Long certificationId;
    private Long userId;
    private Long attributeId;
    /**
     * These primitive flags default to false and cannot be null, unlike the boxed certified and
     * changedSinceLast fields that follow.
     */
    private boolean isCertifiable = false;
    private boolean highPrivileged = false;
    private Integer certified;
    private Boolean changedSinceLast;
    private Integer remediationStatus;
    private Date remediationDate;
    private String remediationComments;
    private String attributeName;
    private String attributeLabel;
    /**
     * Holds the value being certified as a String. It is one of the properties left out of the
     * ignore list.
     */
    private String attributeValue;
    private String glossaryDefinition;
    private String glossaryShortDescription;
    private Long iamAttributeValueId;
    private String certificationComments;
    private Date updateDate;
    private Date certificationDate;
    private String certifiedBy;
    private Date statusEndDate;
    /**
     * The provisioning, risk and request fields mirror those on IDCAccount, and none of them is in
     * the ignore list.
     */
    private Integer provisioningMethod;
    private Long provisionedBy;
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
    /**
     * Starts as an empty list rather than null, so getAccountAttributes returns a list on a new
     * object. setAccountAttributes can still replace it with null.
     */
    private List<IDCAccountAttribute> accountAttributes = new ArrayList<IDCAccountAttribute>();
    private String auditObjective;
    private String entityType;
    private String category;
    private Long dataOwner;
    /**
     * Links this value to an entitlement definition. The property is not in the ignore list.
     */
    private Long entitlementDefinitionId;
    /**
     * User-defined field values by name. The map stays null until setUdfMap is called and is
     * listed in SNAPSHOT_IGNORE_PROPERTIES.
     */
    private Map<String, Object> udfMap;
    
    public Long getParentId() {
        return parentId;
    }
    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }
    public Long getAccountId() {
        return accountId;
    }
    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }
    public Long getCertificationId() {
        return certificationId;
    }
    public void setCertificationId(Long certificationId) {
        this.certificationId = certificationId;
    }
    public Long getUserId() {
        return userId;
    }
    public void setUserId(Long userId) {
        this.userId = userId;
    }
    public Long getAttributeId() {
        return attributeId;
    }
    public void setAttributeId(Long attributeId) {
        this.attributeId = attributeId;
    }
    /**
     * Bean getter for the isCertifiable field. The field name carries the is prefix, but the
     * property name is certifiable.
     */
    public boolean isCertifiable() {
        return isCertifiable;
    }
    public void setCertifiable(boolean flag) {
        isCertifiable = flag;
    }
    /**
     * Uses a get prefix rather than is, which bean introspection also accepts for a boolean, so
     * the property name is highPrivileged.
     */
    public boolean getHighPrivileged() {
        return highPrivileged;
    }
    public void setHighPrivileged(boolean flag) {
        highPrivileged = flag;
    }
    public String getCertifiedBy() {
        return certifiedBy;
    }
    public void setCertifiedBy(String certifiedBy) {
        this.certifiedBy = certifiedBy;
    }
    public Integer getCertified() {
        return certified;
    }
    public void setCertified(Integer certified) {
        this.certified = certified;
    }
    public Boolean getChangedSinceLast() {
        return changedSinceLast;
    }
    public void setChangedSinceLast(Boolean changedSinceLast) {
        this.changedSinceLast = changedSinceLast;
    }
    public Integer getRemediationStatus() {
        return remediationStatus;
    }
    public void setRemediationStatus(Integer remediationStatus) {
        this.remediationStatus = remediationStatus;
    }
    public String getAttributeName() {
        return attributeName;
    }
    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }
    public String getAttributeLabel() {
        return attributeLabel;
    }
    public void setAttributeLabel(String attributeLabel) {
        this.attributeLabel = attributeLabel;
    }
    public String getAttributeValue() {
        return attributeValue;
    }
    public void setAttributeValue(String attributeValue) {
        this.attributeValue = attributeValue;
    }
    public String getGlossaryDefinition() {
        return glossaryDefinition;
    }
    public void setGlossaryDefinition(String glossaryDefinition) {
        this.glossaryDefinition = glossaryDefinition;
    }
    public String getGlossaryShortDescription() {
        return glossaryShortDescription;
    }
    public void setGlossaryShortDescription(String glossaryShortDescription) {
        this.glossaryShortDescription = glossaryShortDescription;
    }
    public Long getIamAttributeValueId() {
        return iamAttributeValueId;
    }
    public void setIamAttributeValueId(Long iamAttributeValueId) {
        this.iamAttributeValueId = iamAttributeValueId;
    }
    public String getCertificationComments() {
        return certificationComments;
    }
    public void setCertificationComments(String certificationComments) {
        this.certificationComments = certificationComments;
    }
    public Date getUpdateDate() {
        return updateDate;
    }
    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }
    public Date getCertificationDate() {
        return certificationDate;
    }
    public void setCertificationDate(Date certificationDate) {
        this.certificationDate = certificationDate;
    }
    /**
     * Returns the stored list itself, so a caller that adds to it changes this object's contents.
     */
    public List<IDCAccountAttribute> getAccountAttributes() {
        return accountAttributes;
    }
    /**
     * Stores the given list reference as is; a null argument is kept.
     */
    public void setAccountAttributes(List<IDCAccountAttribute> accountAttributes) {
        this.accountAttributes = accountAttributes;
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

    /**
     * There is no null check or copying here. Both objects go straight to IDCUtil, so what a null
     * argument does depends on that utility.
     */
    @Override
    public boolean isSnapshotEquivalent(IDCAccountAttribute otherSnapshot) {
        return IDCUtil.areSnapshotsEquivalent(this, otherSnapshot, SNAPSHOT_IGNORE_PROPERTIES);
    }

    public void setAuditObjective(String auditObjective){
        this.auditObjective = auditObjective;
    }
    public String getAuditObjective(){
        return auditObjective;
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
    public void setDataOwner(Long dataOwner){
        this.dataOwner = dataOwner;
    }
    public Long getDataOwner(){
        return dataOwner;
    }
    /**
     * Stores the given map reference, so later changes made to that map show through getUdfMap.
     */
    public void setUdfMap(Map<String,Object> udfMap){
        this.udfMap = udfMap;
    }
    public Map<String,Object> getUdfMap(){
        return udfMap;
    }
    public void setEntitlementDefinitionId(Long entitlementDefinitionId){
        this.entitlementDefinitionId = entitlementDefinitionId;
    }
    public Long getEntitlementDefinitionId(){
        return entitlementDefinitionId;
    }
    
    public void setProvisionedBy(Long provisionedBy){
        this.provisionedBy = provisionedBy;
    }
    public Long getProvisionedBy(){
        return provisionedBy;
    }
   
    
}
