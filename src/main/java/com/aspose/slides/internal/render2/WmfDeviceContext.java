/*
 * Holds the drawing state of a WMF playback context: a mapping mode with window and viewport
 * rectangles and the transform derived from them, a table of created graphics objects addressed by
 * handle, the objects currently selected from it, and the colors, modes and position that records
 * set. Changing the mapping mode or either rectangle through the named setters recomputes the
 * window transform via computeScaleAndOffset, while the matrix setters store whatever they are
 * given. saveState pushes a snapshot of most drawing fields (not the object table) onto a stack,
 * and restoreState pops back to an absolute or relative entry and writes it back without
 * recomputing the transform. Object handles are masked to their low 16 bits before indexing the
 * table, which addObject fills at its first empty slot.
 */
package com.aspose.slides.internal.render2;

import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.IndexOutOfRangeException;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.PathSegmentList;
import com.aspose.slides.internal.drawing2.Pen;
import com.aspose.slides.internal.drawing2.Size;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.imaging.FillSource;
import com.aspose.slides.internal.imaging.PathData;
import com.aspose.slides.internal.imaging.TextFormat;
import com.aspose.slides.internal.imaging.WmfPen;
import com.aspose.slides.ms.System.SystemMath;

public class WmfDeviceContext
{
    /**
     * Mapping mode code: 1 gives a one-to-one scale in computeScaleAndOffset, 2 to 8 select the
     * scaled cases there, and any other value yields a fresh Matrix with no offset.
     */
    private int mapMode;
    /**
     * Handle-indexed slots for created objects, where a null slot is free. It starts with length
     * zero, so addObject keeps nothing until setObjectTable supplies a sized array.
     */
    private Object[] objectTable;
    private com.aspose.slides.internal.metafilerendering.RenderSettings palette;
    private com.aspose.slides.internal.metafilerendering.MetafileRenderer parentContext;
    /**
     * Per-axis factors that enter the scale only for mapping modes 2 to 6; setting them does not
     * refresh the transform.
     */
    private float logicalWidth;
    private float logicalHeight;
    /**
     * Despite the name, this rectangle holds both the window origin (its location) and the window
     * size used in the mode 7 and 8 ratios; the viewport rectangle below is laid out the same way.
     */
    private IntRectangle windowOrigin = new IntRectangle();
    private IntRectangle viewportOrigin = new IntRectangle();
    private PathSegmentList clipRegion;
    private boolean isRoot = true;
    /**
     * Transform rebuilt by updateWindowExtent from the mapping mode and both rectangles;
     * getBoundingBox multiplies it in first.
     */
    private Matrix windowExtent;
    private Matrix viewportExtent;
    private Matrix windowPosition;

    public WmfDeviceContext(boolean isRoot)
    {
        // The field initializers are repeated here with the same values, so both constructors
        // start from identical defaults; the window transform stays a plain new Matrix until a
        // mode or rectangle setter runs.
        mapMode = 1;
        objectTable = new Object[0];
        this.clipRegion = new PathSegmentList();
        this.windowExtent = new Matrix();
        this.viewportExtent = new Matrix();
        this.windowPosition = new Matrix();
        this.defaultPen = com.aspose.slides.internal.drawing2.ArgbColor.defaultPenColor().copy();
        this.textColor = 2;
        this.defaultBrush = com.aspose.slides.internal.drawing2.ArgbColor.defaultBrushColor().copy();
        this.currentPosition = new IntPoint2(0, 0);
        this.polyFillMode = 13;
        this.stretchMode = 3;
        this.savedStates = new Stack<>();
        this.defaultRegion = new PathSegmentList();
        this.deviceOrigin = new Matrix();
        this.deviceExtent = new IntRectangle(-4194304, -4194304, 8388608, 8388608);

        this.isRoot = isRoot;
    }

