// Stand-in for the web-services client runtime (oracle.j2ee.ws.common.jaxws): hands a WSDL service on to
// the JAX-WS runtime and returns its ports.
package oracle.j2ee.ws.common.jaxws;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;

public class ServiceDelegateImpl {

    private final Service service;

    /** The service class only names the kind of service; the JAX-WS runtime builds it from the WSDL. */
    public ServiceDelegateImpl(URL wsdlDocumentLocation, QName serviceName, Class<? extends Service> serviceClass) {
        this.service = Service.create(wsdlDocumentLocation, serviceName);
    }

    public <T> T getPort(QName portName, Class<T> serviceEndpointInterface) {
        return service.getPort(portName, serviceEndpointInterface);
    }
}
