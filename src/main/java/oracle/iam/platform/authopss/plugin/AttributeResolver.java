package oracle.iam.platform.authopss.plugin;

import java.util.Map;

import oracle.iam.platform.authopss.api.PolicyConstants.Resources;

/**
 * Plug-in that supplies the attributes of subjects and resources for policy evaluation.
 */
public interface AttributeResolver {

    /**
     * Attributes of one resource for the given subject. Any failure surfaces as a checked
     * Exception.
     */
    Map<String, Object> resolveResourceAttributes(String subjectId, Resources resourceType, String resourceId)
        throws Exception;

    Map<String, Object> resolveSubjectAttributes(String subjectId, Resources resourceType) throws Exception;
}
