/*
 * Loads a Windows Metafile from a stream into a record list, then answers size, scale and
 * rendering queries through one of two views picked once after loading. A file with an embedded
 * metafile and no placeable header is served by a view that forwards every call to that embedded
 * object; all other files are served by an inner renderer that plays the records itself. Bounds
 * are computed lazily on first need, from the placeable frame, from the mapping mode and extents,
 * or by measuring what the records draw, and they live in fields of the outer object. Stepwise
 * rendering needs beginRender, then renderRecord for each record, then endRender, because the
 * first call stores the playback context and cursor that the other two use.
 */
package com.aspose.slides.internal.wmf2;

import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.Size;
import com.aspose.slides.internal.exceptions.WmfFormatException;
import com.aspose.slides.internal.font.DisplayUnits;
import com.aspose.slides.internal.metafile3.PlaceableWmfHeader;
import com.aspose.slides.internal.metafile3.WmfHeader;
import com.aspose.slides.internal.measure.BoundsCollector;
import com.aspose.slides.internal.metafile5.WmfReader;
import com.aspose.slides.internal.playback.PlaybackContext;
import com.aspose.slides.internal.records.WmfRecord;
import com.aspose.slides.internal.recordlist.RecordCursor;
import com.aspose.slides.internal.recordlist.RecordIterator;
import com.aspose.slides.internal.recordlist.RecordList;
import com.aspose.slides.internal.recordtypes.SizeRecord;
import com.aspose.slides.internal.metafilerendering.RenderSettings;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.staterecords.WmfRecord524;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.io.InputStream;
import java.util.Iterator;

public final class WmfMetafile extends Metafile {
    private RecordList records;
    /**
     * Bounds in the metafile's own units, taken from the frame or the extents or measured. Null
     * until computeBounds runs, and it stays null when that method finds no size.
     */
    private Rectangle pixelBounds;
    /**
     * Measured drawing area in device units, filled by the renderer's getBounds and cleared by
     * clipBounds so that the next query measures again.
     */
    private Rectangle cachedBounds = null;
    /**
     * Logical units per inch. Defaults to dpiX and is replaced by the placeable header value or by
     * the mapping-mode table.
     */
    private float unitsPerInch;
    private float dpiX;
    private float dpiY;
    /**
     * Device area used as both window and viewport for playback. Starts at screen size, may become
     * the placeable frame, and may be shifted by clipBounds.
     */
    private Rectangle viewport;
    private MetafileView view;

    private static byte[] buffer = null;

    /**
     * Playback state kept between beginRender and endRender, together with the cursor below; both
     * are null outside that span.
     */
    private PlaybackContext canvas;
    private RecordCursor recordIterator;
    private AffineTransform transform;

    private WmfMetafile() {
        initDefaults();
    }

    public WmfMetafile(InputStream stream) throws WmfFormatException {
        // Sets 96 dpi and the screen-sized viewport before loading, since the view choice and
        // later bounds work read these fields.
        this();
        load(stream);
    }

    private void load(InputStream stream) throws WmfFormatException {
        WmfReader reader = new WmfReader();
        reader.open(stream);
        // A null trailer means the reader found no WMF structure, so no record list is built.
        if (reader.getTrailer() == null)
            throw new WmfFormatException("Not WMF metafile");
        records = new RecordList(reader.getTrailer(), reader.getHeader());

        WmfRecord record = null;
        // Read until the end-of-file record (type 0)
        do {
            record = reader.readRecord();
            if (record != null)
                records.append(record);
        } while (record != null && record.getType() != 0);
        // The end record itself is appended before the loop stops. A null read also ends the loop,
        // so a file that stops early still completes with the records read so far.
        records.complete();

        // The view choice depends on headers that are known only once the list is complete.
        initView();
    }

    private void initView() {
        // Only a file with an embedded metafile and no placeable header delegates; headerless
        // files and placeable files both use the record renderer.
        if (isStandardHeader()) {
            view = new DelegatingView(records.getEmbeddedMetafile());
        } else {
            view = new RecordRenderer();
        }
    }

