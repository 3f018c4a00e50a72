package oracle.iam.reconciliation.vo;

import java.io.Serializable;

/**
 * The data of a reconciliation event.
 */
public class ReconEventData implements Serializable {

    private static final long serialVersionUID = 1L;
}
