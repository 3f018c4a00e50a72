/*
 * Renders two upgrade status reports from Apache Velocity templates and writes each to a file
 * under the configured report directory. The constructor copies its settings from the upgrade
 * property map and initializes Velocity with a classpath resource loader, so the template paths
 * are looked up on the classpath. Each generate method places the caller's maps into a fresh
 * VelocityContext and merges its template as UTF-8 into memory. It then creates the per-entity
 * subdirectory if it is absent and writes the text to a file named by UpgradeUtil. Any failure is
 * logged and rethrown as UpgradeException with the original cause attached.
 */
package oracle.iam.oimupgrade.standalone.feature.request;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.StringWriter;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

import oracle.core.ojdl.logging.ODLLevel;
import oracle.iam.oimupgrade.standalone.exception.UpgradeException;
import oracle.iam.oimupgrade.standalone.utils.UpgradeUtil;
import oracle.iam.oimupgrade.standalone.utils.WriteLog;

import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.Velocity;

/**
 * This class generates the report for the user/administrator.
 * 
 */
public final class UnsupportedRequestTypeReport
{

  private String tempDir = "";
  /**
   * Classpath-relative template path, resolved by the ClasspathResourceLoader configured in
   * setVelocityProperties rather than against the working directory.
   */
  private String UNSUPPORTED_REQUEST_MODELS_MDS_DELETE_STATUS_REPORT_TEMPLATE = "schema/UnsupportedRequestModelsStatusReportTemplate.vm";
  private String UNSUPPORTED_REQUEST_MODELS_APPROVAL_POLICY_RULE_UPDATION_REPORT_TEMPLATE = "schema/UnsupportedRequestModelsApprovalPolicyReportTemplate.vm";
  private String msg = "";
  private Logger m_logger = null;
  /**
   * Taken from the "sourceVersion" property; both generate methods pass it to UpgradeUtil to
   * derive the subdirectory and the report file name.
   */
  private String upgradeVersion = null;
  /**
   * Root of every report path, joined with File.separator to the inner directory and the file
   * name.
   */
  private String reportDir = null;

  /**
   * Keys absent from upgProperties leave the matching fields null, because Map.get returns null
   * for them.
   */
  public UnsupportedRequestTypeReport(Logger logger,
      Map<String, String> upgProperties)
  {
    this.m_logger = logger;
    tempDir = upgProperties.get("loggingDirectory");
    upgradeVersion = upgProperties
        .get("sourceVersion");
    reportDir = upgProperties.get("reportDir");
    setVelocityProperties();
  }

  /**
   * sets properties for Velocity.init().
   */
  private void setVelocityProperties()
  {
    Properties velocityProperties = new Properties();
    // Selects the resource loader named "class", whose class is set below, so templates under
    // "schema/" are loaded from the classpath.
    velocityProperties.put("resource.loader", "class");
    velocityProperties.put("class.resource.loader.description",
        "Velocity Classpath Resource Loader");
    velocityProperties.put("class.resource.loader.class",
        "org.apache.velocity.runtime.resource.loader.ClasspathResourceLoader");
    try
    {
      // Velocity is the static singleton facade, so this configuration is shared by every
      // mergeTemplate call made through it, including those in both generate methods.
      Velocity.init(velocityProperties);
    }
    catch (Exception e)
    {
      String msg = "Error in initializing velocity properties";
      // The failure is only logged, so construction of the report object still completes.
      WriteLog.writeMessage(m_logger, ODLLevel.ERROR,
          "Error in initializing velocity properties");
    }
  }

