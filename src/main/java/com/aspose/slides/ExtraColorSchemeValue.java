package com.aspose.slides;

/**
 * The tracked extra colour scheme of a colour scheme or of its effective data; null when there is
 * none.
 */
final class ExtraColorSchemeValue extends TrackedValue<ExtraColorScheme> {
    ExtraColorSchemeValue() {
        super(null);
    }
}
