package com.aspose.slides.internal.metafiles;

import com.aspose.slides.internal.brushes.BrushContext;
import com.aspose.slides.internal.drawing.Brush;
import com.aspose.slides.internal.drawing.Pen;
import com.aspose.slides.internal.drawing.SolidBrush;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PathSegmentList;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawingtext.Color2;
import com.aspose.slides.internal.drawingtext.FontMetrics2;
import com.aspose.slides.internal.metafile3.Metafile;
import com.aspose.slides.internal.metafile4.FontObject;
import com.aspose.slides.internal.metafile4.PenObject;

/**
 * The graphics state of metafile playback (the GDI device context of MS-WMF 3.1.4 and MS-EMF
 * 3.1): mapping mode, window and viewport, world transform, colours, modes, clip and the
 * selected objects. A MetafilePlayer saves and restores copies of it for SaveDC / RestoreDC.
 */
public class PlayerState {
    /** Object kinds of the player's object table, as returned by EmfObject.getRecordType. */
    private static final int BRUSH = 1;
    private static final int PEN = 2;
    private static final int FONT = 6;

    private final MetafilePlayer player;
    private final Metafile metafile;

    private int mapMode = 1;
    private Extent window = new Extent();
    private Extent viewport = new Extent();
    private Matrix worldTransform = new Matrix();
    private Matrix transform = new Matrix();
    private SizeF resolution = new SizeF(96, 96);

    private Color2 textColor = Color2.Black;
    private Color2 backgroundColor = Color2.White;
    private ArgbColor brushColor = ArgbColor.White;
    private int backgroundMode = 2;
    private int textAlign;
    private int polyFillMode = 1;
    private int drawMode = 13;
    private int imageKind = 1;
    private int textCharacterExtra;
    private PathSegmentList clip;
    private FloatRectangle clipBounds = FloatRectangle.empty.copy();

    public PlayerState(MetafilePlayer player, Metafile metafile) {
        this.player = player;
        this.metafile = metafile;
        apply();
    }

    /**
     * A copy to keep on the save stack; the window, viewport, transforms and clip are copied,
     * the player and the object table are shared.
     */
    public final PlayerState copy() {
        PlayerState s = new PlayerState(player, metafile);
        s.mapMode = mapMode;
        s.window = window.copy();
        s.viewport = viewport.copy();
        s.worldTransform = worldTransform.copy();
        s.transform = transform.copy();
        s.resolution = resolution.copy();
        s.textColor = textColor;
        s.backgroundColor = backgroundColor;
        s.brushColor = brushColor;
        s.backgroundMode = backgroundMode;
        s.textAlign = textAlign;
        s.polyFillMode = polyFillMode;
        s.drawMode = drawMode;
        s.imageKind = imageKind;
        s.textCharacterExtra = textCharacterExtra;
        s.clip = clip == null ? null : clip.copy();
        s.clipBounds = clipBounds.copy();
        return s;
    }

    /**
     * Rebuilds the logical-to-device transform: the world transform first, then the page
     * transform of the mapping mode, which maps the window onto the viewport.
     */
    public final void apply() {
        float sx;
        float sy;
        switch (mapMode) {
            case 2: // MM_LOMETRIC, 0.1 mm
                sx = resolution.getWidth() / 254f;
                sy = -resolution.getHeight() / 254f;
                break;
            case 3: // MM_HIMETRIC, 0.01 mm
                sx = resolution.getWidth() / 2540f;
                sy = -resolution.getHeight() / 2540f;
                break;
            case 4: // MM_LOENGLISH, 0.01 inch
                sx = resolution.getWidth() / 100f;
                sy = -resolution.getHeight() / 100f;
                break;
            case 5: // MM_HIENGLISH, 0.001 inch
                sx = resolution.getWidth() / 1000f;
                sy = -resolution.getHeight() / 1000f;
                break;
            case 6: // MM_TWIPS, 1/1440 inch
                sx = resolution.getWidth() / 1440f;
                sy = -resolution.getHeight() / 1440f;
                break;
            case 7: // MM_ISOTROPIC: one unit is the same size on both axes
            case 8: // MM_ANISOTROPIC
                sx = window.extent.getWidth() == 0 ? 1 : viewport.extent.getWidth() / window.extent.getWidth();
                sy = window.extent.getHeight() == 0 ? 1 : viewport.extent.getHeight() / window.extent.getHeight();
                if (mapMode == 7) {
                    float s = Math.min(Math.abs(sx), Math.abs(sy));
                    sx = Math.signum(sx) * s;
                    sy = Math.signum(sy) * s;
                }
                break;
            default: // MM_TEXT, one unit is one device pixel
                sx = 1;
                sy = 1;
                break;
        }
        float tx = viewport.origin.getX() - window.origin.getX() * sx;
        float ty = viewport.origin.getY() - window.origin.getY() * sy;
        Matrix w = worldTransform;
        transform = new Matrix(w.getM11() * sx, w.getM12() * sy, w.getM21() * sx, w.getM22() * sy,
                w.getDx() * sx + tx, w.getDy() * sy + ty);
    }

    public final void updateTransform() {
        apply();
    }

    public final Matrix getTransform() {
        return transform;
    }

    public final Matrix getWorldTransform() {
        return worldTransform;
    }

    public final void setWorldTransform(Matrix value) {
        worldTransform = value.copy();
        apply();
    }

    public final int getMapMode() {
        return mapMode;
    }

