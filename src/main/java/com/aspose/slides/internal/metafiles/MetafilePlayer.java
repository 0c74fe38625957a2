/*
 * Serves as the base for players that replay metafile records onto a DeviceContext and a PathSink.
 * create picks the concrete player by metafile type: 1–2 give MetafileRecordPlayer and 3–5 give
 * EmfPlayer. play builds the object table, with empty reserved slots for WMF and predefined stock
 * objects for EMF. It then creates a fresh PlayerState and an empty state stack, copies the bounds
 * and initializes the renderer except for type 1. Only after that does it call playRecords and
 * tell the destination whether playback set the initialized flag. The protected helpers that
 * subclasses call while playing either store a value in the current PlayerState, some followed by
 * apply, or forward a copied argument to the renderer.
 */
package com.aspose.slides.internal.metafiles;

import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.metafile3.Metafile;
import com.aspose.slides.internal.metafile4.ElementTable;
import com.aspose.slides.internal.metafile4.FontObject;
import com.aspose.slides.internal.metafile4.MetafileRecordPlayer;
import com.aspose.slides.internal.metafile4.PenObject;
import com.aspose.slides.internal.paths.PathSink;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawingtext.Color2;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.StringHelper;

public abstract class MetafilePlayer {
    private Metafile metafile;
    protected DeviceContext renderer;
    /**
     * The current graphics state; save pushes it and continues with a copy, and restore replaces
     * it with the popped one.
     */
    private PlayerState state;
    private Stack<PlayerState> stateStack;
    private ObjectTable objects;
    private FloatRectangle bounds = FloatRectangle.empty.copy();
    /**
     * Read only through getOffset and applyOffset; setOffset changes the origin of bounds, not
     * this field.
     */
    private PointD offset = PointD.Empty.copy();
    private PointD currentPosition = PointD.Empty.copy();
    protected boolean initialized;
    /** Set when a record selects the XOR pen mix (R2_XORPEN). */
    protected boolean hasPolyFill;

    public static MetafilePlayer create(int TypeParam) {
        int type = TypeParam;
        switch (type) {
            case 1:
            case 2:
                return new MetafileRecordPlayer();

            case 3:
            case 4:
            case 5:
                return new EmfPlayer();
            default:
                throw new InvalidOperationException("Unknown metafile type.");
        }
    }

    public final void play(Metafile MetafileParam, DeviceContext DeviceContextParam, PathSink destination,
            FloatRectangle bounds) {
        Metafile metafile = MetafileParam;
        DeviceContext context = DeviceContextParam;
        this.metafile = metafile;
        this.renderer = context;

        switch (this.metafile.getType()) {
            case 1:
            case 2:
                objects = new ObjectTable(false);
                reserveWmfObjects();
                break;

            case 3:
            case 4:
            case 5:
                objects = new ObjectTable(true);
                addStockObjects();
                break;

            default:
                throw new InvalidOperationException("Unknown metafile type.");
        }

        state = new PlayerState(this, metafile);
        stateStack = new Stack<PlayerState>();
        // Copies the values into the player's own rectangle, so restore, which writes into this
        // field, never changes the caller's rectangle.
        bounds.copyTo(this.bounds);

        // Type 1 skips renderer initialization, and a null renderer is tolerated here.
        if (this.metafile.getType() != 1) {
            if (this.renderer != null) {
                this.renderer.initialize();
            }
        }

        playRecords();

        // The destination is finished whether or not any record set the initialized flag; the flag
        // is passed so it can tell.
        destination.finish(isInitialized());
    }

    // One empty slot per object declared by the WMF header.
    private void reserveWmfObjects() {
        // The mask treats the header count as unsigned. A count of 3 adds null slots at indices 0,
        // 1 and 2 for later records to fill.
        for (long i = 0; (i & 0xffffffffL) < metafile.getWmfObjectCount(); ++i) {
            objects.add(null);
        }
    }

    protected abstract void playRecords();

    public final void save() {
        // The current bounds are kept in the state being pushed so restore can bring them back.
        state.setClipBounds(bounds.copy());
        stateStack.push(state);
        // Later changes go to the copy, leaving the pushed state as it was.
        state = state.copy();
        // The renderer is saved at the same time so its stack stays paired with stateStack.
        renderer.save();
    }

    public final void restore() {
        // An unmatched restore is ignored and does not call renderer.restore, so the two stacks
        // stay balanced.
        if (stateStack.size() == 0) {
            return;
        }
        renderer.restore();
        state = stateStack.pop();
        state.getBounds().copyTo(bounds);
    }

    public final void setOffset(PointD offset) {
        // Builds a new rectangle rather than changing the old one, keeping width and height.
        bounds = new FloatRectangle(offset.getX(), offset.getY(), bounds.getWidth(), bounds.getHeight());
    }

    public final void setSize(SizeF size) {
        bounds = new FloatRectangle(bounds.getX(), bounds.getY(), size.getWidth(), size.getHeight());
    }

