package oracle.iam.passwordmgmt.domain.repository;

import java.util.List;

import oracle.iam.passwordmgmt.domain.determination.PasswordPolicyAssignment;

/**
 * Finds the password policies assigned to a resource.
 */
public interface PasswordPolicyAssignmentsRepository {

    /**
     * The name is spelled as it stands, and implementations must match it to override.
     */
    List<PasswordPolicyAssignment> getPasswordPolicyAssigments(String resourceKey);
}
