package oracle.iam.request.vo;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * This class captures all the request data.
 */
public class RequestData implements Serializable {
	/**
	 * Request template name
	 */
	private String requestTemplateName;
	
	/**
	 * Justification
	 */
	private String justification;
	
	/**
	 * PolicyViolationToken
	 */
	private String policyViolationToken;
	
	/**
	 *Execution date. 
	 */
	private Calendar executionDate;
	
	/**
	 * The ending date info
	 */
	private Calendar endingDate;
	
	
	/**
	 *Beneficiary data list.
	 */	
	private List<Beneficiary> beneficiaries;
	
	/**
	 * It contains the request entity data.
	 */
	private List<RequestEntity> targetEntities;	

	/**
	 * Attributes of the entity to be a part of request data
	 */
	private List<RequestTemplateAttribute> templateAttributes;
	
	/**
	 * Constructor
	 */
	public RequestData() {
	}
	
	/**
	 * Constructor
	 * @param requestTemplateName - The name of the template
	 * @deprecated
	 */	
	@Deprecated	
    public RequestData(String requestTemplateName) {
        // Every field but the template name stays null with this constructor.
        this.requestTemplateName = requestTemplateName;
	}
	
	/**
	 * Constructor
	 * @param requestTemplateName - The name of the template
	 * @param justification - Users reason to create the request
	 * @param executionDate - The date when the request has to be executed
	 * @param beneficiaries - List of beneficiaries for whom the request to be make
	 * @param targetEntities - List of entities a part of the request
	 */
	public RequestData (String requestTemplateName, String justification, 
			Date executionDate, List<Beneficiary> beneficiaries, List<RequestEntity> targetEntities) {
        this.requestTemplateName = requestTemplateName;
        this.justification = justification;
        if (executionDate != null) {
        	setExecutionDate(executionDate);
        }
        this.beneficiaries = beneficiaries;
        this.targetEntities = targetEntities;
	}
	
	/**
	 * Constructor
	 * @param request - The raw request 
	 */	
	public RequestData (Request request) {		
        // Lists are assigned as the request returns them, not copied here. The ending date and
        // policy violation token are not taken over from the request.
        this.requestTemplateName = request.getRequestTemplateName();
        this.justification = request.getJustification();
        // Only a non-null date is converted; otherwise executionDate stays null.
        if (request.getExecutionDate() != null) {
        	setExecutionDate(request.getExecutionDate());
        }
        this.beneficiaries = request.getBeneficiaries();
        this.targetEntities = request.getTargetEntities();
        this.templateAttributes = request.getTemplateAttributes();
	}	

	/**
	 * Gets the request template name.
	 * @return String object
	 * @deprecated
	 */
	@Deprecated
	public String getRequestTemplateName() {
		return requestTemplateName;
	}

	/**
	 * Sets the request template name.
	 * @param requestTemplateName
	 * @deprecated
	 */
	@Deprecated	
	public void setRequestTemplateName(String requestTemplateName) {
		this.requestTemplateName = requestTemplateName;
	}


	/**
	 * Gets the request justification
	 * @return String - the justification
	 */
	public String getJustification() {
		return justification;
	}

	/**
	 * Sets the request justification
	 * @param justification
	 */
	public void setJustification(String justification) {
		this.justification = justification;
	}
	

	/**
	 * Gets the execution date
	 * @return Date - The execution date
	 */	
	public Date getExecutionDate() {
		// Calendar.getTime builds a new Date, so a caller changing it does not alter the stored
		// value.
		if (executionDate!=null)
			return executionDate.getTime();
		return null;
	}

    /**
     * Sets the execution date
     * @param executionDate
     */
	public void setExecutionDate(Date executionDate) {
		// Null clears a date set earlier rather than being ignored.
		if (executionDate == null) {
			this.executionDate = null;
			return;
		}
		
		// The stored Calendar is pinned to UTC so its field values read the same on every server;
		// getExecutionDate still returns the same instant whatever the zone.
		Calendar cal = 
			Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		if (cal != null) {
			cal.setTime(executionDate);
			this.executionDate = cal;
		}
	}
	

