/*
 * Turns request data into orchestration objects and parameters for the request-action plugins, and
 * reshapes child-table parameters into the forms the orchestration handlers take.
 * prepareDefaultOrchestration picks a target and an operation, then calls
 * prepareRequestOrchestrationParameters. That method resolves each request attribute through
 * getAttributeReference against the data set from getRequestDataSet and stores it under the
 * referenced name, converting passwords, generated values, byte arrays and multi-valued data on
 * the way. updateOrchestrationParameters runs a similar pass into an existing map. Each
 * update...InOrch method removes one child-table parameter from an orchestration and puts back
 * either a flat list or an ADD/UPDATE/DELETE map, while two methods write audit values into
 * ContextManager.
 */
package oracle.iam.requestactions.plugins;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import oracle.iam.catalog.api.CatalogService;
import oracle.iam.catalog.vo.Catalog;
import oracle.iam.catalog.vo.MetaData;
import oracle.iam.catalog.vo.MetaDataDefinition;
import oracle.iam.identity.rolemgmt.api.RoleManagerConstants;
import oracle.iam.identity.rolemgmt.vo.RoleGrant;
import oracle.iam.identity.usermgmt.api.UserManager;
import oracle.iam.identity.usermgmt.api.UserManagerConstants;
import oracle.iam.identity.usermgmt.vo.User;
import oracle.iam.identity.utils.Utils;
import oracle.iam.platform.Platform;
import oracle.iam.platform.authopss.api.PolicyConstants;
import oracle.iam.platform.authopss.vo.EntityPublication;
import oracle.iam.platform.context.ContextAware;
import oracle.iam.platform.context.ContextAwareHashMap;
import oracle.iam.platform.context.ContextAwareString;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.vo.IMultiValueData;
import oracle.iam.platform.entitymgr.vo.IMultiValueDeltaData;
import oracle.iam.platform.entitymgr.vo.MultiValueDeltaSet;
import oracle.iam.platform.entitymgr.vo.MultiValueSet;
import oracle.iam.platform.kernel.vo.EntityOrchestration;
import oracle.iam.platform.kernel.vo.Orchestration;
import oracle.iam.platform.kernel.vo.OrchestrationTarget;
import oracle.iam.platform.utils.ChildTableRecord;
import oracle.iam.platform.utils.crypto.CryptoException;
import oracle.iam.platform.utils.crypto.CryptoUtil;
import oracle.iam.platform.utils.vo.OIMType;
import oracle.iam.request.api.RequestService;
import oracle.iam.request.dataset.vo.AttributeReference;
import oracle.iam.request.dataset.vo.RequestDataSet;
import oracle.iam.request.exception.NoRequestPermissionException;
import oracle.iam.request.exception.RequestServiceException;
import oracle.iam.request.model.vo.RequestModel;
import oracle.iam.request.repository.RequestRepository;
import oracle.iam.request.util.RequestUtil;
import oracle.iam.request.vo.Beneficiary;
import oracle.iam.request.vo.Request;
import oracle.iam.request.vo.RequestBeneficiaryEntity;
import oracle.iam.request.vo.RequestBeneficiaryEntityAttribute;
import oracle.iam.request.vo.RequestData;
import oracle.iam.request.vo.RequestEntity;
import oracle.iam.request.vo.RequestEntityAttribute;
import oracle.iam.requestactions.resources.LRB;

public class PluginUtil {
	private static final String BULK_REQUEST = "BulkRequest";
	private static final String CREATE = "CREATE";
	private static final String BENEFICIARY_KEY = "$BeneficiaryKey$";
	private static final String BENEFICIARY_TYPE = "$BeneficiaryType$";
	private static final String RESOURCE_NAME = "$ResourceName$";
	/**
	 * Key under which updateOrchestrationParameters stores the base-language value inside a
	 * multi-language attribute map; that method uses the same "base" text as a literal.
	 */
	public static final String MLS_BASE_VALUE = "base";

	/**
	 * Searches one level deep and returns the first match, or null if there is none: a top-level
	 * reference matches by name ignoring case, and its children match only by exact case. Each
	 * top-level reference is checked together with its children before the next one is tried. So
	 * if the first reference has a child named "Email" and a later top-level reference is also
	 * named "Email", the child is returned.
	 */
	public static AttributeReference getAttributeReference(String attrname,
			RequestDataSet requestDataSet) {

		PluginLogs.LOGGER.entering("PluginUtil", "getAttributeReference",
				new Object[] { attrname, requestDataSet });

		AttributeReference attributeReference = null;

		List<AttributeReference> attrRefs = requestDataSet
				.getAttributeReference();
		for (AttributeReference attrRef : attrRefs) {

			if (attrRef.getName().equalsIgnoreCase(attrname)) {
				attributeReference = attrRef;
				break;
			}
			if (attributeReference != null) {
				break;
			}
			List<AttributeReference> childAttrRefs = attrRef
					.getAttributeReference();

			if (childAttrRefs != null && childAttrRefs.size() > 0) {
				Iterator childIterator = childAttrRefs.iterator();
				AttributeReference childAttrRef;
				while (childIterator.hasNext()) {
					childAttrRef = (AttributeReference) childIterator.next();

					if (childAttrRef.getName().equals(attrname)) {
						attributeReference = childAttrRef;
						break;
					}
				}
			}
			if (attributeReference != null) {
				break;
			}
		}
		return attributeReference;
	}

