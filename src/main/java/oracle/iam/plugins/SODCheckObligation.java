package oracle.iam.plugins;

import oracle.iam.request.vo.RequestData;

/**
 * Plugin point: tells whether the data of a request needs a segregation-of-duties check, which
 * turns a direct operation into a request.
 */
public interface SODCheckObligation {

    /**
     * Returning true makes the operation go through as a request instead of directly.
     */
    public boolean isSODCheckRequired(RequestData requestData);
}
