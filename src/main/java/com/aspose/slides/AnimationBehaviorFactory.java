/*
 * Turns a parsed ODF animation node into a behavior on an Effect. applyBehavior looks up the
 * node's name in a static table of four factories ("set", "animateColor", "animate",
 * "transitionFilter"). The matching factory asks the effect's timeline behavior factory for the
 * right effect kind and wraps it, together with the node's attributes, in an ElementStyleState.
 * The behavior is then linked back to the effect, added to its behaviors, and given timing,
 * additive and accumulate values read from that state. Effects whose time node has no target shape
 * also go through TextEffectApplier, and nodes with any other name are ignored.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.ms.System.EnumFormatter;

class AnimationBehaviorFactory {
    /**
     * Value type of the lookup table; each anonymous subclass forwards create to one private
     * create method below, and getDelegateId only supplies an identifying string.
     */
    private abstract static class BehaviorFactory extends com.aspose.slides.ms.System.Delegate {
        public abstract ElementStyleState create(Effect effect, com.aspose.slides.internal.odf.NamedValue namedObject, ConversionContext context);
    }

    /**
     * Filled once by the static initializer and only read afterwards; keys are matched against
     * NamedValue.getName() in applyBehavior.
     */
    private static final Dictionary<String, BehaviorFactory> behaviorFactories = new Dictionary<String, BehaviorFactory>();

    static {
        behaviorFactories.set_Item("set", new BehaviorFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.OdpSerialization.PartParser.Animation.AnimBehaviorOdpDeserialization.CreateSet(Aspose.Slides.Animation.Effect,Aspose.Slides.PptxSerialization.PartParser.XmlParser.NamedObject,Aspose.Slides.OdpSerialization.OdpAnimDeserializationContext)";
            }

            @Override
            public ElementStyleState create(Effect effect, com.aspose.slides.internal.odf.NamedValue namedObject, ConversionContext context) {
                return createSetBehavior(effect, namedObject, context);
            }
        });
        behaviorFactories.set_Item("animateColor", new BehaviorFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.OdpSerialization.PartParser.Animation.AnimBehaviorOdpDeserialization.CreateAnimColor(Aspose.Slides.Animation.Effect,Aspose.Slides.PptxSerialization.PartParser.XmlParser.NamedObject,Aspose.Slides.OdpSerialization.OdpAnimDeserializationContext)";
            }

            @Override
            public ElementStyleState create(Effect effect, com.aspose.slides.internal.odf.NamedValue namedObject, ConversionContext context) {
                return createColorBehavior(effect, namedObject, context);
            }
        });
        behaviorFactories.set_Item("animate", new BehaviorFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.OdpSerialization.PartParser.Animation.AnimBehaviorOdpDeserialization.CreateAnim(Aspose.Slides.Animation.Effect,Aspose.Slides.PptxSerialization.PartParser.XmlParser.NamedObject,Aspose.Slides.OdpSerialization.OdpAnimDeserializationContext)";
            }

            @Override
            public ElementStyleState create(Effect effect, com.aspose.slides.internal.odf.NamedValue namedObject, ConversionContext context) {
                return createAnimBehavior(effect, namedObject, context);
            }
        });
        behaviorFactories.set_Item("transitionFilter", new BehaviorFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.OdpSerialization.PartParser.Animation.AnimBehaviorOdpDeserialization.CreateTransitionFilter(Aspose.Slides.Animation.Effect,Aspose.Slides.PptxSerialization.PartParser.XmlParser.NamedObject,Aspose.Slides.OdpSerialization.OdpAnimDeserializationContext)";
            }

            @Override
            public ElementStyleState create(Effect effect, com.aspose.slides.internal.odf.NamedValue namedObject, ConversionContext context) {
                return createFilterBehavior(effect, namedObject, context);
            }
        });
    }

    public static void applyBehavior(Effect effect, com.aspose.slides.internal.odf.NamedValue namedObject, ConversionContext context) {
        if (effect == null) {
            throw new ArgumentNullException("effect");
        }
        if (namedObject == null) {
            throw new ArgumentNullException("namedObject");
        }
        // A name outside the four keys adds no behavior and raises no error.
        if (behaviorFactories.containsKey(namedObject.getName())) {
            // The entry is pointed back at its owning effect before the behavior is appended to
            // that effect's list.
            ElementStyleState state = behaviorFactories.get_Item(namedObject.getName()).create(effect, namedObject, context);
            ((Behavior) state.getBehavior()).getEntry().setEffect(effect);
            effect.getBehaviors().add(state.getBehavior());
            applyTiming(state);

            // Only effects without a target shape are passed, with the state's identifier, to
            // TextEffectApplier.
            if (effect.getTimeNode().getTargetShape() == null) {
                TextEffectApplier.apply(effect, state.getIdentifier(), context);
            }
        }
    }

    /**
     * Copies the state's fields onto the behavior: family gives the duration, mode the trigger
     * delay, opacity and scale accelerate and decelerate, visible auto-reverse, decoration the
     * repeat count, weight the repeat duration, alignment restart, borderStyle additive, padding
     * accumulate and indent the entry index.
     */
    private static void applyTiming(ElementStyleState state) {
        IBehavior behavior = state.getBehavior();
        BehaviorEntry entry = ((Behavior) behavior).getEntry();
        float duration = TimeParser.parseClockValue(state.getFamily());
        // Durations under 0.001 are stored as 0; for example 0.0005 becomes 0, while 0.5 passes
        // the check and is parsed again to give 0.5.
        behavior.getTiming().setDuration(duration >= 0.001f ? TimeParser.parseClockValue(state.getFamily()) : 0);
        // The delay is only set when mode has text; otherwise the timing keeps whatever trigger
        // delay it already had.
        if (OdpHelpers.hasText(state.getMode())) {
            behavior.getTiming().setTriggerDelayTime(TimeParser.parseClockValue(state.getMode()));
        }
        behavior.getTiming().setAccelerate((float) state.getOpacity());
        behavior.getTiming().setDecelerate((float) state.getScale());
        behavior.getTiming().setAutoReverse(state.getVisible());
        // The repeat count falls back to 1 and the repeat duration to Float.NaN when their source
        // strings give no value.
        behavior.getTiming().setRepeatCount(TimeParser.parseOptionalClockValueOrDefault(state.getDecoration(), 1));
        behavior.getTiming().setRepeatDuration(TimeParser.parseClockValueOrDefault(state.getWeight(), Float.NaN));
        behavior.getTiming().setRestart(PresetEffects.mapRestart(state.getAlignment()));

        // Both converters throw ArgumentOutOfRangeException for inputs outside 0 to 2. The
        // behavior has already been added to the effect by then, so a throw here leaves it
        // attached with partial timing.
        behavior.setAdditive((byte) toAdditiveMode(state.getBorderStyle()));
        behavior.setAccumulate(toSignedByte(state.getPadding()));

        entry.setIndex(PresetEffects.mapNodeType(state.getIndent()));
    }

    /**
     * Each create method reaches the behavior factory through the effect's sequence cast to
     * Sequence, so the sequence must be that concrete type. The node's element must be a
     * SmilAnimation here; TransitionMapper then fills the set effect from the state.
     */
    private static ElementStyleState createSetBehavior(Effect effect, com.aspose.slides.internal.odf.NamedValue namedObject, ConversionContext context) {
        ISetEffect setEffect = ((Sequence) effect.getSequence()).getTimeline().getBehaviorFactory().createSetEffect();
        ElementStyleState state = new ElementStyleState((com.aspose.slides.internal.odf.SmilAnimation) namedObject.getElement(), setEffect);
        TransitionMapper.applyTransition(setEffect, state, context);
        return state;
    }

    /**
     * Color behaviors get no mapping step beyond building the state from the
     * AnimateColorAttributes; context is not used.
     */
    private static ElementStyleState createColorBehavior(Effect effect, com.aspose.slides.internal.odf.NamedValue namedObject, ConversionContext context) {
        IColorEffect colorEffect = ((Sequence) effect.getSequence()).getTimeline().getBehaviorFactory().createColorEffect();
        return new ElementStyleState((com.aspose.slides.internal.odf.AnimateColorAttributes) namedObject.getElement(), colorEffect);
    }

    /**
     * The property effect is filled twice: values from the state, then motion points read straight
     * from the animate attributes.
     */
    private static ElementStyleState createAnimBehavior(Effect effect, com.aspose.slides.internal.odf.NamedValue namedObject, ConversionContext context) {
        com.aspose.slides.internal.odf.AnimateAttributes animate = (com.aspose.slides.internal.odf.AnimateAttributes) namedObject.getElement();
        IPropertyEffect propertyEffect = ((Sequence) effect.getSequence()).getTimeline().getBehaviorFactory().createPropertyEffect();
        ElementStyleState state = new ElementStyleState(animate, propertyEffect);
        TransitionMapper.applyPropertyEffect(propertyEffect, state, context);
        TransitionMapper.applyMotionPoints(propertyEffect, animate, context);
        return state;
    }

    /**
     * The element is cast to AnimationElement, and TransitionMapper.applyFilterEffect fills the
     * filter effect from the state.
     */
    private static ElementStyleState createFilterBehavior(Effect effect, com.aspose.slides.internal.odf.NamedValue namedObject, ConversionContext context) {
        com.aspose.slides.internal.odf.AnimationElement animationElement = (com.aspose.slides.internal.odf.AnimationElement) namedObject.getElement();
        IFilterEffect filterEffect = ((Sequence) effect.getSequence()).getTimeline().getBehaviorFactory().createFilterEffect();
        ElementStyleState state = new ElementStyleState(animationElement, filterEffect);
        TransitionMapper.applyFilterEffect(filterEffect, state, context);
        return state;
    }

    /**
     * Maps 0 to -1, 1 to 0 and 2 to 1, i.e. value minus one; the error message formats the value
     * as an OdpAccumulateType.
     */
    public static byte toSignedByte(int value) {
        switch (value) {
            case 0:
                return -1;
            case 1:
                return 0;
            case 2:
                return 1;
            default:
                throw new ArgumentOutOfRangeException("value", EnumFormatter.formatEnum(com.aspose.slides.internal.odf.OdpAccumulateType.class, value));
        }
    }

    /**
     * Maps 0 to -1, 1 to 3 and 2 to 2, so the order is not preserved; the error message formats
     * the value as an OdpAdditiveType.
     */
    public static int toAdditiveMode(int value) {
        switch (value) {
            case 0:
                return -1;
            case 1:
                return 3;
            case 2:
                return 2;
            default:
                throw new ArgumentOutOfRangeException("value", EnumFormatter.formatEnum(com.aspose.slides.internal.odf.OdpAdditiveType.class, value));
        }
    }
}
