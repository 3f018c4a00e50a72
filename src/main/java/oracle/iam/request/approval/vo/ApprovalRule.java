package oracle.iam.request.approval.vo;

public class ApprovalRule {
}
