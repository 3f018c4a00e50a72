package oracle.iam.platform.authopss.vo;

import java.io.Serializable;

/**
 * The context an operation runs in (for example a request), which can give the caller rights on
 * the entities involved. Each kind of context is a subclass.
 */
public class OperationContext implements Serializable {

    /**
     * An instance of this base class carries no context data.
     */
    private static final long serialVersionUID = 1L;
}
