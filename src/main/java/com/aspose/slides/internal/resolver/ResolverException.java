/*
 * Resolution error that can carry the source name, line and column of the node being processed and
 * puts them in front of its message.
 */
package com.aspose.slides.internal.resolver;

import com.aspose.slides.internal.xmlsax.INodePosition;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringHelper;

public class ResolverException extends com.aspose.slides.exceptions.Exception {
    private String sourceName;
    private int line;
    private int column;
    private String localizedMessage;

    public ResolverException(String message) {
        super(message);
    }

    public ResolverException(String message, INodePosition cursor) {
        super(message);
        setPosition(cursor);
    }

    public final void setPosition(INodePosition cursor) {
        // A null cursor leaves the position unset, so the message stays plain.
        if (cursor != null) {
            sourceName = cursor.getValue();
            line = cursor.getLine();
            column = cursor.getColumn();
        }
    }

    public final boolean hasPosition() {
        return line > 0;
    }

    @Override
    public String getMessage() {
        if (hasPosition()) {
            return StringHelper.concat4(sourceName, ":", Int32Helper.toString(line), ":", Int32Helper.toString(column), ": ",
                    super.getMessage());
        }
        return super.getMessage();
    }

    @Override
    public final String getLocalizedMessage() {
        if (localizedMessage != null) {
            return localizedMessage;
        }
        // Falls back to the plain message, without the position prefix that getMessage adds.
        return super.getMessage();
    }
}
