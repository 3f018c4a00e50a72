package oracle.iam.request.payload;

public class ProcessResponse {
}
