/*
 * Keeps the drawing state used while metafile records are replayed: a table of stored resources
 * keyed by integer id, the brush, pen, path, region, font, string format, image attributes and
 * image currently selected together with the record data each came from, plus the world and
 * current transforms, clip, scale and depth. Records first put objects into the table with
 * storeResource and later select them by id, and each object getter throws until its selection has
 * happened. Two save mechanisms exist: setState and restoreState keep snapshots in a hash map that
 * are used up once, while pushState and popState keep an ordered stack trimmed by index. Setting
 * the clip or either transform raises the public dirty flag, which setScale and setDepth leave
 * alone.
 */
package com.aspose.slides.internal.emfrender;

import java.util.HashMap;
import java.util.TreeMap;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.ManagedFont;
import com.aspose.slides.internal.drawing2.PathSegmentList;
import com.aspose.slides.internal.drawing2.Pen;
import com.aspose.slides.internal.drawing2.SolidBrush;
import com.aspose.slides.internal.drawing2.StringFormat;
import com.aspose.slides.internal.drawing2.TransformablePaint;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.emfplus.ExtendedPenRecord;
import com.aspose.slides.internal.emfplus.ObjectRecord;
import com.aspose.slides.internal.emfobjects.FontData;
import com.aspose.slides.internal.emfobjects.ImageAttributesData;
import com.aspose.slides.internal.emfplus.PathData;
import com.aspose.slides.internal.emfplus.RecordVersion;
import com.aspose.slides.internal.emfobjects.RegionData;
import com.aspose.slides.internal.emfplus.SolidColorData;
import com.aspose.slides.internal.emfobjects.StringFormatData;
import com.aspose.slides.internal.metafilerendering.RenderSettings;
import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.blending.TextState;
import com.aspose.slides.internal.graphics.Image2;
import com.aspose.slides.internal.imaging3.ImageData;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringHelper;

public class RenderState {
    private TextState state;
    /**
     * Maps resource ids to the stored object and its record data; storing again under the same id
     * replaces the entry, so the last store for an id wins.
     */
    private Dictionary<Integer, ResourceEntry> entries = new Dictionary<Integer, ResourceEntry>();
    /**
     * Each selected handle is paired with the record data it was stored with, and the two are set
     * together; handles stay null until their first successful selection, which is what the
     * getters test.
     */
    private TransformablePaint brushHandle = null;
    private ObjectRecord brushData = null;
    private Pen pen = null;
    private ExtendedPenRecord penData = null;
    private CompositeShape path = null;
    private PathData pathData = null;
    private PathSegmentList region = null;
    private RegionData regionData = null;
    private ManagedFont fontHandle = null;
    private FontData fontData = null;
    private StringFormat stringFormat = null;
    private StringFormatData stringFormatData = null;
    private ImageData imageAttributes = null;
    private ImageAttributesData imageAttributesData = null;
    private Image2 image = null;
    private com.aspose.slides.internal.emfplus.ImageData imageData = null;
    /**
     * Kept sorted by index so pushState and popState can drop every entry at or above a given
     * index with one tailMap call.
     */
    private TreeMap<Integer, SavedState> stateStack = new TreeMap<Integer, SavedState>();

    public final void send(Object surface) {
        this.surface.setSurface(surface);
    }

    public final <TSurface> TSurface getSurface() {
        return surface.getSurface();
    }

    private final GraphicsContext surface;

    /**
     * Scale and depth start at 1, while both transforms start as new Matrix objects from their
     * field initializers.
     */
    public RenderState(GraphicsContext surface, TextState state) {
        this.surface = surface;
        this.state = state;
        this.scale = 1;
        this.depth = 1;
    }

    public final RenderSettings getStateTransform() {
        return state.getSource();
    }

    public final PathSegmentList getStateClip() {
        return state.getSpare();
    }

    /**
     * Raises dirty, as setWorldTransform and setCurrentTransform also do; the clip itself lives in
     * the shared TextState.
     */
    public final void setStateClip(PathSegmentList value) {
        state.setSpare(value);
        dirty = true;
    }

    public final Matrix getSurfaceTransform() {
        return surface.getCurrentTransform();
    }

    private Matrix worldTransform = new Matrix();

    public final Matrix getWorldTransform() {
        return worldTransform;
    }

    public final void setWorldTransform(Matrix value) {
        worldTransform = value;
        dirty = true;
    }

