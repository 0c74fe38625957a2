/*
 * Turns one fill description into a drawing object for one of two rendering APIs: getBrush yields
 * a Brush and createPaint yields a TransformablePaint. Both paths read the fill type code and hand
 * off to a solid, gradient, pattern or picture builder, and picture fills split into stretch or
 * tile builders by picture mode. The pattern and picture builders catch RuntimeException, log it
 * and fall back to the solid fore colour. Most builders share one transform order: rotate about
 * getCenter(), flip by a -1 scale about getCenter(), then place and scale. getRotatedBounds
 * supplies bounding boxes of rotated shapes. Several builders write corrected bounds, original
 * bounds or an image location back into the fill, so building changes the fill object.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.ms.System.SystemMath;

/**
 * Holds the fill and, with the three-argument constructor, a path and a canvas; the canvas is read
 * only by buildStretchPaint, through type checks that pick its rasterising path and the texture
 * factory flag.
 */
class FillBrushBuilder {
	/**
	 * The one fill description that every builder reads; it is also written to, through
	 * copyShapeBoundsTo, setBoundsWidth, setBoundsHeight, copyOriginalBoundsTo and
	 * setImageLocation.
	 */
	private final ShapeFillParams fill;
	/**
	 * Computed once per instance and not changed after; buildPatternPaint divides the dpi by it, and
	 * buildTileBrush uses it in the final scale.
	 */
	private final float  pointsPerInch = (float)com.aspose.slides.internal.binary.UnitConverter.pointsPerInch;

	/**
	 * With this constructor path and canvas stay unset, so only the checks in buildStretchPaint
	 * can see a difference from the three-argument form.
	 */
	public FillBrushBuilder(ShapeFillParams fill) {
		if (fill == null)
			throw new ArgumentNullException("fill");

		// Both constructors reject a null fill, so getFill() never returns null once an instance
		// exists.
		this.fill = fill;
	}

	/**
	 * All three arguments must be non-null. The canvas is checked by type in buildStretchPaint, and
	 * those checks change the rasterising path and the texture call.
	 */
	public FillBrushBuilder(ShapeFillParams fill, com.aspose.slides.internal.drawing2d.CompositeShape path, BaseRenderer canvas) {
		if (fill == null)
			throw new ArgumentNullException("fill");
		if (path == null)
			throw new ArgumentNullException("path");
		if (canvas == null)
			throw new ArgumentNullException("canvas");

		// Nothing is copied; the builder keeps the caller's objects, so later changes to them are
		// seen by every build.
		this.fill = fill;
		this.path = path;
		this.canvas = canvas;
	}

	private com.aspose.slides.internal.drawing2d.CompositeShape path;

	private BaseRenderer canvas;

	/**
	 * Every builder reaches the fill through this getter or the field directly; both give the same
	 * final object.
	 */
	public final ShapeFillParams getFill() {
		return fill;
	}

	/**
	 * Same as getBrush(float) at a fixed 96 dpi.
	 */
	public final com.aspose.slides.internal.drawing.Brush getBrush() {
		return getBrush(96f);
	}

	/**
	 * Of the brush builders, only the stretch picture and linear gradient paths read dpi, both as
	 * dpi / 72; 144 dpi gives a factor of 2. The pattern and tile brushes ignore it.
	 */
	public final com.aspose.slides.internal.drawing.Brush getBrush(float dpi) {
		return buildBrush(dpi);
	}

	/**
	 * Builds the paint result at the dpi held in the pointsPerInch field, not a caller-supplied one.
	 */
	public final com.aspose.slides.internal.drawing2.TransformablePaint createPaint() {
		// Because dpi equals pointsPerInch here, buildPatternPaint's final scale of dpi /
		// pointsPerInch comes out as exactly 1.
		return buildPaint(pointsPerInch);
	}

	/**
	 * Dispatches on getFillType(). 1 gives a plain colour, 2 a gradient, 3 a bitmap, and 4 a picture
	 * (buildStretchBrush when getPictureMode() is 1, else buildTileBrush). Any other value falls back
	 * to the colour from ArgbColor.getDefaultColor().
	 */
	private com.aspose.slides.internal.drawing.Brush buildBrush(float dpi) {
		// Reads getShapeBounds(), not getBounds(); the gradient and picture builders later use
		// getBounds(), so this correction affects only the shape bounds.
		float width = getFill().getShapeBounds().getWidth();
		float height = getFill().getShapeBounds().getHeight();
		// A zero side is stored as 1, so a 0 x 40 rectangle becomes 1 x 40. The location is kept
		// from getShapeBounds().getLocation().
		if (getFill().getShapeBounds().getWidth() == 0)
			width = 1.0f;
		if (getFill().getShapeBounds().getHeight() == 0)
			height = 1.0f;

		// Writes the corrected size back into the fill, so later calls and later readers of
		// getShapeBounds() also see the 1-unit sides.
		getFill().copyShapeBoundsTo(new com.aspose.slides.internal.drawing2.FloatRectangle(getFill().getShapeBounds().getLocation().clone(), new com.aspose.slides.internal.drawing2.SizeF(width, height)));

		switch (getFill().getFillType()) {
			case 1:
				return buildSolidBrush();
			case 2:
				return buildGradientBrush(dpi);
			// Picture mode 1 stretches the image over the shape; every other mode value tiles it.
			case 4:
				if (getFill().getPictureMode() == 1)
					return buildStretchBrush(dpi);
				else
					return buildTileBrush(dpi);
			case 3:
			{
				// The bitmap is disposed on every exit, including when buildPatternBrush throws. The
				// returned result therefore cannot rely on this bitmap staying open.
				com.aspose.slides.internal.drawing2.ArcPath bitmap = (com.aspose.slides.internal.drawing2.ArcPath)getFill().getPatternImage();
				try {
					return buildPatternBrush(dpi, bitmap);
				}
				finally {
					if (bitmap != null) bitmap.dispose();
				}
			}
			default:
				// An unknown type never throws; it gives the default colour, not getForeColor().
				return new com.aspose.slides.internal.drawing.SolidBrush(com.aspose.slides.internal.drawingtext.Color2.fromDrawingColor(com.aspose.slides.internal.drawing2.ArgbColor.getDefaultColor().copy()));
		}
	}

	/**
	 * Encodes the pattern bitmap as PNG bytes and wraps them in a new ImageSource, so the result
	 * keeps its own encoded data after buildBrush disposes the bitmap. The dpi argument is not
	 * read here.
	 */
	private com.aspose.slides.internal.drawing.Brush buildPatternBrush(float dpi, com.aspose.slides.internal.drawing2.ArcPath bitmap)
	{
		try
		{
			com.aspose.slides.internal.drawing.ImageSource thisResult = new com.aspose.slides.internal.drawing.ImageSource(com.aspose.slides.internal.of.FillImages.toPng(bitmap));
			// A fresh identity matrix is set before anything is composed, so the rotation and flip
			// below start from a known transform.
			thisResult.setBrushTransform(new com.aspose.slides.internal.drawing2d.Matrix());

			// Rotation is applied only when the absolute getFillRotation() exceeds 0.1, so near-zero
			// angles leave the transform untouched.
			if (SystemMath.abs(getFill().getFillRotation()) > 0.1)
			{
				// Translate, rotate, translate back pivots the rotation on the getCenter() point.
				// Without the back-translation the fill would swing around the origin.
				thisResult.getAffine().translate(this.fill.getCenter().getX(), this.fill.getCenter().getY(), 0);
				thisResult.getAffine().rotateInOrder(this.fill.getFillRotation(), 0);
				thisResult.getAffine().translate(-this.fill.getCenter().getX(), -this.fill.getCenter().getY(), 0);
			}
			
			// The flip is composed after the rotation, so a flipped and rotated fill first turns
			// about the centre and then mirrors about that same centre.
			if (getFill().isFlipH() || getFill().isFlipV())
			{
				// A flag maps to a -1 scale on its axis about the getCenter() point. For example,
				// isFlipH() alone gives (-1, 1).
				thisResult.getAffine().multiply(com.aspose.slides.internal.of.ScaleMatrices.scaleAbout(getFill().isFlipH() ? -1f : 1f, getFill().isFlipV() ? -1f : 1f, getFill().getCenter().getX(), getFill().getCenter().getY()), 0);
			}

			return thisResult;
		}
		catch (RuntimeException ex)
		{
			// If logException returns, the caller gets the plain colour from buildSolidBrush instead of an
			// error.
			com.aspose.slides.internal.markup.ExceptionLogger.logException(ex);
		}
		
		// Reached only when the try failed and logException returned.
		return buildSolidBrush();
	}

