/*
 * Marks the extended contract as an EJB remote business interface.
 */
package oracle.iam.ida.api;

@javax.ejb.Remote
public interface ScanDefinitionManagerRemote
  extends ScanDefinitionManagerExtended
{
}
