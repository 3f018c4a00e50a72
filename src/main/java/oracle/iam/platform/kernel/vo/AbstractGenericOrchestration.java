/*
 * Carries one orchestration request: its operation name, sync flag, target, a parameter map, data
 * handed between events, and a wrapped context captured when the object is built. Each argument
 * constructor chains to the three-argument one, which allocates a one-slot parameters array
 * holding an empty map and tries to capture the current context; the longer constructors then set
 * their extra flags. Every parameter method works on slot 0 of that array, so the array must exist
 * before any of them is called, and the no-arg constructor leaves it null.
 */
package oracle.iam.platform.kernel.vo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.logging.Level;

import oracle.iam.platform.context.ContextManager;

public abstract class AbstractGenericOrchestration implements GenericOrchestration {

    private static final long serialVersionUID = -8875811721586902698L;

    private String operation;
    private boolean sync;

    /**
     * False unless the four- or five-argument constructor supplies a value.
     */
    private boolean isPostprocessingAsync = false;


    /**
     * True unless the five-argument constructor supplies false.
     */
    private boolean isActionAuditInTransaction = true;


    private OrchestrationTarget target;
    /**
     * Protected so subclasses can replace the array; the argument constructors make it length one,
     * and only index 0 is read or written in this class.
     */
    protected HashMap[] parameters;

    private HashMap<String, Serializable> interEventData;
    /**
     * Stored as a char array and turned back into a String on each getContextVal call; null stays
     * null in both directions.
     */
    private char[] contextVal;

    public AbstractGenericOrchestration() {
    }

    public AbstractGenericOrchestration(String operation, boolean sync, OrchestrationTarget target) {
        this();
        this.operation = operation;
        this.sync = sync;
        this.target = target;
        this.parameters = new HashMap[1];
        this.parameters[0] = new HashMap();
        // Any failure from wrapContext is swallowed and contextVal stays null, so building the
        // object does not depend on a context being available.
        try {
            setContextVal(ContextManager.wrapContext());
        }
        catch(Exception ex) {
        }
    }

    public AbstractGenericOrchestration(String operation, boolean sync,
            OrchestrationTarget target, boolean isPostProcessingAsync) {
        this(operation, sync, target);
        isPostprocessingAsync =   isPostProcessingAsync;

    }


    public AbstractGenericOrchestration(String operation, boolean sync,
            OrchestrationTarget target, boolean isPostProcessingAsync, boolean isActionAuditInTransaction) {
        this(operation, sync, target, isPostProcessingAsync);
        this.isActionAuditInTransaction = isActionAuditInTransaction;


    }

    public String getOperation() {
        return operation;
    }

    public boolean isSync() {
        return sync;
    }

    public OrchestrationTarget getTarget() {
        return target;
    }

    public void addParameter(String name, Serializable value) {
        parameters[0].put(name, value);
    }

    public void deleteParameter(String name) {
        parameters[0].remove(name);
    }

    /**
     * The parameters map, raw: callers read it as a map of their own value type, and a value of
     * another type fails only when read from the map.
     */
    @SuppressWarnings("rawtypes")
    public HashMap getParameters() {
        return parameters[0];
    }

    /**
     * Returns null here, and setTargetUserIds discards its argument, so a value set through this
     * class is never read back.
     */
    public String[] getTargetUserIds() {
        return null;
    }

    public void setTargetUserIds(String[] usrKeys) {

    }

    public String getContextVal() {
        return null == contextVal ? null : String.valueOf(contextVal);
    }

    @SuppressWarnings("unchecked")
    public <T extends Serializable> void setParameter(HashMap<String, T> params) {
        // Stores the caller's map itself in slot 0, so later addParameter and deleteParameter
        // calls change that same map.
        parameters[0] = params;
    }

    public HashMap<String, Serializable> getInterEventData() {
        return this.interEventData;
    }

    public void setInterEventData(HashMap<String, Serializable> interEventData) {
        this.interEventData = interEventData;
    }

    public void setContextVal(String ctxvalue) {
        // Each call is logged at INFO level; the context value itself is not written.
        __.LOGGER.log(Level.INFO, "IAM-0089999",
                "AbstractGenericOrchestration.setContext()");
        contextVal = null == ctxvalue ? null : ctxvalue.toCharArray();
    }

    public void setSync(boolean isSync) {
        sync = isSync;
    }

    public void incrementSaveCount() {
        // no op
    }

    public boolean isPostProcessingAsync() {
        return isPostprocessingAsync;
    }

    public boolean isActionAuditInTransaction() {
          return isActionAuditInTransaction;

    }



}
