/*
 * Extends Throwable directly, not Exception, so catch (Exception) blocks do not intercept it; its
 * constructors mirror Throwable's.
 */
package oracle.iam.provisioning.exception;

public class ICFConnectorException  extends Throwable {

    public ICFConnectorException() {
        super();
    }

    public ICFConnectorException(String s) {
        super(s);
    }

    public ICFConnectorException(String s, Throwable cause) {
        super(s, cause);
    }

    public ICFConnectorException(Throwable cause) {
        super(cause);
    }
}
