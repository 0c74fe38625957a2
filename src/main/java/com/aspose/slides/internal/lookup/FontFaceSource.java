package com.aspose.slides.internal.lookup;

/**
 * One entry of an @font-face src list: a url(...) with its optional format(...) hint, or a
 * local(...) font name.
 */
public class FontFaceSource {
    private String url;
    private String format;
    private boolean local;

    public final String getUrl() {
        return url;
    }

    public final void setUrl(String value) {
        url = value;
    }

    /**
     * The format hint, such as "woff"; null when the entry gave none.
     */
    public final String getFormat() {
        return format;
    }

    public final void setFormat(String value) {
        format = value;
    }

    /**
     * True for a local(...) entry, which names an installed font instead of a file to load.
     */
    public final boolean isLocal() {
        return local;
    }

    public final void setLocal(boolean value) {
        local = value;
    }
}
