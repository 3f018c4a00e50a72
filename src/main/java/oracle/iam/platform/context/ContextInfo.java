package oracle.iam.platform.context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.iam.platform.context.dao.Context;
import oracle.iam.platform.context.dao.ContextValue;

import org.eclipse.persistence.sessions.UnitOfWork;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * One context on a thread's stack: key, type, subtype, its own values, the user details, a link to
 * its parent and to the root of the stack, and the id it is stored under.
 */
public class ContextInfo {

    private String contextKey;

    private ContextManager.ContextTypes contextType;

    private String contextSubType;

    private ContextInfo parentContext;

    private ContextInfo rootContext;

    private long ctxid;

    /**
     * Holds the values of this context only; values of ancestors are reached through
     * parentContext.
     */
    private HashMap<String, ContextAware> values = new HashMap<String, ContextAware>();

    /**
     * Null means this context has no user details of its own, and lookups go to the parent.
     */
    private Map userDetails;

    public String getContextKey() {
        return contextKey;
    }

    public void setContextKey(String contextKey) {
        this.contextKey = contextKey;
    }

    public ContextManager.ContextTypes getContextType() {
        return contextType;
    }

    public void setContextType(ContextManager.ContextTypes contextType) {
        this.contextType = contextType;
    }

    public String getContextSubType() {
        return contextSubType;
    }

    public void setContextSubType(String contextSubType) {
        this.contextSubType = contextSubType;
    }

    public ContextInfo getParentContext() {
        return parentContext;
    }

    public void setParentContext(ContextInfo parentContext) {
        this.parentContext = parentContext;
    }

    public ContextInfo getRootContext() {
        return rootContext;
    }

    public void setRootContext(ContextInfo rootContext) {
        this.rootContext = rootContext;
    }

    public long getctxid() {
        return ctxid;
    }

    public void setctxid(long ctxid) {
        this.ctxid = ctxid;
    }

    /**
     * The plain value of the named entry: from this context, and unless onlyFromCurrentCtx from
     * the nearest ancestor holding it. Null when none does.
     */
    public Object getValue(String name, boolean onlyFromCurrentCtx) {
        // A name held with a null value counts as absent and falls through to the parent.
        ContextAware value = values.get(name);
        if (value != null) {
            return value.getObjectValue();
        }
        if (!onlyFromCurrentCtx && parentContext != null) {
            // Climbs the parent chain recursively, so a cycle in the parent links would recurse
            // without end.
            return parentContext.getValue(name, false);
        }
        return null;
    }

    /**
     * Sets a value of this context. Without allowOverride a name this context already holds
     * raises DuplicateContextValueException.
     */
    public void setValue(String name, ContextAware value, boolean allowOverride) throws DuplicateContextValueException {
        // containsKey also counts a name set to null, so that name blocks a second set without
        // override.
        if (!allowOverride && values.containsKey(name)) {
            throw new DuplicateContextValueException(name);
        }
        values.put(name, value);
    }

    public HashMap<String, ContextAware> getAllValuesFromCurrentContext() {
        // A shallow copy: changing the map does not change this context, but the value objects are
        // shared.
        return new HashMap<String, ContextAware>(values);
    }

    public void setAllValuesInCurrentContext(HashMap<String, ContextAware> values) {
        // Merges rather than replaces: names not in the given map are kept, and given names
        // overwrite.
        this.values.putAll(values);
    }

    public void setUserDetails(Map userDetails) {
        this.userDetails = userDetails;
    }

    /**
     * The user detail of the given key, from this context or the nearest ancestor that has user
     * details.
     */
    public Object getUserPreference(String preferenceID) {
        if (userDetails != null) {
            // A present map answers even when it lacks the key; the parent is asked only when this
            // context has no map.
            return userDetails.get(preferenceID);
        }
        return parentContext == null ? null : parentContext.getUserPreference(preferenceID);
    }

    /**
     * Writes the parents (as nested parent-context elements) and the values of this context into
     * the given context element.
     */
    public void saveContextToXML(Element elem, Document doc) {
        // Parents nest inside one another with the root deepest, and each writes its own values
        // after its parent element.
        if (parentContext != null) {
            Element parent = doc.createElement("parent-context");
            // The id is always written; a context never given one writes 0.
            parent.setAttribute("id", Long.toString(parentContext.getctxid()));
            if (parentContext.getContextKey() != null)
                parent.setAttribute("contextKey", parentContext.getContextKey());
            if (parentContext.getContextType() != null)
                parent.setAttribute("contextType", parentContext.getContextType().toString());
            if (parentContext.getContextSubType() != null)
                parent.setAttribute("contextSubType", parentContext.getContextSubType());
            parentContext.saveContextToXML(parent, doc);
            elem.appendChild(parent);
        }
        for (Map.Entry<String, ContextAware> entry : values.entrySet()) {
            // Null values are skipped, so they do not reappear after reading.
            if (entry.getValue() == null) {
                continue;
            }
            Element value = ContextXML.write(doc, "context-value", entry.getValue());
            value.setAttribute("name", entry.getKey());
            elem.appendChild(value);
        }
    }

    /**
     * Registers this context chain for storing in the given unit of work and returns the
     * registered copy.
     */
    public Context getproxyContext(UnitOfWork uow) {
        // toStored builds a new Context for this context and for each parent on every call.
        return (Context) uow.registerObject(toStored());
    }

    /**
     * Copies key, type, subtype and values of this context into the registered copy of its stored
     * form and returns that copy.
     */
    public Context UpdateContext(UnitOfWork txn, Context ctxclone) {
        // Only key, type, subtype and values change; the id and parent link of ctxclone are left
        // as they are.
        fill(ctxclone);
        return ctxclone;
    }

    private Context toStored() {
        Context ctx = new Context();
        // Carries the id so the stored copy keeps the identity of this context; it is 0 when never
        // set.
        ctx.id = ctxid;
        fill(ctx);
        if (parentContext != null) {
            // Parents are converted recursively, so the stored copy mirrors the whole chain.
            ctx.setParentContext(parentContext.toStored());
        }
        return ctx;
    }

    /**
     * Values are stored in the forms ContextManager can load: strings, numbers, dates and CLOBs.
     */
    private void fill(Context ctx) {
        ctx.setContextKey(contextKey);
        // The type is stored by its enum name; a null type stays null.
        ctx.setContextType(contextType == null ? null : contextType.toString());
        ctx.setContextSubType(contextSubType);
        List<ContextValue> stored = ctx.getValues();
        // Cleared first so that values removed from this context also leave the stored copy; the
        // list must be modifiable.
        stored.clear();
        for (Map.Entry<String, ContextAware> entry : values.entrySet()) {
            ContextAware value = entry.getValue();
            if (value == null) {
                continue;
            }
            ContextManager.type type;
            switch (value.getType()) {
                case STRING:
                    type = ContextManager.type.STRING;
                    break;
                case INTEGER:
                    type = ContextManager.type.INTEGER;
                    break;
                case DATE:
                    type = ContextManager.type.DATE;
                    break;
                case CLOB:
                    type = ContextManager.type.CLOB;
                    break;
                // continue skips to the next entry, so BLOB, HASHMAP and ARRAYLIST values live
                // only in memory and XML.
                default:
                    continue;
            }
            // The class name lets the value be rebuilt as the same ContextAware type. wrap gives
            // the storage form, for example a Timestamp for a ContextAwareDate.
            stored.add(new ContextValue(entry.getKey(), value.getClass().getName(), type, value.wrap()));
        }
    }
}
