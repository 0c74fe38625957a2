package com.aspose.slides;

/**
 * A handout master slide that exposes a master theme manager.
 */
public interface IMasterHandoutSlide extends IBaseSlide
{
	IMasterThemeManager getThemeManager();
}
