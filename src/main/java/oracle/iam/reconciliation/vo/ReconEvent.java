package oracle.iam.reconciliation.vo;

import java.io.Serializable;

/**
 * A reconciliation event as returned by the event management service.
 */
public class ReconEvent implements Serializable {

    private static final long serialVersionUID = 1L;
}
