package com.aspose.slides;

import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.ms.System.SystemMath;

class cq {
	private final ShapeFillParams if__3;
	/**
	 * Computed once per instance and not changed after; if__5 divides the dpi by it, and new__3
	 * uses it in the final scale.
	 */
	private final float  do__4 = (float)com.aspose.slides.internal.binary.UnitConverter.pointsPerInch;

	/**
	 * Only the fill is required here; the path and canvas fields stay null with this constructor.
	 */
	public cq(ShapeFillParams fill) {
		if (fill == null)
			throw new ArgumentNullException("fill");

		this.if__3 = fill;
	}

	/**
	 * All three arguments must be non-null. The canvas is checked by type in try__2, and those
	 * checks change the rasterising path and the texture call.
	 */
	public cq(ShapeFillParams fill, com.aspose.slides.internal.drawing2d.CompositeShape path, BaseRenderer canvas) {
		if (fill == null)
			throw new ArgumentNullException("fill");
		if (path == null)
			throw new ArgumentNullException("path");
		if (canvas == null)
			throw new ArgumentNullException("canvas");

		this.if__3 = fill;
		this.for__3 = path;
		this.int__2 = canvas;
	}

	private com.aspose.slides.internal.drawing2d.CompositeShape for__3;

	private BaseRenderer int__2;



	/**
	 * Further names of if__3, do__5 and int__2 (the brush at 96 dpi, the brush at a dpi and the
	 * paint).
	 */
	public final com.aspose.slides.internal.drawing.Brush getDefaultShape() {
		return if__3();
	}

	public final com.aspose.slides.internal.drawing.Brush createBrush(float dpi) {
		return do__5(dpi);
	}

	public final com.aspose.slides.internal.drawing2.TransformablePaint getPaint() {
		return int__2();
	}

	public final ShapeFillParams do__4() {
		return if__3;
	}

	/**
	 * Same as do__5 at a fixed 96 dpi.
	 */
	public final com.aspose.slides.internal.drawing.Brush if__3() {
		return do__5(96f);
	}

	public final com.aspose.slides.internal.drawing.Brush do__5(float dpi) {
		return for__4(dpi);
	}

	/**
	 * Builds the paint result at the dpi held in the do__4 field, not a caller-supplied one.
	 */
	public final com.aspose.slides.internal.drawing2.TransformablePaint int__2() {
		return byte__3(do__4);
	}

	/**
	 * Dispatches on final__2(). 1 gives a plain colour, 2 a gradient, 3 a bitmap, and 4 a picture
	 * (int__3 when float__2() is 1, else new__3). Any other value falls back to the colour from
	 * case_.void__2().
	 */
	private com.aspose.slides.internal.drawing.Brush for__4(float dpi) {
		float width = do__4().getShapeBounds().getWidth();
		float height = do__4().getShapeBounds().getHeight();
		// A zero side is stored as 1, so a 0 x 40 rectangle becomes 1 x 40. The location is kept
		// from try__2().int__2().
		if (do__4().getShapeBounds().getWidth() == 0)
			width = 1.0f;
		if (do__4().getShapeBounds().getHeight() == 0)
			height = 1.0f;

		do__4().copyShapeBoundsTo(new com.aspose.slides.internal.drawing2.FloatRectangle(do__4().getShapeBounds().getLocation().clone(), new com.aspose.slides.internal.drawing2.SizeF(width, height)));

		switch (do__4().getFillType()) {
			case 1:
				return for__3();
			case 2:
				return if__4(dpi);
			case 4:
				if (do__4().getPictureMode() == 1)
					return int__3(dpi);
				else
					return new__3(dpi);
			case 3:
			{
				// The bitmap is disposed on every exit, including when do__6 throws. The returned
				// result therefore cannot rely on this bitmap staying open.
				com.aspose.slides.internal.drawing2.ArcPath bitmap = (com.aspose.slides.internal.drawing2.ArcPath)do__4().getPatternImage();
				try {
					return do__6(dpi, bitmap);
				}
				finally {
					if (bitmap != null) bitmap.dispose();
				}
			}
			default:
				return new com.aspose.slides.internal.drawing.SolidBrush(com.aspose.slides.internal.drawingtext.Color2.fromDrawingColor(com.aspose.slides.internal.drawing2.ArgbColor.getDefaultColor().ci()));
		}
	}

	private com.aspose.slides.internal.drawing.Brush do__6(float dpi, com.aspose.slides.internal.drawing2.ArcPath bitmap)
	{
		try
		{
			com.aspose.slides.internal.drawing.ImageSource thisResult = new com.aspose.slides.internal.drawing.ImageSource(com.aspose.slides.internal.of.while_.do__15(bitmap));
			thisResult.setBrushTransform(new com.aspose.slides.internal.drawing2d.Matrix());

			// Rotation is applied only when ah.do__5 of return__2() exceeds 0.1, so near-zero
			// angles leave the transform untouched.
			if (SystemMath.abs(do__4().getFillRotation()) > 0.1)
			{
				// Translate, rotate, translate back pivots the rotation on the public__2() point.
				// Without the back-translation the fill would swing around the origin.
				thisResult.getAffine().translate(this.if__3.getCenter().getX(), this.if__3.getCenter().getY(), 0);
				thisResult.getAffine().rotateInOrder(this.if__3.getFillRotation(), 0);
				thisResult.getAffine().translate(-this.if__3.getCenter().getX(), -this.if__3.getCenter().getY(), 0);
			}
			
			if (do__4().isFlipH() || do__4().isFlipV())
			{
				// A flag maps to a -1 scale on its axis about the public__2() point. For example,
				// finally__2() alone gives (-1, 1).
				thisResult.getAffine().multiply(com.aspose.slides.internal.of.a.if__4(do__4().isFlipH() ? -1f : 1f, do__4().isFlipV() ? -1f : 1f, do__4().getCenter().getX(), do__4().getCenter().getY()), 0);
			}

			return thisResult;
		}
		catch (RuntimeException ex)
		{
			// If do__35 returns, the caller gets the plain colour from for__3 instead of an error.
			com.aspose.slides.internal.markup.ExceptionLogger.logException(ex);
		}
		
		return for__3();
	}

