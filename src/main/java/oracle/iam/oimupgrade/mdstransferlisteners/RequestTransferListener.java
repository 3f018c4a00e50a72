package oracle.iam.oimupgrade.mdstransferlisteners;

import java.util.List;

import oracle.iam.oimupgrade.mdstransferlisteners.util.ListenerUtil;
import oracle.mds.transfer.TransferContext;
import oracle.mds.transfer.TransferListener;
import oracle.mds.transfer.TransferUnitList;

/**
 * Listener for MDS transfers of request metadata. It behaves the same way as the entity listener.
 */
public class RequestTransferListener extends TransferListener {
    
    /**
     * These lists are null before initOperation and are never filled in this class, so they stay
     * empty after init.
     */
    private TransferUnitList mTransferUnitsNotToProcess;
    private TransferUnitList mAdditionalTransferUnitsToProcess;

        public RequestTransferListener() {
            super();
        }
        
        public TransferUnitList getAdditionalTransferUnitsToProcess() {
            return mAdditionalTransferUnitsToProcess;
        }
        
        public TransferUnitList getTransferUnitsNotToProcess() {
            return mTransferUnitsNotToProcess;
        }
        
        /*
         * This call back is called by the MDS Transfer framework
         * and is used for initialization purpose. 
         */        
        public void initOperation(TransferContext transferContext, TransferUnitList transferUnitList ) {
            // The lists are created again on each initialization, replacing any earlier ones.
            mTransferUnitsNotToProcess = TransferUnitList.create();
            mAdditionalTransferUnitsToProcess = TransferUnitList.create();
            
            System.out.print("Initialized Request Transfer Listener");
            
            // Shared utility state is set up here, before postOperation can rely on it.
            ListenerUtil.init();
        }

        /*
         * This is an empty call back which is called by the MDS Transfer framework
         * to indicate that the transaction has been committed
         */        
        public void postCommit(TransferContext tc, TransferUnitList tul, List list) {}

        /*
         * This is the post operation call back which would get called by the MDS Transfer framework
         * when we perform a transfer operation on each transfer unit
         */        
        public void postOperation(TransferContext transferContext, TransferUnitList transferUnitList, List transferUnitResultList) {
            // Processing is passed on unchanged to the shared ListenerUtil logic.
            ListenerUtil.postOperation(transferContext, transferUnitList, transferUnitResultList) ;                
        }

        /*
         * This is an empty call back which is called by the MDS Transfer framework
         * to indicate that an exception occurred and hence to rollback the transaction
         */        
        public void rollback(TransferContext tc, TransferUnitList tul, List list) {}

    }
