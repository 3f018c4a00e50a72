/*
 * Configures a WebLogic security realm over JMX for single sign-on: it adds, removes, flags and
 * reorders authentication providers, fills an LDAP authenticator with directory settings, and
 * seeds credentials into the JPS credential store. The two-argument constructor opens an edit
 * session, then snapshots the realm's providers into weblogicSecurityProviderMap, keyed by the
 * implementation class each provider reports. createAuthnProvider adds to that snapshot, and
 * validateAuthnConfiguration, createAuthenticatorsReqdForSSO, setControlFlags and
 * reorderAuthenticators all read from it. A caller makes its edits, ends the session with
 * saveChanges or rollbackChanges, and then calls closeServerConnection. The one-argument
 * constructor only connects to the domain runtime server and opens no edit session, so the realm
 * fields stay null there.
 */
package oracle.iam.sso.config;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.MBeanServerConnection;
import javax.management.ObjectName;
import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXServiceURL;
import javax.naming.Context;

import oracle.iam.sso.config.io.MsgLogger;
import oracle.iam.sso.config.props.LDAPCfgProperties;
import oracle.iam.sso.config.props.WeblogicCfgProperties;
import oracle.security.jps.service.credstore.Credential;

/**
 * Holds one connector and connection at a time. Each connect method replaces both, and
 * closeServerConnection clears them.
 */
public class MBeanConfigHandler
{
  /**
   * ************************************************************************
   * * Constants for JPS Credentials *
   *************************************************************************
   */
  private static final String MBEAN_JPS_CRED_STORE = "com.oracle.jps:type=JpsCredentialStore";

  /**
   * ************************************************************************
   * * Constants for Authentications Names *
   *************************************************************************
   */
  private static final String OAM_ID_ASSERTER_NAME = "OAMIDAsserter";
  /**
   * Provider names passed to lookupAuthenticationProvider or createAuthenticationProvider on the
   * default realm.
   */
  private static final String OIM_SIGN_AUTHN_NAME  = "OIMSignatureAuthenticator";
  private static final String OIM_AUTHN_NAME       = "OIMAuthenticationProvider";
  private static final String DEFAULT_AUTHN_NAME   = "DefaultAuthenticator";
  /**
   * Set by setLDAPAuthnInfo from the directory type. For example, type "OID" gives
   * "OIDAuthenticator", and the same name is later used to remove, create, look up and configure
   * the LDAP provider.
   */
  private String LDAP_AUTHN_NAME                   = null;
  /**
   * Class passed to createAuthenticationProvider for the LDAP provider. It stays null when
   * getLdapAuthnProviderClassName does not know the directory type.
   */
  private String LDAP_AUTHN_CLASS                  = null;

  /**
   * ************************************************************************
   * * Constants for Authentications Classes *
   *************************************************************************
   */
  private static final String OAM_ID_ASSERTER_CLASS                     = "oracle.security.wls.oam.providers.asserter.OAMIdentityAsserter";
  /**
   * Classes handed to createAuthenticationProvider. All six directory classes below share one
   * implementation class in weblogicSecurityProviderImplMap.
   */
  private static final String OIM_SIGN_AUTH_CLASS                       = "oracle.iam.platform.auth.providers.wls.OIMSignatureAuthenticator";
  private static final String OID_AUTHN_CLASS                           = "weblogic.security.providers.authentication.OracleInternetDirectoryAuthenticator";
  private static final String OVD_AUTHN_CLASS                           = "weblogic.security.providers.authentication.OracleVirtualDirectoryAuthenticator";
  private static final String AD_AUTHN_CLASS                            = "weblogic.security.providers.authentication.ActiveDirectoryAuthenticator";
  private static final String IPLANET_AUTHN_CLASS                       = "weblogic.security.providers.authentication.IPlanetAuthenticator";
  private static final String NOVELL_AUTHN_CLASS                        = "weblogic.security.providers.authentication.NovellAuthenticator";
  private static final String OPEN_LDAP_AUTHN_CLASS                     = "weblogic.security.providers.authentication.OpenLDAPAuthenticator";
  /**
   * Implementation class names as reported by a provider's ProviderClassName attribute. These are
   * the keys used to look providers up in weblogicSecurityProviderMap.
   */
  private static final String DEFAULT_AUTHN_CLASS_IMPL                  = "weblogic.security.providers.authentication.DefaultAuthenticationProviderImpl";
  private static final String OAM_ASSERTER_CLASS_IMPL                   = "oracle.security.wls.oam.providers.asserter.OAMIdentityAssertionProviderImpl";
  private static final String OIM_SIGN_AUTH_CLASS_IMPL                  = "oracle.iam.platform.auth.providers.wls.OIMSignatureAuthProvider";
  private static final String OIM_AUTHN_CLASS_IMPL                      = "oracle.iam.platform.auth.providers.wls.OIMAuthenticationProvider";
  private static final String LDAP_AUTHN_CLASS_IMPL                     = "weblogic.security.providers.authentication.LDAPAuthenticationProviderImpl";
  /**
   * Attribute on the asserter MBean holding the token types it accepts, as a String array.
   */
  private static final String OAM_ID_ASSERTER_ACTIVE_TYPES              = "ActiveTypes";

  /**
   * Taken from ldapInfo in setLDAPAuthnInfo. It is compared case-insensitively everywhere it is
   * used.
   */
  private String directoryType;

  private WeblogicCfgProperties wlsInfo;
  private LDAPCfgProperties     ldapInfo;

