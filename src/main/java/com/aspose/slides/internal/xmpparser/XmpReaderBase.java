package com.aspose.slides.internal.xmpparser;

/**
 * Base of the readers of the parts of an XMP packet; they read processing instruction data through
 * piParser.
 */
abstract class XmpReaderBase {
    protected final PiParser piParser = new PiAttributeReader();

    protected XmpReaderBase() {
    }
}
