package com.aspose.slides.internal.rendering;

import com.aspose.slides.internal.metafilerendering.RenderSettings;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;

/**
 * The settings metafiles are drawn with when they are turned into layout elements.
 */
public class RenderContext {
    private final RenderSettings settings;

    public RenderContext(RenderSettings settings) {
        this.settings = settings;
    }

    /**
     * A context with the shared default render settings.
     */
    public static RenderContext getDefault() {
        return new RenderContext(RenderSettings.getInstance());
    }

    public final RenderSettings getSettings() {
        return settings;
    }

    private Graphics2D graphics;
    private final State state = new State();
    private float scale = 1f;

    /**
     * The graphics that metafile pens and brushes set their stroke and paint on.
     */
    public final Graphics2D getGraphics() {
        return graphics;
    }

    public final void setGraphics(Graphics2D value) {
        graphics = value;
    }

    /**
     * The drawing state the pens and brushes read: background colour mode, brush origin, miter
     * limit and the world transform.
     */
    public final State getState() {
        return state;
    }

    /**
     * Device units per metafile unit, by which brush patterns and textures are scaled.
     */
    public final float getScale() {
        return scale;
    }

    public final void setScale(float value) {
        scale = value;
    }

    /**
     * The colour the graphics paints for a metafile colour. The callers show no adjustment, so the
     * colour is handed on as it is (an AWT colour is itself a paint).
     */
    public final Color toPaint(Color color) {
        return color;
    }

    /**
     * The drawing state of a metafile device context that pens and brushes apply.
     */
    public static final class State {
        /** True when hatch gaps are filled with backColor (opaque background mode). */
        public boolean useBackColor;
        public Color backColor = Color.WHITE;
        /** The world transform; pens scale their width by it. Null means identity. */
        public AffineTransform transform;
        public float miterLimit = 10f;
        /** The brush origin in device pixels. */
        public int originX;
        public int originY;
    }
}
