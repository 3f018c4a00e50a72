package oracle.iam.request.vo;

public class ApprovalData {
}
