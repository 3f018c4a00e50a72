package oracle.iam.identity.utils;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import oracle.iam.catalog.vo.Catalog;
import oracle.iam.catalog.vo.MetaData;
import oracle.iam.catalog.vo.MetaDataDefinition;
import oracle.iam.configservice.exception.ConfigManagerException;
import oracle.iam.configservice.internal.api.ConfigManagerInternal;
import oracle.iam.configservice.vo.AttributeDefinition;
import oracle.iam.identity.rolemgmt.api.RoleManagerConstants;
import oracle.iam.identity.rolemgmt.internal.api.RoleManagerInternal;
import oracle.iam.identity.rolemgmt.vo.RoleGrant;
import oracle.iam.identity.usermgmt.api.UserManagerConstants;
import oracle.iam.identity.usermgmt.internal.api.UserManagerInternal;
import oracle.iam.identity.usermgmt.utils.UserManagerUtils;
import oracle.iam.identity.vo.Identity;
import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextAware;
import oracle.iam.platform.entitymgr.provider.ids.IDSUtils;
import oracle.iam.platform.entitymgr.vo.IMultiValueDeltaData;
import oracle.iam.platform.kernel.OrchestrationEngine;
import oracle.iam.platform.kernel.ValidationFailedException;
import oracle.iam.platform.kernel.vo.OrchestrationResult;
import oracle.iam.platform.utils.SuperRuntimeException;
import oracle.iam.platform.utils.vo.OIMType;
import oracle.iam.request.api.RequestService;
import oracle.iam.request.dataset.vo.Attribute;
import oracle.iam.request.dataset.vo.AttributeReference;
import oracle.iam.request.dataset.vo.RequestDataSet;
import oracle.iam.request.exception.RequestServiceException;
import oracle.iam.request.model.vo.RequestModel;
import oracle.iam.request.vo.RequestEntityAttribute;

public class Utils {
	// Prepares RequestEntity Parent Attribute values For Role Memberships.
	public static void setRoleMembershipsForRequestEntity(
			Serializable roleMembers,
			List<RequestEntityAttribute> parentAttrs) {
		if (roleMembers == null) {
			return;
		}

		if (roleMembers instanceof java.util.List) {
			// creation model
			for (RoleGrant member : (ArrayList<RoleGrant>) roleMembers) {
				parentAttrs.add(populateRoleMembersRequestAttribute(member,
						"ADD"));
			}

		} else if (roleMembers instanceof java.util.Map) {
			// modify model
			Map<String, List<RoleGrant>> mapOfMembers = (HashMap<String, List<RoleGrant>>) roleMembers;

			List<RoleGrant> membersList = mapOfMembers.get("ADD");

			if (membersList != null) {
				for (RoleGrant member : membersList) {
					parentAttrs.add(populateRoleMembersRequestAttribute(member,
							"ADD"));
				}
			}

			membersList = mapOfMembers.get("UPDATE");

			if (membersList != null) {
				for (RoleGrant member : membersList) {
					parentAttrs.add(populateRoleMembersRequestAttribute(member,
							"UPDATE"));
				}
			}

			membersList = mapOfMembers.get("DELETE");

			if (membersList != null) {
				for (RoleGrant parentKey : membersList) {
					parentAttrs.add(populateRoleMembersRequestAttribute(
							parentKey, "DELETE"));
				}
			}

		}

	}

