/*
 * Scheduled job that retires ent_list rows whose ent_valid is '0', optionally limited to one
 * application instance. execute loads those keys into the entitlementKeys field, fetches their
 * entitlement instances and clears pending assignments. Then, depending on the Mode attribute, it
 * either revokes the instances through the provisioning service or deletes their child-form rows
 * with direct SQL. Unless the job is stopped, it then removes the entitlements' organization
 * publications and finally deletes the ent_list rows in batches. purgeEntitlements reads the keys
 * that execute set, and hardDelete fills the childFormRowsToDelete map before it drains it.
 */
package oracle.iam.provisioning.scheduletasks;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;

import oracle.iam.exception.OIMError;
import oracle.iam.platform.Platform;
import oracle.iam.platform.authopss.api.PolicyConstants;
import oracle.iam.platform.authopss.vo.EntityPublication;
import oracle.iam.platform.context.ContextAwareString;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platformservice.api.EntityPublicationService;
import oracle.iam.provisioning.api.ProvisioningConstants;
import oracle.iam.provisioning.api.ProvisioningService;
import oracle.iam.provisioning.api.ProvisioningServiceInternal;
import oracle.iam.provisioning.exception.BulkProvisioningException;
import oracle.iam.provisioning.resources.LRB;
import oracle.iam.provisioning.util.CommonUtil;
import oracle.iam.provisioning.util.Constants;
import oracle.iam.provisioning.util.ListBatcher;
import oracle.iam.provisioning.util.ProvisioningUtil;
import oracle.iam.provisioning.vo.EntitlementInstance;
import oracle.iam.scheduler.vo.TaskSupport;

public class EntitlementPostDeleteProcessingTask extends TaskSupport {

    /**
     * Read from the "Mode" job attribute; removeEntitlementInstances accepts only the DELETE or
     * REVOKE mode ids and throws on any other value, including null.
     */
    private String mode;
    /**
     * Null or any case of "ALL" means every application instance; any other value restricts the
     * key query to that instance's IT resource and object.
     */
    private String appInstanceName;
    private ProvisioningServiceInternal provServiceInternal = Platform.getService(ProvisioningServiceInternal.class);
    private ProvisioningService provService = Platform.getService(ProvisioningService.class);
    /**
     * Maps a form table name to the child-row primary keys to delete from it; addChildFormRows
     * fills it and hardDelete reads it.
     */
    private HashMap<String, List<String>> childFormRowsToDelete = new HashMap<String, List<String>>();
    /**
     * Set by execute; purgeEntitlements deletes exactly these ent_list rows, so it depends on
     * execute having loaded them first.
     */
    private List<String> entitlementKeys;

    @Override
    public void execute(HashMap attributes) throws Exception {
        mode = (String) attributes.get("Mode");
        appInstanceName = (String) attributes.get("Application Instance Name");
        if (isStop()) return;
        // A failed query also yields an empty list here, since getSoftDeletedEntitlements logs
        // errors instead of throwing, so the job then ends quietly.
        entitlementKeys = getSoftDeletedEntitlements();
        if (entitlementKeys.isEmpty()) {
            return;
        }
        List<EntitlementInstance> entitlementInstances = provServiceInternal.findEntitlementInstances(entitlementKeys);
        long start = System.currentTimeMillis();
        // Pending assignments are cleaned by the ent_assign keys taken from the instances, before
        // any revoke or delete runs.
        ProvisioningUtil.cleanupPendingEntitlements(ProvisioningUtil.getListOfEntAssignKeysAsSet(entitlementInstances));
        long end = System.currentTimeMillis();
        __.LOGGER.log(Level.FINER, "ProvisioningUtil.cleanupPendingEntitlements time spent : " + (end - start));
        // Throws for an unknown mode, for a revoke error other than IAM-4065029, or for a failed
        // form delete; execute then ends before unpublishing and purging.
        removeEntitlementInstances(entitlementInstances);
        // A stop during removal leaves ent_list rows in place for a later run.
        if (isStop()) return;
        unPublishEntitlementsFromOrganizations(entitlementInstances);
        purgeEntitlements();
    }

