/*
 * Holds one or more image frames and encodes them to bytes, loads images from files or streams,
 * and edits the current frame's pixels, palette and resolution. The static factories probe the
 * input and return either RasterImage or ArcPath. Subclasses supply the pixel format code and the
 * actual write. A save goes through saveImage, which builds a codec and hands it to writeImage;
 * when the encoder parameters ask for a multi-frame sequence, the codec and both streams are kept
 * in fields instead of being released. Callers then add frames with appendFrom or
 * applyEncoderParams, and end the sequence by passing the end-of-sequence parameter to
 * applyEncoderParams, which disposes the codec, closes the output and clears that shared state.
 */
package com.aspose.slides.internal.drawing2;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ExternalException;
import com.aspose.slides.exceptions.FileNotFoundException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.font.DisplayUnits;
import com.aspose.slides.internal.imageio.ImageCodec;
import com.aspose.slides.internal.imageio.ImageFormatDetector;
import java.awt.image.AffineTransformOp;
import com.aspose.slides.internal.imaging3.ColorPalette;
import com.aspose.slides.internal.imaging3.EncoderParameters;
import com.aspose.slides.internal.imaging3.FrameBuffer;
import com.aspose.slides.internal.imaging3.FrameCollection;
import com.aspose.slides.internal.imaging3.FrameDimension;
import com.aspose.slides.internal.imaging3.FrameDimension2;
import com.aspose.slides.internal.imaging3.ImageCodecInfo;
import com.aspose.slides.internal.imaging3.ImageFormat;
import com.aspose.slides.internal.imaging3.ImageFrame;
import com.aspose.slides.internal.imaging3.PixelFormat;
import com.aspose.slides.internal.imaging3.RasterImage;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.FileStream;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.ms.System.ObjectUtil;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.IndexColorModel;
import java.io.IOException;

import javax.imageio.stream.ImageOutputStream;
import javax.imageio.stream.MemoryCacheImageOutputStream;

/**
 * Subclasses must provide computePixelFormat, writeImage and deepClone. Width, height, format,
 * resolution and palette are all read from the current frame of the shared frame collection.
 */
public abstract class RasterImageSaver implements IDisposable, com.aspose.slides.ms.System.DeepCloneable {

    /**
     * Owned by this saver. The single-image constructor and addFrame without grouping leave
     * exactly one frame in it, and dispose empties it.
     */
    private final FrameCollection frames = new FrameCollection();
    /**
     * Bit flags kept for subclasses; setResolution ORs in 0x1000.
     */
    protected int flags = 0;
    /**
     * True from a multi-frame saveImage until applyEncoderParams ends the sequence. While it is
     * false, appendFrom and applyEncoderParams throw InvalidOperationException.
     */
    protected boolean prepared = false;
    /**
     * Codec of the open multi-frame sequence. It is set only after writeImage succeeds with
     * prepared true, and it is null again once the sequence ends.
     */
    private ImageCodec saveContext = null;
    /**
     * Kept open across the sequence so that later frames reach the same output. It is flushed and
     * closed when the sequence ends.
     */
    private ImageOutputStream outputStream = null;
    /**
     * The caller's stream behind outputStream. It is flushed once more after outputStream is
     * closed so that bytes written through it are pushed out.
     */
    private ByteStream targetStream = null;

    @Override
    public void dispose() {
        frames.clear();
    }

    /**
     * Leaves the frame list empty, so the subclass must add a frame before anything that reads the
     * current frame is used.
     */
    protected RasterImageSaver() {
    }

    /**
     * Wraps one image as the only frame, in the page dimension, with its resolution taken from the
     * image's dpiX and dpiY properties.
     */
    protected RasterImageSaver(Image image, ImageFormat format) {
        ImageFrame frame = new ImageFrame(image, null, format,
                readFloatProperty(image, "dpiX"),
                readFloatProperty(image, "dpiY"),
                FrameDimension.page());
        addFrame(frame, false);
    }

    private float readFloatProperty(Image image, String propertyName) {
        // Returns the property only when it is a Float. A missing property,
        // Image.UndefinedProperty or a value of another type falls back to the screen DPI.
        Object value = image.getProperty(propertyName, null);
        if (value != null && !Image.UndefinedProperty.equals(value) && value instanceof Float) {
            return (Float) value;
        }
        return DisplayUnits.getScreenDpi();
    }