	private com.aspose.slides.internal.drawing.Brush int__3(float dpi) {
		try
		{
			// The unrotated rectangle is used when private__2() is exactly 0. Otherwise it is the
			// bounding box of the shape rotated by -private__2().
			com.aspose.slides.internal.drawing2.FloatRectangle clientRect = ((do__4().getRotation() == 0.0f) ? do__4().getBounds() : do__8(do__4().getGeometry(), do__4().getBounds().cloneValue(), -do__4().getRotation(), do__4().getCenter().getX(), do__4().getCenter().getY())).cloneValue();
	
			com.aspose.slides.internal.imagecache.CachedImage hd = do__4().getFillSource();
			com.aspose.slides.internal.imaging3.RasterImage rasterImage = (hd == null) ? null : com.aspose.slides.internal.xmlnames.TypeCasts.as(hd.getImage(), com.aspose.slides.internal.imaging3.RasterImage.class);
			
			byte[] imageBytes = null;
			com.aspose.slides.internal.drawing.ImageSource bitmap = null;
	
			if (rasterImage != null) {
				// Scales the picture rectangle from 72 dpi units. At 144 dpi the factor is 2, so a
				// 100 x 50 rectangle is rendered at 200 x 100.
				float displayDPI = (dpi / 72);
				com.aspose.slides.internal.drawing2.SizeF newSize = new com.aspose.slides.internal.drawing2.SizeF(do__4().getBounds().getWidth() * displayDPI, do__4().getBounds().getHeight() * displayDPI);
				imageBytes = com.aspose.slides.internal.of.while_.do__11(hd.getBytes(), newSize.copy(), do__4().getCrop());
	
				do__4().copyOriginalBoundsTo(new com.aspose.slides.internal.drawing2.FloatRectangle(do__4().getOriginalBounds().getLocation().clone(), newSize.copy()));
				do__4().setImageLocation(0, 0);
				bitmap = new com.aspose.slides.internal.drawing.ImageSource(imageBytes, 4);
			} else if (hd != null) {
				imageBytes = hd.hasData() ? hd.getBytes() : com.aspose.slides.internal.of.while_.do__15(hd.getImage());
				// The cache is touched only when hd.do__4() is true and the whole owner chain is
				// non-null.
				if (hd.isLoaded() && if__3.getContext() != null && if__3.getContext().getContext() != null)
				{
					// Registers the image in the owner's image cache before building the brush.
					com.aspose.slides.internal.imagecache.CacheKey refPic = com.aspose.slides.internal.imagecache.CacheKey.fromBytes(imageBytes);
					// Registers refPic only once, so repeated rendering does not add duplicates.
					if (!if__3.getContext().getContext().getImageCache().containsKey(refPic))
					{
						if__3.getContext().getContext().getImageCache().add(refPic, hd);
					}
					// Works on a deep clone, leaving hd's image unchanged.
					com.aspose.slides.internal.drawing2.RasterImageSaver cimage = com.aspose.slides.internal.xmlnames.TypeCasts.as(hd.getImage().deepClone(), com.aspose.slides.internal.drawing2.RasterImageSaver.class);
					bitmap = new com.aspose.slides.internal.di.this_(cimage, imageBytes, 4);
				} else {
					bitmap = new com.aspose.slides.internal.drawing.ImageSource(imageBytes, 4);
				}
			}
			if (SystemMath.abs(do__4().getFillRotation()) > 0.1)
			{
				float rotCx = do__4().getCenter().getX();
				float rotCy = do__4().getCenter().getY();
				bitmap.getAffine().translate(rotCx, rotCy, 0);
				bitmap.getAffine().rotateInOrder(do__4().getFillRotation(), 0);
				bitmap.getAffine().translate(-rotCx, -rotCy, 0);
			}
			
			// A transform must exist before the flip and placement steps below use long__2().
			if (bitmap.getAffine() == null)
				bitmap.setBrushTransform(new com.aspose.slides.internal.drawing2d.Matrix());
			
			if (do__4().isFlipH() || do__4().isFlipV())
			{
				bitmap.getAffine().multiply(com.aspose.slides.internal.of.a.if__4(do__4().isFlipH() ? -1f : 1f, do__4().isFlipV() ? -1f : 1f, do__4().getCenter().getX(), do__4().getCenter().getY()), 0);
			}
			
			// Maps throw__2() onto clientRect: move to the client origin, scale by the size ratio,
			// then shift by minus the source origin. A 200 x 100 source at (0,0) onto a 100 x 50
			// client at (10,20) gives scale 0.5 and offset (10,20).
			bitmap.getAffine().translate(clientRect.getX(), clientRect.getY(), 0);
			bitmap.getAffine().scale(clientRect.getWidth() / do__4().getOriginalBounds().getWidth(), clientRect.getHeight() / do__4().getOriginalBounds().getHeight(), 0);
			bitmap.getAffine().translate(-do__4().getOriginalBounds().getX(), -do__4().getOriginalBounds().getY(), 0);
	
			return bitmap;
		}
		catch (RuntimeException ex)
		{
			com.aspose.slides.internal.markup.ExceptionLogger.logException(ex);
		}
		
		return for__3();
	}

	private com.aspose.slides.internal.drawing.Brush new__3(float dpi) {
		try
		{
			com.aspose.slides.internal.drawing2.FloatRectangle clientRect = ((do__4().getRotation() == 0f) ? do__4().getBounds() : do__8(do__4().getGeometry(), do__4().getBounds().cloneValue(), -do__4().getRotation(), do__4().getCenter().getX(), do__4().getCenter().getY())).cloneValue();
			
			com.aspose.slides.internal.imagecache.CachedImage handle = do__4().getFillSource();
			com.aspose.slides.internal.drawing2.RasterImageSaver image = do__4().getFillImage();
			byte[] imageBytes = handle.hasData() ? handle.getBytes() : com.aspose.slides.internal.of.while_.do__15(image);
	
			com.aspose.slides.internal.drawing.ImageSource bitmap = new com.aspose.slides.internal.drawing.ImageSource(imageBytes);
	
			float shapeXOffset = clientRect.getX();
			float shapeYOffset = clientRect.getY();
			// Image dpi per axis. Images of type fs.this_ are always treated as 96 dpi on both
			// axes.
			float dpiXImage = com.aspose.slides.internal.binary.FilePaths.getHorizontalDpi(image);
			float dpiYImage = com.aspose.slides.internal.binary.FilePaths.getVerticalDpi(image);
			if (com.aspose.slides.internal.xmlnames.TypeCasts.is(image, com.aspose.slides.internal.imaging3.RasterImage.class)) {
				dpiXImage = (dpiYImage = 96f);
			}
	
			// Scaled picture size in output pixels. A 200 px image at 96 dpi, rendered at 96 dpi
			// with scale 0.5, gives 100.
			float scaleFactorX = image.getWidth() * this.do__4 / dpiXImage * do__4().getTileScaleX();
			float scaleFactorY = image.getHeight() * this.do__4 / dpiYImage * do__4().getTileScaleY();
	
			// Alignment by catch__2(). 1 centres horizontally, 2 aligns right, 3 centres
			// vertically, and 4 centres both ways. 5 is right and vertical centre, 6 bottom, 7
			// bottom centre, and 8 bottom right. Any other value keeps the clientRect location.
			switch (do__4().getAlignment()) {
				case 1:
					// For example, width 300 with a scaled width of 100 puts x at left + 100.
					shapeXOffset = clientRect.getLeft() + (clientRect.getWidth() - scaleFactorX) / 2f;
					break;
				case 2:
					shapeXOffset = clientRect.getRight() - scaleFactorX;
					break;
				case 3:
					shapeYOffset = clientRect.getTop() + (clientRect.getHeight() - scaleFactorY) / 2f;
					break;
				case 4:
					shapeXOffset = clientRect.getLeft() + (clientRect.getWidth() - scaleFactorX) / 2f;
					shapeYOffset = clientRect.getTop() + (clientRect.getHeight() - scaleFactorY) / 2f;
					break;
				case 6:
					shapeYOffset = clientRect.getBottom() - scaleFactorY;
					break;
				case 7:
					shapeXOffset = clientRect.getLeft() + (clientRect.getWidth() - scaleFactorX) / 2f;
					shapeYOffset = clientRect.getBottom() - scaleFactorY;
					break;
				case 8:
					shapeXOffset = clientRect.getRight() - scaleFactorX;
					shapeYOffset = clientRect.getBottom() - scaleFactorY;
					break;
				case 5:
					shapeXOffset = clientRect.getRight() - scaleFactorX;
					shapeYOffset = clientRect.getTop() + (clientRect.getHeight() - scaleFactorY) / 2f;
			}
	
			bitmap.setWrapMode(do__4().getTileFlip());
			if (SystemMath.abs(do__4().getFillRotation()) > 0.1)
			{
				bitmap.getAffine().translate(do__4().getCenter().getX(), do__4().getCenter().getY(), 0);
				bitmap.getAffine().rotateInOrder(do__4().getFillRotation(), 0);
				bitmap.getAffine().translate(-do__4().getCenter().getX(), -do__4().getCenter().getY(), 0);
			}
			
			if (do__4().isFlipH() || do__4().isFlipV())
			{
				bitmap.getAffine().multiply(com.aspose.slides.internal.of.a.if__4(do__4().isFlipH() ? -1f : 1f, do__4().isFlipV() ? -1f : 1f, do__4().getCenter().getX(), do__4().getCenter().getY()), 0);
			}
			
			// The void__2()/break__2() offsets are added after alignment, so they shift the
			// aligned position.
			bitmap.getAffine().translate(shapeXOffset + do__4().getTileOffsetX(), shapeYOffset + do__4().getTileOffsetY(), 0);
			// Uses the field do__4 instead of the dpi argument, so this scale does not follow the
			// requested dpi.
			bitmap.getAffine().scale(this.do__4 / dpiXImage * do__4().getTileScaleX(), this.do__4 / dpiYImage * do__4().getTileScaleY());
	
			return bitmap;
		}
		catch (RuntimeException e)
		{
			com.aspose.slides.internal.markup.ExceptionLogger.logException(e);
		}
		
		return for__3();
	}

