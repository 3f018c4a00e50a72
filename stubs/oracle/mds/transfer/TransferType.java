// Stand-in for the metadata repository's kinds of transfer (oracle.mds.transfer); each prints
// as its lower-case name.
package oracle.mds.transfer;

public enum TransferType {
    IMPORT, EXPORT, DELETE, DEPLOY;

    public String toString() {
        return name().toLowerCase();
    }
}