	/**
	 * Builds one ChildTableRecord from a beneficiary child-table row, appends it to the given list
	 * and returns that same list, so callers can chain calls over many rows. For each reference,
	 * the first child attribute whose name matches, ignoring case, supplies the value, which is
	 * stored under the reference's attrRef. References with no matching child attribute leave no
	 * entry in the row map.
	 */
	public static ArrayList<ChildTableRecord> getChildTableRecordList(
			List<AttributeReference> childAttrRefList,
			RequestBeneficiaryEntityAttribute entityDataAttribute,
			ArrayList<ChildTableRecord> childTableRecordList) {
		PluginLogs.LOGGER.entering("PluginUtil", "getChildTableRecordList",
				new Object[] { childAttrRefList, entityDataAttribute,
						childTableRecordList });

		List<RequestBeneficiaryEntityAttribute> childTableAttributes = entityDataAttribute
				.getChildAttributes();

		ChildTableRecord childTableRecord = new ChildTableRecord();
		childTableRecord.setRowKey(entityDataAttribute.getRowKey());
		// The three checks compare the enum name ignoring case; an action with any other name
		// leaves the record's action unset.
		if (entityDataAttribute.getAction() != null && "Add".equalsIgnoreCase(entityDataAttribute.getAction().name())) {
			childTableRecord.setAction(ChildTableRecord.ACTION.Add);
		}
		if (entityDataAttribute.getAction() != null && "Modify".equalsIgnoreCase(entityDataAttribute.getAction().name())) {
			childTableRecord.setAction(ChildTableRecord.ACTION.Modify);
		}
		if (entityDataAttribute.getAction() != null && "Delete".equalsIgnoreCase(entityDataAttribute.getAction().name())) {
			childTableRecord.setAction(ChildTableRecord.ACTION.Delete);
		}

		HashMap<String, Object> childRecordAttributesMap = new HashMap();

		for (AttributeReference childAttrRef : childAttrRefList) {
			String childAttrRefValue = childAttrRef.getAttrRef();
			PluginLogs.LOGGER.log(Level.INFO, "Attribute Reference : "
					+ childAttrRefValue);
			String childAttrNameValue = childAttrRef.getName();
			PluginLogs.LOGGER.log(Level.INFO, "Attribute Reference Name  : "
					+ childAttrNameValue);

			for (RequestBeneficiaryEntityAttribute childTableAttribute : childTableAttributes) {

				if (childAttrNameValue.equalsIgnoreCase(childTableAttribute
						.getName())) {
					PluginLogs.LOGGER.log(Level.INFO, "Populating Field "
							+ childAttrRefValue + ": with Value : "
							+ childTableAttribute.getValue());
					childRecordAttributesMap.put(childAttrRefValue,
							childTableAttribute.getValue());
					break;
				}

			}

		}

		childTableRecord.setChildData(childRecordAttributesMap);
		childTableRecordList.add(childTableRecord);
		return childTableRecordList;
	}

	/**
	 * Returns whatever getModel returns. A lookup failure is logged and rethrown as a new
	 * exception with the localized IAM-2040021 message naming the model, with the original kept as
	 * its cause.
	 */
	public static RequestModel getRequestModel(RequestService requestService,
			String modelName) throws RequestServiceException {

		PluginLogs.LOGGER.entering("PluginUtil", "getRequestModel",
				new Object[] { requestService, modelName });
		RequestModel requestModel = null;
		try {
			requestModel = requestService.getModel(modelName);
		} catch (RequestServiceException e) {
			Object[] params = { modelName };
			PluginLogs.LOGGER.log(Level.SEVERE, "IAM-2040021", params);
			throw new RequestServiceException(LRB.DEFAULT.getString(
					"IAM-2040021", params), e);
		}
		return requestModel;
	}

	/**
	 * Produces "code:message:" followed by the errData items separated by ':', with an Object[]
	 * item flattened into comma-separated values. For example, code "E1", message "bad" and
	 * errData {"a", {"x","y"}} give "E1:bad:a:x,y". With null errData the result keeps its
	 * trailing colon: "E1:bad:".
	 */
	public static String getErrorMessage(String message, String errCode,
			Object[] errData) {
		StringBuilder msg = new StringBuilder();

		msg.append(errCode).append(":");
		msg.append(message).append(":");

		if (errData != null) {
			int count = 0;
			for (Object errDatum : errData) {
				if ((errDatum instanceof Object[])) {
					Object[] errors = (Object[]) errDatum;
					int count1 = 0;
					for (Object error : errors) {
						msg.append(error);
						count1++;
						if (count1 < errors.length)
							msg.append(",");
					}
				} else {
					msg.append(errDatum);
				}
				count++;
				if (count < errData.length)
					msg.append(":");
			}
		}
		return msg.toString();
	}

	/**
	 * A request is bulk when it has more than one beneficiary or more than one target entity. One
	 * of each is not bulk, and a null list counts as empty.
	 */
	public static boolean isBulkRequest(Request request) {
		boolean isBulk = false;
		if ((request.getBeneficiaries() != null)
				&& (request.getBeneficiaries().size() > 1))
			isBulk = true;
		if ((request.getTargetEntities() != null)
				&& (request.getTargetEntities().size() > 1)) {
			isBulk = true;
		}
		return isBulk;
	}

	/**
	 * Bulk requests target the fixed "BulkRequest" entity with operation CREATE. A create request
	 * targets the model's entity type with no key. Any other request targets that type with the
	 * key of the first target entity, or else of the first beneficiary's first target entity, or
	 * else a null key.
	 */
	public static Orchestration prepareDefaultOrchestration(Request request,
			RequestModel model, boolean isBulk) throws RequestServiceException {
		OrchestrationTarget target = null;
		Orchestration orchestration = null;

		if (isBulk)
			target = new EntityOrchestration("BulkRequest");
		else if (model.isCreateRequest()) {
			target = new EntityOrchestration(model.getEntityType());
		} else {
			String targetEntityKey = null;
			// Direct target entities win over beneficiary entities; only index 0 of each list is
			// read.
			if ((request.getTargetEntities() != null)
					&& (request.getTargetEntities().size() > 0))
				targetEntityKey = String
						.valueOf(request.getTargetEntities()
								.get(0).getEntityKey());
			else if ((request.getBeneficiaries() != null)
					&& (request.getBeneficiaries().size() > 0)
					&& (request.getBeneficiaries().get(0)
							.getTargetEntities() != null)
					&& (request.getBeneficiaries().get(0)
							.getTargetEntities().size() > 0)) {
				targetEntityKey = String
						.valueOf(request
								.getBeneficiaries().get(0)
								.getTargetEntities().get(0).getEntityKey());
			}

			target = new EntityOrchestration(model.getEntityType(),
					targetEntityKey);
		}

		if (isBulk)
			orchestration = new Orchestration("CREATE", false, target);
		else {
			String operation = model.getOperation();

			// The self-service operations map onto their plain forms: SELFMODIFY runs as MODIFY
			// and SELFREGISTER runs as CREATE.
			if (operation.equals("SELFMODIFY"))
				operation = "MODIFY";
			if (operation.equals("SELFREGISTER")) {
				operation = "CREATE";
			}

			orchestration = new Orchestration(operation, false, target);
		}

		HashMap<String, Serializable> orchParams = prepareRequestOrchestrationParameters(
				request, model, isBulk);
		// A null or empty parameter map is not set on the orchestration.
		if ((orchParams != null) && (orchParams.size() > 0)) {
			orchestration.setParameter(orchParams);
		}

		return orchestration;
	}

