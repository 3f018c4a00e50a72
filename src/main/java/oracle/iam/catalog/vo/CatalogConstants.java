/*
 * Gathers string constants for catalog attributes, whose values are uppercase names, plus a
 * text-query template and its placeholder. Interface fields are implicitly public static final, so
 * the repeated modifiers change nothing.
 */
package oracle.iam.catalog.vo;

public interface CatalogConstants {
	
	public static final String CATALOG_ENTITY_KEY="ENTITY_KEY";
	/**
	 * Same value as CATALOG_HIERARCHICAL_DATA_CATALOG_ID, so comparing by value cannot tell the
	 * two apart.
	 */
	public static final String CATALOG_ID="CATALOG_ID";
	public static final String CATALOG_ENTITY_TYPE="ENTITY_TYPE";
	public static final String CATALOG_ENTITY_NAME="ENTITY_NAME";
	public static final String CATALOG_CATEGORY="CATEGORY";
	public static	final String IS_CATALOG_DELETED="IS_DELETED";
	public static    final String CATALOG_ENTITY_DISPLAY_NAME="ENTITY_DISPLAY_NAME";
	public static final String CATALOG_ENTITY_DESCRIPTION="ENTITY_DESCRIPTION";
	public static final String CATALOG_PARENT_ENTITY_KEY="PARENT_ENTITY_KEY";
	public static final String CATALOG_PARENT_ENTITY_TYPE="PARENT_ENTITY_TYPE";
	public static final String IS_CATALOG_ITEM_REQUESTABLE="IS_REQUESTABLE";
	public static final String CATALOG_ITEM_TAGS="TAGS";
	public static final String CATALOG_USER_DEFINED_TAGS="USER_DEFINED_TAGS";
	public static final String CATALOG_AUDIT_OBJECTIVE="AUDIT_OBJECTIVE";
	public static final String CATALOG_CREATE_BY="CATALOG_CREATEBY";
	public static final String CATALOG_CREATE="CATALOG_CREATE";
	public static final String CATALOG_UPDATE="CATALOG_UPDATE";
	public static final String CATALOG_UPDATE_BY="CATALOG_UPDATEBY";
        public static final String CATALOG_ITEM_RISK = "ITEM_RISK";
        public static final String CATALOG_CERTIFIABLE = "CERTIFIABLE";
        public static final String CATALOG_APPROVER_USER = "APPROVER_USER";
        public static final String CATALOG_APPROVER_ROLE = "APPROVER_ROLE";
        /**
         * These constant names spell CERTFIER, while their values spell CERTIFIER.
         */
        public static final String CATALOG_CERTFIER_ROLE = "CERTIFIER_ROLE";
        public static final String CATALOG_CERTFIER_USER = "CERTIFIER_USER";
        public static final String CATALOG_IS_AUDITABLE = "IS_AUDITABLE";
        public static final String CATALOG_FULL_FILLMENT_ROLE="FULFILLMENT_ROLE";
        public static final String CATALOG_FULL_FILLMENT_USER="FULFILLMENT_USER";
        public static final String CATALOG_RISK_SCORE_UPDATE_DATE="RISK_UPDATE_DATE";
        /**
         * Wraps the INPUT1 token in a textquery element that uses the CTXCAT grammar. Replacing
         * INPUT1 in this string puts the search text in place.
         */
        public static final String TEXT_GRAMMAR="<query> <textquery grammar=\"CTXCAT\">{INPUT1}</textquery></query>";
        public static final String INPUT1="{INPUT1}";
        public static final String CATALOG_HIERARCHICAL_DATA="HIERARCHICAL_DATA";
        /**
         * Same value as CATALOG_ID.
         */
        public static final String CATALOG_HIERARCHICAL_DATA_CATALOG_ID="CATALOG_ID";
}
