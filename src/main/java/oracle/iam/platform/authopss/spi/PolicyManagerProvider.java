package oracle.iam.platform.authopss.spi;

import java.util.Map;

/**
 * Plug-in that evaluates a named policy on the given input values.
 */
public interface PolicyManagerProvider {

    /**
     * An untyped result map, so callers cast its entries themselves.
     */
    Map evaluate(String policyName, Map<String, Object> input);
}