	public final com.aspose.slides.internal.drawing.Brush for__3() {
		// Plain colour from do__10(), also the fallback for every failed build.
		return new com.aspose.slides.internal.drawing.SolidBrush(com.aspose.slides.internal.drawingtext.Color2.fromDrawingColor(do__4().getForeColor().ci()));
	}

	/**
	 * A byte__3() value of 1 builds a linear gradient; any other value builds a path gradient
	 * around a centre point.
	 */
	public final com.aspose.slides.internal.drawing.Brush if__4(float dpi) {
		float width = do__4().getShapeBounds().getWidth();
		float height = do__4().getShapeBounds().getHeight();
		if (do__4().getShapeBounds().getWidth() == 0)
			width = 1.0f;
		if (do__4().getShapeBounds().getHeight() == 0)
			height = 1.0f;

		float renderAngle = do__4().getScaledAngle();

		com.aspose.slides.internal.drawing2.FloatRectangle rect;
		com.aspose.slides.internal.drawing2d.PathData gradientStops;

		// gradientStops may be null. Each branch below checks it before use.
		gradientStops = ShapeFillParams.toColorBlend(do__4().getEffectiveStops(true));

		if (do__4().getGradientVariant() == 1) {
			com.aspose.slides.internal.drawing2.FloatRectangle tempClientRect = do__4().getBounds().cloneValue();
			// When the shape is rotated or flipped, the gradient angle is rebuilt so the colours
			// keep their visual direction.
			if (SystemMath.abs(do__4().getRotation()) > 0.1 || do__4().isFlipH() || do__4().isFlipV()) {
				double angleInRadian = renderAngle / 180.0 * Math.PI;
				double shapeCos = SystemMath.cos(angleInRadian);
				double shapeSin = SystemMath.sin(angleInRadian);

				// Flipping negates the cosine for finally__2() and the sine for package__2()
				// before the angle is rebuilt from them.
				if (do__4().isFlipH())
					shapeCos = -shapeCos;
				if (do__4().isFlipV())
					shapeSin = -shapeSin;

				float alpha = (float)(SystemMath.atan2(shapeSin, shapeCos) * 180.0 / Math.PI);

				// The path is deep-cloned, so calling this__2() and disposing it never alters the
				// fill's own path.
				if (do__4().getGeometry() != null) {
					com.aspose.slides.internal.drawing2d.CompositeShape copedShape = (com.aspose.slides.internal.drawing2d.CompositeShape)do__4().getGeometry().deepClone();
					copedShape.flatten();

					do__8(copedShape, do__4().getBounds().cloneValue(), -do__4().getRotation(), do__4().getCenter().getX(), do__4().getCenter().getY()).copyTo(tempClientRect);
					do__8(null, tempClientRect.cloneValue(), -alpha, do__4().getCenter().getX(), do__4().getCenter().getY()).copyTo(tempClientRect);
					copedShape.dispose();
				}
				else
				{
					do__8(null, do__4().getBounds().cloneValue(), -do__4().getRotation(), do__4().getCenter().getX(), do__4().getCenter().getY()).copyTo(tempClientRect);
					do__8(null, tempClientRect.cloneValue(), -alpha, do__4().getCenter().getX(), do__4().getCenter().getY()).copyTo(tempClientRect);
				}
				// Takes a horizontal line through the public__2() y, as wide as the rectangle,
				// rotated by the final angle. Its bounding box becomes the gradient rectangle.
				do__8(null, new com.aspose.slides.internal.drawing2.FloatRectangle(tempClientRect.getX(), do__4().getCenter().getY(), tempClientRect.getWidth(), 0f), alpha + do__4().getRotation(), do__4().getCenter().getX(), do__4().getCenter().getY()).copyTo(tempClientRect);

				// Each side is kept at least 1 wide.
				if (tempClientRect.getWidth() < 1f)
					tempClientRect.setWidth(1f);
				if (tempClientRect.getHeight() < 1f)
					tempClientRect.setHeight(1f);

				//Update rendering angle when shape rotation/flip applied
				renderAngle = alpha + do__4().getRotation();
			}
			// Above 72 dpi both sides grow by dpi/72. At 150 dpi that adds about 2.08.
			float s = dpi / 72f;
			if (s > 1f) {
				tempClientRect.setWidth(tempClientRect.getWidth() + s);
				tempClientRect.setHeight(tempClientRect.getHeight() + s);
			}

			com.aspose.slides.internal.drawing.GradientBrush linearBrush;
			if (gradientStops != null) {
				com.aspose.slides.internal.drawing2.FloatRectangle preparedClientRect = ShapeFillParams.roundRect(do__4().getTileRect().transform(tempClientRect.cloneValue()).cloneValue()).cloneValue();
				// An angle of exactly 180 adds 45 to the height. Values like 179.99 do not.
				if (renderAngle == 180) {
					preparedClientRect.setHeight(preparedClientRect.getWidth() + 45);
				}
				// End colours come from the first and last stop. The full stop list is set after
				// the angle below.
				linearBrush = new com.aspose.slides.internal.drawing.GradientBrush(preparedClientRect.cloneValue(), com.aspose.slides.internal.drawingtext.Color2.fromDrawingColor(gradientStops.getColors()[0].ci()), com.aspose.slides.internal.drawingtext.Color2.fromDrawingColor(gradientStops.getColors()[gradientStops.getColors().length - 1].ci()));
			} else {
				// Without stops both ends use item 0 of case__2(), so the brush is one colour.
				linearBrush = new com.aspose.slides.internal.drawing.GradientBrush(ShapeFillParams.roundRect(do__4().getTileRect().transform(tempClientRect.cloneValue()).cloneValue()).cloneValue(), com.aspose.slides.internal.drawingtext.Color2.fromDrawingColor(((com.aspose.slides.internal.drawing2.ArgbColor)do__4().getGradientStops().getValues().get_Item(0)).ci()), com.aspose.slides.internal.drawingtext.Color2.fromDrawingColor(((com.aspose.slides.internal.drawing2.ArgbColor)do__4().getGradientStops().getValues().get_Item(0)).ci()));
			}
			linearBrush.setRotation(renderAngle);

			if (gradientStops != null) {
				com.aspose.slides.internal.drawing.GradientStop[] colorStops = new com.aspose.slides.internal.drawing.GradientStop[gradientStops.getColors().length];
				for (int i2 = 0; i2 < gradientStops.getColors().length; i2++) {
					colorStops[i2] = new com.aspose.slides.internal.drawing.GradientStop(com.aspose.slides.internal.drawingtext.Color2.fromDrawingColor(gradientStops.getColors()[i2].ci()), gradientStops.getPositions()[i2]);
				}

				linearBrush.setStops(colorStops);
			}

			return linearBrush;
		} else {
			// Same rotated-bounds rule as in int__3: unrotated only when private__2() is exactly
			// 0.
			rect = ((do__4().getRotation() == 0.0f) ? do__4().getBounds() : do__8(do__4().getGeometry(), do__4().getBounds().cloneValue(), -do__4().getRotation(), do__4().getCenter().getX(), do__4().getCenter().getY())).cloneValue();

			// Corners in order top-left, top-right, bottom-right, bottom-left. They serve as the
			// fallback outline.
			com.aspose.slides.internal.drawing2.PointD[] vertex = new com.aspose.slides.internal.drawing2.PointD[] {new com.aspose.slides.internal.drawing2.PointD(rect.getLeft(), rect.getTop()), new com.aspose.slides.internal.drawing2.PointD(rect.getRight(), rect.getTop()), new com.aspose.slides.internal.drawing2.PointD(rect.getRight(), rect.getBottom()), new com.aspose.slides.internal.drawing2.PointD(rect.getLeft(), rect.getBottom()) };
			float gradientAngle = do__4().getFillRotation();

			com.aspose.slides.internal.drawing2d.CompositeShape bitmap = do__4().getFillGeometry();

			com.aspose.slides.internal.drawing2.FloatRectangle mappedRect = do__4().getTileRect().transform(rect.cloneValue()).cloneValue();

			// Centre as a fraction of the rectangle: the double__2() offset plus half its size. An
			// offset of 0.25 and size 0.5 give 0.5, so x 10, width 200 puts centerX at 110.
			float overlayoffsetX = do__4().getFillToRect().getX() + do__4().getFillToRect().getWidth() / 2f;
			float overlayoffsetY = do__4().getFillToRect().getY() + do__4().getFillToRect().getHeight() / 2f;
			float maxScaleLinear = SystemMath.max(SystemMath.max(overlayoffsetX - do__4().getTileRect().getLeft(), do__4().getTileRect().getRight() - overlayoffsetX) * 2f, SystemMath.max(overlayoffsetY - do__4().getTileRect().getTop(), do__4().getTileRect().getBottom() - overlayoffsetY) * 2f);
			float centerX = rect.getX() + overlayoffsetX * rect.getWidth();
			float centerY = rect.getY() + overlayoffsetY * rect.getHeight();
			// Case 3 drops the gradient rotation, case 1 uses the mapped rectangle as the outline,
			// and case 2 uses a square around the centre.
			switch (do__4().getGradientShape()) {
				case 3: {
					gradientAngle = 0;
					break;
				}
				case 1: {
					bitmap = new com.aspose.slides.internal.drawing2d.CompositeShape();
					bitmap.addRectangle(mappedRect.cloneValue());
					break;
				}
				case 2: {
					float refDim = SystemMath.max(mappedRect.getWidth(), mappedRect.getHeight());
					bitmap = new com.aspose.slides.internal.drawing2d.CompositeShape();
					float zoom2 = (float)SystemMath.sqrt(mappedRect.getWidth() * mappedRect.getWidth() + mappedRect.getHeight() * mappedRect.getHeight()) / refDim * maxScaleLinear;
					bitmap.addEllipse(centerX - refDim * zoom2 / 2f, centerY - refDim * zoom2 / 2f, refDim * zoom2, refDim * zoom2);
					if (gradientStops != null) {
						float factor = 1f / maxScaleLinear;

						float[] scale = gradientStops.getPositions();
						// The first stop is kept and later positions move toward 1 by p' = 1 - (1
						// - p) / maxScaleLinear. With maxScaleLinear 2, 0.5 becomes 0.75.
						for (int i2 = 1; i2 < scale.length; i2++) {
							scale[i2] = 1f - (1f - scale[i2]) * factor;
						}
						gradientStops.setPositions(scale);
					}
					break;
				}
			}

			com.aspose.slides.internal.drawing2.PointD tileSize = new com.aspose.slides.internal.drawing2.PointD(do__4().getFillToRect().getWidth(), do__4().getFillToRect().getHeight());
			com.aspose.slides.internal.drawing.RenderState stateBrush;

			// The path outline is used only when it has points and a positive height; otherwise
			// the rectangle corners are used.
			if (bitmap != null && bitmap.getPointCount() > 0 && bitmap.getBounds().getHeight() > 0) {
				com.aspose.slides.internal.elements.TextLine tl = com.aspose.slides.internal.elements.TextLine.fromPolygon(bitmap.getPathPoints(), true);
				stateBrush = new com.aspose.slides.internal.drawing.RenderState(tl, new com.aspose.slides.internal.drawing2.PointD());
			} else {
				com.aspose.slides.internal.elements.TextLine tl = com.aspose.slides.internal.elements.TextLine.fromPolygon(vertex, true);
				stateBrush = new com.aspose.slides.internal.drawing.RenderState(tl, new com.aspose.slides.internal.drawing2.PointD());
			}

			// Cases 2 to 5 pin the centre to the corners vertex[0], vertex[1], vertex[3] and
			// vertex[2]. Only the default uses the computed centre and tile size. Case 1 cannot
			// reach here.
			switch (do__4().getGradientVariant()) {
				case 2:
					stateBrush.setTransform(new com.aspose.slides.internal.drawing2.PointD(rect.getLeft(), rect.getTop()));
					break;
				case 3:
					stateBrush.setTransform(new com.aspose.slides.internal.drawing2.PointD(rect.getRight(), rect.getTop()));
					break;
				case 4:
					stateBrush.setTransform(new com.aspose.slides.internal.drawing2.PointD(rect.getLeft(), rect.getBottom()));
					break;
				case 5:
					stateBrush.setTransform(new com.aspose.slides.internal.drawing2.PointD(rect.getRight(), rect.getBottom()));
					break;
				default:
					stateBrush.setTransform(new com.aspose.slides.internal.drawing2.PointD(centerX, centerY));
					stateBrush.setInverseTransform(tileSize.clone());
					break;
			}

			if (gradientStops != null) {
				com.aspose.slides.internal.drawing.GradientStop[] colorStops = new com.aspose.slides.internal.drawing.GradientStop[gradientStops.getColors().length];
				for (int i = 0; i < gradientStops.getColors().length; i++) {
					colorStops[i] = new com.aspose.slides.internal.drawing.GradientStop(com.aspose.slides.internal.drawingtext.Color2.fromDrawingColor(gradientStops.getColors()[i].ci()), gradientStops.getPositions()[i]);
				}

				stateBrush.setStops(colorStops);
			}

			// Stops are set before rotation and flip, which apply to the whole brush.
			if (SystemMath.abs(gradientAngle) > 0.1) {
				float offX = do__4().getCenter().getX();
				float offY = do__4().getCenter().getY();
				stateBrush.getAffine().translate(offX, offY, 0);
				stateBrush.getAffine().rotateInOrder(gradientAngle, 0);
				stateBrush.getAffine().translate(-offX, -offY, 0);
			}

			if (do__4().isFlipH() || do__4().isFlipV()) {
				stateBrush.getAffine().multiply(com.aspose.slides.internal.of.a.if__4(do__4().isFlipH() ? -1f : 1f, do__4().isFlipV() ? -1f : 1f, do__4().getCenter().getX(), do__4().getCenter().getY()), 0);
			}

			return stateBrush;
		}
	}