    public final PathSegmentList getStateFont() {
        return state.getReserved();
    }

    /**
     * Each object getter here throws InvalidOperationException until the matching select or load
     * call has stored a value; getPath returns the selected font handle, getRegion the selected
     * path and getFont the selected region.
     */
    public final Pen getPen() {
        if (pen == null) {
            throw new InvalidOperationException("Pen is not initialized");
        }
        return pen;
    }

    public final TransformablePaint getBrush() {
        if (brushHandle == null) {
            throw new InvalidOperationException("Brush is not initialized");
        }
        return brushHandle;
    }

    public final ManagedFont getPath() {
        if (fontHandle == null) {
            throw new InvalidOperationException("Font is not initialized");
        }
        return fontHandle;
    }

    public final CompositeShape getRegion() {
        if (path == null) {
            throw new InvalidOperationException("Path is not initialized");
        }
        return path;
    }

    public final PathSegmentList getFont() {
        if (region == null) {
            throw new InvalidOperationException("Region is not initialized");
        }
        return region;
    }

    public final StringFormat getStringFormat() {
        if (stringFormat == null) {
            throw new InvalidOperationException("StringFormat is not initialized");
        }
        return stringFormat;
    }

    public final ImageData getImageAttributes() {
        if (imageAttributes == null) {
            throw new InvalidOperationException("ImageAttributes is not initialized");
        }
        return imageAttributes;
    }

    public final Image2 getImage() {
        if (image == null) {
            throw new InvalidOperationException("Image is not initialized");
        }
        return image;
    }

    /**
     * Unlike getBrush, this returns null without throwing when no brush has been loaded.
     */
    public final ObjectRecord getBrushData() {
        return brushData;
    }

    /**
     * With directBrush the index itself is the ARGB color, and a new solid brush with matching
     * ObjectRecord is built. Otherwise an unknown index leaves the previous brush selected, and an
     * entry of another type throws.
     */
    public final void loadBrush(int index, boolean directBrush) {
        if (directBrush) {
            ArgbColor color = ArgbColor.fromInt(index).cloneColor();
            brushHandle = new SolidBrush(color.cloneColor());
            // The record data is rebuilt too, so getBrushData describes the same color as the new
            // brush.
            brushData = new ObjectRecord();
            SolidColorData colorData = new SolidColorData();
            colorData.setColor(new com.aspose.slides.internal.emfplus.ArgbColor(color.cloneColor()));
            brushData.setObject(colorData);
        } else {
            if (entries.containsKey(index)) {
                TransformablePaint br = TypeCasts.cast(entries.get_Item(index).getValue(), TransformablePaint.class);
                if (br == null) {
                    throw new ArgumentException(StringHelper.concat("Unable to select Brush for brushId=",
                            Int32Helper.toString(index)));
                }

                brushHandle = br;
                // The cast expects ObjectRecord here. Data of another type throws ClassCastException.
                brushData = (ObjectRecord) entries.get_Item(index).getData();
            }
        }
    }

    /**
     * Any object is accepted; its type is checked only when a select method casts it, so an id
     * stored as one kind and selected as another throws at that point.
     */
    public final void storeResource(int index, Object resource, RecordVersion data) {
        if (entries.containsKey(index)) {
            entries.set_Item(index, new ResourceEntry(resource, data));
        } else {
            entries.addItem(index, new ResourceEntry(resource, data));
        }
    }

    /**
     * A missing id keeps the current pen, a resource that is not a Pen throws ArgumentException,
     * and record data that is not an ExtendedPenRecord makes the cast throw ClassCastException.
     */
    public final void selectPen(int penId) {
        if (entries.containsKey(penId)) {
            Pen xpen = TypeCasts.cast(entries.get_Item(penId).getValue(), Pen.class);
            if (xpen == null) {
                throw new ArgumentException(StringHelper.concat("Unable to select Pen for penId=",
                        Int32Helper.toString(penId)));
            }

            pen = xpen;
            penData = (ExtendedPenRecord) entries.get_Item(penId).getData();
        }
    }

