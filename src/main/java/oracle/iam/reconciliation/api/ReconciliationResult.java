package oracle.iam.reconciliation.api;

import java.io.Serializable;

/**
 * Outcome of a bulk reconciliation call.
 */
public class ReconciliationResult implements Serializable {

    private static final long serialVersionUID = 1L;
}