	/**
	 * Returns an empty map for bulk requests. Otherwise it reads only the first target entity, or,
	 * when there are no target entities, the first beneficiary's first target entity. The first
	 * path converts values by attribute kind; the beneficiary path adds three marker keys and
	 * copies referenced values as they are. In both paths, child-table rows are gathered in a
	 * second pass.
	 */
	public static HashMap<String, Serializable> prepareRequestOrchestrationParameters(
			Request request, RequestModel model, boolean isBulk)
			throws RequestServiceException {
		HashMap<String, Serializable> orchParams = new HashMap();
		if (!isBulk && (request.getTargetEntities() != null)
				&& (request.getTargetEntities().size() > 0)) {
			RequestEntity reqEntity = request
					.getTargetEntities().get(0);
			RequestDataSet requestDataSet = getRequestDataSet(
					model.getName(),
					request.getTargetEntities().get(0)
							.getEntitySubType());

			List<RequestEntityAttribute> attributes = reqEntity.getEntityData();

			List<String> childAttrNames = new ArrayList();

			for (RequestEntityAttribute attribute : attributes) {
				AttributeReference attrRef = getAttributeReference(
						attribute.getName(), requestDataSet);
				// Child-table parent attributes are only noted here, once per name, so that all
				// rows of one table can be gathered into one list after the loop.
				if (attribute.hasChild()) {

					if (!childAttrNames.contains(attribute.getName())) {
						childAttrNames.add(attribute.getName());
					}
				} else {

					if (attrRef != null) {
						// The generated password arrives as a char[] and is stored as a String.
						if ((attribute.getName().equals(UserManagerConstants.AttributeName.PASSWORD_GENERATED.getId()))
								&& (attribute.getValue() != null)) {
							String value = new String((char[]) attribute
									.getValue());
							orchParams.put(attrRef.getAttrRef(), value);
						} else if ((attribute
								.getName()
								.equals(UserManagerConstants.AttributeName.COMMONNAME_GENERATED
										.getId()))
								&& (attribute.getValue() != null)) {
							// A generated common name arrives as a char[] and is parsed into a
							// Long, for example "42" gives 42L. Non-numeric text throws
							// NumberFormatException out of this method.
							Long value = new Long(new String((char[]) attribute
									.getValue()));
							orchParams.put(attrRef.getAttrRef(), value);
						} else if ((attrRef.getAttrRef()
								.toString()
								.equals(UserManagerConstants.AttributeName.PASSWORD
										.getId()))
								&& (attribute.getValue() != null))
							try {
								// Password values are stored encrypted. An encryption failure is
								// logged and rethrown as IAM-2040005.
								String value = CryptoUtil
										.getEncryptedPassword(attribute
												.getValue().toString()
												.toCharArray(), null);
								orchParams.put(attrRef.getAttrRef(), value);
							} catch (CryptoException e) {
								PluginLogs.LOGGER
										.log(Level.SEVERE,
												"IAM-2040005",
												"PluginUtil/prepareRequestOrchestrationParameters");
								throw new RequestServiceException(
										LRB.DEFAULT.getString("IAM-2040005"), e);
							}
						else if (attrRef.isMultiValued()) {
							// Multi-valued attributes become a full set or a delta set, depending
							// on the request type.
							addMVARequestAttributeInOrchestration(model,
									orchParams, attribute, attrRef);
						} else if (RequestEntityAttribute.TYPE.ByteArray
								.equals(attribute.getType())) {
							// A referenced byte-array value is turned back into the object it
							// encodes, and a null value is stored as null. A decoding failure is
							// rethrown as IAM-3056172, naming the attribute and its raw value.
							Serializable value = attribute.getValue();
							if (attribute.getValue() != null) {
								try {
									value = (Serializable) deserealizeBytes((byte[]) attribute
											.getValue());
								} catch (Exception e) {
									throw new RequestServiceException(
											LRB.DEFAULT
													.getString("IAM-3056172",
															attribute
																	.getName(),
															attribute
																	.getValue()),
											e);
								}
							}
							orchParams.put(attrRef.getAttrRef(), value);
						} else {
							orchParams.put(attrRef.getAttrRef(),
									attribute.getValue());
						}
					} else if ((attribute.getName().equals("RequestorID"))
							&& (attribute.getValue() != null)) {
						// An unreferenced RequestorID is not made a parameter. Its char[] value is
						// placed under "FAAuditContext" in ContextManager as a one-entry map.
						String requesterId = new String(
								(char[]) attribute.getValue());
						HashMap<String, ContextAwareString> contextMap = new HashMap();
						contextMap.put("RequestorID",
								new ContextAwareString(
										requesterId));
						ContextManager
								.setValue(
										"FAAuditContext",
										new ContextAwareHashMap(
												contextMap));
					} else if (RequestEntityAttribute.TYPE.Clob
							.equals(attribute.getType())) {
						// Unreferenced Clob values keep their own name as the key, except
						// FAOpData, which is dropped.
						if (!attribute.getName().equalsIgnoreCase("FAOpData")) {
							orchParams.put(attribute.getName(),
									attribute.getValue());
						}
					} else if (RequestEntityAttribute.TYPE.ByteArray
							.equals(attribute.getType())) {
						// Unlike the referenced byte-array case above, an unreferenced byte array
						// with a null value leaves no entry at all.
						if (attribute.getValue() != null)
							try {
								orchParams
										.put(attribute.getName(),
												(Serializable) deserealizeBytes((byte[]) attribute
														.getValue()));
							} catch (Exception e) {
								throw new RequestServiceException(
										LRB.DEFAULT.getString("IAM-3056172",
												attribute.getName(),
												attribute.getValue()), e);
							}
					} else {
						// Any other unreferenced attribute is copied as it is, under its own name.
						orchParams.put(attribute.getName(),
								attribute.getValue());
					}
				}
			}
			// Each top-level attribute whose name equals a collected child-table name is one row.
			// So two "Roles" rows become a two-element list stored under the reference for
			// "Roles". If the parent name has no reference, its rows are dropped.
			if (childAttrNames.size() > 0) {
				Iterator childAttrNamesIterator = childAttrNames.iterator();
				String childAttrName = "";
				while (childAttrNamesIterator.hasNext()) {

					// A fresh list is made for each table name, so rows from different tables
					// never share a list.
					ArrayList<ChildTableRecord> childTableRecords = new ArrayList();

					childAttrName = (String) childAttrNamesIterator.next();
					AttributeReference attrRef = null;

					for (RequestEntityAttribute attribute : attributes) {
						if ((attribute.getName().equals(childAttrName))) {
							attrRef = getAttributeReference(attribute.getName(),
									requestDataSet);
							if (attrRef != null) {
								ChildTableRecord childTableRecord = new ChildTableRecord();

								if (attribute.getAction() != null) {
									// The action is mapped by its constant name through valueOf,
									// so a name that ChildTableRecord.ACTION does not define
									// throws IllegalArgumentException.
									childTableRecord
											.setAction(ChildTableRecord.ACTION
													.valueOf(attribute
															.getAction()
															.toString()));
								}
								childTableRecord
										.setRowKey(attribute.getRowKey());
								HashMap childData = new HashMap();
								List<RequestEntityAttribute> childAttrs = attribute
										.getChildAttributes();
								// Child values are keyed by their reference's attrRef, and child
								// attributes that have no reference are left out of the row.
								for (RequestEntityAttribute childAttr : childAttrs) {
									AttributeReference childAttrRef = getAttributeReference(
											childAttr.getName(),
											requestDataSet);
									if (childAttrRef != null) {
										childData.put(
												childAttrRef.getAttrRef(),
												childAttr.getValue());
									}
								}

								childTableRecord.setChildData(childData);
								childTableRecords.add(childTableRecord);
							}
						}
					}

					// attrRef holds the lookup from the last matching row; all rows share the same
					// name, so this is the same reference.
					if (attrRef != null) {
						orchParams.put(attrRef.getAttrRef(), childTableRecords);
					}
				}
			}

		} else if ((!isBulk) && (request.getBeneficiaries() != null)
				&& (request.getBeneficiaries().size() > 0)
				&& (request.getBeneficiaries().get(0)
						.getTargetEntities() != null)
				&& (request.getBeneficiaries().get(0)
						.getTargetEntities().size() > 0)) {
			// Beneficiary path, used only when the request has no direct target entities.
			RequestBeneficiaryEntity reqEntity = request
					.getBeneficiaries().get(0).getTargetEntities().get(0);

			RequestDataSet requestDataSet = getRequestDataSet(
					model.getName(),
					request
							.getBeneficiaries().get(0).getTargetEntities()
							.get(0).getEntitySubType());

			// These three marker keys carry the beneficiary's key and type and the entity subtype
			// as the resource name, alongside the attribute values.
			orchParams
					.put("$BeneficiaryKey$",
							request.getBeneficiaries().get(0)
									.getBeneficiaryKey());
			orchParams.put("$BeneficiaryType$",
					request.getBeneficiaries().get(0)
							.getBeneficiaryType());
			orchParams.put("$ResourceName$",
					request
							.getBeneficiaries().get(0).getTargetEntities()
							.get(0).getEntitySubType());
			List<RequestBeneficiaryEntityAttribute> attributes = reqEntity
					.getEntityData();
			List<String> childAttrNames = new ArrayList();

			// Here referenced values are copied as they are, with none of the type conversions of
			// the target-entity path, and unreferenced attributes are skipped.
			for (RequestBeneficiaryEntityAttribute attribute : attributes) {
				AttributeReference attrRef = getAttributeReference(
						attribute.getName(), requestDataSet);
				if (attribute.hasChild()) {

					if (!childAttrNames.contains(attribute.getName())) {
						childAttrNames.add(attribute.getName());
					}
				} else if (attrRef != null) {
					orchParams.put(attrRef.getAttrRef(), attribute.getValue());
				}

			}

			// Same child-table assembly as in the target-entity path, applied to the beneficiary
			// entity's attributes.
			if (childAttrNames.size() > 0) {
				Iterator childAttrNamesIterator = childAttrNames.iterator();
				String childAttrName = "";
				while (childAttrNamesIterator.hasNext()) {

					ArrayList<ChildTableRecord> childTableRecords = new ArrayList();

					childAttrName = (String) childAttrNamesIterator.next();
					AttributeReference attrRef = null;

					for (RequestBeneficiaryEntityAttribute attribute : attributes) {
						if ((attribute.getName().equals(childAttrName))) {
							attrRef = getAttributeReference(attribute.getName(),
									requestDataSet);
							if (attrRef != null) {
								ChildTableRecord childTableRecord = new ChildTableRecord();

								if (attribute.getAction() != null) {
									childTableRecord
											.setAction(ChildTableRecord.ACTION
													.valueOf(attribute
															.getAction()
															.toString()));
								}
								childTableRecord
										.setRowKey(attribute.getRowKey());
								HashMap childData = new HashMap();
								List<RequestBeneficiaryEntityAttribute> childAttrs = attribute
										.getChildAttributes();
								for (RequestBeneficiaryEntityAttribute childAttr : childAttrs) {
									AttributeReference childAttrRef = getAttributeReference(
											childAttr.getName(),
											requestDataSet);
									if (childAttrRef != null) {
										childData.put(
												childAttrRef.getAttrRef(),
												childAttr.getValue());
									}
								}

								childTableRecord.setChildData(childData);
								childTableRecords.add(childTableRecord);
							}
						}
					}

					if (attrRef != null) {
						orchParams.put(attrRef.getAttrRef(), childTableRecords);
					}
				}
			}
		}
		return orchParams;
	}

