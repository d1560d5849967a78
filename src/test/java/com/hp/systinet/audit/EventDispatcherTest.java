/*
 * Tests the shared dispatcher singleton: its default chain is ThreadContextIdHandler,
 * DelegatedEventHandler, then Log4jHandler, and fired events reach log4j under the base category
 * plus the event category. setHandlers must sort what it gets, ignore null and expose a list that
 * rejects changes. The second test restores the previous chain in finally, because every test in
 * the JVM shares the dispatcher.
 */
package com.hp.systinet.audit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.hp.systinet.audit.handler.EventHandler;
import com.hp.systinet.audit.handler.common.DelegatedEventHandler;
import com.hp.systinet.audit.handler.common.ThreadContextIdHandler;
import com.hp.systinet.audit.handler.log.Log4jHandler;
import com.hp.systinet.audit.handler.log.LogHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class EventDispatcherTest {

    enum Suffix { FIRED, KEPT }

    private static List<Class<?>> classesOf(List<EventHandler> handlers) {
        List<Class<?>> classes = new ArrayList<Class<?>>();
        for (EventHandler handler : handlers) {
            classes.add(handler.getClass());
        }
        return classes;
    }

    @Test
    public void defaultChainFillsContextIdAndLogsThroughLog4j() {
        assertEquals(Arrays.asList(ThreadContextIdHandler.class, DelegatedEventHandler.class, Log4jHandler.class),
                classesOf(EventDispatcher.instance().getHandlers()));

        EventBaseDescriptor descriptor = new EventBaseDescriptor(10, "dispatcher.test");
        // The appender must be attached before firing. Its logger name is the base category
        // followed by the category the factory builds from the descriptor and suffix.
        CapturedLog fired = CapturedLog.on(LogHandler.DEFAULT_BASE_CATEGORY + "dispatcher.test.FIRED");
        EventDispatcher.fire(EventFactory.getInstance().createEvent(descriptor, Suffix.FIRED, EventResult.INFO, "res", "det"));
        Thread thread = Thread.currentThread();
        // The id 10 is base 10 plus FIRED's ordinal 0. No context id was set, so the thread's name
        // and id fill that field, and the empty actor shows as <>.
        assertEquals("<10> <INFO> <dispatcher.test.FIRED> <" + thread.getName() + "(" + thread.getId() + ")> <> <res> <det>",
                fired.events.get(0).getRenderedMessage());

        CapturedLog kept = CapturedLog.on(LogHandler.DEFAULT_BASE_CATEGORY + "dispatcher.test.KEPT");
        Event event = EventFactory.getInstance().createEvent(descriptor, Suffix.KEPT, EventResult.WARNING, null, null);
        event.setContextId("request-7");
        EventDispatcher.instance().fireEvent(event);
        // KEPT has ordinal 1, giving id 11. The preset "request-7" is kept rather than replaced by
        // the thread, and null resource and detail log as <>.
        assertEquals("<11> <WARNING> <dispatcher.test.KEPT> <request-7> <> <> <>", kept.events.get(0).getRenderedMessage());
    }

    @Test
    public void setHandlersSortsByOrderAndIgnoresNull() {
        EventDispatcher dispatcher = EventDispatcher.instance();
        List<EventHandler> previous = new ArrayList<EventHandler>(dispatcher.getHandlers());
        try {
            dispatcher.setHandlers(Arrays.<EventHandler>asList(
                    new LogHandler(), new DelegatedEventHandler("none"), new ThreadContextIdHandler()));
            List<Class<?>> sorted = Arrays.asList(ThreadContextIdHandler.class, DelegatedEventHandler.class, LogHandler.class);
            // The input order was log, delegated, context, so matching this list proves the
            // handlers were sorted.
            assertEquals(sorted, classesOf(dispatcher.getHandlers()));

            dispatcher.setHandlers(null);
            assertEquals(sorted, classesOf(dispatcher.getHandlers()));

            try {
                dispatcher.getHandlers().clear();
                fail("handlers can be changed");
            } catch (UnsupportedOperationException expected) {
            }
        } finally {
            dispatcher.setHandlers(previous);
        }
    }
}
