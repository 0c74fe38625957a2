/*
 * Precompiled patterns for scanning slide and chart XML as plain text: text runs and the shape or
 * placeholder markers around them, paragraphs, chart values, shape offsets, shape blocks, and
 * position, size and placeholder attributes. All are built once when the class initializes. The
 * lazy (.*?) groups end each match at the nearest closing tag.
 */
package com.aspose.slides;

import com.aspose.slides.internal.regex.Regex;
import com.aspose.slides.ms.System.StringHelper;

class RegexPatterns {
    private static final String shapeOrPlaceholderPattern = StringHelper.format("({0}|{1})", "<p:sp>", "<p:ph");
    public static final Regex textRunPattern = new Regex(StringHelper.format("(({0})|({1}({2}){3}))", shapeOrPlaceholderPattern, "<a:t>", "(.*?)", "</a:t>"), 0);
    public static final Regex paragraphTextPattern = new Regex(StringHelper.format("(({0})|({1}({2}){3}))", "<a:p>", "<a:t>", "(.*?)", "</a:t>"), 0);
    public static final Regex chartValuePattern = new Regex(StringHelper.format("{0}{1}{2}", "<c:v>", "(.*?)", "</c:v>"), 0);
    public static final Regex shapeOffsetPattern = new Regex("(<a:off\\sx=\"([0-9]+)\"\\sy=\"([0-9]+)\".*?<a:chOff\\sx=\"([0-9]+)\"\\sy=\"([0-9]+)\")", 4);
    public static final Regex groupShapePattern = new Regex("((<p:grpSp>(.*?)</p:grpSp>)|(<p:sp>(.*?)</p:sp>)|(<p:graphicFrame>(.*?)</p:graphicFrame>))", 4);
    /**
     * The placeholder alternatives are tried as type plus idx first, then type alone, then idx
     * alone.
     */
    public static final Regex shapePropertiesPattern = new Regex(StringHelper.format("{0}|{1}|{2}", "(<a:p>.*?</a:p>)", "(<a:off\\sx=\"([0-9]+)\"\\sy=\"([0-9]+)\".*?<a:ext\\scx=\"([0-9]+)\"\\scy=\"([0-9]+)\")", "((<p:ph\\s*?type=\"([a-zA-Z0-9]+)\".*?idx=\"([0-9]+)\")|(<p:ph\\s*?type=\"([a-zA-Z0-9]+))|(<p:ph.*?idx=\"([0-9]+)))"), 4);
    public static final Regex textPattern = new Regex("(<a:t>(.*?)</a:t>)|(<a:br>.*?</a:br>)", 4);

    // Calling this forces the static patterns to be created
    public static void initialize() {}
}
