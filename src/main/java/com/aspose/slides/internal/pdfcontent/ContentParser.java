/*
 * Parses one PDF page's content stream and collects the results from the path builder, text
 * builder and text matrix into a PathOperand. parseContent resets the shared builders and pushes
 * the page's font resources. It then feeds the stream through processOperators, which gathers
 * operands until each operator token arrives and hands them to a handler looked up by operator
 * name. Handlers share the state table, font stack, text matrix and builders, so their effects
 * build up across operators. Results are read back only after the stream ends, when painted paths
 * are flipped into the slide's y-down space.
 */
package com.aspose.slides.internal.pdfcontent;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.internal.contentops.BeginTextOperator;
import com.aspose.slides.internal.contentops.CharSpacingOperator;
import com.aspose.slides.internal.contentops.ClosePathOperator;
import com.aspose.slides.internal.contentops.CmykStrokeColorOperator;
import com.aspose.slides.internal.contentops.ConcatMatrixOperator;
import com.aspose.slides.internal.contentops.CurveSegmenter;
import com.aspose.slides.internal.contentops.CurveToOperator;
import com.aspose.slides.internal.contentops.ColorSpaceOperator;
import com.aspose.slides.internal.contentops.EndPathOperator;
import com.aspose.slides.internal.contentops.EndTextOperator;
import com.aspose.slides.internal.contentops.ExtGStateOperator;
import com.aspose.slides.internal.contentops.FillColorOperator;
import com.aspose.slides.internal.contentops.FlatnessOperator;
import com.aspose.slides.internal.contentops.FloatArrayOperator;
import com.aspose.slides.internal.contentops.GradientOperator;
import com.aspose.slides.internal.contentops.GrayColorHandler;
import com.aspose.slides.internal.contentops.SetColorOperator;
import com.aspose.slides.internal.contentops.LayerCollection;
import com.aspose.slides.internal.contentops.LineCapHandler;
import com.aspose.slides.internal.contentops.LineJoinOperator;
import com.aspose.slides.internal.contentops.LineToOperator;
import com.aspose.slides.internal.contentops.LineWidthHandler;
import com.aspose.slides.internal.contentops.LineWidthOperator;
import com.aspose.slides.internal.contentops.MoveTextLeadingOperator;
import com.aspose.slides.internal.contentops.MoveTextOperator;
import com.aspose.slides.internal.contentops.MoveToOperator;
import com.aspose.slides.internal.contentops.NameOperator;
import com.aspose.slides.internal.contentops.NextLineHandler;
import com.aspose.slides.internal.contentops.OpacityOperator;
import com.aspose.slides.internal.contentops.Operator;
import com.aspose.slides.internal.contentops.OperatorHandler;
import com.aspose.slides.internal.contentops.PaintPathOperator;
import com.aspose.slides.internal.contentops.Presentation;
import com.aspose.slides.internal.contentops.RectangleOperator;
import com.aspose.slides.internal.contentops.RestoreStateOperator;
import com.aspose.slides.internal.contentops.RgbColorHandler;
import com.aspose.slides.internal.contentops.StrokeColorHandler;
import com.aspose.slides.internal.contentops.SaveStateOperator;
import com.aspose.slides.internal.contentops.SeriesGroupElement;
import com.aspose.slides.internal.contentops.SetDashOperator;
import com.aspose.slides.internal.contentops.SetFontOperator;
import com.aspose.slides.internal.contentops.ShowTextArrayOperator;
import com.aspose.slides.internal.contentops.ShowTextHandler;
import com.aspose.slides.internal.contentops.ShowTextOperator;
import com.aspose.slides.internal.contentops.StrokeColorSpaceOperator;
import com.aspose.slides.internal.contentops.TextSpacingHandler;
import com.aspose.slides.internal.contentops.ValueOperator;
import com.aspose.slides.internal.pdf.PdfObject;
import com.aspose.slides.internal.pdf.StreamBackedAttributeMap;
import com.aspose.slides.internal.pdfobjects.FontResources;
import com.aspose.slides.internal.pdfobjects.PdfPage;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Nullable;

