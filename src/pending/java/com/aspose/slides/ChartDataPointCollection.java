package com.aspose.slides;

class ChartDataPointCollection
{
}
