/*
 * Holds four float offsets (left, top, right, bottom) and maps them to and from the l, t, r and b
 * attributes of an XML element. The reader constructor hands off to parseFrom. parseElement pulls
 * the values out of the attributes through readOffsets, then consumes and discards any child
 * content up to the element's own end tag. writeElement does the reverse: it emits each nonzero
 * offset either as percentage text ending in '%' when the writer is in strict mode, or as an
 * integer count of thousandths otherwise. reset sets all four offsets back to zero, and zero is
 * the value writeElement leaves out.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class RectOffset extends ElementBase3 {
	
	/**
	 * All four offsets share one unit, a percentage, because each is parsed by the same expression
	 * and written by the same rounding.
	 */
	private float left;
	
	private float top;
	
	private float right;
	
	private float bottom;
	
	/**
	 * The table order is what readOffsets relies on: index 0 feeds left, 1 top, 2 right and 3
	 * bottom, so reordering these names would send values to the wrong fields.
	 */
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable keys = new com.aspose.slides.internal.xmlnames.AttributeNameTable (
			"l",
			"t",
			"r",
			"b"
	);
	
	public RectOffset(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		parseFrom(reader);
	}
	
	public RectOffset() {
		initDefaults();
	}
	
	@Override
	protected void reset() {
		// Zero here matches writeElement, which writes no attribute for a zero offset.
		left = 0f;
		top = 0f;
		right = 0f;
		bottom = 0f;
	}
	
	@Override
	protected void initDelegates() {
		
	}
	
	@Override
	protected void createChildren() {
		
	}
	
	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		// The name is captured before the reader moves so the loop below can recognise the end tag
		// that closes this same element.
		java.lang.String nodeName = reader.getLocalName();
		
		// Attributes must be read while the reader still sits on the start tag; readOffsets
		// returns it there through moveToElement.
		readOffsets(reader);
		
		// A self-closing element has no end tag, so entering the loop would read on into the
		// following siblings.
		if (reader.isEmptyElement()) {
			return;
		}
		
		
		// Set after skip(), which already leaves the reader on the next node; calling read() again
		// would pass over that node unseen.
		boolean nextReaded = false;
		
		while ((nextReaded && !reader.isEof()) || reader.read()) {
			nextReaded = false;
			
			// node type 15: end element
			if (reader.getNodeType() == XmlReader.END_ELEMENT && com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), nodeName)) {
				break;
			}
			
			// node type 1: element; child elements are not read and get skipped
			if (reader.getNodeType() == XmlReader.ELEMENT) {
				// The switch has only a default branch, so every child element is skipped whole,
				// including a nested element with the same name, which therefore cannot end the
				// loop early.
				switch (keys.indexOf(reader.getLocalName())) {
				default:
					reader.skip();
					nextReaded = true;
					break;
				}
			}
		}
	}
	
	private void readOffsets(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		// Attributes with the xmlns prefix are namespace declarations, not offsets, and are passed
		// over.
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			
			
			// Marks that the raw attribute name already matched, so the second lookup under
			// qualifiedName is not tried for this attribute.
			boolean stop = false;
			
			// values ending in '%' are percentages, others are thousandths of a percent
			switch (keys.indexOf(reader.getName())) {
			// Example: l="25%" gives left = 25.0, and l="25000" gives 25000 / 1000 = 25.0. An
			// empty value makes charAt(-1) throw, and a value that does not parse fails in the
			// converter.
			case 0:
				stop = true;
				left = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
						? (float)com.aspose.slides.ms.System.Xml.XmlValueConverter.parseDouble(com.aspose.slides.ms.System.StringHelper.substring(reader.getValue(), 0, reader.getValue().length() - 1))
						: com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(reader.getValue()) / 1000.0F;
				break;
			case 1:
				stop = true;
				top = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
						? (float)com.aspose.slides.ms.System.Xml.XmlValueConverter.parseDouble(com.aspose.slides.ms.System.StringHelper.substring(reader.getValue(), 0, reader.getValue().length() - 1))
						: com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(reader.getValue()) / 1000.0F;
				break;
			case 2:
				stop = true;
				right = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
						? (float)com.aspose.slides.ms.System.Xml.XmlValueConverter.parseDouble(com.aspose.slides.ms.System.StringHelper.substring(reader.getValue(), 0, reader.getValue().length() - 1))
						: com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(reader.getValue()) / 1000.0F;
				break;
			case 3:
				stop = true;
				bottom = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
						? (float)com.aspose.slides.ms.System.Xml.XmlValueConverter.parseDouble(com.aspose.slides.ms.System.StringHelper.substring(reader.getValue(), 0, reader.getValue().length() - 1))
						: com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(reader.getValue()) / 1000.0F;
				break;
			}
			if (stop) {
				continue;
			}
			
			// When the raw name matched none of the keys, the same keys are tried against the name
			// qualifiedName derives from the reader. An attribute that matches in neither lookup
			// is ignored.
			switch (keys.indexOf(qualifiedName(reader))) {
			case 0:
				left = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
						? (float)com.aspose.slides.ms.System.Xml.XmlValueConverter.parseDouble(com.aspose.slides.ms.System.StringHelper.substring(reader.getValue(), 0, reader.getValue().length() - 1))
						: com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(reader.getValue()) / 1000.0F;
				break;
			case 1:
				top = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
						? (float)com.aspose.slides.ms.System.Xml.XmlValueConverter.parseDouble(com.aspose.slides.ms.System.StringHelper.substring(reader.getValue(), 0, reader.getValue().length() - 1))
						: com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(reader.getValue()) / 1000.0F;
				break;
			case 2:
				right = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
						? (float)com.aspose.slides.ms.System.Xml.XmlValueConverter.parseDouble(com.aspose.slides.ms.System.StringHelper.substring(reader.getValue(), 0, reader.getValue().length() - 1))
						: com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(reader.getValue()) / 1000.0F;
				break;
			case 3:
				bottom = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
						? (float)com.aspose.slides.ms.System.Xml.XmlValueConverter.parseDouble(com.aspose.slides.ms.System.StringHelper.substring(reader.getValue(), 0, reader.getValue().length() - 1))
						: com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(reader.getValue()) / 1000.0F;
				break;
			default:
				break;
			}
		}
		// Returning from the attribute list to the element node lets isEmptyElement and read() in
		// parseElement act on the element itself.
		reader.moveToElement();
	}
	
	@Override
	public void writeElement(java.lang.String localName, UriMappingWriter w, java.lang.String ns) {
		// declare the DrawingML namespace unless it is already bound to the "a" prefix
		if (!"a".equals(w.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
			w.writeStartElement(localName, ns, "http://schemas.openxmlformats.org/drawingml/2006/main");
		} else {
			w.writeStartElement(localName, ns, null);
		}
		
		// Example: left = 12.5 is written in non-strict mode as round(12.5 * 1000) = "12500", and
		// in strict mode as the float text of 12.5 followed by "%". A left of 0 produces no l
		// attribute at all.
		if (left != 0f) {
			if (w.strictMode) {
				w.writeUriAttribute(
						"l",
						com.aspose.slides.ms.System.StringHelper.concat(com.aspose.slides.ms.System.Xml.XmlValueConverter.floatToString(left),
								"%"));
			} else {
				w.writeUriAttribute("l",
						com.aspose.slides.ms.System.Xml.XmlValueConverter.intToString(com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(com.aspose.slides.ms.System.SystemMath.round(left * 1000), 14)));
			}
		}
		
		if (top != 0f) {
			if (w.strictMode) {
				w.writeUriAttribute(
						"t",
						com.aspose.slides.ms.System.StringHelper.concat(com.aspose.slides.ms.System.Xml.XmlValueConverter.floatToString(top),
								"%"));
			} else {
				w.writeUriAttribute("t",
						com.aspose.slides.ms.System.Xml.XmlValueConverter.intToString(com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(com.aspose.slides.ms.System.SystemMath.round(top * 1000), 14)));
			}
		}
		
		if (right != 0f) {
			if (w.strictMode) {
				w.writeUriAttribute(
						"r",
						com.aspose.slides.ms.System.StringHelper.concat(com.aspose.slides.ms.System.Xml.XmlValueConverter.floatToString(right),
								"%"));
			} else {
				w.writeUriAttribute("r",
						com.aspose.slides.ms.System.Xml.XmlValueConverter.intToString(com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(com.aspose.slides.ms.System.SystemMath.round(right * 1000), 14)));
			}
		}
		
		if (bottom != 0f) {
			if (w.strictMode) {
				w.writeUriAttribute(
						"b",
						com.aspose.slides.ms.System.StringHelper.concat(com.aspose.slides.ms.System.Xml.XmlValueConverter.floatToString(bottom),
								"%"));
			} else {
				w.writeUriAttribute("b",
						com.aspose.slides.ms.System.Xml.XmlValueConverter.intToString(com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(com.aspose.slides.ms.System.SystemMath.round(bottom * 1000), 14)));
			}
		}
		
		// Children are never written, matching parseElement, which keeps none.
		w.writeEndElement();
	}
	
	public final float getLeft() {
		return left;
	}
	
	public final void setLeft(float value) {
		left = value;
	}
	
	public final float getTop() {
		return top;
	}
	
	public final void setTop(float value) {
		top = value;
	}
	
	public final float getRight() {
		return right;
	}
	
	public final void setRight(float value) {
		right = value;
	}
	
	public final float getBottom() {
		return bottom;
	}
	
	public final void setBottom(float value) {
		bottom = value;
	}
	
	public abstract static class Callback extends com.aspose.slides.ms.System.Delegate {
	}
	
	public abstract static class Factory extends com.aspose.slides.ms.System.Delegate {
		/**
		 * Delegate type whose implementations supply a new RectOffset from create.
		 */
		public abstract RectOffset create();
	}

	public static abstract class Builder extends com.aspose.slides.ms.System.Delegate
	{
	}
}
