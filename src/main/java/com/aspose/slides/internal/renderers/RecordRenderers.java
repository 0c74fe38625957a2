/*
 * Maps each WMF record function code to the converter that applies a record to the device context
 * and reports its bounds. The table is filled once in the static initializer and then only read
 * through forType, which masks the code to 16 bits before the lookup. Several codes share one
 * converter instance, so a shared converter has to serve every record type it is registered under.
 */
package com.aspose.slides.internal.renderers;

import com.aspose.slides.internal.converters.Converter;
import com.aspose.slides.internal.render3.BackgroundModeHandler;
import com.aspose.slides.internal.render3.BoundsConverter;
import com.aspose.slides.internal.render3.ChainCombiner;
import com.aspose.slides.internal.render3.ClearFlagHandler;
import com.aspose.slides.internal.render3.ColorHandler;
import com.aspose.slides.internal.render3.DeleteObjectHandler;
import com.aspose.slides.internal.render3.ElementLookup;
import com.aspose.slides.internal.render3.ExpressionHandler;
import com.aspose.slides.internal.render3.FontLookupHandler;
import com.aspose.slides.internal.render3.InflateRectHandler;
import com.aspose.slides.internal.render3.IntValueHandler;
import com.aspose.slides.internal.render3.LineCombiner;
import com.aspose.slides.internal.render3.MapModeHandler;
import com.aspose.slides.internal.render3.OffsetHandler;
import com.aspose.slides.internal.render3.PathCombiner;
import com.aspose.slides.internal.render3.PenSetHandler;
import com.aspose.slides.internal.render3.PointHandler;
import com.aspose.slides.internal.render3.PointTransformer;
import com.aspose.slides.internal.render3.PositionHandler;
import com.aspose.slides.internal.render3.ResourceDrawHandler;
import com.aspose.slides.internal.render3.ResourceFetchHandler;
import com.aspose.slides.internal.render3.RestoreDcHandler;
import com.aspose.slides.internal.render3.ScaleHandler;
import com.aspose.slides.internal.render3.SelectObjectHandler;
import com.aspose.slides.internal.render3.SetValueHandler;
import com.aspose.slides.internal.render3.SizeHandler;
import com.aspose.slides.internal.render3.SizeScaler;
import com.aspose.slides.internal.render3.TextDrawHandler;
import com.aspose.slides.internal.render3.TextLayoutConverter;
import com.aspose.slides.internal.render3.TranslateHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * The bounds converters by WMF record function (MS-WMF RecordType). A function without a
 * converter gives null: the record neither changes the device context nor adds bounds.
 */
public final class RecordRenderers {
    /**
     * Keys are 16-bit function codes. A second put with the same key would silently replace the
     * first converter, so each code is registered only once.
     */
    private static final Map<Integer, Converter> CONVERTERS = new HashMap<Integer, Converter>();

