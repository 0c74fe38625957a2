package com.aspose.slides.internal.BorderNode;

/**
 * The inline progression direction of a run of text.
 */
public enum Directionality {
    LEFT_TO_RIGHT,
    RIGHT_TO_LEFT
}
