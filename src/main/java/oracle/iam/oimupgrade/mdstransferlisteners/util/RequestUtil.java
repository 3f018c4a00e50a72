/*
 * Loads one request data set XML file with JAXB when the object is built and keeps its root as the
 * shared state. Callers read or edit its attribute-reference and attribute lists, then marshal
 * puts replacement lists in place and writes the data set to a new file. Unlike Entityutil, the
 * getters here return whatever the root holds and create nothing.
 */
package oracle.iam.oimupgrade.mdstransferlisteners.util;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

import oracle.iam.oimupgrade.exceptions.OIMUpgradeException;
import oracle.iam.requestDataSetGeneration.jaxb.Attribute;
import oracle.iam.requestDataSetGeneration.jaxb.AttributeReference;
import oracle.iam.requestDataSetGeneration.jaxb.RequestDataSet;

/**
 * Reads a request data set file (properties "exportDir" and "fileName") and writes a merged
 * version of it.
 */
public class RequestUtil {

    private final JAXBContext context;
    private final RequestDataSet entityRoot;

    public RequestUtil(HashMap<String, String> properties) throws OIMUpgradeException {
        File file = new File(properties.get("exportDir"), properties.get("fileName"));
        try {
            context = JAXBContext.newInstance(RequestDataSet.class.getPackage().getName());
            Object root = context.createUnmarshaller().unmarshal(file);
            // Unwraps a JAXBElement root in the same way Entityutil does. Any other root type ends
            // in a ClassCastException, not an OIMUpgradeException.
            entityRoot = (RequestDataSet) ((root instanceof JAXBElement) ? ((JAXBElement<?>) root).getValue() : root);
        } catch (JAXBException e) {
            throw new OIMUpgradeException("Error in reading the request data set : " + file, e);
        }
    }

    public RequestDataSet getEntityRoot() {
        return entityRoot;
    }

    /**
     * Returns the root's live list, so edits made to it are written by marshal even when null is
     * passed there.
     */
    public List<AttributeReference> getListAttributeReferences() {
        return entityRoot.getAttributeReference();
    }

    public List<Attribute> getListAttributes() {
        return entityRoot.getAttribute();
    }

    /**
     * Writes the data set to dir/fileName with the given lists in place of its own; a null list
     * keeps what the data set has.
     */
    public void marshal(List<AttributeReference> attributeReferences, List<Attribute> attributes, String dir,
            String fileName) throws OIMUpgradeException {
        // Skipped when the caller hands back the live list. Clearing it first would also clear the
        // source of addAll, so nothing would be written.
        if (attributeReferences != null && attributeReferences != entityRoot.getAttributeReference()) {
            entityRoot.getAttributeReference().clear();
            entityRoot.getAttributeReference().addAll(attributeReferences);
        }
        if (attributes != null && attributes != entityRoot.getAttribute()) {
            entityRoot.getAttribute().clear();
            entityRoot.getAttribute().addAll(attributes);
        }
        File out = new File(dir, fileName);
        out.getParentFile().mkdirs();
        try {
            Marshaller m = context.createMarshaller();
            m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
            // The root object is marshalled without a wrapper, which needs RequestDataSet to be a
            // JAXB root element. Otherwise JAXB throws, and the failure is reported as a write
            // error.
            m.marshal(entityRoot, out);
        } catch (JAXBException e) {
            throw new OIMUpgradeException("Error in writing the request data set : " + out, e);
        }
    }
}
