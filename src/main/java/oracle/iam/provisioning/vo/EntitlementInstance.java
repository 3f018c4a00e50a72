/*
 * Records one grant of an entitlement to an account: the child-form row and its values, the
 * process, policy, request, account, user and instance keys, who or what provisioned it and when,
 * its validity window, status and an optional risk summary. Besides plain accessors it offers two
 * derived views: getGrantInformation packs the user, provisioner, mechanism and dates into a
 * Grant, and getNormalizedData relabels the child-form values through the entitlement's child
 * form. The second needs the entitlement and its child form to be set first.
 */
package oracle.iam.provisioning.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.iam.provisioning.api.ProvisioningConstants;

public class EntitlementInstance implements Serializable{
    public static final long serialVersionUID = 2L;
    
    
	private long childTablePrimaryKey;
	/**
	 * Starts as an empty map, so getChildFormValues returns a non-null map until
	 * setChildFormValues replaces it.
	 */
	private Map<String, Object> childFormValues = new HashMap<String, Object>();
	private long processInstanceKey;
	private Date provisionedOn;
	private long policyKey;
	private String requestKey;
	private Entitlement entitlement;
	private ACTION action;
	private String provisionedBy;
	private String provisionedByMechanism;
    private long accountKey;
    private long entitlementInstanceKey;
    private RiskSummary riskSummary;
    private Date validFromDate;
    private String  childFormName;
    private String  accountName;
    private String  resourceName;
    private Date validToDate;
    private long usrKey;
    private String status;
	
	
	/**
	 * The kind of change this instance represents; the field is null until setAction is called.
	 */
	public enum ACTION
	{
		Add,
		Modify,
		Delete
		
	}

	

    public String getResourceName() {
		return resourceName;
	}



	public void setResourceName(String resourceName) {
		this.resourceName = resourceName;
	}



