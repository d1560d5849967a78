package com.hp.systinet.audit.handler.log;

import com.hp.systinet.audit.Event;
import com.hp.systinet.audit.handler.EventHandler;

import java.text.MessageFormat;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.core.annotation.Order;

/**
 * Logging handler - it logs the event through normal logging mechanism.
 * Logging is performed  to named logger, where  right-most section of the name is created from event category, left-most to
 * <code>baseCategory</code>. There is {@link LogHandler#DEFAULT_BASE_CATEGORY}
 * used as default value of <code>baseCategory</code> parameter. Construction of logger's name is series of concatination
 * of string values:
 * <code>
 *     baseCategory (LOGGER_NAME) = baseCategory + eventCategory
 * </code>
 * Format of logged message is construncted using {@link java.text.MessageFormat} where placeholders are substituted by
 * following arguments in this order:
 *
 * <ul>
 *     <li><i>ID of event</i> </li>
 *     <li><i>Result of event</i> status of event</li>
 *     <li><i>Category of event</i></li>
 *     <li>Context ID</li>
 *     <li>Actor associated with events</li>
 *     <li>Resource on which activity is done</li>
 *     <li>Specific details of event</li>
 * </ul>
 *
 * Missing result, actor, resource and detail are substituted by empty string
 */
@Order(500)
public class LogHandler implements EventHandler {

    /**
     * Ends with a dot because the event category is appended directly.
     */
    public static final String DEFAULT_BASE_CATEGORY = "com.hp.systinet.audit.event.";

    private static final String RESOURCE_BUNDLE_NAME = "com.hp.systinet.audit.handler.log.messages";
    private static final String RESOURCE_BUNDLE_KEY = "event_log_format";

    protected String baseCategory = DEFAULT_BASE_CATEGORY;
    /**
     * Default format; it is replaced in the constructor by the bundle value, so it applies only if
     * init is overridden.
     */
    protected String formatPattern = "<{0}> <{1}> <{2}> <{3}> <{4}> <{5}> <{6}>";


    public LogHandler() {
        // Loads the pattern from the bundle; a missing bundle or key throws here, at construction
        // time.
        init();
    }

    public void setBaseCategory(String baseCategory) {
        this.baseCategory = baseCategory;
    }

    protected void init() {
       // Uses the default locale.
       ResourceBundle bundle = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
       formatPattern = bundle.getString(RESOURCE_BUNDLE_KEY);
    }

    protected String format(Event event) {
        // synthetize contextId from nodeId and contextId
        String ctxId;

        if (event.getNodeId() != null) {
            // Example: node "n1" with context "main(1)" gives "n1/main(1)".
            StringBuilder sb = new StringBuilder(event.getNodeId().length() + 20);
            sb.append(event.getNodeId());
            sb.append("/");
            sb.append(event.getContextId());
            ctxId = sb.toString();
        } else {
            ctxId = event.getContextId();
        }


        // Argument positions match the {0}..{6} placeholders: id, result, category, context,
        // actor, resource, detail.
        Object[] parameters = new Object[]{
                event.getEventId(),
                event.getResult() != null ? event.getResult().toUpperCase() : "",
                event.getCategory(),
                ctxId,
                escapeString(event.getActor()),
                escapeString(event.getResource()),
                escapeString(event.getDetail())
        };

        // MessageFormat formats numeric ids using locale grouping, for example 1,003.
        return MessageFormat.format(formatPattern, parameters);
    }

    /**
     * Prefixes '<', '>' and '\\' with a backslash so values cannot be mistaken for the
     * angle-bracket field delimiters; null becomes "".
     */
    protected String escapeString (String value) {

        if (value == null) {
            return "";
        }

        int length = value.length();


        // First pass counts escapes so the buffer gets its exact size, e.g. "a<b" has length 3
        // plus 1.
        int escapedChars = 0;
        for (int i=0; i < length; i++) {
            char c = value.charAt(i);
            if (c == '<' || c == '>' || c == '\\') {
                escapedChars++;
            }
        }


        // Returns the original string when nothing needs escaping.
        if (escapedChars != 0) // escaped chars were found
        {
            char[] buff = new char[length + escapedChars];
            int buffPos = 0;
            for (int i=0; i < length; i++) {
                char c = value.charAt(i);
                if (c == '<' || c == '>' || c == '\\') {
                    buff[buffPos++] = '\\';
                }
                buff[buffPos] = c;
                buffPos++;
            }

            value = new String (buff);
        }

        return value;
    }

    public Event handle(Event event) {
        // Logger name is the base category plus the event category, for example the default base
        // plus "x.LOGIN".
        Log log = LogFactory.getLog(baseCategory +  event.getCategory());

        String logItem = format(event);
        log.info(logItem);

        return event;
    }

}
