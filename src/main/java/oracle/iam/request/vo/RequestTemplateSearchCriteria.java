package oracle.iam.request.vo;

import java.io.Serializable;

/**
 * Criteria for a request template search: a template name (with '*' as a wildcard) and a request
 * model name; a criterion left unset matches every template.
 */
public class RequestTemplateSearchCriteria implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Null leaves the criterion unset. Both fields are held as given, with no wildcard handling
     * here.
     */
    private String templateName;
    private String requestModelName;

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getRequestModelName() {
        return requestModelName;
    }

    public void setRequestModelName(String requestModelName) {
        this.requestModelName = requestModelName;
    }
}
