/*
 * Declares the store of kernel processes: load one by id, save, delete, check a parent's children,
 * page through processes matching an example process and context type, and read a process with its
 * family.
 */
package oracle.iam.platform.kernel;

import oracle.iam.platform.context.ContextManager;

/**
 * Keeps processes in a store.
 */
public interface StorageProvider {

    Process loadProcessId(Id processId);

    void save(Process process);

    boolean areChildrenCompleted(Id processId);

    int delete(Process process);

    Process[] findProcess(Process process, ContextManager.ContextTypes contextType, boolean completeObject,
                          int pageSize, int pageNumber);

    Process[] getProcessFamily(Id processId, boolean completeObject);
}
