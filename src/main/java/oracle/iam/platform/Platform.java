package oracle.iam.platform;

import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.sql.DataSource;
import javax.xml.parsers.DocumentBuilderFactory;

import Thor.API.Security.XLClientSecurityAssociation;

import oracle.iam.platform.tx.OIMTransactionManager;
import oracle.iam.platform.utils.Configuration;
import oracle.iam.platform.utils.NoSuchServiceException;
import oracle.iam.platform.utils.OIMEnv;
import oracle.iam.platform.utils.ServiceInitializationException;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.platform.utils.SuperRuntimeException;
import oracle.iam.platform.utils.vo.OIMDataSource;
import oracle.mds.core.MDSInstance;

import org.eclipse.persistence.sessions.Session;
import org.eclipse.persistence.sessions.server.Server;
import org.springframework.aop.framework.Advised;
import org.springframework.beans.factory.BeanCreationException;
import org.springframework.beans.factory.NoSuchBeanDefinitionException;
import org.springframework.transaction.TransactionDefinition;

/**
 * This class provides the centralized client for access to the system services like
 * MDS/Toplink Sessions/Audit Service etc.
 */
public final class Platform {

    /**
     * String reference to the bean, which provides the transaction manager.
     */
    private static final String TX_MANAGER_BEAN = "txManager";

    /**
     * String reference to the bean, which provides mdsInstance for Platform layer
     * to connect to MDS.
     */
    private static final String MDS_INSTANCE_BEAN = "mdsInstance";

    /**
     * String reference to the bean, which provides access to configuration instance
     * for a jvm
     */
    private static final String CONFIGURATION_INSTANCE_BEAN =
        "configurationInstance";

    /**
     * String reference to the bean, which provides access to operational ds
     */
    private static final String OPERATIONAL_DS_BEAN = "operationsDB";

    /**
     * String reference to non xa datasource bean
     */
    private static final String Non_XA_DS_BEAN = "oimJMSStoreDS";

    /**
     * Bean Name for Audit datasource connection.
     */
    private static final String AUDIT_DS_BEAN_NAME = "auditDB";

    /**
     * Suffix used for all OIM Service delegates defined using spring file.
     */
    public static final String SERVICE_DELEGATE_SUFFIX = "Delegate";

    /**
     * Char used to separate packages in the Application Context
     */
    public static final char PACKAGE_SEPARATOR_CHAR = '.';

    /**
     * The Logger for logging.
     */
    private final static Logger LOGGER =
        Logger.getLogger(Platform.class.getName());

    /**
       * Prefix string for all OIM OOTB services.
       */
    private static final String PLATFORM_PACKAGE_PREFIX =
        "oracle.iam.platform.";

    /**
       * For Backward Compatibility, Prefix string for all legacy services
       * which are in com.selmedor.xl.ejb.interfaces
       */
    private static final String LEGACY9X_PACKAGE_PREFIX1 =
        "com.selmedor.xl.ejb.interfaces";

    /**
       * For Backward Compatibility, Prefix string for all legacy services
       * which are in Thor.API
       */
    private static final String LEGACY9X_PACKAGE_PREFIX2 =
        "Thor.API.Operations";

    private static final String IDAWORKFLOWCALLBACKSERVICE =
        "IDAWorkflowCallbackService";

    private static final String CERTIFICATIONSERVICE = "CertificationService";
    /**
     * Utility class constructor.
     */
    private Platform() {
    }

    /**
     * -1 marks a value not yet read. After the first load, both hold either a value read from the
     * database or the defaults 7 and 3, so they never return to -1.
     */
    private static int connRetryInterval = -1;
    private static int connRetryAttempts = -1;

    /**
     * Return the operational datasource.
     */
    public static DataSource getOperationalDS() {
        // Loads the retry settings before they are passed on, so the datasource never receives the
        // -1 markers.
        loadConnectionRetryProperties();
        return new OIMDataSource(OPERATIONAL_DS_BEAN, connRetryInterval,
                                 connRetryAttempts);
    }

    public static DataSource getNonXADataSource() {
        loadConnectionRetryProperties();
        return new OIMDataSource(Non_XA_DS_BEAN, connRetryInterval,
                                 connRetryAttempts);
    }

