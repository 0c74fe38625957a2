/*
 * Resolves encoding names to code pages, and code pages to lazily built CodePageInfo descriptors,
 * all from fixed tables held in this class. getCodePage first checks a case-insensitive cache. On
 * a miss it lowercases the name, searches a sorted table of 42 aliases packed into one string, and
 * caches each hit. getEncoding maps the eight supported code pages to slots 0 to 7 and builds a
 * slot's descriptor on first request from per-slot arrays of fallback code pages, web names,
 * display names and flags. Every per-slot array must keep the slot order of the switch in
 * getEncoding.
 */
package com.aspose.slides.internal.encoding;

import com.aspose.slides.Collections.Hashtable;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringComparer;
import com.aspose.slides.ms.System.StringHelper;

import java.util.concurrent.atomic.AtomicReferenceArray;

public class Encodings {
    /**
     * Maps each name passed to getCodePage to its code page, wrapped by Hashtable.sync. The
     * ordinal case-insensitive comparer lets "UTF-8" and "utf-8" share one entry. Names that fail
     * lookup throw before being stored, so they are never cached.
     */
    private static final Hashtable codePageCache = Hashtable.sync(new Hashtable(StringComparer.ordinalCaseInsensitive()));
    /**
     * Holds one slot per supported code page, indexed as in getEncoding; a null slot means its
     * CodePageInfo has not been built yet.
     */
    private static volatile AtomicReferenceArray<CodePageInfo> encodings = new AtomicReferenceArray<CodePageInfo>((8));
    /**
     * Alias names joined without separators and sorted in ordinal order, which the binary search
     * in lookupCodePage relies on. Entry i spans nameOffsets[i] up to nameOffsets[i + 1].
     */
    private static final String encodingNames = StringHelper.concat4
    (
            "ansi_x3.4-1968",
            "ansi_x3.4-1986",
            "ascii",
            "cp367",
            "cp819",
            "csascii",
            "csisolatin1",
            "csunicode11utf7",
            "ibm367",
            "ibm819",
            "iso-10646-ucs-2",
            "iso-8859-1",
            "iso-ir-100",
            "iso-ir-6",
            "iso646-us",
            "iso8859-1",
            "iso_646.irv:1991",
            "iso_8859-1",
            "iso_8859-1:1987",
            "l1",
            "latin1",
            "ucs-2",
            "unicode",
            "unicode-1-1-utf-7",
            "unicode-1-1-utf-8",
            "unicode-2-0-utf-7",
            "unicode-2-0-utf-8",
            "unicodefffe",
            "us",
            "us-ascii",
            "utf-16",
            "utf-16be",
            "utf-16le",
            "utf-32",
            "utf-32be",
            "utf-32le",
            "utf-7",
            "utf-8",
            "x-unicode-1-1-utf-7",
            "x-unicode-1-1-utf-8",
            "x-unicode-2-0-utf-7",
            "x-unicode-2-0-utf-8"
    );

