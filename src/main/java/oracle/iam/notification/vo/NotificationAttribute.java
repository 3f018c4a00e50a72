package oracle.iam.notification.vo;

import java.io.Serializable;

/**
 * A data item a notification event offers to its templates.
 */
public class NotificationAttribute implements Serializable {
    /**
     * Fixed so serialized instances stay readable while the class is unchanged.
     */
    private static final long serialVersionUID = 1L;
}
