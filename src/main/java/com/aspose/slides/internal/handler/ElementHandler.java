package com.aspose.slides.internal.handler;

import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.xmlsax.NamespaceCollection;

/**
 * Receives the structure of a formatting-object document as it is written: the document, then
 * each element start (with its attributes) and end, in document order.
 */
public interface ElementHandler {
	/**
	 * Starts the document, whose content is in the given culture.
	 */
	void startDocument(CultureInfo culture);

	void endDocument();

	/**
	 * Starts an element and returns the reference that content generated for it is linked to.
	 */
	NativeBorderRef startElement(String name, NamespaceCollection attributes);

	/**
	 * Starts an element that stands for a graphic (an image or instream object).
	 */
	NativeBorderRef startGraphicElement(String name, NamespaceCollection attributes);

	/**
	 * Starts an element whose reference the writer keeps on the node, so that content laid out
	 * later for that node can be linked to it.
	 */
	NativeBorderRef startNamedElement(String name, NamespaceCollection attributes);

	void endElement(String name);
}
