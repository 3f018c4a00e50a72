/*
 * Records one change to a request: who made it, when, a comment, a kind taken from the status,
 * beneficiary or entity labels, and the change details as an XML string. The details exist in two
 * forms: setModificationsVo marshals a RequestHistoryType into modifications, and
 * getModificationsVo parses modifications back and caches the object. Both go through one
 * JAXBContext for the history JAXB package, created on first use and shared by all instances.
 */
package oracle.iam.request.vo;

import java.io.Serializable;
import java.io.StringReader;
import java.io.StringWriter;
import java.sql.Timestamp;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.namespace.QName;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.iam.request.exception.RequestServiceException;
import oracle.iam.request.history.jaxb.RequestHistoryType;

public class RequestHistory implements java.io.Serializable
{
    private Long historyKey;
    private String updateComment;
    private String modifications;
    private Timestamp modifiedOn;
    private String modifiedBy;
    private long requestKey;
    private String modificationType;
    private RequestHistoryType modificationsVo;
    /**
     * Labels for modificationType, one per kind of change.
     */
    public static String STATUS_MODIFICATION_TYPE = "Status Change";
    public static String BENEFICIARY_ADDITION_TYPE = "Beneficiary Addition";
    public static String BENEFICIARY_REMOVAL_TYPE = "Beneficiary Removal";
    public static String ENTITY_ADDITION_TYPE = "Entity Addition";
    public static String ENTITY_REMOVAL_TYPE  = "Entity Removal";
    public static String ENTITY_DATA_CHANGE_TYPE  = "Entity Data Change";

    private static final String HISTORY_JAXB_PACKAGE = "oracle.iam.request.history.jaxb";

    /**
     * Built lazily by getJAXBContext and reused for every marshaller and unmarshaller.
     */
    private static JAXBContext jaxbContext = null;

    /**
     * On failure the exception is printed and null returned, so a later call tries to build the
     * context again.
     */
    private static JAXBContext getJAXBContext() {
        if (jaxbContext == null) {
            try {
                jaxbContext = JAXBContext.newInstance(HISTORY_JAXB_PACKAGE);
            } catch (JAXBException e) {
                e.printStackTrace();
            }
        }
        return jaxbContext;
    }

    public String getUpdateComment()
    {
        return updateComment;
    }

    public Long getHistoryKey()
    {
        return historyKey;
    }

    public String getModifications()
    {
        return modifications;
    }
    
    public String getModifiedBy()
    {
        return modifiedBy;
    }

    public Timestamp getModifiedOn()
    {
        return modifiedOn;
    }

    public long getRequestKey()
    {
        return requestKey;
    }

    public void setUpdateComment(String updateComment)
    {
        this.updateComment = updateComment;
    }

    public void setHistoryKey(Long historyKey)
    {
        this.historyKey = historyKey;
    }

    public void setModifications(String modifications)
    {
        this.modifications = modifications;
    }

    public void setModifiedBy(String modifiedBy)
    {
        this.modifiedBy = modifiedBy;
    }

    public void setModifiedOn(Timestamp modifiedOn)
    {
        this.modifiedOn = modifiedOn;
    }

    public void setRequestKey(long requestKey)
    {
        this.requestKey = requestKey;
    }

    public String getModificationType() {
        return modificationType;
    }

    public void setModificationType(String modificationType) {
        this.modificationType = modificationType;
    }

    /**
     * The first call unmarshals modifications and caches the object; later calls return the cache
     * even if setModifications has changed the string since. Errors surface as
     * RequestServiceException, with stream errors wrapped in a JAXBException first.
     */
    public RequestHistoryType getModificationsVo() throws RequestServiceException {

        // return the already parsed value, if any
        if (modificationsVo != null) {
            return modificationsVo;
        }

        try {
            Unmarshaller unmarshaller = getUnmarshaller();
            // DTDs and external entities are not resolved while parsing
            XMLInputFactory inputFactory = XMLInputFactory.newFactory();
            inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
            inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
            XMLStreamReader reader = inputFactory.createXMLStreamReader(new StringReader(modifications));
            // Unmarshalling with a declared type reads the root element whatever its name, so the
            // request-history root written by setModificationsVo parses back.
            JAXBElement<RequestHistoryType> jxbElement = unmarshaller.unmarshal(reader, RequestHistoryType.class);
            modificationsVo = jxbElement.getValue();
        } catch (JAXBException e) {
            throw new RequestServiceException(e);
        } catch (XMLStreamException e) {
            throw new RequestServiceException(new JAXBException(e));
        }
        return modificationsVo;
    }

    /**
     * A null argument is ignored and leaves both forms unchanged; otherwise the object is cached
     * and the XML string rebuilt from it, so the two forms stay in step.
     */
    public void setModificationsVo(RequestHistoryType modificationsVo) throws RequestServiceException {
        if (modificationsVo == null) {
            return;
        }
        this.modificationsVo = modificationsVo;
        try {
            Marshaller marshaller = getMarshaller();
            StringWriter writer = new StringWriter();
            // Gives the output the root element request-history with an empty namespace.
            marshaller.marshal(new JAXBElement(new QName("", "request-history"), RequestHistoryType.class, modificationsVo), writer);
            modifications = writer.toString();
        } catch (JAXBException e) {
            throw new RequestServiceException(e);
        }
    }

    /**
     * Each call creates a fresh unmarshaller from the shared context; creation errors become
     * RequestServiceException.
     */
    private Unmarshaller getUnmarshaller() throws RequestServiceException {
        try {
            Unmarshaller unmarshaller = getJAXBContext().createUnmarshaller();
            return unmarshaller;
        } catch (JAXBException e) {
            throw new RequestServiceException(e);
        }
    }


    /**
     * Each call creates a fresh marshaller from the shared context; creation errors become
     * RequestServiceException.
     */
    private Marshaller getMarshaller() throws RequestServiceException {
        try {
            Marshaller marshaller = getJAXBContext().createMarshaller();
            return marshaller;
        } catch (JAXBException e) {
            throw new RequestServiceException(e);
        }
    }
}
