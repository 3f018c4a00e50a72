/*
 * Decides which application role the logged-in user gets on an entity by matching it against the
 * request carried in an operation context. The context is decrypted, its request is loaded, and
 * the context's login user must equal the current user's key. The entity id is then tried, stage
 * by stage, against the requester and beneficiaries (users only), beneficiary target entities,
 * request target entities, request-data attributes that reference other entities, and dependent
 * requests. The first match yields the role named in the context, and later stages run only while
 * the result is still NO_ACCESS. With no match, or on any exception, NO_ACCESS is returned.
 */
package oracle.iam.request.plugins;

import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;

import oracle.iam.platform.authopss.api.PolicyConstants.OperationContextAppRoles;
import oracle.iam.platform.authopss.api.PolicyConstants.Resources;
import oracle.iam.platform.authopss.spi.RequestContextResolver;
import oracle.iam.platform.authopss.vo.OperationContext;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.request.dataset.vo.AttributeReference;
import oracle.iam.request.dataset.vo.RequestDataSet;
import oracle.iam.request.exception.RequestServiceException;
import oracle.iam.request.impl.RequestEngine;
import oracle.iam.request.impl.RequestLogger;
import oracle.iam.request.repository.RequestRepository;
import oracle.iam.request.util.RequestUtil;
import oracle.iam.request.vo.Beneficiary;
import oracle.iam.request.vo.Request;
import oracle.iam.request.vo.RequestBeneficiaryEntity;
import oracle.iam.request.vo.RequestContext;
import oracle.iam.request.vo.RequestEntity;
import oracle.iam.request.vo.RequestEntityAttribute;

/**
 * Holds no fields, so each call depends only on its arguments, ContextManager and the repositories
 * it looks up.
 */
public class RequestContextResolverImpl implements RequestContextResolver{
	
