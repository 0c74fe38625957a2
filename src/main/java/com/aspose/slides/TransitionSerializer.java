package com.aspose.slides;

import com.aspose.slides.internal.odf.AlternateTransitionElement;
import com.aspose.slides.internal.odf.BounceEffectAttributes;
import com.aspose.slides.internal.odf.CenteredAttributes;
import com.aspose.slides.internal.odf.DirectionAttributes;
import com.aspose.slides.internal.odf.DirectionElement;
import com.aspose.slides.internal.odf.DirectionElementData;
import com.aspose.slides.internal.odf.DirectionParser;
import com.aspose.slides.internal.odf.EdgeTransition;
import com.aspose.slides.internal.odf.InvertibleContentAttributes;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.OptionElement2;
import com.aspose.slides.internal.odf.OrientationElement;
import com.aspose.slides.internal.odf.PatternAttributes;
import com.aspose.slides.internal.odf.PresetShape;
import com.aspose.slides.internal.odf.ShowPropertiesDirElement;
import com.aspose.slides.internal.odf.SlideTransitionElementData;
import com.aspose.slides.internal.odf.ThruBlockAttributes;
import com.aspose.slides.internal.xmlnames.TypeCasts;

/**
 * Moves a slide transition between SlideShowTransition and the transition element of a slide,
 * layout or master part. Transition types 1 to 21 are written as a plain p:transition; the newer
 * ones go into an mc:AlternateContent choice (p14, p15 for the preset transitions, p159 for morph)
 * with a fade fallback. Speed values: fast 0, medium 1, slow 2.
 */
class TransitionSerializer {
    /**
     * Element names by transition type; index 0 (none) has no element.
     */
    private static final String[] typeNames = {
            null, "blinds", "checker", "circle", "comb", "cover", "cut", "diamond", "dissolve", "fade",
            "newsflash", "plus", "pull", "push", "random", "randomBar", "split", "strips", "wedge", "wheel",
            "wipe", "zoom", "vortex", "switch", "flip", "ripple", "honeycomb", "prism", "prism", "prism",
            "prism", "doors", "window", "ferris", "gallery", "conveyor", "pan", "glitter", "warp", "flythrough",
            "flash", "shred", "reveal", "wheelReverse", "prstTrans", "prstTrans", "prstTrans", "prstTrans",
            "prstTrans", "prstTrans", "prstTrans", "prstTrans", "prstTrans", "prstTrans", "prstTrans",
            "prstTrans", "morph" };

    /**
     * Presets of prstTrans, for types 44 to 55 in this order.
     */
    private static final String[] presetNames = {
            "fallOver", "drape", "curtains", "wind", "prestige", "fracture", "crush", "peelOff",
            "pageCurlDouble", "pageCurlSingle", "airplane", "origami" };

    private static final int PRISM = 27;
    private static final int FIRST_PRESET = 44;
    private static final int MORPH = 56;

    /**
     * The richest transition the element carries is loaded: p159, then p15, then p14, then the
     * fallback (or the bare transition). A null element leaves the transition unchanged.
     */
    static void loadTransition(ISlideShowTransition transition, AlternateTransitionElement element, PresentationLoadState loadState) {
        if (element == null) return;

        SlideTransitionElementData data = null;
        SlideTransitionElementData[] candidates = { element.getChoiceP159(), element.getChoiceP15(), element.getChoiceP14(), element.getFallback() };
        for (SlideTransitionElementData candidate : candidates) {
            if (candidate != null && (candidate.getTransition() == null || toType(candidate.getTransition()) >= 0)) {
                data = candidate;
                break;
            }
        }
        if (data == null) return;

        SlideShowTransition target = (SlideShowTransition) transition;
        target.setSpeed(3 - data.getSpeed());
        target.setAdvanceOnClick(data.isAdvanceOnClick());
        // An unset advTm (all ones) means no automatic advance.
        target.setAdvanceAfterTime(data.getAdvanceTime() == 0xFFFFFFFFL ? 0 : (int) data.getAdvanceTime());

        NamedValue value = data.getTransition();
        if (value == null) {
            target.setType(0);
            target.setValue(null);
            return;
        }
        int type = toType(value);
        target.setType(type);
        target.setValue(readValue(type, value.getValue()));
    }

