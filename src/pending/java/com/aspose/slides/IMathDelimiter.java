package com.aspose.slides;

public interface IMathDelimiter
{
}