	/**
	 * Reads exactly one object from the bytes; callers wrap any failure in a
	 * RequestServiceException.
	 */
	private static Object deserealizeBytes(byte[] data) throws IOException,
			ClassNotFoundException {
		ObjectInputStream ois = new ObjectInputStream(
				new ByteArrayInputStream(data));
		// Only the attribute values that request data serializes are read: text, numbers,
		// booleans, dates and arrays of them (byte[] too).
		ois.setObjectInputFilter(ObjectInputFilter.Config.createFilter(
				"java.lang.*;java.math.*;java.util.Date;java.sql.Date;java.sql.Timestamp;!*"));
		// A class outside the filter patterns makes readObject throw InvalidClassException instead
		// of creating the object.
		Object o = ois.readObject();
		ois.close();
		return o;
	}

	/**
	 * Create requests get a MultiValueSet holding every value. Other requests get a delta: Add
	 * adds the values, Delete removes them, and Modify or a null action replaces the set with
	 * them. Any other action leaves the delta empty. Null values count as an empty list, and all
	 * values are copied into a new list before the delta is built.
	 */
	private static void addMVARequestAttributeInOrchestration(
			RequestModel model, HashMap<String, Serializable> orchParams,
			RequestEntityAttribute attribute, AttributeReference attrRef) {
		if (model.isCreateRequest()) {
			IMultiValueData data = new MultiValueSet();

			if (attribute.getValues() != null) {
				data.addAll(attribute.getValues());
			}
			orchParams.put(attrRef.getAttrRef(), data);
		} else {
			IMultiValueDeltaData data = new MultiValueDeltaSet();

			java.util.List values = new ArrayList();
			if (attribute.getValues() != null) {
				values.addAll(attribute.getValues());
			}

			if ((attribute.getAction() != null)
					&& (attribute.getAction().equals(
							RequestEntityAttribute.ACTION.Add))) {
				data.addAll(values);
			} else if ((attribute.getAction() != null)
					&& (attribute.getAction().equals(
							RequestEntityAttribute.ACTION.Delete))) {
				data.removeAll(values);
			} else if ((attribute.getAction() == null)
					|| (attribute.getAction().equals(
							RequestEntityAttribute.ACTION.Modify))) {
				data.replaceAll(values);
			}

			orchParams.put(attrRef.getAttrRef(), data);
		}
	}

