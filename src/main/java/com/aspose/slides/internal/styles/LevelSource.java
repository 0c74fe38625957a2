package com.aspose.slides.internal.styles;

/**
 * A formatting object that carries two integer levels read from its properties (such as a list
 * item's).
 */
public interface LevelSource {
    int getLevelA();

    int getLevelB();
}
