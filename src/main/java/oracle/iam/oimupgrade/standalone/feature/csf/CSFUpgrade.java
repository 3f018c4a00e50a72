/*
 * Seeds password credentials into the JPS credential store during an offline upgrade, and provides
 * a pre-check for that step. doUpgrade chooses a JPS configuration file from the data map by
 * server type and source version, and publishes it through system properties. It then writes a
 * fixed series of map and key entries. Each entry goes through seedCSFCredentials, which opens a
 * fresh JPS context and resets the credential. The logger and msg fields are shared by every
 * method, and logger is assigned only in doUpgrade. examine is the pre-check: for WebLogic and
 * WebSphere sources at 11.1.2.0.0 or later it delegates to JPSContextUpdate.checkDomainReassoc.
 */
package oracle.iam.oimupgrade.standalone.feature.csf;

import java.io.File;
import java.sql.Connection;
import java.util.Map;
import java.util.logging.Logger;

import oracle.core.ojdl.logging.ODLLevel;
import oracle.iam.oimupgrade.exceptions.OIMUpgradeException;
import oracle.iam.oimupgrade.standalone.OIMUpgradable;
import oracle.iam.oimupgrade.standalone.feature.authorization.util.JPSContextUpdate;
import oracle.iam.oimupgrade.standalone.utils.OfflineUpgradeUtil;
import oracle.iam.oimupgrade.standalone.utils.WriteLog;
import oracle.security.jps.JpsContext;
import oracle.security.jps.JpsContextFactory;
import oracle.security.jps.JpsException;
import oracle.security.jps.service.credstore.CredStoreException;
import oracle.security.jps.service.credstore.CredentialFactory;
import oracle.security.jps.service.credstore.CredentialInvalidException;
import oracle.security.jps.service.credstore.CredentialMap;
import oracle.security.jps.service.credstore.CredentialStore;
import oracle.security.jps.service.credstore.PasswordCredential;

/**
 * Class used to Create the Credentials in CSF
 * 
 */
public class CSFUpgrade implements OIMUpgradable {

  /**
   * Holds the last error or notice text; each failure branch overwrites it before logging, so it
   * only ever holds the most recent message.
   */
  String msg = "";
  /**
   * Assigned only at the start of doUpgrade; validateCredentialExistence and the seeding methods
   * log through it, so they expect doUpgrade to have set it first.
   */
  Logger logger = null;
  /**
   * Administrator password taken from the data map's adminPassword entry in doUpgrade and used for
   * the Notification.Provider.Key and basic.credentials entries.
   */
  String wlsAdminPassWord = null;

  public CSFUpgrade() {
    super();
  }

