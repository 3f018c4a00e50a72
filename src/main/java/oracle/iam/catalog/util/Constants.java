/*
 * Shared constants for catalog code: table and column names, SQL fragments that callers join into
 * full statements, scheduled-task and parameter names, date patterns, search placeholders, cache
 * keys and XML tag names. The interface extends CatalogConstants, so the inherited constants are
 * reachable through it too. Interface fields are implicitly public, static and final, so each
 * value here is a compile-time constant. Many query strings are open-ended, ending in "(", ", " or
 * an operator. They form valid SQL only once the remaining columns, conditions or closing text are
 * appended.
 */
package oracle.iam.catalog.util;

import oracle.iam.catalog.vo.CatalogConstants;

/**
 * Constants Interface.
 *
 */
public interface Constants
        extends CatalogConstants {
    /**
     * Name of the catalog table that the SQL fragments below read and write.
     */
    public String CATALOG_TABLE_NAME = "CATALOG";
    public String CATALOG_METADATA_ID = "CATALOG_METADATA_DEFN_ID";
    public String CATALOG_METADATA_DB_COLUMN_NAME = "DB_COLUMN_NAME";
    public String CATALOG_METADATA_DISPLAY_NAME = "DISPLAY_NAME";
    public String IS_CATALOG_METADATA_SEARCHABLE = "SEARCHABLE";
    public String IS_CATALOG_METADTA_SORTABLE = "SORTABLE";
    public String IS_CATALOG_METADTA_CERTIFIABLE = "CERTIFIABLE";
    public String IS_CATALOG_METADTA_UDF = "IS_UDF";
    public String CATALOG_METADATA_CREATEBY = "CMD_CREATEBY";
    public String CATALOG_METADATA_UPDATEBY = "CMD_UPDATEBY";
    public String CATALOG_METADATA_UPDATE_DATE = "CMD_UPDATE";
    public String CATALOG_METADATA_DESCRIPTION = "DESCRIPTION";
    public String CATALOG_METADATA_DEFINITION_TABLE =
            "CATALOG_METADATA_DEFINITION";
    public String ORDER_BY_CATEGORY = "ORDER BY CATEGORY')>0";
    /**
     * Closes a CATSEARCH condition and keeps only rows that are not deleted and are requestable.
     * For example, SEARCH_COUNT_QUERY + "'abc" + this gives "...CATSEARCH(TAGS ,'abc')>0 AND
     * IS_DELETED =0 AND IS_REQUESTABLE = 1".
     */
    public String CAT_SEARCH_GREATER_OPERATOR =
            "')>0 AND IS_DELETED =0 AND IS_REQUESTABLE = 1";
    public String SEARCH_COUNT_QUERY =
            "SELECT count(ENTITY_KEY) from CATALOG WHERE CATSEARCH(TAGS ,";
    public String SELECT_ENTITY_KEY_AND_TYPE =
            "SELECT * FROM CATALOG WHERE CATSEARCH(TAGS ,";
    public String SELECT_ALL_FROM_CATALOG =
            "SELECT * FROM CATALOG where (";
    public String SELECT_GROUPBY_CATALOG =
            "SELECT CATEGORY,COUNT(CATEGORY) count FROM CATALOG where (";
    public int STOP_COUNT = 100;
    public String SSI_PTY_PROPERTY = "SSI_ENABLED";
    public String TAG_DELIMITER = " ";
    /**
     * Tail of a select over the role table: it takes roles created at or after the first bind
     * value whose key is not already in the catalog for the entity type in the second bind. The
     * select list must be put in front of it.
     */
    public String INSERT_CONDITION_ROLE =
            " FROM UGP WHERE UGP_CREATE >= ? AND UGP_KEY NOT IN " +
            "(SELECT ENTITY_KEY FROM CATALOG WHERE ENTITY_TYPE= ?)";
    public static final int MAX_RECORD_TO_ENTITY_FOR_FILTERING = 5;
    /**
     * Service operation names; CatalogAuditUtil turns CREATE and DELETE into the INSERT and DELETE
     * audit codes and every other name into UPDATE.
     */
    public String CREATE_OPERATION = "CREATE";
    public String MODIFY_OPERATION = "MODIFY";
    public String DELETE_OPERATION = "DELETE";

    /**
     * SQL used to generate a unique catalog key
     */
    public String SELECT_CATALOG_SEQ =
            "SELECT CATALOG_SEQ.NEXTVAL NEXT_CATALOG_KEY from DUAL";
    /**
     * Column alias given to the sequence value in SELECT_CATALOG_SEQ, so the new key can be read
     * from the result by this name.
     */
    public String NEXT_CATALOG_KEY = "NEXT_CATALOG_KEY";

    /**
     * Catalog Synchronization task and its parameter constants
     */
    public String CATALOG_SYNC_TASK_NAME    = "Catalog Synchronization Task";
    public String CATALOG_SYNC_JOB_NAME     = "Catalog Synchronization Job";
    public String PARAM_MODE                = "Mode";
    public String PARAM_FILEPATH            = "File Path";
    public String PARAM_PROCESS_ROLE        = "Process Roles";
    public String PARAM_PROCESS_ENTITLEMENT =
            "Process Entitlements";
    public String PARAM_PROCESS_APP_INSTANCE =
            "Process Application Instances";
    public String PARAM_UPDATED_DATE = "Updated Date";
    /**
     * The UI pattern uses an abbreviated month name and no time; the server pattern uses numeric
     * month/day/year with a 24-hour time.
     */
    public String DATE_FORMAT_UI = "MMM dd, yyyy";
    public String DATE_FORMAT_SERVER = "MM/dd/yyyy HH:mm:ss";

    // table names and its column names

    /**
     * Role table and its column constants
     */
    public String ROLE_TABLE_NAME                = "UGP";
    public String ROLE_CREATE_DATE               = "UGP_CREATE";
    public String ROLE_UPDATE_DATE               = "UGP_UPDATE";
    public String ROLE_KEY                       = "UGP_KEY";
    public String ROLE_ROLE_CATEGORY_KEY         = "UGP_ROLE_CATEGORY_KEY";

    /**
     * Role Category table and its column constants
     */
    public String ROLE_CATEGORY_TABLE_NAME       = "ROLE_CATEGORY";
    public String ROLE_CATEGORY_KEY              = "ROLE_CATEGORY_KEY";
    public String ROLE_CATEGORY_NAME             = "ROLE_CATEGORY_NAME";

    /**
     * Entitlement table and its column constants
     */
    public String ENTITLEMENT_TABLE_NAME         = "ENT_LIST";
    public String ENTITLEMENT_CREATE_DATE        = "ENT_LIST_CREATE";
    public String ENTITLEMENT_UPDATE_DATE        = "ENT_LIST_UPDATE";
    public String ENTITLEMENT_KEY                = "ENT_LIST_KEY";
    /**
     * These columns carry the same names as RESOURCE_KEY and IT_RES_KEY below.
     */
    public String ENTITLEMENT_OBJECT_KEY         = "OBJ_KEY";
    public String ENTITLEMENT_IT_RES_KEY         = "SVR_KEY";

    /**
     * App Instance table and its column constants
     */
    public String APP_INSTANCE_TABLE_NAME        = "APP_INSTANCE";
    public String APP_INSTANCE_CREATE_DATE       = "CREATE_DATE";
    public String APP_INSTANCE_UPDATE_DATE       = "LAST_UPDATE_DATE";
    public String APP_INSTANCE_KEY               = "APP_INSTANCE_KEY";
    /**
     * The app instance table names its links OBJECT_KEY and ITRESOURCE_KEY, unlike the entitlement
     * table's OBJ_KEY and SVR_KEY.
     */
    public String APP_INSTANCE_OBJECT_KEY        = "OBJECT_KEY";
    public String APP_INSTANCE_IT_RES_KEY        = "ITRESOURCE_KEY";

    /**
     * Resource table and its column constants
     */
    public String RESOURCE_TABLE_NAME            = "OBJ";
    public String RESOURCE_KEY                   = "OBJ_KEY";

    /**
     * IT Resource table and its column constants
     */
    public String IT_RES_TABLE_NAME              = "SVR";
    public String IT_RES_KEY                     = "SVR_KEY";

    /**
     * Catalog sequence name
     */
    public String CATALOG_SEQUENCE_NAME          = "CATALOG_SEQ";

    /**
     * Queries
     */
    public String INSERT_SELECT_ENTITY =
            "SELECT CATALOG_SEQ.NEXTVAL, ?, ?, sysdate, sysdate, ?, ?, ";

    /**
     * Add a space between tags.
     */
    public String APPEND_TAG = "' '";
    /**
     * Opening of an UPDATE whose first two target columns are the update time and the updater.
     * UPDATE_SELECT starts a subquery giving sysdate and a bind value for those two columns. The
     * rest of both column lists and the closing text must be appended before execution.
     */
    public String UPDATE_CATALOG =
            "UPDATE CATALOG SET( CATALOG_UPDATE, CATALOG_UPDATEBY, ";
    public String UPDATE_SELECT =  "(SELECT sysdate, ?, ";
    public String UPDATE_WHERE_EXISTS = "WHERE EXISTS (SELECT 1";
    public String UPDATE_APPEND_TAG = "CATALOG.USER_DEFINED_TAGS";
    /**
     * Opening of an INSERT whose column list continues after CATALOG_UPDATEBY. The seven values in
     * INSERT_SELECT_ENTITY line up with the seven columns named here: the sequence value for
     * CATALOG_ID, binds for ENTITY_TYPE and CATEGORY, sysdate for both dates, then binds for
     * creator and updater.
     */
    public String INSERT_CATALOG =
            "insert into CATALOG (CATALOG_ID, ENTITY_TYPE, CATEGORY, " +
            "CATALOG_CREATE, CATALOG_UPDATE, CATALOG_CREATEBY, " +
            "CATALOG_UPDATEBY, ";


    public String CATALOG_METADATA_DEFINITION_SEQ =
            "CATALOG_METADATA_SEQ";
     /*
      * Search constants.
      */
    public String INPUT1 = "{INPUT1}";
    public String INPUT2 = "{INPUT2}";
    public String INPUT3 = "{INPUT3}";
    public String INPUT4 = "{INPUT4}";
    public String INPUT5 = "{INPUT5}";
    public String INPUT6 = "{INPUT6}";
    public String INPUT7 = "{INPUT7}";
    public String INPUT8 = "{INPUT8}";
    public String INPUT9 = "{INPUT9}";
    public String INPUT10 = "{INPUT10}";
    public String TEXT_GRAMMAR =
            "<query> <textquery grammar=\"CTXCAT\">{INPUT1}</textquery></query>";
    /**
     * DRG code prefix.
     */
    public static final String DRG_CODE_PREFIX = "DRG";
    public String XML_CACHE_KEY = "CatalogEntities";
    public String CATALOG_METADATA_CACHE = "CATALOG_METADATAS";
    public String INPUT11 = "{INPUT11}";
    /**
     * Ends in "rownum <= ", so a row limit must be appended, for example STOP_COUNT's 100.
     */
    public String STOP_COUNT_WHERE_CLAUSE = " WHERE rownum <= ";

    public String APPROVER_USER = "APPROVER_USER";
    public String CERTIFIER_USER = "CERTIFIER_USER";
    public String FULLFILMENT_USER = "FULLFILMENT_USER";

      /**
       * Constants for OIA XML.
       */
    public String OIA_XML_TAG_ATTRIBUTE_VALUE = "attributeValue";
    public String OIA_XML_TAG_END_POINT   = "endPoint";
    public String OIA_XML_TAG_VALUE   = "value";
    public String OIA_XML_TAG_ENCODED_VALUE   = "encodedValue";
    public String OIA_XML_TAG_ACCOUNT   = "account";
    public String CATALOG_HIERARCHICAL_ATTRIBUTE_TABLE_NAME =
            "CATALOG_HIERARCHICAL_ATTR";
    public String XML_TAG_APPLICATION_INSTANCE   = "applicationInstance";
    public String XML_TAG_ENTITLEMENT_VALUE   = "entitlementValue";
    public String XML_TAG_ATTRIBUTE   = "attribute";
}
