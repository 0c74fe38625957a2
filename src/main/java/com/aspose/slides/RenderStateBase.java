package com.aspose.slides;

/**
 * Common base of the render values a slide keeps from its master references (see
 * SlideRenderState2). It carries no state of its own.
 */
abstract class RenderStateBase {
}
