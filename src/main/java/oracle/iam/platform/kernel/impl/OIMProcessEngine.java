package oracle.iam.platform.kernel.impl;

import oracle.iam.platform.kernel.HandlerProvider;
import oracle.iam.platform.kernel.Id;
import oracle.iam.platform.kernel.Process;
import oracle.iam.platform.kernel.StorageProvider;

/**
 * The process engine of the server: new processes are OIMProcess instances, their handlers come
 * from the kernel's handler configuration (OrchConfig) and they are kept in the database
 * (DBStorageProvider).
 */
public class OIMProcessEngine extends ProcessEngineImpl {

    /**
     * One storage provider per engine. areChildrenCompleted asks it directly.
     */
    private final StorageProvider storageProvider = new DBStorageProvider();

    /**
     * A new process gets a fresh numeric id and a unique name, the pair that identifies its stored
     * row.
     */
    @Override
    protected ProcessImpl instantiateProcess(Process process) {
        // The id pair comes from Utils: a unique number and a unique string.
        return new OIMProcess(new Id(Utils.getUniqueNumber(), Utils.getUniqueString()), (ProcessImpl) process);
    }

    @Override
    protected HandlerProvider getHandlerProvider() {
        return KernelObjFactory.getInstance().getOrchConfig();
    }

    @Override
    protected StorageProvider getStorageProvider() {
        return storageProvider;
    }

    @Override
    protected boolean areChildrenCompleted(Id processId) {
        return storageProvider.areChildrenCompleted(processId);
    }
}
