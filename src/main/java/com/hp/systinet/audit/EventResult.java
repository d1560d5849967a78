/*
 * Event outcomes; EventFactory stores the constant's name as the result.
 */
package com.hp.systinet.audit;

public enum EventResult {

    INFO,
    ERROR,
    ERROR_PARTIAL,
    ERROR_ACCESS_DENIED,
    WARNING;

}
