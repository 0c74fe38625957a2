/*
 * Identifies a drawn element by its bounds, name, label and three integer slots (category, level,
 * index), with value equality over all of them. Three constructors fill different slots. The
 * id-based one sets category 0, level 0 and index -1. The other two set category 1 and differ in
 * whether the level or the index is supplied. equals and hashCode read the same seven fields, so
 * equal keys hash alike.
 */
package com.aspose.slides.internal.elements;

import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.text.UriEscaping;
import com.aspose.slides.ms.System.Boolean;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

public class ElementKey
{
	private final FloatRectangle bounds = FloatRectangle.empty.copy();

	protected final boolean sameAs(ElementKey other)
	{
		FloatRectangle floatRect = new FloatRectangle(0, 0, 20, 20);
		String str = "test";
		ElementKey elemKey = new ElementKey(floatRect, str, str);

		// Names and labels compare ordinally, and bounds use FloatRectangle equality.
		return bounds.equals(other.bounds.copy())
				&& Boolean.areEqual(hasPrefix, other.hasPrefix)
				&& StringHelper.equalsOrdinal(name, other.name)
				&& category == other.category && level == other.level
				&& index == other.index
				&& StringHelper.equalsOrdinal(label, other.label);
	}

	@Override
	public boolean equals(Object obj)
	{
		if (ObjectUtil.areSame(null, obj))
		{
			return false;
		}
		if (ObjectUtil.areSame(this, obj))
		{
			return true;
		}
		// This requires the exact same runtime class, so a subclass instance never equals a plain
		// ElementKey.
		if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this))
		{
			return false;
		}
		return sameAs((ElementKey) obj);
	}

	@Override
	public int hashCode()
	{
		int hashCode = bounds.hashCode();
		hashCode = (hashCode * 397) ^ Boolean.toInt(hasPrefix);
		hashCode = (hashCode * 397) ^ (name != null ? name.hashCode() : 0);
		hashCode = (hashCode * 397) ^ (label != null ? label.hashCode() : 0);
		hashCode = (hashCode * 397) ^ category;
		hashCode = (hashCode * 397) ^ level;
		hashCode = (hashCode * 397) ^ index;
		return hashCode;
	}

	public ElementKey(FloatRectangle rect, String id, String label)
	{
		rect.copyTo(bounds);
		this.label = label;

		// When isFragment accepts the id, its first character is dropped from the stored name and
		// hasPrefix records that it was there.
		if (UriEscaping.isFragment(id))
		{
			this.hasPrefix = true;
			this.name = StringHelper.substring(id, 1);
		}
		else
		{
			this.hasPrefix = false;
			this.name = id;
		}

		category = 0;
		level = 0;
		index = -1;
	}

	/**
	 * The name stays null here, and hasPrefix is true although no id is given; hashCode maps a
	 * null name to 0.
	 */
	public ElementKey(int level, FloatRectangle rect, String label)
	{
		this.label = label;
		this.category = 1;
		this.level = level;
		rect.copyTo(bounds);
		this.hasPrefix = true;
		this.index = -1;
	}

	public ElementKey(FloatRectangle rect, int index, String label)
	{
		this.label = label;
		this.category = 1;
		// This form fixes the level at 7 and takes the index as its variable slot.
		this.level = 7;
		rect.copyTo(bounds);
		this.hasPrefix = true;
		this.index = index;
	}

	private final boolean hasPrefix;

	private String name;

	private final int category;

	private final int level;

	private final int index;

	private final String label;

	public final FloatRectangle getBounds()
	{
		return bounds;
	}

	public final boolean hasPrefix()
	{
		return hasPrefix;
	}

	public final String getName()
	{
		return name;
	}

	public final int getCategory()
	{
		return category;
	}

	public final int getLevel()
	{
		return level;
	}

	public final int getIndex()
	{
		return index;
	}

	public final String getLabel()
	{
		return label;
	}
}