  /**
   * Main method which creates credentials in CSF More details availble in the sub routines
   * 
   * @param connection
   * @param dataMap
   * @param CSFLogger
   * @throws OIMUpgradeException
   */
  @Override
  public void doUpgrade(Connection connection, Map<String, String> dataMap, Logger CSFLogger) throws OIMUpgradeException {
    logger = CSFLogger;
    try {
      String jpsContextFile = "";
      String domainHome = "";
      String migrationDir = dataMap.get("migrationDir");
      String AdminPassWord = null;

      // serverType is compared case-insensitively here, so "was" also takes the WebSphere path,
      // and any other value, including null, takes the WebLogic path.
      if ("WAS".equalsIgnoreCase(dataMap.get("serverType"))) { // For Websphere Path
        domainHome = dataMap.get("wasCellHome");
        String configDir = domainHome + "/fmwconfig";
        // On the WebSphere path everything is derived from the cell home: the JPS file is
        // <wasCellHome>/fmwconfig/jps-config-jse.xml, and the config dir, server type and domain
        // home are published as system properties.
        System.getProperties().setProperty("CELL_CONFIG_DIR", configDir);
        jpsContextFile = configDir + "/jps-config-jse.xml";
        System.getProperties().setProperty("APPSERVER_TYPE", "was");
        System.getProperties().setProperty("DOMAIN_HOME", domainHome);
      }else{ // Weblogic Path
        domainHome = dataMap.get("domainHome");
        String sourceVersion = dataMap.get("sourceVersion");

        // Versions are compared by turning every dot into a zero and parsing the digits as a
        // number: "11.1.2.0.0" becomes 1101020000 and "11.1.1.5.0" becomes 1101010500, so the
        // latter falls to the domain's own fmwconfig file.
        if (Double.valueOf(sourceVersion.replace('.', '0')) >= Double.valueOf("11.1.2.0.0".replace('.', '0'))) {
          // Sources at 11.1.2.0.0 or later read the JPS configuration from the migration directory
          // instead of the domain.
          jpsContextFile = migrationDir + "/jps-config-jse.xml";
        } else {
          jpsContextFile = domainHome + "/config/fmwconfig/jps-config-jse.xml";
        }
        System.getProperties().setProperty("oracle.security.jps.config", jpsContextFile);

      }
      logger.log(ODLLevel.INFO, "Domain Home:" + domainHome);
      // Set for both server types so that the JpsContextFactory lookups in the seeding methods
      // load the file chosen above; it must be in place before the first seeding call.
      System.getProperties().setProperty("oracle.security.jps.config", jpsContextFile);
      System.getProperties().setProperty("DOMAIN_HOME", domainHome);
      logger.log(ODLLevel.INFO, "DOMAIN_HOME:" + domainHome);
      
      // OIM administrator password read through the database connection; it is reused for the
      // xelsysadm, sysadmin, BISystemUser and BIPWSKey entries.
      AdminPassWord = OfflineUpgradeUtil.getAdminPassWord(connection);
      String wlsAdminUserName = dataMap.get("adminUsername");
      wlsAdminPassWord = dataMap.get("adminPassword");
      
      // When this password is null or empty, the two admin entries are skipped and only a
      // notification is logged; the upgrade carries on.
      if (!("".equals(AdminPassWord)) && AdminPassWord != null) {
        seedCSFCredentials("OIMAdmin", "oracle.wsm.security", "xelsysadm", AdminPassWord);
        seedCSFCredentials("sysadmin", "oim", "sysadmin", AdminPassWord);
      } else {
        msg = "Error while creating the JPS context";
        logger.log(ODLLevel.NOTIFICATION, msg);
      }
      // Both the user name and the password from the data map must be non-empty for
      // Notification.Provider.Key to be written; otherwise only a message is logged.
      if (!("".equals(wlsAdminUserName)) && wlsAdminUserName != null && !("".equals(wlsAdminPassWord)) && wlsAdminPassWord != null) {
        System.out.println("Seeding WLS cred...>>>>>>>>>>>> ");
        seedCSFCredentials("Notification.Provider.Key", "oracle.wsm.security", wlsAdminUserName, wlsAdminPassWord);
      } else {
        // Only "WLS" (in any case) gets the WebLogic wording; every other server type, including
        // null, is reported as WebSphere.
        if ("WLS".equalsIgnoreCase(dataMap.get("serverType"))) {
          msg = "Weblogic Username or Weblogic Password not present";
        }
        else {
          msg = "Websphere Username or Websphere Password not present";
        }
        logger.log(ODLLevel.NOTIFICATION, msg);
      }

      logger.log(ODLLevel.NOTIFICATION, "Resetting password for : basic.credentials");
      // Called even when the user name or password is missing. In that case seedCSFCredentials
      // still opens a JPS context but skips the write, because the password is null or empty.
      seedCSFCredentials("basic.credentials", "oracle.wsm.security", wlsAdminUserName, wlsAdminPassWord);

      logger.log(ODLLevel.NOTIFICATION, "seeding bi publisher data..............");
      // The same skip rule applies: with no admin password from the database, the BI system entry
      // is not written.
      seedCSFCredentials("system.user", "oracle.bi.system", "BISystemUser", AdminPassWord);
      logger.log(ODLLevel.NOTIFICATION, "After seeding bi publisher data..............");

      // BIPWSKey is created only when absent, so an existing value survives reruns, unlike the
      // entries above, which are reset every time.
      boolean credBIPWSKeyExists = validateCredentialExistence("oim", "BIPWSKey");
      logger.log(ODLLevel.NOTIFICATION, "BIP WS Key exists :: " + credBIPWSKeyExists);
      if (!credBIPWSKeyExists) {
        //seed the "BIPWSKey" with the "xelsysadm" credentials:
        seedCSFCredentials("BIPWSKey", "oim", "xelsysadm", AdminPassWord);
      }
    } catch (Throwable e) {    
      // Any failure, including an OIMUpgradeException from a seeding call, stops the remaining
      // steps and is logged, then rethrown wrapped in a new OIMUpgradeException.
      WriteLog.write(logger, e);
      throw new OIMUpgradeException(e);
    }
  }

