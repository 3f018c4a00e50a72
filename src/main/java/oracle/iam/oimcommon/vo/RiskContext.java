package oracle.iam.oimcommon.vo;

import java.io.Serializable;

/**
 * Options of a risk computation.
 */
public class RiskContext implements Serializable {

    /**
     * Fixed so serialized instances stay readable while the class is unchanged.
     */
    private static final long serialVersionUID = 1L;
}
