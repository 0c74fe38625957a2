package com.aspose.slides;

/**
 * Common base of the small state holders kept beside a format (the last computed colour of a
 * colour format, the state of a paragraph format). It carries no state of its own.
 */
abstract class ControlQuad {
}
