/*
 * Checks a modify-user request against the stored user profile before it proceeds. For each target
 * entity, validate looks up the user by its key through the entity manager and fails if no user
 * matches. It then compares every requested attribute value with the stored one using the private
 * equals helper. Attributes whose value would not change are gathered and, unless the current
 * context is reconciliation, removed from the entity's data so only real changes remain. Lookup
 * failures and request-service or permission errors become InvalidRequestDataException with a
 * localized message.
 */
package oracle.iam.requestactions.plugins.datavalidator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;

import oracle.iam.identity.usermgmt.api.UserManagerConstants;
import oracle.iam.identity.utils.Utils;
import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.EntityManager;
import oracle.iam.platform.entitymgr.vo.Entity;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.request.dataset.vo.AttributeReference;
import oracle.iam.request.dataset.vo.RequestDataSet;
import oracle.iam.request.exception.InvalidRequestDataException;
import oracle.iam.request.exception.NoRequestPermissionException;
import oracle.iam.request.exception.RequestServiceException;
import oracle.iam.request.vo.RequestData;
import oracle.iam.request.vo.RequestEntity;
import oracle.iam.request.vo.RequestEntityAttribute;
import oracle.iam.requestactions.plugins.PluginUtil;
import oracle.iam.requestactions.resources.LRB;

public class ModifyUserDataValidator extends RequestUserDataValidator {
	
	@Override
	public void validate(RequestData reqData)
			throws InvalidRequestDataException {
		
		final String METHOD_NAME = "validate";
		try {
			EntityManager entityManager = Platform
					.getService(EntityManager.class);
			// The request data set is read once and used below to map each request attribute name
			// to the entity attribute it references.
			List<RequestEntity> targetEntities = reqData.getTargetEntities();
			RequestDataSet requestDataSet = PluginUtil
					.getRequestDataSet(reqData);

			String USERID = UserManagerConstants.AttributeName.USER_LOGIN
					.getId();
			String USER_KEY = UserManagerConstants.AttributeName.USER_KEY
					.getId();
			String EMAIL = UserManagerConstants.AttributeName.EMAIL.getId();
			// Created once before the entity loop, so attributes gathered for one target entity
			// stay in the list while later entities are processed.
			List<RequestEntityAttribute> unchangedAttributes = new ArrayList<RequestEntityAttribute>();

			for (RequestEntity entity : targetEntities) {
				String userKeyValue = entity.getEntityKey();
				SearchCriteria searchCriteria = new SearchCriteria(USER_KEY,
						userKeyValue, SearchCriteria.Operator.EQUAL);

				Set<String> retAttrs = new HashSet<String>();
				retAttrs.add(USERID);
				retAttrs.add(USER_KEY);
				retAttrs.add(EMAIL);

				List<Entity> matchedUsers = null;
				try {
					// Any exception from this search is logged and rethrown as
					// InvalidRequestDataException carrying the key attribute name and its value.
					matchedUsers = entityManager.findEntities("User",
							searchCriteria, null, 0L, 1L, null, null);

				} catch (Exception e) {

					Object[] errorData = { USER_KEY, userKeyValue };
					String message = LRB.DEFAULT.getString("IAM-2040027",
							errorData);
					Log.LOGGER.logp(Level.SEVERE, getClass().getName(),
							METHOD_NAME, message, e);
					message = PluginUtil.getErrorMessage(message,
							"IAM-2040027", errorData);
					throw new InvalidRequestDataException(message, e);
				}

				// An empty result means no user has this key, so the request is rejected with
				// IAM-2040028 before any attribute is compared.
				if (matchedUsers != null && matchedUsers.size() == 0) {
					String message = LRB.DEFAULT.getString("IAM-2040028");
					Log.LOGGER.logp(Level.SEVERE, getClass().getName(),
							METHOD_NAME, message);
					message = PluginUtil.getErrorMessage(message,
							"IAM-2040028", null);
					throw new InvalidRequestDataException(message);
				}
				List<RequestEntityAttribute> entityData = entity.getEntityData();
				// The context type is read before the attribute loop and decides below whether
				// unchanged attributes are removed.
				ContextManager.ContextTypes ctx = ContextManager.getContextType();
				for (RequestEntityAttribute attribute : entityData) {
					Object objValue = attribute.getValue();
					// For multi-valued attributes the value list replaces the single value, so
					// equals receives a List in that case.
					if (attribute.isMultiValued()){
						objValue = attribute.getValues();
					}
					// An empty string becomes null both locally and on the attribute, so sending
					// an empty value for an attribute that is stored as null counts as no change.
					if (objValue != null && objValue.equals("")) {
						objValue = null;
						attribute.setValue(null);
					}
					AttributeReference attrRef = PluginUtil
							.getAttributeReference(attribute.getName(),
									requestDataSet);
					// Falls back to the request attribute name when the data set has no reference
					// for it.
					String attrName = attrRef == null ? attribute.getName()
							: attrRef.getAttrRef();
					// Collect the request attributes whose value matches the
					// one already stored for the user
					if (!Utils.isRequestInApprovalStage()) {
						Object existingValue = matchedUsers.get(0).getAttribute(
								attrName);
						if (equals(existingValue, objValue, attribute)) {
							unchangedAttributes.add(attribute);
						}
					}
				}

				// Outside reconciliation, drop the attributes that would not
				// change anything
				if (!ContextManager.ContextTypes.RECON.equals(ctx)) {
					for (RequestEntityAttribute attr : unchangedAttributes) {
						// Removes by equality from the entity's own list, which changes the data
						// the request carries forward.
						entityData.remove(attr);
					}
				}
			}
		} catch (RequestServiceException e) {
			Log.LOGGER.logp(Level.SEVERE, getClass().getName(), "validate",
					"IAM-2040049", e);
			String message = LRB.DEFAULT.getString("IAM-2040049");
			message = PluginUtil.getErrorMessage(message, "IAM-2040049", null);
			throw new InvalidRequestDataException(message, e);
		} catch (NoRequestPermissionException e) {
			Log.LOGGER.logp(Level.SEVERE, getClass().getName(), "validate",
					"IAM-2040050", e);
			String message = LRB.DEFAULT.getString("IAM-2040050");
			message = PluginUtil.getErrorMessage(message, "IAM-2040050", null);
			throw new InvalidRequestDataException(message, e);
		}

	}
	