    public WmfDeviceContext(com.aspose.slides.internal.metafilerendering.MetafileRenderer parentContext)
    {
        mapMode = 1;
        objectTable = new Object[0];
        this.clipRegion = new PathSegmentList();
        this.windowExtent = new Matrix();
        this.viewportExtent = new Matrix();
        this.windowPosition = new Matrix();
        this.defaultPen = com.aspose.slides.internal.drawing2.ArgbColor.defaultPenColor().copy();
        this.textColor = 2;
        this.defaultBrush = com.aspose.slides.internal.drawing2.ArgbColor.defaultBrushColor().copy();
        this.currentPosition = new IntPoint2(0, 0);
        this.polyFillMode = 13;
        this.stretchMode = 3;
        this.savedStates = new Stack<>();
        this.defaultRegion = new PathSegmentList();
        this.deviceOrigin = new Matrix();
        this.deviceExtent = new IntRectangle(-4194304, -4194304, 8388608, 8388608);

        this.parentContext = parentContext;
        // The parent's metafile is read here, so a null parent throws NullPointerException; isRoot
        // becomes true only when that metafile's kind equals 2.
        this.isRoot = this.parentContext.getMetafile().getKind() == 2;
    }

    public final int getMapMode()
    {
        return mapMode;
    }

    public final void setMapMode(int value)
    {
        mapMode = value;
        // The viewport is adjusted first because in mode 7 it changes the viewport size that
        // computeScaleAndOffset then divides by the window size.
        updateViewportExtent();
        updateWindowExtent();
    }

    public final IntRectangle getWindowOrigin()
    {
        // Returns the live rectangle, not a copy; changing it directly skips updateWindowExtent,
        // so the transform keeps its old value.
        return windowOrigin;
    }

    public final void copyWindowOriginTo(IntRectangle value)
    {
        // The stored rectangle is the target of the argument's copyTo, which is how restoreState
        // writes saved bounds back; unlike setWindowOriginFrom, this does not recompute the
        // transform.
        value.copyTo(windowOrigin);
    }

    public final void setWindowOriginFrom(IntPoint2 value)
    {
        // Only the location changes and the window size is kept; the transform is rebuilt right
        // after because the offset depends on it.
        windowOrigin.setLocation(value.copy());
        updateWindowExtent();
    }

    public final IntRectangle getViewportOrigin()
    {
        return viewportOrigin;
    }

    public final void copyViewportOriginTo(IntRectangle value)
    {
        value.copyTo(viewportOrigin);
    }

    public final void setViewportOriginFrom(IntPoint2 value)
    {
        this.viewportOrigin.setLocation(value.copy());
        // Moving the viewport shifts the offset term, so the transform is recomputed; the mode 7
        // size adjustment is not rerun here.
        updateWindowExtent();
    }

    public final void setViewportFrom(Size value)
    {
        // Only the size changes; in modes 7 and 8 this alters the per-axis ratio, so the transform
        // is rebuilt.
        this.viewportOrigin.setSize(value.copy());
        updateWindowExtent();
    }

    public final Matrix getWindowExtent()
    {
        // Hands out a copy, so callers cannot alter the stored transform; the setter below keeps
        // its argument without copying.
        return windowExtent.copy();
    }

    public final void setWindowExtent(Matrix value)
    {
        // Whatever is stored here is replaced by the next computeScaleAndOffset result when the
        // mode or a rectangle setter runs.
        this.windowExtent = value;
    }

    public final Matrix getViewportExtent()
    {
        return viewportExtent.copy();
    }

    public final void setViewportExtent(Matrix value)
    {
        this.viewportExtent = value;
    }

    public final Matrix getWindowPosition()
    {
        return windowPosition.copy();
    }

    public final void setWindowPosition(Matrix value)
    {
        this.windowPosition = value;
    }

    private Matrix deviceOrigin;

    public final void setDeviceOrigin(Matrix value)
    {
        this.deviceOrigin = value;
    }

    private PathSegmentList defaultRegion;

    public final void setDefaultRegion(PathSegmentList value)
    {
        this.defaultRegion = value;
    }

    public final Object[] getObjectTable()
    {
        // Returns the array itself; writes through it change the table seen by addObject and every
        // lookup.
        return objectTable;
    }

    public final void setObjectTable(Object[] value)
    {
        this.objectTable = value;
    }

    /**
     * Selected paint, set by selectObject either to a stored paint entry or to a paint newly built
     * from a FillSource entry; saveState deep-clones it.
     */
    private com.aspose.slides.internal.drawing2.TransformablePaint penObject;

    public final com.aspose.slides.internal.drawing2.TransformablePaint getPenObject()
    {
        return this.penObject;
    }

    public final void setPenObject(com.aspose.slides.internal.drawing2.TransformablePaint value)
    {
        this.penObject = value;
    }

    /**
     * Selected pen, built by selectObject from a WmfPen entry through toPen.
     */
    private Pen brushObject;

    public final Pen getBrushObject()
    {
        return this.brushObject;
    }