    private void ensureBounds() {
        // If either field is null, the whole computation runs again, and it resets both fields.
        if (pixelBounds == null || logicalBounds == null) {
            computeBounds();
        }
    }

    private void computeBounds() {
        unitsPerInch = dpiX;
        pixelBounds = null;
        logicalBounds = null;
        // The placeable frame takes priority. Its units-per-inch replaces the default, and the
        // frame becomes the playback viewport as the same Rectangle object.
        if (isPlaceable()) {
            pixelBounds = getPlaceable().getFrame();
            unitsPerInch = getPlaceable().getUnitsPerInch();
            viewport = pixelBounds;
        } else if (records.getMappingInfo() != null) {
            // Logical units per inch for the mapping mode
            switch (records.getMappingInfo().getMapMode()) {
                case 2: {
                    unitsPerInch = 254.0F;
                    break;
                }

                case 3:
                case 7:
                case 8: {
                    unitsPerInch = 2540.0F;
                    break;
                }

                case 4: {
                    unitsPerInch = 100.0F;
                    break;
                }

                case 5: {
                    unitsPerInch = 1000.0F;
                    break;
                }

                case 6: {
                    unitsPerInch = 1440.0F;
                    break;
                }

                default: {
                    unitsPerInch = dpiX;
                    break;
                }
            }
            // Extents are negative when an axis is flipped, so only their magnitudes form the
            // size; the origin is fixed at 0,0.
            pixelBounds = new Rectangle(0, 0, Math.abs(records.getMappingInfo().getExtentX()),
                    Math.abs(records.getMappingInfo().getExtentY()));
        }

        // Neither header nor mapping info gave a size, so clipBounds measures the drawing and fits
        // it into the viewport; it can still leave the field null.
        if (pixelBounds == null)
            clipBounds();

        // Fallback for a measured size of zero: the drawing is measured again, the result is taken
        // as the logical bounds, and these are converted to units by unitsPerInch/dpiX. At the
        // default, where unitsPerInch equals dpiX, the numbers stay unchanged.
        if (pixelBounds == null) {
            Rectangle bounds = new Rectangle(getBounds().getX(), getBounds().getY(),
                    getBounds().getWidth(), getBounds().getHeight());
            logicalBounds = new Rectangle2D.Float(bounds.x, bounds.y, bounds.width, bounds.height);
            pixelBounds = new Rectangle(Math.round(logicalBounds.x / dpiX * unitsPerInch),
                    Math.round(logicalBounds.y / dpiX * unitsPerInch),
                    Math.round(logicalBounds.width / dpiX * unitsPerInch),
                    Math.round(logicalBounds.height / dpiX * unitsPerInch));
        } else {
            // Example: mapping mode 3 (2540 units per inch) with extents 2540 by 1270 at 96 dpi
            // gives logical bounds of 96 by 48.
            logicalBounds = new Rectangle2D.Float(pixelBounds.x / unitsPerInch * dpiX,
                    pixelBounds.y / unitsPerInch * dpiX, pixelBounds.width / unitsPerInch * dpiX,
                    pixelBounds.height / unitsPerInch * dpiX);
        }
    }

    private void clipBounds() {

        IntRectangle sb = getBounds();
        // A failed measurement comes back as null and falls back to a 1 by 1 rectangle.
        pixelBounds = (sb == null) ? new Rectangle(0, 0, 1, 1)
                : new Rectangle(sb.getX(), sb.getY(), sb.getWidth(), sb.getHeight());
        // Clearing the cache makes the next getBounds call play the records again.
        cachedBounds = null;

        Dimension scaleWindowExt = null;

        // The last extent record found wins
        Iterator<WmfRecord> en = getRecordIterator();
        while (en.hasNext()) {
            WmfRecord rec = en.next();
            if (rec.getType() == 524) {
                scaleWindowExt = ((WmfRecord524) rec).getExtent();
            } else if (rec.getType() == 9) {
                scaleWindowExt = ((SizeRecord) rec).getExtent();
            }
        }

        // Fit the bounds into the viewport, shifting the viewport to keep it centered
        if (scaleWindowExt == null
                || (scaleWindowExt.width <= viewport.width && scaleWindowExt.height <= viewport.height)) {
            // Example: a width of 2000 in a viewport at x 0 and width 1920 moves viewport.x to
            // (int)(0 - 80 / 2f) = -40 and clamps the width to 1920. The whole block is skipped
            // when a recorded extent is larger than the viewport on either axis.
            if (pixelBounds.width > viewport.width) {
                viewport.x = (int) (viewport.x - (pixelBounds.width - viewport.width) / 2f);
                pixelBounds.width = viewport.width;
            }
            if (pixelBounds.height > viewport.height) {
                viewport.y = (int) (viewport.y - (pixelBounds.height - viewport.height) / 2f);
                pixelBounds.height = viewport.height;
            }
        }

        // A zero size is reported as null, so computeBounds takes its measuring fallback.
        if (pixelBounds.width == 0 || pixelBounds.height == 0) {
            pixelBounds = null;
        }
    }

