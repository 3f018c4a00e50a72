/*
 * Holds risk figures for one provisioned item as boxed values, so any of them may be null:
 * provisioning method and item risk, whether open SoD violations exist, the last certification
 * decision and risk, when the risk was last updated, and a summary risk. Nothing here derives
 * summaryRisk from the other values; it is stored exactly as given.
 */
package oracle.iam.provisioning.vo;

import java.io.Serializable;
import java.util.Date;

public class RiskSummary implements Serializable
{

	private static final long	serialVersionUID				= 1L;

	private Integer				provisioningMethodRisk;
	private Integer				itemRisk;
	private Boolean				openSodViolations;
	private Integer				lastCertificationDecision;
	private Integer				lastCertificationRisk;
	/**
	 * Date is mutable and is stored by reference, so later changes the caller makes to the same
	 * Date object show up here.
	 */
	private Date				riskUpdateDate;
	private Integer				summaryRisk;

	// Single constructor with all parameters
	public RiskSummary(Integer provisioningMethodRisk, Integer itemRisk, Boolean openSodViolations,
			Integer lastCertificationDecision, Integer lastCertificationRisk, Date riskUpdateDate,
			Integer summaryRisk) {
		// Takes every field positionally, and several neighbouring parameters are all Integer, so
		// passing two of them in swapped order still compiles.
		this.provisioningMethodRisk = provisioningMethodRisk;
		this.itemRisk = itemRisk;
		this.openSodViolations = openSodViolations;
		this.lastCertificationDecision = lastCertificationDecision;
		this.lastCertificationRisk = lastCertificationRisk;
		this.riskUpdateDate = riskUpdateDate;
		this.summaryRisk = summaryRisk;
	}

	public Integer getProvisioningMethodRisk() {
		return this.provisioningMethodRisk;
	}

	public void setProvisioningMethodRisk(Integer provisioningMethodRisk) {
		this.provisioningMethodRisk = provisioningMethodRisk;
	}

	public Integer getItemRisk() {
		return this.itemRisk;
	}

	public void setItemRisk(Integer itemRisk) {
		this.itemRisk = itemRisk;
	}

	/**
	 * Returns the boxed value, so unboxing it into a boolean throws NullPointerException when it
	 * was never given or was set to null.
	 */
	public Boolean getOpenSodViolations() {
		return this.openSodViolations;
	}

	public void setOpenSodViolations(Boolean openSodViolations) {
		this.openSodViolations = openSodViolations;
	}

	public Integer getLastCertificationDecision() {
		return this.lastCertificationDecision;
	}

	public void setLastCertificationDecision(Integer lastCertificationDecision) {
		this.lastCertificationDecision = lastCertificationDecision;
	}

	public Integer getLastCertificationRisk() {
		return this.lastCertificationRisk;
	}

	public void setLastCertificationRisk(Integer lastCertificationRisk) {
		this.lastCertificationRisk = lastCertificationRisk;
	}

	public Date getRiskUpdateDate() {
		return this.riskUpdateDate;
	}

	public void setRiskUpdateDate(Date riskUpdateDate) {
		this.riskUpdateDate = riskUpdateDate;
	}

	public Integer getSummaryRisk() {
		return this.summaryRisk;
	}

	public void setSummaryRisk(Integer summaryRisk) {
		this.summaryRisk = summaryRisk;
	}

	/**
	 * Static accessor for the serialization version constant 1L; it reads no instance state.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

}
