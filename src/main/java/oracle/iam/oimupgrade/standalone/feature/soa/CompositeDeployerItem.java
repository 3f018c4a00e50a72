/*
 * Reads the list of composite archives for the configured source version, unpacks each one, and
 * then either copies its extracted jar into an auto-deploy directory or collects its path for one
 * batched Ant deployment. deployComposites does the main work: it reads entities through
 * CommonUtil.readChanges, resolves each entity's name, location and relativePathinZip params
 * against the home directory, calls unzip, and branches on the serverType param. Settings come
 * from the static params map, which only the two-argument constructor replaces. The static logger
 * is set by either constructor or by main, and every static method logs through it. A separate
 * path, deploy, sends one archive over HTTP through CompositeDeployerClient.
 */
package oracle.iam.oimupgrade.standalone.feature.soa;

import HTTPClient.ModuleException;
import HTTPClient.ParseException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.JAXBException;

import oracle.bpel.services.workflow.client.IWorkflowServiceClient;
import oracle.bpel.services.workflow.client.IWorkflowServiceClientConstants;
import oracle.bpel.services.workflow.client.WorkflowServiceClientFactory;
import oracle.bpel.services.workflow.query.ITaskQueryService;
import oracle.core.ojdl.logging.ODLLevel;
import oracle.iam.oimupgrade.exceptions.OIMUpgradeException;
import oracle.iam.oimupgrade.mdstransferlisteners.util.CommonUtil;
import oracle.iam.oimupgrade.pendingTransactionReport.util.PasswordInputHandler;
import oracle.iam.oimupgrade.standalone.utils.AntUtil;
import oracle.iam.oimupgrade.standalone.utils.UpgradeUtil;
import oracle.iam.oimupgrade.standalone.utils.WriteLog;
import oracle.iam.oimupgrade.standalone.utils.ZipUnzip;
import oracle.iam.upgrade.changes.jaxb.Entity;
import oracle.iam.upgrade.changes.jaxb.Param;
import oracle.integration.platform.blocks.deploy.servlet.CompositeDeployerClient;

import org.apache.tools.ant.input.InputRequest;

/**
 *
 *  This class will be used to deploy the sar files.
 *
 */
public class CompositeDeployerItem {
    private static final long serialVersionUID = 3L;
    private static final String CONFIG_ITEM_NAME = "OIM BPEL Composite Deployment";
    private static final String CONFIG_ITEM = "Deploy BPEL Composites";
    private static final String BPEL_COMPOSITES_LOCATION = "BPELComposites";
    private static Logger logger;
    /**
     * File name handed to CommonUtil.readChanges together with the sourceVersion param to get the
     * composite entities.
     */
    static String deltaComposites = "_composites.xml";
    private String workflowLocation;
    /**
     * Shared by every instance and static method. The two-argument constructor assigns the
     * caller's map reference instead of copying entries, so later changes the caller makes to that
     * map are seen here.
     */
    private static Map<String,String> params = new HashMap<String,String>();

    /**
     * Sets only the static logger; params keeps whatever map was installed before.
     */
    public CompositeDeployerItem(Logger logger) {
        this.logger = logger;
    }

    /**
     * Also installs the caller's map as the shared params read by deployComposites and the batch
     * deploy.
     */
    public CompositeDeployerItem(Logger logger, Map<String,String> m_params) {
        this.logger = logger;
        params = m_params;
    }

    /**
     * Builds a client aimed at hostName and soaPort, with the deploy command and overwrite set.
     * Basic auth is added only when both user name and password are non-null; otherwise the client
     * is returned without credentials.
     */
    private static CompositeDeployerClient initDeployerClient(final String hostName, final String wlsUserName,
                                                              final String wlsUserPassword, final int soaPort) {
        logger.log(ODLLevel.NOTIFICATION, "Composite Deployer HOST: " + hostName);
        logger.log(ODLLevel.NOTIFICATION, "Composite Deployer PORT: " + soaPort);

        CompositeDeployerClient deployerClient = new CompositeDeployerClient(hostName, soaPort);
        if ((wlsUserName != null) && (wlsUserPassword != null)) {
            deployerClient.setBasicAuth(wlsUserName, wlsUserPassword);
        }
        deployerClient.setCommand("deploy");
        deployerClient.setOverwrite(true);
        logger.log(ODLLevel.NOTIFICATION, "Successfully initiated client" + soaPort);
        return deployerClient;
    }


