package oracle.iam.request.impl;

public class ApprovalPolicyManager {
}
