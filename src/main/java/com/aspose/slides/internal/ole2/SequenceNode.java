package com.aspose.slides.internal.ole2;

/**
 * Record type 61764: an extended time node, which holds the behavior of one animation step:
 * animate, color, effect, motion, rotation, scale, set or command behavior, or a media target.
 */
public class SequenceNode extends ContainerNode
{
	public SequenceNode()
	{
		super(61764);
	}

	/** The time node atom, or null. */
	public final TimeNodeAtom getTimeNodeAtom()
	{
		return findChild(TimeNodeAtom.class);
	}

	/** The sequence data of a sequential time node, or null. */
	public final TimeSequenceDataAtom getSequenceData()
	{
		return findChild(TimeSequenceDataAtom.class);
	}

	/** The property list of the time node, or null. */
	public final AttributeList getProperties()
	{
		return findChild(AttributeList.class);
	}

	/** The time conditions of the given kind (1 begin, 2 end, 3 next, 4 previous, 5 end sync). */
	public final BehaviorNode[] getConditions(int kind)
	{
		return findChildren(BehaviorNode.class, kind);
	}

	/** The child time nodes, in order. */
	public final SequenceNode[] getChildNodes()
	{
		return findChildren(SequenceNode.class, -1);
	}

	/** The modifiers of the time node, in order. */
	public final TimeModifierAtom[] getModifiers()
	{
		return findChildren(TimeModifierAtom.class, -1);
	}

	private <T extends Node2> T[] findChildren(Class<T> type, int instance)
	{
		java.util.ArrayList<T> found = new java.util.ArrayList<T>();
		for (int i = 0; i < getChildren().size(); i++)
		{
			Node2 child = getChildren().get_Item(i);
			if (type.isInstance(child) && (instance < 0 || child.getInstance() == instance))
			{
				found.add(type.cast(child));
			}
		}
		@SuppressWarnings("unchecked")
		T[] result = (T[])java.lang.reflect.Array.newInstance(type, found.size());
		return found.toArray(result);
	}

	/** The animate behavior, or null. */
	public final EffectNode getEffectNode()
	{
		return findChild(EffectNode.class);
	}

	public final BehaviorBase getBehavior()
	{
		return findChild(BehaviorBase.class);
	}

	public final TransitionBehaviorNode getTransition()
	{
		return findChild(TransitionBehaviorNode.class);
	}

	public final TimeNodeData getTimeNodeData()
	{
		return findChild(TimeNodeData.class);
	}

	public final RotationEffectNode getRotationEffect()
	{
		return findChild(RotationEffectNode.class);
	}

	public final VisibilityEffectNode getVisibilityEffect()
	{
		return findChild(VisibilityEffectNode.class);
	}

	public final StringEffectNode getStringEffect()
	{
		return findChild(StringEffectNode.class);
	}

	public final AnimationSetNode getAnimationSet()
	{
		return findChild(AnimationSetNode.class);
	}

	/** The media target, or null. */
	public final AnimationValuesNode getAnimationValues()
	{
		return findChild(AnimationValuesNode.class);
	}
}
