/*
 * Holds the configuration of one event handler as a mutable bean: its name, stage, order, sync and
 * transactional flags, target, operation, and handler instance, class or class name. Identity
 * rests only on name. equals, hashCode and compareTo all treat two proxies with the same name as
 * the same, so a set keeps at most one proxy per name. Ordering goes by stage ordinal, then order,
 * then name, so a sorted set lists handlers stage by stage in ascending order.
 */
package oracle.iam.platform.kernel.impl;

import oracle.iam.platform.kernel.Stage;
import oracle.iam.platform.kernel.spi.ConditionalSync;
import oracle.iam.platform.kernel.spi.EventHandler;

/**
 * The EventHandlerProxy represents the meta data for the associated
 * event handler.
 *
 */
public class EventHandlerProxy implements Comparable<EventHandlerProxy> {

    private EventHandler handler;
    private String name;
    /**
     * Handlers with no configured order get 1.
     */
    private int order = 1;

    private Stage stage ;
    /**
     * Defaults to synchronous; setSync also turns null into true.
     */
    private Boolean sync = true;
    private Exception exception;

    /**
     * Handlers run outside a transaction unless this is set.
     */
    private Boolean transactional = false;
    private String orchTarget;
    
    private String event;
    private String operation;
    private String entityType;
    private String className; // Handler classname
    private Class<? extends EventHandler> handlerClass;

    /**
     * Two proxies with equal names compare as 0. Otherwise they are ordered by stage ordinal, then
     * by order. Equal order never yields 0; such ties are ranked by name.
     */
    public int compareTo(EventHandlerProxy obj) {
        if (this.name.equals(obj.name))
            return 0;
        int returnValue;
        // For example, the same stage with orders 2 and 5 gives -1. The same stage with order 5
        // for both and names "a" and "b" gives a negative value from the name comparison.
        // Different stages put the lower ordinal first whatever the orders are.
        if (this.stage.ordinal() == obj.getStage().ordinal()) {
            if (this.order < obj.getOrder())
                returnValue = -1;
            else if (this.order > obj.getOrder())
                returnValue = 1;
            else
                returnValue = this.name.compareTo(obj.name);
        } else if (this.stage.ordinal() < obj.getStage().ordinal())
            returnValue = -1;
        else
            returnValue = 1;
        return returnValue;
    }

  
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Exception getException() {
        return exception;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }

    public EventHandler getHandler() {
        return handler;
    }

    public void setHandler(EventHandler handler) {
        this.handler = handler;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public Stage getStage() {
        return stage;
    }

    public void setStage(Stage stage) {
        this.stage = stage;
    }

    /**
     * VALIDATE, AUDIT and FINALIZATION always report synchronous. For other stages a
     * ConditionalSync handler decides: 1 means sync and 2 means async. Any other value, or a
     * handler without ConditionalSync, falls back to the configured flag.
     */
    public Boolean isSync() {
        Object obj = this.handler;
        
        if(getStage() == Stage.VALIDATE || getStage() == Stage.AUDIT || getStage() == Stage.FINALIZATION) {
            return true;
        }
        if (obj instanceof ConditionalSync) {
            ConditionalSync sync = (ConditionalSync)obj;
            if (1 == sync.isSync()) return true;
            else if(2 == sync.isSync()) return false;
        }
        return this.sync;
    }

    public void setSync(Boolean sync) {
        this.sync = (null == sync) ? true : sync;
    }
        
    public void setTransactional(Boolean tx) { this.transactional = tx; }
    
    public Boolean isTransactional() { return this.transactional; }

    public void setOrchTarget(String orchTarget) {
        this.orchTarget = orchTarget;
    }

    public String getOrchTarget() {
        return orchTarget;
    }

    @Override
    public String toString() {
        StringBuffer buff = new StringBuffer("orchTarget");
        buff.append("orchTarget ").append(this.orchTarget)
                .append(" entityType=").append(this.entityType)
                .append(" operation=").append(this.operation);
        // The handler class name is written only when a handler instance is set.
        if (null != this.handler && null != this.handler.getClass())
            buff.append(" handler=").append(this.handler.getClass().getName());
        buff.append(" stage=").append(this.stage)
                .append(" sync=").append(this.sync)
                .append(" event=").append(this.event)
                .append(" name=").append(this.name)
                .append(" order=").append(this.order)
                .append(" exception=").append(this.exception)
                .append(" transactional=").append(this.transactional);
        return buff.toString();
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }
    
    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }
    
    public String getEntityType() {
        return entityType;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }
    
    @Override
    public boolean equals(Object obj) {
        // Equality uses the name alone, and hashCode below hashes the same field, which keeps
        // hash-based collections consistent with equals.
        return ((EventHandlerProxy)obj).name.equals(this.name);
    }
    
    @Override
    public int hashCode() {
        return this.name.hashCode();
    }


    /**
     * Separate from the handler instance and from the class-name string; setting one does not
     * change the others.
     */
    public Class<? extends EventHandler> getHandlerClass() {
        return handlerClass;
    }


    public void setHandlerClass(Class<? extends EventHandler> handlerClass) {
        this.handlerClass = handlerClass;
    }

}
