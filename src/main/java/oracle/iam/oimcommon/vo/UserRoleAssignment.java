package oracle.iam.oimcommon.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * Holds one user-to-role link with its per-assignment risk breakdown. Neither equals nor hashCode
 * is overridden, so two instances compare by identity even when their ids match.
 */
public class UserRoleAssignment implements Serializable{


	private static final long serialVersionUID = 1L;

	private Long userId;
	private Long roleId;
	private Integer summaryRisk;
	private Integer itemRisk;
	private Integer sodRisk;
	private Integer lastCertRisk;
	private Integer provMechRisk;
	private Date riskUpdateDate;
	private Boolean openSod;
	private Integer lastCertificationDecision;
	private Integer provisioningMethod;
	/**
	 * This field has package access, unlike the other fields, so classes in this package can read
	 * or set it directly without the accessors.
	 */
	Long provisionedBy;
	private Date endAssociationDate;
	
	public Long getUserId() {
		return this.userId;
	}
	public void setUserId(Long userId) {
		this.userId = userId;
	}
	public Long getRoleId() {
		return this.roleId;
	}
	public void setRoleId(Long roleId) {
		this.roleId = roleId;
	}
	

	/**
	 * @return the summaryRisk
	 */
	public Integer getSummaryRisk() {
		return summaryRisk;
	}
	/**
	 * @param summaryRisk the summaryRisk to set
	 */
	public void setSummaryRisk(Integer summaryRisk) {
		this.summaryRisk = summaryRisk;
	}
	/**
	 * @return the itemRisk
	 */
	public Integer getItemRisk() {
		return itemRisk;
	}
	/**
	 * @param itemRisk the itemRisk to set
	 */
	public void setItemRisk(Integer itemRisk) {
		this.itemRisk = itemRisk;
	}
	
	/**
	 * The accessor pair uses the capitalised name SODRisk, so bean-style property lookups see it
	 * as "SODRisk" rather than "sodRisk".
	 */
	public Integer getSODRisk() { return sodRisk; }
	public void setSODRisk(Integer tmpRisk) { sodRisk = tmpRisk; }


	/**
	 * @return the lastCertRisk
	 */
	public Integer getLastCertRisk() {
		return lastCertRisk;
	}
	/**
	 * @param lastCertRisk the lastCertRisk to set
	 */
	public void setLastCertRisk(Integer lastCertRisk) {
		this.lastCertRisk = lastCertRisk;
	}
	/**
	 * @return the provMechRisk
	 */
	public Integer getProvMechRisk() {
		return provMechRisk;
	}
	/**
	 * @param provMechRisk the provMechRisk to set
	 */
	public void setProvMechRisk(Integer provMechRisk) {
		this.provMechRisk = provMechRisk;
	}
	
	/**
	 * @param riskUpdateDate the risk update date to set
	 */
	public void setRiskUpdateDate(Date riskUpdateDate){
		// Unlike User, this stores and returns the caller's Date object itself, so outside changes
		// to that Date show up here.
		this.riskUpdateDate = riskUpdateDate;
	}

	/**
	 * @return the risk update date
	 */
	public Date getRiskUpdateDate(){
		return this.riskUpdateDate;
	}
	
	/**
	 * @param openSod True if the user has an open segregation of duty
	 */
	public void setOpenSod(Boolean openSod) { this.openSod = openSod; }
	
	/**
	 * @return True if the user has an open segregation of duty
	 */
	public Boolean getOpenSod() { return openSod; }
	
	/** 
	 * @param lastCertificationDecision - Code indicating the last certification decision.
	 */
	public void setLastCertificationDecision(Integer lastCertificationDecision) { this.lastCertificationDecision = lastCertificationDecision; }
	
	/**
	 * @return Code indicating the last certification decision.
	 */
	public Integer getLastCertificationDecision() { return this.lastCertificationDecision; }


	/**
	 * @param provisioningMethod the provisioningMethod to set
	 */
	public void setProvisioningMethod(Integer provisioningMethod) {
		this.provisioningMethod = provisioningMethod;
	}

	/**
	 * @return the provisioningMethod
	 */
	public Integer getProvisioningMethod() {
		return provisioningMethod;
	}
	
	/**
	 * @param endAssociationDate the association end date to set
	 */
	public void setEndAssociationDate(Date endAssociationDate){
		// The caller's Date is kept as given, not copied, and null is accepted to clear it.
		this.endAssociationDate = endAssociationDate;
	}
	
	/**
	 * @return the endAssociationDate
	 */
	public Date getEndAssociationDate() { return endAssociationDate; }

	/**
	 * @param provisionedBy userId of whom initiated the role grant
	 */
	public void setProvisionedBy(Long provisionedBy){
	    this.provisionedBy = provisionedBy;
	}
	
	/**
	 * @return userId of whom initiated the role grant
	 */
	public Long getProvisionedBy(){
	    return this.provisionedBy;
	}

}