	// Populates RequestEntity Parent Attributes of Role Memberships 
	// type and child attributes.
	public static RequestEntityAttribute populateRoleMembersRequestAttribute(
			RoleGrant member, String operation) {

		List<RequestEntityAttribute> roleParent
				= new ArrayList<RequestEntityAttribute>();
		String userKey = member.getID2();
		Date startDate = (Date) member.getAttribute(
				RoleManagerConstants.ROLE_GRANT_START_DATE);
		Date endDate = (Date) member.getAttribute(
				RoleManagerConstants.ROLE_GRANT_END_DATE);

		RequestEntityAttribute userKeyAttr =
				new RequestEntityAttribute("User Key", userKey,
						RequestEntityAttribute.TYPE.String);
		RequestEntityAttribute startDateAttr =
				new RequestEntityAttribute(
						RoleManagerConstants.ROLE_GRANT_START_DATE, startDate,
						RequestEntityAttribute.TYPE.Date);
		RequestEntityAttribute endDateAttr =
				new RequestEntityAttribute(
						RoleManagerConstants.ROLE_GRANT_END_DATE, endDate,
						RequestEntityAttribute.TYPE.Date);

		RequestEntityAttribute operationAttr =
				new RequestEntityAttribute("Operation", operation,
						RequestEntityAttribute.TYPE.String);

		roleParent.add(userKeyAttr);

		// Start and end dates become children only when set, so a grant without dates has just the
		// User Key child, plus Operation when it is not ADD.
		if (startDate != null) {
			roleParent.add(startDateAttr);
		}

		if (endDate != null) {
			roleParent.add(endDateAttr);
		}

		// ADD adds no Operation child, so a missing Operation child means an add; UPDATE and
		// DELETE always carry one.
		if (!operation.equals("ADD")) {
			roleParent.add(operationAttr);
		}

		// The parent holds an empty value; its content is the child list.
		RequestEntityAttribute parentAttr =
				new RequestEntityAttribute("Role Memberships", "",
						RequestEntityAttribute.TYPE.String);
		parentAttr.setHasChild(true);
		parentAttr.setChildAttributes(roleParent);
		return parentAttr;

	}

	// Prepares RequestEntity Parent Attribute values For Catalog Attributes.
	public static void setCatalogAttributesForRequestEntity(
			String requestModel,
			Serializable catalog, AttributeReference attrRef,
			List<RequestEntityAttribute> parentAttrs) {
		if (catalog == null) {
			return;
		}

		Set<String> catalogFields = new HashSet<String>();
		List<AttributeReference> catalogAttrs = attrRef.getAttributeReference();

		Class c = catalog.getClass();

		RequestEntityAttribute parentAttr =
				new RequestEntityAttribute("Catalog Attributes", "",
						RequestEntityAttribute.TYPE.String);
		List<RequestEntityAttribute> catalogAttrList
				= new ArrayList<RequestEntityAttribute>();

		for (AttributeReference catAttrRef : catalogAttrs) {

			String fieldName = catAttrRef.getName();
			catalogFields.add(fieldName);
			Object value = null;
			try {
				String methodName = getMethodName(catAttrRef);

				// Reflection finds the getter from the attribute name and type, for example
				// "description" of type String gives getDescription().
				Method getter = c.getMethod(methodName, null);

				value = getter.invoke((Catalog) catalog, null);
			} catch (Exception e) {
				__.LOGGER.logp(Level.INFO, Utils.class.getName(),
						"setCatalogAttributesForRequestEntity",
						"Unable to get the value of catalog attribute "
						+ fieldName + " due to error: " + e.toString());

				// If the getter is missing or fails, the value comes from catalog metadata whose
				// DB column name equals the field name. There is no break, so the last match wins,
				// and the value stays null if nothing matches. The catalog must be a Catalog here.
				List<MetaData> metaDataList = ((Catalog) catalog).getMetadata();

				if (metaDataList != null && metaDataList.size() > 0) {

					for (MetaData md : metaDataList) {
						MetaDataDefinition mdd = md.getMetaDataDefinition();
						if (mdd.getDbColumnName().equals(fieldName)) {
							value = md.getValue();
						}
					}
				}

			}

			// For role creation, null catalog values are left out. For other models they are kept
			// as null children.
			if (requestModel.equals("Create Role") && value == null) {
				continue;
			}

			RequestEntityAttribute catAttr =
					new RequestEntityAttribute(fieldName,
							(java.io.Serializable) value,
							RequestEntityAttribute.TYPE.valueOf(catAttrRef.getType()));
			catalogAttrList.add(catAttr);

		}

		parentAttr.setHasChild(true);
		parentAttr.setChildAttributes(catalogAttrList);
		parentAttrs.add(parentAttr);

	}