	/**
	 * Looks up the request's model by name and reads only the first target entity, so the request
	 * needs at least one target entity. Values are written into the caller's map and overwrite
	 * existing keys. Attributes with no reference are ignored, and child-table parent rows are not
	 * copied. Afterwards, a Boolean user type is turned into its user-type id.
	 */
	public static void updateOrchestrationParameters(Request request,
			HashMap<String, Serializable> orchParams)
			throws RequestServiceException {
		PluginLogs.LOGGER.entering("PluginUtil",
				"updateOrchestrationParameters", new Object[] { request,
						orchParams });
		RequestService requestService = Platform
				.getService(RequestService.class);

		String modelName = request.getRequestModelName();
		RequestModel model = getRequestModel(requestService, modelName);
		List<RequestEntity> reqEntityList = request.getTargetEntities();
		RequestEntity reqEnt = reqEntityList.get(0);
		User user = null;

		if ((reqEnt.getEntityKey() != null) && (model.isCreateRequest())) {
			UserManager mgr = Platform
					.getService(UserManager.class);
			try {
				user = mgr.getDetails(reqEnt.getEntityKey(), null, false);
			} catch (Exception e) {
			}
		}

		List<RequestEntityAttribute> requestDataAttr = reqEnt.getEntityData();
		RequestEntityAttribute dataAttr = null;

		RequestDataSet requestDataSet = getRequestDataSet(
				model.getName(),
				request.getTargetEntities().get(0)
						.getEntitySubType());

		for (int k = 0; k < requestDataAttr.size(); k++) {
			dataAttr = requestDataAttr.get(k);
			AttributeReference attrRef = getAttributeReference(
					dataAttr.getName(), requestDataSet);

			if (attrRef != null) {
				if ((dataAttr.getName().equals(UserManagerConstants.AttributeName.PASSWORD_GENERATED.getId()))
						&& (dataAttr.getValue() != null)) {
					String value = new String((char[]) dataAttr
							.getValue());
					orchParams.put(attrRef.getAttrRef(), value);
				} else {
					if (attrRef.isMultiValued()) {
						addMVARequestAttributeInOrchestration(model,
								orchParams, dataAttr, attrRef);
					} else if ((null != attrRef.isMls()) && (attrRef.isMls())) {

						// The existing language map is looked up by the reference's name, but a
						// newly made map is stored under its attrRef.
						HashMap mlsMap = (HashMap) orchParams.get(attrRef
								.getName());
						if (mlsMap == null) {
							mlsMap = new HashMap(1);
							orchParams.put(attrRef.getAttrRef(), mlsMap);
						}

						// The base value is written only into an empty map or one that already has
						// a "base" key; a map holding only other keys is left unchanged.
						if ((mlsMap.containsKey("base")) || (mlsMap.isEmpty()))
							mlsMap.put("base", dataAttr.getValue());
					} else {
						if ((dataAttr
								.getName()
								.equals(UserManagerConstants.AttributeName.COMMONNAME_GENERATED
										.getId()))
								&& (dataAttr.getValue() != null)) {
							// Same char[]-to-Long parse as in
							// prepareRequestOrchestrationParameters; non-numeric text throws
							// NumberFormatException.
							Long value = new Long(new String(
									(char[]) dataAttr.getValue()));
							orchParams.put(attrRef.getAttrRef(), value);
						} else if (dataAttr.hasChild() == false) {
							orchParams.put(attrRef.getAttrRef(),
									dataAttr.getValue());
						}
					}
				}
			}
		}

		// A true user type becomes the END_USER_ADMIN id and false becomes the END_USER id. A
		// value that is already a String is left as it is.
		if ((orchParams
				.containsKey(UserManagerConstants.AttributeName.USERTYPE.getId()))
				&& ((orchParams.get(UserManagerConstants.AttributeName.USERTYPE
						.getId()) instanceof Boolean))) {
			Serializable value = orchParams
					.get(UserManagerConstants.AttributeName.USERTYPE.getId());
			if ((Boolean) value)
				value = UserManagerConstants.AttributeValues.USER_TYPE_END_USER_ADMIN
						.getId();
			else {
				value = UserManagerConstants.AttributeValues.USER_TYPE_END_USER
						.getId();
			}
			orchParams.put(
					UserManagerConstants.AttributeName.USERTYPE.getId(), value);
		}
	}