    public final void setBrushObject(Pen value)
    {
        this.brushObject = value;
    }

    /**
     * Set by selectObject from a Region entry; saveState does not capture it.
     */
    private PathSegmentList currentRegion;

    public final void setCurrentRegion(PathSegmentList value)
    {
        this.currentRegion = value;
    }

    /**
     * Selected TextFormat entry, kept by reference, and saveState stores that same reference
     * rather than a copy.
     */
    private TextFormat paletteObject;

    public final TextFormat getPaletteObject()
    {
        return paletteObject;
    }

    public final void setPaletteObject(TextFormat value)
    {
        this.paletteObject = value;
    }

    /**
     * Set by selectPalette from a PathData entry; saved and restored by reference.
     */
    private com.aspose.slides.internal.gdi.ColorPalette currentPath;

    public final com.aspose.slides.internal.gdi.ColorPalette getCurrentPath()
    {
        return currentPath;
    }

    public final void setCurrentPath(com.aspose.slides.internal.gdi.ColorPalette value)
    {
        this.currentPath = value;
    }

    /**
     * Starts as a copy of defaultPenColor(); the getter returns this live object and
     * copyDefaultPenTo overwrites it in place.
     */
    private com.aspose.slides.internal.drawing2.ArgbColor defaultPen;

    public final com.aspose.slides.internal.drawing2.ArgbColor getDefaultPen()
    {
        return defaultPen;
    }

    public final void copyDefaultPenTo(com.aspose.slides.internal.drawing2.ArgbColor value)
    {
        value.copyTo(this.defaultPen);
    }

    private int textColor;

    public final int getTextColor()
    {
        return textColor;
    }

    public final void setTextColor(int value)
    {
        this.textColor = value;
    }

    /**
     * Same handling as defaultPen: a copy at construction, returned live, overwritten in place.
     */
    private com.aspose.slides.internal.drawing2.ArgbColor defaultBrush = com.aspose.slides.internal.drawing2.ArgbColor.defaultBrushColor().copy();

    public final com.aspose.slides.internal.drawing2.ArgbColor getDefaultBrush()
    {
        return defaultBrush;
    }

    public final void copyDefaultBrushTo(com.aspose.slides.internal.drawing2.ArgbColor value)
    {
        value.copyTo(this.defaultBrush);
    }

    private int bkColor;

    public final int getBkColor()
    {
        return bkColor;
    }

    public final void setBkColor(int value)
    {
        this.bkColor = value;
    }

    private int bkMode;

    public final int getBkMode()
    {
        return bkMode;
    }

    public final void setBkMode(int value)
    {
        this.bkMode = value;
    }

    /**
     * Live point returned by the getter; copyCurrentPositionTo and restoreState overwrite it in
     * place, so earlier references see the new position.
     */
    private IntPoint2 currentPosition = new IntPoint2(0, 0);

    public final IntPoint2 getCurrentPosition()
    {
        return currentPosition;
    }

    public final void copyCurrentPositionTo(IntPoint2 value)
    {
        value.copyTo(currentPosition);
    }

    /**
     * Starts at 13 in both the initializer and the constructors; here it is only stored, saved and
     * restored.
     */
    private int polyFillMode = 13;

    public final int getPolyFillMode()
    {
        return polyFillMode;
    }

    public final void setPolyFillMode(int value)
    {
        this.polyFillMode = value;
    }

    private com.aspose.slides.internal.drawing2.ArcPath currentFont;

    public final com.aspose.slides.internal.drawing2.ArcPath getCurrentFont()
    {
        return currentFont;
    }

    public final void setCurrentFont(com.aspose.slides.internal.drawing2.ArcPath value)
    {
        this.currentFont = value;
    }

    private com.aspose.slides.internal.drawing2.ArcPath currentPen;

    public final com.aspose.slides.internal.drawing2.ArcPath getCurrentPen()
    {
        return currentPen;
    }

    public final void setCurrentPen(com.aspose.slides.internal.drawing2.ArcPath value)
    {
        this.currentPen = value;
    }

    private boolean dirty;

    public final boolean isDirty()
    {
        return dirty;
    }

    public final void setDirty(boolean value)
    {
        this.dirty = value;
    }

    public final PathSegmentList getClipRegion()
    {
        return clipRegion;
    }

    public final void setClipRegion(PathSegmentList value)
    {
        this.clipRegion = value;
    }