    protected void addFrame(ImageFrame frame, boolean group) {
        // With group false the new frame replaces every existing frame; with group true it is
        // appended after them.
        if (!group) {
            getFrames().clear();
        }
        getFrames().add(frame);
    }

    public FrameCollection getFrames() {
        return frames;
    }

    public ImageFrame getCurrentFrame() {
        return getFrames().getCurrent();
    }

    public static RasterImageSaver openFile(String filePath) {
        return openFileWithFlag(filePath, false);
    }

    public static RasterImageSaver openFileWithFlag(String filePath, boolean preferBytecode) {
        // Checks run in order: a null path throws ArgumentNullException, an empty path throws
        // ArgumentException, and a nonexistent file throws FileNotFoundException, before the file
        // is opened at all.
        if (filePath == null) {
            throw new ArgumentNullException();
        }
        if (filePath.length() == 0) {
            throw new ArgumentException();
        }
        if (!com.aspose.slides.internal.io.FileHelper.fileExists(filePath)) {
            throw new FileNotFoundException(filePath);
        }

        // A recognised raster header yields RasterImage. Anything else, including a file that
        // could not be opened for the probe, yields ArcPath with preferBytecode passed through.
        if (isRasterFile(filePath)) {
            return new RasterImage(filePath);
        } else {
            return new ArcPath(filePath, preferBytecode);
        }
    }

    public static RasterImageSaver fromStream(ByteStream stream) {
        return fromStreamWithFlag(stream, false);
    }

    /**
     * Reads the image held in the stream, as fromStream does.
     */
    public static RasterImageSaver fromBytes(ByteStream stream) {
        return fromStream(stream);
    }

    /**
     * The number of bits per pixel of a pixel format code, its second byte; 2498570 (32 bits
     * ARGB) gives 32 and 137224 (24 bits RGB) gives 24.
     */
    public static int getPixelFormatSize(int pixelFormat) {
        return getSecondByte(pixelFormat);
    }

    public static RasterImageSaver fromStreamWithFlag(ByteStream stream, boolean preferBytecode) {
        return fromStreamWithOptions(stream, preferBytecode, true);
    }

    public static RasterImageSaver fromStreamWithOptions(ByteStream stream, boolean preferBytecode, boolean useMetafile) {
        // The detector decides from the stream's content: a raster format gives RasterImage, and
        // anything else gives ArcPath with preferBytecode.
        if (ImageFormatDetector.isRasterStream(stream)) {
            return new RasterImage(stream);
        } else {
            return new ArcPath(stream, preferBytecode);
        }
    }

