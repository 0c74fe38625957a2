/*
 * Pins the state the licensing and markup-context classes report when no license has been applied.
 * That state is no current license or context, nothing loaded, empty default lines and strict
 * markup mode.
 */
package com.aspose.slides.internal.licensing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.slides.internal.common.ContextProvider;
import com.aspose.slides.internal.common.MarkupContext;
import org.junit.jupiter.api.Test;

class LicensingTest {

    @Test
    void theReportedStateIsUnlicensed() {
        assertNull(LicenseManager.getCurrent());
        assertFalse(LicenseInfo.isLoaded());
        assertEquals(0, LicenseInfo.getDefaultLines().length);
        assertNull(ContextProvider.getCurrent());
        assertTrue(MarkupContext.isStrict());
        assertEquals(0, MarkupContext.getDefaultLines().length);
    }
}
