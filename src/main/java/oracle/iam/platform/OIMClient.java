package oracle.iam.platform;

import Thor.API.Base.SecurityInvocationHandler;
import Thor.API.Security.XLClientSecurityAssociation;
import Thor.API.Security.LoginHandler.LoginHandler;
import Thor.API.Security.LoginHandler.LoginSession;
import Thor.API.Security.LoginHandler.weblogicLoginHandler;
import Thor.API.Security.LoginHandler.websphereLoginHandler;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;

import javax.security.auth.login.LoginException;

import oracle.iam.platform.auth.client.__;
import oracle.iam.platform.utils.NoSuchServiceException;
import oracle.jrf.PortabilityLayerException;
import oracle.jrf.ServerPlatformSupport;
import oracle.jrf.ServerPlatformSupportFactory;

import org.springframework.jndi.JndiTemplate;

/**
 * Client program that is used to access the resource inside OIM server.
 * 
 */
@SuppressWarnings("unchecked")
public class OIMClient {

	/**
	 * Name of the login session destroyed method.
	 */
	private static final String LOGIN_SESSION_DESTROYED_METHOD = "loginSessionDestroyed";
	
	/**
	 * Name of the login session created method.
	 */
	private static final String LOGIN_SESSION_CREATED_METHOD = "loginSessionCreated";
	
	/**
	 * Name of the ClientLoginSessionListener class.
	 */
	private static final String CLIENT_LOGIN_SESSION_LISTENER_CLASS = "oracle.iam.platformservice.api.ClientLoginSessionService";
	
	/**
	 * Context Factory to be used
	 */
	public static final String WLS_CONTEXT_FACTORY = "weblogic.jndi.WLInitialContextFactory";
	public static final String WAS_CONTEXT_FACTORY = "com.ibm.websphere.naming.WsnInitialContextFactory";
	
	/**
	 * Provider URL and the initialcontextfactory symbolic property names.
	 */
	public static final String JAVA_NAMING_PROVIDER_URL = "java.naming.provider.url";
	public static final String JAVA_NAMING_FACTORY_INITIAL = "java.naming.factory.initial";
	
	/**
	 * Application Server Type constants.
	 */
	public static final String APPSERVER_TYPE_WEBLOGIC = "WEBLOGIC";
	public static final String APPSERVER_TYPE_WEBSPHERE = "WEBSPHERE";
	private static final String APP_SERVER_WAS = "was";
	private static final String APP_SERVER_WLS = "wls";


	/**
	 * This is a suffix to be appended to the name of any service to identify this is a delegate. 
	 */
	private static final String SERVICE_DELEGATE_SUFFIX = "Delegate";


	private String userLogin;

	/**
	 * Variable that holds the LoginHandler instance for the current
	 * application server.
	 */
	private LoginHandler loginHandler;

	/**
	 * Holds the authenticated LoginSession instance. This login session
	 * instance represents OIM user.
	 */
	protected LoginSession loginSession;
	
	protected JndiTemplate jndiTemplate = new JndiTemplate();

	/**
	 * Creates class instance. Namming environment table can be passed to this
	 * API.
	 * 
	 * @param env - Namming environment property
	 */
	public OIMClient(Hashtable env) {
		Properties envProps = getAsProperties(env);
		jndiTemplate = new JndiTemplate(envProps);
		setLoginHandler();
	}

	/**
	 * Default constructor.
	 */
	public OIMClient() {
		jndiTemplate = new JndiTemplate();
		setLoginHandler();
	}

