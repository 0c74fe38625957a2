/*
 * Maps surface type names to their positions in a fixed list and back, through one shared name
 * table.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

public class SurfaceTypeMapper {
    /**
     * The order of this list fixes the number each name maps to, for example "clear" 0, "flat" 2
     * and "warmMatte" 14.
     */
    private static final NameIndexTable surfaceTypeNames = new NameIndexTable(new String[]{
        "clear",
        "dkEdge",
        "flat",
        "legacyMatte",
        "legacyMetal",
        "legacyPlastic",
        "legacyWireframe",
        "matte",
        "metal",
        "plastic",
        "powder",
        "softEdge",
        "softmetal",
        "translucentPowder",
        "warmMatte"});

    public static int indexOfSurfaceType(final String s) {
        return surfaceTypeNames.indexOf(s);
    }

    public static String surfaceTypeName(final int n) {
        return surfaceTypeNames.nameAt(n);
    }
}
