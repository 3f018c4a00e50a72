/*
 * Creates, loads and saves processes, keeping for each thread a cache of the processes running on
 * it. A process loaded by id is looked up in that cache first and falls back to the storage
 * provider. processStarted pushes a process on the cache and processStopped saves it and then pops
 * it, so callers must pair them. On stop, save() picks one of three outcomes: skip persistence,
 * delete the record, or write it through the storage provider. Subclasses supply the storage
 * provider, the handler provider and how a process without an id is built.
 */
package oracle.iam.platform.kernel.impl;

import java.util.logging.Level;

import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.kernel.HandlerProvider;
import oracle.iam.platform.kernel.Id;
import oracle.iam.platform.kernel.Process;
import oracle.iam.platform.kernel.ProcessEngine;
import oracle.iam.platform.kernel.ProcessException;
import oracle.iam.platform.kernel.ProcessNotFoundException;
import oracle.iam.platform.kernel.StorageProvider;

abstract class ProcessEngineImpl implements ProcessEngine {
   /**
    * Each thread gets its own cache, created lazily on first get(), so processes running on
    * different threads never see each other's entries.
    */
   private static final ThreadLocal<ThreadLocalCache> threadLocalProcess = new ThreadLocal<ThreadLocalCache>() {
      @Override
      protected ThreadLocalCache initialValue() {
         return new ThreadLocalCache();
      }
   };

   /**
    * The engine is a bean looked up from the platform container, not built here; ProcessImpl
    * reaches it through this method.
    */
   static ProcessEngineImpl getInstance() {
      return Platform.getBean(ProcessEngineImpl.class);
   }

   @Override
   public ProcessImpl loadProcess(Process process) {
      // A process that already has an id is treated as persisted and goes through the
      // cache-then-storage lookup; only an id-less one is freshly built.
      if (null != process.getProcessId()) {
         return loadProcess(process.getProcessId());
      }

      ProcessImpl oimProcess = instantiateProcess(process);
      return oimProcess;
   }

   protected abstract ProcessImpl instantiateProcess(Process process);

   void processStarted(ProcessImpl process) {
      threadLocalProcess.get().push(process);
   }

   /**
    * Saving happens before the pop so the process is still the thread's current one while it is
    * saved. A save failure is logged, then rethrown unless the process status is completed. The
    * finally block pops the entry whether or not the save failed.
    */
   void processStopped(ProcessImpl process) {
      try {
         save(process);
      }
      catch (RuntimeException e) {
         __.LOGGER.log(Level.WARNING, "IAM-0089999", e);
         // no exception when completed
         if (!process.getStatus().isCompleted())
            throw e;
      }
      finally {
         threadLocalProcess.get().pop();
      }
   }

   protected abstract HandlerProvider getHandlerProvider();

   @Override
   public ProcessImpl loadProcess(Id processId) {
       __.LOGGER.log(Level.INFO, "IAM-0089999", 
          "Loading from cache, processId: " + processId);

      // A null id yields null, but an id with neither id nor name set is rejected as not found.
      if (null == processId) {
         return null;
      }
      if (null == processId.getId() && null == processId.getName()) {
         throw new ProcessNotFoundException(processId, "Failed to load processId " + processId, null);
      }

      ProcessImpl process = threadLocalProcess.get().getProcess(processId);
      if (null != process) {
         return process;
      }

      return loadProcessFromDb(processId);
   }

   protected abstract StorageProvider getStorageProvider();

   private ProcessImpl loadProcessFromDb(Id processId) {
       __.LOGGER.log(Level.INFO, "IAM-0089999", 
           "Loading from DB, processId: " + processId);
      try {
         // A freshly read process is marked as saved and cached on this thread, so later lookups
         // by the same id on this thread return the same instance.
         ProcessImpl process = (ProcessImpl) getStorageProvider().loadProcessId(processId);
         process.objectSaved(true);
         threadLocalProcess.get().putInCache(process);

         return process;
      }
      catch (ProcessException e) {
         __.LOGGER.log(Level.INFO, "IAM-0089999", e);
         throw e;
      }
      catch (Throwable t) {
         __.LOGGER.log(Level.INFO, "IAM-0089999", t);
         throw new ProcessNotFoundException(processId, "Failed to load processId " + processId, t);
      }
   }

