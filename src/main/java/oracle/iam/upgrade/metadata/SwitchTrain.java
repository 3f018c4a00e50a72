package oracle.iam.upgrade.metadata;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Only TrainName is required; HopName and StartStation may be absent, so their getters can return
 * null.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "trainName",
    "hopName",
    "startStation"
})
@XmlRootElement(name = "SwitchTrain")
public class SwitchTrain
{
    // The element names are capitalised, unlike the Java fields, so these name settings must match
    // the XML exactly.
    @XmlElement(name = "TrainName", required = true)
    protected String trainName;
    @XmlElement(name = "HopName")
    protected String hopName;
    // This StartStation is a child element, whereas Train carries its own startStation as an
    // attribute.
    @XmlElement(name = "StartStation")
    protected String startStation;

    /**
     * Gets the value of the trainName property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getTrainName() {
        return trainName;
    }

    /**
     * Sets the value of the trainName property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setTrainName(String value) {
        this.trainName = value;
    }

    /**
     * Gets the value of the hopName property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getHopName() {
        return hopName;
    }

    /**
     * Sets the value of the hopName property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setHopName(String value) {
        this.hopName = value;
    }

    /**
     * Gets the value of the startStation property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getStartStation() {
        return startStation;
    }

    /**
     * Sets the value of the startStation property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setStartStation(String value) {
        this.startStation = value;
    }
}
