/*
 * Tracks the processes a caller is working with, keyed by Id. push and pop keep a stack of ids
 * whose last entry is the current process, and the active cache is emptied once that stack
 * empties. pushCompleted keeps recently finished processes in a separate map bounded by a FIFO
 * queue, so getProcess(Id) can still find a process after it leaves the active cache. Lookups
 * accept an Id that has both its numeric and name parts, or only one of them.
 */
package oracle.iam.platform.kernel.impl;

import java.util.ArrayDeque;
import java.util.Map;
import java.util.WeakHashMap;

import oracle.iam.platform.kernel.Id;

/**
 * The process cache in ThreadLocal variable.
 */
class ThreadLocalCache {
    /**
     * Read once when the class loads, from the kernel configuration; it caps how many completed
     * processes are kept.
     */
    private static final int                  completedQueueSize = KernelObjFactory.getInstance().getKernelConfig().getCompletedQueueSize();
    private Map<Id, ProcessImpl>              cache              = new WeakHashMap<Id, ProcessImpl>();
    private ArrayDeque<Id>                    idStack            = new ArrayDeque<Id>();
    private Map<Id, ProcessImpl>              completedProcessCache = new WeakHashMap<Id, ProcessImpl>();
    private ArrayDeque<Id>                    completedIdQueue   = new ArrayDeque<Id>();

    void push(ProcessImpl process) {
        cache.put(process.getProcessId(), process);
        idStack.add(process.getProcessId());
    }

    void pop() {
        idStack.pollLast();
        if (idStack.isEmpty()) {
            cache.clear();
        }
    }

    /**
     * Maps the current id to null rather than removing the key, so getProcess() then returns null.
     * The stack must be non-empty, since getLast throws NoSuchElementException on an empty deque.
     */
    void removeFromCache() {
        cache.put(idStack.getLast(), null);
    }

    void putInCache(ProcessImpl process) {
        cache.put(process.getProcessId(), process);
    }

    Id getProcessId() {
        return idStack.peekLast();
    }
    
    ProcessImpl getProcess() {
        return cache.get(getProcessId());
    }
    
    ProcessImpl getProcess(Id processId) {
        ProcessImpl process = getProcess(cache, processId);
        if(null != process) {
            return process;
        }
        return getProcess(completedProcessCache, processId);
    }
    
    void pushCompleted(ProcessImpl process) {
        // Evicts the oldest entry before adding when the queue is full. For example, with a size
        // of 3 holding A, B, C, pushing D drops A from both the queue and the map.
        if(completedIdQueue.size() == completedQueueSize) {
            completedProcessCache.remove(completedIdQueue.removeFirst());
        }
        completedIdQueue.addLast(process.getProcessId());
        completedProcessCache.put(process.getProcessId(), process);
    }
    
    /**
     * An Id with both parts set is looked up directly. Otherwise the keys are scanned, by
     * primitive id when the name is null or by name when the id is null. A match is resolved
     * through getProcess(pid), which searches the active cache before the completed one.
     */
    private ProcessImpl getProcess(Map<Id, ProcessImpl> map, Id processId) {
        if(null != processId.getId() && null != processId.getName()) {
            return map.get(processId);
        }
        
        if(null == processId.getName()) {
            for(Id pid:map.keySet()) {
                if(pid.getPrimitiveId() == processId.getPrimitiveId()) {
                    return getProcess(pid);
                }
            }
        }
        
        if(null == processId.getId()) {
            for(Id pid:map.keySet()) {
                if(pid.getName().equals(processId.getName())) {
                    return getProcess(pid);
                }
            }
        }
        return null;
    }
}