    private void initDefaults() {
        dpiY = 96f;
        dpiX = 96f;
        // The viewport starts at the origin with the screen size reported by DisplayUnits.
        Size size = DisplayUnits.getScreenSize2();
        viewport = new Rectangle(size.getWidth(), size.getHeight());
    }

    public WmfHeader getHeader() {
        return records.getHeader();
    }

    private PlaceableWmfHeader getPlaceable() {
        return records.getPlaceableHeader();
    }

    public boolean isPlaceable() {
        return getPlaceable() != null;
    }

    public boolean hasHeader() {
        return records.getEmbeddedMetafile() != null;
    }

    public boolean isHeaderless() {
        return (!(isPlaceable()) && !(hasHeader()));
    }

    private boolean isStandardHeader() {
        return (!(isPlaceable()) && hasHeader());
    }

    @Override
    public boolean isValid() {
        // Reports valid without any check; load failures surface instead as exceptions from the
        // constructor.
        return true;
    }

    @Override
    public int getFormat() {
        // Returns 2 for placeable files and 1 otherwise.
        return isPlaceable() ? 2 : 1;
    }

    @Override
    public float getScaleX() {
        return view.getScaleX();
    }

    @Override
    public float getScaleY() {
        return view.getScaleY();
    }

    @Override
    public float getMinX2() {
        return view.getMinX3();
    }

    @Override
    public float getMinY2() {
        return view.getMinY3();
    }

    @Override
    public int getWidthPixels() {
        return view.getWidthPixels();
    }

    @Override
    public int getHeightPixels() {
        return view.getHeightPixels();
    }

    public IntRectangle getBounds() {
        return view.getBounds();
    }

    @Override
    public Rectangle2D.Float getBounds2D() {
        return view.getBounds2D();
    }

    @Override
    public Iterator<WmfRecord> getRecords(Canvas canvas) {
        return view.beginRender(canvas);
    }

    @Override
    public void endRender(Canvas canvas) {
        view.endRender(canvas);
    }

    @Override
    public void renderRecord(int position, WmfRecord record, Canvas canvas) {
        view.renderRecord(position, record, canvas);
    }

    @Override
    public void render(Canvas canvas, AffineTransform transform) throws WmfFormatException {
        view.render(canvas, transform);
    }

    public Iterator<WmfRecord> getRecordIterator() {
        return records.getIterator();
    }

    @Override
    public void addRecord(WmfRecord record) {
        records.addRecord(record);
    }

    private Rectangle getPixelBounds() {
        // Bounds are computed on first access and reused after that.
        ensureBounds();
        return pixelBounds;
    }

    private Rectangle2D.Float getLogicalBounds() {
        ensureBounds();
        return logicalBounds;
    }

    public float getDpiX() {
        return dpiX;
    }

    public float getUnitsPerInch() {
        // Computing bounds can replace unitsPerInch, so that step runs before the value is read.
        ensureBounds();
        return unitsPerInch;
    }

    private class RecordRenderer implements MetafileView {
        @Override
        public float getScaleX() {
            // With the fixedHeaderlessScale setting on and no header of either kind, the scale is
            // fixed at 72. Otherwise it is the units-per-inch figure, which forces bounds
            // computation.
            float scale = RenderSettings.fixedHeaderlessScale && isHeaderless() ? 72.0F : getUnitsPerInch();
            return scale;
        }