/**
 * Handlers for Do, Tj, TJ, m, l, re, c, sc and scn receive this parser itself (the Do handler
 * receives it twice), so getLineWidth and processOperators are reachable from them.
 */
public class ContentParser implements ContentHandler, OperatorSource
{
    /**
     * Text matrix shared by the BT, ET, Tj, TJ, Tm and Td handlers; after parsing, its getClipping
     * result becomes the operand's text boxes.
     */
    private final com.aspose.slides.internal.builders.TextMatrix textMatrix = new com.aspose.slides.internal.builders.DefaultTextMatrix();
    /**
     * State table handed to most handlers, so an operator such as q, w or cm affects what later
     * operators see; it is reset at the start of each parse.
     */
    private final OperatorRegistry operatorTable;
    /**
     * Font resources in scope; the Do, gs, Tf, CS, SC, SCN, sc and scn handlers receive this
     * stack, and processWithOperand pushes the page's fonts onto it for the duration of one
     * stream.
     */
    private final Stack<FontResources> fontStack = new Stack<FontResources>();
    /**
     * Handlers keyed by exact operator name and filled once by registerOperators; keys are case
     * sensitive, so "s" and "S" reach different handlers.
     */
    private final Dictionary<String, OperatorHandler> operators = new Dictionary<String, OperatorHandler>();


    /**
     * Returns the height of the current page's parent, which parseContent uses as the y offset of
     * its flip; before any page is parsed it returns 0.
     */
    @Override
    public final float getLineWidth()
    {
        return currentState != null ? currentState.getParent().getHeight() : 0;
    }

    public ContentParser()
    {
        operatorTable = new OperatorTable();
        registerOperators();
    }

    /**
     * All builders are fields reused across calls, so two overlapping calls on one instance would
     * write into the same builders.
     */
    public final PathOperand parseContent(PdfPage state)
    {
        currentState = state;
        FontResources font = state.getFont();
        StreamBackedAttributeMap map = null;
        // A page with no default entry, or whose entry has no attribute map, yields an empty
        // PathOperand without resetting anything or running any handler.
        if (state.getDefault() != null)
            map = state.getDefault().getObject();
        if (map == null)
            return new PathOperand();
        // The builders keep their results between calls, so they are cleared before processing;
        // otherwise paths and text from the previous page would reappear in this result.
        resetState();
        processWithOperand(font, map);
        PathOperand operand = new PathOperand();
        // Painted paths are in the page's space, whose y runs up; the slide's y runs down.
        for (int i = 0; i < pathBuilder.getLineWidth().size(); i++)
            pathBuilder.getLineWidth().get_Item(i).applyTransform(MatrixHelper.createScaleMatrix(getLineWidth()));
        // These are read only after the whole stream has run, because handlers add to the builders
        // as each operator is processed.
        operand.setRenderedPictures(pathBuilder.getLineWidth());
        operand.setPictures(textBuilder.getTextState());
        operand.setTextBoxes(textMatrix.getClipping());
        return operand;
    }

    @Override
    public final void processOperators(StreamBackedAttributeMap map)
    {
        // In a content stream the operands come before their operator, so they collect in this
        // list until the next operator token arrives.
        List<PdfObject> list = new List<PdfObject>();
        IGenericEnumerator enumerator = new com.aspose.slides.internal.pdfparse.ContentStreamReader(map).getEnumerator();

        while (enumerator.hasNext())
        {
            Object entry = enumerator.next();
            if (TypeCasts.isInstance2(entry, PdfObject.class))
            {
                list.addItem(TypeCasts.cast(entry, PdfObject.class));
            }
            else if (TypeCasts.isInstance2(entry, Operator.class))
            {
                processOperatorEntry(TypeCasts.cast(entry, Operator.class), list);
                // A new list is made instead of clearing the old one, so the list handed to the
                // handler is not changed by later operands; operands of an unregistered operator
                // are discarded the same way.
                list = new List<PdfObject>();
            }
            else
            {
                list.addItem((PdfObject) entry);
            }
        }
    }


