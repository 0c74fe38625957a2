package com.aspose.slides.internal.events2;

import com.aspose.slides.internal.layout.LayoutFitter;
import com.aspose.slides.internal.xmlsax.INodePosition;
import com.aspose.slides.ms.System.StringHelper;

/**
 * Turns each layout report into one formatted message for the ErrorReporter, as
 * ValidationErrorHandler does for validation; no report throws or stops the layout.
 */
public class LayoutEventHandler implements LayoutFitter {

    private ErrorReporter handler = null;

    /** A null handler is accepted; every message is then built and dropped. */
    public LayoutEventHandler(ErrorReporter handler) {
        this.handler = handler;
    }

    private void handle(String msg) {
        if (handler != null) {
            handler.report(msg);
        }
    }

    /** The position suffix of a message; empty where the element has no position. */
    private static String at(INodePosition position) {
        return position == null ? "" : StringHelper.format(" Line({0})\\Col({1})", position.getLine(), position.getColumn());
    }

    @Override
    public final void apply(Object source, INodePosition position) {
        handle("table-layout=\"fixed\" and width=\"auto\", but auto-layout not supported => assuming width=\"100%\"." + at(position));
    }

    @Override
    public final void applyWithSpacing(Object source, String elementName, int width, int availableWidth, INodePosition position) {
        handle(StringHelper.format("The contents of {0} are wider than the available room ({1} > {2}).", elementName, width, availableWidth) + at(position));
    }
}
