/*
 * Plays one metafile at a time, record by record, through play, which dispatches on each record's
 * function number. State records change the live State; object records put pens, brushes, fonts,
 * regions and palettes into an object table; selection records move table entries into the State;
 * drawing records turn their logical coordinates into java.awt shapes. Every draw goes through
 * prepare, which rebuilds the Graphics2D from the canvas transform and clip, the base transform,
 * the State's clip and the page transform. The page transform is worked out again for each draw,
 * so later mapping records change it. setAutoScale must come before setInitialState, which reads
 * it. dispose gives the canvas back its transform and clip once playback ends.
 */
package com.aspose.slides.internal.playback;

import com.aspose.slides.internal.bitmaprecords.WmfRecord2338;
import com.aspose.slides.internal.bitmaprecords.WmfRecord2368;
import com.aspose.slides.internal.bitmaprecords.WmfRecord2851;
import com.aspose.slides.internal.bitmaprecords.WmfRecord2881;
import com.aspose.slides.internal.bmp.BmpImage;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawingrecords.WmfRecord1048;
import com.aspose.slides.internal.drawingrecords.WmfRecord1051;
import com.aspose.slides.internal.drawingrecords.WmfRecord1065;
import com.aspose.slides.internal.drawingrecords.WmfRecord1313;
import com.aspose.slides.internal.drawingrecords.WmfRecord1336;
import com.aspose.slides.internal.drawingrecords.WmfRecord1564;
import com.aspose.slides.internal.drawingrecords.WmfRecord1565;
import com.aspose.slides.internal.drawingrecords.WmfRecord2071;
import com.aspose.slides.internal.drawingrecords.WmfRecord2074;
import com.aspose.slides.internal.drawingrecords.WmfRecord2096;
import com.aspose.slides.internal.drawingrecords.WmfRecord2610;
import com.aspose.slides.internal.drawingrecords.WmfRecord298;
import com.aspose.slides.internal.drawingrecords.WmfRecord299;
import com.aspose.slides.internal.drawingrecords.WmfRecord531;
import com.aspose.slides.internal.drawingrecords.WmfRecord552;
import com.aspose.slides.internal.drawingrecords.WmfRecord804;
import com.aspose.slides.internal.drawingrecords.WmfRecord805;
import com.aspose.slides.internal.exceptions.WmfFormatException;
import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.objectrecords.WmfRecord322;
import com.aspose.slides.internal.objectrecords.WmfRecord505;
import com.aspose.slides.internal.recordlist.RecordList;
import com.aspose.slides.internal.records.WmfRecord;
import com.aspose.slides.internal.staterecords.WmfRecord1040;
import com.aspose.slides.internal.staterecords.WmfRecord1045;
import com.aspose.slides.internal.staterecords.WmfRecord1046;
import com.aspose.slides.internal.staterecords.WmfRecord259;
import com.aspose.slides.internal.staterecords.WmfRecord264;
import com.aspose.slides.internal.staterecords.WmfRecord295;
import com.aspose.slides.internal.staterecords.WmfRecord523;
import com.aspose.slides.internal.staterecords.WmfRecord524;
import com.aspose.slides.internal.staterecords.WmfRecord525;
import com.aspose.slides.internal.staterecords.WmfRecord526;
import com.aspose.slides.internal.staterecords.WmfRecord527;
import com.aspose.slides.internal.staterecords.WmfRecord544;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.TexturePaint;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;
import java.awt.geom.AffineTransform;
import java.awt.geom.Arc2D;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Plays Windows metafile records (MS-WMF) onto a Canvas: keeps the device context (mapping,
 * objects, colours, modes, clip, current position) and draws each record through the canvas'
 * Graphics2D. With auto scale, logical units are drawn at unitScale logical units per device
 * unit, so a file comes out at its size in pixels; without it the window is mapped onto the
 * viewport as GDI does for the mapping mode.
 */
public class PlaybackContext {
    /**
     * The device context state that SaveDC saves and RestoreDC brings back.
     */
    public static final class State {
        /**
         * Any mode outside 2 to 8, mode 1 included, is mapped by getPageTransform at one logical
         * unit per device unit, only shifted by the viewport and window origins.
         */
        public int mapMode = 1;
        /**
         * Both rectangles start at origin 0 with a 1 by 1 extent, so a scaled mapping without
         * extent records has a ratio of 1.
         */
        public Rectangle windowBounds = new Rectangle(0, 0, 1, 1);
        public Rectangle viewportBounds = new Rectangle(0, 0, 1, 1);
        /**
         * The default pen is style 0 with width 0, which createStroke draws one device pixel wide.
         */
        PenSpec pen = new PenSpec(0, 0, Color.BLACK);
        /**
         * The default brush is style 0, a solid white fill.
         */
        BrushSpec brush = new BrushSpec(0, Color.WHITE, 0, null);
        /**
         * Stays null until a font is selected; createFont then uses a 12-unit sans serif font, and
         * decodeText uses windows-1252.
         */
        com.aspose.slides.internal.ho.WmfLogFont font;
        Color textColor = Color.BLACK;
        Color backgroundColor = Color.WHITE;
        /**
         * With 2, drawText fills the box behind the text with backgroundColor. With 1, toPaint
         * leaves the gaps of a hatch transparent.
         */
        int backgroundMode = 2;
        /**
         * drawText reads bit 1 as update-current-position, bits 2 and 4 as the horizontal
         * alignment, and bits 8 and 16 as the vertical alignment.
         */
        int textAlign;
        /**
         * toPolygon and toPolyPolygon use the nonzero winding rule for 2 and even-odd for any
         * other value.
         */
        int polyFillMode = 1;
        int drawMode = 13;
        /**
         * Extra logical units that drawText adds to the advance of each character.
         */
        int charExtra;
        /**
         * In logical units. MOVETO and LINETO change it, and so does text drawn with
         * update-current-position alignment.
         */
        Point2D currentPosition = new Point2D.Double();
        /** The clip in the space the base transform maps from; null clips nothing. */
        Area clip;

        /**
         * play changes the rectangles, the point and the clip in place (setLocation, setSize,
         * translate, intersect, subtract, transform), so each of these is duplicated. The pen,
         * brush, font and colours are shared, because this class does not modify them after they
         * are created.
         */
        State copy() {
            State s = new State();
            s.mapMode = mapMode;
            s.windowBounds = new Rectangle(windowBounds);
            s.viewportBounds = new Rectangle(viewportBounds);
            s.pen = pen;
            s.brush = brush;
            s.font = font;
            s.textColor = textColor;
            s.backgroundColor = backgroundColor;
            s.backgroundMode = backgroundMode;
            s.textAlign = textAlign;
            s.polyFillMode = polyFillMode;
            s.drawMode = drawMode;
            s.charExtra = charExtra;
            s.currentPosition = (Point2D) currentPosition.clone();
            // Area operations change the area they are called on, so a saved clip needs its own
            // copy.
            s.clip = clip == null ? null : new Area(clip);
            return s;
        }
    }

    /** A pen: style (PS_NULL 5 draws nothing), width in logical units, colour. */
    static final class PenSpec {
        /**
         * createStroke reads the low four bits as the line style, bits 0x0F00 as the end cap and
         * bits 0xF000 as the join.
         */
        final int style;
        /**
         * A width of zero or less is drawn one device pixel wide.
         */
        final int width;
        final Color color;

