package com.aspose.slides.internal.color2;

/**
 * A tag table entry together with its parsed data, which the parser reads on the first request
 * and keeps here.
 */
class TagEntry2 {
    private final TagEntry tag;
    private ProfileEntry profileEntry;

    public TagEntry2(TagEntry tag) {
        this.tag = tag;
    }

    public TagEntry getTag() {
        return tag;
    }

    /**
     * The parsed tag data, or null while it has not been read.
     */
    public ProfileEntry getProfileEntry() {
        return profileEntry;
    }

    public void setProfileEntry(ProfileEntry value) {
        profileEntry = value;
    }
}
