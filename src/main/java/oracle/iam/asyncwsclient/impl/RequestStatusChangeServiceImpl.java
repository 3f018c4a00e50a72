/*
 * Posts a StatusChangeRequest to one endpoint through SoapClient as element statusChangeRequest,
 * with the tenant name sent as an HTTP header.
 */
package oracle.iam.asyncwsclient.impl;

/**
 * Tells the registered endpoints that a request changed status.
 */
public class RequestStatusChangeServiceImpl {

    /**
     * Single shared instance; the class holds no fields, so callers may share it.
     */
    private static final RequestStatusChangeServiceImpl INSTANCE = new RequestStatusChangeServiceImpl();

    public static RequestStatusChangeServiceImpl getInstance() {
        return INSTANCE;
    }

    public void processRequestStatusChange(StatusChangeRequest request, String endpoint, String tenantName)
            throws Exception {
        SoapClient.post(endpoint, "statusChangeRequest", StatusChangeRequest.class, request, tenantName);
    }
}
