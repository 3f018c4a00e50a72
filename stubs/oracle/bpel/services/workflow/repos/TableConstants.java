// Stand-in for the human-workflow client API (oracle.bpel.services.workflow.repos): well-known task columns.
package oracle.bpel.services.workflow.repos;

public interface TableConstants {

    Column WFTASK_IDENTIFICATIONKEY_COLUMN = Column.getColumn("identificationKey");
}
