/*
 * Keeps one process-wide dispatcher that passes each audit event through an ordered chain of
 * handlers, where each handler gets the event returned by the one before it. The static
 * initializer sets a default chain: thread context id, then a delegate loaded by class name, then
 * a log4j MDC handler if log4j is on the classpath, otherwise the plain log handler. Spring can
 * replace the chain through setHandlers.
 */
package com.hp.systinet.audit;

import com.hp.systinet.audit.handler.EventHandler;
import com.hp.systinet.audit.handler.common.DelegatedEventHandler;
import com.hp.systinet.audit.handler.common.ThreadContextIdHandler;
import com.hp.systinet.audit.handler.log.Log4jHandler;
import com.hp.systinet.audit.handler.log.LogHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.annotation.AnnotationAwareOrderComparator;

public final class EventDispatcher {

    private List<EventHandler> handlers;

    private EventDispatcher() {
    }

    private static volatile EventDispatcher INSTANCE = new EventDispatcher();

    static {
        // Runs after INSTANCE is assigned, because static initializers execute in textual order,
        // so the default chain can be stored on it.
        List<EventHandler> defaultHandlers = new LinkedList<EventHandler>();
        defaultHandlers.add(new ThreadContextIdHandler());
        defaultHandlers.add(new DelegatedEventHandler("com.hp.systinet.security.audit.ActorHandler"));
        // Probing for log4j's MDC class picks the handler that ends the chain; catching Throwable
        // also covers linkage errors.
        try {
	        Class.forName("org.apache.log4j.MDC");
	        defaultHandlers.add(new Log4jHandler());
        }
        catch (Throwable e) {
	        defaultHandlers.add(new LogHandler());        	
        }
        INSTANCE.handlers = defaultHandlers;
    }

    public static void fire(Event event) {
        instance().dispatch(event);
    }

    public void fireEvent(Event event) {
        dispatch (event);
    }

    public static EventDispatcher instance() {
        return INSTANCE;
    }


    public void dispatch(Event event) {
        for (EventHandler eventHandler : handlers) {
            // Each handler's return value replaces the event for the next handler.
            event = eventHandler.handle(event);
        }
    }

    @Autowired
    public void setHandlers(List<EventHandler> handlers) {
        if (handlers != null) {
            ArrayList<EventHandler> tmpList = new ArrayList<EventHandler>(handlers.size());
            tmpList.addAll(handlers);
            Collections.sort(tmpList, new AnnotationAwareOrderComparator());
            this.handlers = tmpList;
        }
    }
    
    /**
     * Read-only view of the list held at call time; a later setHandlers swaps in a new list rather
     * than changing this one.
     */
    public List<EventHandler> getHandlers() {
    	return Collections.unmodifiableList(handlers);
    }

}
