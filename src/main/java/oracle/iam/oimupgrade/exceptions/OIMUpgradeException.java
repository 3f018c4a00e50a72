/*
 * Checked exception built from a message, a cause, or both; the cause is kept in the public detail
 * field, which getCause reports.
 */
package oracle.iam.oimupgrade.exceptions;

/**
 * Custom exception thrown during the OIM upgrade.
 *
 */
public class OIMUpgradeException extends Exception {
    public Throwable detail;

    public OIMUpgradeException(Throwable t) {
        super(t);
        this.detail = t;
    }

    public OIMUpgradeException(String string) {
        super(string);
    }

    public OIMUpgradeException(String msg, Throwable detail) {
        super(msg);
        initCause(detail);
        this.detail = detail;
    }

    @Override
    public Throwable getCause() {
        // The String-only constructor leaves detail null, so getCause returns null then; a detail
        // equal to this exception also reads as no cause.
        return (detail == this ? null : detail);
    }
}
