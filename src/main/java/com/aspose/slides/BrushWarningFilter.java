/*
 * Render filter that keeps every item it sees; when the item is a brush item and the save options
 * and their warning callback both exist, it also reports that brush data cannot be rendered.
 */
package com.aspose.slides;

class BrushWarningFilter implements com.aspose.slides.internal.rendering.RenderItemFilter
{
	private final ISaveOptions saveOptions;

	public BrushWarningFilter(ISaveOptions saveOptions)
	{
		this.saveOptions = saveOptions;
	}

	@Override
	public boolean accept(com.aspose.slides.internal.rendering.RenderItem renderItem)
	{
		if (renderItem instanceof com.aspose.slides.internal.rendering.BrushItem && saveOptions != null && saveOptions.getWarningCallback() != null)
		{
			new com.aspose.slides.internal.markup.WarningInfo("Brush data cannot be rendered", 1).sendWarning(saveOptions.getWarningCallback());
		}

		// The warning is only a report, so brush items still pass on.
		return true;
	}
}
