package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.RenderSettings;

/**
 * The XML text writer over a byte stream or a text writer; see XmlWriter for what it writes.
 */
public class XmlTextWriter extends XmlWriter {
	/** Writes to the stream in the encoding; a null encoding means UTF-8 without a preamble. */
	public XmlTextWriter(ByteStream stream, Encoding2 encoding) {
		super(stream, encoding);
	}

	public XmlTextWriter(RenderSettings writer) {
		super(writer);
	}
}
