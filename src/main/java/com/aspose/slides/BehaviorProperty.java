package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;

/**
 * The name of an animated property (for example "ppt_x" or "style.visibility"). One instance is
 * kept for each name.
 */
public class BehaviorProperty implements IBehaviorProperty
{
	private static final Dictionary<String, BehaviorProperty> byValue = new Dictionary<String, BehaviorProperty>();

	private final String value;

	private BehaviorProperty(String value)
	{
		this.value = value;
	}

	public final String getValue()
	{
		return value;
	}

	/** The property of that name, created and registered on first use. */
	static BehaviorProperty getOrCreateByValue(String value)
	{
		synchronized (byValue)
		{
			BehaviorProperty[] found = new BehaviorProperty[1];
			if (byValue.tryGetValue(value, found))
				return found[0];
			BehaviorProperty property = new BehaviorProperty(value);
			byValue.addItem(value, property);
			return property;
		}
	}
}
