/*
 * Maps an integer character code to the entry of a fixed table of inclusive code ranges, returning
 * either the entry itself or the names stored in it. Both lookups share the same static table and
 * the same procedure. Each rejects codes below the first range's start, then scans from the top
 * and returns on the first range whose start and end enclose the code. A code that falls in no
 * range, whether in a gap between entries or past the last end, yields null. Every table entry is
 * built from a zero-length name array, so a covered code never carries any names.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.SystemArray2;

/**
 * Holds only static members and is used through the class name. Nothing here changes the table
 * after class initialization.
 */
class UnicodeBlocks
{
    /**
     * Entries are listed with ascending, non-overlapping bounds, and both ends are inclusive; the
     * first entry covers 0 through 127, which is 128 codes. The table leaves gaps, such as 2160
     * through 2207 between the entries ending at 2159 and starting at 2208, and 12256 through
     * 12271, and codes in a gap match nothing. The table reaches 1114111, so callers pass whole
     * code points, and a single Java char can only match entries at or below 65535. The scan stops
     * at the first match, so an overlapping entry would never be reached for the codes it shares
     * with an earlier one; keep new entries in order and disjoint.
     */
    private static BlockRange[] blockTable = new BlockRange[] {
        new BlockRange(0, 127, new String[0]),
        new BlockRange(128, 255, new String[0]),
        new BlockRange(256, 383, new String[0]),
        new BlockRange(384, 591, new String[0]),
        new BlockRange(592, 687, new String[0]),
        new BlockRange(688, 767, new String[0]),
        new BlockRange(768, 879, new String[0]),
        new BlockRange(880, 1023, new String[0]),
        new BlockRange(1024, 1279, new String[0]),
        new BlockRange(1280, 1327, new String[0]),
        new BlockRange(1328, 1423, new String[0]),
        new BlockRange(1424, 1535, new String[0]),
        new BlockRange(1536, 1791, new String[0]),
        new BlockRange(1792, 1871, new String[0]),
        new BlockRange(1872, 1919, new String[0]),
        new BlockRange(1920, 1983, new String[0]),
        new BlockRange(1984, 2047, new String[0]),
        new BlockRange(2048, 2111, new String[0]),
        new BlockRange(2112, 2143, new String[0]),
        new BlockRange(2144, 2159, new String[0]),
        new BlockRange(2208, 2303, new String[0]),
        new BlockRange(2304, 2431, new String[0]),
        new BlockRange(2432, 2559, new String[0]),
        new BlockRange(2560, 2687, new String[0]),
        new BlockRange(2688, 2815, new String[0]),
        new BlockRange(2816, 2943, new String[0]),
        new BlockRange(2944, 3071, new String[0]),
        new BlockRange(3072, 3199, new String[0]),
        new BlockRange(3200, 3327, new String[0]),
        new BlockRange(3328, 3455, new String[0]),
        new BlockRange(3456, 3583, new String[0]),
        new BlockRange(3584, 3711, new String[0]),
        new BlockRange(3712, 3839, new String[0]),
        new BlockRange(3840, 4095, new String[0]),
        new BlockRange(4096, 4255, new String[0]),
        new BlockRange(4256, 4351, new String[0]),
        new BlockRange(4352, 4607, new String[0]),
        new BlockRange(4608, 4991, new String[0]),
        new BlockRange(4992, 5023, new String[0]),
        new BlockRange(5024, 5119, new String[0]),
        new BlockRange(5120, 5759, new String[0]),
        new BlockRange(5760, 5791, new String[0]),
        new BlockRange(5792, 5887, new String[0]),
        new BlockRange(5888, 5919, new String[0]),
        new BlockRange(5920, 5951, new String[0]),
        new BlockRange(5952, 5983, new String[0]),
        new BlockRange(5984, 6015, new String[0]),
        new BlockRange(6016, 6143, new String[0]),
        new BlockRange(6144, 6319, new String[0]),
        new BlockRange(6320, 6399, new String[0]),
        new BlockRange(6400, 6479, new String[0]),
        new BlockRange(6480, 6527, new String[0]),
        new BlockRange(6528, 6623, new String[0]),
        new BlockRange(6624, 6655, new String[0]),
        new BlockRange(6656, 6687, new String[0]),
        new BlockRange(6688, 6831, new String[0]),
        new BlockRange(6832, 6911, new String[0]),
        new BlockRange(6912, 7039, new String[0]),
        new BlockRange(7040, 7103, new String[0]),
        new BlockRange(7104, 7167, new String[0]),
        new BlockRange(7168, 7247, new String[0]),
        new BlockRange(7248, 7295, new String[0]),
        new BlockRange(7296, 7311, new String[0]),
        new BlockRange(7312, 7359, new String[0]),
        new BlockRange(7360, 7375, new String[0]),
        new BlockRange(7376, 7423, new String[0]),
        new BlockRange(7424, 7551, new String[0]),
        new BlockRange(7552, 7615, new String[0]),
        new BlockRange(7616, 7679, new String[0]),
        new BlockRange(7680, 7935, new String[0]),
        new BlockRange(7936, 8191, new String[0]),
        new BlockRange(8192, 8303, new String[0]),
        new BlockRange(8304, 8351, new String[0]),
        new BlockRange(8352, 8399, new String[0]),
        new BlockRange(8400, 8447, new String[0]),
        new BlockRange(8448, 8527, new String[0]),
        new BlockRange(8528, 8591, new String[0]),
        new BlockRange(8592, 8703, new String[0]),
        new BlockRange(8704, 8959, new String[0]),
        new BlockRange(8960, 9215, new String[0]),
        new BlockRange(9216, 9279, new String[0]),
        new BlockRange(9280, 9311, new String[0]),
        new BlockRange(9312, 9471, new String[0]),
        new BlockRange(9472, 9599, new String[0]),
        new BlockRange(9600, 9631, new String[0]),
        new BlockRange(9632, 9727, new String[0]),
        new BlockRange(9728, 9983, new String[0]),
        new BlockRange(9984, 10175, new String[0]),
        new BlockRange(10176, 10223, new String[0]),
        new BlockRange(10224, 10239, new String[0]),
        new BlockRange(10240, 10495, new String[0]),
        new BlockRange(10496, 10623, new String[0]),
        new BlockRange(10624, 10751, new String[0]),
        new BlockRange(10752, 11007, new String[0]),
        new BlockRange(11008, 11263, new String[0]),
        new BlockRange(11264, 11359, new String[0]),
        new BlockRange(11360, 11391, new String[0]),
        new BlockRange(11392, 11519, new String[0]),
        new BlockRange(11520, 11567, new String[0]),
        new BlockRange(11568, 11647, new String[0]),
        new BlockRange(11648, 11743, new String[0]),
        new BlockRange(11744, 11775, new String[0]),
        new BlockRange(11776, 11903, new String[0]),
        new BlockRange(11904, 12031, new String[0]),
        new BlockRange(12032, 12255, new String[0]),
        new BlockRange(12272, 12287, new String[0]),
        new BlockRange(12288, 12351, new String[0]),
        new BlockRange(12352, 12447, new String[0]),
        new BlockRange(12448, 12543, new String[0]),
        new BlockRange(12544, 12591, new String[0]),
        new BlockRange(12592, 12687, new String[0]),
        new BlockRange(12688, 12703, new String[0]),
        new BlockRange(12704, 12735, new String[0]),
        new BlockRange(12736, 12783, new String[0]),
        new BlockRange(12784, 12799, new String[0]),
        new BlockRange(12800, 13055, new String[0]),
        new BlockRange(13056, 13311, new String[0]),
        new BlockRange(13312, 19903, new String[0]),
        new BlockRange(19904, 19967, new String[0]),
        new BlockRange(19968, 40959, new String[0]),
        new BlockRange(40960, 42127, new String[0]),
        new BlockRange(42128, 42191, new String[0]),
        new BlockRange(42192, 42239, new String[0]),
        new BlockRange(42240, 42559, new String[0]),
        new BlockRange(42560, 42655, new String[0]),
        new BlockRange(42656, 42751, new String[0]),
        new BlockRange(42752, 42783, new String[0]),
        new BlockRange(42784, 43007, new String[0]),
        new BlockRange(43008, 43055, new String[0]),
        new BlockRange(43056, 43071, new String[0]),
        new BlockRange(43072, 43135, new String[0]),
        new BlockRange(43136, 43231, new String[0]),
        new BlockRange(43232, 43263, new String[0]),
        new BlockRange(43264, 43311, new String[0]),
        new BlockRange(43312, 43359, new String[0]),
        new BlockRange(43360, 43391, new String[0]),
        new BlockRange(43392, 43487, new String[0]),
        new BlockRange(43488, 43519, new String[0]),
        new BlockRange(43520, 43615, new String[0]),
        new BlockRange(43616, 43647, new String[0]),
        new BlockRange(43648, 43743, new String[0]),
        new BlockRange(43744, 43775, new String[0]),
        new BlockRange(43776, 43823, new String[0]),
        new BlockRange(43824, 43887, new String[0]),
        new BlockRange(43888, 43967, new String[0]),
        new BlockRange(43968, 44031, new String[0]),
        new BlockRange(44032, 55215, new String[0]),
        new BlockRange(55216, 55295, new String[0]),
        new BlockRange(55296, 56191, new String[0]),
        new BlockRange(56192, 56319, new String[0]),
        new BlockRange(56320, 57343, new String[0]),
        new BlockRange(57344, 63743, new String[0]),
        new BlockRange(63744, 64255, new String[0]),
        new BlockRange(64256, 64335, new String[0]),
        new BlockRange(64336, 65023, new String[0]),
        new BlockRange(65024, 65039, new String[0]),
        new BlockRange(65040, 65055, new String[0]),
        new BlockRange(65056, 65071, new String[0]),
        new BlockRange(65072, 65103, new String[0]),
        new BlockRange(65104, 65135, new String[0]),
        new BlockRange(65136, 65279, new String[0]),
        new BlockRange(65280, 65519, new String[0]),
        new BlockRange(65520, 65535, new String[0]),
        new BlockRange(65536, 65663, new String[0]),
        new BlockRange(65664, 65791, new String[0]),
        new BlockRange(65792, 65855, new String[0]),
        new BlockRange(65856, 65935, new String[0]),
        new BlockRange(65936, 65999, new String[0]),
        new BlockRange(66000, 66047, new String[0]),
        new BlockRange(66176, 66207, new String[0]),
        new BlockRange(66208, 66271, new String[0]),
        new BlockRange(66272, 66303, new String[0]),
        new BlockRange(66304, 66351, new String[0]),
        new BlockRange(66352, 66383, new String[0]),
        new BlockRange(66384, 66431, new String[0]),
        new BlockRange(66432, 66463, new String[0]),
        new BlockRange(66464, 66527, new String[0]),
        new BlockRange(66560, 66639, new String[0]),
        new BlockRange(66640, 66687, new String[0]),
        new BlockRange(66688, 66735, new String[0]),
        new BlockRange(66736, 66815, new String[0]),
        new BlockRange(66816, 66863, new String[0]),
        new BlockRange(66864, 66927, new String[0]),
        new BlockRange(67072, 67455, new String[0]),
        new BlockRange(67584, 67647, new String[0]),
        new BlockRange(67648, 67679, new String[0]),
        new BlockRange(67680, 67711, new String[0]),
        new BlockRange(67712, 67759, new String[0]),
        new BlockRange(67808, 67839, new String[0]),
        new BlockRange(67840, 67871, new String[0]),
        new BlockRange(67872, 67903, new String[0]),
        new BlockRange(67968, 67999, new String[0]),
        new BlockRange(68000, 68095, new String[0]),
        new BlockRange(68096, 68191, new String[0]),
        new BlockRange(68192, 68223, new String[0]),
        new BlockRange(68224, 68255, new String[0]),
        new BlockRange(68288, 68351, new String[0]),
        new BlockRange(68352, 68415, new String[0]),
        new BlockRange(68416, 68447, new String[0]),
        new BlockRange(68448, 68479, new String[0]),
        new BlockRange(68480, 68527, new String[0]),
        new BlockRange(68608, 68687, new String[0]),
        new BlockRange(68736, 68863, new String[0]),
        new BlockRange(68864, 68927, new String[0]),
        new BlockRange(69216, 69247, new String[0]),
        new BlockRange(69376, 69423, new String[0]),
        new BlockRange(69424, 69487, new String[0]),
        new BlockRange(69600, 69631, new String[0]),
        new BlockRange(69632, 69759, new String[0]),
        new BlockRange(69760, 69839, new String[0]),
        new BlockRange(69840, 69887, new String[0]),
        new BlockRange(69888, 69967, new String[0]),
        new BlockRange(69968, 70015, new String[0]),
        new BlockRange(70016, 70111, new String[0]),
        new BlockRange(70112, 70143, new String[0]),
        new BlockRange(70144, 70223, new String[0]),
        new BlockRange(70272, 70319, new String[0]),
        new BlockRange(70320, 70399, new String[0]),
        new BlockRange(70400, 70527, new String[0]),
        new BlockRange(70656, 70783, new String[0]),
        new BlockRange(70784, 70879, new String[0]),
        new BlockRange(71040, 71167, new String[0]),
        new BlockRange(71168, 71263, new String[0]),
        new BlockRange(71264, 71295, new String[0]),
        new BlockRange(71296, 71375, new String[0]),
        new BlockRange(71424, 71487, new String[0]),
        new BlockRange(71680, 71759, new String[0]),
        new BlockRange(71840, 71935, new String[0]),
        new BlockRange(72096, 72191, new String[0]),
        new BlockRange(72192, 72271, new String[0]),
        new BlockRange(72272, 72367, new String[0]),
        new BlockRange(72384, 72447, new String[0]),
        new BlockRange(72704, 72815, new String[0]),
        new BlockRange(72816, 72895, new String[0]),
        new BlockRange(72960, 73055, new String[0]),
        new BlockRange(73056, 73135, new String[0]),
        new BlockRange(73440, 73471, new String[0]),
        new BlockRange(73664, 73727, new String[0]),
        new BlockRange(73728, 74751, new String[0]),
        new BlockRange(74752, 74879, new String[0]),
        new BlockRange(74880, 75087, new String[0]),
        new BlockRange(77824, 78895, new String[0]),
        new BlockRange(78896, 78911, new String[0]),
        new BlockRange(82944, 83583, new String[0]),
        new BlockRange(92160, 92735, new String[0]),
        new BlockRange(92736, 92783, new String[0]),
        new BlockRange(92880, 92927, new String[0]),
        new BlockRange(92928, 93071, new String[0]),
        new BlockRange(93760, 93855, new String[0]),
        new BlockRange(93952, 94111, new String[0]),
        new BlockRange(94176, 94207, new String[0]),
        new BlockRange(94208, 100351, new String[0]),
        new BlockRange(100352, 101119, new String[0]),
        new BlockRange(110592, 110847, new String[0]),
        new BlockRange(110848, 110895, new String[0]),
        new BlockRange(110896, 110959, new String[0]),
        new BlockRange(110960, 111359, new String[0]),
        new BlockRange(113664, 113823, new String[0]),
        new BlockRange(113824, 113839, new String[0]),
        new BlockRange(118784, 119039, new String[0]),
        new BlockRange(119040, 119295, new String[0]),
        new BlockRange(119296, 119375, new String[0]),
        new BlockRange(119520, 119551, new String[0]),
        new BlockRange(119552, 119647, new String[0]),
        new BlockRange(119648, 119679, new String[0]),
        new BlockRange(119808, 120831, new String[0]),
        new BlockRange(120832, 121519, new String[0]),
        new BlockRange(122880, 122927, new String[0]),
        new BlockRange(123136, 123215, new String[0]),
        new BlockRange(123584, 123647, new String[0]),
        new BlockRange(124928, 125151, new String[0]),
        new BlockRange(125184, 125279, new String[0]),
        new BlockRange(126064, 126143, new String[0]),
        new BlockRange(126208, 126287, new String[0]),
        new BlockRange(126464, 126719, new String[0]),
        new BlockRange(126976, 127023, new String[0]),
        new BlockRange(127024, 127135, new String[0]),
        new BlockRange(127136, 127231, new String[0]),
        new BlockRange(127232, 127487, new String[0]),
        new BlockRange(127488, 127743, new String[0]),
        new BlockRange(127744, 128511, new String[0]),
        new BlockRange(128512, 128591, new String[0]),
        new BlockRange(128592, 128639, new String[0]),
        new BlockRange(128640, 128767, new String[0]),
        new BlockRange(128768, 128895, new String[0]),
        new BlockRange(128896, 129023, new String[0]),
        new BlockRange(129024, 129279, new String[0]),
        new BlockRange(129280, 129535, new String[0]),
        new BlockRange(129536, 129647, new String[0]),
        new BlockRange(129648, 129791, new String[0]),
        new BlockRange(131072, 173791, new String[0]),
        new BlockRange(173824, 177983, new String[0]),
        new BlockRange(177984, 178207, new String[0]),
        new BlockRange(178208, 183983, new String[0]),
        new BlockRange(183984, 191471, new String[0]),
        new BlockRange(194560, 195103, new String[0]),
        new BlockRange(917504, 917631, new String[0]),
        new BlockRange(917760, 917999, new String[0]),
        new BlockRange(983040, 1048575, new String[0]),
        new BlockRange(1048576, 1114111, new String[0])
    };


