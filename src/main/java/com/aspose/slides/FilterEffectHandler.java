package com.aspose.slides;

/**
 * Reads and writes a filter effect as a p:animEffect element. The "filter" attribute is a filter
 * name with an optional subtype in brackets, such as "wipe(down)", "box(in)" or "wheel(4)"
 * (ECMA-376 Part 1, 19.5.29). Types and subtypes are numbered in the order of the two name lists
 * below, with 0 for none; these are the codes TransitionMapper gives ODP wipes (blinds 2, fade 8,
 * wipe 18; across 1, down 2, in 10, spokes1 18). The wheel filter writes its spoke count as the
 * subtype text. Reveal is the element's transition code (in 0, out 1, none 2, -1 absent).
 */
class FilterEffectHandler {
    private static final String[] TYPE_NAMES = {
            "", "barn", "blinds", "box", "checkerboard", "circle", "diamond", "dissolve", "fade", "image",
            "pixelate", "plus", "randombar", "slide", "stretch", "strips", "wedge", "wheel", "wipe"
    };

    private static final String[] SUBTYPE_NAMES = {
            "", "across", "down", "downLeft", "downRight", "fromBottom", "fromLeft", "fromRight", "fromTop",
            "horizontal", "in", "inHorizontal", "inVertical", "left", "out", "outHorizontal", "outVertical",
            "right", "spokes1", "spokes2", "spokes3", "spokes4", "spokes8", "up", "upLeft", "upRight", "vertical"
    };

    /** Index of the wheel type, whose subtype is written as a bare spoke count. */
    private static final int WHEEL = 17;

    public static void loadFilterEffect(IFilterEffect filterEffect, com.aspose.slides.internal.odf.AnimateEffectBehavior effectBehavior) {
        filterEffect.setReveal(effectBehavior.getTransition());

        String filter = effectBehavior.getFilter();
        String typeName = filter == null ? "" : filter.trim();
        String subtypeName = "";
        int open = typeName.indexOf('(');
        if (open >= 0) {
            int close = typeName.indexOf(')', open);
            subtypeName = typeName.substring(open + 1, close < 0 ? typeName.length() : close).trim();
            typeName = typeName.substring(0, open).trim();
        }

        int type = indexOf(TYPE_NAMES, typeName);
        // An unknown filter name reads as no filter.
        filterEffect.setType(type < 0 ? 0 : type);

        if (type == WHEEL && subtypeName.length() > 0) {
            subtypeName = "spokes" + subtypeName;
        }
        int subtype = indexOf(SUBTYPE_NAMES, subtypeName);
        filterEffect.setSubtype(subtype < 0 ? 0 : subtype);
    }

    public static void saveFilterEffect(IFilterEffect filterEffect, com.aspose.slides.internal.odf.NamedValue.Factory behAdder,
                                        com.aspose.slides.internal.odf.CommonBehaviorData[] behaviors) {
        FilterEffect effect = (FilterEffect) filterEffect;
        com.aspose.slides.internal.odf.AnimateEffectBehavior effectBeh =
                (com.aspose.slides.internal.odf.AnimateEffectBehavior) behAdder.create("animEffect").getElement();
        // The new behavior's common part is returned through behaviors[0].
        behaviors[0] = effectBeh.getCommonBehavior();
        effectBeh.setTransition((byte) effect.getReveal());

        // Type 0 (or a code outside the list) writes no filter attribute.
        if (effect.getType() <= 0 || effect.getType() >= TYPE_NAMES.length) {
            return;
        }

        String filter = TYPE_NAMES[effect.getType()];
        if (effect.getSubtype() > 0 && effect.getSubtype() < SUBTYPE_NAMES.length) {
            String subtype = SUBTYPE_NAMES[effect.getSubtype()];
            if (effect.getType() == WHEEL && subtype.startsWith("spokes")) {
                subtype = subtype.substring("spokes".length());
            }
            filter = filter + "(" + subtype + ")";
        }
        effectBeh.setFilter(filter);
    }

    private static int indexOf(String[] names, String name) {
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(name)) {
                return i;
            }
        }
        return -1;
    }
}
