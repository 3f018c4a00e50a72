package oracle.iam.request.approval;

public interface ApprovalMethodology {
}
