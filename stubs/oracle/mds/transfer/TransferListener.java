// Stand-in for a listener of metadata repository transfers (oracle.mds.transfer).
package oracle.mds.transfer;

import java.util.List;

public abstract class TransferListener {

    /** Units the listener adds to the transfer. */
    public abstract TransferUnitList getAdditionalTransferUnitsToProcess();

    /** Units the listener takes out of the transfer. */
    public abstract TransferUnitList getTransferUnitsNotToProcess();

    public abstract void initOperation(TransferContext context, TransferUnitList units);

    public abstract void postOperation(TransferContext context, TransferUnitList units, List results);

    public abstract void postCommit(TransferContext context, TransferUnitList units, List results);

    public abstract void rollback(TransferContext context, TransferUnitList units, List results);
}
