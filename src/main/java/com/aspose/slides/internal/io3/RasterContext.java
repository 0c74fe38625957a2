package com.aspose.slides.internal.io3;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.exceptions.OutOfMemoryException;
import com.aspose.slides.exceptions.OverflowException;
import com.aspose.slides.internal.binding.TargetBinding;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.imaging.FillSource;
import com.aspose.slides.internal.imaging.PackedWriter;
import com.aspose.slides.internal.imaging.PixelConsumer;
import com.aspose.slides.internal.imaging.PixelSink;
import com.aspose.slides.internal.imaging.RasterSink;
import com.aspose.slides.internal.imaging.RasterTarget;
import com.aspose.slides.internal.imaging.RegionHandler;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.xmpbasic.XmpBasicSchema;
import com.aspose.slides.internal.xmpmodel.ImageDescription;
import com.aspose.slides.internal.xmpmodel.XmpHeader;
import com.aspose.slides.internal.xmpmodel.XmpItem;
import com.aspose.slides.internal.xmpmodel.XmpMeta;
import com.aspose.slides.internal.xmpmodel.XmpTrailer;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.ThreadHelper;

/**
 * Acts as both a RasterSink and a RasterTarget. The renderer lives in a TargetState, and when none
 * is bound it defaults to a ForwardingSink that routes back into this object.
 */
public abstract class RasterContext extends ByteSlice implements RasterSink, RasterTarget {
    private boolean partialReads = false;
    private TargetState state;
    private boolean requiresCopy = false;

    /**
     * Gets a value indicating whether new image must be created before writing pixels.
     *
     * @return {@code true} if new image must be created before writing pixels; otherwise, {@code false}.
     */
    public boolean isRequiresCopy() {
        return requiresCopy;
    }

    private boolean autoFlush = true;

    /**
     * Gets a value indicating whether data should be flushed automatically.
     *
     * @return {@code true} if data should be flushed automatically; otherwise, {@code false}.
     */
    public boolean isAutoFlush() {
        return autoFlush;
    }

    /**
     * Gets a value indicating whether partial reading from the data source is available.
     *
     * @return {@code true} if partial reading from the data source is available; otherwise, {@code false}.
     */
    public boolean isPartialReads() {
        return partialReads;
    }

    /**
     * Gets the image settings.
     *
     * @return The image settings.
     */
    public ImageDescription getSettings() {
        throw new NotImplementedException();
    }

    /**
     * Sets the image settings.
     *
     * @param value
     */
    public void setSettings(ImageDescription value) {
        throw new NotImplementedException();
    }

    /**
     * Gets the source of filler.
     *
     * @return The source of filler.
     */
    private FillSource fillSource;

    /**
     * Gets the source of filler.
     *
     * @return The source of filler.
     */
    public final FillSource getFillSource() {
        return this.fillSource;
    }

    /**
     * Gets source of pixels.
     *
     * @return The source of pixels.
     */
    private PixelSink writer;

    /**
     * Gets source of pixels.
     *
     * @return The source of pixels.
     */
    public final PixelSink getWriter() {
        return this.writer;
    }

    /**
     * Gets the pixel format.
     *
     * @return The pixel format.
     */
    private int pixelFormat;

    /**
     * Gets the pixel format.
     *
     * @return The pixel format.
     */
    public final int getPixelFormat() {
        return this.pixelFormat;
    }

    /**
     * Initializes a new instance of the {@link RasterContext} class.
     *
     */
    protected RasterContext() {
        // State and processor must exist before any call reaches getRenderer or writePixels.
        initializeState();
    }

    /**
     * Gets the default format.
     *
     * @return The format.
     */
    public DefaultFormat getDefaultFormat() {
        return DefaultFormat.create();
    }

    /**
     * Gets a value indicating whether this instance is static.
     *
     * @return {@code true} if this instance is static; otherwise, {@code false}.
     */
    @Override
    public final boolean isStatic() {
        // ensureReady runs before getRenderer, which may bind the default ForwardingSink.
        ensureReady();
        return getRenderer().isStatic();
    }

    /**
     * Gets a value indicating whether flushing is possible.
     *
     * @return {@code true} if flushing is possible; otherwise, {@code false}.
     */
    public boolean isFlushable() {
        return false;
    }

    /**
     * Gets a value indicating whether seeking is possible.
     *
     * @return {@code true} if seeking is possible; otherwise, {@code false}.
     */
    public boolean isSeekable() {
        return false;
    }

    /**
     * Gets the type of the pixels.
     *
     * @return The type of the pixels.
     */
    public ArgbColor getPixelType() {
        return ArgbColor.DEFAULT;
    }