  // Holds the mapping between class name and the corresponding provider in WLS
  // e.g. if there is one class "weblogic.security.providers.authentication.DefaultAuthenticationProviderImpl"
  // associated with an authenticator DefaultAuthenticator this map will hold the mapping
  private Map<String, String>  weblogicSecurityProviderMap = new HashMap<String, String>();

  // Holds mapping between Authenticator class name & corresponding provider class in Weblogic
  private Map<String, String>  weblogicSecurityProviderImplMap = new HashMap<String, String>();

  /**
   * Both are replaced by each connect method. Every realm call goes through this connection.
   */
  private MBeanServerConnection connection                 = null;
  private JMXConnector          connector                  = null;

  // MBeans
  private ObjectName            cfgMgr;
  /**
   * Filled only by connectInWeblogicEditMode. All provider lookups, creations and deletions go
   * through defaultRealm.
   */
  private ObjectName            securityCfg;
  private ObjectName            defaultRealm;


  /**
   * Only the name() of OAM_REMOTE_USER is read in this class, as the token that
   * upgradeOAMIDAsserterFor11gWebgate looks for and appends.
   */
  enum OAM_ID_ASSERTER_SUPPORTED_TOKENS
  {
    ObSSOCookie,
    OAM_REMOTE_USER
  };


  /**
   * <p>
   * Constructor to initialize the class with the WEBLOGIC details taken from user
   * </p>
   * 
   * @param wlsInfo
   */
  public MBeanConfigHandler(WeblogicCfgProperties wlsInfo)
  {
    // Only wlsInfo is set here, so ldapInfo, cfgMgr, securityCfg and defaultRealm stay null.
    // Methods that touch the realm or the LDAP settings need the two-argument constructor.
    this.wlsInfo = wlsInfo;
    this.connectToDomainRuntime();
  }


  /**
   * <p>
   * Constructor to initialize the class with the WEBLOGIC details and LDAP
   * details taken from user
   * </p>
   * 
   * @param wlsInfo
   * @param ldapInfo
   */
  public MBeanConfigHandler(WeblogicCfgProperties wlsInfo, LDAPCfgProperties ldapInfo)
  {
    // The order matters. The edit connection must exist before initializeSecurityProviderMap reads
    // defaultRealm, and setLDAPAuthnInfo needs ldapInfo to derive the LDAP provider name and
    // class. Any failure in these steps throws IllegalStateException out of the constructor.
    this.wlsInfo = wlsInfo;
    this.ldapInfo = ldapInfo;

    this.connectInWeblogicEditMode();
    this.setLDAPAuthnInfo();
    this.createProviderImplMapping();
    this.initializeSecurityProviderMap();
  }


  /**
   * Connect to t3 port to run-time mbean-server
   */
  public void connectToDomainRuntime()
  {
    // Opens a connector to the domain runtime MBean server and keeps its connection. A connection
    // failure is logged and rethrown as IllegalStateException carrying the cause's message.
    MsgLogger.displayMsg("Connecting to " + "t3://" + this.wlsInfo.getWlsHost().val() + ":" + this.wlsInfo.getWlsPort().val());
    connector = this.getJMXConnector(false);
    try
    {
      connection = connector.getMBeanServerConnection();
      MsgLogger.displayMsg("Connection to domain runtime mbean server established");
    }
    catch (Exception e)
    {
      MsgLogger.logError("Error connecting to mbean server", e);
      throw new IllegalStateException("Error connecting to domain mbean server -" + e.getMessage());
    }
  }


  /**
   * Connect to t3 port to edit-mbean-server
   */
  public void connectInWeblogicEditMode()
  {
    // Opens the edit MBean server, takes the configuration manager and domain configuration from
    // EditService, and starts an edit session. It then walks DomainConfiguration, then
    // SecurityConfiguration, then DefaultRealm to reach the realm MBean used by every later
    // provider call.
    MsgLogger.displayMsg("Connecting to " + "t3://" + this.wlsInfo.getWlsHost().val() + ":" + this.wlsInfo.getWlsPort().val());
    connector = this.getJMXConnector(true);
    try
    {
      connection = connector.getMBeanServerConnection();
      MsgLogger.displayMsg("Connection to domain runtime mbean server established");
      
      // Retrieving the ConfigurationManager from MBeanServer of Admin server
      ObjectName service = new ObjectName("com.bea:Name=EditService,Type=weblogic.management.mbeanservers.edit.EditServiceMBean");
      cfgMgr = (ObjectName) connection.getAttribute(service, "ConfigurationManager");
      ObjectName domainCfg = (ObjectName) connection.getAttribute(service, "DomainConfiguration");
      MsgLogger.displayMsg("Starting edit session");
      // The two integers are startEdit's wait time and time-out, in milliseconds: 60000 to wait
      // for the lock and 120000 before the edit lock times out.
      ObjectName editSession = (ObjectName) connection.invoke(cfgMgr, "startEdit", new Object[] { new Integer(60000), new Integer(120000) },
          new String[] { "java.lang.Integer", "java.lang.Integer" });
      // A null result means the edit lock was not granted. The exception is caught just below and
      // rewrapped, so the caller sees "Error connecting to domain mbean server -" followed by this
      // message.
      if (editSession == null) { throw new IllegalStateException("Lock cannot obtained. Server is already in an edit session"); }
      MsgLogger.displayMsg("Edit session started");
      securityCfg = (ObjectName) connection.getAttribute(domainCfg, "SecurityConfiguration");
      defaultRealm = (ObjectName) connection.getAttribute(securityCfg, "DefaultRealm");
      MsgLogger.displayMsg("Connected to security realm.");
    }
    catch (Exception e)
    {
      MsgLogger.logError("Error connecting to mbean server", e);
      throw new IllegalStateException("Error connecting to domain mbean server -" + e.getMessage());
    }
  }