    /**
     * Reads the retry interval and attempt count at most once, since the -1 markers are gone after
     * the first call. Synchronized, so concurrent first callers run the queries only once. Each
     * query uses only the first column of its first row.
     */
    private static synchronized void loadConnectionRetryProperties() {
        if (connRetryInterval == -1 || connRetryAttempts == -1) {
            Connection conn = null;
            PreparedStatement stmt = null;
            ResultSet rs = null;
            try {
                // The query text comes from the properties resource named by DB_QUERIES_SQL, under
                // the keys read below. If the resource is missing, load fails, the catch swallows
                // it, and the defaults apply.
                InputStream queriesIS =
                    new Platform().getClass().getClassLoader().getResourceAsStream(DB_QUERIES_SQL);
                Properties queries = new Properties();
                queries.load(queriesIS);
                queriesIS.close();
                DataSource ds =
                    Platform.getBean(OPERATIONAL_DS_BEAN, DataSource.class);
                conn = ds.getConnection();
                String sqlStr =
                    queries.getProperty("GET_CONNECTION_RETRY_INTERVAL");
                stmt = conn.prepareStatement(sqlStr);
                rs = stmt.executeQuery();
                if (rs.next()) {
                    connRetryInterval = rs.getInt(1);
                }
                rs.close();
                stmt.close();
                sqlStr = queries.getProperty("GET_CONNECTION_RETRY_ATTEMPTS");
                stmt = conn.prepareStatement(sqlStr);
                rs = stmt.executeQuery();
                if (rs.next()) {
                    connRetryAttempts = rs.getInt(1);
                }
                rs.close();
                // Nulling each handle after closing it keeps the finally block from closing it a
                // second time.
                rs = null;
                stmt.close();
                stmt = null;
                conn.close();
                conn = null;
            } catch (Exception e) {
                //ignore
            } finally {
                if (rs != null)
                    try {
                        rs.close();
                    } catch (Exception e) {
                    }
                if (stmt != null)
                    try {
                        stmt.close();
                    } catch (Exception e) {
                    }
                if (conn != null)
                    try {
                        conn.close();
                    } catch (Exception e) {
                    }
            }
            // Reached both on success and after any swallowed failure. A value still at -1,
            // because its query failed or returned no row, falls back to 7 or 3. A stored value of
            // -1 is replaced the same way.
            if (connRetryInterval == -1) {
                connRetryInterval = 7;
            }
            if (connRetryAttempts == -1) {
                connRetryAttempts = 3;
            }
        }
    }

    private static SpringBeanFactory springBeanFactory =
        new SpringBeanFactory();

    /**
       * Gets the bean based on class reference
       * @param beanID Bean Identifier
       * @param clazz Class Reference that is used to typecast.
       */
    private static <T>T getBean(final String beanID, final Class<T> clazz) {

        return SpringBeanFactory.getBean(beanID, clazz);
    }

    private static final String DB_QUERIES_SQL =
        "META-INF/PlatformUtils_Queries.sql";


    /**
     * Return auditdb datasource.
     */
    public static DataSource getAuditDS() {
        loadConnectionRetryProperties();
        return new OIMDataSource(AUDIT_DS_BEAN_NAME, connRetryInterval,
                                 connRetryAttempts);
    }

    /**
     * Maps a service type to its bean id. Legacy packages and names ending in the two service
     * names above use the class name plus "Delegate": Thor.API.Operations.X becomes bean
     * Thor.API.Operations.XDelegate. All other types use the fully qualified name itself.
     * Outside the server, once a client has signed in, the service is that client's remote one.
     */
    public static <T>T getService(final Class<T> serviceClass) throws NoSuchServiceException {
        if (!OIMEnv.isServer() && XLClientSecurityAssociation.getLoginSession() != null) {
            return XLClientSecurityAssociation.getClientHandle().getService(serviceClass);
        }
        String beanName;

        String className = serviceClass.getName();

        // The suffix tests compare the whole qualified name, so any class whose name ends with
        // either string takes the delegate bean, whatever its package.
        if (className.startsWith(LEGACY9X_PACKAGE_PREFIX1) ||
            className.startsWith(LEGACY9X_PACKAGE_PREFIX2) ||
            className.endsWith(IDAWORKFLOWCALLBACKSERVICE) ||
            className.endsWith(CERTIFICATIONSERVICE)) {
            beanName = className + SERVICE_DELEGATE_SUFFIX;
        } else
            beanName = className;


        try {
            return getBean(beanName, serviceClass);
        } catch (NoSuchBeanDefinitionException noSuchBeanException) {
            throw new NoSuchServiceException("There is no Service of type " +
                                             className, noSuchBeanException);
        } catch (BeanCreationException beanCreationException) {
            LOGGER.log(Level.WARNING, "IAM-0070016", className);
            // The caller receives the innermost cause when Spring reports one, otherwise the
            // BeanCreationException itself.
            Throwable rootCause = beanCreationException;

            if (beanCreationException.getRootCause() != null) {
                rootCause = beanCreationException.getRootCause();
            }
            LOGGER.log(Level.WARNING, "IAM-0070016", rootCause);
            throw new ServiceInitializationException(rootCause);
        }
    }

