package com.aspose.slides.internal.imaging3;

import com.aspose.slides.exceptions.ObjectDisposedException;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.imaging.ImageDataItem;
import com.aspose.slides.ms.System.DeepCloneable;
import com.aspose.slides.ms.System.IDisposable;

/**
 * How an image is drawn: the wrap mode used outside its bounds, and per adjust type (0 default,
 * 1 bitmap, 2 brush, 3 pen, 4 text) a colour matrix, a colour key and a remap table. An adjust
 * type with no settings of its own uses those of type 0.
 */
public final class ImageData implements IDisposable, DeepCloneable {
    /** The wrap mode that clamps to the border colour instead of tiling. */
    private static final int WRAP_CLAMP = 4;
    private static final int TYPE_COUNT = 5;

    /**
     * The settings of one adjust type. startPoint is the colour matrix, null when none is set.
     */
    public static final class AdjustSettings {
        public ColorMatrix startPoint;
        public int matrixFlags;
        public boolean hasColorKey;
        public int colorKeyLow;
        public int colorKeyHigh;
        public ImageDataItem[] items;

        AdjustSettings copy() {
            AdjustSettings c = new AdjustSettings();
            c.startPoint = startPoint;
            c.matrixFlags = matrixFlags;
            c.hasColorKey = hasColorKey;
            c.colorKeyLow = colorKeyLow;
            c.colorKeyHigh = colorKeyHigh;
            c.items = items == null ? null : items.clone();
            return c;
        }
    }

    private AdjustSettings[] settings = new AdjustSettings[TYPE_COUNT];
    private int wrapMode;
    private ArgbColor borderColor = new ArgbColor();
    private boolean clamp;
    private boolean disposed;

    /**
     * Sets the wrap mode, as setWrapMode.
     */
    public void initialize(int wrapMode) {
        setWrapMode(wrapMode);
    }

    public void setWrapMode(int wrapMode) {
        configure(wrapMode, new ArgbColor(), false);
    }

    public int getWrapMode() {
        return wrapMode;
    }

    /**
     * The colour shown outside the image when it is clamped.
     */
    public ArgbColor getBorderColor() {
        return borderColor;
    }

    /**
     * Whether the image is clamped to its bounds.
     */
    public boolean isClamp() {
        return clamp;
    }

    /**
     * Sets the wrap mode with the colour shown outside the image and whether the image is
     * clamped to its bounds.
     */
    public void configure(int wrapMode, ArgbColor color, boolean clamp) {
        checkDisposed();
        this.wrapMode = wrapMode;
        this.borderColor = color.copy();
        this.clamp = clamp || wrapMode == WRAP_CLAMP;
    }

    /**
     * Sets the colour matrix of adjust type 0.
     */
    public void setFrame(ColorMatrix matrix) {
        setFrameInfo(matrix, 0, 0);
    }

    /**
     * Sets the colour matrix of one adjust type with its flags (0 all colours, 1 skip greys).
     */
    public void setFrameInfo(ColorMatrix matrix, int flags, int type) {
        AdjustSettings s = own(type);
        s.startPoint = matrix;
        s.matrixFlags = flags;
    }

    /**
     * Sets the colour key of adjust type 0: colours from low to high, per channel, are drawn
     * transparent.
     */
    public void setBounds(int low, int high) {
        AdjustSettings s = own(0);
        s.hasColorKey = true;
        s.colorKeyLow = low;
        s.colorKeyHigh = high;
    }

    /**
     * Sets the colour remap table of adjust type 0.
     */
    public void setItems(ImageDataItem[] items) {
        own(0).items = items == null ? null : items.clone();
    }

    /**
     * The settings used for an adjust type: its own, else those of type 0, else null.
     */
    public AdjustSettings getFrame(int type) {
        checkDisposed();
        AdjustSettings s = type >= 0 && type < TYPE_COUNT ? settings[type] : null;
        return s != null ? s : settings[0];
    }

    private AdjustSettings own(int type) {
        checkDisposed();
        if (type < 0 || type >= TYPE_COUNT) {
            throw new IllegalArgumentException("type");
        }
        if (settings[type] == null) {
            settings[type] = new AdjustSettings();
        }
        return settings[type];
    }

    private void checkDisposed() {
        if (disposed) {
            throw new ObjectDisposedException("ImageData");
        }
    }

    @Override
    public Object deepClone() {
        ImageData c = new ImageData();
        for (int i = 0; i < TYPE_COUNT; i++) {
            c.settings[i] = settings[i] == null ? null : settings[i].copy();
        }
        c.wrapMode = wrapMode;
        c.borderColor = borderColor.copy();
        c.clamp = clamp;
        return c;
    }

    @Override
    public void dispose() {
        disposed = true;
    }
}