  /**
   * Set LDAP authenticator name and class name
   */
  private void setLDAPAuthnInfo()
  {
    // The directory type comes straight from ldapInfo. An unlisted type still gives a name such as
    // "XAuthenticator", but its class is null.
    this.directoryType = ldapInfo.getDirectoryType().val();
    LDAP_AUTHN_NAME = this.directoryType + "Authenticator";
    LDAP_AUTHN_CLASS = getLdapAuthnProviderClassName();
  }


  /**
   * <p>
   * Collect existing Authenticator information from within Weblogic.
   * </p>
   * <p>
   * This information is used by the class later to figure out what all changes
   * to authentication providers are actually needed.
   * </p>
   */
  private void initializeSecurityProviderMap()
  {
    // Builds the snapshot of implementation class to provider name that the rest of the class
    // decides from. Providers with a null or empty class or name are skipped. If two providers
    // report the same class, the later one in realm order overwrites the earlier, so at most one
    // LDAP-based provider is recorded under LDAP_AUTHN_CLASS_IMPL.
    ObjectName[] providersInWeblogic = null;

    try
    {
      providersInWeblogic = (ObjectName[]) connection.getAttribute(defaultRealm, "AuthenticationProviders");

      for (ObjectName providerInWeblogic : providersInWeblogic)
      {
        Object providerClassName = connection.getAttribute(providerInWeblogic, "ProviderClassName");
        Object providerName = connection.getAttribute(providerInWeblogic, "Name");
        if (null != providerClassName && !"".equals(providerClassName) && null != providerName && !"".equals(providerName))
        {
          this.weblogicSecurityProviderMap.put(providerClassName.toString(), providerName.toString());
        }
      }
    }
    catch (Exception e)
    {
      // Any JMX failure here aborts construction, leaving the edit session that was already
      // started open.
      MsgLogger.displayMsg("Error reading authenticator configuration " + e.getMessage());
      throw new IllegalStateException("Error reading authenticator configuration");
    }
  }


  /**
   * Translates the class given to createAuthenticationProvider into the implementation class the
   * realm reports. createAuthnProvider uses this to record a new provider under the same key
   * initializeSecurityProviderMap would have used. For example, OID_AUTHN_CLASS maps to
   * LDAP_AUTHN_CLASS_IMPL.
   */
  private void createProviderImplMapping()
  {
    this.weblogicSecurityProviderImplMap.put(OAM_ID_ASSERTER_CLASS, OAM_ASSERTER_CLASS_IMPL);
    this.weblogicSecurityProviderImplMap.put(OIM_SIGN_AUTH_CLASS, OIM_SIGN_AUTH_CLASS_IMPL);
    this.weblogicSecurityProviderImplMap.put(OID_AUTHN_CLASS, LDAP_AUTHN_CLASS_IMPL);
    this.weblogicSecurityProviderImplMap.put(OVD_AUTHN_CLASS, LDAP_AUTHN_CLASS_IMPL);
    this.weblogicSecurityProviderImplMap.put(AD_AUTHN_CLASS, LDAP_AUTHN_CLASS_IMPL);
    this.weblogicSecurityProviderImplMap.put(IPLANET_AUTHN_CLASS, LDAP_AUTHN_CLASS_IMPL);
    this.weblogicSecurityProviderImplMap.put(NOVELL_AUTHN_CLASS, LDAP_AUTHN_CLASS_IMPL);
    this.weblogicSecurityProviderImplMap.put(OPEN_LDAP_AUTHN_CLASS, LDAP_AUTHN_CLASS_IMPL);

  }


  /*
   * Just to make sure that there is an existing Default Authenticator supplied
   * with Weblogic in myrealm, this auth provider is reqd for migration Without
   * this auth provider existing authentication providers are in unstable state
   */
  public void validateAuthnConfiguration()
  {
    // Checks the directory type before the realm, so an unsupported type is reported first. The
    // realm check uses the snapshot taken at construction, not a fresh read.
    MsgLogger.displayMsg("Validating provider configuration");
    if (!OIMConfigUtil.isSupportedDirectoryType(directoryType))
    {
      MsgLogger.displayMsg("Provided Directory type is not supported. Supported Directory types are OUD/OID/OVD/AD/IPlanet/Novell");
      throw new IllegalStateException("Provided Diretory type is not supported");
    }
    if (!areDesiredAuthnPresentInRealm())
    {
      MsgLogger.displayMsg("Authentication providers are in unstable state. Please configure the authenticators manually");
      throw new IllegalStateException("Necessary authn providers not found. Please check for " + DEFAULT_AUTHN_NAME);
    }
    MsgLogger.displayMsg("Validated desired authentication providers");
  }


  /**
   * Looks up the provider by the fixed name OIMAuthenticationProvider and sets its SSOMode
   * attribute to true. A missing provider or a rejected attribute surfaces as
   * IllegalStateException with the cause attached.
   */
  public void setOIMAuthenticatorInSSOMode()
  {
    MsgLogger.logInfo("Setting SSOMode flag of the OIMAuthenticator");

    try
    {
      ObjectName oimAuthn = (ObjectName) connection.invoke(defaultRealm, "lookupAuthenticationProvider", new String[] { OIM_AUTHN_NAME },
          new String[] { "java.lang.String" });
      Attribute ssoModeAttr = new Attribute("SSOMode", new Boolean(true));
      connection.setAttribute(oimAuthn, ssoModeAttr);
      MsgLogger.logInfo("SSOMode flag of the OIMAuthenticator is set successfully");

    }
    catch (Exception e)
    {
      MsgLogger.logError("Error configuring oim authenticator", e);
      throw new IllegalStateException("Error setting SSOMode attribute", e);
    }
  }


