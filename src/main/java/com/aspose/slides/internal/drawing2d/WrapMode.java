package com.aspose.slides.internal.drawing2d;

import com.aspose.slides.ms.System.EnumBase;

/**
 * How a texture or gradient brush fills the area outside its own bounds.
 */
public final class WrapMode extends EnumBase {

    static {
        register(new PlainEnumInfo(WrapMode.class, Integer.class) {
            {
                // Clamp (4) paints the texture once and nothing outside it; the others repeat it,
                // mirroring every second copy along the named axes.
                addConstant("Tile", 0L);
                addConstant("TileFlipX", 1L);
                addConstant("TileFlipY", 2L);
                addConstant("TileFlipXY", 3L);
                addConstant("Clamp", 4L);
            }
        });
    }
}