    /**
     * Same selection rule as selectPen, with PathData expected as the record data.
     */
    public final void selectPath(int pathId) {
        if (entries.containsKey(pathId)) {
            com.aspose.slides.internal.drawing2d.CompositeShape gPath = TypeCasts.cast(
                    entries.get_Item(pathId).getValue(), CompositeShape.class);
            if (gPath == null) {
                throw new ArgumentException(StringHelper.concat("Unable to select GraphicsPath for pathId=",
                        Int32Helper.toString(pathId)));
            }

            path = gPath;
            pathData = (PathData) entries.get_Item(pathId).getData();
        }
    }

    /**
     * Same selection rule as selectPen, with RegionData expected as the record data.
     */
    public final void selectRegion(int regionId) {
        if (entries.containsKey(regionId)) {
            com.aspose.slides.internal.drawing2.PathSegmentList rgn = TypeCasts
                    .cast(entries.get_Item(regionId).getValue(), PathSegmentList.class);
            if (rgn == null) {
                throw new ArgumentException(StringHelper.concat("Unable to select Region for regionId=",
                        Int32Helper.toString(regionId)));
            }

            region = rgn;
            regionData = (RegionData) entries.get_Item(regionId).getData();
        }
    }

    /**
     * Same selection rule as selectPen, with FontData expected as the record data.
     */
    public final void selectFont(int fontId) {
        if (entries.containsKey(fontId)) {
            com.aspose.slides.internal.drawing2.ManagedFont fnt = TypeCasts.cast(entries.get_Item(fontId).getValue(),
                    ManagedFont.class);
            if (fnt == null) {
                throw new ArgumentException(StringHelper.concat("Unable to select Font for fontId=",
                        Int32Helper.toString(fontId)));
            }

            fontHandle = fnt;
            fontData = (FontData) entries.get_Item(fontId).getData();
        }
    }

    /**
     * Same selection rule as selectPen, with StringFormatData expected as the record data.
     */
    public final void selectStringFormat(int stringFormatId) {
        if (entries.containsKey(stringFormatId)) {
            StringFormat format = TypeCasts.cast(entries.get_Item(stringFormatId).getValue(), StringFormat.class);
            if (format == null) {
                throw new ArgumentException(StringHelper.concat("Unable to select StringFormat for formatId=",
                        Int32Helper.toString(stringFormatId)));
            }

            stringFormat = format;
            stringFormatData = (StringFormatData) entries.get_Item(stringFormatId).getData();
        }
    }

    /**
     * Same selection rule as selectPen, with ImageAttributesData expected as the record data.
     */
    public final void selectImageAttributes(int imageAttributesId) {
        if (entries.containsKey(imageAttributesId)) {
            com.aspose.slides.internal.imaging3.ImageData data = TypeCasts.cast(
                    entries.get_Item(imageAttributesId).getValue(), ImageData.class);
            if (data == null) {
                throw new ArgumentException(StringHelper.concat("Unable to select ImageAttributes for attributesId=",
                        Int32Helper.toString(imageAttributesId)));
            }

            imageAttributes = data;
            imageAttributesData = (ImageAttributesData) entries.get_Item(imageAttributesId).getData();
        }
    }

    /**
     * Same selection rule as selectPen, with the EMF+ ImageData type expected as the record data.
     */
    public final void selectImage(int imageId) {
        if (entries.containsKey(imageId)) {
            com.aspose.slides.internal.graphics.Image2 img = TypeCasts.cast(entries.get_Item(imageId).getValue(),
                    Image2.class);
            if (img == null) {
                throw new ArgumentException(StringHelper.concat("Unable to select Image for imageId=",
                        Int32Helper.toString(imageId)));
            }

            image = img;
            imageData = (com.aspose.slides.internal.emfplus.ImageData) entries.get_Item(imageId).getData();
        }
    }

    /**
     * Snapshots keyed by a caller-chosen index; setState overwrites any snapshot at the same
     * index.
     */
    private HashMap<Integer, SavedState> stateArray = new HashMap<Integer, SavedState>();

    public final void setState(int index, SavedState state) {
        stateArray.put(index, state);
    }

    /**
     * A missing index does nothing; a found snapshot is removed before it is applied, so restoring
     * the same index twice applies it only once. canvas is not checked for null, so it must be
     * non-null whenever a non-null snapshot is found.
     */
    public final void restoreState(int index, Canvas canvas) {
        if (stateArray.containsKey(index)) {
            SavedState state = stateArray.remove(index);
            if (state != null) {
                // Origin feeds the current transform and stateIndex feeds depth; the clip and both
                // transform setters run here, so dirty is raised.
                setCurrentTransform(state.getOrigin().copy());
                setWorldTransform(state.getTransform().copy());
                setStateClip(state.getClip().copy());
                setScale(state.getScale());
                setDepth(state.getStateIndex());
                canvas.setBrush(state.getBrush());
            }
        }
    }