	/**
	 * Looks up the data set from the RequestRepository singleton by model name and entity subtype.
	 */
	public static RequestDataSet getRequestDataSet(String requestModel,
			String entityType) throws RequestServiceException {
		RequestRepository reqRepos = RequestRepository.getInstance();
		return reqRepos.getRequestDataSet(requestModel, entityType);
	}

	/**
	 * Asks RequestService for the data set of the request type derived from the data, with the
	 * entity type fixed to "User".
	 */
	public static RequestDataSet getRequestDataSet(RequestData reqData)
			throws RequestServiceException, NoRequestPermissionException {
		RequestDataSet requestDataSet = null;
		RequestService service = Platform
				.getService(RequestService.class);

		requestDataSet = service.getRequestDataSet(RequestUtil.getInstance()
				.getRequestType(reqData), "User");

		return requestDataSet;
	}

	/**
	 * Logs the request ID and the map, then hands both to RequestUtil, which copies the
	 * orchestration values back into the request.
	 */
	public static void updateRequestDataWithOrchestrationParameters(
			Request request, HashMap orchParams)
			throws RequestServiceException {
		PluginLogs.LOGGER.entering("PluginUtil",
				"updateRequestDataWithOrchestrationParameters", new Object[] {
						request.getRequestID(), orchParams });
		RequestUtil.updateRequestFromOrchestration(request, orchParams);
	}

	/**
	 * Sets the target user ids to the beneficiary keys, in list order. With no beneficiaries, the
	 * orchestration is left unchanged.
	 */
	public static void updateOrchestrationWithBeneficiaryInfo(Request request,
			Orchestration orch) {
		if ((request.getBeneficiaries() != null)
				&& (request.getBeneficiaries().size() > 0)) {
			String[] benIds = new String[request.getBeneficiaries().size()];
			int i = 0;
			for (Beneficiary ben : request.getBeneficiaries()) {
				benIds[i++] = ben.getBeneficiaryKey();
			}
			orch.setTargetUserIds(benIds);
		}
	}

	/**
	 * Replaces the child-table rows under "Organizations Published To" with role publications. A
	 * null or ADD operation counts as an add, UPDATE and DELETE fill their own lists, and any
	 * other operation drops the row. With no updates or deletes, the parameter becomes the add
	 * list, which may be empty. Otherwise it becomes a map holding only the non-empty lists: for
	 * example, one ADD row and one DELETE row give keys ADD and DELETE.
	 */
	public static void updateEntityPublicationsInOrch(Orchestration orchestration)
	{
		if (orchestration.getParameters().containsKey("Organizations Published To")) {
			List<EntityPublication> entityPubsAdd = new ArrayList();
			List<EntityPublication> entityPubsUpdate = new ArrayList();
			List<EntityPublication> entityPubsDelete = new ArrayList();

			Map<String, List<EntityPublication>> entityPubsMap = new HashMap();

			Collection<ChildTableRecord> orgsPublishedToRecords = (Collection)
					orchestration.getParameters().remove("Organizations Published To");

			if ((orgsPublishedToRecords != null) && (!orgsPublishedToRecords.isEmpty())) {

				ChildTableRecord ctr;

				for (Iterator itr = orgsPublishedToRecords.iterator(); itr.hasNext();)
				{
					ctr = (ChildTableRecord) itr.next();
					HashMap<String, Object> childAttrs = ctr.getChildData();
					Long publicationID = (Long) childAttrs.get("Publication ID");
					String orgKey = (String) childAttrs.get("Organization Key");
					// The scope is read through toString, so a Boolean or the text "true" both
					// work; a missing value throws NullPointerException.
					boolean isHierarchicalScope = Boolean.valueOf(childAttrs.get("Hierarchical Scope").toString()).booleanValue();
					String operation = (String) childAttrs.get("Operation");

					// The organization key must be numeric text; a null or non-numeric key throws
					// NumberFormatException.
					EntityPublication entityPub = new EntityPublication(null, PolicyConstants.Resources.ROLE, Long.valueOf(orgKey), isHierarchicalScope);
					entityPub.setEntityPublicationId(publicationID);

					if ((operation != null) && (!"ADD".toString().equalsIgnoreCase(operation))) {
						if ("UPDATE".toString().equalsIgnoreCase(operation))
							entityPubsUpdate.add(entityPub);
						else if ("DELETE".toString().equalsIgnoreCase(operation)) {
							entityPubsDelete.add(entityPub);
						}
					} else {
						entityPubsAdd.add(entityPub);
					}
				}

			}

			if ((entityPubsUpdate.isEmpty()) && (entityPubsDelete.isEmpty())) {
				orchestration.addParameter("Organizations Published To",
						(Serializable) entityPubsAdd);
			} else {
				if (!entityPubsAdd.isEmpty()) {
					entityPubsMap.put("ADD", entityPubsAdd);
				}
				if (!entityPubsUpdate.isEmpty()) {
					entityPubsMap.put("UPDATE", entityPubsUpdate);
				}
				if (!entityPubsDelete.isEmpty()) {
					entityPubsMap.put("DELETE", entityPubsDelete);
				}

				orchestration.addParameter("Organizations Published To", (Serializable) entityPubsMap);
			}
		}
	}

