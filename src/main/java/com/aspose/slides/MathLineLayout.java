/*
 * Lays out one math paragraph as a root node with one MathGroupLayout child per block of the
 * paragraph. The constructor seeds position and size from the MathLineContext's integer bounds and
 * builds the children. flattenTree then runs isEffectivelyVisible (apply, a reset of width and
 * height, then finish) followed by update. Through the base-class hooks, the children are prepared
 * with the same size, merged into a common bounding box, widened according to the paragraph's
 * justification and marked ready. The node finally takes the box's height and width as its Y and
 * X.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class MathLineLayout extends MathElementNode {
	private final MathLineContext source;


	/**
	 * Changes no state and returns the same context as getLineContext.
	 */
	public final MathLineContext markDirty() {
		return source;
	}

	/** The line the layout was built for. */
	public final MathLineContext getLineContext() {
		return source;
	}

	MathLineLayout(MathLineContext source) {
		super(null);
		this.source = source;
		// Seeds X and Y from the bounds' width and height, and Width and Height from the bounds' X
		// and Y. isEffectivelyVisible later resets Width and Height from those same two values.
		setX(this.source.getBoundsWidth());
		setY(this.source.getBoundsHeight());
		setWidth(this.source.getBoundsX());
		setHeight(this.source.getBoundsY());
		Iterator iterator = this.source.getParagraph().iterator();
		try {
			while (iterator.hasNext()) {
				// Every item the paragraph yields must be a MathBlock, or the cast throws.
				// Children keep the paragraph's order.
				MathBlock mathBlock = (MathBlock) iterator.next();
				addChild(new MathGroupLayout(this.source, mathBlock));
			}
		} finally {
			// Runs even when building a child throws, so a disposable iterator is released in
			// every case.
			if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}
	}

	public final void flattenTree() {
		isEffectivelyVisible();

		update();
	}

	public final void isEffectivelyVisible() {
		apply(new PointF(getX(), getY()));
		setWidth(source.getBoundsX());
		setHeight(source.getBoundsY());
		finish();
	}

	@Override
	protected void onUpdate() {
	}

	@Override
	protected void onPrepare(PointF maxSize) {
		MathElementNode[] childArray1 = getChildArray();
		for (MathElementNode iMathElementNode : childArray1) {

			iMathElementNode.apply(maxSize);
		}
	}

	@Override
	protected void onApplyFormatting(PointF finalRect) {
		// Starts with a NaN origin and zero size. While isEmpty reports it empty, the next child's
		// bounds are taken as they are instead of being unioned with it.
		com.aspose.slides.internal.drawing2.FloatRectangle r = new com.aspose.slides.internal.drawing2.FloatRectangle(Float.NaN, Float.NaN, 0.0F, 0.0F);

		// Stack the children one below another and collect their common bounds.
		for (MathElementNode iMathElementNode : getChildArray()) {
			if (!r.isEmpty()) {
				// From the second child on, the child's height is set to the height gathered so
				// far before its bounds join the union.
				iMathElementNode.setHeight(r.getHeight());
			}

			com.aspose.slides.internal.drawing2.FloatRectangle bounds = (r.isEmpty()) ? iMathElementNode.getBounds() : com.aspose.slides.internal.drawing2.FloatRectangle.union(r.copy(), iMathElementNode.getBounds().copy());
			bounds.copyTo(r);
		}

		// Example: a final width of 300 and a union width of 200 give delta 100 and shift 50.
		// Justification 2 then adds 100 to each child's width, 3 and 4 add 50, and any other value
		// adds nothing.
		float delta = finalRect.getWidth() - r.getWidth();
		float shift = delta / 2;

		for (MathElementNode iMathElementNode : getChildArray()) {
			switch (source.getParagraph().getJustification()) {
				case 2:
					iMathElementNode.setWidth(iMathElementNode.getWidth() + delta);
					break;
				case 3:
				case 4:
					iMathElementNode.setWidth(iMathElementNode.getWidth() + shift);
					break;
				default:
					break;
			}

			iMathElementNode.markReady();
		}
	}

	@Override
	protected void onApplyLayout(PointF finalRect) {
		com.aspose.slides.internal.drawing2.FloatRectangle r = new com.aspose.slides.internal.drawing2.FloatRectangle(Float.NaN, Float.NaN, 0.0F, 0.0F);

		for (MathElementNode iMathElementNode : getChildArray()) {
			com.aspose.slides.internal.drawing2.FloatRectangle bounds = (r.isEmpty()) ? iMathElementNode.getBounds() : com.aspose.slides.internal.drawing2.FloatRectangle.union(r.copy(), iMathElementNode.getBounds().copy());
			bounds.copyTo(r);
		}

		// Height goes to Y and width goes to X, matching how the constructor seeds this node.
		setY(r.getHeight());
		setX(r.getWidth());
	}
}
