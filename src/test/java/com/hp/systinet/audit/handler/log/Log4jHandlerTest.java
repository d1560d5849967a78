/*
 * Tests Log4jHandler. The logger is the base category plus the event category, the message holds
 * seven angle-bracketed fields, and MDC keys carry the field values.
 */
package com.hp.systinet.audit.handler.log;

import static org.junit.Assert.assertEquals;

import com.hp.systinet.audit.CapturedLog;
import com.hp.systinet.audit.Event;

import org.apache.log4j.spi.LoggingEvent;
import org.junit.Test;

public class Log4jHandlerTest {

    @Test
    public void logsEscapedLineAndMdcUnderBaseCategory() {
        Log4jHandler handler = new Log4jHandler();
        handler.setBaseCategory("audit.test.");
        CapturedLog log = CapturedLog.on("audit.test.log");

        Event full = new Event("log", 7, "r>", "warning", "d\\");
        full.setActor("<a>");
        full.setNodeId("n1");
        full.setContextId("ctx");
        handler.handle(full);
        LoggingEvent line = log.events.get(0);
        // Node and context ids join as "n1/ctx", the result is upper-cased, and backslashes and
        // angle brackets inside values gain a backslash, so d\ becomes d\\.
        assertEquals("<7> <WARNING> <log> <n1/ctx> <\\<a\\>> <r\\>> <d\\\\>", line.getRenderedMessage());
        assertEquals("<a>", line.getMDC("audit.actor"));
        assertEquals("n1/ctx", line.getMDC("audit.ctxId"));
        assertEquals("WARNING", line.getMDC("audit.result"));

        Event empty = new Event("log", 8, null, null, null);
        empty.setContextId("ctx");
        handler.handle(empty);
        line = log.events.get(1);
        // With no node id, only the context id is shown. Null fields render as empty both in the
        // message and in the MDC.
        assertEquals("<8> <> <log> <ctx> <> <> <>", line.getRenderedMessage());
        for (String key : new String[] { "audit.result", "audit.actor", "audit.resource", "audit.detail" }) {
            assertEquals(key, "", line.getMDC(key));
        }
    }
}