	public final com.aspose.slides.internal.drawing2.TransformablePaint new__4() { return new com.aspose.slides.internal.drawing2.SolidBrush(do__4().getForeColor().ci()); }

	public final com.aspose.slides.internal.drawing2.TransformablePaint do__7(int variant, com.aspose.slides.internal.drawing2.ArgbColor argbColor, com.aspose.slides.internal.drawing2.ArgbColor argbColor2, int tile, float anglePaint, SortedList<Float, com.aspose.slides.internal.drawing2.ArgbColor> stops) {
		// Writes 1 back into the fill for zero sides, so the fill itself is changed.
		if (do__4().getBounds().getWidth() == 0)
			do__4().setBoundsWidth(1f);
		if (do__4().getBounds().getHeight() == 0)
			do__4().setBoundsHeight(1f);

		com.aspose.slides.internal.drawing2.ArgbColor backColor = argbColor.ci();
		com.aspose.slides.internal.drawing2.ArgbColor foreColor = argbColor2.ci();
		float pf = anglePaint;
		// A percentage. Its sign decides the colour order below; the positive value is used for
		// the blend.
		float varColors = do__4().getGradientOffset() / 100f;

		switch (variant) {
			case 1:
				// The second colour is a darker (tile below 10) or lighter shade of the first one.
				argbColor.copyTo(backColor);
				int tmp = 0;
				// Below 10 the second colour is the first scaled by tile/9, using integer
				// division: red 200 with tile 3 gives 66. From 10 up it moves toward 255 by
				// (tile-9)/10: red 200 with tile 14 gives 227. Alpha comes from argbColor2.
				if (tile < 10) {
					tmp = (tile) * (backColor.getR() & 0xFF) / 9;
					int green = (tile) * (backColor.getG() & 0xFF) / 9;
					int blue = (tile) * (backColor.getB() & 0xFF) / 9;
					com.aspose.slides.internal.drawing2.ArgbColor.fromArgb(argbColor2.getA() & 0xFF, tmp, green, blue).copyTo(foreColor);
				} else {
					tmp = (backColor.getR() & 0xFF) + (255 - (backColor.getR() & 0xFF)) * (tile - 9) / 10;
					int green = (backColor.getG() & 0xFF) + (255 - (backColor.getG() & 0xFF)) * (tile - 9) / 10;
					int blue = (backColor.getB() & 0xFF) + (255 - (backColor.getB() & 0xFF)) * (tile - 9) / 10;

					com.aspose.slides.internal.drawing2.ArgbColor.fromArgb(argbColor2.getA() & 0xFF, tmp, green, blue).copyTo(foreColor);
				}
		}
		// Runs only for a negative value.
		if (varColors < 0) {
			com.aspose.slides.internal.drawing2.ArgbColor tmpColor = backColor.ci();
			foreColor.copyTo(backColor);
			tmpColor.copyTo(foreColor);
		}

		com.aspose.slides.internal.drawing2d.PathData gradientStops = ShapeFillParams.toColorBlend(stops);

		if (do__4().getGradientVariant() == 1) {
			com.aspose.slides.internal.drawing2.FloatRectangle tempClientRect = do__4().getBounds().cloneValue();
			if (SystemMath.abs(do__4().getRotation()) > 0.1 || do__4().isFlipH() || do__4().isFlipV()) {
				double angleInRadian = pf / 180.0 * Math.PI;
				double shapeCos = SystemMath.cos(angleInRadian);
				double shapeSin = SystemMath.sin(angleInRadian);

				if (do__4().isFlipH())
					shapeCos = -shapeCos;
				if (do__4().isFlipV())
					shapeSin = -shapeSin;

				float alpha = (float)(SystemMath.atan2(shapeSin, shapeCos) * 180.0 / Math.PI);

				if (do__4().getGeometry() != null) {
					com.aspose.slides.internal.drawing2d.CompositeShape copedShape = (com.aspose.slides.internal.drawing2d.CompositeShape)do__4().getGeometry().deepClone();
					copedShape.flatten();

					do__8(copedShape, do__4().getBounds().cloneValue(), -do__4().getRotation(), do__4().getCenter().getX(), do__4().getCenter().getY()).copyTo(tempClientRect);
					do__8(null, tempClientRect.cloneValue(), -alpha, do__4().getCenter().getX(), do__4().getCenter().getY()).copyTo(tempClientRect);
					copedShape.dispose();
				}
				else
				{
					do__8(null, do__4().getBounds().cloneValue(), -do__4().getRotation(), do__4().getCenter().getX(), do__4().getCenter().getY()).copyTo(tempClientRect);
					do__8(null, tempClientRect.cloneValue(), -alpha, do__4().getCenter().getX(), do__4().getCenter().getY()).copyTo(tempClientRect);
				}
				do__8(null, new com.aspose.slides.internal.drawing2.FloatRectangle(tempClientRect.getX(), do__4().getCenter().getY(), tempClientRect.getWidth(), 0f), alpha + do__4().getRotation(), do__4().getCenter().getX(), do__4().getCenter().getY()).copyTo(tempClientRect);

				if (tempClientRect.getWidth() < 1f)
					tempClientRect.setWidth(1f);
				if (tempClientRect.getHeight() < 1f)
					tempClientRect.setHeight(1f);
				pf = alpha + do__4().getRotation();
			}

			// Same rectangle rule as the linear branch of if__4, including +45 height at exactly
			// 180.
			com.aspose.slides.internal.drawing2.FloatRectangle preparedClientRect = ShapeFillParams.roundRect(do__4().getTileRect().transform(tempClientRect.cloneValue()).cloneValue()).cloneValue();
			if (pf == 180) {
				preparedClientRect.setHeight(preparedClientRect.getWidth() + 45);
			}

			com.aspose.slides.internal.graphics.LinearGradientBrush brush = new com.aspose.slides.internal.graphics.LinearGradientBrush(preparedClientRect.cloneValue(), backColor.ci(), foreColor.ci(), pf);
			brush.setWrapMode(3);

			if (gradientStops != null)
				brush.setInterpolationColors(gradientStops);
			else
				brush.setBlendTriangularShape(SystemMath.abs(varColors), 1f);

			brush.multiplyTransform(do__4().getTransform(), 1);
			return brush;
		}
		else
		{
			com.aspose.slides.internal.drawing2.FloatRectangle clientRect = ((do__4().getRotation() == 0.0f) ? do__4().getBounds() : do__8(do__4().getGeometry(), do__4().getBounds().cloneValue(), -do__4().getRotation(), do__4().getCenter().getX(), do__4().getCenter().getY())).cloneValue();

			float x = clientRect.getLeft();
			float y = clientRect.getTop();
			float xx = clientRect.getRight();
			float yy = clientRect.getBottom();

			com.aspose.slides.internal.drawing2.PointD[] vertex = new com.aspose.slides.internal.drawing2.PointD[] {new com.aspose.slides.internal.drawing2.PointD(x, y), new com.aspose.slides.internal.drawing2.PointD(xx, y), new com.aspose.slides.internal.drawing2.PointD(xx, yy), new com.aspose.slides.internal.drawing2.PointD(x, yy) };
			float gradientAngle = do__4().getRotation();

			com.aspose.slides.internal.drawing2d.CompositeShape bitmap = do__4().getGeometry();

			com.aspose.slides.internal.drawing2.FloatRectangle mappedRect = do__4().getTileRect().transform(clientRect.cloneValue()).cloneValue();

			float overlayoffsetX = do__4().getFillToRect().getX() + do__4().getFillToRect().getWidth() / 2f;
			float overlayoffsetY = do__4().getFillToRect().getY() + do__4().getFillToRect().getHeight() / 2f;
			float maxOverlayOffsetXwidth = SystemMath.max(overlayoffsetX - do__4().getTileRect().getLeft(), do__4().getTileRect().getRight() - overlayoffsetX) * 2f;
			float maxOverlayOffsetYwidth = SystemMath.max(overlayoffsetY - do__4().getTileRect().getTop(), do__4().getTileRect().getBottom() - overlayoffsetY) * 2f;

			// When both widths match, each is reduced by its offset as long as the result stays at
			// least 1.
			if (maxOverlayOffsetXwidth == maxOverlayOffsetYwidth) {
				if (maxOverlayOffsetXwidth - do__4().getFillToRect().getX() >= 1f)
					maxOverlayOffsetXwidth -= do__4().getFillToRect().getX();
				if (maxOverlayOffsetYwidth - do__4().getFillToRect().getY() >= 1f)
					maxOverlayOffsetYwidth -= do__4().getFillToRect().getY();
			}

			// If if__6 of the two widths is below 1, do__11 of them is used instead.
			float maxScaleLinear = (SystemMath.min(maxOverlayOffsetXwidth, maxOverlayOffsetYwidth) >= 1) ? SystemMath.min(maxOverlayOffsetXwidth, maxOverlayOffsetYwidth) : SystemMath.max(maxOverlayOffsetXwidth, maxOverlayOffsetYwidth);

			float centerX = clientRect.getX() + (overlayoffsetX * clientRect.getWidth());
			float centerY = clientRect.getY() + (overlayoffsetY * clientRect.getHeight());
			switch (do__4().getGradientShape()) {
				case 3: {
					gradientAngle = 0;
					break;
				}
				case 1: {
					bitmap = new com.aspose.slides.internal.drawing2d.CompositeShape();
					bitmap.addRectangle(mappedRect.cloneValue());
					break;
				}
				case 2: {
					float refDim = SystemMath.max(mappedRect.getWidth(), mappedRect.getHeight());
					// Unlike if__4, the square here is centred on the mapped rectangle, not on
					// centerX/centerY.
					float rectCenterX = mappedRect.getX() + mappedRect.getWidth() / 2f;
					float rectCenterY = mappedRect.getY() + mappedRect.getHeight() / 2f;
					bitmap = new com.aspose.slides.internal.drawing2d.CompositeShape();
					float zoom = (float)SystemMath.sqrt(mappedRect.getWidth() * mappedRect.getWidth() + mappedRect.getHeight() * mappedRect.getHeight()) / refDim * maxScaleLinear;
					bitmap.addEllipse(rectCenterX - refDim * zoom / 2f, rectCenterY - refDim * zoom / 2f, refDim * zoom, refDim * zoom);
					if (gradientStops != null) {
						float factor = 1f / maxScaleLinear;

						float[] scale = gradientStops.getPositions();
						for (int i2 = 1; i2 < scale.length; i2++) {
							scale[i2] = 1f - (1f - scale[i2]) * factor;
						}
						gradientStops.setPositions(scale);
					}
					break;
				}
			}

			com.aspose.slides.internal.drawing2.PointD tileSize = new com.aspose.slides.internal.drawing2.PointD(do__4().getFillToRect().getWidth(), do__4().getFillToRect().getHeight());
			com.aspose.slides.internal.drawing2d.PathGradientBrush radialBrush;

			if (bitmap != null && bitmap.getPointCount() > 0 && bitmap.getBounds().getHeight() > 0) {
				radialBrush = new com.aspose.slides.internal.drawing2d.PathGradientBrush(bitmap);
			} else {
				radialBrush = new com.aspose.slides.internal.drawing2d.PathGradientBrush(vertex);
			}
			radialBrush.setSurroundColors(new com.aspose.slides.internal.drawing2.ArgbColor[] { foreColor });
			radialBrush.setCenterColor(backColor.ci());

			switch (do__4().getGradientVariant()) {
				case 2:
					radialBrush.setCenterPoint(new com.aspose.slides.internal.drawing2.PointD(clientRect.getLeft(), clientRect.getTop()));
					break;
				case 3:
					radialBrush.setCenterPoint(new com.aspose.slides.internal.drawing2.PointD(clientRect.getRight(), clientRect.getTop()));
					break;
				case 4:
					radialBrush.setCenterPoint(new com.aspose.slides.internal.drawing2.PointD(clientRect.getLeft(), clientRect.getBottom()));
					break;
				case 5:
					radialBrush.setCenterPoint(new com.aspose.slides.internal.drawing2.PointD(clientRect.getRight(), clientRect.getBottom()));
					break;
				default:
					radialBrush.setCenterPoint(new com.aspose.slides.internal.drawing2.PointD(centerX, centerY));
					radialBrush.setFocusScales(tileSize.clone());
					break;
			}

			if (gradientStops != null) {
				if (radialBrush.getFocusScales().isEmpty()) {
					// A tenth of the tile size; a 0.5 tile gives 0.05.
					com.aspose.slides.internal.drawing2.PointD originOffset = new com.aspose.slides.internal.drawing2.PointD(do__4().getFillToRect().getWidth() / 10f, do__4().getFillToRect().getHeight() / 10f);
					radialBrush.setFocusScales(originOffset);
				}
				radialBrush.setInterpolationColors(gradientStops);
			}
			else
				radialBrush.setBlendTriangularShape(SystemMath.abs(varColors), 1f);

			if (SystemMath.abs(gradientAngle) > 0.1) {
				float offX = do__4().getCenter().getX();
				float offY = do__4().getCenter().getY();
				radialBrush.translateTransform(offX, offY, 0);
				radialBrush.rotateTransform(gradientAngle, 0);
				radialBrush.translateTransform(-offX, -offY, 0);
			}

			if (do__4().isFlipH() || do__4().isFlipV()) {
				radialBrush.multiplyTransform(com.aspose.slides.internal.of.a.do__6(do__4().isFlipH() ? -1f : 1f, do__4().isFlipV() ? -1f : 1f, do__4().getCenter().getX(), do__4().getCenter().getY()), 0);
			}

			// do__16 receives the finished brush only when default__2() is set.
			if (do__4().getShape() != null) {
				do__4().applyFocus(radialBrush);
			}

			return radialBrush;
		}
	}

