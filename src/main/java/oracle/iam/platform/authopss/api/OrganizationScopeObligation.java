/*
 * A ScopeObligation over organization ids, kept as two sets, with hierarchy and without, each
 * filled by its own add method. resolve also has an overload that takes a type.
 */
package oracle.iam.platform.authopss.api;

import java.util.Collection;
import java.util.Set;

/**
 * A scope obligation over organizations, with and without their hierarchies.
 */
public interface OrganizationScopeObligation extends ScopeObligation {

    void resolve();

    void resolve(String type);

    Set<String> getOrganizationsWithHierarchy();

    Set<String> getOrganizationsWithOutHierarchy();

    void addOrganizationsWithHierarchy(Collection<String> scopesWithHierarchy);

    void addOrganizationsWithOutHierarchy(Collection<String> scopesWithoutHierarchy);
}
