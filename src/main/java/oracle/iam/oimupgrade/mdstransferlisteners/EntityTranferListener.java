package oracle.iam.oimupgrade.mdstransferlisteners;

import java.util.List;

import oracle.iam.oimupgrade.mdstransferlisteners.util.ListenerUtil;
import oracle.mds.transfer.TransferContext;
import oracle.mds.transfer.TransferListener;
import oracle.mds.transfer.TransferUnitList;

/**
 * Listener for MDS transfers of entity metadata. Post-operation handling is passed to
 * ListenerUtil.
 */
public class EntityTranferListener extends TransferListener {
    
    /**
     * Both lists stay null until initOperation runs, so the getters return null before then.
     */
    private TransferUnitList mTransferUnitsNotToProcess;
    private TransferUnitList mAdditionalTransferUnitsToProcess;
    
        public EntityTranferListener() {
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
            // New lists are created on each initOperation, which drops any units from an earlier
            // operation.
            mTransferUnitsNotToProcess = TransferUnitList.create();
            mAdditionalTransferUnitsToProcess = TransferUnitList.create();

            System.out.print("Initialized Entity Transfer Listener");
            
            // ListenerUtil is initialized here, before any postOperation call uses it.
            ListenerUtil.init();
            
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
            // Every unit processed goes through the same shared handling used by the request and
            // task listeners.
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
