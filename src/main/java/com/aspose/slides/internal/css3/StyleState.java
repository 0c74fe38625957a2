package com.aspose.slides.internal.css3;

import com.aspose.slides.internal.drawingtext.Color2;

/**
 * The stroke and opacity settings read from an SVG element's style and attributes before its
 * brush and pen are made. A zero opacity, an empty dash array and -1 for the dash offset, cap and
 * join mean "not given"; the stroke width starts at SVG's default of 1 and the scale at 1.
 */
public class StyleState {
    public float fillOpacity;
    public boolean hasStroke;
    public Color2 stroke;
    public float strokeOpacity;
    public float strokeWidth = 1f;
    public float[] strokeDasharray = new float[0];
    public float strokeDashoffset = -1f;
    public int strokeLinecap = -1;
    public int strokeLinejoin = -1;
    public float scale = 1f;
}