	/**
	 * Rotation here uses private__2(), unlike do__6, which uses return__2(). The bitmap passed in
	 * is disposed before return, so callers must not use it afterwards.
	 */
	private com.aspose.slides.internal.drawing2.TextureBrush if__5(float dpi, com.aspose.slides.internal.drawing2.ArcPath bitmap) {
		@SuppressWarnings("resource")
		com.aspose.slides.internal.drawing2.TextureBrush textureBrush = new com.aspose.slides.internal.drawing2.TextureBrush(bitmap);

		if (SystemMath.abs(do__4().getRotation()) > 0.1) {
			textureBrush.translateOrdered(do__4().getCenter().getX(), do__4().getCenter().getY(), 0);
			textureBrush.rotate(do__4().getRotation(), 0);
			textureBrush.translateOrdered(-do__4().getCenter().getX(), -do__4().getCenter().getY(), 0);
		}

		if (do__4().isFlipH() || do__4().isFlipV()) {
			textureBrush.multiplyTransformOrdered(com.aspose.slides.internal.of.a.do__6(do__4().isFlipH() ? -1f : 1f, do__4().isFlipV() ? -1f : 1f, do__4().getCenter().getX(), do__4().getCenter().getY()), 0);
		}

		// Scale is dpi over the field. A field of 72 at 144 dpi gives 2.
		textureBrush.scaleTransform(dpi / do__4, dpi / do__4);
		bitmap.dispose();
		return textureBrush;
	}

