/*
 * Builds audit events from a descriptor, an enum constant and a result, through one shared
 * instance.
 */
package com.hp.systinet.audit;

import com.hp.systinet.annotation.NotNull;

public final class EventFactory {

    private static final EventFactory INSTANCE = new EventFactory();

    private EventFactory() {
    }

    public Event createEvent (@NotNull EventBaseDescriptor eventDescriptor,
                              @NotNull Enum categorySuffix,
                              @NotNull EventResult result,
                              String resource,
                              String detail) {

        // Id is base plus ordinal, e.g. base 1000 and ordinal 2 give 1002, so reordering enum
        // constants changes ids.
        long eventId = eventDescriptor.getBaseId() + categorySuffix.ordinal();

        // event category in the form category prefix + "." + category suffix name

        String category = eventDescriptor.getCategoryPrefix();
        // Avoids a doubled dot: prefix "a.b." or "a.b" with constant X both give "a.b.X".
        if (category.endsWith(".")) {
            category += categorySuffix.name();
        }
        else {
            category += '.' + categorySuffix.name();
        }
        // create the event and fill it
        return new Event(category, eventId, resource, result.name(), detail);
    }

    public static EventFactory getInstance() {
        return INSTANCE;
    }
}
