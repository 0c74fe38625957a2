package com.aspose.slides.internal.outline;

import java.util.List;

/**
 * The outline of a stroked path, one part per subpath.
 */
public class Outline {
    private final List<OutlinePart> parts;

    public Outline(List<OutlinePart> parts) {
        this.parts = parts;
    }

    public List<OutlinePart> getParts() {
        return parts;
    }
}
