/*
 * Shared string keys, a size limit, a number pattern and a set of enums that turn each constant
 * into the text used for entity names, definition file paths, table names, attribute properties,
 * form keys, cache keys and privilege ids. Most enum getters pick their string with a switch and
 * fall back to an empty string (AttributeOperation falls back to null) when no case matches.
 * DataTypes builds its value lists once, in a static initializer, and returns those same lists on
 * every call. Entity links the pieces for one entity: its type name, its definition file, its
 * table and its LDAP-sync counterpart.
 */
package oracle.iam.configservice.api;

import java.util.ArrayList;
import java.util.List;

public class Constants {

	/**
	 * MAX_ATTR_SIZE is a number, but MIN_ATTR_SIZE holds its own name as a string key rather than
	 * a size, so the two cannot be compared directly.
	 */
	public static final int MAX_ATTR_SIZE = 4000;
	public static final String MIN_ATTR_SIZE = "MIN_ATTR_SIZE";
	public static final String UTF_8 = "UTF-8";
	public static final String USER_MANAGEMENT_CONFIG = "USER_MANAGEMENT_CONFIG";
	public static final String UDF_BUNDLE_KEY_PREFIX = "global.udf.";
	public static final String LOV_DISPLAY_TYPE = "LOV";
	public static final String ORG_KEY = "act_key";
	public static final String USR_KEY = "usr_key";
	public static final String UGP_KEY = "ugp_key";
	public static final String NOTIFICATION_LANGUAGES = "Notification.Languages";
	public static final String NOTIFICATION_FORMNAME = "User Defined Field Definition.FormName";
	public static final String NOTIFICATION_DATATYPE = "User Defined Field Definition.DataType";
	/**
	 * Language names use a tilde where a space would be, and each pairs with the locale code of
	 * the matching name below: SIMP_CHINESE with zh_CN, TRAD_CHINESE with zh_TW,
	 * BRAZILIAN_PROTUGUESE with pt_BR.
	 */
	public static final String SIMP_CHINESE = "Simplified~Chinese";
	public static final String TRAD_CHINESE = "Traditional~Chinese";
	public static final String BRAZILIAN_PROTUGUESE = "Brazilian~Portuguese";
	public static final String LOCALE_SIMP_CHINESE = "zh_CN";
	public static final String LOCALE_TRAD_CHINESE = "zh_TW";
	public static final String LOCALE_BRAZILIAN_PROTUGUESE = "pt_BR";
	public static final String ENTITY_TYPE_USR = "User";
	public static final String ENTITY_TYPE_ROLE = "Role";
	public static final String ENTITY_TYPE_ORG = "Organization";
	public static final String ENTITY_TYPE = "entity_type";
	public static final String ENTITY_XML = "entity_xml";
	public static final String ATTRIBUTE_DEFINITION = "attribute_definition";
	public static final String ATTRIBUTE_DEFINITION_ORIGINAL = "attribute_definition_original";
	public static final String ATTRIBUTE_NAME = "attribute_name";
	public static final String ORCH_TARGET_CONFIG = "Config";
	/**
	 * Up to 21 digits, then optionally a dot and any number of digits. Matched against a whole
	 * string, "123.45", ".5" and "7." match, a 22-digit integer does not, and the empty string
	 * also matches because every part is optional.
	 */
	public static final String DOUBLE_FILTER_PATTERN = "[0-9]{0,21}(\\.[0-9]*)?";
	public static final String CONFIG_RESOURCE_BUNDLE = "oracle.iam.configservice.agentry.resources.Agent";
	public static final String SCIM_ATTR_PREFIX = "urn:ietf:params:scim:schemas:extension:oracle:2.0:OIG:";
	public static final String MLS_BASE_VALUE = "base";

