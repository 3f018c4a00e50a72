/*
 * Interface for fetching a Rule by its id, declaring RuleNotFoundException for a failed lookup.
 */
package oracle.iam.rules.domain.repository;

import oracle.iam.passwordmgmt.domain.rules.RuleNotFoundException;
import oracle.iam.rules.domain.Rule;

/**
 * Looks rules up by id.
 */
public interface RuleRepository {

    public Rule findRule(String ruleID) throws RuleNotFoundException;
}
