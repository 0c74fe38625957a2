package com.aspose.slides;

public interface IMathLeftSubSuperscriptElement
{
}