	/**
	 * DataTypes.DISPLAY_TYPE lists all of these except ENTITY, so ENTITY never appears among the
	 * values that getValues returns.
	 */
	public static enum DisplayType {
		TEXT, ENTITY, NUMBER, TEXTAREA, CHECKBOX, DOUBLE, DATE_ONLY, SECRET, LOCALE, TIME_ZONE, LOV;
	}

	public static enum FrontEndDataType {
		STRING, DATE, NUMBER, BOOLEAN, FLOAT;
	};

	/**
	 * Same five constants as FrontEndDataType, and DataTypes lists both enums in declaration
	 * order.
	 */
	public static enum BackEndDataType {
		STRING, DATE, NUMBER, BOOLEAN, FLOAT;
	}

	public static enum Encryption {
		CLEAR, ENCRYPT;
	}
	public static enum DataTypes {
		DISPLAY_TYPE, FRONTEND_TYPE, BACKEND_TYPE;
		/**
		 * These lists are static and shared by all three constants. The initializer below fills
		 * them once, when the enum class is initialized.
		 */
		static List<String> displayValues = null;
		static List<String> frontendValues = null;
		static List<String> backendValues = null;
		static {
			displayValues = new ArrayList<String>();
			displayValues.add(DisplayType.TEXT.toString());
			displayValues.add(DisplayType.NUMBER.toString());
			displayValues.add(DisplayType.TEXTAREA.toString());
			displayValues.add(DisplayType.CHECKBOX.toString());
			displayValues.add(DisplayType.DOUBLE.toString());
			displayValues.add(DisplayType.DATE_ONLY.toString());
			displayValues.add(DisplayType.SECRET.toString());
			displayValues.add(DisplayType.LOCALE.toString());
			displayValues.add(DisplayType.TIME_ZONE.toString());
			displayValues.add(DisplayType.LOV.toString());

			frontendValues = new ArrayList<String>();
			frontendValues.add(FrontEndDataType.STRING.toString());
			frontendValues.add(FrontEndDataType.DATE.toString());
			frontendValues.add(FrontEndDataType.NUMBER.toString());
			frontendValues.add(FrontEndDataType.BOOLEAN.toString());
			frontendValues.add(FrontEndDataType.FLOAT.toString());

			backendValues = new ArrayList<String>();
			backendValues.add(BackEndDataType.STRING.toString());
			backendValues.add(BackEndDataType.DATE.toString());
			backendValues.add(BackEndDataType.NUMBER.toString());
			backendValues.add(BackEndDataType.BOOLEAN.toString());
			backendValues.add(BackEndDataType.FLOAT.toString());
		}

		/**
		 * Returns the shared lists themselves, not copies, so anything a caller adds or removes is
		 * seen by every later caller.
		 */
		public List<String> getValues() {
			switch (this) {
			case DISPLAY_TYPE:
				return displayValues;
			case FRONTEND_TYPE:
				return frontendValues;
			case BACKEND_TYPE:
				return backendValues;
			}
			// Only a constant with no case above reaches this line. All three current constants
			// return earlier, so adding a constant means adding a case or getting an empty list.
			return new ArrayList<String>();
		}
	}

	/**
	 * getValue reuses ENTITY_TYPE_USR, ENTITY_TYPE_ROLE and ENTITY_TYPE_ORG for USER, ROLE and
	 * ORGANIZATION, so those strings and the enum stay in step. The other three constants use
	 * literals.
	 */
	public static enum Entity {
		USER, ROLE, ROLE_CATEGORY, ORGANIZATION, LDAP_USER, LDAP_ROLE;

		public String getValue() {
			switch (this) {
			case USER:
				return ENTITY_TYPE_USR;
			case ROLE:
				return ENTITY_TYPE_ROLE;
			case ROLE_CATEGORY:
				return "RoleCategory";
			case ORGANIZATION:
				return ENTITY_TYPE_ORG;
			case LDAP_USER:
				return "LDAPUser";
			case LDAP_ROLE:
				return "LDAPRole";
			}
			return "";
		}

