/*
 * Localized audit message whose key is looked up, per locale, in the auditmessages bundle of this
 * class's package.
 */
package com.hp.systinet.audit;

import java.util.Locale;
import java.util.ResourceBundle;

import org.hp.systinet.localization.L10n;

public class L10nAudit extends L10n {

    private static final long serialVersionUID = 5875489548722875447L;
    
    /**
     * Evaluates to this package's name plus ".auditmessages", so the bundle must sit beside this
     * class.
     */
    private static final String BUNDLE_NAME = L10nAudit.class.getPackage().getName() + "." + "auditmessages";

    public L10nAudit(String key) {
        super(key);
    }

    public L10nAudit(String key, Object[] arguments)
         {
        super(key, arguments);
    }

    /**
     * Wraps the single argument in a one-element array.
     */
    public L10nAudit(String key, Object arg) {
        this(key, new Object[] { arg });
    }

    protected ResourceBundle getBundle(Locale locale) {
        return ResourceBundle.getBundle(BUNDLE_NAME, locale);
    }
}
