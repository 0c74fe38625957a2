/*
 * Reads a linear gradient element: attributes for units, transform, spread method, name, display
 * name and two endpoints, plus stop children collected in order. reset sets the defaults, and
 * parseAttributes overwrites whichever attributes are present. writeElement leaves out any
 * attribute that still equals its default, so default values come back out as absent attributes,
 * while name is always written. The stops follow the attributes in list order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class LinearGradientParser extends ElementBase3 {
	/**
	 * Code produced by GradientUnitsCodec.parse. writeElement compares it with
	 * defaultGradientUnits to decide whether to write it.
	 */
	private int gradientUnits;
	private String gradientTransform;
	private int spreadMethod;
	private String name;
	private String displayName;
	/**
	 * The endpoint coordinates are kept as raw strings, so the default checks in writeElement
	 * compare text, not numbers.
	 */
	private String x1;
	private String y1;
	private String x2;
	private String y2;
	private List<GradientStop> stops;
	private GradientStop.Adder stopAdder;
	private GradientStop.Setter stopAppender;
	/**
	 * Default codes computed once, when the class loads, by parsing the literal default names.
	 * reset assigns them, and writeElement compares against them.
	 */
	public static final int defaultGradientUnits = GradientUnitsCodec.parse("objectBoundingBox");
	public static final int defaultSpreadMethod = SpreadMethodCodec.parse("pad");
	/**
	 * Index 0 is the unprefixed child name "stop", and indexes 1 to 9 are prefixed attribute
	 * names. parseElement uses only index 0, and parseAttributes only indexes 1 to 9.
	 */
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributeKeys = new com.aspose.slides.internal.xmlnames.AttributeNameTable("stop", "svg:gradientUnits", "svg:gradientTransform", "svg:spreadMethod", "draw:name", "draw:display-name", "svg:x1", "svg:y1", "svg:x2", "svg:y2");

	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		String elementName = reader.getLocalName();
		parseAttributes(reader);
		if (reader.isEmptyElement()) return;
		boolean skip = false;
		// after a skip the reader already stands on the next node
		while ((skip && !reader.isEof()) || reader.read()) {
			// node type 1 is an element start, 15 an end element
			if (reader.getNodeType() == XmlReader.END_ELEMENT && com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), elementName)) break;
			skip = false;
			if (reader.getNodeType() == XmlReader.ELEMENT) {
				// Children are matched on local name only. Each stop child becomes a new list
				// entry in document order, and every other child is skipped with its subtree.
				switch (attributeKeys.indexOf(reader.getLocalName())) {
					case 0:
						GradientStop stop = new GradientStop(reader);
						stops.addItem(stop);
						break;
					default:
						reader.skip();
						skip = true;
						break;
				}
			}
		}
	}

	/**
	 * Visits every attribute except namespace declarations. It tries the name as written, then the
	 * name from qualifiedName(reader). For example, svg:x2="50%" gives index 8 and sets x2 to
	 * "50%". An attribute that matches neither lookup is ignored.
	 */
	private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix())) continue;
			boolean matched = true;
			switch (attributeKeys.indexOf(reader.getName())) {
				case 1:
					gradientUnits = GradientUnitsCodec.parse(reader.getValue());
					break;
				case 2:
					gradientTransform = reader.getValue();
					break;
				case 3:
					spreadMethod = SpreadMethodCodec.parse(reader.getValue());
					break;
				case 4:
					name = reader.getValue();
					break;
				case 5:
					displayName = reader.getValue();
					break;
				case 6:
					x1 = reader.getValue();
					break;
				case 7:
					y1 = reader.getValue();
					break;
				case 8:
					x2 = reader.getValue();
					break;
				case 9:
					y2 = reader.getValue();
					break;
				default:
					matched = false;
					break;
			}
			if (!matched) {
				switch (attributeKeys.indexOf(qualifiedName(reader))) {
					case 1:
						gradientUnits = GradientUnitsCodec.parse(reader.getValue());
						break;
					case 2:
						gradientTransform = reader.getValue();
						break;
					case 3:
						spreadMethod = SpreadMethodCodec.parse(reader.getValue());
						break;
					case 4:
						name = reader.getValue();
						break;
					case 5:
						displayName = reader.getValue();
						break;
					case 6:
						x1 = reader.getValue();
						break;
					case 7:
						y1 = reader.getValue();
						break;
					case 8:
						x2 = reader.getValue();
						break;
					case 9:
						y2 = reader.getValue();
						break;
				}
			}
		}
		reader.moveToElement();
	}

	public LinearGradientParser(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		parseFrom(reader);
	}

	public LinearGradientParser() {
		initDefaults();
	}

	@Override
	protected void reset() {
		// Default endpoints run from 0%,0% to 100%,100%. name, displayName and gradientTransform
		// are not set here, so they stay null until read.
		gradientUnits = defaultGradientUnits;
		spreadMethod = defaultSpreadMethod;
		x1 = "0%";
		y1 = "0%";
		x2 = "100%";
		y2 = "100%";
		stops = new List<GradientStop>();
	}

	@Override
	protected void initDelegates() {
		stopAdder = new GradientStop.Adder() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfsvg_CT_LinearGradientElementData.AddStopInternal()";
			}
		};
		stopAppender = new GradientStop.Setter() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfsvg_CT_LinearGradientElementData.AppendStopInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfsvg_CT_StopElementData)";
			}
		};
	}

	@Override
	protected void createChildren() {
	}

	@Override
	public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String localName) {
		writer.writeStartElement(prefix, localName, null);
		// The codec result is written back through GradientUnitsCodec.format only when it differs
		// from the default code.
		if (gradientUnits != defaultGradientUnits) writer.writeUriAttribute("svg:gradientUnits", GradientUnitsCodec.format(gradientUnits));
		if (gradientTransform != null) writer.writeUriAttribute("svg:gradientTransform", gradientTransform);
		if (spreadMethod != defaultSpreadMethod) writer.writeUriAttribute("svg:spreadMethod", SpreadMethodCodec.format(spreadMethod));
		// Written without a check, unlike displayName and gradientTransform, which are written
		// only when non-null.
		writer.writeUriAttribute("draw:name", name);
		if (displayName != null) writer.writeUriAttribute("draw:display-name", displayName);
		// The match is on exact text: x1="0%" is omitted, but x1="0" is written even though it
		// names the same position. Likewise x2="100%" is omitted, while x2="1" is written.
		if (!"0%".equals(x1)) writer.writeUriAttribute("svg:x1", x1);
		if (!"0%".equals(y1)) writer.writeUriAttribute("svg:y1", y1);
		if (!"100%".equals(x2)) writer.writeUriAttribute("svg:x2", x2);
		if (!"100%".equals(y2)) writer.writeUriAttribute("svg:y2", y2);
		// Stops are written in list order with the "svg" prefix after all attributes. An empty
		// list adds no children.
		Iterator iterator = stops.iterator();
		try {
			while (iterator.hasNext()) {
				((GradientStop) iterator.next()).writeElement("svg", writer, "stop");
			}
		} finally {
			// The finally block disposes the iterator if it implements IDisposable, even when
			// writing a stop fails.
			if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}
		writer.writeEndElement();
	}

}
