/*
 * Measures drawing without painting: every draw, fill, text and image call is converted to a shape
 * in device space, and that shape's bounding box is merged into one rectangle. Rendering state
 * lives in a real Graphics2D that receives the state calls, so transform, stroke and font set
 * earlier shape the bounds of later calls. Surfaces made by create share the root's rectangle, so
 * drawing on nested copies lands in one result read through getBounds. Each call is measured when
 * it is made, so changing the transform afterwards does not move bounds already recorded.
 */
package com.aspose.slides.internal.measure;

import java.awt.Color;
import java.awt.Composite;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.Image;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.font.FontRenderContext;
import java.awt.font.GlyphVector;
import java.awt.font.TextLayout;
import java.awt.geom.AffineTransform;
import java.awt.geom.Arc2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.awt.image.ImageObserver;
import java.awt.image.RenderedImage;
import java.awt.image.renderable.RenderableImage;
import java.text.AttributedCharacterIterator;
import java.util.Map;

/**
 * A drawing surface that paints nothing and measures everything: it keeps the union of the
 * device-space bounds of all shapes, lines, text and images drawn on it. Transform, clip, stroke,
 * font and the other state behave as on an ordinary surface; the clip does not cut the bounds.
 */
public class BoundsCollector extends Graphics2D {
    /**
     * Holds transform, stroke, font, clip and the rest; it receives state calls but never receives
     * a drawing call, and is asked only for hit tests.
     */
    private final Graphics2D state;
    /**
     * The first collector is its own root; every copy made by create points to that same root,
     * whose bounds field is the single result.
     */
    private final BoundsCollector root;
    /**
     * Read and written only on the root; null until the first shape with a real extent is added.
     */
    private Rectangle2D bounds;

    public BoundsCollector() {
        // A 1x1 image's graphics supplies an ordinary Graphics2D with identity transform, default
        // stroke and a font render context for measuring text.
        this.state = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();
        this.root = this;
    }

    /**
     * A copy gets its own state, so its transform and clip changes do not reach its parent, while
     * its bounds still go to the shared root.
     */
    private BoundsCollector(BoundsCollector root, Graphics2D state) {
        this.state = state;
        this.root = root;
    }

    /**
     * The union of everything drawn so far, on this surface and on those created from it, or
     * null when nothing has been drawn.
     */
    public Rectangle2D getBounds() {
        // A clone is returned so a caller cannot change the running total.
        return root.bounds == null ? null : (Rectangle2D) root.bounds.clone();
    }

    private void addDevice(Rectangle2D device) {
        // Degenerate geometry (a NaN coordinate) has no place to add.
        if (Double.isNaN(device.getX()) || Double.isNaN(device.getY())) {
            return;
        }
        if (root.bounds == null) {
            // The first rectangle is cloned because later merges change bounds in place and must
            // not alter the caller's object.
            root.bounds = (Rectangle2D) device.clone();
        } else {
            root.bounds.add(device);
        }
    }

    private void addFill(Shape shape) {
        // The shape itself is transformed before its box is taken, so a 10 by 10 square rotated 45
        // degrees adds a box about 14.14 wide rather than the rotated box of the square.
        Shape device = state.getTransform().createTransformedShape(shape);
        // A shape with no path segments (blank text, an image not yet loaded) has no place to add.
        if (device.getPathIterator(null).isDone()) {
            return;
        }
        addDevice(device.getBounds2D());
    }

    private void addOutline(Shape shape) {
        // The stroke is applied in user space before the transform, so a width-1 stroke under a
        // scale of 2 widens the line by 2 device units.
        addFill(state.getStroke().createStrokedShape(shape));
    }

    private void addImage(double x, double y, double width, double height) {
        // Rectangle2D produces no path segments for a negative width or height, so an image whose
        // size is not yet known (reported as -1) is skipped in addFill.
        addFill(new Rectangle2D.Double(x, y, width, height));
    }

