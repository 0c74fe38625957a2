package com.aspose.slides;

public interface IMathBorderBox
{
}
