/*
 * Maps the XML schema type tPreInstall for JAXB, binding fields directly rather than through
 * getters.
 */
package oracle.iam.connectormgmt.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tPreInstall")
public class TPreInstall {
}
