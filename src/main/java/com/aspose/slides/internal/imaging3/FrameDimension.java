package com.aspose.slides.internal.imaging3;

import com.aspose.slides.ms.System.Guid;

/**
 * What the frames of a multi-frame image stand for: pages (TIFF), times (animated GIF) or
 * resolutions (icons), each known by its GUID.
 */
public final class FrameDimension {
    private static final FrameDimension TIME = new FrameDimension(new Guid("6aedbd6d-3fb5-418a-83a6-7f45229dc872"));
    private static final FrameDimension RESOLUTION = new FrameDimension(new Guid("84236f7b-3bd3-428f-8dab-4ea1439ca315"));
    private static final FrameDimension PAGE = new FrameDimension(new Guid("7462dc86-6180-4c7e-8e3f-ee7333a7a483"));

    private final Guid guid;

    public FrameDimension(Guid guid) {
        this.guid = guid.copy();
    }

    public static FrameDimension time() {
        return TIME;
    }

    public static FrameDimension resolution() {
        return RESOLUTION;
    }

    public static FrameDimension page() {
        return PAGE;
    }

    public Guid getGuid() {
        return guid.copy();
    }
}
