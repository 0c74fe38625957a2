/*
 * Presentation component that gives shapes, controls, background, timeline, custom data, a
 * theme-effective builder and a settable name; the slide id and the master-shapes flag are
 * read-only.
 */
package com.aspose.slides;

public interface IBaseSlide extends IPresentationComponent
{
	IThemeEffectiveData createThemeEffective();
	IBackground getBackground();
	IControlCollection getControls();
	ICustomData getCustomData();
	String getName();
	void setName(String value);
	IShapeCollection getShapes();
	boolean getShowMasterShapes();
	long getSlideId();
	IAnimationTimeLine getTimeline();
}
