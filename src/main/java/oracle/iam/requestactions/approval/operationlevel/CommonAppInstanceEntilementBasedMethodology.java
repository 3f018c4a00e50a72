package oracle.iam.requestactions.approval.operationlevel;

public class CommonAppInstanceEntilementBasedMethodology {
}