		/**
		 * USER, ROLE, ROLE_CATEGORY and ORGANIZATION read from /db; the LDAP entities point at the
		 * ldap-sync metadata.
		 */
		public String getConfigPath() {
			switch (this) {
			case USER:
				return "/db/identity/entity-definition/User.xml";
			case ROLE:
				return "/db/identity/entity-definition/Role.xml";
			case ROLE_CATEGORY:
				return "/db/identity/entity-definition/RoleCategory.xml";
			case ORGANIZATION:
				return "/db/identity/entity-definition/Organization.xml";
			case LDAP_USER:
				return "/metadata/iam-features-ldap-sync/LDAPUser.xml";
			case LDAP_ROLE:
				return "/metadata/iam-features-ldap-sync/LDAPRole.xml";
			}
			return "";
		}

		/**
		 * Only USER and ROLE have an LDAP-sync counterpart. For example,
		 * ORGANIZATION.getLDAPSyncEntity() returns null, so callers must check for null before
		 * using the result.
		 */
		public Entity getLDAPSyncEntity() {
			switch (this) {
			case USER:
				return LDAP_USER;
			case ROLE:
				return LDAP_ROLE;
			default:
				return null;
			}
		}

		/**
		 * LDAP_USER and LDAP_ROLE have no case here. LDAP_USER.getTable(), for example, falls
		 * through and returns "".
		 */
		public String getTable() {
			switch (this) {
			case USER:
				return "USR";
			case ROLE:
				return "UGP";
			case ROLE_CATEGORY:
				return "ROLE_CATEGORY";
			case ORGANIZATION:
				return "ACT";
			}
			return "";
		}
	}

	/**
	 * The values differ from Privilege ids: MODIFY gives "MODIFY_ATTRIBUTE" while Privilege.UPDATE
	 * gives "UPDATE_ATTRIBUTE"; only CREATE and DELETE share their strings.
	 */
	public static enum AttributeOperation {
		CREATE, MODIFY, DELETE;

		public String getValue() {
			switch (this) {
			case CREATE:
				return "CREATE_ATTRIBUTE";
			case MODIFY:
				return "MODIFY_ATTRIBUTE";
			case DELETE:
				return "DELETE_ATTRIBUTE";
			}
			// Unlike the other enums here, which fall back to "", this getter yields null,
			// although every current constant returns earlier.
			return null;
		}
	}

	/**
	 * Each constant maps to the key under which its form's attributes are stored; LOV maps to
	 * "LOV.code" and DERIVED_ATTRIBUTES to "Derived Attributes".
	 */
	public static enum Operation {
		CREATE, MODIFY, SIMPLE_SEARCH, ADVANCED_SEARCH, LOV,DERIVED_ATTRIBUTES;

		public String getKeyForFormAttributes() {
			switch (this) {
			case CREATE:
				return "Create Form.Attributes";
			case MODIFY:
				return "Modify Form.Attributes";
			case SIMPLE_SEARCH:
				return "Simple Search.Attributes";
			case ADVANCED_SEARCH:
				return "Advanced Search.Attributes";
			case LOV:
				return "LOV.code";
			case DERIVED_ATTRIBUTES:
				return "Derived Attributes";
			}
			return "";
		}

		/**
		 * Only ADVANCED_SEARCH has a results-form key. Every other constant, SIMPLE_SEARCH for
		 * instance, returns "".
		 */
		public String getKeyForResultFormAttribues() {
			switch (this) {
			case ADVANCED_SEARCH:
				return "Search Results.Attributes";
			}
			return "";
		}
	}

