package com.aspose.slides;

import com.aspose.slides.internal.odf.CommonTimeNodeData;
import com.aspose.slides.internal.odf.TimeConditionList;
import com.aspose.slides.internal.ole2.EffectNode;
import com.aspose.slides.internal.ole2.SequenceNode;

/**
 * Reads the time node part of an effect record (its time node atom, property list, modifiers and
 * conditions) into a common time node, as TimeNodeValueWriter does for a sequence record.
 */
class EffectTargetWriter
{
	/**
	 * The effect's child records are read through a sequence record that holds the same children
	 * in the same order.
	 */
	static void writeEffectTarget(CommonTimeNodeData ctn, TimeConditionList.Getter startConditions,
			TimeConditionList.Getter endConditions, EffectNode effect, SlideLoader loader)
	{
		SequenceNode sequence = new SequenceNode();
		for (int i = 0; i < effect.getChildren().size(); i++)
		{
			sequence.getChildren().addItem(effect.getChildren().get_Item(i));
		}
		TimeNodeValueWriter.writeTimeNodeValues(ctn, startConditions, endConditions, sequence, loader);
	}
}
