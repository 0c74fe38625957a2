package com.aspose.slides.internal.properties;

import com.aspose.slides.internal.layout3.BorderToken;
import com.aspose.slides.internal.svg4.FoObject;
import com.aspose.slides.internal.svg4.PropertyList;

/**
 * Parses the value text of one kind of property.
 */
public abstract class LayerCollection {
    /** The property kind parsed. */
    protected final int kind;

    protected LayerCollection(int kind) {
        this.kind = kind;
    }

    /**
     * The value of the token, resolved against the context where it is relative.
     */
    public abstract BorderToken parseUri(PropertyList source, String token, FoObject loader);

    /**
     * The value of this kind for a component that a shorthand gave (one side of a border
     * shorthand, say): the component's text parsed as parseUri parses it.
     */
    public BorderToken apply(PropertyList source, BorderToken value, FoObject loader) {
        return parseUri(source, value.getText(), loader);
    }
}
