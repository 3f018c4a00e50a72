package oracle.iam.oimupgrade.mdstransferlisteners;

import java.util.List;

import oracle.iam.oimupgrade.mdstransferlisteners.util.ListenerUtil;
import oracle.mds.transfer.TransferContext;
import oracle.mds.transfer.TransferListener;
import oracle.mds.transfer.TransferUnitList;

/**
 * Listener for MDS transfers of task metadata. It shares its post-operation logic with the other
 * listeners.
 */
public class TaskTransferListener extends TransferListener {
    
    /**
     * Both lists are null until initOperation creates them, and this class adds nothing to them.
     */
    private TransferUnitList mTransferUnitsNotToProcess;
    private TransferUnitList mAdditionalTransferUnitsToProcess;
        
        public TaskTransferListener() {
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
        public  void initOperation(TransferContext transferContext, TransferUnitList transferUnitList)
        {
            // Every operation starts from fresh, empty lists.
            mTransferUnitsNotToProcess = TransferUnitList.create();
            mAdditionalTransferUnitsToProcess = TransferUnitList.create();
            
           
            // ListenerUtil is initialized before the message is logged, unlike the other
            // listeners. The order has no effect on their shared state.
            ListenerUtil.init();

            System.out.println("Initialized Task Listener");
        }

        /*
         * This is an empty call back which is called by the MDS Transfer framework
         * to indicate that the transaction has been committed
         */        
        public  void postCommit(TransferContext transferContext, TransferUnitList transferUnitList, List transferUnitResultList) {



    }

        /*
         * This is the post operation call back which would get called by the MDS Transfer framework
         * when we perform a transfer operation on each transfer unit
         */        
        public  void postOperation(TransferContext transferContext, TransferUnitList transferUnitList, List transferUnitResultList) 
    {
        // This is the same ListenerUtil handling used by the entity and request listeners.
        ListenerUtil.postOperation(transferContext, transferUnitList, transferUnitResultList) ;                
           
        }

        /*
         * This is an empty call back which is called by the MDS Transfer framework
         * to indicate that an exception occurred and hence to rollback the transaction
         */        
        public  void rollback(TransferContext transferContext, TransferUnitList transferUnitList, List transferUnitResultList)
    {
        
        }
    }
