/*
 * Holds two fixed lookup tables keyed by integer tag id, both filled once by static initializers
 * when the class loads and never changed by the code shown. The first table gives each id a
 * TagFormat, which is a pair of a type code and a value count. The second table gives each id a
 * group number of 0, 1 or 2. TagFormat is a small mutable value class with field-wise copy and
 * equality, so its entries can be duplicated and compared by content. Only the group table has an
 * accessor, getCategories.
 */
package com.aspose.slides.internal.state;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.xmlnames.ValueBase;
import com.aspose.slides.ms.System.ObjectUtil;

/**
 * Package-private holder of static tables. It has no instance state, and nothing in it depends on
 * the order of calls once class loading has run both static blocks.
 */
class TiffTagTables {
    /**
     * Mutable pair of a type code and a count. Two instances are equal when both fields match, and
     * the clone methods all produce a fresh instance with the same two fields.
     */
    static class TagFormat extends ValueBase {
        /**
         * Number of values for the tag. In the tables below it is either a small fixed number,
         * such as 1, 3 or 768, or Integer.MAX_VALUE, the largest int.
         */
        public int count;
        /**
         * Numeric type code. The tables use only the values 1, 2, 3, 4, 5, 7 and 10.
         */
        public int type;

        /**
         * Leaves both fields at 0. copy relies on this constructor and then overwrites both fields
         * through copyTo.
         */
        public TagFormat() {
        }

        /**
         * Arguments come in the order type then count, which is the reverse of the field
         * declarations. For example, new TagFormat(2, 20) sets type to 2 and count to 20.
         */
        public TagFormat(int type, int count) {
            this.type = type;
            this.count = count;
        }

        /**
         * Copies both fields of this instance into the given target, so the target's previous
         * values are overwritten.
         */
        public void copyTo(TagFormat target) {
            TagFormat result = target == null ? new TagFormat() : target;
            result.count = this.count;
            result.type = this.type;
        }

        /**
         * Builds the copy in two steps: a zero-filled instance is created first and then filled by
         * copyTo. For example, copying TagFormat(3, 3) gives a separate instance with type 3 and
         * count 3.
         */
        public TagFormat copy() {
            TagFormat result = new TagFormat();
            copyTo(result);
            return result;
        }

        /**
         * Returns a new TagFormat made by copy rather than a shallow Object.clone. The same holds
         * for Clone below, so both clone spellings behave alike.
         */
        @Override
        public Object clone() {
            return copy();
        }

        /**
         * Field-wise comparison used by equals. It assumes other is not null, which equals has
         * already ensured before calling it.
         */
        private boolean matches(TagFormat other) {
            return other.count == this.count && other.type == this.type;
        }

        /**
         * The checks run in a fixed order: null is rejected first, then the same reference counts
         * as equal, then a non-TagFormat is rejected, and only then are the fields compared. For
         * example, TagFormat(5, 1) equals another TagFormat(5, 1) but not TagFormat(5, 3).
         */
        @Override
        public boolean equals(Object obj) {
            if (ObjectUtil.areSame(null, obj)) {
                return false;
            }

            if (ObjectUtil.areSame(this, obj)) {
                return true;
            }

            // The instanceof test must come before the cast in the next step. Without it, an
            // argument of another type would throw ClassCastException instead of returning false.
            if (!(obj instanceof TagFormat)) {
                return false;
            }

            return matches((TagFormat) obj);
        }

        /**
         * Same result as clone: a new instance with the same type and count.
         */
        @Override
        public Object Clone() {
            return copy();
        }
        /**
         * Casts the argument to TagFormat, so passing any other type throws ClassCastException
         * before anything is copied.
         */
        @Override
        public void CloneTo(Object o) {
            this.copyTo((TagFormat)o);
        }
    }

    // Maps a tag id to its field type and value count.
    private static final Dictionary<Integer, TagFormat> formats;