        PenSpec(int style, int width, Color color) {
            this.style = style;
            this.width = width;
            this.color = color;
        }
    }

    /** A brush: style (BS_SOLID 0, BS_NULL 1, BS_HATCHED 2, patterns 3 and 5), colour, hatch. */
    static final class BrushSpec {
        final int style;
        final Color color;
        /**
         * Index of the hatch tile in createHatch. Values above 4 give the diagonal cross.
         */
        final int hatch;
        /**
         * The tile image for styles 3 and 5. It is null for other styles, and also when decoding
         * gave no image, in which case toPaint falls back to the colour.
         */
        final BufferedImage pattern;

        BrushSpec(int style, Color color, int hatch, BufferedImage pattern) {
            this.style = style;
            this.color = color;
            this.hatch = hatch;
            this.pattern = pattern;
        }
    }

    /**
     * The only raster operations blitFill draws. Any other code leaves the destination untouched.
     */
    private static final int PATCOPY = 0x00F00021;
    private static final int BLACKNESS = 0x00000042;
    private static final int WHITENESS = 0x00FF0062;

    private final Canvas canvas;
    /**
     * The single Graphics2D shared with the canvas. prepare overwrites its transform and clip for
     * each draw, and dispose restores them.
     */
    private final Graphics2D graphics;
    /**
     * Captured once at construction. prepare starts every draw from this transform and the saved
     * clip.
     */
    private final AffineTransform savedTransform;
    private final Shape savedClip;
    /**
     * The canvas transform followed by the optional matrix. The page transform is applied on top
     * of it.
     */
    private final AffineTransform base;
    private State state = new State();
    /**
     * The SaveDC copies, newest first.
     */
    private final Deque<State> savedStates = new ArrayDeque<State>();
    /**
     * Indexed by WMF object index. A deleted slot holds null, and addObject reuses it.
     */
    private final List<Object> objects = new ArrayList<Object>();
    /**
     * When set, viewport records are ignored and getPageTransform starts from scaleX and scaleY
     * divided by unitScale.
     */
    private boolean autoScale;
    private boolean windowOnFrame;
    /**
     * Used only by the metric branch of getPageTransform, which works out device pixels per
     * millimetre from this size and the size in millimetres.
     */
    private Dimension deviceSize = new Dimension();
    private Dimension deviceSizeMillimeters = new Dimension();
    /**
     * Read only when auto scale is on.
     */
    private double scaleX = 1;
    private double scaleY = 1;
    /**
     * getPageTransform divides by this, so setUnitScale keeps it away from zero.
     */
    private float unitScale = 1;

    /**
     * @param matrix the transform from the played drawing to the canvas, on top of the canvas'
     *               own; null keeps the canvas transform
     */
    public PlaybackContext(Canvas canvas, Matrix matrix) {
        this.canvas = canvas;
        // All drawing goes through this one Graphics2D object.
        this.graphics = canvas.getGraphics();
        this.savedTransform = graphics.getTransform();
        this.savedClip = graphics.getClip();
        // A copy, so concatenating the matrix leaves savedTransform as captured.
        this.base = new AffineTransform(savedTransform);
        if (matrix != null) {
            // concatenate applies the matrix to drawing coordinates first and the canvas transform
            // after it.
            base.concatenate(matrix.getTransform());
        }
    }

    public final Canvas getCanvas() {
        return canvas;
    }

    public final State getState() {
        // The live object, so changes made through it affect later drawing. After SaveDC and
        // RestoreDC it may be a different object.
        return state;
    }

    public final void setAutoScale(boolean value) {
        // Must be set before setInitialState. play also checks it for each viewport record.
        autoScale = value;
    }

    /**
     * A placeable file (MS-WMF): with auto scale, its current window is played onto the viewport,
     * its frame, in the non-metric map modes.
     */
    public final void setWindowOnFrame(boolean value) {
        windowOnFrame = value;
    }

    public final void setDeviceSize(Dimension value) {
        // Copied, so later changes to the caller's Dimension do not reach the mapping.
        deviceSize = new Dimension(value);
    }

    public final void setDeviceSizeMillimeters(Dimension value) {
        deviceSizeMillimeters = new Dimension(value);
    }

    public final Rectangle getWindowBounds() {
        // The live rectangle, which window records change in place.
        return state.windowBounds;
    }

    public final Rectangle getViewportBounds() {
        return state.viewportBounds;
    }

    public final void setScaleX(double value) {
        scaleX = value;
    }

    public final void setScaleY(double value) {
        scaleY = value;
    }

    /**
     * Logical units per device unit, e.g. 15 for 1440 units per inch shown at 96 dpi.
     */
    public final void setUnitScale(float value) {
        // Zero becomes 1, since it is a divisor in getPageTransform.
        unitScale = value == 0 ? 1 : value;
    }

    /**
     * Starts from the mapping the file sets before its first drawing record.
     */
    public final void setInitialState(RecordList.MappingInfo info) {
        // Without mapping information the defaults stay: mode 1 and a 1 by 1 window.
        if (info == null) {
            return;
        }
        // The map mode is taken even under auto scale, where it still decides whether y points up.
        state.mapMode = info.getMapMode();
        // Under auto scale the window comes only from records. An extent of zero in either
        // direction is ignored, which keeps the 1 by 1 default.
        if (!autoScale && info.getExtentX() != 0 && info.getExtentY() != 0) {
            state.windowBounds = new Rectangle(info.getOriginX(), info.getOriginY(), info.getExtentX(),
                    info.getExtentY());
        }
    }

    /**
     * Gives the canvas its transform and clip back.
     */
    public final void dispose() {
        // The transform is restored first. Graphics2D.setClip takes the shape in the current user
        // space, and the saved clip was read in the saved transform's space.
        graphics.setTransform(savedTransform);
        graphics.setClip(savedClip);
    }

    /**
     * The page transform: logical units to the space of the base transform.
     */
    private AffineTransform getPageTransform() {
        AffineTransform page = new AffineTransform();
        // Modes 2 to 6 are the fixed-unit modes of millimetresPerUnit, and their y axis points up.
        boolean metric = state.mapMode >= 2 && state.mapMode <= 6;
        if (autoScale) {
            // Example: 1440 units per inch shown at 96 dpi with unitScale 15 and scaleX 1 gives
            // 1/15 pixel per unit, so 1440 units come out as 96 pixels. Metric modes also flip y.
            page.scale(scaleX / unitScale, (metric ? -scaleY : scaleY) / unitScale);
            // Metric modes and files that are not placeable stop here with a pure scale, so the
            // window origin is not subtracted.
            if (!windowOnFrame || metric) {
                return page;
            }
        }
        Rectangle w = state.windowBounds;
        Rectangle v = state.viewportBounds;
        double sx;
        double sy;
        // Auto scale reaches here only for a placeable file in a non-metric mode: window onto frame.
        if (autoScale || state.mapMode == 7 || state.mapMode == 8) {
            // A zero window extent gives a ratio of 1 instead of dividing by zero. Example:
            // viewport 200 wide, window 1000 wide, sx 0.2.
            sx = w.width == 0 ? 1 : (double) v.width / w.width;
            sy = w.height == 0 ? 1 : (double) v.height / w.height;
            // Mode 7 uses the smaller magnitude on both axes and keeps each axis's sign. Example:
            // sx 0.5 and sy -0.25 become 0.25 and -0.25.
            if (state.mapMode == 7) {
                double s = Math.min(Math.abs(sx), Math.abs(sy));
                sx = Math.signum(sx) * s;
                sy = Math.signum(sy) * s;
            }
        } else if (metric) {
            // Fixed units: device pixels per millimetre times millimetres per unit; y points up.
            double pxPerMmX = deviceSizeMillimeters.width == 0 ? 96 / 25.4
                    : (double) deviceSize.width / deviceSizeMillimeters.width;
            double pxPerMmY = deviceSizeMillimeters.height == 0 ? 96 / 25.4
                    : (double) deviceSize.height / deviceSizeMillimeters.height;
            // Example: mode 2 at the 96 dpi fallback gives about 3.78 pixels per millimetre times
            // 0.1, about 0.378 pixels per unit, with sy negative.
            double mmPerUnit = millimetresPerUnit(state.mapMode);
            sx = pxPerMmX * mmPerUnit;
            sy = -pxPerMmY * mmPerUnit;
        } else {
            // Mode 1 and any other remaining mode: one logical unit per device unit.
            sx = 1;
            sy = 1;
        }
        // Read from last to first, a point is moved so the window origin is at zero, then scaled,
        // then placed at the viewport origin. Example: window x 100, viewport x 10, sx 2 maps
        // logical x 150 to 10 + 50 * 2 = 110.
        page.translate(v.x, v.y);
        page.scale(sx, sy);
        page.translate(-w.x, -w.y);
        return page;
    }