    /**
     * Example: with entries at 0, 1 and 2, pushState(1, s) removes 1 and 2 and then stores s at 1,
     * leaving 0 and 1. A negative index removes every entry and stores nothing.
     */
    public final void pushState(int index, SavedState state) {
        // Trims the stack so the state lands at the given depth.
        stateStack.tailMap(index, true).clear();

        if (index >= 0) {
            stateStack.put(index, state);
        }
    }

    public final void popState(int index, Canvas canvas) {
        // Reads the entry at index, or at 0 when index is negative, before trimming. Example: with
        // entries 0, 1 and 2, popState(1, c) applies entry 1 and leaves only 0, while popState(-1,
        // c) applies entry 0 and empties the stack. A missing entry still trims the stack but
        // changes nothing else.
        SavedState state = stateStack.get(Math.max(index, 0));
        stateStack.tailMap(index, true).clear();

        if (state != null) {
            // canvas may be null; then only the font restore is skipped.
            if (canvas != null) {
                canvas.restoreFont(state.getFont());
            }

            setStateClip(state.getClip().copy());
            setWorldTransform(state.getTransform().copy());
            setCurrentTransform(state.getOrigin().copy());
            setScale(state.getScale());
            setDepth(state.getStateIndex());
        }
    }

    /**
     * Starts from a new Matrix and multiplies in the world transform, then the current transform,
     * both with order argument 1; swapping the two calls would change the result whenever the
     * matrices do not commute.
     */
    public final Matrix getCombinedTransform() {
        Matrix matrix = new Matrix();
        matrix.multiplyInOrder(this.getWorldTransform(), 1);
        matrix.multiplyInOrder(this.getCurrentTransform(), 1);
        return matrix;
    }

    private Matrix currentTransform = new Matrix();

    /**
     * Replaces the current transform directly, without raising dirty. Units 0 and 2 use scale as
     * is; units 3, 4, 5 and 6 multiply scale by 96 and divide by 72, 1, 300 and 25.4. Example:
     * unit 3 with scale 1.5 gives 96 * 1.5 / 72 = 2. Any other unit, such as 1, leaves the new
     * Matrix unscaled.
     */
    public final void setUnit(int unit, float scale) {
        // Converts the page unit to pixels at 96 DPI.
        Matrix ctm = new Matrix();
        switch (unit) {
            case 0:
                ctm.scale(scale, scale);
                break;

            case 2:
                ctm.scale(scale, scale);
                break;

            case 3:
                ctm.scale(96.0f * scale / 72.0f, 96.0f * scale / 72.0f);
                break;

            case 4:
                ctm.scale(96.0f * scale, 96.0f * scale);
                break;

            case 5:
                ctm.scale(96.0f * scale / 300.0f, 96.0f * scale / 300.0f);
                break;

            case 6:
                ctm.scale(96.0f * scale / 25.4f, 96.0f * scale / 25.4f);
                break;
        }

        currentTransform = ctm;
    }

    public final Matrix getCurrentTransform() {
        return currentTransform;
    }

    public final void setCurrentTransform(Matrix value) {
        currentTransform = value;
        dirty = true;
    }

    private float scale;

    public final float getScale() {
        return scale;
    }

    /**
     * Scale and depth are restored by restoreState and popState; unlike the transforms, setting
     * them does not raise dirty.
     */
    public final void setScale(float value) {
        scale = value;
    }

    private int depth;

    public final int getDepth() {
        return depth;
    }

    public final void setDepth(int value) {
        depth = value;
    }

    /**
     * Raised by setStateClip, setWorldTransform and setCurrentTransform; no method in this class
     * resets it.
     */
    public boolean dirty;

    /**
     * Set while the EMF+ records of a comment record are handed to this state.
     */
    public boolean enabled;
    private com.aspose.slides.internal.drawing2.ArcPath handle;

    public final com.aspose.slides.internal.drawing2.ArcPath getHandle() {
        return handle;
    }

    public final void setHandle(com.aspose.slides.internal.drawing2.ArcPath value) {
        handle = value;
    }
}