    static {
        // Each addItem call pairs an id with a new TagFormat(type, count). For example, id 258
        // gets type 3 with count 3, and id 301 gets type 3 with count 768.
        Dictionary<Integer, TagFormat> dictionary = new Dictionary<Integer, TagFormat>();
        dictionary.addItem(42240, new TagFormat(5, 1));
        dictionary.addItem(41996, new TagFormat(3, 1));
        dictionary.addItem(256, new TagFormat(4, 1));
        dictionary.addItem(257, new TagFormat(4, 1));
        dictionary.addItem(258, new TagFormat(3, 3));
        dictionary.addItem(259, new TagFormat(3, 1));
        dictionary.addItem(262, new TagFormat(3, 1));
        dictionary.addItem(274, new TagFormat(3, 1));
        dictionary.addItem(277, new TagFormat(3, 1));
        dictionary.addItem(284, new TagFormat(3, 1));
        dictionary.addItem(530, new TagFormat(3, 2));
        dictionary.addItem(531, new TagFormat(3, 1));
        dictionary.addItem(282, new TagFormat(5, 1));
        dictionary.addItem(283, new TagFormat(5, 1));
        dictionary.addItem(296, new TagFormat(3, 1));
        dictionary.addItem(301, new TagFormat(3, 768));
        dictionary.addItem(318, new TagFormat(5, 2));
        dictionary.addItem(319, new TagFormat(5, 6));
        dictionary.addItem(529, new TagFormat(5, 3));
        dictionary.addItem(532, new TagFormat(5, 6));
        dictionary.addItem(306, new TagFormat(2, 20));
        // A count of 2147483647, which is Integer.MAX_VALUE, is used here and for many other ids
        // in place of a fixed small count.
        dictionary.addItem(270, new TagFormat(2, 2147483647));
        dictionary.addItem(271, new TagFormat(2, 2147483647));
        dictionary.addItem(272, new TagFormat(2, 2147483647));
        dictionary.addItem(305, new TagFormat(2, 2147483647));
        dictionary.addItem(315, new TagFormat(2, 2147483647));
        dictionary.addItem(33432, new TagFormat(2, 2147483647));
        dictionary.addItem(36864, new TagFormat(7, 4));
        dictionary.addItem(40960, new TagFormat(7, 2147483647));
        dictionary.addItem(40961, new TagFormat(3, 1));
        dictionary.addItem(37121, new TagFormat(7, 4));
        dictionary.addItem(37122, new TagFormat(5, 1));
        dictionary.addItem(37500, new TagFormat(7, 2147483647));
        dictionary.addItem(37510, new TagFormat(2, 2147483647));
        dictionary.addItem(40964, new TagFormat(2, 13));
        dictionary.addItem(36867, new TagFormat(2, 20));
        dictionary.addItem(36868, new TagFormat(2, 20));
        dictionary.addItem(37520, new TagFormat(2, 2147483647));
        dictionary.addItem(37521, new TagFormat(2, 2147483647));
        dictionary.addItem(37522, new TagFormat(2, 2147483647));
        dictionary.addItem(37377, new TagFormat(10, 1));
        dictionary.addItem(37378, new TagFormat(5, 1));
        dictionary.addItem(37379, new TagFormat(10, 1));
        dictionary.addItem(37380, new TagFormat(10, 1));
        dictionary.addItem(37381, new TagFormat(5, 1));
        dictionary.addItem(33434, new TagFormat(5, 1));
        dictionary.addItem(33437, new TagFormat(5, 1));
        dictionary.addItem(34850, new TagFormat(3, 1));
        dictionary.addItem(34852, new TagFormat(2, 2147483647));
        dictionary.addItem(34855, new TagFormat(4, 1));
        dictionary.addItem(34856, new TagFormat(7, 2147483647));
        dictionary.addItem(37382, new TagFormat(5, 1));
        dictionary.addItem(37383, new TagFormat(3, 1));
        dictionary.addItem(37384, new TagFormat(3, 1));
        dictionary.addItem(37385, new TagFormat(3, 1));
        dictionary.addItem(37386, new TagFormat(5, 1));
        dictionary.addItem(37396, new TagFormat(3, 4));
        dictionary.addItem(41483, new TagFormat(5, 1));
        dictionary.addItem(41484, new TagFormat(7, 2147483647));
        dictionary.addItem(41486, new TagFormat(5, 1));
        dictionary.addItem(41487, new TagFormat(5, 1));
        dictionary.addItem(41488, new TagFormat(3, 1));
        dictionary.addItem(41492, new TagFormat(3, 2));
        dictionary.addItem(41493, new TagFormat(5, 1));
        dictionary.addItem(41495, new TagFormat(3, 1));
        dictionary.addItem(41728, new TagFormat(7, 1));
        dictionary.addItem(41729, new TagFormat(7, 1));
        dictionary.addItem(41730, new TagFormat(7, 2147483647));
        dictionary.addItem(41985, new TagFormat(3, 1));
        dictionary.addItem(41986, new TagFormat(3, 1));
        dictionary.addItem(41987, new TagFormat(3, 1));
        dictionary.addItem(41988, new TagFormat(5, 1));
        dictionary.addItem(41989, new TagFormat(3, 1));
        dictionary.addItem(41990, new TagFormat(3, 1));
        dictionary.addItem(41991, new TagFormat(3, 1));
        dictionary.addItem(41992, new TagFormat(3, 1));
        dictionary.addItem(41993, new TagFormat(3, 1));
        dictionary.addItem(41994, new TagFormat(3, 1));
        dictionary.addItem(42016, new TagFormat(2, 33));
        // Ids 0 through 30 each get an entry in this run. The same ids form group 2 of the
        // categories table. Entries 24/23, 26/25 and 30/29 are added out of numeric order, which
        // does not affect lookups by key.
        dictionary.addItem(0, new TagFormat(1, 4));
        dictionary.addItem(1, new TagFormat(2, 2));
        dictionary.addItem(2, new TagFormat(5, 3));
        dictionary.addItem(3, new TagFormat(2, 2));
        dictionary.addItem(4, new TagFormat(5, 3));
        dictionary.addItem(5, new TagFormat(1, 1));
        dictionary.addItem(6, new TagFormat(5, 1));
        dictionary.addItem(7, new TagFormat(5, 3));
        dictionary.addItem(8, new TagFormat(2, 2147483647));
        dictionary.addItem(9, new TagFormat(2, 2));
        dictionary.addItem(10, new TagFormat(2, 2));
        dictionary.addItem(11, new TagFormat(5, 1));
        dictionary.addItem(12, new TagFormat(2, 2));
        dictionary.addItem(13, new TagFormat(5, 1));
        dictionary.addItem(14, new TagFormat(2, 2));
        dictionary.addItem(15, new TagFormat(2, 1));
        dictionary.addItem(16, new TagFormat(2, 2));
        dictionary.addItem(17, new TagFormat(5, 1));
        dictionary.addItem(18, new TagFormat(2, 2147483647));
        dictionary.addItem(19, new TagFormat(2, 2));
        dictionary.addItem(20, new TagFormat(5, 3));
        dictionary.addItem(21, new TagFormat(2, 2));
        dictionary.addItem(22, new TagFormat(5, 3));
        dictionary.addItem(24, new TagFormat(5, 1));
        dictionary.addItem(23, new TagFormat(2, 2));
        dictionary.addItem(26, new TagFormat(5, 1));
        dictionary.addItem(25, new TagFormat(2, 2));
        dictionary.addItem(27, new TagFormat(7, 2147483647));
        dictionary.addItem(28, new TagFormat(7, 2147483647));
        dictionary.addItem(30, new TagFormat(3, 1));
        dictionary.addItem(29, new TagFormat(2, 11));
        // This block of type 4 entries covers ids 273, 513, 514, 34665, 34853, 278 and 279, none
        // of which appear in the categories table. A group lookup for any of them therefore finds
        // no entry.
        dictionary.addItem(273, new TagFormat(4, 2147483647));
        dictionary.addItem(513, new TagFormat(4, 1));
        dictionary.addItem(514, new TagFormat(4, 1));
        dictionary.addItem(34665, new TagFormat(4, 1));
        dictionary.addItem(34853, new TagFormat(4, 1));
        dictionary.addItem(278, new TagFormat(4, 1));
        dictionary.addItem(279, new TagFormat(4, 2147483647));
        dictionary.addItem(40962, new TagFormat(4, 1));
        dictionary.addItem(40963, new TagFormat(4, 1));
        dictionary.addItem(34864, new TagFormat(3, 1));
        dictionary.addItem(34865, new TagFormat(4, 1));
        dictionary.addItem(34866, new TagFormat(4, 1));
        dictionary.addItem(34867, new TagFormat(4, 1));
        dictionary.addItem(34868, new TagFormat(4, 1));
        dictionary.addItem(34869, new TagFormat(4, 1));
        dictionary.addItem(41995, new TagFormat(7, 2147483647));
        dictionary.addItem(42032, new TagFormat(2, 2147483647));
        dictionary.addItem(42033, new TagFormat(2, 2147483647));
        dictionary.addItem(42035, new TagFormat(2, 2147483647));
        dictionary.addItem(42036, new TagFormat(2, 2147483647));
        dictionary.addItem(42037, new TagFormat(2, 2147483647));
        dictionary.addItem(42034, new TagFormat(5, 4));
        // The map is published to the static final field only after every entry has been added, so
        // the field never holds a partly filled table.
        formats = dictionary;
    }

