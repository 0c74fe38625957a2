/*
 * Moves a theme override between the package and an IOverrideThemeManager. On load it reads the
 * first override relationship and enables the override; on save it writes and links the theme only
 * while enabled.
 */
package com.aspose.slides;

class ThemeOverrideHelper
{
	static void applyOverrideTheme(IOverrideThemeManager overrideThemeManager, PresentationLoadState loadState)
	{
		// Cleared first, so a load without an override relationship leaves an empty override, with
		// the enabled flag unchanged.
		overrideThemeManager.getOverrideTheme().clear();
		com.aspose.slides.internal.opc.Relationship[] themes = loadState.getRelationships()
			.getByType(com.aspose.slides.internal.opc.ThemeOverridePart.relationshipType);
		if (themes.length > 0)
		{
			// Only the first relationship of that type is read; any others are ignored.
			new ThemeOverrideWriter(themes[0].getTargetPart(), loadState).applyTo(overrideThemeManager);
			// a theme override in the file applies, as one the writer writes only when enabled
			overrideThemeManager.setOverrideThemeEnabled(true);
		}
	}
	
	static void applyOverrideThemeColor(IOverrideThemeManager overrideThemeManager,
		com.aspose.slides.internal.opc.RelationshipCollection relations, PptxMediaExporter exporter)
	{
		if (overrideThemeManager.isOverrideThemeEnabled())
		{
			PptxSerializator.writeThemeOverride(overrideThemeManager.getOverrideTheme(), exporter);
			// Links the part that the exporter's theme map holds for this theme, looked up after
			// the write.
			relations.getOrAddForPart(exporter.getThemeParts().get_Item(overrideThemeManager.getOverrideTheme()));
		}
	}
}