    /**
     * Pushes a single archive through a freshly built client. Any response code other than 200 is
     * logged as a warning rather than thrown, so the method returns normally either way.
     */
    public static void deploy(String zipFileLocation, String hostName, String wlsUserName, String wlsUserPassword,
                              int soaPort) throws IOException, ModuleException,
                                           JAXBException, ParseException {
        CompositeDeployerClient deployerClient = initDeployerClient(hostName, wlsUserName, wlsUserPassword, soaPort);
        deployerClient.setSar(zipFileLocation);

        // The timing brackets only sendRequest, so the logged milliseconds cover the request
        // itself and not client setup.
        long timeBefore = System.currentTimeMillis();
        int responseCode = deployerClient.sendRequest();
        long timeAfter = System.currentTimeMillis();

        if (responseCode != 200) {
            logger.log(Level.WARNING,
                       "Composite " + zipFileLocation + " cannot be deployed." + " Check SOA server log for more details.");
        } else {
            logger.log(ODLLevel.NOTIFICATION, "Composite " + zipFileLocation + " is deployed successfully");
            logger.log(ODLLevel.NOTIFICATION, "Time took for deployment: " + (timeAfter - timeBefore) + " ms");
        }


    }

    private static void checkSoaConnectionDetails(String host, String username, String password,
                                                  int port) throws Exception {
        logger.log(ODLLevel.FINE, "Checking the SOA server status");
        java.util.HashMap<IWorkflowServiceClientConstants.CONNECTION_PROPERTY, String> props =
            new java.util.HashMap<IWorkflowServiceClientConstants.CONNECTION_PROPERTY, String>();
        String soaURL = params.get("soa_Protocol") +  "://" + host + ":" + port + "/soa-infra";
        props.put(IWorkflowServiceClientConstants.CONNECTION_PROPERTY.EJB_PROVIDER_URL, soaURL);
        props.put(IWorkflowServiceClientConstants.CONNECTION_PROPERTY.EJB_SECURITY_PRINCIPAL, username);
        props.put(IWorkflowServiceClientConstants.CONNECTION_PROPERTY.EJB_SECURITY_CREDENTIALS, password);
        props.put(IWorkflowServiceClientConstants.CONNECTION_PROPERTY.EJB_INITIAL_CONTEXT_FACTORY,
                  "weblogic.jndi.WLInitialContextFactory");
            IWorkflowServiceClient wfSvcClient =
                WorkflowServiceClientFactory.getWorkflowServiceClient("REMOTE",
                                                                      props, null);
        ITaskQueryService querySvc = wfSvcClient.getTaskQueryService();
        querySvc.authenticate(username, password.toCharArray(), "jazn.com");
        logger.log(ODLLevel.FINE, "Connection to the SOA server is successful");
    }

    /**
     * Console entry point. It prompts for each value in turn, reading the password through
     * handleInput and the rest as plain text, then runs deployComposites with a null auto-deploy
     * directory.
     */
    public static void main(String[] args) {
        String oim11gHome = null;
        String hostName = null;
        String wlsUserName = null;
        String wlsUserPassword = null;
        // Stays -1 when no port is entered. Non-numeric input makes parseInt throw
        // NumberFormatException before anything is deployed.
        int soaPort=-1;
        String templocation = null;

        // Must be set here because no constructor runs on this path, and every static method logs
        // through this field.
        logger = Logger.getLogger(CompositeDeployerItem.class.getName());
        PasswordInputHandler pwdInputHandler = new PasswordInputHandler();

        InputRequest mwHome = new InputRequest("Middle Ware Home:");
        pwdInputHandler.handlePlainTextInput(mwHome);
        oim11gHome = mwHome.getInput();


        InputRequest mcName = new InputRequest("Host Name: ");
        pwdInputHandler.handlePlainTextInput(mcName);
        hostName = mcName.getInput();


        InputRequest userName = new InputRequest("User Name of SOA Server:");
        pwdInputHandler.handlePlainTextInput(userName);
        wlsUserName = userName.getInput();


        InputRequest passWord = new InputRequest("Password of Soa Server:");
        pwdInputHandler.handleInput(passWord);
        wlsUserPassword = passWord.getInput();


        InputRequest port = new InputRequest("SOA Port:");
        pwdInputHandler.handlePlainTextInput(port);
        if(null!=port.getInput()) {
            soaPort = Integer.parseInt(port.getInput());
        }

        InputRequest temp = new InputRequest("Temperary Directory:");
        pwdInputHandler.handlePlainTextInput(temp);
        templocation = temp.getInput();


        //checking whether the directory exist or not
        File f = new File(templocation);
        // Returns before any extraction when the directory is missing, so nothing is written
        // anywhere.
        if(!f.exists()) {
            logger.log(ODLLevel.NOTIFICATION, "Temperory Directory does not exist");
            return;
        }


        // Only OIMUpgradeException is caught, and it is written to the log. On this path params is
        // still whatever map was installed before, because main never replaces it.
        try {
            deployComposites(hostName, wlsUserName, wlsUserPassword, soaPort, oim11gHome, templocation, null);
        } catch (OIMUpgradeException e) {
            WriteLog.write(logger,e);
        }


    }

