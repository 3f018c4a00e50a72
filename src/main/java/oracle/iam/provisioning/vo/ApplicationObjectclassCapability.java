package oracle.iam.provisioning.vo;

import java.io.Serializable;

/**
 * A capability of an application object class.
 */
public class ApplicationObjectclassCapability implements Serializable {

    /**
     * Fixed at 1 so serialized instances stay compatible while the class has no fields.
     */
    private static final long serialVersionUID = 1L;
}