    /** MM_LOMETRIC 0.1 mm, MM_HIMETRIC 0.01 mm, MM_LOENGLISH 0.01 in, MM_HIENGLISH 0.001 in, MM_TWIPS 1/1440 in. */
    private static double millimetresPerUnit(int mapMode) {
        switch (mapMode) {
            case 2:
                return 0.1;
            case 3:
                return 0.01;
            case 4:
                return 0.254;
            case 5:
                return 0.0254;
            // The caller passes only modes 2 to 6, so this branch serves mode 6.
            default:
                return 25.4 / 1440;
        }
    }

    private AffineTransform getTransform() {
        AffineTransform t = new AffineTransform(base);
        t.concatenate(getPageTransform());
        return t;
    }

    /**
     * Draws or applies one record.
     */
    public void play(WmfRecord record) throws WmfFormatException {
        // Each case casts the record to the class for its function number. A record whose class
        // does not match its number throws ClassCastException.
        switch (record.getType()) {
            // Accepted and ignored.
            case 0x0000: // META_EOF
            case 0x0035: // META_REALIZEPALETTE
            case 0x0107: // META_SETSTRETCHBLTMODE
            case 0x0626: // META_ESCAPE
                break;
            case 0x001E: // META_SAVEDC
                // A copy is pushed, so later changes to the live state do not alter the saved one.
                savedStates.push(state.copy());
                break;
            case 0x0127: // META_RESTOREDC
                restoreDc(((WmfRecord295) record).getSavedDc());
                break;
            case 0x0102: // META_SETBKMODE
                state.backgroundMode = ((com.aspose.slides.internal.hw.WmfSetBkModeRecord) record).getMode();
                break;
            case 0x0103: // META_SETMAPMODE
                state.mapMode = ((WmfRecord259) record).getMapMode();
                break;
            case 0x0104: // META_SETROP2
                state.drawMode = ((com.aspose.slides.internal.hw.WmfSetRop2Record) record).getMode();
                break;
            case 0x0106: // META_SETPOLYFILLMODE
                state.polyFillMode = ((com.aspose.slides.internal.hw.WmfSetPolyFillModeRecord) record).getMode();
                break;
            case 0x0108: // META_SETTEXTCHAREXTRA
                state.charExtra = ((WmfRecord264) record).getCharExtra();
                break;
            case 0x012E: // META_SETTEXTALIGN
                state.textAlign = ((com.aspose.slides.internal.hw.WmfSetTextAlignRecord) record).getMode();
                break;
            case 0x0201: // META_SETBKCOLOR
                state.backgroundColor = ((com.aspose.slides.internal.hw.WmfSetBkColorRecord) record).getColor();
                break;
            case 0x0209: // META_SETTEXTCOLOR
                state.textColor = ((com.aspose.slides.internal.hw.WmfSetTextColorRecord) record).getColor();
                break;
            case 0x020B: // META_SETWINDOWORG
                // Only the origin changes, so origin and extent records may come in either order.
                state.windowBounds.setLocation(((WmfRecord523) record).getX(), ((WmfRecord523) record).getY());
                break;
            case 0x020C: // META_SETWINDOWEXT
                state.windowBounds.setSize(((WmfRecord524) record).getWidth(), ((WmfRecord524) record).getHeight());
                break;
            case 0x020D: // META_SETVIEWPORTORG
                // Under auto scale the file's viewport records do not change the viewport. Only
                // window records affect the mapping.
                if (!autoScale) {
                    state.viewportBounds.setLocation(((WmfRecord525) record).getX(), ((WmfRecord525) record).getY());
                }
                break;
            case 0x020E: // META_SETVIEWPORTEXT
                if (!autoScale) {
                    state.viewportBounds.setSize(((WmfRecord526) record).getWidth(), ((WmfRecord526) record).getHeight());
                }
                break;
            case 0x020F: // META_OFFSETWINDOWORG
                // Shifts the window origin. The extent is kept.
                state.windowBounds.translate(((WmfRecord527) record).getXOffset(), ((WmfRecord527) record).getYOffset());
                break;
            case 0x0211: // META_OFFSETVIEWPORTORG
                if (!autoScale) {
                    com.aspose.slides.internal.hw.WmfOffsetViewportOrgRecord r = (com.aspose.slides.internal.hw.WmfOffsetViewportOrgRecord) record;
                    state.viewportBounds.translate(r.getXOffset(), r.getYOffset());
                }
                break;
            case 0x0410: // META_SCALEWINDOWEXT
            {
                WmfRecord1040 r = (WmfRecord1040) record;
                // See scaleExtent for rounding and zero denominators.
                scaleExtent(state.windowBounds, r.getXNum(), r.getXDenom(), r.getYNum(), r.getYDenom());
                break;
            }
            case 0x0412: // META_SCALEVIEWPORTEXT
                if (!autoScale) {
                    com.aspose.slides.internal.hw.WmfScaleViewportExtRecord r = (com.aspose.slides.internal.hw.WmfScaleViewportExtRecord) record;
                    scaleExtent(state.viewportBounds, r.getXNum(), r.getXDenom(), r.getYNum(), r.getYDenom());
                }
                break;
            case 0x0214: // META_MOVETO
            {
                com.aspose.slides.internal.hw.WmfMoveToRecord r = (com.aspose.slides.internal.hw.WmfMoveToRecord) record;
                // Only moves the position, in logical units. Nothing is drawn.
                state.currentPosition = new Point2D.Double(r.getX(), r.getY());
                break;
            }
            case 0x0213: // META_LINETO
            {
                WmfRecord531 r = (WmfRecord531) record;
                Point2D to = new Point2D.Double(r.getX(), r.getY());
                // Drawn with the current pen. With a null pen nothing shows, but the position
                // still moves.
                stroke(new Line2D.Double(state.currentPosition, to));
                state.currentPosition = to;
                break;
            }
            case 0x00F7: // META_CREATEPALETTE
                // Kept only so that later object indices line up. selectObject has no case for a
                // record, so selecting it changes nothing.
                addObject(record);
                break;
            case 0x02FA: // META_CREATEPENINDIRECT
            {
                com.aspose.slides.internal.hv.WmfCreatePenIndirectRecord r = (com.aspose.slides.internal.hv.WmfCreatePenIndirectRecord) record;
                addObject(new PenSpec(r.getStyle(), r.getWidth(), r.getColor()));
                break;
            }
            case 0x02FC: // META_CREATEBRUSHINDIRECT
            {
                com.aspose.slides.internal.ho.WmfLogBrush b = ((com.aspose.slides.internal.hv.WmfCreateBrushIndirectRecord) record).getBrush();
                // No pattern, so a brush of style 3 or 5 created here fills with its colour.
                addObject(new BrushSpec(b.getStyle(), b.getColor(), b.getHatch(), null));
                break;
            }
            case 0x0142: // META_DIBCREATEPATTERNBRUSH
                // A DIB pattern brush has style 5. The black colour is used only if decodeDib
                // returns null. A malformed DIB throws WmfFormatException out of play.
                addObject(new BrushSpec(5, Color.BLACK, 0, decodeDib(((WmfRecord322) record).getDib())));
                break;
            case 0x01F9: // META_CREATEPATTERNBRUSH
            {
                WmfRecord505 r = (WmfRecord505) record;
                // Style 3, from device-dependent bits that start at byte 0 of the pattern data.
                addObject(new BrushSpec(3, Color.BLACK, 0, decodeBitmapBits(r.getWidth(), r.getHeight(),
                        r.getWidthBytes(), r.getBitsPixel(), r.getPattern(), 0)));
                break;
            }
            case 0x02FB: // META_CREATEFONTINDIRECT
                addObject(((com.aspose.slides.internal.hv.WmfCreateFontIndirectRecord) record).getFont());
                break;
            case 0x06FF: // META_CREATEREGION
                // Stored as the union of its scan rectangles, in logical units. It is moved into
                // base space only when selected as a clip.
                addObject(toArea(((com.aspose.slides.internal.hv.WmfCreateRegionRecord) record).getRegion().getRectangles()));
                break;
            case 0x012D: // META_SELECTOBJECT
                selectObject(((com.aspose.slides.internal.hv.WmfSelectObjectRecord) record).getIndex());
                break;
            case 0x01F0: // META_DELETEOBJECT
            {
                // The slot is set to null, not removed, so the indices of later objects stay
                // valid. A state that still refers to the deleted pen or brush keeps using it.
                // Out-of-range indices are ignored.
                int index = ((com.aspose.slides.internal.hv.WmfDeleteObjectRecord) record).getIndex();
                if (index >= 0 && index < objects.size()) {
                    objects.set(index, null);
                }
                break;
            }
            case 0x012C: // META_SELECTCLIPREGION
            {
                Object region = getObject(((com.aspose.slides.internal.ht.SelectClipRegionRecord) record).getIndex());
                // An index that names no region, including a deleted slot, removes the clip. A
                // region is fixed in base space with the mapping in force at this moment.
                state.clip = region instanceof Area ? toBaseSpace((Area) region) : null;
                break;
            }
            case 0x0415: // META_EXCLUDECLIPRECT
                excludeClip(((WmfRecord1045) record).getBounds());
                break;
            case 0x0416: // META_INTERSECTCLIPRECT
                intersectClip(((WmfRecord1046) record).getBounds());
                break;
            case 0x0220: // META_OFFSETCLIPRGN
                // Only an existing clip is shifted. The offset is in logical units and is turned
                // into a base-space distance without the translation part. Example: a page scale
                // of 2 moves the clip 10 units for an offset of 5.
                if (state.clip != null) {
                    WmfRecord544 r = (WmfRecord544) record;
                    Point2D d = getPageTransform().deltaTransform(new Point2D.Double(r.getXOffset(), r.getYOffset()), null);
                    state.clip.transform(AffineTransform.getTranslateInstance(d.getX(), d.getY()));
                }
                break;
            case 0x0324: // META_POLYGON
                // Closed, filled with the brush and outlined with the pen.
                fillAndStroke(toPolygon(((WmfRecord804) record).getPoints(), true));
                break;
            case 0x0325: // META_POLYLINE
                // Open and only stroked. The brush is not used.
                stroke(toPolygon(((WmfRecord805) record).getPoints(), false));
                break;
            case 0x0538: // META_POLYPOLYGON
                // Each sub-polygon is closed. The fill rule comes from polyFillMode.
                fillAndStroke(toPolyPolygon((WmfRecord1336) record));
                break;
            case 0x041B: // META_RECTANGLE
            {
                WmfRecord1051 r = (WmfRecord1051) record;
                // toRectangle orders the corners, so reversed coordinates give the same rectangle.
                fillAndStroke(toRectangle(r.getLeft(), r.getTop(), r.getRight(), r.getBottom()));
            }
                break;
            case 0x0418: // META_ELLIPSE
            {
                WmfRecord1048 e = (WmfRecord1048) record;
                Rectangle2D r = toRectangle(e.getLeft(), e.getTop(), e.getRight(), e.getBottom());
                fillAndStroke(new Ellipse2D.Double(r.getX(), r.getY(), r.getWidth(), r.getHeight()));
                break;
            }
            case 0x061C: // META_ROUNDRECT
            {
                WmfRecord1564 rr = (WmfRecord1564) record;
                Rectangle2D r = toRectangle(rr.getLeft(), rr.getTop(), rr.getRight(), rr.getBottom());
                // The record's width and height are the corner ellipse's width and height, used
                // directly as the arc sizes of RoundRectangle2D.
                fillAndStroke(new RoundRectangle2D.Double(r.getX(), r.getY(), r.getWidth(), r.getHeight(),
                        rr.getWidth(), rr.getHeight()));
                break;
            }
            case 0x0817: // META_ARC
            {
                WmfRecord2071 r = (WmfRecord2071) record;
                // Only stroked. The start and end points fix the radials, not points on the curve.
                stroke(toArc(toRectangle(r.getLeft(), r.getTop(), r.getRight(), r.getBottom()), r.getXStartArc(), r.getYStartArc(), r.getXEndArc(), r.getYEndArc(),
                        Arc2D.OPEN));
                break;
            }
            case 0x081A: // META_PIE
            {
                WmfRecord2074 r = (WmfRecord2074) record;
                // A pie joins both arc ends to the centre and is filled and stroked.
                fillAndStroke(toArc(toRectangle(r.getLeft(), r.getTop(), r.getRight(), r.getBottom()), r.getXRadial1(),
                        r.getYRadial1(), r.getXRadial2(), r.getYRadial2(), Arc2D.PIE));
                break;
            }
            case 0x0830: // META_CHORD
            {
                WmfRecord2096 r = (WmfRecord2096) record;
                fillAndStroke(toArc(toRectangle(r.getLeft(), r.getTop(), r.getRight(), r.getBottom()), r.getXRadial1(),
                        r.getYRadial1(), r.getXRadial2(), r.getYRadial2(), Arc2D.CHORD));
                break;
            }
            case 0x0228: // META_FILLREGION
            {
                WmfRecord552 r = (WmfRecord552) record;
                // Both indices must name a region and a brush. The given brush is used, not the
                // selected one, and no outline is drawn.
                Object region = getObject(r.getRegion());
                Object brush = getObject(r.getBrush());
                if (region instanceof Area && brush instanceof BrushSpec) {
                    fill((Area) region, (BrushSpec) brush);
                }
                break;
            }
            case 0x012B: // META_PAINTREGION
            case 0x012A: // META_INVERTREGION
            {
                // Both functions fill the region with the currently selected brush.
                Object region = getObject(record.getType() == 0x012B ? ((WmfRecord299) record).getRegion()
                        : ((WmfRecord298) record).getRegion());
                if (region instanceof Area) {
                    fill((Area) region, state.brush);
                }
                break;
            }
            case 0x0429: // META_FRAMEREGION
            {
                WmfRecord1065 r = (WmfRecord1065) record;
                Object region = getObject(r.getRegion());
                Object brush = getObject(r.getBrush());
                if (region instanceof Area && brush instanceof BrushSpec) {
                    // The frame is the region minus the overlap of two copies, one shifted by
                    // (+width, +height) and one by the negative of that. Example: a 0..100 square
                    // with width and height 2 gives copies 2..102 and -2..98. Their overlap is
                    // 2..98, which leaves a 2-unit border.
                    Area frame = new Area((Area) region);
                    Rectangle2D b = frame.getBounds2D();
                    Area inner = new Area((Area) region);
                    inner.transform(AffineTransform.getTranslateInstance(r.getWidth(), r.getHeight()));
                    Area inner2 = new Area((Area) region);
                    inner2.transform(AffineTransform.getTranslateInstance(-r.getWidth(), -r.getHeight()));
                    inner.intersect(inner2);
                    frame.subtract(inner);
                    if (!b.isEmpty()) {
                        fill(frame, (BrushSpec) brush);
                    }
                }
                break;
            }
            case 0x061D: // META_PATBLT
            {
                WmfRecord1565 r = (WmfRecord1565) record;
                // The rectangle is in logical units. blitFill decides by raster operation whether
                // and how it is filled.
                blitFill(r.getRasterOperation(), new Rectangle2D.Double(r.getXLeft(), r.getYLeft(), r.getWidth(),
                        r.getHeight()));
                break;
            }
            case 0x0521: // META_TEXTOUT
            {
                WmfRecord1313 r = (WmfRecord1313) record;
                // No character advances, no options and no rectangle.
                drawText(r.getXStart(), r.getYStart(), decodeText(r.getText()), null, 0, null);
                break;
            }
            case 0x0A32: // META_EXTTEXTOUT
            {
                WmfRecord2610 r = (WmfRecord2610) record;
                drawText(r.getX(), r.getY(), decodeText(r.getText()), r.getDx(), r.getOptions(), r.getRectangle());
                break;
            }
            case 0x0922: // META_BITBLT
            {
                WmfRecord2338 r = (WmfRecord2338) record;
                // Source and destination share one size, so a BITBLT never stretches.
                drawBitmap16(r.getRasterOperation(), r.getBitmap(), r.getXSrc(), r.getYSrc(), r.getWidth(),
                        r.getHeight(), r.getXDest(), r.getYDest(), r.getWidth(), r.getHeight());
                break;
            }
            case 0x0B23: // META_STRETCHBLT
            {
                WmfRecord2851 r = (WmfRecord2851) record;
                drawBitmap16(r.getRasterOperation(), r.getBitmap(), r.getXSrc(), r.getYSrc(), r.getSrcWidth(),
                        r.getSrcHeight(), r.getXDest(), r.getYDest(), r.getDestWidth(), r.getDestHeight());
                break;
            }
            case 0x0940: // META_DIBBITBLT
            {
                WmfRecord2368 r = (WmfRecord2368) record;
                // As with BITBLT, one width and height serve both rectangles.
                drawDib(r.getRasterOperation(), r.getBitmap(), new Rectangle(r.getXSrc(), r.getYSrc(), r.getWidth(),
                        r.getHeight()), new Rectangle(r.getXDest(), r.getYDest(), r.getWidth(), r.getHeight()));
                break;
            }
            case 0x0B41: // META_DIBSTRETCHBLT
            {
                WmfRecord2881 r = (WmfRecord2881) record;
                drawDib(r.getRasterOperation(), r.getBitmap(), new Rectangle(r.getXSrc(), r.getYSrc(), r.getSrcWidth(),
                        r.getSrcHeight()), new Rectangle(r.getXDest(), r.getYDest(), r.getDestWidth(),
                        r.getDestHeight()));
                break;
            }
            case 0x0F43: // META_STRETCHDIB
            {
                com.aspose.slides.internal.hr.StretchDibRecord r = (com.aspose.slides.internal.hr.StretchDibRecord) record;
                // A missing bitmap becomes null data, which drawDib answers with blitFill.
                drawDib(r.getRasterOperation(), r.getBitmap() == null ? null : r.getBitmap().getData(), r.getSource(),
                        r.getDestination());
                break;
            }
            default:
                // Records with no effect on the drawing (unknown functions included) are skipped.
                break;
        }
    }