    /**
     * Page being parsed; parseContent sets it and getLineWidth reads it, and it stays set after
     * the parse ends.
     */
    private PdfPage currentState;

    /**
     * One build context is shared by the path and text builders below, so it must be declared
     * before them, because field initializers run in textual order.
     */
    private final com.aspose.slides.internal.builders.BuildContext contextHolder = new com.aspose.slides.internal.builders.DefaultBuildContext();
    private final com.aspose.slides.internal.builders.PathBuilder pathBuilder = new com.aspose.slides.internal.builders.DefaultPathBuilder(contextHolder);
    private final com.aspose.slides.internal.builders.TextBuilder textBuilder = new com.aspose.slides.internal.builders.DefaultTextBuilder(contextHolder);


    /**
     * Each operator name gets its own handler instance; most handlers share operatorTable, so
     * state set by one operator is seen by the ones after it.
     */
    private void registerOperators()
    {
        operators.addItem("Do", new GradientOperator(operatorTable, fontStack, this, textBuilder, pathBuilder, this));
        operators.addItem("gs", new ExtGStateOperator(operatorTable, fontStack));
        operators.addItem("w", new LineWidthOperator(operatorTable));
        operators.addItem("J", new ColorSpaceOperator(operatorTable));
        operators.addItem("j", new LineJoinOperator(operatorTable));
        operators.addItem("d", new SetDashOperator(operatorTable));
        operators.addItem("M", new SeriesGroupElement(operatorTable));

        operators.addItem("cm", new ConcatMatrixOperator(operatorTable));
        operators.addItem("q", new SaveStateOperator(operatorTable));
        operators.addItem("Q", new RestoreStateOperator(operatorTable));

        operators.addItem("BT", new BeginTextOperator(textMatrix));
        operators.addItem("ET", new EndTextOperator(textMatrix));

        operators.addItem("Tc", new CharSpacingOperator(operatorTable));
        operators.addItem("Tw", new LineCapHandler(operatorTable));
        operators.addItem("Ts", new LineWidthHandler(operatorTable));
        operators.addItem("Tz", new OpacityOperator(operatorTable));
        operators.addItem("Tf", new SetFontOperator(operatorTable, fontStack));
        operators.addItem("Tj", new ShowTextOperator(operatorTable, this,
                textMatrix));
        operators.addItem("TJ", new ShowTextArrayOperator(operatorTable, this,
                textMatrix));

        operators.addItem("Tm", new Presentation(textMatrix));
        operators.addItem("Td", new MoveTextOperator(textMatrix));
        // The T*, TD, ' and " handlers receive the operator table itself rather than the state
        // table, so the other entries registered here are reachable from them.
        operators.addItem("T*", new NextLineHandler(operators, operatorTable));
        operators.addItem("TL", new LayerCollection(operatorTable));
        operators.addItem("TD", new MoveTextLeadingOperator(operators));
        operators.addItem("Tr", new ValueOperator(operatorTable));

        operators.addItem("'", new ShowTextHandler(operators));
        operators.addItem("\"", new TextSpacingHandler(operators));

        operators.addItem("CS", new StrokeColorSpaceOperator(operatorTable, fontStack));

        operators.addItem("i", new FlatnessOperator(operatorTable));
        operators.addItem("cs", new NameOperator(operatorTable));

        // SC and SCN, and likewise sc and scn, get separate instances of the same handler type.
        operators.addItem("SC", new CurveSegmenter(operatorTable, fontStack));
        operators.addItem("SCN", new CurveSegmenter(operatorTable, fontStack));

        operators.addItem("sc", new FillColorOperator(operatorTable, fontStack, this));
        operators.addItem("scn", new FillColorOperator(operatorTable, fontStack, this));

        operators.addItem("rg", new RgbColorHandler(operatorTable));
        operators.addItem("RG", new StrokeColorHandler(operatorTable));

        operators.addItem("g", new SetColorOperator(operatorTable));
        operators.addItem("G", new GrayColorHandler(operatorTable));
        operators.addItem("K", new CmykStrokeColorOperator(operatorTable));
        operators.addItem("k", new FloatArrayOperator(operatorTable));

        operators.addItem("m", new MoveToOperator(operatorTable, pathBuilder,
                this));
        operators.addItem("l", new LineToOperator(operatorTable, pathBuilder,
                this));
        operators.addItem("re", new RectangleOperator(operatorTable, pathBuilder,
                this));
        operators.addItem("c", new CurveToOperator(operatorTable, pathBuilder,
                this));

        operators.addItem("h", new ClosePathOperator(pathBuilder));
        operators.addItem("n", new EndPathOperator(pathBuilder));
        // PaintPathOperator flags follow this pattern: the first is true for the stroking
        // operators S, s, B, B*, b and b*; the second is 0 for the starred even-odd forms, 1 for
        // the other filling forms, and null for S and s, which do not fill; the third is true for
        // f, f*, F, s, b and b*.
        operators.addItem("f*", new PaintPathOperator(operatorTable, pathBuilder,
                false,
                new Nullable<>(Integer.valueOf(0)),
                true));
        operators.addItem("f", new PaintPathOperator(operatorTable, pathBuilder,
                false,
                new Nullable<>(Integer.valueOf(1)),
                true));
        operators.addItem("F", new PaintPathOperator(operatorTable, pathBuilder,
                false,
                new Nullable<>(Integer.valueOf(1)),
                true));

        operators.addItem("S", new PaintPathOperator(operatorTable, pathBuilder,
                true,
                null,
                false));
        operators.addItem("s", new PaintPathOperator(operatorTable, pathBuilder,
                true,
                null,
                true));

        operators.addItem("B*", new PaintPathOperator(operatorTable, pathBuilder,
                true,
                new Nullable<>(Integer.valueOf(0)),
                false));
        operators.addItem("B", new PaintPathOperator(operatorTable, pathBuilder,
                true,
                new Nullable<>(Integer.valueOf(1)),
                false));
        operators.addItem("b", new PaintPathOperator(operatorTable, pathBuilder,
                true,
                new Nullable<>(Integer.valueOf(1)),
                true));
        operators.addItem("b*", new PaintPathOperator(operatorTable, pathBuilder,
                true,
                new Nullable<>(Integer.valueOf(0)),
                true));
    }