	/**
	 * These codes carry no values of their own, so callers identify them by constant name.
	 */
	public static enum ErrorCodes {
		ATTRIBUTE_EXISTS, ATTRIBUTE_NOT_EXISTS, INVALID_CATEGORY, ATTRIBUTE_MUST_REQUIRED, REQUIRED_AND_READONLY, SYSTEM_CONTROLLED_AND_READONLY, ATTRIBUTE_IN_FORM, OOTB_ATTRIBUTE_NO_DELETE, OOTB_ATTRIBUTE_CANNOT_MODIFY, CANNOT_UPDATE_TO_NOT_REQUIRED, CANNOT_UPDATE_TO_REQUIRED, ENTITY_CANNOT_BE_NULL, ATTRIBUTE_SIZE_DECREASED, SYSCONTROLLED_AND_BULKUPDATABLE_BOTH,DEFAULT_VALUE_NOT_IN_LOV,
		DEFAULT_VALUE_SHOULD_BE_NUMBER,DEFAULT_VALUE_SHOULD_BE_TRUE_OR_FALSE,LOOKUP_QUERY_LOV_CANNOT_HAVE_DEFAULT_VALUE,INVALID_LOV_LOOKUP_CODE,CANNOT_MODIFY_EXISTING_LOV_OPTIONS,
		INVALID_LOV_ATTRIBUTE_SIZE,UNABLE_TO_GET_COLUMN_SIZE,ATTRIBUTE_CANNOT_BE_CREATED_FOR_LOCALE_AND_TIMEZONE,INVALID_LOV_LOOKUP_COLUMN_TO_SAVE,INVALID_LOV_LOOKUP_COLUMN_TO_DISPLAY,INVALID_LOV_LOOKUP_QUERY,ENCRYPTION_CANNOT_BE_CHANGED_FOR_ENCRYPTED_ATTRIBUTE,LOOKUP_QUERY_NOT_SUPPORTED;
	}

	/**
	 * CACHE_CATEGORY gives "UserConfig". Every other constant gives its own name in lower case, so
	 * LOV_CODES gives "lov_codes".
	 */
	public static enum Cache {
		CACHE_CATEGORY, ATTRIBUTES, CATEGORIES, SEARCHABLE_ATTRIBUTES, SIMPLE_SEARCH_ATTRIBUTES, ADVANCED_SEARCH_ATTRIBUTES, SEARCH_RESULTS_TABLE_ATTRIBUTES, LOV_CODES, ENTITY_KEY, DERIVED_ATTRIBUTES;
		public String getValue() {

			switch (this) {
			case CACHE_CATEGORY:
				return "UserConfig";
			case ATTRIBUTES:
				return "attributes";
			case CATEGORIES:
				return "categories";
			case SEARCHABLE_ATTRIBUTES:
				return "searchable_attributes";
			case SIMPLE_SEARCH_ATTRIBUTES:
				return "simple_search_attributes";
			case ADVANCED_SEARCH_ATTRIBUTES:
				return "advanced_search_attributes";
			case SEARCH_RESULTS_TABLE_ATTRIBUTES:
				return "search_results_table_attributes";
			case LOV_CODES:
				return "lov_codes";
			case ENTITY_KEY:
				return "entity_key";
			case DERIVED_ATTRIBUTES:
				return "derived_attributes";
			}
			return "";
		}
	}

	/**
	 * Most values are the constant name in lower case with hyphens, so BULK_UPDATABLE gives
	 * "bulk-updatable". There are two exceptions: SUMMARY_ATTRS gives "entity-type-attributes",
	 * and MLS stays upper case as "MLS".
	 */
	public static enum Properties {
		BULK_UPDATABLE, CATEGORY, DISPLAY_TYPE, ENTITY_TYPE, SUMMARY_ATTRS, ENCRYPTION, MAX_SIZE, MULTI_VALUED, READ_ONLY, SYSTEM_CONTROLLED, VISIBLE, CUSTOM, BACKEND_NAME, BACKEND_TYPE, BACKEND_REQUIRED, DEFAULT_VALUE, MLS, MULTI_REPRESENTED, DESCRIPTION, TYPE, REQUIRED, USER_SEARCHABLE, POSSIBLE_VALUES_CODE, LOOKUP_QUERY, LOOKUP_QUERY_DISPLAY_COLUMN, LOOKUP_QUERY_SAVE_COLUMN, CERTIFIABLE, SCIM, RULE_CONDITION;

