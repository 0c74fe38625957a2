/*
 * Reads and writes one drawing layer. The layer's name, protection flag and display mode come from
 * attributes, and its title and description come from child text elements. Parsing reads the
 * attributes first, then loops over the children until the matching end element, keeping title and
 * desc text and skipping anything else. Writing emits each attribute only when it was set or
 * differs from its default, then writes the title and desc children under the svg prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class LayerElement extends ElementBase3 {
	private String drawName;
	private boolean isProtected;
	/**
	 * Display mode as the int code from DisplayValues. reset sets it to DEFAULT_DISPLAY, and
	 * writeElement leaves the attribute out while it still holds that value.
	 */
	private int display;
	private String title;
	private String desc;
	public abstract static class LayerAppender extends DelegateBase {
	}
	public abstract static class LayerFactory extends DelegateBase {
	}
	@Override
	protected void parseElement(XmlReader reader) {
		String elementName;
		elementName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		boolean breakRead = false;
		while ((breakRead && !reader.isEof()) || reader.read()) {
			// node type 15 is an end element, 1 a start element
			if ((reader.getNodeType() == XmlReader.END_ELEMENT) && StringHelper.equalsOrdinal(reader.getName(), elementName)) {
				break;
			}
			breakRead = false;
			if (reader.getNodeType() == XmlReader.ELEMENT) {
				switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
					case 0: {
						// The text is read first. For a non-empty element the loop keeps reading
						// and appending text until it reaches an end element, so text split across
						// several nodes is joined into title.
						title = reader.readString();
						if (reader.isEmptyElement()) {
							break;
						}
						while (reader.getNodeType() != XmlReader.END_ELEMENT) {
							reader.read();
							title = StringHelper.concat6(title, reader.readString());
						}
						break;
					}
					case 1: {
						desc = reader.readString();
						if (reader.isEmptyElement()) {
							break;
						}
						while (reader.getNodeType() != XmlReader.END_ELEMENT) {
							reader.read();
							desc = StringHelper.concat6(desc, reader.readString());
						}
						break;
					}
					default: {
						reader.skip();
						breakRead = true;
						break;
					}
				}
			}
		}
	}
	private void readAttributes(XmlReader reader) {
		boolean parsed;
		while (reader.moveToNextAttribute()) {
			// Namespace declarations are not layer attributes and are passed over.
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			parsed = true;
			// The local name is matched first. Indices 2 to 4 are the draw attributes, while 0 and
			// 1 name child elements and so land in default here.
			switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
				default: {
					parsed = false;
					break;
				}
				case 2: {
					drawName = reader.getValue();
					break;
				}
				case 3: {
					isProtected = XmlValueConverter.parseBoolean(reader.getValue());
					break;
				}
				case 4: {
					display = DisplayValues.parse(reader.getValue());
					break;
				}
			}
			if (parsed) {
				continue;
			}
			// fall back to the attribute name as resolved by the base class
			switch (ATTRIBUTE_NAMES.indexOf(qualifiedName(reader))) {
				case 4: {
					display = DisplayValues.parse(reader.getValue());
					break;
				}
				case 3: {
					isProtected = XmlValueConverter.parseBoolean(reader.getValue());
					break;
				}
				case 2: {
					drawName = reader.getValue();
					break;
				}
			}
		}
		// Moves the reader from the last attribute back to the element node, so that the
		// isEmptyElement check and the child loop in parseElement see the element itself.
		reader.moveToElement();
	}
	public LayerElement(XmlReader reader) {
		parseFrom(reader);
	}
	public LayerElement() {
		initDefaults();
	}
	@Override
	protected void reset() {
		// reset leaves drawName, title and desc untouched; only the flag and the display mode get
		// their defaults.
		isProtected = false;
		display = DEFAULT_DISPLAY;
	}
	@Override
	protected void initDelegates() {
	}
	@Override
	protected void createChildren() {
	}
	@Override
	public void writeElement(String prefix, UriMappingWriter uriMappingWriter, String name) {
		uriMappingWriter.writeStartElement(prefix, name, null);
		if (drawName != null) {
			uriMappingWriter.writeUriAttribute("draw:name", drawName);
		}
		// The protected attribute is written only when it is true, so a false value is left
		// implicit.
		if (isProtected) {
			uriMappingWriter.writeUriAttribute("draw:protected", isProtected ? "true" : "false");
		}
		if (display != DEFAULT_DISPLAY) {
			uriMappingWriter.writeUriAttribute("draw:display", DisplayValues.format(display));
		}
		if (title != null) {
			writeTextElement("svg", uriMappingWriter, "title", title, false);
		}
		if (desc != null) {
			writeTextElement("svg", uriMappingWriter, "desc", desc, false);
		}
		uriMappingWriter.writeEndElement();
	}
	public final String getDrawName() {
		return drawName;
	}
	public final int getDisplay() {
		return display;
	}
	/**
	 * Parsed once, at class load, from the name "always". reset and writeElement both compare
	 * against this value.
	 */
	public static final int DEFAULT_DISPLAY = DisplayValues.parse("always");
	private static final AttributeNameTable ATTRIBUTE_NAMES = new AttributeNameTable("title", "desc", "draw:name", "draw:protected", "draw:display");
}
