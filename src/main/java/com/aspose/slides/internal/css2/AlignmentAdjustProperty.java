/*
 * Describes the alignment-adjust declaration for the style parser: its keyword name, priority 3, a
 * required flag, an initial value of AUTO, and a lookup table that maps twelve lower-case keyword
 * strings to shared constant items. The table is built once when the class loads, and every
 * request gets that same instance.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.termparsers.FallbackTermParser;
import com.aspose.slides.internal.styles.IdentifiedItem;
import com.aspose.slides.internal.cssitems.ValueConstants.Keywords;
import com.aspose.slides.internal.lookup.KeywordTable;

public class AlignmentAdjustProperty extends FallbackTermParser {

    /**
     * Shared by every instance of this class and filled only by the static block below, before any
     * instance can return it.
     */
    private static KeywordTable<IdentifiedItem> keywords = new KeywordTable<IdentifiedItem>();

    static {
        keywords.put("auto", Keywords.AUTO);
        keywords.put("baseline", Keywords.BASELINE);
        keywords.put("before-edge", Keywords.BEFORE_EDGE);
        keywords.put("text-before-edge", Keywords.TEXT_BEFORE_EDGE);
        keywords.put("middle", Keywords.MIDDLE);
        keywords.put("central", Keywords.CENTRAL);
        keywords.put("after-edge", Keywords.AFTER_EDGE);
        keywords.put("text-after-edge", Keywords.TEXT_AFTER_EDGE);
        keywords.put("ideographic", Keywords.IDEOGRAPHIC);
        keywords.put("alphabetic", Keywords.ALPHABETIC);
        keywords.put("hanging", Keywords.HANGING);
        keywords.put("mathematical", Keywords.MATHEMATICAL);
    }

    @Override
    public String getKeyword() {
        return "alignment-adjust";
    }

    @Override
    public int getPriority() {
        return 3;
    }

    @Override
    public boolean isOptional() {
        return false;
    }

    /// <summary>
    /// Gets the initial value.
    /// </summary>
    /// <returns>
    /// The initial value, auto.
    /// </returns>
    @Override
    public IdentifiedItem getInitialValue() {
        return Keywords.AUTO;
    }

    @Override
    public KeywordTable<IdentifiedItem> createKeywordTable() {
        // Returns the static table itself, not a copy, so any change a caller makes to it is seen
        // by every other user of this property.
        return AlignmentAdjustProperty.keywords;
    }
}