		public String getValue() {
			switch (this) {
			case BULK_UPDATABLE:
				return "bulk-updatable";
			case CATEGORY:
				return "category";
			case DISPLAY_TYPE:
				return "display-type";
			case ENTITY_TYPE:
				return "entity-type";
			case SUMMARY_ATTRS:
				return "entity-type-attributes";
			case ENCRYPTION:
				return "encryption";
			case VISIBLE:
				return "visible";
			case MAX_SIZE:
				return "max-size";
			case MULTI_VALUED:
				return "multi-valued";
			case READ_ONLY:
				return "read-only";
			case SYSTEM_CONTROLLED:
				return "system-controlled";
			case CUSTOM:
				return "custom";
			case BACKEND_NAME:
				return "backend-name";
			case BACKEND_TYPE:
				return "backend-type";
			case BACKEND_REQUIRED:
				return "backend-required";
			case DEFAULT_VALUE:
				return "default-value";
			case MLS:
				return "MLS";
			case MULTI_REPRESENTED:
				return "multi-represented";
			case DESCRIPTION:
				return "description";
			case TYPE:
				return "type";
			case REQUIRED:
				return "required";
			case USER_SEARCHABLE:
				return "user-searchable";
			case POSSIBLE_VALUES_CODE:
				return "possible-values-code";
			case LOOKUP_QUERY:
				return "lookup-query";
			case LOOKUP_QUERY_DISPLAY_COLUMN:
				return "lookup-query-display-column";
			case LOOKUP_QUERY_SAVE_COLUMN:
				return "lookup-query-save-column";
			case CERTIFIABLE:
				return "certifiable";
			case SCIM:
				return "scim";
			case RULE_CONDITION:
				return "rule-condition";
			}
			return "";
		}
	}

	/**
	 * CATEGORIES_ORDER maps to the dotted key "categories.order"; the other two are the constant
	 * names in lower case.
	 */
	public static enum Categories {
		PROPERTIES, CATEGORIES, CATEGORIES_ORDER;

		public String getCategoryName() {
			switch (this) {
			case PROPERTIES:
				return "properties";
			case CATEGORIES:
				return "categories";
			case CATEGORIES_ORDER:
				return "categories.order";
			}
			return "";
		}
	}

	public static enum SearchResultType {
		SIMPLE_SEARCH_RESULT, FULL_SEARCH_RESULT;
	}

	/**
	 * Only the constant names are defined here, so name() or toString() gives the column name,
	 * such as "LKV_ENCODED".
	 */
	public static enum TableColumns {
		LKU_KEY, LKV_KEY, LKV_ENCODED, LKV_DECODED, LKU_TYPE_STRING_KEY;
	}
	/**
	 * As with TableColumns, each script is known only by its constant name.
	 */
	public static enum SqlScripts {
		GET_LKU_KEY,GET_LKV_VALUES,GET_LKU_CODES;
	}
	
	/**
	 * Each id is passed to the constructor and returned unchanged by getId. The ids equal the
	 * constant names except for CREATE, UPDATE and DELETE, which gain the suffix "_ATTRIBUTE".
	 */
	public static enum Privilege {
		CREATE("CREATE_ATTRIBUTE"), UPDATE("UPDATE_ATTRIBUTE"), DELETE("DELETE_ATTRIBUTE"), ADD_CATEGORY(
				"ADD_CATEGORY"), DELETE_CATEGORY("DELETE_CATEGORY"), UPDATE_CATEGORY("UPDATE_CATEGORY"), SET_SEARCH_ATTRIBUTES(
						"SET_SEARCH_ATTRIBUTES"), ADD_DERIVED_ATTRIBUTES(
								"ADD_DERIVED_ATTRIBUTES");

		private String id;

		private Privilege(String id) {
			this.id = id;
		}

		public String getId() {
			return this.id;
		}
	}
}
