/*
 * Turns drawing brushes into XAML brush elements written through XamlWriter. writeBrush dispatches
 * on the brush type code. Solid colours and unrotated linear gradients become SolidColorBrush and
 * LinearGradientBrush elements. Hatch masks, images, rotated gradients and type-4 brushes all
 * become an ImageBrush through writeImageBrush, which registers the bytes with
 * ExportContext.getImage and references the returned name. Rotated gradients and type-4 brushes
 * are first rasterized into an ImageSource whose transform carries the original placement, and
 * that image then passes through BitmapUtils.renderToBytes like any other image brush.
 */
package com.aspose.slides.internal.export2;

import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.drawingtext.Color2;
import com.aspose.slides.internal.drawing.BlendBrush;
import com.aspose.slides.internal.drawing.GradientBrush;
import com.aspose.slides.internal.drawing.GradientStop;
import com.aspose.slides.internal.drawing.ImageSource;
import com.aspose.slides.internal.drawing.RenderState;
import com.aspose.slides.internal.drawing.SolidBrush;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.elements.LayoutWalker;
import com.aspose.slides.internal.drawing2d.PathGradientBrush;
import com.aspose.slides.internal.graphics.LinearGradientBrush;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.images.ImageInfo;
import com.aspose.slides.internal.o6.ImageSize;
import com.aspose.slides.internal.imaging2.AffineMatrix;
import com.aspose.slides.internal.imaging2.HatchMasks;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.transform.ByteReader;
import com.aspose.slides.internal.transform.CompressedStreamWrapper;
import com.aspose.slides.internal.transform.ItemConverter;
import com.aspose.slides.internal.transform.MatrixConverter;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.SystemMath;

public class BrushWriter {

	/**
	 * Each case writes one brush element and returns; codes outside 0 to 4 throw
	 * NotSupportedException before anything is written.
	 */
	public static void writeBrush(XamlWriter xaml, ExportContext context, com.aspose.slides.internal.drawing.Brush brush) {
		switch (brush.getType()) {
			case 0:
				writeSolidColorBrush(xaml, (SolidBrush) brush);
				return;

			case 1:
				writeTileBrush(xaml, context, (BlendBrush) brush);
				return;

			case 2:
				writeImageBrushFromBytes(xaml, context, (ImageSource) brush);
				return;

			case 3:
				writeLinearGradientBrush(xaml, context, (GradientBrush) brush);
				return;

			case 4:
				ImageSource imageBrush = rasterizeBrush((RenderState) brush);
				writeImageBrushFromBytes(xaml, context, imageBrush);
				return;
		}

		throw new NotSupportedException("Unsupported brush type.");
	}


    /**
     * Emits one ImageBrush element. The image is registered through context.getImage and
     * referenced by the text of the returned item. The Viewbox always spans the whole image in
     * pixels, while the Viewport is the supplied rectangle in absolute units, first mapped back
     * through the inverse of imageTransform when that transform is non-empty.
     */
    public static void writeImageBrush(XamlWriter xaml, ExportContext context, byte[] imageData, AffineMatrix imageTransform, FloatRectangle viewport, int mode, Matrix transform) {
        NamedFontData imageItem = context.getImage(imageData, imageTransform);
        xaml.startElement("ImageBrush");
        xaml.writeAttribute("ImageSource", imageItem.getText());
        ImageInfo info = imageItem.getFont();
        xaml.writeRect("Viewbox", (new FloatRectangle(0.0F, 0.0F, (float) UnitConverter.toDouble(info.getPixelWidth()), (float) UnitConverter.toDouble(info.getPixelHeight()))).copy());
        if (!AffineMatrix.isNullOrEmpty(imageTransform)) {
            // copyTo overwrites the viewport object that was passed in, which is why every caller
            // shown hands in a copy.
            imageTransform.inverseTransformRectF(viewport.copy()).copyTo(viewport);
        }

        // A non-positive width or height falls back, axis by axis, to the image's pixel size: a
        // viewport of 10,20,0,50 over a 64 by 32 image is written as 10,20,64,50.
        xaml.writeRect("Viewport", (new FloatRectangle(viewport.getX(), viewport.getY(), viewport.getWidth() > 0.0F ? viewport.getWidth() : (float) info.getPixelWidth(), viewport.getHeight() > 0.0F ? viewport.getHeight() : (float) info.getPixelHeight())).copy());
        xaml.writeAttribute("ViewboxUnits", "Absolute");
        xaml.writeAttribute("ViewportUnits", "Absolute");
        if (transform != null) {
            xaml.writeTransform("Transform", transform);
        }

        // writeTileBrush passes mode 0, while writeImageBrushFromBytes passes the brush's own tile
        // mode.
        xaml.writeAttribute("TileMode", UnitConverter.toTileMode(mode));
        xaml.endElement();
    }

	private static void writeSolidColorBrush(XamlWriter writer, SolidBrush brush) {
		writer.startElement("SolidColorBrush");
		writer.writeColor("Color", brush.getColor());
		writer.endElement();
	}