    private void restoreDc(int savedDc) {
        // A negative value counts back from the last save; a positive one names an absolute level.
        int count = savedDc < 0 ? -savedDc : savedStates.size() - savedDc + 1;
        // Popping stops on an empty stack. A count too large leaves the oldest saved state in
        // place. A zero value pops every saved state.
        for (int i = 0; i < count && !savedStates.isEmpty(); i++) {
            state = savedStates.pop();
        }
    }

    private static void scaleExtent(Rectangle bounds, int xNum, int xDenom, int yNum, int yDenom) {
        if (xDenom != 0 && yDenom != 0) {
            // Multiplies first, then divides in integers, truncating toward zero. Example: width
            // 1000 scaled by 3/4 gives 750. A zero denominator leaves the extent as it is.
            bounds.setSize(bounds.width * xNum / xDenom, bounds.height * yNum / yDenom);
        }
    }

    /** A created object takes the first free slot of the object table. */
    private void addObject(Object obj) {
        // indexOf(null) finds the lowest deleted slot, so a new object takes the smallest free
        // index.
        int free = objects.indexOf(null);
        if (free < 0) {
            objects.add(obj);
        } else {
            objects.set(free, obj);
        }
    }

    private Object getObject(int index) {
        // An out-of-range index gives null, which callers treat as not a pen, brush, font or
        // region.
        return index >= 0 && index < objects.size() ? objects.get(index) : null;
    }

