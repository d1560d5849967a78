/*
 * Stand-in for the platform's own NotNull annotation, which is not part of this library and
 * not served by a registry: a plain marker, as EventFactory uses it.
 */
package com.hp.systinet.annotation;

import java.lang.annotation.Documented;

/**
 * Marks a parameter that must not be null.
 */
@Documented
public @interface NotNull {
}