	//Get Field Name
	public static String getFieldName(String methodName) {
		String attributeName = null;

		// Strips the accessor prefix and lowercases the next character: "getFirstName" gives
		// "firstName" and "isActive" gives "active". Any other name returns null, and a bare "get"
		// or "is" throws StringIndexOutOfBoundsException.
		if (methodName.startsWith("get")) {
			attributeName = Character.toLowerCase(methodName.charAt(3))
					+ methodName.substring(4);

		} else if (methodName.startsWith("is")) {
			attributeName = Character.toLowerCase(methodName.charAt(2))
					+ methodName.substring(3);
		}
		return attributeName;
	}

	//Get method name
	public static String getMethodName(AttributeReference attrRef) {
		String fieldName = attrRef.getName();

		// Uppercases the first letter and adds "is" for Boolean, otherwise "get": "active" gives
		// "isActive". An empty name throws.
		String methodName = Character.toUpperCase(fieldName.charAt(0))
				+ fieldName.substring(1);

		if (attrRef.getType().equals(
				RequestEntityAttribute.TYPE.Boolean.toString())) {
			methodName = "is" + methodName;

		} else {
			methodName = "get" + methodName;
		}

		return methodName;
	}

	//Gets the RequestEntityAttributes for Request Creation/Modification .
	public static List<RequestEntityAttribute>
			getRequestEntityAttributesFromOrchestartionParams(
					HashMap identityAttrs, String modelName,
					boolean isRequestCreation)
			throws RequestServiceException {

		Set<String> parentAttrs = new HashSet<String>();

		parentAttrs.add("Catalog Attributes");
		parentAttrs.add("Organizations Published To");
		parentAttrs.add("Access Policies");
		parentAttrs.add("Role Parents");
		parentAttrs.add("Role Memberships");
		parentAttrs.add("Challenge Questions Answers");

		RequestService service = Platform.getService(RequestService.class);
		RequestModel model = service.getModel(modelName);
		String entityType = model.getEntityType();
		Map<String, AttributeReference> attributeRefMap =
				getDatasetAttributeRefNameMap(modelName, entityType);
		Map<String, Attribute> attributeMap =
				getDatasetAttributeNameMap(modelName, entityType);
		List<RequestEntityAttribute> reqAttributes =
				new ArrayList<RequestEntityAttribute>();

		Set<Map.Entry<Object, Object>> entries = identityAttrs.entrySet();
		for (Map.Entry<Object, Object> attr : entries) {

			String attrName = attr.getKey().toString();
			Object attrValue = attr.getValue();
			String reqAttrName = null;
			RequestEntityAttribute.TYPE reqAttrType = null;
			RequestEntityAttribute reqAttribute =
					new RequestEntityAttribute();

			// The ContextAware wrapper is removed first, so every type check below sees the plain
			// value.
			if (attrValue instanceof ContextAware) {
				attrValue = ((ContextAware) attrValue).getObjectValue();
			}

			// Attribute references are checked first, then plain dataset attributes. A name found
			// in neither is an error on creation only.
			if (attributeRefMap.containsKey(attrName)) {
				AttributeReference attrRef = attributeRefMap.get(attrName);
				reqAttrName = attrRef.getName();
				reqAttrType =
						convertToRequestAttrType(attrRef.getType());

				if (attrRef.isMultiValued()) {
					List<Serializable> list = new ArrayList<Serializable>();
					if (attrValue instanceof Collection) {
						reqAttribute.setMultiValued(true);
						list.addAll((Collection<Serializable>) attrValue);
						// Null elements are dropped, so a list of only nulls gives an empty list.
						list.removeAll(Collections.singleton(null));

						if (attrValue instanceof IMultiValueDeltaData) {
							reqAttribute.setAction(getRequestAction(
									((IMultiValueDeltaData) attrValue).getMode()));
						}

					} else if (attrValue != null) {
						list.add((Serializable) attrValue);
					}

					reqAttribute.setValues(list);
				} else {

					if ((reqAttrType != null)
							&& (RequestEntityAttribute.TYPE.Clob == reqAttrType)
							&& (attrValue != null)) {

						attrValue = attrValue.toString().toCharArray();

					} else if (RequestEntityAttribute.TYPE.Date == reqAttrType
							&& "".equals(attrValue)) {

						// Treat an empty date as a null value.
						attrValue = null;

					} else if ((RequestEntityAttribute.TYPE.ByteArray == reqAttrType)
							&& (attrValue != null)
							&& (attrValue instanceof java.io.Serializable)) {
						ByteArrayOutputStream baos = null;
						ObjectOutputStream oos = null;
						try {
							// The stream is closed before toByteArray so that buffered object data
							// is flushed into baos. Otherwise the bytes could be incomplete.
							baos = new ByteArrayOutputStream();
							oos =
									new ObjectOutputStream(baos);
							oos.writeObject(attrValue);
							oos.close();
							attrValue = baos.toByteArray();
						} catch (Exception e) {
							throw UserManagerUtils.createValidationFailedException(
									"IAM-3056172",
									new Object[]{attrName, attrValue, e});
						}

					}

					reqAttribute.setValue((Serializable) attrValue);
				}

				reqAttribute.setName(reqAttrName);
				reqAttribute.setType(reqAttrType);

				//Parent attributes are not added directly; their setters below add them.
				if (!parentAttrs.contains(reqAttrName)) {
					// A null value is not added for role creation. For other models the attribute
					// is added even when null.
					if (!(modelName.equals("Create Role") && attrValue == null)) {
						reqAttributes.add(reqAttribute);
					}

				}

				// isMls() returns a Boolean, so it is checked for null before unboxing.
				if (null != attrRef.isMls() && attrRef.isMls()) {
					reqAttribute.setMLS(attrRef.isMls());
					//we set the attribute value to the base value of the MLS attribute for modification.
					if (!isRequestCreation
							&& attrValue != null && attrValue instanceof Map
							&& ((Map) attrValue).containsKey("base")) {
						reqAttribute.setValue(
								(Serializable) ((Map) attrValue).get("base"));
					}

				}

				// A user type string is stored as a boolean: end-user administrator gives true and
				// end user gives false. Any other string is left unchanged.
				if (attrRef.getAttrRef().equals(
						UserManagerConstants.AttributeName.USERTYPE.getId())
						&& attrValue != null && attrValue instanceof String) {
					if (attrValue.toString().equalsIgnoreCase(
							UserManagerConstants.AttributeValues.USER_TYPE_END_USER_ADMIN.getId())) {
						reqAttribute.setValue(true);
					} else if (attrValue.toString().equalsIgnoreCase(
							UserManagerConstants.AttributeValues.USER_TYPE_END_USER.getId())) {
						reqAttribute.setValue(false);
					}
				}
				//Challenge answers are added as child attributes only for direct intent.
				if (attrRef.getAttrRef().equals(
						"Challenge Questions Answers")
						&& isDirectIntent()) {
					reqAttributes.remove(
							"Challenge Questions Answers");
					setChallengeValuesForRequestEntity(
							(Map<String, Object>) attrValue, reqAttributes);
				} else if (attrRef.getAttrRef().equals(
						"Organizations Published To")) {

					setOrgPublishedToForRequestEntity(
							(java.io.Serializable) attrValue, reqAttributes);
				} else if (attrRef.getAttrRef().equals(
						"Access Policies")) {
					setAccessPoliciesForRequestEntity(
							(java.io.Serializable) attrValue, reqAttributes);
				} else if (attrRef.getAttrRef().equals(
						"Role Parents")) {

					setRoleParentsForRequestEntity(
							(java.io.Serializable) attrValue, reqAttributes);
				} else if (attrRef.getAttrRef().equals(
						"Role Memberships")) {
					setRoleMembershipsForRequestEntity(
							(java.io.Serializable) attrValue, reqAttributes);

				} else if (attrRef.getAttrRef().equals(
						"Catalog Attributes")) {

					setCatalogAttributesForRequestEntity(
							modelName,
							(java.io.Serializable) attrValue,
							attrRef,
							reqAttributes);
				}

			} else if (attributeMap.containsKey(attrName)) {
				reqAttrName = attributeMap.get(attrName).getName();
				reqAttrType =
						convertToRequestAttrType(attributeMap.get(attrName).getType());

				if (reqAttrType != null
						&& (RequestEntityAttribute.TYPE.Clob == reqAttrType)
						&& (attrValue != null)) {
					attrValue = attrValue.toString().toCharArray();
				} else if (reqAttrType != null
						&& (RequestEntityAttribute.TYPE.ByteArray == reqAttrType)
						&& (attrValue != null)
						&& (attrValue instanceof Serializable)) {
					ByteArrayOutputStream baos = null;
					ObjectOutputStream oos = null;
					try {
						baos = new ByteArrayOutputStream();
						oos = new ObjectOutputStream(baos);
						oos.writeObject(attrValue);
						oos.close();
						attrValue = baos.toByteArray();
					} catch (Exception e) {
						throw UserManagerUtils.createValidationFailedException(
								"IAM-3056172",
								new Object[]{attrName, attrValue, e});
					}
				}
				//Check if not null for Role model
				if ((modelName.equals("Create Role") && attrValue == null)) {
					continue;
				}

				reqAttribute.setValue((Serializable) attrValue);
				reqAttribute.setName(reqAttrName);
				reqAttribute.setType(reqAttrType);

				reqAttributes.add(reqAttribute);

			} else {
				//In case of Request creation, report error for unexpected attribute.
				//In case of Request modification it is tolerated.
				if (isRequestCreation) {
					String errorCode = "IAM-3056160";
					Object[] errorData = new Object[]{modelName, attrName};
					__.LOGGER.logp(Level.SEVERE, Utils.class.getName(),
							"prepareRequestData", errorCode, errorData);

					throw UserManagerUtils.createValidationFailedException(
							errorCode, errorData);
				}
			}

		}
		return reqAttributes;
	}

