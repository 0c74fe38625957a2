/*
 * Holds a trace group: identifier, context and brush references, plus five ordered child lists for
 * annotation XML, annotations, trace views, nested groups and traces. parseElement reads the
 * attributes, then walks the children until the end tag named like the start element. It
 * constructs each known child from the same reader and appends it to its list, and it skips
 * unknown elements. Nested groups recurse through this same constructor, so a whole tree of groups
 * is read in one pass. writeElement emits the attributes and then each list in a fixed order under
 * the inkml prefix. The append delegates let outside code add children to the same lists.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class TraceGroup extends ElementBase3 {
	private String xmlId;
	private String contextRef;
	private String brushRef;
	private List<AnnotationXmlElement> annotationXmls;
	private List<AnnotationElement2> annotations;
	private List<TraceView> traceViews;
	private List<TraceGroup> traceGroups;
	/**
	 * Direct trace children in document order; traces inside nested groups stay in those groups.
	 */
	private List<TraceElement> traces;
	private AnnotationXmlElement.AnnotationXmlAddHandler addAnnotationXmlDelegate;
	private AnnotationXmlElement.AnnotationXmlAppendHandler appendAnnotationXmlDelegate;
	private AnnotationElement2.AnnotationAddHandler addAnnotationDelegate;
	private AnnotationElement2.AnnotationAppendHandler appendAnnotationDelegate;
	private TraceView.TraceViewAdder addTraceViewDelegate;
	private TraceView.TraceViewAppender appendTraceViewDelegate;
	private TraceGroupAdder addTraceGroupDelegate;
	private TraceGroupAppender appendTraceGroupDelegate;
	private TraceElement.TraceAdder addTraceDelegate;
	private TraceElement.TraceAppender appendTraceDelegate;
	/**
	 * Indices 0 to 4 name child elements for parseElement, and 5 to 7 name attributes for
	 * parseAttributes. Both switches depend on this order.
	 */
	private static final AttributeNameTable ATTRIBUTES = new AttributeNameTable("annotationXML",
	                                                                            "annotation", "traceView", "traceGroup", "trace", "xml:id", "contextRef", "brushRef");

	@Override
	protected void parseElement(XmlReader reader) {
		String startElemName = reader.getLocalName();
		parseAttributes(reader);
		// A self-closed group has no children and no end tag, so scanning for one would run past
		// it into the parent's content.
		if(reader.isEmptyElement()) {
			return;
		}
		// After skipping an unknown element the reader already stands on the next node.
		boolean isElement = false;
		// Stops at the first end tag whose local name equals the start tag's. Example: for a group
		// holding a nested traceGroup, the nested constructor's own loop stops on the inner end
		// tag. This loop then calls read and moves on, so the inner end tag never ends the outer
		// group.
		while(isElement && !reader.isEof() || reader.read()) {
			isElement = false;
			// End tags with other names are passed over, including the trace end tag that
			// TraceElement leaves in place after taking its text.
			if(reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), startElemName)) {
				isElement = false;
				// Only element nodes are dispatched; text, comments and whitespace between
				// children are ignored.
				if(reader.getNodeType() == XmlReader.ELEMENT) {
					switch(ATTRIBUTES.indexOf(reader.getLocalName())) {
						case 0:
							AnnotationXmlElement annotationXml = new AnnotationXmlElement(reader);
							annotationXmls.addItem(annotationXml);
							break;
						case 1:
							AnnotationElement2 annotation = new AnnotationElement2(reader);
							annotations.addItem(annotation);
							break;
						case 2:
							TraceView traceView = new TraceView(reader);
							traceViews.addItem(traceView);
							break;
						case 3:
							// The nested group reads its whole subtree, including any deeper
							// groups, before this loop resumes.
							TraceGroup traceGroup = new TraceGroup(reader);
							traceGroups.addItem(traceGroup);
							break;
						case 4:
							TraceElement trace = new TraceElement(reader);
							traces.addItem(trace);
							break;
						// Any other element is skipped with its subtree, including one named like
						// an attribute entry such as brushRef.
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
			// Namespace declarations are not attributes of the group and are passed over.
			if("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			boolean isAttribute = true;
			switch(ATTRIBUTES.indexOf(reader.getName())) {
				case 5:
					xmlId = reader.getValue();
					break;
				case 6:
					contextRef = reader.getValue();
					break;
				case 7:
					brushRef = reader.getValue();
					break;
				default:
					isAttribute = false;
					break;
			}
			// Unknown raw name: retry the lookup with the name resolved by the base class.
			if(!isAttribute) {
				// Lookup by the base class's resolved name. An attribute known under neither name
				// is dropped without error.
				switch(ATTRIBUTES.indexOf(qualifiedName(reader))) {
					case 5:
						xmlId = reader.getValue();
						break;
					case 6:
						contextRef = reader.getValue();
						break;
					case 7:
						brushRef = reader.getValue();
						break;
				}
			}
		}
		// Back on the element node, so the isEmptyElement check in parseElement sees the element
		// and not the last attribute.
		reader.moveToElement();
	}

	public TraceGroup(XmlReader reader) {
		parseFrom(reader);
	}

	public TraceGroup() {
		initDefaults();
	}

	@Override
	protected void reset() {
		// All five lists start empty here. Parsing and the append delegates only add to them and
		// never create them.
		annotationXmls = new List<AnnotationXmlElement>();
		annotations = new List<AnnotationElement2>();
		traceViews = new List<TraceView>();
		traceGroups = new List<TraceGroup>();
		traces = new List<TraceElement>();
	}

	@Override
	protected void initDelegates() {
		addAnnotationXmlDelegate = new AnnotationXmlElement.AnnotationXmlAddHandler() {
			//AddAnnotationXMLInternal()
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_TraceGroupElementData.AddAnnotationXMLInternal()";
			}
		};
		appendAnnotationXmlDelegate = new AnnotationXmlElement.AnnotationXmlAppendHandler() {
			//AppendAnnotationXMLInternal(ink_CT_AnnotationXMLElementData)
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_TraceGroupElementData.AppendAnnotationXMLInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_AnnotationXMLElementData)";
			}

			@Override
			public void append(AnnotationXmlElement obj) {
				appendAnnotationXml(obj);
			}
		};
		addAnnotationDelegate = new AnnotationElement2.AnnotationAddHandler() {
			//AddAnnotationInternal()
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_TraceGroupElementData.AddAnnotationInternal()";
			}
		};
		appendAnnotationDelegate = new AnnotationElement2.AnnotationAppendHandler() {
			//AppendAnnotationInternal(ink_CT_AnnotationElementData)
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_TraceGroupElementData.AppendAnnotationInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_AnnotationElementData)";
			}

			@Override
			public void append(AnnotationElement2 obj) {
				appendAnnotation(obj);
			}
		};
		addTraceViewDelegate = new TraceView.TraceViewAdder() {
			//AddTraceViewInternal()
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_TraceGroupElementData.AddTraceViewInternal()";
			}
		};
		appendTraceViewDelegate = new TraceView.TraceViewAppender() {
			//AppendTraceViewInternal(ink_CT_TraceViewElementData)
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_TraceGroupElementData.AppendTraceViewInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_TraceViewElementData)";
			}

			@Override
			public void append(TraceView obj) {
				appendTraceView(obj);
			}
		};
		addTraceGroupDelegate = new TraceGroupAdder() {
			//AddTraceGroupInternal()
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_TraceGroupElementData.AddTraceGroupInternal()";
			}
		};
		appendTraceGroupDelegate = new TraceGroupAppender() {
			//AppendTraceGroupInternal(ink_CT_TraceGroupElementData)
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_TraceGroupElementData.AppendTraceGroupInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_TraceGroupElementData)";
			}

			@Override
			public void append(TraceGroup obj) {
				appendTraceGroup(obj);
			}
		};
		addTraceDelegate = new TraceElement.TraceAdder() {
			//AddTraceInternal()
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_TraceGroupElementData.AddTraceInternal()";
			}
		};
		appendTraceDelegate = new TraceElement.TraceAppender() {
			//AppendTraceInternal(ink_CT_TraceElementData)
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_TraceGroupElementData.AppendTraceInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_TraceElementData)";
			}

			@Override
			public void append(TraceElement obj) {
				appendTrace(obj);
			}
		};
	}

	@Override
	protected void createChildren() {
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String name) {
		// Attributes are written before any child, since the start tag closes once content begins.
		writer.writeStartElement(prefix, name, null);
		if(xmlId != null) {
			writer.writeUriAttribute("xml:id", xmlId);
		}
		if(contextRef != null) {
			writer.writeUriAttribute("contextRef", contextRef);
		}
		if(brushRef != null) {
			writer.writeUriAttribute("brushRef", brushRef);
		}
		// Each iterator is disposed in finally when it implements IDisposable, so a failing write
		// still releases it.
		Iterator<AnnotationXmlElement> annotationXmlIterator = annotationXmls.iterator();
		try {
			while(annotationXmlIterator.hasNext()) {
				annotationXmlIterator.next().writeElement("inkml", writer, "annotationXML");
			}
		} finally {
			if(TypeCasts.isInstance(annotationXmlIterator, IDisposable.class)) {
				((IDisposable) annotationXmlIterator).dispose();
			}
		}
		Iterator<AnnotationElement2> annotationIterator = annotations.iterator();
		try {
			while(annotationIterator.hasNext()) {
				annotationIterator.next().writeElement("inkml", writer, "annotation");
			}
		} finally {
			if(TypeCasts.isInstance(annotationIterator, IDisposable.class)) {
				((IDisposable) annotationIterator).dispose();
			}
		}
		Iterator<TraceView> traceViewIterator = traceViews.iterator();
		try {
			while(traceViewIterator.hasNext()) {
				traceViewIterator.next().writeElement("inkml", writer, "traceView");
			}
		} finally {
			if(TypeCasts.isInstance(traceViewIterator, IDisposable.class)) {
				((IDisposable) traceViewIterator).dispose();
			}
		}
		// Nested groups recurse through this same method, writing their subtrees depth first.
		Iterator<TraceGroup> traceGroupIterator = traceGroups.iterator();
		try {
			while(traceGroupIterator.hasNext()) {
				traceGroupIterator.next().writeElement("inkml", writer, "traceGroup");
			}
		} finally {
			if(TypeCasts.isInstance(traceGroupIterator, IDisposable.class)) {
				((IDisposable) traceGroupIterator).dispose();
			}
		}
		// Lists are written by kind in a fixed order. Interleaved input such as trace, traceGroup,
		// trace therefore comes out as traceGroup, trace, trace, while order within each kind is
		// kept.
		Iterator<TraceElement> traceIterator = traces.iterator();
		try {
			while(traceIterator.hasNext()) {
				traceIterator.next().writeElement("inkml", writer, "trace");
			}
		} finally {
			if(TypeCasts.isInstance(traceIterator, IDisposable.class)) {
				((IDisposable) traceIterator).dispose();
			}
		}
		writer.writeEndElement();
	}

	public final AnnotationXmlElement.AnnotationXmlAppendHandler getAppendAnnotationXmlDelegate() {
		return appendAnnotationXmlDelegate;
	}

	/**
	 * There is no duplicate check, so the same object appended twice is written twice.
	 */
	private void appendAnnotationXml(AnnotationXmlElement value) {
		annotationXmls.addItem(value);
	}

	public final AnnotationElement2.AnnotationAppendHandler getAppendAnnotationDelegate() {
		return appendAnnotationDelegate;
	}

	private void appendAnnotation(AnnotationElement2 value) {
		annotations.addItem(value);
	}

	public final TraceView.TraceViewAppender getAppendTraceViewDelegate() {
		return appendTraceViewDelegate;
	}

	private void appendTraceView(TraceView value) {
		traceViews.addItem(value);
	}

	/**
	 * Outside code gets this delegate to add a nested group; calling append puts the group at the
	 * end of traceGroups.
	 */
	public final TraceGroupAppender getAppendTraceGroupDelegate() {
		return appendTraceGroupDelegate;
	}

	private void appendTraceGroup(TraceGroup value) {
		traceGroups.addItem(value);
	}

	public final TraceElement.TraceAppender getAppendTraceDelegate() {
		return appendTraceDelegate;
	}

	private void appendTrace(TraceElement value) {
		traces.addItem(value);
	}

	public final String getXmlId() {
		return xmlId;
	}

	public final void setXmlId(String value) {
		xmlId = value;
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

	public final AnnotationXmlElement[] getAnnotationXmls() {
		return annotationXmls.toArray(new AnnotationXmlElement[0]);
	}

	public final AnnotationElement2[] getAnnotations() {
		return annotations.toArray(new AnnotationElement2[0]);
	}

	public final TraceView[] getTraceViews() {
		return traceViews.toArray(new TraceView[0]);
	}

	public final TraceGroup[] getTraceGroups() {
		return traceGroups.toArray(new TraceGroup[0]);
	}

	/**
	 * Each list getter returns that list's current contents as an array in list order.
	 */
	public final TraceElement[] getTraces() {
		return traces.toArray(new TraceElement[0]);
	}

	public static abstract class TraceGroupAdder extends Delegate {
	}

	/**
	 * Callback type a container implements to receive a TraceGroup. This class's own instance
	 * appends to traceGroups.
	 */
	public static abstract class TraceGroupAppender extends Delegate {
		public abstract void append(TraceGroup obj);
	}
}
