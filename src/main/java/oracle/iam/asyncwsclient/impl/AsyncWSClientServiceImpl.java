package oracle.iam.asyncwsclient.impl;

/**
 * Sends operation callbacks and notifications to the endpoints registered for them.
 */
public class AsyncWSClientServiceImpl {

    /**
     * Created eagerly when the class loads; getInstance always returns this one instance.
     */
    private static final AsyncWSClientServiceImpl INSTANCE = new AsyncWSClientServiceImpl();

    public static AsyncWSClientServiceImpl getInstance() {
        return INSTANCE;
    }

    /**
     * Sends a callback that the endpoint answers later, quoting the request's correlation id.
     */
    public void processCallback(PostProcessingRequest request, String endpoint, String tenantName) throws Exception {
        // The methods differ only in the operation name and body type handed to SoapClient.post;
        // any failure propagates to the caller.
        SoapClient.post(endpoint, "postProcessingRequest", PostProcessingRequest.class, request, tenantName);
    }

    public void processNotification(NotifyRequestType request, String endpoint, String tenantName) throws Exception {
        SoapClient.post(endpoint, "notifyRequest", NotifyRequestType.class, request, tenantName);
    }

    public void processBulkNotification(BulkNotifyRequest request, String endpoint, String tenantName) throws Exception {
        SoapClient.post(endpoint, "bulkNotifyRequest", BulkNotifyRequest.class, request, tenantName);
    }
}
