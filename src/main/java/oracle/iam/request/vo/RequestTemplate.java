/*
 * Plain serializable bean for a request template: its key, name, description, the name of the
 * request model it is a form of, and the time it last changed. The two-argument constructor sets
 * only the name and model, so key, description and timestamp stay null until set.
 */
package oracle.iam.request.vo;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * A request template: a named form of a request model, with its description and the time it was
 * last changed (which a caller passes back to delete it).
 */
public class RequestTemplate implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Boxed Long, so it can be null; both constructors leave it null.
     */
    private Long templateKey;
    private String templateName;
    private String description;
    private String requestModelName;
    /**
     * Stored by reference, since neither the setter nor the getter copies it, so changing the
     * passed Timestamp object afterwards changes this value too.
     */
    private Timestamp lastUpdationDate;

    public RequestTemplate() {
    }

    public RequestTemplate(String templateName, String requestModelName) {
        this.templateName = templateName;
        this.requestModelName = requestModelName;
    }

    public Long getTemplateKey() {
        return templateKey;
    }

    public void setTemplateKey(Long templateKey) {
        this.templateKey = templateKey;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRequestModelName() {
        return requestModelName;
    }

    public void setRequestModelName(String requestModelName) {
        this.requestModelName = requestModelName;
    }

    public Timestamp getLastUpdationDate() {
        return lastUpdationDate;
    }

    public void setLastUpdationDate(Timestamp lastUpdationDate) {
        this.lastUpdationDate = lastUpdationDate;
    }
}
