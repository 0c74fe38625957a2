package com.aspose.slides.internal.font2;

public abstract class GlyphTransformBase implements GlyphTransform {
	private ApplyContext context;

	GlyphTransformBase(ApplyContext context) {
		this.context = context;
	}

	@Override
	public final void apply(GlyphLayer target, Descriptor glyph, AxisGeometry matrix) {
		// Works on a copy of the caller's six coefficients.
		AxisGeometry transform = new AxisGeometry();
		transform.setA(matrix.getA());
		transform.setB(matrix.getB());
		transform.setC(matrix.getC());
		transform.setD(matrix.getD());
		transform.setE(matrix.getE());
		transform.setF(matrix.getF());
		// Kind 2 elements supply a transform per glyph; other kinds use the element's single
		// transform.
		if (target.getKind() == 2) {
			ElementUtil layout = (ElementUtil) target.getElement();
			transform = layout.getGlyphTransform(glyph).multiply(transform);
		} else {
			transform = target.getElement().getTransform().multiply(transform);
		}

		GlyphSet targetGlyph = resolveTarget(target, glyph, transform);
		// A glyph the layer cannot resolve is skipped without error.
		if (targetGlyph == null) {
			return;
		}

		applyDescription(transform, targetGlyph, context);
	}

	private static GlyphSet resolveTarget(GlyphLayer target, Descriptor glyph, AxisGeometry transform) {
		return target.getGlyphSet(glyph);
	}

	abstract void applyDescription(AxisGeometry transform, GlyphSet target, ApplyContext context);
}
