package com.aspose.slides;

public interface IDataLabel extends ISlideComponent, IFormattedTextContainer
{
	ITextFrame addTextFrameForOverriding(String text);
	float getActualHeight();
	String getActualLabelText();
	float getActualWidth();
	float getActualX();
	float getActualY();
	float getBottom();
	IDataLabelFormat getDataLabelFormat();
	float getHeight();
	void setHeight(float value);
	float getRight();
	ITextFrame getTextFrameForOverriding();
	IChartDataCell getValueFromCell();
	void setValueFromCell(IChartDataCell value);
	float getWidth();
	void setWidth(float value);
	float getX();
	void setX(float value);
	float getY();
	void setY(float value);
	void hide();
	boolean isVisible();
}