    private int textAlign;

    public final int getTextAlign()
    {
        return textAlign;
    }

    public final void setTextAlign(int value)
    {
        this.textAlign = value;
    }

    private int ropMode;

    public final int getRopMode()
    {
        return ropMode;
    }

    public final void setRopMode(int value)
    {
        this.ropMode = value;
    }

    /**
     * Starts at 3; here it is only stored, saved and restored.
     */
    private int stretchMode = 3;

    public final int getStretchMode()
    {
        return stretchMode;
    }

    public final void setStretchMode(int value)
    {
        this.stretchMode = value;
    }

    private int characterExtra;

    /**
     * The extra space, in logical units, that META_SETTEXTCHAREXTRA adds to each character.
     */
    public final int getCharacterExtra()
    {
        return characterExtra;
    }

    public final void setCharacterExtra(int value)
    {
        this.characterExtra = value;
    }

    private short rotation;

    public final short getRotation()
    {
        return rotation;
    }

    public final void setRotation(short value)
    {
        this.rotation = value;
    }

    /**
     * Snapshots pushed by saveState; a nonnegative restoreState argument is compared against this
     * stack's size.
     */
    private Stack<RenderState> savedStates = new Stack<>();

    public final void saveState()
    {
        // Matrices, rectangles, points and colors are copied and the selected paint and pen
        // deep-cloned, so later changes to this context do not reach the snapshot.
        RenderState state = new RenderState();
        state.setFillMode(getMapMode());
        state.setBounds(this.getWindowOrigin().copy());
        state.setVisibleArea(this.getViewportOrigin().copy());
        if (this.getWindowExtent() != null)
        {
            state.setScaleX(this.getWindowExtent().copy());
        }
        if (this.getViewportExtent() != null)
        {
            state.setScaleY(this.getViewportExtent().copy());
        }
        if (this.getWindowPosition() != null)
        {
            state.setRotation(this.getWindowPosition().copy());
        }
        if (this.getPenObject() != null)
        {
            state.setMatrix((com.aspose.slides.internal.drawing2.TransformablePaint) this.getPenObject().deepClone());
        }
        if (this.getBrushObject() != null)
        {
            state.setPen((Pen) this.getBrushObject().deepClone());
        }
        state.setBrush(this.getPaletteObject());
        state.setFont(this.getCurrentPath());
        state.setLineWidth(this.getDefaultPen().copy());
        state.setLineCap(this.getTextColor());
        state.setFillStyle(this.getDefaultBrush().copy());
        state.setAlpha(this.getBkColor());
        state.setBlendMode(this.getBkMode());
        state.setDashPattern(this.getCurrentPosition().copy());
        state.setDashPhase(this.getPolyFillMode());
        // Only a non-null clip region is copied into the snapshot.
        if (this.getClipRegion() != null)
        {
            state.setShadow(this.getClipRegion().copy());
        }
        state.setClipBounds(this.getDeviceExtent().copy());
        state.setTextAlign(this.getTextAlign());
        state.setTextBaseline(this.getRopMode());
        state.setLineJoin(this.getStretchMode());
        state.setOpacity(this.getRotation());
        state.setQuality(this.getBackgroundMode());
        state.setVisible(this.isReversed());

        // Each call adds one entry, and nothing here limits the depth.
        savedStates.push(state);
    }