  /*
   * If 11g webgate is being configured, we need to upgrade OAMIDAsserter to
   * least support 2 tokens - ObSSOCookie and OAM_REMOTE_USER
   */
  public boolean upgradeOAMIDAsserterFor11gWebgate()
  {
    // Returns true only when the ActiveTypes attribute was rewritten. It returns false when
    // OAM_REMOTE_USER is already present, and every failure is rethrown.
    MsgLogger.logInfo("configuring OAMIDAsserter to support OAM 11g Webgate");
    boolean modifiedAssertor = false;

    try
    {
      // Get the asserter and its active types to determine if it has to be
      // modified
      ObjectName oamIDAsserter = null;
      oamIDAsserter = (ObjectName) connection.invoke(defaultRealm, "lookupAuthenticationProvider", new String[] { OAM_ID_ASSERTER_NAME },
          new String[] { "java.lang.String" });
      // The asserter is found by the name OAMIDAsserter, not by class, so an asserter created
      // under another name is not seen here.
      String[] activeTypes = (String[]) connection.getAttribute(oamIDAsserter, OAM_ID_ASSERTER_ACTIVE_TYPES);

      for (String activeType : activeTypes)
      {
        // The comparison ignores case, so a stored "oam_remote_user" also counts as already
        // configured, and nothing is written.
        if (activeType.equalsIgnoreCase(OAM_ID_ASSERTER_SUPPORTED_TOKENS.OAM_REMOTE_USER.name()))
        {
          MsgLogger.displayMsg("OAMIDAsserter is already configured to support 11g webgate");
          return false;
        }
      }

      // Create a new array of strings and add OAM_REMOTE_USER
      MsgLogger.displayMsg("OAMIDAsserter is not configured to support 11g webgate. Configuring it..");
      // Copies the existing types and appends the token at the end. For example, ["ObSSOCookie"]
      // becomes ["ObSSOCookie", "OAM_REMOTE_USER"].
      String[] newActiveTypes = new String[activeTypes.length + 1];
      int idx = 0;
      for (idx = 0; idx < activeTypes.length; idx++)
      {
        newActiveTypes[idx] = activeTypes[idx];
      }
      newActiveTypes[activeTypes.length] = OAM_ID_ASSERTER_SUPPORTED_TOKENS.OAM_REMOTE_USER.name();
      connection.setAttribute(oamIDAsserter, new Attribute(OAM_ID_ASSERTER_ACTIVE_TYPES, newActiveTypes));
      MsgLogger.displayMsg("OAMIDAsserter is now configured to support 11g webgate. Please re-start the domain");

      modifiedAssertor = true;
    }
    catch (Exception e)
    {
      MsgLogger.logError("Error while configuring OAMIDAsserter to support OAM 11g Webgate", e);
      throw new IllegalStateException("Error while configuring OAMIDAsserter to support OAM 11g Webgate", e);
    }
    return modifiedAssertor;
  }


  /**
   * True only if the constructor's snapshot holds a provider whose class is
   * DEFAULT_AUTHN_CLASS_IMPL, whatever its name.
   */
  private boolean areDesiredAuthnPresentInRealm()
  {
    /*
     * We need to have an Default Authenticator supplied with Weblogic in
     * myrealm, the above condition is reqd for migration Without this auth
     * provider existing authentication providers are in unstable state
     */
    return this.weblogicSecurityProviderMap.containsKey(DEFAULT_AUTHN_CLASS_IMPL);
  }


  /**
   * Creates the OAM asserter and the OIM signature authenticator only when their implementation
   * classes are missing from the snapshot. It upgrades the asserter for an 11g webgate. The LDAP
   * provider is always dropped by name and recreated, then its directory settings are applied.
   */
  public void createAuthenticatorsReqdForSSO(OimCfgTool.WEBGATE_VERSION webgateVersion)
  {
    // If OAM Asserter is not present, we need to create that
    if (!this.weblogicSecurityProviderMap.containsKey(OAM_ASSERTER_CLASS_IMPL))
    {
      createAuthnProvider(OAM_ID_ASSERTER_NAME, OAM_ID_ASSERTER_CLASS);
    }
    else
    {
      MsgLogger.displayMsg("OAM Asserter already exists in the security realm");
    }

    // If 11g Webgate is being configured, we need to ugprade the OAM Asserter
    // to use the OAM_REMOTE_USER active type
    if (webgateVersion.name().equals(OimCfgTool.WEBGATE_VERSION.WEBGATE_11G.name()))
    {
      upgradeOAMIDAsserterFor11gWebgate();
    }

    if (!this.weblogicSecurityProviderMap.containsKey(OIM_SIGN_AUTH_CLASS_IMPL))
    {
      createAuthnProvider(OIM_SIGN_AUTHN_NAME, OIM_SIGN_AUTH_CLASS);
    }
    else
    {
      MsgLogger.displayMsg("OIM Signature Authenticator already exists in the security realm");
    }
    // We need remove LDAPAuthenticator if already available
    if (this.weblogicSecurityProviderMap.containsKey(LDAP_AUTHN_CLASS_IMPL))
    {
      removeAuthenticatorFromRealm(LDAP_AUTHN_NAME);
    }
    // create the LDAP authenticator..
    createAuthnProvider(LDAP_AUTHN_NAME, LDAP_AUTHN_CLASS);
    // Set the LDAP Server attributes for the LDAP Provider
    configureLdapDetails();
  }