    // Maps a tag id to the directory group it belongs to.
    private static final Dictionary<Integer, Integer> categories;

    static {
        // Built the same way as formats: the map is filled completely, then assigned. Each id maps
        // to one of three group numbers.
        Dictionary<Integer, Integer> dictionary = new Dictionary<Integer, Integer>();
        // Group 0 holds the 25 ids from 256 through 33432. These are exactly the ids added in the
        // same order in the run of formats entries that starts with 256.
        dictionary.addItem(256, 0);
        dictionary.addItem(257, 0);
        dictionary.addItem(258, 0);
        dictionary.addItem(259, 0);
        dictionary.addItem(262, 0);
        dictionary.addItem(274, 0);
        dictionary.addItem(277, 0);
        dictionary.addItem(284, 0);
        dictionary.addItem(530, 0);
        dictionary.addItem(531, 0);
        dictionary.addItem(282, 0);
        dictionary.addItem(283, 0);
        dictionary.addItem(296, 0);
        dictionary.addItem(301, 0);
        dictionary.addItem(318, 0);
        dictionary.addItem(319, 0);
        dictionary.addItem(529, 0);
        dictionary.addItem(532, 0);
        dictionary.addItem(306, 0);
        dictionary.addItem(270, 0);
        dictionary.addItem(271, 0);
        dictionary.addItem(272, 0);
        dictionary.addItem(305, 0);
        dictionary.addItem(315, 0);
        dictionary.addItem(33432, 0);
        // Group 1 holds the ids from 33434 upward, including 34864 to 34869, 40960 to 40964 and
        // 42240. Its entries are listed out of numeric order.
        dictionary.addItem(34864, 1);
        dictionary.addItem(34865, 1);
        dictionary.addItem(42240, 1);
        dictionary.addItem(34866, 1);
        dictionary.addItem(34867, 1);
        dictionary.addItem(34868, 1);
        dictionary.addItem(34869, 1);
        dictionary.addItem(42032, 1);
        dictionary.addItem(42033, 1);
        dictionary.addItem(42035, 1);
        dictionary.addItem(42036, 1);
        dictionary.addItem(42037, 1);
        dictionary.addItem(42034, 1);
        dictionary.addItem(36864, 1);
        dictionary.addItem(40960, 1);
        dictionary.addItem(40961, 1);
        dictionary.addItem(40962, 1);
        dictionary.addItem(40963, 1);
        dictionary.addItem(37121, 1);
        dictionary.addItem(37122, 1);
        dictionary.addItem(37500, 1);
        dictionary.addItem(37510, 1);
        dictionary.addItem(40964, 1);
        dictionary.addItem(36867, 1);
        dictionary.addItem(36868, 1);
        dictionary.addItem(37520, 1);
        dictionary.addItem(37521, 1);
        dictionary.addItem(37522, 1);
        dictionary.addItem(33434, 1);
        dictionary.addItem(33437, 1);
        dictionary.addItem(34850, 1);
        dictionary.addItem(34852, 1);
        dictionary.addItem(34855, 1);
        dictionary.addItem(34856, 1);
        dictionary.addItem(37377, 1);
        dictionary.addItem(37378, 1);
        dictionary.addItem(37379, 1);
        dictionary.addItem(37380, 1);
        dictionary.addItem(37381, 1);
        dictionary.addItem(37382, 1);
        dictionary.addItem(37383, 1);
        dictionary.addItem(37384, 1);
        dictionary.addItem(37385, 1);
        dictionary.addItem(37386, 1);
        dictionary.addItem(37396, 1);
        dictionary.addItem(41484, 1);
        dictionary.addItem(41486, 1);
        dictionary.addItem(41487, 1);
        dictionary.addItem(41488, 1);
        dictionary.addItem(41492, 1);
        dictionary.addItem(41493, 1);
        dictionary.addItem(41495, 1);
        dictionary.addItem(41728, 1);
        dictionary.addItem(41729, 1);
        dictionary.addItem(41730, 1);
        dictionary.addItem(41985, 1);
        dictionary.addItem(41986, 1);
        dictionary.addItem(41987, 1);
        dictionary.addItem(41988, 1);
        dictionary.addItem(41989, 1);
        dictionary.addItem(41990, 1);
        dictionary.addItem(41991, 1);
        dictionary.addItem(41992, 1);
        dictionary.addItem(41993, 1);
        dictionary.addItem(41994, 1);
        dictionary.addItem(41995, 1);
        dictionary.addItem(41996, 1);
        dictionary.addItem(42016, 1);
        // Group 2 holds every id from 0 through 30, each once, added in no particular order. For
        // example, id 29 maps to 2.
        dictionary.addItem(6, 2);
        dictionary.addItem(5, 2);
        dictionary.addItem(28, 2);
        dictionary.addItem(11, 2);
        dictionary.addItem(29, 2);
        dictionary.addItem(24, 2);
        dictionary.addItem(23, 2);
        dictionary.addItem(26, 2);
        dictionary.addItem(25, 2);
        dictionary.addItem(20, 2);
        dictionary.addItem(19, 2);
        dictionary.addItem(22, 2);
        dictionary.addItem(21, 2);
        dictionary.addItem(30, 2);
        dictionary.addItem(17, 2);
        dictionary.addItem(16, 2);
        dictionary.addItem(2, 2);
        dictionary.addItem(1, 2);
        dictionary.addItem(4, 2);
        dictionary.addItem(3, 2);
        dictionary.addItem(18, 2);
        dictionary.addItem(10, 2);
        dictionary.addItem(27, 2);
        dictionary.addItem(8, 2);
        dictionary.addItem(13, 2);
        dictionary.addItem(12, 2);
        dictionary.addItem(9, 2);
        dictionary.addItem(7, 2);
        dictionary.addItem(15, 2);
        dictionary.addItem(14, 2);
        dictionary.addItem(0, 2);
        // Assigned only after all three groups have been filled, the same as formats.
        categories = dictionary;
    }

    /**
     * Returns the shared static map itself rather than a copy. Any change a caller makes to it is
     * seen by every later caller of this method.
     */
    public static Dictionary<Integer, Integer> getCategories() {
        return categories;
    }
}
