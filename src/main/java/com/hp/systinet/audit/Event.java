/*
 * Holds one audit record: category, numeric id, resource, result and detail are fixed when it is
 * built, while context id, node id and actor start null and change only through their setters. The
 * constructor stores what it is given without checks, so any of the strings, category and result
 * included, may be null.
 */
package com.hp.systinet.audit;

/**
 * Audit event created by {@link EventFactory} and passed along the handler chain of
 * {@link EventDispatcher}; handlers fill the context id, node id and actor.
 */
public class Event {

    private final String category;
    private final long eventId;
    private final String resource;
    private final String result;
    private final String detail;

    /**
     * These three fields are the only mutable state; nothing resets them, so an event handled
     * twice keeps values set the first time.
     */
    private String contextId;
    private String nodeId;
    private String actor;

    public Event(String category, long eventId, String resource, String result, String detail) {
        this.category = category;
        this.eventId = eventId;
        this.resource = resource;
        this.result = result;
        this.detail = detail;
    }

    public String getCategory() {
        return category;
    }

    public long getEventId() {
        return eventId;
    }

    public String getResource() {
        return resource;
    }

    public String getResult() {
        return result;
    }

    public String getDetail() {
        return detail;
    }

    public String getContextId() {
        return contextId;
    }

    public void setContextId(String contextId) {
        this.contextId = contextId;
    }

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public String getActor() {
        return actor;
    }

    public void setActor(String actor) {
        this.actor = actor;
    }
}
