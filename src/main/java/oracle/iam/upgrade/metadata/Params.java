package oracle.iam.upgrade.metadata;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The Params element: a list of name/value param children handed to a plugin or bridge.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "param"
})
@XmlRootElement(name = "Params")
public class Params
{
    // required = true marks the schema element as mandatory, but unmarshalling does not enforce
    // it, so a Params with no param children yields an empty list.
    @XmlElement(required = true)
    protected List<Param> param;

    // Returns the live list, created empty when null.
    public List<Param> getParam() {
        if (param == null) {
            param = new ArrayList<Param>();
        }
        return this.param;
    }

}
