/*
 * Copies ink data between an annotation XML element and InkAttributes in both directions. The
 * element's type, encoding and href map to name, type and reference, and each child element's
 * value maps to one entry, kept in order.
 */
package com.aspose.slides;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class InkDataMapper {
	// Copies the element's attributes and entries into inkAttributes
	public static void readInk(Ink ink, InkAttributes inkAttributes, com.aspose.slides.internal.odf.AnnotationXmlElement element) {
		// A null element leaves inkAttributes untouched. Entries are appended, not replaced, so
		// reading into the same object twice duplicates them.
		if (element == null) return;
		inkAttributes.setName(element.getType());
		inkAttributes.setType(element.getEncoding());
		inkAttributes.setReference(element.getHref());
		if (element.getAnyElements() != null && element.getAnyElements().length > 0) {
			for (com.aspose.slides.internal.odf.AnyElement anyElement : element.getAnyElements()) {
				String value = anyElement.getValue();
				inkAttributes.getEntries().addItem(value);
			}
		}
	}

	// Copies inkAttributes back into the element
	public static void writeInk(InkAttributes inkAttributes, com.aspose.slides.internal.odf.AnnotationXmlElement element) {
		element.setType(inkAttributes.getName());
		element.setEncoding(inkAttributes.getType());
		element.setHref(inkAttributes.getReference());

		// writeInk needs a non-null element. Each entry becomes a new AnyElement passed to the
		// element's append handler, and an empty list adds none.
		if (inkAttributes.getEntries().size() > 0) {
			Iterator iterator = inkAttributes.getEntries().iterator();
			try {
				while (iterator.hasNext()) {
					String inkData = (String)iterator.next();
					com.aspose.slides.internal.odf.AnyElement attributes = new com.aspose.slides.internal.odf.AnyElement();
					attributes.setValue(inkData);
					element.getAppendHandler().add(attributes);
				}
			} finally {
				// Release the iterator if it holds resources
				if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
					((IDisposable)iterator).dispose();
				}
			}
		}
	}
}
