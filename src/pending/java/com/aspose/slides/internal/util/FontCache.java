package com.aspose.slides.internal.util;

import com.aspose.slides.Collections.Generic.Dictionary;

/**
 * The fonts of a document by font name, each loaded once.
 *
 * @param <T> the font data kept for a name
 */
public class FontCache<T> extends Dictionary<String, T> {
}
