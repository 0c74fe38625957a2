/*
 * Wraps the raw bytes of an enhanced metafile, answers size and header questions from the parsed
 * EMF, and draws it onto a Canvas. render builds a base transform from the canvas graphics, the
 * caller's transform and a 96 over width-in-millimetres scale. It then asks MetafilePlayer for a
 * player matching the EMF type and plays the EMF through a private CanvasRenderer, which turns
 * each drawing call into Java2D operations. The renderer reads pen, brush, fill mode, text
 * settings and the logical transform from the player state on every call, and keeps its own clip
 * area, save stack and path under construction. Path calls depend on order: shapes go into the
 * path only between beginPath and endPath, and fill, stroke or clip calls then consume it. Records
 * passed to addRecord are kept in order and played through a separate PlaybackContext once the EMF
 * is finished.
 */
package com.aspose.slides.internal.wmf2;

import com.aspose.slides.internal.bmp.BmpImage;
import com.aspose.slides.internal.drawing.BlendBrush;
import com.aspose.slides.internal.drawing.Brush;
import com.aspose.slides.internal.drawing.ImageSource;
import com.aspose.slides.internal.drawing.Pen;
import com.aspose.slides.internal.drawing.SolidBrush;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawingtext.Color2;
import com.aspose.slides.internal.drawingtext.FontMetrics2;
import com.aspose.slides.internal.exceptions.WmfFormatException;
import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.metafile4.RegionObject;
import com.aspose.slides.internal.metafiles.DeviceContext;
import com.aspose.slides.internal.metafiles.MetafilePlayer;
import com.aspose.slides.internal.metafiles.PlayerState;
import com.aspose.slides.internal.playback.PlaybackContext;
import com.aspose.slides.internal.records.WmfRecord;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Arc2D;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

/**
 * An enhanced metafile (EMF): it has no WMF header. Its records are played by the EMF player of
 * the metafile playback onto the canvas; records added afterwards are Windows metafile records
 * played after them.
 */
public class HeaderlessMetafile extends Metafile {
    /**
     * The complete EMF byte stream. The header getters read fixed offsets from it directly instead
     * of going through the parsed metafile.
     */
    private final byte[] data;
    /**
     * Parsed once in the constructor from the same bytes. Bounds, type, size in millimetres and
     * resolution all come from here.
     */
    private final com.aspose.slides.internal.metafile3.Metafile emf;
    /**
     * Kept in insertion order and played only by render, after the EMF records.
     */
    private final List<WmfRecord> addedRecords = new ArrayList<WmfRecord>();

    public HeaderlessMetafile(byte[] data) {
        this.data = data;
        this.emf = new com.aspose.slides.internal.metafile3.Metafile(data);
    }

    /**
     * The nVersion field of the EMF header.
     */
    public final int getVersion() {
        // Offset 44 needs four bytes, so at least 48 are required. A shorter array yields 0
        // instead of a read past the end.
        return data.length >= 48 ? BinaryReader.readInt32(data, 44) : 0;
    }

    /**
     * The sizes the EMF header states: nBytes, the size of the whole file, or the data length
     * when the header is too short to hold it.
     */
    public final com.aspose.slides.internal.emfheader.RecordMetrics getRecordMetrics() {
        // The same guard applies one field later: the four bytes at offset 48 need 52 bytes, so a
        // 40-byte array, for example, reports 40.
        return new com.aspose.slides.internal.emfheader.RecordMetrics(
                data.length >= 52 ? BinaryReader.readInt32(data, 48) : data.length);
    }

    @Override
    public boolean isValid() {
        return emf.isEmfBased();
    }

    @Override
    public int getFormat() {
        return emf.getType();
    }

    /** The resolution of the reference device the EMF was made on. */
    @Override
    public float getScaleX() {
        // Returns the parsed EMF's width in millimetres. getBounds2D and render divide 96 by this
        // value, using a factor of 1 when it is 0.
        return emf.getWidthMm();
    }

    @Override
    public float getScaleY() {
        return emf.getHeightMm();
    }

    @Override
    public float getMinX2() {
        return emf.getBounds().getX();
    }

    @Override
    public float getMinY2() {
        return emf.getBounds().getY();
    }

    @Override
    public int getWidthPixels() {
        // Math.round rounds halves up, so a bounds width of 10.5 gives 11 and 10.4 gives 10.
        return Math.round(emf.getBounds().getWidth());
    }

