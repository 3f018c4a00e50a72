package oracle.iam.asyncwsclient.impl;

/**
 * Tells an endpoint that a request completed.
 */
public class CompletionClientServiceImpl {

    /**
     * No tenant header is sent; any send or HTTP failure propagates as an exception.
     */
    public void complete(CompletionRequest request, String endpoint) throws Exception {
        SoapClient.post(endpoint, "completionRequest", CompletionRequest.class, request, null);
    }
}
