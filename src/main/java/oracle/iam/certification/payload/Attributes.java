package oracle.iam.certification.payload;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Field access means JAXB reads and writes the fields directly, bypassing these accessors.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "totalPhases",
    "currentPhase",
    "reviewerType",
    "state",
    "startDate",
    "endDate",
    "incremental",
    "attr"
})
@XmlRootElement(name = "attributes")
public class Attributes {

    // Phase counts are kept as strings, so numeric checks fall to the consumer.
    @XmlElement(required = true)
    protected String totalPhases;
    @XmlElement(required = true)
    protected String currentPhase;
    @XmlElement(required = true)
    protected String reviewerType;
    @XmlElement(required = true)
    protected String state;
    // XMLGregorianCalendar keeps any timezone offset carried in the XML value.
    @XmlElement(required = true)
    protected XMLGregorianCalendar startDate;
    @XmlElement(required = true)
    protected XMLGregorianCalendar endDate;
    // Stored as text, not a boolean, so it keeps exactly what the document held.
    @XmlElement(required = true)
    protected String incremental;
    // Repeated attr elements become one list; each entry is a name and value pair.
    @XmlElement(required = true)
    protected List<DetailType> attr;

    /**
     * Gets the value of the totalPhases property.
     * 
     */
    public String getTotalPhases() {
        return totalPhases;
    }

    /**
     * Sets the value of the totalPhases property.
     * 
     */
    public void setTotalPhases(String value) {
        this.totalPhases = value;
    }

    /**
     * Gets the value of the currentPhase property.
     * 
     */
    public String getCurrentPhase() {
        return currentPhase;
    }

    /**
     * Sets the value of the currentPhase property.
     * 
     */
    public void setCurrentPhase(String value) {
        this.currentPhase = value;
    }

    /**
     * Gets the value of the reviewerType property.
     * 
     */
    public String getReviewerType() {
        return reviewerType;
    }

    /**
     * Sets the value of the reviewerType property.
     * 
     */
    public void setReviewerType(String value) {
        this.reviewerType = value;
    }

    /**
     * Gets the value of the state property.
     * 
     */
    public String getState() {
        return state;
    }

    /**
     * Sets the value of the state property.
     * 
     */
    public void setState(String value) {
        this.state = value;
    }

    /**
     * Gets the value of the startDate property.
     * 
     */
    public XMLGregorianCalendar getStartDate() {
        return startDate;
    }

    /**
     * Sets the value of the startDate property.
     * 
     */
    public void setStartDate(XMLGregorianCalendar value) {
        this.startDate = value;
    }

    /**
     * Gets the value of the endDate property.
     * 
     */
    public XMLGregorianCalendar getEndDate() {
        return endDate;
    }

    /**
     * Sets the value of the endDate property.
     * 
     */
    public void setEndDate(XMLGregorianCalendar value) {
        this.endDate = value;
    }

    /**
     * Gets the value of the incremental property.
     * 
     */
    public String getIncremental() {
        return incremental;
    }

    /**
     * Sets the value of the incremental property.
     * 
     */
    public void setIncremental(String value) {
        this.incremental = value;
    }

    /**
     * Gets the value of the attr property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the attr property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAttr().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DetailType }
     * 
     * 
     */
    public List<DetailType> getAttr() {
        // Lazy creation means this never returns null, even when no attr element was read.
        if (attr == null) {
            attr = new ArrayList<DetailType>();
        }
        return this.attr;
    }

}