    /**
     * Nothing is written for a transition of type none that advances on click only.
     */
    static void saveTransition(ISlideShowTransition transition, AlternateTransitionElement.ChoiceSupplier adder, PptxMediaExporter exporter) {
        SlideShowTransition source = (SlideShowTransition) transition;
        int type = source.getType();
        if (type <= 0 && source.getAdvanceOnClick() && source.getAdvanceAfterTime() <= 0)
            return;

        AlternateTransitionElement element = adder.create();
        SlideTransitionElementData data;
        if (type > 21 && type < typeNames.length) {
            SlideTransitionElementData choice;
            if (type == MORPH)
                choice = element.choiceP159Adder.create();
            else if (type >= FIRST_PRESET)
                choice = element.choiceP15Adder.create();
            else
                choice = element.choiceP14Adder.create();
            writeCommon(source, choice);
            writeValue(type, source.getValue(), choice.getTransitionFactory().create(typeNames[type]).getValue());

            // Older readers get a fade.
            data = element.fallbackAdder.create();
            writeCommon(source, data);
            data.getTransitionFactory().create("fade");
        } else {
            data = element.fallbackAdder.create();
            writeCommon(source, data);
            if (type > 0 && type < typeNames.length)
                writeValue(type, source.getValue(), data.getTransitionFactory().create(typeNames[type]).getValue());
        }
    }

    private static void writeCommon(SlideShowTransition source, SlideTransitionElementData data) {
        data.setSpeed(3 - source.getSpeed());
        data.setAdvanceOnClick(source.getAdvanceOnClick());
        if (source.getAdvanceAfterTime() > 0)
            data.setAdvanceTime(source.getAdvanceAfterTime());
    }

    /**
     * The transition type of an element, or -1 for a name (or preset) with no type.
     */
    private static int toType(NamedValue value) {
        String name = value.getName();
        if ("prism".equals(name)) {
            InvertibleContentAttributes prism = (InvertibleContentAttributes) value.getValue();
            // cube, box (inverted), orbit (content), rotate (content, inverted)
            return PRISM + (prism.isContent() ? 2 : 0) + (prism.isInverted() ? 1 : 0);
        }
        if ("prstTrans".equals(name)) {
            String preset = ((PresetShape) value.getValue()).getPreset();
            for (int i = 0; i < presetNames.length; i++) {
                if (presetNames[i].equals(preset))
                    return FIRST_PRESET + i;
            }
            return -1;
        }
        for (int i = 1; i < typeNames.length; i++) {
            if (name.equals(typeNames[i]))
                return i;
        }
        return -1;
    }

    /**
     * The type-specific value of the element, or null for types whose settings have no value class.
     */
    private static ITransitionValueBase readValue(int type, Object element) {
        if (element instanceof EdgeTransition) {
            EightDirectionTransition value = new EightDirectionTransition(type);
            value.setDirection(toEightDirection(((EdgeTransition) element).getDir()));
            return value;
        }
        if (element instanceof DirectionParser) {
            SideDirectionTransition value = new SideDirectionTransition(type);
            value.setDirection(toSideDirection(((DirectionParser) element).getDir()));
            return value;
        }
        if (element instanceof InvertibleContentAttributes) {
            SideDirectionTransition value = new SideDirectionTransition(type);
            value.setDirection(toSideDirection(((InvertibleContentAttributes) element).getDirection()));
            return value;
        }
        if (element instanceof DirectionElement) {
            CornerDirectionTransition value = new CornerDirectionTransition(type);
            value.setDirection(toCornerDirection(((DirectionElement) element).getDirection()));
            return value;
        }
        if (element instanceof OrientationElement) {
            SplitTransition value = new SplitTransition(type);
            value.setOrientation(((OrientationElement) element).getOrientation());
            value.setDirection(toInOutDirection(((OrientationElement) element).getDirection()));
            return value;
        }
        if (element instanceof ShowPropertiesDirElement) {
            InOutTransition value = new InOutTransition(type);
            value.setDirection(toInOutDirection(((ShowPropertiesDirElement) element).getDir()));
            return value;
        }
        if (element instanceof DirectionAttributes) {
            LeftRightDirectionTransition value = new LeftRightDirectionTransition(type);
            // The codec numbers l 1 and r 2.
            value.setDirection(((DirectionAttributes) element).getDirection() == 2 ? 1 : 0);
            return value;
        }
        if (element instanceof PatternAttributes) {
            GlitterTransition value = new GlitterTransition(type);
            value.setDirection(toSideDirection(((PatternAttributes) element).getDirection()));
            // The codec numbers diamond 1 and hexagon 2.
            value.setPattern(((PatternAttributes) element).getPattern() - 1);
            return value;
        }
        if (element instanceof OptionElement2) {
            // The codec numbers byObject 1, byWord 2 and byChar 3.
            MorphTransition value = new MorphTransition(type);
            value.setMorphType(Math.max(0, ((OptionElement2) element).getOption() - 1));
            return value;
        }
        if (element instanceof DirectionElementData) {
            // The horz/vert codec numbers as the orientation type does: horz 0, vert 1.
            OrientationTransition value = new OrientationTransition(type);
            value.setDirection(((DirectionElementData) element).getDir());
            return value;
        }
        if (element instanceof BounceEffectAttributes) {
            FlyThroughTransition value = new FlyThroughTransition(type);
            value.setDirection(toInOutDirection(((BounceEffectAttributes) element).getDirection()));
            value.setHasBounce(((BounceEffectAttributes) element).getHasBounce());
            return value;
        }
        if (element instanceof ThruBlockAttributes) {
            RevealTransition value = new RevealTransition(type);
            value.setDirection(((ThruBlockAttributes) element).getDirection() == 2 ? 1 : 0);
            value.setThroughBlack(((ThruBlockAttributes) element).getThruBlk());
            return value;
        }
        return null;
    }