  /**
   * Matching ignores case. For example, "oud" returns OPEN_LDAP_AUTHN_CLASS, and any unlisted type
   * returns null.
   */
  private String getLdapAuthnProviderClassName()
  {
    if (this.directoryType.equalsIgnoreCase("OID")) { return OID_AUTHN_CLASS; }
    if (this.directoryType.equalsIgnoreCase("OVD")) { return OVD_AUTHN_CLASS; }
    if (this.directoryType.equalsIgnoreCase("AD")) { return AD_AUTHN_CLASS; }
    if (this.directoryType.equalsIgnoreCase("IPlanet")) { return IPLANET_AUTHN_CLASS; }
    if (this.directoryType.equalsIgnoreCase("Novell")) { return NOVELL_AUTHN_CLASS; }
    if (this.directoryType.equalsIgnoreCase("OUD")) { return OPEN_LDAP_AUTHN_CLASS; }
    return null;
  }


  /**
   * Creates the provider in the default realm. After a successful call, it records providerName in
   * weblogicSecurityProviderMap under the implementation class found through
   * weblogicSecurityProviderImplMap. setControlFlags and reorderAuthenticators can then find a
   * provider created in this session. For example, ("OIDAuthenticator", OID_AUTHN_CLASS) is
   * recorded under LDAP_AUTHN_CLASS_IMPL. A failed creation throws before the map is touched.
   */
  private void createAuthnProvider(String providerName, String providerClassName)
  {
    try
    {
      connection.invoke(defaultRealm, "createAuthenticationProvider", new String[] { providerName, providerClassName }, new String[] { "java.lang.String",
          "java.lang.String" });

      MsgLogger.displayMsg("Created " + providerName + " successfuly");

    }
    catch (Exception e)
    {
      MsgLogger.logError("Error while creating " + providerName + "-", e);
      throw new IllegalStateException("Error while creating authentication provider", e);
    }
    // Update the map for future reference, i.e. reorder, set control flags
    this.weblogicSecurityProviderMap.put(this.weblogicSecurityProviderImplMap.get(providerClassName), providerName);
  }


  public void removeOIMAuthenticatorFromRealm()
  {
    // Remove the OIMAuthenticator
    removeAuthenticatorFromRealm(OIM_AUTHN_NAME);
  }


  /**
   * A provider that is not found is logged and skipped without error. If it is found, it is
   * destroyed only when its Realm, Name and ProviderClassName are all non-null and non-empty;
   * otherwise the method returns quietly.
   */
  public void removeAuthenticatorFromRealm(String authnName)
  {
    MsgLogger.logInfo("Removing " + authnName + " from the security realm");

    try
    {
      ObjectName oimAuthn = (ObjectName) connection.invoke(defaultRealm, "lookupAuthenticationProvider", new String[] { authnName },
          new String[] { "java.lang.String" });
      if (oimAuthn == null)
      {
        MsgLogger.logInfo(authnName + " is not found in the security realm");
        return;
      }

      Object securityRealm = connection.getAttribute(oimAuthn, "Realm");
      Object providerName = connection.getAttribute(oimAuthn, "Name");
      Object providerClassName = connection.getAttribute(oimAuthn, "ProviderClassName");
      if (null != securityRealm && !"".equals(securityRealm.toString()) && null != providerName && !"".equals(providerName.toString()) && null != providerClassName
          && !"".equals(providerClassName.toString()))
      {
        // Passes the string form of the Realm attribute, not the realm MBean, and
        // destroyAuthnProvider joins it with the name.
        destroyAuthnProvider(securityRealm.toString(), providerName.toString());
      }
    }
    catch (Exception e)
    {
      MsgLogger.logError("Error while destroying " + authnName, e);
      throw new IllegalStateException("Error while destroying " + authnName, e);
    }

  }


  /**
   * The ObjectName is the realm string directly followed by the provider name. This is the same
   * pattern reorderAuthenticators uses with the literal prefix "Security:Name=myrealm". A
   * malformed result raises inside the try and is rethrown as IllegalStateException.
   */
  private void destroyAuthnProvider(String realmName, String providerName)
  {
    try
    {
      connection.invoke(defaultRealm, "destroyAuthenticationProvider",
          new Object[] { new ObjectName(realmName + providerName) }, new String[] { ObjectName.class.getName() });
      
      MsgLogger.displayMsg("Destroyed Authentication Provider: " + realmName + providerName);
    }
    catch (Exception e)
    {
      MsgLogger.logError("Error while destroying " + realmName + providerName + "-", e);
      throw new IllegalStateException("Error while destroying authentication provider", e);
    }
  }


  /**
   * Save must come before activate. Activation, given 120000 ms, applies the saved changes, and
   * the edit session ends after it. Either failure is logged and rethrown with its cause.
   */
  public void saveChanges()
  {
    try
    {
      MsgLogger.displayMsg("Saving the transaction");
      connection.invoke(this.cfgMgr, "save", null, null);
      MsgLogger.displayMsg("Transaction saved");

      MsgLogger.displayMsg("Activating the changes");
      // Code to activate the changes on WebLogic Server
      ObjectName task = (ObjectName) connection.invoke(this.cfgMgr, "activate", new Object[] { new Long(120000L) }, new String[] { "java.lang.Long" });
      MsgLogger.displayMsg("Changes Activated. Edit session ended.");
    }
    catch (Exception e)
    {
      MsgLogger.logError("Error while saving changes ", e);
      throw new IllegalStateException("Error while saving changes", e);
    }
  }