	private static void writeLinearGradientBrush(XamlWriter xaml, ExportContext context, GradientBrush brush) {
		// Any nonzero rotation sends the brush to rasterizeGradient, and the resulting image brush
		// replaces the gradient element entirely.
		if (!DoubleHelper.isEqual(brush.getRotation(), 0.0D)) {
            ImageSource imageBrush = rasterizeGradient(brush);
			writeImageBrushFromBytes(xaml, context, imageBrush);
			return;
		}
		
		xaml.startElement("LinearGradientBrush");
		xaml.writeAttribute("MappingMode", "Absolute");
        // Explicit points are used only when both the start and end matrices are non-empty;
        // otherwise the gradient runs from the left-top corner of the brush rectangle to its
        // right-top corner, along the top edge.
        if (!brush.getStartMatrix().isEmpty() && !brush.getEndMatrix().isEmpty()) {
        	xaml.writePoint("StartPoint", brush.getStartMatrix().getX(), brush.getStartMatrix().getY());
        	xaml.writePoint("EndPoint", brush.getEndMatrix().getX(), brush.getEndMatrix().getY());
        } else {
        	xaml.writePoint("StartPoint", brush.getMatrix().getX(), brush.getMatrix().getY());
        	xaml.writePoint("EndPoint", brush.getMatrix().getRight(), brush.getMatrix().getTop());
        }

        // Spread mode 1 maps to Reflect, and every other value maps to Repeat.
        if (brush.getSpreadMode() == 1) {
        	xaml.writeAttribute("SpreadMethod", "Reflect");
        } else {
        	xaml.writeAttribute("SpreadMethod", "Repeat");
        }

        if (brush.getTransform() != null) {
        	xaml.writeTransform("Transform", brush.getTransform());
        }

        xaml.startElement("LinearGradientBrush.GradientStops");
        // Without a stop list, the start and end colours become two stops at offsets 0 and 1; with
        // a list, the stops are written in list order with their own offsets.
        if (brush.getStops() == null) {
        	writeGradientStop(xaml, brush.getStartBrush(), 0.0F);
        	writeGradientStop(xaml, brush.getEndBrush(), 1.0F);
        } else {
			for (GradientStop p : brush.getStops()) {

				writeGradientStop(xaml, p.getColor(), p.getOffset());
			}
        }

        // The first call closes the GradientStops property element and the second closes the
        // LinearGradientBrush itself.
        xaml.endElement();
        xaml.endElement();
    }

    private static void writeGradientStop(XamlWriter xaml, Color2 color, float offset) {
    	xaml.startElement("GradientStop");
    	xaml.writeColor("Color", color);
    	xaml.writeFloat("Offset", offset);
    	xaml.endElement();
    }

	private static void writeTileBrush(XamlWriter xaml, ExportContext context, BlendBrush brush) {
		// The hatch pattern arrives as encoded image bytes, so it goes straight to writeImageBrush
		// with no image transform, tile mode 0 and no brush transform.
		byte[] mask = HatchMasks.getMaskBytes(brush);
		writeImageBrush(xaml, context, mask, null, FloatRectangle.empty.copy(), 0, null);
	}
	
	private static void writeImageBrushFromBytes(XamlWriter xaml, ExportContext context, ImageSource brush) {
		// Wrapping the ImageSource lets renderToBytes apply its format rules, so the bitmap may be
		// re-encoded before embedding; the viewport is the image's own size, read back from those
		// bytes.
		ByteReader imageToConvert = new ByteReader(brush);
		try {
            byte[] imageBytes = BitmapUtils.renderToBytes(imageToConvert);
            ImageSize imageInfo = ImageSize.read(imageBytes);
			writeImageBrush(xaml, context, imageBytes, null, new FloatRectangle(0.0F, 0.0F, imageInfo.getWidth(), imageInfo.getHeight()).copy(), brush.getTileMode(),
					brush.getTransform());
		} finally {
			if (imageToConvert != null)
				imageToConvert.dispose();
		}
	}
	
	private static ImageSource rasterizeBrush(RenderState brush) {
		// The bitmap size is the measured bounds of the brush's graphics, converted to whole
		// numbers by TypeCasts.toInt32.
		FloatRectangle bounds = new LayoutWalker().measure(brush.getGraphics()).copy();

		byte[] imageBytes;
		ByteReader container = new ByteReader(TypeCasts.toInt32(Float.valueOf(bounds.getWidth()), 13), TypeCasts.toInt32(Float.valueOf(bounds.getHeight()), 13));
		ImageSource imageBrush;

		try {
			PathGradientBrush borg = (PathGradientBrush) ItemConverter.convert(brush);
			try {
				// The brush transform is set aside and replaced with identity, so the fill covers
				// the bitmap in its own pixel space; the saved transform is put on the returned
				// ImageSource below.
				Matrix oldMatrix = MatrixConverter.toMatrix(borg.getTransform());
                borg.setTransform(new Matrix());
				CompressedStreamWrapper bitmap = new CompressedStreamWrapper(container);
				try {
					bitmap.getInner().fillRectangle(borg, 0, 0, container.getWidth(), container.getHeight());
				} finally {
					if (bitmap != null)
						bitmap.dispose();
				}

				MemoryStream output = new MemoryStream();
				try {
					// Format code 5 is one of the codes renderToBytes later saves unchanged.
					container.save(output, 5);
					imageBytes = output.toArray();
				} finally {
					if (output != null)
						output.dispose();
				}

				// Attaching the saved transform places the image with the same transform the brush
				// carried.
				imageBrush = new ImageSource(imageBytes);
                imageBrush.setTransform(oldMatrix);
				return imageBrush;
			} finally {
				if (borg != null)
					borg.dispose();

			}
		} finally {
			if (container != null)
				container.dispose();
		}
	}


