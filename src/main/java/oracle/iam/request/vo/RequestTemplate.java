package oracle.iam.request.vo;

public class RequestTemplate {
}
