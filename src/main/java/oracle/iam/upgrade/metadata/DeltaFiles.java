/*
 * Maps the lower-case deltaFiles element to a list of MODelta entries, each pairing a name with a
 * delta file name.
 */
package oracle.iam.upgrade.metadata;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "moDelta"
})
@XmlRootElement(name = "deltaFiles")
public class DeltaFiles {

    @XmlElement(name = "MODelta", required = true)
    protected List<MODelta> moDelta;

    // The first call makes an empty list instead of returning null; MODelta children are appended
    // through the returned live list, since no setter is defined.
    public List<MODelta> getMODelta() {
        if (moDelta == null) {
            moDelta = new ArrayList<MODelta>();
        }
        return this.moDelta;
    }

}
