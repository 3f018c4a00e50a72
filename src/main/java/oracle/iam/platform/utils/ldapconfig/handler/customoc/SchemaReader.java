package oracle.iam.platform.utils.ldapconfig.handler.customoc;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.naming.NamingException;
import javax.naming.ldap.LdapContext;

import oracle.iam.platform.utils.ldapconfig.util.Constants;
import oracle.iam.platform.utils.ldapconfig.util.LDAPUtil;
import oracle.iam.platform.utils.ldapconfig.util.Utils;
import oracle.igf.ids.AttributeSchema;
import oracle.igf.ids.IDSException;

/**
 * Reads custom attribute definitions for each entity type from an LDAP schema, leaving out
 * attributes that already belong to the directory's standard object classes.
 */
public class SchemaReader {
	
	/**
	 * Keyed by entity type; kept across readSchema calls on the same instance.
	 */
	private Map<String, Set<AttributeInfo>> entityAttributeInfo = null;
	
	public SchemaReader() {
		entityAttributeInfo = new HashMap<String, Set<AttributeInfo>>(3);
	}
	
	public Map<String, Set<AttributeInfo>> readSchema(Map<String, Object> ldapConfig, Map<String, Set<String>> entityTypeObjectClassMap)
	throws NamingException, IDSException {
		
		String ldapHost = (String) ldapConfig.get("LDAP_HOST");
		String ldapPort = (String) ldapConfig.get("LDAP_PORT");
		String ldapDN = (String) ldapConfig.get("LDAP_DN");
		String ldapPwd = (String) ldapConfig.get("LDAP_PASSWD");
		String dirType = (String) ldapConfig.get("LDAP_TYPE");
		String isSSL = (String) ldapConfig.get("IS_LDAP_SECURE");
		
		try {
			
			// The connection values are all read from ldapConfig as Strings; a value of any other
			// type fails here with ClassCastException.
			LdapContext context = (LdapContext)LDAPUtil.getDirContext(ldapHost, ldapPort, ldapDN, ldapPwd, isSSL);
			
			for (Map.Entry<String, Set<String>> entry : entityTypeObjectClassMap.entrySet()) {
				String entityType = entry.getKey();
				// The attributes of every object class under an entity type are gathered into one
				// set for that entity.
				Set<AttributeInfo> entityInfos = null;
				for (String objectClass : entry.getValue()) {
					Set<String> allAttributes = LDAPUtil.getAllAttributes(context, objectClass, true);
					// Taking out the standard attributes leaves only the ones added by custom
					// object classes.
					removeStandardAttributes(context, entityType, dirType, allAttributes);
					
					//for the segregated attribute set now in allAttributes get AttributeSchema object
					Set<AttributeSchema> attrSchema = LDAPUtil.getAttributeTypes(context, allAttributes.toArray(new String[ ] {}));
					
					// Returns null when the schema set is empty; null is stored in the map only
					// if no object class of the entity had attributes.
					Set<AttributeInfo> attributesInfo = getAttributeInfo(attrSchema);
					if (attributesInfo != null) {
						if (entityInfos == null) {
							entityInfos = new HashSet<AttributeInfo>();
						}
						entityInfos.addAll(attributesInfo);
					}
					entityAttributeInfo.put(entityType, entityInfos);
				}
			}
			
		} catch (NamingException e) {
			throw e;
		} catch (IDSException e) {
			throw e;
		}
		
		return entityAttributeInfo;
	}
	
	//-------------------------------------------------------------------------------------
	private Set<AttributeInfo> getAttributeInfo(Set<AttributeSchema> attrSchemas) {
		
		Set<AttributeInfo> attributeInfos = null;
		
		if (attrSchemas != null && !attrSchemas.isEmpty()) {
			attributeInfos = new HashSet<AttributeInfo>(attrSchemas.size());
			
			for (AttributeSchema attrSchema : attrSchemas) {
				AttributeInfo attrInfo = new AttributeInfo();
				
				//attribute property specific values
				String name = attrSchema.getName();
				String desc = attrSchema.getDescription();
				String dataType = getDataType(attrSchema.getSyntax());
				// The value stored under "read-only" is the negation of isUserModifiable, per the
				// note below.
				String readOnly = String.valueOf(!attrSchema.isUserModifiable());	//is read-only
				String multiValued = String.valueOf(attrSchema.isMultiValued());
				// A missing value becomes "<prop>_DEFAULTVAL" through getPropValue, e.g.
				// "max-size_DEFAULTVAL".
				String maxSize = String.valueOf(attrSchema.getMaxLength());
				
				attrInfo.setPhysicalName(name);
				attrInfo.setLogicalName(name);
				attrInfo.setDescription(desc);
				attrInfo.setDataType(dataType);
				attrInfo.addProperty("multi-valued", getPropValue("multi-valued", multiValued));
				
				/* 
				 * Note: the userModifiable typically represents a read/write attribute which may be a wrong way of saying it.
				 * userModifiable means, if this attribute value to be written or not by end user
				 * so if this is true it means end is allowed to write means its NOT readOnly attribute
				 * and vice versa
				 * the inference is just opposite 
				 */
				attrInfo.addProperty("read-only", getPropValue("read-only", readOnly));
				attrInfo.addProperty("max-size", getPropValue("max-size", maxSize));
				attrInfo.addProperty("display-type", getDefaultDisplayType(dataType));
				
				//attribute property fixed value
				addPropertiesWithDefaultValue(attrInfo);
				
				//add the attribute info in final data structure
				attributeInfos.add(attrInfo);
			}
		}
		
		return attributeInfos;
	}
	//-------------------------------------------------------------------------------------
	
