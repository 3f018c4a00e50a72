/*
 * Runs the two database operations for the request utility against the OIM schema, each on its own
 * connection from DAOManager that is closed in a finally block. findAllEncryptedFieldsInAcctForm
 * runs the join from app instances through obj, pkg, tos, sdk and sdc. It keeps encrypted columns
 * of instances that have a dataset and turns each row into an AppInstanceMetaData.
 * updateRequestPwdFields overwrites stored request field values for encrypted columns with a fixed
 * mask inside a manual transaction. Any SQLException is wrapped in an OIMUpgradeException.
 */
package oracle.iam.oimupgrade.standalone.feature.request.utility.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.iam.oimupgrade.exceptions.OIMUpgradeException;
import oracle.iam.oimupgrade.standalone.feature.request.utility.beans.AppInstanceMetaData;
import oracle.iam.oimupgrade.standalone.feature.request.utility.interfaces.IDAO;

/**
 * DAO implementation for retrieving the metaData of the app instance
 * 
 *
 */
public class DAOImpl implements IDAO {

    /**
     * Logger
     */
    private final static Logger LOGGER = Logger.getLogger(DAOImpl.class.getName());

    /**
     * Query to get all encrypted fields in acct form
     */
    private static final String ENCRYPTED_FIELD_IN_ACCT_FORM_QUERY = " select distinct app_instance_key, "
            + "app_instance_name, app_instance_dataset,  object_key, obj_name, sdk_name, sdc_name, sdc_label "
            + "  from app_instance, obj, pkg, tos, sdk, sdc " + "  where app_instance.object_key=obj.obj_key "
            + " and obj.obj_key=pkg.obj_key " + " and pkg.pkg_key=tos.pkg_key "
            + " and tos.sdk_key=sdk.sdk_key " + "  and sdk.sdk_key=sdc.sdk_key "
            + "  and sdc_encrypted='1' " + " and app_instance_dataset is not null " + " order by app_instance_name ";

    /**
     * Query to mask the unmasked encrypted field values in the request beneficiary entity data
     */
    private static final String UPDATE_REQUEST_PWD_FIELDS_QUERY = " UPDATE request_beneficiary_entitydata "
            + " SET rbed_entity_field_value='********' , rbed_masked = 'TRUE' "
            + " WHERE rbed_key            IN "
            + "   (SELECT rbed.rbed_key "
            + "   FROM request req "
            + "   INNER JOIN request_beneficiary_entities rbe "
            + "   ON req.request_key =rbe.rbe_request_key "
            + "   INNER JOIN request_beneficiary_entitydata rbed "
            + "   ON rbe.rbe_key = rbed.rbed_rbe_key "
            + "   INNER JOIN app_instance ai "
            + "   ON rbe.rbe_entity_key = ai.app_instance_key "
            + "   INNER JOIN obj obj "
            + "   ON ai.object_key = obj.obj_key "
            + "   INNER JOIN pkg pkg "
            + "   ON obj.obj_key = pkg.obj_key "
            + "   INNER JOIN tos tos "
            + "   ON pkg.pkg_key =tos.pkg_key "
            + "   INNER JOIN sdk sdk "
            + "   ON tos.sdk_key =sdk.sdk_key "
            + "   INNER JOIN sdc sdc "
            + "   ON sdk.sdk_key                  =sdc.sdk_key "
            + "   AND rbed.rbed_entity_field_name = sdc.sdc_label "
            + "   WHERE sdc.sdc_encrypted         ='1' "
            + "   AND rbed.rbed_masked            = 'FALSE' "
            + "   AND req.request_model_name     IN ('Provision ApplicationInstance', 'Modify Account') "
            + "   ) ";

