/*
 * Upgrade step that removes six self-service request models from the MDS repository and rewrites
 * approval-policy rules so they name the equivalent non-self request types. doUpgrade runs the two
 * phases in order, MDS deletion and then the rule rewrite, and writes a status report after each
 * phase from a finally block. Two instance maps carry the results from each phase to its report.
 * Because report generation sits in finally, a report is produced even when its phase failed.
 * examine always returns true, and the pre- and post-upgrade report hooks do nothing.
 */
package oracle.iam.oimupgrade.standalone.feature.request;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.logging.Logger;

import oracle.core.ojdl.logging.ODLLevel;
import oracle.iam.oimupgrade.exceptions.OIMUpgradeException;
import oracle.iam.oimupgrade.standalone.OIMUpgradable;
import oracle.iam.oimupgrade.standalone.exception.UpgradeException;
import oracle.iam.oimupgrade.standalone.utils.MDSUtil;
import oracle.iam.oimupgrade.standalone.utils.WriteLog;
import oracle.mds.exception.MDSRuntimeException;

/*
 * This class deletes the following self request models from MDS: 1.
 * Self Assign Roles 2. Modify Self Profile 3. Self Remove Roles 4. Self
 * De-Provision Resource 5. Self Modify Provisioned Resource 6. Self-Request
 * Resource, and replaces them in approval policy rules with their equivalent
 * (Assign Roles, Modify User Profile, Remove from Roles, De-Provision Resource,
 * Modify Provisioned Resource, Provision Resource)
 */
public final class UnsupportedRequestTypeUpgrade implements OIMUpgradable
{

  /**
   * MDS document paths of the six request models to delete, filled once by the static initializer
   * below; their display names are listed separately in getSelfToNonSelfRequesTypeMapping.
   */
  private static List<String> unSupportedRequestTypeFileLst = new ArrayList<String>(
      6);

  /**
   * Marker text searched for in each rules value; rows whose rules lack it are never rewritten.
   */
  private static final String REQUEST_MODEL_NAME = "requestModelName";

  /**
   * MDS path to status ("Deleted" or "Deletion Failed"); only paths found to exist are entered, so
   * absent models never appear in the report.
   */
  private Map<String, String> deletedUndeletedRequestModelsMap = new HashMap<String, String>(
      6);
  /**
   * Policy key as a String mapped to policy name; the TreeMap orders keys as text, so key "10"
   * sorts before "9" in the report.
   */
  private Map<String, String> approvalPolicyMap = new TreeMap<String, String>();

  static
  {
    unSupportedRequestTypeFileLst
        .add("/metadata/iam-features-requestactions/model-data/SelfAssignRolesRequest.xml");

    unSupportedRequestTypeFileLst
        .add("/metadata/iam-features-requestactions/model-data/SelfModifyUserRequest.xml");

    unSupportedRequestTypeFileLst
        .add("/metadata/iam-features-requestactions/model-data/SelfRemoveRolesRequest.xml");

    unSupportedRequestTypeFileLst
        .add("/metadata/iam-features-requestactions/model-data/SelfDeProvisionResourceRequest.xml");

    unSupportedRequestTypeFileLst
        .add("/metadata/iam-features-requestactions/model-data/SelfModifyProvisionedResourceRequest.xml");

    unSupportedRequestTypeFileLst
        .add("/metadata/iam-features-requestactions/model-data/SelfProvisionResourceRequest.xml");

  }

