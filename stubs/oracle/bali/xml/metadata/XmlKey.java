// Stand-in for the XML metadata model (oracle.bali.xml.metadata): a key that locates an XML node.
package oracle.bali.xml.metadata;

public interface XmlKey {
}
