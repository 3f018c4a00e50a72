package oracle.iam.upgrade.metadata;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"train"})
@XmlRootElement(name = "UpgradeTrains")
public class UpgradeTrains {
    // A repeated Train element maps to this list in document order. Required does not stop an
    // empty list on input.
    @XmlElement(name = "Train", required = true)
    protected List<Train> train;

    /**
     * Gets the value of the train property
     *
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the train property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTrain().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Train }
     *
     * @return
     */
    public List<Train> getTrain() {
        // The list is created lazily, so this getter never returns null. A document with no Train
        // elements comes back as an empty list.
        if (train == null) {
            train = new ArrayList<Train>();
        }
        // This returns the live list, not a copy. Adding to or removing from it changes what gets
        // marshalled.
        return this.train;
    }
}
