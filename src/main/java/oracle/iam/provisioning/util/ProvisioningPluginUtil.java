/*
 * Turns request data into the maps that account and entitlement orchestrations consume, and
 * encrypts password values in that data. For an account, populateAccountDataInOrchastration
 * resolves each beneficiary attribute to its attribute reference. It then stores plain values in
 * the parent map under that reference and sends child table rows through getChildTableRecordList
 * into per-table record lists. For an entitlement, getChildFormFields builds the allowed field
 * names, and populateEntitlementDataInOrchastration copies only the matching attributes.
 * encryptPasswordFields rewrites password fields of a filled parent map in place, acting only on
 * values already present.
 */
package oracle.iam.provisioning.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;

import oracle.iam.platform.OIMInternalClient;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.utils.crypto.CryptoUtil;
import oracle.iam.provisioning.spi.DOBProvisioningUtil;
import oracle.iam.provisioning.vo.Account;
import oracle.iam.provisioning.vo.ApplicationInstance;
import oracle.iam.provisioning.vo.ChildTableRecord;
import oracle.iam.provisioning.vo.Entitlement;
import oracle.iam.provisioning.vo.FormField;
import oracle.iam.provisioning.vo.FormInfo;
import oracle.iam.request.dataset.vo.AttributeReference;
import oracle.iam.request.dataset.vo.RequestDataSet;
import oracle.iam.request.vo.RequestBeneficiaryEntityAttribute;
import oracle.iam.requestactions.plugins.PluginUtil;

public class ProvisioningPluginUtil {