  /**
   * Invokes undo on the configuration manager. Failures are only logged, so this can run on an
   * error path without replacing the exception that led there.
   */
  public void rollbackChanges()
  {
    try
    {
      MsgLogger.displayMsg("Rolling back the transaction");
      connection.invoke(this.cfgMgr, "undo", null, null);
      MsgLogger.displayMsg("Transaction rolled back");
    }
    catch (Exception e)
    {
      MsgLogger.logError("Error while rollback ", e);
    }
  }


  /**
   * The fields are nulled even when close fails. Any later call on this handler needs a fresh
   * connect first, or it hits a null connection.
   */
  public void closeServerConnection()
  {
    try
    {
      connector.close();
      MsgLogger.displayMsg("Connection closed sucessfully");
    }
    catch (IOException e)
    {
      MsgLogger.logError("Error closing connection. It might already be closed");
    }
    this.connection = null;
    this.connector = null;
  }


  private JMXConnector getJMXConnector(boolean isWeblogicEditMode)
  {
    // A non-numeric port makes Integer.valueOf throw NumberFormatException, which is not caught in
    // this method.
    Integer portInteger = Integer.valueOf(this.wlsInfo.getWlsPort().val());
    int port = portInteger;
    String jndiroot = "/jndi/";
    String mserver = null;
    String protocol = "t3";
    if (isWeblogicEditMode)
    {
      mserver = "weblogic.management.mbeanservers.edit";
    }
    else
    {
      mserver = "weblogic.management.mbeanservers.domainruntime";
    }
    JMXServiceURL serviceURL = null;
    try
    {
      serviceURL = new JMXServiceURL(protocol, this.wlsInfo.getWlsHost().val(), port, jndiroot + mserver);
    }
    catch (MalformedURLException e)
    {
      MsgLogger.logError("Error constructing mbean connection URL", e);
      throw new IllegalStateException("Error constructing service url");
    }
    Hashtable<String, String> connectionParams = new Hashtable<String, String>();
    connectionParams.put(Context.SECURITY_PRINCIPAL, this.wlsInfo.getUserName().val());
    connectionParams.put(Context.SECURITY_CREDENTIALS, this.wlsInfo.getPasswd().val());
    // Tells JMXConnectorFactory to look for the t3 connector provider in the
    // weblogic.management.remote package.
    connectionParams.put(JMXConnectorFactory.PROTOCOL_PROVIDER_PACKAGES, "weblogic.management.remote");
    try
    {
      // connect opens the connection right away, so an unreachable server fails here as
      // IOException.
      return JMXConnectorFactory.connect(serviceURL, connectionParams);
    }
    catch (IOException e)
    {
      MsgLogger.logError("Error getting the connector", e);
      throw new IllegalStateException("Error getting connector " + e.getMessage());
    }
  }


  /**
   * Must run after the LDAP provider exists, since it is found by LDAP_AUTHN_NAME. All attributes
   * are sent in one setAttributes call. Unlike the other methods, failures surface as
   * IllegalArgumentException.
   */
  private void configureLdapDetails()
  {
    AttributeList attrlist = getLDAPAuthnAttributeList();
    MsgLogger.displayMsg("All attributes set. Configured in" + LDAP_AUTHN_NAME + "now");
    try
    {
      ObjectName ldapAuthn = (ObjectName) connection.invoke(this.defaultRealm, "lookupAuthenticationProvider", new String[] { LDAP_AUTHN_NAME },
          new String[] { "java.lang.String" });
      connection.setAttributes(ldapAuthn, attrlist);
      MsgLogger.displayMsg("LDAP details configured in " + LDAP_AUTHN_NAME);
    }
    catch (Exception e)
    {
      MsgLogger.logError("Error configuring oid authenticator", e);
      throw new IllegalArgumentException("Error setting ldap attributes", e);
    }
  }


  /**
   * Common attributes go in first and type-specific ones second, so a specific value would win on
   * a shared key. The list order follows HashMap iteration and is not fixed.
   */
  private AttributeList getLDAPAuthnAttributeList()
  {
    HashMap<String, Object> attributeValueMap = new HashMap<String, Object>();
    attributeValueMap.putAll(this.getLDAPAuthnCommonAttributes());
    attributeValueMap.putAll(this.getLDAPAuthnSpecificAttributes());

    MsgLogger.displayMsg("Setting attributes for " + LDAP_AUTHN_NAME);

    AttributeList ldapAuthnAttrList = new AttributeList();
    Set<String> attrNames = attributeValueMap.keySet();
    for (String attrName : attrNames)
    {
      Object attrVal = attributeValueMap.get(attrName);
      Attribute attr = new Attribute(attrName, attrVal);
      ldapAuthnAttrList.add(attr);
    }
    return ldapAuthnAttrList;
  }


  /**
   * Port is parsed to an int and boxed as Integer. A non-numeric port throws NumberFormatException
   * from here.
   */
  private Map<String, Object> getLDAPAuthnCommonAttributes()
  {
    HashMap<String, Object> attributeValueMap = new HashMap<String, Object>();

    // all other attributes are common for all directory types
    // take them from ldapInfo
    int ldapPortIntVal = Integer.valueOf(ldapInfo.getPort().val());
    attributeValueMap.put("Port", ldapPortIntVal);
    attributeValueMap.put("Host", this.ldapInfo.getHost().val());
    attributeValueMap.put("Principal", this.ldapInfo.getRootDN().val());
    attributeValueMap.put("Credential", this.ldapInfo.getRootDNPasswd().val());
    attributeValueMap.put("UserBaseDN", this.ldapInfo.getUsrSearchBase().val());
    attributeValueMap.put("GroupBaseDN", this.ldapInfo.getGrpSearchBase().val());
    attributeValueMap.put("UseRetrievedUserNameAsPrincipal", true);
    // SSLEnabled is added only when the flag is present and parses as true; "TRUE" also counts,
    // since Boolean.valueOf ignores case. Otherwise the attribute is left as the provider has it.
    if ((this.ldapInfo.getSslEnabled() != null))
    {
      if (Boolean.valueOf(this.ldapInfo.getSslEnabled().val()))
      {
        attributeValueMap.put("SSLEnabled", true);
      }
    }

    return attributeValueMap;
  }


