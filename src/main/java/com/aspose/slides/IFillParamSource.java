package com.aspose.slides;

/**
 * Empty marker type extended by the fill, gradient and line fill formats and by their resolved
 * forms.
 */
public interface IFillParamSource
{
}
