/*
 * Checks that TextEscaper replaces <, & and > with entity references, leaves quotes alone, returns
 * an unchanged string as the same instance, and passes null through.
 */
package com.aspose.slides.internal.measure;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

class TextEscaperTest {

    @Test
    void markupCharactersBecomeEntityReferences() {
        assertEquals("a &lt; b &amp; c &gt; d", TextEscaper.escape("a < b & c > d"));
        // An existing entity reference is escaped again.
        assertEquals("&amp;amp;", TextEscaper.escape("&amp;"));
        assertEquals("say \"it's\"", TextEscaper.escape("say \"it's\""));
        String plain = "plain text";
        assertSame(plain, TextEscaper.escape(plain));
        assertNull(TextEscaper.escape(null));
    }
}
