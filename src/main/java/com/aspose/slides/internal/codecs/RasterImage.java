/*
 * Base for image objects read from a PDF dictionary: it reads size, bit depth, color space, Decode
 * and mask entries, while subclasses supply getImage to decode pixels and writeTo to encode them.
 * applyTransform handles transparency by checking ImageMask, Mask and SMask in that order and
 * either painting the source through a mask or merging it with a soft-mask image via
 * ImageCombiner. Mask images come from create and must themselves be RasterImage subclasses.
 */
package com.aspose.slides.internal.codecs;

import com.aspose.slides.internal.colorspaces.ColorSpace;
import com.aspose.slides.internal.colorspaces.ColorSpaceFactory;
import com.aspose.slides.internal.colorspaces.DeviceColorSpace;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.SolidBrush;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.pdf.PdfName;
import com.aspose.slides.internal.pdf.PdfObject;
import com.aspose.slides.internal.pdf.StreamBackedAttributeMap;
import com.aspose.slides.internal.pdf.ValueList;
import com.aspose.slides.internal.pdfobjects.PdfObjectWrapper;
import com.aspose.slides.internal.xmlnames.TypeCasts;

public abstract class RasterImage extends ColorSpaceWrapper {
    private final String formatName;

    public static String getTypeName() {
        return "Image";
    }

    public RasterImage(PdfObjectWrapper pdfObject, String formatName) {
        super(pdfObject);
        this.formatName = formatName;
    }

    public abstract ArcPath getImage();

    final public RasterImage getSubImage() {
        // The SMask entry is read from the wrapped object; absent gives null, otherwise create
        // must produce a RasterImage or the cast fails.
        PdfObject imageObj = getWrappedColorSpace().getObject().getRaw(PdfName.getSMask());
        if (imageObj != null)
            return (RasterImage) create(imageObj);
        return null;
    }

    abstract public void writeTo(ByteStream stream);

    final public int getIntProperty() {
        // Returns Height, or -1 if missing; getOptionalInt does the same for Width.
        return getArrayObject().getIntOrDefault(PdfName.getHeight(), -1);
    }

    final public int getOptionalInt() {
        return getArrayObject().getIntOrDefault(PdfName.getWidth(), -1);
    }

    final public ColorSpace getColorSpace() {
        StreamBackedAttributeMap dict = getArrayObject();
        // The full key wins over the abbreviated one; when either is found the factory decides the
        // color space.
        PdfObject pdfColorSpace = dict.getWithFallback(PdfName.colorSpace(), PdfName.colorSpaceAbbrev());
        ColorSpace colorSpace = null;
        if (pdfColorSpace != null) {
            colorSpace = ColorSpaceFactory.create(pdfColorSpace);
        } else {
            // With no color space entry, a raw CS of Pattern, Indexed or Separation, or a true
            // ImageMask, falls back to DeviceColorSpace; anything else returns null.
            pdfColorSpace = dict.getRaw(PdfName.getCS());
            if (PdfName.pattern().equals(pdfColorSpace) || PdfName.indexed().equals(pdfColorSpace)) {
                colorSpace = new DeviceColorSpace();
            } else if (PdfName.separation().equals(pdfColorSpace)) {
                colorSpace = new DeviceColorSpace();
            } else if (hasFlag()) {
                colorSpace = new DeviceColorSpace();
            }
        }
        return colorSpace;
    }

    final public boolean hasFlag() {
        return getArrayObject().getBoolean(PdfName.getImageMask(), false);
    }

    final public int getLookupInt() {
        // BitsPerComponent, else its abbreviation, else -1 if neither is present.
        return getArrayObject().getIntWithFallback(PdfName.bitsPerComponent(), PdfName.bpcAbbrev(), -1);
    }

    public final PdfObject getRawElement() {
        PdfObject arrayElement = getArrayObject().getRaw(PdfName.maskKey());
        if (arrayElement != null) {
            return arrayElement;
        }
        return null;
    }

