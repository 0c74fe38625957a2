/*
 * Reads the number from package part paths for diagram data, slide layouts, slide masters and
 * notes slides. It finds the first occurrence of the folder/name prefix, then parses the text
 * between the end of that prefix and the next '.' as an int. Each public method writes that
 * number, or -1 when the prefix is absent, into index[0] and returns whether the value is not -1.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringHelper;

class PartPathIndexParser
{
    private static final int diagramDataPrefixLength = "diagrams/data".length();
    private static final int chartPrefixLength = "charts/chart".length();
    private static final int slideLayoutPrefixLength = "slideLayouts/slideLayout".length();
    private static final int slideMasterPrefixLength = "slideMasters/slideMaster".length();
    private static final int notesSlidePrefixLength = "notesSlides/notesSlide".length();

    public static boolean tryParseDiagramIndex(String path, int[] index)
    {
        index[0] = findPrefixIndex("diagrams/data", diagramDataPrefixLength, path);
        return index[0] != -1;
    }

    public static boolean tryParseSlideLayoutIndex(String path, int[] index)
    {
        index[0] = findPrefixIndex("slideLayouts/slideLayout", slideLayoutPrefixLength, path);
        return index[0] != -1;
    }

    public static boolean tryParseSlideMasterIndex(String path, int[] index)
    {
        index[0] = findPrefixIndex("slideMasters/slideMaster", slideMasterPrefixLength, path);
        return index[0] != -1;
    }

    public static boolean tryParseNotesSlideIndex(String path, int[] index)
    {
        index[0] = findPrefixIndex("notesSlides/notesSlide", notesSlidePrefixLength, path);
        return index[0] != -1;
    }

    private static int findPrefixIndex(String prefix, int length, String path)
    {
        int startIndex = StringHelper.indexOf(path, prefix, (short) 4);

        if (startIndex == -1) return -1;

        return parseIndexAfterPrefix(path, length, startIndex);
    }

    private static int parseIndexAfterPrefix(String path, int prefixLength, int startIndex)
    {
        int substringIndex = startIndex + prefixLength;
        // The dot search starts after the prefix, so dots earlier in the path are skipped.
        // Example: in "/ppt/slideLayouts/slideLayout12.xml" the prefix starts at 5, so the digits
        // start at 29 and the dot is at 31, and "12" parses to 12.
        int substringLength = StringHelper.indexOf(path, '.', substringIndex) - substringIndex;
        return Int32Helper.parse(StringHelper.substring(path, substringIndex, substringLength));
    }
}