	//check Allowed Attributes
	public static void checkAllowedAttributes(
			Map<String, Object> attrs,
			oracle.iam.configservice.api.Constants.Entity entity)
			throws ValidationFailedException {
		ConfigManagerInternal configManager =
				Platform.getService(ConfigManagerInternal.class);
		try {
			Map<String, AttributeDefinition> filteredAttrs =
					configManager.getAttributes(entity,
							oracle.iam.configservice.api.Constants.Properties.SYSTEM_CONTROLLED,
							Boolean.valueOf(true));
			// The first system-controlled attribute present in attrs stops validation with
			// IAM-3056148.
			for (AttributeDefinition attrDefn : filteredAttrs.values()) {

				if (attrs.containsKey(attrDefn.getName())) {
					__.LOGGER.logp(Level.SEVERE, "Utils",
							"validation error", "IAM-3056148",
							new Object[]{attrDefn.getName()});

					throw UserManagerUtils.createValidationFailedException(
							"IAM-3056148", new Object[]{attrDefn.getName()});
				}
			}
		} catch (oracle.iam.configservice.exception.NoSuchEntityException e) {
			__.LOGGER.logp(Level.SEVERE, "Utils",
					"validation error", "IAM-3051017",
					new Object[]{e.getMessage()});

			throw UserManagerUtils.createValidationFailedException(
					"IAM-3051017", new Object[]{entity.getValue()});
		} catch (ConfigManagerException e) {
			__.LOGGER.logp(Level.SEVERE, "Utils",
					"validation error", "IAM-3050027");

			throw UserManagerUtils.createValidationFailedException(
					"IAM-3050027");
		}
	}

