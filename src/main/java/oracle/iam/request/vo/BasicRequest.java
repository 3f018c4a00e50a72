/*
 * Holds one request's identifiers, stage and status, dates, requester, beneficiaries with their
 * target entities, request-level target entities, template attributes and approval data, and keeps
 * the back references between these objects consistent. The populate methods build single-element
 * copies of a given beneficiary or entity and link every copied piece back to its owner, while the
 * update methods re-link objects in lists that were assigned directly. Cloning runs in two steps:
 * cloneBasicRequestInfo copies the scalar fields into a new instance, then cloneRequest adds
 * cloned attributes, beneficiaries and target entities through each element's own clone method.
 * Stage checks turn the numeric stage into a name through a map shared by all instances and built
 * from the stage list passed on the first call.
 */
package oracle.iam.request.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import oracle.iam.platform.authopss.vo.OperationContext;

import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.ValueHolderInterface;

/**
 * Serializable request value object; the parent and child links sit behind EclipseLink value
 * holders rather than plain fields, so they are read and written through getValue and setValue.
 */
public class BasicRequest implements Request, Serializable {
	private String requestTemplateName;
	private String requestModelName;
	
	private String justification;
	/**
	 * Starts as an empty string rather than null, so a status read before any set is "".
	 */
	private String requestStatus = "";
	private long requestStage;
	
	private String reqID;
	
	private Long reqKey;
	
	private Calendar executionDate;
	private Date endDate;
	
	private List<Beneficiary> beneficiaries;
	private List<RequestEntity> targetEntities;
	
	private String beneficiaryType;
	private String requesterKey;
	private Date creationDate;
	/**
	 * Kept as a string and read with Boolean.valueOf, so any value other than a case-insensitive
	 * "true" counts as not a parent.
	 */
	private String isParent = "false";
	private long orchID;
	private long eventID;
	private String error;
	
	private List<ApprovalData> approvalData;
	/**
	 * Value holder for the parent request; getParentRequest casts its content to Request.
	 */
	private ValueHolderInterface parentRequest;
	/**
	 * Value holder for the child requests; the default constructor seeds it with an empty list.
	 */
	private ValueHolderInterface childRequests;
	private List<RequestTemplateAttribute> templateAttributes;
	private OperationContext requestContext = null;
	private String dependsOnRequestId;
	/**
	 * Static and shared by every instance; it is filled once by getRequestStagesMap and then
	 * reused.
	 */
	private static Map<Long, String> requestStagesMap;
	private boolean isDirectOperation = false;

	
	@SuppressWarnings("rawtypes")
	public BasicRequest() {
		// Both holders are created here because getParentRequest and getChildRequests dereference
		// them; with no parent set, getParentRequest returns whatever the empty holder yields.
		parentRequest = new ValueHolder();
		// Seeding an empty ArrayList means getChildRequests on a new request returns an empty
		// list.
		childRequests = new ValueHolder(new ArrayList());
	}

	@Deprecated
	public BasicRequest(String requestTemplateName) {
		// The argument is not stored, so the result is the same as a request built with no
		// arguments.
		this();
	}
	
	public BasicRequest(String name, boolean isModel) {
		this();
		// The name is kept as the model name only when isModel is true; with false it is
		// discarded.
		if (isModel)
			this.requestModelName = name;
	}
	
	public BasicRequest(RequestData requestData) {
		this();
		
		// Only justification, execution date, beneficiaries, target entities and template
		// attributes are taken from requestData; the lists are held as returned, without copying
		// here.
		this.justification = requestData.getJustification();
		// Guarded because setExecutionDate already ignores null, so a null date leaves the field
		// unset.
		if (requestData.getExecutionDate() != null)
			setExecutionDate(requestData.getExecutionDate());
		this.beneficiaries = requestData.getBeneficiaries();
		this.targetEntities = requestData.getTargetEntities();
        this.templateAttributes = requestData.getTemplateAttributes();
	}

	public String getRequesterKey() {
		return requesterKey;
	}

	public void setRequesterKey(String requesterID) {
		this.requesterKey = requesterID;
	}

	public Date getCreationDate() {
		return creationDate;
	}

	public void setCreationDate(Date creationDate) {
		this.creationDate = creationDate;
	}

	public String getBeneficiaryType() {
		return beneficiaryType;
	}

	public void setBeneficiaryType(String beneficiaryType) {
		this.beneficiaryType = beneficiaryType;
	}