    final public ValueList getDecodeArray() {
        PdfObject pdfObject = getArrayObject().getRaw(PdfName.getDecode());
        // Only an array value counts; a Decode entry of any other type is treated as absent.
        if (pdfObject != null && TypeCasts.isInstance2(pdfObject, ValueList.class))
            return (ValueList) pdfObject;
        return null;
    }

    final public RasterImage getParentImage() {
        PdfObject pdfObject = getWrappedColorSpace().getObject().getRaw(PdfName.getSMask());
        return (pdfObject == null) ? null : (RasterImage) create(pdfObject);
    }

    final public ArcPath applyTransform(ArcPath srcImage) {
        // An ImageMask flag wins over Mask, and Mask wins over SMask, so an image with both gets
        // only the Mask. If none applies, or the soft-mask image cannot be decoded, the source is
        // returned unchanged.
        if (hasFlag()) {
            return applyAlphaMask(srcImage);
        }
        if (getRawElement() != null) {
            return applyFormMask(srcImage);
        }
        RasterImage parent = getParentImage();
        if (parent != null) {
            ArcPath transparencyImage = parent.getImage();
            if (transparencyImage != null) {
                // The soft mask's own Decode array decides whether its values are inverted.
                ValueList dict = parent.getDecodeArray();
                return new ImageCombiner(srcImage, transparencyImage).combine(dict);
            }
        }
        return srcImage;
    }

    final public ArcPath applyAlphaMask(ArcPath srcImage) {
        ArcPath bitmap = new ArcPath(srcImage.getWidth(), srcImage.getHeight(), 2498570);

        Canvas canvas = Canvas.create(bitmap);
        try {
            ArgbColor argbColor = ArgbColor.TRANSPARENT.toColor();
            ArgbColor.transparent().applyTo(argbColor);
            canvas.fillRectangle(new SolidBrush(argbColor.toColor()), 0, 0, srcImage.getWidth(), srcImage.getHeight());

            ValueList decode = getDecodeArray();

            // Decode [1 0] selects composite mode 0; [0 1] or no array selects mode 1. Only the
            // first value is checked.
            if (decode != null && decode.getInt(0) == 1) {
                canvas.setCompositeMode(0);
            } else {
                canvas.setCompositeMode(1);
            }
            canvas.drawImage(srcImage, 0, 0);
        } finally {
            if (canvas != null) {
                canvas.dispose();
            }
        }

        return bitmap;
    }

    final public ArcPath applyFormMask(ArcPath srcImage) {
        PdfObject pdfObject = getRawElement();
        // Only a stream-backed Mask is drawn as an image mask; any other Mask value, such as an
        // array, leaves the source unchanged.
        if (TypeCasts.isInstance2(pdfObject, StreamBackedAttributeMap.class)) {
            RasterImage parent = (RasterImage) create((StreamBackedAttributeMap) pdfObject);
            ArcPath transparencyImage = parent.getImage();
            if (transparencyImage == null) {
                return srcImage;
            }

            // The result takes the mask's size and the source is stretched onto it: a 100x50
            // source under a 200x100 mask is drawn scaled by two in both directions, then the mask
            // is drawn over it in composite mode 1.
            ArcPath bitmap = new ArcPath(transparencyImage.getWidth(), transparencyImage.getHeight(), 2498570);

            Canvas canvas = Canvas.create(bitmap);
            try {
                FloatRectangle rectsrc = new FloatRectangle(0.0F, 0.0F, srcImage.getWidth(), srcImage.getHeight());
                FloatRectangle rectdst = new FloatRectangle(0.0F, 0.0F, transparencyImage.getWidth(), transparencyImage.getHeight());
                canvas.drawImageRect(srcImage, rectdst.copy(), rectsrc.copy(), 2);
                canvas.setCompositeMode(1);
                canvas.drawImage(transparencyImage, 0, 0);
            } finally {
                if (canvas != null) {
                    canvas.dispose();
                }
            }

            return bitmap;
        } else {
            return srcImage;
        }
    }
}