  /**
   * Picks the user object class per directory type and adds group filters for OID and OUD, plus
   * the static group attributes for OUD only. It then builds the user filters from the configured
   * user name attribute. For OID with attribute "uid", AllUsersFilter is
   * "(&(uid=*)(objectclass=inetOrgPerson))" and UserFromNameFilter is
   * "(&(uid=%u)(objectclass=inetOrgPerson))". An unlisted type leaves the object class null, which
   * becomes "objectclass=null" in both filters.
   */
  private Map<String, Object> getLDAPAuthnSpecificAttributes()
  {
    HashMap<String, Object> attributeValueMap = new HashMap<String, Object>();
    String userObjClassStr = null;

    if (this.directoryType.equalsIgnoreCase("OID"))
    {
      userObjClassStr = new String("inetOrgPerson");
      String groupObjClassStr = new String("groupOfUniqueNames");
      // The "*" filter lists all groups; in the name filter, %g is the placeholder for the group
      // name.
      String groupSearchFilter = "(&(cn=*)(objectclass=" + groupObjClassStr + "))";
      attributeValueMap.put("AllGroupsFilter", groupSearchFilter);

      String groupFilter = "(&(cn=%g)(objectclass=" + groupObjClassStr + "))";
      attributeValueMap.put("GroupFromNameFilter", groupFilter);
    }
    else if (this.directoryType.equalsIgnoreCase("OUD"))
    {
      userObjClassStr = new String("person");
      String groupObjClassStr = new String("groupOfUniqueNames");
      String groupSearchFilter = "(&(cn=*)(objectclass=" + groupObjClassStr + "))";
      attributeValueMap.put("AllGroupsFilter", groupSearchFilter);

      String groupFilter = "(&(cn=%g)(objectclass=" + groupObjClassStr + "))";
      attributeValueMap.put("GroupFromNameFilter", groupFilter);

      // OUD specific Static Group attr
      String staticGroupNameAttribute = new String("cn");
      attributeValueMap.put("StaticGroupNameAttribute", staticGroupNameAttribute);

      String staticGroupObjectClass = groupObjClassStr;
      attributeValueMap.put("StaticGroupObjectClass", staticGroupObjectClass);

      String staticMemberGroupDNAttr = new String("uniqueMember");
      attributeValueMap.put("StaticMemberDNAttribute", staticMemberGroupDNAttr);

      // %M is the placeholder for the member DN, matched against uniqueMember.
      String staticGroupDNsfromMemeberDNFilter = new String("(&(uniqueMember=%M)(objectclass=groupOfUniqueNames))");
      attributeValueMap.put("StaticGroupDNsfromMemberDNFilter", staticGroupDNsfromMemeberDNFilter);
    }
    else if (this.directoryType.equalsIgnoreCase("OVD") || this.directoryType.equalsIgnoreCase("IPLANET")
        || this.directoryType.equalsIgnoreCase("NOVELL"))
    {
      userObjClassStr = new String("person");
    }
    else if (this.directoryType.equalsIgnoreCase("AD"))
    {
      userObjClassStr = new String("user");
    }
    // set user object class
    attributeValueMap.put("UserObjectClass", userObjClassStr);

    // set user name attribute
    String userAttrName = this.ldapInfo.getUsrNameAttr().val();
    attributeValueMap.put("UserNameAttribute", userAttrName);

    // set all users filter
    String userFilterStr = "(&(" + userAttrName + "=*)(objectclass=" + userObjClassStr + "))";
    attributeValueMap.put("AllUsersFilter", userFilterStr);

    // create and set user from name filter
    String userFromNameFilterStr = "(&(" + userAttrName + "=%u)(objectclass=" + userObjClassStr + "))";
    attributeValueMap.put("UserFromNameFilter", userFromNameFilterStr);

    return attributeValueMap;
  }


  /**
   * Provider names come from the snapshot, so each of the four implementation classes must have an
   * entry. A missing one passes a null name to the lookup. A failure stops the remaining flags,
   * but flags already set stay in the open edit session.
   */
  public void setControlFlags()
  {
    // Set Control Flags for the authenticators
    // OAMIDAsserter - REQUIRED
    // LDAP Authenticators - SUFFICIENT
    // OIM Signature Auth - SUFFICIENT
    // DefaultAuthenticator - SUFFICIENT
    setControlFlag(this.weblogicSecurityProviderMap.get(OAM_ASSERTER_CLASS_IMPL), "REQUIRED");
    setControlFlag(this.weblogicSecurityProviderMap.get(LDAP_AUTHN_CLASS_IMPL), "SUFFICIENT");
    setControlFlag(this.weblogicSecurityProviderMap.get(OIM_SIGN_AUTH_CLASS_IMPL), "SUFFICIENT");
    setControlFlag(this.weblogicSecurityProviderMap.get(DEFAULT_AUTHN_CLASS_IMPL), "SUFFICIENT");

    MsgLogger.displayMsg("Control flags for authenticators set sucessfully");
  }


