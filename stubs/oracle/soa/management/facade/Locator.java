// Stand-in for the SOA composite management API (oracle.soa.management.facade): finds composites and components.
package oracle.soa.management.facade;

import java.util.List;

import oracle.soa.management.CompositeDN;
import oracle.soa.management.util.ComponentFilter;

public interface Locator {

    List<CompositeDN> listComposites() throws Exception;

    Composite lookupComposite(CompositeDN compositeDN) throws Exception;

    List<Component> getComponents(ComponentFilter filter) throws Exception;

    void close();
}
