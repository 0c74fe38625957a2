/*
 * Reads and writes an element that holds one of two alternatives: masterClrMapping, kept as an
 * EmptyElement2, or overrideClrMapping, parsed into a full ColorMapping. parseElement stores the
 * child it meets in choice, as a NamedValue that pairs the child's name with its object.
 * writeElement switches on that name to cast and write the child. Code that builds the element
 * directly goes through the factory delegate, which calls addColorMappingOverride.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ColorMappingOverride extends ElementBase3 {
	/**
	 * Indexes 0 and 1 are the cases used in parsing, writing and adding. A choice whose name
	 * matches neither entry writes nothing.
	 */
	private static final AttributeNameTable overrideNames = new AttributeNameTable("masterClrMapping", "overrideClrMapping");

	@Override
	protected void parseElement(XmlReader reader) {
		final String elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		boolean advanceToNextElement = false;
		while ((advanceToNextElement && !reader.isEof()) || reader.read()) {
			advanceToNextElement = false;
			// node type 15 is an end element, 1 an element start
			if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), elementName))
				return;
			if (reader.getNodeType() != XmlReader.ELEMENT)
				continue;
			// If several alternative children appear, each overwrites choice, so the last one
			// wins.
			switch (overrideNames.indexOf(reader.getLocalName())) {
			case 0/* masterClrMapping */:
				choice = new NamedValue("masterClrMapping", new EmptyElement2(reader));
				break;
			case 1/* overrideClrMapping */:
				choice = new NamedValue("overrideClrMapping", new ColorMapping(reader));
				break;
			default:
				reader.skip();
				advanceToNextElement = true;
			}
		}
	}

	/**
	 * No attributes are read, so the reader stays on the start tag for the checks that follow.
	 */
	private void readAttributes(XmlReader reader) {
	}

	public ColorMappingOverride(XmlReader reader) {
		parseFrom(reader);
	}

	public ColorMappingOverride() {
		initDefaults();
	}

	@Override
	protected void reset() {
	}

	@Override
	protected void initDelegates() {
		// Creates the factory returned by getFactory; its create(name) calls
		// addColorMappingOverride.
		overrideFactory = new AddColorMappingOverride();
	}

	@Override
	protected void createChildren() {
	}

	public abstract static class OverrideFactory extends DelegateBase {
		public abstract ColorMappingOverride create();
	}

	public abstract static class OverrideSetter extends DelegateBase {
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String node) {
		writer.writeStartElement(prefix, node, null);

		// With no choice set, only an empty element is written.
		if (choice != null) {
			switch (overrideNames.indexOf(choice.getName())) {
			case 0/* masterClrMapping */:
				((EmptyElement2) choice.getValue()).writeElement("a", writer, choice.getName());
				break;
			case 1/* overrideClrMapping */:
				((ColorMapping) choice.getValue()).writeElement("a", writer, choice.getName());
				break;
			}
		}
		writer.writeEndElement();
	}

	private NamedValue choice;
	private NamedValue.Factory overrideFactory;

	public final NamedValue.Factory getFactory() {
		return overrideFactory;
	}

	private NamedValue addColorMappingOverride(String name) {
		// Only one alternative may be added; a second call throws even for the same name.
		if (choice != null)
			throw new com.aspose.slides.exceptions.Exception("ColorMappingOverride already is initialized.");
		switch (overrideNames.indexOf(name)) {
		case 0:
			choice = new NamedValue("masterClrMapping",new EmptyElement2());
			return choice;
		case 1:
			choice = new NamedValue("overrideClrMapping",new ColorMapping());
			return choice;
		default:
			// Any name other than the two alternatives is rejected, with the name included in the
			// message.
			throw new com.aspose.slides.exceptions.Exception(StringHelper.concat4("Wrong element: ", name));
		}
	}

	private class AddColorMappingOverride extends NamedValue.Factory {
		@Override
		public String getDelegateId() {
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorMappingOverrideElementData.AddColorMappingOverrideInternal(System.String)";
		}

		@Override
		public NamedValue create(String serializedName) {
			return addColorMappingOverride(serializedName);
		}
	}

	/**
	 * Returns null until a child is parsed or added.
	 */
	public final NamedValue getChoice() {
		return choice;
	}

}