  @Override
  public void doUpgrade(Connection conn, Map<String, String> upgProperties,
      Logger logger) throws OIMUpgradeException
  {

    // A failed report generation or policy update sets this flag. A failed MDS deletion is
    // logged but does not fail doUpgrade on its own.
    Boolean upgradeExceptionOccured = Boolean.FALSE;
    // Holds only the latest failure message, because each catch below overwrites it instead of
    // appending.
    String exceptionMessage = "";

    UnsupportedRequestTypeReport unsupportedRequestTypeReport = new UnsupportedRequestTypeReport(
        logger, upgProperties);
    // A fresh map is built on every call, so the version keys added here do not reach the copy the
    // rule rewrite builds for itself.
    Map<String, Object> mapSelfToNonSelf = getSelfToNonSelfRequesTypeMapping();

    mapSelfToNonSelf.put("SOURCE_VERSION",
        upgProperties.get("sourceVersion"));
    mapSelfToNonSelf.put("TARGET_VERSION",
        upgProperties.get("targetVersion"));

    try
    {
      // deleting the metadata stored in MDS for all the unsupported request
      // models
      updateRequestMetaData(upgProperties, logger);
    }
    catch (OIMUpgradeException e1)
    {
      WriteLog.write(logger, e1);

      exceptionMessage = "Exception occured in deleting unsupported request model";

    }
    finally
    {
      // Running in finally lets the report show "Deletion Failed" entries even when
      // updateRequestMetaData threw.
      try
      {
        unsupportedRequestTypeReport
            .generateUnsupportedRequestModelsMDSDeleteStatusReport(
                deletedUndeletedRequestModelsMap, mapSelfToNonSelf);
      }
      catch (UpgradeException e)
      {
        WriteLog.write(logger, e);
        upgradeExceptionOccured = Boolean.TRUE;
        exceptionMessage = "\n Exception occured in generating report for deletion of unsupported request model";
      }
    }
    // The rule rewrite runs whether or not MDS deletion succeeded; the two phases do not depend on
    // each other.
    try
    {
      // replacing the self request types in the approval policy rules
      updateApprovalPoliciesWithRuleBasedOnUnsupportedRequestType(conn,
          upgProperties, logger);
    }
    catch (OIMUpgradeException e)
    {
      WriteLog.write(logger, e);
      upgradeExceptionOccured = Boolean.TRUE;
      exceptionMessage = "\n Exception occured in updation of approval policies";
    }
    finally
    {
      // This report reflects whatever approvalPolicyMap holds when the rewrite ended, including
      // when the rewrite threw.
      try
      {

        unsupportedRequestTypeReport
            .generateUnsupportedRequestModelsApprovalPolicyUpdationStatusReport(
                approvalPolicyMap, mapSelfToNonSelf);
      }
      catch (UpgradeException e)
      {
        WriteLog.write(logger, e);

        upgradeExceptionOccured = Boolean.TRUE;
        exceptionMessage = "\n Exception occured in generating report for updation of approval policies";
      }
    }

    // Unboxing the Boolean: true only if a report or the policy update failed.
    if (upgradeExceptionOccured)
    {
      throw new OIMUpgradeException(exceptionMessage);
    }
    WriteLog.writeMessage(logger, ODLLevel.INFO,
        "Exiting successfully doUpgrade of "
            + UnsupportedRequestTypeUpgrade.class.getName());

  }

  @Override
  public boolean examine(Connection conn, Map<String, String> upgProperties,
      Logger logger)
  {
    // Always reports the step as applicable, so the upgrade framework always proceeds to
    // doUpgrade.
    return true;
  }

  @Override
  public void preUpgradeReport(Connection conn,
      Map<String, String> upgProperties, Logger logger)
  {
    return;
  }

  @Override
  public void postUpgradeReport(Connection conn,
      Map<String, String> upgProperties, Logger logger)
  {
    return;
  }

  /**
   * This method deletes the unsupported request models from the mds repository
   * 
   * @param upgProperties
   * @param logger
   * @throws OIMUpgradeException
   */
  private void updateRequestMetaData(Map<String, String> upgProperties,
      Logger logger) throws OIMUpgradeException
  {
    WriteLog.writeMessage(logger, ODLLevel.INFO,
        "Deleting following unsupported request models : "
            + unSupportedRequestTypeFileLst);

    // Connection details for MDS come from the upgrade properties; importDir is passed through to
    // MDSUtil as well.
    MDSUtil objMDSUtil = new MDSUtil(
        upgProperties.get("MDSSchemaOwner"),
        upgProperties.get("MDSSchemaPassword"),
        upgProperties.get("MDSConnectionString"),
        upgProperties.get("mdsApplication"),
        upgProperties.get("importDir"), logger);
    List<String> mdsFileList = new ArrayList<String>();

    try
    {
      // Only documents that MDSUtil reports as existing under the "request-model" type are queued
      // and marked "Deleted" in advance; the mark is replaced below if the delete fails.
      for (String mdsFile : unSupportedRequestTypeFileLst)
      {
        if (objMDSUtil.isMDSFileExist(mdsFile, "request-model", null))
        {
          mdsFileList.add(mdsFile);
          deletedUndeletedRequestModelsMap.put(mdsFile, "Deleted");

        }
      }

      // All existing documents are deleted in one call, so a failure gives no per-file result; the
      // raw cast works because mdsFileList was created as an ArrayList.
      objMDSUtil.deleteMDSData((ArrayList) mdsFileList);
    }
    catch (MDSRuntimeException e)
    {
      WriteLog.writeMessage(logger, ODLLevel.SEVERE, "The mds file "
          + mdsFileList + " could not be deleted");

      // Since the single delete call cannot say which file failed, every queued entry is marked
      // "Deletion Failed".
      for (Map.Entry<String, String> entry : deletedUndeletedRequestModelsMap
          .entrySet())
      {
        entry.setValue("Deletion Failed");
      }

      throw new OIMUpgradeException(e);
    }

    catch (OIMUpgradeException e)
    {
      WriteLog.writeMessage(logger, ODLLevel.SEVERE, "The mds file "
          + mdsFileList + " could not be deleted");
      for (Map.Entry<String, String> entry : deletedUndeletedRequestModelsMap
          .entrySet())
      {
        entry.setValue("Deletion Failed");
      }

      throw e;
    }
    WriteLog.writeMessage(logger, ODLLevel.INFO,
        "Deletion of request models sucessfull");

  }

