package oracle.iam.provisioning.vo;

import java.io.Serializable;

/**
 * Identifies a connector bundle.
 */
public class ConnectorKey implements Serializable {

    /**
     * Fixed at 1 so serialized instances stay compatible while the class has no fields.
     */
    private static final long serialVersionUID = 1L;
}
