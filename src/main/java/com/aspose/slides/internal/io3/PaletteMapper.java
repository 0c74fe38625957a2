/*
 * Maps any ARGB color to the index of a close palette entry through an RGB octree. The constructor
 * rejects a null or empty palette, then adds each entry with its index from the root down eight
 * levels, and every node on that path records the entry. A lookup descends along the query color's
 * path as far as nodes exist and compares only the entries recorded at the deepest node reached.
 * The result is therefore the closest entry within that node rather than across the whole palette.
 * Alpha plays no part in the tree or the distance.
 */
package com.aspose.slides.internal.io3;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.SystemMath;

import java.util.Iterator;

class PaletteMapper {
    private final OctreeSearch tree;

    public PaletteMapper(int [] entries) {

        if (entries == null) {
            throw new ArgumentNullException("entries");
        }

        if (entries.length == 0) {
            throw new ArgumentOutOfRangeException("entries", "At least one palette entry should be specified.");
        }

        tree = new OctreeSearch();
        tree.addEntries(entries);
    }

    public final int findNearest(int argb) {
        return tree.nearestIndex(argb);
    }

    private static class OctreeSearch {
        private final OctreeNode root = new OctreeNode();

        public OctreeSearch() {
        }

        public final void addEntries(int [] entries) {
            for (int i = 0; i < entries.length; i++) {
                root.add(entries[i], i, 0);
            }
        }

        public final int nearestIndex(int color) {
            int r = (color >> 16) & 0xFF;
            int g = (color >> 8) & 0xFF;
            int b = color & 0xFF;
            // The deepest existing node on the query's path; it holds at least one entry, because
            // child nodes are created only inside add and the root gets every entry.
            Dictionary<Integer, Integer> leaf = root.collect(color, 0);
            // Starts above 765, the largest possible sum of three channel differences, so the
            // first entry always replaces the initial -1.
            int delta = 1024;

            int index = -1;
            Iterator<KeyValuePair<Integer, Integer>> iterator = leaf.iterator();
            try {
                while (iterator.hasNext()) {
                    KeyValuePair<Integer, Integer> item = iterator.next();
                    // Manhattan distance in RGB: comparing 0x102030 with 0x152010 gives 5 + 0 + 32
                    // = 37.
                    int test = SystemMath.abs(r - ((item.getValue() >> 16) & 0xFF)) +
                            SystemMath.abs(g - ((item.getValue() >> 8) & 0xFF)) +
                            SystemMath.abs(b - (item.getValue() & 0xFF));
                    // Strict comparison keeps the first of equally distant entries in the order
                    // the dictionary yields them.
                    if (test < delta) {
                        delta = test;
                        index = item.getKey();
                    }
                }
            } finally {
                if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }

            return index;
        }

        private static class OctreeNode {
            private static final byte[] masks = {(byte) 0x80, 0x40, 0x20, 0x10, 0x08, 0x04, 0x02, 0x01};
            private final Dictionary<Integer, Integer> entries;
            private final OctreeNode[] children = new OctreeNode[8];

            public OctreeNode() {
                entries = new Dictionary<Integer, Integer>();
            }

            public final void add(int argb, int index, int level) {
                // Keyed by palette index, so duplicate colors at different indices are all kept.
                entries.addItem(index, argb);

                // Nodes at level 8 get no children, so each entry is stored in nine nodes, root
                // included.
                if (level < 8) {
                    int i = childIndex(argb, level);
                    if (children[i] == null) {
                        children[i] = new OctreeNode();
                    }

                    children[i].add(argb, index, level + 1);
                }
            }

            public final Dictionary<Integer, Integer> collect(int argb, int level) {
                Dictionary<Integer, Integer> result = entries;
                if (level < 8) {
                    int i = childIndex(argb, level);
                    if (children[i] != null) {
                        result = children[i].collect(argb, level + 1);
                    }
                }

                return result;
            }

            // Builds the child slot from the bit of each RGB channel at this level.
            private static int childIndex(int argb, int level) {
                // Example at level 0 (mask 0x80): red 0x80, green 0x40 and blue 0x00 set only the
                // red bit, giving child 4.
                return ((((argb >> 16 & (masks[level] & 0xFF)) == (masks[level] & 0xFF)) ? 1 << 2 : 0) |
                        (((argb >> 8 & (masks[level] & 0xFF)) == (masks[level] & 0xFF)) ? 1 << 1 : 0) |
                        (((argb & (masks[level] & 0xFF)) == (masks[level] & 0xFF)) ? 1 << 0 : 0));
            }
        }
    }
}
