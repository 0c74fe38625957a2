package com.aspose.slides.internal.unicode;

import java.text.Normalizer;

/**
 * Character foldings for comparisons that ignore case and then compatibility variants.
 */
public final class CharMapping {
    private CharMapping() {
    }

    /**
     * The simple case fold of the character: its lower case form after upper-casing, so 'A', 'a'
     * and the title-case forms map to one character.
     */
    public static char fold(char c) {
        return Character.toLowerCase(Character.toUpperCase(c));
    }

    /**
     * The compatibility form of the character when it is a single character (for example the
     * fullwidth 'Ａ' gives 'A'), case folded; otherwise the character itself.
     */
    public static char foldCompatibility(char c) {
        if (c < 0x80 || Character.isSurrogate(c)) {
            return c;
        }
        String normalized = Normalizer.normalize(String.valueOf(c), Normalizer.Form.NFKC);
        return normalized.length() == 1 ? fold(normalized.charAt(0)) : c;
    }
}