    /**
     * The value of a transition of the type as its element carries it by default, or null.
     */
    static ITransitionValueBase newValue(int type) {
        if (type <= 0 || type >= typeNames.length) return null;
        return readValue(type, new SlideTransitionElementData().getTransitionFactory().create(typeNames[type]).getValue());
    }

    /**
     * Hands the effect direction of a binary (PPT) slide show info atom to the value. The atom
     * numbers the sides as the l/u/r/d codec and the corners lu 4, ru 5, ld 6, rd 7; in/out as the
     * in/out codec, for split horizontal 0 and 1, vertical 2 and 3; blinds vertical 0 and
     * horizontal 1, the other orientations horizontal 0 and vertical 1.
     */
    static void readDirection(ITransitionValueBase value, int code) {
        if (value instanceof EightDirectionTransition)
            ((EightDirectionTransition) value).setDirection(code < 4 ? toEightDirection(code) : toCornerDirection(code - 3));
        else if (value instanceof SideDirectionTransition)
            ((SideDirectionTransition) value).setDirection(toSideDirection(code));
        else if (value instanceof CornerDirectionTransition)
            ((CornerDirectionTransition) value).setDirection(toCornerDirection(code - 3));
        else if (value instanceof SplitTransition) {
            ((SplitTransition) value).setOrientation(code / 2);
            ((SplitTransition) value).setDirection(toInOutDirection(code % 2));
        } else if (value instanceof InOutTransition)
            ((InOutTransition) value).setDirection(toInOutDirection(code));
        else if (value instanceof OrientationTransition)
            ((OrientationTransition) value).setDirection(((OrientationTransition) value).type == 1 ? 1 - code : code);
    }

    /**
     * The inverse of readDirection: the effect direction of a binary slide show info atom for the
     * value, or the given code for a value without one.
     */
    static int writeDirection(ITransitionValueBase value, int code) {
        if (value instanceof EightDirectionTransition)
            return fromEightDirection(((EightDirectionTransition) value).getDirection());
        if (value instanceof SideDirectionTransition)
            return fromSideDirection(((SideDirectionTransition) value).getDirection());
        if (value instanceof CornerDirectionTransition)
            return fromCornerDirection(((CornerDirectionTransition) value).getDirection()) + 3;
        if (value instanceof SplitTransition)
            return ((SplitTransition) value).getOrientation() * 2 + fromInOutDirection(((SplitTransition) value).getDirection());
        if (value instanceof InOutTransition)
            return fromInOutDirection(((InOutTransition) value).getDirection());
        if (value instanceof OrientationTransition) {
            int orientation = (int) ((OrientationTransition) value).getDirection();
            return ((OrientationTransition) value).type == 1 ? 1 - orientation : orientation;
        }
        return code;
    }