	private com.aspose.slides.internal.drawing2.TransformablePaint try__3(float dpi) {
		com.aspose.slides.internal.drawing2.TransformablePaint paint;
		try {
			com.aspose.slides.internal.drawing2.RasterImageSaver image = do__4().getFillImage();

			@SuppressWarnings("resource")
            com.aspose.slides.internal.drawing2.TextureBrush textureBrush = com.aspose.slides.internal.o1.else_.do__12(image);

			float shapeXOffset = do__4().getBounds().getX();
			float shapeYOffset = do__4().getBounds().getY();
			float dpiXImage = com.aspose.slides.internal.binary.FilePaths.getHorizontalDpi(image);
			float dpiYImage = com.aspose.slides.internal.binary.FilePaths.getVerticalDpi(image);
			// Images of type fs.this_ count as 96 dpi on both axes, as in new__3.
			if (com.aspose.slides.internal.xmlnames.TypeCasts.is(image, com.aspose.slides.internal.imaging3.RasterImage.class)) {
				dpiXImage = (dpiYImage = 96f);
			}

			float scaleFactorX = textureBrush.getImage().getWidth() * dpi / dpiXImage * do__4().getTileScaleX();
			float scaleFactorY = textureBrush.getImage().getHeight() * dpi / dpiYImage * do__4().getTileScaleY();
			com.aspose.slides.internal.drawing2.FloatRectangle clientRect = ((do__4().getRotation() == 0f) ? do__4().getBounds() : do__8(do__4().getGeometry(), do__4().getBounds().cloneValue(), -do__4().getRotation(), do__4().getCenter().getX(), do__4().getCenter().getY())).cloneValue();

			// Same alignment codes as new__3, but read from protected__2().
			switch (do__4().getTileAlignment()) {
				case 1:
					shapeXOffset = clientRect.getLeft() + (clientRect.getWidth() - scaleFactorX) / 2f;
					break;
				case 2:
					shapeXOffset = clientRect.getRight() - scaleFactorX;
					break;
				case 3:
					shapeYOffset = clientRect.getTop() + (clientRect.getHeight() - scaleFactorY) / 2f;
					break;
				case 4:
					shapeXOffset = clientRect.getLeft() + (clientRect.getWidth() - scaleFactorX) / 2f;
					shapeYOffset = clientRect.getTop() + (clientRect.getHeight() - scaleFactorY) / 2f;
					break;
				case 6:
					shapeYOffset = clientRect.getBottom() - scaleFactorY;
					break;
				case 7:
					shapeXOffset = clientRect.getLeft() + (clientRect.getWidth() - scaleFactorX) / 2f;
					shapeYOffset = clientRect.getBottom() - scaleFactorY;
					break;
				case 8:
					shapeXOffset = clientRect.getRight() - scaleFactorX;
					shapeYOffset = clientRect.getBottom() - scaleFactorY;
					break;
				case 5:
					shapeXOffset = clientRect.getRight() - scaleFactorX;
					shapeYOffset = clientRect.getTop() + (clientRect.getHeight() - scaleFactorY) / 2f;
			}

			textureBrush.setWrapMode(do__4().getTileFlip());
			if (SystemMath.abs(do__4().getRotation()) > 0.1) {
				textureBrush.translateOrdered(do__4().getCenter().getX(), do__4().getCenter().getY(), 0);
				textureBrush.rotate(do__4().getRotation(), 0);
				textureBrush.translateOrdered(-do__4().getCenter().getX(), -do__4().getCenter().getY(), 0);
			}

			if (do__4().isFlipH() || do__4().isFlipV()) {
				textureBrush.multiplyTransformOrdered(com.aspose.slides.internal.of.a.do__6(do__4().isFlipH() ? -1f : 1f, do__4().isFlipV() ? -1f : 1f, do__4().getCenter().getX(), do__4().getCenter().getY()), 0);
			}

			textureBrush.translateOrdered(shapeXOffset + do__4().getTileOffsetLeft(), shapeYOffset + do__4().getTileOffsetTop(), 0);
			textureBrush.scaleTransform(dpi / dpiXImage * do__4().getTileScaleX(), dpi / dpiYImage * do__4().getTileScaleY());

			paint = textureBrush;
		}
		catch (RuntimeException ex)
		{
			com.aspose.slides.internal.markup.ExceptionLogger.logException(ex);
			paint = new__4();
		}
		
		return paint;
	}

