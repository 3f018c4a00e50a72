// Stand-in for the XML grammar model (oracle.bali.xml.grammar): the grammar definition of an element.
package oracle.bali.xml.grammar;

public interface ElementDef {
}