    /**
     * Clears every piece of state a parse writes into, except fontStack, which processWithOperand
     * keeps balanced, and currentState, which parseContent sets before calling this.
     */
    private void resetState()
    {
        pathBuilder.reset();
        contextHolder.reset();
        operatorTable.reset();
        textBuilder.reset();
        textMatrix.reset();
    }

    /**
     * Without font resources the stream runs with whatever is already on fontStack. Otherwise the
     * page's fonts sit on top only while the stream runs: a page with fonts F pushes F, parses,
     * then pops F, leaving the stack as it was.
     */
    private void processWithOperand(FontResources font,
                                    StreamBackedAttributeMap map)
    {
        if (font != null)
        {
            fontStack.push(font);
            processOperators(map);
            fontStack.pop();
        }
        else
        {
            processOperators(map);
        }
    }

    /**
     * An operator with no registered handler is skipped, and the caller still discards its
     * operands.
     */
    private void processOperatorEntry(Operator entry,
                                      List<PdfObject> operandList)
    {
        OperatorHandler op = findOperator(entry.getName());
        if (op != null)
            op.process(entry, operandList);
    }

    /**
     * containsKey is checked before get_Item, so a missing name gives null.
     */
    private OperatorHandler findOperator(String name)
    {
        if (operators.containsKey(name))

            return operators.get_Item(name);
        return null;
    }


}
