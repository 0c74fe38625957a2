/*
 * Holds a trace view's identifier, data reference and from/to range as plain strings, with no
 * child content. parseElement reads the four attributes, then walks any content up to the matching
 * end tag. It skips every child element, since its lookup switch has only a default branch.
 * writeElement writes back each non-null attribute and closes the element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TraceView extends ElementBase3 {
	private String xmlId;
	private String traceDataRef;
	private String from;
	private String to;
	/**
	 * Indices 0 to 3 map to xmlId, traceDataRef, from and to in parseAttributes. No index is used
	 * for child elements.
	 */
	private static final AttributeNameTable ATTRIBUTES = new AttributeNameTable("xml:id", "traceDataRef",
	                                                                            "from", "to");

	@Override
	protected void parseElement(XmlReader reader) {
		String startElemName = reader.getLocalName();
		parseAttributes(reader);
		if(reader.isEmptyElement()) {
			return;
		}
		// After skipping an unknown element the reader already stands on the next node.
		boolean isElement = false;
		while(isElement && !reader.isEof() || reader.read()) {
			isElement = false;
			if(reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), startElemName)) {
				isElement = false;
				if(reader.getNodeType() == XmlReader.ELEMENT) {
					// Every child element hits default and is skipped with its subtree, even one
					// whose name matches an entry in the table.
					switch(ATTRIBUTES.indexOf(reader.getLocalName())) {
						default:
							isElement = true;
							reader.skip();
							break;
					}
				}
				continue;
			}
			break;
		}
	}

	private void parseAttributes(XmlReader reader) {
		while(reader.moveToNextAttribute()) {
			if("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			boolean isAttribute = true;
			// from and to are kept as the raw attribute strings and written back unchanged.
			switch(ATTRIBUTES.indexOf(reader.getName())) {
				case 0:
					xmlId = reader.getValue();
					break;
				case 1:
					traceDataRef = reader.getValue();
					break;
				case 2:
					from = reader.getValue();
					break;
				case 3:
					to = reader.getValue();
					break;
				default:
					isAttribute = false;
					break;
			}
			// Unknown raw name: retry the lookup with the name resolved by the base class.
			if(!isAttribute) {
				// Second lookup by the base class's resolved name; names that match neither lookup
				// are ignored.
				switch(ATTRIBUTES.indexOf(qualifiedName(reader))) {
					case 0:
						xmlId = reader.getValue();
						break;
					case 1:
						traceDataRef = reader.getValue();
						break;
					case 2:
						from = reader.getValue();
						break;
					case 3:
						to = reader.getValue();
						break;
				}
			}
		}
		// Leaves the reader on the element, so the empty-element check in parseElement applies to
		// it.
		reader.moveToElement();
	}

	public TraceView(XmlReader reader) {
		parseFrom(reader);
	}

	public TraceView() {
		initDefaults();
	}

	/**
	 * Nothing to reset: all four fields are strings, and null means the attribute is absent.
	 */
	@Override
	protected void reset() {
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
		if(traceDataRef != null) {
			writer.writeUriAttribute("traceDataRef", traceDataRef);
		}
		if(from != null) {
			writer.writeUriAttribute("from", from);
		}
		if(to != null) {
			writer.writeUriAttribute("to", to);
		}
		// No content is ever written, so the view always comes out as an element with attributes
		// only.
		writer.writeEndElement();
	}

	public final String getXmlId()
	{
		return this.xmlId;
	}

	public final void setXmlId(String value)
	{
		this.xmlId = value;
	}

	public final String getTraceDataRef()
	{
		return this.traceDataRef;
	}

	public final void setTraceDataRef(String value)
	{
		this.traceDataRef = value;
	}

	public final String getFrom()
	{
		return this.from;
	}

	public final void setFrom(String value)
	{
		this.from = value;
	}

	public final String getTo()
	{
		return this.to;
	}

	public final void setTo(String value)
	{
		this.to = value;
	}

	public static abstract class TraceViewAdder extends Delegate {
	}

	/**
	 * Callback type through which a TraceGroup receives trace views to append.
	 */
	public static abstract class TraceViewAppender extends Delegate {
		public abstract void append(TraceView obj);
	}
}
