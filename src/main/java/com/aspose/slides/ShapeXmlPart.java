package com.aspose.slides;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.odf.ConnectorShapeElement2;
import com.aspose.slides.internal.odf.ContainerElement2;
import com.aspose.slides.internal.odf.E2oFrameElement;
import com.aspose.slides.internal.odf.GroupShape;
import com.aspose.slides.internal.odf.GroupShapeParser;
import com.aspose.slides.internal.opc.ConnectorContentType;
import com.aspose.slides.internal.opc.PackageItem;
import com.aspose.slides.internal.packaging.GroupXmlContentType;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A drawing part of the newer-format blob a binary (PPT) file keeps for a shape (the package of
 * shape property 937): the shape as DrawingML (/drs/shapexml.xml, /drs/e2oDoc.xml,
 * /drs/connector.xml, /drs/picturexml.xml, /drs/inkxml.xml). Written here as a drawing element
 * holding a PresentationML shape tree; read from such a tree, or, for a part written otherwise,
 * from its root element (frames of an e2o document, connectors of a connector part, the shapes
 * of any other drawing part).
 */
class ShapeXmlPart extends ChartParserBase
{
	private static final String PML_NS = "http://schemas.openxmlformats.org/presentationml/2006/main";
	private static final String ROOT = "drawing";
	private static final String TREE = "spTree";

	ShapeXmlPart(PackageItem part, PresentationLoadState loadState)
	{
		super(part, loadState);
	}

	ShapeXmlPart(PackageItem part, PptxMediaExporter exporter)
	{
		super(part, exporter);
	}

	/**
	 * The shape container of the part; null when the part has no element. The registry is the
	 * one the shapes are read with afterwards.
	 */
	final ContainerElement2 read(ShapeRegistry registry)
	{
		beginRead();
		try
		{
			boolean inRoot = false;
			while (getReader().read())
			{
				if (getReader().getNodeType() != XmlReader.ELEMENT)
					continue;
				String name = getReader().getLocalName();
				if (TREE.equals(name))
					return new GroupShape(getReader());
				if (!inRoot && ROOT.equals(name))
				{
					inRoot = true;
					continue;
				}
				if (inRoot)
					continue;
				if (TypeCasts.isInstance(getPart().getContentType(), GroupXmlContentType.class))
					return new E2oFrameElement(getReader());
				if (TypeCasts.isInstance(getPart().getContentType(), ConnectorContentType.class))
					return new ConnectorShapeElement2(getReader());
				return new GroupShapeParser(getReader());
			}
			return null;
		}
		finally
		{
			endRead();
		}
	}

	/**
	 * Writes the shape into the part as a drawing element holding a shape tree. True when the
	 * written shape refers to other parts (pictures, media, embedded objects), which must travel
	 * with it in the blob.
	 */
	final boolean write(Shape shape, SlideContext context)
	{
		beginWrite();
		GroupShape tree = new GroupShape();
		ShapeSerializer.writeShape(shape, tree, context, null);

		UriMappingWriter writer = getNode();
		writer.writeStartElement("p", ROOT, PML_NS);
		if (writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main") == null)
			writer.writeAttribute("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");
		if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
			writer.writeAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		if (writer.lookupPrefix("http://schemas.openxmlformats.org/markup-compatibility/2006") == null)
			writer.writeAttribute("xmlns", "mc", null, "http://schemas.openxmlformats.org/markup-compatibility/2006");
		tree.writeElement("p", writer, TREE);
		writer.writeEndElement();
		endWrite();

		return getPart().getRelationships() != null && getPart().getRelationships().getCount() > 0;
	}
}
