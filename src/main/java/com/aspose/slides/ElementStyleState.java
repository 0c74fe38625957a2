/*
 * Captures the timing and target attributes of one of four ODF animation element types into a
 * single immutable record, paired with the IBehavior it belongs to. Each constructor rejects a
 * null element or behavior before reading anything, then copies getter values field by field. The
 * field names do not follow the source attributes (getFamily returns the duration, getAlignment
 * the restart value), so the getter comments give each mapping.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;

class ElementStyleState
{

    /**
     * Reads the same attribute set as the AnimateColorAttributes and AnimateAttributes
     * constructors; value, label and order stay at their defaults (null, null, 0).
     */
    public ElementStyleState(com.aspose.slides.internal.odf.SmilAnimation element, IBehavior behavior) {
        if (element == null) {
            throw new ArgumentNullException("element");
        }
        if (behavior == null) {
            throw new ArgumentNullException("behavior");
        }
        this.behavior = behavior;
        identifier = element.getTargetElement();
        namespace = element.getSubItem();
        prefix = element.getAttributeName();
        suffix = element.getTo();
        mode = element.getBegin();
        style = element.getEnd();
        family = element.getDur();
        weight = element.getRepeatDur();
        decoration = element.getRepeatCount();
        alignment = element.getRestart();
        visible2 = element.getRestartDefault();
        indent = element.getFill();
        borderWidth = element.getFillDefault();
        opacity = element.getAccelerate();
        scale = element.getDecelerate();
        visible = element.getAutoReverse();
        padding = element.getAccumulate();
        borderStyle = element.getAdditive();
    }
    public ElementStyleState(com.aspose.slides.internal.odf.AnimateColorAttributes element, IBehavior behavior) {
        if (element == null) {
            throw new ArgumentNullException("element");
        }
        if (behavior == null) {
            throw new ArgumentNullException("behavior");
        }
        this.behavior = behavior;
        identifier = element.getTargetElement();
        namespace = element.getSubItem();
        prefix = element.getAttributeName();
        suffix = element.getTo();
        mode = element.getBegin();
        style = element.getEnd();
        family = element.getDur();
        weight = element.getRepeatDur();
        decoration = element.getRepeatCount();
        alignment = element.getRestart();
        visible2 = element.getRestartDefault();
        indent = element.getFill();
        borderWidth = element.getFillDefault();
        opacity = element.getAccelerate();
        scale = element.getDecelerate();
        visible = element.getAutoReverse();
        padding = element.getAccumulate();
        borderStyle = element.getAdditive();
    }

    public ElementStyleState(com.aspose.slides.internal.odf.AnimateAttributes element, IBehavior behavior) {
        if (element == null) {
            throw new ArgumentNullException("element");
        }
        if (behavior == null) {
            throw new ArgumentNullException("behavior");
        }
        this.behavior = behavior;
        identifier = element.getTargetElement();
        namespace = element.getSubItem();
        prefix = element.getAttributeName();
        suffix = element.getTo();
        mode = element.getBegin();
        style = element.getEnd();
        family = element.getDur();
        weight = element.getRepeatDur();
        decoration = element.getRepeatCount();
        alignment = element.getRestart();
        visible2 = element.getRestartDefault();
        indent = element.getFill();
        borderWidth = element.getFillDefault();
        opacity = element.getAccelerate();
        scale = element.getDecelerate();
        visible = element.getAutoReverse();
        padding = element.getAccumulate();
        borderStyle = element.getAdditive();
    }


    /**
     * Unlike the other three, this constructor sets value, label and order but never prefix,
     * suffix, mode or style, which stay null here.
     */
    public ElementStyleState(com.aspose.slides.internal.odf.AnimationElement element, IBehavior behavior) {
        if (element == null) {
            throw new ArgumentNullException("element");
        }
        if (behavior == null) {
            throw new ArgumentNullException("behavior");
        }
        this.behavior = behavior;
        identifier = element.getTargetElement();
        value = element.getType();
        label = element.getSubtype();
        namespace = element.getSubItem();
        family = element.getDur();
        order = element.getMode();
        weight = element.getRepeatDur();
        decoration = element.getRepeatCount();
        alignment = element.getRestart();
        visible2 = element.getRestartDefault();
        indent = element.getFill();
        borderWidth = element.getFillDefault();
        opacity = element.getAccelerate();
        scale = element.getDecelerate();
        visible = element.isAutoReverse();
        padding = element.getAccumulate();
        borderStyle = element.getAdditive();
    }

    /**
     * Every final field must be assigned in every constructor, so a new constructor has to copy
     * all of these or compilation fails.
     */
    private final String identifier;
    private final String namespace;
    private final String family;
    private final String weight;
    private final String decoration;
    private final int alignment;
    private final int visible2;
    private final int indent;
    private final int borderWidth;
    private final double opacity;
    private final double scale;
    /**
     * Filled from getAutoReverse in three constructors and from isAutoReverse in the
     * AnimationElement one.
     */
    private final boolean visible;
    private final int padding;
    private final int borderStyle;

    private final IBehavior behavior;

    public final IBehavior getBehavior() {
        return behavior;
    }

    private String value;
    /**
     * Holds the element's type; set only by the AnimationElement constructor, null otherwise.
     */
    public final String getValue() {
        return value;
    }

    private String label;
    /**
     * Holds the element's subtype; non-null only when built from an AnimationElement.
     */
    public final String getLabel() {
        return label;
    }

    /**
     * Target element reference, copied in all four constructors.
     */
    public final String getIdentifier() {
        return identifier;
    }
    private String prefix;
    /**
     * Attribute name of the animated property; null for an AnimationElement source.
     */
    public final String getPrefix() {
        return prefix;
    }
    private String suffix;
    /**
     * The element's "to" value; null for an AnimationElement source.
     */
    public final String getSuffix() {
        return suffix;
    }

    private String mode;
    /**
     * The element's begin value, not its mode; the mode is exposed by getOrder.
     */
    public final String getMode() {
        return mode;
    }

    /**
     * Duration text taken from getDur.
     */
    public final String getFamily() {
        return family;
    }

    private String style;
    /**
     * Repeat duration text taken from getRepeatDur.
     */
    public final String getWeight() {
        return weight;
    }

    /**
     * Repeat count text taken from getRepeatCount.
     */
    public final String getDecoration() {
        return decoration;
    }

    /**
     * Restart value.
     */
    public final int getAlignment(){return alignment;}

    /**
     * Fill value.
     */
    public final int getIndent(){return indent;}

    /**
     * Accelerate fraction.
     */
    public final double getOpacity(){return opacity;}

    /**
     * Decelerate fraction.
     */
    public final double getScale(){return scale;}

    /**
     * Auto-reverse flag.
     */
    public final boolean getVisible(){return visible;}

    /**
     * Accumulate value.
     */
    public final int getPadding(){return padding;}

    /**
     * Additive value.
     */
    public final int getBorderStyle(){return borderStyle;}

    private int order;
    /**
     * The element's mode from AnimationElement.getMode; 0 for the other three element types.
     */
    public final int getOrder(){return order;}

}
