package oracle.iam.connectors.icfintg.vo;

import java.io.Serializable;

/**
 * A connector bundle known to the server.
 */
public class ConnectorBundle implements Serializable {

    /**
     * A fixed id keeps serialized forms compatible while the fields stay the same.
     */
    private static final long serialVersionUID = 1L;
}
