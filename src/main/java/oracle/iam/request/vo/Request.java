package oracle.iam.request.vo;

import java.util.List;

import oracle.iam.platform.authopss.vo.OperationContext;

/**
 * Value-object contract for a request: its model, status, stage, identifiers, beneficiaries,
 * target entities, attributes and parent/child links. The populate and update methods cover adding
 * and persisting the lists it holds. The clone methods build copies of a request or of its parts.
 */
public interface Request {

    /**
     * Sets the name of the request model that defines this request.
     * @param ReqModelName String representing the name of the request model
     */
    void setRequestModelName(String ReqModelName);

    /**
     * Retrieves the name of the request model that defines this request
     * @return String representing the name of the request model
     */
    String getRequestModelName();

    /**
     * Sets the name of the request template that defines this request.
     * @param reqTemplateName String representing the name of the request template
     * @deprecated
     */
    @Deprecated
    void setRequestTemplateName(String reqTemplateName);

    /**
     * Retrieves the name of the request Template that defines this request
     * @return String representing the name of the request template
     * @deprecated
     */
    @Deprecated
    String getRequestTemplateName();

    /**
     * Sets the Justification string for this request
     * @param justification String representing the Justification for this request
     */
    void setJustification(String justification);

    /**
     * Returns the Justification string for this request
     * @return Justification String representing the Justification for this request
     */
    String getJustification();

    /**
     * Sets the current status of this request
     * @param requeststatus String representing the status of this request
     */
    void setRequestStatus(String requeststatus);

    /**
     * Retrieves the current status of this request
     * @return String representing the status of this request
     */
    String getRequestStatus();


    /**
     * Sets the current stage of this request
     * @param reqStageName long value representing the Request stage
     */
    void setRequestStage(long reqStageName);

    /**
     * Returns the current stage of this request
     * @return id value representing the Request stage
     */
    long getRequestStage();


    /**
     * Sets the unique identifier of this request instance
    * @param requestId String representing the unique Request ID  of this request instance
    */
    void setRequestID(String requestId);

     /**
     * Retrieves the unique identifier of this request instance
     * @return String representing the unique Request ID  of this request instance
     */
    String getRequestID();


    /**
     * Sets the Parent request, for Parent child requests.
     * @param parentRequest The Request instance representing the Parent Request
     */
    void setParentRequest(Request parentRequest);

    /**
     * Retrives the Parent request of this child request
     * @return The Request instance representing the Parent Request
     */
    Request getParentRequest();

    /**
     * Sets the list of child requests of this request
     * @param childRequests List of children request for this parent request
     */
    void setChildRequests( java.util.List<Request> childRequests);

    /**
     * Retrieves the list of child requests of this request
     * @return List of children request for this parent request
     */
    java.util.List <Request> getChildRequests();

    /**
     * Sets the execution date on which the request should be processed
     * @param scheduledDate Execution date on which the request should be processed
     */
    void setExecutionDate(java.util.Date scheduledDate);

    /**
     * Retrieves the execution date on which the request should be processed
     * @return Execution date on which the request should be processed
     */
    java.util.Date getExecutionDate();

    /**
     * Sets the List of target entities for this request
     * @param  entitiesLst List of entities for this request
     */
    void setTargetEntities(java.util.List<RequestEntity> entitiesLst);


    /**
     * Gets the List of target entities for this request
     * < p>Also see the {@link oracle.iam.request.vo.RequestEntity} VO for expected information
     * @return List of {@link oracle.iam.request.vo.RequestEntity} instances defined for this request
     */
    java.util.List<RequestEntity> getTargetEntities();


    /**
     * Sets the beneficiaries for this request instance
     *
     * @param beneficiaries    List of beneficiaries for this request
     **/
    void setBeneficiaries(java.util.List<Beneficiary> beneficiaries);

     /**
     * Gets beneficiaries for this request instance
     * < p>Also see the {@link oracle.iam.request.vo.Beneficiary} VO for expected information
     * @return List of {@link oracle.iam.request.vo.Beneficiary} instances defined for this request
     */
    java.util.List<Beneficiary> getBeneficiaries();

