package com.aspose.slides.internal.values;

import com.aspose.slides.internal.css5.KeywordValue;
import com.aspose.slides.internal.styles.IdentifiedItem;

/**
 * Shared keyword values of style sheets, one instance per keyword, so that a parsed value can be
 * told apart by reference.
 */
public final class Keywords {
    private Keywords() {
    }

    /**
     * The keywords of the type descriptor of a counter style.
     */
    public static final class Ids {
        public static final IdentifiedItem REPEATING = KeywordValue.of("repeating");
        public static final IdentifiedItem NUMERIC = KeywordValue.of("numeric");
        public static final IdentifiedItem ALPHABETIC = KeywordValue.of("alphabetic");
        public static final IdentifiedItem SYMBOLIC = KeywordValue.of("symbolic");
        public static final IdentifiedItem ADDITIVE = KeywordValue.of("additive");
        public static final IdentifiedItem NON_REPEATING = KeywordValue.of("non-repeating");

        private Ids() {
        }
    }
}