    /**
     * Start offset of each alias in encodingNames, plus a final entry equal to the total length,
     * so there is one more offset than there are names; alias 1 is the 14 characters from 14 to
     * 28.
     */
    private static final int[] nameOffsets =
            new int[]{
                    0,
                    14,
                    28,
                    33,
                    38,
                    43,
                    50,
                    61,
                    76,
                    82,
                    88,
                    103,
                    113,
                    123,
                    131,
                    140,
                    149,
                    165,
                    175,
                    190,
                    192,
                    198,
                    203,
                    210,
                    227,
                    244,
                    261,
                    278,
                    289,
                    291,
                    299,
                    305,
                    313,
                    321,
                    327,
                    335,
                    343,
                    348,
                    353,
                    372,
                    391,
                    410,
                    429
            };
    /**
     * Code page for each alias, in the same order as the aliases; index 37, "utf-8", maps to
     * 65001.
     */
    private static final int[] codePages =
            new int[]{
                    20127,
                    20127,
                    20127,
                    20127,
                    28591,
                    20127,
                    28591,
                    65000,
                    20127,
                    28591,
                    1200,
                    28591,
                    28591,
                    20127,
                    20127,
                    28591,
                    20127,
                    28591,
                    28591,
                    28591,
                    28591,
                    1200,
                    1200,
                    65000,
                    65001,
                    65000,
                    65001,
                    1201,
                    20127,
                    20127,
                    1200,
                    1201,
                    1200,
                    12000,
                    12001,
                    12000,
                    65000,
                    65001,
                    65000,
                    65001,
                    65000,
                    65001
            };
    /**
     * The eight supported code pages in ascending order, which is also the order of the slot
     * indexes chosen in getEncoding.
     */
    private static final int[] knownCodePages =
            new int[]{
                    1200,
                    1201,
                    12000,
                    12001,
                    20127,
                    28591,
                    65000,
                    65001
            };
    /**
     * Fallback code page per slot, read by createEncoding; slots 4 and 5 (20127 and 28591) use
     * 1252 and the rest use 1200.
     */
    private static final int[] fallbackCodePages =
            new int[]{
                    1200,
                    1200,
                    1200,
                    1200,
                    1252,
                    1252,
                    1200,
                    1200
            };

    /**
     * Web name per slot, sliced out by webNameOffsets; createEncoding also uses it as the header
     * and body name.
     */
    private static final String webNames = StringHelper.concat4
    (
            "utf-16",
            "utf-16BE",
            "utf-32",
            "utf-32BE",
            "us-ascii",
            "iso-8859-1",
            "utf-7",
            "utf-8"
    );

    /**
     * Nine offsets for eight web names, the last being the total length; slot 1 spans 6 to 14,
     * giving "utf-16BE".
     */
    private static final int[] webNameOffsets =
            new int[]{
                    0,
                    6,
                    14,
                    20,
                    28,
                    36,
                    46,
                    51,
                    56
            };
    /**
     * Built-in display name per slot, used only when the resource lookup in getDisplayName yields
     * null or empty text.
     */
    private static final String displayNames = StringHelper.concat4
    (
            "Unicode",
            "Unicode (Big-Endian)",
            "Unicode (UTF-32)",
            "Unicode (UTF-32 Big-Endian)",
            "US-ASCII",
            "Western European (ISO)",
            "Unicode (UTF-7)",
            "Unicode (UTF-8)"
    );
    /**
     * Offsets into displayNames, ending with the total length; slot 7 spans 115 to 130, giving
     * "Unicode (UTF-8)".
     */
    private static final int[] displayNameOffsets =
            new int[]{
                    0,
                    7,
                    27,
                    43,
                    70,
                    78,
                    100,
                    115,
                    130
            };
    /**
     * Flag value per slot, passed unchanged to the CodePageInfo constructor.
     */
    private static final long[] flags =
            new long[]{
                    512,
                    0,
                    0,
                    0,
                    257,
                    771,
                    257,
                    771
            };

    /**
     * Returns the code page for an encoding name in any letter case. A null name throws
     * ArgumentNullException, and an unknown name throws ArgumentException from lookupCodePage.
     * After "LATIN1" has been looked up once, a call with "Latin1" returns 28591 from the cache
     * without searching.
     */
    public static int getCodePage(String name) {
        if (name == null)
            throw new ArgumentNullException("name");

        Object codePage = codePageCache.get_Item(name);
        if (codePage != null) {
            return TypeCasts.checkNotNull(codePage, int.class).intValue();
        }
        int result = lookupCodePage(name);
        codePageCache.set_Item(name, result);
        return result;
    }

