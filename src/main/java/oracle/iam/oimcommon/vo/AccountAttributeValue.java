/*
 * Holds one attribute value of an account as a plain mutable bean. It carries keys for the value,
 * its account, parent, user and attribute, plus display text, provisioning details, risk and
 * certification figures, an optional catalog entry and a map of extra attributes. Every setter
 * stores its argument unchanged and every getter returns the stored field. The two glossary
 * getters are the exception: they read through the catalog field, so they depend on setCatalog
 * having been called.
 */
package oracle.iam.oimcommon.vo;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

import oracle.iam.catalog.vo.Catalog;

public class AccountAttributeValue implements Serializable {
	
	
	
	private Long             id;
	
	private Long             accountId;
	private Long             parentId;
	
	private Long             userId;
	private Long             attributeId;
	
	/**
	 * Primitive flag, so it starts false and can never be null, unlike the boxed fields in this
	 * class. Its accessors are isCertifiable() and setCertifiable(), although the field itself is
	 * also named isCertifiable.
	 */
	private boolean          isCertifiable = false;
	
	private String           attributeName;
	private String           attributeLabel;
	private Long             attributeValueId;
	
	private String           attributeValue;
	
	private Date             updateDate;
	
	/**
	 * Stored as a raw number with no range check here. provisioningMethodString is a separate
	 * field and is not derived from it, so the two agree only if whoever sets them keeps them in
	 * step.
	 */
	private Integer          provisioningMethod;           
	private Integer          provisioningMethodRisk; 
	
	private String           provisioningMethodString;
	
	private Long provisionedBy;
	
	private Integer          itemRisk;
	
	
	/**
	 * Boxed Boolean, so it has three states: true, false, or null when never set.
	 */
	private Boolean          openSodViolations;
	
	
	private Integer          sodRisk;
	
	private Integer          lastCertificationDecision;
	
	private Integer          lastCertificationRisk;
	
	private Date             riskUpdateDate;
	
	private String accessPolicyName;
	private Long requestKey;
	
	/**
	 * The three udChild fields are independent; setting one neither fills in nor checks the
	 * others.
	 */
	private String              udChildName;
	private Long                udChildKey;
	private String udChildValueColumnName;
	private Catalog             catalog;
	
	private Integer             summaryRisk;
	
	
	/**
	 * Kept by reference and null until set. setUdfAttributeMap stores the caller's map itself, so
	 * later changes the caller makes to that map show through getUdfAttributeMap.
	 */
	private Map<String ,Object> udfAttributeMap;
	
	
	public Integer getSummaryRisk() {
		return summaryRisk;
	}

	public void setSummaryRisk(Integer summaryRisk) {
		this.summaryRisk = summaryRisk;
	}

	public Long getAttributeValueId() {
		return attributeValueId;
	}

	public void setAttributeValueId(Long attributeValueId) {
		this.attributeValueId = attributeValueId;
	}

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
	
	public boolean isCertifiable() {
		return isCertifiable;
	}
	
	public void setCertifiable(boolean certifiable) {
		isCertifiable = certifiable;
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
	
    	/**
    	 * Derived rather than stored: returns the catalog's entity display name, or null while no
    	 * catalog has been set.
    	 */
    	public String getGlossaryDefinition() {
		if (catalog != null)
			return catalog.getEntityDisplayName();
		return null;
	}
	
	
    	/**
    	 * Same pattern as getGlossaryDefinition but reads the catalog's entity description;
    	 * returns null when catalog is null.
    	 */
    	public String getGlossaryShortDescription() {
		if (catalog != null)
			return catalog.getEntityDescription();
		return null;
	}
	
	
	public Date getUpdateDate() {
		return updateDate;
	}

	/**
	 * Stores the Date reference as given, so mutating the caller's Date afterwards also changes
	 * this bean's update date.
	 */
	public void setUpdateDate(Date updateDate) {
		this.updateDate = updateDate;
	}

	public Integer getProvisioningMethod() {
		return provisioningMethod;
	}
	
	public void setProvisioningMethod(Integer provisioningMethod) {
		this.provisioningMethod = provisioningMethod;
	}
	
	public Integer getProvisioningMethodRisk() {
		return provisioningMethodRisk;
	}
	
	public void setProvisioningMethodRisk(Integer provisioningMethodRisk) {
		this.provisioningMethodRisk = provisioningMethodRisk;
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
	
	/**
	 * May return null; unboxing the result directly in an if condition throws NullPointerException
	 * when the flag was never set.
	 */
	public Boolean isOpenSodViolations() {
		return openSodViolations;
	}
	
	public void setOpenSodViolations(Boolean openSodViolations) {
		this.openSodViolations = openSodViolations;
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
	
	
	public String getAccessPolicyName() {
		return accessPolicyName;
	}
	
	public void setAccessPolicyName(String accessPolicyName) {
		this.accessPolicyName = accessPolicyName;
	}
	
	public Long getRequestKey() {
		return requestKey;
	}
	
	public void setRequestKey(Long requestKey) {
		this.requestKey = requestKey;
	}

	
	public Date getRiskUpdateDate() {
		return riskUpdateDate;
	}

	
	/**
	 * Like setUpdateDate, keeps the caller's Date object rather than a copy.
	 */
	public void setRiskUpdateDate(Date riskUpdateDate) {
		this.riskUpdateDate = riskUpdateDate;
	}
	
	public String getUdChildName() {
		return udChildName;
	}
	
	public void setUdChildName(String udChildName) {
		this.udChildName = udChildName;
	}
	
	public Long getUdChildKey() {
		return udChildKey;
	}
	
	public void setUdChildKey(Long udChildKey) {
		this.udChildKey = udChildKey;
	}
	
	
	public Long getId() {
		return id;
	}
	
	
	public void setId(Long id) {
		this.id = id;
	}

	
	public void setUdChildValueColumnName(String udChildValueColumnName) {
		this.udChildValueColumnName = udChildValueColumnName;
	}

	
	public String getUdChildValueColumnName() {
		return udChildValueColumnName;
	}

	
	public void setProvisioningMethodString(String provisioningMethodString) {
		this.provisioningMethodString = provisioningMethodString;
	}

	
	public String getProvisioningMethodString() {
		return provisioningMethodString;
	}

	
	/**
	 * Also changes what both glossary getters return; passing null makes them return null.
	 */
	public void setCatalog(Catalog catalog) {
		this.catalog = catalog;
	}

	
	public Catalog getCatalog() {
		return catalog;
	}

	
	public void setUdfAttributeMap(Map<String, Object> udfAttributeMap) {
		this.udfAttributeMap = udfAttributeMap;
	}

	
	public Map<String, Object> getUdfAttributeMap() {
		return udfAttributeMap;
	}


	
	
	/**
	 * Stored independently of provisioningMethod; nothing here requires both to be set.
	 */
	public void setProvisionedBy(Long provisionedBy) {
		this.provisionedBy = provisionedBy;
	}

	
	public Long getProvisionedBy() {
		return provisionedBy;
	}

}
