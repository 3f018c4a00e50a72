// Stand-in for the metadata repository's session isolation levels (oracle.mds.core).
package oracle.mds.core;

public enum IsolationLevel {
    READ_COMMITTED
}