    /**
     * Per-entity failures are logged and the loop moves on; only the batch step at the end can
     * throw OIMUpgradeException.
     */
    public static void deployComposites(String hostName, String wlsUserName, String wlsUserPassword, int soaPort,
                                        String oim11gHome, String templocation, String soaAutoDeployHome) throws OIMUpgradeException {
        WriteLog.writeMessage(logger, ODLLevel.INFO, "CompositeDeployerItem.deployComposites starts ...");
        // One extraction directory is shared by all composites. Each archive is unpacked over the
        // previous ones, so relativePathinZip must point to a path unique to its archive.
        final String compositeExractDir = templocation + File.separator + "extractDir";
        CommonUtil cu = new CommonUtil();
        List<Entity> entities = null;
        try {
            WriteLog.writeMessage(logger, ODLLevel.INFO, "Reading entities for source version " + params.get("sourceVersion"));
            entities = cu.readChanges(deltaComposites,
                                      params.get("sourceVersion"));
        } catch (Exception e) {
            logger.log(ODLLevel.NOTIFICATION, "Error in reading Composites to be deployed");
            WriteLog.write(logger,e);
            return;
        }
        String serverType = params.get("serverType");
        WriteLog.writeMessage(logger, ODLLevel.INFO, "Server type receievd is :: " + serverType);
        List<String> soaCompositeList = new ArrayList<String>();
        for (Entity en : entities) {
            String compositeName = null;
            String compositeLocation = null;
            String relativePathinZip = null;

            // Params are matched by exact name; if a name repeats, the last value wins.
            for (Param p : en.getParam()) {
                if (p.getName().equals("name")) {
                    compositeName = p.getValue();
                    WriteLog.writeMessage(logger, ODLLevel.INFO, "compositeName : " + compositeName);
                }

                if (p.getName().equals("location")) {
                    compositeLocation = p.getValue();
                    WriteLog.writeMessage(logger, ODLLevel.INFO, "compositeLocation : " + compositeLocation);
                }

                if (p.getName().equals("relativePathinZip")) {
                    relativePathinZip = p.getValue();
                    WriteLog.writeMessage(logger, ODLLevel.INFO, "relativePathinZip : " + relativePathinZip);
                }
            }//for1

            // All three params are required; an entity missing any of them is logged and skipped.
            if (null != compositeName && null != compositeLocation && null != relativePathinZip) {
                // The location is relative to the home directory, e.g. home /opt/oim and location
                // soa/comp give /opt/oim/soa/comp.
                compositeLocation = oim11gHome + File.separator + compositeLocation;
                WriteLog.writeMessage(logger, ODLLevel.INFO, "Composite Path : " + compositeLocation);
                File comapositeDir = new File(compositeLocation);
                if (comapositeDir.exists()) {
                    File compositeZip = new File(compositeLocation + File.separator + compositeName);
                    WriteLog.writeMessage(logger, ODLLevel.INFO, "Composite Zip " + " Location : " + compositeZip.getAbsolutePath());
                    if (compositeZip.exists()) {
                        // Extraction errors are logged inside unzip and not rethrown, so a failed
                        // unpack shows up below as Path Not Found.
                        unzip(compositeLocation + File.separator + compositeName, compositeExractDir, serverType);

                        try {
                            File compositeJar =
                                new File(compositeExractDir + File.separator + relativePathinZip);
                            if (compositeJar.exists()) {
                                logger.log(ODLLevel.NOTIFICATION,
                                           "Deploying Composite :" + compositeName);
                                // For WLS the jar is copied into soaAutoDeployHome. For any other
                                // type its path is collected for the batch step.
                                if("WLS".equalsIgnoreCase(serverType)) {
                                    logger.log(ODLLevel.INFO, "coping files in offline mode " + compositeJar);
                                    // Takes the last path segment as the file name, e.g.
                                    // /tmp/extractDir/x/Foo.jar gives Foo.jar, which is copied to
                                    // soaAutoDeployHome/Foo.jar.
                                    String compositeJarName = compositeJar.getAbsolutePath().substring(compositeJar.getAbsolutePath().lastIndexOf(File.separator)+1);
                                    File outputFile= new File(soaAutoDeployHome + File.separator + compositeJarName);
                                    logger.log(ODLLevel.INFO, "::::input file ::::" + compositeJar +"::outputFile:::" + outputFile);
                                    UpgradeUtil.copyFile(compositeJar, outputFile);
                                    logger.log(ODLLevel.INFO,"relative path of zip " + compositeExractDir + File.separator + relativePathinZip);
                                }else {
                                    soaCompositeList.add(compositeExractDir + File.separator + relativePathinZip);
                                }
                            } else {
                                logger.log(ODLLevel.ERROR,
                                           "Path Not Found :" + compositeExractDir + File.separator +
                                           relativePathinZip);
                            }
                        } catch (Exception e) {
                            WriteLog.write(logger,e);
                        }
                    } else {
                        logger.log(ODLLevel.ERROR,
                                   "Path:" + compositeLocation + File.separator + compositeName +
                                   "does not exist" + "Composite :" + compositeName +
                                   "could not be deployed");
                    }
                }
            } else {
                logger.log(ODLLevel.ERROR,
                           "CompositeDirectory :" + compositeLocation + " not found " +
                           "Composite :" + compositeName + "could not be deployed");
            }
        }//for
        // Only WAS triggers the batch deploy. For other non-WLS types the collected paths are not
        // deployed.
        if("WAS".equalsIgnoreCase(serverType)) {
            deploySOACompositesWebspere(soaCompositeList);
        }
    }