    /**
     * Binary search narrows the range lo..hi of alias indexes until at most four candidates
     * remain, then a linear scan checks them. Trace for "utf-8": lo 0 and hi 41; mid 20, "latin1",
     * is smaller, so lo becomes 20; mid 30, "utf-16", is smaller, so lo becomes 30; mid 35,
     * "utf-32le", is smaller, so lo becomes 35; mid 38, "x-unicode-1-1-utf-7", is larger, so hi
     * becomes 38. The scan of 35 to 38 finds index 37 and returns 65001.
     */
    private static int lookupCodePage(String name) {
        int lo = 0, hi;
        // hi is the last alias index, 41, since nameOffsets has one entry more than there are
        // names.
        hi = nameOffsets.length - 2;
        // The table holds only lowercase names, so the input is lowered with invariant rules
        // before the ordinal compares.
        String lowerName = StringHelper.toLowerInvariant(name);
        // Binary search
        while (hi - lo > 3) {
            int mid;
            mid = (hi - lo) / 2 + lo;
            int cmp = StringHelper.compareOrdinal(lowerName,
                    StringHelper.substring(encodingNames, nameOffsets[mid],
                            nameOffsets[mid + 1] - nameOffsets[mid]));
            if (cmp == 0) {
                // Every code page in the table is below 65536, so the mask leaves it unchanged.
                return codePages[mid] & 0xffff;
            }
            // mid stays inside the range on either side; the loop still ends because the gap
            // shrinks while it exceeds three.
            if (cmp < 0)
                hi = mid;
            else
                lo = mid;
        }
        // Linear search
        while (lo <= hi) {
            if (StringHelper.compareOrdinal(lowerName,
                    StringHelper.substring(encodingNames, nameOffsets[lo],
                            nameOffsets[lo + 1] - nameOffsets[lo])) == 0) {
                return codePages[lo] & 0xffff;
            }
            lo++;
        }
        // Nothing matched; this exception passes up through getCodePage before its cache is
        // written.
        throw new ArgumentException(
                ResourceStrings.format(
                        "'{0}' is not a supported encoding name. For information on defining a custom encoding, see the documentation for the Encoding.RegisterProvider method.",
                        name),
                "name");
    }

    /**
     * Returns the shared CodePageInfo for one of the eight supported code pages, building it on
     * first use. Any other value, including the fallback 1252, returns null.
     */
    public static CodePageInfo getEncoding(int codePage) {
        int index;
        switch (codePage) {
            case 1200: {
                index = 0;
                break;
            }
            case 1201: {
                index = 1;
                break;
            }
            case 12000: {
                index = 2;
                break;
            }
            case 12001: {
                index = 3;
                break;
            }
            case 20127: {
                index = 4;
                break;
            }
            case 28591: {
                index = 5;
                break;
            }
            case 65000: {
                index = 6;
                break;
            }
            case 65001: {
                index = 7;
                break;
            }
            default:
                return null;
        }
        // The slot is read, built if empty, then read again. Two threads that find it empty
        // together may each build an instance; the second read returns whichever instance the slot
        // holds at that moment.
        CodePageInfo result = encodings.get(index);
        if (result == null) {
            encodings.set(index, createEncoding(codePage, index));
            result = encodings.get(index);
        }
        return result;
    }

    /**
     * Builds a descriptor from the per-slot tables at index. The header and body names both equal
     * the web name, so for 1201 all three are "utf-16BE".
     */
    private static CodePageInfo createEncoding(int codepage, int index) {
        int fallbackCodePage = fallbackCodePages[index];
        String webName = StringHelper.substring(webNames, webNameOffsets[index], webNameOffsets[index + 1] - webNameOffsets[index]);
        String headerName = webName;
        String bodyName = webName;
        String displayName = getDisplayName(codepage, index);
        long flags2 = flags[index];
        return new CodePageInfo(codepage, fallbackCodePage, webName, headerName, bodyName, displayName, flags2);
    }

    /**
     * Uses a resource string keyed by the code page, such as "Globalization_cp_65001". When that
     * is null or empty, it falls back to the slot's slice of displayNames.
     */
    private static String getDisplayName(int codepage, int index) {
        String displayName = ResourceStrings.getString(StringHelper.concat4("Globalization_cp_", Int32Helper.toString(codepage)));
        if (StringHelper.isNullOrEmpty(displayName)) {
            displayName = StringHelper.substring(displayNames, displayNameOffsets[index], displayNameOffsets[index + 1] - displayNameOffsets[index]);
        }
        return displayName;
    }
}
