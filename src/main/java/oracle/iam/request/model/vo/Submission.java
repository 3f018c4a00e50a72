/*
 * Holds three optional XML attributes naming where a request model's data set comes from. Nothing
 * here picks among them or checks that exactly one is set, so that choice rests with the code that
 * reads this object.
 */
package oracle.iam.request.model.vo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * How the data set of a request model is found: by name, through the common data set, or from a name-provider plug-in.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class Submission implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Each attribute field is null when its attribute is missing from the submission element.
     */
    @XmlAttribute(name = "dataset-ref")
    protected String datasetRef;

    @XmlAttribute(name = "common-dataset-ref")
    protected String commonDatasetRef;

    /**
     * Stored as the attribute text; this class does not load or resolve it.
     */
    @XmlAttribute(name = "dataset-name-plugin")
    protected String datasetNamePlugin;

    public String getDatasetRef() {
        return datasetRef;
    }

    public void setDatasetRef(String value) {
        this.datasetRef = value;
    }

    public String getCommonDatasetRef() {
        return commonDatasetRef;
    }

    public void setCommonDatasetRef(String value) {
        this.commonDatasetRef = value;
    }

    public String getDatasetNamePlugin() {
        return datasetNamePlugin;
    }

    public void setDatasetNamePlugin(String value) {
        this.datasetNamePlugin = value;
    }
}
