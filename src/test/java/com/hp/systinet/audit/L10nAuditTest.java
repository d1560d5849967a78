/*
 * L10nAudit's toString must find the key in its bundle and put the argument into the text.
 */
package com.hp.systinet.audit;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class L10nAuditTest {

    @Test
    public void toStringFormatsBundleTextWithArguments() {
        assertEquals("Cannot instantiate the audit event handler x.Handler.",
                new L10nAudit("ERROR_CANNOT_INSTANTIATE_HANDLER", new Object[] { "x.Handler" }).toString());
    }
}
