/*
 * Walks a layout tree as a LayoutVisitor and passes what it meets to a PackageRenderer, which
 * writes into a PartPackage this visitor creates. Box visits begin and end pages. Shape and path
 * visits open and close canvases and paths on the renderer's writer. A text run is either written
 * as glyphs, or, when the stroke and fill test passes, rebuilt as a ShapeNode of its outline paths
 * and visited again. When the options make form fields visible, ShapeBuilder turns each form-field
 * element into a shape that is visited the same way. Callers use render, then finish to close the
 * renderer, and read the result from getDrawState.
 */
package com.aspose.slides.internal.export2;

import com.aspose.slides.internal.drawingtext.Color2;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.elements.Box;
import com.aspose.slides.internal.elements.LayoutVisitor;
import com.aspose.slides.internal.elements.Node2;
import com.aspose.slides.internal.elements.Path;
import com.aspose.slides.internal.elements.RadioElement;
import com.aspose.slides.internal.elements.ScalarElement;
import com.aspose.slides.internal.elements.ShapeNode;
import com.aspose.slides.internal.elements.TextBlock;
import com.aspose.slides.internal.elements.TextElement;
import com.aspose.slides.internal.elements.TextLine;
import com.aspose.slides.internal.elements.ShapeCollection;
import com.aspose.slides.internal.elements.TextRun;
import com.aspose.slides.internal.parts.PartPackage;
import com.aspose.slides.internal.path.GlyphCache;
import com.aspose.slides.internal.text.Canvas;

public class RenderingVisitor extends LayoutVisitor
{
    /**
     * One cache is shared by every Path.apply call made during this visitor's lifetime.
     */
    private final GlyphCache styleState = new GlyphCache();

	/**
	 * Created in the constructor and handed to the renderer, so everything the renderer writes
	 * ends up in this package.
	 */
	private final PartPackage drawState;

	private final PackageRenderer renderState;
	/**
	 * Built from the same RenderOptions as the renderer, so its background flag matches the
	 * rendering options.
	 */
	private ShapeBuilder shapeBuilder;

    public RenderingVisitor(Canvas canvas, RenderOptions bounds)
    {
		drawState = new PartPackage();
		renderState = new PackageRenderer(drawState);
		renderState.setCanvas(canvas);
		renderState.setOptions(bounds);
		shapeBuilder = new ShapeBuilder(bounds);
    }

	/**
	 * The node calls back the visit method that matches its type on this visitor.
	 */
	public final void render(Node2 node)
	{
		node.accept(this);
	}

	/**
	 * Closes the renderer once all nodes have been rendered.
	 */
	public final void finish()
	{
		renderState.close();
	}

    @Override
    public void begin(Box context)
    {
        // The page is begun before its size is set on the renderer.
        renderState.beginPage(context.getWidth(), context.getHeight());
        renderState.setPageSize(context.getSize().copy());
    }

    @Override
    public void end(Box context)
    {
       renderState.endPage();
    }

    @Override
    public void drawTextRun(ShapeNode caret)
    {
       // Opens a writer canvas that endTextRun closes, so each call must be paired with one
       // endTextRun.
       renderState.getWriter().beginCanvas(caret);
    }

    @Override
    public void endTextRun(ShapeNode caret)
    {
        renderState.getWriter().endCanvas();
    }

    @Override
    public void visitText(ShapeCollection text)
    {
        boolean nonBlack;

        // The run takes the shape route in three cases: the stroke has a brush whose type is not
        // 0; the fill's type is not 0; or the fill is null or the base offset equals Color2.Empty
        // while a stroke brush exists and the outline is not Color2.Empty.
        if ((text.getStroke() != null && text.getStroke().getBrush() != null && text.getStroke().getBrush().getType() != 0)
			|| ((text.getFill() != null && text.getFill().getType() != 0))
            || (((text.getFill() == null) || (Color2.areEqual(text.getBaseOffset(), Color2.Empty))) && (text.getStroke() != null && text.getStroke().getBrush() != null && Color2.areNotEqual(text.getOutline(), Color2.Empty))))
        {
            nonBlack = true;
        }
        else
        {
            nonBlack = false;
        }

        if (nonBlack)
        {
            // The run's outline paths from TextLine.fromRun go into a new ShapeNode, which is
            // visited again so the paths pass through the path callbacks.
            ShapeNode shape = new ShapeNode();
            TextLine scalars = TextLine.fromRun(text);

            shape.setGeometry(text.getTransform());
            // With no render transform, a new Matrix is used as the base transform.
            if (text.getRenderTransform() == null)
			{
				shape.setTransform(new Matrix());
			}
            else
            {
                shape.setTransform(text.getRenderTransform().copy());
            }

            // Moves the shape to the run's location, raised by the font ascent. For example,
            // location (10, 50) with ascent 8 translates by (10, 42).
            shape.getTransform().translate(text.getLocation().getX(), text.getLocation().getY() - text.getFont().getAscent(), 1);
            shape.setKey(text.getClip());
			shape.setOpacity(text.getOpacity());
			// Moves each child of the outline TextLine into the shape, keeping their order.
			for (int i = 0; i < scalars.getChildCount(); i++)
			{
				shape.addChild(scalars.getChild(i));
			}
			shape.accept(this);
        }
        else
        {
            // Every other run is written straight to the writer as glyphs.
            renderState.getWriter().writeGlyphs(text);
        }
    }

    @Override
    public void visitPath(TextLine scalar)
    {
    	renderState.getWriter().beginPath(scalar);
    }

    @Override
    public void endPath(TextLine scalar)
    {
        renderState.getWriter().endPath();
    }

    @Override
    public void visitPathElement(Path path)
    {
		// A null result from apply means nothing is written for this path element.
		Path scaled = path.apply(this, styleState, false, renderState.getContext().getResources());
		if (scaled != null)
        {
			renderState.getWriter().writePath(scaled);
        }
    }

    @Override
    public void visitTextRun(TextRun subLine)
    {
		// Each form-field visit returns without drawing when the options hide form fields.
		// Otherwise the built shape is visited through this visitor.
		if (!renderState.getContext().getOptions().isFormFieldsVisible())
		{
			return;
		}
		shapeBuilder.buildTextRunShape(subLine).accept(this);
    }

	@Override
    public void visitScalarElement(ScalarElement scalar)
    {
		if (!renderState.getContext().getOptions().isFormFieldsVisible())
		{
			return;
		}
		shapeBuilder.buildScalarShape(scalar).accept(this);
	}

    @Override
	public void visitTextBlock(TextBlock line)
	{
		if (!renderState.getContext().getOptions().isFormFieldsVisible())
		{
			return;
		}
		shapeBuilder.buildLineShape(line).accept(this);
	}

	@Override
    public void visitRadioElement(RadioElement paragraph)
    {
		if (!renderState.getContext().getOptions().isFormFieldsVisible())
		{
			return;
		}
		shapeBuilder.buildRadioShape(paragraph).accept(this);
	}

	@Override
    public void visitTextElement(TextElement word)
    {
		if (!renderState.getContext().getOptions().isFormFieldsVisible())
		{
			return;
		}
		shapeBuilder.buildTextElementShape(word).accept(this);
	}

	public final PartPackage getDrawState()
	{
		return drawState;
	}
}
