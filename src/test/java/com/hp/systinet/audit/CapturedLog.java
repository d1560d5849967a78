/*
 * Captures log output in tests: on() attaches a new appender to the named log4j logger, and log4j
 * then calls append for each event reaching it, which stores the events in arrival order in the
 * public list.
 */
package com.hp.systinet.audit;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;

/**
 * Test appender that keeps what one log4j logger receives.
 */
public class CapturedLog extends AppenderSkeleton {

    public final List<LoggingEvent> events = new ArrayList<LoggingEvent>();

    public static CapturedLog on(String loggerName) {
        CapturedLog log = new CapturedLog();
        Logger.getLogger(loggerName).addAppender(log);
        return log;
    }

    protected void append(LoggingEvent event) {
        events.add(event);
    }

    public void close() {
    }

    public boolean requiresLayout() {
        return false;
    }
}