    /**
     * Returns the unique identifier of this request instance in OIM Server
     * @return Long value representing the unique identifier of this request in OIM server
     */
    Long getRequestKey();

    /**
     * Sets the unique identifier of this request instance in OIM server
     * @param key    Long value representing the unique identifier of this request in OIM server
     */
    void setRequestKey(java.lang.Long key);

    /**
     * Returns the unique identifier of the requester user in OIM Server
     * @return String value representing the unique identifier of the requester user in OIM server
     */
    String getRequesterKey();


    /**
     * Return the Beneficiary Type for this Request
     *
     * @return User Beneficiary or Organization Beneficiary
     **/
    String getBeneficiaryType();


    /**
     * Set the Beneficiary Type for this request
     *
     * @param beneficiaryType   Constant defining the beneficiary type.  Use
     *      Beneficiary.USER_BENEFICIARY or Beneficiary.ORG_BENEFICIARY
     **/
    void setBeneficiaryType(String beneficiaryType);

    /**
     * Sets the unique identifier of the requester user in OIM Server
     * @param key String value representing the unique identifier of the requester user in OIM server
     */
    void setRequesterKey(String key);

    /**
     * Return the time when request was created
     * @return Date  when request was created
     */
    java.util.Date getCreationDate();
    /**
     * Sets time when request was created
     * @param creationDate  when request was created
     */
        void setCreationDate(java.util.Date creationDate);

    /**
     * Check for parent request
     * @return String check if the request is parent if invalid return null
     */
    String isParent();

    /**
    * Sets the flag to indicate if the request is a parent request, valid values Y or N
    * @param parent String to indicate if the request is a parent
    */
    void setIsParent(String parent);

    /**
     * Returns the unique identifier of the orchestration process for this request
     * @return long value representing unique identifier of the orchestration process for this request
     */

    long getOrchID();
    /**
     * Sets the unique identifier of the Orchestration process for this request
     * @param orchId long value representing unique identifier of the Orchestration process for this request
    */
    void setOrchID(long orchId);

     /**
     * Returns the event unique identifier for this request
     * @return long value representing the event unique identifier for this request
     */
    long getEventID();

    /**
    * Sets event unique identifier for this request
    * @param eventID long value representing unique identifier for the event for this request
    */
    void setEventID(long eventID);

    /**
    * Return the list of approval data for the request
    * @return  List of approval data for the request
    */
    java.util.List<ApprovalData> getApprovalData();

    /**
     * Set the list of approval data for this request
     * @param approvalDetails List of approval data for the request
     */
    void setApprovalData (java.util.List<ApprovalData> approvalDetails);

    /**
     * Get the date the request was finished
     * @return date of request completion
     */
    java.util.Date getEndDate();

    /**
     * Sets the date the request was finished
     * @param endDate date of request completion
     */
    void setEndDate(java.util.Date endDate);

    /**
     * Returns the collection of RequestTemplateAttributes that match the request model
     *
     * @return collection of RequestTemplateAttributes
     **/
    java.util.List<RequestTemplateAttribute> getTemplateAttributes();

    /**
     * Sets TemplateAttributes for this request.   Template Attributes define data for
     *      custom attributes in request models.
     *
     * @param templateAttributes  collection of RequestTemplateAttribute objects that match the request model
     **/
    void setTemplateAttributes(java.util.List<RequestTemplateAttribute> templateAttributes);


    /**
     * Gets the reason for failure
     * @return String containing the reason for the failure
     */
    String getReasonForFailure();

    /**
     * Sets the reason for failure
     * @param reasonForFailure String containing the reason for the failure
     */
    void setReasonForFailure(String reasonForFailure);


     /**
     * Checks if a request is in a valid stage for withdrawal
     * @param requestStages List of RequestStage set for this request
     * @return boolean specifying if the request is in a valid stage to be withdrawn
     *
     */
    boolean isRequestWithdrawAllowed(java.util.List<RequestStage> requestStages);

