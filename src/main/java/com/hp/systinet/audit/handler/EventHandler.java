package com.hp.systinet.audit.handler;

import com.hp.systinet.audit.Event;

/**
 * Interface for an event handler that performs some processing over the supplied Event
 * eventually returnes the event processed
 */
public interface EventHandler {
    /**
     * Performs some processing of the supplied Event
     *
     * @param event event
     * @return processed event
     */
    public Event handle(Event event);
}
