/*
 * Maps arrowhead presets, each a type from 1 to 5 plus width and length sizes from 0 to 2, to SVG
 * path strings and view boxes, and maps those path strings back to presets. The static block fills
 * two parallel 45-slot arrays and a path-keyed dictionary through register, which finds a flat
 * slot with getIndex. getPath and getViewBox read the arrays. selectArrowSize looks a path up in
 * the dictionary and keeps that preset if the drawn length fits it; otherwise it picks sizes from
 * the line width, the arrow length and the label's shape.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;

class ArrowHeadTable {
    /**
     * Flat table of nine slots per type (three widths times three lengths) for five types, indexed
     * by getIndex.
     */
    private static final String[] paths = new String[9 * 5];
    /**
     * View boxes stored at the same slot as the matching path in paths.
     */
    private static final String[] viewBoxes = new String[9 * 5];

    /**
     * Reverse lookup from exact path text to its preset. Every register call adds an entry here,
     * including calls whose array slot was already taken. All keys are lowercase, which
     * selectArrowSize relies on when it lowercases its input.
     */
    private static final Dictionary<String, ArrowPreset> presetsByPath = new Dictionary<String, ArrowPreset>();

    static {
        // Sized presets are registered first so they own every array slot. In each group of nine,
        // the second argument picks the view box height (352, 528, 880 here) and the third picks
        // its width, and the path is scaled to that box.
        register((byte) 1, (byte) 0, (byte) 0, "0 0 352 352", "m176 0 176 352h-352z");
        register((byte) 1, (byte) 1, (byte) 0, "0 0 352 528", "m176 0 176 528h-352z");
        register((byte) 1, (byte) 2, (byte) 0, "0 0 352 880", "m176 0 176 880h-352z");

        register((byte) 1, (byte) 0, (byte) 1, "0 0 528 352", "m264 0 264 352h-528z");
        register((byte) 1, (byte) 1, (byte) 1, "0 0 528 528", "m264 0 264 528h-528z");
        register((byte) 1, (byte) 2, (byte) 1, "0 0 528 880", "m264 0 264 880h-528z");

        register((byte) 1, (byte) 0, (byte) 2, "0 0 880 352", "m440 0 440 352h-880z");
        register((byte) 1, (byte) 1, (byte) 2, "0 0 880 528", "m440 0 440 528h-880z");
        register((byte) 1, (byte) 2, (byte) 2, "0 0 880 880", "m440 0 440 880h-880z");

        // Type 5 uses larger boxes (616, 792, 1056) but keeps the same argument order.
        register((byte) 5, (byte) 0, (byte) 0, "0 0 616 616", "m308 0 308 561-92 55-216-394-216 394-92-55z");
        register((byte) 5, (byte) 1, (byte) 0, "0 0 616 792", "m308 0 308 721-92 71-216-507-216 507-92-71z");
        register((byte) 5, (byte) 2, (byte) 0, "0 0 616 1056", "m308 0 308 961-92 95-216-676-216 676-92-95z");

        register((byte) 5, (byte) 0, (byte) 1, "0 0 792 616", "m396 0 396 561-119 55-277-394-277 394-119-55z");
        register((byte) 5, (byte) 1, (byte) 1, "0 0 792 792", "m396 0 396 721-119 71-277-507-277 507-119-71z");
        register((byte) 5, (byte) 2, (byte) 1, "0 0 792 1056", "m396 0 396 961-119 95-277-676-277 676-119-95z");

        register((byte) 5, (byte) 0, (byte) 2, "0 0 1056 616", "m528 0 528 561-158 55-370-394-370 394-158-55z");
        register((byte) 5, (byte) 1, (byte) 2, "0 0 1056 792", "m528 0 528 721-158 71-370-507-370 507-158-71z");
        register((byte) 5, (byte) 2, (byte) 2, "0 0 1056 1056", "m528 0 528 961-158 95-370-676-370 676-158-95z");

        register((byte) 2, (byte) 0, (byte) 0, "0 0 352 352", "m176 0 176 352-176-141-176 141z");
        register((byte) 2, (byte) 1, (byte) 0, "0 0 352 528", "m176 0 176 528-176-211-176 211z");
        register((byte) 2, (byte) 2, (byte) 0, "0 0 352 880", "m176 0 176 880-176-352-176 352z");

        register((byte) 2, (byte) 0, (byte) 1, "0 0 528 352", "m264 0 264 352-264-141-264 141z");
        register((byte) 2, (byte) 1, (byte) 1, "0 0 528 528", "m264 0 264 528-264-211-264 211z");
        register((byte) 2, (byte) 2, (byte) 1, "0 0 528 880", "m264 0 264 880-264-352-264 352z");

        register((byte) 2, (byte) 0, (byte) 2, "0 0 880 352", "m440 0 440 352-440-141-440 141z");
        register((byte) 2, (byte) 1, (byte) 2, "0 0 880 528", "m440 0 440 528-440-211-440 211z");
        register((byte) 2, (byte) 2, (byte) 2, "0 0 880 880", "m440 0 440 880-440-352-440 352z");

        register((byte) 3, (byte) 0, (byte) 0, "0 0 352 352", "m176 0 176 176-176 176-176-176z");
        register((byte) 3, (byte) 1, (byte) 0, "0 0 352 528", "m176 0 176 264-176 264-176-264z");
        register((byte) 3, (byte) 2, (byte) 0, "0 0 352 880", "m176 0 176 440-176 440-176-440z");

        register((byte) 3, (byte) 0, (byte) 1, "0 0 528 352", "m264 0 264 176-264 176-264-176z");
        register((byte) 3, (byte) 1, (byte) 1, "0 0 528 528", "m264 0 264 264-264 264-264-264z");
        register((byte) 3, (byte) 2, (byte) 1, "0 0 528 880", "m264 0 264 440-264 440-264-440z");

        register((byte) 3, (byte) 0, (byte) 2, "0 0 880 352", "m440 0 440 176-440 176-440-176z");
        register((byte) 3, (byte) 1, (byte) 2, "0 0 880 528", "m440 0 440 264-440 264-440-264z");
        register((byte) 3, (byte) 2, (byte) 2, "0 0 880 880", "m440 0 440 440-440 440-440-440z");

        // Type 4 paths are drawn with curve commands, on the same box sizes as types 1 to 3.
        register((byte) 4, (byte) 0, (byte) 0, "0 0 352 352", "m352 0c0-97-79-176-176-176s-176 79-176 176 79 176 176 176 176-79 176-176z");
        register((byte) 4, (byte) 1, (byte) 0, "0 0 352 528", "m352 0c0-145-79-264-176-264s-176 119-176 264 79 264 176 264 176-119 176-264z");
        register((byte) 4, (byte) 2, (byte) 0, "0 0 352 880", "m352 0c0-243-79-440-176-440s-176 197-176 440 79 440 176 440 176-197 176-440z");

        register((byte) 4, (byte) 0, (byte) 1, "0 0 528 352", "m528 0c0-97-119-176-264-176s-264 79-264 176 119 176 264 176 264-79 264-176z");
        register((byte) 4, (byte) 1, (byte) 1, "0 0 528 528", "m528 0c0-145-119-264-264-264s-264 119-264 264 119 264 264 264 264-119 264-264z");
        register((byte) 4, (byte) 2, (byte) 1, "0 0 528 880", "m528 0c0-243-119-440-264-440s-264 197-264 440 119 440 264 440 264-197 264-440z");

        register((byte) 4, (byte) 0, (byte) 2, "0 0 880 352", "m880 0c0-97-197-176-440-176s-440 79-440 176 197 176 440 176 440-79 440-176z");
        register((byte) 4, (byte) 1, (byte) 2, "0 0 880 528", "m880 0c0-145-197-264-440-264s-440 119-440 264 197 264 440 264 440-119 440-264z");
        register((byte) 4, (byte) 2, (byte) 2, "0 0 880 880", "m880 0c0-243-197-440-440-440s-440 197-440 440 197 440 440 440 440-197 440-440z");

        // Entries with width and length -1 map to slot 4 of their type's block, because getIndex
        // treats -1 as 1. The sized entries already filled that slot, so these calls only add
        // alternate path texts to presetsByPath, with -1 kept as width and length. For example,
        // type 1 gives 0 + 3 + 1 = 4, which already holds "m264 0 264 528h-528z".
        register((byte) 1, (byte) -1, (byte) -1, null, "m10 0-10 30h20z");
        register((byte) 1, (byte) -1, (byte) -1, null, "m1321 3493h-1321l702-3493z");
        register((byte) 1, (byte) -1, (byte) -1, null, "m737 1131h394l-564-1131-567 1131h398l-398 787h1131z");
        register((byte) 1, (byte) -1, (byte) -1, null, "m1009 1050-449-1008-22-30-29-12-34 12-21 26-449 1012-5 13v8l5 21 12 21 17 13 21 4h903l21-4 21-13 9-21 4-21v-8z");
        register((byte) 1, (byte) -1, (byte) -1, null, "m564 0-564 902h1131z");
        register((byte) 1, (byte) -1, (byte) -1, null, "m1127 2120-449-2006-9-42-25-39-38-25-38-8-43 8-38 25-25 39-9 42-449 2006v13l-4 9 9 42 25 38 38 25 42 9h903l42-9 38-25 26-38 8-42v-9z");

        register((byte) 3, (byte) -1, (byte) -1, null, "m0 0h10v10h-10z");
        register((byte) 3, (byte) -1, (byte) -1, null, "m0 564 564 567 567-567-567-564z");

        register((byte) 5, (byte) -1, (byte) -1, null, "m0 2108v17 17l12 42 30 34 38 21 43 4 29-8 30-21 25-26 13-34 343-1532 339 1520 13 42 29 34 39 21 42 4 42-12 34-30 21-42v-39-12l-4 4-440-1998-9-42-25-39-38-25-43-8-42 8-38 25-26 39-8 42z");

        register((byte) 4, (byte) -1, (byte) -1, null, "m462 1118-102-29-102-51-93-72-72-93-51-102-29-102-13-105 13-102 29-106 51-102 72-89 93-72 102-50 102-34 106-9 101 9 106 34 98 50 93 72 72 89 51 102 29 106 13 102-13 105-29 102-51 102-72 93-93 72-98 51-106 29-101 13z");
        register((byte) 2, (byte) -1, (byte) -1, null, "m1013 1491 118 89-567-1580-564 1580 114-85 136-68 148-46 161-17 161 13 153 46z");
    }
    /**
     * Computes the slot as 9*(type-1) + 3*width + length, treating a negative width or length as
     * the middle size 1. Example: type 2, width 1, length 0 gives 9 + 3 + 0 = 12. The type must be
     * 1 to 5, and width and length at most 2, for the slot to stay inside that type's block of the
     * 45-slot arrays.
     */
    private static int getIndex(byte type, byte width, byte length) {
        if (length < 0) {
            length = 1;
        }
        if (width < 0) {
            width = 1;
        }
        return 9 * (type - 1) + width * 3 + length;
    }

    /**
     * The first registration for a slot fills the arrays. The dictionary gets an entry on every
     * call. Its preset keeps width and length as passed, so -1 survives there even though getIndex
     * used 1 for the slot.
     */
    private static void register(byte type, byte width, byte length, String viewBox, String path) {
        int idx = getIndex(type, width, length);
        if (paths[idx] == null) {
            paths[idx] = path;
            viewBoxes[idx] = viewBox;
        }
        presetsByPath.addItem(path, new ArrowPreset(type, width, length));
    }

    /**
     * Every in-range slot is filled by a sized entry, so an in-range call always gets a non-null
     * path.
     */
    public static String getPath(byte type, byte width, byte length) {
        return paths[getIndex(type, width, length)];
    }

    /**
     * Types 1 to 5 map by position to the prefixes below. Any other value, including 0 and
     * negatives, gets the generic "Marker_" prefix.
     */
    public static String getMarkerPrefix(byte type) {
        int index = type - 1;
        if (index < 0 || index >= markerPrefixes.length) {
            return "Marker_";
        }
        return markerPrefixes[index];
    }

    /**
     * This field is initialized after the static block, in textual order. That works because
     * register never reads it.
     */
    private static final String[] markerPrefixes = { "msArrowEnd_", "msArrowOpenEnd_", "msArrowStealthEnd_", "msArrowDiamondEnd_", "msArrowOvalEnd_" };

    /**
     * Companion to getPath at the same slot. Every sized entry passes a view box, so each in-range
     * slot has one.
     */
    public static String getViewBox(byte type, byte width, byte length) {
        return viewBoxes[getIndex(type, width, length)];
    }

    /**
     * Fixed triple stored as the dictionary value. Width and length are -1 for the fallback path
     * texts.
     */
    private static class ArrowPreset {
        private byte type;
        private byte width;
        private byte length;

        public ArrowPreset(byte type, byte width, byte length) {
            this.type = type;
            this.width = width;
            this.length = length;
        }

        public final byte getType() {
            return type;
        }

        public final byte getWidth() {
            return width;
        }

        public final byte getLength() {
            return length;
        }
    }

    /**
     * Fills the one-element arrays type, width and length with the preset to use. A known path
     * whose measured length is within 3% of the length its preset implies is kept as stored.
     * Otherwise the type is kept (or defaults to 1), and width and length are rebuilt from the
     * length-to-line ratio and the label's bounds.
     */
    public static void selectArrowSize(String arrowheadPathDefinition, String label, double lineWidth,
            double arrowheadLength, byte[] type, byte[] width, byte[] length) {
        // -1 means no preset was found, and it stays so until the lookup succeeds.
        type[0] = -1;
        ArrowPreset[] str = new ArrowPreset[] { null };
        ArrowPreset arrow = null;
        // Lowercasing lets mixed-case path text match the lowercase keys. A miss leaves type at
        // -1.
        if (presetsByPath.tryGetValue(com.aspose.slides.ms.System.StringHelper.toLower(arrowheadPathDefinition), str)) {

            arrow = str[0];
            type[0] = arrow.getType();
            width[0] = arrow.getWidth();
            length[0] = arrow.getLength();

            double factor = 1.2;

            // The expected length is (1 + 2^length) line widths times 1.2, with negative lengths
            // treated as 0. Example: length 1 on a line of width 2 gives (1 + 2) * 2 * 1.2 = 7.2,
            // so a measured length strictly between about 6.98 and 7.42 keeps the preset. A
            // fallback preset with length -1 expects 2 * 2 * 1.2 = 4.8.
            double expectedLength = (1 + (1 << com.aspose.slides.ms.System.SystemMath.max(0, length[0]))) * lineWidth * factor;
            // On this early return, width and length stay as stored, which is -1 for fallback
            // paths.
            if (arrowheadLength > expectedLength * 0.97 && arrowheadLength < expectedLength * 1.03)
                return;
        }

        // A recognized path that failed the length check keeps its type. Only an unknown path
        // falls back to type 1.
        if (type[0] == -1)
            type[0] = 1;

        // Width starts equal to the length category and is then shifted by the label's shape.
        length[0] = getSizeCategory(lineWidth, arrowheadLength);
        width[0] = length[0];

        // A label box more than 1.8 times wider than tall lowers width by 2, and more than 1.2
        // times lowers it by 1; the mirrored tall cases raise it the same way. Example: length
        // category 1 with a 30 by 10 box gives 1 - 2 = -1, which is clamped to 0 below.
        com.aspose.slides.internal.drawing2.FloatRectangle labelBounds = com.aspose.slides.internal.markup.SvgPathBounds.calculate(label).copy();
        if (labelBounds.getWidth() > labelBounds.getHeight() * 1.8)
            width[0] = (byte) (length[0] - 2);
        else if (labelBounds.getWidth() > labelBounds.getHeight() * 1.2)
            width[0] = (byte) (length[0] - 1);
        else if (labelBounds.getHeight() > labelBounds.getWidth() * 1.8)
            width[0] = (byte) (length[0] + 2);
        else if (labelBounds.getHeight() > labelBounds.getWidth() * 1.2)
            width[0] = (byte) (length[0] + 1);

        // The shifts above can reach -2 or 4, so width is clamped back into 0 to 2.
        if (width[0] < 0)
            width[0] = 0;
        if (width[0] > 2)
            width[0] = 2;

    }

    /**
     * Buckets the arrow length as a multiple of line width: below 2.5 gives 0, above 4.5 gives 2,
     * and 2.5 to 4.5 inclusive gives 1. Example: length 6 on a line of width 2 is ratio 3, so
     * category 1. A zero line width makes the ratio infinite (category 2) for positive lengths. A
     * zero length on a zero width gives NaN, which fails both tests and yields 1.
     */
    public static byte getSizeCategory(double lineWidth, double arrowLength) {
        double ratio = arrowLength / lineWidth;

        if (ratio < 2.5)
            return 0;

        if (ratio > 4.5)
            return 2;

        return 1;
    }
}
