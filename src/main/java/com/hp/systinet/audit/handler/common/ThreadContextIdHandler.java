package com.hp.systinet.audit.handler.common;

import com.hp.systinet.audit.Event;
import com.hp.systinet.audit.handler.EventHandler;

import org.springframework.core.annotation.Order;

/**
 * Simple handler used for default handling thread context id.
 *
 *
 */
@Order(0)
public class ThreadContextIdHandler implements EventHandler {

    /**
     * Order 0 runs first, so later handlers already see a context id.
     */
    public Event handle(Event event) {
        // if thread id wasn't set
        if (event.getContextId() == null) {
            // we set thread name and id as the value
            Thread curThread = Thread.currentThread();
            // Example: thread "main" with id 1 gives "main(1)". An id set earlier is kept.
            event.setContextId(curThread.getName() + "(" + curThread.getId() + ")");
        }
        return event;
    }
}
