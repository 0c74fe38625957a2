package com.aspose.slides.internal.objectcache;

/**
 * An object kept in a cache, with whether it may still be used.
 */
public class CachedObject {
    private final Object object;
    private volatile boolean valid = true;

    public CachedObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    /**
     * Whether the object may be used; false once invalidate was called.
     */
    public boolean isValid() {
        return valid;
    }

    public void invalidate() {
        valid = false;
    }
}
