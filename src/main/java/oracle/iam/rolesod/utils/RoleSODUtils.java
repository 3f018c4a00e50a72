/*
 * Builds the XML approval payload for an identity request and supplies a secured port to the
 * OAACGRoleSODService web service, plus small helpers that read the current request key from the
 * thread context and check whether a role is OOTB. getPayloadXML drives the main path: it fills a
 * Process object through getUserDetails, getObjectDetails, getBeneficiaryDetails, getOtherDetails
 * and getRequestTarget, adds a callback URL, then marshals the object with JAXB and rewrites the
 * namespace. The helpers keep no mutable state between calls and share only the string constants
 * below, so they can be called in any order.
 */
package oracle.iam.rolesod.utils;

import com.oracle.xmlns.oracle.iam.rolesod.OAACGRoleSODService;
import com.oracle.xmlns.oracle.iam.rolesod.OAACGRoleSODService_Service;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;

import oracle.iam.configservice.api.LocaleUtil;
import oracle.iam.identity.exception.UserMembershipException;
import oracle.iam.identity.rolemgmt.api.RoleManager;
import oracle.iam.identity.rolemgmt.api.RoleManagerConstants;
import oracle.iam.identity.rolemgmt.utils.RoleManagerUtils;
import oracle.iam.identity.rolemgmt.vo.Role;
import oracle.iam.platform.Platform;
import oracle.iam.platform.authz.exception.AccessDeniedException;
import oracle.iam.platform.config.DiscoveryConfig;
import oracle.iam.platform.context.ContextAware;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.EntityManager;
import oracle.iam.platform.entitymgr.vo.Entity;
import oracle.iam.platform.utils.Configuration;
import oracle.iam.platform.utils.config.CSFCredentialProvider;
import oracle.iam.request.exception.RequestServiceException;
import oracle.iam.request.model.vo.RequestModel;
import oracle.iam.request.payload.Detailtype;
import oracle.iam.request.payload.ObjectDetails;
import oracle.iam.request.payload.OtherDetails;
import oracle.iam.request.payload.Process;
import oracle.iam.request.payload.UserDetails;
import oracle.iam.request.repository.RequestRepository;
import oracle.iam.request.resources.LRB;
import oracle.iam.request.util.RequestUtil;
import oracle.iam.request.vo.Beneficiary;
import oracle.iam.request.vo.Request;
import oracle.iam.request.vo.RequestBeneficiaryEntity;
import oracle.iam.request.vo.RequestBeneficiaryEntityAttribute;
import oracle.iam.request.vo.RequestEntity;
import oracle.iam.request.vo.RequestEntityAttribute;

import weblogic.wsee.jws.jaxws.owsm.SecurityPolicyFeature;

public class RoleSODUtils {
	/**
	 * The entity-type names and the fixed labels below are written into the payload when a request
	 * covers several roles, resources or users, or has no beneficiary.
	 */
	private static final String RESOURCE = "Resource";
	private static final String ROLE = "Role";
	private static final String BULK_ROLES_REQUEST = "MultipleRoles";
	private static final String BULK_RESOURCES_REQUEST = "MultipleResources";
	private static final String BULK_BENEFICIARIES_REQUEST = "MultipleUsers";
	private static final String NO_BENEFICIARY_REQUEST = "None";
	
	/**
	 * Copies each entry of the "requestData" context map into a String map, casting each value's
	 * object value to String, and parses its "requestKey" entry. It returns -1 when no such
	 * context is set. If the entry is absent or not numeric, Long.parseLong throws
	 * NumberFormatException.
	 */
	public static long getRequestKeyFromContext() {
	    HashMap<String, ContextAware> requestContext = (HashMap<String, ContextAware>) ContextManager.getValue("requestData", true);
	    HashMap<String, String> params=null;
	    if (requestContext != null) {
	        params = new HashMap<String, String>();
	        for (String name : requestContext.keySet()) {
	            params.put(name, (String) requestContext.get(name).getObjectValue());
	        }
	        long reqKey = Long.parseLong(params.get("requestKey"));	    		
			return reqKey;
	    } 
	    return -1;
	}
	
	/**
	 * Returns the printable form of stack trace of an exception
	 */
	public static String getPrintableStackTrace(Exception e) {
		StringWriter sw = new StringWriter();
		e.printStackTrace(new PrintWriter(sw));
		return sw.toString();
	}
	
