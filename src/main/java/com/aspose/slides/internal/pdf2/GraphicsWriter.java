package com.aspose.slides.internal.pdf2;

import com.aspose.slides.internal.content.ShapePainter;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.elements.ShapeCollection;
import com.aspose.slides.internal.fonts.FontResource;
import com.aspose.slides.internal.fonts.TextArrayFont;
import com.aspose.slides.internal.fonts.TextEncoder;
import com.aspose.slides.internal.xmlnames.TypeCasts;

/**
 * Writes the text portions of a page's content stream (PDF 1.7, 9.4). Consecutive portions share
 * one text object: the first opens it with BT and flush closes it with ET, which must happen
 * before any operator that is not allowed inside a text object (q, Q, cm, paths, XObjects).
 */
public class GraphicsWriter
{
	private final DocumentContext document;
	private final StreamWriter contents;
	private final ShapePainter painter;
	private boolean inTextObject;

	public GraphicsWriter(DocumentContext document, StreamWriter contents)
	{
		this.document = document;
		this.contents = contents;
		this.painter = new ShapePainter(document, document.getDocumentVersion(), contents);
	}

	/**
	 * Ends the open text object, if any.
	 */
	public final void flush()
	{
		if (inTextObject)
		{
			contents.writeRaw("ET");
			inTextObject = false;
		}
	}

	/**
	 * Shows one portion: font and size, fill and stroke paint, the render mode they imply (0 fill,
	 * 1 stroke, 2 both, 3 neither) and the text matrix. The page's y axis points down, so the text
	 * matrix flips y back about the baseline origin.
	 */
	public final void writeText(ShapeCollection region)
	{
		if (region.getText() == null || region.getText().length() == 0)
		{
			return;
		}

		if (!inTextObject)
		{
			contents.writeRaw("BT");
			inTextObject = true;
		}

		FontResource font = document.getDocumentVersion().getOrCreateFont(region.getFont(), false, 0);
		contents.writeOperatorFormat("/{0} {1} Tf", font.getResourceName(), StreamOutput.formatNumber(region.getFont().getSize()));

		boolean fill = region.getFill() != null;
		// A pen of a fully transparent solid colour (the portion has no outline) strokes nothing.
		boolean stroke = region.getStroke() != null && region.getStroke().getBrush() != null
				&& !(region.getStroke().getBrush().getKind() == 0
						&& ((com.aspose.slides.internal.drawing.SolidBrush) region.getStroke().getBrush()).getColor().getAlpha() == 0);
		if (fill)
		{
			painter.writePaint(region.getFill(), false);
		}
		if (stroke)
		{
			painter.writeStroke(region.getStroke());
		}
		document.getObjectWriter().setTextRenderMode(fill ? (stroke ? 2 : 0) : (stroke ? 1 : 3), contents);

		// The portion's render transform is already in force: the page writes it (cm) before the text.
		Matrix textMatrix = new Matrix(1.0f, 0.0f, 0.0f, -1.0f, region.getLocation().getX(), region.getLocation().getY());
		contents.writeMatrixOperand(textMatrix, "Tm");

		TextArrayFont arrayFont = TypeCasts.as(font, TextArrayFont.class);
		if (arrayFont != null)
		{
			StreamOutput output = contents.getOutput();
			output.write("[(");
			arrayFont.writeText(region.getText(), output);
			output.write(")] TJ");
			output.newLine();
		}
		else
		{
			TextEncoder encoder = (TextEncoder) font;
			// The characters are registered first, so the font keeps every glyph the text uses.
			encoder.registerCharacters(region.getText());
			contents.writeRaw("(" + escape(encoder.toCodes(region.getText())) + ") Tj");
		}
	}

	/**
	 * Escapes the characters that end or escape a literal string (PDF 1.7, 7.3.4.2).
	 */
	private static String escape(String text)
	{
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			if (c == '\r')
			{
				sb.append("\\r");
				continue;
			}
			if (c == '(' || c == ')' || c == '\\')
			{
				sb.append('\\');
			}
			sb.append(c);
		}
		return sb.toString();
	}
}
