package com.aspose.slides;

class ChartDataWorkbook
{
}
