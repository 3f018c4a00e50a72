package oracle.iam.request.tasklist.util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import oracle.iam.configservice.api.LocaleUtil;
import oracle.iam.identity.exception.NoSuchUserException;
import oracle.iam.identity.exception.OrganizationManagerException;
import oracle.iam.identity.exception.UserLookupException;
import oracle.iam.identity.orgmgmt.api.OrganizationManager;
import oracle.iam.identity.rolemgmt.api.RoleManager;
import oracle.iam.identity.rolemgmt.api.RoleManagerConstants;
import oracle.iam.identity.rolemgmt.vo.Role;
import oracle.iam.identity.usermgmt.api.UserManager;
import oracle.iam.identity.vo.Identity;
import oracle.iam.platform.Platform;
import oracle.iam.platform.authz.exception.AccessDeniedException;
import oracle.iam.platform.entitymgr.EntityManager;
import oracle.iam.platform.entitymgr.InvalidDataFormatException;
import oracle.iam.platform.entitymgr.InvalidDataTypeException;
import oracle.iam.platform.entitymgr.NoSuchEntityException;
import oracle.iam.platform.entitymgr.UnknownAttributeException;
import oracle.iam.platform.entitymgr.UnsearchableAttributeException;
import oracle.iam.platform.entitymgr.vo.Entity;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.request.dataset.vo.Attribute;
import oracle.iam.request.dataset.vo.AttributeReference;
import oracle.iam.request.dataset.vo.LookupValues;
import oracle.iam.request.dataset.vo.RequestDataSet;
import oracle.iam.request.exception.RequestServiceException;
import oracle.iam.request.impl.RequestEngine;
import oracle.iam.request.impl.RequestLogger;
import oracle.iam.request.repository.RequestRepository;
import oracle.iam.request.resources.LRB;
import oracle.iam.request.tasklist.vo.TLApproverOnlyData;
import oracle.iam.request.tasklist.vo.TLException;
import oracle.iam.request.tasklist.vo.TLRequest;
import oracle.iam.request.tasklist.vo.TLRequestComment;
import oracle.iam.request.tasklist.vo.TLRequestField;
import oracle.iam.request.vo.Beneficiary;
import oracle.iam.request.vo.Request;
import oracle.iam.request.vo.RequestBeneficiaryEntity;
import oracle.iam.request.vo.RequestBeneficiaryEntityAttribute;
import oracle.iam.request.vo.RequestComment;
import oracle.iam.request.vo.RequestEntity;
import oracle.iam.request.vo.RequestEntityAttribute;

/***
 * The <code>RequestTLUtil</code> is an util class for utility services
 * related to Task List and Profile.
 */