  /**
   * This method updates the approval policies whose rules are based on the
   * unsupported request models, replacing them with the supported ones.
   * 
   * @param conn
   * @param upgProperties
   * @param logger
   * @throws OIMUpgradeException
   */
  private void updateApprovalPoliciesWithRuleBasedOnUnsupportedRequestType(
      Connection conn, Map<String, String> upgProperties, Logger logger)
      throws OIMUpgradeException
  {
    PreparedStatement selectRuleBasedOnParticularRequestModel = null;
    PreparedStatement updateRuleBasedOnParticularRequestModel = null;

    ResultSet resultSet = null;

    try
    {
      // Every policy row is read and filtered in Java, because rule matching is done on the rules
      // text below.
      selectRuleBasedOnParticularRequestModel = conn
          .prepareStatement("SELECT * FROM REQUEST_APPROVAL_POLICIES");
      updateRuleBasedOnParticularRequestModel = conn
          .prepareStatement("UPDATE REQUEST_APPROVAL_POLICIES SET RAP_APPROVAL_RULES  = ? WHERE RAP_POLICY_KEY = ?");
      // With auto-commit off, all batched updates are committed together at the end or rolled back
      // together on any error.
      conn.setAutoCommit(false);

      resultSet = selectRuleBasedOnParticularRequestModel.executeQuery();
      String rulesContent = null;
      Map<String, Object> selfTRequesTypeMap = getSelfToNonSelfRequesTypeMapping();
      Boolean isUpdationRequired = Boolean.FALSE;

      while (resultSet.next())
      {
        rulesContent = resultSet
            .getString("RAP_APPROVAL_RULES");

        // Rows with null rules, or rules that do not contain the marker, are left untouched and
        // are not reported.
        if ((rulesContent == null)
            || (!rulesContent.contains(REQUEST_MODEL_NAME)))
        {
          continue;
        }
        // Reset for each row so that one policy's match does not cause the next policy to be
        // written.
        isUpdationRequired = Boolean.FALSE;
        WriteLog.writeMessage(logger, ODLLevel.INFO, "rule is [ "
            + rulesContent + " ]");
        String requestName = null;

        // Each of the six self request names is tested as a substring anywhere in the rules text,
        // not only inside a request model name value.
        for (Object unsupportedmodelObj : (List) selfTRequesTypeMap
            .get("UNSUPPORTED_REQUEST_TYPE"))
        {
          requestName = (String) unsupportedmodelObj;
          if (rulesContent.contains(requestName))
          {
            isUpdationRequired = Boolean.TRUE;
            // replaceAll treats the name as a regex; these names hold only letters, spaces and
            // hyphens, which match literally. For example, "Self Assign Roles" becomes "Assign
            // Roles", and "Self-Request Resource" becomes "Provision Resource".
            rulesContent = rulesContent
                .replaceAll(
                    requestName,
                    (String) ((Map) selfTRequesTypeMap
                        .get("SELF_TO_NON_SELF_REQUEST_TYPE_MAPPING"))
                        .get(requestName));
          }
        }

        WriteLog
            .writeMessage(
                logger,
                ODLLevel.INFO,
                "updation required or not for approval policy id "
                    + resultSet.getLong("RAP_POLICY_KEY") + " "
                    + isUpdationRequired);

        if (isUpdationRequired)
        {

          WriteLog.writeMessage(logger, ODLLevel.INFO,
              "changed value of rule " + rulesContent);
          // Parameter 1 is the rewritten rules text and parameter 2 is the row's policy key,
          // matching the UPDATE prepared above.
          updateRuleBasedOnParticularRequestModel.setString(1, rulesContent);
          updateRuleBasedOnParticularRequestModel.setLong(2,
              resultSet.getLong("RAP_POLICY_KEY"));
          updateRuleBasedOnParticularRequestModel.addBatch();
          // The key is stringified by concatenation, so 42L becomes "42" in the report map.
          approvalPolicyMap.put(
              resultSet.getLong("RAP_POLICY_KEY") + "",
              resultSet
                  .getString("RAP_POLICY_NAME"));
        }
        rulesContent = null;
      }
      // Sends every queued update at once; if no row needed a change, the batch is empty.
      updateRuleBasedOnParticularRequestModel.executeBatch();

      conn.commit();
    }
    catch (Exception e)
    {
      WriteLog.write(logger, e);
      try
      {
        // Rollback discards the batched updates; the caller receives only a generic message, and
        // the cause is available in the log written above.
        conn.rollback();
      }
      catch (SQLException ex)
      {
        WriteLog.write(logger, ex);
      }

      throw new OIMUpgradeException(
          "Updation of Approval Policies failed");

    }
    finally
    {
      try
      {
        // Close failures are caught and ignored so that cleanup cannot replace the outcome of the
        // try block.
        if (resultSet != null)
        {
          resultSet.close();
        }
        if (selectRuleBasedOnParticularRequestModel != null)
        {
          selectRuleBasedOnParticularRequestModel.close();
        }
      }
      catch (Exception e)
      {
      }
      try
      {
        if (updateRuleBasedOnParticularRequestModel != null)
        {
          updateRuleBasedOnParticularRequestModel.close();
        }
      }
      catch (Exception e)
      {
      }
      try
      {
        // Restores auto-commit because the connection belongs to the caller and is used by other
        // steps afterward.
        conn.setAutoCommit(true);
      }
      catch (Exception e)
      {
      }
    }
  }

