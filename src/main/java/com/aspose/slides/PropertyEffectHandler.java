/*
 * Moves the settings of a property animation between an effect object and its "anim" behaviour
 * element, one way in each direction. Both directions copy the same five settings (from, to, by,
 * value type and calc mode) and pass the keyframe points to PointCollectionConverter.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.AnimateBehavior;
import com.aspose.slides.internal.odf.CommonBehaviorData;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.TimeAnimateValueList;

class PropertyEffectHandler {
    public static void readBehavior(IPropertyEffect effect, AnimateBehavior behavior) {
        effect.setFrom(behavior.getFrom());
        effect.setTo(behavior.getTo());
        effect.setBy(behavior.getBy());
        effect.setValueType(behavior.getValueType());
        effect.setCalcMode(behavior.getCalcMode());

        // Points are converted into the effect's own collection from the behaviour's time-value
        // list.
        PointCollectionConverter.readPoints(effect.getPoints(), behavior.getTavLst());
    }

    /**
     * o is an out-parameter: the caller must pass an array of at least one slot, which receives
     * the common behaviour data of the new element.
     */
    public static void createBehavior(IPropertyEffect effect, NamedValue.Factory f,
                               CommonBehaviorData[] o) {
        AnimateBehavior behavior = (AnimateBehavior) f.create("anim").getElement();
        o[0] = behavior.getCommonBehavior();
        behavior.setFrom(effect.getFrom());
        behavior.setTo(effect.getTo());
        behavior.setBy(effect.getBy());
        behavior.setValueType(effect.getValueType());
        behavior.setCalcMode(effect.getCalcMode());

        // The time-value list is only added when there are points, so an effect without keyframes
        // produces an element with no such list.
        if (effect.getPoints().getCount() != 0) {
            TimeAnimateValueList list = behavior.getTavLstAdder().get();
            PointCollectionConverter.writePoints(effect.getPoints(), list);
        }
    }
}
