/*
 * Supplies the EclipseLink session named oim and wires cache coordination into it. getSession
 * loads that session from the sessions XML through the context class loader and makes it log
 * through JavaLog. enableCacheCoOrdination attaches a RemoteCommandManager to the session and sets
 * up multicast discovery. On WebLogic it uses a JNDI transport and on WebSphere an RMI registry,
 * then initializes the manager. An optional system property binds discovery to a chosen network
 * interface through custom transport and discovery managers.
 */
package oracle.iam.platform;

import java.net.InetAddress;
import java.rmi.registry.LocateRegistry;

import oracle.iam.platform.config.SOAConfig;
import oracle.iam.platform.config.XLCacheProviderProps;
import oracle.iam.platform.utils.UtilsLogger;
import oracle.iam.platform.utils.config.CSFCredentialProvider;
import oracle.iam.platform.utils.toplink.CustomDiscoveryManager;
import oracle.iam.platform.utils.toplink.CustomRMITransportManager;
import oracle.jrf.PortConfig;
import oracle.jrf.ServerPlatformSupport;
import oracle.jrf.ServerPlatformSupportFactory;

import org.eclipse.persistence.internal.sessions.DatabaseSessionImpl;
import org.eclipse.persistence.sessions.DatabaseSession;
import org.eclipse.persistence.sessions.Session;
import org.eclipse.persistence.sessions.coordination.RemoteCommandManager;
import org.eclipse.persistence.sessions.factories.SessionManager;
import org.eclipse.persistence.sessions.factories.XMLSessionConfigLoader;

/**
 * This provider class supplies the OIM EclipseLink session:
 * a) Session configuration file to be used for creating the session.
 * b) Cache coordination for the session.
 *
 */
public class OIMToplinkSessionProvider {
	private static final String OIM_TOPLINK_SESSION_NAME = "oim";
	private static final String OIM_SESSIONS_FILE = "META-INF/oim-sessions.xml";
	private static final String JTA_TRANSACTION_CONTROLLER_BEAN = "jtaTransactionController"; 
	private static final String DEFAULT_DEPLOYMENT_MODE = "simple";
	private static final String CLUSTER_DEPLOYMENT_MODE = "cluster";
	private static final String WEBLOGIC_INITIAL_CONTEXT_FACTORY = "weblogic.jndi.WLInitialContextFactory";
	
	/**
	 * System property read on WebSphere for the RMI registry port; when absent the port is 19000.
	 */
	private static final String WAS_RMI_PORT_PROP = "OIM.EclipseLink.Cache_Coordination.RMIPort";
	
	//System Property
	private static final String TOPLINK_DISCOVERY_ADDRESS = "oim.eclipselinkdiscoveryaddress";


