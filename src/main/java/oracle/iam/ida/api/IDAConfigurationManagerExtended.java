/*
 * A server-facing variant of IDAConfigurationManager in which every method takes an extra
 * wrapped-context string, which the delegate builds.
 */
package oracle.iam.ida.api;

import java.util.Map;

import oracle.iam.ida.vo.IDAConfiguration;

public abstract interface IDAConfigurationManagerExtended
{
    public abstract Map getIdentityAuditCompositesx(String name, String wrappedContext);
  public abstract IDAConfiguration loadIDAConfigurationx(String wrappedContext);
  public abstract void saveIDAConfigurationx(IDAConfiguration configuration, String wrappedContext);
}
