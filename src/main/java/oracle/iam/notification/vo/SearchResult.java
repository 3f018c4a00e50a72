/*
 * Flat row of a template search in which every column, the id included, is a String. This differs
 * from the Long id of LocalTemplate, so callers convert between the two forms. All fields start
 * null, and each setter stores its argument unchanged.
 */
package oracle.iam.notification.vo;

import java.io.Serializable;

/**
 * One template found by a template search: its id, name, event, subject, locale and status.
 */
public class SearchResult implements Serializable {
    /**
     * Fixed serialization version, compared when a result is deserialized.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Text form of the template id; unlike LocalTemplate.getId it is not a Long.
     */
    private String id;
    private String templatename;
    private String eventname;
    private String subject;
    private String locale;
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTemplatename() {
        return templatename;
    }

    public void setTemplatename(String templatename) {
        this.templatename = templatename;
    }

    public String getEventname() {
        return eventname;
    }

    public void setEventname(String eventname) {
        this.eventname = eventname;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
