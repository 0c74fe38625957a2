package com.aspose.slides.internal.export2;

import com.aspose.slides.internal.drawing.Brush;
import com.aspose.slides.internal.drawing.Pen;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawingtext.Color2;
import com.aspose.slides.internal.elements.ElementKey;
import com.aspose.slides.internal.elements.Path;
import com.aspose.slides.internal.elements.ShapeCollection;
import com.aspose.slides.internal.elements.ShapeNode;
import com.aspose.slides.internal.elements.TextLine;
import com.aspose.slides.internal.font2.Descriptor;
import com.aspose.slides.internal.font2.GlyphIndex;
import com.aspose.slides.internal.format.NumberFormatter;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;

/**
 * Writes the elements of one fixed page as XAML: a Canvas for each shape, a Path for each outline
 * and each image, and Glyphs for each text run drawn with plain glyphs.
 */
public class PageWriter
{
	private final XamlWriter xaml;
	private final PackageExportContext context;

	public PageWriter(XamlWriter xaml, PackageExportContext context)
	{
		this.xaml = xaml;
		this.context = context;
	}

	/**
	 * Opens a Canvas for the shape with its transform, its clip rectangle and its opacity.
	 */
	public final void beginCanvas(ShapeNode shape)
	{
		xaml.startElement("Canvas");
		if (shape.getTransform() != null && !shape.getTransform().isIdentity())
		{
			xaml.writeTransform("RenderTransform", shape.getTransform());
		}
		if (shape.getKey() != null)
		{
			xaml.writeAttribute("Clip", toRectangleData(shape.getKey()));
		}
		if (shape.getOpacity() < 1.0F)
		{
			xaml.writeFloat("Opacity", shape.getOpacity());
		}
	}

	public final void endCanvas()
	{
		xaml.endElement();
	}

	/**
	 * Opens a Path for the outline of the line, filled with its brush and stroked with its pen.
	 */
	public final void beginPath(TextLine line)
	{
		xaml.startElement("Path");
		xaml.writeAttribute("Data", new PathDataWriter().toPathData(line));
		if (line.getSegment() != null && !line.getSegment().isIdentity())
		{
			xaml.writeTransform("RenderTransform", line.getSegment());
		}
		Pen pen = line.getFormat();
		if (pen != null)
		{
			xaml.writeFloat("StrokeThickness", pen.getWidth());
		}
		if (line.getMetrics() != null)
		{
			writeBrushElement("Path.Fill", line.getMetrics());
		}
		if (pen != null && pen.getBrush() != null)
		{
			writeBrushElement("Path.Stroke", pen.getBrush());
		}
	}

	public final void endPath()
	{
		xaml.endElement();
	}

	/**
	 * Writes the image of the path as a rectangle filled with an image brush over its bounds.
	 */
	public final void writePath(Path path)
	{
		FloatRectangle bounds = path.getBounds();
		xaml.startElement("Path");
		xaml.writeAttribute("Data", toRectangleData(bounds));
		xaml.startElement("Path.Fill");
		// Wrap mode 4 (Clamp) draws the image once over the bounds.
		BrushWriter.writeImageBrush(xaml, context, path.getData(), path.getBrush(), bounds.copy(), 4, null);
		xaml.endElement();
		xaml.endElement();
	}

	/**
	 * Writes the text run as Glyphs in the run's font, whose used glyphs join the font's subset.
	 */
	public final void writeGlyphs(ShapeCollection text)
	{
		Descriptor[][] descriptors = new Descriptor[1][];
		String unicode = context.subsetFont(text.getFont().getFontFile(), text.getText(), descriptors);
		if (unicode.length() == 0)
		{
			return;
		}

		xaml.startElement("Glyphs");
		xaml.writeFloat("OriginX", text.getLocation().getX());
		xaml.writeFloat("OriginY", text.getLocation().getY());
		xaml.writeFloat("FontRenderingEmSize", text.getFont().getSize());
		xaml.writeAttribute("FontUri", context.getFontName(text.getFont().getFontFile()));
		xaml.writeAttribute("UnicodeString", unicode);
		String indices = toIndices(descriptors[0]);
		if (indices.length() > 0)
		{
			xaml.writeAttribute("Indices", indices);
		}
		if (text.getRenderTransform() != null && !text.getRenderTransform().isIdentity())
		{
			xaml.writeTransform("RenderTransform", text.getRenderTransform());
		}
		if (text.getOpacity() < 1.0F)
		{
			xaml.writeFloat("Opacity", text.getOpacity());
		}
		if (text.getFill() != null)
		{
			writeBrushElement("Glyphs.Fill", text.getFill());
		}
		else if (!Color2.areEqual(text.getBaseOffset(), Color2.Empty))
		{
			xaml.writeColor("Fill", text.getBaseOffset());
		}
		xaml.endElement();
	}

	private void writeBrushElement(String name, Brush brush)
	{
		xaml.startElement(name);
		BrushWriter.writeBrush(xaml, context, brush);
		xaml.endElement();
	}

	// The glyph indices of the run, separated by semicolons; empty when the glyphs are not indices.
	private static String toIndices(Descriptor[] descriptors)
	{
		StringBuilder builder = new StringBuilder();
		if (descriptors == null)
		{
			return "";
		}
		for (int i = 0; i < descriptors.length; i++)
		{
			GlyphIndex index = TypeCasts.as(descriptors[i], GlyphIndex.class);
			if (index == null)
			{
				return "";
			}
			if (i > 0)
			{
				builder.append(';');
			}
			builder.append(index.getIndex());
		}
		return builder.toString();
	}

	private static String toRectangleData(ElementKey key)
	{
		return toRectangleData(key.getBounds());
	}

	private static String toRectangleData(FloatRectangle r)
	{
		return StringHelper.format("M {0},{1} L {2},{1} L {2},{3} L {0},{3} Z",
				NumberFormatter.formatFloat(r.getX()), NumberFormatter.formatFloat(r.getY()),
				NumberFormatter.formatFloat(r.getRight()), NumberFormatter.formatFloat(r.getBottom()));
	}
}
