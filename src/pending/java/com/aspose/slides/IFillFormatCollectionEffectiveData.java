package com.aspose.slides;

public interface IFillFormatCollectionEffectiveData
{
	IChartDataCell get_Item(double value);
}
