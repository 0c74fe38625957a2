/*
 * Classifies package part paths of a presentation and pulls the number out of their file names.
 * tryGetPartType tries each registered regex and, on a match, returns the number captured in the
 * file name and a byte code for the part kind. tryGetSlideIndex handles relationship paths of
 * slides and slide layouts, cutting the number out after a fixed prefix length. Results come back
 * through one-element array parameters, and the boolean return says whether they are valid.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.regex.Match;
import com.aspose.slides.internal.regex.Regex;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

class PresentationPartIndex {

    /**
     * Each length is taken from the literal prefix, so the number starts right after it. For
     * example, "ppt/slides/_rels/slide" is 22 characters, so "ppt/slides/_rels/slide12.xml.rels"
     * yields 12.
     */
    private static final int PART_INDEX_LENGTH_SLIDE = "ppt/slides/_rels/slide".length();
    private static final int PART_INDEX_LENGTH_SLIDE_LAYOUT = "ppt/slideLayouts/_rels/slideLayout".length();
    private static final int PART_INDEX_LENGTH_SLIDE_MASTER = "ppt/slideMasters/_rels/slideMaster".length();
    private static final int PART_INDEX_LENGTH_NOTES_SLIDE = "ppt/notesSlides/_rels/notesSlide".length();

    /**
     * Passed as the options argument to six of the patterns; slidePattern uses the constructor
     * without options.
     */
    private static int zeroFlag = 0;
	/**
	 * Group 1 captures the digits together with ".xml". The patterns contain no ^ or $ anchors.
	 */
	private static final Regex chartPartPattern = new Regex("ppt\\/charts\\/chart(\\d+?\\.xml)", zeroFlag);
	private static final Regex diagramDataPattern = new Regex("ppt\\/diagrams\\/data(\\d+?\\.xml)", zeroFlag);
	private static final Regex notesMasterPattern = new Regex("ppt\\/notesMasters\\/notesMaster(\\d+?\\.xml)", zeroFlag);
	private static final Regex notesSlidePattern = new Regex("ppt\\/notesSlides\\/notesSlide(\\d+?\\.xml)", zeroFlag);
	private static final Regex slideLayoutPattern = new Regex("ppt\\/slideLayouts\\/slideLayout(\\d+?\\.xml)", zeroFlag);
	private static final Regex slideMasterPattern = new Regex("ppt\\/slideMasters\\/slideMaster(\\d+?\\.xml)", zeroFlag);
	private static final Regex slidePattern = new Regex("ppt\\/slides\\/slide(\\d+\\.xml)");

	/**
	 * Only six patterns are registered; notesMasterPattern is not, so tryGetPartType does not
	 * classify notes master paths.
	 */
	private final static Dictionary<Regex, Byte> partTypeMap = new Dictionary<Regex, Byte>();

	static {
		partTypeMap.addItem(chartPartPattern, Byte.valueOf((byte) 6));
		partTypeMap.addItem(diagramDataPattern, Byte.valueOf((byte) 2));
		partTypeMap.addItem(notesSlidePattern, Byte.valueOf((byte) 5));
		partTypeMap.addItem(slideLayoutPattern, Byte.valueOf((byte) 4));
		partTypeMap.addItem(slideMasterPattern, Byte.valueOf((byte) 3));
		partTypeMap.addItem(slidePattern, Byte.valueOf((byte) 1));
	}

    public static boolean tryGetPartType(String path, int[] index, byte[] partType) {
		{
			// The first pattern that matches, in the dictionary's iteration order, decides the
			// result.
			Iterator iterator = partTypeMap.iterator();
			try {
				while (iterator.hasNext()) {
					KeyValuePair entry = (KeyValuePair) iterator.next();
					Match match = ((Regex) entry.getKey()).match(path);
					if (match.isSuccess()) {
						// drop the ".xml" extension from the captured file name
						index[0] = Int32Helper.parse(StringHelper.remove(match.getGroups().get(1).getValue(),
							match.getGroups().get(1).getValue().length() - 4, 4));
						partType[0] = (Byte) entry.getValue();
						return true;
					}
				}
			}
			finally {
				if (TypeCasts.is(iterator, IDisposable.class)) {
					((IDisposable) iterator).dispose();
				}
			}
		}
		// On no match the outputs are set to -1 and 0, so callers never see stale values.
		index[0] = (-1);
		partType[0] = (byte)0;
		return false;
	}

    public static boolean tryGetSlideIndex(String path, int[] index, boolean[] isSlide) {
        // Slide relationship paths are checked first and report isSlide true, while layout
        // relationship paths report false.
        if (StringHelper.startsWith(path, "ppt/slides/_rels/slide")) {
			index[0] = parseIndexAfterPrefix(PART_INDEX_LENGTH_SLIDE, path);
			isSlide[0] = true;
			return true;
		}
		if (isSlideLayoutPart(path)) {
			index[0] = parseLayoutIndex(path);
			isSlide[0] = false;
			return true;
		}
		index[0] = (-1);
		isSlide[0] = false;
		return false;
	}

    public static boolean isSlideLayoutPart(String path) {
		if (StringHelper.startsWith(path, "ppt/slideLayouts/_rels/slideLayout")) {
			return true;
		}
		return false;
	}

	public static int parseIndexAfterPrefix(int prefixLen, String path) {
		int indexBegin = prefixLen;
		// The number runs from the end of the prefix up to the first '.' after it.
		int indexEnd = StringHelper.indexOf(path, '.', indexBegin);
		return Int32Helper.parse(StringHelper.substring(path, indexBegin, indexEnd - indexBegin));
	}

	public static int parseLayoutIndex(String path) {
		// This is the same parse with the layout prefix length of 34. For example,
		// "ppt/slideLayouts/_rels/slideLayout7.xml.rels" yields 7.
		int indexBegin = PART_INDEX_LENGTH_SLIDE_LAYOUT;
		int indexEnd = StringHelper.indexOf(path, '.', indexBegin);
		return Int32Helper.parse(StringHelper.substring(path, indexBegin, indexEnd - indexBegin));
	}
}
