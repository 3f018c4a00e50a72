package oracle.iam.connectors.icfintg.vo;

import java.io.Serializable;

/**
 * The schema a connector bundle declares.
 */
public class Schema implements Serializable {

    /**
     * A fixed id keeps serialized forms compatible while the fields stay the same.
     */
    private static final long serialVersionUID = 1L;
}
