package com.selmedor.xl.dataobj.util;

/**
 * Raised when an adapter task fails: which adapter and task, the error code, why it failed and
 * what to do about it. The error code is the exception's message.
 */
public class tcAdapterTaskException extends Exception {

    private final String isAdapterName;

    private final String isTask;

    private final String isReason;

    private final String isRemedy;

    public tcAdapterTaskException(String psAdapterName, String psTask, String psErrorCode, String psReason,
            String psRemedy) {
        // The error code, not the reason, becomes getMessage(), so anything that prints only the
        // message shows the code; the reason and remedy need their own getters.
        super(psErrorCode);
        isAdapterName = psAdapterName;
        isTask = psTask;
        isReason = psReason;
        isRemedy = psRemedy;
    }

    public String getAdapterName() {
        return isAdapterName;
    }

    public String getTask() {
        return isTask;
    }

    public String getReason() {
        return isReason;
    }

    public String getRemedy() {
        return isRemedy;
    }
}
