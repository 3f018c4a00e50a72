/*
 * A service contract for loading and saving an IDAConfiguration, and for fetching SOA Composite
 * objects keyed by string for a given name.
 */
package oracle.iam.ida.api;

import java.util.Map;

import oracle.iam.ida.vo.IDAConfiguration;
import oracle.iam.platform.annotations.Service;
import oracle.soa.management.facade.Composite;

@Service
public abstract interface IDAConfigurationManager
{
  public abstract Map<String, Composite> getIdentityAuditComposites(String name);

  public abstract IDAConfiguration loadIDAConfiguration();

  public abstract void saveIDAConfiguration(IDAConfiguration configuration);
}