    /**
     * Returns the names of the range containing characterCode, or null when the code is negative,
     * lies in a gap, or is above 1114111. For 65 the first entry (0 to 127) matches on the first
     * iteration, and its name list comes back as an array. For 2170 the entry ending at 2159
     * fails, the next one starts at 2208, every later entry fails too, and the loop falls through
     * to return null.
     */
    public static String[] getBlockNames(int characterCode)
    {
        // blockTable[0].getStart() is 0, so this turns away only negative codes such as -1,
        // without entering the loop.
        if (characterCode < blockTable[0].getStart())
        {
            return null;
        }
        else
        {
            // Iterates in table order and returns on the first hit. The loop does not stop when a
            // start passes the code, so a miss visits every entry.
            for (BlockRange range : blockTable)
            {
                // Both bounds are inclusive, so 127 matches the first entry and 128 the second.
                if (characterCode >= range.getStart() && characterCode <= range.getEnd())
                {
                    // Converts the range's stored name list to a String array through toArray.
                    return range.getNames().toArray(new String[0]);
                }
            }
            // Reached for codes in a gap or above the last end, such as 2170 or 1114112.
            return null;
        }
    }

    /**
     * Runs the same search as getBlockNames but returns the matching BlockRange, so the caller can
     * read its bounds as well as its names. It returns the table's own instance, so every call for
     * codes in the same range yields the same object. For 3000 the scan passes the entries up to
     * 2943 and returns the one spanning 2944 through 3071; null has the same meaning as in
     * getBlockNames.
     */
    public static BlockRange findBlock(int characterCode)
    {
        // Same guard as in getBlockNames; with the first start at 0 it rejects only negative
        // codes.
        if (characterCode < blockTable[0].getStart())
        {
            return null;
        }
        else
        {
            for (BlockRange range : blockTable)
            {
                // Inclusive on both ends, so 65535 matches the entry from 65520 to 65535, while
                // 65536 goes on to the entry starting there.
                if (characterCode >= range.getStart() && characterCode <= range.getEnd())
                {
                    return range;
                }
            }
            // No entry contains the code.
            return null;
        }
    }

    /**
     * One inclusive range of codes plus a list of names. start and end are set only in the
     * constructor and have no setters, so an instance keeps its bounds for its whole life.
     */
    static class BlockRange
    {
        /**
         * Lowest code of the range, inclusive.
         */
        private int start;
        /**
         * Highest code of the range, inclusive; every table entry has it at or above start.
         */
        private int end;
        /**
         * Names for the range, built from the constructor's array.
         */
        private List<String> names;

        public final int getStart()
        {
            return start;
        }

        public final int getEnd()
        {
            return end;
        }

        /**
         * Returns the stored list itself, not a copy, so a caller sees the same object that the
         * lookups use.
         */
        public final List<String> getNames()
        {
            return names;
        }

        /**
         * Stores the bounds as given, without checking their order. The lookups assume start is at
         * or below end, and every table entry keeps that.
         */
        public BlockRange(int startUtf16, int endUtf16, String[] names)
        {
            start = startUtf16;
            end = endUtf16;
            // Wraps the array through asEnumerable into a new list. The table passes a zero-length
            // array for each entry.
            this.names = new List<String>(SystemArray2.asEnumerable(names));
        }
    }
}
