/*
 * Extracts text through a layout object created on each call, chosen by mode. The layout object
 * shares a map from byte keys to CachedStream handlers, filled at construction with keys 1, 3, 4
 * and 5, plus one ShapeStyleEntry that setItems fills.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;

class TextExtractor {

    private final Dictionary<Byte, CachedStream> handlers;
    private final ShapeStyleEntry arranger = new ShapeStyleEntry();

    public final void setHandler(byte type, final CachedStream handler) {

        // Key 6 is stored under key 1, so both share one handler, and the later call replaces the
        // earlier one.
        if (type == 6) {
            handlers.set_Item((byte) 1, handler);
        } else {
            handlers.set_Item(type, handler);
        }
    }

    public final String extract(int zorder, SlideItemRegistry p, final int mode) {
        // A new layout object is built on each call, so no state survives between extract calls
        // except the shared handlers and arranger.
        ChartLayoutBase handler = createHandler(mode, zorder, p);

        return handler.getText();
    }

    public final void setItems(List<TextLayout2> items) {
        arranger.setItems(items);
    }

    private ChartLayoutBase createHandler(int mode, int zorder, SlideItemRegistry pp) {

        // Mode 0 builds a ShapeTypeDescriptor and mode 1 a ChartLayoutEngine with the shared
        // arranger. Any other mode throws ArgumentOutOfRangeException naming the mode.
        switch (mode) {
            case 0:
                return new ShapeTypeDescriptor(handlers, zorder, pp);
            case 1: {
                return new ChartLayoutEngine(handlers, zorder, pp, arranger);
            }
            default:
                throw new ArgumentOutOfRangeException("mode",
                        com.aspose.slides.ms.System.EnumBase.getName(TextExtractionArrangingMode.class, mode));
        }
    }

    public TextExtractor() {
        Dictionary<Byte, CachedStream> init = new Dictionary<Byte, CachedStream>();
        init.addItem(Byte.valueOf((byte) 1), new CachedStream());
        init.addItem(Byte.valueOf((byte) 3), new CachedStream());
        init.addItem(Byte.valueOf((byte) 4), new CachedStream());
        init.addItem(Byte.valueOf((byte) 5), new CachedStream());

        // The handlers field is built as a new dictionary from init.
        handlers = new Dictionary<Byte, CachedStream>(init);
    }

}
