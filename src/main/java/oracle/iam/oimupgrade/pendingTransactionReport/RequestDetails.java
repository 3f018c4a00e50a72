package oracle.iam.oimupgrade.pendingTransactionReport;

/* SKELETON */
public class RequestDetails {
}