    public final void restoreState(short saveID)
    {
        // Ends up holding the last entry popped, which is the one written back.
        RenderState oldState = null;
        // A nonnegative saveID is an absolute depth: entries are popped until saveID remain,
        // restoring the one that sat at that depth. With 5 saved and saveID 2, entries 4, 3 and 2
        // are popped and entry 2 is restored.
        if (saveID >= 0)
        {
            // A depth that does not exist yet, such as saveID 0 on an empty stack, leaves both
            // state and stack untouched.
            if (savedStates.size() <= saveID)
            {
                return;
            }

            int i = saveID;
            while (savedStates.size() > i) oldState = savedStates.pop();
        }
        else if (saveID < 0)
        {
            // A negative saveID counts back from the top: -1 restores the latest save and -3 pops
            // three entries. -saveID is computed as int, so -32768 becomes 32768; if fewer entries
            // exist than requested, nothing changes.
            if (savedStates.size() < -saveID)
            {
                return;
            }

            int i = saveID;
            while (i < 0)
            {
                oldState = savedStates.pop();
                i++;
            }
        }

        // Saved matrices are reinstated as they were rather than recomputed, so the transform
        // matches the moment of saving even if logicalWidth or logicalHeight changed since.
        if (oldState != null)
        {
            mapMode = oldState.getFillMode();
            windowExtent = oldState.getScaleX();
            copyWindowOriginTo(oldState.getBounds().copy());
            copyViewportOriginTo(oldState.getVisibleArea().copy());
            viewportExtent = oldState.getScaleY();
            windowPosition = oldState.getRotation();
            penObject = oldState.getMatrix();
            brushObject = oldState.getPen();
            paletteObject = oldState.getBrush();
            currentPath = oldState.getFont();
            // Colors and the position are copied into the existing objects, so references
            // previously handed out by their getters see the restored values.
            oldState.getStrokeStyle().copyTo(this.defaultPen);
            textColor = oldState.getLineCap();
            oldState.getFillStyle().copyTo(this.defaultBrush);
            bkColor = oldState.getAlpha();
            bkMode = oldState.getBlendMode();
            oldState.getDashPattern().copyTo(this.currentPosition);
            polyFillMode = oldState.getDashPhase();
            clipRegion = oldState.getShadow();
            copyDeviceExtentTo(oldState.getClipBounds().copy());
            textAlign = oldState.getTextAlign();
            ropMode = oldState.getTextBaseline();
            stretchMode = oldState.getLineJoin();
            rotation = oldState.getOpacity();
            setBackgroundMode(oldState.getQuality());
            setReversed(oldState.getVisible());
        }
    }

    public final void addObject(Object obj)
    {
        // A linear scan fills the first null slot; a full or zero-length table drops the object
        // without any error.
        for (int i = 0; i < objectTable.length; i++)
        {
            if (objectTable[i] == null)
            {
                objectTable[i] = obj;
                break;
            }
        }
    }

