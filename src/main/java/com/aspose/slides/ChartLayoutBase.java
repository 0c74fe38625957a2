package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;

/**
 * Turns the part texts of one slide into the slide's text for the fast text reader. The slide's
 * layout and master are found through the registry (slide number to layout number in
 * getTextBoxes, layout number to master number in getPictures); their entries are the layout's in
 * getConnectorStyles and the master's in getPictureStyles. A slide without a layout or master gets
 * an empty entry with no items.
 */
abstract class ChartLayoutBase {
    private final Dictionary<Byte, CachedStream> properties;
    private final int entryKey;
    private final SlideItemRegistry registry;

    protected ChartLayoutBase(Dictionary<Byte, CachedStream> properties, int entryKey, SlideItemRegistry registry) {
        this.properties = properties;
        this.entryKey = entryKey;
        this.registry = registry;
    }

    /**
     * The part texts of the slide by part type; type 1 is the slide's own text.
     */
    protected final Dictionary<Byte, CachedStream> getProperties() {
        return properties;
    }

    /**
     * The number of the slide part, its key in the registry maps.
     */
    protected final int getEntryKey() {
        return entryKey;
    }

    protected final SlideItemRegistry getRegistry() {
        return registry;
    }

    /**
     * The text of the slide; each call composes it anew.
     */
    public final String getText() {
        return render();
    }

    protected abstract String render();

    /**
     * The entry of the slide's master.
     */
    protected final ShapeStyleEntry getFirstRegistry() {
        int layout = getLayoutIndex();
        if (layout >= 0 && registry.getPictures().containsKey(layout)) {
            int master = registry.getPictures().get_Item(layout).getIndex();
            if (registry.getPictureStyles().containsKey(master)) {
                return registry.getPictureStyles().get_Item(master);
            }
        }
        return emptyEntry();
    }

    /**
     * The entry of the slide's layout.
     */
    protected final ShapeStyleEntry getSecondRegistry() {
        int layout = getLayoutIndex();
        if (layout >= 0 && registry.getConnectorStyles().containsKey(layout)) {
            return registry.getConnectorStyles().get_Item(layout);
        }
        return emptyEntry();
    }

    /**
     * The text of the master's shapes shown on the slide; empty when it has none.
     */
    protected final String getPrimaryLabel() {
        return getFirstRegistry().getStyle().getValue();
    }

    /**
     * The text of the layout's shapes shown on the slide; empty when it has none.
     */
    protected final String getSecondaryLabel() {
        return getSecondRegistry().getStyle().getValue();
    }

    private int getLayoutIndex() {
        return registry.getTextBoxes().containsKey(entryKey) ? registry.getTextBoxes().get_Item(entryKey).getIndex() : -1;
    }

    private static ShapeStyleEntry emptyEntry() {
        ShapeStyleEntry entry = new ShapeStyleEntry(new CachedStream());
        entry.addChildren(new List<TextLayout2>());
        return entry;
    }
}
