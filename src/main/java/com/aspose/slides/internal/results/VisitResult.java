package com.aspose.slides.internal.results;

import com.aspose.slides.internal.visitor.VisitState;

/**
 * The state a visit hook returns when it keeps nothing for the leave hook.
 */
public final class VisitResult implements VisitState {
}