    private void addText(String text, float x, float y) {
        if (text == null || text.isEmpty()) {
            return;
        }
        // The glyph outlines give ink bounds at the baseline point, not the advance width, so
        // leading or trailing spaces do not widen the box.
        GlyphVector glyphs = state.getFont().createGlyphVector(state.getFontRenderContext(), text);
        addFill(glyphs.getOutline(x, y));
    }

    private void addText(AttributedCharacterIterator text, float x, float y) {
        // TextLayout rejects an empty range, so empty text is skipped here.
        if (text.getEndIndex() <= text.getBeginIndex()) {
            return;
        }
        TextLayout layout = new TextLayout(text, state.getFontRenderContext());
        addFill(layout.getOutline(AffineTransform.getTranslateInstance(x, y)));
    }

    // ---- drawing: measured, not painted

    @Override
    public void draw(Shape s) {
        addOutline(s);
    }

    @Override
    public void fill(Shape s) {
        addFill(s);
    }

    @Override
    public boolean drawImage(Image img, AffineTransform xform, ImageObserver obs) {
        int w = img.getWidth(obs);
        int h = img.getHeight(obs);
        // An image whose size is not yet known reports -1 and adds nothing. The image transform is
        // applied first, then the surface transform inside addFill.
        if (w > 0 && h > 0) {
            Shape area = new Rectangle2D.Double(0, 0, w, h);
            addFill(xform == null ? area : xform.createTransformedShape(area));
        }
        return true;
    }

    @Override
    public void drawImage(BufferedImage img, BufferedImageOp op, int x, int y) {
        // An operation can move or resize the result, so the area comes from the operation's own
        // bounds for this image.
        Rectangle2D area = op == null ? new Rectangle2D.Double(0, 0, img.getWidth(), img.getHeight())
                : op.getBounds2D(img);
        addImage(x + area.getX(), y + area.getY(), area.getWidth(), area.getHeight());
    }

    @Override
    public void drawRenderedImage(RenderedImage img, AffineTransform xform) {
        // A rendered image's pixels start at its minimum coordinates, not at zero.
        Shape area = new Rectangle2D.Double(img.getMinX(), img.getMinY(), img.getWidth(), img.getHeight());
        addFill(xform == null ? area : xform.createTransformedShape(area));
    }

    @Override
    public void drawRenderableImage(RenderableImage img, AffineTransform xform) {
        Shape area = new Rectangle2D.Double(img.getMinX(), img.getMinY(), img.getWidth(), img.getHeight());
        addFill(xform == null ? area : xform.createTransformedShape(area));
    }

    @Override
    public void drawString(String str, int x, int y) {
        addText(str, x, y);
    }

    @Override
    public void drawString(String str, float x, float y) {
        addText(str, x, y);
    }

    @Override
    public void drawString(AttributedCharacterIterator iterator, int x, int y) {
        addText(iterator, x, y);
    }

    @Override
    public void drawString(AttributedCharacterIterator iterator, float x, float y) {
        addText(iterator, x, y);
    }

    @Override
    public void drawGlyphVector(GlyphVector g, float x, float y) {
        // Glyphs are filled shapes, so no stroke is added.
        addFill(g.getOutline(x, y));
    }

    @Override
    public void drawLine(int x1, int y1, int x2, int y2) {
        addOutline(new Line2D.Float(x1, y1, x2, y2));
    }

    @Override
    public void fillRect(int x, int y, int width, int height) {
        addFill(new Rectangle(x, y, width, height));
    }

    @Override
    public void clearRect(int x, int y, int width, int height) {
        // Clearing changes pixels just like filling, so its area is counted.
        addFill(new Rectangle(x, y, width, height));
    }

