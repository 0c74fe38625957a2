package com.aspose.slides.internal.font2;

import java.util.HashMap;
import java.util.Map;

/**
 * The shared store of the font-specific encodings the Type 1 loader gives metric-only fonts whose
 * encoding scheme is FontSpecific.
 */
public final class CollectionFactory
{
	private static final CollectionFactory INSTANCE = new CollectionFactory();

	private final EncodingCache cache = new EncodingCache();

	private CollectionFactory()
	{
	}

	public static CollectionFactory getInstance()
	{
		return INSTANCE;
	}

	public EncodingCache getCache()
	{
		return cache;
	}

	/**
	 * The built-in encodings by font family, each made on first request and then reused.
	 */
	public static final class EncodingCache
	{
		private final Map<String, IndexedValueMap> maps = new HashMap<String, IndexedValueMap>();

		private EncodingCache()
		{
		}

		/** The built-in encoding of the family, or null when the family has none known. */
		public synchronized IndexedValueMap getMap(String familyName)
		{
			if (familyName == null)
				return null;
			if (!maps.containsKey(familyName))
				maps.put(familyName, FontDefaults.getBuiltInEncoding(familyName));
			return maps.get(familyName);
		}
	}
}