	/**
	 * Handler selection goes in order: JRF platform detection, then the APPSERVER_TYPE environment
	 * variable, then the APPSERVER_TYPE system property. Only the exact lowercase values "was" and
	 * "wls" are accepted.
	 */
	private void setLoginHandler() {
		
		try {
			ServerPlatformSupport platformSupport = ServerPlatformSupportFactory.getInstance();
			if (platformSupport.isWebLogic()) {
				loginHandler = new weblogicLoginHandler();
			}
			else if(platformSupport.isWebSphere()) {
				loginHandler = new websphereLoginHandler();
			}
			else {
				// This is not a PortabilityLayerException, so a platform that is detected but
				// unsupported fails here without trying the fallbacks.
				throw new RuntimeException("OIMClient- setLoginHandler - Exception: Platform not supported");
			}
		}
		catch(PortabilityLayerException e) {
			try {
				//try from system env variable
				String appServer = System.getenv("APPSERVER_TYPE");
				if(appServer != null && appServer.equals(APP_SERVER_WAS)) 
					loginHandler = new websphereLoginHandler();
				else {
					if(appServer != null && appServer.equals(APP_SERVER_WLS))
						loginHandler = new weblogicLoginHandler();
					else {
						// Thrown so that control passes to the system property attempt in the
						// catch below.
						throw new RuntimeException("No information availabe for APPSERVER_TYPE");
					}
				}
			}
			catch(Exception ex) {
				try {
					//try from JVM properties
					String appServer = System.getProperty("APPSERVER_TYPE");
					if(appServer != null && appServer.equals(APP_SERVER_WAS)) 
						loginHandler = new websphereLoginHandler();
					else {
						if(appServer != null && appServer.equals(APP_SERVER_WLS))
							loginHandler = new weblogicLoginHandler();
						else {
							throw new RuntimeException("No information availabe for APPSERVER_TYPE");
						}
					}
				}
				catch(Exception exc) {
					// Only the message of the last attempt is rethrown.
					throw new RuntimeException(exc.getMessage());
					
				}
			}
		}
	}

	/**
	 * A null table gives null rather than empty Properties; otherwise the entries are copied into
	 * a new Properties.
	 */
	protected Properties getAsProperties(Hashtable hashtable) {
		if (hashtable == null)
			return null;
		
		Properties properties = new Properties();
		properties.putAll(hashtable);
		return properties;
	}


	/**
	 * Authenticates the user within the application server through the
	 * application server specific login handler.
	 * 
	 * @param username userid
	 * @param password password
	 * @throws LoginException
	 * @return List - roles of the logged-in user.
	 *         
	 *@deprecated
	 */
	@Deprecated
	public List<Role> login(String username, String password)
		throws LoginException {
		// Uses the template's environment; a null password throws NullPointerException on
		// toCharArray.
		return login(username, password.toCharArray(), jndiTemplate.getEnvironment());
		
	}

	public List<Role> login(String username, char[] password)
			throws LoginException {
			return login(username, password, jndiTemplate.getEnvironment());
			
		}
	/**
	 * Authenticates the user within the application server through the
	 * application server specific login handler.
	 * 
	 * @param username userid
	 * @param password password
	 * @param configEnv - Naming Environment property table
	 * @throws LoginException
	 * @return List - roles of the logged-in user.
	 */
	public List<Role> login(String username, char[] password, Hashtable configEnv)
			throws LoginException {

		// Order matters: the session is set before loginSessionCreated, because getService wraps
		// the listener service in a security proxy only when loginSession is non-null. If the
		// handler throws, no state changes.
		loginSession = loginHandler.login(configEnv, username, password);
		this.userLogin = username;
		XLClientSecurityAssociation.setClientHandle(this);
		loginSessionCreated(username);
		return loginSession.getRole();

	}
	
	/**
	 * Authenticates the user within the application server through the
	 * application server specific login handler.
	 * 
	 * @param username userid
	 * @param password password
	 * @param configEnv - Naming Environment property table
	 * @throws LoginException
	 * @return List - roles of the logged-in user.
	 * @deprecated 
	 */
	@Deprecated
	public List<Role> login(String username, String password, Hashtable configEnv)
			throws LoginException {
		return login(username, password.toCharArray(), configEnv);
	}


