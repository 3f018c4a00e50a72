package oracle.iam.platform.authopss.util;

/**
 * The current thread's call stack reduced to the server's own frames, for trace logging.
 */
public class StackTraceFilter {

    private static final String OWN_PACKAGE_PREFIX = "oracle.iam.";

    /**
     * The frames of the caller's stack whose classes are in oracle.iam, one per line, innermost
     * first, without this class's own frame.
     */
    public String getFilteredStackTrace() {
        StringBuilder sb = new StringBuilder();
        for (StackTraceElement frame : Thread.currentThread().getStackTrace()) {
            String className = frame.getClassName();
            // The prefix test drops frames outside oracle.iam, such as java.lang.Thread's own
            // getStackTrace frame. The name test drops this method's frame.
            if (className.startsWith(OWN_PACKAGE_PREFIX) && !className.equals(StackTraceFilter.class.getName())) {
                sb.append("\tat ").append(frame).append('\n');
            }
        }
        return sb.toString();
    }
}