    @Override
    public int getHeightPixels() {
        return Math.round(emf.getBounds().getHeight());
    }

    public IntRectangle getBounds() {
        FloatRectangle b = emf.getBounds();
        // Each value is rounded on its own, so the right edge can drift. For example, x 0.5 and
        // width 0.5 become 1 and 1, a right edge of 2, where rounding their sum would give 1.
        return new IntRectangle(Math.round(b.getX()), Math.round(b.getY()), Math.round(b.getWidth()),
                Math.round(b.getHeight()));
    }

    @Override
    public Rectangle2D.Float getBounds2D() {
        // Computed only while logicalBounds is still null, so the first call fixes the result and
        // later calls return the same object. Example: a getScaleX of 192 gives a factor of 0.5,
        // turning bounds 0,0,400,300 into 0,0,200,150.
        if (logicalBounds == null) {
            FloatRectangle b = emf.getBounds();
            float scale = getScaleX() == 0 ? 1 : 96f / getScaleX();
            logicalBounds = new Rectangle2D.Float(b.getX() * scale, b.getY() * scale, b.getWidth() * scale,
                    b.getHeight() * scale);
        }
        return logicalBounds;
    }

    /**
     * The EMF records are not Windows metafile records, so none are handed out; endRender plays
     * them all.
     */
    @Override
    public Iterator<WmfRecord> getRecords(Canvas canvas) {
        return Collections.<WmfRecord>emptyIterator();
    }

    @Override
    public void endRender(Canvas canvas) {
        render(canvas, null);
    }

    @Override
    public void renderRecord(int position, WmfRecord record, Canvas canvas) {
        // Each call builds its own context with no transform and disposes it in the finally block
        // even if playing throws. No context carries over from one record to the next.
        PlaybackContext context = new PlaybackContext(canvas, null);
        try {
            context.play(record);
        } finally {
            context.dispose();
        }
    }

    @Override
    public void addRecord(WmfRecord record) {
        addedRecords.add(record);
    }

    /**
     * Plays the EMF records in device pixels of the reference device, scaled to 96 dpi, then the
     * added records.
     */
    @Override
    public void render(Canvas canvas, AffineTransform transform) throws WmfFormatException {
        Graphics2D graphics = canvas.getGraphics();
        // Copying the graphics transform keeps later setTransform calls on the canvas from
        // changing the base. The caller's transform is concatenated inside it and the dpi scale
        // innermost, so record coordinates are scaled before the caller's transform acts on them.
        AffineTransform base = new AffineTransform(graphics.getTransform());
        if (transform != null) {
            base.concatenate(transform);
        }
        float scale = getScaleX() == 0 ? 1 : 96f / getScaleX();
        base.scale(scale, scale);
        // The same renderer is passed for both of play's renderer parameters, along with the EMF
        // bounds.
        MetafilePlayer player = MetafilePlayer.create(emf.getType());
        CanvasRenderer renderer = new CanvasRenderer(player, graphics, base, emf.getResolution());
        player.play(emf, renderer, renderer, emf.getBounds());
        if (!addedRecords.isEmpty()) {
            // The added records get the caller's transform only, not the 96-dpi scale. They run
            // after the EMF, so they draw on top of it, and the context is disposed even if a
            // record throws.
            PlaybackContext context = new PlaybackContext(canvas, transform == null ? null : Matrix.wrap(transform));
            try {
                for (WmfRecord record : addedRecords) {
                    context.play(record);
                }
            } finally {
                context.dispose();
            }
        }
    }

    /**
     * Draws what the EMF player hands over onto a Graphics2D: coordinates are logical, mapped by
     * the transform of the player state and then by the base transform.
     */
    private static final class CanvasRenderer extends DeviceContext {
        /**
         * The player whose state (pen, brush, logical transform, text settings, current position)
         * every drawing call reads.
         */
        private final MetafilePlayer player;
        private final Graphics2D graphics;
        /**
         * The canvas transform and clip as they were when the renderer was made. prepare starts
         * from them before each draw, and finish puts them back.
         */
        private final AffineTransform savedTransform;
        private final Shape savedClip;
        private final AffineTransform base;
        /**
         * The clip in the coordinates of the base transform, already mapped through the logical
         * transform that was current when it was set; null means nothing is clipped.
         */
        private Area clip;
        /**
         * Copies of clip pushed by saveState, with NO_CLIP standing in for a null clip.
         */
        private final Deque<Area> savedClips = new ArrayDeque<Area>();
        /**
         * The path being built between beginPath and endPath. fill, stroke and clip calls consume
         * it and set it back to null.
         */
        private GeneralPath path;
        /**
         * True only between beginPath and endPath. While set, output, lineTo and drawBeziers add
         * shapes to path rather than drawing them.
         */
        private boolean recording;