    private void selectObject(int index) {
        // The kind of object decides what it replaces. A palette record or a null slot changes
        // nothing. A region becomes the clip, as with SELECTCLIPREGION.
        Object obj = getObject(index);
        if (obj instanceof PenSpec) {
            state.pen = (PenSpec) obj;
        } else if (obj instanceof BrushSpec) {
            state.brush = (BrushSpec) obj;
        } else if (obj instanceof com.aspose.slides.internal.ho.WmfLogFont) {
            state.font = (com.aspose.slides.internal.ho.WmfLogFont) obj;
        } else if (obj instanceof Area) {
            state.clip = toBaseSpace((Area) obj);
        }
    }

    private Area toBaseSpace(Area logical) {
        // A copy, so the region in the object table stays in logical units.
        Area a = new Area(logical);
        a.transform(getPageTransform());
        return a;
    }

    private void intersectClip(Rectangle rect) {
        Area r = toBaseSpace(new Area(rect));
        // With no clip, the rectangle itself becomes the clip.
        if (state.clip == null) {
            state.clip = r;
        } else {
            state.clip.intersect(r);
        }
    }

    private void excludeClip(Rectangle rect) {
        if (state.clip == null) {
            // With no clip everything may be drawn: start from a plane far larger than any page.
            state.clip = new Area(new Rectangle2D.Double(-1e7, -1e7, 2e7, 2e7));
        }
        // The rectangle is mapped with the current page transform before it is subtracted.
        state.clip.subtract(toBaseSpace(new Area(rect)));
    }

