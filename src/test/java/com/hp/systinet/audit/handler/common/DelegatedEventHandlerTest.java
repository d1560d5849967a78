/*
 * Tests a handler that loads another handler class by name and passes the event to it. In every
 * case the same event object must come back. A working class can change the event; a missing
 * class, or one that is not a handler, leaves the event untouched and logs nothing. A class that
 * cannot be instantiated, here an interface, logs a localized error.
 */
package com.hp.systinet.audit.handler.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.hp.systinet.audit.CapturedLog;
import com.hp.systinet.audit.Event;
import com.hp.systinet.audit.handler.EventHandler;

import org.junit.Test;

public class DelegatedEventHandlerTest {

    /**
     * Public and static with an implicit no-argument constructor, so it can be built from its
     * class name alone. It sets a visible actor to show that delegation ran.
     */
    public static class ActorHandler implements EventHandler {
        public Event handle(Event event) {
            event.setActor("alice");
            return event;
        }
    }

    private static Event event() {
        return new Event("delegated", 1, null, "INFO", null);
    }

    @Test
    public void delegatesToHandlerClassByName() {
        Event event = event();
        assertSame(event, new DelegatedEventHandler(ActorHandler.class.getName()).handle(event));
        assertEquals("alice", event.getActor());
    }

    @Test
    public void passesEventThroughWhenClassIsMissingOrNotAHandler() {
        CapturedLog log = CapturedLog.on(DelegatedEventHandler.class.getName());
        for (String name : new String[] { "no.such.ActorHandler", String.class.getName() }) {
            Event event = event();
            assertSame(event, new DelegatedEventHandler(name).handle(event));
            assertNull(event.getActor());
        }
        // Both unusable names must pass silently, unlike the instantiation failure in the next
        // test.
        assertTrue(log.events.isEmpty());
    }

    @Test
    public void logsLocalizedErrorWhenHandlerCannotBeInstantiated() {
        CapturedLog log = CapturedLog.on(DelegatedEventHandler.class.getName());
        Event event = event();
        assertSame(event, new DelegatedEventHandler(EventHandler.class.getName()).handle(event));
        assertEquals("Cannot instantiate the audit event handler " + EventHandler.class.getName() + ".",
                log.events.get(0).getRenderedMessage());
    }
}