	/**
	 * Notifies the login session service and logs out the current login
	 * session.
	 * */
	public void logout() {
		try {
			// The notification runs before logout, while the session is still live; its failures
			// are only logged, but a logout failure is rethrown as RuntimeException. Before any
			// login, loginSession is null and this ends in that RuntimeException.
			loginSessionDestroyed(userLogin);
			loginSession.logout();
		} catch (Exception e){
			throw new RuntimeException(e);
		}
	}

	/**
	 * Returns the service delegate for the requested interface, wrapped in a
	 * security proxy when a login session exists.
	 * 
	 * @param serviceClass - Interface of the service.
	 * @return Service - Instance of the service
	 */
	public <T> T getService(Class<T> serviceClass) {

		// get the name of the service delegate to be loaded.
		String className = serviceClass.getName();
		// For example, interface a.b.FooService loads a.b.FooServiceDelegate, which needs a public
		// constructor taking a JndiTemplate.
		String delegateName = className + SERVICE_DELEGATE_SUFFIX;

		Object service = getServiceDelegate(delegateName);

		// Without a login session the delegate is returned directly, with no security proxy.
		if (loginSession == null)
			return (T) service;

		// The proxy implements only serviceClass, is defined in its class loader, and routes every
		// call through SecurityInvocationHandler with the current session.
		T delegateProxy = (T) Proxy.newProxyInstance(
				serviceClass.getClassLoader(), new Class[] { serviceClass },
				new SecurityInvocationHandler(loginSession, service));
		return delegateProxy;

	}

	private Object getServiceDelegate(String delegateName) {

		try {
			Class delegateClass = Class.forName(delegateName);
			Constructor delegateClassConstructor = delegateClass
				.getConstructor(new Class[] { JndiTemplate.class });
			return delegateClassConstructor
				.newInstance(new Object[] { jndiTemplate});
		} catch (Exception e) {
			// Every load, lookup or construction failure becomes NoSuchServiceException;
			// OIMInternalClient catches exactly this type to fall back to a local service.
			throw new NoSuchServiceException(e);
		}

	}
		
	/**
	 * Notifies the ClientLoginSessionService that a login session was
	 * created. Failures are only logged.
	 * 
	 * @param userLogin - user logging in
	 */
	protected void loginSessionCreated(String userLogin) {
		// The listener is resolved by name at runtime. Any failure, including a missing class, is
		// logged and never aborts the login.
		Class<?> loginSessionListenerService = null;
		Method sessionCreatedMethod;
		try {

			// get the login session listener service
			loginSessionListenerService = Class.forName(CLIENT_LOGIN_SESSION_LISTENER_CLASS);

			sessionCreatedMethod = loginSessionListenerService.getDeclaredMethod(LOGIN_SESSION_CREATED_METHOD, 
					new Class[] {String.class});
			
			sessionCreatedMethod.invoke(getService(loginSessionListenerService),
					new Object[] {userLogin});
		}
		catch (Exception e) {
			__.LOGGER.log(Level.SEVERE, "IAM-0020013", e);
		}
	}
	
	/**
	 * Notifies the ClientLoginSessionService that a login session was
	 * destroyed. Failures are only logged.
	 * 
	 * @param userLogin - user logging out.
	 */
	private void loginSessionDestroyed(String userLogin) {
		Class<?> loginSessionListenerService = null;
		Method sessionCreatedMethod;
		try {
			// get the login session listener service
			loginSessionListenerService = Class.forName(CLIENT_LOGIN_SESSION_LISTENER_CLASS);

			sessionCreatedMethod = loginSessionListenerService.getDeclaredMethod(LOGIN_SESSION_DESTROYED_METHOD, 
					new Class[] {String.class});
			
			sessionCreatedMethod.invoke(getService(loginSessionListenerService),
					new Object[] {userLogin});
		}
		catch (Exception e) {
			__.LOGGER.log(Level.SEVERE, "IAM-0020014", e);
		}
	}

	
}