    private static void writeValue(int type, ITransitionValueBase value, Object element) {
        if (element instanceof InvertibleContentAttributes) {
            InvertibleContentAttributes prism = (InvertibleContentAttributes) element;
            prism.setContent(type - PRISM >= 2);
            prism.setInverted((type - PRISM) % 2 == 1);
        } else if (element instanceof PresetShape) {
            ((PresetShape) element).setPreset(presetNames[type - FIRST_PRESET]);
            return;
        } else if (element instanceof OptionElement2) {
            ((OptionElement2) element).setOption(1); // byObject, unless the value says otherwise
        }
        if (value == null) return;

        if (element instanceof EdgeTransition && value instanceof EightDirectionTransition) {
            ((EdgeTransition) element).setDir(fromEightDirection(((EightDirectionTransition) value).getDirection()));
        } else if (element instanceof DirectionParser && value instanceof SideDirectionTransition) {
            ((DirectionParser) element).setDir(fromSideDirection(((SideDirectionTransition) value).getDirection()));
        } else if (element instanceof InvertibleContentAttributes && value instanceof SideDirectionTransition) {
            ((InvertibleContentAttributes) element).setDirection(fromSideDirection(((SideDirectionTransition) value).getDirection()));
        } else if (element instanceof DirectionElement && value instanceof CornerDirectionTransition) {
            ((DirectionElement) element).setDirection(fromCornerDirection(((CornerDirectionTransition) value).getDirection()));
        } else if (element instanceof OrientationElement && value instanceof SplitTransition) {
            ((OrientationElement) element).setOrientation((byte) ((SplitTransition) value).getOrientation());
            ((OrientationElement) element).setDirection(fromInOutDirection(((SplitTransition) value).getDirection()));
        } else if (element instanceof ShowPropertiesDirElement && value instanceof InOutTransition) {
            ((ShowPropertiesDirElement) element).setDir(fromInOutDirection(((InOutTransition) value).getDirection()));
        } else if (element instanceof DirectionAttributes && value instanceof LeftRightDirectionTransition) {
            ((DirectionAttributes) element).setDirection(((LeftRightDirectionTransition) value).getDirection() == 1 ? 2 : 1);
        } else if (element instanceof PatternAttributes && TypeCasts.isInstanceOf(value, GlitterTransition.class)) {
            ((PatternAttributes) element).setDirection(fromSideDirection(((GlitterTransition) value).getDirection()));
            ((PatternAttributes) element).setPattern(((GlitterTransition) value).getPattern() + 1);
        } else if (element instanceof OptionElement2 && value instanceof MorphTransition) {
            ((OptionElement2) element).setOption(((MorphTransition) value).getMorphType() + 1);
        } else if (element instanceof DirectionElementData && value instanceof OrientationTransition) {
            ((DirectionElementData) element).setDir((byte) ((OrientationTransition) value).getDirection());
        } else if (element instanceof BounceEffectAttributes && value instanceof FlyThroughTransition) {
            ((BounceEffectAttributes) element).setDirection(fromInOutDirection((int) ((FlyThroughTransition) value).getDirection()));
            ((BounceEffectAttributes) element).setHasBounce(((FlyThroughTransition) value).hasBounce());
        } else if (element instanceof ThruBlockAttributes && value instanceof RevealTransition) {
            ((ThruBlockAttributes) element).setDirection(((RevealTransition) value).getDirection() == 1 ? 2 : 1);
            ((ThruBlockAttributes) element).setThruBlk(((RevealTransition) value).getThroughBlack());
        }
    }

    /*
     * The l/u/r/d codec numbers l 0, u 1, r 2, d 3; the side type numbers left 0, up 1, down 2,
     * right 3.
     */
    private static int toSideDirection(int code) {
        return code == 2 ? 3 : code == 3 ? 2 : code;
    }

    private static int fromSideDirection(int side) {
        return side == 3 ? 2 : side == 2 ? 3 : side;
    }

    /*
     * The eight-direction type numbers the corners as the corner type, then left 4, up 5, down 6,
     * right 7; its codec numbers the sides as the l/u/r/d codec, then lu 4, ru 5, ld 6, rd 7.
     */
    private static int toEightDirection(int code) {
        return code < 4 ? 4 + toSideDirection(code) : toCornerDirection(code - 3);
    }

    private static int fromEightDirection(int direction) {
        return direction < 4 ? fromCornerDirection(direction) + 3 : fromSideDirection(direction - 4);
    }

    /*
     * The corner codec numbers lu 1, ru 2, ld 3, rd 4; the corner type numbers left-down 0,
     * left-up 1, right-down 2, right-up 3.
     */
    private static int toCornerDirection(int code) {
        switch (code) {
            case 2: return 3;
            case 3: return 0;
            case 4: return 2;
            default: return 1;
        }
    }

    private static int fromCornerDirection(int corner) {
        switch (corner) {
            case 0: return 3;
            case 2: return 4;
            case 3: return 2;
            default: return 1;
        }
    }

    /*
     * The in/out codec numbers out 0 and in 1; the in/out type numbers in 0 and out 1.
     */
    private static int toInOutDirection(int code) {
        return code == 1 ? 0 : 1;
    }

    private static int fromInOutDirection(int direction) {
        return direction == 0 ? 1 : 0;
    }
}
