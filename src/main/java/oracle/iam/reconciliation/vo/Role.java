package oracle.iam.reconciliation.vo;

import java.io.Serializable;

/**
 * A role a reconciliation event matched or is linked to.
 */
public class Role implements Serializable {

    private static final long serialVersionUID = 1L;
}