    /**
     * {@inheritDoc}
     */
    @Override
    public List<AppInstanceMetaData> findAllEncryptedFieldsInAcctForm() throws OIMUpgradeException {
        LOGGER.log(Level.FINE, "Inside [findAllEncryptedFieldsInAcctForm] method");
        Connection connection = null;
        // The connection is assigned inside the try block so that the finally block can close it.
        // If getDBConnection throws, connection stays null and closeDBConnection skips it.
        try {
            connection = DAOManager.getDBConnection();
            // The result set is read completely by the call on the next line before the finally
            // block closes the connection. The order matters, because rows cannot be read after
            // the connection is closed.
            ResultSet resultSet = connection.createStatement().executeQuery(ENCRYPTED_FIELD_IN_ACCT_FORM_QUERY);
            // The finally block still runs after this return, so the connection is closed once the
            // list has been built.
            return getAppInstanceMetaDataList(resultSet);
        } catch (SQLException e) {
            throw new OIMUpgradeException("Error while getting Encrypted fields in acct forms. ", e);
        } finally {
            // If closing fails, the OIMUpgradeException thrown here replaces the list or the
            // exception that was already on its way out.
            DAOManager.closeDBConnection(connection);
            LOGGER.log(Level.FINE, "exiting [findAllEncryptedFieldsInAcctForm] method");
        }
    }

    /**
     * Method to populate the result set in a bean object
     * 
     * @param resultSet
     * @return
     * @throws SQLException
     */
    private List<AppInstanceMetaData> getAppInstanceMetaDataList(ResultSet resultSet) throws SQLException {

        // A query with no rows returns an empty list, not null.
        List<AppInstanceMetaData> appInstanceMetaDataList = new ArrayList<>();
        // There is one bean per row. An app instance with two encrypted columns gives two beans
        // with the same key and dataset but different sdcLabel values.
        while (resultSet.next()) {
            AppInstanceMetaData appInstanceMetaData = new AppInstanceMetaData();
            // Every column is read with getString, including the keys, which is why the bean
            // fields are all Strings.
            appInstanceMetaData.setApplicationInstanceKey(resultSet.getString("app_instance_key"));
            appInstanceMetaData.setApplicationInstanceName(resultSet.getString("app_instance_name"));
            appInstanceMetaData.setApplicationInstanceDataset(resultSet.getString("app_instance_dataset"));
            appInstanceMetaData.setObjectKey(resultSet.getString("object_key"));
            appInstanceMetaData.setObjectName(resultSet.getString("obj_name"));
            appInstanceMetaData.setSdkName(resultSet.getString("sdk_name"));
            appInstanceMetaData.setSdcName(resultSet.getString("sdc_name"));
            appInstanceMetaData.setSdcLabel(resultSet.getString("sdc_label"));
            appInstanceMetaDataList.add(appInstanceMetaData);
        }
        return appInstanceMetaDataList;
    }

    /* (non-Javadoc)
     * @see oracle.iam.oimupgrade.standalone.feature.request.utility.interfaces.IDAO#updateRequestPwdFields()
     */
    @Override
    public int updateRequestPwdFields() throws OIMUpgradeException {
        LOGGER.log(Level.FINE, "Inside [updateRequestPwdFields] method");
        int noOfRowsUpdated = 0;
        // The connection is obtained outside the try block, so a connect failure propagates
        // directly without rollback. Inside the try block, connection is never null.
        Connection connection = DAOManager.getDBConnection();
        try {
            // Auto-commit is turned off so that the update takes effect only through the explicit
            // commit below, or is undone by the rollback.
            connection.setAutoCommit(false);
            PreparedStatement preparedStatement = connection.prepareStatement(UPDATE_REQUEST_PWD_FIELDS_QUERY);
            // The subquery selects only rows with rbed_masked = 'FALSE' and sets them to 'TRUE'.
            // Running this a second time therefore updates 0 rows.
            noOfRowsUpdated = preparedStatement.executeUpdate();
            // The commit runs only after executeUpdate has succeeded. A commit failure throws
            // OIMUpgradeException, which is not caught here.
            DAOManager.commit(connection);
        } catch (SQLException e) {
            // If the rollback itself fails, its OIMUpgradeException is thrown in place of the
            // wrapped update error. The finally block still closes the connection.
            DAOManager.rollback(connection);
            throw new OIMUpgradeException("Error while updating RBED table data.", e);
        } finally {
            // The connection is closed whether the update succeeded or failed. A close failure
            // throws and replaces any earlier outcome.
            DAOManager.closeDBConnection(connection);
        }
        LOGGER.log(Level.FINE, "exiting [updateRequestPwdFields] method");
        // This is the row count from executeUpdate. It stays 0 only if the update matched no rows.
        return noOfRowsUpdated;
    }
}
