package com.aspose.slides.internal.viewer;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.text.XmlWriterWrapper;

/**
 * The images the viewer shows in place of its own, by the name of the part they replace, for
 * the images element of the document descriptor.
 */
public class ImageTable {
	private final Dictionary<String, byte[]> images;

	public ImageTable(Dictionary<String, byte[]> images) {
		this.images = images;
	}

	/**
	 * Writes the images element, each image as Base64 text under its name; nothing when there
	 * are no images.
	 */
	public final void writeXml(XmlWriterWrapper writer) {
		if (images == null || images.size() == 0) {
			return;
		}
		writer.startElement("images");
		for (KeyValuePair<String, byte[]> image : images) {
			writer.startElement("image");
			writer.writeAttribute("name", image.getKey());
			writer.getWriter().writeString(com.aspose.slides.ms.System.ByteBoxing.toBase64String(image.getValue()));
			writer.endElement();
		}
		writer.endElement();
	}
}