    /**
     * Checks if a request is in a specified stage
     * @param stageName name of the stage to check
     * @param requestStages List of RequestStage set for this request
     * @return boolean specifying if the request is in a a specified stage
     *
     */
    boolean isRequestInStage(String stageName,java.util.List<RequestStage> requestStages);

        /**
 * Sets a list of additional attributes
 *
 * @param reqAttributes   List of request additional attributes
**/
 void setAdditionalAttributes(java.util.List<RequestTemplateAttribute> reqAttributes);

/**
 * returns the list of additional attributes associated with this request
 *
 * @return List of request additional attributes
**/
java.util.List<RequestTemplateAttribute> getAdditionalAttributes();

   /**
    * returns the Request Context associated with this Request.
    * And request context defines the context in which the request was placed by the requestor.
    *
    * @return OperationContext instance associated with the request
    */
    OperationContext getRequestContext();

   /**
    * Sets the Opertaion Context instance  to this request
    * And request context defines the context in which the request was placed by the requestor.
    *
    * @param requestContext OperationContext instance associated with the request
    */
    void setRequestContext(OperationContext requestContext);

  /**
     * Method to populate RequestBeneficiaryInstance
     * @param beneficiary
     * @param beneficiaryEntity
     */

    void populateRequestBeneficiaries(Beneficiary beneficiary, RequestBeneficiaryEntity beneficiaryEntity);

    /**
     * Method to populate RequestbeneficiaryEntity
     * @param beneficiary
     * @param beneficiaryEntity
     */
    void populateBeneficiaryTargetEntity(Beneficiary beneficiary, RequestBeneficiaryEntity beneficiaryEntity);

    /**
     * Method to populate TragetEntity
     * @param reqEntity
     */

    void populateTargetEntities(RequestEntity reqEntity);


    /**
     * Method to persist changes made to Beneficiary Instance
     */

    void updateBeneficiaries();

    /**
     * Method to persist changes made to ReaesntEntity Instance
     */
    void updateEntities();

    /**
     * Method to persist changes made to RequestTemplateAttribute Instance
     */


    void updateTemplateAttributes();

   /**
    *Sets the parent requestId of the current request.
    *<br>
    *This method should be used if the current request is going to execute only once all the
    *the parent request is completed.
    *
    *@param parentRequestId The request id of the parent dependency.
    */
    void setDependsOnRequestId(String parentRequestId);

  /**
   * Returns the request id of the parent dependency.
   *
   * @return The request id of the parent dependency. Null if parent dependency is not set.
  **/
     String getDependsOnRequestId();

    
  /**
   * Method to clone a request and all its fields.
   *   It clones the request beneficiaries, target entities and additional attributes also.
   */
   Request cloneRequest();
   
     /** This method clones the request and returns the request object with all request related data excluding beneficiary information,
    * target entities and additional attributes.
    */
   Request cloneBasicRequestInfo();
   
    /**
     * Clones the given beneficiaries.
     * @param  beneficiaries List of beneficiaries
     */
    List<Beneficiary> cloneRequestBeneficiaries(List<Beneficiary> beneficiaries);
    
    /**
     * Returns copies of the given target entities for use in a cloned request. Its name differs in
     * pattern from cloneRequestBeneficiaries and cloneRequestAdditionalAttributes, so look for it
     * by this name.
     */
    List<RequestEntity> clonedRequestTargetEntities(List<RequestEntity> targetEntities);
    
    /**
     * Adds the given template attributes to this request's additional attributes, in the same way
     * populateTargetEntities adds target entities.
     */
    void populateAdditionalAttributes(List<RequestTemplateAttribute> reqTemplateAttributeLst);
    
    /**
     * Flags whether the request is to be handled as a direct operation; isDirectOperation returns
     * the flag.
     */
    void setIsDirectOperation(boolean isDirectOperation);
    
    /**
     * Returns the value last set through setIsDirectOperation.
     */
    boolean isDirectOperation();
    
    /**
     * Returns copies of the given additional attributes, so a cloned request does not share
     * attribute objects with the request it came from.
     */
    List<RequestTemplateAttribute> cloneRequestAdditionalAttributes(
			List<RequestTemplateAttribute> additionalAttributes);
}