    /**
     * Deploys all collected jars in one Ant run. A null or empty list skips the run and only logs
     * entry and exit.
     */
    private static void deploySOACompositesWebspere(List<String> soaCompositeList) throws OIMUpgradeException {
        WriteLog.writeMessage(logger, ODLLevel.INFO, "Entering into the method deploySOACompositesWebspere with soaCompositeList :: " + soaCompositeList);
        if(null!=soaCompositeList && !soaCompositeList.isEmpty()) {
            String soaCompositeStr = "";
            for (String soaComposite: soaCompositeList) {
                // Joins the paths with commas, e.g. [a.jar, b.jar] builds "a.jar,b.jar," and the
                // substring below drops the trailing comma.
                soaCompositeStr+=soaComposite + ",";
            }
            
            soaCompositeStr = soaCompositeStr.substring(0,soaCompositeStr.length()-1);
            WriteLog.writeMessage(logger, ODLLevel.INFO, "SOA Composite String formed is :: " + soaCompositeStr);
            String oimHome = params.get("OIMHomeDirectory");
            // The build file is resolved under the OIMHomeDirectory param, e.g. /opt/oim gives
            // /opt/oim/server/upgrade.
            String baseDir = oimHome + File.separator + "server" + File.separator + "upgrade";    
            // The cast requires the shared params to be a HashMap instance, or it throws
            // ClassCastException.
            AntUtil antUtil = new AntUtil("oim-upgrade-plugin.xml",
                                          baseDir , (HashMap) params, "deploySoaCompositeWas");
            
            WriteLog.writeMessage(logger, ODLLevel.INFO, "About to call the target deploy-soa-composite-unix");

            // Properties are set on this instance before the static runTarget call. Log update and
            // redeploy handling run after the target finishes.
            antUtil.setProperty("ssl_args", params.get("ssl_args"));
            antUtil.setProperty("SOA_COMPOSITE_LIST",soaCompositeStr);
            antUtil.setProperty("OIM_HOME",oimHome);
            antUtil.setProperty("SOA_HOST",params.get("soaHostMachine"));
            antUtil.setProperty("SOA_PORT",params.get("soaPortNumber"));
            antUtil.setProperty("SOA_USER",params.get("SOAUsername"));
            antUtil.setProperty("SOA_PASS",params.get("SOAPassword"));
            antUtil.setProperty("SOA_HOME",params.get("soaHome"));
            AntUtil.runTarget("deploy-soa-composite-unix");
            antUtil.updateLogFile();
            antUtil.processRedeployException();
        }
        WriteLog.writeMessage(logger, ODLLevel.INFO, "Exiting from the method deploySOACompositesWebspere");
    }

    /**
     * Unpacks in overwrite mode so files left from an earlier run are replaced. WLS uses the
     * two-argument unZip, other types pass false as a third argument, and any exception is logged
     * and swallowed.
     */
    private static void unzip(String compositeZip, String templocation, String serverType) {
        ZipUnzip zipUtil = new ZipUnzip(logger);
        zipUtil.setMode(ZipUnzip.MODE_OVERWRITE);
        try {
            if("WLS".equalsIgnoreCase(serverType)) {
                zipUtil.unZip(compositeZip, templocation);
            }else {
                zipUtil.unZip(compositeZip, templocation, false);
            }
        } catch (Exception e) {
            WriteLog.write(logger,e);
        }

    }
}
