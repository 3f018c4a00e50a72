/*
 * Plain Serializable holder, with no XML binding, that pairs an entity name with the
 * TLRequestField entries an approver fills in for it.
 */
package oracle.iam.request.tasklist.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Approver-only fields of one request entity.
 */
public class TLApproverOnlyData implements Serializable {

    private static final long serialVersionUID = 1L;

    protected String name;

    protected List<TLRequestField> additionalFields;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    /**
     * Lazily creates the list, so it never returns null; after a null is set, the next call
     * creates a fresh list.
     */
    public List<TLRequestField> getAdditionalFields() {
        if (additionalFields == null) {
            additionalFields = new ArrayList<TLRequestField>();
        }
        return additionalFields;
    }

    public void setAdditionalFields(List<TLRequestField> value) {
        this.additionalFields = value;
    }
}
