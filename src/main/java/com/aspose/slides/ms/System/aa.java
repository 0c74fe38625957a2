package com.aspose.slides.ms.System;

/**
 * A Uri under the short name and member names that its callers use.
 */
public class aa extends Uri {
    /** An absolute URI or a local file path; anything else is a UriFormatException. */
    public aa(String uriString) {
        super(uriString);
    }

    /** Whether the URI uses the file scheme. */
    public boolean case__2() {
        return "file".equals(getScheme());
    }

    /** The local file system path. */
    public String goto__2() {
        return getLocalPath();
    }

    /** The escaped absolute text. */
    public String if__3() {
        return getAbsoluteUri();
    }
}
