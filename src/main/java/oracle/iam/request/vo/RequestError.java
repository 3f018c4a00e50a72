package oracle.iam.request.vo;

public class RequestError {
}
