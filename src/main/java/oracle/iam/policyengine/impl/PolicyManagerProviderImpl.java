package oracle.iam.policyengine.impl;

import java.util.HashMap;
import java.util.Map;

import oracle.iam.platform.Platform;
import oracle.iam.platform.authopss.spi.PolicyManagerProvider;
import oracle.iam.policyengine.internal.api.PolicyManagerInternal;
import oracle.iam.policyengine.vo.Policy;
import oracle.iam.policyengine.vo.ValueObject;

/**
 * The policy plug-in of the authorization code: evaluates the policy of the given name on the
 * input values and returns the values its rules return (for example "capability").
 */
public class PolicyManagerProviderImpl implements PolicyManagerProvider
{
  @Override
  public Map evaluate(String policyName, Map<String, Object> input)
  {
    try {
      Policy policy = PolicyEngineDB.findPolicyByName(policyName);
      if (policy == null) {
        throw new IllegalArgumentException("No policy named " + policyName);
      }
      ValueObject in = new ValueObject();
      for (Map.Entry<String, Object> entry : input.entrySet()) {
        in.add(entry.getKey(), entry.getValue());
      }
      // The engine is given the policy's entity id, not its name.
      ValueObject out = Platform.getService(PolicyManagerInternal.class).evaluate(policy.getEntityId(), in);
      return new HashMap<Object, Object>(out);
    } catch (RuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new IllegalStateException("Cannot evaluate policy " + policyName, e);
    }
  }
}
