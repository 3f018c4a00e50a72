/*
 * Converts request dataset XML to RequestDataSet objects and back with JAXB, checking both
 * directions against the RequestDataSet.xsd schema loaded from the classpath. A document is read
 * with getRequestDataSet, the object can be turned back into a new document with createDocument,
 * and updateDocument then moves that new root into the original document. Conversion failures are
 * logged and reported as a null result rather than thrown. It also holds the process-wide
 * credential bean read by MDSManager and offers checks that try the DB and MDS connections.
 */
package oracle.iam.oimupgrade.standalone.feature.request.utility.utils;

import java.io.ByteArrayInputStream;
import java.io.StringWriter;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.MarshalException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import oracle.iam.oimupgrade.exceptions.OIMUpgradeException;
import oracle.iam.oimupgrade.standalone.feature.request.RequestDataUpgrade;
import oracle.iam.oimupgrade.standalone.feature.request.utility.beans.CredentialBean;
import oracle.iam.oimupgrade.standalone.feature.request.utility.dao.DAOManager;
import oracle.iam.oimupgrade.standalone.feature.request.utility.mds.MDSManager;
import oracle.iam.request.dataset.vo.RequestDataSet;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * Utility class to provide generic utility methods.
 */
public class UpgradeUtils {

    /**
     * JAXBContext instance.
     */
    private static JAXBContext datasetJAXBContext;

    /**
     * Logger instance.
     */
    private static Logger LOGGER =
        Logger.getLogger(UpgradeUtils.class.getName());

    /**
     * Credential bean instance.
     */
    private static CredentialBean credentialBean;

    /**
     * Hide default constructor.
     */
    private UpgradeUtils() {
    }

    /**
     * This method un-marshalls the metadata dataset and provides instance of
     * RequestDataSet object.
     * 
     * @param document
     * @return RequestDataSet
     */
    public static RequestDataSet getRequestDataSet(Document document) {
        // Remains null when unmarshalling or schema loading fails, since both exceptions are only
        // logged.
        RequestDataSet requestDatset = null;
        try {
            // The JAXB context is cached, but the schema below is loaded again on each call.
            Unmarshaller unmarshaller = getDatasetJAXBInstance().createUnmarshaller();
            Schema schema = getRequestDatasetXSDSchema();
            unmarshaller.setSchema(schema);
            requestDatset =
                    (RequestDataSet)unmarshaller.unmarshal(document.getDocumentElement());
        } catch (JAXBException e) {
            LOGGER.log(Level.SEVERE, "Error while Un-Marshalling the dataset",
                       e);
        } catch (SAXException e) {
            LOGGER.log(Level.SEVERE, "Error while Un-Marshalling the dataset",
                       e);
        }
        return requestDatset;
    }

    /**
     * This method provides the instance of JAXBContext for request dataset.
     * 
     * @return JAXBContext
     * @throws JAXBException
     */
    private static JAXBContext getDatasetJAXBInstance() throws JAXBException {
        // Built once from the dataset value-object package and reused by getRequestDataSet.
        if (null == datasetJAXBContext) {
            datasetJAXBContext =
                    JAXBContext.newInstance("oracle.iam.request.dataset.vo");
        }
        return datasetJAXBContext;
    }

    /**
     * Provides instance of schema type.
     * 
     * @return Schema
     * @throws SAXException
     */
    private static Schema getRequestDatasetXSDSchema() throws SAXException {
        // Uses the W3C XML Schema language to compile the XSD.
        SchemaFactory schemaFactory =
            SchemaFactory.newInstance("http://www.w3.org/2001/XMLSchema");
        // The XSD is found as a resource through the class loader of RequestDataUpgrade.
        ClassLoader classLoader = RequestDataUpgrade.class.getClassLoader();
        URL urlSchema =
            classLoader.getResource("oracle/iam/request/schema/RequestDataSet.xsd");
        Schema schema = schemaFactory.newSchema(urlSchema);
        return schema;
    }