	@Deprecated
	public void setRequestTemplateName(String param) {
	}

	@Deprecated
	public String getRequestTemplateName() {
		return requestTemplateName;
	}
	
	public void setRequestModelName(String modelName) {
		this.requestModelName = modelName;
	}

	public String getRequestModelName() {
		return requestModelName;
	}
	
	public void setJustification(String param) {
		this.justification = param; 
	}

	public String getJustification() {
		return justification;
	}

	public void setRequestStatus(String param) {
		this.requestStatus = param; 
	}

	public String getRequestStatus() {
		return requestStatus;
	}
	
	
	public void setRequestStage(long param) {
		this.requestStage = param; 
	}

	public long getRequestStage() {
		return requestStage;
	}

	public void setRequestID(String param) {
		this.reqID = param; 
	}

	public String getRequestID() {
		return reqID;
	}
	
	/**
	 * Stores the instant in a calendar set to UTC. A null date is ignored and the previous value
	 * is kept. For example, a Date of 0 ms is stored as a UTC calendar at that instant, and
	 * getExecutionDate later returns a Date of 0 ms.
	 */
	public void setExecutionDate(Date param) {
		Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));

		if(calendar != null && param != null){
			calendar.setTime(param);
            this.executionDate = calendar;
		}
	}

	public Date getExecutionDate() {

		// Returns null when no execution date was ever set.
		if(executionDate != null){
			return executionDate.getTime();
		}
		return null;
	}
	
	public void setBeneficiaries(List<Beneficiary> beneficiaries) {
		this.beneficiaries = beneficiaries;
	}
	
	public List<Beneficiary> getBeneficiaries() {
		return beneficiaries;
	}
	
	public void removeBeneficiaries(){
		// After this, getBeneficiaries returns null and updateEntities falls through to the
		// request-level target entities.
		this.beneficiaries = null;
	}
	
	public void setTargetEntities(List<RequestEntity> entities)  {
		this.targetEntities = entities;
	}
	
	public List<RequestEntity> getTargetEntities() {
		return targetEntities;
	}
	
	public void removeRequestTargetEntities(){
		this.targetEntities = null;
	}

	
	public void setRequestKey(Long reqKey) {
		this.reqKey = reqKey;
	}
	
	public Long getRequestKey() {
		return reqKey;
	}

	/**
	 * Returns the raw string, "false" by default; callers such as isRequestWithdrawAllowed convert
	 * it with Boolean.valueOf.
	 */
	public String isParent() {
		return isParent;
	}
	
	public void setIsParent(String isParent) {
		this.isParent = isParent;
	}
	
	public long getOrchID() {
		return orchID;
	}

	public void setOrchID(long orchID) {
		this.orchID = orchID;
	}

	public long getEventID() {
		return eventID;
	}

	public void setEventID(long eventID) {
		this.eventID = eventID;
	}

    public List<ApprovalData> getApprovalData() {
		return approvalData;
	}

    public void setApprovalData(List<ApprovalData> approvalData) {
		this.approvalData = approvalData;
	}

    public Request getParentRequest() {
		return (Request)parentRequest.getValue();
	}

    public void setParentRequest(Request parentRequest) {
		this.parentRequest.setValue(parentRequest);
	}
	
    public List<Request> getChildRequests() {
		return (List<Request>)childRequests.getValue();
	}

    public void setChildRequests(List<Request> childRequests) {
		this.childRequests.setValue(childRequests);
	}

    public Date getEndDate() {
		return endDate;
	}

    public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

    public List<RequestTemplateAttribute> getTemplateAttributes() {
		return templateAttributes;
	}

    public void setTemplateAttributes(List<RequestTemplateAttribute> templateAttributes) {
		this.templateAttributes = templateAttributes;
	}

    public String getReasonForFailure() {
		return this.error;
	}
	
    public void setReasonForFailure(String error) {
		this.error = error;
	}
	
    public void setDependsOnRequestId(String dependsOnRequestId) {
		this.dependsOnRequestId = dependsOnRequestId;
	}

    public String getDependsOnRequestId() {
		return dependsOnRequestId;
	}
	
    /**
     * Precondition: an approval data list must already be set, since this adds to the list
     * returned by getApprovalData. It also points the item back at this request.
     */
    public void addApprovalData(ApprovalData approvalData) {
		this.getApprovalData().add(approvalData);
		approvalData.setRequest(this);
	}
	
    /**
     * Removes the item from the list and clears its back reference to this request.
     */
    public void removeApprovalData(ApprovalData approvalData) {
		this.getApprovalData().remove(approvalData);
		approvalData.setRequest(null);
	}

    public void setRequestContext(OperationContext context) {
		this.requestContext = context;
	}

    public OperationContext getRequestContext() {
		return this.requestContext;
	}

	
	/**
	 * Named request stages, each carrying a numeric id returned by getId.
	 */
	public enum RequestStages{
		STAGE_REQUEST_CREATED (2L),
		STAGE_OPERATION_INITIATED (9L),
		STAGE_REQ_APPROVAL_REJECTED(6L),
		STAGE_OP_APPROVAL_REJECTED(8L),
		STAGE_CLOSED(10L),
		STAGE_WITHDRAWN(12L),
		STAGE_COMPLETED(11L),
		STAGE_FAILED(13L),
		STAGE_PARTIALLY_FAILED(14L),
		STAGE_OPERATION_COMPLETED(16L),
		STAGE_POST_PROCESS_INITIATED(17L),
		STAGE_COMPLETED_WITH_ERRORS(18L),
		STAGE_DRAFT_REQUEST(24L),
		STAGE_PROVIDE_INFORMATION(25L);
		
		long id = 0L;
		
		RequestStages(long id){
			this.id = id;
		}
		
		public long getId(){
			return id;
		}
	}

    /**
     * Looks up the name of the current stage and returns false when it is one of the listed
     * terminal or in-progress names. "Operation Initiated" blocks withdrawal only for non-parent
     * requests: with isParent "false" the result is false, with "true" it stays true. A stage
     * whose key has no name in the map yields null, matches nothing, and returns true.
     */
    public boolean isRequestWithdrawAllowed(List<RequestStage> requestStages) {
		boolean result = true;
		String currentStage = getRequestStagesMap(requestStages).get(getRequestStage());
		// Boolean.valueOf turns the stored string into a boolean; null or any text other than
		// "true" in any case gives false.
		Boolean isParentRequest = Boolean.valueOf(isParent());
		
		if((!isParentRequest && "Operation Initiated".equals(currentStage))|| 
				"Request Approval Rejected".equals(currentStage) ||
				"Operation Approval Rejected".equals(currentStage)||"Request Closed".equals(currentStage) ||
				"Request Withdrawn".equals(currentStage) ||"Request Completed".equals(currentStage) ||
				"Request Failed".equals(currentStage) ||"Request Partially Failed".equals(currentStage) ||
				"Operation Completed".equals(currentStage) || 
				"Post Operation Processing Initiated".equals(currentStage) || 
				"Request Completed with Errors".equals(currentStage)){
				result = false;
			}
		return result;
	}


    /**
     * Compares the current stage name with stageName. Precondition: the current stage key must
     * have a name in the stage map, because the looked-up name is dereferenced directly.
     */
    public boolean isRequestInStage(String stageName, List<RequestStage> requestStages) {
		String currentStage = getRequestStagesMap(requestStages).get(getRequestStage());
		return currentStage.equals(stageName);
	}

    /**
     * Replaces any existing beneficiaries with a one-element list holding a new beneficiary that
     * copies only the key and type of the given one and points back at this request. Its target
     * entities are built from beneficiaryEntity by populateBeneficiaryTargetEntity.
     */
    public void populateRequestBeneficiaries(Beneficiary beneficiary, RequestBeneficiaryEntity beneficiaryEntity) {
		List<Beneficiary> childBeneficiaries= new ArrayList<Beneficiary>();

		Beneficiary childBeneficiary = new Beneficiary();
		childBeneficiary.setBeneficiaryKey(beneficiary.getBeneficiaryKey());
		childBeneficiary.setBeneficiaryType(beneficiary.getBeneficiaryType());
		childBeneficiary.setRequest(this);

		populateBeneficiaryTargetEntity(childBeneficiary, beneficiaryEntity);
		
		childBeneficiaries.add(childBeneficiary);
		setBeneficiaries(childBeneficiaries);
	}

    /**
     * Builds a copy of entity owned by childBeneficiary and sets it as that beneficiary's only
     * target entity. Type, subtype, operation and key are copied. Each attribute is recreated with
     * its masked and hasChild flags, and each child attribute keeps only name, value and type.
     * Precondition: both the entity data and additional data lists must be non-null, since both
     * are iterated without checks.
     */
    public void populateBeneficiaryTargetEntity(Beneficiary childBeneficiary, RequestBeneficiaryEntity entity) {
		List<RequestBeneficiaryEntity> childEntities = new ArrayList<RequestBeneficiaryEntity>();
		RequestBeneficiaryEntity newEntity;
		
		// copy the entity details
			newEntity = new RequestBeneficiaryEntity();
			// Each copied piece is linked to its new owner here and below, so the copy never
			// points back at the source entity.
			newEntity.setEntitySubType(entity.getEntitySubType());
			newEntity.setEntityType(entity.getEntityType());
			newEntity.setOperation(entity.getOperation());
			newEntity.setEntityKey(entity.getEntityKey());
			newEntity.setBeneficiary(childBeneficiary);
		// copy the entity attribute details	
			List<RequestBeneficiaryEntityAttribute> attributes = entity.getEntityData();
			List<RequestBeneficiaryEntityAttribute> newAttributes = new ArrayList<RequestBeneficiaryEntityAttribute>();
			RequestBeneficiaryEntityAttribute newAttribute;
			// Attributes are copied one level of children deep; child attributes get only name,
			// value, type and the parent link.
			for (RequestBeneficiaryEntityAttribute attribute: attributes) {
				newAttribute = new RequestBeneficiaryEntityAttribute(attribute.getName(),
						attribute.getValue(),attribute.getType());
				newAttribute.setEntity(newEntity);
				newAttribute.setHasChild(attribute.hasChild());
				newAttribute.setMasked(attribute.isMasked());
				
				if (attribute.hasChild()) {
					// Action and row key are carried over only for attributes that have children.
					newAttribute.setAction(attribute.getAction());
					newAttribute.setRowKey(attribute.getRowKey());
					List<RequestBeneficiaryEntityAttribute> childAttributes = attribute.getChildAttributes();
					List<RequestBeneficiaryEntityAttribute> newChildAttributes = new ArrayList<RequestBeneficiaryEntityAttribute>();
					RequestBeneficiaryEntityAttribute newChildAttribute;
					for (RequestBeneficiaryEntityAttribute childAttribute: childAttributes) {
						newChildAttribute = new RequestBeneficiaryEntityAttribute(childAttribute.getName(),
								childAttribute.getValue(),childAttribute.getType());
						newChildAttribute.setParentAttribute(newAttribute);
						newChildAttributes.add(newChildAttribute);
					}
					newAttribute.setChildAttributes(newChildAttributes);
				}
				newAttributes.add(newAttribute);
			}
			
			// additional attribute populate
			List<RequestBeneficiaryEntityAttribute> addnlAttributes = entity.getAdditionalEntityData();
			// Additional attributes get only name, value, type and the entity link; masking and
			// child data are not copied.
			List<RequestBeneficiaryEntityAttribute> newAddnlAttributes = new ArrayList<RequestBeneficiaryEntityAttribute>();
			RequestBeneficiaryEntityAttribute newAddnlAttribute;
			for (RequestBeneficiaryEntityAttribute atbr: addnlAttributes) {
				newAddnlAttribute = new RequestBeneficiaryEntityAttribute(atbr.getName(),atbr.getValue(),atbr.getType());
				newAddnlAttribute.setEntity(newEntity);
				newAddnlAttributes.add(newAddnlAttribute);
			}
			
			newEntity.setEntityData(newAttributes);
			newEntity.setAdditionalEntityData(newAddnlAttributes);
			childEntities.add(newEntity);     
		
		
		childBeneficiary.setTargetEntities(childEntities);
	}

    /**
     * Replaces the request-level target entities with a one-element list holding a copy of entity
     * linked to this request. It follows the same copy rules as populateBeneficiaryTargetEntity,
     * and also copies multi-valued data. Precondition: the entity data and additional data lists
     * must be non-null.
     */
    public void populateTargetEntities(RequestEntity entity) {
		List<RequestEntity> childEntities = new ArrayList<RequestEntity>(); 
		RequestEntity childEntity = new RequestEntity();
		
		childEntity.setEntitySubType(entity.getEntitySubType());
		childEntity.setEntityType(entity.getEntityType());
		childEntity.setOperation(entity.getOperation());
		childEntity.setEntityKey(entity.getEntityKey());
		childEntity.setRequest(this);


		List<RequestEntityAttribute> attributes = entity.getEntityData();
		List<RequestEntityAttribute> copiedAttributes = new ArrayList<RequestEntityAttribute>();  
		
		RequestEntityAttribute newAttribute = null;
		
		for (RequestEntityAttribute attribute: attributes) {
			newAttribute = new RequestEntityAttribute(attribute.getName(),
					attribute.getValue(),attribute.getType());
			
			// The multi-valued flag, values and action are copied only when the source is
			// multi-valued; the values list object is passed as the source returns it.
			if (attribute.isMultiValued()) {
				newAttribute.setMultiValued(attribute.isMultiValued());
				newAttribute.setValues(attribute.getValues());
				newAttribute.setAction(attribute.getAction());
			}
			newAttribute.setMasked(attribute.isMasked());
			newAttribute.setEntity(childEntity);
			if (attribute.hasChild()) {
				// The action is set again here for attributes with children, so it is copied when
				// either condition holds.
				newAttribute.setAction(attribute.getAction());
				newAttribute.setRowKey(attribute.getRowKey());
				List<RequestEntityAttribute> childAttributes = attribute.getChildAttributes();
				List<RequestEntityAttribute> newChildAttributes = new ArrayList<RequestEntityAttribute>();
				RequestEntityAttribute newChildAttribute;
				for (RequestEntityAttribute childAttribute: childAttributes) {
					newChildAttribute = new RequestEntityAttribute(childAttribute.getName(),
							childAttribute.getValue(),childAttribute.getType());
					newChildAttribute.setParentAttribute(newAttribute);
					newChildAttributes.add(newChildAttribute);
				}
				newAttribute.setChildAttributes(newChildAttributes);
			}
			
			copiedAttributes.add(newAttribute);
		}
		List<RequestEntityAttribute> addnlAttributes = entity.getAdditionalEntityData();
		List<RequestEntityAttribute> newAddnlAttributes = new ArrayList<RequestEntityAttribute>();
		RequestEntityAttribute newAddnlAttribute;
		for (RequestEntityAttribute atbr: addnlAttributes) {
			newAddnlAttribute = new RequestEntityAttribute(atbr.getName(),atbr.getValue(),atbr.getType());
			newAddnlAttribute.setEntity(childEntity);
			newAddnlAttributes.add(newAddnlAttribute);
		}

		childEntity.setEntityData(copiedAttributes);
		childEntity.setAdditionalEntityData(newAddnlAttributes);
		childEntities.add(childEntity);     
		
		setTargetEntities(childEntities);
		
	}
	
	
	
	
    /**
     * Points every beneficiary in the current list back at this request; a null list is left
     * alone.
     */
    public void updateBeneficiaries(){
		
		List<Beneficiary> beneficiaries = getBeneficiaries();
		
		if (beneficiaries!=null){
			for (Beneficiary beneficiary: beneficiaries) {
				beneficiary.setRequest(this);
			}
		}
	}
	
    /**
     * Re-links every entity to its owner and every attribute to its entity, then each child
     * attribute to its parent attribute. When a non-empty beneficiary list exists, only the
     * beneficiaries' entities are processed and the request-level target entities are not touched.
     * The target entity branch runs only when there are no beneficiaries.
     */
    public void updateEntities()  {	
		if (getBeneficiaries()!=null && getBeneficiaries().size() > 0){
			
			List<Beneficiary> beneficiaries = getBeneficiaries();
			List<RequestBeneficiaryEntity> entities = null;
			
			for (Beneficiary beneficiary: beneficiaries) {
				entities = beneficiary.getTargetEntities();
				// Beneficiaries with a null or empty entity list are skipped.
				if (entities!=null && entities.size() > 0 ){
					for (RequestBeneficiaryEntity entity: entities) {
						entity.setBeneficiary(beneficiary);
						List<RequestBeneficiaryEntityAttribute> attributes = entity.getEntityData();
						if (attributes!=null && attributes.size() > 0){
							List<RequestBeneficiaryEntityAttribute> childAttributes;
							for (RequestBeneficiaryEntityAttribute attribute: attributes) {
								attribute.setEntity(entity);
								if (attribute.hasChild()) {
									childAttributes = attribute.getChildAttributes();
									for (RequestBeneficiaryEntityAttribute childAttribute: childAttributes) {
										childAttribute.setParentAttribute(attribute);
									}
								}
							}
						}
						// update additional attributes
						List<RequestBeneficiaryEntityAttribute> addnlAttributes = entity.getAdditionalEntityData();
						// Precondition: each entity's additional data list must be non-null, since
						// this loop has no null check, unlike the entity data above.
						for (RequestBeneficiaryEntityAttribute attribute: addnlAttributes) {
							attribute.setEntity(entity);							
						}
					}
				}
			}
		}
		else if (getTargetEntities()!=null && getTargetEntities().size() > 0) {
			List<RequestEntity> entities = getTargetEntities();
			if (entities!=null && entities.size() > 0){
				for (RequestEntity entity: entities) {
					// In this branch entities are linked to the request itself rather than to a
					// beneficiary.
					entity.setRequest(this);
					List<RequestEntityAttribute> attributes = entity.getEntityData();
					if (attributes!=null && attributes.size() > 0){
						List<RequestEntityAttribute> childAttributes;
						for (RequestEntityAttribute attribute: attributes) {
							attribute.setEntity(entity);
							if (attribute.hasChild()) {
								childAttributes = attribute.getChildAttributes();
								for (RequestEntityAttribute childAttribute: childAttributes) {
									childAttribute.setParentAttribute(attribute);
								}
							}
						}
					}
					
					// update additional attributes
					List<RequestEntityAttribute> addnlAttributes = entity.getAdditionalEntityData();
					// Same non-null precondition on additional data as the beneficiary branch.
					for (RequestEntityAttribute attribute: addnlAttributes) {
						attribute.setEntity(entity);							
					}
				}
			}
		}
	}
	
    /**
     * Points every template attribute back at this request; a null list is left alone.
     */
    public void updateTemplateAttributes(){
    	
		List<RequestTemplateAttribute> templateAttributes = getTemplateAttributes();
		
		if (templateAttributes!=null){
			for (RequestTemplateAttribute templateAttribute: templateAttributes) {
				templateAttribute.setRequest(this);
			}
		}
    }
    
    /**
     * Another name for the template attributes; both accessor pairs read and write the same field.
     */
    public List<RequestTemplateAttribute> getAdditionalAttributes(){
    	return templateAttributes;
    }
    
    public void setAdditionalAttributes(List<RequestTemplateAttribute> additionalAttributes){
		this.templateAttributes = additionalAttributes;
    }

    /**
     * Copies the scalar fields into a new BasicRequest. Beneficiaries, target entities, template
     * attributes, approval data and child requests are not copied. The parent request, request
     * context and the two Date fields are passed as the same object references. The execution date
     * goes through setExecutionDate, so the clone holds its own calendar for the same instant.
     */
    public Request cloneBasicRequestInfo() {

		Request clonedRequest;

			clonedRequest = new BasicRequest();

		clonedRequest.setBeneficiaryType(this.getBeneficiaryType());
		clonedRequest.setCreationDate(this.getCreationDate());
		clonedRequest.setEndDate(this.getEndDate());
		clonedRequest.setEventID(this.getEventID());
		clonedRequest.setExecutionDate(this.getExecutionDate());
		clonedRequest.setIsParent(this.isParent());
		clonedRequest.setJustification(this.getJustification());
		clonedRequest.setOrchID(this.getOrchID());
		clonedRequest.setParentRequest(this.getParentRequest());
		clonedRequest.setReasonForFailure(this.getReasonForFailure());
		clonedRequest.setRequestContext(this.getRequestContext());
		clonedRequest.setRequestKey(this.getRequestKey());
		clonedRequest.setRequestID(this.getRequestID());
		clonedRequest.setRequestModelName(this.getRequestModelName());
		clonedRequest.setRequestStage(this.getRequestStage());
		clonedRequest.setRequestStatus(this.getRequestStatus());
		clonedRequest.setRequesterKey(this.getRequesterKey());
		clonedRequest.setDependsOnRequestId(this.getDependsOnRequestId());
		clonedRequest.setIsDirectOperation(this.isDirectOperation());

		return clonedRequest;
	}

    /**
     * Full copy: the scalar fields from cloneBasicRequestInfo, plus element-by-element clones of
     * additional attributes, beneficiaries and target entities. A null list in the source becomes
     * an empty list in the clone.
     */
    public Request cloneRequest(){

		Request clonedRequest = cloneBasicRequestInfo();

		clonedRequest.setAdditionalAttributes(cloneRequestAdditionalAttributes(this.getAdditionalAttributes()));

		clonedRequest.setBeneficiaries(cloneRequestBeneficiaries(this.getBeneficiaries()));
		clonedRequest.setTargetEntities(clonedRequestTargetEntities(this.getTargetEntities()));
		return clonedRequest;
	}

    /**
     * Always returns a new list, empty for null or empty input; null elements are skipped, so
     * three entries with one null give two clones.
     */
    public List<Beneficiary> cloneRequestBeneficiaries(List<Beneficiary> toBeClonedBeneficiaries){
		List<Beneficiary> clonedBeneficiaryLst= new ArrayList<Beneficiary>();
		if((toBeClonedBeneficiaries != null) && (!toBeClonedBeneficiaries.isEmpty())){
			for(Beneficiary beneficiary : toBeClonedBeneficiaries){
				if(beneficiary!=null){
					clonedBeneficiaryLst.add(beneficiary.cloneRequestBeneficiary());
				}
			}
			return clonedBeneficiaryLst;
		}
		return clonedBeneficiaryLst;
	}

    /**
     * Same contract as cloneRequestBeneficiaries: a new list every time, empty for null or empty
     * input, and null elements are dropped.
     */
    public List<RequestTemplateAttribute> cloneRequestAdditionalAttributes(List<RequestTemplateAttribute> toBeClonedAdditionalAttributes){
		List<RequestTemplateAttribute> clonedRequestAdditionalAttributes= new ArrayList<RequestTemplateAttribute>();
		if((toBeClonedAdditionalAttributes != null) && (!toBeClonedAdditionalAttributes.isEmpty())){
			for(RequestTemplateAttribute toBeClonedRequestTemplateAttribute: toBeClonedAdditionalAttributes){
				if(toBeClonedRequestTemplateAttribute!=null){
					clonedRequestAdditionalAttributes.add(toBeClonedRequestTemplateAttribute.cloneRequestAdditionalAttribute());
				}
			}
			return clonedRequestAdditionalAttributes;
		}
		return clonedRequestAdditionalAttributes;
	}

    /**
     * Same contract again for target entities, each cloned through cloneRequestEntity.
     */
    public List<RequestEntity> clonedRequestTargetEntities(List<RequestEntity> toBeClonedRequestEntities){
		List<RequestEntity> clonedRequestEntities= new ArrayList<RequestEntity>();
		if((toBeClonedRequestEntities != null) && (!toBeClonedRequestEntities.isEmpty())){
			for(RequestEntity toBeCloneRequestEntity: toBeClonedRequestEntities){
				if(toBeCloneRequestEntity!=null){
					clonedRequestEntities.add(toBeCloneRequestEntity.cloneRequestEntity());
				}
			}
			return clonedRequestEntities;
		}
		return clonedRequestEntities;
	}

    /**
     * Replaces the additional attributes with new copies linked to this request. A null or empty
     * argument leaves the current list unchanged rather than clearing it.
     */
    public void populateAdditionalAttributes(List<RequestTemplateAttribute> additionalAttrs){
		if (additionalAttrs!=null && !additionalAttrs.isEmpty()) {
			List<RequestTemplateAttribute> addnlAttrs = new ArrayList<RequestTemplateAttribute>();
			RequestTemplateAttribute attr = null;
			for (RequestTemplateAttribute additionalAttr: additionalAttrs) {
				// The constructor takes name, type, value in that order, which differs from the
				// name, value, type order used for entity attributes.
				attr = new RequestTemplateAttribute(additionalAttr.getName(),additionalAttr.getType(),additionalAttr.getValue());
				attr.setRequest(this);
				addnlAttrs.add(attr);
			}
			setAdditionalAttributes(addnlAttrs);
		}
	}

	/**
	 * Builds the shared key-to-name map from requestStages only on the first call. Later calls
	 * return the cached map and ignore their argument, so the first list passed decides the names
	 * for all instances. Duplicate keys keep the last name put.
	 */
	private Map<Long, String> getRequestStagesMap(List<RequestStage> requestStages) {
		if(null == BasicRequest.requestStagesMap){
			BasicRequest.requestStagesMap = new HashMap<Long, String>();
			for(RequestStage requestStage : requestStages){
				BasicRequest.requestStagesMap.put(requestStage.getStageKey(), requestStage.getStageName());
			}
		}
		return BasicRequest.requestStagesMap;
	}

    public void setIsDirectOperation(boolean isDirectOperation) {
		this.isDirectOperation = isDirectOperation;
	}

    public boolean isDirectOperation() {
		 return this.isDirectOperation;
	}
}
