package com.aspose.slides;

/**
 * Empty type, held by IHtmlOptions through its formatter getter and setter.
 */
public interface IHtmlFormatter
{
}
