package com.aspose.slides.internal.media;

/**
 * One media query of a media list, as in "@media print, screen and (color)" (each query is one
 * comma-separated part). toString gives the query's CSS text.
 */
public abstract class MediaQuery
{
    /**
     * The query's CSS text, for example "screen and (color)".
     */
    @Override
    public abstract String toString();
}