  /**
   * Builds a new two-key map on each call: "UNSUPPORTED_REQUEST_TYPE" holds the six self request
   * names in a list, and "SELF_TO_NON_SELF_REQUEST_TYPE_MAPPING" maps each of those names to its
   * replacement. The rule rewrite uses both keys, and both reports receive the map.
   */
  private static Map<String, Object> getSelfToNonSelfRequesTypeMapping()
  {
    Map<String, Object> selfTRequesTypeMap = new HashMap<String, Object>(2);

    List<String> unSupportedRequestModels = new ArrayList<String>(5);
    unSupportedRequestModels
        .add("Self Assign Roles");
    unSupportedRequestModels
        .add("Modify Self Profile");
    unSupportedRequestModels
        .add("Self Remove Roles");
    unSupportedRequestModels
        .add("Self De-Provision Resource");
    unSupportedRequestModels
        .add("Self Modify Provisioned Resource");
    unSupportedRequestModels
        .add("Self-Request Resource");

    Map<String, String> selfToNonSelfRequestTypeMap = new HashMap<String, String>(
        5);

    selfToNonSelfRequestTypeMap.put(
        "Self Assign Roles",
        "Assign Roles");
    selfToNonSelfRequestTypeMap.put(
        "Modify Self Profile",
        "Modify User Profile");
    selfToNonSelfRequestTypeMap.put(
        "Self Remove Roles",
        "Remove from Roles");
    selfToNonSelfRequestTypeMap.put(
        "Self De-Provision Resource",
        "De-Provision Resource");
    selfToNonSelfRequestTypeMap.put(
        "Self Modify Provisioned Resource",
        "Modify Provisioned Resource");
    selfToNonSelfRequestTypeMap.put(
        "Self-Request Resource",
        "Provision Resource");

    selfTRequesTypeMap
        .put("UNSUPPORTED_REQUEST_TYPE",
            unSupportedRequestModels);
    selfTRequesTypeMap.put(
        "SELF_TO_NON_SELF_REQUEST_TYPE_MAPPING",
        selfToNonSelfRequestTypeMap);

    return selfTRequesTypeMap;
  }
}
