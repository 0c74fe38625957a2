package com.aspose.slides.internal.wrappers;

import com.aspose.slides.internal.cssvalues.NumberingStyle;
import com.aspose.slides.internal.styles.IdentifiedItem;
import com.aspose.slides.internal.util.EnumUtil;
import com.aspose.slides.internal.xmlnames.TypeCasts;

/**
 * The list-style of an element: its type, position and image entries.
 */
public class ListStyleValue {
    private final IdentifiedItem type;
    private final IdentifiedItem position;
    private final IdentifiedItem image;

    public ListStyleValue(IdentifiedItem type, IdentifiedItem position, IdentifiedItem image) {
        this.type = type;
        this.position = position;
        this.image = image;
    }

    /**
     * The list-style-type as a NumberingStyle code; a missing entry counts as disc, the initial
     * value.
     */
    public final int getType() {
        if (type == null) {
            return NumberingStyle.Disc;
        }
        return EnumUtil.parse(TypeCasts.getTypeInfo(NumberingStyle.class), type.getLabel());
    }

    /**
     * The list-style-position: 1 inside, 0 outside (the initial value).
     */
    public final int getPosition() {
        return position != null && "inside".equalsIgnoreCase(position.getLabel()) ? 1 : 0;
    }

    public final ImageValue getImage() {
        return new ImageValue(image);
    }
}