        @Override
        public float getScaleY() {
            float scale = RenderSettings.fixedHeaderlessScale && isHeaderless() ? 72.0F : getUnitsPerInch();
            return scale;
        }

        @Override
        public int getWidthPixels() {
            return (int) getPixelBounds().getWidth();
        }

        @Override
        public int getHeightPixels() {
            return (int) getPixelBounds().getHeight();
        }

        @Override
        public float getMinX3() {
            // The cast to int drops the fraction before the value is returned as a float.
            return (int) getPixelBounds().getMinX();
        }

        @Override
        public float getMinY3() {
            return (int) getPixelBounds().getMinY();
        }

        @Override
        public IntRectangle getBounds() {
            try {
                if (cachedBounds == null) {
                    // Measure the drawn area by playing the records into a bounds collector
                    BoundsCollector canvas = new BoundsCollector();
                    // No transform is applied. The collector target also stops createContext from
                    // calling ensureBounds, which would lead back here.
                    render(Canvas.forTarget(canvas), null);

                    Rectangle2D bounds = canvas.getBounds();
                    if (bounds == null) bounds = new Rectangle2D.Float(0, 0, 1, 1);
                    // Adding .5 before the cast rounds positive values to the nearest integer, so
                    // a width of 10.5 becomes 11 and 10.4 becomes 10.
                    cachedBounds = new Rectangle((int) (bounds.getX() + .5), (int) (bounds.getY() + .5),
                            (int) (bounds.getWidth() + .5), (int) (bounds.getHeight() + .5));
                }

                // A fresh copy is returned, so callers cannot change the cached rectangle.
                return new IntRectangle(cachedBounds.x, cachedBounds.y, cachedBounds.width, cachedBounds.height);
            } catch (WmfFormatException e) {
                // A playback failure during measurement yields null; clipBounds, for one, then
                // uses a 1 by 1 rectangle.
                return null;
            }
        }

        @Override
        public Rectangle2D.Float getBounds2D() {
            return getLogicalBounds();
        }

        @Override
        public Iterator<WmfRecord> beginRender(Canvas canvas) {
            Iterator<WmfRecord> iterator;
            WmfMetafile.this.canvas = createContext(canvas, null);
            // The returned iterator is also kept as a cursor so renderRecord can hand it to
            // playRecord; the cast requires records.getIterator to yield a RecordCursor.
            WmfMetafile.this.recordIterator = (RecordCursor) (iterator = records.getIterator());
            return iterator;
        }

        @Override
        public void endRender(Canvas canvas) {
            // Must follow beginRender. The context is disposed and both fields are cleared, so a
            // renderRecord call without a new beginRender finds null state.
            WmfMetafile.this.canvas.dispose();
            WmfMetafile.this.canvas = null;
            WmfMetafile.this.recordIterator = null;
            // When a transform is stored, it is put back on the caller's canvas.
            if (WmfMetafile.this.transform != null) {
                canvas.setTransform(Matrix.wrap(WmfMetafile.this.transform));
            }
        }

        @Override
        public void renderRecord(int position, WmfRecord record, Canvas canvas) {
            // Ignores position and the canvas argument. It uses the context and cursor from
            // beginRender and always passes 0 as the record number.
            playRecord(record, WmfMetafile.this.canvas, WmfMetafile.this.recordIterator, 0);
        }

        @Override
        public void render(Canvas canvas, AffineTransform transform) throws WmfFormatException {
            PlaybackContext context = createContext(canvas, Matrix.wrap(transform));
            RecordIterator iterator = records.getIterator();
            // The initial state from the record list is applied before the first record plays.
            context.setInitialState(records.getInitialState());
            int recordNumber = 0;
            try {
                while (iterator.hasNext()) {
                    WmfRecord record = iterator.next();
                    // Because of the postfix increment, recordNumber already counts the failing
                    // record when playRecord throws, so the message gives that record's 1-based
                    // number.
                    playRecord(record, context, iterator, recordNumber++);
                }
            } catch (WmfFormatException e) {
                // The error is wrapped twice: a general message outside and one naming the record
                // inside.
                throw new WmfFormatException("Error playing metafile",
                        new WmfFormatException("Error rendering record number " + recordNumber, e));
            } finally {
                // The context is disposed whether playback succeeds or fails.
                context.dispose();
            }
        }

