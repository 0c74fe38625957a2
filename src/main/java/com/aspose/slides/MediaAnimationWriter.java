/*
 * Copies timing and target information from an effect or sequence record into a narration's media
 * node. Both entry points require the record to carry animation values. They fill the media node's
 * common time node through its start and end condition-list delegates. They then pass the values'
 * target spec to AnimationWriter3.writeTarget for the media node's target element.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.InvalidOperationException;

class MediaAnimationWriter
{
    public static void writeEffect(com.aspose.slides.internal.odf.NarrationNode narration, com.aspose.slides.internal.ole2.EffectNode effect, SlideLoader loader)
    {
        if (effect == null || effect.getAnimationValues() == null)
        {
            throw new InvalidOperationException();
        }

        // Effects go through EffectTargetWriter, while sequences below use
        // TimeNodeValueWriter.writeTimeNodeValues with the same arguments.
        EffectTargetWriter.writeEffectTarget(narration.getMediaNode().getCommonTimeNode(), narration.getMediaNode().getCommonTimeNode().getAddStCondLstDelegate(),
                narration.getMediaNode().getCommonTimeNode().getAddEndCondLstDelegate(), effect, loader);
        com.aspose.slides.internal.ole2.AnimationValuesNode animValNode = effect.getAnimationValues();
        MediaAnimationWriter.writeAnimationValues(narration.getMediaNode(), animValNode, loader);
    }

    public static void writeEffectSequence(com.aspose.slides.internal.odf.NarrationNode narration, com.aspose.slides.internal.ole2.SequenceNode sequence, SlideLoader loader)
    {
        if (sequence == null || sequence.getAnimationValues() == null)
        {
            throw new InvalidOperationException();
        }

        TimeNodeValueWriter.writeTimeNodeValues(narration.getMediaNode().getCommonTimeNode(), narration.getMediaNode().getCommonTimeNode().getAddStCondLstDelegate(),
                narration.getMediaNode().getCommonTimeNode().getAddEndCondLstDelegate(), sequence, loader);
        com.aspose.slides.internal.ole2.AnimationValuesNode animValNode = sequence.getAnimationValues();
        MediaAnimationWriter.writeAnimationValues(narration.getMediaNode(), animValNode, loader);
    }

    public static void writeAnimationValues(com.aspose.slides.internal.odf.MediaNodeData data, com.aspose.slides.internal.ole2.AnimationValuesNode node, SlideLoader loader)
    {
        // This method is public, so it repeats the null check its two callers already make.
        if (node == null)
            throw new InvalidOperationException();

        AnimationWriter3.writeTarget(data.getTargetElement(), node.getTargetSpec(), loader);
    }
}