  /**
   * Method used to validate the existence of CSF Credentials. We check if the given key exists in the given credential map.
   * @param oimMap
   * @param keyName
   * @return
   * @throws OIMUpgradeException
   */
  public boolean validateCredentialExistence(String oimMap, String keyName) throws OIMUpgradeException {
    logger.log(ODLLevel.NOTIFICATION, "Entering validateCredentialExistence() ...");

    try {
      JpsContext jpsCtx = JpsContextFactory.getContextFactory().getContext();

      // Returns true only when a context is obtained and the named map contains the key; a null
      // context yields false, not an error.
      if (null != jpsCtx) {
        logger.log(ODLLevel.NOTIFICATION, "JPS context created for Notification :" + jpsCtx);

        CredentialStore credentialStore = jpsCtx.getServiceInstance(CredentialStore.class);
        CredentialMap credMap = credentialStore.getCredentialMap(oimMap);
        if (credMap.containsKey(keyName)) {
          return true;
        }
      }
    } catch (JpsException e) {
      // JPS failures and any other throwable are both rethrown as OIMUpgradeException, with msg
      // updated first.
      msg = "Error while creating the JPS context for Notification";
      logger.log(ODLLevel.INCIDENT_ERROR, msg, e);
      throw new OIMUpgradeException(msg, e);
    } catch (Throwable t) {
      msg = "Unknown error while populating CSF for Notification";
      logger.log(ODLLevel.INCIDENT_ERROR, msg, t);
      throw new OIMUpgradeException(msg, t);
    }

    // Reached only on the false path; the true return skips this exit log.
    logger.log(ODLLevel.NOTIFICATION, "Exiting validateCredentialExistence() ...");

    return false;
  }

  /**
   * Method used to create a CSF entry in the credential store based on the OIMMap,Key,UserName and Password
   * 
   * @param key
   * @param oimMap
   * @param userName
   * @param password
   * @throws OIMUpgradeException
   */
  private void seedCSFCredentials(String key, String oimMap, String userName, String password) throws OIMUpgradeException {
    try {
      logger.log(ODLLevel.NOTIFICATION, "Entering seedCSFCredentials() for Notification ...");

      // A new context is fetched on every call, from the configuration named by the
      // oracle.security.jps.config property set in doUpgrade.
      JpsContext jpsCtx = JpsContextFactory.getContextFactory().getContext();

      if (null == jpsCtx) {
        msg = "Error while obtaining JPS context. Unable to perform CSF seeding for Notification.";
        logger.log(ODLLevel.INCIDENT_ERROR, msg);
        throw new OIMUpgradeException(msg);
      }
      logger.log(ODLLevel.NOTIFICATION, "JPS context created for Notification :" + jpsCtx);
     
      CredentialStore credentialStore = jpsCtx.getServiceInstance(CredentialStore.class);
      try {
        // A null or empty key or password skips the write but still logs the exit messages; the
        // user name is not checked and may be null.
        if (isValidString(key) && isValidString(password)) {
          char[] pwd = password.toCharArray();
          // The credential carries the user name and password, and the key is passed again as the
          // third argument.
          PasswordCredential pwdCredential = CredentialFactory.newPasswordCredential(userName, pwd, key);
          // resetCredential writes the entry whether or not one already exists under this map and
          // key, which is why repeated upgrades do not fail on existing entries.
          credentialStore.resetCredential(oimMap, key, pwdCredential);
        }
        logger.log(ODLLevel.NOTIFICATION, "Exiting populateCredentialStore() for Notification.");
      } catch (CredentialInvalidException e) {
        msg = "Error while populating CSF.Invalid credentials found for Notification";
        logger.log(ODLLevel.INCIDENT_ERROR, msg, e);
        throw new OIMUpgradeException(msg, e);
      } catch (CredStoreException e) {
        msg = "Error while populating CSF.Invalid credential store for Notification";
        logger.log(ODLLevel.INCIDENT_ERROR, msg, e);
        throw new OIMUpgradeException(msg, e);
      }
      logger.log(ODLLevel.NOTIFICATION, "Exiting seedCSFCredentials() for Notification.");
    } catch (JpsException e) {
      msg = "Error while creating the JPS context for Notification";
      logger.log(ODLLevel.INCIDENT_ERROR, msg, e);
      throw new OIMUpgradeException(msg, e);
    } catch (Throwable t) {
      // This also catches the OIMUpgradeException thrown for a null context, so that case reaches
      // the caller wrapped under the generic message.
      msg = "Unknown error while populating CSF for Notification";
      logger.log(ODLLevel.INCIDENT_ERROR, msg, t);
      throw new OIMUpgradeException(msg, t);
    }
  }

