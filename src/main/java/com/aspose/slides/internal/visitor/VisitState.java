package com.aspose.slides.internal.visitor;

/**
 * What a visit hook hands back for the matching leave hook.
 */
public interface VisitState {
}
