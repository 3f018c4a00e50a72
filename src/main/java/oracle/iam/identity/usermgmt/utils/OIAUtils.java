package oracle.iam.identity.usermgmt.utils;

import Thor.API.Operations.tcITResourceInstanceOperationsIntf;
import Thor.API.tcResultSet;

import com.vaau.rbacx.api.service.RbacxServiceException;
import com.vaau.rbacx.api.service.RenameUser;
import com.vaau.rbacx.api.service.UserServicePortType;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.WebServiceRef;

import oracle.iam.conf.api.SystemConfigurationService;
import oracle.iam.conf.vo.SystemProperty;
import oracle.iam.identity.resources.LRB;
import oracle.iam.platform.Platform;
import oracle.j2ee.ws.common.jaxws.ServiceDelegateImpl;
import oracle.webservices.OracleService;

import org.w3c.dom.Element;

/**
 * Client for the OIA user web service. It reads its URL and credentials from the IT Resource named
 * OIA-ITRes when constructed, so each new instance does that lookup again.
 */
public class OIAUtils {
    /**
     * The WebService definition
     */
    @WebServiceRef
    private UserServicePortType userServicePortType;
    
    /**
     * The OIA Configuration
     */
    private String oiaWsdlUrl;
    /**
     * Kept as char[] as read from the IT Resource. The constructor turns them into Strings for the
     * request context.
     */
    private char[] oiaUserName;
    private char[] oiaPassword;
        
    /**
     * Name of the OIA IT Resource
     */
    private static final String OIA_IT_RES_NAME = "OIA-ITRes";
    
    /**
     * The parameters of the IT Resource
     */
    private static final String PARAM_URL = "sodServerUrl";
    /**
     * Parameter names are compared to the IT Resource entries ignoring case.
     */
    private static final String PARAM_USERNAME = "username";
    private static final String PARAM_PASSWORD = "password";
    
    /**
     * The WebService policy fragment, to be used with {@link #fileToElement(InputStream)}
     */
    private static final String POLICY_FRAGMENT = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?>" + "<oracle-webservice-clients>" + "<webservice-client>" + "<port-info>" + "<policy-references>" + "<policy-reference category=\"security\" " + "uri=\"oracle/wss_username_token_client_policy\"/>" + "</policy-references>" + "</port-info>" + "</webservice-client>" + "</oracle-webservice-clients>";
    
    /**
     * Default constructor
     * @throws Exception
     */
    public OIAUtils() throws Exception {
        
        /**
         * Load the parameters from the IT Resource
         */
        readOIAITResource();
        
        /**
         * The endpoint URL and the WSDL URL
         */
        URL endpointUrl = null;
        // These remain null if either URL fails to parse.
        URL wsdlUrl = null;
        InputStream is = null;
        
        // By this point readOIAITResource has already rewritten oiaWsdlUrl to end in
        // userService?wsdl.
        try{
            wsdlUrl = new URL(oiaWsdlUrl);
            endpointUrl = getEndpointUrl();
        }catch (MalformedURLException e) {
            // A malformed URL is only logged here. Construction carries on.
            __.LOGGER.logp(Level.SEVERE, this.getClass().getName(), "readOIAITResource", "IAM-3050205");
        }
        
        /**
         * Client configuration carrying the security policy
         */
        is = new ByteArrayInputStream(POLICY_FRAGMENT.getBytes());
        
        /**
         * Connect using ServiceDelegate, OracleService and the WSDL URL.
         */
        ServiceDelegateImpl serviceDelegate = new ServiceDelegateImpl(wsdlUrl, new QName("http://service.api.rbacx.vaau.com", "UserService"), OracleService.class);

        //get a reference to the port
        userServicePortType = serviceDelegate.getPort(new QName("http://service.api.rbacx.vaau.com", "UserServiceHttpPort"), UserServicePortType.class);

        //Set the endpoint address
        Map<String, Object> reqContext = ((BindingProvider)userServicePortType).getRequestContext();
        // The endpoint is the WSDL URL without its "?wsdl" suffix. It must be set explicitly,
        // because the port otherwise uses the address published in the WSDL.
        reqContext.put("javax.xml.ws.service.endpoint.address", endpointUrl.toExternalForm());
        // Attaches the username-token security policy. The username and password that follow
        // supply the token.
        reqContext.put("oracle.webservices.client.config", fileToElement(is));
        ((BindingProvider)userServicePortType).getRequestContext().put("javax.xml.ws.security.auth.username", String.valueOf(oiaUserName));
        ((BindingProvider)userServicePortType).getRequestContext().put("javax.xml.ws.security.auth.password", String.valueOf(oiaPassword));
    }
    
    /**
     * Parses the stream into a DOM element
     * @param stream
     * @return
     * @throws Exception
     */
    private Element fileToElement(InputStream stream) throws Exception {
        // A new factory is built on every call. The policy fragment is parsed once per constructor
        // call.
        DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();

        builderFactory.setValidating(false);
        builderFactory.setNamespaceAware(true);
        // This setting only takes effect when validating or with a DTD. Whitespace may still
        // appear as text nodes.
        builderFactory.setIgnoringElementContentWhitespace(true);
        builderFactory.setIgnoringComments(true);

        return builderFactory.newDocumentBuilder().parse(stream).getDocumentElement();
    }
    