	//Returns the request action for the corresponding operation type
	private static RequestEntityAttribute.ACTION getRequestAction(
			IMultiValueDeltaData.Operation mode) {
		// Any other mode returns null, and that null is passed to setAction. A null mode throws
		// NullPointerException in the switch.
		switch (mode) {
			case ADD:
				return RequestEntityAttribute.ACTION.Add;
			case REMOVE:
				return RequestEntityAttribute.ACTION.Delete;
			case REPLACEALL:
				return RequestEntityAttribute.ACTION.Modify;
		}
		return null;
	}

	//Returns attribute reference map : OIM attr name -> attr ref
	private static Map<String, AttributeReference> getDatasetAttributeRefNameMap(
			String requestModelName, String entityType)
			throws RequestServiceException {
		Map<String, AttributeReference> attrRefNameMap =
				new HashMap<String, AttributeReference>();
		RequestService requestService = Platform.getService(RequestService.class);
		RequestDataSet dataset =
				requestService.getRequestDataSet(requestModelName, entityType);

		for (AttributeReference attrRef : dataset.getAttributeReference()) {
			// The map is keyed by the attribute's reference name, not its display name. If two
			// references share that key, the later one wins.
			attrRefNameMap.put(attrRef.getAttrRef(), attrRef);
		}
		return attrRefNameMap;
	}

