/*
 * Builds text summaries of a slide's animations for export: its number counting only visible
 * slides, transition direction and option names, and a map from each animated shape to an
 * AnimationInfo. buildEffectMap walks the main sequences of master, layout and slide in that
 * order. It passes the click step counter from one to the next, then walks every interactive
 * sequence with the counter reset to -1. addSequenceEffects turns each effect into a duration, a
 * start time, a trigger name and an optional target value. renderColorAsRgb resolves animated
 * colors through a temporary clone of the shape.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.ByteUtils;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.UInt32;

import java.util.Iterator;

import static com.aspose.slides.ms.System.ObjectUtil.typeOf;
import static com.aspose.slides.ms.System.StringHelper.concat;

class SlideAnimationHelper {
    /**
     * Counts hidden slides at indexes 0 to getSlideNumber()-1 and subtracts them, e.g. slide
     * number 5 with the slides at indexes 1 and 3 hidden gives 3.
     */
    public static int getVisibleSlideCount(ISlide slide) {
        int hiddenCount = 0;
        for (int i = 0; i < slide.getSlideNumber(); i++) {
            if (slide.getPresentation().getSlides().get_Item(i).getHidden()) {
                hiddenCount++;
            }
        }
        return slide.getSlideNumber() - hiddenCount;
    }

    /**
     * Returns an empty string for any transition type not listed; each listed type casts the
     * transition value to the interface carrying its direction and formats that enum value by
     * name.
     */
    public static String getTransitionDirection(ISlide slide) {
        String direction = "";

        // cases are transition type ids
        switch (slide.getSlideShowTransition().getType()) {
            case 4:
                direction = EnumFormatter
                        .formatEnum(Orientation.class, ((IOrientationTransition)
                                slide.getSlideShowTransition().getValue()).getDirection());
                break;

            case 5:
            case 12:
                direction = EnumFormatter
                        .formatEnum(TransitionEightDirectionType.class, ((IEightDirectionTransition)
                                slide.getSlideShowTransition().getValue()).getDirection());
                break;

            case 13:
            case 20:
            case 27:
            case 28:
            case 29:
            case 30:
            case 36:
                direction = EnumFormatter
                        .formatEnum(TransitionSideDirectionType.class, ((ISideDirectionTransition)
                                slide.getSlideShowTransition().getValue()).getDirection());
                break;

            case 15:
                direction = EnumFormatter
                        .formatEnum(Orientation.class, ((IOrientationTransition)
                                slide.getSlideShowTransition().getValue()).getDirection());
                break;
            case 16:
                direction = EnumFormatter
                        .formatEnum(TransitionInOutDirectionType.class, ((ISplitTransition)
                                slide.getSlideShowTransition().getValue()).getDirection());
                break;
            case 21:
            case 38:
                direction = EnumFormatter
                        .formatEnum(TransitionInOutDirectionType.class, ((IInOutTransition)
                                slide.getSlideShowTransition().getValue()).getDirection());
                break;
            case 23:
            case 24:
            case 33:
            case 34:
            case 35:
                direction = EnumFormatter
                        .formatEnum(TransitionLeftRightDirectionType.class, ((ILeftRightDirectionTransition)
                                slide.getSlideShowTransition().getValue()).getDirection());
                break;
            case 39:
                direction = EnumFormatter
                        .formatEnum(TransitionInOutDirectionType.class, ((IFlyThroughTransition)
                                slide.getSlideShowTransition().getValue()).getDirection());
                break;
            case 42:
                direction = EnumFormatter
                        .formatEnum(TransitionLeftRightDirectionType.class, ((IRevealTransition)
                                slide.getSlideShowTransition().getValue()).getDirection());
                break;
        }

        return direction;
    }

    /**
     * Only types 39, 42 and 16 have an option: a flag name when the flag is set (else empty), or
     * for 16 the orientation name; every other type gives an empty string.
     */
    public static String getTransitionOption(ISlide slide) {
        String option = "";

        if (slide.getSlideShowTransition().getType() == 39) {
            option = ((IFlyThroughTransition) slide.getSlideShowTransition().getValue()).hasBounce()
                    ? "HasBounce"
                    : "";
        } else if (slide.getSlideShowTransition().getType() == 42) {
            option = ((IRevealTransition) slide.getSlideShowTransition().getValue()).getThroughBlack()
                    ? "ThroughBlack"
                    : "";
        } else if (slide.getSlideShowTransition().getType() == 16) {
            option = EnumFormatter
                    .formatEnum(Orientation.class, ((ISplitTransition)
                            slide.getSlideShowTransition().getValue()).getOrientation());
        }

        return option;
    }

    public static Dictionary<IShape, AnimationInfo<String, String, Float, Float, String, String, Integer>> buildEffectMap(
            ISlide slide) {
        Dictionary<IShape, AnimationInfo<String, String, Float, Float, String, String, Integer>> list = new Dictionary<IShape, AnimationInfo<String, String, Float, Float, String, String, Integer>>();

        // The click step counter carries across the three main sequences, so if the master's main
        // sequence ends at step 2, the layout's first click effect gets step 3.
        int idx = 0;

        // Master Slide
        idx = addSequenceEffects(
                slide.getLayoutSlide().getMasterSlide().getTimeline().getMainSequence(),
                list,
                idx);

        // Layout Slide
        idx = addSequenceEffects(
                slide.getLayoutSlide().getTimeline().getMainSequence(),
                list,
                idx);

        // Slide
        idx = addSequenceEffects(
                slide.getTimeline().getMainSequence(),
                list,
                idx);

        // Master Slide
        Iterator<ISequence> masterSequences =
                slide.getLayoutSlide().getMasterSlide().getTimeline().getInteractiveSequences().iterator();
        try {
            while (masterSequences.hasNext()) {
                // Each interactive sequence starts from -1, so its first click effect gets step 0,
                // and the returned counter is discarded.
                addSequenceEffects(
                        masterSequences.next(),
                        list,
                        -1);
            }
        } finally {
            // The iterator is disposed only when it implements IDisposable, and the finally block
            // does this even if an effect throws.
            if (TypeCasts.is(masterSequences, IDisposable.class)) {
                ((IDisposable) masterSequences).dispose();
            }
        }

        // Layout Slide
        Iterator<ISequence> layoutSequences =
                slide.getLayoutSlide().getTimeline().getInteractiveSequences().iterator();
        try {
            while (layoutSequences.hasNext()) {
                addSequenceEffects(
                        layoutSequences.next(),
                        list,
                        -1);
            }
        } finally {
            if (TypeCasts.is(layoutSequences, IDisposable.class)) {
                ((IDisposable) layoutSequences).dispose();
            }
        }

        // Slide
        Iterator<ISequence> slideSequences = slide.getTimeline().getInteractiveSequences().iterator();
        try {
            while (slideSequences.hasNext()) {
                addSequenceEffects(
                        slideSequences.next(),
                        list,
                        -1);
            }
        } finally {
            if (TypeCasts.is(slideSequences, IDisposable.class)) {
                ((IDisposable) slideSequences).dispose();
            }
        }

        // A shape keeps the first entry made for it, so main sequence effects win over interactive
        // ones, and master over layout over slide.
        return list;
    }

    private static int addSequenceEffects(ISequence sequence,
                                          Dictionary<IShape, AnimationInfo<String, String, Float, Float, String, String, Integer>> list,
                                          int idx) {
        // duration is where the current after-previous chain starts within the click step; sum is
        // the length of the step's latest part.
        float duration = 0;
        float sum = 0;
        Iterator<IEffect> effects = sequence.iterator();
        try {
            while (effects.hasNext()) {
                IEffect e = effects.next();
                IShape shape = e.getTargetShape();
                // An effect that names no shape (a file may hold one) is left out, as the
                // presentation writers leave it out.
                if (shape == null)
                    continue;

                int presetClassType = e.getPresetClassType();
                int presetId = e.getType();
                int direction = e.getSubtype();
                int triggerType = e.getTiming().getTriggerType();
                float delay = e.getTiming().getTriggerDelayTime();


                String triggerObject = "";
                String toVal = null;
                float animDuration = 0;
                IColorFormat toColor = null;

                Iterator<IBehavior> behaviors = e.getBehaviors().iterator();
                try {
                    while (behaviors.hasNext()) {
                        IBehavior b = behaviors.next();
                        // A ColorEffect records its target color but keeps the loop going, so a
                        // later qualifying behavior can still set the duration.
                        if (typeOf(b) == TypeCasts.getTypeInfo(ColorEffect.class))
                            toColor = ((ColorEffect) b).getTo();
                        // A SetEffect whose target is a color takes that color and its own
                        // duration and ends the behavior scan before any other check.
                        if (typeOf(b) == TypeCasts.getTypeInfo(SetEffect.class) &&
                                TypeCasts.isInstance2(((SetEffect) b).getTo(), IColorFormat.class)) {
                            toColor = (IColorFormat) ((SetEffect) b).getTo();
                            animDuration = b.getTiming().getDuration();
                            break;
                        }

                        // For these preset ids the matching behavior's target (motion path, set
                        // value, rotation amount or scale) becomes toVal as text.
                        if (presetId == 145 &&
                                typeOf(b) == TypeCasts.getTypeInfo(MotionEffect.class))
                            toVal = ((MotionEffect) b).getPathInternal().toString();

                        if (presetId == 142 &&
                                typeOf(b) == TypeCasts.getTypeInfo(SetEffect.class))
                            toVal = ((SetEffect) b).getTo().toString();

                        if (presetId == 131 &&
                                typeOf(b) == TypeCasts.getTypeInfo(RotationEffect.class))
                            toVal = FloatHelper.toString(((RotationEffect) b).getBy());

                        if (presetId == 51 &&
                                typeOf(b) == TypeCasts.getTypeInfo(ScaleEffect.class))
                            toVal = ((ScaleEffect) b).getByInternal().toString();

                        // Other behavior types only supply a target value and never a duration.
                        if (typeOf(b) != TypeCasts.getTypeInfo(PropertyEffect.class) &&
                                typeOf(b) != TypeCasts.getTypeInfo(FilterEffect.class) &&
                                typeOf(b) != TypeCasts.getTypeInfo(RotationEffect.class) &&
                                typeOf(b) != TypeCasts.getTypeInfo(ScaleEffect.class) &&
                                typeOf(b) != TypeCasts.getTypeInfo(ColorEffect.class))
                            continue;


                        // these effect types sum up the durations of all their behaviors
                        if (presetId == 13 ||
                                presetId == 9 ||
                                presetId == 140 ||
                                presetId == 44 ||
                                presetId == 145
                        ) {
                            animDuration += b.getTiming().getDuration();
                            continue;
                        }

                        // Any other preset takes the duration of its first qualifying behavior and
                        // stops the scan.
                        animDuration = b.getTiming().getDuration();
                        break;
                    }
                } finally {
                    if (TypeCasts.is(behaviors, IDisposable.class)) {
                        ((IDisposable) behaviors).dispose();
                    }
                }


                // An infinite duration is shown as half a second.
                if (FloatHelper.isInfinity(animDuration))
                    animDuration = 0.5f;

                // These presets halve the summed duration, e.g. two behaviors of 0.5 each sum to
                // 1, which gives 0.5.
                if (presetId == 13 ||
                        presetId == 9) {
                    animDuration /= 2f;
                }

                // 0: after previous, 2: with previous, else a new click step
                if (triggerType == 0) {
                    duration += sum;
                    sum = delay + animDuration;
                } else if (triggerType == 2) {
                    sum = SystemMath.max(sum, delay + animDuration);
                } else {
                    idx++;
                    duration = 0;
                    sum = delay + animDuration;
                }

                // The trigger name depends only on the sequence, as "slide-<slide
                // id>-shape-<unique id>" for a shape-triggered sequence or "slide" otherwise.
                if (sequence.getTriggerShape() != null) {
                    triggerObject =
                            concat(
                                    "slide-",
                                    UInt32.toText(sequence.getTriggerShape().getSlide().getSlideId()),
                                    "-shape-",
                                    UInt32.toText(sequence.getTriggerShape().getUniqueId())
                            );
                } else
                    triggerObject = "slide";

                // Example: a click effect (delay 0, length 1) starts at 0 with sum 1; a
                // with-previous one (delay 0.5, length 1) starts at 0.5 and sum becomes 1.5; an
                // after-previous one (delay 0, length 2) moves duration to 1.5 and starts at 1.5.
                float startTime = delay + duration;

                // A color of type -1 leaves toVal as the behavior checks set it.
                if (toColor != null &&
                        toColor.getColorType() != -1) {
                    toVal = renderColorAsRgb(shape, toColor);
                }

                // Later effects on a mapped shape still move the step counter and timing but add
                // no entry.
                if (!list.containsKey(shape)) {
                    // The name joins the preset class and effect type names; the remaining fields
                    // are subtype name, duration, start, trigger name, target value and step.
                    list.addItem(shape, new AnimationInfo<String, String, Float, Float, String, String, Integer>(
                            concat(
                                    EnumFormatter.formatEnum(
                                            EffectPresetClassType.class,
                                            presetClassType),
                                    EnumFormatter.formatEnum(
                                            EffectType.class,
                                            presetId)),
                            EnumFormatter.formatEnum(EffectSubtype.class, direction),
                            animDuration,
                            startTime,
                            triggerObject,
                            toVal,
                            idx)
                    );
                }

            }
        } finally {
            if (TypeCasts.is(effects, IDisposable.class)) {
                ((IDisposable) effects).dispose();
            }
        }

        return idx;
    }

    /**
     * Resolves the color by painting a temporary clone of the shape with it, so the shape's own
     * slide and theme decide the final RGB; the result reads rgb(r,g,b).
     */
    private static String renderColorAsRgb(IShape shape, IColorFormat color) {
        // The clone is added to the same slide as the shape, so the effective fill resolves with
        // the same context.
        IShape shapeClone = shape.getSlide().getShapes().addClone(shape);
        shapeClone.getFillFormat().setFillType((byte) 1);
        shapeClone.getFillFormat().getSolidFillColor().copyFrom(color);
        ArgbColor col = ((FillFormatData) shapeClone.getFillFormat().getEffective()).getColor().toArgbColor();
        // Removing the clone leaves the slide's shape collection as it was before the call.
        shape.getSlide().getShapes().remove(shapeClone);

        return concat(
                "rgb(",
                ByteUtils.formatByte(col.getRed()),
                ",",
                ByteUtils.formatByte(col.getGreen()),
                ",",
                ByteUtils.formatByte(col.getBlue()),
                ")");
    }
}
