/*
 * Holds extra payload data as a list of Detailtype pairs, each entry marshalled as a separate
 * DataElement element.
 */
package oracle.iam.request.payload;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Further request data in the approval payload.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OtherDetails")
public class OtherDetails implements Serializable {

    private static final long serialVersionUID = 1L;

    @XmlElement(name = "DataElement")
    protected List<Detailtype> dataElement;

    /**
     * Lazily creates the list, so callers get a live, non-null list they can add to directly.
     */
    public List<Detailtype> getDataElement() {
        if (dataElement == null) {
            dataElement = new ArrayList<Detailtype>();
        }
        return dataElement;
    }

    /**
     * Stores the given reference as is; if it is null, a later get replaces it with a new empty
     * list.
     */
    public void setDataElement(List<Detailtype> value) {
        this.dataElement = value;
    }
}
