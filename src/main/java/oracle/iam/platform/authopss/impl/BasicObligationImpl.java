package oracle.iam.platform.authopss.impl;

import java.util.ArrayList;
import java.util.List;

import oracle.iam.platform.authopss.vo.Obligation;

/**
 * An obligation that is its name and values.
 */
public class BasicObligationImpl implements Obligation {

    private static final long serialVersionUID = 1L;

    private String name;

    /**
     * Starts empty. An obligation with no values counts as set.
     */
    private List<String> values = new ArrayList<String>();

    public BasicObligationImpl(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<String> getValues() {
        return values;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Stores the given list itself, so join afterwards adds to the caller's list.
     */
    public void setValues(List<String> values) {
        this.values = values;
    }

    /**
     * Appends the other obligation's values, keeping duplicates. The names are not compared.
     */
    public void join(Obligation obligation) {
        values.addAll(obligation.getValues());
    }

    /**
     * True unless every value of the obligation is "false" (any case): the obligation applies by
     * being there.
     */
    protected boolean isSet() {
        // Examples: [] gives true, ["false", "FALSE"] gives false, ["false", "yes"] gives true.
        for (String value : values) {
            if (!"false".equalsIgnoreCase(value)) {
                return true;
            }
        }
        return values.isEmpty();
    }
}
