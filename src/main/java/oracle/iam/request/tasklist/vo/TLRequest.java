package oracle.iam.request.tasklist.vo;

public class TLRequest {
}