    /**
     * Gets associated renderer.
     *
     * @return The renderer.
     */
    protected final RasterTarget getTarget() {
        // Goes through getRenderer, so calling it can bind the default ForwardingSink as a side
        // effect.
        return getRenderer().getContext();
    }

    /**
     * Whether the bound target is a raster sink, to which written pixels are forwarded.
     */
    public boolean isRasterSink() {
        return TypeCasts.isInstance2(getTarget(), RasterSink.class);
    }

    /**
     * Configures the color models: the image model becomes the image's palette (getSink). The
     * render model is for subclasses that hand it on to their target.
     */
    protected void configure(ArgbPalette imageModel, ArgbPalette renderModel) {
        setSink(imageModel);
    }

    /**
     * Sets associated renderer and checks the value.
     *
     * @param value
     */
    protected final void setTargetChecked(RasterTarget value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        setTarget(value);
    }

    /**
     * Creates renderer.
     *
     * @return The renderer.
     */
    public RasterRenderer getRenderer() {
        // Lazy default: with nothing bound, reads and writes go to scheduleRead and scheduleWrite
        // on this object.
        if (state.getCurrent() == null) {
            setTarget(new ForwardingSink(this));
        }

        return state.getCurrent();
    }

    /**
     * Reads rectangle area.
     *
     * @param rect Pixel rectangle to read.
     * @param consumer Pixel reader.
     */
    public final void scheduleRead(IntRectangle rect, PixelConsumer consumer) {
        // Each region dispatched gets a freshly allocated, fill-colored pixel array from
        // PixelReader.
        PixelReader renderer = new PixelReader(this, consumer);
        StripDispatcher.dispatch(rect.copy(), renderer);
    }

    /**
     * Packs rectangle area using specified packer.
     *
     * @param rect Pixel rectangle.
     * @param packer Packer.
     * @param processingOptions Image data settings.
     */
    public final void scheduleWrite(IntRectangle rect, PackedWriter packer,
            ProcessingOptions processingOptions) {
        RawDataWriter dataProvider = new RawDataWriter(this, packer, processingOptions);
        StripDispatcher.dispatch(rect.copy(), dataProvider);
    }

    /**
     * Allocates array of pixels.
     *
     * @param area Destination area.
     * @return Allocated array of pixels.
     */
    public final int[] allocatePixels(IntRectangle area){

        // The fill color is the default ARGB, or the sink's first value when a sink exists.
        int color = ArgbColor.DEFAULT.getArgb();
        if (getSink() != null) {
            color = getSink().getValue(0);
        }

        int[] pixels;

        try {
            // The length is computed in long. For example, 100 by 50 gives 5000 ints, all set to
            // the fill color. An OverflowException is reported as OutOfMemoryException.
            pixels = new int[(int) (((long) area.getWidth()) * area.getHeight())];
        } catch (OverflowException e) {
            throw new OutOfMemoryException();
        }

        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = color;
        }