	//toplink log
	private static org.eclipse.persistence.logging.JavaLog log =
			new org.eclipse.persistence.logging.JavaLog();

	
	/**
	 * Returns the "oim" session loaded from the sessions configuration file,
	 * making sure it logs through JavaLog.
	 * @return Session instance
	 */
	public static Session getSession() {
		// SessionManager caches sessions by name, so later calls return the already loaded session
		// instead of reading the file again.
		XMLSessionConfigLoader configLoader = new XMLSessionConfigLoader(OIM_SESSIONS_FILE);
		SessionManager mgr = SessionManager.getManager ();
		// Asks for login on first load, with no refresh and no class loader check.
		Session session = mgr.getSession(configLoader, OIM_TOPLINK_SESSION_NAME,
								Thread.currentThread().getContextClassLoader(), true, false, false);

		
		// Installs the shared static JavaLog when the session has no log or a log of another kind.
		if (session.getSessionLog() == null || !(session.getSessionLog() instanceof org.eclipse.persistence.logging.JavaLog)) {
			session.setSessionLog(log);
		}

		return session;

	}
	/**
	 * Enables cache coordination on the given session and returns it.
	 * @param session Session instance
	 * @return Session Instance
	 */
	public static Session enableCacheCoOrdination(Session session) {
		try {
			XLCacheProviderProps cacheProps = Platform.getConfiguration().getCacheConfig().getXLCacheProviderProps();		
			// The cast requires a DatabaseSessionImpl; any other session type raises
			// ClassCastException, which the catch below only logs.
			RemoteCommandManager rcm = new RemoteCommandManager((DatabaseSessionImpl) session);
			
			String discoveryAddress = getToplinkDiscoveryAddress();
			// Handled before the discovery settings below because it swaps in a new transport
			// manager, and the later calls then configure the discovery manager reached through
			// rcm.
			if(discoveryAddress != null) {
				UtilsLogger.LOGGER.log(java.util.logging.Level.INFO,"IAM-0070025", discoveryAddress);
				setDiscoveryManagerINetAddress(rcm, discoveryAddress);
			}
			
			((DatabaseSessionImpl)session).setShouldPropagateChanges(true);
			((DatabaseSessionImpl)session).setCommandManager(rcm);
	    	// Changes propagate synchronously. The getCommandManager calls below return the rcm
	    	// set just above, and the multicast group address comes from the cache configuration.
	    	rcm.setShouldPropagateAsynchronously(false);
	    	 ((DatabaseSessionImpl)session).getCommandManager().
	    	 	getDiscoveryManager().setAnnouncementDelay(120000);
	    	 ((DatabaseSessionImpl)session).getCommandManager().
	    	 	getDiscoveryManager().setMulticastGroupAddress(cacheProps.getMulticastAddress());
	    	 ((DatabaseSessionImpl)session).getCommandManager().
	    	 	getDiscoveryManager().setMulticastPort(3121);
	    	 ((DatabaseSessionImpl)session).getCommandManager().
	    	 	getDiscoveryManager().setPacketTimeToLive(15);
			
			
			
			ServerPlatformSupport platformSupport = ServerPlatformSupportFactory.getInstance();

			if(platformSupport.isWebLogic()) 	{
				
				SOAConfig config = Platform.getConfiguration().getSOAConfig();
				String username = config.getUsername();
				CSFCredentialProvider credentialProvider = new CSFCredentialProvider();
				String passwordKey = config.getPasswordKey();	
				// The password comes from the credential store under the key named in the SOA
				// configuration.
				String password = new String(credentialProvider.getPassword(passwordKey));
				
				// JNDI naming service
				rcm.getTransportManager().setNamingServiceType(0);
				PortConfig portConfig = platformSupport.getPortConfig();
				String t3URL = portConfig.getServerPort("t3").getDnsResolvedURLString();
				rcm.setUrl(t3URL);
				rcm.getTransportManager().setUserName(username);
				rcm.getTransportManager().setPassword(password);
				rcm.getTransportManager().setInitialContextFactoryName(WEBLOGIC_INITIAL_CONTEXT_FACTORY);
				// The service id embeds the hash of this server's t3 URL.
				rcm.getServiceId().setId("Server-OIM-Eclipselink-" + t3URL.hashCode());
			}
			
			if(platformSupport.isWebSphere()) 	{

				// RMI registry naming service
				rcm.getTransportManager().setNamingServiceType(1);
				int port = Integer.parseInt(System.getProperty(WAS_RMI_PORT_PROP, "19000"));
				// Creates a registry in this JVM; if the port is already in use this throws, and
				// setup ends in the catch with only a log entry.
				LocateRegistry.createRegistry(port);
				 
				InetAddress addr = InetAddress.getLocalHost();
				String hostname = addr.getHostName();
				String rmiURL = "rmi://" + hostname + ":" + port;
				
				rcm.getServiceId().setId("Server-OIM-Eclipselink-" + rmiURL.hashCode());
				rcm.setUrl(rmiURL);
				rcm.setChannel("ELCacheCoordinationChannel");

			}
			
			rcm.getTransportManager().setShouldRemoveConnectionOnError(true);
			
			rcm.setServerPlatform(((DatabaseSession)session).getServerPlatform());
			// Runs last, after platform, URL, transport and service id are set. Any exception is
			// logged, and the session is returned either way.
			rcm.initialize();
		}
		catch(Exception ex) {
			UtilsLogger.LOGGER.log(java.util.logging.Level.SEVERE,"IAM-0070022", ex.getMessage());
		}
		
		
		return session;
	}
	
    private static String getToplinkDiscoveryAddress() {
    	String address = System.getProperty(TOPLINK_DISCOVERY_ADDRESS);
		return address;
	}


	/**
	 * Installs the custom RMI transport on rcm and binds discovery to the given address. The cast
	 * expects that transport to supply a CustomDiscoveryManager, and failures are only logged.
	 */
	private static void setDiscoveryManagerINetAddress(RemoteCommandManager rcm, String discoveryAddress) {
    	
    	try{
            CustomRMITransportManager transport = new CustomRMITransportManager(rcm);
            rcm.setTransportManager(transport);
            
            CustomDiscoveryManager discoveryManager = (CustomDiscoveryManager) rcm.getDiscoveryManager();
            discoveryManager.setInterfaceAddress(discoveryAddress);
			
            
    	} catch (Exception e) {
    		UtilsLogger.LOGGER.log(java.util.logging.Level.SEVERE, "IAM-0070024", e.getMessage());
    	}
	}
}
