package com.aspose.slides;

/**
 * The custom data of a presentation, slide or shape: its tags and its custom XML parts.
 */
final class CustomData implements ICustomData, PresentationParent {
    private final PresentationParent parent;
    private final TagCollection tags = new TagCollection();
    private final CustomXmlPartCollection customXmlParts;

    CustomData(PresentationParent parent) {
        this.parent = parent;
        this.customXmlParts = new CustomXmlPartCollection(this);
    }

    @Override
    public final PresentationParent getParent_Immediate() {
        return parent;
    }

    @Override
    public final ITagCollection getTags() {
        return tags;
    }

    @Override
    public final CustomXmlPartCollection getCustomXmlParts() {
        return customXmlParts;
    }
}
