package oracle.iam.oimupgrade.pendingTransactionReport.util;

/* SKELETON */
public class PasswordInputHandler {
}
