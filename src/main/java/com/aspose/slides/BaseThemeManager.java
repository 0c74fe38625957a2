package com.aspose.slides;

/**
 * What every theme manager of a slide holds besides its theme: the colour mapping of the slide
 * (which theme colour each of the twelve mapped slots takes).
 */
abstract class BaseThemeManager implements IThemeManager, PresentationParent {
    private final ColorMapping colorMapping = new ColorMapping(this);

    final ColorMapping getColorMapping() {
        return colorMapping;
    }
}