        return pixels;
    }

    public final byte[] allocateRawBytes(IntRectangle area, ProcessingOptions rawDataSettings) {
        if (rawDataSettings == null) {
            throw new ArgumentNullException("rawDataSettings");
        }

        // A full-width area uses the settings' row width. A partial area covers whole bytes only:
        // the left edge rounds down and the right edge rounds up. With 4 bits per pixel, left 3
        // and right 10 give bytes 1 to 5, so the width is 4.
        long width;

        int left = area.getLeft(), right = area.getRight();
        if (left == 0 && right == getImageWidth()) {
            width = rawDataSettings.getWidth();
        } else {
            int bpp = rawDataSettings.getByteSource().getBitsPerPixel();

            int left1 = bpp * left / 8;
            int right1 = (int) ((long) (bpp * right + 7) / 8);

            width = right1 - left1;
        }

        // The total length is row bytes times area height.
        long length = width * area.getHeight();

        try {
            return new byte[(int) length];
        } catch (OverflowException exception) {
            throw new OutOfMemoryException();
        }
    }

    /**
     * Reads rectangle area.
     *
     * @param rect Pixel rectangle to read.
     * @param consumer Pixel reader.
     */
    @Override
    public final void readRect(IntRectangle rect, PixelConsumer consumer) {
        ensureReady();

        // The GuardedConsumer wrap applies only when isRequiresCopy is true.
        if (isRequiresCopy()) {
            consumer = new GuardedConsumer(consumer);
        }

        dispatchRead(rect.copy(), consumer);
    }

    /**
     * Reads array of pixels bounded by destination area.
     *
     * @param area Destination area.
     * @return Array of pixels.
     */
    public final int[] readPixels(IntRectangle area) {
        ensureReady();

        // The buffer is kept apart from the possibly wrapped reader, so pixels always come from
        // it. The result is null if no delivered region overlaps the clipped area.
        PixelBuffer buffer = new PixelBuffer(area.copy());
        PixelConsumer reader = isRequiresCopy() ? new GuardedConsumer(buffer) : buffer;

        dispatchRead(area.copy(), reader);

        return buffer.getPixels();
    }

    /**
     * Reads array of pixels bounded by destination area.
     *
     * @param area Destination area.
     * @return Array of pixels.
     */
    public final long[] readLongPixels(IntRectangle area) {
        ensureReady();

        // Unlike readPixels, this path never wraps in a GuardedConsumer.
        LongPixelBuffer reader = new LongPixelBuffer(area.copy());
        dispatchRead(area.copy(), reader);

        return reader.getData();
    }

    /**
     * Reads array of pixels bounded by destination area.
     *
     * @param area Destination area.
     * @return Array of colors.
     */
    public final ArgbColor[] readPixelTypes(IntRectangle area){

        int[] pixels = readPixels(area.copy());

        return IndexedColors.toColors(pixels);
    }

    /**
     * Reads pixels.
     *
     * @param rect Pixel rectangle to extract. .
     * @param processingOptions Image data settings. .
     * @param dataHandler Output packer.
     */
    @Override
    public final void writeRect(IntRectangle rect, ProcessingOptions processingOptions,
            PackedWriter dataHandler) {
        ensureReady();

        // Zero or negative sizes are rejected before the renderer is reached.
        if (rect.getWidth() <= 0 || rect.getHeight() <= 0) {
            throw new ArgumentException(
                    "The rectangle is empty or width and height is negative. Cannot proceed.");
        }

        getRenderer().readPixelsWith(rect.copy(), processingOptions, dataHandler);
    }

    /**
     * Reads pixels at common area.
     *
     * @param toRead Pixel rectangle to read.
     * @param dataRect Image rectangle.
     * @param rawData Request parameters.
     * @param dataHandler Output packer.
     */
    public final void processCommonArea(IntRectangle toRead, IntRectangle dataRect,
            ProcessingOptions rawData, PackedWriter dataHandler) {
        ensureReady();

        // toRead is overwritten in place with the intersection, so the caller's rectangle changes
        // even when the call then throws.
        IntRectangle.intersect(toRead.copy(), dataRect.copy()).copyTo(toRead);
        if (toRead.getWidth() <= 0 || toRead.getHeight() <= 0) {
            throw new ArgumentException(
                    "The rectangle has no common processing area. Cannot proceed.");
        }

        getRenderer().readPixelsWith(toRead.copy(), rawData, dataHandler);
    }

    /**
     * Writes pixels to the output raster image.
     *
     * @param rect Pixel region to write.
     * @param pixels Array of pixels.
     */
    @Override
    public final void writePixels(IntRectangle rect, int[] pixels) {
        writePixelsLocked(rect.copy(), pixels);
    }

    /**
     * Binds the specified target.
     *
     * @param target The target.
     */
    public final void assignTarget(RasterTarget target) {
        setTarget(target);
    }

    /**
     * Determines whether the specified feature is supported.
     *
     * @param feature The feature.
     * @return {@code true} if the feature is supported; otherwise, {@code false}.
     */
    @Override
    protected boolean supportsFeature(int feature) {
        // Feature 3 is always reported as supported here; every other feature is left to the base
        // class.
        switch (feature) {
            case 3:
                return true;
        }

        return super.supportsFeature(feature);
    }

    /**
     * Updates the meta data.
     *
     */
    protected void updateMetadata() {
        // Runs only when partial reads are on. A missing description is created with a new GUID
        // header. The first XmpBasicSchema is reused or one is added, and the modify date is set
        // in UTC.
        if(isPartialReads()) {
            try {
                ImageDescription settings = getSettings();
                if (settings == null) {
                    XmpHeader header = new XmpHeader(Guid.newGuid().toString());
                    XmpTrailer trailer = new XmpTrailer(true);
                    XmpMeta meta = new XmpMeta();
                    settings = new ImageDescription(header, trailer, meta);
                }

                XmpBasicSchema schema = null;

                XmpItem[] pieces = settings.getItems();
                for (XmpItem piece : pieces) {
                    schema = TypeCasts.cast(piece, XmpBasicSchema.class);
                    if (schema != null) {
                        break;
                    }
                }

                if (schema == null) {
                    schema = new XmpBasicSchema();
                    settings.addItem(schema);
                }

                schema.setModifyDate(DateTime.now().toUniversal());
                setSettings(settings);
            } catch (RuntimeException e) {
                Debug.writeWarning(StringHelper.concat("Exception on RasterImage.UpdateMetadata: ", e.toString()));
            }
        }
    }

    /**
     * Applies post processing to pixel region.
     *
     * @param rect Current pixel rectangle.
     * @param pixels Source array of pixels.
     */
    protected abstract void processPixels(IntRectangle rect, int[] pixels);

    @Override
    protected void releaseResources() {
        disposeState();
    }

    /**
     * Initializes the state.
     */
    private void initializeState() {
        // autoFlush starts true. The ProcessingStep routes every locked write back into
        // processPixels.
        state = new TargetState(this);
        autoFlush = true;
        processor = new ProcessingStep();
    }

    /**
     * Sets the target.
     *
     * @param value The value.
     */
    public void setTarget(RasterTarget value) {
        // Binding null unbinds, which clearTargetState relies on. setTargetChecked is the variant
        // that rejects null.
        TargetBinding.bind(state, value);
    }

    private void clearTargetState() {
        TargetBinding.bind(this.state, null);
    }

    /**
     * Releases the state.
     */
    private void disposeState() {
        // A target is unbound only if one is bound; the base resources are released either way.
        if (state.getCurrent() != null) {
            clearTargetState();
        }

        super.releaseResources();
    }

    /**
     * Processes pixels from the source.
     *
     * @param rect The rect.
     * @param instruction The instruction.
     */
    private void dispatchRead(IntRectangle rect, PixelConsumer instruction) {
        ensureReady();
        // rect is clipped in place to the common area before the renderer reads it.
        getCommonArea(rect.copy()).copyTo(rect);
        getRenderer().readPixels(rect.copy(), instruction);
    }

    /**
     * Writes pixels under the synchronization lock.
     *
     * @param region The region.
     * @param pixels The pixels.
     */
    private void writePixelsLocked(IntRectangle region, int[] pixels) {
        // The busy value comes from supportsFeature(5) and is restored in finally. The context is
        // locked and made ready before processing, all under syncRoot.
        synchronized (syncRoot) {
            boolean wasBusy = supportsFeature(5);
            try {
                setBusy(wasBusy);
                ensureReady();
                setLocked(true);
                processor.process(this, region.copy(), pixels);
            } finally {
                restoreBusy(wasBusy);
            }
        }
    }

    private PixelProcessor processor;

    /**
     * Each region gets a byte buffer sized by allocateRawBytes. The packer receives the region's
     * top-left and its (right, bottom) point.
     */
    private static class RawDataWriter implements RegionHandler {
        private final PackedWriter writer;
        private final RasterContext owner;
        private final ProcessingOptions options;

        public RawDataWriter(RasterContext owner, PackedWriter writer, ProcessingOptions options) {
            this.owner = owner;
            this.writer = writer;
            this.options = options;
        }

        @Override
        public final void handle(IntRectangle region) {
            byte[] data = this.owner.allocateRawBytes(region.copy(), options);
            writer.writePacked(region.copy(), data, region.getLocation().copy(),
                    new IntPoint2(region.getRight(), region.getBottom()));
        }
    }

    /**
     * Each region gets a fill-colored pixel array. When RenderFlags is enabled, the thread pauses
     * after each region.
     */
    private static class PixelReader implements RegionHandler {
        private final PixelConsumer reader;
        private final RasterContext owner;

        public PixelReader(RasterContext context, PixelConsumer pixelReader) {
            this.owner = context;
            this.reader = pixelReader;
        }

        @Override
        public final void handle(final IntRectangle region) {

            int[] pixels = this.owner.allocatePixels(region.copy());

            reader.consume(region.copy(), pixels, region.getLocation().copy(),
                    new IntPoint2(region.getRight(), region.getBottom()));

            if (RenderFlags.isEnabled()) {
                ThreadHelper.pause();
            }
        }
    }

    /**
     * The default renderer always reports itself static and sends reads and writes back to its
     * owner's schedule methods.
     */
    private static class ForwardingSink implements RasterTarget {
        private final RasterContext owner;

        public ForwardingSink(RasterContext owner) {
            this.owner = owner;
        }

        @Override
        public final boolean isStatic() {
            return true;
        }

        @Override
        public final void readRect(IntRectangle rect, PixelConsumer consumer) {
            this.owner.scheduleRead(rect.copy(), consumer);
        }

        @Override
        public final void writeRect(IntRectangle rect, ProcessingOptions options, PackedWriter writer) {
            this.owner.scheduleWrite(rect.copy(), writer, options);
        }
    }

    /**
     * The default processor sends locked writes to the context's processPixels.
     */
    private static class ProcessingStep extends PixelProcessor {
        @Override
        public void process(RasterContext context, IntRectangle rect, int[] pixels) {
            context.processPixels(rect.copy(), pixels);
        }
    }
}
