/*
 * Reads a shading description made of nine attributes and writes them back as w: attributes. On
 * read, PatternTypeMap and SchemeColorMapper convert the pattern value and the two theme colors to
 * integer codes, and on write they turn the codes back into names. The other six attributes are
 * kept as raw strings. Child elements are skipped entirely.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ShadingElement extends ElementBase3 {
	/**
	 * writeElement leaves out themeColor and themeFill when they are zero, and leaves out each
	 * string field when it is null.
	 */
	private int val;
	private String color;
	private int themeColor;
	private String themeTint;
	private String themeShade;
	private String fill;
	private int themeFill;
	private String themeFillTint;
	private String themeFillShade;

	@Override
	protected void parseElement(XmlReader x) {
		String localName = x.getLocalName();
		readAttributes(x);
		if (x.isEmptyElement())
			return;

		boolean skipped = false;

		// Read child nodes up to this element's end tag; after a skip the reader already stands on the next node.
		while ((skipped && !x.isEof() || x.read())
				&& (x.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.areEqual(x.getLocalName(), localName))) {
			skipped = false;

			if (x.getNodeType() == XmlReader.ELEMENT) {
				switch (attrKeys.indexOf(x.getLocalName())) {
					default:
						x.skip();
						skipped = true;
						break;
				}
			}
		}
	}

	private void readAttributes(XmlReader x) {
		while (x.moveToNextAttribute()) {
			if ("xmlns".equals(x.getPrefix()))
				continue;

			boolean attrHandled = true;
			// Case numbers follow the entry order of attrKeys: 0 is the pattern, 2 and 6 go
			// through the scheme color parser, and the rest copy the text unchanged. An attribute
			// whose plain name matches no entry is retried under qualifiedName(x) with the same
			// mapping.
			switch (attrKeys.indexOf(x.getName())) {
				case 0:
					val = PatternTypeMap.parse(x.getValue());
					break;
				case 1:
					color = x.getValue();
					break;
				case 2:
					themeColor = SchemeColorMapper.parseSchemeColor(x.getValue());
					break;
				case 3:
					themeTint = x.getValue();
					break;
				case 4:
					themeShade = x.getValue();
					break;
				case 5:
					fill = x.getValue();
					break;
				case 6:
					themeFill = SchemeColorMapper.parseSchemeColor(x.getValue());
					break;
				case 7:
					themeFillTint = x.getValue();
					break;
				case 8:
					themeFillShade = x.getValue();
					break;
				default:
					attrHandled = false;
					break;
			}
			if (!attrHandled) {
				switch (attrKeys.indexOf(qualifiedName(x))) {
					case 0:
						val = PatternTypeMap.parse(x.getValue());
						break;
					case 1:
						color = x.getValue();
						break;
					case 2:
						themeColor = SchemeColorMapper.parseSchemeColor(x.getValue());
						break;
					case 3:
						themeTint = x.getValue();
						break;
					case 4:
						themeShade = x.getValue();
						break;
					case 5:
						fill = x.getValue();
						break;
					case 6:
						themeFill = SchemeColorMapper.parseSchemeColor(x.getValue());
						break;
					case 7:
						themeFillTint = x.getValue();
						break;
					case 8:
						themeFillShade = x.getValue();
						break;
				}
			}
		}
		// Returns the reader to the element node, so the isEmptyElement check that follows applies
		// to the element.
		x.moveToElement();

	}

	public ShadingElement(XmlReader x) {
		parseFrom(x);
	}

	public ShadingElement() {
		initDefaults();
	}

	@Override
	protected void reset() {
		// Only the integer fields are cleared. The string fields keep their values across a reset.
		val = 0;
		themeColor = 0;
		themeFill = 0;
	}

	@Override
	protected void initDelegates() {

	}

	@Override
	protected void createChildren() {

	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName) {
		writer.writeStartElement(prefix, localName, null);

		// The pattern is written even when no w:val attribute was read, using PatternTypeMap's
		// name for the current code.
		writer.writeUriAttribute("w:val", PatternTypeMap.toName(val));
		if (color != null) {
			writer.writeUriAttribute("w:color", color);
		}
		// Example: a themeColor attribute parsed to a nonzero code is written back as that code's
		// scheme color name, while a code of zero drops the attribute.
		if (themeColor != 0) {
			writer.writeUriAttribute("w:themeColor", SchemeColorMapper.getSchemeColorName(themeColor));
		}
		if (themeTint != null) {
			writer.writeUriAttribute("w:themeTint", themeTint);
		}
		if (themeShade != null) {
			writer.writeUriAttribute("w:themeShade", themeShade);
		}
		if (fill != null) {
			writer.writeUriAttribute("w:fill", fill);
		}
		if (themeFill != 0) {
			writer.writeUriAttribute("w:themeFill", SchemeColorMapper.getSchemeColorName(themeFill));
		}
		if (themeFillTint != null) {
			writer.writeUriAttribute("w:themeFillTint", themeFillTint);
		}
		if (themeFillShade != null) {
			writer.writeUriAttribute("w:themeFillShade", themeFillShade);
		}

		writer.writeEndElement();
	}

	/**
	 * The switches rely on these positions, so an entry inserted or moved here shifts which field
	 * each attribute fills.
	 */
	private static final AttributeNameTable attrKeys = new AttributeNameTable("w_Val", "w_Color", "w_ThemeColor", "w_ThemeTint", "w_ThemeShade", "w_Fill", "w_ThemeFill", "w_ThemeFillTint", "w_ThemeFillShade");

	public abstract static class GetDelegate extends Delegate {

	}

	public abstract static class SetDelegate extends Delegate {

	}

	public abstract static class AddDelegate extends Delegate {

	}

}
