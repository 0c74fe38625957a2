/*
 * Maps a style hint to the first font family that FontFamilies.findByName resolves from a fixed
 * alias list, and caches the result per hint. Hint 0 searches serifAliases, hint 1 searches
 * sansSerifAliases, and any other value searches monospaceAliases, always in list order.
 */
package com.aspose.slides.internal.fonts3;

import com.aspose.slides.internal.drawing2.FontFamily;

public class FontAliases {
	private static java.util.HashMap<Integer, FontFamily> cache = new java.util.HashMap<Integer, FontFamily>(3);

	/**
	 * A search that found nothing stores null under the hint. Because containsKey then stays true,
	 * later calls return null at once and never search again.
	 */
	public static FontFamily getCachedFont(int hint) {
		if (!cache.containsKey(hint))
			cache.put(hint, findFontForFamily(hint));

		return cache.get(hint);
	}

	/**
	 * Returns the first alias that resolves, so each list's order sets its priority. Returns null
	 * when no alias in the chosen list resolves.
	 */
	private static FontFamily findFontForFamily(int hint) {
		FontFamily family = null;

		switch (hint) {
			case 0:
				for (String aliase : serifAliases) {
					family = FontFamilies.findByName(aliase);

					if (family != null)
						return family;
				}
				break;
			case 1:
				for (String aliase : sansSerifAliases) {
					family = FontFamilies.findByName(aliase);

					if (family != null)
						return family;
				}
				break;
			default:
				for (String aliase : monospaceAliases) {
					family = FontFamilies.findByName(aliase);

					if (family != null)
						return family;
				}
				break;
		}

		return null;
	}

	private static String[] sansSerifAliases = {"Helvetica", "Helv", "Arial", "MS Sans Serif", "Microsoft Sans Serif",
			"Pragmatica", "Swiss 721", "Nimbus Sans", "Nimbus Sans L", "CNN Sans", "FreeSans", "CG Triumvirate",
			"Liberation Sans", "Europa Grotesk", "Arial Narrow", "Arial Black"};

	private static String[] serifAliases = {"Times New Roman", "Times", "Georgia", "Nimbus Roman", "Times Roman"};

	private static String[] monospaceAliases = {"Courier New", "Courier", "Courier New Baltic", "Courier New CE",
			"Courier New Cyr", "Courier New Greek", "Courier New Tur", "Courier Final Draft", "Dark Courier",
			"Courier 10 Pitch BT", "Courier Prime", "Nimbus Mono L", "Nimbus Mono", "FreeMono", "Liberation Mono"};


}
