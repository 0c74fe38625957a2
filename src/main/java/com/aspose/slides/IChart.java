/*
 * Chart that is both a formatted-text container and a graphical object, reaching data, axes,
 * walls, title, legend, plot area, 3D rotation, user shapes and a theme manager through getters.
 * Data table, legend, title and rounded corners are switched by boolean setters and queried by has
 * methods, while style, type, blank display and two flags have get/set pairs.
 */
package com.aspose.slides;

public interface IChart extends IFormattedTextContainer, IGraphicalObject
{
	IThemeEffectiveData createThemeEffective();
	IAxesManager getAxes();
	IChartWall getBackWall();
	IChartData getChartData();
	IDataTable getChartDataTable();
	IChartTitle getChartTitle();
	void setDataTable(boolean value);
	int getDisplayBlanksAs();
	void setDisplayBlanksAs(int value);
	IChartWall getFloor();
	ILegend getLegend();
	void setLegend(boolean value);
	IChartPlotArea getPlotArea();
	boolean getPlotVisibleCellsOnly();
	void setPlotVisibleCellsOnly(boolean value);
	IRotation3D getRotation3D();
	void setRoundedCorners(boolean value);
	boolean getShowDataLabelsOverMaximum();
	void setShowDataLabelsOverMaximum(boolean value);
	IChartWall getSideWall();
	int getStyle();
	void setStyle(int value);
	IOverrideThemeManager getThemeManager();
	void setTitle(boolean value);
	int getType();
	void setType(int value);
	IGroupShape getUserShapes();
	boolean hasDataTable();
	boolean hasLegend();
	boolean hasRoundedCorners();
	boolean hasTitle();
	void validateChartLayout();
}
