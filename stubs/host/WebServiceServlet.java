// Stand-in for the application server's web-service container: publishes the endpoint class named
// by the servlet's init-param "endpoint" (a class marked @PortableWebService or @WebService) at the
// servlet's url. A SOAP 1.1 POST calls the endpoint's @WebMethod named by the first element of the
// body, with that element's child elements as the String arguments (by @WebParam name
// where given, else in order), and is answered with a SOAP envelope holding the return value (the
// element <method>Response, the value under "return"), or with a SOAP fault
// holding the exception's message. The caller signs in with the WS-Security UsernameToken
// (Username, Password) of the header the way host.RemoteInvokerServlet signs users in; the call runs
// in a new context of that user alone. A missing or refused token is answered with a fault.
package host;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.iam.platform.context.ContextManager;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class WebServiceServlet extends HttpServlet {

    private static final long serialVersionUID = 1L;

    static final String SOAP_NS = "http://schemas.xmlsoap.org/soap/envelope/";
    static final String WSSE_NS = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd";

    private Object endpoint;

    public void init() throws ServletException {
        try {
            endpoint = Class.forName(getInitParameter("endpoint")).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new ServletException(e);
        }
    }

    /**
     * Only POST is handled here. A GET, such as a WSDL request, gets HttpServlet's default error
     * status, where the real container serves the WSDL.
     */
    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException {
        String answer;
        try {
            answer = envelope(call(parse(request.getInputStream())));
        } catch (InvocationTargetException e) {
            answer = fault(response, "soap:Server", e.getCause());
        } catch (Throwable e) {
            answer = fault(response, e instanceof SecurityException ? "soap:Client" : "soap:Server", e);
        }
        response.setContentType("text/xml; charset=utf-8");
        response.getOutputStream().write(answer.getBytes(StandardCharsets.UTF_8));
    }

    private static Document parse(InputStream in) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        return factory.newDocumentBuilder().parse(in);
    }

    /** Signs the token's user in, calls the operation in that user's context and returns its response element. */
    private String call(Document request) throws Exception {
        Element body = child(request.getDocumentElement(), SOAP_NS, "Body");
        Element operation = body == null ? null : firstElement(body);
        if (operation == null || operation.getNamespaceURI() == null) {
            throw new IllegalArgumentException("No namespace-qualified operation in the SOAP body");
        }
        Method method = webMethod(operation.getLocalName());
        Object[] args = arguments(method, operation);

        String login;
        try {
            login = RemoteInvokerServlet.authenticate(tokenPart(request, "Username"), password(request));
        } catch (Exception e) {
            throw new SecurityException(e.getMessage(), e);
        }
        ContextManager.clearContext();
        ContextManager.pushContext();
        ContextManager.setJAASUser(login);
        ContextManager.setOIMUser(login);
        // loaded back as a wrapped context, which adds the user's details
        ContextManager.loadWrappedContext(ContextManager.wrapContext(), true);
        Object result;
        try {
            result = method.invoke(endpoint, args);
        } finally {
            ContextManager.clearContext();
        }
        String name = operation.getLocalName() + "Response";
        StringBuilder xml = new StringBuilder("<ns:").append(name).append(" xmlns:ns=\"")
                .append(operation.getNamespaceURI()).append("\">");
        if (method.getReturnType() != void.class) {
            // The result goes out as its String.valueOf text. The real container marshals the
            // return type through JAXB, so complex return values read differently.
            xml.append("<return>").append(result == null ? "" : escape(String.valueOf(result))).append("</return>");
        }
        return xml.append("</ns:").append(name).append('>').toString();
    }

    /** The endpoint's @WebMethod of the operation name. */
    private Method webMethod(String operation) throws NoSuchMethodException {
        for (Method method : endpoint.getClass().getMethods()) {
            WebMethod webMethod = method.getAnnotation(WebMethod.class);
            if (webMethod != null && operation.equals(webMethod.operationName().isEmpty() ? method.getName()
                    : webMethod.operationName())) {
                return method;
            }
        }
        throw new NoSuchMethodException(endpoint.getClass().getName() + "." + operation);
    }

    /** The operation's child elements as the method's (String) arguments, by @WebParam name where given, else in order. */
    private static Object[] arguments(Method method, Element operation) {
        List<Element> children = new ArrayList<Element>();
        for (Node node = operation.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element) {
                children.add((Element) node);
            }
        }
        Parameter[] parameters = method.getParameters();
        Object[] args = new Object[parameters.length];
        for (int i = 0; i < parameters.length; i++) {
            WebParam webParam = parameters[i].getAnnotation(WebParam.class);
            Element value = null;
            if (webParam != null && !webParam.name().isEmpty()) {
                for (Element child : children) {
                    if (webParam.name().equals(child.getLocalName())) {
                        value = child;
                    }
                }
            } else if (i < children.size()) {
                value = children.get(i);
            }
            // Each argument is the element's text, so only String parameters can take it. The real
            // container unmarshals any bound type.
            args[i] = value == null ? null : value.getTextContent();
        }
        return args;
    }

    /** The text of the part (Username, Password) of the header's UsernameToken, or null. */
    private static String tokenPart(Document request, String part) {
        Element header = child(request.getDocumentElement(), SOAP_NS, "Header");
        Element security = header == null ? null : child(header, WSSE_NS, "Security");
        Element token = security == null ? null : child(security, WSSE_NS, "UsernameToken");
        Element value = token == null ? null : child(token, WSSE_NS, part);
        return value == null ? null : value.getTextContent();
    }

    private static char[] password(Document request) {
        String password = tokenPart(request, "Password");
        return password == null ? null : password.toCharArray();
    }

    private static Element child(Element parent, String namespace, String localName) {
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element && namespace.equals(node.getNamespaceURI()) && localName.equals(node.getLocalName())) {
                return (Element) node;
            }
        }
        return null;
    }

    private static Element firstElement(Element parent) {
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element) {
                return (Element) node;
            }
        }
        return null;
    }

    private static String envelope(String body) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><soap:Envelope xmlns:soap=\"" + SOAP_NS + "\"><soap:Body>"
                + body + "</soap:Body></soap:Envelope>";
    }

    /** A SOAP fault of the code and the exception's message, sent with status 500. */
    private static String fault(HttpServletResponse response, String code, Throwable e) {
        response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
        String message = e.getMessage() == null ? e.getClass().getName() : e.getMessage();
        return envelope("<soap:Fault><faultcode>" + code + "</faultcode><faultstring>" + escape(message)
                + "</faultstring></soap:Fault>");
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