	/**
	 * Same ADD/UPDATE/DELETE sorting as for organization publications, but each row contributes
	 * only its "Access Policy Key" string.
	 */
	public static void updateAccessPoliciesInOrch(Orchestration orchestration) {
		if (orchestration.getParameters().containsKey("Access Policies"))
		{
			List<String> accessPoliciesAdd = new ArrayList();
			List<String> accessPoliciesUpdate = new ArrayList();
			List<String> accessPoliciesDelete = new ArrayList();

			Map<String, List<String>> accessPoliciesMap = new HashMap();

			Collection<ChildTableRecord> accessPoliciesRecords = (Collection)
					orchestration.getParameters().remove(
							"Access Policies");

			if ((accessPoliciesRecords != null) && (!accessPoliciesRecords.isEmpty())) {

				ChildTableRecord ctr;

				for (Iterator itr = accessPoliciesRecords.iterator(); itr.hasNext();)
				{
					ctr = (ChildTableRecord) itr.next();

					HashMap<String, Object> childAttrs = ctr.getChildData();
					String accessPolicyKey = (String) childAttrs.get("Access Policy Key");
					String operation = (String) childAttrs.get("Operation");

					if ((operation != null) && (!"ADD".equalsIgnoreCase(operation))) {
						if ("UPDATE".equalsIgnoreCase(operation))
							accessPoliciesUpdate.add(accessPolicyKey);
						else if ("DELETE".equalsIgnoreCase(operation)) {
							accessPoliciesDelete.add(accessPolicyKey);
						}
					} else {
						accessPoliciesAdd.add(accessPolicyKey);
					}
				}

			}

			if ((accessPoliciesUpdate.isEmpty()) && (accessPoliciesDelete.isEmpty())) {
				orchestration.addParameter("Access Policies", (Serializable) accessPoliciesAdd);
			}
			else {
				if (!accessPoliciesAdd.isEmpty()) {
					accessPoliciesMap.put("ADD", accessPoliciesAdd);
				}
				if (!accessPoliciesUpdate.isEmpty()) {
					accessPoliciesMap.put("UPDATE", accessPoliciesUpdate);
				}
				if (!accessPoliciesDelete.isEmpty()) {
					accessPoliciesMap.put("DELETE", accessPoliciesDelete);
				}

				orchestration.addParameter("Access Policies", (Serializable) accessPoliciesMap);
			}
		}
	}

	/**
	 * Same sorting again, with each row contributing its "roleParentKey" string.
	 */
	public static void updateRoleParentsInOrch(Orchestration orchestration)
	{
		if (orchestration.getParameters().containsKey("Role Parents"))
		{
			List<String> roleParentsAdd = new ArrayList();
			List<String> roleParentsUpdate = new ArrayList();
			List<String> roleParentsDelete = new ArrayList();

			Map<String, List<String>> roleParentsMap = new HashMap();

			Collection<ChildTableRecord> roleParentsRecords = (Collection)
					orchestration.getParameters().remove(
							"Role Parents");

			if ((roleParentsRecords != null) && (!roleParentsRecords.isEmpty())) {

				ChildTableRecord ctr;

				for (Iterator itr = roleParentsRecords.iterator(); itr.hasNext();)
				{
					ctr = (ChildTableRecord) itr.next();

					HashMap<String, Object> childAttrs = ctr.getChildData();
					String accessPolicyKey = (String) childAttrs.get("roleParentKey");
					String operation = (String) childAttrs.get("Operation");

					if ((operation != null) && (!"ADD".equalsIgnoreCase(operation))) {
						if ("UPDATE".equalsIgnoreCase(operation))
							roleParentsUpdate.add(accessPolicyKey);
						else if ("DELETE".equalsIgnoreCase(operation)) {
							roleParentsDelete.add(accessPolicyKey);
						}
					} else {
						roleParentsAdd.add(accessPolicyKey);
					}
				}

			}

			if ((roleParentsUpdate.isEmpty()) && (roleParentsDelete.isEmpty())) {
				orchestration.addParameter("Role Parents", (Serializable) roleParentsAdd);
			}
			else {
				if (!roleParentsAdd.isEmpty()) {
					roleParentsMap.put("ADD", roleParentsAdd);
				}
				if (!roleParentsUpdate.isEmpty()) {
					roleParentsMap.put("UPDATE", roleParentsUpdate);
				}
				if (!roleParentsDelete.isEmpty()) {
					roleParentsMap.put("DELETE", roleParentsDelete);
				}

				orchestration.addParameter("Role Parents", (Serializable) roleParentsMap);
			}
		}
	}

	/**
	 * Same sorting, but each row becomes a RoleGrant for the row's user key carrying its start and
	 * end dates, which may be null.
	 */
	public static void updateRoleMembershipsInOrch(Orchestration orchestration)
	{
		if (orchestration.getParameters()
				.containsKey("Role Memberships")) {
			List<RoleGrant> roleMembershipsAdd = new ArrayList();
			List<RoleGrant> roleMembershipsUpdate = new ArrayList();
			List<RoleGrant> roleMembershipsDelete = new ArrayList();

			Map<String, List<RoleGrant>> roleMembershipsMap = new HashMap();

			Collection<ChildTableRecord> roleMembershipsRecords = (Collection)
					orchestration.getParameters().remove(
							"Role Memberships");

			if ((roleMembershipsRecords != null) && (!roleMembershipsRecords.isEmpty())) {

				ChildTableRecord ctr;

				for (Iterator itr = roleMembershipsRecords.iterator(); itr.hasNext();)
				{
					ctr = (ChildTableRecord) itr.next();

					HashMap<String, Object> childAttrs = ctr.getChildData();
					String userKey = (String) childAttrs.get("User Key");
					Date startDate = (Date) childAttrs.get(RoleManagerConstants.ROLE_GRANT_START_DATE);
					Date endDate = (Date) childAttrs.get(RoleManagerConstants.ROLE_GRANT_END_DATE);
					String operation = (String) childAttrs.get("Operation");

					RoleGrant member = new RoleGrant(null, userKey);
					member.setAttribute(RoleManagerConstants.ROLE_GRANT_START_DATE, startDate);
					member.setAttribute(RoleManagerConstants.ROLE_GRANT_END_DATE, endDate);

					if ((operation != null) && (!"ADD".equalsIgnoreCase(operation))) {
						if ("UPDATE".equalsIgnoreCase(operation))
							roleMembershipsUpdate.add(member);
						else if ("DELETE".equalsIgnoreCase(operation)) {
							roleMembershipsDelete.add(member);
						}
					} else {
						roleMembershipsAdd.add(member);
					}
				}
			}
			if ((roleMembershipsUpdate.isEmpty()) && (roleMembershipsDelete.isEmpty())) {
				orchestration.addParameter("Role Memberships",
						(Serializable) roleMembershipsAdd);
			} else {
				if (!roleMembershipsAdd.isEmpty()) {
					roleMembershipsMap.put("ADD", roleMembershipsAdd);
				}
				if (!roleMembershipsUpdate.isEmpty()) {
					roleMembershipsMap.put("UPDATE", roleMembershipsUpdate);
				}
				if (!roleMembershipsDelete.isEmpty()) {
					roleMembershipsMap.put("DELETE", roleMembershipsDelete);
				}

				orchestration.addParameter("Role Memberships",
						(Serializable) roleMembershipsMap);
			}
		}
	}