    /**
     * Actually calls the WS to rename the user
     * @param oldUserLogin
     * @param newUserLogin
     */
    public void renameUserLogin(String oldUserLogin, String newUserLogin) {
        RenameUser param = new RenameUser();
        param.setIn0(oldUserLogin);
        param.setIn1(newUserLogin);
        
        try {
            // Both logins are upper-cased before they are sent to the service.
            userServicePortType.renameUser(oldUserLogin.toUpperCase(), newUserLogin.toUpperCase());
        } catch (RbacxServiceException e) {
            // A service failure is logged and not rethrown, so callers cannot tell whether the
            // rename happened.
            __.LOGGER.logp(Level.SEVERE, this.getClass().getName(), "readOIAITResource", "IAM-3050206", e);
        }
    }
    
    /**
     * Loads the IT Resource
     */
    private void readOIAITResource() throws Exception {
        /**
         * Reference to the IT Resource service
         */
        tcITResourceInstanceOperationsIntf itResService = Platform.getService(tcITResourceInstanceOperationsIntf.class);
        
        /**
         * Just search the IT Resource with the given name
         */
        HashMap map = new HashMap();
        // Searches for the IT Resource by its exact name.
        map.put("IT Resources.Name", OIA_IT_RES_NAME);
        
        /**
         * The ResultSet and the instance key of the IT Resource instance
         */
        tcResultSet itResourceRS = null;
        // Remains -1 if the lookup throws before the key is read.
        long oiaInstanceKey = -1;
        
        /**
         * Try to find and load all the parameters
         */
        try {
            itResourceRS = itResService.findITResourceInstances(map);
            // Reads the key from the result set's current row, so only one matching instance is
            // used.
            oiaInstanceKey = itResourceRS.getLongValue("IT Resource.Key");

            tcResultSet itResParametersResultSet = itResService.getITResourceInstanceParameters(oiaInstanceKey);
            int itResRowcount = itResParametersResultSet.getRowCount();
            
            // Walks every parameter row. Names other than the three known ones are ignored.
            for (int itResIndex = 0; itResIndex<itResRowcount; itResIndex++ ){
                itResParametersResultSet.goToRow(itResIndex);
                String key = itResParametersResultSet.getStringValue("IT Resources Type Parameter.Name");
                char[] value = (itResParametersResultSet.getStringValue("IT Resources Type Parameter Value.Value")).toCharArray();
                
                // If a name occurs twice, the later row overwrites the earlier value.
                if (PARAM_URL.equalsIgnoreCase(key)) {
                    oiaWsdlUrl = String.valueOf(value);
                } else if (PARAM_USERNAME.equalsIgnoreCase(key)) {
                    oiaUserName = value;
                } else if (PARAM_PASSWORD.equalsIgnoreCase(key)) {
                    oiaPassword = value;
                }
            }
        }catch (Exception e) {
            // Any lookup failure is only logged. The check below still throws when no URL was
            // found.
            __.LOGGER.logp(Level.SEVERE, this.getClass().getName(), "readOIAITResource", "IAM-3050196", e);
        }
        
        /**
         * Throw an exception if the parameter URL is null/empty
         */
        if (oiaWsdlUrl == null || (oiaWsdlUrl != null && oiaWsdlUrl.equals(""))) {
            // An empty or missing URL stops construction, because the URL conversion below needs a
            // value.
            String message = LRB.DEFAULT.getString("IAM-3050208");
            throw new Exception(message);
        }
        
        /**
         * Replace the last path segment of the URL with userService?wsdl
         */
        convertUrl();
    }
    
    /**
     * The converter
     */
    private void convertUrl() {
        oiaWsdlUrl = oiaWsdlUrl.substring(0, oiaWsdlUrl.lastIndexOf('/'));
        oiaWsdlUrl = oiaWsdlUrl + "/userService?wsdl";
    }
    
    /**
     * Returns true if and only if the OIM.IsOIAIntegrationEnabled system
     * property is set to true, ignoring case
     * @return
     */
    public static boolean isOIAIntegrated() {
        // Checks the system property on every call. Nothing is cached.
        SystemConfigurationService sysConf = Platform.getService(SystemConfigurationService.class);
        SystemProperty prop;
        try {
            prop = sysConf.getSystemProperty("OIM.IsOIAIntegrationEnabled");
        } catch (Exception e) {
            __.LOGGER.logp(Level.SEVERE, OIAUtils.class.getName(), "isOIAIntegrated", "IAM-3050207", e);
            // A failed property read counts as not integrated.
            return false;
        }
                    
        String value = prop.getPtyValue();
                    
        
        // Only "true" in any case enables the integration. A null or any other value returns
        // false.
        if ( value != null && value.equalsIgnoreCase("TRUE")) {
            return true;
        }
        
        return false;
    }
    
    // Strips the trailing "?wsdl" from the WSDL URL
    private URL getEndpointUrl() throws MalformedURLException {
        // Removes the last five characters. For example, ".../ws/userService?wsdl" becomes
        // ".../ws/userService". This relies on convertUrl having appended "?wsdl".
        return new URL(oiaWsdlUrl.substring(0, oiaWsdlUrl.length() - 5));
    }
}
