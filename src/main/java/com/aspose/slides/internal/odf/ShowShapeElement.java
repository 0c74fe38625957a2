/*
 * Reads one shape's animation entry. Shape id, effect, direction, speed, delay, start scale and
 * path id come from attributes, and a "sound" child becomes a MediaPlayElement. Effect, direction
 * and speed are kept as indexes of TransitionTypes, TransitionDirections and SpeedType, and are
 * turned back into names only on writing. writeElement always writes draw:shape-id and writes the
 * other attributes only when they differ from the reset() defaults, followed by the sound child if
 * one was read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.TimeSpan;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ShowShapeElement extends ElementBase3 {
	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
		String elemName = xmlReader.getLocalName();
		readAttributes(xmlReader);
		if (xmlReader.isEmptyElement())
			return;
		boolean skipRead = false;
		while (skipRead && !xmlReader.isEof() || xmlReader.read()) {
			skipRead = false;
			// node type 15: end element
			if (xmlReader.getNodeType() == XmlReader.END_ELEMENT) {
				if (com.aspose.slides.ms.System.StringHelper.equalsOrdinal(xmlReader.getLocalName(), elemName))
					break;
			// node type 1: element
			} else if (xmlReader.getNodeType() == XmlReader.ELEMENT) {
				// Only index 0, the local name "sound", can match an element; the prefixed entries
				// are attribute names.
				switch (SHAPE_ATTRIBUTES.indexOf(xmlReader.getLocalName())) {
				case 0: {
					// A later sound element replaces an earlier one, so only the last one read is
					// kept and written.
					sound = new MediaPlayElement(xmlReader);
					continue;
				}
				default: {
					xmlReader.skip();
					skipRead = true;
				}
				}
			}
		}
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
		while (xmlReader.moveToNextAttribute()) {
			if ("xmlns".equals(xmlReader.getPrefix()))
				continue;
			// look the attribute up by its name as written, then by its normalized name
			boolean read = true;
			// Example: presentation:speed="fast" gives index 4 and stores
			// SpeedType.toIndex("fast"). Index 0 is not an attribute and falls to default.
			switch (SHAPE_ATTRIBUTES.indexOf(xmlReader.getName())) {
			case 1:
				shapeId = xmlReader.getValue();
				break;
			case 2:
				effect = TransitionTypes.toIndex(xmlReader.getValue());
				break;
			case 3:
				direction = TransitionDirections.toIndex(xmlReader.getValue());
				break;
			case 4:
				speed = SpeedType.toIndex(xmlReader.getValue());
				break;
			case 5:
				// The parsed duration is copied into the existing delay object, so delay must
				// already exist.
				parseDuration(xmlReader.getValue()).copyTo(delay);
				break;
			case 6:
				startScale = xmlReader.getValue();
				break;
			case 7:
				pathId = xmlReader.getValue();
				break;
			default:
				read = false;
				break;
			}
			if (!read) {
				switch (SHAPE_ATTRIBUTES.indexOf(qualifiedName(xmlReader))) {
				case 1:
					shapeId = xmlReader.getValue();
					break;
				case 2:
					effect = TransitionTypes.toIndex(xmlReader.getValue());
					break;
				case 3:
					direction = TransitionDirections.toIndex(xmlReader.getValue());
					break;
				case 4:
					speed = SpeedType.toIndex(xmlReader.getValue());
					break;
				case 5:
					parseDuration(xmlReader.getValue()).copyTo(delay);
					break;
				case 6:
					startScale = xmlReader.getValue();
					break;
				case 7:
					pathId = xmlReader.getValue();
					break;
				default:
					break;
				}
			}
		}
		// Returns the reader to the element node, where parseElement's empty check and loop must
		// start.
		xmlReader.moveToElement();
	}

	public ShowShapeElement(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
		parseFrom(xmlReader);
	}

	public ShowShapeElement() {
		initDefaults();
	}

	@Override
	protected void reset() {
		// These values match the comparisons in writeElement, so a freshly reset entry writes only
		// draw:shape-id until pathId or sound is set.
		effect = DEFAULT_EFFECT;
		direction = DEFAULT_DIRECTION;
		speed = DEFAULT_SPEED;
		DEFAULT_DELAY.copyTo(delay);
		startScale = "100%";
	}

	@Override
	protected void initDelegates() {
		addSoundDelegate = new MediaPlayElement.AddSoundDelegate() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_ShowShapeElementData.AddSoundInternal()";
			}
		};
		setSoundDelegate = new MediaPlayElement.SetSoundDelegate() {

			@Override
			public String getDelegateId() {

				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_ShowShapeElementData.SetSoundInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_SoundElementData)";
			}
		};
	}

	@Override
	protected void createChildren() {
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter xmlWriter, String elemName) {
		xmlWriter.writeStartElement(prefix, elemName, null);
		xmlWriter.writeUriAttribute("draw:shape-id", shapeId);
		if (effect != DEFAULT_EFFECT)
			xmlWriter.writeUriAttribute("presentation:effect", TransitionTypes.toName(effect));
		if (direction != DEFAULT_DIRECTION)
			xmlWriter.writeUriAttribute("presentation:direction", TransitionDirections.toName(direction));
		if (speed != DEFAULT_SPEED)
			xmlWriter.writeUriAttribute("presentation:speed", SpeedType.toName(speed));
		// A zero delay is left out; any other value is formatted from a copy.
		if (TimeSpan.notEquals(delay, DEFAULT_DELAY))
			xmlWriter.writeUriAttribute("presentation:delay", formatDuration(delay.copy()));
		// This is a plain string comparison: "100%" is omitted, but another spelling such as
		// "100.0%" is written as given.
		if (!"100%".equals(startScale))
			xmlWriter.writeUriAttribute("presentation:start-scale", startScale);
		if (pathId != null)
			xmlWriter.writeUriAttribute("presentation:path-id", pathId);
		// The sound child follows every attribute, because the start tag must be complete before
		// child content.
		if (sound != null)
			sound.writeElement("presentation", xmlWriter, "sound");
		xmlWriter.writeEndElement();
	}

	/**
	 * Index 0 is the child element name, and 1 to 7 are the attributes mapped in readAttributes.
	 */
	private static final com.aspose.slides.internal.util.StringSwitchMap SHAPE_ATTRIBUTES = new com.aspose.slides.internal.util.StringSwitchMap("sound",
			"draw:shape-id", "presentation:effect", "presentation:direction", "presentation:speed",
			"presentation:delay", "presentation:start-scale", "presentation:path-id");

	private MediaPlayElement.AddSoundDelegate addSoundDelegate;
	private MediaPlayElement.SetSoundDelegate setSoundDelegate;
	private String shapeId;
	private int effect;
	private int direction;
	private int speed;
	/**
	 * Created at declaration because parsing and reset copy values into it rather than assigning a
	 * new object.
	 */
	private TimeSpan delay = new TimeSpan();
	private String startScale;
	private String pathId;
	private MediaPlayElement sound;
	/**
	 * The defaults are the indexes of "none", "none" and "medium"; fields equal to them are not
	 * written.
	 */
	public static final int DEFAULT_EFFECT = TransitionTypes.toIndex("none");
	public static final int DEFAULT_DIRECTION = TransitionDirections.toIndex("none");
	public static final int DEFAULT_SPEED = SpeedType.toIndex("medium");
	public static final TimeSpan DEFAULT_DELAY = TimeSpan.Zero
			.copy();
}
