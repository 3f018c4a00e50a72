// Stand-in for the web-services client's service class (oracle.webservices): a JAX-WS service.
package oracle.webservices;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;

public class OracleService extends Service {

    protected OracleService(URL wsdlDocumentLocation, QName serviceName) {
        super(wsdlDocumentLocation, serviceName);
    }
}