    // Renders a rotated gradient into a bitmap, widening the bounds when the rotation makes the gradient longer.
    private static ImageSource rasterizeGradient(GradientBrush brush) {
        Matrix rot;
        float dpi = 1;
        float p = 1;
        FloatRectangle oldBounds = brush.getMatrix().copy();
        FloatRectangle bounds = new FloatRectangle();

        Matrix oldTransform = brush.getTransform();
        // The bounds are snapped outward: X and Y are floored and the size is rounded up, so
        // 10.4,5.7,99.2,40.1 becomes 10,5,100,41.
        bounds = new FloatRectangle((float)SystemMath.floor(oldBounds.getX()), (float)SystemMath.floor(oldBounds.getY()), (float)SystemMath.ceiling(oldBounds.getWidth()), (float)SystemMath.ceiling(oldBounds.getHeight()));
        LinearGradientBrush borg = (LinearGradientBrush)ItemConverter.convert(brush);   
        try {
	        // Measures the top edge before and after the gradient matrix; transformPoints rewrites
	        // the array in place, so the two distances compare the same edge unrotated and
	        // transformed.
	        PointD[] points = new PointD[] {
	        		new PointD(bounds.getLeft(), bounds.getTop()),
	        		new PointD(bounds.getRight(), bounds.getTop()) };
	        double oldRot = distance(points[0].copy(), points[1].copy());
	        rot = borg.getMatrix();
	        rot.transformPoints(points);
	        double rotated = distance(points[0].copy(), points[1].copy());
	        // Only the width can grow; the height is never changed. p is the old width over the
	        // new one: a 100-wide edge that becomes 141.4 long gives width 142 and p of about
	        // 0.704.
	        if (oldRot < rotated) {
	            bounds = new FloatRectangle(                      
	                    (float) SystemMath.floor(oldBounds.getX())
	                    , (float) SystemMath.floor(oldBounds.getY())
	                    , (float) SystemMath.ceiling(rotated)
	                    , (float) SystemMath.ceiling(oldBounds.getHeight()));
	            p = oldBounds.getWidth() / bounds.getWidth();
	        }
        } finally {
			if (borg != null)
				borg.dispose();
		}
		        
        // The brush itself is changed so that the conversion below fits the chosen bounds; its
        // transform and bounds are restored just before returning.
        brush.applyMatrix(bounds.copy());
        ByteReader container = new ByteReader(TypeCasts.toInt32(Float.valueOf(bounds.getWidth()), 13), TypeCasts.toInt32(Float.valueOf(bounds.getHeight()), 13));
		try {
			CompressedStreamWrapper bitmap = new CompressedStreamWrapper(container);
			try {
				// borg is reused for a second conversion after the first one was disposed above.
				borg = (LinearGradientBrush)ItemConverter.convert(brush);
				try {
					MemoryStream output = new MemoryStream();
					try {
						Matrix oldMatrix = MatrixConverter.toMatrix(borg.getMatrix());
						// The gradient matrix is set aside and replaced with identity, so the fill
						// is drawn in bitmap pixels.
						borg.setMatrix(new Matrix());
						bitmap.getInner().fillRectangle(borg, 0, 0, container.getWidth(), container.getHeight());
						container.save(output, 5);
						byte[] imageBytes = output.toArray();
						// The saved gradient matrix is translated by the new bounds' origin,
						// scaled by 1/p across and 1/dpi down (dpi stays 1), then translated by
						// the negated old origin, and it becomes the image brush's transform.
						oldMatrix.translate(bounds.getX(), bounds.getY(), 1);
						oldMatrix.scale(1F / p, 1F / dpi, 1);
						oldMatrix.translate(-oldBounds.getX(), -oldBounds.getY(), 1);
						ImageSource brush2 = new ImageSource(imageBytes);
						brush2.setTransform(oldMatrix);
                        brush.setTransform(oldTransform);
                        brush.applyMatrix(oldBounds.copy());
                        return brush2;
					} finally {
						if (output != null)
							output.dispose();
					}
				} finally {
					if (borg != null)
						borg.dispose();
				}
			} finally {
				if (bitmap != null)
					bitmap.dispose();
			}
		} finally {
			if (container != null)
				container.dispose();
		}
    }

    /**
     * Euclidean distance between the two points; for example, (0,0) and (3,4) give 5.
     */
    private static double distance(PointD p1, PointD p2) {
        double x = p1.getX() - p2.getX();
        double y = p1.getY() - p2.getY();
        return SystemMath.sqrt(x * x + y * y);
    }
}
