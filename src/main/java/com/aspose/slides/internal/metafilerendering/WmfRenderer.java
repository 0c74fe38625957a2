/*
 * Draws WMF records onto a canvas through a WmfDeviceContext that the renderer owns. The
 * constructor works out the coordinate setup once: it stores the RectangleResolver result on the
 * image, takes the settings' empty size as bounds, maps the metafile bounds onto a device
 * rectangle, derives the scale and logical extents, and chooses the viewport and window origins.
 * renderRecords puts the placement matrix on the canvas and dispatches each record to its
 * Operation. It ends by calling RasterOpHandler.applyRop when a pen is set and the context is
 * dirty.
 */
package com.aspose.slides.internal.metafilerendering;

import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.Size;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.render2.Operation;
import com.aspose.slides.internal.render2.OperationFactory;
import com.aspose.slides.internal.render2.RectangleResolver;
import com.aspose.slides.internal.render2.WmfDeviceContext;
import com.aspose.slides.internal.render4.RasterOpHandler;
import com.aspose.slides.internal.wmf3.WmfImage;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfenums.WmfRecordType;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;

import java.util.Iterator;

public class WmfRenderer extends MetafileRenderer {

	private WmfDeviceContext context;

	public WmfRenderer(WmfImage metafile, RenderSettings settings) {
		super(metafile, settings);

		context = new WmfDeviceContext(this);
		context.setObjectTable(new Object[metafile.getBounds().getNumObjects()]);

		// Set before the origin choice below, which reads getThird() from it when the context is
		// not the root.
		metafile.setRenderer(new RectangleResolver(metafile, getSettings()).resolve());
		// Bounds start at the origin with the settings' empty size (1600 by 900 for the default
		// settings); this replaces the base field and differs from getBounds().
		bounds = new IntRectangle(new IntPoint2(), settings.getEmptySize().copy());

		context.setWindowPosition(computeTransform(FloatRectangle.fromIntRectangle(getBounds()).copy(),
				getDeviceRect().copy()));

		outputSize = new Size(bounds.getWidth(), bounds.getHeight());
		SizeF scale;
		// With dpiX and dpiY at their initial 96, a 1600 by 900 output gives a scale of 1600 × 25
		// / 96 ≈ 416.67 by 900 × 25 / 96 = 234.375. Each logical extent below is therefore 96 / 25
		// = 3.84 whatever the size, and a zero size gives 0 / 0, which is NaN.
		computeScale(outputSize.copy()).copyTo(scale = this.scale);

		context.setLogicalWidth(outputSize.getWidth() / scale.getWidth());
		context.setLogicalHeight(outputSize.getHeight() / scale.getHeight());
		context.setMapMode(8);

		// The root context uses the metafile's own bounds as viewport origin. Otherwise a
		// non-empty splitImageData switches the viewport origin to getThird() and returns early,
		// after setting the same window origin as the other paths.
		if (context.isRoot()) {
			context.copyViewportOriginTo(getBounds().copy());
		}
		else {
			if (metafile.splitImageData().length > 0) {
				context.copyViewportOriginTo(metafile.getRenderer().getThird().copy());
				context.copyWindowOriginTo(bounds.copy());
				return;
			}
			context.copyViewportOriginTo(bounds.copy());
		}
		context.copyWindowOriginTo(bounds.copy());

	}

	/**
	 * Scales the metafile's integer size by dpiX over the image's DPI: a 1000-unit width at a DPI
	 * of 480 gives 1000 × 96 / 480 = 200.
	 */
	protected final FloatRectangle getDeviceRect() {
		return new FloatRectangle(0.0F, 0.0F, ((float) (getMetafile().getIntWidth())) * dpiX / getDpi(),
				((float) (getMetafile().getIntHeight())) * dpiY / getDpi());
	}

	@Override
	public ArcPath createDefaultPath() {
		return createPath(((WmfImage) getMetafile()).getWidth(), ((WmfImage) getMetafile()).getHeight());
	}

