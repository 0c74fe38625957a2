package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.ms.System.Guid;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The presentation's table styles: those read from its table styles part, and the preset styles
 * (see TableStylePresets) built on demand when a table uses one; both are written back on saving.
 * Also holds the id of the default table style. The styles have this collection as their parent.
 */
class PresentationContext implements PresentationParent, Iterable<StyleContainer>
{
	/** The highest preset index that TableStylePresets builds; the presets run from 1 to it. */
	private static final int PRESET_COUNT = 74;

	/** The ids of the presets by index (0 unused), learnt once by building them all aside. */
	private static Guid[] presetIds;

	private final PresentationParent parent;
	private final ArrayList<StyleContainer> styles = new ArrayList<StyleContainer>();
	private final Guid defaultId = new Guid();

	PresentationContext(PresentationParent parent)
	{
		this.parent = parent;
	}

	@Override
	public final PresentationParent getParent_Immediate()
	{
		return parent;
	}

	/**
	 * Adds a built style to the collection.
	 */
	final void registerStyle(StyleContainer style)
	{
		styles.add(style);
	}

	/**
	 * The style of the collection with the id, or a new empty one with the id and name, added to
	 * the collection.
	 */
	final StyleContainer getOrAddStyle(Guid id, String name)
	{
		StyleContainer style = findListed(id);
		if (style == null)
		{
			style = new StyleContainer(this, id, name);
			registerStyle(style);
		}
		return style;
	}

	/**
	 * The style with the id: one of the collection, else the preset with that id (built now and
	 * kept in the collection); null when the id is neither.
	 */
	final StyleContainer findStyle(Guid id)
	{
		StyleContainer style = findListed(id);
		if (style != null)
			return style;
		int preset = indexOfPreset(id);
		return preset > 0 ? TableStylePresets.createPresetStyle(this, preset) : null;
	}

	/**
	 * The preset index of the style id, or -1 when no preset has it.
	 */
	final int indexOfPreset(Guid id)
	{
		Guid[] ids = getPresetIds();
		for (int i = 1; i <= PRESET_COUNT; i++)
		{
			if (Guid.isSame(ids[i], id))
				return i;
		}
		return -1;
	}

	/**
	 * The style id of the preset with the index (1 to 74).
	 */
	final Guid getPresetId(int preset)
	{
		if (preset < 1 || preset > PRESET_COUNT)
			throw new ArgumentOutOfRangeException("tableStylePreset");
		return getPresetIds()[preset].copy();
	}

	/**
	 * The id of the default table style; Guid.EMPTY when there is none.
	 */
	final Guid getDefaultStyle()
	{
		return defaultId;
	}

	final void setDefaultId(Guid value)
	{
		value.copyTo(defaultId);
	}

	@Override
	public final Iterator<StyleContainer> iterator()
	{
		return styles.iterator();
	}

	private StyleContainer findListed(Guid id)
	{
		for (StyleContainer style : styles)
		{
			if (Guid.isSame(style.getProperties().getAttributes(), id))
				return style;
		}
		return null;
	}

	private static synchronized Guid[] getPresetIds()
	{
		if (presetIds == null)
		{
			// The preset ids are written only in their builders, so each preset is built once into
			// a collection of its own, and only its id is kept.
			PresentationContext aside = new PresentationContext(null);
			Guid[] ids = new Guid[PRESET_COUNT + 1];
			for (int i = 1; i <= PRESET_COUNT; i++)
				ids[i] = TableStylePresets.createPresetStyle(aside, i).getProperties().getAttributes().copy();
			presetIds = ids;
		}
		return presetIds;
	}
}
