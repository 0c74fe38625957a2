package com.aspose.slides.internal.transform;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.imaging2.ImageBinarizer;
import com.aspose.slides.internal.encoding.CodecLookup;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.RasterImageSaver;
import com.aspose.slides.internal.imaging3.FrameBuffer;
import com.aspose.slides.internal.imaging3.EncoderParameters;
import com.aspose.slides.internal.imaging3.FrameDimension2;
import com.aspose.slides.internal.imaging3.ImageCodecInfo;
import com.aspose.slides.internal.imaging3.ImageFormat;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.ms.System.GarbageCollector;
import com.aspose.slides.ms.System.IDisposable;

/**
 * FontSetup passes an image source to a stream together with a codec and parameters built from a mode value.
 */
public class FontSetup implements IDisposable {
    private static final Dictionary<Integer, Integer> charsetMap;
    private boolean disposed = false;

    private int charset;

    /**
     * Parameters passed along with the codec.
     */
    private EncoderParameters fontBytes;

    /**
     * Image source that is passed to the stream.
     */
    private RasterImageSaver targetFont;

    /**
     * Indicates if <see cref="targetFont"/> is newly created, not a reference to the value passed as argument.
     */
    private boolean fontChanged;

    static {
        // Maps mode to parameter value: 1 to 6, 2 to 5, 5 to 2, and 3 and 4 to themselves. Any
        // other mode gives 0.
        charsetMap = new Dictionary<Integer, Integer>();
        charsetMap.addItem(1, 6);
        charsetMap.addItem(2, 5);
        charsetMap.addItem(5, 2);
        charsetMap.addItem(3, 3);
        charsetMap.addItem(4, 4);
    }

    @Override
    public final void dispose() {
        disposeResources(true);
        GarbageCollector.suppressFinalize(this);
    }

    protected void disposeResources(boolean disposing) {
        if (disposed)
            return;

        // Only a binarized copy is disposed. A source passed in by the caller is left to the
        // caller.
        if (fontChanged) {
            if (targetFont != null) {
                targetFont.dispose();
                targetFont = null;
            }
        }

        disposed = true;
    }

    /**
     * Passes the source to the stream. For charset values 2, 3 and 4 a source whose kind is not 196865
     * is first passed through <see cref="ImageBinarizer" />.
     * @param source Source image.
     * @param dc Target stream.
     * @param charset Mode value; selects the parameter value and whether binarizing is needed.
     * @param hasFlipBook Indicates if an additional parameter is passed before the mode parameter.
     */
    public final void configure(ArcPath source, ByteStream dc, int charset, boolean hasFlipBook) {
        this.charset = charset;
        targetFont = resolveFontForCharset(source, charset);
        // The codec is always TIFF, whatever the mode.
        ImageCodecInfo encoder = CodecLookup.findEncoder(ImageFormat.tiff());
        fontBytes = buildFontData(charset, hasFlipBook);
        targetFont.save(dc, encoder, fontBytes);
        // Set after loading by reference comparison. It is true only when binarizing produced a
        // new object.
        fontChanged = targetFont != source;
    }

    private static ArcPath resolveFontForCharset(ArcPath source, int charset) {
        switch (charset) {
            case 2:
            case 3:
            case 4:
                // Modes 2, 3 and 4 need binarized input, but a source of kind 196865 is used as
                // is. Other modes never binarize.
                if (source.getKind() != 196865) {
                    ImageBinarizer binarizer = new ImageBinarizer();
                    source = binarizer.binarize(source);
                }

                break;
        }
        return source;
    }

    private static EncoderParameters buildFontData(int charset, boolean hasFlipBook) {
        FrameBuffer data = new FrameBuffer(FrameDimension2.DIMENSION_E09D739D, (long) mapCharset(charset));
        if (hasFlipBook) {
            // With a flip book, the fixed value 18 in DIMENSION_7 comes first and the mode
            // parameter second.
            EncoderParameters flipBook = new EncoderParameters(2);
            flipBook.getParameters()[0] = new FrameBuffer(FrameDimension2.DIMENSION_292266FC, 18L);
            flipBook.getParameters()[1] = data;
            return flipBook;
        }

        EncoderParameters result = new EncoderParameters();
        result.getParameters()[0] = data;
        return result;
    }

    private static int mapCharset(int charset) {
        Integer[] value = new Integer[] { 0 };
        // tryGetValue leaves 0 in place when the mode is not in the map.
        charsetMap.tryGetValue(charset, value);
        return value[0];
    }
}