	public String getAccountName() {
		return accountName;
	}



	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}



	public Date getValidFromDate() {
		return validFromDate;
	}



	public void setValidFromDate(Date validFromDate) {
		this.validFromDate = validFromDate;
	}



	public Date getValidToDate() {
		return validToDate;
	}



	public void setValidToDate(Date validToDate) {
		this.validToDate = validToDate;
	}



	public long getUsrKey() {
		return usrKey;
	}




	public void setUsrKey(long usrKey) {
		this.usrKey = usrKey;
	}




	public String getStatus() {
		return status;
	}




	public void setStatus(String status) {
		this.status = status;
	}


    

    public EntitlementInstance() {
    }

    /**
     * Leaves the entitlement null, so getNormalizedData on such an instance throws
     * NullPointerException when it reaches the entitlement.
     */
    public EntitlementInstance(RiskSummary riskSummary) {
    	this.riskSummary = riskSummary;
    }

	public EntitlementInstance(Entitlement entitlement) {
		this.entitlement = entitlement;
	}

	public long getChildTablePrimaryKey() {
		return childTablePrimaryKey;
	}

	public void setChildTablePrimaryKey(long childTablePrimaryKey) {
		this.childTablePrimaryKey = childTablePrimaryKey;
	}

	public Map<String, Object> getChildFormValues() {
		return childFormValues;
	}

	@Override
	public String toString()
	{
		// Prints the entitlement through its own toString (code:IT resource key:object key);
		// account, user, instance, status, risk and most date fields are left out.
		return "EntitlementInstance [childTablePrimaryKey=" + childTablePrimaryKey + ", childFormValues="
				+ childFormValues + ", processInstanceKey=" + processInstanceKey + ", policyKey=" + policyKey + ", requestKey=" + requestKey
				+ ", " + "entitlement=" + entitlement + ", action=" + action + ", provisionedBy=" + provisionedBy
                + ", validFromDate=" + validFromDate
                + ", provisionedByMechanism="+provisionedByMechanism +"]";
	}

	public long getPolicyKey() {
		return policyKey;
	}

	public void setPolicyKey(long policyKey) {
		this.policyKey = policyKey;
	}

	/**
	 * @return the requestKey
	 */
	public String getRequestKey() {
		return requestKey;
	}


	/**
	 * @param requestKey the requestKey to set
	 */
	public void setRequestKey(String requestKey) {
		this.requestKey = requestKey;
	}


	public Entitlement getEntitlement() {
		return entitlement;
	}

	public void setEntitlement(Entitlement entitlement) {
		this.entitlement = entitlement;
	}

	/**
	 * Static accessor for the serialization version, which is 2 here.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public long getProcessInstanceKey() {
		return processInstanceKey;
	}

	public void setProcessInstanceKey(long processInstanceKey) {
		this.processInstanceKey = processInstanceKey;
	}
	
	public void setChildFormValues(Map<String, Object> childFormValues) {
		this.childFormValues = childFormValues;
	}
	
	public ACTION getAction() {
		return action;
	}

	public void setAction(ACTION action) {
		this.action = action;
	}

	

	public String getProvisionedBy() {
		return provisionedBy;
	}

	public void setProvisionedBy(String provisionedBy) {
		this.provisionedBy = provisionedBy;
	}


	public String getProvisionedByMechanism() {
		return provisionedByMechanism;
	}

	public void setProvisionedByMechanism(String provisionedByMechanism) {
		this.provisionedByMechanism = provisionedByMechanism;
	}
	
    public long getAccountKey() {
        return accountKey;
    }
    public void setAccountKey(long accountKey) {
        this.accountKey = accountKey;
    }

	
    public long getEntitlementInstanceKey() {
        return entitlementInstanceKey;
    }
    public void setEntitlementInstanceKey(long entitlementInstanceKey) {
        this.entitlementInstanceKey = entitlementInstanceKey;
    }
    
    
    public Grant getGrantInformation() {
		
		// The user key is passed as a decimal string, so an unset key becomes "0"; the mechanism
		// is looked up in ProvisioningConstants.grantMechanism by the stored mechanism string, and
		// the three times are copied onto the grant unchanged.
		Grant grant = new Grant(String.valueOf(this.getUsrKey()), this.getProvisionedBy(), 			ProvisioningConstants.grantMechanism.get(this.getProvisionedByMechanism()));
		grant.setGrantTime(this.getProvisionedOn());
		grant.setGrantStartTime(this.getValidFromDate());
		grant.setGrantEndTime(this.getValidToDate());
		return grant;
	}
    
    
    public RiskSummary getRiskSummary() {
    	return this.riskSummary;
    }

	/**
	 * Wraps each relabelled child-form value in a one-element list, e.g. values {f1=A} with a form
	 * field named f1 labelled Group give {Group=[A]}.
	 */
	public Map<String, List<Object>> getNormalizedData() {
		Map<String, List<Object>> normalizedData = new HashMap<String, List<Object>>();
		// need to transform the child data to label value pair
		
		Map<String, Object> data = transformedData(this.getChildFormValues(), this.getEntitlement().getChildForm());
		for(String attr :data.keySet())
		{
			List<Object> list = new ArrayList<Object>();
			list.add(data.get(attr));
			
			normalizedData.put(attr, list);
					
		}
		
		return normalizedData;
	}
	
	private Map<String, Object> transformedData(Map<String, Object> data, FormInfo formInfo)
	{
		Map<String, Object> transformedData = new HashMap<String, Object>();
		// Walks the form's fields, not the data, so values with no matching field name are
		// dropped, fields without a value are skipped, and when two fields share a label the later
		// one in the list wins.
		List<FormField> formFields =  formInfo.getFormFields();
		for(FormField formField:formFields)
		{
			if(data.containsKey(formField.getName()))
				transformedData.put(formField.getLabel(),data.get(formField.getName()));
		}		
		return transformedData;
	}
	
	public Date getProvisionedOn() {
		return provisionedOn;
	}

	public void setProvisionedOn(Date provisionedOn) {
		this.provisionedOn = provisionedOn;
	}

    
    /**
     * Stored separately from the entitlement's own child form; getNormalizedData does not read it.
     */
    public String getChildFormName() {
		return childFormName;
	}



	public void setChildFormName(String childFormName) {
		this.childFormName = childFormName;
	}




}