	/**
	 * Stretches the picture over the shape's client rectangle. A RasterImage is re-rasterised to
	 * PNG at the target pixel size; any other cached image is used as stored bytes or re-encoded
	 * as PNG, and is added to the owner's image cache when loaded. The result maps
	 * getOriginalBounds() onto the client rectangle.
	 */
	private com.aspose.slides.internal.drawing.Brush buildStretchBrush(float dpi) {
		try
		{
			// The unrotated rectangle is used when getRotation() is exactly 0. Otherwise it is the
			// bounding box of the shape rotated by -getRotation().
			com.aspose.slides.internal.drawing2.FloatRectangle clientRect = ((getFill().getRotation() == 0.0f) ? getFill().getBounds() : getRotatedBounds(getFill().getGeometry(), getFill().getBounds().cloneValue(), -getFill().getRotation(), getFill().getCenter().getX(), getFill().getCenter().getY())).cloneValue();
	
			com.aspose.slides.internal.imagecache.CachedImage handle = getFill().getFillSource();
			// TypeCasts.as gives null when the image is not a RasterImage, which sends any
			// non-null handle holding another image kind to the second branch.
			com.aspose.slides.internal.imaging3.RasterImage rasterImage = (handle == null) ? null : com.aspose.slides.internal.xmlnames.TypeCasts.as(handle.getImage(), com.aspose.slides.internal.imaging3.RasterImage.class);
			
			byte[] imageBytes = null;
			com.aspose.slides.internal.drawing.ImageSource bitmap = null;
	
			if (rasterImage != null) {
				// Worked example: at 144 dpi the factor is 2, so bounds of 100 x 50 ask for a 200
				// x 100 PNG.
				float displayDPI = (dpi / 72);
				com.aspose.slides.internal.drawing2.SizeF newSize = new com.aspose.slides.internal.drawing2.SizeF(getFill().getBounds().getWidth() * displayDPI, getFill().getBounds().getHeight() * displayDPI);
				// getCrop() is handed to rasterisation, so cropping is baked into the PNG rather
				// than done by the transform.
				imageBytes = com.aspose.slides.internal.of.FillImages.rasterizeToPng(handle.getBytes(), newSize.copy(), getFill().getCrop());
	
				// Original bounds take the new pixel size but keep their location, and the image
				// location goes to (0,0). The placement step at the end divides clientRect by
				// these sizes, so at 144 dpi the scale is 100 / 200 = 0.5 and the doubled pixels
				// map back onto the shape's size.
				getFill().copyOriginalBoundsTo(new com.aspose.slides.internal.drawing2.FloatRectangle(getFill().getOriginalBounds().getLocation().clone(), newSize.copy()));
				getFill().setImageLocation(0, 0);
				bitmap = new com.aspose.slides.internal.drawing.ImageSource(imageBytes, 4);
			} else if (handle != null) {
				// hasData() picks the stored bytes as they are; only an image without stored data
				// is encoded again as PNG.
				imageBytes = handle.hasData() ? handle.getBytes() : com.aspose.slides.internal.of.FillImages.toPng(handle.getImage());
				// The cache is touched only when handle.isLoaded() is true and the whole owner chain is
				// non-null.
				if (handle.isLoaded() && fill.getContext() != null && fill.getContext().getContext() != null)
				{
					// Registers the image in the owner's image cache before building the brush.
					com.aspose.slides.internal.imagecache.CacheKey refPic = com.aspose.slides.internal.imagecache.CacheKey.fromBytes(imageBytes);
					if (!fill.getContext().getContext().getImageCache().containsKey(refPic))
					{
						fill.getContext().getContext().getImageCache().add(refPic, handle);
					}
					// Works on a deep clone, leaving handle's image unchanged.
					com.aspose.slides.internal.drawing2.RasterImageSaver cimage = com.aspose.slides.internal.xmlnames.TypeCasts.as(handle.getImage().deepClone(), com.aspose.slides.internal.drawing2.RasterImageSaver.class);
					// The preloaded source carries both the decoded clone and the bytes, while the
					// plain branch below carries bytes only.
					bitmap = new com.aspose.slides.internal.di.PreloadedImageSource(cimage, imageBytes, 4);
				} else {
					bitmap = new com.aspose.slides.internal.drawing.ImageSource(imageBytes, 4);
				}
			}
			// Same pivot rotation as the pattern brush, skipped when the absolute fill rotation is
			// 0.1 or less.
			if (SystemMath.abs(getFill().getFillRotation()) > 0.1)
			{
				float rotCx = getFill().getCenter().getX();
				float rotCy = getFill().getCenter().getY();
				bitmap.getAffine().translate(rotCx, rotCy, 0);
				bitmap.getAffine().rotateInOrder(getFill().getFillRotation(), 0);
				bitmap.getAffine().translate(-rotCx, -rotCy, 0);
			}
			
			// A transform must exist before the flip and placement steps below use getAffine().
			if (bitmap.getAffine() == null)
				bitmap.setBrushTransform(new com.aspose.slides.internal.drawing2d.Matrix());
			
			// Flip is composed after rotation and before placement, as in the pattern brush.
			if (getFill().isFlipH() || getFill().isFlipV())
			{
				bitmap.getAffine().multiply(com.aspose.slides.internal.of.ScaleMatrices.scaleAbout(getFill().isFlipH() ? -1f : 1f, getFill().isFlipV() ? -1f : 1f, getFill().getCenter().getX(), getFill().getCenter().getY()), 0);
			}
			
			// Maps getOriginalBounds() onto clientRect: move to the client origin, scale by the size ratio,
			// then shift by minus the source origin. A 200 x 100 source at (0,0) onto a 100 x 50
			// client at (10,20) gives scale 0.5 and offset (10,20).
			bitmap.getAffine().translate(clientRect.getX(), clientRect.getY(), 0);
			// A zero original width or height makes this float division yield infinity or NaN
			// rather than throw, so the catch does not cover that case.
			bitmap.getAffine().scale(clientRect.getWidth() / getFill().getOriginalBounds().getWidth(), clientRect.getHeight() / getFill().getOriginalBounds().getHeight(), 0);
			bitmap.getAffine().translate(-getFill().getOriginalBounds().getX(), -getFill().getOriginalBounds().getY(), 0);
	
			return bitmap;
		}
		catch (RuntimeException ex)
		{
			com.aspose.slides.internal.markup.ExceptionLogger.logException(ex);
		}
		
		return buildSolidBrush();
	}

