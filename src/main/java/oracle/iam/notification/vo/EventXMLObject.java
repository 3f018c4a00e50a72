package oracle.iam.notification.vo;

import java.io.Serializable;

/**
 * The details of a notification event.
 */
public class EventXMLObject implements Serializable {
    /**
     * Fixed so serialized instances stay readable while the class is unchanged.
     */
    private static final long serialVersionUID = 1L;
}