    private static boolean isRasterFile(String filePath) {
        // The file is opened only for the probe and is closed in finally whether the probe returns
        // or throws. A FileNotFoundException when opening is reported as not raster rather than
        // rethrown.
        FileStream stream = null;
        try {
            stream = new FileStream(filePath, 3, 1);
            return ImageFormatDetector.isRasterStream(stream);
        } catch (FileNotFoundException e) {
            return false;
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }

    @Override
    public abstract Object deepClone();

    public static int getSecondByte(int value) {
        // Masks with 0xFF00 and shifts right by 8. For example, 198659 is 0x30803 and yields 8,
        // while any code whose second byte is zero, such as 0, yields 0.
        return (value & 65280) > 0 ? ((value >> 8) & 255) : 0;
    }

    public static boolean isIndexed(int value) {
        // Tests bit 16 (0x10000). For example, 198659 (0x30803) has it set, while 135173 (0x21005)
        // does not.
        return (value & 65536) != 0;
    }

    public static boolean hasAlpha(int value) {
        // Tests bit 18 (0x40000). For example, 925707 (0xE200B) and 2498570 (0x26200A) have it
        // set, while 137224 (0x21808) does not.
        return (value & 262144) != 0;
    }

    public FloatRectangle getBounds(int[] outUnit) {
        // Writes unit code 2 into the first slot, so the caller must pass an array of at least one
        // element. The rectangle sits at the origin and has the current frame's pixel size.
        outUnit[0] = 2;

        return new FloatRectangle(0.0F, 0.0F, getWidth4(), getHeight4());
    }

    public int getFrameCount(FrameDimension dimension) {
        // Throws ExternalException when the dimension is not listed for this image's format.
        // Otherwise it counts every frame in the collection, whatever dimension was asked for.
        checkFormatSupported(dimension);
        return getFrames().getCount();
    }

    public void rotateFlip(int rotateFlipType) {
        // Only frames holding a BufferedImage can be transformed. Codes 0 to 7 are accepted: 0
        // returns without touching the image, and any other value throws ArgumentException.
        if (!(getCurrentFrame().getImage() instanceof BufferedImage)) {
            throw new NotImplementedException("Only raster formats are supported");
        }
        AffineTransform transform;
        switch (rotateFlipType) {
            case 1 :
                // rotate 90 degree
                transform = AffineTransform.getRotateInstance(Math.PI / 2);
                transform.translate(0, -getHeight4());
                break;
            case 2 :
                // rotate 180 degree
                transform = AffineTransform.getScaleInstance(-1.0, -1.0);
                transform.translate(-getWidth4(), -getHeight4());
                break;
            case 3 : // rotate 270 degree
                transform = AffineTransform.getRotateInstance(-Math.PI / 2.0);
                transform.translate(-getWidth4(), 0);
                break;
            case 4 :
                // flip horizontally
                transform = AffineTransform.getScaleInstance(-1.0, 1.0);
                // The combined transform sends x to -(x - width), that is width - x. With a width
                // of 100, column 0 lands at 100 and column 100 at 0, so the result stays in the
                // positive quadrant.
                transform.translate(-getWidth4(), 0);
                break;
            case 5 : // transpose
                transform = AffineTransform.getRotateInstance(Math.PI / 2);
                transform.scale(1.0, -1.0);
                break;
            case 0 :
                // no rotation
                return;
            case 6 :
                // flip vertical
                transform = AffineTransform.getScaleInstance(1.0, -1.0);
                // Likewise sends y to height - y, keeping the flipped rows at non-negative
                // coordinates.
                transform.translate(0, -getHeight4());
                break;
            case 7 : // transverse
                transform = AffineTransform.getRotateInstance(Math.PI / 2);
                transform.scale(-1.0, 1.0);
                transform.translate(-getWidth4(), -getHeight4());
                break;
            default :
                throw new ArgumentException();
        }
        // Nearest-neighbour sampling copies source pixel values without blending neighbours.
        AffineTransformOp transformOperator = new AffineTransformOp(transform, AffineTransformOp.TYPE_NEAREST_NEIGHBOR);

        // A null destination lets the op allocate a new image, which replaces the frame's image;
        // the old image object is not written to.
        getCurrentFrame().setImage(transformOperator.filter((BufferedImage) getCurrentFrame().getImage(), null));
    }

    /**
     * Encodes the frames. saveImage supplies both the wrapping ImageOutputStream and the raw
     * stream, and flushes both after this returns.
     */
    protected abstract void writeImage(ImageOutputStream imageOutputStream, ByteStream stream, ImageCodec codec,
            EncoderParameters encoderParams);

    public void saveImage(ByteStream stream, ImageCodecInfo codecInfo, EncoderParameters encoderParams) {
        if (codecInfo == null) {
            throw new ArgumentNullException("encoder", "Value cannot be null.");
        } else {
            // A parameter with tag 18 opens a multi-frame sequence, and the codec is told so
            // before anything is written.
            prepared = isMultiFrame(encoderParams);
            ImageCodec codec = ImageCodec.createEncoder(codecInfo.getClassId());
            codec.setSequenceStarted(prepared);

            try {
                // Buffers in memory over the caller's stream. It is flushed and the caller's
                // stream is flushed after writeImage, and during a sequence it is kept in a field
                // rather than closed.
                ImageOutputStream imageOutputStream = new MemoryCacheImageOutputStream(stream.toOutputStream());
                writeImage(imageOutputStream, stream, codec, encoderParams);
                imageOutputStream.flush();
                stream.flush();
                // Sequence state is stored only after a successful write, so a failed write never
                // leaves fields pointing at a half-open sequence.
                if (prepared) {
                    outputStream = imageOutputStream;
                    targetStream = stream;
                    saveContext = codec;
                }
            } catch (IOException e) {
                throw new com.aspose.slides.exceptions.IOException(e.getMessage(), e);
            } finally {
                // Disposes the codec unless it became the sequence codec. A single-frame save
                // always disposes it. In a multi-frame save whose write threw, saveContext still
                // differs from the new codec, so the codec is disposed and prepared is reset as
                // well.
                if (!prepared || saveContext != codec) {
                    prepared = false;
                    codec.dispose();
                }
            }
        }
    }

    public void saveToFile(String filePath) {
        // Saves in the image's own current format.
        saveToFileWithFormat(filePath, getImageFormat());
    }

    public void saveToStream(ByteStream stream, ImageFormat imageFormat) {
        saveWithCodec(stream, imageFormat, true);
    }

    private void saveToStreamUnchecked(ByteStream stream, ImageFormat imageFormat) {
        saveWithCodec(stream, imageFormat, false);
    }

    private void saveWithCodec(ByteStream stream, ImageFormat imageFormat, boolean checkEncoder) {
        // Only an icon image may be saved as icon. Any other image asked for icon is written as
        // PNG instead, so a JPEG image saved with the icon format produces PNG bytes.
        if (!getImageFormat().getGuid().equals(ImageFormat.icon().getGuid())
                && ImageFormat.icon().getGuid().equals(imageFormat.getGuid())) {
            imageFormat = ImageFormat.png();
        }
        // The encoder is found through the class id of the codec for the requested format.
        // saveImage then gets no encoder parameters, so saves from this path are always
        // single-frame.
        ImageCodecInfo encoder = ImageCodec.getEncoderInfo(ImageCodec.fromImageFormat(imageFormat).getClassId());
        if (checkEncoder && encoder != null
                && !encoder.getClassId().equals(ImageCodec.fromImageFormat(imageFormat).getClassId())) {
            throw new ArgumentNullException("codec not found (" + imageFormat.getGuid().toString() + ") codec="
                    + encoder.getCodecName() + ":" + encoder.getFormatId());
        }
        saveImage(stream, encoder, null);
    }

    public void setResolution(float horizontalResolution, float veticalResolution) {
        // Zero, negative and NaN values throw ArgumentException. Values between 0 and 1 are
        // stored, but the getters treat anything up to 1 as unset and report the screen DPI
        // instead.
        if (horizontalResolution <= 0 || veticalResolution <= 0 || Float.valueOf(horizontalResolution).isNaN()
                || Float.valueOf(veticalResolution).isNaN()) {
            throw new ArgumentException("Parameter is not valid");
        }
        getCurrentFrame().setHorizontalResolution(horizontalResolution);
        getCurrentFrame().setVerticalResolution(veticalResolution);
        // marks the resolution as explicitly set
        flags |= 0x1000;
    }

    public void saveToFileWithFormat(String filePath, ImageFormat imageFormat) {
        ByteStream stream = null;
        try {
            // The save skips the encoder check, and the stream is closed in finally so the file is
            // released even when encoding throws.
            stream = new FileStream(filePath, 2);
            this.saveToStreamUnchecked(stream, imageFormat);
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }

    /**
     * Works only inside an open sequence. A list holding the end tag 20 closes the sequence.
     * Otherwise the current frame is stamped and appended when the codec's format accepts the
     * parameters, and any other list throws ArgumentException.
     */
    public void applyEncoderParams(EncoderParameters encoderParams) {

        if (encoderParams == null) {
            throw new ArgumentException("Parameter is not valid.", "encoderParams");
        } else if (prepared) {

            boolean saveFrame = hasSaveFrameParam(encoderParams);
            try {
                if (saveFrame) {
                    saveContext.endSequence();
                } else if (isParamSupported(saveContext, encoderParams)) {
                    ImageFrame frame = getCurrentFrame();
                    writeEncoderParams(encoderParams, frame);
                    saveContext.appendFrame(frame);
                } else {
                    throw new ArgumentException("Parameter is not valid.", "encoderParams");
                }
            } finally {
                // Cleanup runs even when endSequence throws, so the codec is always disposed and
                // prepared reset, and the next saveImage starts fresh.
                if (saveFrame) {
                    saveContext.setSequenceStarted(false);
                    saveContext.dispose();
                    this.saveContext = null;
                    prepared = false;

                    // outputStream is closed before targetStream is flushed, so its buffered bytes
                    // are written through first. On either failure both stream fields end up null
                    // before the exception is rethrown.
                    if (this.outputStream != null) {
                        try {
                            outputStream.flush();
                            outputStream.close();
                            outputStream = null;
                        } catch (IOException e) {
                            outputStream = null;
                            targetStream = null;
                            throw new com.aspose.slides.exceptions.IOException(e.getMessage(), e);
                        }
                        try {
                            targetStream.flush();
                            targetStream = null;
                        } catch (com.aspose.slides.exceptions.IOException e) {
                            targetStream = null;
                            throw e;
                        }
                    }
                }
            }
        } else {
            throw new InvalidOperationException("Save method should be called before");
        }

    }

    /**
     * Appends the source's current frame to this saver's open sequence. The frame object itself is
     * stamped with this saver's pixel format and resolution, a source with no frames is skipped,
     * and the parameter check uses this saver's sequence codec.
     */
    public void appendFrom(RasterImageSaver imageSrc, EncoderParameters encoderParams) {
        if (imageSrc == null) {
            throw new ArgumentNullException("image");
        } else if (encoderParams == null) {
            throw new ArgumentException("Parameter is not valid.", "encoderParams");
        } else if (prepared) {
            if (isParamSupported(saveContext, encoderParams)) {
                FrameCollection frames = imageSrc.getFrames();
                if (frames != null && frames.getCount() > 0) {
                    ImageFrame frame = frames.getCurrent();
                    writeEncoderParams(encoderParams, frame);
                    saveContext.appendFrame(frame);
                }
            } else {
                throw new ArgumentException("Parameter is not valid.", "encoderParams");
            }
        } else {
            throw new InvalidOperationException("Save method should be called before");
        }
    }

    private boolean isMultiFrame(EncoderParameters encoderParams) {
        return containsParam(encoderParams, 18);
    }

    private boolean isParamSupported(ImageCodec codec, EncoderParameters encoderParams) {
        // Each sequence format requires one specific tag: TIFF needs 23, GIF needs 21 and icon
        // needs 22. Any other format returns false, so appending to such a sequence always throws.
        if (codec.getFormat().equals(ImageFormat.tiff())) {
            return hasCompressionParam(encoderParams);
        } else if (codec.getFormat().equals(ImageFormat.gif())) {
            return hasColorDepthParam(encoderParams);
        } else if (codec.getFormat().equals(ImageFormat.icon())) {
            return hasQualityParam(encoderParams);
        } else {
            return false;
        }
    }

    private boolean hasSaveFrameParam(EncoderParameters encoderParams) {
        return containsParam(encoderParams, 20);
    }

    private boolean hasCompressionParam(EncoderParameters encoderParams) {
        return containsParam(encoderParams, 23);
    }

    private boolean hasColorDepthParam(EncoderParameters encoderParams) {
        return containsParam(encoderParams, 21);
    }

    private boolean hasQualityParam(EncoderParameters encoderParams) {
        return containsParam(encoderParams, 22);
    }

    private boolean containsParam(EncoderParameters encoderParams, int tag) {
        // A parameter matches when its owner equals DIMENSION_292266FC and its length equals the
        // tag. A null list or null array gives false.
        boolean containsParam = false;
        if (encoderParams != null && encoderParams.getParameters() != null) {
            // The whole array is scanned without stopping at a match, so a null entry anywhere
            // throws ArgumentNullException.
            for (FrameBuffer par : encoderParams.getParameters()) {

                if (par == null) {
                    throw new ArgumentNullException("param can't be null");
                } else {
                    FrameDimension2 guid = par.getOwner();
                    if (guid.equals(FrameDimension2.DIMENSION_292266FC) && par.getLength() == tag) {
                        containsParam = true;
                    }
                }
            }
        }
        return containsParam;
    }

    protected void writeEncoderParams(EncoderParameters encoderParams, ImageFrame outFrame) {
        // These four properties are written even when encoderParams is null. For format 198659,
        // bitspPixel is 8.
        int pixelFormat = getPixelFormat();
        outFrame.setProperty("pixelFormat", pixelFormat);
        outFrame.setProperty("bitspPixel", getSecondByte(pixelFormat));
        outFrame.setProperty("dpiX", getHorizontalResolution());
        outFrame.setProperty("dpiY", getVerticalResolution());

        if (encoderParams == null) {
            return;
        }

        // Each parameter becomes a four-element array of owner guid, length, stride and version,
        // kept in list order under encoderParameters.
        FrameBuffer[] encParams = encoderParams.getParameters();
        Object[] confEnc = new Object[encParams.length];
        int i = 0;
        for (FrameBuffer encParam : encParams) {
            Object[] props = new Object[] {encParam.getOwner().getGuid(), encParam.getLength(), encParam.getStride(),
                    encParam.getVersion()};
            confEnc[i++] = props;
        }
        outFrame.setProperty("encoderParameters", confEnc);

    }

    public Object[] getImages() {
        // Returns a one-element array holding the current frame's colour space guid.
        return new Object[] {getCurrentFrame().getColorSpace().getGuid()};
    }

    public int getHeight4() {
        return getCurrentFrame().getImage().getHeight(null);
    }

    public float getHorizontalResolution() {
        // A stored value of 1 or less counts as unset. For example, 0.5 set through setResolution
        // reads back as the screen DPI, while 96.5 reads back unchanged.
        return getCurrentFrame().getHorizontalResolution() <= 1
                ? DisplayUnits.getScreenDpi()
                : getCurrentFrame().getHorizontalResolution();
    }

    public ColorPalette getPalette() {
        // Frames that are not BufferedImage throw NotImplementedException. An indexed colour model
        // yields a palette built from its entries. Without one, format 198659 gets a 256-entry
        // grayscale palette and every other format an empty one.
        if (!(getCurrentFrame().getImage() instanceof BufferedImage)) {
            throw new NotImplementedException("Only raster formats are supported");
        }
        ColorModel cm = ((BufferedImage) getCurrentFrame().getImage()).getColorModel();
        if (cm instanceof IndexColorModel) {
            IndexColorModel icm = (IndexColorModel) cm;
            return buildPalette(icm);
        } else if (getPixelFormat() == 198659) {
            return ColorPalette.createGrayscale(256);
        } else {
            return ColorPalette.createEmpty();
        }
    }

    private ColorPalette buildPalette(IndexColorModel icm) {
        int pixelFormat = getPixelFormat();
        // Format 196865 in a PNG frame gets flags 0. Otherwise, 1 is set when the model has alpha
        // and PixelFormat.hasFlag reports 262144 for the format, 2 for format 196865, and 4 for
        // any format other than 196865 and 197634. So an opaque 198659 image gets 4, and a non-PNG
        // 196865 image gets 2.
        if (pixelFormat == 196865 && ImageFormat.png().equals(getCurrentFrame().getFormat())) {
            return ColorPalette.create(0, getPaletteEntries(icm));
        } else {
            int flags = (icm.hasAlpha() && PixelFormat.hasFlag(pixelFormat, 262144) ? 1 : 0)
                    | (pixelFormat == 196865 ? 2 : 0)
                    | (!(pixelFormat == 196865 || pixelFormat == 197634) ? 4 : 0);

            return ColorPalette.create(flags, getPaletteEntries(icm));
        }
    }

    private ArgbColor[] getPaletteEntries(IndexColorModel icm) {
        // Builds one entry per colour-map slot, in index order, from the model's ARGB value for
        // that slot.
        ArgbColor[] colors = (ArgbColor[]) SystemArray2.unwrap(SystemArray2
                .newArray(TypeCasts.getTypeInfo(ArgbColor.class), icm.getMapSize()));

        for (int i = 0; i < colors.length; i++) {
            colors[i] = ArgbColor.fromRgb(icm.getRGB(i));
        }
        return colors;
    }

    public void applyPalette(ColorPalette palette) {
        // Frames that are not BufferedImage throw. BufferedImages without an indexed colour model
        // are left unchanged.
        if (!(getCurrentFrame().getImage() instanceof BufferedImage)) {
            throw new NotImplementedException("Only raster formats are supported");
        }
        BufferedImage img = (BufferedImage) getCurrentFrame().getImage();
        ColorModel cm = img.getColorModel();
        if (cm instanceof IndexColorModel) {
            IndexColorModel icm = (IndexColorModel) cm;
            rebuildIndexedImage(palette, img, icm);
        }
    }

    private void rebuildIndexedImage(ColorPalette palette, BufferedImage img, IndexColorModel icm) {
        boolean hastTransparent = hasTransparentColor(palette);

        // A palette with any fully transparent entry forces an alpha byte per entry, so a
        // 3-component model grows to 4.
        int colorSize = icm.getNumComponents();
        if (colorSize < 4 && hastTransparent) {
            colorSize++;
        }
        int mapSize = icm.getMapSize();

        // Packed as R, G, B and optional A bytes per slot; a 4-slot map with alpha takes 16 bytes.
        byte[] pixels = new byte[mapSize * colorSize];
        ArgbColor[] entries = palette.getEntries();

        for (int j = 0; j < mapSize; j++) {

            // Palette entries wrap around when the palette is shorter than the map, so a 2-entry
            // palette over 4 slots repeats entries 0, 1, 0, 1. An empty palette makes the modulo
            // divide by zero and throws ArithmeticException.
            ArgbColor color = entries[j % entries.length];

            pixels[j * colorSize] = color.getRed();
            pixels[j * colorSize + 1] = color.getGreen();
            pixels[j * colorSize + 2] = color.getBlue();
            if (colorSize > 3) {
                pixels[j * colorSize + 3] = color.getAlpha();
            }

        }

        // The alpha flag is true exactly when colorSize is 4, which tells IndexColorModel to read
        // 4 bytes per slot. The pixel size and slot count stay those of the old model.
        IndexColorModel newCm = new IndexColorModel(icm.getPixelSize(), mapSize, pixels, 0,
                hastTransparent || icm.hasAlpha());

        redrawWithModel(img, newCm);
    }

    private void redrawWithModel(BufferedImage srcImg, IndexColorModel icm) {
        // The BufferedImage constructor that takes an IndexColorModel accepts only
        // TYPE_BYTE_BINARY or TYPE_BYTE_INDEXED; toImageType returns these for 196865, 197634 and
        // 198659.
        BufferedImage dstImg = new BufferedImage(srcImg.getWidth(null), srcImg.getHeight(null),
                toImageType(getPixelFormat()), icm);
        Graphics2D g = dstImg.createGraphics();
        // Drawing the old image converts its pixels by colour into the new model rather than
        // keeping their old indices.
        g.drawImage(srcImg, 0, 0, null);
        g.dispose();
        getCurrentFrame().setImage(dstImg);
    }

    private boolean hasTransparentColor(ColorPalette palette) {
        // Only entries with alpha exactly 0 count; partly transparent entries do not.
        for (ArgbColor c : palette.getEntries()) {
            if (c.getAlpha() == 0) {
                return true;
            }
        }

        return false;
    }

    protected abstract int computePixelFormat();

    public int getPixelFormat() {
        // Delegates to the subclass's computePixelFormat on every call.
        return computePixelFormat();
    }

    public ImageFormat getImageFormat() {
        return getCurrentFrame().getFormat();
    }

    /**
     * The file format the image was read in, as getImageFormat gives it.
     */
    public ImageFormat getRawFormat() {
        return getImageFormat();
    }

    /**
     * Writes the image to the stream in the format, as saveToStream does.
     */
    public void saveTo(ByteStream stream, ImageFormat format) {
        saveToStream(stream, format);
    }

    public Size getSize() {
        return new Size(getWidth4(), getHeight4());
    }

    public float getVerticalResolution() {
        // Uses the same rule as the horizontal getter: a stored value of 1 or less is reported as
        // the screen DPI.
        return getCurrentFrame().getVerticalResolution() <= 1
                ? DisplayUnits.getScreenDpi()
                : getCurrentFrame().getVerticalResolution();
    }

    public int getWidth() {
        return getWidth4();
    }

    public int getHeight() {
        return getHeight4();
    }

    public void save(ByteStream stream, ImageFormat imageFormat) {
        saveToStream(stream, imageFormat);
    }

    public void save(ByteStream stream, ImageCodecInfo codecInfo, EncoderParameters encoderParams) {
        saveImage(stream, codecInfo, encoderParams);
    }

    /**
     * True when the pixel format has an alpha channel.
     */
    public static boolean isAlphaPixelFormat(int pixelFormat) {
        return hasAlpha(pixelFormat);
    }

    public int getWidth4() {
        return getCurrentFrame().getImage().getWidth(null);
    }

    /**
     * The identifiers of the frame dimensions this image's format accepts.
     */
    public com.aspose.slides.ms.System.Guid[] getFrameDimensionsList() {
        FrameDimension[] dimensions = getSupportedFormats();
        com.aspose.slides.ms.System.Guid[] guids = new com.aspose.slides.ms.System.Guid[dimensions.length];
        for (int i = 0; i < dimensions.length; i++) {
            guids[i] = dimensions[i].getGuid();
        }
        return guids;
    }

    private void checkFormatSupported(FrameDimension dimension) {
        // Compares by guid. For example, a GIF asked for the page dimension, or a TIFF asked for
        // time, throws ExternalException.
        for (FrameDimension supportedFormat : getSupportedFormats()) {
            if (ObjectUtil.isEqual(dimension.getGuid(), supportedFormat.getGuid())) {
                return;
            }
        }
        throw new ExternalException("A generic error occurred in GDI+.");
    }

    private FrameDimension[] getSupportedFormats() {
        // TIFF and any unlisted format report only page, GIF reports only time, and icon reports
        // page, time and resolution.
        ImageFormat format = getImageFormat();
        if (format.equals(ImageFormat.tiff())) {
            return new FrameDimension[] {FrameDimension.page()};
        } else if (format.equals(ImageFormat.gif())) {
            return new FrameDimension[] {FrameDimension.time()};
        } else if (format.equals(ImageFormat.icon())) {
            return new FrameDimension[] {FrameDimension.page(), FrameDimension.time(), FrameDimension.resolution()};
        } else {
            return new FrameDimension[] {FrameDimension.page()};
        }
    }

    protected static int computeFormatCode(int type, int colorDepth) {
        // colorDepth is read only for type 12. There, depth 1 gives 196865 (second byte 1), 8
        // gives 198659, and any other depth gives 197634 (0x30402, second byte 4). An unknown type
        // gives 0, whose second byte and flag bits are all zero.
        switch (type) {
            case 1 :
                return 139273;
            case 2 :
            case 6 :
                return 2498570;
            case 3 :
            case 7 :
                return 925707;
            case 5 :
                return 137224;
            case 8 :
                return 135174;
            case 9 :
                return 135173;
            case 10 :
            case 13 :
                return 198659;
            case 11 :
                return 1052676;
            case 12 :
                switch (colorDepth) {
                    case 1 :
                        return 196865;
                    case 8 :
                        return 198659;
                    default :
                        return 197634;
                }
            default :
                return 0;
        }
    }

    public static int toImageType(int imageType) {
        // 196865 and 197634 share TYPE_BYTE_BINARY. Any code not listed, 0 included, falls back to
        // TYPE_INT_ARGB.
        switch (imageType) {
            case 135173 :
                return BufferedImage.TYPE_USHORT_555_RGB;
            case 135174 :
                return BufferedImage.TYPE_USHORT_565_RGB;
            case 137224 :
                return BufferedImage.TYPE_3BYTE_BGR;
            case 139273 :
                return BufferedImage.TYPE_INT_RGB;
            case 196865 :
            case 197634 :
                return BufferedImage.TYPE_BYTE_BINARY;
            case 198659 :
                return BufferedImage.TYPE_BYTE_INDEXED;
            case 925707 :
                return BufferedImage.TYPE_4BYTE_ABGR_PRE;
            case 1052676 :
                return BufferedImage.TYPE_USHORT_GRAY;
            case 2498570 :
                return BufferedImage.TYPE_4BYTE_ABGR;
            default :
                return BufferedImage.TYPE_INT_ARGB;
        }
    }

}
