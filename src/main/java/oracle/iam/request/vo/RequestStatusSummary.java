package oracle.iam.request.vo;

import java.io.Serializable;

/**
 * Count of a user's requests in one status.
 */
public class RequestStatusSummary implements Serializable {

    private static final long serialVersionUID = 1L;
}
