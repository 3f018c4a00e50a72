/*
 * Persistent value object for one locale's wording of a NotificationTemplate. Each instance points
 * back to its template and holds the subject, short and long message, encoding and content type
 * for that locale. LocalTemplateActionHandler fills it for ADDLOCALE, and the id comes from the
 * sequence before commit. Every accessor just reads or writes its field.
 */
package oracle.iam.notification.vo;

import java.io.Serializable;

/**
 * The version of a notification template for one locale.
 */
public class LocalTemplate implements Serializable {
    /**
     * Fixed serialization version, compared when an instance is deserialized.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Null until the unit of work assigns a sequence number; LocalTemplateActionHandler returns it
     * as the new entity id.
     */
    private Long id;
    private String locale;
    /**
     * The template this text belongs to, which the action handler sets to the template it read by
     * id.
     */
    private NotificationTemplate notificationTemplate;
    private String subject;
    private String shortmessage;
    private String longmessage;
    private String encoding;
    private String contenttype;
    private String createuser;
    private String lastuser;
    private java.sql.Timestamp creationdate;
    private java.sql.Timestamp lastupdated;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLocale() {
        return locale;
    }

    /**
     * Stored as given, taken from the locale parameter of ADDLOCALE; no format is checked here.
     */
    public void setLocale(String locale) {
        this.locale = locale;
    }

    public NotificationTemplate getNotificationTemplate() {
        return notificationTemplate;
    }

    public void setNotificationTemplate(NotificationTemplate notificationTemplate) {
        this.notificationTemplate = notificationTemplate;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getShortmessage() {
        return shortmessage;
    }

    public void setShortmessage(String shortmessage) {
        this.shortmessage = shortmessage;
    }

    public String getLongmessage() {
        return longmessage;
    }

    public void setLongmessage(String longmessage) {
        this.longmessage = longmessage;
    }

    public String getEncoding() {
        return encoding;
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    public String getContenttype() {
        return contenttype;
    }

    /**
     * Stored as given; nothing here checks it against the message text or the encoding.
     */
    public void setContenttype(String contenttype) {
        this.contenttype = contenttype;
    }
}