  /**
   * Method used to create a CSF entry in the credential store based on the OIMMap, Key and Password
   * 
   * @param key
   * @param password
   * @param oimMap
   * @throws OIMUpgradeException
   */
  private void seedCSFCredentials(String key, String password, String oimMap) throws OIMUpgradeException {
    try {
      logger.log(ODLLevel.NOTIFICATION, "Entering seedCSFCredentials()...");

      // Same context lookup and null check as the four-argument form, but the store write is
      // delegated to populateCredentialStore.
      JpsContext jpsCtx = JpsContextFactory.getContextFactory().getContext();

      if (null == jpsCtx) {
        msg = "Error while obtaining JPS context. Unable to perform CSF seeding.";
        logger.log(ODLLevel.INCIDENT_ERROR, msg);
        throw new OIMUpgradeException(msg);
      }
      logger.log(ODLLevel.NOTIFICATION, "JPS context created :" + jpsCtx);
      CredentialStore credentialStore = jpsCtx.getServiceInstance(CredentialStore.class);
      populateCredentialStore(credentialStore, key, password, oimMap);
      logger.log(ODLLevel.NOTIFICATION, "Exiting seedCSFCredentials().");
    } catch (JpsException e) {
      msg = "Error while creating the JPS context";
      logger.log(ODLLevel.INCIDENT_ERROR, msg, e);
      throw new OIMUpgradeException(msg, e);
    } catch (Throwable t) {
      msg = "Unknown error while populating CSF";
      logger.log(ODLLevel.INCIDENT_ERROR, msg, t);
      throw new OIMUpgradeException(msg, t);
    }
  }

  /**
   * This method writes a password credential, named by the key, into the given credential store.
   * 
   * @param credentialStore
   * @param key
   * @param password
   * @param oimMap
   * @throws OIMUpgradeException
   */
  private void populateCredentialStore(CredentialStore credentialStore, String key, String password, String oimMap) throws OIMUpgradeException {
    logger.log(ODLLevel.NOTIFICATION, "Entering populateCredentialStore()...");

    try {
      // Same skip rule as the four-argument seeding: a null or empty key or password means nothing
      // is written.
      if (isValidString(key) && isValidString(password)) {
        char[] pwd = password.toCharArray();
        // No user name is given, so the key doubles as the credential's name.
        PasswordCredential pwdCredential = CredentialFactory.newPasswordCredential(key, pwd);
        credentialStore.resetCredential(oimMap, key, pwdCredential);
      }
      logger.log(ODLLevel.NOTIFICATION, "Exiting populateCredentialStore().");
    } catch (CredentialInvalidException e) {
      msg = "Error while populating CSF.Invalid credentials found";
      logger.log(ODLLevel.INCIDENT_ERROR, msg, e);
      throw new OIMUpgradeException(msg, e);
    } catch (CredStoreException e) {
      msg = "Error while populating CSF.Invalid credential store";
      logger.log(ODLLevel.INCIDENT_ERROR, msg, e);
      throw new OIMUpgradeException(msg, e);
    }
  }

