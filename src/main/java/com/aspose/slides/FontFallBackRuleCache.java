package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

	/// Font context cache.
	class FontFallBackRuleCache
	{

		/// Font contexts cache.
		private Dictionary<String, FontFallBackFont> rulesByName = null;
		
		FontFallBackRuleCache()
		{
			rulesByName = new Dictionary<String, FontFallBackFont>();

		}

		/// Add font contexts of fallback rule into the cache.
		/// The fallback rule.
		final void addRules(FontFallBackRule rule)
		{
			internRules(rule.getFontContexts());
		}

		/// Add font contexts of font fallback scheme into the cache.
		/// The fallback scheme.
		final void addRules(FontConformityRule scheme)
		{
			internRules(scheme.getFonts());
		}

		/// Insert interned versions of font contexts.
		/// The list of contexts to intern.
		private void internRules(List<FontFallBackFont> rules)
		{
			int count = rules.size();
			for (int i = 0; i < count; i++)
			{
				FontFallBackFont rule = rules.get_Item(i);
				// A context already marked as interned is skipped, so running over the same list
				// again costs only this check per entry.
				if (rule.isInterned() == true)
					continue;
				// The flag is set even when the entry is then replaced by the cached context
				// below.
				rule.setInterned(true);
				FontFallBackFont[] tempOut_rule = new FontFallBackFont[] { null };
				boolean ret = rulesByName.tryGetValue(rule.getFontName(), tempOut_rule);
				FontFallBackFont cached = tempOut_rule[0];
				// The first context seen for a font name becomes the shared one; later lists get
				// that same instance put into their slot.
				if (ret)
				{
					rules.set_Item(i, cached);
				}
				else
				{
					storeRule(rule);
				}
			}
		}

		/// Add font context into the cache.
		/// The font context passed to cache.
		private void storeRule(FontFallBackFont rule)
		{
			rulesByName.addItem(rule.getFontName(), rule);
		}

		/// Get or create font context.
		/// The font name by which required font context.
		/// Font context.
		final FontFallBackFont getOrCreateRule(String fontName)
		{
			// Keys are trimmed names, so names differing only in surrounding spaces share one
			// context; null, empty or blank names return null and cache nothing.
			String key = com.aspose.slides.ms.System.StringHelper.trim(fontName);
			if (com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(key))
			{
				return null;
			}

			FontFallBackFont[] tempOut_context = new FontFallBackFont[] { null };
			boolean ret = rulesByName.tryGetValue(key, tempOut_context);
			FontFallBackFont context = tempOut_context[0];
			if (ret)
			{
				return context;
			}

			context = new FontFallBackFont(com.aspose.slides.ms.System.StringHelper.trim(fontName));

			rulesByName.addItem(key, context);

			return context;
		}

		/// Generate the list of contexts with font names suitable for the specified Panose and font name.
		/// The Panose.
		/// The font name.
		/// Contexts list.
		final List<FontFallBackFont> collectRules(Panose panose, String fontName)
		{
			List<FontFallBackFont> result = new List<FontFallBackFont>();

			// Marks the end of the compatible block kept at the front of the result.
			int i = 0;
			Iterator iterator = rulesByName.iterator();
			try
			{
				while (iterator.hasNext())
				{
					FontFallBackFont rule = (FontFallBackFont) ((KeyValuePair) iterator.next()).getValue();
					// Contexts without a Panose go to the end, compatible ones to the front in
					// cache iteration order, and incompatible ones are left out. For example, A
					// (empty), B (compatible), C (compatible) gives B, C, A.
					if (rule.getPanose().isEmpty() == true)
					{
						result.addItem(rule);
						continue;
					}
					if (panose.isCompatible(rule.getPanose()) == true)
					{
						result.insertItem(i, rule);
						i++;
					}
				}
			}
			finally
			{
				if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(iterator, IDisposable.class))
				{
					((IDisposable) iterator).dispose();
				}
			}

			return result;
		}

	}
