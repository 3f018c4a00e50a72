package oracle.iam.reconciliation.vo;

import java.io.Serializable;

/**
 * An organization a reconciliation event matched or is linked to.
 */
public class Organization implements Serializable {

    private static final long serialVersionUID = 1L;
}
