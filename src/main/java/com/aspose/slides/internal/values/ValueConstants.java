package com.aspose.slides.internal.values;

import com.aspose.slides.internal.css5.KeywordValue;
import com.aspose.slides.internal.styles.IdentifiedItem;

/**
 * Shared values of style sheets, one instance each, so that parsed values can be matched by
 * reference.
 */
public final class ValueConstants {
    private ValueConstants() {
    }

    /**
     * The keywords of the font-weight descriptor of a font face: the two weights and the spellings
     * that stand for them (400 for normal and 700 for bold; the CSS-wide initial and inherit give
     * the normal weight).
     */
    public static final class Keywords {
        public static final IdentifiedItem DEFAULT = KeywordValue.of("normal");
        public static final IdentifiedItem VARIANT = KeywordValue.of("bold");
        public static final IdentifiedItem DEFAULT_ALIAS = KeywordValue.of("400");
        public static final IdentifiedItem VARIANT_ALIAS = KeywordValue.of("700");
        public static final IdentifiedItem SECOND_DEFAULT_ALIAS = KeywordValue.of("initial");
        public static final IdentifiedItem THIRD_DEFAULT_ALIAS = KeywordValue.of("inherit");

        private Keywords() {
        }
    }
}
