/*
 * Stored form of a context that ContextInfo fills and ContextManagerDAO reads back. The parent
 * link forms a chain up to the root context. ContextInfo refills the values list in place.
 */
package oracle.iam.platform.context.dao;

import java.util.ArrayList;
import java.util.List;

/**
 * A context as stored in the database: key, type, subtype, its values and its parent.
 */
public class Context {

    /**
     * Set directly by ContextInfo.toStored from the context id; ContextManagerDAO.loadContext
     * looks a context up by it.
     */
    public long id;

    private String contextKey;

    /**
     * The enum constant's string form, or null when the context has no type.
     */
    private String contextType;

    private String contextSubType;

    private Context parentContext;

    private List<ContextValue> values = new ArrayList<ContextValue>();

    public String getContextKey() {
        return contextKey;
    }

    public void setContextKey(String contextKey) {
        this.contextKey = contextKey;
    }

    public String getContextType() {
        return contextType;
    }

    public void setContextType(String contextType) {
        this.contextType = contextType;
    }

    public String getContextSubType() {
        return contextSubType;
    }

    public void setContextSubType(String contextSubType) {
        this.contextSubType = contextSubType;
    }

    public Context getParentContext() {
        return parentContext;
    }

    public void setParentContext(Context parentContext) {
        this.parentContext = parentContext;
    }

    /**
     * Returns the live list, not a copy; ContextInfo.fill clears and refills it.
     */
    public List<ContextValue> getValues() {
        return values;
    }
}
