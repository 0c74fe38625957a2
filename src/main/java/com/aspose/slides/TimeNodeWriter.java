/*
 * Converts the timing and target part that all behaviours share, between time-node records and
 * common behaviour data. On the read path, writeTimeNodeWithTarget or writeTimeNodeSequence first
 * fills the common time node through EffectTargetWriter or TimeNodeValueWriter. writeTimeNodeTail
 * then copies the target spec, the attribute names and the repeat count, and resets accumulate,
 * transform type and override to -1. writeTimeNodeBehavior and writeTimeNodeTargets go the other
 * way, appending a behaviour node and a targets node to a given time node.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class TimeNodeWriter
{
    public static void writeTimeNodeWithTarget(com.aspose.slides.internal.odf.CommonBehaviorData data, com.aspose.slides.internal.ole2.EffectNode effect,
            com.aspose.slides.internal.ole2.TimeNode timeNode, SlideLoader loader)
    {
        // Missing input here returns silently instead of throwing.
        if (effect == null || timeNode == null)
            return;

        EffectTargetWriter.writeEffectTarget(data.getCommonTimeNode(), data.getCommonTimeNode().getAddStCondLstDelegate(),
                data.getCommonTimeNode().getAddEndCondLstDelegate(), effect, loader);
        writeTimeNodeTail(data, timeNode, loader);
    }

    public static void writeTimeNodeSequence(com.aspose.slides.internal.odf.CommonBehaviorData data,
            com.aspose.slides.internal.ole2.SequenceNode sequence, com.aspose.slides.internal.ole2.TimeNode timeNode, SlideLoader loader)
    {
        if (sequence == null || timeNode == null)
            return;

        TimeNodeValueWriter.writeTimeNodeValues(data.getCommonTimeNode(), data.getCommonTimeNode().getAddStCondLstDelegate(),
                data.getCommonTimeNode().getAddEndCondLstDelegate(), sequence, loader);
        writeTimeNodeTail(data, timeNode, loader);
    }

    private static void writeTimeNodeTail(com.aspose.slides.internal.odf.CommonBehaviorData data,
            com.aspose.slides.internal.ole2.TimeNode timeNode, SlideLoader loader)
    {
        if (timeNode == null)
            return;

        if (timeNode.getAnimationTarget() != null)
        {
            AnimationWriter3.writeTarget(data.getTargetElement(), timeNode.getAnimationTarget().getTargetSpec(), loader);
        }

        // Each TargetNode child's name is appended to the attribute name list in child order;
        // entries whose cast yields null are skipped.
        if (timeNode.getTargetsNode() != null && timeNode.getTargetsNode().getCount() > 0)
        {
            com.aspose.slides.internal.odf.AttributeNameList nameList = data.getAttrNameListGetter().getTarget();
            Iterator iterator = timeNode.getTargetsNode().getChildren().iterator();
            try
            {
                while (iterator.hasNext())
                {
                    com.aspose.slides.internal.ole2.TargetNode target = TypeCasts.cast((com.aspose.slides.internal.ole2.RecordNode)iterator.next(),
                            com.aspose.slides.internal.ole2.TargetNode.class);
                    if (target != null)
                    {
                        nameList.addValue(target.getTargetName());
                    }
                }
            }
            finally
            {
                // The finally block disposes the iterator only if it implements IDisposable, and
                // it does so even when adding a name throws.
                if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
                {
                    ((IDisposable)iterator).dispose();
                }
            }
        }

        if (timeNode.getAttributes().hasRepeatCount())
        {
            data.setAdditive(mapRepeatCountToByte(timeNode.getAttributes().getRepeatCount()));
        }

        // These three are always reset to -1, the absent marker, whatever the record holds.
        data.setAccumulate((byte)-1);
        data.setXfrmType((byte)-1);
        data.setOverride((byte)-1);
    }

    /**
     * Record 0 becomes byte 1 and record 1 becomes byte 2; every other value, e.g. 7, becomes 0.
     */
    private static byte mapRepeatCountToByte(long value)
    {
        switch ((int)value)
        {
            case 0:
                return 1;
            case 1:
                return 2;
        }

        return 0;
    }

    /**
     * Reverses the mapping above for bytes 1 and 2; any other byte, including 0, yields 0, so a
     * record value of 7 read in is written back as 0.
     */
    private static long mapByteToRepeatCount(byte value)
    {
        switch (value)
        {
            case 1:
                return 0;
            case 2:
                return 1;
        }

        return 0;
    }

    public static void writeTimeNodeBehavior(com.aspose.slides.internal.odf.CommonBehaviorData data, com.aspose.slides.internal.ole2.TimeNode timeNode)
    {
        if (data == null)
        {
            throw new InvalidOperationException();
        }

        if (timeNode == null)
        {
            throw new InvalidOperationException();
        }

        com.aspose.slides.internal.ole2.TimeNodeBehaviorNode timeNodeBehaviorNode = new com.aspose.slides.internal.ole2.TimeNodeBehaviorNode();
        timeNode.getChildren().addItem(timeNodeBehaviorNode);

        // Additive -1 means absent and writes repeat count 0; otherwise, e.g. additive 2, the flag
        // is set and the repeat count becomes 1.
        if (data.getAdditive() != (byte)-1)
        {
            timeNodeBehaviorNode.setHasAdditive(true);
            timeNodeBehaviorNode.setRepeatCount(mapByteToRepeatCount(data.getAdditive()));
        }
        else
        {
            timeNodeBehaviorNode.setHasAdditive(false);
            timeNodeBehaviorNode.setRepeatCount(0L);
        }

        // Only the presence of attribute names is flagged; the names themselves go into the
        // targets node built by writeTimeNodeTargets.
        if (data.getAttrNameList() != null && data.getAttrNameList().getValues().length > 0)
        {
            timeNodeBehaviorNode.setHasAttrNames(true);
        }
        else
        {
            timeNodeBehaviorNode.setHasAttrNames(false);
        }

        timeNodeBehaviorNode.setDelay(0L);
        timeNodeBehaviorNode.setSpeed(0L);
    }

    public static void writeTimeNodeTargets(com.aspose.slides.internal.odf.CommonBehaviorData data, com.aspose.slides.internal.ole2.TimeNode timeNode)
    {
        com.aspose.slides.internal.ole2.TimeNodeTargetsNode targetsNode = new com.aspose.slides.internal.ole2.TimeNodeTargetsNode();
        // The targets node is created before this check, but it is attached only once the time
        // node is known to exist.
        if (timeNode == null)
            throw new NullReferenceException("TimeNode couldn't be empty.");
        timeNode.getChildren().addItem(targetsNode);

        // Null data or an empty name list still leaves an empty targets node attached; each name,
        // duplicates included, becomes one TargetNode in list order.
        if (data != null && data.getAttrNameList() != null && data.getAttrNameList().getValues().length != 0)
        {
            for (String att : data.getAttrNameList().getValues())
            {
                com.aspose.slides.internal.ole2.TargetNode targetNode = new com.aspose.slides.internal.ole2.TargetNode(att);
                targetsNode.getChildren().addItem(targetNode);
            }
        }
    }
}
