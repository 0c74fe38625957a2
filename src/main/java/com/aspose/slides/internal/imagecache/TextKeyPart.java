package com.aspose.slides.internal.imagecache;

import com.aspose.slides.exceptions.ArgumentNullException;

/**
 * A cache key part given as text, such as the description of the transforms applied to an image.
 */
public final class TextKeyPart {
    private final String text;

    public TextKeyPart(String text) {
        if (text == null) {
            throw new ArgumentNullException("text");
        }
        this.text = text;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof TextKeyPart && text.equals(((TextKeyPart) obj).text);
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }
}
