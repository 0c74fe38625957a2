/*
 * Links animation behaviors to their internal.odf behavior elements in both directions. On read,
 * applyEffectBehavior picks a branch by the behavior's effect interface. It casts the named
 * value's element to the matching internal.odf class, hands both to that effect's loader, and then
 * turns the element's attribute name list into behavior properties. On write,
 * applyEffectBehaviorValues calls the matching saver with a factory and a behavior-data array. It
 * then appends the behavior's property values to the name list of that array's first element.
 */
package com.aspose.slides;

import java.util.Iterator;

class BehaviorEffectDispatcher
{
	/**
	 * The type tests run in a fixed order: color, command, filter, motion, property, rotation,
	 * scale, set. The first interface the behavior implements picks the branch. The named value's
	 * element must be of the internal.odf class paired with that branch.
	 */
	public static void applyEffectBehavior(IBehavior behavior, com.aspose.slides.internal.odf.NamedValue namedValue, AudioResolver audioResolver)
	{
		// Every branch that does not throw sets this before the shared name-list step reads it.
		// The command and set branches get it through getBehavior, the others through
		// getCommonBehavior.
		com.aspose.slides.internal.odf.CommonBehaviorData behaviorData = null;
		if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(behavior, com.aspose.slides.IColorEffect.class))
		{
			com.aspose.slides.internal.odf.AnimateColorBehavior animateBehavior = com.aspose.slides.internal.xmlnames.TypeCasts.as(namedValue.getElement(), com.aspose.slides.internal.odf.AnimateColorBehavior.class);
			behaviorData = animateBehavior.getCommonBehavior();

			ColorEffectHelper.readColorEffect((com.aspose.slides.IColorEffect)behavior, animateBehavior);
		}
		else if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(behavior, com.aspose.slides.ICommandEffect.class))
		{
			com.aspose.slides.internal.odf.AnimationBehavior animateBehavior = com.aspose.slides.internal.xmlnames.TypeCasts.as(namedValue.getElement(), com.aspose.slides.internal.odf.AnimationBehavior.class);
			behaviorData = animateBehavior.getBehavior();

			CommandEffectSerializer.loadCommand((com.aspose.slides.ICommandEffect)behavior, animateBehavior, audioResolver);
		}
		else if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(behavior, com.aspose.slides.IFilterEffect.class))
		{
			behaviorData = com.aspose.slides.internal.xmlnames.TypeCasts.as(namedValue.getElement(), com.aspose.slides.internal.odf.AnimateEffectBehavior.class).getCommonBehavior();

			FilterEffectHandler.loadFilterEffect((com.aspose.slides.IFilterEffect)behavior, com.aspose.slides.internal.xmlnames.TypeCasts.as(namedValue.getElement(), com.aspose.slides.internal.odf.AnimateEffectBehavior.class));
		}
		else if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(behavior, com.aspose.slides.IMotionEffect.class))
		{
			com.aspose.slides.internal.odf.AnimateMotionBehaviorData animateMotionBehaviorData = com.aspose.slides.internal.xmlnames.TypeCasts.as(namedValue.getElement(), com.aspose.slides.internal.odf.AnimateMotionBehaviorData.class);
			behaviorData = animateMotionBehaviorData.getCommonBehavior();

			MotionEffectHandler.loadMotionEffect((com.aspose.slides.IMotionEffect)behavior, animateMotionBehaviorData);
		}
		else if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(behavior, com.aspose.slides.IPropertyEffect.class))
		{
			behaviorData = com.aspose.slides.internal.xmlnames.TypeCasts.as(namedValue.getElement(), com.aspose.slides.internal.odf.AnimateBehavior.class).getCommonBehavior();
			
			PropertyEffectHandler.readBehavior((com.aspose.slides.IPropertyEffect)behavior, com.aspose.slides.internal.xmlnames.TypeCasts.as(namedValue.getElement(), com.aspose.slides.internal.odf.AnimateBehavior.class));
		}
		else if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(behavior, com.aspose.slides.IRotationEffect.class))
		{
			behaviorData = com.aspose.slides.internal.xmlnames.TypeCasts.as(namedValue.getElement(), com.aspose.slides.internal.odf.AnimateRotationBehaviorData.class).getCommonBehavior();

			RotationEffectHandler.loadRotationEffect((com.aspose.slides.IRotationEffect)behavior, com.aspose.slides.internal.xmlnames.TypeCasts.as(namedValue.getElement(), com.aspose.slides.internal.odf.AnimateRotationBehaviorData.class));
		}
		else if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(behavior, com.aspose.slides.IScaleEffect.class))
		{
			behaviorData = com.aspose.slides.internal.xmlnames.TypeCasts.as(namedValue.getElement(), com.aspose.slides.internal.odf.AnimateScaleBehavior.class).getCommonBehavior();

			ScaleEffectHandler.loadScaleEffect((com.aspose.slides.IScaleEffect)behavior, com.aspose.slides.internal.xmlnames.TypeCasts.as(namedValue.getElement(), com.aspose.slides.internal.odf.AnimateScaleBehavior.class));
		}
		else if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(behavior, com.aspose.slides.ISetEffect.class))
		{
			behaviorData = com.aspose.slides.internal.xmlnames.TypeCasts.as(namedValue.getElement(), com.aspose.slides.internal.odf.SetBehavior.class).getBehavior();

			SetEffectSerializer.loadSetEffect((com.aspose.slides.ISetEffect)behavior, com.aspose.slides.internal.xmlnames.TypeCasts.as(namedValue.getElement(), com.aspose.slides.internal.odf.SetBehavior.class));
		}
		else
		{
			// Reached only for a behavior that implements none of the eight tested interfaces, so
			// no property is added.
			throw new com.aspose.slides.exceptions.Exception();
		}

		// A missing or empty name list leaves the behavior's properties as the loader left them.
		if (behaviorData.getAttrNameList() != null && behaviorData.getAttrNameList().getValues().length > 0)
		{
			String[] attrNameList = behaviorData.getAttrNameList().getValues();
			// Names are taken in list order, with one getOrCreateByValue and one addItem per name,
			// so a repeated name is passed to addItem twice. For example, a list of two names adds
			// two properties in that order.
			for (String name : attrNameList)
			{
				BehaviorProperty property = BehaviorProperty.getOrCreateByValue(name);
				behavior.getProperties().addItem(property);
			}
		}
	}

	/**
	 * Write counterpart of applyEffectBehavior, with the same order of type tests. An unmatched
	 * behavior throws before propValue is touched by this class.
	 */
	public static void applyEffectBehaviorValues(IBehavior behavior, com.aspose.slides.internal.odf.NamedValue.Factory factory, com.aspose.slides.internal.odf.CommonBehaviorData[] propValue)
	{
		if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(behavior, com.aspose.slides.IColorEffect.class))
		{
			ColorEffectHelper.writeColorEffect((com.aspose.slides.IColorEffect)behavior, factory, propValue);
		}
		else if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(behavior, com.aspose.slides.ICommandEffect.class))
		{
			CommandEffectSerializer.saveCommand((com.aspose.slides.ICommandEffect)behavior, factory, propValue);
		}
		else if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(behavior, com.aspose.slides.IFilterEffect.class))
		{
			FilterEffectHandler.saveFilterEffect((com.aspose.slides.IFilterEffect)behavior, factory, propValue);
		}
		else if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(behavior, com.aspose.slides.IMotionEffect.class))
		{
			MotionEffectHandler.saveMotionEffect((com.aspose.slides.IMotionEffect)behavior, factory, propValue);
		}
		else if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(behavior, com.aspose.slides.IPropertyEffect.class))
		{
			PropertyEffectHandler.createBehavior((com.aspose.slides.IPropertyEffect)behavior, factory, propValue);
		}
		else if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(behavior, com.aspose.slides.IRotationEffect.class))
		{
			RotationEffectHandler.saveRotationEffect((com.aspose.slides.IRotationEffect)behavior, factory, propValue);
		}
		else if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(behavior, com.aspose.slides.IScaleEffect.class))
		{
			ScaleEffectHandler.saveScaleEffect((com.aspose.slides.IScaleEffect)behavior, factory, propValue);
		}
		else if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(behavior, com.aspose.slides.ISetEffect.class))
		{
			SetEffectSerializer.saveSetEffect((com.aspose.slides.ISetEffect)behavior, factory, propValue);
		}
		else
		{
			throw new com.aspose.slides.exceptions.Exception();
		}

		// Runs after the saver in every matched branch.
		applyBehaviorPropertyValues(behavior, propValue);
	}

	/**
	 * Inverse of the name-list step in applyEffectBehavior: each property's value string goes back
	 * into an attribute name list. With no properties it returns at once and never reads
	 * propValue, so an empty array is accepted in that case.
	 */
	private static void applyBehaviorPropertyValues(IBehavior behavior, com.aspose.slides.internal.odf.CommonBehaviorData[] propValue)
	{
		if (behavior.getProperties().size() > 0)
		{
			// Only the first behavior-data element receives names. With at least one property, an
			// empty propValue array fails here on index 0.
			com.aspose.slides.internal.odf.AttributeNameList nameList = propValue[0].getAttrNameListGetter().getTarget();

			Iterator iterator = behavior.getProperties().iterator();
			// One value is added per property, in the collection's iteration order, so two
			// properties give two added names in that order.
			while (iterator.hasNext())
			{
				IBehaviorProperty property = (IBehaviorProperty)iterator.next();
				nameList.addValue(property.getValue());
			}
		}
	}
}