	/**
	 * Starts from the role's existing catalog item when roleKey is given and the lookup succeeds;
	 * otherwise it starts from an empty Catalog. Row keys that match a public setter are applied
	 * through reflection, and the remaining keys become metadata entries. The parameter is then
	 * replaced by the Catalog object.
	 */
	public static void updateCatalogInOrch(Orchestration orchestration, Request request, String roleKey)
	{
		if (orchestration.getParameters().containsKey("Catalog Attributes"))
		{
			Catalog catalog = new Catalog();
			if (roleKey != null) {
				try {
					CatalogService catService = Platform.getService(CatalogService.class);
					catalog = catService.getCatalogItemDetails(null, roleKey, OIMType.Role, null);
				}
				catch (Exception localException) {
				}
			}
			Collection<ChildTableRecord> catalogAttrs = (Collection) orchestration.getParameters().remove("Catalog Attributes");

			if ((catalogAttrs != null) && (!catalogAttrs.isEmpty())) {
				// getMethods also returns inherited public methods, so any one-argument public
				// setter on Catalog can be reached by a matching key.
				Class c = catalog.getClass();
				Method[] methods = c.getMethods();
				ChildTableRecord ctr;
				for (Iterator itr = catalogAttrs.iterator(); itr.hasNext();)
				{
					ctr = (ChildTableRecord) itr.next();

					Set<String> validFields = new HashSet();

					HashMap<String, Object> childAttrs = ctr.getChildData();

					for (Method m : methods) {
						String methodName = m.getName();
						String fieldName = getFieldName(methodName);

						if ((fieldName != null) && (childAttrs.keySet().contains(fieldName))) {
							Serializable value = (Serializable) childAttrs.get(fieldName);
							try {
								// The field is marked valid before the call, so a setter that
								// fails is still kept out of the metadata.
								validFields.add(fieldName);
								m.invoke(catalog, new Object[] { value });
							} catch (Exception e) {
								PluginLogs.LOGGER.log(Level.INFO, "Unable to set catalog attribute " + fieldName + " with value " + value + " due to error: " + e.toString());
							}
						}

					}

					Set<String> catalogFields = new HashSet(childAttrs.keySet());
					catalogFields.removeAll(validFields);

					if (!catalogFields.isEmpty()) {
						List<MetaData> metadata = new ArrayList();
						for (String fieldName : catalogFields) {
							MetaData md = new MetaData();
							// Metadata values are stored as their toString text, with the row key
							// as the column name; null stays null.
							md.setValue(childAttrs.get(fieldName) == null ? null : childAttrs.get(fieldName).toString());
							MetaDataDefinition mdd = new MetaDataDefinition();
							mdd.setDbColumnName(fieldName);
							md.setMetaDataDefinition(mdd);
							metadata.add(md);
						}

						// setMetadata runs once per row, so each row with leftover keys replaces
						// the metadata list set by the row before it.
						catalog.setMetadata(metadata);
					}
				}
			}
			orchestration.addParameter("Catalog Attributes", catalog);
		}
	}

	/**
	 * Turns a setter name into a field name, for example "setRoleName" gives "roleName". Names not
	 * starting with "set" give null. The name must be longer than "set" itself, since charAt(3) is
	 * read.
	 */
	public static String getFieldName(String methodName)
	{
		String attributeName = null;
		if (methodName.startsWith("set")) {
			attributeName = Character.toLowerCase(methodName.charAt(3)) + methodName.substring(4);
		}
		return attributeName;
	}

	/**
	 * Turns a field name back into a setter name, for example "roleName" gives "setRoleName"; an
	 * empty name throws at charAt(0).
	 */
	public static String getMethodName(String fieldName, Serializable value) {
		String methodName = Character.toUpperCase(fieldName.charAt(0)) + fieldName.substring(1);

		methodName = "set" + methodName;
		return methodName;
	}

	/**
	 * Stores the logged-in user's key, login and hash key as the audit initiator, but only when no
	 * "AuditContext" value exists yet; an existing context is left as it is.
	 */
	public static void updateLoggedUserInContext()
	{
		HashMap<String, ContextAware> auditContext = (HashMap) ContextManager.getValue("AuditContext");
		if (auditContext == null) {
			HashMap<String, ContextAwareString> contextMap = new HashMap();
			contextMap.put("OperationInitiatorKey", new ContextAwareString(Utils.getLoggedUserKey()));
			contextMap.put("OperationInitiatorLogin", new ContextAwareString(Utils.getLoggedUser()));
			contextMap.put("OperationInitiatorHash", new ContextAwareString(Utils.getLoggedUserHashKey()));
			ContextManager.setValue("AuditContext", new ContextAwareHashMap(contextMap));
		}
	}
}
