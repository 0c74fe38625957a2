package com.aspose.slides.internal.textutil;

import com.aspose.slides.Collections.Generic.Dictionary;

/**
 * Mirrors text for right-to-left display: each character that has a mirrored form in the Unicode
 * bidi mirroring data (brackets, quotation marks, relation signs) is replaced by that form, so
 * "(a<b)" becomes ")a>b(".
 */
public final class TextTransformer
{
	private static final Dictionary<Character, Character> mirrors = new Dictionary<Character, Character>();

	static
	{
		// pairs of characters that are each other's mirrored glyph
		String pairs = "()<>[]{}\u00AB\u00BB\u2039\u203A\u2045\u2046\u207D\u207E\u208D\u208E"
				+ "\u2208\u220B\u2209\u220C\u220A\u220D\u2215\u29F5\u223C\u223D\u2243\u22CD\u2252\u2253"
				+ "\u2254\u2255\u2264\u2265\u2266\u2267\u2268\u2269\u226A\u226B\u226E\u226F\u2270\u2271"
				+ "\u2272\u2273\u2274\u2275\u2276\u2277\u2278\u2279\u227A\u227B\u227C\u227D\u227E\u227F"
				+ "\u2280\u2281\u2282\u2283\u2284\u2285\u2286\u2287\u2288\u2289\u228A\u228B\u228F\u2290"
				+ "\u2291\u2292\u2298\u29B8\u22A2\u22A3\u22A6\u2ADE\u22A8\u2AE4\u22A9\u2AE3\u22AB\u2AE5"
				+ "\u22B0\u22B1\u22B2\u22B3\u22B4\u22B5\u22B6\u22B7\u22C9\u22CA\u22CB\u22CC\u22D0\u22D1"
				+ "\u22D6\u22D7\u22D8\u22D9\u22DA\u22DB\u22DC\u22DD\u22DE\u22DF\u22E0\u22E1\u22E2\u22E3"
				+ "\u22E4\u22E5\u22E6\u22E7\u22E8\u22E9\u22EA\u22EB\u22EC\u22ED\u22F0\u22F1\u2308\u2309"
				+ "\u230A\u230B\u2329\u232A\u2768\u2769\u276A\u276B\u276C\u276D\u276E\u276F\u2770\u2771"
				+ "\u2772\u2773\u2774\u2775\u27C3\u27C4\u27C5\u27C6\u27C8\u27C9\u27D5\u27D6\u27DD\u27DE"
				+ "\u27E2\u27E3\u27E4\u27E5\u27E6\u27E7\u27E8\u27E9\u27EA\u27EB\u27EC\u27ED\u27EE\u27EF"
				+ "\u2983\u2984\u2985\u2986\u2987\u2988\u2989\u298A\u298B\u298C\u298D\u2990\u298E\u298F"
				+ "\u2991\u2992\u2993\u2994\u2995\u2996\u2997\u2998\u29C0\u29C1\u29C4\u29C5\u29CF\u29D0"
				+ "\u29D1\u29D2\u29D4\u29D5\u29D8\u29D9\u29DA\u29DB\u29FC\u29FD\u2E02\u2E03\u2E04\u2E05"
				+ "\u2E09\u2E0A\u2E0C\u2E0D\u2E1C\u2E1D\u2E20\u2E21\u2E22\u2E23\u2E24\u2E25\u2E26\u2E27"
				+ "\u2E28\u2E29\u3008\u3009\u300A\u300B\u300C\u300D\u300E\u300F\u3010\u3011\u3014\u3015"
				+ "\u3016\u3017\u3018\u3019\u301A\u301B\uFE59\uFE5A\uFE5B\uFE5C\uFE5D\uFE5E\uFE64\uFE65"
				+ "\uFF08\uFF09\uFF1C\uFF1E\uFF3B\uFF3D\uFF5B\uFF5D\uFF5F\uFF60\uFF62\uFF63";
		for (int i = 0; i + 1 < pairs.length(); i += 2)
		{
			mirrors.set_Item(pairs.charAt(i), pairs.charAt(i + 1));
			mirrors.set_Item(pairs.charAt(i + 1), pairs.charAt(i));
		}
	}

	private TextTransformer()
	{
	}

	/** The text with every mirrorable character replaced by its mirrored form; null stays null. */
	public static String transform(String text)
	{
		if (text == null)
		{
			return null;
		}
		char[] chars = text.toCharArray();
		Character[] mirrored = { null };
		for (int i = 0; i < chars.length; i++)
		{
			if (mirrors.tryGetValue(chars[i], mirrored))
			{
				chars[i] = mirrored[0];
			}
		}
		return new String(chars);
	}
}
