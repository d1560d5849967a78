package com.hp.systinet.audit.handler.common;

import com.hp.systinet.audit.Event;
import com.hp.systinet.audit.L10nAudit;
import com.hp.systinet.audit.handler.EventHandler;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.core.annotation.Order;

/**
 * Really simple delegator - if we have some class that provides
 * actor resolving functionality, which is contained in separate JAR, we have to use this delegate
 * handler based on it's name to be able to claim handler without any compile-time dependencies
 *
 */
@Order(100)
public class DelegatedEventHandler implements EventHandler {

    private static final Log log = LogFactory.getLog(DelegatedEventHandler.class);

    private EventHandler delegate = null;

    public DelegatedEventHandler(String delegateClassName) {
        try {

            // A missing class is expected and only logged at debug level, leaving the handler a
            // pass-through.
            Class aClass = Class.forName(delegateClassName);

            // A class that is not an EventHandler is silently ignored, and no delegate is set.
            if (EventHandler.class.isAssignableFrom(aClass)) {

                try {
                    // Requires a public no-arg constructor; instantiation failures are logged as
                    // errors but do not fail construction.
                    delegate = (EventHandler) aClass.newInstance();
                }
                catch (Exception e) {
                   log.error(new L10nAudit ("ERROR_CANNOT_INSTANTIATE_HANDLER", delegateClassName), e);
                }
            }
        }
        catch (Exception e) {
            // log && continue without error.
            log.debug("Delegate " + delegateClassName + " was not found in classpath", e);
        }
    }

    public Event handle(Event event) {

        // With no delegate the event passes through unchanged.
        if (delegate != null) {
            return delegate.handle(event);
        }
        else {
            return event;
        }
    }
}
