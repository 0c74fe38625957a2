package com.aspose.slides;

import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;

/**
 * Builds the element class registered for a qualified name. The three strings are passed on in
 * the order the element constructors take them.
 */
interface ElementFactory
{
	XmlElement create(String prefix, String localName, String ns, XmlDocument doc);
}