        private final SizeF resolution;

        CanvasRenderer(MetafilePlayer player, Graphics2D graphics, AffineTransform base, SizeF resolution) {
            this.player = player;
            this.resolution = resolution;
            this.graphics = graphics;
            this.savedTransform = graphics.getTransform();
            this.savedClip = graphics.getClip();
            this.base = base;
        }

        /**
         * Logical units in fixed mapping modes are converted at the resolution of the reference
         * device, whose pixels the records are in.
         */
        @Override
        public void initialize() {
            super.initialize();
            player.setResolution(resolution);
        }

        /** Gives the canvas its transform and clip back once the records are played. */
        @Override
        public void finish(boolean initialized) {
            graphics.setTransform(savedTransform);
            graphics.setClip(savedClip);
        }

        private PlayerState state() {
            return player.getState();
        }

        private AffineTransform logicalTransform() {
            return state().getTransform().getTransform();
        }

        private Graphics2D prepare() {
            // The transform is reset before setClip because setClip reads the shape in the current
            // user space. Starting from the saved clip each time keeps the clip from shrinking
            // with every draw, since Graphics2D.clip intersects with whatever is already set. The
            // stored clip goes in after base but before the logical transform because it was built
            // already mapped by the logical transform.
            graphics.setTransform(savedTransform);
            graphics.setClip(savedClip);
            graphics.setTransform(base);
            if (clip != null) {
                graphics.clip(clip);
            }
            graphics.transform(logicalTransform());
            return graphics;
        }

        private static Color toColor(Color2 color) {
            // The alpha from toArgb is kept, since the hasalpha flag is true.
            return new Color(color.toArgb(), true);
        }

        private Paint toPaint(Brush brush) {
            // A null paint from here makes fill and stroke draw nothing. This happens for brushes
            // of any other type and for image brushes whose DIB cannot be decoded.
            if (brush instanceof SolidBrush) {
                return toColor(((SolidBrush) brush).getColor());
            }
            if (brush instanceof BlendBrush) {
                BlendBrush hatch = (BlendBrush) brush;
                // The blend brush's angle selects the hatch pattern; its second brush colours the
                // lines and its first the gaps.
                return createHatch(hatch.getAngle(), toColor(hatch.getSecondBrush()), toColor(hatch.getFirstBrush()));
            }
            if (brush instanceof ImageSource) {
                BufferedImage image = decodeDib(((ImageSource) brush).getData());
                if (image != null) {
                    // The tile is anchored at user-space 0,0 at the image's own size, so the
                    // pattern repeats every image width and height in logical units.
                    return new java.awt.TexturePaint(image, new Rectangle2D.Double(0, 0, image.getWidth(),
                            image.getHeight()));
                }
            }
            return null;
        }

