/*
 * Base for drawing a metafile onto a canvas. create picks a WMF or EMF renderer from the
 * metafile's kind. render, createPath and renderRegion each build a placement Matrix and pass it,
 * with the target, to the subclass's renderRecords, which plays the records. prepareRender is a
 * hook that createPath and renderRegion call with the target ArcPath before playback, and
 * createPath also clears the background and applies the quality options from RenderSettings. The
 * protected bounds, DPI, output size and scale fields are left for subclasses to fill.
 */
package com.aspose.slides.internal.metafilerendering;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.Size;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.metafiles.MetafileGraphics;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.images.Metafile;
import com.aspose.slides.internal.wmf3.WmfImage;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Nullable;
import com.aspose.slides.ms.System.SystemMath;

public abstract class MetafileRenderer {

	private Metafile metafile;
	private final RenderSettings settings;
	protected IntRectangle bounds = new IntRectangle();
	protected int dpiX = 96;
	protected int dpiY = 96;
	protected Size outputSize = new Size();
	protected SizeF scale = new SizeF();

	protected MetafileRenderer(Metafile metafile, RenderSettings settings) {
		if (metafile == null) {
			throw new ArgumentNullException("metafile");
		}

		if (settings == null) {
			throw new ArgumentNullException("settings");
		}

		this.metafile = metafile;
		this.settings = settings;
	}

	/**
	 * Builds a new rectangle from the metafile on every call. It is separate from the bounds
	 * field, which a subclass may set to something else.
	 */
	protected final IntRectangle getBounds() {
		return new IntRectangle(metafile.getLeft(), metafile.getTop(), metafile.getIntWidth(), metafile.getIntHeight());
	}

	public static MetafileRenderer create(Metafile metafile) {
		return create(metafile, RenderSettings.getInstance());
	}

	/**
	 * Kinds 1 and 2 get a WmfRenderer, and 3 to 5 an EmfRenderer; any other kind throws
	 * ArgumentException. The casts throw ClassCastException if the object's class does not match
	 * its kind.
	 */
	public static MetafileRenderer create(Metafile metafile, RenderSettings settings) {
		switch (metafile.getKind()) {
			case 1:
			case 2: {
				return new WmfRenderer((WmfImage) metafile, settings);
			}
			case 3:
			case 4:
			case 5: {
				return new EmfRenderer((MetafileGraphics) metafile, settings);
			}
			default: {
				throw new ArgumentException("Invalid metafile type");
			}
		}
	}

	public final Metafile getMetafile() {
		return metafile;
	}

	protected RenderSettings getSettings() {
		return settings;
	}

	/**
	 * Plays the records with a newly constructed Matrix. Unlike createPath, it makes no
	 * prepareRender call and does no canvas setup.
	 */
	public final void render(Canvas canvas) {
		renderRecords(canvas, new Matrix());
	}

	public abstract void renderRecords(Object canvas, Matrix matrix);

	public void prepareRender(ArcPath fragment) {
	}

	public ArcPath createDefaultPath() {
		return createPath(getMetafile().getIntWidth(), getMetafile().getIntHeight());
	}

	/**
	 * Renders into a new ArcPath of the rounded size, so 100.6 by 50.4 becomes 101 by 50. The
	 * matrix scales by the unrounded sizes over the metafile's integer size and moves the
	 * metafile's left/top origin to zero. A metafile 200 units wide drawn at width 100 gives an x
	 * factor of 0.5; a zero metafile width gives an infinite or NaN factor rather than an
	 * exception.
	 */
	public ArcPath createPath(float width, float height) {
		ArcPath fragment;

		fragment = new ArcPath(TypeCasts.castToInt32(Double.valueOf(SystemMath.round(width)), 14),
				TypeCasts.castToInt32(Double.valueOf(SystemMath.round(height)), 14));
		prepareRender(fragment);

		Matrix matrix = new Matrix();
		matrix.scale(width / getMetafile().getIntWidth(),
				height / getMetafile().getIntHeight());
		matrix.translate2(0 - getMetafile().getLeft(), 0 - getMetafile().getTop());

		// The canvas is disposed in the finally block even if playback throws; the caller receives
		// the fragment it drew into.
		Canvas canvas = Canvas.fromImage(fragment);
		try {
			if (!getSettings().getBackgroundColor().isEmpty()) {
				canvas.clear(getSettings().getBackgroundColor().copy());
			}
			// Set before applyCanvasSettings, so a configured interpolation mode replaces this 3.
			canvas.setInterpolationMode(3);
			applyCanvasSettings(canvas);
			renderRecords(canvas, matrix);
		}
		finally {
			if (canvas != null) {
				canvas.dispose();
			}
		}
		return fragment;
	}

	/**
	 * Places the metafile inside bounds on an existing canvas. For example, bounds at (10, 20)
	 * sized 300 by 150, for a 600 by 300 metafile, shift the drawing to (10, 20) and scale it by
	 * 0.5 on each axis.
	 */
	public void renderRegion(Canvas canvas, ArcPath clip, FloatRectangle bounds) {
		prepareRender(clip);

		Matrix matrix = new Matrix();

		matrix.translate2(bounds.getLeft(), bounds.getTop());
		matrix.scale(bounds.getWidth() / getMetafile()
				.getIntWidth(), bounds.getHeight() / getMetafile()
						.getIntHeight());
		matrix.translate2(0 - getMetafile().getLeft(), 0 - getMetafile().getTop());

		renderRecords(canvas, matrix);
	}

	/**
	 * Returns a new Matrix when the rectangles are equal or the source has zero width or height,
	 * since no mapping can be built from an empty source. Otherwise the source maps onto the
	 * target's top-left, top-right and bottom-left corners: a 100 by 50 source at the origin and a
	 * 200 by 100 target give a factor of 2.
	 */
	protected final Matrix computeTransform(FloatRectangle source, FloatRectangle target) {
		if (target.equals(source.copy())) {
			return new Matrix();
		}

		if (source.getWidth() != 0 && source.getHeight() != 0) {
			return new Matrix(source.copy(), new PointD[] { new PointD(target.getX(), target.getY()),
					new PointD(target.getX() + target.getWidth(), target.getY()), new PointD(target.getX(), target.getY() + target.getHeight()) });
		}
		else {
			return new Matrix();
		}
	}

	private void applyCanvasSettings(Canvas canvas) {
		// Only the quality settings that hold a value are applied; the others leave the canvas
		// defaults in place.
		if (Nullable.notEquals(getSettings().getTextRenderingHint(), null)) {
			canvas.setTextRenderingHint(getSettings().getTextRenderingHint().getValue());
		}

		if (Nullable.notEquals(getSettings().getSmoothingMode(), null)) {
			canvas.setSmoothingMode(getSettings().getSmoothingMode().getValue());
		}

		if (Nullable.notEquals(getSettings().getRenderingQuality(), null)) {
			canvas.setRenderingQuality(getSettings().getRenderingQuality().getValue());
		}

		if (Nullable.notEquals(getSettings().getPixelOffsetMode(), null)) {
			canvas.setPixelOffsetMode(getSettings().getPixelOffsetMode().getValue());
		}

		if (Nullable.notEquals(getSettings().getInterpolationMode(), null)) {
			canvas.setInterpolationMode(getSettings().getInterpolationMode().getValue());
		}

		if (Nullable.notEquals(getSettings().getCompositingQuality(), null)) {
			canvas.setCompositingQuality(getSettings().getCompositingQuality().getValue());
		}

		if (Nullable.notEquals(getSettings().getColorDepth(), null)) {
			canvas.setColorDepth(getSettings().getColorDepth().getValue());
		}
	}

}
