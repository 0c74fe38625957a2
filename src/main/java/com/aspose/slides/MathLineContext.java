/*
 * Holds the inputs for laying out and drawing one math paragraph: the text frame, the paragraph,
 * the renderer, the slide render state and a rectangle taken from that state's transform. The
 * constructor fills the rectangle and the four properties, then builds a MathLayoutContext around
 * itself. MathLineLayout reads the paragraph and the integer bounds from this context, and
 * MathLineFormatter uses its renderer and the state's slide when it draws lines.
 */
package com.aspose.slides;

class MathLineContext {
	private TextFrame frame;

	public final TextFrame getFrame() {
		return frame;
	}

	public final void setFrame(TextFrame value) {
		frame = value;
	}

	private MathParagraph paragraph;

	public final MathParagraph getParagraph() {
		return paragraph;
	}

	public final void setParagraph(MathParagraph value) {
		paragraph = value;
	}

	private BaseRenderer options;

	public final BaseRenderer getOptions() {
		return options;
	}

	public final void setOptions(BaseRenderer value) {
		options = value;
	}

	private SlideRenderState shape;

	public final SlideRenderState getShape() {
		return shape;
	}

	public final void setShape(SlideRenderState value) {
		shape = value;
	}

	private MathLayoutContext layoutContext;

	/**
	 * Written only in the constructor, and setShape does not refresh it. When the constructor gets
	 * a null shape, the rectangle keeps the value given by its no-argument constructor.
	 */
	private com.aspose.slides.internal.drawing2.FloatRectangle bounds = new com.aspose.slides.internal.drawing2.FloatRectangle();

	MathLineContext(TextFrame frame, MathParagraph paragraph, BaseRenderer options, SlideRenderState shape) {
		if (shape != null) {
			shape.getTransformState().copyTo(bounds);
		}

		setFrame(frame);
		setParagraph(paragraph);
		setOptions(options);
		setShape(shape);
		// Built after the four setters, so a MathLayoutContext that reads this context while it is
		// being constructed finds them already set.
		layoutContext = new MathLayoutContext(this);
	}

	public final int getBoundsX() {
		// Each bounds getter converts the current float value through TypeCasts.toInt32 on every
		// call, and nothing is cached.
		return com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(bounds.getX(), 13);
	}

	public final int getBoundsY() {
		return com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(bounds.getY(), 13);
	}

	public final int getBoundsWidth() {
		return com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(bounds.getWidth(), 13);
	}

	public final int getBoundsHeight() {
		return com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(bounds.getHeight(), 13);
	}

	public final MathLayoutContext getLayoutContext() {
		return layoutContext;
	}
}