    public final com.aspose.slides.internal.drawing2.TransformablePaint getPenAt(int objectID)
    {
        com.aspose.slides.internal.drawing2.TransformablePaint result = null;
        // Only the low 16 bits index the table: objectID -1 becomes 65535, and any index at or
        // past the table length throws IndexOutOfRangeException.
        int index = objectID & 0xFFFF;
        if (index >= objectTable.length)
        {
            throw new IndexOutOfRangeException("object index greater then wmf object table size");
        }

        Object obj = objectTable[index];
        // A FillSource entry yields a newly built paint from createBrush, a paint entry is
        // returned as stored, and any other entry gives null.
        if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(obj, FillSource.class))
        {
            FillSource fillSource = com.aspose.slides.internal.xmlnames.TypeCasts.cast(obj, FillSource.class);
            result = fillSource.createBrush();
        }
        else if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(obj, com.aspose.slides.internal.drawing2.TransformablePaint.class))
        {
            result = (com.aspose.slides.internal.drawing2.TransformablePaint) obj;
        }

        return result;
    }

    public final PathSegmentList getRegionAt(int objectID)
    {
        PathSegmentList region = null;
        int index = objectID & 0xFFFF;
        if (index >= objectTable.length)
        {
            throw new IndexOutOfRangeException("object index greater then wmf object table size");
        }

        Object obj = objectTable[index];
        // Only a Region entry is converted, through toRegion; any other entry gives null.
        if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(obj, com.aspose.slides.internal.imaging.Region.class))
        {
            com.aspose.slides.internal.imaging.Region sRegion = com.aspose.slides.internal.xmlnames.TypeCasts.cast(obj, com.aspose.slides.internal.imaging.Region.class);
            region = sRegion.toRegion();
        }

        return region;
    }

    public final void selectObject(int objectID)
    {
        int index = objectID & 0xFFFF;
        if (index >= objectTable.length)
        {
            throw new IndexOutOfRangeException("object index greater then wmf object table size");
        }

        Object obj = objectTable[index];
        // Types are tested in this order and the first match decides which selected field changes;
        // an entry matching none of them changes nothing.
        if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(obj, FillSource.class))
        {
            FillSource fillSource = com.aspose.slides.internal.xmlnames.TypeCasts.cast(obj, FillSource.class);
            setPenObject(fillSource.createBrush());
        }
        else if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(obj, com.aspose.slides.internal.drawing2.TransformablePaint.class))
        {
            setPenObject((com.aspose.slides.internal.drawing2.TransformablePaint) obj);
        }
        else if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(obj, WmfPen.class))
        {
            WmfPen wmfPen = com.aspose.slides.internal.xmlnames.TypeCasts.cast(obj, WmfPen.class);
            setBrushObject(wmfPen.toPen());
        }
        else if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(obj, TextFormat.class))
        {
            setPaletteObject(com.aspose.slides.internal.xmlnames.TypeCasts.cast(obj, TextFormat.class));
        }
        else if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(obj, com.aspose.slides.internal.imaging.Region.class))
        {
            com.aspose.slides.internal.imaging.Region sRegion = com.aspose.slides.internal.xmlnames.TypeCasts.cast(obj, com.aspose.slides.internal.imaging.Region.class);
            this.setCurrentRegion(sRegion.toRegion());
        }
    }

    public final void deleteObject(int objectID)
    {
        int index = objectID & 0xFFFF;
        if (index >= objectTable.length)
        {
            throw new IndexOutOfRangeException("object index is greater then wmf object table size");
        }
        // Frees the slot for the next addObject; a selection made from this entry stays in effect,
        // since the selected fields hold their own references.
        objectTable[index] = null;
    }

    public final void selectPalette(int paletteID)
    {
        int index = paletteID & 0xFFFF;
        if (index >= objectTable.length)
        {
            throw new IndexOutOfRangeException("Palette index greater then wmf object table size");
        }

        Object obj = objectTable[index];
        // Only a PathData entry is accepted and turned into the current palette through
        // ColorPalette.create; anything else throws ArgumentException instead of being ignored as
        // in selectObject.
        if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(obj, PathData.class))
        {
            PathData sPath = com.aspose.slides.internal.xmlnames.TypeCasts.cast(obj, PathData.class);
            setCurrentPath(com.aspose.slides.internal.gdi.ColorPalette.create(sPath));
        }
        else
        {
            throw new ArgumentException("Selected object is not WmfPalette object");
        }
    }

    private int backgroundMode;

    public final int getBackgroundMode()
    {
        return backgroundMode;
    }

    public final void setBackgroundMode(int value)
    {
        this.backgroundMode = value;
    }

    private boolean reversed;

    public final boolean isReversed()
    {
        return reversed;
    }

    public final void setReversed(boolean value)
    {
        this.reversed = value;
    }

    public final int getParentWindowX()
    {
        // Zero when the context was built without a parent renderer, as with the boolean
        // constructor.
        return parentContext != null ? parentContext.getMetafile().getLeft() : 0;
    }

    public final int getParentWindowY()
    {
        return parentContext != null ? parentContext.getMetafile().getTop() : 0;
    }

    public final Matrix getBoundingBox()
    {
        // The getters return copies, so building the product leaves the stored matrices unchanged;
        // the window transform, window position and viewport transform are combined in that order,
        // each with order argument 1.
        Matrix result = new Matrix();
        result.multiplyInOrder(this.getWindowExtent(), 1);
        result.multiplyInOrder(this.getWindowPosition(), 1);
        result.multiplyInOrder(this.getViewportExtent(), 1);
        return result;
    }

    public final Matrix computeScaleAndOffset()
    {
        // Both scales start at zero, but every listed mode assigns them, and any other mode
        // returns before they are used.
        float xScale = 0.0f;
        float yScale = 0.0f;
        final float INCH = 25.4f;
        switch (getMapMode())
        {
            // Modes 2 to 6 divide the logical factor by a per-mode divisor and negate y, which
            // flips the y axis. For example, mode 2 with logicalWidth 20 gives xScale 2, and mode
            // 4 with logicalWidth 100 gives 100 * 25.4 / 100 = 25.4.
            case 2:
                xScale = logicalWidth / 10.0f;
                yScale = -logicalHeight / 10.0f;
                break;
            case 3:
                xScale = logicalWidth / 100.0f;
                yScale = -logicalHeight / 100.0f;
                break;
            case 4:
                xScale = logicalWidth * INCH / 100.0f;
                yScale = -logicalHeight * INCH / 100.0f;
                break;
            case 5:
                xScale = logicalWidth * INCH / 1000.0f;
                yScale = -logicalHeight * INCH / 1000.0f;
                break;
            case 6:
                xScale = logicalWidth * INCH / 1440.0f;
                yScale = -logicalHeight * INCH / 1440.0f;
                break;
            case 7:
            case 8:
                // Ratio of viewport size to window size per axis. The cast to float makes 200 /
                // 300 give about 0.667 instead of 0, and if either rectangle reports empty the
                // scale is 1.
                xScale = !getViewportOrigin().isEmpty() && !getWindowOrigin().isEmpty() ?
                    (float) getViewportOrigin().getWidth() / getWindowOrigin().getWidth() : 1;
                yScale = !getViewportOrigin().isEmpty() && !getWindowOrigin().isEmpty() ?
                    (float) getViewportOrigin().getHeight() / getWindowOrigin().getHeight() : 1;
                break;
            case 1:
                // Mode 1 maps one logical unit to one output unit.
                xScale = 1;
                yScale = 1;
                break;
            default:
                // Unknown modes get a fresh Matrix and skip the offset as well.
                return new Matrix();
        }
        // and the displacement
        float xOffset = -getWindowOrigin().getX() * xScale + getViewportOrigin().getX();
        // The offsets make the window origin land on the viewport origin: window x 50, xScale 2
        // and viewport x 10 give xOffset -90, and 50 * 2 - 90 = 10. The same holds for y with the
        // signed yScale.
        float yOffset = -getWindowOrigin().getY() * yScale + getViewportOrigin().getY();

        Matrix result = new Matrix();
        result.translate2(xOffset, yOffset);
        result.scale(xScale, yScale);

        return result;
    }

    /**
     * Recomputes the window transform from the mapping mode, origins and logical scale.
     */
    public final void updateWindowExtent()
    {
        setWindowExtent(computeScaleAndOffset());
    }

    /**
     * In mapping mode 7, resizes the viewport so that both axes use the same scale.
     */
    public final void updateViewportExtent()
    {
        // Any other mode, or an empty window rectangle, leaves the viewport size as it was set.
        if (getMapMode() != 7 || getWindowOrigin().isEmpty())
        {
            return;
        }

        // Current per-axis ratios of viewport over window, keeping their signs so each axis keeps
        // its direction.
        double nativeX = (float) getViewportOrigin().getWidth() / getWindowOrigin().getWidth();
        double nativeY = (float) getViewportOrigin().getHeight() / getWindowOrigin().getHeight();

        // The smaller magnitude wins so that both axes share it. A window of 100 by 100 with a
        // viewport of 300 by -200 gives ratios 3 and -2, a shared scale of 2, and a new viewport
        // of 200 by -200.
        double affine = SystemMath.min(SystemMath.abs(nativeX), SystemMath.abs(nativeY));

        // Working on a copy keeps the viewport location, and only the size is replaced; each axis
        // is rounded before the int conversion.
        IntRectangle newViewportOrigin = getViewportOrigin().copy();
        newViewportOrigin.setSize(new Size(
            com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(Double.valueOf(SystemMath.round(getWindowOrigin().getWidth() * affine * SystemMath.sign(nativeX))), 14),
            com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(Double.valueOf(SystemMath.round(getWindowOrigin().getHeight() * affine * SystemMath.sign(nativeY))), 14)
        ));

        // Written back in place through copyViewportOriginTo, which does not rebuild the
        // transform; setMapMode does that right after.
        copyViewportOriginTo(newViewportOrigin.copy());
    }

    public final boolean isRoot()
    {
        return isRoot;
    }

    /**
     * Device bounds centered on zero: x runs from -4194304 to -4194304 + 8388608 = 4194304, and y
     * likewise.
     */
    private IntRectangle deviceExtent = new IntRectangle(-4194304, -4194304, 8388608, 8388608);

    public final IntRectangle getDeviceExtent()
    {
        return deviceExtent;
    }

    public final void copyDeviceExtentTo(IntRectangle value)
    {
        // Same pattern as copyWindowOriginTo: the argument's contents are copied into the stored
        // rectangle, which is how restoreState uses it.
        value.copyTo(this.deviceExtent);
    }

    public final void setLogicalWidth(float value)
    {
        // Read only by the mode 2 to 6 scales; call setMapMode or one of the rectangle setters
        // afterwards for the new value to reach the transform.
        this.logicalWidth = value;
    }

    public final void setLogicalHeight(float value)
    {
        this.logicalHeight = value;
    }

    public final com.aspose.slides.internal.metafilerendering.RenderSettings getPalette()
    {
        return palette;
    }

    public final void setPalette(com.aspose.slides.internal.metafilerendering.RenderSettings value)
    {
        this.palette = value;
    }
}
