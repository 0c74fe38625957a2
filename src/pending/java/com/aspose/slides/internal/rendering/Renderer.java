package com.aspose.slides.internal.rendering;

import com.aspose.slides.internal.drawing2.TransformablePaint;
import com.aspose.slides.internal.font.RenderTarget;

import java.awt.Graphics2D;
import java.awt.Shape;

abstract public class Renderer {

    public static Renderer createRenderer(RenderTarget canvas, TransformablePaint paint) {
        return new FillRenderer(canvas, paint);
    }

    public static Renderer createFill(RenderTarget canvas, TransformablePaint paint) {
        return new MaskRenderer(canvas, paint);
    }

    protected final RenderTarget canvas;
    protected final Graphics2D graphics;
    protected final TransformablePaint paint;

    protected Renderer(RenderTarget canvas, TransformablePaint paint) {
        this.canvas = canvas;
        this.graphics = canvas.getGraphics();
        this.paint = paint;
    }

    public abstract void render(Shape shape);
}