        private PlaybackContext createContext(Canvas canvas, Matrix matrix) {

            PlaybackContext context = new PlaybackContext(canvas, matrix);

            // Measuring the bounds must not trigger the bounds computation again
            if (!(canvas.getTarget() instanceof BoundsCollector)) {
                ensureBounds();
            }

            // Playback starts in mapping mode 8, with window and viewport both copies of the
            // viewport, so the scales set below start at 1.
            context.getState().mapMode = 8;
            // Clones let the context change its rectangles without moving the stored viewport.
            context.getState().windowBounds = (Rectangle) viewport.clone();
            context.getState().viewportBounds = (Rectangle) viewport.clone();
            context.setAutoScale(true);
            context.setWindowOnFrame(isPlaceable());
            context.setDeviceSize(viewport.getSize());
            // Example: a viewport 1920 wide at 96 dpi gives 1920 * 25.4 / 96 = 508.
            context.setDeviceSizeMillimeters(new Dimension((int) Math.round(viewport.getWidth() * 25.4 / dpiX),
                    (int) Math.round(viewport.getHeight() * 25.4 / dpiY)));
            context.setScaleX(context.getViewportBounds().getWidth() / context.getWindowBounds().getWidth());
            context.setScaleY(context.getViewportBounds().getHeight() / context.getWindowBounds().getHeight());
            // Example: 1440 units per inch at 96 dpi gives a unit scale of 15.
            context.setUnitScale(unitsPerInch / dpiX);

            return context;
        }
    }

    private class DelegatingView implements MetafileView {

        /**
         * The embedded metafile that receives every call; it is set once at construction.
         */
        private EmbeddedMetafile delegate;

        public DelegatingView(EmbeddedMetafile delegate) {
            this.delegate = delegate;
        }

        @Override
        public float getScaleX() {
            return delegate.getScaleX();
        }

        @Override
        public float getScaleY() {
            return delegate.getScaleY();
        }

        @Override
        public int getWidthPixels() {
            return delegate.getWidthPixels();
        }

        @Override
        public int getHeightPixels() {
            return delegate.getHeightPixels();
        }

        @Override
        public float getMinX3() {
            return delegate.getMinX2();
        }

        @Override
        public float getMinY3() {
            return delegate.getMinY2();
        }

        @Override
        public IntRectangle getBounds() {
            return delegate.getBounds();
        }

        @Override
        public Rectangle2D.Float getBounds2D() {
            return delegate.getBounds2D();
        }

        @Override
        public Iterator<WmfRecord> beginRender(Canvas canvas) {
            return delegate.getRecords(canvas);
        }

        @Override
        public void endRender(Canvas canvas) {
            delegate.endRender(canvas);
        }

        @Override
        public void renderRecord(int position, WmfRecord record, Canvas canvas) {
            delegate.renderRecord(position, record, canvas);
        }

        @Override
        public void render(Canvas canvas, AffineTransform transform) throws WmfFormatException {
            delegate.render(canvas, transform);
        }

    }

    /**
     * Operations that both views supply; each matching override in WmfMetafile forwards to the
     * chosen view.
     */
    private interface MetafileView {

        float getScaleX();

        float getScaleY();

        int getWidthPixels();

        int getHeightPixels();

        float getMinX3();

        float getMinY3();

        IntRectangle getBounds();

        Rectangle2D.Float getBounds2D();

        /**
         * Returns the iterator that callers walk while calling renderRecord; the pass is closed
         * with endRender.
         */
        Iterator<WmfRecord> beginRender(Canvas canvas);

        void endRender(Canvas canvas);

        void renderRecord(int position, WmfRecord record, Canvas canvas);

        void render(Canvas canvas, AffineTransform transform) throws WmfFormatException;
    }

}
