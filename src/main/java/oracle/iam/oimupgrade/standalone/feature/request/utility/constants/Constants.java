package oracle.iam.oimupgrade.standalone.feature.request.utility.constants;

/**
 * Contains all the constants used for request utility. 
 *
 */

public interface Constants {

    /**
     * Request dataSet jaxb package
     */
    String JAXB_REQ_DATASET_PACKAGE = "oracle.iam.request.dataset.vo";

    /**
     * Property for the OIM DB user name
     */
    String OIM_DB_USER_NAME = "operationsDB.user";

    /**
     * Property for the MDS user name
     */
    String MDS_USER_NAME = "mdsDB.user";

    /**
     * Property for the DB host name
     */
    String DB_HOST = "operationsDB.host";

    /**
     * Property for the DB port number
     */
    String DB_PORT = "operationsDB.port";

    /**
     * Property for the DB service name
     */
    String DB_SERVICE_NAME = "operationsDB.serviceName";

    /**
     * Property for the MDS DB host name
     */
    String MDS_DB_HOST = "mdsDB.host";

    /**
     * Property for the MDS DB port number
     */
    String MDS_DB_PORT = "mdsDB.port";

    /**
     * Property for the MDS DB service name
     */
    String MDS_DB_SERVICE_NAME = "mdsDB.serviceName";

	/**
     * Metadata at the Catalog refers to the corresponding column name in the database
     */
    String CATALOG_METADATA_DB_COLUMN_NAME ="DB_COLUMN_NAME";
	
	/**
     * Metadata at the Catalog telling whether the attribute is searchable
     */
    String IS_CATALOG_METADATA_SEARCHABLE ="SEARCHABLE";
}