    private static Area toArea(Rectangle[] rectangles) {
        Area area = new Area();
        // A region without rectangles gives an empty Area, which as a clip hides all drawing.
        if (rectangles != null) {
            for (Rectangle r : rectangles) {
                area.add(new Area(r));
            }
        }
        return area;
    }

    private static Rectangle2D toRectangle(int left, int top, int right, int bottom) {
        return new Rectangle2D.Double(Math.min(left, right), Math.min(top, bottom), Math.abs(right - left),
                Math.abs(bottom - top));
    }

    private GeneralPath toPolygon(Point[] points, boolean close) {
        // polyFillMode 2 maps to nonzero winding, every other value to even-odd.
        GeneralPath path = new GeneralPath(state.polyFillMode == 2 ? GeneralPath.WIND_NON_ZERO : GeneralPath.WIND_EVEN_ODD);
        for (int i = 0; i < points.length; i++) {
            if (i == 0) {
                path.moveTo(points[i].x, points[i].y);
            } else {
                path.lineTo(points[i].x, points[i].y);
            }
        }
        // An empty point array gives an empty path, which draws nothing.
        if (close && points.length > 0) {
            path.closePath();
        }
        return path;
    }

    private GeneralPath toPolyPolygon(WmfRecord1336 record) {
        GeneralPath path = new GeneralPath(state.polyFillMode == 2 ? GeneralPath.WIND_NON_ZERO : GeneralPath.WIND_EVEN_ODD);
        Point[] points = record.getPoints();
        int start = 0;
        for (int count : record.getPointCounts()) {
            // A count larger than the points left is cut at the array's end. start still moves on
            // by the full count.
            for (int i = 0; i < count && start + i < points.length; i++) {
                Point p = points[start + i];
                if (i == 0) {
                    path.moveTo(p.x, p.y);
                } else {
                    path.lineTo(p.x, p.y);
                }
            }
            // Each ring with points is closed, so fills treat rings separately under the winding
            // rule.
            if (count > 0) {
                path.closePath();
            }
            start += count;
        }
        return path;
    }

    /**
     * An arc of the ellipse in rect, counterclockwise from the radial through (x1, y1) to the
     * radial through (x2, y2), as GDI draws it with y pointing down.
     */
    private static Arc2D toArc(Rectangle2D rect, double x1, double y1, double x2, double y2, int type) {
        double cx = rect.getCenterX();
        double cy = rect.getCenterY();
        // A zero size becomes 1 to avoid dividing by zero.
        double w = rect.getWidth() == 0 ? 1 : rect.getWidth();
        double h = rect.getHeight() == 0 ? 1 : rect.getHeight();
        // Arc2D measures angles against its framing rectangle, with 90 degrees pointing up. So
        // each point is scaled by the rectangle's size and y is negated. Example: rect 0..200 by
        // 0..100 and point (200, 0) give atan2(0.5, 0.5), 45 degrees, the upper-right corner line.
        double start = Math.toDegrees(Math.atan2(-(y1 - cy) / h, (x1 - cx) / w));
        double end = Math.toDegrees(Math.atan2(-(y2 - cy) / h, (x2 - cx) / w));
        double extent = end - start;
        // Going counterclockwise, an end before the start wraps round. Example: start 90, end 0
        // gives an extent of 270. Equal radials give a full 360.
        if (extent <= 0) {
            extent += 360;
        }
        return new Arc2D.Double(rect, start, extent, type);
    }

    /**
     * Gives the graphics the canvas clip, the clip of the state and the logical-to-device
     * transform.
     */
    private Graphics2D prepare() {
        // The canvas transform and clip come back first, so a clip or flip from an earlier draw
        // does not carry over.
        graphics.setTransform(savedTransform);
        graphics.setClip(savedClip);
        // setTransform, not transform: base already includes the canvas transform.
        graphics.setTransform(base);
        if (state.clip != null) {
            // The state clip is stored in base space, so it is applied before the page transform.
            graphics.clip(state.clip);
        }
        // From here on, shapes are given in logical units.
        graphics.transform(getPageTransform());
        return graphics;
    }

    private void stroke(Shape shape) {
        PenSpec pen = state.pen;
        // A null pen, or line style 5, draws nothing.
        if (pen == null || (pen.style & 0x0F) == 5) {
            return;
        }
        Graphics2D g = prepare();
        g.setColor(pen.color);
        // The stroke is built for the full transform so that widths of one device pixel can be
        // expressed in logical units.
        g.setStroke(createStroke(pen, g.getTransform()));
        g.draw(shape);
    }

    private static BasicStroke createStroke(PenSpec pen, AffineTransform transform) {
        // A zero width is one device pixel wide.
        double scale = Math.sqrt(Math.abs(transform.getDeterminant()));
        float width = pen.width > 0 ? pen.width : (float) (scale == 0 ? 1 : 1 / scale);
        // The dash unit is at least one pixel and grows with the pen width.
        float unit = Math.max(width, (float) (scale == 0 ? 1 : 1 / scale));
        float[] dash;
        switch (pen.style & 0x0F) {
            case 1: // PS_DASH
                dash = new float[] {unit * 3, unit};
                break;
            case 2: // PS_DOT
                dash = new float[] {unit, unit};
                break;
            case 3: // PS_DASHDOT
                dash = new float[] {unit * 3, unit, unit, unit};
                break;
            case 4: // PS_DASHDOTDOT
                dash = new float[] {unit * 3, unit, unit, unit, unit, unit};
                break;
            default:
                dash = null;
                break;
        }
        int cap;
        switch (pen.style & 0x0F00) {
            case 0x0100: // PS_ENDCAP_SQUARE
                cap = BasicStroke.CAP_SQUARE;
                break;
            case 0x0200: // PS_ENDCAP_FLAT
                cap = BasicStroke.CAP_BUTT;
                break;
            default:
                cap = BasicStroke.CAP_ROUND;
                break;
        }
        int join;
        switch (pen.style & 0xF000) {
            case 0x1000: // PS_JOIN_BEVEL
                join = BasicStroke.JOIN_BEVEL;
                break;
            case 0x2000: // PS_JOIN_MITER
                join = BasicStroke.JOIN_MITER;
                break;
            default:
                join = BasicStroke.JOIN_ROUND;
                break;
        }
        // Miter limit 10, with dashes starting at phase 0.
        return new BasicStroke(width, cap, join, 10f, dash, 0f);
    }

    private void fill(Shape shape, BrushSpec brush) {
        Paint paint = toPaint(brush);
        // A null brush or a BS_NULL brush paints nothing.
        if (paint == null) {
            return;
        }
        Graphics2D g = prepare();
        g.setPaint(paint);
        g.fill(shape);
    }

