package com.aspose.slides.internal.color;

import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.Size;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.imaging.ColorMap;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;

import java.awt.Color;

/**
Base class for a raster region with rectangular bounds and a source color map.
*/

public abstract class RasterRegion extends RasterBase {

    private RasterRegion parent;
    private boolean enabled = true;
    private ColorMap source;

    /**
    Initializes a new instance of the {@link RasterRegion} class.
    */
    protected RasterRegion() {
    }

    protected RasterRegion(ColorMap source) {
        this.source = source;
    }

    /**
    Returns a {@link Rectangle2} that contains the rectangular bounds of this {@link RasterRegion}.

    @return A {@link Rectangle2} that contains the rectangular bounds of this {@link RasterRegion}.
    */
    public IntRectangle getBounds() {
        throwIfDisposed();
        // Bounds always start at the origin and span the region size. The shared empty point is
        // copied, so it is never handed out.
        return new IntRectangle(IntPoint2.getEmpty().copy(), getSize().copy());
    }

    /**
    Gets the parent region.
    */
    public RasterRegion getParent() {
        return parent;
    }

    /**
    Return height of the region. Use {@link #getSize()} for full-length size.
    */
    public abstract int getHeight();

    /**
    Gets internal source object.
    */
    public ColorMap getSource() {
        return source;
    }

    public void setSource(ColorMap value) {
        // Uses reference comparison, so assigning the current instance fires no callbacks.
        // Otherwise the hooks receive the old and new values, before and after the field changes.
        if (source != value) {
            ColorMap oldValue = source;
            onSourceChanging(oldValue, value);
            source = value;
            onSourceChanged(oldValue, value);
        }
    }

    public Size getSize() {
        throwIfDisposed();
        return new Size(getWidth(), getHeight());
    }

    /**
        Return width of the region. Use {@link #getSize()} for full-length size.
    */
    public abstract int getWidth();

    /**
    Gets a {@link Boolean} value indicating whether the region supports blending; false by default.
    */

    public boolean isBlendable() {
        return false;
    }

    public int getBackgroundColor() {
        // Opaque white: getRGB gives 0xFFFFFFFF, which is -1 as an int.
        return Color.WHITE.getRGB();
    }

    public static IntRectangle intersect(IntRectangle rect, int srcWidth, int srcHeight) {
        // The source rectangle sits at the origin, and negative sizes count by their absolute
        // value, so -20 by 10 clips like 20 by 10.
        IntRectangle result = IntRectangle.intersect(rect.copy(), new IntRectangle(new IntPoint2(), new Size(SystemMath.abs(srcWidth), SystemMath.abs(srcHeight)))).copy();

        // An empty intersection is an error, never an empty result.
        if (result.getWidth() <= 0 || result.getHeight() <= 0) {
            throw new ArgumentException("The rectangle has no common processing area. Cannot proceed.");
        }
        return result;
    }

    public static IntRectangle validateRegion(IntRectangle rect, int[] pixels, int width, int height) {
        if (pixels == null) {
            throw new ArgumentNullException("pixels");
        }

        IntRectangle area = intersect(rect.copy(), width, height).copy();
        // The array must hold at least area width times height pixels. A 10 by 5 area needs 50,
        // and longer arrays are accepted.
        if (pixels.length < area.getWidth() * area.getHeight())
        {
            throw new ArgumentException(StringHelper.format(
                    "The passed rectangle does not correspond to pixels array size. Expected: {0} pixels, passed: {1} pixels.",
                    area.getWidth() * area.getHeight(), pixels.length));
        }

        return area;
    }

    public void setParent(RasterRegion value) {
        parent = value;
    }

    protected IntRectangle clip(IntRectangle rect) {
        // Clips against this region's own width and height, anchored at the origin.
        return intersect(rect.copy(), getWidth(), getHeight());
    }

    protected void onSourceChanged(ColorMap oldValue, ColorMap sourceValue) {
    }
    protected void onSourceChanging(ColorMap oldValue, ColorMap sourceValue) {
    }

    @Override
    protected void disposeManaged() {
        // References are dropped before the base class disposes, so getParent and getSource return
        // null afterwards.
        parent = null;
        source = null;
        super.disposeManaged();
    }
}
