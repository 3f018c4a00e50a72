package oracle.iam.request.vo;

import java.io.Serializable;

/**
 * Criteria for a request template search.
 */
public class RequestTemplateSearchCriteria implements Serializable {

    private static final long serialVersionUID = 1L;
}