	/**
	 * Gets the list of beneficiaries entities
	 * @return List<Beneficiary> object
	 */	
	public List<Beneficiary> getBeneficiaries() {
		return beneficiaries;
	}

	/**
	 * Sets the list of beneficiaries entities
	 * @param beneficiaries
	 */	
	public void setBeneficiaries(List<Beneficiary> beneficiaries) {
		this.beneficiaries = beneficiaries;
	}

	
	/**
	 * Gets the targetEntities
	 * @return List<RequestEntity> object
	 */	
	public List<RequestEntity> getTargetEntities() {
		return targetEntities;
	}

	/**
	 * Sets the targetEntities
	 * @param targetEntities
	 */	
	public void setTargetEntities(List<RequestEntity> targetEntities) {
		this.targetEntities = targetEntities;
	}

	/**
	 * Return a list of <code>RequestTemplateAttribute</code> object.
	 * It belongs to the request raw data.
	 * @return List<RequestTemplateAttribute> - The list of attributes
	 */	
	public List<RequestTemplateAttribute> getTemplateAttributes() {
		return templateAttributes;
	}

	/**
	 * Set a list of <code>RequestTemplateAttribute</code> object.
	 * It belongs to the request raw data
	 * @param templateAttributes - The list of attributes
	 */
	public void setTemplateAttributes(
			List<RequestTemplateAttribute> templateAttributes) {
		this.templateAttributes = templateAttributes;
	}

	/**
	 * Check for a bulk request
	 * @return boolean - true/false
	 */
	public boolean isBulkRequest() {
		// Bulk means more than one target entity, more than one beneficiary, or a single
		// beneficiary holding several target entities of its own. One beneficiary with two target
		// entities gives true; one beneficiary with one target entity, plus one request-level
		// entity, gives false.
		return ((targetEntities != null) && (targetEntities.size() > 1)) ||
					((beneficiaries != null) && (beneficiaries.size() > 1)) ||
					((beneficiaries != null) && (beneficiaries.size() == 1) && 
							(beneficiaries.get(0).getTargetEntities().size() > 1));
	}	
	
	/**
	 * Return a list of <code>RequestTemplateAttribute</code> object.
	 * It belongs to the request raw data.
	 * @return List<RequestTemplateAttribute> - The list of attributes
	 */	
	public List<RequestTemplateAttribute> getAdditionalAttributes() {
		// Reads and writes the same field as getTemplateAttributes, so the two accessor pairs are
		// interchangeable.
		return templateAttributes;
	}

	/**
	 * Set a list of <code>RequestTemplateAttribute</code> object.
	 * It belongs to the request raw data
	 * @param additionalAttributes - The list of attributes
	 */
	public void setAdditionalAttributes(
			List<RequestTemplateAttribute> additionalAttributes) {
		templateAttributes = additionalAttributes;
	}

	/**
	 * Sets the ending date
	 * @param endingDate
	 */
	public void setEndingDate(Date endingDate) {
		if (endingDate == null) {
			this.endingDate = null;
			return;
		}
		// Same UTC handling as the execution date, and null likewise clears a date set earlier.
		Calendar cal = 
			Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		if (cal != null) {
			cal.setTime(endingDate);
			this.endingDate = cal;
		}
	}

	/**
	 * Gets the ending date
	 * @return Date - the ending date
	 */
	public Date getEndingDate() {
		if (endingDate != null)
			return endingDate.getTime();
		return null;
	}
	
	/**
	 * Sets the policy violation token 
	 * @param policyViolationToken
	 */
	public void setPolicyViolationToken(String policyViolationToken) {
		this.policyViolationToken = policyViolationToken;
	}
	
	/**
	 * Gets the policy violation token
	 * @return String - this policy violation token
	 */
	public String getPolicyViolationToken() {
		return policyViolationToken;
	}		
}