    @Override
    public void drawRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight) {
        addOutline(new RoundRectangle2D.Float(x, y, width, height, arcWidth, arcHeight));
    }

    @Override
    public void fillRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight) {
        addFill(new RoundRectangle2D.Float(x, y, width, height, arcWidth, arcHeight));
    }

    @Override
    public void drawOval(int x, int y, int width, int height) {
        addOutline(new Ellipse2D.Float(x, y, width, height));
    }

    @Override
    public void fillOval(int x, int y, int width, int height) {
        addFill(new Ellipse2D.Float(x, y, width, height));
    }

    @Override
    public void drawArc(int x, int y, int width, int height, int startAngle, int arcAngle) {
        // An outlined arc is open, while a filled arc is a pie slice that reaches the centre.
        addOutline(new Arc2D.Float(x, y, width, height, startAngle, arcAngle, Arc2D.OPEN));
    }

    @Override
    public void fillArc(int x, int y, int width, int height, int startAngle, int arcAngle) {
        addFill(new Arc2D.Float(x, y, width, height, startAngle, arcAngle, Arc2D.PIE));
    }

    @Override
    public void drawPolyline(int[] xPoints, int[] yPoints, int nPoints) {
        // The guard is needed because polyline reads the first point unconditionally.
        if (nPoints > 0) {
            addOutline(polyline(xPoints, yPoints, nPoints, false));
        }
    }

    @Override
    public void drawPolygon(int[] xPoints, int[] yPoints, int nPoints) {
        if (nPoints > 0) {
            addOutline(polyline(xPoints, yPoints, nPoints, true));
        }
    }

    @Override
    public void fillPolygon(int[] xPoints, int[] yPoints, int nPoints) {
        if (nPoints > 0) {
            addFill(polyline(xPoints, yPoints, nPoints, true));
        }
    }

    private static Shape polyline(int[] xPoints, int[] yPoints, int nPoints, boolean close) {
        Path2D.Float path = new Path2D.Float();
        path.moveTo(xPoints[0], yPoints[0]);
        for (int i = 1; i < nPoints; i++) {
            path.lineTo(xPoints[i], yPoints[i]);
        }
        if (close) {
            path.closePath();
        }
        return path;
    }

    @Override
    public boolean drawImage(Image img, int x, int y, ImageObserver observer) {
        // Size comes from the observer and may be -1 while loading, which addImage then skips.
        addImage(x, y, img.getWidth(observer), img.getHeight(observer));
        return true;
    }

    @Override
    public boolean drawImage(Image img, int x, int y, int width, int height, ImageObserver observer) {
        addImage(x, y, width, height);
        return true;
    }

    @Override
    public boolean drawImage(Image img, int x, int y, Color bgcolor, ImageObserver observer) {
        addImage(x, y, img.getWidth(observer), img.getHeight(observer));
        return true;
    }

    @Override
    public boolean drawImage(Image img, int x, int y, int width, int height, Color bgcolor, ImageObserver observer) {
        addImage(x, y, width, height);
        return true;
    }

    @Override
    public boolean drawImage(Image img, int dx1, int dy1, int dx2, int dy2, int sx1, int sy1, int sx2, int sy2,
                             ImageObserver observer) {
        // Destination corners may come in either order (a flipped draw), so the box uses the
        // smaller corner and the absolute size; the source rectangle does not matter.
        addImage(Math.min(dx1, dx2), Math.min(dy1, dy2), Math.abs(dx2 - dx1), Math.abs(dy2 - dy1));
        return true;
    }

    @Override
    public boolean drawImage(Image img, int dx1, int dy1, int dx2, int dy2, int sx1, int sy1, int sx2, int sy2,
                             Color bgcolor, ImageObserver observer) {
        addImage(Math.min(dx1, dx2), Math.min(dy1, dy2), Math.abs(dx2 - dx1), Math.abs(dy2 - dy1));
        return true;
    }

    @Override
    public void copyArea(int x, int y, int width, int height, int dx, int dy) {
        // Only the destination of the copy is counted, since that is where pixels change.
        addFill(new Rectangle(x + dx, y + dy, width, height));
    }

    @Override
    public boolean hit(Rectangle rect, Shape s, boolean onStroke) {
        return state.hit(rect, s, onStroke);
    }

    // ---- state: kept as on an ordinary surface

    @Override
    public Graphics create() {
        // The copy inherits the current state and shares the root's bounds.
        return new BoundsCollector(root, (Graphics2D) state.create());
    }

    @Override
    public void dispose() {
        // Only the state graphics is released; the collected bounds stay readable through
        // getBounds on the root.
        state.dispose();
    }

    @Override
    public GraphicsConfiguration getDeviceConfiguration() {
        return state.getDeviceConfiguration();
    }

    @Override
    public void setComposite(Composite comp) {
        state.setComposite(comp);
    }

    @Override
    public Composite getComposite() {
        return state.getComposite();
    }

    @Override
    public void setPaint(Paint paint) {
        state.setPaint(paint);
    }

    @Override
    public Paint getPaint() {
        return state.getPaint();
    }

    @Override
    public void setStroke(Stroke s) {
        // Later draw calls and shapes are widened by this stroke; fills are not.
        state.setStroke(s);
    }

    @Override
    public Stroke getStroke() {
        return state.getStroke();
    }

    @Override
    public void setRenderingHint(RenderingHints.Key hintKey, Object hintValue) {
        state.setRenderingHint(hintKey, hintValue);
    }

    @Override
    public Object getRenderingHint(RenderingHints.Key hintKey) {
        return state.getRenderingHint(hintKey);
    }

    @Override
    public void setRenderingHints(Map<?, ?> hints) {
        state.setRenderingHints(hints);
    }

    @Override
    public void addRenderingHints(Map<?, ?> hints) {
        state.addRenderingHints(hints);
    }

    @Override
    public RenderingHints getRenderingHints() {
        return state.getRenderingHints();
    }

    @Override
    public void translate(int x, int y) {
        // Transform changes affect only later calls.
        state.translate(x, y);
    }

    @Override
    public void translate(double tx, double ty) {
        state.translate(tx, ty);
    }

    @Override
    public void rotate(double theta) {
        state.rotate(theta);
    }

    @Override
    public void rotate(double theta, double x, double y) {
        state.rotate(theta, x, y);
    }

    @Override
    public void scale(double sx, double sy) {
        state.scale(sx, sy);
    }

    @Override
    public void shear(double shx, double shy) {
        state.shear(shx, shy);
    }

    @Override
    public void transform(AffineTransform tx) {
        state.transform(tx);
    }

    @Override
    public void setTransform(AffineTransform tx) {
        state.setTransform(tx);
    }

    @Override
    public AffineTransform getTransform() {
        return state.getTransform();
    }

    @Override
    public void setBackground(Color color) {
        state.setBackground(color);
    }

    @Override
    public Color getBackground() {
        return state.getBackground();
    }

    @Override
    public void clip(Shape s) {
        // The clip is tracked for getClip and getClipBounds, but addFill never consults it.
        state.clip(s);
    }

    @Override
    public FontRenderContext getFontRenderContext() {
        return state.getFontRenderContext();
    }

    @Override
    public Color getColor() {
        return state.getColor();
    }

    @Override
    public void setColor(Color c) {
        state.setColor(c);
    }

    @Override
    public void setPaintMode() {
        state.setPaintMode();
    }

    @Override
    public void setXORMode(Color c1) {
        state.setXORMode(c1);
    }

    @Override
    public Font getFont() {
        return state.getFont();
    }

    @Override
    public void setFont(Font font) {
        // Later text is measured with this font.
        state.setFont(font);
    }

    @Override
    public FontMetrics getFontMetrics(Font f) {
        return state.getFontMetrics(f);
    }

    @Override
    public Rectangle getClipBounds() {
        return state.getClipBounds();
    }

    @Override
    public void clipRect(int x, int y, int width, int height) {
        state.clipRect(x, y, width, height);
    }

    @Override
    public void setClip(int x, int y, int width, int height) {
        state.setClip(x, y, width, height);
    }

    @Override
    public Shape getClip() {
        return state.getClip();
    }

    @Override
    public void setClip(Shape clip) {
        state.setClip(clip);
    }
}