	/**
	 * The source image size is taken from strokeBinary; it is replaced when the image is
	 * rasterised below.
	 */
	private com.aspose.slides.internal.drawing2.TransformablePaint try__2() {
		com.aspose.slides.internal.drawing2.TransformablePaint paint;
		try {
			com.aspose.slides.internal.drawing2.FloatRectangle clientRect = ((do__4().getRotation() == 0.0f) ? do__4().getBounds() : do__8(do__4().getGeometry(), do__4().getBounds().cloneValue(), -do__4().getRotation(), do__4().getCenter().getX(), do__4().getCenter().getY())).cloneValue();
			com.aspose.slides.internal.drawing2.RasterImageSaver strokeImage = do__4().getFillImage();
			com.aspose.slides.internal.imagecache.CachedImage strokeBinary = do__4().getFillSource();
			com.aspose.slides.internal.drawing2.IntRectangle strokeImageRect = new com.aspose.slides.internal.drawing2.IntRectangle(0, 0, strokeBinary.getImage().getWidth(), strokeBinary.getImage().getHeight());

			// Vector images are rasterized at four times the target size.
			if (com.aspose.slides.internal.xmlnames.TypeCasts.is(strokeImage, com.aspose.slides.internal.imaging3.RasterImage.class)) {
				// On a canvas that is not a raster renderer (Chart3DStyle), the image is rendered at
				// the client location with four times its size. On a raster renderer it is rendered
				// at the origin from the client sizes.
				if (!com.aspose.slides.internal.xmlnames.TypeCasts.is(int__2, Chart3DStyle.class)) {
					com.aspose.slides.internal.drawing2.FloatRectangle bounds = new com.aspose.slides.internal.drawing2.FloatRectangle(clientRect.getX(), clientRect.getY(), clientRect.getWidth() * 4, clientRect.getHeight() * 4);
					strokeImage = com.aspose.slides.internal.of.while_.do__7(strokeBinary.getBytes(), bounds.cloneValue());
					do__4().copyOriginalBoundsTo(new com.aspose.slides.internal.drawing2.FloatRectangle(0, 0, strokeImage.getWidth(), strokeImage.getHeight()));
				} else {
					((Chart3DStyle)int__2).getGraphics().resetTransform();
					float smoothFactor = 4;
					com.aspose.slides.internal.drawing2.SizeF newSize = new com.aspose.slides.internal.drawing2.SizeF(clientRect.getSize().getWidth() * smoothFactor, clientRect.getSize().getHeight() * smoothFactor);
					strokeImage = com.aspose.slides.internal.of.while_.do__7(strokeBinary.getBytes(), new com.aspose.slides.internal.drawing2.FloatRectangle(0, 0, newSize.getWidth(), newSize.getHeight()));
					do__4().copyOriginalBoundsTo(new com.aspose.slides.internal.drawing2.FloatRectangle(0, 0, strokeImage.getWidth(), strokeImage.getHeight()));
				}
				strokeImageRect = new com.aspose.slides.internal.drawing2.IntRectangle(0, 0, strokeImage.getWidth(), strokeImage.getHeight());
			}
			int strokeImageSmooth = 4;

			float scaleX = clientRect.getWidth() / do__4().getOriginalBounds().getWidth();
			float scaleY = clientRect.getHeight() / do__4().getOriginalBounds().getHeight();

			// At a scale of 10 or more on either axis, smoothing is turned off and the origin
			// moves by half a scale step. A scale of 12 adds 6.
			int maxScale = 10;
			if (scaleX >= maxScale || scaleY >= maxScale) {
				strokeImageSmooth = 0;
				clientRect.setX(clientRect.getX() + scaleX / 2f);
				clientRect.setY(clientRect.getY() + scaleY / 2f);
			}

			// The last argument records whether the canvas is the page element renderer.
			com.aspose.slides.internal.drawing2.TextureBrush textureBrush = com.aspose.slides.internal.o1.else_.do__11(strokeImage, strokeImageSmooth, strokeImageRect.copy(), com.aspose.slides.internal.xmlnames.TypeCasts.is(int__2, HyperlinkPortionRenderer.class));

			if (SystemMath.abs(do__4().getRotation()) > 0.1) {
				float offX = do__4().getCenter().getX();
				float offY = do__4().getCenter().getY();
				textureBrush.translateOrdered(offX, offY, 0);
				textureBrush.rotate(do__4().getRotation(), 0);
				textureBrush.translateOrdered(-offX, -offY, 0);
			}

			if (do__4().isFlipH() || do__4().isFlipV()) {
				textureBrush.multiplyTransformOrdered(com.aspose.slides.internal.of.a.do__6(do__4().isFlipH() ? -1f : 1f, do__4().isFlipV() ? -1f : 1f, do__4().getCenter().getX(), do__4().getCenter().getY()), 0);
			}

			textureBrush.translateOrdered(clientRect.getX(), clientRect.getY(), 0);
			textureBrush.scaleOrdered(scaleX, scaleY, 0);
			textureBrush.translateOrdered(-do__4().getOriginalBounds().getX(), -do__4().getOriginalBounds().getY(), 0);

			paint = textureBrush;
		}
		catch (RuntimeException ex)
		{
			com.aspose.slides.internal.markup.ExceptionLogger.logException(ex);
			paint = new__4();
		}
		
		return paint;
	}

