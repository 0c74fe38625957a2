package com.aspose.slides.internal.postprocess;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.area.Area;
import com.aspose.slides.internal.areas.LineArea;
import com.aspose.slides.internal.inline.LayoutArea;
import com.aspose.slides.internal.inline.TextRun;
import com.aspose.slides.internal.spans.AreaSpan;

/**
 * Puts the areas of a finished line into visual order. The values an inline area reports through
 * collectSpans are the bidi embedding levels of its characters (-1 when it has none); an area
 * takes the lowest level among them. As in rule L2 of the Unicode bidi algorithm, from the
 * highest level down to the lowest odd level every maximal sequence of areas at that level or
 * higher is reversed, and an area reversed an odd number of times has its own content reversed
 * (the text of a run is reversed and mirrored).
 */
public final class SectionHelper {
    private SectionHelper() {
    }

    /**
     * Reorders the children of line in place. A line whose areas are all at level 0 or without a
     * level keeps its order. For example, areas at levels 0, 1, 1, 0 become the first, the third,
     * the second and the fourth, and the two middle runs have their text reversed.
     */
    public static void finish(LineArea line) {
        List<Area> children = line.getChildren();
        int count = children.size();
        Area[] areas = new Area[count];
        int[] levels = new int[count];
        int maxLevel = -1;
        int minLevel = Integer.MAX_VALUE;
        for (int i = 0; i < count; i++) {
            areas[i] = children.get_Item(i);
            levels[i] = levelOf(areas[i]);
            maxLevel = Math.max(maxLevel, levels[i]);
            if (levels[i] >= 0) {
                minLevel = Math.min(minLevel, levels[i]);
            }
        }
        if (maxLevel <= 0) {
            return;
        }

        int lowestOddLevel = (minLevel & 1) == 0 ? minLevel + 1 : minLevel;
        int[] reversals = new int[count];
        for (int level = maxLevel; level >= lowestOddLevel; level--) {
            int start = 0;
            while (start < count) {
                if (levels[start] < level) {
                    start++;
                    continue;
                }
                int end = start;
                while (end + 1 < count && levels[end + 1] >= level) {
                    end++;
                }
                reverse(areas, levels, reversals, start, end);
                start = end + 1;
            }
        }

        children.clear();
        for (int i = 0; i < count; i++) {
            if ((reversals[i] & 1) != 0) {
                reverseContent(areas[i]);
            }
            children.addItem(areas[i]);
        }
    }

    /**
     * The lowest non-negative level of the area's characters, or -1 when it has none or is not
     * an inline area.
     */
    private static int levelOf(Area area) {
        if (!(area instanceof LayoutArea)) {
            return -1;
        }
        List<AreaSpan> spans = ((LayoutArea) area).collectSpans(new List<AreaSpan>());
        int level = -1;
        for (int i = 0; i < spans.size(); i++) {
            AreaSpan span = spans.get_Item(i);
            for (int j = 0; j < span.getLength(); j++) {
                int value = span.getPosition(j);
                if (value >= 0 && (level < 0 || value < level)) {
                    level = value;
                }
            }
        }
        return level;
    }

    private static void reverse(Area[] areas, int[] levels, int[] reversals, int start, int end) {
        for (int i = start, j = end; i < j; i++, j--) {
            Area area = areas[i];
            areas[i] = areas[j];
            areas[j] = area;
            int level = levels[i];
            levels[i] = levels[j];
            levels[j] = level;
            int reversed = reversals[i];
            reversals[i] = reversals[j];
            reversals[j] = reversed;
        }
        for (int i = start; i <= end; i++) {
            reversals[i]++;
        }
    }

    /**
     * Reverses a text run that is not already in visual order, with its characters mirrored; an
     * inline area holding other inline areas gets its children in reverse order, each reversed in
     * turn. Other areas stay as they are.
     */
    private static void reverseContent(Area area) {
        if (area instanceof TextRun) {
            TextRun run = (TextRun) area;
            if (!run.getReversed()) {
                run.reverse(true);
            }
            return;
        }
        if (!(area instanceof LayoutArea)) {
            return;
        }
        List<Area> children = area.getChildren();
        int count = children.size();
        for (int i = 0, j = count - 1; i < j; i++, j--) {
            Area first = children.get_Item(i);
            children.set_Item(i, children.get_Item(j));
            children.set_Item(j, first);
        }
        for (int i = 0; i < count; i++) {
            reverseContent(children.get_Item(i));
        }
    }
}
