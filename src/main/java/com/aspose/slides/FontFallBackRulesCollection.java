package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;

import java.util.Iterator;

/**
 * The user's font fallback rules. The owner is told through the change listener whenever a rule
 * is added or removed, or a rule of the collection changes.
 */
public class FontFallBackRulesCollection implements IFontFallBackRulesCollection, Iterable<IFontFallBackRule>
{
	/**
	 * Called after every change of the collection or of one of its rules.
	 */
	abstract static class ChangeListener extends com.aspose.slides.ms.System.Delegate
	{
		public abstract void onChanged();
	}

	private final List<IFontFallBackRule> rules = new List<IFontFallBackRule>();

	private ChangeListener changeListener;

	public FontFallBackRulesCollection()
	{
	}

	final void setChangeListener(ChangeListener value)
	{
		changeListener = value;
	}

	public final int size()
	{
		return rules.size();
	}

	public final IFontFallBackRule get_Item(int index)
	{
		return rules.get_Item(index);
	}

	public final void add(IFontFallBackRule item)
	{
		if (item == null)
			throw new ArgumentNullException("item");
		rules.addItem(item);
		((FontFallBackRule) item).addCollection(this);
		onRuleChanged();
	}

	public final void remove(IFontFallBackRule item)
	{
		if (item != null && rules.removeItem(item))
		{
			((FontFallBackRule) item).removeCollection(this);
			onRuleChanged();
		}
	}

	public final Iterator<IFontFallBackRule> iterator()
	{
		return rules.iterator();
	}

	/**
	 * Called by a rule of this collection after it changed.
	 */
	final void onRuleChanged()
	{
		if (changeListener != null)
			changeListener.onChanged();
	}
}