    /**
     * This method creates XML document form RequestDataSet object.
     * 
     * @param dataset - RequestDataSet
     * @return Document
     */
    public static Document createDocument(RequestDataSet dataset) {

        // Stays null if any step fails, since every exception is caught and logged below.
        Document xmlDoc = null;
        try {
            StringWriter strwr = new StringWriter();
            // A new JAXB context is created here on each call instead of using the cached one.
            JAXBContext context =
                JAXBContext.newInstance("oracle.iam.request.dataset.vo");
            Marshaller mrs = context.createMarshaller();
            Schema schema = UpgradeUtils.getRequestDatasetXSDSchema();
            mrs.setSchema(schema);
            // With the schema set, a dataset that does not match the XSD causes a
            // MarshalException, which is logged.
            mrs.marshal(dataset, strwr);
            DocumentBuilderFactory factory =
                DocumentBuilderFactory.newInstance();
            DocumentBuilder build = factory.newDocumentBuilder();
            // The marshalled text is encoded as UTF-8 and parsed back into a new DOM document.
            byte[] bytes =
                strwr.toString().getBytes("UTF-8");
            if (null != bytes) {
                ByteArrayInputStream inputStream =
                    new ByteArrayInputStream(bytes);
                xmlDoc = build.parse(inputStream);
            }
        } catch (MarshalException mex) {
            LOGGER.log(Level.SEVERE, "Error while Marshalling the dataset ",
                       mex);
        } catch (JAXBException jax) {
            LOGGER.log(Level.SEVERE, "Error while Marshalling the dataset",
                       jax);
        } catch (Exception ex) {
            LOGGER.log(Level.SEVERE, "Error while Marshalling the dataset", ex);
        }

        return xmlDoc;
    }

    /**
     * This method provides logic to update document.
     * 
     * @param originalDocument - Document
     * @param documentToUpdate - Document
     */
    public static void updateDocument(Document originalDocument,
                                      Document documentToUpdate) {
        // A null replacement leaves the original document unchanged, for example when
        // createDocument failed and returned null.
        if (null != documentToUpdate) {
            // The old root must be removed first: a DOM document holds only one element child, so
            // appending before removing would be rejected.
            originalDocument.removeChild(originalDocument.getDocumentElement());
            // adoptNode moves the new root into the original document's ownership, so it can be
            // appended there.
            originalDocument.appendChild(originalDocument.adoptNode(documentToUpdate.getDocumentElement()));
        }
    }

    /**
     * This method set the credential bean instance to global member.
     * 
     * @param upgradeUtilityCredentialBean - CredentialBean
     */
    public static void
        setCredentialBean(CredentialBean upgradeUtilityCredentialBean) {
        // Stored in a static field shared by the whole process; MDSManager.getMDSInstance reads
        // it, so it must be set before the first MDS connection.
        credentialBean = upgradeUtilityCredentialBean;
    }

    /**
     * This method provides instance of CredentialBean from global member.
     * 
     * @return CredentialBean
     */
    public static CredentialBean getCredentialBean() {
        return credentialBean;
    }

    /**
     * Checks DB connection is valid or not.
     * 
     * @return boolean
     */
    public static boolean isDBConnectionValid() {
        try {
            // Success just means a connection could be obtained; the returned connection is not
            // used or kept here.
            DAOManager.getDBConnection();
            return true;
        } catch (OIMUpgradeException e) {
            LOGGER.log(Level.SEVERE, "Error while getting OIM db connection ",
                       e);
        }
        return false;
    }

    /**
     * Checks MDS connection is valid or not.
     * 
     * @return boolean
     */
    public static boolean isMDSConnectionValid() {
        try {
            // A successful check also caches the MDS instance for later MDSManager calls; a failed
            // one leaves nothing cached, so the next call tries again.
            MDSManager.getMDSInstance();
            return true;
        } catch (OIMUpgradeException e) {
            LOGGER.log(Level.SEVERE, "Error while getting MDS db connection ",
                       e);
        }
        return false;
    }
}
