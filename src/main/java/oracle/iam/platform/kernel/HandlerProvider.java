/*
 * For a given process, supplies its handler events overall, for failures or for one stage, and
 * resolves an event to its EventHandler and a process to its ProcessValidator.
 */
package oracle.iam.platform.kernel;

import java.util.List;

import oracle.iam.platform.kernel.spi.EventHandler;

/**
 * Gives a process the events of its handlers.
 */
public interface HandlerProvider {

    List<? extends Event> getHandlers(Process process);

    List<? extends Event> getFailedHandlers(Process process);

    List<? extends Event> getHandlersForStage(Process process, Stage stage);

    void reloadHandlers(Process process);

    EventHandler getHandler(Event event);

    ProcessValidator getValidator(Process process);
}