    private List<String> getSoftDeletedEntitlements() {
        String query;
        boolean filterByAppInstance = appInstanceName != null && !appInstanceName.equalsIgnoreCase("ALL");
        if (filterByAppInstance) {
            // Joins on both the IT resource key and the object key, so only entitlements whose
            // server and object both match the named instance are returned.
            query = "select ent_list.ent_list_key from ent_list, app_instance "
                    + "where ent_list.svr_key = app_instance.itresource_key and ent_list.obj_key = app_instance.object_key and " +
                    "app_instance.app_instance_name = ? " +
                    "and ent_list.ent_valid = '0' ";
        } else {
            query = "select ent_list_key from ent_list where ent_valid = '0' ";
        }

        Connection con = null;
        ResultSet rs = null;
        PreparedStatement ps = null;

        List<String> entitlementKeys = new ArrayList<String>();
        try {
            con = Platform.getOperationalDS().getConnection();
            ps = con.prepareCall(query);
            if (filterByAppInstance) {
                ps.setString(1, appInstanceName);
            }
            rs = ps.executeQuery();
            while (rs.next()) {
                String entKey = rs.getString("ent_list_key");
                entitlementKeys.add(entKey);
            }
        } catch (Exception e) {
            __.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-4068000"), new Object[]{getName(), e.getMessage()});
        } finally {
            try {
                if (con != null)
                    con.close();
                if (rs != null)
                    rs.close();
                if (ps != null)
                    ps.close();
            } catch (SQLException sqle) {
            }
        }
        return entitlementKeys;
    }

    private void removeEntitlementInstances(List<EntitlementInstance> entitlementInstances) throws Exception {
        // REVOKE hands the whole list to revokeEntitlements in one call; DELETE removes the
        // instances' child-form rows with direct SQL.
        if (ProvisioningConstants.Mode.REVOKE.getId().equals(mode)) {
            try {
                // The context value is set immediately before the revoke so that the revoke call
                // runs with it present.
                ContextManager.setValue("MANUAL_PROV_WS", new
                        ContextAwareString("MANUAL_PROV_WS"), true);
                provService.revokeEntitlements(entitlementInstances);
            } catch (BulkProvisioningException e) {
                List<OIMError> errorList = e.getErrors();
                // A bulk exception with a null or empty error list is not rethrown, and the job
                // continues as if the revoke succeeded.
                if (errorList != null && errorList.size() > 0) {
                    /**This exception is possible because
                     * both SOA Reject Call Back Service (during ENT-List Row delete) and job triggers revoke API*/
                    Set <String> setToReturn = new HashSet <String> ();
                    // The set collects the distinct codes seen so far, and the loop continues only
                    // while that set is exactly {IAM-4065029}, so the first error with any other
                    // code rethrows the whole exception. Example: codes [IAM-4065029, IAM-4065029]
                    // pass, but [IAM-4065029, X] throws at the second error.
                    for (OIMError oIMError : errorList) {
                        setToReturn.add(oIMError.getErrorCode());
                        if (setToReturn.size() <= 1 && setToReturn.contains("IAM-4065029")) {
                            continue;
                        }
                        else {
                            throw e;
                        }
                    }
                    /**Print FINER log to observe it but not throw an exception*/
                    __.LOGGER.log(Level.FINER, "During Revoke, SOA Reject Call Back Service " +
                            "cleaned ENT_ASSIGN and UD_CHILD* tables before revoke API operation. Handling Exception Not to Fail Job, which " +
                                                    "is valid senario.");
                    __.LOGGER.log(Level.FINER, LRB.DEFAULT.getString("IAM-4065029"), new Object[]{getName(), e.getMessage()});
                }

            }
        } else if (ProvisioningConstants.Mode.DELETE.getId().equals(mode)) {
            hardDelete(entitlementInstances);
        } else {
            throw new Exception("Incorrect value for Mode. " +
                    "Expected values are " + ProvisioningConstants.Mode.DELETE.getId() + " or " +
                    ProvisioningConstants.Mode.REVOKE.getId());
        }
    }

    private void unPublishEntitlementsFromOrganizations(List<EntitlementInstance> entitlementInstances) {
        EntityPublicationService publicationService = Platform.getService(EntityPublicationService.class);
        // Each entitlement's publications are listed by its key, as a string, under the IT
        // resource entitlement type, and they are removed with one call per instance.
        for (EntitlementInstance instance : entitlementInstances) {
            List<EntityPublication> entityPublishList = publicationService.listEntityPublications(PolicyConstants.Resources.IT_RESOURCE_ENTITLEMENT, instance.getEntitlement().getEntitlementKey() + "", null);
            publicationService.removeEntityPublications(entityPublishList);
        }
    }

