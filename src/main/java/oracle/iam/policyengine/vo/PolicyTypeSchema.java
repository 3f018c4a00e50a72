/*
 * Contract for navigating a policy type's schema as lists of PathElement, which a caller walks
 * step by step. Most operations come in pairs: one for path elements usable in conditions and one
 * for return attributes. Top-level lookups take only the PolicyType. Deeper lookups take the path
 * walked so far plus a String-to-Object context map. Value lookups add a SearchCriteria filter.
 * All twelve methods declare PolicyTypeManagerException.
 */
package oracle.iam.policyengine.vo;

import java.util.List;
import java.util.Map;

import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.policyengine.exception.PolicyTypeManagerException;

public interface PolicyTypeSchema {
    /**
     * Starting points of a path, needing no prior elements or context; the return variant below is
     * the counterpart for return attributes.
     */
    public List<PathElement> getAllowedTopPathElements(PolicyType policyType)
        throws PolicyTypeManagerException;

    public List<PathElement> getAllowedReturnPathElements(PolicyType policyType)
        throws PolicyTypeManagerException;

    /**
     * Takes the path chosen so far, in order, and returns the elements allowed as the next step,
     * given the context map.
     */
    public List<PathElement> getAllowedPathElements(List<PathElement> pathElements,
                                                    Map<String, Object> context, PolicyType policyType)
        throws PolicyTypeManagerException;

    public List<PathElement> getAllowedReturnPathElements(List<PathElement> pathElements,
                                                          Map<String, Object> context,
                                                          PolicyType policyType)
        throws PolicyTypeManagerException;

    /**
     * Returns candidate values for the element at the end of the given path, narrowed by
     * filterCriteria.
     */
    public List<PathElement> getAllowedPathElementValues(List<PathElement> pathElements,
                                                         SearchCriteria filterCriteria,
                                                         Map<String, Object> context,
                                                         PolicyType policyType)
        throws PolicyTypeManagerException;

    public List<PathElement> getAllowedReturnPathElementValues(List<PathElement> pathElements,
                                                               SearchCriteria filterCriteria,
                                                               Map<String, Object> context,
                                                               PolicyType policyType)
        throws PolicyTypeManagerException;

    /**
     * Resolves a display name to a path of elements for the given type; the return-path variant
     * does the same for return attributes.
     */
    public List<PathElement> getPathElements(PolicyType type, String displayName) throws PolicyTypeManagerException;
    public List<PathElement> getReturnPathElements(PolicyType type, String displayName) throws PolicyTypeManagerException;

    /**
     * Takes a function name and a path, and returns a list of base elements, alongside the usual
     * context and policy type.
     */
    public List<PathElement> getBasePathElements(String functionName, List<PathElement> pathElements,
                                                 Map<String, Object> context, PolicyType policyType)
        throws PolicyTypeManagerException;

    /**
     * Receives both the base elements and the child elements for a function and returns the list
     * to use, so an implementation can merge or reshape them.
     */
    public List<PathElement> postProcessPathElements(String functionName,
                                                     List<PathElement> basePathElements,
                                                     List<PathElement> childPathElements,
                                                     Map<String, Object> context,
                                                     PolicyType policyType)
        throws PolicyTypeManagerException;

    /**
     * Hook run on the value list for a path: it receives the parent path, the found elements and
     * the same filter and context.
     */
    public List<PathElement> postProcessAllowedPathElementValues(List<PathElement> superPathElement,
                                                                 List<PathElement> elements,
                                                                 SearchCriteria filterCriteria,
                                                                 Map<String, Object> context,
                                                                 PolicyType policyType)
        throws PolicyTypeManagerException;

    public List<PathElement> postProcessAllowedReturnPathElementValues(List<PathElement> superPathElement,
                                                                       List<PathElement> elements,
                                                                       SearchCriteria filterCriteria,
                                                                       Map<String, Object> context,
                                                                       PolicyType policyType)
        throws PolicyTypeManagerException;


}
