package oracle.iam.platform.kernel.vo;

import java.util.HashMap;

/**
 * The result of a handler run on a bulk orchestration: besides its own result, it can hold an
 * event result for single orchestrations split off the bulk one; each of those goes on as its own
 * process.
 */
public class BulkEventResult extends EventResult {
    private static final long serialVersionUID = 1L;

    /**
     * Null until a result is added or a map is set, so getResultMap() may return null.
     */
    private HashMap<AbstractGenericOrchestration, EventResult> resultMap;

    public BulkEventResult() {
    }

    /**
     * Returns the live map, so changes made through it change this result.
     */
    public HashMap<? extends AbstractGenericOrchestration, EventResult> getResultMap() {
        return resultMap;
    }

    public void setResultMap(HashMap<AbstractGenericOrchestration, EventResult> resultMap) {
        this.resultMap = resultMap;
    }

    /**
     * The orchestration is a HashMap key, so adding an equal orchestration again replaces its
     * earlier result.
     */
    public void addResult(AbstractGenericOrchestration orchestration, EventResult result) {
        if (null == resultMap) {
            resultMap = new HashMap<AbstractGenericOrchestration, EventResult>();
        }
        resultMap.put(orchestration, result);
    }
}
