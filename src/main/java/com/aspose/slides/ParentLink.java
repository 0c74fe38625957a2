package com.aspose.slides;

import com.aspose.slides.ms.System.ObjectUtil;

/**
 * The link of a public object (PVIObject) to its state: the object that holds its data, created
 * lazily through the owner's getState when first needed (or set at once with setValue). Value,
 * target and owner all name that state; it is ready once it exists. The change notifications
 * raise the link's change stamp.
 */
final class ParentLink
{
	private final PresentationParent parent;
	private final PVIObject owner;
	private Object state;
	private boolean initialized;
	private long changeStamp;

	ParentLink(PresentationParent parent, PVIObject owner)
	{
		this.parent = parent;
		this.owner = owner;
	}

	final PresentationParent getParent()
	{
		return parent;
	}

	/**
	 * Marks the link as set up by its owner, which then gives its state through setValue.
	 */
	final void initialize()
	{
		initialized = true;
	}

	final boolean isInitialized()
	{
		return initialized;
	}

	/**
	 * Creates the state through the owner when it does not exist yet.
	 */
	final void prepare()
	{
		if (state == null)
		{
			// The owner sets up the fields its state is built on before the state is made.
			owner.refresh();
			state = owner.getState();
			initialized = true;
		}
	}

	final void ensureLoaded()
	{
		prepare();
	}

	/**
	 * Read access: the state is created when missing, so reads and later writes see the same one.
	 */
	final void touch()
	{
		prepare();
	}

	final void setValue(Object value)
	{
		state = value;
	}

	final Object getValue()
	{
		return state;
	}

	final Object getTarget()
	{
		return state;
	}

	final Object getOwner()
	{
		return state;
	}

	final boolean hasValue()
	{
		return state != null;
	}

	final boolean hasTarget()
	{
		return state != null;
	}

	final boolean isReady()
	{
		return state != null;
	}

	final boolean isLinked()
	{
		return state != null;
	}

	/**
	 * Called before a property is set to newValue: a value other than the default needs the state,
	 * so it is created then; setting the default leaves a lazy object without state.
	 */
	final void recordChange(Object defaultValue, Object newValue)
	{
		if (state == null && !ObjectUtil.areEqual(defaultValue, newValue))
			prepare();
	}

	/**
	 * The state changed; true when there is a state (so the object carries values of its own).
	 */
	final boolean refresh()
	{
		changeStamp++;
		return state != null;
	}

	final void invalidate()
	{
		refresh();
	}

	final void update()
	{
		refresh();
	}

	final void markChanged()
	{
		refresh();
	}

	final void notifyChanged()
	{
		refresh();
	}

	/**
	 * Raised by every change notification.
	 */
	final long getChangeStamp()
	{
		return changeStamp;
	}
}
