/*
 * Resolves a named entry from the top of a resource stack and installs it as the tint transform of
 * the current colour space context. The name comes from the last operand; the parser state is
 * read, its colour space context updated, and both are written back to the registry.
 */
package com.aspose.slides.internal.contentops;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.internal.widths.PdfFunction;
import com.aspose.slides.internal.colorspaces.ColorSpaceContext;
import com.aspose.slides.internal.pdf.PdfName;
import com.aspose.slides.internal.pdf.PdfObject;
import com.aspose.slides.internal.pdf.ValueList;
import com.aspose.slides.internal.pdfcontent.OperatorRegistry;
import com.aspose.slides.internal.pdfcontent.ParserState;
import com.aspose.slides.internal.pdfobjects.FontResources;

public class ResourceOperator implements OperatorHandler {
    private final OperatorRegistry context;
    private final Stack<FontResources> resourceStack;

    public ResourceOperator(OperatorRegistry context, Stack<FontResources> resources) {
        this.context = context;
        this.resourceStack = resources;
    }

    @Override
    public void execute(Operator operator, List<PdfObject> operands) {
        // The operand count decides where the name sits: with one operand it is that operand, and
        // otherwise it is the last one.
        int argsCount = operands.size();

        PdfName objectName = null;

        // The last operand is the resource name; any leading operands are collected only.
        if (argsCount == 1)
        {
            objectName = (PdfName) operands.get_Item(0);
        } else
        {
            ValueList args = new ValueList();
            for (int i = 0; i < argsCount - 1; ++i)
            {
                args.add(operands.get_Item(i));
            }
            objectName = (PdfName) operands.get_Item(argsCount - 1);
        }

        // peek reads the top of the stack without removing it, so the most recently pushed
        // resources are searched.
        FontResources resourceDictionary = resourceStack.peek();
        // The entry found under the name is cast to PdfFunction, so it must be that type.
        PdfFunction ds = resourceDictionary.getFontDescriptors().get_Item(objectName.getValue());

        ParserState parserState = context.getState();
        ColorSpaceContext ct = parserState.getColorSpaceContext();
        // The context is set back into the state, and the state into the registry, so the change
        // is visible to later operators.
        ct.setTintTransform(ds);
        parserState.setColorSpaceContext(ct);
        context.setState(parserState);
    }
}
