// Stand-in for the policy store's obligation (oracle.security.jps.service.policystore.info).
package oracle.security.jps.service.policystore.info;

import java.util.List;

public interface ObligationEntry {

    String getName();

    List<AttributeAssignment<? extends DataType>> getAttributeAssignments();
}