	//-------------------------------------------------------------------------------------
	private String getDataType(String ldapSyntax) {
		// Syntaxes matching none of the lists, or null, map to "unknown"; the string list is
		// checked first, so a syntax in more than one list gives "string".
		if (ldapSyntax == null) {
			return "unknown";
		}
		
		for (String stringSyntax : Constants.ATTR_DATATYPE_STRING) {
			if (ldapSyntax.equals(stringSyntax)) {
				return "string";
			}
		}
		
		for (String intSyntax: Constants.ATTR_DATATYPE_INTEGER) {
			if (ldapSyntax.equals(intSyntax)) {
				return "integer";
			}
		}
		
		for (String dateSyntax: Constants.ATTR_DATATYPE_DATETIME) {
			if (ldapSyntax.equals(dateSyntax)) {
				// This exact spelling is what gets written as the data type.
				return "datatime";
			}
		}
		
		return "unknown";
	}
	//-------------------------------------------------------------------------------------

	//-------------------------------------------------------------------------------------
	private String getPropValue(String propName, String propVal) {
		if (propVal == null || propVal.isEmpty()) {
			propVal = propName + "_DEFAULTVAL";
		}
		
		return propVal;
	}
	//-------------------------------------------------------------------------------------
	
	//-------------------------------------------------------------------------------------
	private String getDefaultDisplayType(String dataType) {
		String displayType = "TEXT";
		
		String[][] displayTypeValues = Constants.ATTR_PROP_DISPLAY_TYPE_DEFAULTVAL;
		
		for (String[] defaultVal : displayTypeValues) {
			// Rows are {dataType, displayType}; the first row that matches wins and "TEXT" is the
			// fallback.
			if (dataType.equalsIgnoreCase(defaultVal[0])) {
				return defaultVal[1];
			}
		}
		return displayType;
	}
	
	//-------------------------------------------------------------------------------------
	private void removeStandardAttributes(LdapContext context, String entityType, String dirType, Set<String> allAttributes)
	throws IDSException {
		//remove standard attributes
		String[] standardObjClasses = getStandardObjClasses(entityType, dirType);
		
		// Throws NullPointerException if no standard object classes are found for this entity or
		// directory type.
		for (String objClass : standardObjClasses) {
			Set<String> standardAttrs = LDAPUtil.getAllAttributes(context, objClass, true);
			
			if (allAttributes != null && standardAttrs != null) {
				allAttributes.removeAll(standardAttrs);
			}
		}		
	}

	//-------------------------------------------------------------------------------------
	private String[] getStandardObjClasses(String entityType, String dirType) {
		//the standard object classes for different directories are hard coded in Constants.
		String[][] dirObjClasses = null;
			
		String[] standardObjClasses = null;
		
		//get all standard object classes related to the object class type
		if (entityType.equalsIgnoreCase("user")) {
			dirObjClasses = Constants.USER_STANDARD_OBJCLASSES;
		} else if (entityType.equalsIgnoreCase("group")) {
			dirObjClasses = Constants.GROUP_STANDARD_OBJCLASSES;	
		}
		
		//pick the standard object classes for the given directory type
		standardObjClasses = Utils.getArrayFrom2DArrayForType(dirType, dirObjClasses);
		
		return standardObjClasses;
	}
	//-------------------------------------------------------------------------------------

	//-------------------------------------------------------------------------------------
	private void addPropertiesWithDefaultValue(AttributeInfo attrInfo) {
		// These fixed values apply to every discovered attribute; because they are added after the
		// schema-derived ones, a same-named key here takes precedence if addProperty replaces.
		attrInfo.addProperty("password-attribute", "false");
		attrInfo.addProperty("user-searchable", "true");
		attrInfo.addProperty("visible", "true");
		attrInfo.addProperty("bulk-updatable", "true");
		attrInfo.addProperty("encryption", "CLEAR");
		attrInfo.addProperty("attribute-group", "Extended");
		attrInfo.addProperty("MLS", "false");
		attrInfo.addProperty("system-controlled", "false");
		
		attrInfo.addProperty("searchable", "true");
		attrInfo.addProperty("true", "true");
		attrInfo.addProperty("multi-represented", "false");
		attrInfo.addProperty("system-can-default", "false");
		
	}
}
