// Stand-in for a metadata repository document as a session hands it out (oracle.mds.core).
package oracle.mds.core;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.mds.exception.MDSRuntimeException;

import org.w3c.dom.Document;

public class MetadataObject {

    private final MOReference reference;
    private final Document document;

    public MetadataObject(MOReference reference, Document document) {
        this.reference = reference;
        this.document = document;
    }

    public MOReference getReference() {
        return reference;
    }

    public Document getDocument() {
        return document;
    }

    /** Parses stored bytes into a (namespace-aware) document. */
    public static Document parse(byte[] content) {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            return factory.newDocumentBuilder().parse(new ByteArrayInputStream(content));
        } catch (Exception e) {
            throw new MDSRuntimeException("Cannot parse the document", e);
        }
    }

    /** Writes a document as UTF-8 bytes. */
    public static byte[] serialize(Document document) {
        try {
            Transformer t = TransformerFactory.newInstance().newTransformer();
            t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            t.transform(new DOMSource(document), new StreamResult(out));
            return out.toByteArray();
        } catch (Exception e) {
            throw new MDSRuntimeException("Cannot write the document", e);
        }
    }
}
