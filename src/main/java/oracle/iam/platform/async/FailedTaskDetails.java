package oracle.iam.platform.async;

import java.io.Serializable;

/**
 * The details of an asynchronous task that failed.
 */
public class FailedTaskDetails implements Serializable {

    private static final long serialVersionUID = 1L;
}
