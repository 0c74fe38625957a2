/*
 * Holds the attributes of a table scenario element: the ranges, whether it is active, border
 * display and colour, three copy flags, a comment and a tri-state protection flag. parseElement
 * reads them through readAttributes and skips every child element. reset sets the defaults: true
 * for the border and copy flags, and -1 for protection. writeElement omits each optional attribute
 * whose value still equals that default, while scenario ranges and is-active are written every
 * time.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class TableScenario extends ElementBase3 {

	private String scenarioRanges;
	private boolean isActive;
	private boolean displayBorder;
	private String borderColor;
	private boolean copyBack;
	private boolean copyStyles;
	private boolean copyFormulas;
	private String comment;
	/**
	 * Tri-state value: -1 when unset, 1 written as true, and any other value written as false.
	 */
	private byte protection;

	private static final AttributeNameTable attributeNames = new AttributeNameTable("table:scenario-ranges",
			"table:is-active", "table:display-border", "table:border-color", "table:copy-back", "table:copy-styles",
			"table:copy-formulas", "table:comment", "table:protected");

	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		String elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		boolean isSkipped = false;
		// after a skip the reader already stands on the next node
		while (isSkipped && !reader.isEof() || reader.read()) {
			// node type 15: end element
			if (reader.getNodeType() == XmlReader.END_ELEMENT
					&& StringHelper.equalsOrdinal(reader.getLocalName(), elementName)) {
				break;
			}
			isSkipped = false;
			// node type 1: element
			if (reader.getNodeType() != XmlReader.ELEMENT) {
				continue;
			}
			// No element name has a case, so every child element is skipped.
			switch (attributeNames.indexOf(reader.getLocalName())) {
			default:
				reader.skip();
				isSkipped = true;
				break;
			}
		}
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getName())) {
				continue;
			}
			boolean readed = true;
			switch (attributeNames.indexOf(reader.getLocalName())) {
			case 0:
				scenarioRanges = reader.getValue();
				break;
			case 1:
				isActive = XmlValueConverter.parseBoolean(reader.getValue());
				break;
			case 2:
				displayBorder = XmlValueConverter.parseBoolean(reader.getValue());
				break;
			case 3:
				borderColor = reader.getValue();
				break;
			case 4:
				copyBack = XmlValueConverter.parseBoolean(reader.getValue());
				break;
			case 5:
				copyStyles = XmlValueConverter.parseBoolean(reader.getValue());
				break;
			case 6:
				copyFormulas = XmlValueConverter.parseBoolean(reader.getValue());
				break;
			case 7:
				comment = reader.getValue();
				break;
			case 8:
				protection = parseTriState(reader.getValue());
				break;
			default:
				readed = false;
				break;
			}
			// A miss on the local name falls back to the qualified name with the same assignments
			// as above, so a change to one switch must be made in the other too.
			if (!readed) {
				switch (attributeNames.indexOf(qualifiedName(reader))) {
				case 0:
					scenarioRanges = reader.getValue();
					break;
				case 1:
					isActive = XmlValueConverter.parseBoolean(reader.getValue());
					break;
				case 2:
					displayBorder = XmlValueConverter.parseBoolean(reader.getValue());
					break;
				case 3:
					borderColor = reader.getValue();
					break;
				case 4:
					copyBack = XmlValueConverter.parseBoolean(reader.getValue());
					break;
				case 5:
					copyStyles = XmlValueConverter.parseBoolean(reader.getValue());
					break;
				case 6:
					copyFormulas = XmlValueConverter.parseBoolean(reader.getValue());
					break;
				case 7:
					comment = reader.getValue();
					break;
				case 8:
					protection = parseTriState(reader.getValue());
					break;
				}
			}
		}
		// Puts the reader back on the element so parseElement can test isEmptyElement.
		reader.moveToElement();
	}

	public TableScenario(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		parseFrom(reader);
	}

	public TableScenario() {
		initDefaults();
	}

	@Override
	protected void reset() {
		// These values match the tests in writeElement. Changing one here but not there would make
		// the default attribute be written out, or be dropped.
		displayBorder = true;
		copyBack = true;
		copyStyles = true;
		copyFormulas = true;
		protection = -1;
	}

	@Override
	protected void initDelegates() {
	}

	@Override
	protected void createChildren() {
	}

	@Override
	public void writeElement(String ns, UriMappingWriter writer, String name) {
		writer.writeStartElement(ns, name, null);
		writer.writeUriAttribute("table:scenario-ranges", scenarioRanges);
		// is-active has no default test and is written even when false.
		writer.writeUriAttribute("table:is-active", isActive ? "true" : "false");
		// Written only when false: display-border="false" is read into false and written back,
		// while "true" equals the default and is omitted.
		if (displayBorder != true) {
			writer.writeUriAttribute("table:display-border", displayBorder ? "true" : "false");
		}
		// Null means the attribute never appeared, so nothing is written.
		if (borderColor != null) {
			writer.writeUriAttribute("table:border-color", borderColor);
		}
		if (copyBack != true) {
			writer.writeUriAttribute("table:copy-back", copyBack ? "true" : "false");
		}
		if (copyStyles != true) {
			writer.writeUriAttribute("table:copy-styles", copyStyles ? "true" : "false");
		}
		if (copyFormulas != true) {
			writer.writeUriAttribute("table:copy-formulas", copyFormulas ? "true" : "false");
		}
		if (comment != null) {
			writer.writeUriAttribute("table:comment", comment);
		}
		// -1 means unset. A stored 0, for example, writes table:protected="false".
		if (protection != -1) {
			writer.writeUriAttribute("table:protected", protection == 1 ? "true" : "false");
		}
		writer.writeEndElement();
	}

	public abstract static class ScenarioBuilder extends DelegateBase {
	}

	public abstract static class ScenarioLoader extends DelegateBase {
	}
}
