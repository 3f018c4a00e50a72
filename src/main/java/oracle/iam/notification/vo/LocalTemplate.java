package oracle.iam.notification.vo;

import java.io.Serializable;

/**
 * The version of a notification template for one locale.
 */
public class LocalTemplate implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private String locale;
    private NotificationTemplate notificationTemplate;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public NotificationTemplate getNotificationTemplate() {
        return notificationTemplate;
    }

    public void setNotificationTemplate(NotificationTemplate notificationTemplate) {
        this.notificationTemplate = notificationTemplate;
    }
}
