package com.hp.systinet.audit.handler.log;

import com.hp.systinet.audit.Event;

import org.apache.log4j.MDC;
import org.springframework.core.annotation.Order;

/**
 * Enhanecd version of the LogHandler which uses formatting provided by the log4j itself
 * event data are put into Map Diagnostic Context (MDC) and the conversio patterns shoul be used
 * to let log4j add the additional information (timestmap, actor name).
 * Sample pattern:  <code>LEVEL - %X{audit.eventId} (%X{audit.category}) %X{audit.ctxId}, [%X{audit.actor}] - %X{audit.resource} - %X{audit.result} - %X{audit.detail} - [%d]</code>
 * To keep the old format you just need to add this to the top of the pattern  <code><%d>
 *
 *
 */
@Order(400)
public class Log4jHandler extends LogHandler {

    @Override
    public Event handle(Event event) {
        // MDC values are set before the superclass logs, so the pattern can read them during that
        // same log call.
        toMDC (event);
        return super.handle(event);
    }

    protected void toMDC (Event event) {
        // synthetize contextId from nodeId and contextId

        String ctxId;
        // Same node/context combination as LogHandler.format; a null context id becomes the text
        // "null" after the slash.
        if (event.getNodeId() != null) {

            StringBuilder sb = new StringBuilder(event.getNodeId().length() + 20);
            sb.append(event.getNodeId());
            sb.append("/");
            sb.append(event.getContextId());
            ctxId = sb.toString();
        } else {
            ctxId = event.getContextId();
        }

        // Values stay in the thread's MDC after the call and are overwritten by the next event on
        // that thread.
        MDC.put("audit.eventId", event.getEventId());
        // Null fields become empty strings so pattern placeholders never print "null".
        MDC.put("audit.result", event.getResult() != null ? event.getResult().toUpperCase() : "");
        MDC.put("audit.category", event.getCategory() != null ? event.getCategory() : "");
        MDC.put("audit.ctxId", ctxId != null ? ctxId : "");
        MDC.put("audit.actor", event.getActor() != null ? event.getActor() : "");
        MDC.put("audit.resource", event.getResource() != null ? event.getResource() : "");
        MDC.put("audit.detail", event.getDetail() != null ? event.getDetail() : "");

    }
}