	/**
	 * Creates a new service port with the OWSM SAML-token message-protection client policy
	 * attached. It reads the recipient alias from the "oracle.wsm.security" credential map under
	 * "recipient-alias-key". Any failure while reading is only logged at INFO, and the alias then
	 * stays null.
	 */
	public static OAACGRoleSODService getOAACGServiceWithSamlTokenWithMessageProtectionPolicy() {
		OAACGRoleSODService_Service service = new OAACGRoleSODService_Service();
		SecurityPolicyFeature[] securityFeature = new SecurityPolicyFeature[] { new SecurityPolicyFeature("oracle/wss11_saml_token_with_message_protection_client_policy") };
		OAACGRoleSODService port = service.getOAACGRoleSODServicePort(securityFeature);
		String recipientAlias = null;
		String recipientAliasKey = "recipient-alias-key";
        CSFCredentialProvider credentialProvider = new CSFCredentialProvider();
        try {
            credentialProvider.setMap("oracle.wsm.security");
            recipientAlias = credentialProvider.getUser(recipientAliasKey);
            Object[] params = {recipientAlias};
        } catch (Exception e) {
            Logs.LOGGER.log(java.util.logging.Level.INFO, "IAM-2070015");
        }
        ((BindingProvider)port).getRequestContext().put("oracle.wsm.keystore.recipient.alias",recipientAlias);		
		return port;
	}
	
	/**
	 * Each part of the payload comes from a separate helper, and any of them may throw
	 * RequestServiceException before marshalling starts. The approvalProcessID argument only
	 * affects the namespace rewrite after marshalling.
	 */
	public static String getPayloadXML(Request request, String approvalProcessID) throws RequestServiceException{
		Process payload = new Process();
		payload.setRequestID(request.getRequestID());
		payload.setRequestModel(request.getRequestModelName());
		// A null requester key gives details with an empty login and an empty display name, not an
		// exception.
		UserDetails requesterDetails = getUserDetails(request.getRequesterKey());
		payload.setRequesterDetails(requesterDetails);
		ObjectDetails objectDetails = getObjectDetails(request);
		payload.setObjectDetails(objectDetails);
		UserDetails beneficiaryDetails = getBeneficiaryDetails(request);
		payload.setBeneficiaryDetails(beneficiaryDetails);
		OtherDetails otherDetails = getOtherDetails(request);
		payload.setOtherDetails(otherDetails);
		String target = getRequestTarget(request);
		payload.setRequestTarget(target);
		Configuration config = Platform.getConfiguration();
		DiscoveryConfig discoveryConfig = config.getDiscoveryConfig();
		String oimFrontEndURL = discoveryConfig.getOimFrontEndURL();
		// The callback address is the discovered front-end URL with
		// "/workflowservice/CallbackService" appended.
		payload.setUrl(oimFrontEndURL + "/workflowservice/CallbackService");
		String JAXB_REQ_MODEL_PACKAGE = "oracle.iam.request.payload";
		String xml = null;
		try {
			// Building the context from a package name requires that package to carry JAXB binding
			// information, such as an ObjectFactory.
			JAXBContext jaxbContext = JAXBContext
					.newInstance(JAXB_REQ_MODEL_PACKAGE);
			Marshaller marshaller = jaxbContext.createMarshaller();
			StringWriter writer = new StringWriter();
			// The JAXBElement wrapper sets the root element name to "process" in the
			// ApprovalProject namespace, which the replace below then rewrites.
			marshaller
					.marshal(
							new JAXBElement(
									new QName(
											"http://xmlns.oracle.com/ApprovalApp/ApprovalProject/ApprovalProcess",
											"process"), Process.class, payload),
							writer);
			xml = writer.toString();
			// Rewrites the marshalled namespace so it reads ApprovalApp/ followed by the approval
			// process ID instead of ApprovalApp/ApprovalProject; every occurrence in the document
			// is replaced, not just the root element's.
			xml = xml.replace("ApprovalApp/ApprovalProject", "ApprovalApp/" + approvalProcessID);
		} catch (JAXBException e) {
			Logs.LOGGER.log(
					Level.SEVERE, "IAM-2070016", e.getMessage());
			// A marshalling failure is logged and rethrown as RequestServiceException with the
			// JAXBException as its cause, so callers never get a null XML string back.
			throw new RequestServiceException(LRB.DEFAULT
					.getString("IAM-2070016", e.getMessage()), e);
		}

		return xml;
	}