	private com.aspose.slides.internal.drawing2.TransformablePaint byte__3(float dpi) {
		if (do__4().getBounds().getWidth() == 0)
			do__4().setBoundsWidth(1f);
		if (do__4().getBounds().getHeight() == 0)
			do__4().setBoundsHeight(1f);

		// Same dispatch codes as for__4. Code 3 passes the bitmap to if__5, which disposes it.
		switch (do__4().getFillType()) {
			case 1:
				return new__4();
			case 2:
				return do__7(do__4().getGradientType(), do__4().getForeColor().ci(), do__4().getBackColor().ci(), do__4().getShadeLevel(), do__4().getScaledAngle(), do__4().getEffectiveStops(true));
			case 3:
				try {
					return if__5(dpi, (com.aspose.slides.internal.drawing2.ArcPath)do__4().getPatternImage());
				}
				catch (RuntimeException ex) {
					com.aspose.slides.internal.markup.ExceptionLogger.logException(ex);
					return new__4();
				}
			case 4:
				if (do__4().getPictureMode() == 1)
					return try__2();
				return try__3(dpi);
			default:
				// Returns a deep clone, so callers may change the result freely.
				return (com.aspose.slides.internal.drawing2.TransformablePaint)com.aspose.slides.internal.drawing2.PaintFactory.getDefaultPaint().deepClone();
		}
	}

	// Rotates the path points (or the rectangle corners) about the centre and returns their bounding box.
	public static com.aspose.slides.internal.drawing2.FloatRectangle do__8(com.aspose.slides.internal.drawing2d.CompositeShape path, com.aspose.slides.internal.drawing2.FloatRectangle clientRect, float gradientAngle, float centerX, float centerY) {
		// Rotates the path points, or the rectangle corners, about (centerX, centerY) and returns
		// their axis-aligned bounding box.
		com.aspose.slides.internal.drawing2d.Matrix rotationMatrix = new com.aspose.slides.internal.drawing2d.Matrix();
		rotationMatrix.rotateAt(gradientAngle, new com.aspose.slides.internal.drawing2.PointD(centerX, centerY));

		com.aspose.slides.internal.drawing2.PointD[] vertex;
		// A path is used only with more than two points.
		if (path != null && path.getPointCount() > 2) {
			final int count = path.getPointCount();
			// The array length and loop count both come from path.getPointCount(), so path.getPathPoints() must
			// hold at least that many points.
			vertex = (com.aspose.slides.internal.drawing2.PointD[])SystemArray2.unbox(SystemArray2.createInstance(com.aspose.slides.internal.xmlnames.TypeCasts.typeOf(com.aspose.slides.internal.drawing2.PointD.class), count));
			com.aspose.slides.internal.drawing2.PointD[] outPoints = path.getPathPoints();
			for (int i = 0; i < count; ++i)
                outPoints[i].copyTo(vertex[i]);
		} else
			vertex = new com.aspose.slides.internal.drawing2.PointD[] { new com.aspose.slides.internal.drawing2.PointD(clientRect.getLeft(), clientRect.getTop()), new com.aspose.slides.internal.drawing2.PointD(clientRect.getRight(), clientRect.getTop()), new com.aspose.slides.internal.drawing2.PointD(clientRect.getRight(), clientRect.getBottom()), new com.aspose.slides.internal.drawing2.PointD(clientRect.getLeft(), clientRect.getBottom()) };

		rotationMatrix.transformPoints(vertex);
		float min_x = vertex[0].getX();
		float max_x = min_x;
		float min_y = vertex[0].getY();
		float max_y = min_y;

		for (int i = 1; i < vertex.length; i++) {
			if (min_x > vertex[i].getX())
				min_x = vertex[i].getX();
			if (max_x < vertex[i].getX())
				max_x = vertex[i].getX();

			if (min_y > vertex[i].getY())
				min_y = vertex[i].getY();
			if (max_y < vertex[i].getY())
				max_y = vertex[i].getY();
		}

		// A 100 x 50 rectangle at (0,0) turned 90 degrees about (50,25) gives a box of 50 x 100 at
		// (25,-25).
		return new com.aspose.slides.internal.drawing2.FloatRectangle(min_x, min_y, max_x - min_x, max_y - min_y);
	}
}