	//Returns attribute map : attr name -> attr
	private static Map<String, Attribute> getDatasetAttributeNameMap(
			String requestModelName, String entityType)
			throws RequestServiceException {
		// The dataset is fetched again here, separately from getDatasetAttributeRefNameMap.
		RequestService requestService = Platform.getService(RequestService.class);
		RequestDataSet dataset =
				requestService.getRequestDataSet(requestModelName, entityType);

		Map<String, Attribute> attrNameMap = new HashMap<String, Attribute>();
		for (Attribute attr : dataset.getAttribute()) {
			attrNameMap.put(attr.getName(), attr);
		}

		return attrNameMap;
	}

	//Converts string type to RequestEntityAttribute.TYPE
	private static RequestEntityAttribute.TYPE convertToRequestAttrType(
			String type) {
		// A null or unknown type name falls back to String instead of failing.
		if (type == null) {
			return RequestEntityAttribute.TYPE.String;
		} else {
			try {
				return RequestEntityAttribute.TYPE.valueOf(type);
			} catch (IllegalArgumentException e) {
				return RequestEntityAttribute.TYPE.String;
			}

		}
	}

	//Returns whether orchestration result indicates failure
	public static boolean isOrchestrationNotCompleted(OrchestrationResult result) {
		// Only FAILED and COMPENSATED count as not completed. Every other status returns false.
		return OrchestrationEngine.ProcessStatus.FAILED.equals(result.getProcessStatus())
				|| OrchestrationEngine.ProcessStatus.COMPENSATED.equals(result.getProcessStatus());
	}

	//Generates hash code of the parameter passed
	public static long generateHash(String id) {
		return IDSUtils.generateHash(id);
	}

	//Generates a hash code to be used during entity creation
	public static long generateHashForEntityCreation() {
		return IDSUtils.generateHashForEntityCreation();
	}

	/**
	 * Retrieves the hash key attribute of the user or role with the given id,
	 * or generates one from the id if the entity has none.
	 * @param entityType "User" or "Role"
	 * @param entityId the id of the entity
	 * @throws SuperRuntimeException if the entity details cannot be read
	 */
	public static Long getHashKeyFromEntityID(String entityType, String entityId) {
		Set<String> retAttrs = new HashSet<String>();
		retAttrs.add("Hash Key");
		Identity entity = null;

		try {
			// entityType must be "User" or "Role" in any case. Any other value leaves entity null.
			if ("User".equalsIgnoreCase(entityType)) {
				entity = Platform.getService(UserManagerInternal.class).getDetails(entityId, retAttrs, false);
			} else if ("Role".equalsIgnoreCase(entityType)) {
				entity = Platform.getService(RoleManagerInternal.class).getDetails(entityId, retAttrs);
			}

		} catch (Exception e) {
			__.LOGGER.log(Level.FINE, "An error occured while getting hash key attribute for " + entityType + " entity with GUID : " + entityId, e);
			throw new SuperRuntimeException(e);
		}

		Object val = entity.getAttribute("Hash Key");

		// A stored hash key is parsed as a long. If the entity has none, the hash is derived from
		// entityId.
		return val == null ? Utils.generateHash(entityId) : Long.parseLong(val.toString());
	}

	//Returns the OIMType for the corresponding request type
	private static OIMType getRequestEntityType(String type) {
		if (OIMType.User.getValue().equalsIgnoreCase(type)) {
			return OIMType.User;
		}
		if (OIMType.Role.getValue().equalsIgnoreCase(type)) {
			return OIMType.Role;
		}
		return null;
	}

}
