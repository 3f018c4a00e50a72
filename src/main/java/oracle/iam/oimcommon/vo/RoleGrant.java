/*
 * Carries one grant of a role to a user as a mutable bean. It holds the role and user keys, the
 * rule or request keys behind the grant, creation and update audit fields, risk and certification
 * figures, provisioning method details and an optional Role object. Unlike AccountAttributeValue
 * it does not implement Serializable. Setters store arguments as given, and toString is the only
 * method with any behaviour of its own.
 */
package oracle.iam.oimcommon.vo;

import java.util.Date;

public class RoleGrant {

	
	/**
	 * roleId and role are set independently; setRole does not update roleId, so the two can
	 * disagree unless the caller keeps them in step.
	 */
	private Long roleId;
	private Long userId;
	
    private Long 			  ruleKey;
    private Long 			  requestKey;
    	
    private Integer itemRisk;
    private Integer sodRisk;
    /**
     * This Boolean and openSod may be null, and their getters use the is prefix while returning
     * Boolean; unboxing a null result throws NullPointerException.
     */
    private Boolean ruleBased;
    private Integer dataLevel;
    private Date    createDate;
    private Long    createdBy;
	private Date    updateDate;
    private Long    updatedBy;
	
    private String note;
    
    
    
    private Integer summaryRisk;
	
	private Boolean openSod;
	private Integer lastCertificationDecision;
	private Integer lastCertificationRisk;
	
	private Date    riskUpdateDate;
	
	/**
	 * A raw code with no range check; provisioningMethodString is stored separately and is not
	 * derived from it.
	 */
	private Integer provisioningMethod;
	
	private Integer provisioningMethodRisk;
	private Long provisionedBy;
	
	private Role role;
	
	
	private String provisioningMethodString;
	
	public Long getRoleId() {
		return roleId;
	}
	
	
	public void setRoleId(Long roleId) {
		this.roleId = roleId;
	}
	
	
	public Long getUserId() {
		return userId;
	}
	
	
	public void setUserId(Long userId) {
		this.userId = userId;
	}
	
	
	public Long getRuleKey() {
		return ruleKey;
	}
	
	
	public void setRuleKey(Long ruleKey) {
		this.ruleKey = ruleKey;
	}
	
	
	public Long getRequestKey() {
		return requestKey;
	}
	
	
	public void setRequestKey(Long requestKey) {
		this.requestKey = requestKey;
	}
	
	
	public Integer getItemRisk() {
		return itemRisk;
	}
	
	
	public void setItemRisk(Integer itemRisk) {
		this.itemRisk = itemRisk;
	}
	
	
	public Integer getSodRisk() {
		return sodRisk;
	}
	
	
	public void setSodRisk(Integer sodRisk) {
		this.sodRisk = sodRisk;
	}
	
	
	public Boolean isRuleBased() {
		return ruleBased;
	}
	
	
	public void setRuleBased(Boolean ruleBased) {
		this.ruleBased = ruleBased;
	}
	
	
	public Integer getDataLevel() {
		return dataLevel;
	}
	
	
	public void setDataLevel(Integer dataLevel) {
		this.dataLevel = dataLevel;
	}
	
	
	public Date getCreateDate() {
		return createDate;
	}
	
	
	/**
	 * Keeps the caller's Date object rather than a copy, as do setUpdateDate and
	 * setRiskUpdateDate.
	 */
	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}
	
	
	public Long getCreatedBy() {
		return createdBy;
	}
	
	
	public void setCreatedBy(Long createdBy) {
		this.createdBy = createdBy;
	}
	
	
	public Date getUpdateDate() {
		return updateDate;
	}
	
	
	public void setUpdateDate(Date updateDate) {
		this.updateDate = updateDate;
	}
	
	
	public Long getUpdatedBy() {
		return updatedBy;
	}
	
	
	public void setUpdatedBy(Long updatedBy) {
		this.updatedBy = updatedBy;
	}
	
	
	public String getNote() {
		return note;
	}
	
	
	public void setNote(String note) {
		this.note = note;
	}
	
	
	public Integer getSummaryRisk() {
		return summaryRisk;
	}
	
	
	public void setSummaryRisk(Integer summaryRisk) {
		this.summaryRisk = summaryRisk;
	}
	
	
	public Boolean isOpenSod() {
		return openSod;
	}
	
	
	public void setOpenSod(Boolean openSod) {
		this.openSod = openSod;
	}
	
	
	public Integer getLastCertificationDecision() {
		return lastCertificationDecision;
	}
	
	
	public void setLastCertificationDecision(Integer lastCertificationDecision) {
		this.lastCertificationDecision = lastCertificationDecision;
	}
	
	
	public Integer getLastCertificationRisk() {
		return lastCertificationRisk;
	}
	
	
	public void setLastCertificationRisk(Integer lastCertificationRisk) {
		this.lastCertificationRisk = lastCertificationRisk;
	}

	
	
	public Date getRiskUpdateDate() {
		return riskUpdateDate;
	}

	
	
	public void setRiskUpdateDate(Date riskUpdateDate) {
		this.riskUpdateDate = riskUpdateDate;
	}
		
	public Integer getProvisioningMethod() {
		return provisioningMethod;
	}

	public Role  getRole() {
		return role;
	}

	public void setProvisioningMethod(Integer provisioningMethod) {
		this.provisioningMethod = provisioningMethod;
	}

	/**
	 * The Role reference is kept as given, so later changes to that Role object are seen through
	 * getRole.
	 */
	public void setRole(Role role) {
		this.role = role;
	}
    
	public Integer getProvisioningMethodRisk() {
		return provisioningMethodRisk;
	}
	
	public void setProvisioningMethodRisk(Integer provisioningMethodRisk) {
		this.provisioningMethodRisk = provisioningMethodRisk;
	}
	
	
	

	
	public void setProvisioningMethodString(String provisioningMethodString) {
		this.provisioningMethodString = provisioningMethodString;
	}

	
	public String getProvisioningMethodString() {
		return provisioningMethodString;
	}



	
	/**
	 * Reports only four of the fields, and null values print as null. With summary risk 7, item
	 * risk 5, role 42 and user 9 the result is
	 * [RoleGrant:[SummaryRisk:7][ItemRisk:5][RoleId:42][UserId:9]].
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("[RoleGrant:");
		sb.append("[SummaryRisk:" + this.getSummaryRisk() + "]");
		sb.append("[ItemRisk:" + this.getItemRisk() + "]");
		sb.append("[RoleId:" + this.getRoleId() + "]");
		sb.append("[UserId:" + this.getUserId() + "]");
		sb.append("]");
		return sb.toString();
	}


	
	
	/**
	 * Stored on its own; nothing ties it to createdBy, updatedBy or the provisioning method.
	 */
	public void setProvisionedBy(Long provisionedBy) {
		this.provisionedBy = provisionedBy;
	}


	
	
	public Long getProvisionedBy() {
		return provisionedBy;
	}
}
