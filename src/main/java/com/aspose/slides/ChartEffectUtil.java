/*
 * Sets the chart build step on an animation target shape from an effect's chart target.
 * updateChartEffect takes one of two paths. If the effect is empty and another effect in the list
 * targets the same chart by element index, it resets the build step to 0. Otherwise it creates the
 * "graphicEl"/"chart" build-step element and fills in the series and category indices, plus a step
 * code from getEffectType.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.odf.AnimationElementChoice;
import com.aspose.slides.internal.odf.ChartBuildStep;
import com.aspose.slides.internal.odf.TargetShape;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class ChartEffectUtil
{
	public static void updateChartEffect(TargetShape targetShape, List<Effect> effects, Effect effect, Chart chart)
	{
		// The reset path needs both conditions; an empty effect on a chart that no other effect
		// targets by element still gets a build step written below.
		if (isChartEffectApplicable(effects, effect, chart))
		{
			resetChartEffect(targetShape);
		}
		else
		{
			ChartBuildStep buildStep = (ChartBuildStep) ((AnimationElementChoice) targetShape.getTargetFactory().create("graphicEl").getElement()).getFactory().create("chart").getElement();
			EffectChartTarget effectData = effect.getChartTarget();
			// An element index of -1 means the target is addressed by separate series and category
			// indices. Otherwise element type 0 puts the index into the series slot and type 1
			// into the category slot.
			if (effectData.getElementIndex() != -1)
			{
				switch (effectData.getElementType())
				{
					case 0:
					{
						buildStep.setSeriesIndex(effect.getChartTarget().getElementIndex());
						break;
					}
					case 1:
					{
						buildStep.setCategoryIndex(effect.getChartTarget().getElementIndex());
						break;
					}
					default:
						throw new ArgumentOutOfRangeException();
				}
			}
			else
			{
				buildStep.setSeriesIndex(effect.getChartTarget().getSeriesIndex());
				buildStep.setCategoryIndex(effect.getChartTarget().getCategoryIndex());
			}

			buildStep.setBuildStep(getEffectType(effectData));
		}
	}

	/**
	 * Step codes: with an element index set, element type 0 gives 1 and type 1 gives 2. Without
	 * one, build type 0 gives 3 and build type 1 gives 4. Any other value throws; for example,
	 * element index 2 with type 1 yields 2.
	 */
	private static byte getEffectType(EffectChartTarget effectData)
	{
		if (effectData.getElementIndex() != -1)
		{
			switch (effectData.getElementType())
			{
				case 0:
				{
					return 1;
				}
				case 1:
				{
					return 2;
				}
				default:
					throw new ArgumentOutOfRangeException();
			}
		}
		else
		{
			switch (effectData.getBuildType())
			{
				case 0:
				{
					return 3;
				}
				case 1:
				{
					return 4;
				}
				default:
					throw new ArgumentOutOfRangeException();
			}
		}
	}

	private static void resetChartEffect(TargetShape targetShape)
	{
		((ChartBuildStep) ((AnimationElementChoice) targetShape.getTargetFactory().create("graphicEl").getElement()).getFactory().create("chart").getElement()).setBuildStep((byte) 0);
	}

	private static boolean isChartEffectApplicable(List<Effect> effects, Effect effect, Chart chart)
	{
		if (isEmptyEffect(effect) && hasEffectForChart(effects, chart))
		{
			return true;
		}

		return false;
	}

	/**
	 * True only when the element, category and series indices are all -1.
	 */
	public static boolean isEmptyEffect(Effect effect)
	{
		boolean seriesInd = effect.getChartTarget().getElementIndex() == -1;
		boolean cateInd = (effect.getChartTarget().getCategoryIndex() == -1 && effect.getChartTarget().getSeriesIndex() == -1);
		return seriesInd && cateInd;
	}

	/**
	 * Charts are compared by reference. The finally block disposes the iterator even when the loop
	 * returns early.
	 */
	private static boolean hasEffectForChart(List<Effect> effects, Chart chart)
	{
		Iterator iterator = effects.iterator();
		try
		{
			while (iterator.hasNext())
			{
				Effect effect = (Effect) iterator.next();
				if (effect.getChartTarget().getChart() == chart)
				{
					if (effect.getChartTarget().getElementIndex() != -1)
					{
						return true;
					}
				}
			}

			return false;
		}
		finally
		{
			if (TypeCasts.isInstance(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
	}
}
