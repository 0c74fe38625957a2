package com.aspose.slides.internal.blending;

import com.aspose.slides.internal.concreteplayer.BitmapPlayer;
import com.aspose.slides.internal.concreteplayer.BrushRenderer;
import com.aspose.slides.internal.concreteplayer.ClipRenderer;
import com.aspose.slides.internal.concreteplayer.ComposePlayer;
import com.aspose.slides.internal.concreteplayer.FillRenderer;
import com.aspose.slides.internal.concreteplayer.ImageRenderer;
import com.aspose.slides.internal.concreteplayer.PatternRenderer;
import com.aspose.slides.internal.concreteplayer.PixelBlender;
import com.aspose.slides.internal.emfplus.draw.DrawPathHandler;
import com.aspose.slides.internal.emfplus.draw.FillPathHandler;
import com.aspose.slides.internal.emfplus.draw.ObjectDrawHandler;
import com.aspose.slides.internal.emfplus.draw.TransformPointHandler;
import com.aspose.slides.internal.emfplus.window.WindowTransformHandler;
import com.aspose.slides.internal.rasterops.ColorFillHandler;
import com.aspose.slides.internal.rasterops.ImageHandler;
import com.aspose.slides.internal.rasterops.ImageRecordHandler;
import com.aspose.slides.internal.rasterops.PathRecordHandler;
import com.aspose.slides.internal.rasterops.Rop2AngleArcRenderer;
import com.aspose.slides.internal.rasterops.Rop2AngleArcRenderer2;
import com.aspose.slides.internal.rasterops.Rop2ArcOffsetRenderer;
import com.aspose.slides.internal.rasterops.Rop2ArcSegmentRenderer;
import com.aspose.slides.internal.rasterops.Rop2ClipRenderer;
import com.aspose.slides.internal.rasterops.Rop2CloseFigureRenderer;
import com.aspose.slides.internal.rasterops.Rop2EndFigureRenderer;
import com.aspose.slides.internal.rasterops.Rop2FigureRenderer;
import com.aspose.slides.internal.rasterops.Rop2FloodFillRenderer;
import com.aspose.slides.internal.rasterops.Rop2PolyPathRenderer;
import com.aspose.slides.internal.rasterops.Rop2PolySegmentRenderer;
import com.aspose.slides.internal.rasterops.Rop2Polygon2Renderer;
import com.aspose.slides.internal.rasterops.Rop2PolygonRenderer;
import com.aspose.slides.internal.rasterops.Rop2PolylineRenderer;
import com.aspose.slides.internal.rasterops.Rop2QuadraticCurveRenderer;
import com.aspose.slides.internal.rasterops.Rop2RectangleRenderer;
import com.aspose.slides.internal.rasterops.Rop2ShapeRenderer;
import com.aspose.slides.internal.reader.TypedRecordReader;

import java.util.HashMap;
import java.util.Map;

/**
 * The player of each EMF record type (the numbers of the EMF format's record type field) for
 * rendering onto a Canvas. A type without a player gives null; RecordRenderer then stops with an
 * EmfException.
 */
public final class RecordPlayers {
    private static final Map<Long, ObjectVisitor> PLAYERS = new HashMap<Long, ObjectVisitor>();

    static {
        // header: device and millimetre sizes
        register(1, new WindowTransformHandler());
        // point lists with 32-bit points: filled and outlined, outlined, outlined from the current
        // position as beziers and as lines, poly-polylines
        register(3, new Rop2PolylineRenderer());
        register(4, new Rop2PolyPathRenderer());
        register(5, new Rop2QuadraticCurveRenderer());
        register(6, new Rop2Polygon2Renderer());
        register(7, new ImageHandler());
        register(15, new ColorFillHandler());
        // clipping: offset, intersect with a rectangle, world transform
        register(26, new TransformPointHandler());
        register(30, new FillPathHandler());
        register(36, new TypedRecordReader());
        // shapes and arcs
        register(41, new Rop2ArcSegmentRenderer());
        register(43, new Rop2RectangleRenderer());
        register(45, new Rop2ArcOffsetRenderer());
        register(47, new Rop2AngleArcRenderer());
        register(53, new Rop2FloodFillRenderer());
        register(55, new Rop2AngleArcRenderer2());
        // paths: stroke and fill, stroke, select as clip
        register(63, new Rop2FigureRenderer());
        register(64, new Rop2EndFigureRenderer());
        register(67, new ObjectDrawHandler());
        // regions: fill with a brush, frame, paint with the current brush, select as clip
        register(71, new Rop2CloseFigureRenderer());
        register(72, new Rop2ShapeRenderer());
        register(74, new Rop2ClipRenderer());
        register(75, new DrawPathHandler());
        // bitmaps: BitBlt, StretchBlt, MaskBlt, PlgBlt, SetDIBitsToDevice, StretchDIBits
        register(76, new BrushRenderer());
        register(77, new FillRenderer());
        register(78, new ImageRenderer());
        register(79, new PatternRenderer());
        register(80, new ClipRenderer());
        register(81, new BitmapPlayer());
        // point lists with 16-bit points: filled and outlined, outlined, drawn with point types
        register(86, new Rop2PolySegmentRenderer());
        register(87, new Rop2PolygonRenderer());
        register(92, new ImageRecordHandler());
        register(114, new PixelBlender());
        register(116, new ComposePlayer());
        register(118, new PathRecordHandler());
    }

    private RecordPlayers() {
    }

    private static void register(long type, ObjectVisitor player) {
        PLAYERS.put(type, player);
    }

    /**
     * The player of the record type, or null when the type has none.
     */
    public static ObjectVisitor getPlayer(long type) {
        return PLAYERS.get(type);
    }
}