	/**
	 * Adds data elements only when the request model is not a create request and the request has
	 * exactly one target entity of type "User" (case-insensitive). In that case it adds
	 * "targetuser.userlogin" and, if the user has a manager key, "targetuser.managerlogin". In
	 * every other case the result has no data elements.
	 */
	private static OtherDetails getOtherDetails(Request request) throws RequestServiceException {
		OtherDetails otherDetails = new OtherDetails();
		RequestModel model = RequestRepository.getInstance().getRequestModel(request.getRequestModelName());
		if (!model.isCreateRequest()) {
			List<RequestEntity> targetEntities = request.getTargetEntities();
			if (targetEntities != null && targetEntities.size() == 1) {
				RequestEntity targetEntity = targetEntities.get(0);
				String targetEntityType = targetEntity.getEntityType();
				if (targetEntityType.equalsIgnoreCase("User")) {
					Set<String> retAttrs = new HashSet<String>();
					retAttrs.add("User Login");
					retAttrs.add("usr_manager_key");
					Entity targetUser = RequestUtil.getInstance().getUserDetails(targetEntity.getEntityKey(), retAttrs);
					if (targetUser != null) {
						String targetUserLogin = targetUser.getAttribute("User Login").toString();
						Detailtype details = new Detailtype();
						details.setName("targetuser.userlogin");
						details.setValue(targetUserLogin);
						otherDetails.getDataElement().add(details);
						if (targetUser.getAttribute("usr_manager_key") != null) {
							String managerKey = targetUser.getAttribute("usr_manager_key").toString();
							String managerLogin = RequestUtil.getInstance().getActiveUserLogin(managerKey);
							details = new Detailtype();
							details.setName("targetuser.managerlogin");
							details.setValue(managerLogin);
							otherDetails.getDataElement().add(details);
						}
					}
				}
			}
		}
		return otherDetails;
	}
	/**
	 * Three cases: a null or empty list gives a display name of "None"; two or more beneficiaries
	 * give only the display name "MultipleUsers"; exactly one gives that user's full details.
	 */
	private static UserDetails getBeneficiaryDetails(Request request) throws RequestServiceException {
	    List<Beneficiary> beneficiaries = request.getBeneficiaries();
	    if (beneficiaries != null && beneficiaries.size() != 0) {
	        if (beneficiaries.size() > 1) {
	            UserDetails beneficiaryDetails = new UserDetails();
	            beneficiaryDetails.setDisplayName(BULK_BENEFICIARIES_REQUEST);
	            return beneficiaryDetails;
	        } else {
	            String beneficiaryKey = beneficiaries.get(0).getBeneficiaryKey();
	            UserDetails beneficiaryDetails = getUserDetails(beneficiaryKey);
	            return beneficiaryDetails;
	        }     
	    } else {
	        UserDetails beneficiaryDetails = new UserDetails();
	        beneficiaryDetails.setDisplayName(NO_BENEFICIARY_REQUEST);
	        return beneficiaryDetails;
	    }
	}
	/**
	 * Fills the object name and attributes only for a request with exactly one beneficiary that
	 * has exactly one target entity. With zero or several beneficiaries, the result holds a single
	 * blank attribute. With one beneficiary whose entity count is not one, the result holds no
	 * attributes at all.
	 */
	private static ObjectDetails getObjectDetails(Request request) {
	    ObjectDetails objectDetails = new ObjectDetails();
	    List<Beneficiary> beneficiaries = request.getBeneficiaries();
	    if (beneficiaries != null && beneficiaries.size() == 1) {
	        List<RequestBeneficiaryEntity> entities = beneficiaries.get(0).getTargetEntities();
	        if (entities != null && entities.size() == 1) {
	            RequestBeneficiaryEntity entity = entities.get(0);
	            String objectName = entity.getEntitySubType();
	            objectDetails.setName(objectName);
	            List<Detailtype> attributes = objectDetails.getAttributes();
	            List<RequestBeneficiaryEntityAttribute> attrs = entity.getEntityData();
	            // Example: attributes A (value 5), B (has children) and C (ByteArray) yield one
	            // attribute, A with value "5". B and C are skipped.
	            for (RequestBeneficiaryEntityAttribute attr : attrs) {
	                if (attr.hasChild()) {
	                    continue;
	                }
	                Detailtype type = new Detailtype();
	                // The null check comes first, so an untyped attribute is kept rather than
	                // causing a NullPointerException.
	                if (attr.getType() != null && (attr.getType().equals(RequestBeneficiaryEntityAttribute.TYPE.Byte) || attr.getType().equals(RequestBeneficiaryEntityAttribute.TYPE.ByteArray))) {
	                    continue;
	                }
	                type.setName(attr.getName());
	                // An attribute with a null value is still added, with its name only.
	                if (attr.getValue() != null) {
	                    type.setValue(attr.getValue().toString());
	                }
	                attributes.add(type);
	            }
	            // A blank entry is added so that this path never returns an empty attribute list.
	            if (objectDetails.getAttributes().size() == 0) {
	                objectDetails.getAttributes().add(new Detailtype());
	            }
	            return objectDetails;
	        }
	        return objectDetails;
	    } else {
	        objectDetails.getAttributes().add(new Detailtype());
	        return objectDetails;
	    }
	}
	/**
	 * A null key gives empty login and display-name strings. A key that matches no user gives
	 * details with every field unset. Otherwise the user's attributes are copied, with name fields
	 * read through LocaleUtil, and the user's role names are added.
	 */
	private static UserDetails getUserDetails(String userKey) throws RequestServiceException {
		UserDetails requesterDetails = new UserDetails();
		if (userKey == null) {
			requesterDetails.setLogin("");
			requesterDetails.setDisplayName("");
			return requesterDetails;
		} else {
			RequestUtil requestUtil = RequestUtil.getInstance();
			Entity user = requestUtil.getUserDetails(userKey);
			if (user == null) {
				return requesterDetails;
			}
			requesterDetails.setLogin((String) user
					.getAttribute("User Login"));
			requesterDetails
					.setFirstName(LocaleUtil.getStringValue(user
							.getAttribute("First Name")));
			requesterDetails
					.setMiddleName(LocaleUtil.getStringValue(user
							.getAttribute("Middle Name")));
			requesterDetails
					.setLastName(LocaleUtil.getStringValue(user
							.getAttribute("Last Name")));
			requesterDetails
					.setEmail((String) user.getAttribute("Email"));
			requesterDetails
					.setDisplayName(LocaleUtil.getStringValue(user.getAttribute("Display Name")));
			Long managerKey = (Long) user
					.getAttribute("usr_manager_key");
			// The manager login defaults to an empty string when the user has no manager key.
			String managerID = "";
			if (managerKey != null) {
				managerID = requestUtil.getActiveUserLogin(managerKey
						.toString());
			}
			requesterDetails.setManagerLogin(managerID);
			Long orgKey = (Long) user
					.getAttribute("act_key");
			// The organization key is read from "act_key" and turned into a name. A null key makes
			// toString throw NullPointerException.
			String orgName = requestUtil.getOrganizationName(orgKey.toString());
			requesterDetails.setOrganizationName(orgName);
			requesterDetails.setUserType((String) user
					.getAttribute("Role"));
			requesterDetails.setStatus((String) user
					.getAttribute("Status"));
			requesterDetails.setXellerateType((String) user
					.getAttribute("Xellerate Type"));
			Object startDate = user
					.getAttribute("Start Date");
			if (startDate != null) {
				requesterDetails.setStartDate(startDate.toString());
			}
			Object endDate = user
					.getAttribute("End Date");
			if (endDate != null) {
				requesterDetails.setEndDate(endDate.toString());
			}
			RoleManager roleManager = Platform.getService(RoleManager.class);
			List<String> requesterRoles = requesterDetails.getRole();
			try {
				// Each membership's role name is added to the list returned by getRole, which the
				// code relies on to fill the returned details.
				List<Role> roles = roleManager.getUserMemberships(userKey,
						false);
				for (Role role : roles) {
					String roleName = LocaleUtil
							.getStringValue(role
									.getAttribute(RoleManagerConstants.ROLE_NAME));
					requesterRoles.add(roleName);
				}
			} catch (AccessDeniedException e) {
				Logs.LOGGER.log(
						Level.SEVERE, "IAM-2070017",
						userKey);
				throw new RequestServiceException(LRB.DEFAULT
						.getString("IAM-2070017", userKey), e);
			} catch (UserMembershipException e) {
				Logs.LOGGER.log(
						Level.SEVERE, "IAM-2070017",
						userKey);
				throw new RequestServiceException(LRB.DEFAULT
						.getString("IAM-2070017", userKey), e);
			}
			return requesterDetails;
		}
	}
	/**
	 * Computes the display target for the payload, and returns "" when no branch applies.
	 * Beneficiary target entities take priority over request-level target entities. When neither
	 * list has entries, the result is "".
	 */
	private static String getRequestTarget(Request request) throws RequestServiceException {
		String target = "";
		RequestModel model = RequestRepository.getInstance().getRequestModel(
				request.getRequestModelName());
		List<Beneficiary> beneficiaries = request.getBeneficiaries();
		List<RequestEntity> targetEntities = request.getTargetEntities();
		if (beneficiaries != null && beneficiaries.size() > 0) {
			// Every beneficiary that has target entities overwrites target, so the last such
			// beneficiary decides the result. Example: a first beneficiary with one entity of sub
			// type X, then a second with three Role entities, gives "MultipleRoles".
			for (Beneficiary beneficiary : beneficiaries) {
				List<RequestBeneficiaryEntity> targetBeneficiaryEntities = beneficiary
						.getTargetEntities();
				if (targetBeneficiaryEntities != null
						&& targetBeneficiaryEntities.size() > 0) {
					RequestBeneficiaryEntity entity = targetBeneficiaryEntities
							.get(0);
					String entitySubType = entity.getEntitySubType();
					String entityType = entity.getEntityType();
					if (beneficiaries.size() > 0
							&& targetBeneficiaryEntities.size() == 1) {
						target = entitySubType;
					}
					else if (beneficiaries.size() > 0 && targetBeneficiaryEntities.size() > 1 ) {
						if (entityType.equalsIgnoreCase(RoleSODUtils.ROLE)) {
							target = BULK_ROLES_REQUEST;							
						}
						else if (entityType.equalsIgnoreCase(RoleSODUtils.RESOURCE)) {
							target = BULK_RESOURCES_REQUEST;								
						}
					}					
				}
			}
		} 
		else if (targetEntities != null && targetEntities.size() > 0) {
			RequestEntity targetEntity = targetEntities.get(0);
			String targetEntityType = targetEntity.getEntityType();
			List<RequestEntityAttribute> attributes = targetEntity.getEntityData();
			// For one target user, the display name is looked up only on non-create requests, so a
			// create request gets "". Several target users give "MultipleUsers".
			if (targetEntityType.equalsIgnoreCase("User")) {
				if (targetEntities.size() == 1 ) {
					String displayName = "";
					if (!model.isCreateRequest()) {
						Map<String, String> names = RequestUtil.getInstance().getUserNames(targetEntity.getEntityKey());
						if (names != null && names.size() > 0) {
							displayName = names.get("Display Name");
						}						
					}
					target = displayName;
				} else  {
					target = BULK_BENEFICIARIES_REQUEST;
				} 
			}
			else if (targetEntityType.equalsIgnoreCase(RoleSODUtils.ROLE)) {
				if (targetEntities.size() == 1) {							
					// A role being created without a beneficiary has no key to look up yet, so its
					// name is taken from the "Role Name" attribute in the entity data. If that
					// attribute is missing, target stays "".
					if (model.isCreateRequest() && !model.isBeneficiaryExists()) {
						for (RequestEntityAttribute attribute : attributes) {
							if (attribute.getName().equals("Role Name")) {
								target = attribute.getValueHolder();
								break;
							}
						}
					} else  {
						target = RequestUtil.getInstance().getRoleDisplayName(targetEntity.getEntityKey());
					}
				} else if (targetEntities.size() > 1) {
					target = BULK_ROLES_REQUEST;
				} 
			}
		}
		return target;
	}
	/**
	 * Returns true only when the "Role" entity is found by key and RoleManagerUtils classes it as
	 * OOTB. Any exception during the lookup or the check is logged at SEVERE and gives false.
	 */
	public static boolean isOOTBRole(String roleKey) {
		try { 
			EntityManager em = Platform.getService(EntityManager.class);
			Entity ent = em.findEntity(RoleSODUtils.ROLE,
			roleKey);
			if ( ! RoleManagerUtils.isOOTBRole(ent)) {
				return false;
			}	
		} catch (Exception e) {
            Logs.LOGGER.log(Level.SEVERE, "IAM-2070018", new String[]{roleKey, e.getMessage()});
            return false;
		}
		return true;
	}
}
