/*
 * Moves command animation effects between the effect model and an animation behavior element.
 * loadCommand copies the command string and type, parses the start time from the first start
 * condition's delay, and copies the duration and target shape. saveCommand creates a "cmd"
 * element, returns its common behavior data through the one-element array, and writes the type and
 * command.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.AnimationBehavior;
import com.aspose.slides.internal.odf.CommonBehaviorData;
import com.aspose.slides.internal.odf.NamedValue;

class CommandEffectSerializer {

    public static void loadCommand(ICommandEffect effect, AnimationBehavior ob, AudioResolver resolver) {
        CommandEffectData data = ((CommandEffect) effect).getCommandEffectData();
        effect.setCommandString(ob.getCommand());
        effect.setType(ob.getType());

        // The start delay is null when the time node has no start conditions.
        data.setStartTime(AnimationTimeLineReader.parseTime(getStartDelay(ob.getBehavior().getCommonTimeNode())));
        data.setDuration(ob.getBehavior().getCommonTimeNode().getDuration());

        effect
                .setShapeTarget(
                        EffectSequenceBuilder.resolveTargetShape(resolver, ob.getBehavior().getTargetElement()));
    }

    /**
     * The delay of the time node's first start condition, or null when it has none.
     */
    private static String getStartDelay(com.aspose.slides.internal.odf.CommonTimeNodeData timeNode) {
        if (timeNode.getStCondList() == null || timeNode.getStCondList().getItems().length == 0)
            return null;
        // Only the first start condition's delay is used.
        return timeNode.getStCondList().getItems()[0].getDelay();
    }

    public static void saveCommand(ICommandEffect effect, NamedValue.Factory factory,
            CommonBehaviorData[] effectData) {
        AnimationBehavior behavior = (AnimationBehavior) factory.create("cmd").getElement();
        // effectData acts as an out parameter, handing the new element's behavior data back to the
        // caller.
        effectData[0] = behavior.getBehavior();

        ((CommandEffect) effect).getCommandEffectData();
        behavior.setType(effect.getType());
        behavior.setCommand(effect.getCommandString());
    }

}
