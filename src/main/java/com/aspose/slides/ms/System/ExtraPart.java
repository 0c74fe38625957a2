package com.aspose.slides.ms.System;

/**
 * An extra part that a binary presentation load keeps beside its slides; SlideLoadContext only
 * stores an array of them (getExtraParts, setExtraParts), and no member of a part is used.
 */
public final class ExtraPart {
}
