package oracle.iam.platform.async;

import java.io.Serializable;

/**
 * Selects failed asynchronous tasks.
 */
public class TaskFilter implements Serializable {

    private static final long serialVersionUID = 1L;
}
