/*
 * A checked exception that extends Exception directly, so callers must catch or declare it; each
 * of its four constructors passes its message and cause unchanged to Exception.
 */
package oracle.iam.request.approval.evaluation.exception;

public class ApprovalMethodologyNotFoundException
        extends Exception
{

    private static final long serialVersionUID = 4041329821333742234L;

    public ApprovalMethodologyNotFoundException(Throwable cause)
    {
        super(cause);
    }

    public ApprovalMethodologyNotFoundException(String message, Throwable cause)
    {
        super(message, cause);
    }

    public ApprovalMethodologyNotFoundException(String message)
    {
        super(message);
    }

    public ApprovalMethodologyNotFoundException()
    {
        super();
    }

}
