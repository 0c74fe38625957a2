package com.aspose.slides.internal.pseudo;

import com.aspose.slides.internal.generated.content.GeneratedContent;
import com.aspose.slides.internal.lookup.FeatureLookup;
import com.aspose.slides.internal.visitor.Element;
import com.aspose.slides.internal.wrappers.DisplayValue;

/**
 * The style of a ::before or ::after pseudo-element: the declaration block kept for it on the
 * owning element, read through its own FeatureLookup.
 */
public class PseudoStyle {
    private final FeatureLookup style;
    private final Element owner;
    private GeneratedContent content;

    public PseudoStyle(FeatureLookup style, Element owner) {
        this.style = style;
        this.owner = owner;
    }

    public final FeatureLookup getStyle() {
        return style;
    }

    public final DisplayValue getDisplay() {
        return style.getDisplay();
    }

    /**
     * The generated content (key 83, with the quotes of key 216), built on first use.
     */
    public final GeneratedContent getContent() {
        if (content == null)
            content = new GeneratedContent(style.getEntry(83), style.getEntry(216), owner);
        return content;
    }
}
