package com.aspose.slides.ms.System;

/**
 * A Uri that also tells whether it uses the file scheme, as the link target of a picture is read.
 */
public class LinkUri extends Uri {
    /** An absolute URI or a local file path; anything else is a UriFormatException. */
    public LinkUri(String uriString) {
        super(uriString);
    }

    /** Whether the URI uses the file scheme. */
    public boolean isFile() {
        return "file".equals(getScheme());
    }
}
