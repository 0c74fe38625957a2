package com.aspose.slides.internal.styles;

/**
 * A @font-face rule; its body holds the rule's declared descriptors.
 */
public interface FontFileType {
    Object getBody();
}
