package com.aspose.slides.internal.font2;

/**
 * Thrown inside the TrueType instruction interpreter to stop the running program at once (as on
 * an instruction it does not run); the interpreter catches it and keeps the outline as it is.
 */
class ExecutionAbort extends RuntimeException {
    ExecutionAbort() {
        super(null, null, false, false);
    }
}
