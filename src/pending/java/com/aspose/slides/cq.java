package com.aspose.slides;

import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.exceptions.ArgumentNullException;

class cq {
	private final of if__3;
	/**
	 * Computed once per instance and not changed after; if__5 divides the dpi by it, and new__3
	 * uses it in the final scale.
	 */
	private final float  do__4 = aka.do__25() * 72f;

	/**
	 * Only the fill is required here; the path and canvas fields stay null with this constructor.
	 */
	public cq(of fill) {
		if (fill == null)
			throw new ArgumentNullException("fill");

		this.if__3 = fill;
	}

	/**
	 * All three arguments must be non-null. The canvas is checked by type in try__2, and those
	 * checks change the rasterising path and the texture call.
	 */
	public cq(of fill, com.aspose.slides.internal.fr.else_ path, dj canvas) {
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

	private com.aspose.slides.internal.fr.else_ for__3;

	private dj int__2;



	public final of do__4() {
		return if__3;
	}

	/**
	 * Same as do__5 at a fixed 96 dpi.
	 */
	public final com.aspose.slides.internal.di.do_ if__3() {
		return do__5(96f);
	}

	public final com.aspose.slides.internal.di.do_ do__5(float dpi) {
		return for__4(dpi);
	}

	/**
	 * Builds the paint result at the dpi held in the do__4 field, not a caller-supplied one.
	 */
	public final com.aspose.slides.internal.fq.int_ int__2() {
		return byte__3(do__4);
	}

	/**
	 * Dispatches on final__2(). 1 gives a plain colour, 2 a gradient, 3 a bitmap, and 4 a picture
	 * (int__3 when float__2() is 1, else new__3). Any other value falls back to the colour from
	 * case_.void__2().
	 */
	private com.aspose.slides.internal.di.do_ for__4(float dpi) {
		float width = do__4().short__2().else__2();
		float height = do__4().short__2().for__4();
		// A zero side is stored as 1, so a 0 x 40 rectangle becomes 1 x 40. The location is kept
		// from try__2().int__2().
		if (do__4().short__2().else__2() == 0)
			width = 1.0f;
		if (do__4().short__2().for__4() == 0)
			height = 1.0f;

		do__4().if__7(new com.aspose.slides.internal.fq.return_(do__4().short__2().try__2().int__2(), new com.aspose.slides.internal.fq.extends_(width, height)));

		switch (do__4().final__2()) {
			case 1:
				return for__3();
			case 2:
				return if__4(dpi);
			case 4:
				if (do__4().float__2() == 1)
					return int__3(dpi);
				else
					return new__3(dpi);
			case 3:
			{
				// The bitmap is disposed on every exit, including when do__6 throws. The returned
				// result therefore cannot rely on this bitmap staying open.
				com.aspose.slides.internal.fq.if_ bitmap = (com.aspose.slides.internal.fq.if_)do__4().static__2();
				try {
					return do__6(dpi, bitmap);
				}
				finally {
					if (bitmap != null) bitmap.dispose();
				}
			}
			default:
				return new com.aspose.slides.internal.di.goto_(com.aspose.slides.internal.drawing2.ArgbColor.toColor(com.aspose.slides.internal.fq.case_.void__2().ci()));
		}
	}

	private com.aspose.slides.internal.di.do_ do__6(float dpi, com.aspose.slides.internal.fq.if_ bitmap)
	{
		try
		{
			com.aspose.slides.internal.di.long_ thisResult = new com.aspose.slides.internal.di.long_(com.aspose.slides.internal.of.while_.do__15(bitmap));
			thisResult.do__5(new com.aspose.slides.internal.di.byte_());

			// Rotation is applied only when ah.do__5 of return__2() exceeds 0.1, so near-zero
			// angles leave the transform untouched.
			if (com.aspose.slides.ms.System.ah.do__5(do__4().return__2()) > 0.1)
			{
				// Translate, rotate, translate back pivots the rotation on the public__2() point.
				// Without the back-translation the fill would swing around the origin.
				thisResult.long__2().if__4(this.if__3.public__2().if__4(), this.if__3.public__2().for__3(), 0);
				thisResult.long__2().do__13(this.if__3.return__2(), 0);
				thisResult.long__2().if__4(-this.if__3.public__2().if__4(), -this.if__3.public__2().for__3(), 0);
			}
			
			if (do__4().finally__2() || do__4().package__2())
			{
				// A flag maps to a -1 scale on its axis about the public__2() point. For example,
				// finally__2() alone gives (-1, 1).
				thisResult.long__2().do__11(com.aspose.slides.internal.of.a.if__4(do__4().finally__2() ? -1f : 1f, do__4().package__2() ? -1f : 1f, do__4().public__2().if__4(), do__4().public__2().for__3()), 0);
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

	private com.aspose.slides.internal.di.do_ int__3(float dpi) {
		try
		{
			// The unrotated rectangle is used when private__2() is exactly 0. Otherwise it is the
			// bounding box of the shape rotated by -private__2().
			com.aspose.slides.internal.fq.return_ clientRect = ((do__4().private__2() == 0.0f) ? do__4().abstract__2() : do__8(do__4().continue__2(), do__4().abstract__2().this__2(), -do__4().private__2(), do__4().public__2().if__4(), do__4().public__2().for__3())).this__2();
	
			com.aspose.slides.internal.dy.byte_ hd = do__4().switch__2();
			com.aspose.slides.internal.fs.this_ rasterImage = (hd == null) ? null : com.aspose.slides.internal.xmlnames.TypeCasts.do__4(hd.if__3(), com.aspose.slides.internal.fs.this_.class);
			
			byte[] imageBytes = null;
			com.aspose.slides.internal.di.long_ bitmap = null;
	
			if (rasterImage != null) {
				// Scales the picture rectangle from 72 dpi units. At 144 dpi the factor is 2, so a
				// 100 x 50 rectangle is rendered at 200 x 100.
				float displayDPI = (dpi / 72);
				com.aspose.slides.internal.fq.extends_ newSize = new com.aspose.slides.internal.fq.extends_(do__4().abstract__2().else__2() * displayDPI, do__4().abstract__2().for__4() * displayDPI);
				imageBytes = com.aspose.slides.internal.of.while_.do__11(hd.int__2(), newSize.new__3(), do__4().strictfp__2());
	
				do__4().for__4(new com.aspose.slides.internal.fq.return_(do__4().throw__2().try__2().int__2(), newSize.new__3()));
				do__4().do__21(0, 0);
				bitmap = new com.aspose.slides.internal.di.long_(imageBytes, 4);
			} else if (hd != null) {
				imageBytes = hd.for__3() ? hd.int__2() : com.aspose.slides.internal.of.while_.do__15(hd.if__3());
				// The cache is touched only when hd.do__4() is true and the whole owner chain is
				// non-null.
				if (hd.do__4() && if__3.implements__2() != null && if__3.implements__2().try__2() != null)
				{
					// Registers the image in the owner's image cache before building the brush.
					com.aspose.slides.internal.dy.case_ refPic = com.aspose.slides.internal.dy.case_.do__4(imageBytes);
					// Registers refPic only once, so repeated rendering does not add duplicates.
					if (!if__3.implements__2().try__2().this__2().do__5(refPic))
					{
						if__3.implements__2().try__2().this__2().do__6(refPic, hd);
					}
					// Works on a deep clone, leaving hd's image unchanged.
					com.aspose.slides.internal.fq.class_ cimage = com.aspose.slides.internal.xmlnames.TypeCasts.do__4(hd.if__3().deepClone(), com.aspose.slides.internal.fq.class_.class);
					bitmap = new com.aspose.slides.internal.di.this_(cimage, imageBytes, 4);
				} else {
					bitmap = new com.aspose.slides.internal.di.long_(imageBytes, 4);
				}
			}
			if (com.aspose.slides.ms.System.ah.do__5(do__4().return__2()) > 0.1)
			{
				float rotCx = do__4().public__2().if__4();
				float rotCy = do__4().public__2().for__3();
				bitmap.long__2().if__4(rotCx, rotCy, 0);
				bitmap.long__2().do__13(do__4().return__2(), 0);
				bitmap.long__2().if__4(-rotCx, -rotCy, 0);
			}
			
			// A transform must exist before the flip and placement steps below use long__2().
			if (bitmap.long__2() == null)
				bitmap.do__5(new com.aspose.slides.internal.di.byte_());
			
			if (do__4().finally__2() || do__4().package__2())
			{
				bitmap.long__2().do__11(com.aspose.slides.internal.of.a.if__4(do__4().finally__2() ? -1f : 1f, do__4().package__2() ? -1f : 1f, do__4().public__2().if__4(), do__4().public__2().for__3()), 0);
			}
			
			// Maps throw__2() onto clientRect: move to the client origin, scale by the size ratio,
			// then shift by minus the source origin. A 200 x 100 source at (0,0) onto a 100 x 50
			// client at (10,20) gives scale 0.5 and offset (10,20).
			bitmap.long__2().if__4(clientRect.goto__2(), clientRect.long__2(), 0);
			bitmap.long__2().do__9(clientRect.else__2() / do__4().throw__2().else__2(), clientRect.for__4() / do__4().throw__2().for__4(), 0);
			bitmap.long__2().if__4(-do__4().throw__2().goto__2(), -do__4().throw__2().long__2(), 0);
	
			return bitmap;
		}
		catch (RuntimeException ex)
		{
			com.aspose.slides.internal.markup.ExceptionLogger.logException(ex);
		}
		
		return for__3();
	}

	private com.aspose.slides.internal.di.do_ new__3(float dpi) {
		try
		{
			com.aspose.slides.internal.fq.return_ clientRect = ((do__4().private__2() == 0f) ? do__4().abstract__2() : do__8(do__4().continue__2(), do__4().abstract__2().this__2(), -do__4().private__2(), do__4().public__2().if__4(), do__4().public__2().for__3())).this__2();
			
			com.aspose.slides.internal.dy.byte_ handle = do__4().switch__2();
			com.aspose.slides.internal.fq.class_ image = do__4().throws__2();
			byte[] imageBytes = handle.for__3() ? handle.int__2() : com.aspose.slides.internal.of.while_.do__15(image);
	
			com.aspose.slides.internal.di.long_ bitmap = new com.aspose.slides.internal.di.long_(imageBytes);
	
			float shapeXOffset = clientRect.goto__2();
			float shapeYOffset = clientRect.long__2();
			// Image dpi per axis. Images of type fs.this_ are always treated as 96 dpi on both
			// axes.
			float dpiXImage = com.aspose.slides.internal.o1.break_.do__4(image);
			float dpiYImage = com.aspose.slides.internal.o1.break_.if__3(image);
			if (com.aspose.slides.internal.xmlnames.TypeCasts.if__4(image, com.aspose.slides.internal.fs.this_.class)) {
				dpiXImage = (dpiYImage = 96f);
			}
	
			// Scaled picture size in output pixels. A 200 px image at 96 dpi, rendered at 96 dpi
			// with scale 0.5, gives 100.
			float scaleFactorX = image.void__2() * dpi / dpiXImage * do__4().long__2();
			float scaleFactorY = image.byte__3() * dpi / dpiYImage * do__4().this__2();
	
			// Alignment by catch__2(). 1 centres horizontally, 2 aligns right, 3 centres
			// vertically, and 4 centres both ways. 5 is right and vertical centre, 6 bottom, 7
			// bottom centre, and 8 bottom right. Any other value keeps the clientRect location.
			switch (do__4().catch__2()) {
				case 1:
					// For example, width 300 with a scaled width of 100 puts x at left + 100.
					shapeXOffset = clientRect.new__3() + (clientRect.else__2() - scaleFactorX) / 2f;
					break;
				case 2:
					shapeXOffset = clientRect.byte__3() - scaleFactorX;
					break;
				case 3:
					shapeYOffset = clientRect.char__2() + (clientRect.for__4() - scaleFactorY) / 2f;
					break;
				case 4:
					shapeXOffset = clientRect.new__3() + (clientRect.else__2() - scaleFactorX) / 2f;
					shapeYOffset = clientRect.char__2() + (clientRect.for__4() - scaleFactorY) / 2f;
					break;
				case 6:
					shapeYOffset = clientRect.if__4() - scaleFactorY;
					break;
				case 7:
					shapeXOffset = clientRect.new__3() + (clientRect.else__2() - scaleFactorX) / 2f;
					shapeYOffset = clientRect.if__4() - scaleFactorY;
					break;
				case 8:
					shapeXOffset = clientRect.byte__3() - scaleFactorX;
					shapeYOffset = clientRect.if__4() - scaleFactorY;
					break;
				case 5:
					shapeXOffset = clientRect.byte__3() - scaleFactorX;
					shapeYOffset = clientRect.char__2() + (clientRect.for__4() - scaleFactorY) / 2f;
			}
	
			bitmap.do__6(do__4().native__2());
			if (com.aspose.slides.ms.System.ah.do__5(do__4().return__2()) > 0.1)
			{
				bitmap.long__2().if__4(do__4().public__2().if__4(), do__4().public__2().for__3(), 0);
				bitmap.long__2().do__13(do__4().return__2(), 0);
				bitmap.long__2().if__4(-do__4().public__2().if__4(), -do__4().public__2().for__3(), 0);
			}
			
			if (do__4().finally__2() || do__4().package__2())
			{
				bitmap.long__2().do__11(com.aspose.slides.internal.of.a.if__4(do__4().finally__2() ? -1f : 1f, do__4().package__2() ? -1f : 1f, do__4().public__2().if__4(), do__4().public__2().for__3()), 0);
			}
			
			// The void__2()/break__2() offsets are added after alignment, so they shift the
			// aligned position.
			bitmap.long__2().if__4(shapeXOffset + do__4().void__2(), shapeYOffset + do__4().break__2(), 0);
			// Uses the field do__4 instead of the dpi argument, so this scale does not follow the
			// requested dpi.
			bitmap.long__2().do__10(this.do__4 / dpiXImage * do__4().long__2(), this.do__4 / dpiYImage * do__4().this__2());
	
			return bitmap;
		}
		catch (RuntimeException e)
		{
			com.aspose.slides.internal.markup.ExceptionLogger.logException(e);
		}
		
		return for__3();
	}

	public final com.aspose.slides.internal.di.do_ for__3() {
		// Plain colour from do__10(), also the fallback for every failed build.
		return new com.aspose.slides.internal.di.goto_(com.aspose.slides.internal.drawing2.ArgbColor.toColor(do__4().do__10().ci()));
	}

	/**
	 * A byte__3() value of 1 builds a linear gradient; any other value builds a path gradient
	 * around a centre point.
	 */
	public final com.aspose.slides.internal.di.do_ if__4(float dpi) {
		float width = do__4().short__2().else__2();
		float height = do__4().short__2().for__4();
		if (do__4().short__2().else__2() == 0)
			width = 1.0f;
		if (do__4().short__2().for__4() == 0)
			height = 1.0f;

		float renderAngle = do__4().synchronized__2();

		com.aspose.slides.internal.fq.return_ rect;
		com.aspose.slides.internal.fr.new_ gradientStops;

		// gradientStops may be null. Each branch below checks it before use.
		gradientStops = of.do__15(do__4().do__17(true));

		if (do__4().byte__3() == 1) {
			com.aspose.slides.internal.fq.return_ tempClientRect = do__4().abstract__2().this__2();
			// When the shape is rotated or flipped, the gradient angle is rebuilt so the colours
			// keep their visual direction.
			if (com.aspose.slides.ms.System.ah.do__5(do__4().private__2()) > 0.1 || do__4().finally__2() || do__4().package__2()) {
				double angleInRadian = renderAngle / 180.0 * Math.PI;
				double shapeCos = com.aspose.slides.ms.System.ah.case__2(angleInRadian);
				double shapeSin = com.aspose.slides.ms.System.ah.byte__3(angleInRadian);

				// Flipping negates the cosine for finally__2() and the sine for package__2()
				// before the angle is rebuilt from them.
				if (do__4().finally__2())
					shapeCos = -shapeCos;
				if (do__4().package__2())
					shapeSin = -shapeSin;

				float alpha = (float)(com.aspose.slides.ms.System.ah.int__4(shapeSin, shapeCos) * 180.0 / Math.PI);

				// The path is deep-cloned, so calling this__2() and disposing it never alters the
				// fill's own path.
				if (do__4().continue__2() != null) {
					com.aspose.slides.internal.fr.else_ copedShape = (com.aspose.slides.internal.fr.else_)do__4().continue__2().deepClone();
					copedShape.this__2();

					do__8(copedShape, do__4().abstract__2().this__2(), -do__4().private__2(), do__4().public__2().if__4(), do__4().public__2().for__3()).new__5(tempClientRect);
					do__8(null, tempClientRect.this__2(), -alpha, do__4().public__2().if__4(), do__4().public__2().for__3()).new__5(tempClientRect);
					copedShape.dispose();
				}
				else
				{
					do__8(null, do__4().abstract__2().this__2(), -do__4().private__2(), do__4().public__2().if__4(), do__4().public__2().for__3()).new__5(tempClientRect);
					do__8(null, tempClientRect.this__2(), -alpha, do__4().public__2().if__4(), do__4().public__2().for__3()).new__5(tempClientRect);
				}
				// Takes a horizontal line through the public__2() y, as wide as the rectangle,
				// rotated by the final angle. Its bounding box becomes the gradient rectangle.
				do__8(null, new com.aspose.slides.internal.fq.return_(tempClientRect.goto__2(), do__4().public__2().for__3(), tempClientRect.else__2(), 0f), alpha + do__4().private__2(), do__4().public__2().if__4(), do__4().public__2().for__3()).new__5(tempClientRect);

				// Each side is kept at least 1 wide.
				if (tempClientRect.else__2() < 1f)
					tempClientRect.if__6(1f);
				if (tempClientRect.for__4() < 1f)
					tempClientRect.do__12(1f);

				//Update rendering angle when shape rotation/flip applied
				renderAngle = alpha + do__4().private__2();
			}
			// Above 72 dpi both sides grow by dpi/72. At 150 dpi that adds about 2.08.
			float s = dpi / 72f;
			if (s > 1f) {
				tempClientRect.if__6(tempClientRect.else__2() + s);
				tempClientRect.do__12(tempClientRect.for__4() + s);
			}

			com.aspose.slides.internal.di.try_ linearBrush;
			if (gradientStops != null) {
				com.aspose.slides.internal.fq.return_ preparedClientRect = of.do__7(do__4().while__2().do__7(tempClientRect.this__2()).this__2()).this__2();
				// An angle of exactly 180 adds 45 to the height. Values like 179.99 do not.
				if (renderAngle == 180) {
					preparedClientRect.do__12(preparedClientRect.else__2() + 45);
				}
				// End colours come from the first and last stop. The full stop list is set after
				// the angle below.
				linearBrush = new com.aspose.slides.internal.di.try_(preparedClientRect.this__2(), com.aspose.slides.internal.drawing2.ArgbColor.toColor(gradientStops.do__4()[0].ci()), com.aspose.slides.internal.drawing2.ArgbColor.toColor(gradientStops.do__4()[gradientStops.do__4().length - 1].ci()));
			} else {
				// Without stops both ends use item 0 of case__2(), so the brush is one colour.
				linearBrush = new com.aspose.slides.internal.di.try_(of.do__7(do__4().while__2().do__7(tempClientRect.this__2()).this__2()).this__2(), com.aspose.slides.internal.drawing2.ArgbColor.toColor(((com.aspose.slides.internal.fq.case_)do__4().case__2().getValues().get_Item(0)).ci()), com.aspose.slides.internal.drawing2.ArgbColor.toColor(((com.aspose.slides.internal.fq.case_)do__4().case__2().getValues().get_Item(0)).ci()));
			}
			linearBrush.do__12(renderAngle);

			if (gradientStops != null) {
				com.aspose.slides.internal.di.new_[] colorStops = new com.aspose.slides.internal.di.new_[gradientStops.do__4().length];
				for (int i2 = 0; i2 < gradientStops.do__4().length; i2++) {
					colorStops[i2] = new com.aspose.slides.internal.di.new_(com.aspose.slides.internal.drawing2.ArgbColor.toColor(gradientStops.do__4()[i2].ci()), gradientStops.if__3()[i2]);
				}

				linearBrush.do__7(colorStops);
			}

			return linearBrush;
		} else {
			// Same rotated-bounds rule as in int__3: unrotated only when private__2() is exactly
			// 0.
			rect = ((do__4().private__2() == 0.0f) ? do__4().abstract__2() : do__8(do__4().continue__2(), do__4().abstract__2().this__2(), -do__4().private__2(), do__4().public__2().if__4(), do__4().public__2().for__3())).this__2();

			// Corners in order top-left, top-right, bottom-right, bottom-left. They serve as the
			// fallback outline.
			com.aspose.slides.internal.fq.double_[] vertex = new com.aspose.slides.internal.fq.double_[] {new com.aspose.slides.internal.fq.double_(rect.new__3(), rect.char__2()), new com.aspose.slides.internal.fq.double_(rect.byte__3(), rect.char__2()), new com.aspose.slides.internal.fq.double_(rect.byte__3(), rect.if__4()), new com.aspose.slides.internal.fq.double_(rect.new__3(), rect.if__4()) };
			float gradientAngle = do__4().return__2();

			com.aspose.slides.internal.fr.else_ bitmap = do__4().else__2();

			com.aspose.slides.internal.fq.return_ mappedRect = do__4().while__2().do__7(rect.this__2()).this__2();

			// Centre as a fraction of the rectangle: the double__2() offset plus half its size. An
			// offset of 0.25 and size 0.5 give 0.5, so x 10, width 200 puts centerX at 110.
			float overlayoffsetX = do__4().double__2().do__5() + do__4().double__2().for__3() / 2f;
			float overlayoffsetY = do__4().double__2().if__4() + do__4().double__2().int__2() / 2f;
			float maxScaleLinear = com.aspose.slides.ms.System.ah.do__11(com.aspose.slides.ms.System.ah.do__11(overlayoffsetX - do__4().while__2().new__3(), do__4().while__2().byte__3() - overlayoffsetX) * 2f, com.aspose.slides.ms.System.ah.do__11(overlayoffsetY - do__4().while__2().try__2(), do__4().while__2().case__2() - overlayoffsetY) * 2f);
			float centerX = rect.goto__2() + overlayoffsetX * rect.else__2();
			float centerY = rect.long__2() + overlayoffsetY * rect.for__4();
			// Case 3 drops the gradient rotation, case 1 uses the mapped rectangle as the outline,
			// and case 2 uses a square around the centre.
			switch (do__4().char__2()) {
				case 3: {
					gradientAngle = 0;
					break;
				}
				case 1: {
					bitmap = new com.aspose.slides.internal.fr.else_();
					bitmap.if__11(mappedRect.this__2());
					break;
				}
				case 2: {
					float refDim = com.aspose.slides.ms.System.ah.do__11(mappedRect.else__2(), mappedRect.for__4());
					bitmap = new com.aspose.slides.internal.fr.else_();
					float zoom2 = (float)com.aspose.slides.ms.System.ah.catch__2(mappedRect.else__2() * mappedRect.else__2() + mappedRect.for__4() * mappedRect.for__4()) / refDim * maxScaleLinear;
					bitmap.do__18(centerX - refDim * zoom2 / 2f, centerY - refDim * zoom2 / 2f, refDim * zoom2, refDim * zoom2);
					if (gradientStops != null) {
						float factor = 1f / maxScaleLinear;

						float[] scale = gradientStops.if__3();
						// The first stop is kept and later positions move toward 1 by p' = 1 - (1
						// - p) / maxScaleLinear. With maxScaleLinear 2, 0.5 becomes 0.75.
						for (int i2 = 1; i2 < scale.length; i2++) {
							scale[i2] = 1f - (1f - scale[i2]) * factor;
						}
						gradientStops.do__6(scale);
					}
					break;
				}
			}

			com.aspose.slides.internal.fq.double_ tileSize = new com.aspose.slides.internal.fq.double_(do__4().double__2().for__3(), do__4().double__2().int__2());
			com.aspose.slides.internal.di.case_ stateBrush;

			// The path outline is used only when it has points and a positive height; otherwise
			// the rectangle corners are used.
			if (bitmap != null && bitmap.byte__3() > 0 && bitmap.else__2().for__4() > 0) {
				com.aspose.slides.internal.en.throw_ tl = com.aspose.slides.internal.en.throw_.do__14(bitmap.new__3(), true);
				stateBrush = new com.aspose.slides.internal.di.case_(tl, new com.aspose.slides.internal.fq.double_());
			} else {
				com.aspose.slides.internal.en.throw_ tl = com.aspose.slides.internal.en.throw_.do__14(vertex, true);
				stateBrush = new com.aspose.slides.internal.di.case_(tl, new com.aspose.slides.internal.fq.double_());
			}

			// Cases 2 to 5 pin the centre to the corners vertex[0], vertex[1], vertex[3] and
			// vertex[2]. Only the default uses the computed centre and tile size. Case 1 cannot
			// reach here.
			switch (do__4().byte__3()) {
				case 2:
					stateBrush.do__9(new com.aspose.slides.internal.fq.double_(rect.new__3(), rect.char__2()));
					break;
				case 3:
					stateBrush.do__9(new com.aspose.slides.internal.fq.double_(rect.byte__3(), rect.char__2()));
					break;
				case 4:
					stateBrush.do__9(new com.aspose.slides.internal.fq.double_(rect.new__3(), rect.if__4()));
					break;
				case 5:
					stateBrush.do__9(new com.aspose.slides.internal.fq.double_(rect.byte__3(), rect.if__4()));
					break;
				default:
					stateBrush.do__9(new com.aspose.slides.internal.fq.double_(centerX, centerY));
					stateBrush.if__5(tileSize.int__2());
					break;
			}

			if (gradientStops != null) {
				com.aspose.slides.internal.di.new_[] colorStops = new com.aspose.slides.internal.di.new_[gradientStops.do__4().length];
				for (int i = 0; i < gradientStops.do__4().length; i++) {
					colorStops[i] = new com.aspose.slides.internal.di.new_(com.aspose.slides.internal.drawing2.ArgbColor.toColor(gradientStops.do__4()[i].ci()), gradientStops.if__3()[i]);
				}

				stateBrush.do__7(colorStops);
			}

			// Stops are set before rotation and flip, which apply to the whole brush.
			if (com.aspose.slides.ms.System.ah.do__5(gradientAngle) > 0.1) {
				float offX = do__4().public__2().if__4();
				float offY = do__4().public__2().for__3();
				stateBrush.long__2().if__4(offX, offY, 0);
				stateBrush.long__2().do__13(gradientAngle, 0);
				stateBrush.long__2().if__4(-offX, -offY, 0);
			}

			if (do__4().finally__2() || do__4().package__2()) {
				stateBrush.long__2().do__11(com.aspose.slides.internal.of.a.if__4(do__4().finally__2() ? -1f : 1f, do__4().package__2() ? -1f : 1f, do__4().public__2().if__4(), do__4().public__2().for__3()), 0);
			}

			return stateBrush;
		}
	}

	public final com.aspose.slides.internal.fq.int_ new__4() { return new com.aspose.slides.internal.fq.finally_(do__4().do__10().ci()); }

	public final com.aspose.slides.internal.fq.int_ do__7(int variant, com.aspose.slides.internal.fq.case_ argbColor, com.aspose.slides.internal.fq.case_ argbColor2, int tile, float anglePaint, SortedList<Float, com.aspose.slides.internal.fq.case_> stops) {
		// Writes 1 back into the fill for zero sides, so the fill itself is changed.
		if (do__4().abstract__2().else__2() == 0)
			do__4().int__4(1f);
		if (do__4().abstract__2().for__4() == 0)
			do__4().new__5(1f);

		com.aspose.slides.internal.fq.case_ backColor = argbColor.ci();
		com.aspose.slides.internal.fq.case_ foreColor = argbColor2.ci();
		float pf = anglePaint;
		// A percentage. Its sign decides the colour order below; the positive value is used for
		// the blend.
		float varColors = do__4().try__2() / 100f;

		switch (variant) {
			case 1:
				// The second colour is a darker (tile below 10) or lighter shade of the first one.
				argbColor.do__14(backColor);
				int tmp = 0;
				// Below 10 the second colour is the first scaled by tile/9, using integer
				// division: red 200 with tile 3 gives 66. From 10 up it moves toward 255 by
				// (tile-9)/10: red 200 with tile 14 gives 227. Alpha comes from argbColor2.
				if (tile < 10) {
					tmp = (tile) * (backColor.goto__2() & 0xFF) / 9;
					int green = (tile) * (backColor.long__2() & 0xFF) / 9;
					int blue = (tile) * (backColor.this__2() & 0xFF) / 9;
					com.aspose.slides.internal.fq.case_.do__8(argbColor2.else__2() & 0xFF, tmp, green, blue).do__14(foreColor);
				} else {
					tmp = (backColor.goto__2() & 0xFF) + (255 - (backColor.goto__2() & 0xFF)) * (tile - 9) / 10;
					int green = (backColor.long__2() & 0xFF) + (255 - (backColor.long__2() & 0xFF)) * (tile - 9) / 10;
					int blue = (backColor.this__2() & 0xFF) + (255 - (backColor.this__2() & 0xFF)) * (tile - 9) / 10;

					com.aspose.slides.internal.fq.case_.do__8(argbColor2.else__2() & 0xFF, tmp, green, blue).do__14(foreColor);
				}
		}
		// Runs only for a negative value.
		if (varColors < 0) {
			com.aspose.slides.internal.fq.case_ tmpColor = backColor.ci();
			foreColor.do__14(backColor);
			tmpColor.do__14(foreColor);
		}

		com.aspose.slides.internal.fr.new_ gradientStops = of.do__15(stops);

		if (do__4().byte__3() == 1) {
			com.aspose.slides.internal.fq.return_ tempClientRect = do__4().abstract__2().this__2();
			if (com.aspose.slides.ms.System.ah.do__5(do__4().private__2()) > 0.1 || do__4().finally__2() || do__4().package__2()) {
				double angleInRadian = pf / 180.0 * Math.PI;
				double shapeCos = com.aspose.slides.ms.System.ah.case__2(angleInRadian);
				double shapeSin = com.aspose.slides.ms.System.ah.byte__3(angleInRadian);

				if (do__4().finally__2())
					shapeCos = -shapeCos;
				if (do__4().package__2())
					shapeSin = -shapeSin;

				float alpha = (float)(com.aspose.slides.ms.System.ah.int__4(shapeSin, shapeCos) * 180.0 / Math.PI);

				if (do__4().continue__2() != null) {
					com.aspose.slides.internal.fr.else_ copedShape = (com.aspose.slides.internal.fr.else_)do__4().continue__2().deepClone();
					copedShape.this__2();

					do__8(copedShape, do__4().abstract__2().this__2(), -do__4().private__2(), do__4().public__2().if__4(), do__4().public__2().for__3()).new__5(tempClientRect);
					do__8(null, tempClientRect.this__2(), -alpha, do__4().public__2().if__4(), do__4().public__2().for__3()).new__5(tempClientRect);
					copedShape.dispose();
				}
				else
				{
					do__8(null, do__4().abstract__2().this__2(), -do__4().private__2(), do__4().public__2().if__4(), do__4().public__2().for__3()).new__5(tempClientRect);
					do__8(null, tempClientRect.this__2(), -alpha, do__4().public__2().if__4(), do__4().public__2().for__3()).new__5(tempClientRect);
				}
				do__8(null, new com.aspose.slides.internal.fq.return_(tempClientRect.goto__2(), do__4().public__2().for__3(), tempClientRect.else__2(), 0f), alpha + do__4().private__2(), do__4().public__2().if__4(), do__4().public__2().for__3()).new__5(tempClientRect);

				if (tempClientRect.else__2() < 1f)
					tempClientRect.if__6(1f);
				if (tempClientRect.for__4() < 1f)
					tempClientRect.do__12(1f);
				pf = alpha + do__4().private__2();
			}

			// Same rectangle rule as the linear branch of if__4, including +45 height at exactly
			// 180.
			com.aspose.slides.internal.fq.return_ preparedClientRect = of.do__7(do__4().while__2().do__7(tempClientRect.this__2()).this__2()).this__2();
			if (pf == 180) {
				preparedClientRect.do__12(preparedClientRect.else__2() + 45);
			}

			com.aspose.slides.internal.fr.final_ brush = new com.aspose.slides.internal.fr.final_(preparedClientRect.this__2(), backColor.ci(), foreColor.ci(), pf);
			brush.do__19(3);

			if (gradientStops != null)
				brush.do__17(gradientStops);
			else
				brush.for__6(com.aspose.slides.ms.System.ah.do__5(varColors), 1f);

			brush.if__10(do__4().instanceof__2(), 1);
			return brush;
		}
		else
		{
			com.aspose.slides.internal.fq.return_ clientRect = ((do__4().private__2() == 0.0f) ? do__4().abstract__2() : do__8(do__4().continue__2(), do__4().abstract__2().this__2(), -do__4().private__2(), do__4().public__2().if__4(), do__4().public__2().for__3())).this__2();

			float x = clientRect.new__3();
			float y = clientRect.char__2();
			float xx = clientRect.byte__3();
			float yy = clientRect.if__4();

			com.aspose.slides.internal.fq.double_[] vertex = new com.aspose.slides.internal.fq.double_[] {new com.aspose.slides.internal.fq.double_(x, y), new com.aspose.slides.internal.fq.double_(xx, y), new com.aspose.slides.internal.fq.double_(xx, yy), new com.aspose.slides.internal.fq.double_(x, yy) };
			float gradientAngle = do__4().private__2();

			com.aspose.slides.internal.fr.else_ bitmap = do__4().continue__2();

			com.aspose.slides.internal.fq.return_ mappedRect = do__4().while__2().do__7(clientRect.this__2()).this__2();

			float overlayoffsetX = do__4().double__2().do__5() + do__4().double__2().for__3() / 2f;
			float overlayoffsetY = do__4().double__2().if__4() + do__4().double__2().int__2() / 2f;
			float maxOverlayOffsetXwidth = com.aspose.slides.ms.System.ah.do__11(overlayoffsetX - do__4().while__2().new__3(), do__4().while__2().byte__3() - overlayoffsetX) * 2f;
			float maxOverlayOffsetYwidth = com.aspose.slides.ms.System.ah.do__11(overlayoffsetY - do__4().while__2().try__2(), do__4().while__2().case__2() - overlayoffsetY) * 2f;

			// When both widths match, each is reduced by its offset as long as the result stays at
			// least 1.
			if (maxOverlayOffsetXwidth == maxOverlayOffsetYwidth) {
				if (maxOverlayOffsetXwidth - do__4().double__2().do__5() >= 1f)
					maxOverlayOffsetXwidth -= do__4().double__2().do__5();
				if (maxOverlayOffsetYwidth - do__4().double__2().if__4() >= 1f)
					maxOverlayOffsetYwidth -= do__4().double__2().if__4();
			}

			// If if__6 of the two widths is below 1, do__11 of them is used instead.
			float maxScaleLinear = (com.aspose.slides.ms.System.ah.if__6(maxOverlayOffsetXwidth, maxOverlayOffsetYwidth) >= 1) ? com.aspose.slides.ms.System.ah.if__6(maxOverlayOffsetXwidth, maxOverlayOffsetYwidth) : com.aspose.slides.ms.System.ah.do__11(maxOverlayOffsetXwidth, maxOverlayOffsetYwidth);

			float centerX = clientRect.goto__2() + (overlayoffsetX * clientRect.else__2());
			float centerY = clientRect.long__2() + (overlayoffsetY * clientRect.for__4());
			switch (do__4().char__2()) {
				case 3: {
					gradientAngle = 0;
					break;
				}
				case 1: {
					bitmap = new com.aspose.slides.internal.fr.else_();
					bitmap.if__11(mappedRect.this__2());
					break;
				}
				case 2: {
					float refDim = com.aspose.slides.ms.System.ah.do__11(mappedRect.else__2(), mappedRect.for__4());
					// Unlike if__4, the square here is centred on the mapped rectangle, not on
					// centerX/centerY.
					float rectCenterX = mappedRect.goto__2() + mappedRect.else__2() / 2f;
					float rectCenterY = mappedRect.long__2() + mappedRect.for__4() / 2f;
					bitmap = new com.aspose.slides.internal.fr.else_();
					float zoom = (float)com.aspose.slides.ms.System.ah.catch__2(mappedRect.else__2() * mappedRect.else__2() + mappedRect.for__4() * mappedRect.for__4()) / refDim * maxScaleLinear;
					bitmap.do__18(rectCenterX - refDim * zoom / 2f, rectCenterY - refDim * zoom / 2f, refDim * zoom, refDim * zoom);
					if (gradientStops != null) {
						float factor = 1f / maxScaleLinear;

						float[] scale = gradientStops.if__3();
						for (int i2 = 1; i2 < scale.length; i2++) {
							scale[i2] = 1f - (1f - scale[i2]) * factor;
						}
						gradientStops.do__6(scale);
					}
					break;
				}
			}

			com.aspose.slides.internal.fq.double_ tileSize = new com.aspose.slides.internal.fq.double_(do__4().double__2().for__3(), do__4().double__2().int__2());
			com.aspose.slides.internal.fr.super_ radialBrush;

			if (bitmap != null && bitmap.byte__3() > 0 && bitmap.else__2().for__4() > 0) {
				radialBrush = new com.aspose.slides.internal.fr.super_(bitmap);
			} else {
				radialBrush = new com.aspose.slides.internal.fr.super_(vertex);
			}
			radialBrush.do__17(new com.aspose.slides.internal.fq.case_[] { foreColor });
			radialBrush.do__14(backColor.ci());

			switch (do__4().byte__3()) {
				case 2:
					radialBrush.do__15(new com.aspose.slides.internal.fq.double_(clientRect.new__3(), clientRect.char__2()));
					break;
				case 3:
					radialBrush.do__15(new com.aspose.slides.internal.fq.double_(clientRect.byte__3(), clientRect.char__2()));
					break;
				case 4:
					radialBrush.do__15(new com.aspose.slides.internal.fq.double_(clientRect.new__3(), clientRect.if__4()));
					break;
				case 5:
					radialBrush.do__15(new com.aspose.slides.internal.fq.double_(clientRect.byte__3(), clientRect.if__4()));
					break;
				default:
					radialBrush.do__15(new com.aspose.slides.internal.fq.double_(centerX, centerY));
					radialBrush.if__7(tileSize.int__2());
					break;
			}

			if (gradientStops != null) {
				if (radialBrush.goto__2().do__6()) {
					// A tenth of the tile size; a 0.5 tile gives 0.05.
					com.aspose.slides.internal.fq.double_ originOffset = new com.aspose.slides.internal.fq.double_(do__4().double__2().for__3() / 10f, do__4().double__2().int__2() / 10f);
					radialBrush.if__7(originOffset);
				}
				radialBrush.do__16(gradientStops);
			}
			else
				radialBrush.for__5(com.aspose.slides.ms.System.ah.do__5(varColors), 1f);

			if (com.aspose.slides.ms.System.ah.do__5(gradientAngle) > 0.1) {
				float offX = do__4().public__2().if__4();
				float offY = do__4().public__2().for__3();
				radialBrush.for__6(offX, offY, 0);
				radialBrush.if__9(gradientAngle, 0);
				radialBrush.for__6(-offX, -offY, 0);
			}

			if (do__4().finally__2() || do__4().package__2()) {
				radialBrush.if__8(com.aspose.slides.internal.of.a.do__6(do__4().finally__2() ? -1f : 1f, do__4().package__2() ? -1f : 1f, do__4().public__2().if__4(), do__4().public__2().for__3()), 0);
			}

			// do__16 receives the finished brush only when default__2() is set.
			if (do__4().default__2() != null) {
				do__4().do__16(radialBrush);
			}

			return radialBrush;
		}
	}

	/**
	 * Rotation here uses private__2(), unlike do__6, which uses return__2(). The bitmap passed in
	 * is disposed before return, so callers must not use it afterwards.
	 */
	private com.aspose.slides.internal.fq.volatile_ if__5(float dpi, com.aspose.slides.internal.fq.if_ bitmap) {
		@SuppressWarnings("resource")
		com.aspose.slides.internal.fq.volatile_ textureBrush = new com.aspose.slides.internal.fq.volatile_(bitmap);

		if (com.aspose.slides.ms.System.ah.do__5(do__4().private__2()) > 0.1) {
			textureBrush.int__5(do__4().public__2().if__4(), do__4().public__2().for__3(), 0);
			textureBrush.if__8(do__4().private__2(), 0);
			textureBrush.int__5(-do__4().public__2().if__4(), -do__4().public__2().for__3(), 0);
		}

		if (do__4().finally__2() || do__4().package__2()) {
			textureBrush.if__7(com.aspose.slides.internal.of.a.do__6(do__4().finally__2() ? -1f : 1f, do__4().package__2() ? -1f : 1f, do__4().public__2().if__4(), do__4().public__2().for__3()), 0);
		}

		// Scale is dpi over the field. A field of 72 at 144 dpi gives 2.
		textureBrush.for__5(dpi / do__4, dpi / do__4);
		bitmap.dispose();
		return textureBrush;
	}

	private com.aspose.slides.internal.fq.int_ try__3(float dpi) {
		com.aspose.slides.internal.fq.int_ paint;
		try {
			com.aspose.slides.internal.fq.class_ image = do__4().throws__2();

			@SuppressWarnings("resource")
            com.aspose.slides.internal.fq.volatile_ textureBrush = com.aspose.slides.internal.o1.else_.do__12(image);

			float shapeXOffset = do__4().abstract__2().goto__2();
			float shapeYOffset = do__4().abstract__2().long__2();
			float dpiXImage = com.aspose.slides.internal.o1.break_.do__4(image);
			float dpiYImage = com.aspose.slides.internal.o1.break_.if__3(image);
			// Images of type fs.this_ count as 96 dpi on both axes, as in new__3.
			if (com.aspose.slides.internal.xmlnames.TypeCasts.if__4(image, com.aspose.slides.internal.fs.this_.class)) {
				dpiXImage = (dpiYImage = 96f);
			}

			float scaleFactorX = textureBrush.byte__3().void__2() * dpi / dpiXImage * do__4().long__2();
			float scaleFactorY = textureBrush.byte__3().byte__3() * dpi / dpiYImage * do__4().this__2();
			com.aspose.slides.internal.fq.return_ clientRect = ((do__4().private__2() == 0f) ? do__4().abstract__2() : do__8(do__4().continue__2(), do__4().abstract__2().this__2(), -do__4().private__2(), do__4().public__2().if__4(), do__4().public__2().for__3())).this__2();

			// Same alignment codes as new__3, but read from protected__2().
			switch (do__4().protected__2()) {
				case 1:
					shapeXOffset = clientRect.new__3() + (clientRect.else__2() - scaleFactorX) / 2f;
					break;
				case 2:
					shapeXOffset = clientRect.byte__3() - scaleFactorX;
					break;
				case 3:
					shapeYOffset = clientRect.char__2() + (clientRect.for__4() - scaleFactorY) / 2f;
					break;
				case 4:
					shapeXOffset = clientRect.new__3() + (clientRect.else__2() - scaleFactorX) / 2f;
					shapeYOffset = clientRect.char__2() + (clientRect.for__4() - scaleFactorY) / 2f;
					break;
				case 6:
					shapeYOffset = clientRect.if__4() - scaleFactorY;
					break;
				case 7:
					shapeXOffset = clientRect.new__3() + (clientRect.else__2() - scaleFactorX) / 2f;
					shapeYOffset = clientRect.if__4() - scaleFactorY;
					break;
				case 8:
					shapeXOffset = clientRect.byte__3() - scaleFactorX;
					shapeYOffset = clientRect.if__4() - scaleFactorY;
					break;
				case 5:
					shapeXOffset = clientRect.byte__3() - scaleFactorX;
					shapeYOffset = clientRect.char__2() + (clientRect.for__4() - scaleFactorY) / 2f;
			}

			textureBrush.do__11(do__4().native__2());
			if (com.aspose.slides.ms.System.ah.do__5(do__4().private__2()) > 0.1) {
				textureBrush.int__5(do__4().public__2().if__4(), do__4().public__2().for__3(), 0);
				textureBrush.if__8(do__4().private__2(), 0);
				textureBrush.int__5(-do__4().public__2().if__4(), -do__4().public__2().for__3(), 0);
			}

			if (do__4().finally__2() || do__4().package__2()) {
				textureBrush.if__7(com.aspose.slides.internal.of.a.do__6(do__4().finally__2() ? -1f : 1f, do__4().package__2() ? -1f : 1f, do__4().public__2().if__4(), do__4().public__2().for__3()), 0);
			}

			textureBrush.int__5(shapeXOffset + do__4().volatile__2(), shapeYOffset + do__4().interface__2(), 0);
			textureBrush.for__5(dpi / dpiXImage * do__4().long__2(), dpi / dpiYImage * do__4().this__2());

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
	private com.aspose.slides.internal.fq.int_ try__2() {
		com.aspose.slides.internal.fq.int_ paint;
		try {
			com.aspose.slides.internal.fq.return_ clientRect = ((do__4().private__2() == 0.0f) ? do__4().abstract__2() : do__8(do__4().continue__2(), do__4().abstract__2().this__2(), -do__4().private__2(), do__4().public__2().if__4(), do__4().public__2().for__3())).this__2();
			com.aspose.slides.internal.fq.class_ strokeImage = do__4().throws__2();
			com.aspose.slides.internal.dy.byte_ strokeBinary = do__4().switch__2();
			com.aspose.slides.internal.fq.public_ strokeImageRect = new com.aspose.slides.internal.fq.public_(0, 0, strokeBinary.if__3().void__2(), strokeBinary.if__3().byte__3());

			// Vector images are rasterized at four times the target size.
			if (com.aspose.slides.internal.xmlnames.TypeCasts.if__4(strokeImage, com.aspose.slides.internal.fs.this_.class)) {
				// On a canvas that is not u1, the image is rendered at the client location with
				// four times its size. On a u1 canvas it is rendered at the origin from case__2()
				// sizes.
				if (!com.aspose.slides.internal.xmlnames.TypeCasts.if__4(int__2, u1.class)) {
					com.aspose.slides.internal.fq.return_ bounds = new com.aspose.slides.internal.fq.return_(clientRect.goto__2(), clientRect.long__2(), clientRect.else__2() * 4, clientRect.for__4() * 4);
					strokeImage = com.aspose.slides.internal.of.while_.do__7(strokeBinary.int__2(), bounds.this__2());
					do__4().for__4(new com.aspose.slides.internal.fq.return_(0, 0, strokeImage.void__2(), strokeImage.byte__3()));
				} else {
					((u1)int__2).while__2().final__2();
					float smoothFactor = 4;
					com.aspose.slides.internal.fq.extends_ newSize = new com.aspose.slides.internal.fq.extends_(clientRect.case__2().if__4() * smoothFactor, clientRect.case__2().for__3() * smoothFactor);
					strokeImage = com.aspose.slides.internal.of.while_.do__7(strokeBinary.int__2(), new com.aspose.slides.internal.fq.return_(0, 0, newSize.if__4(), newSize.for__3()));
					do__4().for__4(new com.aspose.slides.internal.fq.return_(0, 0, strokeImage.void__2(), strokeImage.byte__3()));
				}
				strokeImageRect = new com.aspose.slides.internal.fq.public_(0, 0, strokeImage.void__2(), strokeImage.byte__3());
			}
			int strokeImageSmooth = 4;

			float scaleX = clientRect.else__2() / do__4().throw__2().else__2();
			float scaleY = clientRect.for__4() / do__4().throw__2().for__4();

			// At a scale of 10 or more on either axis, smoothing is turned off and the origin
			// moves by half a scale step. A scale of 12 adds 6.
			int maxScale = 10;
			if (scaleX >= maxScale || scaleY >= maxScale) {
				strokeImageSmooth = 0;
				clientRect.for__5(clientRect.goto__2() + scaleX / 2f);
				clientRect.int__4(clientRect.long__2() + scaleY / 2f);
			}

			// The last argument records whether the canvas is of type interface_.
			com.aspose.slides.internal.fq.volatile_ textureBrush = com.aspose.slides.internal.o1.else_.do__11(strokeImage, strokeImageSmooth, strokeImageRect.long__2(), com.aspose.slides.internal.xmlnames.TypeCasts.if__4(int__2, interface_.class));

			if (com.aspose.slides.ms.System.ah.do__5(do__4().private__2()) > 0.1) {
				float offX = do__4().public__2().if__4();
				float offY = do__4().public__2().for__3();
				textureBrush.int__5(offX, offY, 0);
				textureBrush.if__8(do__4().private__2(), 0);
				textureBrush.int__5(-offX, -offY, 0);
			}

			if (do__4().finally__2() || do__4().package__2()) {
				textureBrush.if__7(com.aspose.slides.internal.of.a.do__6(do__4().finally__2() ? -1f : 1f, do__4().package__2() ? -1f : 1f, do__4().public__2().if__4(), do__4().public__2().for__3()), 0);
			}

			textureBrush.int__5(clientRect.goto__2(), clientRect.long__2(), 0);
			textureBrush.for__6(scaleX, scaleY, 0);
			textureBrush.int__5(-do__4().throw__2().goto__2(), -do__4().throw__2().long__2(), 0);

			paint = textureBrush;
		}
		catch (RuntimeException ex)
		{
			com.aspose.slides.internal.markup.ExceptionLogger.logException(ex);
			paint = new__4();
		}
		
		return paint;
	}

	private com.aspose.slides.internal.fq.int_ byte__3(float dpi) {
		if (do__4().abstract__2().else__2() == 0)
			do__4().int__4(1f);
		if (do__4().abstract__2().for__4() == 0)
			do__4().new__5(1f);

		// Same dispatch codes as for__4. Code 3 passes the bitmap to if__5, which disposes it.
		switch (do__4().final__2()) {
			case 1:
				return new__4();
			case 2:
				return do__7(do__4().for__3(), do__4().do__10().ci(), do__4().if__3().ci(), do__4().int__2(), do__4().synchronized__2(), do__4().do__17(true));
			case 3:
				try {
					return if__5(dpi, (com.aspose.slides.internal.fq.if_)do__4().static__2());
				}
				catch (RuntimeException ex) {
					com.aspose.slides.internal.markup.ExceptionLogger.logException(ex);
					return new__4();
				}
			case 4:
				if (do__4().float__2() == 1)
					return try__2();
				return try__3(dpi);
			default:
				// Returns a deep clone, so callers may change the result freely.
				return (com.aspose.slides.internal.fq.int_)com.aspose.slides.internal.fq.new_.if__3().deepClone();
		}
	}

	// Rotates the path points (or the rectangle corners) about the centre and returns their bounding box.
	public static com.aspose.slides.internal.fq.return_ do__8(com.aspose.slides.internal.fr.else_ path, com.aspose.slides.internal.fq.return_ clientRect, float gradientAngle, float centerX, float centerY) {
		// Rotates the path points, or the rectangle corners, about (centerX, centerY) and returns
		// their axis-aligned bounding box.
		com.aspose.slides.internal.fr.float_ rotationMatrix = new com.aspose.slides.internal.fr.float_();
		rotationMatrix.do__9(gradientAngle, new com.aspose.slides.internal.fq.double_(centerX, centerY));

		com.aspose.slides.internal.fq.double_[] vertex;
		// A path is used only with more than two points.
		if (path != null && path.byte__3() > 2) {
			final int count = path.byte__3();
			// The array length and loop count both come from path.byte__3(), so path.new__3() must
			// hold at least that many points.
			vertex = (com.aspose.slides.internal.fq.double_[])com.aspose.slides.ms.System.for_.do__9(com.aspose.slides.ms.System.for_.do__53(com.aspose.slides.internal.xmlnames.TypeCasts.do__15(com.aspose.slides.internal.fq.double_.class), count));
			com.aspose.slides.internal.fq.double_[] outPoints = path.new__3();
			for (int i = 0; i < count; ++i)
                outPoints[i].do__8(vertex[i]);
		} else
			vertex = new com.aspose.slides.internal.fq.double_[] { new com.aspose.slides.internal.fq.double_(clientRect.new__3(), clientRect.char__2()), new com.aspose.slides.internal.fq.double_(clientRect.byte__3(), clientRect.char__2()), new com.aspose.slides.internal.fq.double_(clientRect.byte__3(), clientRect.if__4()), new com.aspose.slides.internal.fq.double_(clientRect.new__3(), clientRect.if__4()) };

		rotationMatrix.do__14(vertex);
		float min_x = vertex[0].if__4();
		float max_x = min_x;
		float min_y = vertex[0].for__3();
		float max_y = min_y;

		for (int i = 1; i < vertex.length; i++) {
			if (min_x > vertex[i].if__4())
				min_x = vertex[i].if__4();
			if (max_x < vertex[i].if__4())
				max_x = vertex[i].if__4();

			if (min_y > vertex[i].for__3())
				min_y = vertex[i].for__3();
			if (max_y < vertex[i].for__3())
				max_y = vertex[i].for__3();
		}

		// A 100 x 50 rectangle at (0,0) turned 90 degrees about (50,25) gives a box of 50 x 100 at
		// (25,-25).
		return new com.aspose.slides.internal.fq.return_(min_x, min_y, max_x - min_x, max_y - min_y);
	}
}