        private static Paint createHatch(int hatch, Color foreground, Color background) {
            // An 8 by 8 tile repeated by TexturePaint, where a pixel gets the foreground when it
            // lies on the pattern's lines. Style 0 draws row 4, 1 draws column 4, 2 the main
            // diagonal, 3 the other diagonal, 4 both row and column 4, and any other value both
            // diagonals.
            BufferedImage tile = new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB);
            for (int y = 0; y < 8; y++) {
                for (int x = 0; x < 8; x++) {
                    boolean on;
                    switch (hatch) {
                        case 0:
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
            return new java.awt.TexturePaint(tile, new Rectangle2D.Double(0, 0, 8, 8));
        }

        private static BufferedImage decodeDib(byte[] dib) {
            // Null, empty and IOException-raising input all return null, so image brushes and
            // image draws are skipped rather than failing.
            if (dib == null || dib.length == 0) {
                return null;
            }
            try {
                BmpImage bmp = new BmpImage();
                bmp.wrapDibData(dib, 0, dib.length, false);
                return bmp.getImage();
            } catch (IOException e) {
                return null;
            }
        }

        private void fill(Shape shape, Brush brush) {
            Paint paint = toPaint(brush);
            if (paint == null) {
                return;
            }
            Graphics2D g = prepare();
            g.setPaint(paint);
            g.fill(shape);
        }

        private void stroke(Shape shape, Pen pen) {
            if (pen == null) {
                return;
            }
            Paint paint = toPaint(pen.getBrush());
            if (paint == null) {
                return;
            }
            Graphics2D g = prepare();
            // The square root of the absolute determinant is the geometric mean of the axis
            // scales, so a width under 1/scale would be thinner than a device pixel. Example:
            // scaling by 4 on both axes gives determinant 16, scale 4 and a minimum of 0.25
            // logical units. A determinant of 0 falls back to a minimum of 1.
            double scale = Math.sqrt(Math.abs(g.getTransform().getDeterminant()));
            float minimum = (float) (scale == 0 ? 1 : 1 / scale);
            g.setPaint(paint);
            // Caps and joins are always round; the pen's own style is not read here.
            g.setStroke(new BasicStroke(Math.max(pen.getWidth(), minimum), BasicStroke.CAP_ROUND,
                    BasicStroke.JOIN_ROUND));
            g.draw(shape);
        }

        /** Inside a path bracket the shape is added to the path; otherwise it is drawn. */
        private void output(Shape shape, boolean filled) {
            // Shapes are appended unconnected, so each starts its own subpath.
            if (recording) {
                path.append(shape, false);
                return;
            }
            // Filling before stroking leaves the outline on top of the interior. Open shapes pass
            // false and are only stroked.
            if (filled) {
                fill(shape, state().getBrush());
            }
            stroke(shape, state().getPen());
        }

        private int windingRule() {
            // Read when each path is created, so a later fill-mode change does not affect shapes
            // already built. Mode 2 gives non-zero winding; every other value gives even-odd.
            return state().getPolyFillMode() == 2 ? Path2D.WIND_NON_ZERO : Path2D.WIND_EVEN_ODD;
        }

        private GeneralPath toPath(PointD[] points, boolean close) {
            GeneralPath p = new GeneralPath(windingRule());
            for (int i = 0; i < points.length; i++) {
                if (i == 0) {
                    p.moveTo(points[i].getX(), points[i].getY());
                } else {
                    p.lineTo(points[i].getX(), points[i].getY());
                }
            }
            // An empty array yields an empty path, and the length check skips closing it.
            if (close && points.length > 0) {
                p.closePath();
            }
            return p;
        }

        private static Rectangle2D toRect(FloatRectangle r) {
            return new Rectangle2D.Double(r.getX(), r.getY(), r.getWidth(), r.getHeight());
        }

        private static Arc2D toArc(FloatRectangle rect, PointD start, PointD end, int type) {
            double cx = rect.getX() + rect.getWidth() / 2.0;
            double cy = rect.getY() + rect.getHeight() / 2.0;
            // A zero width or height is replaced by 1 only as a divisor, avoiding division by
            // zero; the arc's rectangle keeps its real size.
            double w = rect.getWidth() == 0 ? 1 : rect.getWidth();
            double h = rect.getHeight() == 0 ? 1 : rect.getHeight();
            // Dividing by width and height turns a point into the ellipse's parametric angle. y is
            // negated because Arc2D angles grow toward smaller y.
            double a1 = Math.toDegrees(Math.atan2(-(start.getY() - cy) / h, (start.getX() - cx) / w));
            double a2 = Math.toDegrees(Math.atan2(-(end.getY() - cy) / h, (end.getX() - cx) / w));
            double extent = a2 - a1;
            // Forces the extent into the range above 0 up to 360. Start 90 and end 0 give -90,
            // which becomes 270, and equal points give 0, which becomes a full 360.
            if (extent <= 0) {
                extent += 360;
            }
            return new Arc2D.Double(toRect(rect), a1, extent, type);
        }

        private Font createFont() {
            FontMetrics2 metrics = state().getFont();
            // Only the bold and italic flags are carried into the Java font.
            int style = (metrics.hasBoldFlag() ? Font.BOLD : 0) | (metrics.hasItalicFlag() ? Font.ITALIC : 0);
            String name = metrics.getFontName() == null ? Font.SANS_SERIF : metrics.getFontName();
            // Building at size 1 and then calling deriveFont with a float keeps fractional sizes
            // that the int constructor would drop.
            return new Font(name, style, 1).deriveFont(metrics.getSize());
        }

        private void drawText(PointD position, String text, short[] advances) {
            if (text == null || text.isEmpty()) {
                return;
            }
            // Bit 1 of the text alignment makes drawing start at the player's current position
            // instead of the record's point, and makes the method move that position afterwards.
            PointD origin = (state().getTextAlign() & 1) != 0 ? player.getCurrentPosition().copy() : position.copy();
            Graphics2D g = prepare();
            Font font = createFont();
            g.setFont(font);
            java.awt.font.TextLayout layout = new java.awt.font.TextLayout(text, font, g.getFontRenderContext());
            double advance = 0;
            if (advances != null) {
                // Explicit advances are summed only over as many characters as both the array and
                // the text have. Without them the layout width plus character spacing per
                // character is used; for example, width 40, spacing 2 and five characters give 50.
                for (int i = 0; i < advances.length && i < text.length(); i++) {
                    advance += advances[i];
                }
            } else {
                advance = layout.getAdvance() + state().getCharacterSpacing() * text.length();
            }
            double x = origin.getX();
            // The 2 and 4 bits choose horizontal alignment. 2 moves the start left by the whole
            // advance and 6 by half of it, so an advance of 100 shifts x by 100 or 50. Other
            // values, 4 alone included, keep the start at the origin.
            switch (state().getTextAlign() & 6) {
                case 2:
                    x -= advance;
                    break;
                case 6:
                    x -= advance / 2;
                    break;
                default:
                    break;
            }
            double y = origin.getY();
            // The 8 and 16 bits choose vertical alignment. 8 lifts the baseline by the descent so
            // the text bottom sits on y, and 24 keeps y as the baseline. Anything else lowers it
            // by the ascent so the text top sits on y.
            switch (state().getTextAlign() & 24) {
                case 8:
                    y -= layout.getDescent();
                    break;
                case 24:
                    break;
                default:
                    y += layout.getAscent();
                    break;
            }
            // Background mode 2 fills a box from the ascent above the baseline to the descent
            // below it across the full advance, before any rotation is applied.
            if (state().getBackgroundMode() == 2) {
                g.setColor(toColor(state().getBackgroundColor()));
                g.fill(new Rectangle2D.Double(x, y - layout.getAscent(), advance,
                        layout.getAscent() + layout.getDescent()));
            }
            // The value from getTextScale is taken as an angle in degrees. Because it is negated,
            // the text turns about its origin counterclockwise as seen on screen.
            float angle = state().getTextScale();
            if (angle != 0) {
                g.rotate(-Math.toRadians(angle), origin.getX(), origin.getY());
            }
            g.setColor(toColor(state().getTextColor()));
            if (advances != null) {
                double cx = x;
                // With explicit advances each character is drawn on its own at the running sum.
                // Characters beyond the array's length all land where the sum stopped.
                for (int i = 0; i < text.length(); i++) {
                    g.drawString(text.substring(i, i + 1), (float) cx, (float) y);
                    cx += i < advances.length ? advances[i] : 0;
                }
            } else {
                g.drawString(text, (float) x, (float) y);
            }
            if ((state().getTextAlign() & 1) != 0) {
                // The new current position is the origin moved by the total advance along x,
                // without regard to rotation.
                player.setCurrentPosition(new PointD((float) (origin.getX() + advance), origin.getY()));
            }
        }

        @Override
        public void drawString(PointD position, String text) {
            drawText(position, text, null);
        }

        @Override
        public void drawString(PointD position, String text, short[] advances) {
            drawText(position, text, advances);
        }

        @Override
        public void setPixel(PointD position, Color2 color) {
            Graphics2D g = prepare();
            g.setColor(toColor(color));
            // A pixel is a 1 by 1 square in logical units, so under scaling it may cover more or
            // less than one device pixel.
            g.fill(new Rectangle2D.Double(position.getX(), position.getY(), 1, 1));
        }

        @Override
        public void lineTo(PointD point) {
            // The line starts at the player's current position. Inside a path bracket it is
            // appended connected, continuing the current figure.
            PointD from = player.getCurrentPosition();
            Line2D line = new Line2D.Double(from.getX(), from.getY(), point.getX(), point.getY());
            if (recording) {
                path.append(line, true);
            } else {
                stroke(line, state().getPen());
            }
        }

        @Override
        public void drawRectangle(FloatRectangle rect) {
            output(toRect(rect), true);
        }

        @Override
        public void fillRectangle(FloatRectangle bounds) {
            // Fills with the state brush only, with no stroke and no regard to an open path
            // bracket.
            fill(toRect(bounds), state().getBrush());
        }

        @Override
        public void fillRectangleWithBackground(FloatRectangle bounds) {
            fill(toRect(bounds), new SolidBrush(state().getBackgroundColor()));
        }

        @Override
        public void drawRegion(RegionObject region, Pen pen, Brush brush) {
            // The region becomes the union of its rectangles. The pen and brush passed in are used
            // instead of the state's, each skipped when null, and regions are never added to a
            // path.
            Area area = new Area();
            for (int i = 0; i < region.getRectangles().size(); i++) {
                area.add(new Area(toRect(region.getRectangles().get_Item(i))));
            }
            if (brush != null) {
                fill(area, brush);
            }
            if (pen != null) {
                stroke(area, pen);
            }
        }

        @Override
        public void drawPolyline(PointD[] points) {
            output(toPath(points, false), false);
        }

        @Override
        public void drawPolygon(PointD[] points) {
            output(toPath(points, true), true);
        }

        @Override
        public void drawPolyPolyline(PointD[][] groups) {
            // Each group is output on its own, so inside a path bracket each becomes a separate
            // subpath.
            for (PointD[] group : groups) {
                output(toPath(group, false), false);
            }
        }

        @Override
        public void drawPolyPolygon(PointD[][] groups) {
            // All polygons go into one path so the fill mode decides overlaps. A square inside
            // another square is a hole under even-odd, but is filled under non-zero winding when
            // both squares run the same way.
            GeneralPath all = new GeneralPath(windingRule());
            for (PointD[] group : groups) {
                all.append(toPath(group, true), false);
            }
            output(all, true);
        }

        /** The first point, then three points (two controls and the end) per curve. */
        @Override
        public void drawBeziers(PointD[] points) {
            if (points.length == 0) {
                return;
            }
            GeneralPath p = new GeneralPath(windingRule());
            p.moveTo(points[0].getX(), points[0].getY());
            // Points that do not complete a triple are ignored: six points give one curve from
            // points 1 to 3, and points 4 and 5 are dropped. These curves are only stroked, never
            // filled.
            for (int i = 1; i + 2 < points.length; i += 3) {
                p.curveTo(points[i].getX(), points[i].getY(), points[i + 1].getX(), points[i + 1].getY(),
                        points[i + 2].getX(), points[i + 2].getY());
            }
            if (recording) {
                path.append(p, true);
            } else {
                stroke(p, state().getPen());
            }
        }

        @Override
        public void drawArc(FloatRectangle rect, PointD startPoint, PointD endPoint) {
            output(toArc(rect, startPoint, endPoint, Arc2D.OPEN), false);
        }

        @Override
        public void drawEllipse(FloatRectangle rect) {
            output(new Ellipse2D.Double(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight()), true);
        }

        @Override
        public void drawPie(FloatRectangle rect, PointD startPoint, PointD endPoint) {
            output(toArc(rect, startPoint, endPoint, Arc2D.PIE), true);
        }

        @Override
        public void drawChord(FloatRectangle rect, PointD startPoint, PointD endPoint) {
            output(toArc(rect, startPoint, endPoint, Arc2D.CHORD), true);
        }

        @Override
        public void drawRoundRect(FloatRectangle rect, SizeF corner) {
            output(new RoundRectangle2D.Double(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(),
                    corner.getWidth(), corner.getHeight()), true);
        }

        @Override
        public void drawImage(FloatRectangle source, FloatRectangle destination, byte[] dib) {
            drawTransformedImage(source, destination, null, null, 0, dib);
        }

        @Override
        public void drawTransformedImage(FloatRectangle source, FloatRectangle destination, Matrix transform,
                Color2 background, int imageAttributes, byte[] dib) {
            BufferedImage image = decodeDib(dib);
            if (image == null) {
                return;
            }
            Graphics2D g = prepare();
            if (transform != null) {
                // The record's own transform is applied on top of the logical one.
                g.transform(transform.getTransform());
            }
            int sx = Math.round(source.getX());
            int sy = Math.round(source.getY());
            // A zero source width or height means the whole image extent in that direction. All
            // values are rounded to whole pixels.
            int sw = source.getWidth() == 0 ? image.getWidth() : Math.round(source.getWidth());
            int sh = source.getHeight() == 0 ? image.getHeight() : Math.round(source.getHeight());
            int dx = Math.round(destination.getX());
            int dy = Math.round(destination.getY());
            // drawImage takes corner coordinates, so widths and heights are added to the origins.
            // A null background leaves transparent pixels unfilled.
            g.drawImage(image, dx, dy, dx + Math.round(destination.getWidth()), dy + Math.round(destination.getHeight()),
                    sx, sy, sx + sw, sy + sh, background == null ? null : toColor(background), null);
        }

        @Override
        public void beginPath() {
            // Starting a bracket discards any path not yet consumed.
            path = new GeneralPath(windingRule());
            recording = true;
        }

        @Override
        public void flattenPath() {
            if (path != null) {
                GeneralPath flat = new GeneralPath(path.getWindingRule());
                // A flatness of 0.25 replaces curves with line segments that stay within a quarter
                // logical unit of them.
                flat.append(path.getPathIterator(null, 0.25), false);
                path = flat;
            }
        }

        @Override
        public void endPath() {
            // The path stays available after the bracket closes; only recording stops.
            recording = false;
        }

        @Override
        public void closeFigure() {
            // Only a path with a current point is closed, so an empty path stays empty.
            if (path != null && path.getCurrentPoint() != null) {
                path.closePath();
            }
        }

        @Override
        public void fillPath() {
            if (path != null) {
                // Consuming the path means a second fill or stroke without a new bracket draws
                // nothing.
                fill(path, state().getBrush());
                path = null;
            }
        }

        @Override
        public void strokePath() {
            if (path != null) {
                stroke(path, state().getPen());
                path = null;
            }
        }

        @Override
        public void strokeAndFillPath() {
            if (path != null) {
                // Fill and stroke use the same path, with the outline drawn over the fill.
                fill(path, state().getBrush());
                stroke(path, state().getPen());
                path = null;
            }
        }

        /**
         * Combines the path with the clip: RGN_AND 1, RGN_OR 2, RGN_XOR 3, RGN_DIFF 4, RGN_COPY 5.
         */
        @Override
        public void selectClipPath(int mode) {
            if (path == null) {
                return;
            }
            // The path is mapped by the logical transform current now, so the clip keeps its place
            // if the transform changes later. The path is consumed here.
            Area area = new Area(logicalTransform().createTransformedShape(path));
            path = null;
            // With no clip yet, the area simply becomes the clip.
            if (clip == null || mode == 5) {
                clip = area;
                return;
            }
            switch (mode) {
                case 1:
                    clip.intersect(area);
                    break;
                case 2:
                    clip.add(area);
                    break;
                case 3:
                    clip.exclusiveOr(area);
                    break;
                case 4:
                    clip.subtract(area);
                    break;
                default:
                    clip = area;
                    break;
            }
        }

        @Override
        public void intersectClipRect(FloatRectangle rect) {
            super.intersectClipRect(rect);
            // The rectangle is also handed to the base DeviceContext. Here it is mapped into base
            // coordinates and intersected with the clip, or becomes the clip when there was none.
            Area area = new Area(logicalTransform().createTransformedShape(toRect(rect)));
            if (clip == null) {
                clip = area;
            } else {
                clip.intersect(area);
            }
        }

        @Override
        public void excludeClipRect(FloatRectangle rect) {
            super.excludeClipRect(rect);
            if (clip == null) {
                // With no clip, a square 2e7 units wide centred on the origin stands for the
                // unclipped area, so there is something to subtract from.
                clip = new Area(new Rectangle2D.Double(-1e7, -1e7, 2e7, 2e7));
            }
            clip.subtract(new Area(logicalTransform().createTransformedShape(toRect(rect))));
        }

        @Override
        public void saveState() {
            // A copy is pushed because intersect, add, exclusiveOr and subtract change the clip in
            // place. NO_CLIP is pushed for null because ArrayDeque rejects null elements.
            savedClips.push(clip == null ? NO_CLIP : new Area(clip));
        }

        @Override
        public void restoreState() {
            // A restore with nothing saved leaves the clip as it is. The identity check against
            // NO_CLIP turns the marker back into null.
            if (!savedClips.isEmpty()) {
                Area saved = savedClips.pop();
                clip = saved == NO_CLIP ? null : saved;
            }
        }

        /**
         * An empty Area used only as a marker compared by identity; it is never assigned to clip.
         */
        private static final Area NO_CLIP = new Area();
    }
}