     /**
      * Uses a different naming rule from getService: only classes under oracle.iam.platform. keep
      * their plain name, and all others get the "Delegate" suffix. The bean is wrapped in a JDK
      * proxy carrying the event-handler context, so serviceClass must be an interface and the
      * proxy implements that interface alone.
      */
     public static <T>T getServiceForEventHandlers(final Class<T> serviceClass,
                                                  String contextKey, String contextType, String contextSubType,
                                                  HashMap contextValues) throws NoSuchServiceException {
        String beanName;
        String className = serviceClass.getName();

        if (className.startsWith(PLATFORM_PACKAGE_PREFIX)) {
            beanName = className;
        } else {
            beanName = className + SERVICE_DELEGATE_SUFFIX;
        }

        try {
            
            return (T) Proxy.newProxyInstance(Platform.class.getClassLoader(),
                                 new Class[] { serviceClass },
                                 new OIMServiceProxy(getBean(beanName, serviceClass),contextKey, contextType, contextSubType, contextValues));

        } catch (NoSuchBeanDefinitionException noSuchBeanException) {
            throw new NoSuchServiceException("There is no Service of type " +
                                             className, noSuchBeanException);
        } catch (BeanCreationException beanCreationException) {
            LOGGER.log(Level.WARNING, "IAM-0070016", className);
            LOGGER.log(Level.WARNING, "IAM-0070016",
                       beanCreationException.getMessage());
            Throwable rootCause = beanCreationException;

            if (beanCreationException.getRootCause() != null) {
                rootCause = beanCreationException.getRootCause();
            }

            throw new ServiceInitializationException(rootCause);
        }
    }

    /**
       * Method to get Beans registered in the BeanFactory defined in Spring
       * See the version of the method which takes more parameters.
       */
    public static <T>T getBean(final Class<T> beanType) {
        // The bean id is the fully qualified class name.
        return getBean(beanType.getName(), beanType);
    }

    /**
       * Returns the MDSInstance, which is used by OIM Platform for accessing MDS.
       */
    public static MDSInstance getMDSInstance() {
        return getBean(MDS_INSTANCE_BEAN, MDSInstance.class);
    }

    /**
       * Returns a toplink session which can be used to make calls.
       * @return client session acquired from the toplink server session
       *         defined in Spring file.
       */
    public static Session getToplinkSession() {
        // Each call acquires a new client session from the shared server session.
        return ((Server)getToplinkServerSession()).acquireClientSession();
    }

    private static org.eclipse.persistence.sessions.Session getToplinkServerSession() {

        org.eclipse.persistence.sessions.Session hSession =
            (org.eclipse.persistence.sessions.Session)springBeanFactory.getBean("toplinkSession");

        // Invalidates every cached object in the server session's identity maps on each call, so
        // objects read afterwards are fetched again from the database.
        hSession.getIdentityMapAccessor().invalidateAll();
        return hSession;

    }

    /**
       * Returns the ConfigurationObject instance for this jvm.
       */
    public static Configuration getConfiguration() {
        return getBean(CONFIGURATION_INSTANCE_BEAN, Configuration.class);
    }

    /**
       * Returns transaction template with the required propagation behaviour.
       */
    public static OIMTransactionManager getOIMTransactionManager() {
        OIMTransactionManager txTemplate =
            (OIMTransactionManager)springBeanFactory.getBean("txTemplate");
        // Set on every call so the caller always gets REQUIRED propagation (join the current
        // transaction or start one), whatever value the bean held before.
        txTemplate.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
        return txTemplate;
    }

    public static DocumentBuilderFactory getDocumentBuilderFactory() {
        return (DocumentBuilderFactory)springBeanFactory.getBean("getDocumentBuilderFactory");
    }

    @SuppressWarnings("unchecked")
    public static <T>T getTargetImplementation(Object obj, Class<T> clazz) {
        // Only JDK proxies are unwrapped, and they must be Spring Advised. A failed cast or target
        // lookup is rethrown as SuperRuntimeException. Anything else is returned as is. clazz only
        // fixes T; nothing checks the result against it.
        if (Proxy.isProxyClass(obj.getClass())) {
            try {
                return (T)((Advised)obj).getTargetSource().getTarget();
            } catch (Exception e) {
                throw new SuperRuntimeException(e);
            }
        } else {
            return (T)obj;
        }
    }

}
