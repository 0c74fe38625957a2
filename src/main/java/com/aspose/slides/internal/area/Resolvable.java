package com.aspose.slides.internal.area;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.layout.ResolvedReference;

/**
 * An area whose content waits for references (such as page numbers of citations) that are known
 * only after layout.
 */
public interface Resolvable {
    /**
     * The ids of the references the area waits for.
     */
    String[] getReferenceIds();

    /**
     * Hands the matches found for the reference id key to the area.
     */
    void resolve(String key, List<ResolvedReference> matches);

    /**
     * True once the area has taken its references.
     */
    boolean isResolved();
}