	/**
	 * Decides whether applying the requested value would leave the stored value as it is;
	 * multi-valued values are compared as sets, so order and duplicates are ignored.
	 */
	private boolean equals(Object existingValue, Object objValue, RequestEntityAttribute attribute){
		
		boolean isEqual = false;
		
		if (attribute.isMultiValued()) {

			
			Set newValues = new HashSet();
			if (objValue != null){
				newValues.addAll((List) objValue);
			}

			Set<Serializable> oldValues = new HashSet<Serializable>();
			// A stored collection is compared element by element, a single stored value becomes a
			// one-element set, and null gives an empty set.
			if (existingValue != null
					&& existingValue instanceof Collection) {
				oldValues.addAll((Collection) existingValue);
			} else if (existingValue != null) {
				oldValues.add((Serializable) existingValue);
			}

			
			// For Add the result is old plus new: old {a,b} with Add {a} gives {a,b}, equal to
			// old, so unchanged. For Delete the result is old minus new: Delete {c} gives {a,b},
			// unchanged, while Delete {a} gives {b}, a change. With no action the new set must
			// equal the old set exactly.
			RequestEntityAttribute.ACTION operation = attribute.getAction();
			if (operation != null
					&& operation.equals(RequestEntityAttribute.ACTION.Add)) {
				newValues.addAll(oldValues);
			}
			else if (operation != null
					&& operation.equals(RequestEntityAttribute.ACTION.Delete)) {
				Set oldValuesClone = new HashSet(oldValues);
				oldValuesClone.removeAll(newValues);
				newValues = oldValuesClone;
			}
			isEqual = newValues.equals(oldValues);
		} else if (existingValue == null && objValue == null) {
			isEqual = true;
		} else {
			isEqual = existingValue != null ? existingValue.equals(objValue)
					: false;
		}
		
		return isEqual;
	}

}
