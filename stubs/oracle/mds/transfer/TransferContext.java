// Stand-in for the context of a metadata repository transfer, as its listeners see it (oracle.mds.transfer).
package oracle.mds.transfer;

import oracle.mds.core.MDSSession;

public class TransferContext {

    private final TransferType transferType;
    private final MDSSession sourceSession;
    private final MDSSession targetSession;

    public TransferContext(TransferType transferType, MDSSession sourceSession, MDSSession targetSession) {
        this.transferType = transferType;
        this.sourceSession = sourceSession;
        this.targetSession = targetSession;
    }

    public TransferType getTransferType() {
        return transferType;
    }

    public MDSSession getSourceMDSSession() {
        return sourceSession;
    }

    public MDSSession getTargetMDSSession() {
        return targetSession;
    }
}