	@Override
	public ArcPath createPath(float width, float height) {
		ArcPath fragment;

		fragment = new ArcPath(TypeCasts.castToInt32(Double.valueOf(SystemMath.round(width)), 14),
				TypeCasts.castToInt32(Double.valueOf(SystemMath.round(height)), 14));
		context.setCurrentFont(fragment);

		FloatRectangle bbox = new FloatRectangle(0.0F, 0.0F, ((WmfImage) getMetafile()).getRenderer().getFourth().getWidth(), ((WmfImage) getMetafile()).getRenderer().getFourth().getHeight());
		Matrix matrix = new Matrix(bbox.copy(), new PointD[] { new PointD(0.0F, 0.0F), new PointD(width, 0.0F), new PointD(0.0F, height) });
		Canvas canvas = Canvas.fromImage(fragment);

		try {
			if (!getSettings().getBackgroundColor().isEmpty()) {
				canvas.clear(getSettings().getBackgroundColor().copy());
			}
			canvas.setInterpolationMode(3);
			renderRecords(canvas, matrix);
		}
		finally {
			if (canvas != null) {
				canvas.dispose();
			}
		}
		return fragment;
	}

	@Override
	public void renderRegion(Canvas canvas, ArcPath clip, FloatRectangle bounds) {
		context.setCurrentFont(clip);
		WmfImage metafile;
		Matrix matrix;
		// Starts from the canvas's current transform, moves to the bounds' origin plus
		// getFourth()'s offset, then scales by bounds over getFourth()'s size. Bounds of 250 by
		// 125 over a 500 by 250 rectangle give 0.5.
		metafile = (WmfImage) getMetafile();

		(matrix = canvas.getTransform().copy()).translate2(bounds.getLeft() + metafile.getRenderer().getFourth().getX(),
				bounds.getTop() + metafile.getRenderer().getFourth().getY());

		matrix.scale(bounds.getWidth() / metafile.getRenderer().getFourth().getWidth(),
				bounds.getHeight() / metafile.getRenderer().getFourth().getHeight());

		renderRecords(canvas, matrix);
	}

	@Override
	public void renderRecords(Object canvas, Matrix matrix) {
		context.setPalette(getSettings());

		Canvas surface;
		surface = TypeCasts.tryCast(canvas, Canvas.class);
		// The canvas's transform and clip go into the context before the canvas transform is
		// replaced with the placement matrix.
		context.setDeviceOrigin(surface.getTransform());
		context.setDefaultRegion(surface.getClip().copy());

		context.setViewportExtent(matrix);

		surface.resetTransform();
		surface.setTransform(matrix.copy());
		try {
			Iterator iterator = getMetafile().getRecords().iterator();
			try {
				while (iterator.hasNext()) {
					InputNode record = (InputNode) iterator.next();
					Operation player = OperationFactory.getOperation(record.getRecordType());
					if (player != null) {
						player.play(record, surface, context);
					}
					else {
						throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Player for ",
								EnumFormatter.formatEnum(WmfRecordType.class, record.getRecordType()), " was not found."));
					}
					// The record is played before this check, so a record of type 0 or 0xFFFF ends
					// playback only after it runs.
					if (record.getRecordType() == 0 || record.getRecordType() == 0xFFFF) {
						break;
					}
				}
			}
			finally {
				if (TypeCasts.isInstance(iterator, IDisposable.class)) {
					((IDisposable) iterator).dispose();
				}
			}
		}
		finally {
			// Runs even if a player throws, provided a pen is set and the context is marked dirty.
			if (context.getCurrentPen() != null && context.isDirty()) {
				RasterOpHandler.applyRop(context);
			}
		}
	}

	private int getDpi() {
		// The && keeps the header from being read unless the kind is 2. The flags are taken as an
		// unsigned 16-bit value and used only when above zero; otherwise the DPI is 96.
		return ((getMetafile().getKind() == 2) && ((((WmfImage) getMetafile()).getHeader().getFlags() & 0xFFFF) > 0))
				? (((WmfImage) getMetafile()).getHeader().getFlags() & 0xFFFF)
				: 96;
	}

	private SizeF computeScale(Size size) {
		return new SizeF(size.getWidth() * 25.0F / dpiX, size.getHeight() * 25.0F / dpiY);
	}
}
