/*
 * Lays out text blocks as a plain-text grid. The constructor gathers unnamed items from the first
 * and second registries, plus any extra items of the shape style entry. render then drops items
 * whose margins cannot be taken from a named item with the same font, and groups the rest into
 * rows by top position and left offset. It pushes overlapping blocks to the right and prints each
 * row line by line under an 80-character underscore rule.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedDictionary;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.ms.System.StringHelper;

class ChartLayoutEngine extends ChartLayoutBase {
    private List<TextLayout2> secondItems = null;
    private List<TextLayout2> firstItems = null;
    /**
     * Working set of blocks to print; it is filled once in the constructor and shrunk by
     * removeUnplaced.
     */
    private final List<TextLayout2> items;

    public ChartLayoutEngine(Dictionary<Byte, CachedStream> stylesCache, int fontRendererCharactersResolution,
                             SlideItemRegistry shapeRegistry, ShapeStyleEntry shapeStyleEntry) {
        super(stylesCache, fontRendererCharactersResolution, shapeRegistry);
        items = new List<>();
        firstItems = getFirstRegistry().getExtraItems();
        if (firstItems != null) {
            for (TextLayout2 item : firstItems) {
                if (!item.hasNames()) {
                    items.addItem(item);
                }
            }
        }

        secondItems = getSecondRegistry().getExtraItems();
        if (secondItems != null) {
            for (TextLayout2 item : secondItems) {
                if (!item.hasNames()) {
                    items.addItem(item);
                }
            }
        }

        if (shapeStyleEntry.getExtraItems() != null) {
            items.addRange(shapeStyleEntry.getExtraItems());
        }
    }

    /**
     * Highest row index to emit. It starts at 23, so at least 24 rows are printed, and buildRows
     * only raises it to the bottom of the tallest item. Because it is a field, it keeps its raised
     * value across render calls.
     */
    private long maxColumn = 23;
    
    @Override
    protected String render() {
        removeUnplaced();
        SortedDictionary<Long, SortedDictionary<Long, TextLayout2>> rows = buildRows();

        MutableString result = new MutableString();
        result.appendRepeatedChar('_', 80);
        result.appendLine();
        for (int k = 0; k < rows.size(); k++) {
            SortedDictionary<Long, TextLayout2> row = rows.get_Item((long) k);
            int left = 0;
            for (TextLayout2 item : row.getValues()) {
                // Positions are checked again while printing because the row map keys still hold
                // the left offsets from insertion. A block that starts before the end of the
                // previous one moves two places to the right of it.
                if ((int) item.getLeftPoints() < left) {
                    item.setLeftPoints(left + 2);
                }

                int partLeft = (int) item.getLeftPoints() - left;
                result.appendRepeatedChar(' ', partLeft);
                // The printed line is index k minus the block's top, so a block whose top lies
                // below k is first pulled up to k to keep that index non-negative.
                if (k < (int) item.getTopPoints()) {
                    item.setTopPoints(k);
                }

                result.appendString(item.getLines().get_Item(k - (int) item.getTopPoints()));
                left = (int) (item.getLeftPoints() + item.getLines().get_Item(k - (int) item.getTopPoints()).length());
            }

            result.appendLine();
        }

        result.appendLine();
        return result.toString();
    }

    // Groups the items by row, keyed by their left position, and moves overlapping items to the right.
    private SortedDictionary<Long, SortedDictionary<Long, TextLayout2>> buildRows() {
        SortedDictionary<Long, SortedDictionary<Long, TextLayout2>> array = new SortedDictionary<>();
        for (TextLayout2 item : items) {
            // The row count comes from each item's top plus its line count; for example, top 20
            // with 6 lines raises maxColumn to 26.
            if (maxColumn < item.getTopPoints() + item.getLines().size()) {
                maxColumn = item.getTopPoints() + item.getLines().size();
            }
        }

        for (int i = 0; i <= maxColumn; i++) {
            array.addItem(((long) i), (new SortedDictionary<Long, TextLayout2>()));
            for (TextLayout2 textLayout : items) {
                if ((i >= textLayout.getTopPoints())
                        && (i < textLayout.getTopPoints() + textLayout.getLines().size())) {
                    // Two blocks in the same row cannot share a key, so a later one shifts right
                    // one place at a time. The shift is stored on the item and carries over into
                    // the following rows.
                    while (array.get_Item((long) i).containsKey(textLayout.getLeftPoints())) {
                        textLayout.setLeftPoints(textLayout.getLeftPoints() + 1);
                    }

                    array.get_Item((long) i).addItem((textLayout.getLeftPoints()), textLayout);
                }

            }

        }

        for (int k = 0; k < array.size(); k++) {
            SortedDictionary<Long, TextLayout2> row = array.get_Item((long) k);
            int left = 0;
            for (TextLayout2 item : row.getValues()) {
                // Keeps a gap after the previous block's widest line. A block at 0 with width 10
                // moves to 2, which makes left 12, so a next block at 5 moves to 14. The row map
                // keys are not updated.
                if ((int) item.getLeftPoints() <= left) {
                    item.setLeftPoints(left + 2);
                }

                left = (int) (item.getLeftPoints() + item.getMaxLineWidth());
            }
        }

        return array;
    }

    private void removeUnplaced() {
        for (int i = 0; i < items.size(); i++) {
            // An item is kept if the second registry, or failing that the first, can supply its
            // margins. i is stepped back after a removal so the item that slides into that slot is
            // not skipped.
            if (!tryPlace(items.get_Item(i), secondItems) && !tryPlace(items.get_Item(i), firstItems)) {
                items.removeAt(i--);
            }
        }
    }

    private boolean tryPlace(TextLayout2 layout, List<TextLayout2> set) {
        // An item that is already set succeeds at once, with no search. Otherwise the first named
        // item whose font name matches, or whose font path matches when the layout has no font
        // name, lends its margins; both comparisons are ordinal.
        if (layout.isUnset() && set != null) {
            for (TextLayout2 item : set) {
                if (item.hasNames()) {
                    if (layout.getFontName() != null) {
                        if (StringHelper.equalsOrdinal(item.getFontName(), layout.getFontName())) {
                            layout.copyMargins(item);
                            break;
                        }
                    } else {
                        if (StringHelper.equalsOrdinal(item.getFontPath(), layout.getFontPath())) {
                            layout.copyMargins(item);
                            break;
                        }
                    }
                }
            }
        }

        return !layout.isUnset();
    }
}
