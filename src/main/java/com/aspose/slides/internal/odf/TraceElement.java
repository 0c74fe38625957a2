/*
 * Holds the attributes and text content of one trace element: identifier, trace type,
 * continuation, the three references, duration and time offset. The base class's parseFrom reaches
 * parseElement, which first pulls the attributes through parseAttributes and then takes the text.
 * writeElement writes the element back. It omits null strings, and it omits the two enum values
 * when they equal their defaults, so attributes that were read with default values are not written
 * again. The TraceAppender callback type lets a containing group receive finished traces.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TraceElement extends ElementBase3 {
	private String xmlId;
	private int traceType;
	private int continuation;
	private String priorRef;
	private String contextRef;
	private String brushRef;
	private String duration;
	private String timeOffset;
	private String text;
	/**
	 * Parsed once from the format's default token. reset applies it, and writeElement compares
	 * against it to decide whether traceType is written.
	 */
	public static final int DEFAULT_TRACE_TYPE = TraceType.parse("penDown");
	public static final int DEFAULT_CONTINUATION = TraceContinuation.parse("begin");
	/**
	 * Order matters: parseAttributes maps positions 0 to 7 to the fields in this same sequence, so
	 * inserting a name here shifts every case in both switches.
	 */
	private static final AttributeNameTable ATTRIBUTES = new AttributeNameTable("xml:id", "traceType",
	                                                                            "continuation", "priorRef", "contextRef", "brushRef", "duration", "timeOffset");

	@Override
	protected void parseElement(XmlReader reader) {
		reader.getLocalName();
		parseAttributes(reader);
		// An empty element has no content node, so text keeps its current value and the reader is
		// not advanced.
		if(reader.isEmptyElement()) {
			return;
		}
		// Only the first child node's value becomes text. Content split into several nodes, such
		// as text interrupted by a comment, keeps just the first piece, and the end tag is left
		// for the caller's loop to pass over.
		reader.read();
		text = reader.getValue();
	}

	private void parseAttributes(XmlReader reader) {
		while(reader.moveToNextAttribute()) {
			// Namespace declarations carry the xmlns prefix and are not data attributes. An
			// unprefixed default declaration has no prefix and simply matches no index below.
			if("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			boolean isAttribute = true;
			switch(ATTRIBUTES.indexOf(reader.getName())) {
				case 0:
					xmlId = reader.getValue();
					break;
				case 1:
					traceType = TraceType.parse(reader.getValue());
					break;
				case 2:
					continuation = TraceContinuation.parse(reader.getValue());
					break;
				case 3:
					priorRef = reader.getValue();
					break;
				case 4:
					contextRef = reader.getValue();
					break;
				case 5:
					brushRef = reader.getValue();
					break;
				case 6:
					duration = reader.getValue();
					break;
				case 7:
					timeOffset = reader.getValue();
					break;
				default:
					isAttribute = false;
					break;
			}
			// Unknown raw name: retry the lookup with the name resolved by the base class.
			if(!isAttribute) {
				switch(ATTRIBUTES.indexOf(qualifiedName(reader))) {
					case 0:
						xmlId = reader.getValue();
						break;
					case 1:
						traceType = TraceType.parse(reader.getValue());
						break;
					case 2:
						continuation = TraceContinuation.parse(reader.getValue());
						break;
					case 3:
						priorRef = reader.getValue();
						break;
					case 4:
						contextRef = reader.getValue();
						break;
					case 5:
						brushRef = reader.getValue();
						break;
					case 6:
						duration = reader.getValue();
						break;
					case 7:
						timeOffset = reader.getValue();
						break;
				}
			}
		}
		// Returns the reader from the last attribute to the element node, which the isEmptyElement
		// check and read in parseElement depend on.
		reader.moveToElement();
	}

	public TraceElement(XmlReader reader) {
		parseFrom(reader);
	}

	public TraceElement() {
		initDefaults();
	}

	@Override
	protected void reset() {
		// Only the two enum fields need defaults here. The string fields stay null, which
		// writeElement treats as absent.
		traceType = DEFAULT_TRACE_TYPE;
		continuation = DEFAULT_CONTINUATION;
	}

	@Override
	protected void initDelegates() {
	}

	@Override
	protected void createChildren() {
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String name) {
		writer.writeStartElement(prefix, name, null);
		if(xmlId != null) {
			writer.writeUriAttribute("xml:id", xmlId);
		}
		if(traceType != DEFAULT_TRACE_TYPE) {
			writer.writeUriAttribute("traceType", TraceType.format(traceType));
		}
		if(continuation != DEFAULT_CONTINUATION) {
			writer.writeUriAttribute("continuation", TraceContinuation.format(continuation));
		}
		if(priorRef != null) {
			writer.writeUriAttribute("priorRef", priorRef);
		}
		if(contextRef != null) {
			writer.writeUriAttribute("contextRef", contextRef);
		}
		if(brushRef != null) {
			writer.writeUriAttribute("brushRef", brushRef);
		}
		if(duration != null) {
			writer.writeUriAttribute("duration", duration);
		}
		if(timeOffset != null) {
			writer.writeUriAttribute("timeOffset", timeOffset);
		}
		// Content goes after every attribute write, because attributes can only be added while the
		// start tag is still open.
		writer.writeString(text);
		writer.writeEndElement();
	}

	public final String getXmlId() {
		return xmlId;
	}

	public final void setXmlId(String value) {
		xmlId = value;
	}

	public final int getTraceType() {
		return traceType;
	}

	public final void setTraceType(int value) {
		traceType = value;
	}

	public final int getContinuation() {
		return continuation;
	}

	public final void setContinuation(int value) {
		continuation = value;
	}

	public final String getPriorRef() {
		return priorRef;
	}

	public final void setPriorRef(String value) {
		priorRef = value;
	}

	public final String getContextRef() {
		return contextRef;
	}

	public final void setContextRef(String value) {
		contextRef = value;
	}

	public final String getBrushRef() {
		return brushRef;
	}

	public final void setBrushRef(String value) {
		brushRef = value;
	}

	public final String getDuration() {
		return duration;
	}

	public final void setDuration(String value) {
		duration = value;
	}

	public final String getTimeOffset() {
		return timeOffset;
	}

	public final void setTimeOffset(String value) {
		timeOffset = value;
	}

	public final String getText() {
		return text;
	}

	public final void setText(String value) {
		text = value;
	}

	public static abstract class TraceAdder extends Delegate {
	}

	/**
	 * Callback type a container implements to take a finished trace. TraceGroup's implementation
	 * adds it to its traces list.
	 */
	public static abstract class TraceAppender extends Delegate {
		public abstract void append(TraceElement obj);
	}
}