    private void fillAndStroke(Shape shape) {
        // Filled before stroking, so the outline lies over the fill.
        fill(shape, state.brush);
        stroke(shape);
    }

    private Paint toPaint(BrushSpec brush) {
        if (brush == null) {
            return null;
        }
        switch (brush.style) {
            case 1: // BS_NULL
                return null;
            case 2: // BS_HATCHED
                return createHatch(brush.hatch, brush.color,
                        state.backgroundMode == 1 ? new Color(0, 0, 0, 0) : state.backgroundColor);
            case 3: // BS_PATTERN
            case 5: // BS_DIBPATTERN
                if (brush.pattern != null) {
                    return new TexturePaint(brush.pattern, new Rectangle2D.Double(0, 0, brush.pattern.getWidth(),
                            brush.pattern.getHeight()));
                }
                // A pattern brush whose image could not be decoded fills with its colour.
                return brush.color;
            default:
                // Solid and unknown styles use the brush colour.
                return brush.color;
        }
    }

    /**
     * An 8 x 8 hatch tile (HS_HORIZONTAL 0, VERTICAL 1, FDIAGONAL 2, BDIAGONAL 3, CROSS 4,
     * DIAGCROSS 5).
     */
    private static Paint createHatch(int hatch, Color foreground, Color background) {
        // ARGB, so a transparent background survives. The tile anchor is in user space, so the
        // hatch repeats every 8 logical units.
        BufferedImage tile = new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < 8; y++) {
            for (int x = 0; x < 8; x++) {
                boolean on;
                switch (hatch) {
                    case 0:
                        // Example: hatch 0 sets row 4 only, a horizontal line through every tile.
                        on = y == 4;
                        break;
                    case 1:
                        on = x == 4;
                        break;
                    case 2:
                        on = x == y;
                        break;
                    case 3:
                        on = x == 7 - y;
                        break;
                    case 4:
                        on = x == 4 || y == 4;
                        break;
                    default:
                        on = x == y || x == 7 - y;
                        break;
                }
                tile.setRGB(x, y, (on ? foreground : background).getRGB());
            }
        }
        return new TexturePaint(tile, new Rectangle2D.Double(0, 0, 8, 8));
    }

    /**
     * PATCOPY fills with the brush, BLACKNESS and WHITENESS with black and white; other raster
     * operations that need the destination are not drawn.
     */
    private void blitFill(int rop, Rectangle2D rect) {
        switch (rop) {
            case PATCOPY:
                // The selected brush, so a null brush leaves the rectangle untouched.
                fill(rect, state.brush);
                break;
            case BLACKNESS:
                fill(rect, new BrushSpec(0, Color.BLACK, 0, null));
                break;
            case WHITENESS:
                fill(rect, new BrushSpec(0, Color.WHITE, 0, null));
                break;
            default:
                break;
        }
    }

    private void drawDib(int rop, byte[] dib, Rectangle source, Rectangle destination) throws WmfFormatException {
        // With no bitmap data the record acts as a pattern blit through the raster operation.
        if (dib == null || dib.length == 0) {
            blitFill(rop, destination);
            return;
        }
        // With bitmap data the image is drawn directly, whatever the raster operation.
        drawImage(decodeDib(dib), source, destination);
    }

    private void drawBitmap16(int rop, byte[] bitmap, int xSrc, int ySrc, int wSrc, int hSrc, int xDest, int yDest,
            int wDest, int hDest) {
        Rectangle destination = new Rectangle(xDest, yDest, wDest, hDest);
        // Data shorter than the 10-byte header is handled as a pattern blit.
        if (bitmap == null || bitmap.length < 10) {
            blitFill(rop, destination);
            return;
        }
        // Bitmap16: type, width, height, width in bytes (16-bit each), planes, bits per pixel, bits.
        int width = BinaryReader.readInt16(bitmap, 2);
        int height = BinaryReader.readInt16(bitmap, 4);
        int widthBytes = BinaryReader.readInt16(bitmap, 6);
        // Byte 8, the plane count, is skipped. The bits start at byte 10.
        int bitsPixel = bitmap[9] & 0xFF;
        BufferedImage image = decodeBitmapBits(width, height, widthBytes, bitsPixel, bitmap, 10);
        drawImage(image, new Rectangle(xSrc, ySrc, wSrc, hSrc), destination);
    }

    private void drawImage(BufferedImage image, Rectangle source, Rectangle destination) {
        if (image == null) {
            return;
        }
        Graphics2D g = prepare();
        int sx1 = source == null ? 0 : source.x;
        int sy1 = source == null ? 0 : source.y;
        // A missing source, or a zero source width or height, takes the whole image.
        int sx2 = source == null || source.width == 0 ? image.getWidth() : sx1 + source.width;
        int sy2 = source == null || source.height == 0 ? image.getHeight() : sy1 + source.height;
        // drawImage stretches the source rectangle onto the destination. A negative destination
        // width or height mirrors the image, since reversed corners flip it.
        g.drawImage(image, destination.x, destination.y, destination.x + destination.width,
                destination.y + destination.height, sx1, sy1, sx2, sy2, null);
    }

    private static BufferedImage decodeDib(byte[] dib) throws WmfFormatException {
        // No data gives null, which drawImage draws as nothing.
        if (dib == null || dib.length == 0) {
            return null;
        }
        try {
            BmpImage bmp = new BmpImage();
            bmp.wrapDibData(dib, 0, dib.length, false);
            return bmp.getImage();
        } catch (IOException e) {
            throw new WmfFormatException("Invalid device-independent bitmap.");
        }
    }

    /**
     * Device-dependent rows, top row first: 1 bit per pixel (set bits white) or 24 or 32 bits
     * (blue, green, red).
     */
    private static BufferedImage decodeBitmapBits(int width, int height, int widthBytes, int bitsPixel, byte[] bits,
            int offset) {
        // A size that is not positive, or a depth other than 1, 24 or 32, gives null. A pattern
        // brush then fills with its colour and a blit draws nothing.
        if (width <= 0 || height <= 0 || widthBytes <= 0
                || (bitsPixel != 1 && bitsPixel != 24 && bitsPixel != 32)) {
            return null;
        }
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            // widthBytes includes the row padding, so each row starts at a whole multiple of it.
            int row = offset + y * widthBytes;
            for (int x = 0; x < width; x++) {
                int rgb;
                if (bitsPixel == 1) {
                    int i = row + x / 8;
                    // Bit 7 is the leftmost pixel. Example: x 9 reads the second byte with mask
                    // 0x40. Bits beyond the data stay black.
                    rgb = i < bits.length && (bits[i] & (0x80 >> (x % 8))) != 0 ? 0xFFFFFF : 0;
                } else {
                    // 32-bit pixels step 4 bytes and the fourth byte is not read.
                    int i = row + x * (bitsPixel / 8);
                    // When the data runs out the partial image is returned. TYPE_INT_RGB starts at
                    // zero, so the rest is black.
                    if (i + 2 >= bits.length) {
                        return image;
                    }
                    // Bytes are blue, green, red in order, packed into 0xRRGGBB.
                    rgb = (bits[i] & 0xFF) | (bits[i + 1] & 0xFF) << 8 | (bits[i + 2] & 0xFF) << 16;
                }
                image.setRGB(x, y, rgb);
            }
        }
        return image;
    }

    private String decodeText(byte[] text) {
        // The fallback code page. A selected font's character set replaces it when the runtime
        // supports that charset.
        Charset charset = Charset.forName("windows-1252");
        if (state.font != null) {
            String name = charsetName(state.font.getCharSet());
            if (name != null && Charset.isSupported(name)) {
                charset = Charset.forName(name);
            }
        }
        int length = 0;
        // The text ends at the first zero byte, so padding bytes are dropped.
        while (length < text.length && text[length] != 0) {
            length++;
        }
        return new String(text, 0, length, charset);
    }

    /** The Java name of the code page of a GDI character set. */
    private static String charsetName(int charSet) {
        switch (charSet) {
            case 128:
                return "MS932";
            case 129:
                return "MS949";
            case 134:
                return "GBK";
            case 136:
                return "Big5";
            case 161:
                return "windows-1253";
            case 162:
                return "windows-1254";
            case 163:
                return "windows-1258";
            case 177:
                return "windows-1255";
            case 178:
                return "windows-1256";
            case 186:
                return "windows-1257";
            case 204:
                return "windows-1251";
            case 222:
                return "x-windows-874";
            case 238:
                return "windows-1250";
            default:
                // Character set 0 and every set not listed use windows-1252.
                return "windows-1252";
        }
    }

    private Font createFont() {
        com.aspose.slides.internal.ho.WmfLogFont spec = state.font;
        if (spec == null) {
            return new Font(Font.SANS_SERIF, Font.PLAIN, 12);
        }
        // A weight of 600 or more is bold.
        int style = (spec.getWeight() >= 600 ? Font.BOLD : 0) | (spec.isItalic() ? Font.ITALIC : 0);
        // A negative height is the character height, a positive one the cell height.
        float size = spec.getHeight() == 0 ? 12 : Math.abs(spec.getHeight());
        String face = spec.getFaceName() == null || spec.getFaceName().isEmpty() ? Font.SANS_SERIF : spec.getFaceName();
        // Created at size 1 and then derived, so the float size is kept, fractions included.
        Font font = new Font(face, style, 1).deriveFont(size);
        if (spec.getWidth() != 0 && spec.getHeight() != 0) {
            // The average character width stretches the glyphs horizontally.
            double natural = size * 0.5;
            font = font.deriveFont(AffineTransform.getScaleInstance(Math.abs(spec.getWidth()) / natural, 1));
        }
        return font;
    }

    /**
     * Draws text at (x, y) in the alignment of the state, with the advance of each character
     * from dx when given; ETO_OPAQUE fills the rectangle with the background colour and
     * ETO_CLIPPED clips the text to it.
     */
    private void drawText(int x, int y, String text, int[] dx, int options, Rectangle rect) {
        // The rectangle is filled before the empty check, so an empty string with ETO_OPAQUE still
        // paints it.
        if ((options & WmfRecord2610.ETO_OPAQUE) != 0 && rect != null) {
            fill(rect, new BrushSpec(0, state.backgroundColor, 0, null));
        }
        if (text.isEmpty()) {
            return;
        }
        // With update-current-position alignment, x and y are ignored and the text starts at the
        // current position.
        boolean updateCp = (state.textAlign & 1) != 0;
        Point2D origin = updateCp ? state.currentPosition : new Point2D.Double(x, y);
        Graphics2D g = prepare();
        if ((options & WmfRecord2610.ETO_CLIPPED) != 0 && rect != null) {
            // Added after prepare, so this clip lasts only for this string.
            g.clip(rect);
        }
        if (getPageTransform().getScaleY() < 0) {
            // With y pointing up, the text is laid out about its origin with y pointing down.
            g.translate(0, origin.getY());
            g.scale(1, -1);
            g.translate(0, -origin.getY());
        }
        Font font = createFont();
        g.setFont(font);
        FontRenderContext frc = g.getFontRenderContext();
        TextLayout layout = new TextLayout(text, font, frc);
        double advance = 0;
        // Given advances add up to the total width. Example: "abc" with dx {10, 12, 11} gives 33.
        // Extra advances beyond the text are not counted.
        if (dx != null) {
            for (int i = 0; i < text.length() && i < dx.length; i++) {
                advance += dx[i];
            }
        } else {
            advance = layout.getAdvance() + state.charExtra * text.length();
        }
        double ox = origin.getX();
        // Value 2 is right and 6 is centre. Example: an advance of 40 centred moves the start 20
        // to the left.
        switch (state.textAlign & 6) {
            case 2: // TA_RIGHT
                ox -= advance;
                break;
            case 6: // TA_CENTER
                ox -= advance / 2;
                break;
            default:
                break;
        }
        double oy = origin.getY();
        // For top alignment the baseline moves down by the ascent. For bottom alignment it moves
        // up by the descent. Baseline alignment leaves it as it is.
        switch (state.textAlign & 24) {
            case 8: // TA_BOTTOM
                oy -= layout.getDescent();
                break;
            case 24: // TA_BASELINE
                break;
            default: // TA_TOP
                oy += layout.getAscent();
                break;
        }
        // The background box is drawn only in opaque mode and only when ETO_OPAQUE has not already
        // filled the rectangle.
        if (state.backgroundMode == 2 && (options & WmfRecord2610.ETO_OPAQUE) == 0) {
            g.setColor(state.backgroundColor);
            g.fill(new Rectangle2D.Double(ox, oy - layout.getAscent(), advance,
                    layout.getAscent() + layout.getDescent()));
        }
        // Kept so that underline and strike-out are drawn after the rotation is undone.
        AffineTransform saved = g.getTransform();
        int escapement = state.font == null ? 0 : state.font.getEscapement();
        if (escapement != 0) {
            // Escapement is in tenths of a degree, counterclockwise. The angle is negated for the
            // y-down space. The rotation turns about the origin, not the aligned start.
            g.rotate(-Math.toRadians(escapement / 10.0), origin.getX(), origin.getY());
        }
        g.setColor(state.textColor);
        // Characters are placed one by one to honour dx or charExtra. A character beyond dx
        // advances by its measured width plus charExtra.
        if (dx != null || state.charExtra != 0) {
            double cx = ox;
            for (int i = 0; i < text.length(); i++) {
                String c = text.substring(i, i + 1);
                g.drawString(c, (float) cx, (float) oy);
                cx += dx != null && i < dx.length ? dx[i]
                        : font.getStringBounds(c, frc).getWidth() + state.charExtra;
            }
        } else {
            g.drawString(text, (float) ox, (float) oy);
        }
        g.setTransform(saved);
        if (state.font != null && (state.font.isUnderline() || state.font.isStrikeOut())) {
            // The line width is a sixteenth of the font size, at least 1 logical unit.
            g.setStroke(new BasicStroke(Math.max(1f, font.getSize2D() / 16)));
            if (state.font.isUnderline()) {
                // The underline sits half the descent below the baseline. The strike-out sits a
                // third of the ascent above it.
                double uy = oy + layout.getDescent() / 2;
                g.draw(new Line2D.Double(ox, uy, ox + advance, uy));
            }
            if (state.font.isStrikeOut()) {
                double sy = oy - layout.getAscent() / 3;
                g.draw(new Line2D.Double(ox, sy, ox + advance, sy));
            }
        }
        if (updateCp) {
            // The new position moves by the advance along x only, in logical units, so the next
            // string continues on the same line.
            state.currentPosition = new Point2D.Double(origin.getX() + advance, origin.getY());
        }
    }
}