    public final void setMapMode(int value) {
        mapMode = value;
        apply();
    }

    public final Extent getWindow() {
        return window;
    }

    public final Extent getViewport() {
        return viewport;
    }

    /** The window origin (SetWindowOrg). */
    public final void setOrigin(PointD value) {
        window.setOrigin(value);
    }

    public final void setWindowOrigin(PointD value) {
        window.setOrigin(value);
    }

    /** The window extent (SetWindowExt). */
    public final void setExtent(SizeF value) {
        window.setExtent(value.getWidth(), value.getHeight());
    }

    public final SizeF getWindowExtent() {
        return window.getExtent();
    }

    public final void setViewportExtent(SizeF value) {
        viewport.setExtent(value.getWidth(), value.getHeight());
    }

    /**
     * The angle of the text baseline in degrees, from the escapement of the selected font.
     */
    public final float getTextScale() {
        return getFontObject().getPointSize();
    }

    public final void setResolution(SizeF value) {
        resolution = value.copy();
        apply();
    }

    /** The player bounds saved with this state by SaveDC and given back by RestoreDC. */
    public final void setClipBounds(FloatRectangle value) {
        clipBounds = value.copy();
    }

    public final FloatRectangle getBounds() {
        return clipBounds;
    }

    public final Color2 getTextColor() {
        return textColor;
    }

    public final void setColor(ArgbColor value) {
        textColor = Color2.fromDrawingColor(value);
    }

    public final void setTextColor(Color2 value) {
        textColor = value;
    }

    public final Color2 getBackgroundColor() {
        return backgroundColor;
    }

    public final void setBackgroundColor(Color2 value) {
        backgroundColor = value;
    }

    /** The colour of the brush used while no brush object is selected. */
    public final void setBrush(ArgbColor value) {
        brushColor = value;
    }

    public final int getBackgroundMode() {
        return backgroundMode;
    }

    public final void setBkMode(int value) {
        backgroundMode = value;
    }

    public final int getTextAlign() {
        return textAlign;
    }

    public final void setTextAlign(int value) {
        textAlign = value;
    }

    public final int getPolyFillMode() {
        return polyFillMode;
    }

    public final void setPolyFillMode(int value) {
        polyFillMode = value;
    }

    /** The binary raster operation of pens and brushes (SetROP2); 13 is R2_COPYPEN. */
    public final int getDrawMode() {
        return drawMode;
    }

    public final void setDrawMode(int value) {
        drawMode = value;
    }

    /** The bitmap stretching mode (SetStretchBltMode); 1 is BLACKONWHITE. */
    public final int getImageKind() {
        return imageKind;
    }

    public final void setImageKind(int value) {
        imageKind = value;
    }

    public final void setTextCharacterExtra(int value) {
        textCharacterExtra = value;
    }

    /** The extra space added after each character, in logical units. */
    public final float getCharacterSpacing() {
        return textCharacterExtra;
    }

    /**
     * The clip region in logical units. Without one everything is drawn, so the region handed out
     * to be changed starts as a plane far larger than any page.
     */
    public final PathSegmentList getClip() {
        if (clip == null) {
            clip = new PathSegmentList(new FloatRectangle(-1e7f, -1e7f, 2e7f, 2e7f));
        }
        return clip;
    }

    public final PathSegmentList getClipRegion() {
        return getClip();
    }

    public final void setClip(PathSegmentList value) {
        clip = value;
    }

    public final boolean isClipping() {
        return clip != null;
    }

    public final FontObject getFontObject() {
        FontObject font = (FontObject) player.getObjects().getSelected(FONT);
        return font != null ? font : new FontObject();
    }

    public final FontMetrics2 getFont() {
        return getFontObject().createFont();
    }

    public final SizeF measureString(String text) {
        return getFont().measureText(text);
    }

    public final Pen getPen() {
        PenObject pen = (PenObject) player.getObjects().getSelected(PEN);
        return pen != null ? pen.createPen(backgroundColor) : new Pen(Color2.Black, 0);
    }

    public final Brush getBrush() {
        BrushObject brush = (BrushObject) player.getObjects().getSelected(BRUSH);
        if (brush != null) {
            return brush.createBrush(new BrushContext(new ArgbColor[0]));
        }
        return ArgbColor.areEqual(brushColor, ArgbColor.Empty) ? null
                : new SolidBrush(Color2.fromDrawingColor(brushColor));
    }

    public final Brush getCurrentBrush() {
        return getBrush();
    }

    /** The brush of the brush object at index in the object table, or null. */
    public final Brush createBrush(int index) {
        Object obj = player.getObjects().get(index);
        return obj instanceof BrushObject ? ((BrushObject) obj).createBrush(new BrushContext(new ArgbColor[0])) : null;
    }

    /**
     * Origin and extent of the window or the viewport.
     */
    public static final class Extent {
        private PointD origin = PointD.Empty.copy();
        private SizeF extent = new SizeF(1, 1);

        public PointD getOrigin() {
            return origin;
        }

        public void setOrigin(PointD value) {
            origin = value.copy();
        }

        public SizeF getExtent() {
            return extent;
        }

        public void setExtent(float width, float height) {
            extent = new SizeF(width, height);
        }

        public FloatRectangle getBounds() {
            return new FloatRectangle(origin.getX(), origin.getY(), extent.getWidth(), extent.getHeight());
        }

        Extent copy() {
            Extent e = new Extent();
            e.origin = origin.copy();
            e.extent = extent.copy();
            return e;
        }
    }
}