    static {
        // state records
        CONVERTERS.put(0x0102, new BackgroundModeHandler());   // META_SETBKMODE
        CONVERTERS.put(0x0103, new MapModeHandler());          // META_SETMAPMODE
        CONVERTERS.put(0x0106, new IntValueHandler());         // META_SETPOLYFILLMODE
        CONVERTERS.put(0x0201, new SetValueHandler());         // META_SETBKCOLOR
        // Stores the record's per-character extra spacing in the device context for later text
        // records and returns empty bounds.
        CONVERTERS.put(0x0108, new com.aspose.slides.internal.render3.CharExtraHandler()); // META_SETTEXTCHAREXTRA
        CONVERTERS.put(0x0127, new RestoreDcHandler());        // META_RESTOREDC
        CONVERTERS.put(0x0214, new PointHandler());            // META_MOVETO
        // Several of these codes (0x020C, 0x020E, 0x020F, 0x0211, 0x0410, 0x0412, 0x0214, 0x012C,
        // 0x0A32) also have players in OperationFactory, which looks them up with the same 16-bit
        // mask; this table only supplies the bounds side.
        CONVERTERS.put(0x020C, new PositionHandler());         // META_SETWINDOWEXT
        CONVERTERS.put(0x020D, new SizeHandler());             // META_SETVIEWPORTORG
        CONVERTERS.put(0x020E, new OffsetHandler());           // META_SETVIEWPORTEXT
        CONVERTERS.put(0x020F, new ColorHandler());            // META_OFFSETWINDOWORG
        CONVERTERS.put(0x0211, new PenSetHandler());           // META_OFFSETVIEWPORTORG
        CONVERTERS.put(0x0410, new ScaleHandler());            // META_SCALEWINDOWEXT
        CONVERTERS.put(0x0412, new SizeScaler());              // META_SCALEVIEWPORTEXT
        CONVERTERS.put(0x0220, new TranslateHandler());        // META_OFFSETCLIPRGN
        CONVERTERS.put(0x012C, new FontLookupHandler());       // META_SELECTCLIPREGION
        // object records
        ExpressionHandler createObject = new ExpressionHandler();
        // One ExpressionHandler instance serves all six object-creation codes, so it must work
        // from the record it is given and keep no state tied to one record type.
        CONVERTERS.put(0x00F7, createObject);                  // META_CREATEPALETTE
        CONVERTERS.put(0x01F9, createObject);                  // META_CREATEPATTERNBRUSH
        CONVERTERS.put(0x0142, createObject);                  // META_DIBCREATEPATTERNBRUSH
        CONVERTERS.put(0x02FA, createObject);                  // META_CREATEPENINDIRECT
        CONVERTERS.put(0x02FB, createObject);                  // META_CREATEFONTINDIRECT
        CONVERTERS.put(0x06FF, createObject);                  // META_CREATEREGION
        // Unlike the other creation records, this code gets its own converter rather than the
        // shared createObject instance.
        CONVERTERS.put(0x02FC, new ClearFlagHandler());        // META_CREATEBRUSHINDIRECT
        // Selecting and deleting objects act on objects made by the creation records above, so
        // those must be converted in record order for the object references to line up.
        CONVERTERS.put(0x012D, new SelectObjectHandler());     // META_SELECTOBJECT
        CONVERTERS.put(0x01F0, new DeleteObjectHandler());     // META_DELETEOBJECT
        // drawing records
        CONVERTERS.put(0x0213, new PointTransformer());        // META_LINETO
        // One BoundsConverter is shared by the six shape records that each carry a bounding
        // rectangle (rectangle, ellipse, round rect, arc, pie, chord), since their bounds come
        // from that rectangle alone.
        BoundsConverter box = new BoundsConverter();
        CONVERTERS.put(0x041B, box);                           // META_RECTANGLE
        CONVERTERS.put(0x0418, box);                           // META_ELLIPSE
        CONVERTERS.put(0x061C, box);                           // META_ROUNDRECT
        CONVERTERS.put(0x0817, box);                           // META_ARC
        CONVERTERS.put(0x081A, box);                           // META_PIE
        CONVERTERS.put(0x0830, box);                           // META_CHORD
        // Polygon, polyline and polypolygon each get a separate combiner because their point lists
        // are laid out differently in the record.
        CONVERTERS.put(0x0324, new ChainCombiner());           // META_POLYGON
        CONVERTERS.put(0x0325, new LineCombiner());            // META_POLYLINE
        CONVERTERS.put(0x0538, new PathCombiner());            // META_POLYPOLYGON
        CONVERTERS.put(0x0228, new ResourceFetchHandler());    // META_FILLREGION
        CONVERTERS.put(0x0429, new InflateRectHandler());      // META_FRAMEREGION
        CONVERTERS.put(0x012A, new ElementLookup());           // META_INVERTREGION
        CONVERTERS.put(0x012B, new ResourceDrawHandler());     // META_PAINTREGION
        CONVERTERS.put(0x0521, new TextDrawHandler());         // META_TEXTOUT
        CONVERTERS.put(0x0A32, new TextLayoutConverter());     // META_EXTTEXTOUT
    }

    /**
     * The class holds only the static table, so no instances are made.
     */
    private RecordRenderers() {
    }

    /**
     * The converter for the record function type, or null when the function adds no bounds.
     */
    public static Converter forType(int type) {
        // Only the low 16 bits select the converter. For example, 0x00010213 masks to 0x0213 and
        // yields the PointTransformer, while an unregistered code such as 0x0000 yields null.
        return CONVERTERS.get(type & 0xFFFF);
    }
}
