package oracle.iam.request.model.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * What runs once a request of the model is submitted: its data action handlers, in order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class PostSubmission implements Serializable {

    private static final long serialVersionUID = 1L;

    @XmlElement(name = "data-action-handler")
    protected List<DataActionHandler> dataActionHandler;

    /**
     * The live list; callers add to it directly.
     */
    public List<DataActionHandler> getDataActionHandler() {
        // Never returns null. The list keeps handlers in document order, and no setter exists, so
        // callers must change this same list.
        if (dataActionHandler == null) {
            dataActionHandler = new ArrayList<DataActionHandler>();
        }
        return dataActionHandler;
    }
}
