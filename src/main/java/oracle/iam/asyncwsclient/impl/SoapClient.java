/*
 * Builds a SOAP 1.1 request by hand around a JAXB-marshalled payload and posts it with
 * HttpURLConnection. CompletionClientServiceImpl and RequestStatusChangeServiceImpl both send
 * through post(). The whole envelope is buffered in memory before the connection opens, so a
 * marshalling error sends nothing. One JAXBContext is created lazily and shared by all calls.
 */
package oracle.iam.asyncwsclient.impl;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.namespace.QName;

/**
 * Posts one message as the body of a SOAP 1.1 envelope to an endpoint and checks the HTTP
 * status; a fault or an error status raises an exception carrying the response.
 */
class SoapClient {

    /**
     * Namespace of every payload element that post() writes.
     */
    static final String NAMESPACE = "http://xmlns.oracle.com/idm/identity/callbacks";
    private static final String SOAP_ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    /**
     * Built on first use by getContext and kept for the life of the class.
     */
    private static JAXBContext context;

    /**
     * Synchronized so that concurrent first calls build a single context. A payload's class must
     * be known to this context, or marshalling fails.
     */
    private static synchronized JAXBContext getContext() throws JAXBException {
        if (context == null) {
            context = JAXBContext.newInstance(BasicRequest.class, CompletionRequest.class, BulkNotifyRequest.class,
                    oracle.iam.wsschema.model.common.pso.ObjectFactory.class);
        }
        return context;
    }

    /**
     * Sends the payload as element {NAMESPACE}elementName. The tenant name, when given, goes in
     * the "tenantName" HTTP header.
     */
    static <T> void post(String endpoint, String elementName, Class<T> type, T payload, String tenantName)
            throws Exception {
        // The envelope's opening and closing tags are raw UTF-8 bytes around the payload. The
        // payload is marshalled as UTF-8 too, so all bytes match the Content-Type charset.
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.write(("<soap:Envelope xmlns:soap=\"" + SOAP_ENV + "\"><soap:Body>").getBytes(StandardCharsets.UTF_8));
        Marshaller m = getContext().createMarshaller();
        // Fragment mode keeps the marshaller from writing an XML declaration inside the SOAP body.
        m.setProperty(Marshaller.JAXB_FRAGMENT, Boolean.TRUE);
        m.setProperty(Marshaller.JAXB_ENCODING, "UTF-8");
        // JAXBElement supplies the root name, so payload classes need no XmlRootElement. For
        // example, "statusChangeRequest" yields that element in the callbacks namespace.
        m.marshal(new JAXBElement<T>(new QName(NAMESPACE, elementName), type, payload), body);
        body.write("</soap:Body></soap:Envelope>".getBytes(StandardCharsets.UTF_8));

        HttpURLConnection conn = (HttpURLConnection) new URL(endpoint).openConnection();
        try {
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
            // The element name, quoted as SOAP 1.1 expects, e.g. "\"completionRequest\"".
            conn.setRequestProperty("SOAPAction", "\"" + elementName + "\"");
            // A null tenant name sends no header at all, which is always the case from
            // CompletionClientServiceImpl.
            if (tenantName != null) {
                conn.setRequestProperty("tenantName", tenantName);
            }
            OutputStream out = conn.getOutputStream();
            try {
                // Closing the stream in finally ends the request body before the response code is
                // read.
                body.writeTo(out);
            } finally {
                out.close();
            }
            int status = conn.getResponseCode();
            // Any status of 300 or more fails, redirects included. For example, a fault returned
            // with 500 ends here with the fault text in the message.
            if (status >= 300) {
                InputStream err = conn.getErrorStream();
                // Stays empty when the server sent no error body; the message still names the
                // endpoint and status.
                String text = "";
                if (err != null) {
                    try {
                        text = new String(err.readAllBytes(), StandardCharsets.UTF_8);
                    } finally {
                        err.close();
                    }
                }
                throw new Exception("Callback to " + endpoint + " failed with HTTP status " + status + ": " + text);
            }
            // A successful reply is read to its end and discarded; its content is not inspected.
            InputStream in = conn.getInputStream();
            try {
                in.readAllBytes();
            } finally {
                in.close();
            }
        } finally {
            // Runs on every path, including the throw for an error status.
            conn.disconnect();
        }
    }
}