    private void addBrush(ArgbColor color) {
        BrushObject brush = new BrushObject();
        if (ArgbColor.areEqual(color, ArgbColor.Empty)) {
            // Style 1 makes createBrush return null, so this stock brush fills nothing.
            brush.setStyle(1);
        } else {
            brush.setColor(color);
        }
        objects.add(brush);
    }

    private void addPen(ArgbColor color) {
        PenObject pen = new PenObject();
        if (ArgbColor.areEqual(color, ArgbColor.Empty)) {
            // An Empty colour gets pen style 5 instead of a colour.
            pen.setPenStyle(5);
        } else {
            pen.setColor(Color2.fromDrawingColor(color));
        }
        objects.add(pen);
    }

    private void addFont(String name) {
        FontObject font = new FontObject();
        font.setName(name);
        objects.add(font);
    }

    private void addStockObject() {
        StockObject stock = new StockObject();
        objects.add(stock);
    }

    // Predefined EMF stock objects: brushes, pens, fonts and the rest.
    private void addStockObjects() {
        // The order of adds fixes each stock object's index in the table: brushes 0–5, pens 6–9,
        // fonts 10–14, the ElementTable at 15, fonts 16–17 and plain stock objects 18–19.
        addBrush(ArgbColor.White);
        addBrush(new ArgbColor(192, 192, 192));
        addBrush(ArgbColor.Gray);
        addBrush(new ArgbColor(64, 64, 64));
        addBrush(ArgbColor.Black);
        addBrush(ArgbColor.Empty);

        addPen(ArgbColor.White);
        addPen(ArgbColor.Black);
        addPen(ArgbColor.Empty);
        addPen(ArgbColor.Empty);

        addFont("Microsoft Sans Serif");
        addFont("Courier New");
        addFont("Microsoft Sans Serif");
        addFont("Tahoma");
        addFont("Microsoft Sans Serif");

        objects.add(new ElementTable());

        addFont("Microsoft Sans Serif");
        addFont("Microsoft Sans Serif");

        addStockObject();
        addStockObject();
    }

    public final Metafile getMetafile() {
        return metafile;
    }

    public final PlayerState getState() {
        return state;
    }

    /**
     * Null or empty input gives "". A single character is copied, except that a lone "(" or ")" is
     * mirrored. Longer strings are reversed character by character with no mirroring, so "(x"
     * becomes "x(".
     */
    public static String reverseText(String sourceText) {
        if (sourceText != null && sourceText.length() != 0) {
            char reversedText[] = new char[sourceText.length()];

            if (sourceText.length() == 1) {
                switch (sourceText.charAt(0)) {
                    case '(':
                        reversedText[0] = ')';
                        break;
                    case ')':
                        reversedText[0] = '(';
                        break;
                    default:
                        reversedText[0] = sourceText.charAt(0);
                        break;
                }
            } else {
                for (int i = 0, j = sourceText.length() - 1; i < sourceText.length(); ++i, --j) {
                    // Surrogate pairs keep their original order.
                    if (sourceText.charAt(j) >= 0xdc00
                            && sourceText.charAt(j) <= 0xdfff
                            && j > 0
                            && sourceText.charAt(j - 1) >= 0xd800
                            && sourceText.charAt(j - 1) <= 0xdbff) {
                        // The pair is written at i and i+1 in its original order, then both
                        // indices step once more so the low surrogate is not copied again.
                        reversedText[i + 1] = sourceText.charAt(j);
                        reversedText[i] = sourceText.charAt(j - 1);
                        i++;
                        j--;
                        continue;
                    }
                    reversedText[i] = sourceText.charAt(j);
                }
            }
            return StringHelper.fromCharArray(reversedText);
        } else {
            return "";
        }
    }

    public final FloatRectangle getBounds() {
        return bounds;
    }

    protected final void setClipRect(FloatRectangle clip) {
        // The clip is mapped through the current transform before it reaches the renderer.
        renderer.setClipRect(transformRect(clip.copy()).copy());
    }

    protected final void setViewportRect(FloatRectangle rect) {
        renderer.setViewport(transformRect(rect.copy()).copy());
    }

    protected final void setViewportExtentScaled(SizeF extent) {
        // Scales the extent by the transform's scale factors; for example, 100 by 50 with scale 2
        // and 0.5 becomes 200 by 25.
        state.getViewport().setExtent(
                extent.getWidth() * state.getTransform().getScaleX(),
                extent.getHeight() * state.getTransform().getScaleY());
    }

    protected final void setFontColor(ArgbColor color) {
        state.setColor(color);
    }

    protected final void setDrawMode(int mode) {
        // The draw mode, origin and extent setters, together with setOffsetPoint, setSizePoint and
        // setViewportExtent, call apply after storing; text align, background mode, brush, fill
        // mode, map mode and colour setters only store the value.
        state.setDrawMode(mode);
        state.apply();
    }