    private void purgeEntitlements() {
        Connection con = null;
        PreparedStatement ps = null;
        try {
            con = Platform.getOperationalDS().getConnection();
            // Each chunk becomes one IN list built from the raw key strings, with a new statement
            // prepared per chunk on a single connection.
            ListBatcher<String> batcher = new ListBatcher<String>(entitlementKeys, Constants.DELETE_BATCH_SIZE);
            while (batcher.hasValues()) {
                List<String> entList = batcher.getValues();
                String query = "delete from ent_list where ent_list_key in (" + CommonUtil.getCommaSeparatedString(entList) + ")";
                ps = con.prepareCall(query);
                ps.executeUpdate();
                batcher.next();
            }
        } catch (Exception e) {
            __.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-4068000"), new Object[]{getName(), e.getMessage()});
        } finally {
            try {
                if (con != null)
                    con.close();
                if (ps != null)
                    ps.close();
            } catch (SQLException sqle) {
            }
        }
    }

    /**
     * Groups the instances' child-table row keys by form, then deletes each form's rows in batches
     * of 1000. A failure on one form is logged and thrown, so the ent_list rows stay for a later
     * run.
     */
    private void hardDelete(List<EntitlementInstance> entitlementInstances) throws Exception {
        if (entitlementInstances == null || entitlementInstances.size() == 0) {
            return;
        }
        for (EntitlementInstance instance : entitlementInstances) {
            // A stop while grouping returns before any row is deleted; the stop check that follows
            // in execute then skips unpublishing and purging.
            if (isStop()) return;
            // One sdk lookup runs per instance, so N instances cost N queries even when they share
            // a form.
            String formName = getFormName(instance.getEntitlement().getFormKey());
            long childTablePrimaryKey = instance.getChildTablePrimaryKey();
            // Keys are grouped by form so that each table gets its own batched deletes. For
            // example, child keys 5 and 7 on form UD_X and 9 on UD_Y give {UD_X:[5,7], UD_Y:[9]}.
            addChildFormRows(formName, childTablePrimaryKey + "");
        }

        Connection con = null;
        PreparedStatement ps = null;
        // Each form gets a fresh connection; the delete assumes the table's primary key column is
        // the form name followed by _KEY.
        for (String formName : childFormRowsToDelete.keySet()) {
            try {
                con = Platform.getOperationalDS().getConnection();
                ListBatcher<String> batcher = new ListBatcher<String>(
                        childFormRowsToDelete.get(formName), Constants.DELETE_BATCH_SIZE);
                while (batcher.hasValues()) {
                    List<String> entList = batcher.getValues();
                    String query = "delete from " + formName + " where " +
                            formName + "_KEY in (" + CommonUtil.getCommaSeparatedString(entList) + ")";
                    ps = con.prepareCall(query);
                    ps.executeUpdate();
                    batcher.next();
                }
            } catch (Exception e) {
                __.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-4068000"), new Object[]{getName(), e.getMessage()});
                // Rethrowing stops at the first failing form, so forms later in the map keep their
                // rows in this run.
                throw e;
            } finally {
                try {
                    if (con != null)
                        con.close();
                    if (ps != null)
                        ps.close();
                } catch (SQLException sqle) {
                }
            }
        }
    }

    /**
     * An existing list is appended to in place, while a missing form gets a new one-element list.
     * The second argument is the child-table primary key as passed by hardDelete.
     */
    private void addChildFormRows(String formName, String entitlementKey) {
        List<String> keys = childFormRowsToDelete.get(formName);
        if (keys != null) {
            keys.add(entitlementKey);
        } else {
            keys = new ArrayList<String>();
            keys.add(entitlementKey);
        }
        childFormRowsToDelete.put(formName, keys);
    }

    private String getFormName(long formKey) {
        // Returns the sdk_name for the form key, or null when no row matches or the query fails,
        // in which case the error is logged.
        String query = "select sdk_name from sdk where sdk_key = ?";
        Connection con = null;
        ResultSet rs = null;
        PreparedStatement ps = null;

        try {
            con = Platform.getOperationalDS().getConnection();
            ps = con.prepareCall(query);
            ps.setLong(1, formKey);
            rs = ps.executeQuery();
            if (rs.next()) {
                String formName = rs.getString("sdk_name");
                return formName;
            }
        } catch (Exception e) {
            __.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-4068000"), new Object[]{getName(), e.getMessage()});
        } finally {
            try {
                if (con != null)
                    con.close();
                if (rs != null)
                    rs.close();
                if (ps != null)
                    ps.close();
            } catch (SQLException sqle) {
            }
        }
        return null;
    }

    @Override
    public HashMap getAttributes() {
        return null;
    }

    @Override
    public void setAttributes() {

    }
}
