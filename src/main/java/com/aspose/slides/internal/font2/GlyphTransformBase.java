/*
 * Implements the shared steps of drawing a glyph and leaves the actual output to subclasses. apply
 * copies the caller's matrix, combines it with the font's own transform and looks up the glyph. It
 * then hands the combined transform, the glyph and the sink given at construction to
 * applyDescription.
 */
package com.aspose.slides.internal.font2;

public abstract class GlyphTransformBase implements GlyphTransform {
	private PathSink context;

	GlyphTransformBase(PathSink context) {
		this.context = context;
	}

	@Override
	public final void apply(Font2 target, Descriptor glyph, AxisGeometry matrix) {
		// Works on a copy, so the caller's matrix object is never passed to multiply or to the
		// subclass.
		AxisGeometry transform = new AxisGeometry();
		transform.setA(matrix.getA());
		transform.setB(matrix.getB());
		transform.setC(matrix.getC());
		transform.setD(matrix.getD());
		transform.setE(matrix.getE());
		transform.setF(matrix.getF());
		// Fonts of type 2 supply a transform for each glyph through their ElementUtil metrics,
		// while other fonts use one matrix for the whole font.
		if (target.getFontType() == 2) {
			ElementUtil layout = (ElementUtil) target.getMetrics();
			transform = layout.getGlyphTransform(glyph).multiply(transform);
		} else {
			transform = target.getMetrics().getMatrix().multiply(transform);
		}

		GlyphSet targetGlyph = resolveTarget(target, glyph, transform);
		// A glyph the font cannot resolve is skipped without error and nothing is drawn.
		if (targetGlyph == null) {
			return;
		}

		applyDescription(transform, targetGlyph, context);
	}

	private static GlyphSet resolveTarget(Font2 target, Descriptor glyph, AxisGeometry transform) {
		return target.getGlyph(glyph);
	}

	abstract void applyDescription(AxisGeometry transform, GlyphSet target, PathSink context);
}
