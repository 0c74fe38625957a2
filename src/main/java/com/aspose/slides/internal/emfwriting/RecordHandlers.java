package com.aspose.slides.internal.emfwriting;

import com.aspose.slides.internal.recordhandlers.RecordHandlerBase;

import java.util.HashMap;
import java.util.Map;

/**
 * The writers of EMF records by record type, for the types whose record classes have a writer:
 * the header, end-of-file, region frame, bit-block transfer, font and extended pen records.
 */
public final class RecordHandlers {
    private static final Map<Integer, RecordHandlerBase> HANDLERS = new HashMap<Integer, RecordHandlerBase>();

    static {
        HANDLERS.put(1, new com.aspose.slides.internal.emf.writers.ExtendedRecordWriter()); // EMR_HEADER
        HANDLERS.put(14, new com.aspose.slides.internal.bv.PolyPolygonRecord2Writer());                      // EMR_EOF
        HANDLERS.put(72, new com.aspose.slides.internal.bv.BitmapRecord2Writer());                    // EMR_FRAMERGN
        HANDLERS.put(76, new com.aspose.slides.internal.bv.BitBltRecord3Writer());                         // EMR_BITBLT
        HANDLERS.put(82, new com.aspose.slides.internal.bv.SelectFontRecordWriter());                      // EMR_EXTCREATEFONTINDIRECTW
        HANDLERS.put(95, new com.aspose.slides.internal.bv.PenRecordWriter());                      // EMR_EXTCREATEPEN
    }

    private RecordHandlers() {
    }

    /**
     * The writer of the record type, or null when no writer writes it.
     */
    public static RecordHandlerBase getHandler(long type) {
        if (type < 0 || type > Integer.MAX_VALUE) {
            return null;
        }
        return HANDLERS.get((int) type);
    }
}
