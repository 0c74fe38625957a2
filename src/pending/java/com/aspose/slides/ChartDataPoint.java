package com.aspose.slides;

class ChartDataPoint
{
}