  /**
   * Generates the report for the
   * deletion of the request models from the MDS repository.
   * 
   * @param deletedUndeletedRequestModelsMap
   * @param selfTRequesTypeMap
   * @throws UpgradeException
   */
  public void generateUnsupportedRequestModelsMDSDeleteStatusReport(
      Map<String, String> deletedUndeletedRequestModelsMap,
      Map<String, Object> selfTRequesTypeMap) throws UpgradeException
  {
    try
    {

      VelocityContext context = new VelocityContext();
      // These context keys are the names the template reads; the MDS path to status map and the
      // request-type map go in under them.
      context.put("DELETED_UNDELETED_REQUEST_MODELS_STATUS",
          deletedUndeletedRequestModelsMap);
      context.put("ENTITY_WITH_UNSUPPORTED_REQUEST_TYPE", selfTRequesTypeMap);

      StringWriter reportString = new StringWriter();

      // Rendering into a StringWriter first means a template error leaves no partial file behind,
      // because the file is opened only after the merge has succeeded.
      Velocity.mergeTemplate(
          UNSUPPORTED_REQUEST_MODELS_MDS_DELETE_STATUS_REPORT_TEMPLATE,
          "UTF-8", context, reportString);
      String upgradeReportGeneratedCreatedString = reportString.getBuffer()
          .toString();
      // Get the directory to create the inner directory for entity specific
      // reports
      String innerDir = UpgradeUtil
          .getReportDirectory(
              "REQUEST_TYPE",
              upgradeVersion);

      // specifying the directory of the file to be created
      File userCustomizationReportInnerDir = new File(reportDir
          + File.separator + innerDir);

      // mkdirs also creates any missing parent directories below reportDir.
      if (!userCustomizationReportInnerDir.exists())
      {
        userCustomizationReportInnerDir.mkdirs();
      }
      String reportName = UpgradeUtil
          .getReportName(
              "RequestModelsMDSUpdate",
              upgradeVersion);

      File unsupportedRequestTypeReport = new File(reportDir + File.separator
          + innerDir + File.separator + reportName);

      // FileWriter truncates an existing file of the same name, so a rerun replaces the earlier
      // report.
      BufferedWriter reportWriter = new BufferedWriter(new FileWriter(
          unsupportedRequestTypeReport));
      reportWriter.append(upgradeReportGeneratedCreatedString);
      reportWriter.close();

    }
    catch (Exception e)
    {
      String msg = "Error in generating report for deletion status of Unsupported Request Model";
      // The catch takes every Exception, including template lookup, directory and I/O errors, so
      // callers see a single checked UpgradeException type.
      WriteLog.writeMessage(m_logger, ODLLevel.ERROR,
          "Error in generating report for deletion status of Unsupported Request Model");
      throw new UpgradeException(
          "Error in generating report for deletion status of Unsupported Request Model",
          e);
    }
  }

  /**
   * Generates the report for the approval policies
   * which gets updated with the approval rules based on self request types.
   * 
   * @param approvalPolicyMap
   * @param selfTRequesTypeMap
   * @throws UpgradeException
   */
  public void generateUnsupportedRequestModelsApprovalPolicyUpdationStatusReport(
      Map<String, String> approvalPolicyMap,
      Map<String, Object> selfTRequesTypeMap) throws UpgradeException
  {
    try
    {
      VelocityContext context = new VelocityContext();
      // The approval policy map is keyed by policy key with the policy name as value; the same
      // request-type map as the other report is supplied too.
      context.put(
          "UNSUPPORTED_REQUEST_MODELS_APPROVAL_POLICY_RULE_UPDATION",
          approvalPolicyMap);
      context.put("ENTITY_WITH_UNSUPPORTED_REQUEST_TYPE", selfTRequesTypeMap);

      StringWriter reportString = new StringWriter();

      // Same render-then-write order as the MDS report, using the approval policy template.
      Velocity
          .mergeTemplate(
              UNSUPPORTED_REQUEST_MODELS_APPROVAL_POLICY_RULE_UPDATION_REPORT_TEMPLATE,
              "UTF-8", context, reportString);
      String upgradeReportGeneratedCreatedString = reportString.getBuffer()
          .toString();

      // Get the directory to create the inner directory for entity specific
      // reports
      String innerDir = UpgradeUtil
          .getReportDirectory(
              "REQUEST_TYPE",
              upgradeVersion);

      // specifying the directory of the file to be created
      File userCustomizationReportInnerDir = new File(reportDir
          + File.separator + innerDir);

      // The inner directory is shared with the MDS report, so only the file name below separates
      // the two outputs.
      if (!userCustomizationReportInnerDir.exists())
      {
        userCustomizationReportInnerDir.mkdirs();
      }

      String reportName = UpgradeUtil
          .getReportName(
              "ApprovalPolicyRuleUpgrade",
              upgradeVersion);

      File approvalPolicyBasedOnUnsupportedRequestTypeReport = new File(
          reportDir + File.separator + innerDir + File.separator + reportName);

      // The file is closed right after append, which flushes the buffered text to disk.
      BufferedWriter reportWriter = new BufferedWriter(new FileWriter(
          approvalPolicyBasedOnUnsupportedRequestTypeReport));

      reportWriter.append(upgradeReportGeneratedCreatedString);
      reportWriter.close();

    }
    catch (Exception e)
    {

      String msg = "Error in generating report for Approval policy updation whose rules are based on Unsupported request model";
      WriteLog
          .writeMessage(
              m_logger,
              ODLLevel.ERROR,
              "Error in generating report for Approval policy updation whose rules are based on Unsupported request model");
      // The original exception is kept as the cause so the logged stack trace shows where
      // rendering or writing failed.
      throw new UpgradeException(
          "Error in generating report for Approval policy updation whose rules are based on Unsupported request model",
          e);
    }
  }

}
