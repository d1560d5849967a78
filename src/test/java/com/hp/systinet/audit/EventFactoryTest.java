/*
 * Tests createEvent. The id is the base id plus the suffix ordinal (1000 + 1 for SECOND = 1001),
 * the category is the base, one dot, then the suffix name, and the result is the enum's name. A
 * base already ending in a dot gets no second dot.
 */
package com.hp.systinet.audit;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class EventFactoryTest {

    enum Suffix { FIRST, SECOND }

    @Test
    public void createEventAddsOrdinalToBaseIdAndJoinsCategoryWithOneDot() {
        Event event = EventFactory.getInstance().createEvent(
                new EventBaseDescriptor(1000, "app.login"), Suffix.SECOND, EventResult.ERROR_PARTIAL, "r", "d");
        assertEquals(1001, event.getEventId());
        assertEquals("app.login.SECOND", event.getCategory());
        assertEquals("ERROR_PARTIAL", event.getResult());

        Event dotted = EventFactory.getInstance().createEvent(
                new EventBaseDescriptor(0, "app.login."), Suffix.FIRST, EventResult.INFO, null, null);
        assertEquals("app.login.FIRST", dotted.getCategory());
    }
}
