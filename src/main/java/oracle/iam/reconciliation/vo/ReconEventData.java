package oracle.iam.reconciliation.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The data of a reconciliation event: its attributes by target attribute name, and the rows of
 * each child form (by form name), each row by target attribute name.
 */
public class ReconEventData implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Both maps start empty, are final, and are returned directly rather than copied, so callers
     * fill them in place.
     */
    private final HashMap<String, Object> attributes = new HashMap<String, Object>();

    private final HashMap<String, ArrayList<Map<String, Object>>> childData =
            new HashMap<String, ArrayList<Map<String, Object>>>();

    public Map<String, Object> getAttributes() {
        return attributes;
    }

    public Map<String, ArrayList<Map<String, Object>>> getChildData() {
        return childData;
    }
}