public class RequestTLUtil 
implements Serializable {
	
	public static final String USER_FIRST_NAME="First Name";
	public static final String USER_LAST_NAME="Last Name";
	public static final String USER_FULL_NAME="Full Name";
	public static final String USER_LOGIN_ID="User Login";
	public static final String USER_DISPLAY_NAME="Display Name";
	public static final String USER_KEY="usr_key";
	public static final String ORGANIZATION_NAME="Organization Name";
	public static final String SENSITIVE_DATA="*******";
	public static final String USER="User";
	/**
	 * Single shared instance created eagerly at class load; the class holds no instance state, so
	 * sharing it across callers needs no locking.
	 */
	private static RequestTLUtil  requestTLUtil=new RequestTLUtil();
	/**
	 * Marks it as Singleton pattern.
	 */
	private RequestTLUtil(){  }
	
	public static RequestTLUtil getInstance(){
		return requestTLUtil;
	}
	
	/***
	 * This method constructs the Task List Request object, which is an
	 * API specific notion, for the select Request. This API specific
	 * notion is required to provide different constructions of a Request
	 * with different information for Request Profile and Request TaskList
	 * views.
	 * @param requestID A <code>String</code> denoting Request ID
	 * @param requestModel A <code>String</code> name of the request model
	 * @param entityTypes A <code>List</code> of entity type names corresponding
	 * to the selected request model named {@code requestModel}
	 * @return A <code>TLRequest</code> object
	 * @throws TLException
	 */
	public TLRequest getTLRequest(String requestID, String requestModel, List<String> entityTypes)
	throws TLException{
		RequestEngine requestEngine=RequestEngine.getfeatureEngine();
		TLRequest tlRequest=new TLRequest();
		tlRequest.setRequestID(requestID);
		// With no entity types, the request carries only its ID and no approver-only data.
		if(entityTypes!=null && entityTypes.size()>0){
			List<TLApproverOnlyData>  approverOnlyDatas=new ArrayList<TLApproverOnlyData>();
			for(String entityType:entityTypes){
				TLApproverOnlyData approverOnlyData=null;
				List<TLRequestField>  fields=null;
				try{
					approverOnlyData=new TLApproverOnlyData();
					approverOnlyData.setName(entityType);
					fields=new ArrayList<TLRequestField>();
					//Get data set
					RequestDataSet dataSet=requestEngine.getRequestDataSet(requestModel, entityType);
					//Add data set attributes.
					List<Attribute>  dataSetAttrs=dataSet.getAttribute();
					List<AttributeReference>  dataSetAttrRefs=dataSet.getAttributeReference();
					for(Attribute attr:dataSetAttrs){
						// Get only "approver_only=true" attributes, excluding the CLOB type.
						//We not show Clob type to the Approver.
						if(attr.isApproverOnly()!=null && attr.isApproverOnly() && !attr.getType().equals(RequestEntityAttribute.TYPE.Clob.name())){
							TLRequestField  field=new TLRequestField();
							field.setAttrRef(false);
							field.setName(attr.getName());
							field.setEntityName(entityType);
							// Field types are mapped by enum name, so each data set attribute type
							// must have a TLRequestField.TYPE constant of the same name.
							field.setType(TLRequestField.TYPE.valueOf(attr.getType()));
							if(attr.getEntityType()!=null)
								field.setEntityType(attr.getEntityType());
							if(attr.isHidden()!=null)
								field.setHidden(attr.isHidden());
							if(attr.isMasked()!=null)
								field.setMasked(attr.isMasked());
							if(attr.isRequired()!=null)
								field.setRequired(attr.isRequired());
							if(attr.getWidget()!=null)
								field.setWidget(attr.getWidget());
							if(attr.getLength()!=null)
								field.setLength(attr.getLength());
							if(attr.getLookupCode()!=null)
								field.setLookupCode(attr.getLookupCode());
							if(attr.getLookupValues()!=null){
								List<String[]>  lookupVals=new ArrayList<String[]>();
								for(LookupValues lVal:attr.getLookupValues()){
									// Each lookup entry becomes a two-element array: encoded value
									// first, decoded value second.
									lookupVals.add(new String[]{lVal.getEncodedValue(), lVal.getDecodedValue()});
								}
								field.setLookupValues(lookupVals);
							}
							//Add to the field to current..
							fields.add(field);
						}
					}
					//Add data set referred attributes.
					for(AttributeReference attr:dataSetAttrRefs){
						// Get only "approver_only=true" attributes, excluding the CLOB type.
						//We not show Clob type to the Approver.
						if(attr.isApproverOnly()!=null && attr.isApproverOnly() && !attr.getType().equals(RequestEntityAttribute.TYPE.Clob.name())){
							TLRequestField  field=new TLRequestField();
							field.setAttrRef(true);
							field.setName(attr.getName());
							field.setEntityName(entityType);
							field.setType(TLRequestField.TYPE.valueOf(attr.getType()));
							if(attr.getEntityType()!=null)
								field.setEntityType(attr.getEntityType());
							if(attr.isHidden()!=null)
								field.setHidden(attr.isHidden());
							if(attr.isMasked()!=null)
								field.setMasked(attr.isMasked());
							if(attr.isRequired()!=null)
								field.setRequired(attr.isRequired());
							if(attr.getWidget()!=null)
								field.setWidget(attr.getWidget());
							if(attr.getLength()!=null)
								field.setLength(attr.getLength());
							if(attr.getLookupCode()!=null)
								field.setLookupCode(attr.getLookupCode());
							if(attr.getLookupQuery()!=null)
								field.setLookupQuery(attr.getLookupQuery());
							if(attr.getLookupValues()!=null){
								List<String[]>  lookupVals=new ArrayList<String[]>();
								for(LookupValues lVal:attr.getLookupValues()){
									lookupVals.add(new String[]{lVal.getEncodedValue(), lVal.getDecodedValue()});
								}
								field.setLookupValues(lookupVals);
							}
							if(attr.getItresourceType()!=null)
								field.setITResourceType(attr.getItresourceType());
							if(attr.isMls()!=null)
								field.setMLS(attr.isMls());
							//Add to the field to current..
							fields.add(field);
						}
					}
					//Add fields to approverOnlyData
					approverOnlyData.setAdditionalFields(fields);
					// Finally add current approver only data to list.
					// Do only if there are approve only attrs.
					if(approverOnlyData.getAdditionalFields().size()> 0)
						approverOnlyDatas.add(approverOnlyData);
				}
				catch(RequestServiceException rex){
					RequestLogger.LOGGER.log(Level.SEVERE, rex.getMessage(), rex);
					throw new TLException("IAM-2050078", new String[]{requestID});
				}
			}
			if(approverOnlyDatas.size()>0)
				tlRequest.setApproverOnlyData(approverOnlyDatas);
		}
		return tlRequest;
	}

	/***
	 * This method returns organization name specific to the organization
	 * @param orgKey A <code>String</code> with the organization Key
	 * @return Organization name for the given organization Key
	 * @throws RequestServiceException
	 */
	public String getOrganizationName(String orgKey)throws RequestServiceException{
		EntityManager em=Platform.getService(EntityManager.class);
		String organizationName = null;	
		Set<String> retAttrs=new HashSet<String>();
		retAttrs.add(ORGANIZATION_NAME);
		try{
			// Any failure, including a missing organization, is logged with the key and rethrown
			// as RequestServiceException.
			Entity organizationEntity=em.findEntity("Organization", orgKey, retAttrs);
			organizationName=(String)organizationEntity.getAttribute(ORGANIZATION_NAME);
		}
		catch(Exception e){
			RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050509",orgKey);
			RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050050",e);
			throw new RequestServiceException(LRB.DEFAULT.getString("IAM-2050509", orgKey),e);	
		}
		return organizationName;
		
	}

	/***
	 * This method returns user ID for the given user (unique) key of the
	 * user
	 * @param userKey A <code>String</code> with the User Key
	 * @return User ID for the given user Key
	 * @throws RequestServiceException
	 */
	public String getUserLogin(String userKey)throws RequestServiceException{
		EntityManager em=Platform.getService(EntityManager.class);
		String userID = null;	
		Set<String> retAttrs=new HashSet<String>();
		retAttrs.add(USER_LOGIN_ID);
		try{
			// As for organizations, every failure here is wrapped in RequestServiceException with
			// the user key in the message.
			Entity userEntity=em.findEntity(USER, userKey, retAttrs);
			userID=(String)userEntity.getAttribute(USER_LOGIN_ID);
		}
		catch(Exception e){
			RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050089",userKey);
			RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050050",e);
			throw new RequestServiceException(LRB.DEFAULT.getString("IAM-2050089", userKey),e);	
		}
		return userID;
		
	}
	
	/***
	 * This method returns specific names for an organization or a user, that
	 * makes sense for being shown in Task List or Profile views.
	 * For an organization, this method returns Organization name, and for a
	 * user, it returns the First Name, Last Name, Full Name, Login Id and Display Name separately.
	 * @param entityKey A <code>String</code> representing the unique key of a
	 * user of organization
	 * @param entityType is a <code>String</code> of value "User" or "Organization"
	 * @return A <code>Map</code> with name attribute, value tuples. For an organization,
	 * map has only 1 tuple of attribute name as "Organization Name"
	 *         For an user map has 5 tuples of attribute names as "First Name", "Last Name",
	 *         "Full Name", "User Login" and "Display Name" through <code>RequestTLUtil.USER_FIRST_NAME</code>,
	 *         <code>RequestTLUtil.USER_LAST_NAME</code>, <code>RequestTLUtil.USER_FULL_NAME</code>,
	 *         <code>RequestTLUtil.USER_LOGIN_ID</code> and <code>RequestTLUtil.USER_DISPLAY_NAME</code> respectively
	 * @throws TLException
	 */
	public Map<String,String> getEntityName(String entityKey, String entityType)
	throws TLException{
		Map<String, String> entityNames = new HashMap<String, String>();
			
		String entityName = null;
		// Retrieve the organization name for the organization key.

		if (entityType.equalsIgnoreCase("Organization")) {
			String retAttribute = ORGANIZATION_NAME;
			OrganizationManager orgm = Platform.getService(OrganizationManager.class);
			Set<String> retAttrs = new HashSet<String>();
			retAttrs.add(retAttribute);
			Identity org = null;
			try {
				org = orgm.getDetails(entityKey, retAttrs, false);
				entityName = (String) org.getAttribute(retAttribute);
				entityNames.put(ORGANIZATION_NAME, entityName);
			} catch (OrganizationManagerException omex) {
				RequestLogger.LOGGER.log(Level.WARNING, "IAM-2050509", omex);
				throw new TLException("IAM-2050509", null);
			} catch (AccessDeniedException omex) {
				RequestLogger.LOGGER.log(Level.WARNING, "IAM-2050509", omex);
				throw new TLException("IAM-2050509", null);
			}

		} else if (entityType.equalsIgnoreCase(USER)) {
			String firstName = USER_FIRST_NAME;
			String lastName = USER_LAST_NAME;
			String loginId = USER_LOGIN_ID;
			String displayName = USER_DISPLAY_NAME;
			UserManager userm = Platform.getService(UserManager.class);
			Set<String> retAttrs = new HashSet<String>();
			retAttrs.add(firstName);
			retAttrs.add(lastName);
			
			retAttrs.add(loginId);
			retAttrs.add(displayName);
			Identity user = null;
			try {
				user = userm.getDetails(entityKey, retAttrs, false);
				// The full name is built from first and last name with one space;
				// LocaleUtil.getStringValue supplies each part, so the result can be "Jane Doe" or
				// carry whatever that call returns for a missing part.
				entityName = LocaleUtil.getStringValue(user
						.getAttribute(firstName))
						+ " "
						+ LocaleUtil.getStringValue(user.getAttribute(lastName));
				
				entityNames.put(USER_FULL_NAME, entityName);
				entityNames.put(USER_FIRST_NAME, LocaleUtil.getStringValue(user.getAttribute(firstName)));
				entityNames.put(USER_LAST_NAME, LocaleUtil.getStringValue(user.getAttribute(lastName)));
				// The login is cast directly rather than passed through LocaleUtil, so it must
				// already be a String.
				entityNames.put(USER_LOGIN_ID, (String) user.getAttribute(loginId));
				entityNames.put(USER_DISPLAY_NAME, LocaleUtil.getStringValue(user.getAttribute(displayName)));
				
			} catch (AccessDeniedException umex) {
				RequestLogger.LOGGER.log(Level.WARNING, "IAM-2050514", umex);
				throw new TLException("IAM-2050514",
						new String[] { entityKey });
			} catch (NoSuchUserException umex) {
				RequestLogger.LOGGER.log(Level.WARNING, "IAM-2050514", umex);
				throw new TLException("IAM-2050514",
						new String[] { entityKey });
			} catch (UserLookupException umex) {
				RequestLogger.LOGGER.log(Level.WARNING, "IAM-2050514", umex);
				throw new TLException("IAM-2050514",
						new String[] { entityKey });
			}

		}
		return entityNames;
	}

	/***
	 * This method lookups user key for the given user ID(login)
	 * @param userId A <code>String</code> of value of login of the user
	 * @return key for the given user ID/login
	 * @throws TLException
	 */

	public long getUserKey(String userId)
	throws TLException{
		// Stays 0 when no user matches the login, so callers cannot tell an unknown login from a
		// failure by exception alone; a key of 0 is returned and stored as "0" by
		// addTLRequestComment.
		Long userKey = 0L;
		EntityManager em=Platform.getService(EntityManager.class);
		Set retAttrs=new HashSet<String>();
		retAttrs.add(USER_KEY );
		try{
			List <Entity> matchedUsers = em.findEntities(USER,
					new SearchCriteria(USER_LOGIN_ID, userId.toUpperCase(), SearchCriteria.Operator.EQUAL),
					retAttrs, 0L, 100L, null, null);
			
			if(matchedUsers.size()>0){
				// The cast assumes the entity manager returns the usr_key attribute as a Long; any
				// other numeric type would throw ClassCastException, which none of the catch
				// blocks handle.
				userKey=(Long) matchedUsers.get(0).getAttribute(USER_KEY);
			}
		}
		catch(InvalidDataTypeException ex)
		{
			RequestLogger.LOGGER.log(Level.WARNING, "IAM-2050520", ex);
			throw new TLException("IAM-2050520",new String[] { userId });
		}
		catch(InvalidDataFormatException ex)
		{
			RequestLogger.LOGGER.log(Level.WARNING, "IAM-2050520", ex);
			throw new TLException("IAM-2050520",new String[] { userId });
		}
		catch(NoSuchEntityException ex)
		{
			RequestLogger.LOGGER.log(Level.WARNING, "IAM-2050520", ex);
			throw new TLException("IAM-2050520",new String[] { userId });
		}
		catch(UnknownAttributeException ex)
		{
			RequestLogger.LOGGER.log(Level.WARNING, "IAM-2050520", ex);
			throw new TLException("IAM-2050520",new String[] { userId });
		}
		catch(UnsearchableAttributeException ex)
		{
			RequestLogger.LOGGER.log(Level.WARNING, "IAM-2050520", ex);
			throw new TLException("IAM-2050520",new String[] { userId });
		}
		catch(oracle.iam.platform.entitymgr.UnsupportedOperationException ex)
		{
			RequestLogger.LOGGER.log(Level.WARNING, "IAM-2050520", ex);
			throw new TLException("IAM-2050520",new String[] { userId });
		}
		// Unboxing a null usr_key attribute here throws NullPointerException instead of a
		// TLException.
		return userKey;
	}	
		
	/**
	 * This method validates the approver-only attribute values of the request
	 * against the data sets of its request model.
	 * @param request
	 * @throws RequestServiceException
	 */
	public void validateApproverOnlyData(Request request)throws RequestServiceException{
		if(request==null)
			return;
		RequestEngine requestEngine=RequestEngine.getfeatureEngine();
		String requestModelName=request.getRequestModelName();
		// Local work object
		RequestDataSet reqDataSet=null;
		// If it has beneficiaries, it must be TBP..
		if(request.getBeneficiaries()!=null && request.getBeneficiaries().size()>0){
			List<Beneficiary>  beneficiaries=request.getBeneficiaries();
			for(Beneficiary beneficiary:beneficiaries){
				List<RequestBeneficiaryEntity>  reqBenEntities=beneficiary.getTargetEntities();
				if(reqBenEntities!=null && reqBenEntities.size()>0){
					for(RequestBeneficiaryEntity reqBenEntity:reqBenEntities){
						//Get data set
						if(reqBenEntity.getEntitySubType()!=null)
							reqDataSet=requestEngine.getRequestDataSet(requestModelName, reqBenEntity.getEntitySubType());
						else if(reqBenEntity.getEntityType()!=null)
							reqDataSet=requestEngine.getRequestDataSet(requestModelName, reqBenEntity.getEntityType());
						else
							throw new RequestServiceException(new IllegalArgumentException(LRB.DEFAULT.getString("IAM-2050121")));
						//Now target entity data
						List<RequestBeneficiaryEntityAttribute>  entityAttributes=reqBenEntity.getEntityData();
						if(entityAttributes!=null && entityAttributes.size()>0){
							for(RequestBeneficiaryEntityAttribute entityAttribute:entityAttributes){
								//Check if referred attribute first
								AttributeReference  attrReference=requestEngine.getAttributeReference(entityAttribute.getName(), reqDataSet);
								if(attrReference!=null && attrReference.isApproverOnly()!=null && attrReference.isApproverOnly()){
									// A present value is validated against its definition; a
									// missing value is an error only when the attribute is marked
									// required. Attributes that are not approver-only are not
									// checked at all.
									if(entityAttribute.getValue()!=null)
										requestEngine.validateBeneficiaryEntityAttribute(entityAttribute, attrReference);
									else{
										if(attrReference.isRequired()!=null && attrReference.isRequired()){
											Object [] params={entityAttribute.getName()};
											RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050125", params);
											throw new RequestServiceException(LRB.DEFAULT.getString("IAM-2050125",params));
										}
											
									}
								}
								else{
									//Check it with Direct attribute
									Attribute  attr=requestEngine.getDataSetAttribute(entityAttribute.getName(), reqDataSet);
									if(attr!=null && attr.isApproverOnly()!=null && attr.isApproverOnly()){
										if(entityAttribute.getValue()!=null)
											requestEngine.validateBeneficiaryEntityAttribute(entityAttribute, attr);
										else{
											if(attr.isRequired()!=null && attr.isRequired()){
												Object [] params={entityAttribute.getName()};
												RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050125", params);
												throw new RequestServiceException(LRB.DEFAULT.getString("IAM-2050125",params));
											}
												
										}
									}
								}
							}
						}
					}
				}
			}

		}
		// If it has targetEntities, it must be Non-TBP..
		else if(request.getTargetEntities()!=null && request.getTargetEntities().size()>0){
			List<RequestEntity>  targetEntities=request.getTargetEntities();
			for(RequestEntity targetEntity:targetEntities){
				//Get data set
				if(targetEntity.getEntitySubType()!=null)
					reqDataSet=requestEngine.getRequestDataSet(requestModelName, targetEntity.getEntitySubType());
				else if(targetEntity.getEntityType()!=null)
					reqDataSet=requestEngine.getRequestDataSet(requestModelName, targetEntity.getEntityType());
				else
					throw new RequestServiceException(new IllegalArgumentException(LRB.DEFAULT.getString("IAM-2050121")));
				//Now target entity data
				List<RequestEntityAttribute>  targetEntityAttributes=targetEntity.getEntityData();
				if(targetEntityAttributes!=null && targetEntityAttributes.size()>0){
					for(RequestEntityAttribute targetEntityAttribute:targetEntityAttributes){
						//First check it with referred attributes
						AttributeReference  attrReference=requestEngine.getAttributeReference(targetEntityAttribute.getName(), reqDataSet);
						if(attrReference!=null && attrReference.isApproverOnly()!=null && attrReference.isApproverOnly()){
							if(targetEntityAttribute.getValue()!=null)
								requestEngine.validateEntityAttribute(targetEntityAttribute, attrReference);
							else{
								if(attrReference.isRequired()!=null && attrReference.isRequired()){
									Object [] params={targetEntityAttribute.getName()};
									RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050125", params);
									throw new RequestServiceException(LRB.DEFAULT.getString("IAM-2050125",params));
								}
									
							}
						}
						else{
							//Check it with Direct attribute
							Attribute  attr=requestEngine.getDataSetAttribute(targetEntityAttribute.getName(), reqDataSet);
							if(attr!=null && attr.isApproverOnly()!=null && attr.isApproverOnly()){
								if(targetEntityAttribute.getValue()!=null)
									requestEngine.validateEntityAttribute(targetEntityAttribute, attr);
								else{
									if(attr.isRequired()!=null && attr.isRequired()){
										Object [] params={targetEntityAttribute.getName()};
										RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050125", params);
										throw new RequestServiceException(LRB.DEFAULT.getString("IAM-2050125",params));
									}
										
								}
							}
						}
						
					}
				}
			}
			
		}
	}
	
	/***
	 * This method retrieves all approver comments (TLRequestComment) for the 
	 * request ID which is an IAM notion.
	 * @param requestID A <code>String</code> ID of an IAM Request
	 * @return A <code>List</code> of approver comments of Type TLRequestComment
	 * @throws TLException
	 */

	public List<TLRequestComment> getTLRequestComments(String requestID)
	throws TLException{
		//Local variables.
		RequestRepository requestRepos=RequestRepository.getInstance();
		// Stays null, not empty, when the request has no comments, so callers must check for null.
		List<TLRequestComment>  tlRequestComments=null;
		try{
			List<RequestComment>  requestComments=requestRepos.getRequestComments(requestID);
			if(requestComments!=null && requestComments.size()>0){
				tlRequestComments=new ArrayList<TLRequestComment>();
				for(RequestComment requestComment:requestComments){
					TLRequestComment tlRequestComment=new TLRequestComment();
					//Post By specific attributes.
					Map<String,String> names=null;
					// A comment with no creator leaves names null and the posted-by field unset; a
					// failure to resolve the creator throws TLException out of the whole listing,
					// since getEntityName does not throw RequestServiceException.
					if(requestComment.getCreatedBy()!=null)
						names=getEntityName(requestComment.getCreatedBy(), USER);
					if(names!=null && names.size()>0)
						tlRequestComment.setPostedBy(names.get(RequestTLUtil.USER_DISPLAY_NAME));
					tlRequestComment.setComment(requestComment.getRequestComment());
					tlRequestComment.setDate(requestComment.getCreatedOn());
					// Comment types are mapped by enum name between RequestComment.TYPE and
					// TLRequestComment.TYPE; a null comment type throws NullPointerException.
					tlRequestComment.setType(TLRequestComment.TYPE.valueOf(requestComment.getCommentType().toString()));
					tlRequestComments.add(tlRequestComment);
				}
			}
		}
		catch(RequestServiceException rex){
			RequestLogger.LOGGER.log(Level.SEVERE, rex.getMessage(), rex);
			throw new TLException("IAM-2050091", new String[]{requestID});
		}
		return tlRequestComments;
	}
	
	public List<TLRequestComment> getTLRequestComments(String requestID,TLRequestComment.TYPE type)
	throws TLException{
		//Local variables.
		RequestRepository requestRepos=RequestRepository.getInstance();
		// As in the other overload, null is returned when no comments of this type exist.
		List<TLRequestComment>  tlRequestComments=null;
		try{
			// The TL type is converted to the repository type by name; a null type throws
			// NullPointerException before the repository is queried.
			List<RequestComment>  requestComments=requestRepos.getRequestComments(requestID, RequestComment.TYPE.valueOf(type.toString()));
			if(requestComments!=null && requestComments.size()>0){
				tlRequestComments=new ArrayList<TLRequestComment>();
				for(RequestComment requestComment:requestComments){
					TLRequestComment tlRequestComment=new TLRequestComment();
					//Post By specific attributes.
					Map<String,String> names=null;
					if(requestComment.getCreatedBy()!=null)
						names=getEntityName(requestComment.getCreatedBy(), USER);
					if(names!=null && names.size()>0)
						tlRequestComment.setPostedBy(names.get(RequestTLUtil.USER_DISPLAY_NAME));
					
					// Unlike the untyped overload, this one also copies the task id.
					tlRequestComment.setTaskId(requestComment.getTaskId());
					tlRequestComment.setComment(requestComment.getRequestComment());
					tlRequestComment.setDate(requestComment.getCreatedOn());
					tlRequestComment.setType(TLRequestComment.TYPE.valueOf(requestComment.getCommentType().toString()));
					tlRequestComments.add(tlRequestComment);
				}
			}
		}
		catch(RequestServiceException rex){
			RequestLogger.LOGGER.log(Level.SEVERE, rex.getMessage(), rex);
			throw new TLException("IAM-2050091", new String[]{requestID});
		}
		return tlRequestComments;
	}
	
	
	/***
	 * This method adds an approver comment (TLRequestComment) for the 
	 * request ID which is an IAM notion.
	 * @param reqId A <code>String</code> ID of an IAM Request  
	 * @param tlRequestComment A <code>TLRequestComment</code> approver comment
	 * @throws TLException
	 */
	
	public void addTLRequestComment(String reqId, TLRequestComment tlRequestComment)
	throws TLException{
		RequestComment requestComment=new RequestComment();
		// The comment type is mapped by enum name, so TLRequestComment.TYPE and
		// RequestComment.TYPE must keep the same constant names or valueOf throws
		// IllegalArgumentException.
		requestComment.setCommentType(RequestComment.TYPE.valueOf(tlRequestComment.getType().toString()));
		// The posted-by value is treated as a login and turned into a user key here; an unknown
		// login yields key 0 and the comment is still saved.
		long userKey=getUserKey(tlRequestComment.getPostedBy());
		requestComment.setCreatedBy(Long.toString(userKey));
		requestComment.setUpdatedBy(Long.toString(userKey));
		requestComment.setCreatedOn(tlRequestComment.getDate());
		requestComment.setRequestComment(tlRequestComment.getComment());
		requestComment.setTaskId(tlRequestComment.getTaskId());
		RequestRepository reqRepos=RequestRepository.getInstance();
		try{
			reqRepos.addRequestComment(reqId, requestComment);
		}
		catch(RequestServiceException rex){
			RequestLogger.LOGGER.log(Level.SEVERE, rex.getMessage(), rex);
			throw new TLException("IAM-2050092", new String[]{reqId});
		}
	}

	/**
	 * return role name of user role; falls back to the given key on failure
	 * @param grpkey
	 * @return String
	 */
	public String getRoleName(String grpkey) {
		Role role = null;
		String roleName = null;
		HashSet<String> searchAttributes = new HashSet<String>();
		searchAttributes.add(RoleManagerConstants.ROLE_NAME);
		try {
			SearchCriteria criteria = new SearchCriteria(RoleManagerConstants.ROLE_KEY,grpkey, SearchCriteria.Operator.EQUAL);
			RoleManager roleManager = Platform.getService(RoleManager.class);
			List<Role> roles = roleManager.search(criteria, searchAttributes,null);

			// A search with no match leaves the name null; only a thrown exception makes the
			// method return the key itself.
			if (roles != null && roles.size() > 0) {
				roleName = (String) roles.get(0).getAttribute(RoleManagerConstants.ROLE_NAME);
			}
		} catch (Exception ex) {
			RequestLogger.LOGGER.log(Level.SEVERE, ex.getMessage(), ex);
			roleName = grpkey;
		}
		return roleName;
	}		
}
