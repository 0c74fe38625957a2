/*
 * Holds a pair of float offsets, translateX and translateY, read from and written to the tx and ty
 * attributes of an XML element. Building from a reader goes through parseFrom. parseElement reads
 * the attributes via readOffsets and then discards any child content until the element's matching
 * end tag. writeElement writes each nonzero offset as percentage text with a '%' suffix in strict
 * mode, or as a rounded integer in thousandths otherwise. reset sets both offsets back to zero.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TranslateOffset extends ElementBase3 {
	
	private float translateX;
	
	private float translateY;
	
	/**
	 * Index 0 feeds translateX and index 1 feeds translateY in readOffsets, so this order must
	 * stay in step with those switches.
	 */
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable keys = new com.aspose.slides.internal.xmlnames.AttributeNameTable (
			"tx",
			"ty"
	);
	
	public TranslateOffset(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		parseFrom(reader);
	}
	
	public TranslateOffset() {
		initDefaults();
	}
	
	@Override
	protected void reset() {
		translateX = 0f;
		translateY = 0f;
	}
	
	@Override
	protected void initDelegates() {
		
	}
	
	@Override
	protected void createChildren() {
		
	}
	
	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		// Saved before the reader advances, so the end tag closing this element can be told apart
		// from others.
		java.lang.String nodeName = reader.getLocalName();
		
		readOffsets(reader);
		
		if (reader.isEmptyElement()) {
			return;
		}
		
		
		// True right after skip(), which has already moved the reader to the next node, so the
		// loop tests that node instead of reading past it.
		boolean nextReaded = false;
		
		while ((nextReaded && !reader.isEof()) || reader.read()) {
			nextReaded = false;
			
			// node type 15: end element
			if (reader.getNodeType() == XmlReader.END_ELEMENT && com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), nodeName)) {
				break;
			}
			
			// node type 1: element; child elements are not read and get skipped
			if (reader.getNodeType() == XmlReader.ELEMENT) {
				switch (keys.indexOf(reader.getLocalName())) {
				default:
					reader.skip();
					nextReaded = true;
					break;
				}
			}
		}
	}
	
	/**
	 * Namespace declarations (the xmlns prefix) are not offsets and are skipped before any name
	 * lookup.
	 */
	private void readOffsets(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			
			
			boolean stop = false;
			
			// values ending in '%' are percentages, others are thousandths of a percent
			switch (keys.indexOf(reader.getName())) {
			case 0:
				stop = true;
				// Example: tx="-10%" gives translateX = -10.0, while tx="-10000" gives -10000 /
				// 1000 = -10.0.
				translateX = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
						? (float)com.aspose.slides.ms.System.Xml.XmlValueConverter.parseDouble(com.aspose.slides.ms.System.StringHelper.substring(reader.getValue(), 0, reader.getValue().length() - 1))
						: com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(reader.getValue()) / 1000.0F;
				break;
			case 1:
				stop = true;
				translateY = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
						? (float)com.aspose.slides.ms.System.Xml.XmlValueConverter.parseDouble(com.aspose.slides.ms.System.StringHelper.substring(reader.getValue(), 0, reader.getValue().length() - 1))
						: com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(reader.getValue()) / 1000.0F;
				break;
			}
			if (stop) {
				continue;
			}
			
			// Reached only when the raw name matched neither key. The name from qualifiedName is
			// then tried, and anything still unmatched is ignored.
			switch (keys.indexOf(qualifiedName(reader))) {
			case 0:
				translateX = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
						? (float)com.aspose.slides.ms.System.Xml.XmlValueConverter.parseDouble(com.aspose.slides.ms.System.StringHelper.substring(reader.getValue(), 0, reader.getValue().length() - 1))
						: com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(reader.getValue()) / 1000.0F;
				break;
			case 1:
				translateY = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
						? (float)com.aspose.slides.ms.System.Xml.XmlValueConverter.parseDouble(com.aspose.slides.ms.System.StringHelper.substring(reader.getValue(), 0, reader.getValue().length() - 1))
						: com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(reader.getValue()) / 1000.0F;
				break;
			default:
				break;
			}
		}
		// Puts the reader back on the element so parseElement's isEmptyElement check and reads
		// start from the element node.
		reader.moveToElement();
	}
	
	@Override
	public void writeElement(java.lang.String localName, UriMappingWriter w, java.lang.String ns) {
		// Unlike RectOffset, no DrawingML namespace is declared here; the start tag always gets a
		// null namespace argument.
		w.writeStartElement(localName, ns, null);
		
		// Example: translateX = 0.25 is written in non-strict mode as round(250) = "250". A zero
		// translateX writes no tx attribute.
		if (translateX != 0f) {
			if (w.strictMode) {
				w.writeUriAttribute(
						"tx",
						com.aspose.slides.ms.System.StringHelper.concat(com.aspose.slides.ms.System.Xml.XmlValueConverter.floatToString(translateX),
								"%"));
			} else {
				w.writeUriAttribute("tx", com.aspose.slides.ms.System.Xml.XmlValueConverter
						.intToString(com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(com.aspose.slides.ms.System.SystemMath.round(translateX * 1000), 14)));
			}
		}
		
		if (translateY != 0f) {
			if (w.strictMode) {
				w.writeUriAttribute(
						"ty",
						com.aspose.slides.ms.System.StringHelper.concat(com.aspose.slides.ms.System.Xml.XmlValueConverter.floatToString(translateY),
								"%"));
			} else {
				w.writeUriAttribute("ty", com.aspose.slides.ms.System.Xml.XmlValueConverter
						.intToString(com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(com.aspose.slides.ms.System.SystemMath.round(translateY * 1000), 14)));
			}
		}
		
		w.writeEndElement();
	}
}
