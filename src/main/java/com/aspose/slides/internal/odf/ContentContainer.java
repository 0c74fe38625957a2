/*
 * Holds an ordered mix of the thirty-five child kinds named in elementNames, storing each as a
 * NamedValue that pairs the element name with the object built for it. Reading walks the children
 * of the current XML element, builds the matching object for each recognised name and appends it,
 * and writing replays the list in the same order, using the stored name to choose the cast and the
 * namespace argument. A name's index in elementNames selects the same case in parseElement,
 * writeElement and createElement, so the three switches must stay in step. createElement is
 * reached through the factory built in initDelegates and appends empty entries when content is
 * built in code rather than parsed.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class ContentContainer extends com.aspose.slides.internal.odf.ElementBase3
{
	/**
	 * Children in document or creation order, each paired with the name it was read under or
	 * created for. When writing, that name picks the cast and namespace argument, so it must be
	 * one of the elementNames entries. reset replaces this list with a new one.
	 */
	private List<NamedValue> elements;
	/**
	 * Built in initDelegates. Its create method forwards to createElement, so each call both
	 * builds a child and appends it to elements.
	 */
	private NamedValue.Factory factory;

	/**
	 * Reads the current element's children into elements. The element's own name is captured
	 * before the attributes are read, so the loop can stop at the matching end tag. An empty
	 * element has no children and returns at once, leaving the list as it was.
	 */
	@Override
	protected void parseElement(XmlReader xmlReader)
	{
		String name = xmlReader.getName();
		// No attribute of this element is kept, so this call reads nothing, and writeElement
		// writes no attributes either.
		readAttributes(xmlReader);
		if (xmlReader.isEmptyElement())
		{
			return;
		}

		// After a skipped child the reader already stands on the next node, so no read is needed
		boolean skip = false;
		// Because && binds tighter than ||, a pending skip avoids read() only while the reader is
		// not at end of file. At end of file read() is called instead, and its false result ends
		// the loop.
		while (skip && !xmlReader.isEof() || xmlReader.read())
		{
			// Cleared on every pass, so only the default branch of the current pass can make the
			// next pass reuse the node without reading.
			skip = false;
			// 15 = end element
			if (xmlReader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(xmlReader.getName(), name))
			{
				break;
			}
			// 1 = element
			if (xmlReader.getNodeType() == XmlReader.ELEMENT)
			{
				// The index is the name's position in elementNames. For example, "table" sits at
				// 4, so a TableElement is parsed from the reader by its own constructor and
				// appended under "table". Appending as children are met keeps the list in document
				// order.
				switch (elementNames.indexOf(xmlReader.getName()))
				{
					case 0:
					{
						HeadingElement h = new HeadingElement(xmlReader);
						elements.addItem(new NamedValue("h", h));
						break;
					}
					case 1:
					{
						ParagraphElement p = new ParagraphElement(xmlReader);
						elements.addItem(new NamedValue("p", p));
						break;
					}
					case 2:
					{
						ListElement list = new ListElement(xmlReader);
						elements.addItem(new NamedValue("list", list));
						break;
					}
					case 3:
					{
						NumberedParagraphElement numberedParagraph = new NumberedParagraphElement(xmlReader);
						elements.addItem(new NamedValue("numbered-paragraph", numberedParagraph));
						break;
					}
					case 4:
					{
						TableElement table = new TableElement(xmlReader);
						elements.addItem(new NamedValue("table", table));
						break;
					}
					case 5:
					{
						FrameElement a = new FrameElement(xmlReader);
						elements.addItem(new NamedValue("a", a));
						break;
					}
					case 6:
					{
						SectionElement section = new SectionElement(xmlReader);
						elements.addItem(new NamedValue("section", section));
						break;
					}
					case 7:
					{
						PlainElement2 softPageBreak = new PlainElement2(xmlReader);
						elements.addItem(new NamedValue("soft-page-break", softPageBreak));
						break;
					}
					case 8:
					{
						TableOfContent tableOfContent = new TableOfContent(xmlReader);
						elements.addItem(new NamedValue("table-of-content", tableOfContent));
						break;
					}
					case 9:
					{
						IllustrationIndex illustrationIndex = new IllustrationIndex(xmlReader);
						elements.addItem(new NamedValue("illustration-index", illustrationIndex));
						break;
					}
					case 10:
					{
						TableIndexElement tableIndex = new TableIndexElement(xmlReader);
						elements.addItem(new NamedValue("table-index", tableIndex));
						break;
					}
					case 11:
					{
						ObjectIndex objectIndex = new ObjectIndex(xmlReader);
						elements.addItem(new NamedValue("object-index", objectIndex));
						break;
					}
					case 12:
					{
						UserIndexElement userIndex = new UserIndexElement(xmlReader);
						elements.addItem(new NamedValue("user-index", userIndex));
						break;
					}
					case 13:
					{
						AlphabeticalIndexSourceElement alphabeticalIndex = new AlphabeticalIndexSourceElement(xmlReader);
						elements.addItem(new NamedValue("alphabetical-index", alphabeticalIndex));
						break;
					}
					case 14:
					{
						OdfBibliographySource bibliography = new OdfBibliographySource(xmlReader);
						elements.addItem(new NamedValue("bibliography", bibliography));
						break;
					}
					case 15:
					{
						MathElementFactory rect = new MathElementFactory(xmlReader);
						elements.addItem(new NamedValue("rect", rect));
						break;
					}
					case 16:
					{
						DrawLineElement line = new DrawLineElement(xmlReader);
						elements.addItem(new NamedValue("line", line));
						break;
					}
					case 17:
					{
						// "polyline" and "polygon" both parse into PolygonElement, so only the
						// stored name tells them apart when the child is written back.
						PolygonElement polyline = new PolygonElement(xmlReader);
						elements.addItem(new NamedValue("polyline", polyline));
						break;
					}
					case 18:
					{
						PolygonElement polygon = new PolygonElement(xmlReader);
						elements.addItem(new NamedValue("polygon", polygon));
						break;
					}
					case 19:
					{
						RegularPolygonElement regularPolygon = new RegularPolygonElement(xmlReader);
						elements.addItem(new NamedValue("regular-polygon", regularPolygon));
						break;
					}
					case 20:
					{
						PathElement path = new PathElement(xmlReader);
						elements.addItem(new NamedValue("path", path));
						break;
					}
					case 21:
					{
						CircleElement circle = new CircleElement(xmlReader);
						elements.addItem(new NamedValue("circle", circle));
						break;
					}
					case 22:
					{
						EllipseElementData ellipse = new EllipseElementData(xmlReader);
						elements.addItem(new NamedValue("ellipse", ellipse));
						break;
					}
					case 23:
					{
						GroupElement g = new GroupElement(xmlReader);
						elements.addItem(new NamedValue("g", g));
						break;
					}
					case 24:
					{
						ShapeElement3 pageThumbnail = new ShapeElement3(xmlReader);
						elements.addItem(new NamedValue("page-thumbnail", pageThumbnail));
						break;
					}
					case 25:
					{
						FrameElement2 frame = new FrameElement2(xmlReader);
						elements.addItem(new NamedValue("frame", frame));
						break;
					}
					case 26:
					{
						MeasureElementData measure = new MeasureElementData(xmlReader);
						elements.addItem(new NamedValue("measure", measure));
						break;
					}
					case 27:
					{
						OdfCaptionElementData caption = new OdfCaptionElementData(xmlReader);
						elements.addItem(new NamedValue("caption", caption));
						break;
					}
					case 28:
					{
						OdfConnectorElement connector = new OdfConnectorElement(xmlReader);
						elements.addItem(new NamedValue("connector", connector));
						break;
					}
					case 29:
					{
						ControlElement2 control = new ControlElement2(xmlReader);
						elements.addItem(new NamedValue("control", control));
						break;
					}
					case 30:
					{
						SceneElement scene = new SceneElement(xmlReader);
						elements.addItem(new NamedValue("scene", scene));
						break;
					}
					case 31:
					{
						CustomShapeElementData customShape = new CustomShapeElementData(xmlReader);
						elements.addItem(new NamedValue("custom-shape", customShape));
						break;
					}
					case 32:
					{
						// "change", "change-start" and "change-end" all produce OdfChangeId, and
						// the stored name is what keeps the three apart on output.
						OdfChangeId change = new OdfChangeId(xmlReader);
						elements.addItem(new NamedValue("change", change));
						break;
					}
					case 33:
					{
						OdfChangeId changeStart = new OdfChangeId(xmlReader);
						elements.addItem(new NamedValue("change-start", changeStart));
						break;
					}
					case 34:
					{
						OdfChangeId changeEnd = new OdfChangeId(xmlReader);
						elements.addItem(new NamedValue("change-end", changeEnd));
						break;
					}
					default:
					{
						// Unrecognised children are not stored at all, so they are absent from
						// anything writeElement produces.
						xmlReader.skip();
						skip = true;
						break;
					}
				}

				// Only element nodes reach this branch. Text, comments and other node kinds fall
				// past it, so character data directly inside the container is discarded.
				continue;
			}
		}
	}

	/**
	 * Reads no attributes, and the reader is left on the element, where parseElement expects it.
	 */
	private void readAttributes(XmlReader xmlReader)
	{
	}

	/**
	 * Builds the container from the element at the reader's current position by handing the reader
	 * to the inherited parseFrom.
	 */
	public ContentContainer(XmlReader xmlReader)
	{
		parseFrom(xmlReader);
	}

	/**
	 * Builds an empty container through the inherited initDefaults.
	 */
	public ContentContainer()
	{
		initDefaults();
	}

	/**
	 * Supplies a new empty child list. parseElement and createElement call addItem on this field,
	 * so it must be set before either of them runs.
	 */
	@Override
	protected void reset()
	{
		elements = new List<NamedValue>();
	}

	@Override
	protected void initDelegates()
	{
		// The anonymous factory exposes createElement to callers that only hold the factory.
		factory = new NamedValue.Factory()
		{
			@Override
			public String getDelegateId()
			{
				// Returns a fixed identifier string as the delegate id. It takes part in no logic
				// within this class.
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_NoteBodyElementData.AddContentElementsInternal(System.String)";
			}
			@Override
			public NamedValue create(String name)
			{
				// Each call appends through createElement, so two calls for the same name produce
				// two separate entries.
				return createElement(name);
			}
		};
	}

	@Override
	protected void createChildren()
	{
	}

	/**
	 * Writes the start tag for the given namespace argument and local name, then every child in
	 * list order, then the end tag. No attributes are written, matching readAttributes, which
	 * reads none.
	 */
	@Override
	public void writeElement(String uri, UriMappingWriter xmlWriter, String localName)
	{
		xmlWriter.writeStartElement(uri, localName, null);
		Iterator<NamedValue> iterator = elements.iterator();
		try
		{
			while (iterator.hasNext())
			{
				NamedValue element = iterator.next();
				// The stored name selects both the cast and the namespace argument. "text" is used
				// for indices 0–3, 6–14 and 32–34, "table" for 4, "dr3d" for 30, and "draw" for 5,
				// 15–29 and 31; the stored name is passed on as the child's local name. A value
				// whose type differs from the one stored for that name raises ClassCastException.
				// An entry whose name is not in elementNames matches no case and is written as
				// nothing.
				switch (elementNames.indexOf(element.getName()))
				{
					case 0:
					{
						((HeadingElement) element.getValue()).writeElement("text", xmlWriter, element.getName());
						break;
					}
					case 1:
					{
						((ParagraphElement) element.getValue()).writeElement("text", xmlWriter, element.getName());
						break;
					}
					case 2:
					{
						((ListElement) element.getValue()).writeElement("text", xmlWriter, element.getName());
						break;
					}
					case 3:
					{
						((NumberedParagraphElement) element.getValue()).writeElement("text", xmlWriter, element.getName());
						break;
					}
					case 4:
					{
						((TableElement) element.getValue()).writeElement("table", xmlWriter, element.getName());
						break;
					}
					case 5:
					{
						((FrameElement) element.getValue()).writeElement("draw", xmlWriter, element.getName());
						break;
					}
					case 6:
					{
						((SectionElement) element.getValue()).writeElement("text", xmlWriter, element.getName());
						break;
					}
					case 7:
					{
						((PlainElement2) element.getValue()).writeElement("text", xmlWriter, element.getName());
						break;
					}
					case 8:
					{
						((TableOfContent) element.getValue()).writeElement("text", xmlWriter, element.getName());
						break;
					}
					case 9:
					{
						((IllustrationIndex) element.getValue()).writeElement("text", xmlWriter, element.getName());
						break;
					}
					case 10:
					{
						((TableIndexElement) element.getValue()).writeElement("text", xmlWriter, element.getName());
						break;
					}
					case 11:
					{
						((ObjectIndex) element.getValue()).writeElement("text", xmlWriter, element.getName());
						break;
					}
					case 12:
					{
						((UserIndexElement) element.getValue()).writeElement("text", xmlWriter, element.getName());
						break;
					}
					case 13:
					{
						((AlphabeticalIndexSourceElement) element.getValue()).writeElement("text", xmlWriter, element.getName());
						break;
					}
					case 14:
					{
						((OdfBibliographySource) element.getValue()).writeElement("text", xmlWriter, element.getName());
						break;
					}
					case 15:
					{
						((MathElementFactory) element.getValue()).writeElement("draw", xmlWriter, element.getName());
						break;
					}
					case 16:
					{
						((DrawLineElement) element.getValue()).writeElement("draw", xmlWriter, element.getName());
						break;
					}
					case 17:
					{
						((PolygonElement) element.getValue()).writeElement("draw", xmlWriter, element.getName());
						break;
					}
					case 18:
					{
						((PolygonElement) element.getValue()).writeElement("draw", xmlWriter, element.getName());
						break;
					}
					case 19:
					{
						((RegularPolygonElement) element.getValue()).writeElement("draw", xmlWriter, element.getName());
						break;
					}
					case 20:
					{
						((PathElement) element.getValue()).writeElement("draw", xmlWriter, element.getName());
						break;
					}
					case 21:
					{
						((CircleElement) element.getValue()).writeElement("draw", xmlWriter, element.getName());
						break;
					}
					case 22:
					{
						((EllipseElementData) element.getValue()).writeElement("draw", xmlWriter, element.getName());
						break;
					}
					case 23:
					{
						((GroupElement) element.getValue()).writeElement("draw", xmlWriter, element.getName());
						break;
					}
					case 24:
					{
						((ShapeElement3) element.getValue()).writeElement("draw", xmlWriter, element.getName());
						break;
					}
					case 25:
					{
						((FrameElement2) element.getValue()).writeElement("draw", xmlWriter, element.getName());
						break;
					}
					case 26:
					{
						((MeasureElementData) element.getValue()).writeElement("draw", xmlWriter, element.getName());
						break;
					}
					case 27:
					{
						((OdfCaptionElementData) element.getValue()).writeElement("draw", xmlWriter, element.getName());
						break;
					}
					case 28:
					{
						((OdfConnectorElement) element.getValue()).writeElement("draw", xmlWriter, element.getName());
						break;
					}
					case 29:
					{
						((ControlElement2) element.getValue()).writeElement("draw", xmlWriter, element.getName());
						break;
					}
					case 30:
					{
						((SceneElement) element.getValue()).writeElement("dr3d", xmlWriter, element.getName());
						break;
					}
					case 31:
					{
						((CustomShapeElementData) element.getValue()).writeElement("draw", xmlWriter, element.getName());
						break;
					}
					case 32:
					{
						((OdfChangeId) element.getValue()).writeElement("text", xmlWriter, element.getName());
						break;
					}
					case 33:
					{
						((OdfChangeId) element.getValue()).writeElement("text", xmlWriter, element.getName());
						break;
					}
					case 34:
					{
						((OdfChangeId) element.getValue()).writeElement("text", xmlWriter, element.getName());
						break;
					}
				}
			}
		}
		finally
		{
			// Done in finally so the iterator is released even if writing a child throws. Disposal
			// happens only when the iterator implements IDisposable.
			if (TypeCasts.isDisposableIterator(iterator, IDisposable.class))
				((IDisposable) iterator).dispose();
		}

		// The end tag follows all the children, so every child is nested inside this element.
		xmlWriter.writeEndElement();
	}

	/**
	 * Creates a default-constructed child for a known name, appends it to elements and returns the
	 * same NamedValue so the caller can fill it in. For example, "circle" has index 21, which
	 * gives a new CircleElement stored under "circle".
	 */
	private NamedValue createElement(String name)
	{
		NamedValue element;
		switch (elementNames.indexOf(name))
		{
			case 0:
			{
				element = new NamedValue("h", new HeadingElement());
				break;
			}
			case 1:
			{
				element = new NamedValue("p", new ParagraphElement());
				break;
			}
			case 2:
			{
				element = new NamedValue("list", new ListElement());
				break;
			}
			case 3:
			{
				element = new NamedValue("numbered-paragraph", new NumberedParagraphElement());
				break;
			}
			case 4:
			{
				element = new NamedValue("table", new TableElement());
				break;
			}
			case 5:
			{
				element = new NamedValue("a", new FrameElement());
				break;
			}
			case 6:
			{
				element = new NamedValue("section", new SectionElement());
				break;
			}
			case 7:
			{
				element = new NamedValue("soft-page-break", new PlainElement2());
				break;
			}
			case 8:
			{
				element = new NamedValue("table-of-content", new TableOfContent());
				break;
			}
			case 9:
			{
				element = new NamedValue("illustration-index", new IllustrationIndex());
				break;
			}
			case 10:
			{
				element = new NamedValue("table-index", new TableIndexElement());
				break;
			}
			case 11:
			{
				element = new NamedValue("object-index", new ObjectIndex());
				break;
			}
			case 12:
			{
				element = new NamedValue("user-index", new UserIndexElement());
				break;
			}
			case 13:
			{
				element = new NamedValue("alphabetical-index", new AlphabeticalIndexSourceElement());
				break;
			}
			case 14:
			{
				element = new NamedValue("bibliography", new OdfBibliographySource());
				break;
			}
			case 15:
			{
				element = new NamedValue("rect", new MathElementFactory());
				break;
			}
			case 16:
			{
				element = new NamedValue("line", new DrawLineElement());
				break;
			}
			case 17:
			{
				element = new NamedValue("polyline", new PolygonElement());
				break;
			}
			case 18:
			{
				element = new NamedValue("polygon", new PolygonElement());
				break;
			}
			case 19:
			{
				element = new NamedValue("regular-polygon", new RegularPolygonElement());
				break;
			}
			case 20:
			{
				element = new NamedValue("path", new PathElement());
				break;
			}
			case 21:
			{
				element = new NamedValue("circle", new CircleElement());
				break;
			}
			case 22:
			{
				element = new NamedValue("ellipse", new EllipseElementData());
				break;
			}
			case 23:
			{
				element = new NamedValue("g", new GroupElement());
				break;
			}
			case 24:
			{
				element = new NamedValue("page-thumbnail", new ShapeElement3());
				break;
			}
			case 25:
			{
				element = new NamedValue("frame", new FrameElement2());
				break;
			}
			case 26:
			{
				element = new NamedValue("measure", new MeasureElementData());
				break;
			}
			case 27:
			{
				element = new NamedValue("caption", new OdfCaptionElementData());
				break;
			}
			case 28:
			{
				element = new NamedValue("connector", new OdfConnectorElement());
				break;
			}
			case 29:
			{
				element = new NamedValue("control", new ControlElement2());
				break;
			}
			case 30:
			{
				element = new NamedValue("scene", new SceneElement());
				break;
			}
			case 31:
			{
				element = new NamedValue("custom-shape", new CustomShapeElementData());
				break;
			}
			case 32:
			{
				element = new NamedValue("change", new OdfChangeId());
				break;
			}
			case 33:
			{
				element = new NamedValue("change-start", new OdfChangeId());
				break;
			}
			case 34:
			{
				element = new NamedValue("change-end", new OdfChangeId());
				break;
			}
			default:
			{
				// An unknown name throws before anything is appended, so the list is unchanged on
				// failure.
				throw new com.aspose.slides.exceptions.Exception(StringHelper.concat4("Wrong element: ", name));
			}

		}
		elements.addItem(element);
		return element;
	}
	/**
	 * The positions here are the case numbers in all three switches. Inserting or reordering a
	 * name shifts every later index and needs the same change in parseElement, writeElement and
	 * createElement.
	 */
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable elementNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable(
		"h", "p", "list", "numbered-paragraph", "table", "a", "section", "soft-page-break", "table-of-content", "illustration-index",
		"table-index", "object-index", "user-index", "alphabetical-index", "bibliography", "rect", "line", "polyline", "polygon", "regular-polygon",
		"path", "circle", "ellipse", "g", "page-thumbnail", "frame", "measure", "caption", "connector", "control",
		"scene", "custom-shape", "change", "change-start", "change-end");
}