   private void save(ProcessImpl process) {
      boolean detailed = __.LOGGER.isLoggable(Level.INFO);

      if (detailed) {
      __.LOGGER.log(Level.WARNING, "IAM-0089999", process.dump(false, detailed));
      }

      // Skip persisting only when all of these hold: no save-all setting, status COMPLETED, never
      // saved, no deferred changes, no parent and no bulk children. The process is handed to
      // pushCompleted instead.
      if (!shouldSaveAll() && Process.Status.COMPLETED == process.getStatus() && !process.isObjectSaved()
            && !process.hasDeferredChanges() && null == process.getParentId() && !process.hasChildrenFromBulk()) {
         threadLocalProcess.get().pushCompleted(process);
         __.LOGGER.log(Level.INFO, "IAM-0089999", ">>>>>>> Not going to save " + process.getProcessId());
         return;
      }

      // Delete Process
      if (!shouldSaveAll() && shouldDeleteOnCompletion() && null == process.getParentId()
            && Process.Status.COMPLETED == process.getStatus()) {
         __.LOGGER.log(Level.INFO, "IAM-0089999", ">>>>>>> Going to delete " + process.getProcessId());

         try {
            if (getStorageProvider().delete(process) > 0) {
               // Once deleted, the object is no longer stored, so its saved flag is cleared.
               process.objectSaved(false);
               threadLocalProcess.get().pushCompleted(process);
               return;
            }
         } catch (Throwable t) {
            __.LOGGER.log(Level.WARNING, "IAM-0089999", ">>>>>>> Failed to delete " + process.getProcessId());
            __.LOGGER.log(Level.INFO, "IAM-0089999", t);
         }
      }

      // Save Process
      __.LOGGER.log(Level.INFO, "IAM-0089999", ">>>>>>> Going to save " + process.getProcessId());
      try {
         getStorageProvider().save(process);
         process.objectSaved(true);

         if (threadLocalProcess.get().getProcessId() == process.getProcessId()) {
            threadLocalProcess.get().putInCache(process);
         }
      }
      catch (RuntimeException e) {
         throw e;
      }
      catch (Throwable t) {
         throw new ProcessException("Failed to save process " + process.getProcessId(), t);
      }
   }

   private boolean shouldDeleteOnCompletion() {
      return KernelObjFactory.getInstance().getKernelConfig().isDeleteOnCompletion();
   }

   private boolean shouldSaveAll() {
      return KernelObjFactory.getInstance().getKernelConfig().isSaveAll();
   }

   @Override
   public void save() {
      __.LOGGER.log(Level.WARNING, "IAM-0089999", "Save invoked from running process itself");

      try {
         // Requires a process running on this thread; after saving, that process is removed from
         // the thread cache.
         if (null == threadLocalProcess.get().getProcessId()) {
            throw new ProcessException("Not invoked from a running process");
         }

         save(threadLocalProcess.get().getProcess());
         threadLocalProcess.get().removeFromCache();
      }
      catch (RuntimeException e) {
         __.LOGGER.log(Level.SEVERE, "IAM-0089999", e);
         throw e;
      }
   }

   @Override
   public Process getProcessFromContext() {
      return threadLocalProcess.get().getProcess();
   }

   protected abstract boolean areChildrenCompleted(Id processId);

   /**
    * Both finder methods delegate straight to the storage provider with their arguments unchanged.
    */
   public Process[] findProcess(Process process, ContextManager.ContextTypes context, boolean completeObject, int pageSize, int pageNumber) {
      return getStorageProvider().findProcess(process, context, completeObject, pageSize, pageNumber);
   }

   public Process[] getProcessFamily(Id processId, boolean completeObject) {
      return getStorageProvider().getProcessFamily(processId, completeObject);
   }
}