	/**
	 * Tiles the picture at its natural size, converted from the image's own dpi to points, aligned
	 * inside the client rectangle, then offset by the tile offsets and scaled by the tile scales.
	 * The dpi argument is not read.
	 */
	private com.aspose.slides.internal.drawing.Brush buildTileBrush(float dpi) {
		try
		{
			com.aspose.slides.internal.drawing2.FloatRectangle clientRect = ((getFill().getRotation() == 0f) ? getFill().getBounds() : getRotatedBounds(getFill().getGeometry(), getFill().getBounds().cloneValue(), -getFill().getRotation(), getFill().getCenter().getX(), getFill().getCenter().getY())).cloneValue();
			
			com.aspose.slides.internal.imagecache.CachedImage handle = getFill().getFillSource();
			com.aspose.slides.internal.drawing2.RasterImageSaver image = getFill().getFillImage();
			// Stored bytes win; only an image without stored data is encoded as PNG from
			// getFillImage().
			byte[] imageBytes = handle.hasData() ? handle.getBytes() : com.aspose.slides.internal.of.FillImages.toPng(image);
	
			com.aspose.slides.internal.drawing.ImageSource bitmap = new com.aspose.slides.internal.drawing.ImageSource(imageBytes);
	
			// Without a matching alignment code below, the tile starts at the client rectangle's
			// top-left corner.
			float shapeXOffset = clientRect.getX();
			float shapeYOffset = clientRect.getY();
			// Image dpi per axis. Images of type RasterImage are always treated as 96 dpi on both
			// axes.
			float dpiXImage = com.aspose.slides.internal.binary.FilePaths.getHorizontalDpi(image);
			float dpiYImage = com.aspose.slides.internal.binary.FilePaths.getVerticalDpi(image);
			if (com.aspose.slides.internal.xmlnames.TypeCasts.is(image, com.aspose.slides.internal.imaging3.RasterImage.class)) {
				dpiXImage = (dpiYImage = 96f);
			}
	
			// Natural tile size in points: pixels * pointsPerInch / image dpi * tile scale. A
			// 300-pixel-wide image at 96 dpi with tile scale 1 gives 3.125 * pointsPerInch.
			float scaleFactorX = image.getWidth() * this.pointsPerInch / dpiXImage * getFill().getTileScaleX();
			float scaleFactorY = image.getHeight() * this.pointsPerInch / dpiYImage * getFill().getTileScaleY();
	
			// Alignment by getAlignment(). 1 centres horizontally, 2 aligns right, 3 centres
			// vertically, and 4 centres both ways. 5 is right and vertical centre, 6 bottom, 7
			// bottom centre, and 8 bottom right. Any other value keeps the clientRect location.
			switch (getFill().getAlignment()) {
				case 1:
					// Worked example: client left 10, width 200 and a tile 120 wide give x = 10 +
					// (200 - 120) / 2 = 50.
					shapeXOffset = clientRect.getLeft() + (clientRect.getWidth() - scaleFactorX) / 2f;
					break;
				case 2:
					// Right edge of the tile meets the client's right edge; a tile wider than the
					// client gets an x left of the client.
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
	
			// getTileFlip() is passed straight through as the wrap mode.
			bitmap.setWrapMode(getFill().getTileFlip());
			// Rotation here uses getFillRotation() about getCenter(), as in the other brush
			// builders.
			if (SystemMath.abs(getFill().getFillRotation()) > 0.1)
			{
				bitmap.getAffine().translate(getFill().getCenter().getX(), getFill().getCenter().getY(), 0);
				bitmap.getAffine().rotateInOrder(getFill().getFillRotation(), 0);
				bitmap.getAffine().translate(-getFill().getCenter().getX(), -getFill().getCenter().getY(), 0);
			}
			
			if (getFill().isFlipH() || getFill().isFlipV())
			{
				bitmap.getAffine().multiply(com.aspose.slides.internal.of.ScaleMatrices.scaleAbout(getFill().isFlipH() ? -1f : 1f, getFill().isFlipV() ? -1f : 1f, getFill().getCenter().getX(), getFill().getCenter().getY()), 0);
			}
			
			// The getTileOffsetX()/getTileOffsetY() offsets are added after alignment, so they shift the
			// aligned position.
			bitmap.getAffine().translate(shapeXOffset + getFill().getTileOffsetX(), shapeYOffset + getFill().getTileOffsetY(), 0);
			// Uses the field pointsPerInch instead of the dpi argument, so this scale does not follow the
			// requested dpi.
			bitmap.getAffine().scale(this.pointsPerInch / dpiXImage * getFill().getTileScaleX(), this.pointsPerInch / dpiYImage * getFill().getTileScaleY());
	
			return bitmap;
		}
		catch (RuntimeException e)
		{
			com.aspose.slides.internal.markup.ExceptionLogger.logException(e);
		}
		
		return buildSolidBrush();
	}

	/**
	 * Reads only getForeColor(); no bounds or geometry, so it works as the fallback even when the
	 * geometry is unusable.
	 */
	public final com.aspose.slides.internal.drawing.Brush buildSolidBrush() {
		// Plain colour from getForeColor(), also the fallback for every failed build.
		return new com.aspose.slides.internal.drawing.SolidBrush(com.aspose.slides.internal.drawingtext.Color2.fromDrawingColor(getFill().getForeColor().copy()));
	}

	/**
	 * A getGradientVariant() value of 1 builds a linear gradient; any other value builds a path
	 * gradient around a centre point.
	 */
	public final com.aspose.slides.internal.drawing.Brush buildGradientBrush(float dpi) {
		float width = getFill().getShapeBounds().getWidth();
		float height = getFill().getShapeBounds().getHeight();
		if (getFill().getShapeBounds().getWidth() == 0)
			width = 1.0f;
		if (getFill().getShapeBounds().getHeight() == 0)
			height = 1.0f;

		// getScaledAngle() is the starting angle; the linear branch replaces it when the shape is
		// rotated or flipped.
		float renderAngle = getFill().getScaledAngle();

		com.aspose.slides.internal.drawing2.FloatRectangle rect;
		com.aspose.slides.internal.drawing2d.PathData gradientStops;

		// toColorBlend turns the effective stops into parallel colour and position arrays; both
		// branches below treat a null result as having no stops.
		gradientStops = ShapeFillParams.toColorBlend(getFill().getEffectiveStops(true));

		if (getFill().getGradientVariant() == 1) {
			com.aspose.slides.internal.drawing2.FloatRectangle tempClientRect = getFill().getBounds().cloneValue();
			// Only a rotation above 0.1 in absolute value or a flip triggers the angle rebuild;
			// otherwise the plain bounds and the scaled angle are used.
			if (SystemMath.abs(getFill().getRotation()) > 0.1 || getFill().isFlipH() || getFill().isFlipV()) {
				// Angles are in degrees; this converts to radians for cos and sin.
				double angleInRadian = renderAngle / 180.0 * Math.PI;
				double shapeCos = SystemMath.cos(angleInRadian);
				double shapeSin = SystemMath.sin(angleInRadian);

				// Flipping negates the cosine for isFlipH() and the sine for isFlipV()
				// before the angle is rebuilt from them.
				if (getFill().isFlipH())
					shapeCos = -shapeCos;
				if (getFill().isFlipV())
					shapeSin = -shapeSin;

				// Worked example: 30 degrees with isFlipH() gives cos -0.866 and sin 0.5, so alpha
				// is 150; with isFlipV() as well it becomes -150.
				float alpha = (float)(SystemMath.atan2(shapeSin, shapeCos) * 180.0 / Math.PI);

				// The path is deep-cloned, so calling flatten() and disposing it never alters the
				// fill's own path.
				if (getFill().getGeometry() != null) {
					com.aspose.slides.internal.drawing2d.CompositeShape copedShape = (com.aspose.slides.internal.drawing2d.CompositeShape)getFill().getGeometry().deepClone();
					copedShape.flatten();

					// First the shape's bounding box is taken back in the unrotated frame, then
					// the bounds of that box turned by -alpha, so its width is measured along the
					// gradient direction.
					getRotatedBounds(copedShape, getFill().getBounds().cloneValue(), -getFill().getRotation(), getFill().getCenter().getX(), getFill().getCenter().getY()).copyTo(tempClientRect);
					getRotatedBounds(null, tempClientRect.cloneValue(), -alpha, getFill().getCenter().getX(), getFill().getCenter().getY()).copyTo(tempClientRect);
					copedShape.dispose();
				}
				else
				{
					getRotatedBounds(null, getFill().getBounds().cloneValue(), -getFill().getRotation(), getFill().getCenter().getX(), getFill().getCenter().getY()).copyTo(tempClientRect);
					getRotatedBounds(null, tempClientRect.cloneValue(), -alpha, getFill().getCenter().getX(), getFill().getCenter().getY()).copyTo(tempClientRect);
				}
				// Takes a horizontal line through the getCenter() y, as wide as the rectangle,
				// rotated by the final angle. Its bounding box becomes the gradient rectangle.
				getRotatedBounds(null, new com.aspose.slides.internal.drawing2.FloatRectangle(tempClientRect.getX(), getFill().getCenter().getY(), tempClientRect.getWidth(), 0f), alpha + getFill().getRotation(), getFill().getCenter().getX(), getFill().getCenter().getY()).copyTo(tempClientRect);

				// The line used above has height 0, so a near-horizontal result can collapse; the
				// minimum of 1 keeps both sides usable.
				if (tempClientRect.getWidth() < 1f)
					tempClientRect.setWidth(1f);
				if (tempClientRect.getHeight() < 1f)
					tempClientRect.setHeight(1f);

				//Update rendering angle when shape rotation/flip applied
				renderAngle = alpha + getFill().getRotation();
			}
			// Above 72 dpi, each side grows by dpi / 72 units: 144 dpi adds 2 to width and height.
			// At 72 dpi or less nothing is added.
			float dpiScale = dpi / 72f;
			if (dpiScale > 1f) {
				tempClientRect.setWidth(tempClientRect.getWidth() + dpiScale);
				tempClientRect.setHeight(tempClientRect.getHeight() + dpiScale);
			}

			com.aspose.slides.internal.drawing.GradientBrush linearBrush;
			if (gradientStops != null) {
				// getTileRect().transform maps the rectangle through the tile rectangle, then
				// roundRect rounds it before the brush is built.
				com.aspose.slides.internal.drawing2.FloatRectangle preparedClientRect = ShapeFillParams.roundRect(getFill().getTileRect().transform(tempClientRect.cloneValue()).cloneValue()).cloneValue();
				// At exactly 180 degrees the height becomes the width plus 45, so a 100-wide
				// rectangle gets height 145; any other angle keeps the rounded height.
				if (renderAngle == 180) {
					preparedClientRect.setHeight(preparedClientRect.getWidth() + 45);
				}
				// The first and last blend colours become the brush's two end colours; the full
				// stop list is set afterwards.
				linearBrush = new com.aspose.slides.internal.drawing.GradientBrush(preparedClientRect.cloneValue(), com.aspose.slides.internal.drawingtext.Color2.fromDrawingColor(gradientStops.getColors()[0].copy()), com.aspose.slides.internal.drawingtext.Color2.fromDrawingColor(gradientStops.getColors()[gradientStops.getColors().length - 1].copy()));
			} else {
				// Without stops both ends use item 0 of getGradientStops(), so the brush is one colour.
				linearBrush = new com.aspose.slides.internal.drawing.GradientBrush(ShapeFillParams.roundRect(getFill().getTileRect().transform(tempClientRect.cloneValue()).cloneValue()).cloneValue(), com.aspose.slides.internal.drawingtext.Color2.fromDrawingColor(getFill().getGradientStops().getValues().get_Item(0).copy()), com.aspose.slides.internal.drawingtext.Color2.fromDrawingColor(getFill().getGradientStops().getValues().get_Item(0).copy()));
			}
			// The rotation is set after construction, so the rectangle above is the unrotated
			// gradient box.
			linearBrush.setRotation(renderAngle);

			if (gradientStops != null) {
				com.aspose.slides.internal.drawing.GradientStop[] colorStops = new com.aspose.slides.internal.drawing.GradientStop[gradientStops.getColors().length];
				// Pairs colour i2 with position i2, so getColors() and getPositions() must have
				// the same length.
				for (int i2 = 0; i2 < gradientStops.getColors().length; i2++) {
					colorStops[i2] = new com.aspose.slides.internal.drawing.GradientStop(com.aspose.slides.internal.drawingtext.Color2.fromDrawingColor(gradientStops.getColors()[i2].copy()), gradientStops.getPositions()[i2]);
				}

				linearBrush.setStops(colorStops);
			}

			return linearBrush;
		} else {
			// Same rotated-bounds rule as in buildStretchBrush: unrotated only when getRotation() is exactly
			// 0.
			rect = ((getFill().getRotation() == 0.0f) ? getFill().getBounds() : getRotatedBounds(getFill().getGeometry(), getFill().getBounds().cloneValue(), -getFill().getRotation(), getFill().getCenter().getX(), getFill().getCenter().getY())).cloneValue();

			// The four corners of rect in order top-left, top-right, bottom-right, bottom-left;
			// this polygon is used when the chosen outline below has no usable points.
			com.aspose.slides.internal.drawing2.PointD[] vertex = new com.aspose.slides.internal.drawing2.PointD[] {new com.aspose.slides.internal.drawing2.PointD(rect.getLeft(), rect.getTop()), new com.aspose.slides.internal.drawing2.PointD(rect.getRight(), rect.getTop()), new com.aspose.slides.internal.drawing2.PointD(rect.getRight(), rect.getBottom()), new com.aspose.slides.internal.drawing2.PointD(rect.getLeft(), rect.getBottom()) };
			// The path gradient turns by getFillRotation(), while buildGradientPaint's radial
			// branch uses getRotation().
			float gradientAngle = getFill().getFillRotation();

			// Starts from getFillGeometry(); shape codes 1 and 2 replace it with a rectangle or a
			// circle.
			com.aspose.slides.internal.drawing2d.CompositeShape bitmap = getFill().getFillGeometry();

			com.aspose.slides.internal.drawing2.FloatRectangle mappedRect = getFill().getTileRect().transform(rect.cloneValue()).cloneValue();

			// Centre as a fraction of the rectangle: the getFillToRect() offset plus half its size. An
			// offset of 0.25 and size 0.5 give 0.5, so x 10, width 200 puts centerX at 110.
			float overlayoffsetX = getFill().getFillToRect().getX() + getFill().getFillToRect().getWidth() / 2f;
			float overlayoffsetY = getFill().getFillToRect().getY() + getFill().getFillToRect().getHeight() / 2f;
			// Twice the largest distance from the centre fraction to the tile rectangle's edges,
			// over both axes. With the centre at 0.5 and a tile rectangle from 0 to 1, each
			// distance is 0.5 and the result is 1.
			float maxScaleLinear = SystemMath.max(SystemMath.max(overlayoffsetX - getFill().getTileRect().getLeft(), getFill().getTileRect().getRight() - overlayoffsetX) * 2f, SystemMath.max(overlayoffsetY - getFill().getTileRect().getTop(), getFill().getTileRect().getBottom() - overlayoffsetY) * 2f);
			float centerX = rect.getX() + overlayoffsetX * rect.getWidth();
			float centerY = rect.getY() + overlayoffsetY * rect.getHeight();
			// Code 3 cancels the rotation, 1 outlines the mapped rectangle, 2 a circle; any other
			// code keeps the fill geometry and the fill rotation.
			switch (getFill().getGradientShape()) {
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
					// zoom2 grows the larger side to the diagonal times maxScaleLinear, so the
					// circle reaches the corners: 300 x 400 gives refDim 400, diagonal 500, and
					// with maxScaleLinear 1 a circle 500 across, centred on centerX, centerY.
					float zoom2 = (float)SystemMath.sqrt(mappedRect.getWidth() * mappedRect.getWidth() + mappedRect.getHeight() * mappedRect.getHeight()) / refDim * maxScaleLinear;
					bitmap.addEllipse(centerX - refDim * zoom2 / 2f, centerY - refDim * zoom2 / 2f, refDim * zoom2, refDim * zoom2);
					if (gradientStops != null) {
						// Each position after the first is pulled toward 1 by 1 / maxScaleLinear;
						// with maxScaleLinear 2 a stop at 0.4 moves to 1 - 0.6 * 0.5 = 0.7. The
						// positions are written back into gradientStops, so the stop loop below
						// uses the remapped values.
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

			// The fill-to-rect size, used only by the default variant below as the inverse
			// transform.
			com.aspose.slides.internal.drawing2.PointD tileSize = new com.aspose.slides.internal.drawing2.PointD(getFill().getFillToRect().getWidth(), getFill().getFillToRect().getHeight());
			com.aspose.slides.internal.drawing.RenderState stateBrush;

			// The outline needs at least one point and a bounding height above 0; a flat path
			// therefore falls back to the four rect corners.
			if (bitmap != null && bitmap.getPointCount() > 0 && bitmap.getBounds().getHeight() > 0) {
				com.aspose.slides.internal.elements.TextLine tl = com.aspose.slides.internal.elements.TextLine.fromPolygon(bitmap.getPathPoints(), true);
				stateBrush = new com.aspose.slides.internal.drawing.RenderState(tl, new com.aspose.slides.internal.drawing2.PointD());
			} else {
				com.aspose.slides.internal.elements.TextLine tl = com.aspose.slides.internal.elements.TextLine.fromPolygon(vertex, true);
				stateBrush = new com.aspose.slides.internal.drawing.RenderState(tl, new com.aspose.slides.internal.drawing2.PointD());
			}

			// Variants 2 to 5 put the centre on a corner of rect; any other variant uses the
			// computed centre and sets the inverse transform from tileSize.
			switch (getFill().getGradientVariant()) {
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

			// Runs after any circle remap above, so the stops carry the adjusted positions.
			if (gradientStops != null) {
				com.aspose.slides.internal.drawing.GradientStop[] colorStops = new com.aspose.slides.internal.drawing.GradientStop[gradientStops.getColors().length];
				for (int i = 0; i < gradientStops.getColors().length; i++) {
					colorStops[i] = new com.aspose.slides.internal.drawing.GradientStop(com.aspose.slides.internal.drawingtext.Color2.fromDrawingColor(gradientStops.getColors()[i].copy()), gradientStops.getPositions()[i]);
				}

				stateBrush.setStops(colorStops);
			}

			// Rotation is pivoted on getCenter(), not on centerX, centerY, so an off-centre
			// gradient swings about the shape centre.
			if (SystemMath.abs(gradientAngle) > 0.1) {
				float offX = getFill().getCenter().getX();
				float offY = getFill().getCenter().getY();
				stateBrush.getAffine().translate(offX, offY, 0);
				stateBrush.getAffine().rotateInOrder(gradientAngle, 0);
				stateBrush.getAffine().translate(-offX, -offY, 0);
			}

			if (getFill().isFlipH() || getFill().isFlipV()) {
				stateBrush.getAffine().multiply(com.aspose.slides.internal.of.ScaleMatrices.scaleAbout(getFill().isFlipH() ? -1f : 1f, getFill().isFlipV() ? -1f : 1f, getFill().getCenter().getX(), getFill().getCenter().getY()), 0);
			}

			return stateBrush;
		}
	}

	/**
	 * Paint-API counterpart of buildSolidBrush and the fallback for failed paint builds.
	 */
	public final com.aspose.slides.internal.drawing2.TransformablePaint buildSolidPaint() { return new com.aspose.slides.internal.drawing2.SolidBrush(getFill().getForeColor().copy()); }

	/**
	 * Builds a gradient paint from explicit colours, a shade level, an angle and stops rather than
	 * reading them from the fill. The variant argument only selects the shaded second colour; the
	 * linear or radial split still comes from getGradientVariant().
	 */
	public final com.aspose.slides.internal.drawing2.TransformablePaint buildGradientPaint(int variant, com.aspose.slides.internal.drawing2.ArgbColor argbColor, com.aspose.slides.internal.drawing2.ArgbColor argbColor2, int tile, float anglePaint, SortedList<Float, com.aspose.slides.internal.drawing2.ArgbColor> stops) {
		// Unlike buildBrush, the 1-unit correction is written straight into the fill's bounds.
		if (getFill().getBounds().getWidth() == 0)
			getFill().setBoundsWidth(1f);
		if (getFill().getBounds().getHeight() == 0)
			getFill().setBoundsHeight(1f);

		// backColor becomes the start or centre colour and foreColor the end or surround colour in
		// both branches below.
		com.aspose.slides.internal.drawing2.ArgbColor backColor = argbColor.copy();
		com.aspose.slides.internal.drawing2.ArgbColor foreColor = argbColor2.copy();
		float renderAngle = anglePaint;
		// getGradientOffset() is a percentage: 50 gives 0.5. A negative value swaps the colours
		// below, and its absolute value sets the triangular blend focus when there are no stops.
		float varColors = getFill().getGradientOffset() / 100f;

		switch (variant) {
			case 1:
				// The second colour is a darker (tile below 10) or lighter shade of the first one.
				argbColor.copyTo(backColor);
				int red = 0;
				if (tile < 10) {
					// Darker shade, with integer division: tile 3 and a red of 180 give 3 * 180 /
					// 9 = 60; tile 0 gives black.
					red = (tile) * (backColor.getR() & 0xFF) / 9;
					int green = (tile) * (backColor.getG() & 0xFF) / 9;
					int blue = (tile) * (backColor.getB() & 0xFF) / 9;
					// Alpha comes from argbColor2, not from the colour being shaded.
					com.aspose.slides.internal.drawing2.ArgbColor.fromArgb(argbColor2.getA() & 0xFF, red, green, blue).copyTo(foreColor);
				} else {
					// Lighter shade, with integer division: tile 14 and a red of 100 give 100 +
					// 155 * 5 / 10 = 177; tile 19 gives 255.
					red = (backColor.getR() & 0xFF) + (255 - (backColor.getR() & 0xFF)) * (tile - 9) / 10;
					int green = (backColor.getG() & 0xFF) + (255 - (backColor.getG() & 0xFF)) * (tile - 9) / 10;
					int blue = (backColor.getB() & 0xFF) + (255 - (backColor.getB() & 0xFF)) * (tile - 9) / 10;

					com.aspose.slides.internal.drawing2.ArgbColor.fromArgb(argbColor2.getA() & 0xFF, red, green, blue).copyTo(foreColor);
				}
		}
		// A negative offset swaps start and end colours, so -50 reverses the gradient and still
		// uses 0.5 as the blend focus.
		if (varColors < 0) {
			com.aspose.slides.internal.drawing2.ArgbColor tmpColor = backColor.copy();
			foreColor.copyTo(backColor);
			tmpColor.copyTo(foreColor);
		}

		com.aspose.slides.internal.drawing2d.PathData gradientStops = ShapeFillParams.toColorBlend(stops);

		if (getFill().getGradientVariant() == 1) {
			com.aspose.slides.internal.drawing2.FloatRectangle tempClientRect = getFill().getBounds().cloneValue();
			// Same angle rebuild as buildGradientBrush, starting from anglePaint; no dpi padding
			// is added, since this method takes no dpi.
			if (SystemMath.abs(getFill().getRotation()) > 0.1 || getFill().isFlipH() || getFill().isFlipV()) {
				double angleInRadian = renderAngle / 180.0 * Math.PI;
				double shapeCos = SystemMath.cos(angleInRadian);
				double shapeSin = SystemMath.sin(angleInRadian);

				if (getFill().isFlipH())
					shapeCos = -shapeCos;
				if (getFill().isFlipV())
					shapeSin = -shapeSin;

				float alpha = (float)(SystemMath.atan2(shapeSin, shapeCos) * 180.0 / Math.PI);

				if (getFill().getGeometry() != null) {
					com.aspose.slides.internal.drawing2d.CompositeShape copedShape = (com.aspose.slides.internal.drawing2d.CompositeShape)getFill().getGeometry().deepClone();
					copedShape.flatten();

					getRotatedBounds(copedShape, getFill().getBounds().cloneValue(), -getFill().getRotation(), getFill().getCenter().getX(), getFill().getCenter().getY()).copyTo(tempClientRect);
					getRotatedBounds(null, tempClientRect.cloneValue(), -alpha, getFill().getCenter().getX(), getFill().getCenter().getY()).copyTo(tempClientRect);
					copedShape.dispose();
				}
				else
				{
					getRotatedBounds(null, getFill().getBounds().cloneValue(), -getFill().getRotation(), getFill().getCenter().getX(), getFill().getCenter().getY()).copyTo(tempClientRect);
					getRotatedBounds(null, tempClientRect.cloneValue(), -alpha, getFill().getCenter().getX(), getFill().getCenter().getY()).copyTo(tempClientRect);
				}
				getRotatedBounds(null, new com.aspose.slides.internal.drawing2.FloatRectangle(tempClientRect.getX(), getFill().getCenter().getY(), tempClientRect.getWidth(), 0f), alpha + getFill().getRotation(), getFill().getCenter().getX(), getFill().getCenter().getY()).copyTo(tempClientRect);

				if (tempClientRect.getWidth() < 1f)
					tempClientRect.setWidth(1f);
				if (tempClientRect.getHeight() < 1f)
					tempClientRect.setHeight(1f);
				renderAngle = alpha + getFill().getRotation();
			}

			// Same rectangle rule as the linear branch of buildGradientBrush, including +45 height at
			// exactly 180.
			com.aspose.slides.internal.drawing2.FloatRectangle preparedClientRect = ShapeFillParams.roundRect(getFill().getTileRect().transform(tempClientRect.cloneValue()).cloneValue()).cloneValue();
			if (renderAngle == 180) {
				preparedClientRect.setHeight(preparedClientRect.getWidth() + 45);
			}

			// The angle goes into the constructor here, while buildGradientBrush sets it
			// afterwards with setRotation.
			com.aspose.slides.internal.graphics.LinearGradientBrush brush = new com.aspose.slides.internal.graphics.LinearGradientBrush(preparedClientRect.cloneValue(), backColor.copy(), foreColor.copy(), renderAngle);
			brush.setWrapMode(3);

			// Explicit stops win; otherwise a triangular blend peaks at |varColors| with full
			// strength, so an offset of 30 peaks at 0.3.
			if (gradientStops != null)
				brush.setInterpolationColors(gradientStops);
			else
				brush.setBlendTriangularShape(SystemMath.abs(varColors), 1f);

			// The fill's own transform is multiplied last, so the linear paint follows it; the
			// radial branch below does not apply it.
			brush.multiplyTransform(getFill().getTransform(), 1);
			return brush;
		}
		else
		{
			// Same rotated-bounds rule as the other builders: the plain bounds only when
			// getRotation() is exactly 0.
			com.aspose.slides.internal.drawing2.FloatRectangle clientRect = ((getFill().getRotation() == 0.0f) ? getFill().getBounds() : getRotatedBounds(getFill().getGeometry(), getFill().getBounds().cloneValue(), -getFill().getRotation(), getFill().getCenter().getX(), getFill().getCenter().getY())).cloneValue();

			float x = clientRect.getLeft();
			float y = clientRect.getTop();
			float xx = clientRect.getRight();
			float yy = clientRect.getBottom();

			com.aspose.slides.internal.drawing2.PointD[] vertex = new com.aspose.slides.internal.drawing2.PointD[] {new com.aspose.slides.internal.drawing2.PointD(x, y), new com.aspose.slides.internal.drawing2.PointD(xx, y), new com.aspose.slides.internal.drawing2.PointD(xx, yy), new com.aspose.slides.internal.drawing2.PointD(x, yy) };
			// The radial paint turns by the shape rotation getRotation(), where buildGradientBrush
			// uses getFillRotation().
			float gradientAngle = getFill().getRotation();

			// Starts from getGeometry(), not getFillGeometry() as in buildGradientBrush.
			com.aspose.slides.internal.drawing2d.CompositeShape bitmap = getFill().getGeometry();

			com.aspose.slides.internal.drawing2.FloatRectangle mappedRect = getFill().getTileRect().transform(clientRect.cloneValue()).cloneValue();

			float overlayoffsetX = getFill().getFillToRect().getX() + getFill().getFillToRect().getWidth() / 2f;
			float overlayoffsetY = getFill().getFillToRect().getY() + getFill().getFillToRect().getHeight() / 2f;
			// Unlike buildGradientBrush, the two axes are kept apart here so they can be trimmed
			// and compared below.
			float maxOverlayOffsetXwidth = SystemMath.max(overlayoffsetX - getFill().getTileRect().getLeft(), getFill().getTileRect().getRight() - overlayoffsetX) * 2f;
			float maxOverlayOffsetYwidth = SystemMath.max(overlayoffsetY - getFill().getTileRect().getTop(), getFill().getTileRect().getBottom() - overlayoffsetY) * 2f;

			// When both widths match, each is cut by its fill-to-rect offset if it stays at least
			// 1: both at 2 with offsets 0.25 become 1.75.
			if (maxOverlayOffsetXwidth == maxOverlayOffsetYwidth) {
				if (maxOverlayOffsetXwidth - getFill().getFillToRect().getX() >= 1f)
					maxOverlayOffsetXwidth -= getFill().getFillToRect().getX();
				if (maxOverlayOffsetYwidth - getFill().getFillToRect().getY() >= 1f)
					maxOverlayOffsetYwidth -= getFill().getFillToRect().getY();
			}

			// If the smaller of the two widths is below 1, the larger is used instead.
			float maxScaleLinear = (SystemMath.min(maxOverlayOffsetXwidth, maxOverlayOffsetYwidth) >= 1) ? SystemMath.min(maxOverlayOffsetXwidth, maxOverlayOffsetYwidth) : SystemMath.max(maxOverlayOffsetXwidth, maxOverlayOffsetYwidth);

			float centerX = clientRect.getX() + (overlayoffsetX * clientRect.getWidth());
			float centerY = clientRect.getY() + (overlayoffsetY * clientRect.getHeight());
			switch (getFill().getGradientShape()) {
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
					// Unlike buildGradientBrush, the square here is centred on the mapped rectangle, not on
					// centerX/centerY.
					float rectCenterX = mappedRect.getX() + mappedRect.getWidth() / 2f;
					float rectCenterY = mappedRect.getY() + mappedRect.getHeight() / 2f;
					bitmap = new com.aspose.slides.internal.drawing2d.CompositeShape();
					// Same zoom rule as buildGradientBrush: the circle's diameter is the mapped
					// diagonal times maxScaleLinear.
					float zoom = (float)SystemMath.sqrt(mappedRect.getWidth() * mappedRect.getWidth() + mappedRect.getHeight() * mappedRect.getHeight()) / refDim * maxScaleLinear;
					bitmap.addEllipse(rectCenterX - refDim * zoom / 2f, rectCenterY - refDim * zoom / 2f, refDim * zoom, refDim * zoom);
					// Stop positions are remapped in place as in buildGradientBrush, using this
					// method's trimmed maxScaleLinear.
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

			com.aspose.slides.internal.drawing2.PointD tileSize = new com.aspose.slides.internal.drawing2.PointD(getFill().getFillToRect().getWidth(), getFill().getFillToRect().getHeight());
			com.aspose.slides.internal.drawing2d.PathGradientBrush radialBrush;

			// Same outline choice as buildGradientBrush: the path if it has points and positive
			// height, else the rectangle corners.
			if (bitmap != null && bitmap.getPointCount() > 0 && bitmap.getBounds().getHeight() > 0) {
				radialBrush = new com.aspose.slides.internal.drawing2d.PathGradientBrush(bitmap);
			} else {
				radialBrush = new com.aspose.slides.internal.drawing2d.PathGradientBrush(vertex);
			}
			// A single surround colour, so the whole outline edge takes foreColor and the centre
			// takes backColor.
			radialBrush.setSurroundColors(new com.aspose.slides.internal.drawing2.ArgbColor[] { foreColor });
			radialBrush.setCenterColor(backColor.copy());

			switch (getFill().getGradientVariant()) {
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
				// Variants 2 to 5 set no focus scales above, so with stops they get a tenth of the
				// fill-to-rect size: 0.5 x 0.5 gives 0.05 x 0.05.
				if (radialBrush.getFocusScales().isEmpty()) {
					com.aspose.slides.internal.drawing2.PointD originOffset = new com.aspose.slides.internal.drawing2.PointD(getFill().getFillToRect().getWidth() / 10f, getFill().getFillToRect().getHeight() / 10f);
					radialBrush.setFocusScales(originOffset);
				}
				radialBrush.setInterpolationColors(gradientStops);
			}
			else
				radialBrush.setBlendTriangularShape(SystemMath.abs(varColors), 1f);

			// Rotation pivots on getCenter(), as in the linear branch, skipped at 0.1 or less in
			// absolute value.
			if (SystemMath.abs(gradientAngle) > 0.1) {
				float offX = getFill().getCenter().getX();
				float offY = getFill().getCenter().getY();
				radialBrush.translateTransform(offX, offY, 0);
				radialBrush.rotateTransform(gradientAngle, 0);
				radialBrush.translateTransform(-offX, -offY, 0);
			}

			if (getFill().isFlipH() || getFill().isFlipV()) {
				radialBrush.multiplyTransform(com.aspose.slides.internal.of.ScaleMatrices.scaleAbout(getFill().isFlipH() ? -1f : 1f, getFill().isFlipV() ? -1f : 1f, getFill().getCenter().getX(), getFill().getCenter().getY()), 0);
			}

			// applyFocus receives the finished brush only when getShape() is set.
			if (getFill().getShape() != null) {
				getFill().applyFocus(radialBrush);
			}

			return radialBrush;
		}
	}

	/**
	 * Rotation here uses getRotation(), unlike buildPatternBrush, which uses getFillRotation(). The
	 * bitmap passed in is disposed before return, so callers must not use it afterwards.
	 */
	private com.aspose.slides.internal.drawing2.TextureBrush buildPatternPaint(float dpi, com.aspose.slides.internal.drawing2.ArcPath bitmap) {
		@SuppressWarnings("resource")
		com.aspose.slides.internal.drawing2.TextureBrush textureBrush = new com.aspose.slides.internal.drawing2.TextureBrush(bitmap);

		// Rotation and flip are composed before the dpi scale, so the scale applies inside the
		// rotated and flipped frame.
		if (SystemMath.abs(getFill().getRotation()) > 0.1) {
			textureBrush.translateOrdered(getFill().getCenter().getX(), getFill().getCenter().getY(), 0);
			textureBrush.rotate(getFill().getRotation(), 0);
			textureBrush.translateOrdered(-getFill().getCenter().getX(), -getFill().getCenter().getY(), 0);
		}

		if (getFill().isFlipH() || getFill().isFlipV()) {
			textureBrush.multiplyTransformOrdered(com.aspose.slides.internal.of.ScaleMatrices.scaleAbout(getFill().isFlipH() ? -1f : 1f, getFill().isFlipV() ? -1f : 1f, getFill().getCenter().getX(), getFill().getCenter().getY()), 0);
		}

		// The pattern scales by dpi / pointsPerInch on both axes; createPaint passes
		// pointsPerInch, giving 1, and twice pointsPerInch would double the pattern.
		textureBrush.scaleTransform(dpi / pointsPerInch, dpi / pointsPerInch);
		bitmap.dispose();
		return textureBrush;
	}

	/**
	 * Paint-API counterpart of buildTileBrush. It differs in that the natural tile size uses dpi
	 * instead of pointsPerInch, the alignment code comes from getTileAlignment(), rotation uses
	 * getRotation(), and offsets come from getTileOffsetLeft() and getTileOffsetTop().
	 */
	private com.aspose.slides.internal.drawing2.TransformablePaint buildTilePaint(float dpi) {
		com.aspose.slides.internal.drawing2.TransformablePaint paint;
		try {
			com.aspose.slides.internal.drawing2.RasterImageSaver image = getFill().getFillImage();

			@SuppressWarnings("resource")
            com.aspose.slides.internal.drawing2.TextureBrush textureBrush = com.aspose.slides.internal.o1.TextureBrushFactory.create(image);

			// Starting offsets come from getBounds(), not clientRect, so with no matching
			// alignment code a rotated shape tiles from its unrotated corner.
			float shapeXOffset = getFill().getBounds().getX();
			float shapeYOffset = getFill().getBounds().getY();
			float dpiXImage = com.aspose.slides.internal.binary.FilePaths.getHorizontalDpi(image);
			float dpiYImage = com.aspose.slides.internal.binary.FilePaths.getVerticalDpi(image);
			// Images of type RasterImage count as 96 dpi on both axes, as in buildTileBrush.
			if (com.aspose.slides.internal.xmlnames.TypeCasts.is(image, com.aspose.slides.internal.imaging3.RasterImage.class)) {
				dpiXImage = (dpiYImage = 96f);
			}

			// Tile size here follows dpi: a 192-pixel image at 96 image dpi with dpi 144 and tile
			// scale 1 gives 288.
			float scaleFactorX = textureBrush.getImage().getWidth() * dpi / dpiXImage * getFill().getTileScaleX();
			float scaleFactorY = textureBrush.getImage().getHeight() * dpi / dpiYImage * getFill().getTileScaleY();
			com.aspose.slides.internal.drawing2.FloatRectangle clientRect = ((getFill().getRotation() == 0f) ? getFill().getBounds() : getRotatedBounds(getFill().getGeometry(), getFill().getBounds().cloneValue(), -getFill().getRotation(), getFill().getCenter().getX(), getFill().getCenter().getY())).cloneValue();

			// Same alignment codes as buildTileBrush, but read from getTileAlignment().
			switch (getFill().getTileAlignment()) {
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

			// getTileFlip() is passed through as the wrap mode, as in buildTileBrush.
			textureBrush.setWrapMode(getFill().getTileFlip());
			if (SystemMath.abs(getFill().getRotation()) > 0.1) {
				textureBrush.translateOrdered(getFill().getCenter().getX(), getFill().getCenter().getY(), 0);
				textureBrush.rotate(getFill().getRotation(), 0);
				textureBrush.translateOrdered(-getFill().getCenter().getX(), -getFill().getCenter().getY(), 0);
			}

			if (getFill().isFlipH() || getFill().isFlipV()) {
				textureBrush.multiplyTransformOrdered(com.aspose.slides.internal.of.ScaleMatrices.scaleAbout(getFill().isFlipH() ? -1f : 1f, getFill().isFlipV() ? -1f : 1f, getFill().getCenter().getX(), getFill().getCenter().getY()), 0);
			}

			textureBrush.translateOrdered(shapeXOffset + getFill().getTileOffsetLeft(), shapeYOffset + getFill().getTileOffsetTop(), 0);
			// Scale is dpi over image dpi times the tile scale, so at dpi equal to the image dpi
			// and scale 1 the pixels map one to one.
			textureBrush.scaleTransform(dpi / dpiXImage * getFill().getTileScaleX(), dpi / dpiYImage * getFill().getTileScaleY());

			paint = textureBrush;
		}
		catch (RuntimeException ex)
		{
			com.aspose.slides.internal.markup.ExceptionLogger.logException(ex);
			// Any RuntimeException, including from getFillImage() or the factory, yields the solid
			// fore colour paint.
			paint = buildSolidPaint();
		}
		
		return paint;
	}

	/**
	 * Stretches the picture over the client rectangle for the paint API. The image is
	 * re-rasterised at four times the client size when it is a RasterImage, and the canvas type
	 * decides where that raster is placed.
	 */
	private com.aspose.slides.internal.drawing2.TransformablePaint buildStretchPaint() {
		com.aspose.slides.internal.drawing2.TransformablePaint paint;
		try {
			com.aspose.slides.internal.drawing2.FloatRectangle clientRect = ((getFill().getRotation() == 0.0f) ? getFill().getBounds() : getRotatedBounds(getFill().getGeometry(), getFill().getBounds().cloneValue(), -getFill().getRotation(), getFill().getCenter().getX(), getFill().getCenter().getY())).cloneValue();
			com.aspose.slides.internal.drawing2.RasterImageSaver strokeImage = getFill().getFillImage();
			com.aspose.slides.internal.imagecache.CachedImage strokeBinary = getFill().getFillSource();
			// Starts as the full source pixel size and is replaced after re-rasterising, so the
			// texture always covers the whole image in use.
			com.aspose.slides.internal.drawing2.IntRectangle strokeImageRect = new com.aspose.slides.internal.drawing2.IntRectangle(0, 0, strokeBinary.getImage().getWidth(), strokeBinary.getImage().getHeight());

			// Vector images are rasterized at four times the target size.
			if (com.aspose.slides.internal.xmlnames.TypeCasts.is(strokeImage, com.aspose.slides.internal.imaging3.RasterImage.class)) {
				// On a canvas that is not a raster renderer (Chart3DStyle), the image is rendered at
				// the client location with four times its size. On a raster renderer it is rendered
				// at the origin from the client sizes.
				if (!com.aspose.slides.internal.xmlnames.TypeCasts.is(canvas, Chart3DStyle.class)) {
					// The client x and y are kept and only the size is multiplied: a 50 x 30
					// client asks for a 200 x 120 raster.
					com.aspose.slides.internal.drawing2.FloatRectangle bounds = new com.aspose.slides.internal.drawing2.FloatRectangle(clientRect.getX(), clientRect.getY(), clientRect.getWidth() * 4, clientRect.getHeight() * 4);
					strokeImage = com.aspose.slides.internal.of.FillImages.rasterize(strokeBinary.getBytes(), bounds.cloneValue());
					// Original bounds take the new pixel size at the origin, so the scale below
					// becomes client size over four times that size: 50 / 200 = 0.25 when the
					// raster has the requested size.
					getFill().copyOriginalBoundsTo(new com.aspose.slides.internal.drawing2.FloatRectangle(0, 0, strokeImage.getWidth(), strokeImage.getHeight()));
				} else {
					((Chart3DStyle)canvas).getGraphics().resetTransform();
					float smoothFactor = 4;
					com.aspose.slides.internal.drawing2.SizeF newSize = new com.aspose.slides.internal.drawing2.SizeF(clientRect.getSize().getWidth() * smoothFactor, clientRect.getSize().getHeight() * smoothFactor);
					strokeImage = com.aspose.slides.internal.of.FillImages.rasterize(strokeBinary.getBytes(), new com.aspose.slides.internal.drawing2.FloatRectangle(0, 0, newSize.getWidth(), newSize.getHeight()));
					getFill().copyOriginalBoundsTo(new com.aspose.slides.internal.drawing2.FloatRectangle(0, 0, strokeImage.getWidth(), strokeImage.getHeight()));
				}
				strokeImageRect = new com.aspose.slides.internal.drawing2.IntRectangle(0, 0, strokeImage.getWidth(), strokeImage.getHeight());
			}
			// The smoothing argument is 4 unless the scale check below sets it to 0.
			int strokeImageSmooth = 4;

			float scaleX = clientRect.getWidth() / getFill().getOriginalBounds().getWidth();
			float scaleY = clientRect.getHeight() / getFill().getOriginalBounds().getHeight();

			int maxScale = 10;
			// A scale of 10 or more on either axis turns smoothing off and shifts the client
			// rectangle by half a scaled source pixel: scaleX 12 moves x by 6.
			if (scaleX >= maxScale || scaleY >= maxScale) {
				strokeImageSmooth = 0;
				clientRect.setX(clientRect.getX() + scaleX / 2f);
				clientRect.setY(clientRect.getY() + scaleY / 2f);
			}

			// The last argument records whether the canvas is the page element renderer.
			com.aspose.slides.internal.drawing2.TextureBrush textureBrush = com.aspose.slides.internal.o1.TextureBrushFactory.create(strokeImage, strokeImageSmooth, strokeImageRect.copy(), com.aspose.slides.internal.xmlnames.TypeCasts.is(canvas, HyperlinkPortionRenderer.class));

			if (SystemMath.abs(getFill().getRotation()) > 0.1) {
				float offX = getFill().getCenter().getX();
				float offY = getFill().getCenter().getY();
				textureBrush.translateOrdered(offX, offY, 0);
				textureBrush.rotate(getFill().getRotation(), 0);
				textureBrush.translateOrdered(-offX, -offY, 0);
			}

			if (getFill().isFlipH() || getFill().isFlipV()) {
				textureBrush.multiplyTransformOrdered(com.aspose.slides.internal.of.ScaleMatrices.scaleAbout(getFill().isFlipH() ? -1f : 1f, getFill().isFlipV() ? -1f : 1f, getFill().getCenter().getX(), getFill().getCenter().getY()), 0);
			}

			// Same placement as buildStretchBrush: move to the client origin, scale by the size
			// ratio, then shift by minus the original origin.
			textureBrush.translateOrdered(clientRect.getX(), clientRect.getY(), 0);
			textureBrush.scaleOrdered(scaleX, scaleY, 0);
			textureBrush.translateOrdered(-getFill().getOriginalBounds().getX(), -getFill().getOriginalBounds().getY(), 0);

			paint = textureBrush;
		}
		catch (RuntimeException ex)
		{
			com.aspose.slides.internal.markup.ExceptionLogger.logException(ex);
			paint = buildSolidPaint();
		}
		
		return paint;
	}

	/**
	 * Fixes zero sides on getBounds() in the fill, while buildBrush fixes getShapeBounds().
	 */
	private com.aspose.slides.internal.drawing2.TransformablePaint buildPaint(float dpi) {
		if (getFill().getBounds().getWidth() == 0)
			getFill().setBoundsWidth(1f);
		if (getFill().getBounds().getHeight() == 0)
			getFill().setBoundsHeight(1f);

		// Same dispatch codes as buildBrush. Code 3 passes the bitmap to buildPatternPaint, which
		// disposes it.
		switch (getFill().getFillType()) {
			case 1:
				return buildSolidPaint();
			case 2:
				// Passes getGradientType() as the shading variant, getForeColor() as the start
				// colour, getBackColor() as the end colour and getShadeLevel() as the tile value.
				return buildGradientPaint(getFill().getGradientType(), getFill().getForeColor().copy(), getFill().getBackColor().copy(), getFill().getShadeLevel(), getFill().getScaledAngle(), getFill().getEffectiveStops(true));
			case 3:
				try {
					// The cast runs inside the try, so a wrong pattern image type logs and returns
					// the solid paint, unlike buildBrush.
					return buildPatternPaint(dpi, (com.aspose.slides.internal.drawing2.ArcPath)getFill().getPatternImage());
				}
				catch (RuntimeException ex) {
					com.aspose.slides.internal.markup.ExceptionLogger.logException(ex);
					return buildSolidPaint();
				}
			case 4:
				// Picture mode 1 stretches; any other mode tiles using dpi.
				if (getFill().getPictureMode() == 1)
					return buildStretchPaint();
				return buildTilePaint(dpi);
			default:
				// An unknown type returns a clone of the factory's default paint, not the fore
				// colour.
				return (com.aspose.slides.internal.drawing2.TransformablePaint)com.aspose.slides.internal.drawing2.PaintFactory.getDefaultPaint().deepClone();
		}
	}

	// Rotates the path points (or the rectangle corners) about the centre and returns their bounding box.
	public static com.aspose.slides.internal.drawing2.FloatRectangle getRotatedBounds(com.aspose.slides.internal.drawing2d.CompositeShape path, com.aspose.slides.internal.drawing2.FloatRectangle clientRect, float gradientAngle, float centerX, float centerY) {
		com.aspose.slides.internal.drawing2d.Matrix rotationMatrix = new com.aspose.slides.internal.drawing2d.Matrix();
		// One rotation by gradientAngle about (centerX, centerY) is applied to every point below.
		rotationMatrix.rotateAt(gradientAngle, new com.aspose.slides.internal.drawing2.PointD(centerX, centerY));

		com.aspose.slides.internal.drawing2.PointD[] vertex;
		// Paths with three or more points use their own points; a null path or one with two or
		// fewer points uses the four corners of clientRect.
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

		// Points are rotated in place in vertex, so path's own points are left untouched.
		rotationMatrix.transformPoints(vertex);
		// vertex has at least three entries in both branches, so index 0 always exists.
		float min_x = vertex[0].getX();
		float max_x = min_x;
		float min_y = vertex[0].getY();
		float max_y = min_y;

		// Worked example: a 100 x 50 rectangle at the origin turned by 90 about (50, 25) has
		// corners spanning x 25 to 75 and y -25 to 75.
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

		// For that example the result is a 50 x 100 box at (25, -25); width and height are never
		// negative.
		return new com.aspose.slides.internal.drawing2.FloatRectangle(min_x, min_y, max_x - min_x, max_y - min_y);
	}
}