  /**
   * This method checks for the not null and empty string and returns a boolean based on the check
   * @param value
   * @return boolean
   */
  private boolean isValidString(String value) {
    // Any non-null, non-empty string passes, including whitespace-only values such as " ".
    if (null != value && !"" .equals(value) && value.length() > 0) {
      return true;
    }
    return false;
  }

  /**
   * No report is produced for this component; the call returns at once.
   */
  @Override
  public void preUpgradeReport(Connection conn, Map<String, String> data, Logger logger) {
  }

  /**
   * Method which does a pre validation of the CSF Component for source versions 11.1.2.0.0 and later
   * 
   * @param conn
   * @param dataMap
   * @param logger
   * @return
   */
  @Override
  public boolean examine(Connection conn, Map<String, String> dataMap, Logger logger) {
    // Starts true, so a server type other than exactly "WLS" or "WAS" (case-sensitive here, unlike
    // doUpgrade), or an older source, passes with no check.
    Boolean ret = true;
    String serverType = dataMap.get("serverType");
    String sourceVersion = dataMap.get("sourceVersion");
    String domainDir = dataMap.get("domainHome");
    String wasCellHome = dataMap.get("wasCellHome");
    WriteLog.writeMessage(logger, ODLLevel.INFO, "Server Type recvd in examine of CSFUpgrade :: " + serverType);

    // The same dot-to-zero numeric comparison as doUpgrade decides whether the source is
    // 11.1.2.0.0 or later.
    if ("WLS".equals(serverType) && (Double.valueOf(sourceVersion.replace('.', '0')) >= Double.valueOf("11.1.2.0.0".replace('.', '0')))) {
      WriteLog.writeMessage(logger, ODLLevel.INFO, "CSF.Examine Starts...");

      try {
        JPSContextUpdate util = new JPSContextUpdate();
        WriteLog.writeMessage(logger, ODLLevel.INFO, "Domain Directory... " + domainDir);
        // The WebLogic check looks in <domainHome>/config/fmwconfig for jps-config.xml, not the
        // jps-config-jse.xml file used in doUpgrade.
        ret = util.checkDomainReassoc(domainDir + File.separator + "config" + File.separator + "fmwconfig", "jps-config.xml", logger);
      } catch (Exception e) {
        e.printStackTrace();
        WriteLog.write(logger, e);
        // Any exception from the check fails the examination rather than propagating to the
        // caller.
        ret = false;
      }
      WriteLog.writeMessage(logger, ODLLevel.INFO, "CSF.Examine Ends...");
    }else if ("WAS".equals(serverType) && (Double.valueOf(sourceVersion.replace('.', '0')) >= Double.valueOf("11.1.2.0.0".replace('.', '0')))) {
        WriteLog.writeMessage(logger, ODLLevel.INFO, "CSF.Examine Starts...");

        try {
          JPSContextUpdate util = new JPSContextUpdate();
          WriteLog.writeMessage(logger, ODLLevel.INFO, "Domain Directory... " + wasCellHome);
          // WebSphere sources are checked in <wasCellHome>/fmwconfig, with the same file name.
          ret = util.checkDomainReassoc(wasCellHome + File.separator + "fmwconfig", "jps-config.xml", logger);
        } catch (Exception e) {
          WriteLog.write(logger, e);
          ret = false;
        }
        WriteLog.writeMessage(logger, ODLLevel.INFO, "CSF.Examine Ends...");
      } 
    return ret;
  }

  /**
   * Like preUpgradeReport, this produces no report and returns at once.
   */
  @Override
  public void postUpgradeReport(Connection conn, Map<String, String> data, Logger logger) {
  }

}
