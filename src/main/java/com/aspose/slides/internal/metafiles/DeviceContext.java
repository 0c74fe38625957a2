package com.aspose.slides.internal.metafiles;

import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.internal.drawing.Brush;
import com.aspose.slides.internal.drawing.Pen;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawingtext.Color2;
import com.aspose.slides.internal.metafile4.RegionObject;
import com.aspose.slides.internal.paths.PathSink;

/**
 * The output side of metafile playback: a MetafilePlayer reads the records, keeps the graphics
 * state in a PlayerState and hands every drawing operation, already in logical coordinates, to a
 * DeviceContext. Subclasses draw (into a shape tree, onto a canvas) or only measure.
 * The device-level values the player sets (clip, viewport, window) are kept here and saved and
 * restored with the player's SaveDC / RestoreDC.
 */
public abstract class DeviceContext implements PathSink {
    private FloatRectangle clipRect = FloatRectangle.empty.copy();
    private FloatRectangle viewport = FloatRectangle.empty.copy();
    private FloatRectangle windowRect = FloatRectangle.empty.copy();
    private PointD windowOrigin = PointD.Empty.copy();
    private boolean flag;
    private int fillMode;
    private final Stack<Object[]> savedStates = new Stack<Object[]>();

    /**
     * Called by the player before the first record of an EMF; starts from a clean device state.
     */
    public void initialize() {
        clipRect = FloatRectangle.empty.copy();
        viewport = FloatRectangle.empty.copy();
        windowRect = FloatRectangle.empty.copy();
        windowOrigin = PointD.Empty.copy();
        flag = false;
        fillMode = 0;
        savedStates.clear();
    }

    public final void save() {
        savedStates.push(new Object[] {clipRect.copy(), viewport.copy(), windowRect.copy(),
                windowOrigin.copy(), flag, fillMode});
    }

    public final void restore() {
        if (savedStates.size() == 0) {
            return;
        }
        Object[] s = savedStates.pop();
        clipRect = (FloatRectangle) s[0];
        viewport = (FloatRectangle) s[1];
        windowRect = (FloatRectangle) s[2];
        windowOrigin = (PointD) s[3];
        flag = (Boolean) s[4];
        fillMode = (Integer) s[5];
    }

    public final FloatRectangle getClipRect() {
        return clipRect;
    }

    public final void setClipRect(FloatRectangle value) {
        beforeClipChange();
        clipRect = value.copy();
    }

    public final FloatRectangle getViewport() {
        return viewport;
    }

    public final void setViewport(FloatRectangle value) {
        viewport = value.copy();
    }

    public final FloatRectangle getWindowRect() {
        return windowRect;
    }

    public final void setWindowRect(FloatRectangle value) {
        windowRect = value.copy();
    }

    public final PointD getWindowOrigin() {
        return windowOrigin;
    }

    public final void setWindowOrigin(PointD value) {
        windowOrigin = value.copy();
    }

    public final boolean getFlag() {
        return flag;
    }

    public final void setFlag(boolean value) {
        flag = value;
    }

    public final int getFillMode() {
        return fillMode;
    }

    /**
     * The polygon fill mode of the following fills (GDI: 1 alternate, 2 winding).
     */
    public void setFillMode(int value) {
        fillMode = value;
    }

    /**
     * Called before the clip changes, so output batched under the old clip is completed first.
     */
    public void beforeClipChange() {
        flush(false);
    }

    public void intersectClipRect(FloatRectangle clip) {
        beforeClipChange();
        if (clipRect.isEmpty()) {
            clipRect = clip.copy();
        } else {
            clipRect = FloatRectangle.intersect(clipRect.copy(), clip.copy());
        }
    }

    /**
     * A rectangle cannot hold a hole, so only an exclusion that covers the clip empties it; the
     * drawing renderers keep the exact region in the player state.
     */
    public void excludeClipRect(FloatRectangle clip) {
        beforeClipChange();
        if (!clipRect.isEmpty() && clip.containsRect(clipRect.copy())) {
            clipRect = FloatRectangle.empty.copy();
        }
    }

    /**
     * The end of the playback into this device: batched output is completed.
     */
    @Override
    public void finish(boolean initialized) {
        flush(false);
    }

    /**
     * Completes batched output; with reset the device state starts again.
     */
    public void flush(boolean reset) {
        if (reset) {
            initialize();
        }
    }

    /**
     * Ends the current figure, closing it when autoclose is set.
     */
    public void finishFigure(boolean autoclose) {
        if (autoclose) {
            closeFigure();
        }
    }

    public abstract void drawString(PointD position, String text);

    public abstract void drawString(PointD position, String text, short[] advances);

    public abstract void setPixel(PointD position, Color2 color);

    public abstract void lineTo(PointD point);

    public abstract void drawRectangle(FloatRectangle rect);

    public abstract void fillRectangle(FloatRectangle bounds);

    /**
     * Fills the rectangle with the background colour (opaque text and pattern-invert fills).
     */
    public abstract void fillRectangleWithBackground(FloatRectangle bounds);

    public abstract void drawRegion(RegionObject region, Pen pen, Brush brush);

    public abstract void drawPolyline(PointD[] points);

    public abstract void drawPolygon(PointD[] points);

    public abstract void drawPolyPolyline(PointD[][] groups);

    public abstract void drawPolyPolygon(PointD[][] groups);

    public abstract void drawBeziers(PointD[] points);

    public abstract void drawArc(FloatRectangle rect, PointD startPoint, PointD endPoint);

    public abstract void drawEllipse(FloatRectangle rect);

    public abstract void drawPie(FloatRectangle rect, PointD startPoint, PointD endPoint);

    public abstract void drawChord(FloatRectangle rect, PointD startPoint, PointD endPoint);

    public abstract void drawRoundRect(FloatRectangle rect, SizeF corner);

    public abstract void drawImage(FloatRectangle source, FloatRectangle destination, byte[] dib);

    public abstract void drawTransformedImage(FloatRectangle source, FloatRectangle destination, Matrix transform,
            Color2 background, int imageAttributes, byte[] dib);

    public abstract void beginPath();

    /**
     * Turns the curves of the open path into lines.
     */
    public abstract void flattenPath();

    public abstract void endPath();

    public abstract void closeFigure();

    public abstract void fillPath();

    public abstract void strokePath();

    public abstract void strokeAndFillPath();

    public abstract void selectClipPath(int mode);

    public abstract void saveState();

    public abstract void restoreState();
}
