/*
 * Acts as the client factory for OAACGRoleSODService: it extends javax.xml.ws.Service, locates the
 * WSDL once in a static initializer, and hands out typed proxies for the OAACGRoleSODServicePort
 * endpoint. The no-argument constructor uses that computed location. The two-argument constructor
 * lets callers supply their own WSDL URL and service name.
 */
package com.oracle.xmlns.oracle.iam.rolesod;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "OAACGRoleSODService", targetNamespace = "http://xmlns.oracle.com/oracle/iam/rolesod", wsdlLocation="META-INF/schema/RoleSODService.wsdl")
public class OAACGRoleSODService_Service
    extends Service
{
    private static URL wsdlLocationURL;
    private static Logger logger;

    static {
        try {
            logger = Logger.getLogger("com.oracle.xmlns.oracle.iam.rolesod.OAACGRoleSODService_Service");
            // The WSDL is first resolved against the class's own package directory. If that is
            // unavailable, a lookup relative to the class is tried, and as a last step the working
            // directory, giving for example ./META-INF/schema/RoleSODService.wsdl.
            URL baseUrl = OAACGRoleSODService_Service.class.getResource(".");
            if (baseUrl == null) {
                wsdlLocationURL = OAACGRoleSODService_Service.class.getResource("META-INF/schema/RoleSODService.wsdl");
                if (wsdlLocationURL == null) {
                    baseUrl = new File(".").toURL();
                    wsdlLocationURL = new URL(baseUrl, "META-INF/schema/RoleSODService.wsdl");
                }
            } else {
                wsdlLocationURL = new URL(baseUrl, "META-INF/schema/RoleSODService.wsdl");
            }
        } catch (MalformedURLException e) {
            // On this path wsdlLocationURL stays null, and the no-argument constructor passes null
            // to Service.
            logger.log(Level.ALL, "Failed to create wsdlLocationURL using META-INF/schema/RoleSODService.wsdl", e);
        }
    }

    public OAACGRoleSODService_Service() {
        super(wsdlLocationURL, new QName("http://xmlns.oracle.com/oracle/iam/rolesod", "OAACGRoleSODService"));
    }

    public OAACGRoleSODService_Service(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    @WebEndpoint(name = "OAACGRoleSODServicePort")
    public OAACGRoleSODService getOAACGRoleSODServicePort() {
        // Asks the Service for a proxy bound to the OAACGRoleSODServicePort QName. The features
        // overload lets callers enable WebServiceFeatures, such as addressing, for that proxy.
        return super.getPort(new QName("http://xmlns.oracle.com/oracle/iam/rolesod", "OAACGRoleSODServicePort"), OAACGRoleSODService.class);
    }

    @WebEndpoint(name = "OAACGRoleSODServicePort")
    public OAACGRoleSODService getOAACGRoleSODServicePort(WebServiceFeature... features) {
        return super.getPort(new QName("http://xmlns.oracle.com/oracle/iam/rolesod", "OAACGRoleSODServicePort"), OAACGRoleSODService.class, features);
    }

}