  /**
   * Looks the provider up by name in the default realm and sets its ControlFlag attribute. Any
   * failure is logged and rethrown as IllegalStateException without the cause.
   */
  private void setControlFlag(String authnProviderName, String controlFlagVal)
  {
    Attribute controlFlag = new Attribute("ControlFlag", controlFlagVal);
    try
    {
      ObjectName authnProvider = (ObjectName) connection.invoke(this.defaultRealm, "lookupAuthenticationProvider", new String[] { authnProviderName },
          new String[] { "java.lang.String" });
      connection.setAttribute(authnProvider, controlFlag);
      MsgLogger.logInfo("ControlFlag for " + authnProviderName + " set to " + controlFlagVal);
    }
    catch (Exception e)
    {
      MsgLogger.logError("Error setting the control flag for ", e);
      throw new IllegalStateException("Error setting control flag");
    }
  }


  /**
   * Writes the realm's provider list with four fixed slots first: asserter, signature
   * authenticator, LDAP provider, default authenticator. The remaining providers follow in their
   * current order. For example, [DefaultAuthenticator, DefaultIdentityAsserter, OAMIDAsserter,
   * OIMSignatureAuthenticator, OIDAuthenticator] becomes [OAMIDAsserter,
   * OIMSignatureAuthenticator, OIDAuthenticator, DefaultAuthenticator, DefaultIdentityAsserter].
   */
  public void reorderAuthenticators()
  {
    try
    {
      ObjectName[] providersInWeblogic = (ObjectName[]) connection.getAttribute(defaultRealm, "AuthenticationProviders");
      MsgLogger.logInfo("Total providers - " + providersInWeblogic.length);
      // The new array has the realm's current size, so the list fills exactly only when each of
      // the four fixed names matches exactly one existing provider.
      ObjectName[] reOrderedProviders = new ObjectName[providersInWeblogic.length];
      // reorder the authenticator..
      // OAM Asserter at the beginning
      // DefaultAuthn should be at the bottom
      // OIM Sig Authn, LDAP Authn comes just after OAM Asserter
      reOrderedProviders[0] = new ObjectName("Security:Name=myrealm" + this.weblogicSecurityProviderMap.get(OAM_ASSERTER_CLASS_IMPL));
      // The fixed slots are built with the literal realm name myrealm, not read from defaultRealm.
      reOrderedProviders[1] = new ObjectName("Security:Name=myrealm" + this.weblogicSecurityProviderMap.get(OIM_SIGN_AUTH_CLASS_IMPL));
      reOrderedProviders[2] = new ObjectName("Security:Name=myrealm" + this.weblogicSecurityProviderMap.get(LDAP_AUTHN_CLASS_IMPL));
      reOrderedProviders[3] = new ObjectName("Security:Name=myrealm" + this.weblogicSecurityProviderMap.get(DEFAULT_AUTHN_CLASS_IMPL));

      int count = 4;
      String providerName = null;
      for (int i = 0; i < providersInWeblogic.length; i++)
      {
        providerName = (String) connection.getAttribute(providersInWeblogic[i], "Name");
        // Skips providers already placed in a fixed slot, so each provider appears once.
        if (isProviderExplicitlyConfigured(providerName)) continue;

        reOrderedProviders[count++] = providersInWeblogic[i];
      }

      Attribute authenproviders = new Attribute("AuthenticationProviders", reOrderedProviders);
      connection.setAttribute(defaultRealm, authenproviders);
      MsgLogger.displayMsg("Reordering of authenticators done sucessfully");

    }
    catch (Exception e)
    {
      MsgLogger.logError("Error while reordering authenticators ", e);
      throw new IllegalStateException("Error while reordering authenticators ", e);
    }
  }


  private boolean isProviderExplicitlyConfigured(String providerName)
  {

    // A name matches if it equals, ignoring case, the provider recorded for any of the four impl
    // classes that have a fixed slot above. OIMAuthenticationProvider has none, so it keeps its
    // place among the other providers. A class that was never recorded gives null, and
    // equalsIgnoreCase(null) is false, so that class matches nothing.
    if (!providerName.equalsIgnoreCase(this.weblogicSecurityProviderMap.get(OAM_ASSERTER_CLASS_IMPL))
        && !providerName.equalsIgnoreCase(this.weblogicSecurityProviderMap.get(DEFAULT_AUTHN_CLASS_IMPL))
        && !providerName.equalsIgnoreCase(this.weblogicSecurityProviderMap.get(LDAP_AUTHN_CLASS_IMPL))
        && !providerName.equalsIgnoreCase(this.weblogicSecurityProviderMap.get(OIM_SIGN_AUTH_CLASS_IMPL))) { return false; }
    return true;
  }


  /**
   * <p>
   * Seed the given credentials into the JPS credential store under the given map
   * </p>
   * 
   * @param mapName
   * @param creds
   */
  public void seedCredentials(String mapName, Map<String, Credential> creds)
  {
    // A null or empty map name, or a null or empty credential map, seeds nothing and only logs a
    // warning. Otherwise each entry is written with resetCredential under mapName and its key. The
    // first failure stops the remaining keys, is only logged, and is not rethrown. Only the
    // connection is used, so either constructor works.
    if ((null == mapName) || "".equals(mapName) || (null == creds) || creds.isEmpty())
    {
      MsgLogger.logWarning("Invalid map name or invalid credentials passed");
    }
    else
    {
      try
      {
        for (String key : creds.keySet())
        {
          MsgLogger.displayMsg("Seeding credential :" + key);
          connection.invoke(new ObjectName(MBEAN_JPS_CRED_STORE), "resetCredential", new Object[] { mapName, key, creds.get(key) }, new String[] {
              String.class.getName(), String.class.getName(), Credential.class.getName() });
        }
      }
      catch (Exception exception)
      {
        MsgLogger.logError("Could not seed credentials as " + exception.getMessage());
      }
    }
  }
}
