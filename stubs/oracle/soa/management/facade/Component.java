// Stand-in for the SOA composite management API (oracle.soa.management.facade): a component of a composite.
package oracle.soa.management.facade;

import oracle.soa.management.CompositeDN;

public interface Component {

    String getName();

    CompositeDN getCompositeDN();
}