	/**
	 * Builds one ChildTableRecord for a child table row and appends it to the given list, which is
	 * returned, so callers can pass an existing list to accumulate rows. Child references are
	 * matched to the row's attributes by case-insensitive name. The first match's value is stored
	 * under the reference's attrRef, and unmatched references are left out. Example: reference
	 * name Group with attrRef grp, and a row attribute group with value A, give child data
	 * {grp=A}.
	 */
	public static ArrayList<ChildTableRecord> getChildTableRecordList(
			List<AttributeReference> childAttrRefList,
			RequestBeneficiaryEntityAttribute entityDataAttribute,
			ArrayList<ChildTableRecord> childTableRecordList) {
		List<RequestBeneficiaryEntityAttribute> childTableAttributes = entityDataAttribute
				.getChildAttributes();
		ChildTableRecord childTableRecord = new ChildTableRecord();
		entityDataAttribute.getRowKey();
		childTableRecord.setRowKey(entityDataAttribute.getRowKey());
		// The action's enum name is compared case-insensitively with Add, Modify and Delete; any
		// other action leaves the record's action unset.
		if ("Add".equalsIgnoreCase(entityDataAttribute.getAction().name())) {
			childTableRecord.setAction(ChildTableRecord.ACTION.Add);
		}
		if ("Modify".equalsIgnoreCase(entityDataAttribute.getAction().name())) {
			childTableRecord.setAction(ChildTableRecord.ACTION.Modify);
		}
		if ("Delete".equalsIgnoreCase(entityDataAttribute.getAction().name())) {
			childTableRecord.setAction(ChildTableRecord.ACTION.Delete);
		}
		HashMap<String, Object> childRecordAttributesMap = new HashMap();
		for (AttributeReference childAttrRef : childAttrRefList) {
			String childAttrRefValue = childAttrRef.getAttrRef();
			String childAttrNameValue = childAttrRef.getName();
			for (RequestBeneficiaryEntityAttribute childTableAttribute : childTableAttributes) {
				if (childAttrNameValue.equalsIgnoreCase(childTableAttribute
						.getName())) {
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
	 * Encrypt the password fields of the account form in the parent data
	 * 
	 * @param accFlag
	 * @param appInstanceKey
	 * @param parentData
	 * @throws Exception
	 */
	public static void encryptPasswordFields(boolean accFlag,
			String appInstanceKey, HashMap<String, Object> parentData) throws Exception {
		ApplicationInstance objAppInstance = null;
		long aiKey = 0L;
		boolean exflag = false;
		Account objAccount = null;
		String loggedInUserName = "";
		OIMInternalClient oimClient = null;

		// Parsed outside the try, so a non-numeric key throws NumberFormatException to the caller
		// before any lookup or login.
		aiKey = Long.parseLong(appInstanceKey);
		try {
			// With accFlag set, the key goes to DOBProvisioningUtil.getAccountDetails under a
			// legacy-authenticated client, and the instance comes from the returned account.
			// Otherwise the key is searched as appInstanceKey with EQUAL, and the first result is
			// used.
			if (accFlag) {
				oimClient = CommonUtil.beginLegacyAuth();

				objAccount = DOBProvisioningUtil.getAccountDetails(oimClient,
						aiKey, false);
				objAppInstance = objAccount!=null?objAccount.getAppInstance():null;
				loggedInUserName = ContextManager.getOIMUser();
			} else {
				List<ApplicationInstance> objApplicationInstanceList = new ArrayList();
				SearchCriteria crit = new SearchCriteria("appInstanceKey",
						Long.valueOf(aiKey), SearchCriteria.Operator.EQUAL);
				HashMap<String, Object> configParams = new HashMap();
				objApplicationInstanceList = ApplicationInstanceUtil
						.findAppInstances(crit, configParams);
				objAppInstance = objApplicationInstanceList.size() > 0 ? objApplicationInstanceList
						.get(0) : null;
			}
		} catch (Exception e) {
			__.LOGGER
			.log(Level.WARNING,
					"Password Encryption failed in ProvisioningPluginUtil/encryptPasswordFields"
							+ aiKey);

			// A lookup failure is only logged and recorded in exflag; the check below turns it
			// into the exception thrown to the caller.
			exflag = true;
		} finally {
			// Only the accFlag branch assigns oimClient, so the legacy session is ended only when
			// that branch obtained a client.
			if (oimClient != null) {
				CommonUtil.endLegacyAuth(oimClient, loggedInUserName);
			}
		}
		if ((objAppInstance != null) && (!exflag)) {
			FormInfo objFormInfo = objAppInstance.getAccountForm();
			List<FormField> formFields = objFormInfo.getFormFields();

			for (FormField formField : formFields) {
				String label = formField.getLabel();

				// Only fields typed PasswordField, compared case-insensitively, whose label has a
				// non-null value in parentData are rewritten; the value is read by field label and
				// cast to String.
				if ((formField.getType() != null)
						&& (formField.getType().equalsIgnoreCase("PasswordField"))
						&& (parentData.get(label) != null)) {
					String strPwd = (String) parentData.get(label);
					String encryptedPassword = "";
					try {
						encryptedPassword = CryptoUtil.getEncryptedPassword(
								strPwd.toCharArray(), null);
					} catch (Exception ex) {
						__.LOGGER
								.log(Level.WARNING,
										"Password Encryption failed in ProvisioningPluginUtil/encryptPasswordFields");
					}
					parentData.put(label, encryptedPassword);
				}
			}
		} else {
			throw new Exception(
					"Failed while fetching Application Instance information");
		}
	}

	/**
	 * Populate the orchastration data ( Parent and Child data MAP ) for Account
	 * Create Operation
	 * 
	 * @param parentData
	 * @param childData
	 * @param entityDataAttributes
	 * @param requestDataSet
	 * @param createOrchestration
	 */
	public static void populateAccountDataInOrchastration(
			HashMap<String, Object> parentData,
			HashMap<String, ArrayList<ChildTableRecord>> childData,
			List<RequestBeneficiaryEntityAttribute> entityDataAttributes,
			RequestDataSet requestDataSet, boolean createOrchestration) {
		for (RequestBeneficiaryEntityAttribute entityDataAttribute : entityDataAttributes) {

			AttributeReference attrRef = PluginUtil.getAttributeReference(
					entityDataAttribute.getName(), requestDataSet);
			if (attrRef == null) {
				continue;
			}
			String attrRefValue = null;
			attrRefValue = attrRef.getAttrRef();
			// Child table attributes are collected only when createOrchestration is true;
			// otherwise they are dropped while plain attributes are still copied.
			if (entityDataAttribute.hasChild()) {
				if (createOrchestration) {
					List<AttributeReference> childAttrRefList = attrRef
							.getAttributeReference();
					// Rows of one child table share a list: the first row creates it and each
					// later row appends, so two rows with attrRef groups yield a list of two
					// records.
					if (childData.containsKey(attrRefValue)) {
						ArrayList<ChildTableRecord> existingChildTableRecordList = childData
								.get(attrRefValue);
						existingChildTableRecordList = getChildTableRecordList(
								childAttrRefList, entityDataAttribute,
								existingChildTableRecordList);
						childData.put(attrRefValue,
								existingChildTableRecordList);
					} else {
						ArrayList<ChildTableRecord> newChildTableRecordList = new ArrayList();
						newChildTableRecordList = getChildTableRecordList(
								childAttrRefList, entityDataAttribute,
								newChildTableRecordList);
						childData.put(attrRefValue, newChildTableRecordList);
					}
				}
			} else {
				// A later attribute resolving to the same attrRef overwrites the earlier value.
				parentData.put(
						attrRefValue,
						ProvisioningUtil.getEntityAttributeValue(entityDataAttribute
								.getValue()));
			}
		}
	}
	/**
	 * Returns the child form labels plus startDate and endDate, which are always included; a form
	 * label equal to either adds nothing to the set.
	 */
	public static Set<String> getChildFormFields(Entitlement entitlement){
		Set<String> fieldNames = new HashSet<String>();
		// add 'startDate' and 'endDate' to fieldNames
		fieldNames.add("startDate");
		fieldNames.add("endDate");
		
		List<FormField> formFields = entitlement.getChildForm().getFormFields();
		for ( FormField formField : formFields ) {
			fieldNames.add(formField.getLabel());
		}
		
		return fieldNames;
	}
	
	/**
	 * Populate the orchastration child data MAP for an entitlement, keeping
	 * only the attributes whose reference is one of the child field names
	 * 
	 * @param childData
	 * @param entityDataAttributes
	 * @param requestDataSet
	 * @param childFieldNames
	 */
	public static void populateEntitlementDataInOrchastration(
			HashMap<String, Object> childData,
			List<RequestBeneficiaryEntityAttribute> entityDataAttributes,
			RequestDataSet requestDataSet, Set<String> childFieldNames) {
		// Unresolved attributes and those whose attrRef is not in childFieldNames are ignored.
		// With the set from getChildFormFields, startDate and endDate pass even when the form
		// lacks them.
		for (RequestBeneficiaryEntityAttribute entityDataAttribute : entityDataAttributes) {

			AttributeReference attrRef = PluginUtil.getAttributeReference(
					entityDataAttribute.getName(), requestDataSet);
			String attrRefValue = null;
			if(attrRef != null){
				attrRefValue = attrRef.getAttrRef();
				if(childFieldNames.contains(attrRefValue)){
					childData.put(
							attrRefValue,
							ProvisioningUtil.getEntityAttributeValue(entityDataAttribute
									.getValue()));
				}
			}
		}
	}	

}
