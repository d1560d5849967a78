/*
 * Stand-in for the platform's own localization base class, which is not part of this library
 * and not served by a registry: the members that L10nAudit uses.
 */
package org.hp.systinet.localization;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Localized message: a key of the bundle given by the subclass, formatted with its arguments.
 */
public abstract class L10n implements Serializable {

    private final String key;
    private final Object[] arguments;

    public L10n(String key) {
        this(key, null);
    }

    public L10n(String key, Object[] arguments) {
        this.key = key;
        this.arguments = arguments;
    }

    protected abstract ResourceBundle getBundle(Locale locale);

    /**
     * The bundle's text for the key in the default locale, formatted with the arguments.
     */
    public String toString() {
        return MessageFormat.format(getBundle(Locale.getDefault()).getString(key), arguments);
    }
}
