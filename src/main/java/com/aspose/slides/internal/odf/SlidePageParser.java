/*
 * Reads a page element made of five naming attributes, an optional forms child and an ordered list
 * of drawing shapes, then writes them back in a fixed order. One name table serves both purposes:
 * its first eighteen entries are child element local names and the last five are prefixed
 * attribute names, so the same index picks a shape type when parsing, when writing and in
 * createShape. Each shape is stored as a NamedValue pairing its local element name with the parsed
 * object, and that name later selects the cast and output prefix. The add-shape delegate exposes
 * createShape so callers can build an empty shape that is appended to the same list.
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

public class SlidePageParser extends ElementBase3
{
	/**
	 * The five name fields stay null unless their attribute was read, and writeElement emits only
	 * the non-null ones.
	 */
	private String headerName;
	private String footerName;
	private String dateTimeName;
	private String pageLayoutName;
	private String styleName;
	/**
	 * Holds the last forms child read, separate from the shape list.
	 */
	private FormsElement forms;
	/**
	 * Shapes in the order they were read or created; this list is assigned only in reset, and
	 * every method that adds to it or walks it needs it to be non-null.
	 */
	private List<NamedValue> shapes;

	@Override
	protected void parseElement(XmlReader reader)
	{
		final String name = reader.getLocalName();
		parseAttributes(reader);
		if (reader.isEmptyElement())
			return;
		boolean flag = false;
		// After a skip the reader already stands on the next node; stop at the matching end element.
		while ((flag && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), name)))
		{
			flag = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				// Children are matched on local name alone, so any namespace prefix is accepted;
				// table entries 18 to 22 contain a colon and never equal a local name.
				switch (shapeElementNames.indexOf(reader.getLocalName()))
				{
					case 0:
						// Each forms element overwrites the field, so a second one replaces the
						// first.
						forms = new FormsElement(reader);
						break;

					case 1:
						// The stored name "rect" is what writeElement and createShape switch on to
						// recover this type.
						MathElementFactory element = new MathElementFactory(reader);
						shapes.addItem(new NamedValue("rect", element));
						break;

					case 2:
						DrawLineElement element3 = new DrawLineElement(reader);
						shapes.addItem(new NamedValue("line", element3));
						break;

					case 3:
						// Polyline and polygon share PolygonElement; only the stored name,
						// "polyline" here and "polygon" below, keeps them apart on output.
						PolygonElement element5 = new PolygonElement(reader);
						shapes.addItem(new NamedValue("polyline", element5));
						break;

					case 4:
						PolygonElement element7 = new PolygonElement(reader);
						shapes.addItem(new NamedValue("polygon", element7));
						break;

					case 5:
						RegularPolygonElement element9 = new RegularPolygonElement(reader);
						shapes.addItem(new NamedValue("regular-polygon", element9));
						break;

					case 6:
						PathElement element11 = new PathElement(reader);
						shapes.addItem(new NamedValue("path", element11));
						break;

					case 7:
						CircleElement element13 = new CircleElement(reader);
						shapes.addItem(new NamedValue("circle", element13));
						break;

					case 8:
						EllipseElementData element15 = new EllipseElementData(reader);
						shapes.addItem(new NamedValue("ellipse", element15));
						break;

					case 9:
						GroupElement element17 = new GroupElement(reader);
						shapes.addItem(new NamedValue("g", element17));
						break;

					case 10:
						ShapeElement3 element19 = new ShapeElement3(reader);
						shapes.addItem(new NamedValue("page-thumbnail", element19));
						break;

					case 11:
						FrameElement2 element21 = new FrameElement2(reader);
						shapes.addItem(new NamedValue("frame", element21));
						break;

					case 12:
						MeasureElementData element23 = new MeasureElementData(reader);
						shapes.addItem(new NamedValue("measure", element23));
						break;

					case 13:
						OdfCaptionElementData element25 = new OdfCaptionElementData(reader);
						shapes.addItem(new NamedValue("caption", element25));
						break;

					case 14:
						OdfConnectorElement element27 = new OdfConnectorElement(reader);
						shapes.addItem(new NamedValue("connector", element27));
						break;

					case 15:
						ControlElement2 element29 = new ControlElement2(reader);
						shapes.addItem(new NamedValue("control", element29));
						break;

					case 16:
						// Scene is the one shape later written under the dr3d prefix instead of
						// draw.
						SceneElement element31 = new SceneElement(reader);
						shapes.addItem(new NamedValue("scene", element31));
						break;

					case 17:
						CustomShapeElementData element33 = new CustomShapeElementData(reader);
						shapes.addItem(new NamedValue("custom-shape", element33));
						break;

					default:
						// Unknown children, and table indices with no case here, are skipped
						// whole.
						reader.skip();
						flag = true;
						break;
				}
			}
		}
	}

	private void parseAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			boolean flag = true;
			// Attribute lookups use the same table, but only indices 18 to 22 are handled, so a
			// bare attribute name that happens to equal a shape name, such as "rect", falls to
			// default and is retried.
			switch (shapeElementNames.indexOf(reader.getName()))
			{
				case 18:
					headerName = reader.getValue();
					break;

				case 19:
					footerName = reader.getValue();
					break;

				case 20:
					dateTimeName = reader.getValue();
					break;

				case 21:
					pageLayoutName = reader.getValue();
					break;

				case 22:
					styleName = reader.getValue();
					break;

				default:
					flag = false;
					break;
			}
			if (flag)
				continue;
			// Retry the lookup with the prefixed form of the attribute name.
			switch (shapeElementNames.indexOf(qualifiedName(reader)))
			{
				case 18:
					headerName = reader.getValue();
					break;

				case 19:
					footerName = reader.getValue();
					break;

				case 20:
					dateTimeName = reader.getValue();
					break;

				case 21:
					pageLayoutName = reader.getValue();
					break;

				case 22:
					styleName = reader.getValue();
					break;
			}
		}
		reader.moveToElement();
	}
	
	@Override
	protected void reset()
	{
		// Builds a fresh empty shape list; the forms field and the five names are not cleared.
		shapes = new List<NamedValue>();
	}
	
	@Override
	protected void initDelegates()
	{
		// The forms delegates carry only an identifier string; just the shape delegate overrides
		// create.
		addFormsDelegate = new FormsElement.FormsFactory()
		{
			@Override
			public final String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_NotesElementData.AddFormsInternal()";
			}
		};
		
		setFormsDelegate = new FormsElement.FormsCallback()
		{
			@Override
			public final String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_NotesElementData.SetFormsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_FormsElementData)";
			}
		};

		addShapeDelegate = new NamedValue.Factory()
		{
			@Override
			public final String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_NotesElementData.AddShapeInternal(System.String)";
			}
			
			@Override
			public final NamedValue create(String elementName)
			{
				// Routes the delegate call to createShape, so a shape built through
				// getAddShapeDelegate lands in this page's list.
				return SlidePageParser.this.createShape(elementName);
			}
		};
	}
	
	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter w, String localName)
	{
		w.writeStartElement(prefix, localName, null);
		if (headerName != null)
			w.writeUriAttribute("presentation:use-header-name", headerName);
		if (footerName != null)
			w.writeUriAttribute("presentation:use-footer-name", footerName);
		if (dateTimeName != null)
			w.writeUriAttribute("presentation:use-date-time-name", dateTimeName);
		if (pageLayoutName != null)
			w.writeUriAttribute("style:page-layout-name", pageLayoutName);
		if (styleName != null)
			w.writeUriAttribute("draw:style-name", styleName);
		// Forms is always written before any shape, whatever its position in the source.
		if (forms != null)
			forms.writeElement("office", w, "forms");
		// Shapes are written in list order, so parsed shapes keep document order and shapes from
		// createShape appear where they were appended.
		Iterator iterator = shapes.iterator();
		try
		{
			while (iterator.hasNext())
			{
				NamedValue namedvalue = (NamedValue)iterator.next();
				// The stored name picks the cast; every name put in the list is one of this
				// table's entries 1 to 17, so each one reaches a case.
				switch (shapeElementNames.indexOf(namedvalue.getName()))
				{
					case 1:
						((MathElementFactory)namedvalue.getValue()).writeElement("draw", w, namedvalue.getName());
						break;

					case 2:
						((DrawLineElement)namedvalue.getValue()).writeElement("draw", w, namedvalue.getName());
						break;

					case 3:
						((PolygonElement)namedvalue.getValue()).writeElement("draw", w, namedvalue.getName());
						break;

					case 4:
						((PolygonElement)namedvalue.getValue()).writeElement("draw", w, namedvalue.getName());
						break;

					case 5:
						((RegularPolygonElement)namedvalue.getValue()).writeElement("draw", w, namedvalue.getName());
						break;

					case 6:
						((PathElement)namedvalue.getValue()).writeElement("draw", w, namedvalue.getName());
						break;

					case 7:
						((CircleElement)namedvalue.getValue()).writeElement("draw", w, namedvalue.getName());
						break;

					case 8:
						((EllipseElementData)namedvalue.getValue()).writeElement("draw", w, namedvalue.getName());
						break;

					case 9:
						((GroupElement)namedvalue.getValue()).writeElement("draw", w, namedvalue.getName());
						break;

					case 10:
						((ShapeElement3)namedvalue.getValue()).writeElement("draw", w, namedvalue.getName());
						break;

					case 11:
						((FrameElement2)namedvalue.getValue()).writeElement("draw", w, namedvalue.getName());
						break;

					case 12:
						((MeasureElementData)namedvalue.getValue()).writeElement("draw", w, namedvalue.getName());
						break;

					case 13:
						((OdfCaptionElementData)namedvalue.getValue()).writeElement("draw", w, namedvalue.getName());
						break;

					case 14:
						((OdfConnectorElement)namedvalue.getValue()).writeElement("draw", w, namedvalue.getName());
						break;

					case 15:
						((ControlElement2)namedvalue.getValue()).writeElement("draw", w, namedvalue.getName());
						break;

					case 16:
						((SceneElement)namedvalue.getValue()).writeElement("dr3d", w, namedvalue.getName());
						break;

					case 17:
						((CustomShapeElementData)namedvalue.getValue()).writeElement("draw", w, namedvalue.getName());
						break;
				}
			}
		}
		finally
		{
			// Disposes the iterator only when it implements IDisposable; being in finally, this
			// runs even if a write throws.
			if (TypeCasts.isInstance(iterator, IDisposable.class))
				((IDisposable)iterator).dispose();
		}

		w.writeEndElement();
	}

	/**
	 * Builds an empty shape for a local element name, appends it and returns it so the caller can
	 * fill it in. For example "circle" gives index 7 and a new CircleElement stored as "circle";
	 * "forms", any attribute name and any unknown name reach the default and throw, and nothing is
	 * appended.
	 */
	private NamedValue createShape(String elementName)
	{
		NamedValue namedvalue;
		switch (shapeElementNames.indexOf(elementName))
		{
			case 1:
				namedvalue = new NamedValue("rect", new MathElementFactory());
				break;

			case 2:
				namedvalue = new NamedValue("line", new DrawLineElement());
				break;

			case 3:
				namedvalue = new NamedValue("polyline", new PolygonElement());
				break;

			case 4:
				namedvalue = new NamedValue("polygon", new PolygonElement());
				break;

			case 5:
				namedvalue = new NamedValue("regular-polygon", new RegularPolygonElement());
				break;

			case 6:
				namedvalue = new NamedValue("path", new PathElement());
				break;

			case 7:
				namedvalue = new NamedValue("circle", new CircleElement());
				break;

			case 8:
				namedvalue = new NamedValue("ellipse", new EllipseElementData());
				break;

			case 9:
				namedvalue = new NamedValue("g", new GroupElement());
				break;

			case 10:
				namedvalue = new NamedValue("page-thumbnail", new ShapeElement3());
				break;

			case 11:
				namedvalue = new NamedValue("frame", new FrameElement2());
				break;

			case 12:
				namedvalue = new NamedValue("measure", new MeasureElementData());
				break;

			case 13:
				namedvalue = new NamedValue("caption", new OdfCaptionElementData());
				break;

			case 14:
				namedvalue = new NamedValue("connector", new OdfConnectorElement());
				break;

			case 15:
				namedvalue = new NamedValue("control", new ControlElement2());
				break;

			case 16:
				namedvalue = new NamedValue("scene", new SceneElement());
				break;

			case 17:
				namedvalue = new NamedValue("custom-shape", new CustomShapeElementData());
				break;

			default:
				throw new com.aspose.slides.exceptions.Exception(StringHelper.concat4("Wrong element: ", elementName));
		}
		// The shape is already part of the page before the caller gets it back to fill in.
		shapes.addItem(namedvalue);
		return namedvalue;
	}

	public SlidePageParser(XmlReader reader)
	{
		parseFrom(reader);
	}

	/**
	 * Builds a page from defaults instead of reading one from a reader.
	 */
	public SlidePageParser()
	{
		initDefaults();
	}

	static
	{
		// Indices used across the class: 0 is forms, 1 to 17 are shape element names, 18 to 22 are
		// the prefixed attribute names.
		shapeElementNames = new AttributeNameTable
		(
			"forms",
			"rect",
			"line",
			"polyline",
			"polygon",
			"regular-polygon",
			"path",
			"circle",
			"ellipse",
			"g",
			"page-thumbnail",
			"frame",
			"measure",
			"caption",
			"connector",
			"control",
			"scene",
			"custom-shape",
			"presentation:use-header-name",
			"presentation:use-footer-name",
			"presentation:use-date-time-name",
			"style:page-layout-name",
			"draw:style-name"
		);
	}

	public final String getPageLayoutName()
	{
		return pageLayoutName;
	}

	public final NamedValue[] getShapes()
	{
		// Returns the current shapes as an array in list order.
		return shapes.toArray(new NamedValue[0]);
	}

	public final NamedValue.Factory getAddShapeDelegate()
	{
		// Null until initDelegates has run.
		return addShapeDelegate;
	}

	private FormsElement.FormsFactory addFormsDelegate;
	private FormsElement.FormsCallback setFormsDelegate;
	private NamedValue.Factory addShapeDelegate;
	private static final AttributeNameTable shapeElementNames;

	public abstract static class SetDelegate extends Delegate
	{
	}

	public abstract static class AddDelegate extends Delegate
	{
	}
}
