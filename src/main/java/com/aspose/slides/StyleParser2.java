/*
 * Parses the text of an inline "style" value into case-insensitive key/value maps and wraps them
 * in a StyleLookup that answers key queries across one or more maps. parseStyles reads only the
 * last entry of the styles list. StyleEntry pairs a key string with the value map that is
 * searched.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.StringComparer;
import com.aspose.slides.ms.System.StringHelper;

class StyleParser2
{
	private static final Dictionary[] emptyDictionaries = new Dictionary[]{};

	/**
	 * Expects at least one entry in styles. Without a "style" value it returns a lookup over no
	 * maps, so every lookup yields null and containsKey yields false.
	 */
	public StyleLookup parseStyles(List<StyleEntry> styles, List<List<StyleEntry>> sourceStyles)
	{
		StyleEntry styleSelector = styles.get_Item(styles.size() - 1);
		String[] valueHolder = new String[1];
		// tryGetValue writes into the one-element array, and valueHolder[0] stays null when the
		// key is absent.
		styleSelector.values.tryGetValue("style", valueHolder);
		String value = valueHolder[0];
		if (value != null) {
			return new StyleLookup(
				new Dictionary[]
				{
					parseStyleString(value)
				});
		} else {
			return new StyleLookup(emptyDictionaries);
		}
	}

	/**
	 * Splits on ';', trims each part and keeps only parts with a ':' after position 0, splitting
	 * at the first colon. A later key replaces an earlier one regardless of case. For "color: red;
	 * ;Color:blue;:x;a:b:c" the result has one color entry with value blue, plus a=b:c; the ":x"
	 * part is dropped.
	 */
	private static Dictionary<String, String> parseStyleString(String style)
	{
		Dictionary<String, String> result = new Dictionary<String, String>(StringComparer.invariantIgnoreCase());
		String[] parts = StringHelper.split(style, ';');
		for (String part : parts)
		{
			String trimmed = StringHelper.trim(part);
			if (StringHelper.isNullOrEmpty(trimmed))
				continue;

			int separatorIndex = StringHelper.indexOf(trimmed, ':');
			if (separatorIndex > 0)
			{
				result.set_Item(StringHelper.trim(StringHelper.substring(trimmed, 0, separatorIndex)), StringHelper.trim(StringHelper.substring(trimmed, separatorIndex + 1)));
			}
		}

		return result;
	}

	static class StyleLookup
	{
		private final IGenericDictionary<String, String>[] dictionaries;

		public StyleLookup(IGenericDictionary<String, String>[] dictionaries)
		{
			this.dictionaries = dictionaries;
		}

		/**
		 * The first map that contains the key wins, even if its stored value is null. Null is also
		 * returned when no map has the key.
		 */
		public String lookup(String key)
		{
			for (int i = 0; i < dictionaries.length; i++)
			{
				String[] valueHolder = new String[1];
				boolean found = dictionaries[i].tryGetValue(key, valueHolder);
				String value = valueHolder[0];
				if (found)
					return value;
			}
			return null;
		}
		boolean containsKey(String key)
		{
			for (int i = 0; i < dictionaries.length; i++)
			{
				if (dictionaries[i].containsKey(key))
					return true;
			}
			return false;
		}
	}


	static class StyleEntry
	{
		public StyleEntry(String specificity, IGenericDictionary<String, String> values)
		{
			this.key = specificity;
			this.values = values;
		}
		/**
		 * Holds the specificity string passed to the constructor.
		 */
		String key;

		IGenericDictionary<String, String> values;
	}
}
