/*
 * Holds the attributes of a 3D extrusion settings element and writes them back out. readAttributes
 * maps each attribute, by its position in attributeNames, to a typed field. Flags and enumerations
 * go through converters, the angle and shininess values are parsed as doubles and narrowed to
 * float, and all other values are kept as raw strings. reset sets the unset markers: 0 for flags,
 * the three static defaults for type, render and plane, and NaN for the floats. writeElement emits
 * an attribute only when its field differs from that marker, so defaults and absent values are
 * left out of the output. Child elements are read past and discarded.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class Shape3DExtension extends ElementBase3 {
	private int extensionId; //"v:ext"
	private int enabled; //on
	private int type;
	private int render;
	private String viewpointOrigin;
	private String viewpoint;
	private int plane;
	/**
	 * NaN marks this float as unset. That lets an explicit skewangle="0", parsed to 0.0f, still be
	 * written back, while an absent attribute stays NaN and is omitted.
	 */
	private float skewAngle;
	private String skewAmount;
	private String foreDepth;
	private String backDepth;
	private String orientation;
	private float orientationAngle;
	private int lockRotationCenter;
	private int autoRotationCenter;
	private String rotationCenter;
	private String rotationAngle;
	private int colorMode;
	private String color;
	private float shininess;
	private String specularity;
	private String diffusity;
	private int metal;
	private String edge;
	private String facet;
	private int lightFace;
	private String brightness;
	private String lightPosition;
	private String lightLevel;
	private int lightHarsh;
	private String lightPosition2;
	private String lightLevel2;
	private int lightHarsh2;

	/**
	 * These are computed once through the same converters that readAttributes and writeElement
	 * use. A parsed "parallel", "solid" or "XY" therefore compares equal to its default and is not
	 * written back.
	 */
	public static final int defaultType = ExtrusionTypeConverter.parse("parallel");
	public static final int defaultRender = ExtrusionRenderConverter.parse("solid"); 
	public static final int defaultPlane = ExtrusionPlaneConverter.parse("XY");

	/**
	 * There are 33 names, at indexes 0 to 32, and each index matches the case label of the same
	 * number in both switches of readAttributes. Inserting or removing a name shifts every later
	 * field, so both switches must change with the table.
	 */
	private static final AttributeNameTable  attributeNames = new AttributeNameTable(
			"v:ext",
			"on",
			"type",
			"render",
			"viewpointorigin",
			"viewpoint",
			"plane",
			"skewangle",
			"skewamt",
			"foredepth",
			"backdepth",
			"orientation",
			"orientationangle",
			"lockrotationcenter",
			"autorotationcenter",
			"rotationcenter",
			"rotationangle",
			"colormode",
			"color",
			"shininess",
			"specularity",
			"diffusity",
			"metal",
			"edge",
			"facet",
			"lightface",
			"brightness",
			"lightposition",
			"lightlevel",
			"lightharsh",
			"lightposition2",
			"lightlevel2",
			"lightharsh2");

	@Override
	protected void parseElement(XmlReader reader) {
		// The element name is read before readAttributes moves onto the attributes; otherwise the
		// end-tag test would compare against an attribute name.
		String elementName = reader.getLocalName();
		readAttributes(reader);
		// An empty element has no end tag, so the method returns here. The loop would otherwise
		// read on into the parent's content.
		if (reader.isEmptyElement())
			return;
		boolean skipped = false;
		// After skip() the reader rests on the node that follows the child. The skipped flag makes
		// the next pass test that node instead of calling read() and stepping over it. At end of
		// input, read() returns false and the loop ends.
		while ((skipped && !reader.isEof()) || reader.read()) {
			// stop at the matching end element
			if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), elementName))
				break;
			skipped = false;
			if (reader.getNodeType() == XmlReader.ELEMENT) {
				// child elements are skipped
				switch (attributeNames.indexOf(reader.getLocalName())) {
				// Every child element is skipped, whatever index the table gives its name.
				default:
					reader.skip();
					skipped = true;
					break;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// namespace declarations are not attributes of the element
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			boolean handled = true;
			// The first lookup uses the attribute's name exactly as it appears in the document,
			// for example "v:ext". Only names missing from the table fall through to the second
			// lookup.
			switch (attributeNames.indexOf(reader.getName())) {
			case 0:	extensionId = ExtValueConverter.parse(reader.getValue()); 	break;
			case 1: 	enabled = BoolConverter.parse(reader.getValue()); 			break;
			case 2: 	type = ExtrusionTypeConverter.parse(reader.getValue()); 		break;
			case 3: 	render = ExtrusionRenderConverter.parse(reader.getValue()); 		break;
			case 4: 	viewpointOrigin = reader.getValue(); 						break;
			case 5: 	viewpoint = reader.getValue(); 								break;
			case 6: 	plane = ExtrusionPlaneConverter.parse(reader.getValue()); 		break;
			// The value is parsed as a double and cast to float, so it keeps only float precision:
			// "0.1" becomes 0.1f.
			case 7: 	skewAngle = (float)parseDouble(reader.getValue()); 							break;
			case 8: 	skewAmount = reader.getValue(); 								break;
			case 9: 	foreDepth = reader.getValue(); 								break;
			case 10: 	backDepth = reader.getValue(); 								break;
			case 11: 	orientation = reader.getValue(); 							break;
			case 12: 	orientationAngle = (float)parseDouble(reader.getValue()); 					break;
			case 13: 	lockRotationCenter = BoolConverter.parse(reader.getValue()); 	break;
			case 14: 	autoRotationCenter = BoolConverter.parse(reader.getValue()); 	break;
			case 15: 	rotationCenter = reader.getValue(); 						break;
			case 16: 	rotationAngle = reader.getValue(); 							break;
			case 17: 	colorMode = ColorModeConverter.parse(reader.getValue()); 	break;
			case 18: 	color = reader.getValue(); 									break;
			case 19: 	shininess = (float)parseDouble(reader.getValue()); 							break;
			case 20: 	specularity = reader.getValue(); 							break;
			case 21: 	diffusity = reader.getValue(); 								break;
			case 22: 	metal = BoolConverter.parse(reader.getValue());		 	break;
			case 23: 	edge = reader.getValue(); 									break;
			case 24: 	facet = reader.getValue(); 									break;
			case 25: 	lightFace = BoolConverter.parse(reader.getValue()); 	break;
			case 26: 	brightness = reader.getValue(); 							break;
			case 27: 	lightPosition = reader.getValue(); 							break;
			case 28: 	lightLevel = reader.getValue(); 							break;
			case 29: 	lightHarsh = BoolConverter.parse(reader.getValue()); 	break;
			case 30: 	lightPosition2 = reader.getValue(); 						break;
			case 31: 	lightLevel2 = reader.getValue(); 							break;
			case 32: 	lightHarsh2 = BoolConverter.parse(reader.getValue()); 	break;
			default: 	handled = false;																break;
			}
			// A name that misses both lookups is ignored, and its field keeps whatever reset or an
			// earlier attribute left there.
			if (!handled) {
				// retry with the normalized attribute name
				switch (attributeNames.indexOf(qualifiedName(reader))) {
				case 0:	extensionId = ExtValueConverter.parse(reader.getValue()); 	break;
				case 1: 	enabled = BoolConverter.parse(reader.getValue()); 			break;
				case 2: 	type = ExtrusionTypeConverter.parse(reader.getValue()); 		break;
				case 3: 	render = ExtrusionRenderConverter.parse(reader.getValue()); 		break;
				case 4: 	viewpointOrigin = reader.getValue(); 						break;
				case 5: 	viewpoint = reader.getValue(); 								break;
				case 6: 	plane = ExtrusionPlaneConverter.parse(reader.getValue()); 		break;
				case 7: 	skewAngle = (float)parseDouble(reader.getValue()); 							break;
				case 8: 	skewAmount = reader.getValue(); 								break;
				case 9: 	foreDepth = reader.getValue(); 								break;
				case 10: 	backDepth = reader.getValue(); 								break;
				case 11: 	orientation = reader.getValue(); 							break;
				case 12: 	orientationAngle = (float)parseDouble(reader.getValue()); 					break;
				case 13: 	lockRotationCenter = BoolConverter.parse(reader.getValue()); 	break;
				case 14: 	autoRotationCenter = BoolConverter.parse(reader.getValue()); 	break;
				case 15: 	rotationCenter = reader.getValue(); 						break;
				case 16: 	rotationAngle = reader.getValue(); 							break;
				case 17: 	colorMode = ColorModeConverter.parse(reader.getValue()); 	break;
				case 18: 	color = reader.getValue(); 									break;
				case 19: 	shininess = (float)parseDouble(reader.getValue()); 							break;
				case 20: 	specularity = reader.getValue(); 							break;
				case 21: 	diffusity = reader.getValue(); 								break;
				case 22: 	metal = BoolConverter.parse(reader.getValue());		 	break;
				case 23: 	edge = reader.getValue(); 									break;
				case 24: 	facet = reader.getValue(); 									break;
				case 25: 	lightFace = BoolConverter.parse(reader.getValue()); 	break;
				case 26: 	brightness = reader.getValue(); 							break;
				case 27: 	lightPosition = reader.getValue(); 							break;
				case 28: 	lightLevel = reader.getValue(); 							break;
				case 29: 	lightHarsh = BoolConverter.parse(reader.getValue()); 	break;
				case 30: 	lightPosition2 = reader.getValue(); 						break;
				case 31: 	lightLevel2 = reader.getValue(); 							break;
				case 32: 	lightHarsh2 = BoolConverter.parse(reader.getValue()); 	break;
				default: 																break;
				}
			}
		}
		// Moves the reader back to the element, so parseElement's isEmptyElement check and end-tag
		// search see the element rather than its last attribute.
		reader.moveToElement();
	}

	/**
	 * Builds the element from the reader's current element by way of parseFrom.
	 */
	public Shape3DExtension(XmlReader reader) { parseFrom(reader); }
	/**
	 * The no-argument form starts from initDefaults instead of parsing.
	 */
	public Shape3DExtension() { initDefaults(); }
	@Override
	protected void reset() {
		extensionId = 0;
		enabled = 0;
		// Using the shared static default keeps writeElement from emitting type, render or plane
		// for a freshly reset element.
		type = defaultType; //parallel
		render = defaultRender; //solid
		plane = defaultPlane; //XY
		// NaN is used rather than 0 because writeElement tests isNaN, so a real zero angle is
		// still written back.
		skewAngle = Float.NaN;
		orientationAngle = Float.NaN;
		lockRotationCenter = 0;
		autoRotationCenter = 0;
		colorMode = 0;
		shininess = Float.NaN;
		metal = 0;
		lightFace = 0;
		lightHarsh = 0;
		lightHarsh2 = 0;
	}
	@Override
	protected void initDelegates() { }
	@Override
	protected void createChildren() { }

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName) {
		// The namespace argument is null, so the prefix must already be mapped on the writer.
		writer.writeStartElement(prefix, localName, null);

		// Each int field is compared with its unset marker of 0 and each string with null. A
		// parsed value that happens to equal the marker is therefore dropped on output.
		if (extensionId != 0) writer.writeAttributeString("v:ext", ExtValueConverter.format(extensionId));
		if (enabled != 0) writer.writeAttributeString("on", BoolConverter.format(enabled));
		if (type != defaultType) writer.writeAttributeString("type", ExtrusionTypeConverter.format(type));
		if (render != defaultRender) writer.writeAttributeString("render", ExtrusionRenderConverter.format(render));
		// String fields are written back exactly as they were read, with no parsing or
		// reformatting.
		if (viewpointOrigin != null) writer.writeAttributeString("viewpointorigin", viewpointOrigin);
		if (viewpoint != null) writer.writeAttributeString("viewpoint", viewpoint);
		if (plane != defaultPlane) writer.writeAttributeString("plane", ExtrusionPlaneConverter.format(plane));
		// Float fields are formatted with XmlValueConverter.floatToString. A value read as "15.50"
		// may therefore come back in a different textual form, such as "15.5".
		if (!FloatHelper.isNaN(skewAngle)) writer.writeAttributeString("skewangle", XmlValueConverter.floatToString(skewAngle));
		if (skewAmount != null) writer.writeAttributeString("skewamt", skewAmount);
		if (foreDepth != null) writer.writeAttributeString("foredepth", foreDepth);
		if (backDepth != null) writer.writeAttributeString("backdepth", backDepth);
		if (orientation != null) writer.writeAttributeString("orientation", orientation);
		if (!FloatHelper.isNaN(orientationAngle)) writer.writeAttributeString("orientationangle", XmlValueConverter.floatToString(orientationAngle));
		if (lockRotationCenter != 0) writer.writeAttributeString("lockrotationcenter", BoolConverter.format(lockRotationCenter));
		if (autoRotationCenter != 0) writer.writeAttributeString("autorotationcenter", BoolConverter.format(autoRotationCenter));
		if (rotationCenter != null) writer.writeAttributeString("rotationcenter", rotationCenter);
		if (rotationAngle != null) writer.writeAttributeString("rotationangle", rotationAngle);
		if (colorMode != 0) writer.writeAttributeString("colormode", ColorModeConverter.format(colorMode));
		if (color != null) writer.writeAttributeString("color", color);
		if (!FloatHelper.isNaN(shininess)) writer.writeAttributeString("shininess", XmlValueConverter.floatToString(shininess));
		if (specularity != null) writer.writeAttributeString("specularity", specularity);
		if (diffusity != null) writer.writeAttributeString("diffusity", diffusity);
		if (metal != 0) writer.writeAttributeString("metal", BoolConverter.format(metal));
		if (edge != null) writer.writeAttributeString("edge", edge);
		if (facet != null) writer.writeAttributeString("facet", facet);
		if (lightFace != 0) writer.writeAttributeString("lightface", BoolConverter.format(lightFace));
		if (brightness != null) writer.writeAttributeString("brightness", brightness);
		if (lightPosition != null) writer.writeAttributeString("lightposition", lightPosition);
		if (lightLevel != null) writer.writeAttributeString("lightlevel", lightLevel);
		if (lightHarsh != 0) writer.writeAttributeString("lightharsh", BoolConverter.format(lightHarsh));
		if (lightPosition2 != null) writer.writeAttributeString("lightposition2", lightPosition2);
		if (lightLevel2 != null) writer.writeAttributeString("lightlevel2", lightLevel2);
		if (lightHarsh2 != 0) writer.writeAttributeString("lightharsh2", BoolConverter.format(lightHarsh2));

		writer.writeEndElement();
	}
}