    protected final void setWindowOrigin(PointD origin) {
        state.setOrigin(origin.copy());
        state.apply();
    }

    protected final void setExtentSize(SizeF size) {
        state.setExtent(size.copy());
        state.apply();
    }

    protected final void setOffsetPoint(PointD offset) {
        setOffset(offset.copy());
        state.apply();
    }

    protected final void setSizePoint(SizeF size) {
        setSize(size.copy());
        state.apply();
    }

    protected final void addObject(com.aspose.slides.internal.metafile4.EmfObject obj) {
        objects.add(obj);
    }

    protected final void setTextAlign(int align) {
        state.setTextAlign(align);
    }

    protected final void selectObject(int index) {
        objects.select(index);
    }

    protected final void setBkMode(int bkMode) {
        state.setBkMode(bkMode);
    }

    protected final void setBrushColor(ArgbColor color) {
        state.setBrush(color);
    }

    protected final void setPolyFillMode(int mode) {
        state.setPolyFillMode(mode);
    }

    protected final void setWindowOrgFromPoint(PointD origin) {
        applyOffset(origin.copy());
        renderer.setFlag(false);
    }

    protected final void setViewportOrigin(PointD origin) {
        renderer.setWindowOrigin(origin.copy());
        applyOffset(origin.copy());
    }

    protected final void setWindowRect(FloatRectangle rect) {
        renderer.setWindowRect(rect.copy());
    }

    /**
     * The current position of the drawing pen (MoveTo, LineTo, text drawn at the current position).
     */
    public final PointD getCurrentPosition() {
        return currentPosition;
    }

    public final void setCurrentPosition(PointD value) {
        currentPosition = value.copy();
    }

    /**
     * The resolution of the output device, in dots per inch.
     */
    public final void setResolution(SizeF value) {
        state.setResolution(value);
    }

    public final PointD getOffset() {
        return offset;
    }

    public final void applyOffset(PointD p) {
        // Changes the given point in place, so callers pass a copy when the original must stay
        // unchanged.
        p.addOffset(offset);
    }

    public final ObjectTable getObjects() {
        return objects;
    }

    /**
     * Maps 1 to 0 and 2 to 1; any other mode throws with the mode formatted as a FillMode name.
     */
    public static int toFillModeValue(int mode) {
        switch (mode) {
            case 1:
                return 0;
            case 2:
                return 1;
            default:
                throw new InvalidOperationException(StringHelper.format(
                        "Unknown GDI fill mode[{0}].", EnumFormatter.formatEnum(FillMode.class, mode)));
        }
    }

    // Maps the rectangle's corners through the current transform.
    private FloatRectangle transformRect(FloatRectangle rect) {
        // Only the top-left and bottom-right corners are transformed. For example, rectangle (10,
        // 20, 30, 40) uses points (10, 20) and (40, 60), and the result is rebuilt from the two
        // mapped points.
        PointD[] vertices = {new PointD(rect.getX(), rect.getY()),
                new PointD(rect.getX() + rect.getWidth(), rect.getY() + rect.getHeight())};
        state.getTransform().transformPoints(vertices);
        return FloatRectangle.fromLTRB(vertices[0].getX(), vertices[0].getY(), vertices[1].getX(),
                vertices[1].getY());
    }

    protected final void setViewportExtent(SizeF extent) {
        SizeF s = extent.copy();
        // The same extent updates both the size of bounds and the state's viewport extent before
        // apply.
        setSize(s.copy());
        state.setViewportExtent(s.copy());
        state.apply();
    }

    protected final void setMapMode(int mode) {
        state.setMapMode(mode);
    }

    protected final void setBkColor(Color2 color) {
        state.setBackgroundColor(color);
    }

    protected final void setTextColor(Color2 color) {
        state.setTextColor(color);
    }

    protected final void deleteObjectIndex(int index) {
        objects.remove(index);
    }

    protected final void moveTo(PointD point) {
        setCurrentPosition(point);
    }

    /**
     * Draws a line from the current position, which then moves to point.
     */
    protected final void lineTo(PointD point) {
        renderer.lineTo(point.copy());
        // The renderer draws first; only then does the current position become the end point.
        setCurrentPosition(point);
    }

    protected final void drawRectangle(FloatRectangle rect) {
        renderer.drawRectangle(rect.copy());
    }

    protected final void excludeClipRect(FloatRectangle rect) {
        renderer.excludeClipRect(rect.copy());
    }

    protected final void intersectClipRect(FloatRectangle rect) {
        renderer.intersectClipRect(rect.copy());
    }

    /**
     * Moves the clip region by offset (logical units).
     */
    protected final void offsetClipRegion(SizeF offset) {
        // The renderer is told before the clip is translated.
        renderer.beforeClipChange();
        state.getClip().translate(offset.getWidth(), offset.getHeight());
    }

    public final boolean isInitialized() {
        return initialized;
    }
}
