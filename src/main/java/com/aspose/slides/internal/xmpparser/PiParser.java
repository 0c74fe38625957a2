package com.aspose.slides.internal.xmpparser;

import com.aspose.slides.ms.System.Xml.XmlProcessingInstruction;

/**
 * Reads the pseudo-attributes (name="value") of a processing instruction's data.
 */
interface PiParser {
    /** Puts the value in value[0] and returns true when the attribute is there. */
    boolean readPiAttribute(XmlProcessingInstruction processingInstruction, String attributeName, String[] value);
}
