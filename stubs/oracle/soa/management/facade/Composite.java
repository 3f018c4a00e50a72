// Stand-in for the SOA composite management API (oracle.soa.management.facade): a deployed composite.
package oracle.soa.management.facade;

import oracle.soa.management.CompositeDN;

public interface Composite {

    CompositeDN getCompositeDN();

    String getPartition();
}
