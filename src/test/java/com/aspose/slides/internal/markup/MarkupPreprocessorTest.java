/*
 * Runs XML through the markup-compatibility preprocessor and a reader that applies its edits, then
 * checks which branch of an mc:AlternateContent block survives.
 */
package com.aspose.slides.internal.markup;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.slides.internal.io2.MemoryStream;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.Test;

/**
 * Markup-compatibility processing that every PPTX part passes through before it is parsed.
 */
class MarkupPreprocessorTest {

    private static String processed(String xml) {
        MemoryStream stream = new MemoryStream(xml.getBytes(StandardCharsets.UTF_8));
        // process consumes the stream and returns the edits. The seek rewinds the stream so
        // LayeredTextReader reads it from the start while applying those edits.
        LayerCollection edits = MarkupPreprocessor.process(stream, false);
        stream.seek(0L, 0);
        return new LayeredTextReader(stream, edits).readToEnd();
    }

    /**
     * The Choice requires p14, which is both declared and listed in mc:Ignorable, so the Choice is
     * taken and the Fallback is removed.
     */
    @Test
    void alternateContentKeepsTheChoiceOfAnIgnorableNamespaceAndDropsTheFallback() {
        String result = processed("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                + "<p:sld xmlns:p=\"http://schemas.openxmlformats.org/presentationml/2006/main\""
                + " xmlns:mc=\"http://schemas.openxmlformats.org/markup-compatibility/2006\""
                + " xmlns:p14=\"http://schemas.microsoft.com/office/powerpoint/2010/main\" mc:Ignorable=\"p14\">"
                + "<mc:AlternateContent><mc:Choice xmlns:p14=\"http://schemas.microsoft.com/office/powerpoint/2010/main\""
                + " Requires=\"p14\"><p:chosen/></mc:Choice>"
                + "<mc:Fallback><p:fallback/></mc:Fallback></mc:AlternateContent></p:sld>");
        assertTrue(result.contains("<p:chosen/>"), result);
        assertFalse(result.contains("<p:fallback/>"), result);
    }

    /**
     * The Choice requires a prefix bound to a namespace the processor does not know, so the
     * Fallback content is kept instead.
     */
    @Test
    void alternateContentTakesTheFallbackWhenTheChoiceNeedsAnUnknownNamespace() {
        String result = processed("<p:sld xmlns:p=\"http://schemas.openxmlformats.org/presentationml/2006/main\""
                + " xmlns:mc=\"http://schemas.openxmlformats.org/markup-compatibility/2006\">"
                + "<mc:AlternateContent><mc:Choice xmlns:x=\"urn:example:unknown\" Requires=\"x\"><p:chosen/></mc:Choice>"
                + "<mc:Fallback><p:fallback/></mc:Fallback></mc:AlternateContent></p:sld>");
        assertFalse(result.contains("<p:chosen/>"), result);
        assertTrue(result.contains("<p:fallback/>"), result);
    }
}
