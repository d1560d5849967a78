package com.hp.systinet.audit.example;

import com.hp.systinet.audit.EventBaseDescriptor;
import com.hp.systinet.audit.EventDispatcher;
import com.hp.systinet.audit.EventFactory;
import com.hp.systinet.audit.EventResult;

/**
 * A caller's use of the library: describes an event family, makes events and fires them through
 * the default handlers. Logged by log4j as log4j.properties beside it sets.
 */
public class AuditExample {

    /** Category suffixes; the ordinal is added to the base id. */
    enum Login {
        /**
         * Ids follow declaration order, so appending keeps the existing ids while inserting or
         * reordering shifts them.
         */
        SUCCEEDED,
        FAILED,
        LOGGED_OUT
    }

    /**
     * Gives ids 1000, 1001 and 1002 under categories such as example.login.SUCCEEDED.
     */
    private static final EventBaseDescriptor LOGIN = new EventBaseDescriptor(1000, "example.login");

    public static void main(String[] args) {
        EventFactory factory = EventFactory.getInstance();
        EventDispatcher.fire(factory.createEvent(LOGIN, Login.SUCCEEDED, EventResult.INFO, "users/alice", "password accepted"));
        // The log handler escapes these angle brackets, since the line's fields are bracketed.
        EventDispatcher.fire(factory.createEvent(LOGIN, Login.FAILED, EventResult.ERROR_ACCESS_DENIED, "users/<admin>", "wrong password"));
        EventDispatcher.fire(factory.createEvent(LOGIN, Login.LOGGED_OUT, EventResult.INFO, null, null));
    }
}
