package oracle.iam.scheduler.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for parameters complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="parameters">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;choice maxOccurs="unbounded" minOccurs="0">
 *         &lt;element ref="{http://xmlns.oracle.com/oim/scheduler}it-res-param"/>
 *         &lt;element ref="{http://xmlns.oracle.com/oim/scheduler}string-param"/>
 *         &lt;element ref="{http://xmlns.oracle.com/oim/scheduler}boolean-param"/>
 *         &lt;element ref="{http://xmlns.oracle.com/oim/scheduler}number-param"/>
 *       &lt;/choice>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "parameters", propOrder = { "stringParamOrBooleanParamOrNumberParam" })
public class Parameters {

    // The list keeps document order. On marshal, each entry's runtime class picks its element
    // name, so only these four types may be added. Any number of each may appear, including none.
    @XmlElements({ @XmlElement(name = "it-res-param", type = ItResParam.class),
	    @XmlElement(name = "string-param", type = StringParam.class),
	    @XmlElement(name = "boolean-param", type = BooleanParam.class),
	    @XmlElement(name = "number-param", type = NumberParam.class) })
    protected List<Object> stringParamOrBooleanParamOrNumberParam;

    /**
     * Gets the value of the stringParamOrBooleanParamOrNumberParam property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the stringParamOrBooleanParamOrNumberParam
     * property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getStringParamOrBooleanParamOrNumberParam().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ItResParam } {@link StringParam } {@link BooleanParam }
     * {@link NumberParam }
     * 
     * 
     */
    public List<Object> getStringParamOrBooleanParamOrNumberParam() {
	// Created lazily, so the field stays null until first read. The getter never returns null, and
	// the returned list is the object's own live list.
	if (stringParamOrBooleanParamOrNumberParam == null) {
	    stringParamOrBooleanParamOrNumberParam = new ArrayList<Object>();
	}
	return this.stringParamOrBooleanParamOrNumberParam;
    }
}
