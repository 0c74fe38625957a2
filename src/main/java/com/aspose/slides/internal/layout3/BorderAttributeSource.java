package com.aspose.slides.internal.layout3;

import com.aspose.slides.internal.drawing2.ArgbColor;

/**
 * The text decorations in force on an inline (primary, secondary, tertiary and an extra one without
 * colour), each with the colour it is drawn in, as BorderWriter.writeBorderAttributes puts them.
 */
public class BorderAttributeSource {
	private final boolean primary;
	private final ArgbColor primaryColor;
	private final boolean secondary;
	private final ArgbColor secondaryColor;
	private final boolean tertiary;
	private final ArgbColor tertiaryColor;
	private final boolean extra;

	public BorderAttributeSource(boolean primary, ArgbColor primaryColor, boolean secondary,
			ArgbColor secondaryColor, boolean tertiary, ArgbColor tertiaryColor, boolean extra) {
		this.primary = primary;
		this.primaryColor = primaryColor;
		this.secondary = secondary;
		this.secondaryColor = secondaryColor;
		this.tertiary = tertiary;
		this.tertiaryColor = tertiaryColor;
		this.extra = extra;
	}

	public final boolean hasPrimaryDecoration() {
		return primary;
	}

	public final ArgbColor getPrimaryDecorationColor() {
		return primaryColor;
	}

	public final boolean hasSecondaryDecoration() {
		return secondary;
	}

	public final ArgbColor getSecondaryDecorationColor() {
		return secondaryColor;
	}

	public final boolean hasTertiaryDecoration() {
		return tertiary;
	}

	public final ArgbColor getTertiaryDecorationColor() {
		return tertiaryColor;
	}

	public final boolean hasExtraDecoration() {
		return extra;
	}
}