	@Override
	public OperationContextAppRoles getRequestContextAppRole(Resources entityType,String entityId, OperationContext context) {
		// Every later stage tests this value, so a match in an earlier stage stops the ones after
		// it.
		OperationContextAppRoles result = OperationContextAppRoles.NO_ACCESS;
		String loginUserKey = (String)ContextManager.getUserPreference(ContextManager.USERDETAILS.KEY.getKey());

		// Only a RequestContext names a request to check against; any other context type, or none,
		// is denied at once.
		if(context==null || !(context instanceof RequestContext)) {
			return OperationContextAppRoles.NO_ACCESS;
		}
		
		RequestRepository requestRepository = RequestRepository.getInstance();
		try  {
			// The request id, login user and role are read from the decrypted copy, never from the
			// context as passed in.
			RequestContext requestContext = RequestUtil.getInstance().decryptRequestContext((RequestContext)context);
			// A failed lookup throws into the catch below and the method answers NO_ACCESS.
			Request reqObj = requestRepository.getRequestCloneWithTxn(requestContext.getRequestId());
			// A context issued for another user grants nothing, and a missing current-user key is
			// denied as well.
			if(loginUserKey==null || !loginUserKey.equals(requestContext.getLoginUserId())) {
				return OperationContextAppRoles.NO_ACCESS;
			}
			// For users, a requester match returns at once. Otherwise the first beneficiary whose
			// key equals entityId gives the role.
			if(entityType==Resources.USER){
				if(entityId!=null && entityId.equals(reqObj.getRequesterKey())){
					return OperationContextAppRoles.valueOf(requestContext.getLoginUserRole());
				}else if(reqObj.getBeneficiaries().size()>0){
					List<Beneficiary> beneficiaries = reqObj.getBeneficiaries();
					for(int i=0;i<beneficiaries.size();i++){
						Beneficiary benef = beneficiaries.get(i);
						if(entityId!=null && entityId.equals(benef.getBeneficiaryKey())){
							result = OperationContextAppRoles.valueOf(requestContext.getLoginUserRole());
							break;
						}
					}
				}
			}
			else {
				// For other types, each beneficiary target entity must match both the type id and
				// the key. The key is first mapped by getBeneficiaryEnitityKey, so a non-PROVISION
				// Entitlement target compares its entitlement key, not its instance key.
				if(reqObj.getBeneficiaries().size()>0){
					List<Beneficiary> beneficiaries = reqObj.getBeneficiaries();
					for(int i=0;i<beneficiaries.size();i++){
						Beneficiary beneficiary =  beneficiaries.get(i);
						List<RequestBeneficiaryEntity> bTargetEntities = beneficiary.getTargetEntities();
						for(int j=0;j<bTargetEntities.size();j++) {
							RequestBeneficiaryEntity bTargetEntity = bTargetEntities.get(j);
							String beneficiaryEntityType = bTargetEntity.getRequestEntityType().getValue();
							String beneficiaryEntityKey = getBeneficiaryEnitityKey(bTargetEntity, bTargetEntity.getOperation(), beneficiaryEntityType);
							if(entityId!=null && entityId.equals(beneficiaryEntityKey) && entityType.getId().equals(beneficiaryEntityType)) {
								result = OperationContextAppRoles.valueOf(requestContext.getLoginUserRole());
								// This break leaves only the inner loop; the outer loop keeps
								// scanning, but any later match assigns the same role.
								break;
							}
						}
					}
				}
			}
			
			// Request-level target entities are compared by exact key and type id; a null list
			// skips the loop through its condition.
			if(result == OperationContextAppRoles.NO_ACCESS) {
				List<RequestEntity> entities = reqObj.getTargetEntities();
				for(int i=0;entities!=null && i<entities.size();i++) {
					RequestEntity requestEntity = entities.get(i);
					if(entityId!=null && entityId.equals(requestEntity.getEntityKey()) && entityType.getId().equals(requestEntity.getRequestEntityType().getValue())) {
						result = OperationContextAppRoles.valueOf(requestContext.getLoginUserRole());
						break;
					}
				}
			}
			
			// Check for other entities referenced by the request data
			if(result==OperationContextAppRoles.NO_ACCESS)
			{
				// Each target entity that has both a dataset and entity data is checked. A
				// reference named Manager whose entity type equals entityType's id (ignoring
				// case), paired with a data attribute manager holding 42, grants the role when
				// entityId is 42. If the value doesn't match, child attributes are checked the
				// same way against the reference's child references, with names compared exactly.
				List<RequestEntity> requestEntityList = reqObj.getTargetEntities();
				if (null != requestEntityList)
				{
					for (RequestEntity requestEntity : requestEntityList)
					{
						RequestDataSet requestDataSet = RequestRepository.getInstance().getRequestDataSet(requestEntity);
						// Check for the entity data as well
						if(null!=requestDataSet && requestEntity.getEntityData() != null)
						{
							List<AttributeReference> attributeReferenceList = requestDataSet.getAttributeReference();
							if(null!=attributeReferenceList)
							{
								for(AttributeReference attributeReference : attributeReferenceList )
								{
									// A null entityType skips every reference check in this stage.
									if(null!=attributeReference && null!=entityType)
									{
										for (RequestEntityAttribute requestEntityAttribute : requestEntity.getEntityData())
										{
											if (requestEntityAttribute != null
													&& attributeReference.getName()
															.equalsIgnoreCase(requestEntityAttribute.getName()))
											{
												// The value is compared through toString, so a
												// numeric value matches its text form.
												if (null != requestEntityAttribute.getValue()
														&& entityId.equals(requestEntityAttribute.getValue().toString()) &&
														entityType.getId().equalsIgnoreCase(attributeReference.getEntityType()))
												{
													result = OperationContextAppRoles.valueOf(requestContext.getLoginUserRole());
													break;
												} 
												else if (requestEntityAttribute.hasChild() && requestEntityAttribute.getChildAttributes() != null
														&& !requestEntityAttribute.getChildAttributes().isEmpty())
												{
													List<AttributeReference> childAtrtributeReferenceLst = attributeReference.getAttributeReference();
													if (childAtrtributeReferenceLst != null && !childAtrtributeReferenceLst.isEmpty())
													{
														for (AttributeReference childAttributeReference : childAtrtributeReferenceLst)
														{
															List<RequestEntityAttribute> childAttributeLst = requestEntityAttribute.getChildAttributes();
															for (RequestEntityAttribute childAttribute : childAttributeLst)
															{
																if (childAttribute != null
																		&& childAttribute.getName().equals(childAttributeReference.getName())	)
																{
																	if(childAttribute.getValue() != null
																		&& entityId.equals(childAttribute.getValue().toString())
																		&& entityType.getId().equalsIgnoreCase(childAttributeReference.getEntityType())) {
																		result = OperationContextAppRoles.valueOf(requestContext.getLoginUserRole());
																		break;
																	}
																}
															}
															if(result != OperationContextAppRoles.NO_ACCESS)
																break;
														}
													}

												}
												if(result != OperationContextAppRoles.NO_ACCESS)
													break;
											}
										}
									}
								}
								// Together with the two breaks above, this carries a match out of
								// the child, attribute and reference loops. The entity loop itself
								// goes on, but it can only assign the same role again.
								if(result != OperationContextAppRoles.NO_ACCESS)
									break;
							}
						}
					}
				}
			}
			
			// For each dependent request, only the first beneficiary and its first target entity
			// are compared, with the key mapped as in the beneficiary stage.
			if(OperationContextAppRoles.NO_ACCESS==result) {
				List<Request> dependentRequests = RequestEngine.getfeatureEngine().getDependentRequests(requestContext.getRequestId());
				if(null!=dependentRequests && dependentRequests.size()>0) {
					for(Request subRequest : dependentRequests) {
						List<Beneficiary> benList = subRequest.getBeneficiaries();
						if(benList!=null && benList.size()>0){
							Beneficiary ben = benList.get(0);
							List<RequestBeneficiaryEntity> entities = ben.getTargetEntities();
							if(entities!=null && !entities.isEmpty()){
								RequestBeneficiaryEntity entity = entities.get(0);
								String entType = entity.getRequestEntityType().getValue();
								String entKey = getBeneficiaryEnitityKey(entity, entity.getOperation(), entType);
								
								if(null!=entType && null!=entityType && null!=entityId && entityType.getId().equals(entType) && entityId.equals(entKey)) {
									result = OperationContextAppRoles.valueOf(requestContext.getLoginUserRole());
									// A role that is itself NO_ACCESS doesn't return, so the
									// remaining dependent requests are still scanned.
									if(OperationContextAppRoles.NO_ACCESS!=result)
										return result;
								}
							}
						}
					}
				}
			}
		} catch (Exception ex) {
			// Failures from decryption, lookups or valueOf on an unknown role name are logged. The
			// result is then returned as it stood when the exception was thrown.
			RequestLogger.LOGGER.log(Level.SEVERE,ex.getMessage(),ex);
		}
		return result;

	}
	
	/**
	 * For any operation other than PROVISION, an ApplicationInstance key is treated as an account
	 * key and mapped to its application instance key. An Entitlement key is likewise mapped from
	 * an instance key to an entitlement key. Other cases return the key unchanged. Each lookup
	 * sends a one-element list and takes element 0, so an empty reply throws to the caller's
	 * catch.
	 */
	private String getBeneficiaryEnitityKey(RequestBeneficiaryEntity bTargetEntity, String beneficiaryOperation,
			String beneficiaryEntityType) throws RequestServiceException {
		String beneficiaryEntityKey = bTargetEntity.getEntityKey();
		
		if(!"PROVISION".equals(beneficiaryOperation) && "ApplicationInstance".equals(beneficiaryEntityType))
			beneficiaryEntityKey = RequestUtil.getProvHelper().getApplicationInstanceKeysForAccounts(Arrays.asList(beneficiaryEntityKey)).get(0);
		else if(!"PROVISION".equals(beneficiaryOperation) && "Entitlement".equals(beneficiaryEntityType))
			beneficiaryEntityKey = RequestUtil.getProvHelper().getEntitlementKeysForInstances(Arrays.asList(beneficiaryEntityKey)).get(0);
		return beneficiaryEntityKey;
	}

}
