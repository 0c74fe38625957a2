/*
 * Reads and writes an anchor element that has from and to points and at most one shape of five
 * kinds: sp, grpSp, graphicFrame, cxnSp or pic. The shape is stored as a NamedValue that pairs its
 * element name with its parser object. writeElement looks the name up again to choose the cast
 * back to the right parser class. Empty shapes can also be made through the factory from
 * getShapeFactory, and createShape allows only one.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class RelSizeAnchorParser extends ElementBase3
{
	private PointParser from;
	private PointParser to;
	private NamedValue shape;
	private NamedValue.Factory shapeFactory;
	/**
	 * Indexes 0 and 1 are the points and 2 to 6 are the shape kinds. The case labels in
	 * parseElement, writeElement and createShape all depend on this order.
	 */
	private final static AttributeNameTable childNames = new AttributeNameTable("from", "to", "sp", "grpSp", "graphicFrame", "cxnSp", "pic");

	@Override
	protected void parseElement(XmlReader reader)
	{
		String currentElement = reader.getName();
		parseAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}

		boolean readNext = false;
		while ((readNext && !reader.isEof()) || reader.read())
        {
            readNext = false;
            if (reader.getNodeType()  == XmlReader.END_ELEMENT && (StringHelper.areEqual(reader.getName(), currentElement)))
            {
                break;
            }

            if (reader.getNodeType() ==  XmlReader.ELEMENT)
            {
                switch (childNames.getIndex(reader.getName()))
                {
                    case 0:
                        from = new PointParser(reader);
                        break;
                    case 1:
                    	to = new PointParser(reader);
                        break;
                    case 2:
                        // Every shape case assigns the same field, so when several shape children
                        // are present only the last one read is kept.
                        shape = new NamedValue("sp", new ShapeParser(reader));
                        break;
                    case 3:
                        shape = new NamedValue("grpSp", new GroupShapeParser(reader));
                        break;
                    case 4:
                        shape = new NamedValue("graphicFrame", new GraphicFrameParser2(reader));
                        break;
                    case 5:
                        shape = new NamedValue("cxnSp", new ConnectorParser(reader));
                        break;
                    case 6:
                        shape =  new NamedValue("pic", new PictureParser2(reader));
                        break;
                    default:
                        reader.skip();
                        readNext = true;
                        break;
                }
            }
        }
	}

	private void parseAttributes(XmlReader reader) {
	}

	public RelSizeAnchorParser(XmlReader reader) {  parseFrom(reader); }

	public RelSizeAnchorParser() { initDefaults(); }

	@Override
	protected void reset()
	{
	}

	@Override
	protected void initDelegates()
	{
		shapeFactory = new NamedValue.Factory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cdr_CT_RelSizeAnchorElementData" +
								".AddShapeInternal(System.String)";
			}

			@Override
			public NamedValue create(String elementName) { return createShape(elementName); }
		};
	}

	@Override
	protected void createChildren()
	{
		// Empty points are created so that writeElement can always emit from and to. shape is left
		// null, so no shape is written until one is read or created.
		from = new PointParser();
		to = new PointParser();
	}

	@Override
	public void writeElement(String nsPrefix, UriMappingWriter writer, String elementName)
	{
		writer.writeStartElement(nsPrefix, elementName, null);
		from.writeElement("cdr", writer, "from");
		to.writeElement("cdr", writer, "to");
		if (shape != null)
		{
			// The switch has no default branch. The name is always one of the five shape names,
			// because parseElement and createShape set it only that way.
			switch (childNames.getIndex(shape.getName()))
			{
			case 2:
				((ShapeParser)shape.getValue()).writeElement("cdr", writer, shape.getName());
				break;

			case 3:
				((GroupShapeParser)shape.getValue()).writeElement("cdr", writer, shape.getName());
				break;

			case 4:
				((GraphicFrameParser2)shape.getValue()).writeElement("cdr", writer, shape.getName());
				break;

			case 5:
				((ConnectorParser)shape.getValue()).writeElement("cdr", writer, shape.getName());
				break;

			case 6:
				((PictureParser2)shape.getValue()).writeElement("cdr", writer, shape.getName());
				break;
			}

        }
		writer.writeEndElement();
	}

	public final NamedValue.Factory getShapeFactory()
	{
		return shapeFactory;
	}

	private NamedValue createShape(String elementName)
	{
		// A shape read from XML counts as initialized, so calling the factory after parsing an
		// anchor that has a shape throws.
		if (shape != null)
			throw new com.aspose.slides.exceptions.Exception("Shape already is initialized.");

		switch (childNames.getIndex(elementName))
		{
			case 2: shape = new NamedValue("sp", new ShapeParser());  break;
			case 3: shape = new NamedValue("grpSp", new GroupShapeParser()); break;
			case 4: shape = new NamedValue("graphicFrame", new GraphicFrameParser2()); break;
			case 5: shape = new NamedValue("cxnSp", new ConnectorParser()); break;
			case 6: shape = new NamedValue("pic", new PictureParser2()); break;
			// Names with no index, and point names such as "from" (index 0), reach this branch.
			// For example, createShape("from") throws "Wrong element: from".
			default: throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Wrong element: ", elementName));
		}
		return shape;
	}

	public final PointParser getFrom() { return from; }

	public final PointParser getTo() { return to; }

	public final NamedValue getShape() { return shape; }
}
