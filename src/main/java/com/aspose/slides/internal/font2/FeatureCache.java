package com.aspose.slides.internal.font2;

import java.util.HashMap;
import java.util.Map;

/**
 * Applies the features of one feature list. The lookups a feature names are made ready once (by the
 * lookup factory) and kept for later runs.
 */
public class FeatureCache implements FeatureTable
{
	private final ClassSequenceTable features;
	private final int tableType;
	private final LookupFactory factory;
	private final Map<Integer, ShapeRenderContext> lookups = new HashMap<Integer, ShapeRenderContext>();

	public FeatureCache(ClassSequenceTable features, int tableType, LookupFactory factory)
	{
		this.features = features;
		this.tableType = tableType;
		this.factory = factory;
	}

	@Override
	public final void apply(int featureIndex, GlyphSequence glyphs)
	{
		ClassSequenceRecord feature = features.getRecord(featureIndex);
		ClassSequenceRecord previous = glyphs.getFeature();
		glyphs.setFeature(feature);
		try
		{
			for (int lookupIndex : feature.getLookupIndices())
			{
				ShapeRenderContext lookup = lookups.get(lookupIndex);
				if (lookup == null)
				{
					lookup = factory.createMatcher(tableType, lookupIndex);
					lookups.put(lookupIndex, lookup);
				}
				lookup.matchAll(glyphs);
			}
		}
		finally
		{
			glyphs.setFeature(previous);
		}
	}
}
