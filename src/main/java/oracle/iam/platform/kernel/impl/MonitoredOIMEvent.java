/*
 * Extends OIMEvent to time handler execution and compensation with DMS phase events, and to run
 * execute handlers inside a transaction when the event is transactional. Both overridden steps
 * build a PhaseEvent from the event id name, operation and process target type, start it, delegate
 * to OIMEvent, and stop it in a finally block. Exceptions while setting up DMS are swallowed, so a
 * measurement failure does not stop the delegated work. executeHandlers also records the elapsed
 * time in milliseconds, and a transactional run is marked rollback-only on any error.
 */
package oracle.iam.platform.kernel.impl;

import oracle.dms.instrument.Noun;
import oracle.dms.instrument.PhaseEvent;
import oracle.iam.platform.Platform;
import oracle.iam.platform.kernel.Event;
import oracle.iam.platform.kernel.Id;
import oracle.iam.platform.kernel.Stage;
import oracle.iam.platform.kernel.spi.EventHandler;
import oracle.iam.platform.kernel.vo.AbstractGenericOrchestration;
import oracle.iam.platform.kernel.vo.BulkOrchestration;
import oracle.iam.platform.tx.OIMTransactionCallback;
import oracle.iam.platform.tx.OIMTransactionManager;

import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;

/**
 * Monitored OIM Event.
 * Instruments handlers.
 *
 *
 */
public class MonitoredOIMEvent extends OIMEvent {
    
    /**
     *  Serial Version
     */
    private static final long serialVersionUID = -1271540427154154978L;

    /**
     * Passes every argument unchanged to OIMEvent; monitoring adds no state of its own.
     */
    protected MonitoredOIMEvent(oracle.iam.platform.kernel.Process op,
                                Id eventId, String event, int intOrder,
                                Stage stage, String name, EventHandler handler,
                                Exception exp, Boolean sync,
                                String handlerClass, boolean isTransactional) {
        super(op, eventId, event, intOrder, stage, name, handler, exp, sync, handlerClass,
              isTransactional);
    }

    /**
     * Same pass-through as above, for an event rebuilt from a process id with a known status.
     */
    protected MonitoredOIMEvent(Id processId, Id eventId, String event,
                                int intOrder, Stage stage, String name,
                                EventHandler handler, Exception exp,
                                Boolean sync, String handlerClass,
                                boolean isTransactional, Event.Status status) {
        super(processId, eventId, event, intOrder, stage, name, handler, exp, sync, handlerClass,
              isTransactional, status);
    }


    @Override
    protected void executeCompensate(Object target) {
        // If DMS setup fails, phaseEvent stays null and stopping is skipped in the finally block.
        PhaseEvent phaseEvent = null;long token = 0l;
        try {
            // The noun path joins event name and operation, so event name "E" with operation
            // "CREATE" gives "/E_CREATE".
            Noun noun = Noun.create("/"+getEventId().getName()+"_"+getOperation(), "OIM_EntityType_"+getProcess().getTargetType());
            phaseEvent = PhaseEvent.create(noun, "compensate", "Time taken to process");
            phaseEvent.deriveMetric(511);
            token = phaseEvent.start();
        } catch (Exception e) {
            // Catch safely DMS Exceptions
        }
        try {
            super.executeCompensate(target); 
        } finally {
            if (null!=phaseEvent) {phaseEvent.stop(token);}
        }
    }

    @Override protected void executeHandlers(AbstractGenericOrchestration change) {
        
        // The phase name separates bulk runs from single runs in the collected metrics.
        String methodName = (change instanceof BulkOrchestration)?"bulkExecute":"execute";
        PhaseEvent phaseEvent = null;long token = 0l;
        try {
            Noun noun = Noun.create("/"+getEventId().getName()+"_"+getOperation(), "OIM_EntityType_"+getProcess().getTargetType());
            phaseEvent = PhaseEvent.create(noun, methodName, "Time taken to process");
            phaseEvent.deriveMetric(511);
            token = phaseEvent.start();
        } catch (Exception e) {
            // Catch safely DMS Exceptions
        }
        // The timer starts after DMS setup, so the recorded time covers only handler execution.
        long startTime = System.nanoTime();
        try {
            if (!isTransactional()) { 
                this.invokeExecuteHandler(change);
            } else {
                this.invokeInTransaction(change);
            }
        } finally {
            // Nanoseconds are divided by one million, so 2,500,000 ns records as 2.5 ms. Being in
            // finally, the time is recorded even when handlers throw.
            setExecutionTimeInMillis(new Long(System.nanoTime() - startTime).doubleValue()/1000000.0);
            if (null!=phaseEvent) {phaseEvent.stop(token);}
        }
    }

    private Object invokeInTransaction(final AbstractGenericOrchestration orchestration) {
        OIMTransactionManager txManager = Platform.getOIMTransactionManager();
        // With PROPAGATION_REQUIRED, the handlers join a transaction already in progress or start
        // a new one if none exists.
        txManager.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED) ;
        return txManager.execute(new OIMTransactionCallback() {
                public Object process(TransactionStatus txStatus) throws Throwable {
                    try {
                        invokeExecuteHandler(orchestration);
                        return null;
                    } catch (Throwable e) {
                        // The transaction is marked for rollback before rethrowing. One level of
                        // wrapping is removed by throwing the cause when there is one, otherwise
                        // the error itself.
                        txStatus.setRollbackOnly();
                        if (null!=e.getCause()) { throw e.getCause(); }
                        throw e;
                    }   
                }
            });
    }

    /**
     * Gives the callback a route to OIMEvent's executeHandlers. Calling executeHandlers there
     * instead would re-enter this class's override, repeating the timing and the transaction wrap.
     */
    private void invokeExecuteHandler(AbstractGenericOrchestration orchestration) {
        super.executeHandlers(orchestration);
    }
}
