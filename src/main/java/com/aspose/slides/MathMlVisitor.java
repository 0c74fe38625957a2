/*
 * Translates a tree of math elements into MathML through the IBuilderVisitor double dispatch. Each
 * visit method writes the MathML elements for one element kind, and writeElement sends each child
 * back into this visitor through acceptBuilderVisitor. All output goes through the one shared
 * XmlWriter, in document order. The shared MathMlContext keeps a stack of flags, pushed and popped
 * in finally blocks. Methods read context.isInline() on entry to decide whether to wrap several
 * sibling nodes in one mrow, so the parent gets a single node. visitText splits plain text into
 * mo, mi, mn and mspace nodes using the operator table, letter and digit tests, and line-break
 * detection.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class MathMlVisitor implements IBuilderVisitor {
    private com.aspose.slides.ms.System.Xml.XmlWriter writer;
    private MathMlContext context;
    /**
     * Matches a run of digits with at most one '.' or ',' followed by more digits. For example,
     * "12,5" is one mn token, while "1.2.3" yields "1.2" and leaves the second '.' to the next
     * loop step.
     */
    private static final com.aspose.slides.internal.regex.Regex NUMBER_PATTERN = new com.aspose.slides.internal.regex.Regex(
            "\\d+([.,]\\d+)?");
    /**
     * Built once and shared by every instance; findOperatorLength uses it to measure an operator
     * starting at a given index.
     */
    private static OperatorTable operatorTable = OperatorTable.create();

    public MathMlVisitor(com.aspose.slides.ms.System.Xml.XmlWriter writer, MathMlContext context) {
        this.writer = writer;
        this.context = context;
    }

    @Override
    public final void visitAccent(MathAccent element) {
        // mover takes exactly a base and an overscript, so true is pushed for the children.
        context.push(true);
        try {
            writer.writeStartElement("mover");
            writeElement(element.getBase());
            writeOperatorWithAttributes("mo",
                    com.aspose.slides.ms.System.StringHelper.repeatChar(element.getCharacter(), 1),
                    new KeyValuePair<String, String>("accent", "true"));
            writer.writeEndElement();
        } finally {
            context.pop();
        }
    }

    @Override
    public final void visitArray(MathArray array) {
        // Each mtd cell can hold several nodes, so children are visited with false pushed and need
        // no mrow wrapping.
        context.push(false);
        try {
            writer.writeStartElement("mtable");
            String alignment = null;
            // Base justification 1, 2 and 3 map to top, center and bottom; other values write no
            // align attribute.
            switch (array.getBaseJustification()) {
                case 1:
                    alignment = "top";
                    break;
                case 2:
                    alignment = "center";
                    break;
                case 3:
                    alignment = "bottom";
                    break;
                default:
                    break;
            }

            if (alignment != null) {
                writer.writeAttributeString("align", alignment);
            }

            // Each argument becomes its own row with a single cell, so the array is laid out as
            // one column.
            Iterator iterator = array.getArguments().iterator();
            try {
                while (iterator.hasNext()) {
                    IMathElement argument = (IMathElement) iterator.next();
                    writer.writeStartElement("mtr");
                    writer.writeStartElement("mtd");
                    writeElement(argument);
                    writer.writeEndElement();
                    writer.writeEndElement();
                }
            } finally {
                if (com.aspose.slides.internal.xmlnames.TypeCasts.is(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }

            writer.writeEndElement();
        } finally {
            context.pop();
        }
    }

    @Override
    public final void visitBar(MathBar element) {
        // Position 2 puts the bar below the base, written as an underscore under munder; any other
        // position puts a macron (U+00AF) above it under mover.
        boolean bottom = (element.getPosition() == 2);
        context.push(true);
        try {
            writer.writeStartElement(bottom ? "munder" : "mover");
            writer.writeAttributeString(bottom ? "accentunder" : "accent", "true");
            writeElement(element.getBase());
            writeOperatorWithAttributes("mo", bottom ? "_" : "\u00af",
                    new KeyValuePair<String, String>("stretchy", "true"));
            writer.writeEndElement();
        } finally {
            context.pop();
        }
    }

    @Override
    public final void visitBorderBox(MathBorderBox borderBox) {
        context.push(false);

        try {
            com.aspose.slides.internal.encoding.MutableString notations = new com.aspose.slides.internal.encoding.MutableString();
            // If any side is hidden, only the visible sides are listed; otherwise the single "box"
            // notation is used. For example, hiding only the top gives " bottom left right".
            if (borderBox.getHideBottom() || borderBox.getHideTop() || borderBox.getHideLeft()
                    || borderBox.getHideRight()) {
                if (!borderBox.getHideBottom()) {
                    notations.appendString(" bottom");
                }

                if (!borderBox.getHideTop()) {
                    notations.appendString(" top");
                }

                if (!borderBox.getHideLeft()) {
                    notations.appendString(" left");
                }

                if (!borderBox.getHideRight()) {
                    notations.appendString(" right");
                }
            } else {
                notations.appendString(" box");
            }

            // Strike notations are appended after the border ones, each with a leading space. If
            // every side is hidden and no strike is set, the notation attribute is an empty
            // string.
            if (borderBox.getStrikethroughHorizontal()) {
                notations.appendString(" horizontalstrike");
            }

            if (borderBox.getStrikethroughVertical()) {
                notations.appendString(" verticalstrike");
            }

            if (borderBox.getStrikethroughTopLeftToBottomRight()) {
                notations.appendString(" downdiagonalstrike");
            }

            if (borderBox.getStrikethroughBottomLeftToTopRight()) {
                notations.appendString(" updiagonalstrike");
            }

            writer.writeStartElement("menclose");
            writer.writeAttributeString("notation", notations.toString());
            writeElement(borderBox.getBase());
            writer.writeEndElement();
        } finally {
            context.pop();
        }
    }

    @Override
    public final void visitDelimiter(MathDelimiter element) {
        context.push(true);
        try {
            // Opening, closing and separator are each written as a one-character string; '\0'
            // (none) as an empty one.
            writer.writeStartElement("mfenced");
            writer.writeAttributeString("open",
                    com.aspose.slides.ms.System.StringHelper.repeatChar(element.getBeginningCharacter(), element.getBeginningCharacter() == '\0' ? 0 : 1));
            writer.writeAttributeString("close",
                    com.aspose.slides.ms.System.StringHelper.repeatChar(element.getEndingCharacter(), element.getEndingCharacter() == '\0' ? 0 : 1));
            writer.writeAttributeString("separators",
                    com.aspose.slides.ms.System.StringHelper.repeatChar(element.getSeparatorCharacter(), element.getSeparatorCharacter() == '\0' ? 0 : 1));
            // Arguments are written in order as direct children of mfenced, with the separator
            // attribute placed between them.
            Iterator iterator = element.getArguments().iterator();
            try {
                while (iterator.hasNext()) {
                    writeElement((IMathElement) iterator.next());
                }
            } finally {
                if (com.aspose.slides.internal.xmlnames.TypeCasts.is(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }

            writer.writeEndElement();
        } finally {
            context.pop();
        }
    }

    @Override
    public final void visitFraction(MathFraction element) {
        // The flag is read before push so that it reflects the enclosing context rather than the
        // one set up for the children.
        boolean inline = context.isInline();
        context.push(true);
        try {
            // Type 3 is written linearly as numerator, "/", denominator, with no mfrac wrapper.
            // When inline, the three parts are wrapped in one mrow.
            if (element.getFractionType() == 3) {
                if (inline) {
                    writer.writeStartElement("mrow");
                }

                writeElement(element.getNumerator());
                writeOperator("mo", "/");
                writeElement(element.getDenominator());
                if (inline) {
                    writer.writeEndElement();
                }
            } else {
                writer.writeStartElement("mfrac");
                // Type 1 is a plain bar, type 2 is bevelled and type 4 has no line; any other type
                // reaching this switch throws NotImplementedException after mfrac is already open.
                switch (element.getFractionType()) {
                    case 1:
                        break;
                    case 2:
                        writer.writeAttributeString("bevelled", "true");
                        break;
                    case 4:
                        writer.writeAttributeString("linethickness", "0");
                        break;
                    default:
                        throw new NotImplementedException();
                }

                writeElement(element.getNumerator());
                writeElement(element.getDenominator());
                writer.writeEndElement();
            }
        } finally {
            context.pop();
        }
    }

    @Override
    public final void visitFunction(MathFunction element) {
        boolean inline = context.isInline();
        context.push(true);
        try {
            // The name, the invisible function-application character U+2061 and the base are three
            // siblings, so in an inline position they are grouped into one mrow.
            if (inline) {
                writer.writeStartElement("mrow");
            }

            writeElement(element.getName());
            writeOperator("mo", "\u2061");
            writeElement(element.getBase());
            if (inline) {
                writer.writeEndElement();
            }
        } finally {
            context.pop();
        }
    }

    @Override
    public final void visitBox(MathBox element) {
        context.push(true);
        // Saved after push but before the box's own setting, so the finally block restores
        // whatever no-break state enclosed this box.
        boolean outerNoBreak = context.isNoBreak();
        // While set, writeNode marks mo and mspace nodes inside this box with linebreak="nobreak".
        // It is restored to the enclosing value in finally.
        if (element.getNoBreak()) {
            context.setNoBreak(true);
        }

        try {
            MathematicalText mathematicalText = com.aspose.slides.internal.xmlnames.TypeCasts.cast(element.getBase(),
                    MathematicalText.class);
            writeElement(element.getBase());
        } finally {
            context.pop();
            context.setNoBreak(outerNoBreak);
        }
    }

    @Override
    public final void visitGroupingCharacter(MathGroupingCharacter element) {
        context.push(true);
        try {
            // Position 1 places the character above the base; every other position places it
            // below.
            writer.writeStartElement((element.getPosition() == 1) ? "mover"
                    : "munder");
            writeElement(element.getBase());
            writeOperatorWithAttributes("mo",
                    com.aspose.slides.ms.System.StringHelper.repeatChar(element.getCharacter(), 1),
                    new KeyValuePair<String, String>("stretchy", "true"));
            writer.writeEndElement();
        } finally {
            context.pop();
        }
    }

    @Override
    public final void visitLeftSubSuperscript(MathLeftSubSuperscriptElement element) {
        context.push(true);

        try {
            writer.writeStartElement("mmultiscripts");
            writeElement(element.getBase());
            // The empty mprescripts marker makes the subscript and superscript that follow it
            // render to the left of the base.
            writer.writeStartElement("mprescripts");
            writer.writeEndElement();
            writeElement(element.getSubscript());
            writeElement(element.getSuperscript());
            writer.writeEndElement();
        } finally {
            context.pop();
        }
    }

    @Override
    public final void visitLimit(MathLimit element) {
        context.push(true);
        try {
            // getUpperLimit true puts the limit above the base with mover; false puts it below
            // with munder.
            writer.writeStartElement(element.getUpperLimit() ? "mover" : "munder");
            writeElement(element.getBase());
            writeElement(element.getLimit());
            writer.writeEndElement();
        } finally {
            context.pop();
        }
    }

    @Override
    public final void visitBlock(MathBlock element) {
        // The mrow is opened before the push and closed after the pop, so the children see false
        // and sit side by side inside it. An empty inline block still writes an empty mrow.
        boolean inline = context.isInline();
        if (inline) {
            writer.writeStartElement("mrow");
        }

        context.push(false);
        try {
            Iterator iterator = element.iterator();
            try {
                while (iterator.hasNext()) {
                    writeElement((IMathElement) iterator.next());
                }
            } finally {
                if (com.aspose.slides.internal.xmlnames.TypeCasts.is(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        } finally {
            context.pop();
        }

        if (inline) {
            writer.writeEndElement();
        }
    }

    @Override
    public final void visitText(MathematicalText element) {
        boolean inline = context.isInline();
        String value = element.getValue();
        List<NameValueList> nodes = new List<NameValueList>();
        // Tokens are tested in priority order: operator, letter, digit run, line break, then any
        // other single char. For example, "ab3.5" with none of its chars in the operator table
        // gives mi a, mi b, mn 3.5.
        for (int i = 0; i < value.length(); i++) {
            final int length = findOperatorLength(value, i);
            if (length > 0) {
                nodes.addItem(
                        new NameValueList("mo", com.aspose.slides.ms.System.StringHelper.substring(value, i, length)));
                // Subtracting one because the loop's i++ also advances; the same adjustment
                // follows each multi-char token.
                i += length - 1;
            } else if (Character.isLetter(value.codePointAt(i))) {
                // one letter, which takes two chars when it is a surrogate pair (such as a math italic)
                final int letterLength = Character.charCount(value.codePointAt(i));
                nodes.addItem(new NameValueList("mi", com.aspose.slides.ms.System.StringHelper.substring(value, i, letterLength)));
                i += letterLength - 1;
            } else if (com.aspose.slides.ms.System.CharClass.isDigit(value.charAt(i))) {
                com.aspose.slides.internal.regex.Match match = NUMBER_PATTERN.match(value, i);
                nodes.addItem(new NameValueList("mn", match.getValue()));
                i += (match.getLength() - 1);
            } else if (findLineBreakLength(value, i) > 0) {
                // A line break ("\r\n" counts as one break of length 2) becomes an mspace with
                // linebreak="newline" and no text.
                NameValueList node = new NameValueList("mspace", null, 1);
                node.addEntry("linebreak", "newline");
                nodes.addItem(node);
                i += (findLineBreakLength(value, i) - 1);
            } else {
                // Any char that is not an operator, letter, digit or line break, such as a space,
                // is written as a one-char mi.
                nodes.addItem(
                        new NameValueList("mi", com.aspose.slides.ms.System.StringHelper.repeatChar(value.charAt(i), 1)));
            }
        }

        // A single node needs no wrapper. Zero or several nodes in an inline position get an mrow,
        // so empty text there still writes <mrow/>.
        if (inline && nodes.size() != 1) {
            writer.writeStartElement("mrow");
        }

        Iterator iterator = nodes.iterator();
        try {
            while (iterator.hasNext()) {
                writeNode((NameValueList) iterator.next());
            }
        } finally {
            if (com.aspose.slides.internal.xmlnames.TypeCasts.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        if (inline && nodes.size() != 1) {
            writer.writeEndElement();
        }
    }

    @Override
    public final void visitMatrix(MathMatrix element) {
        context.push(false);
        try {
            writer.writeStartElement("mtable");
            String alignment = null;
            switch (element.getBaseJustification()) {
                case 1:
                    alignment = "top";
                    break;
                case 2:
                    alignment = "center";
                    break;
                case 3:
                    alignment = "bottom";
                    break;
                default:
                    break;
            }

            if (alignment != null) {
                writer.writeAttributeString("align", alignment);
            }

            // Cells are written row by row over rowCount × columnCount positions; a null cell
            // becomes an empty mrow through writeElement.
            for (int i = 0; i < element.getRowCount(); i++) {
                writer.writeStartElement("mtr");
                for (int j = 0; j < element.getColumnCount(); j++) {
                    writer.writeStartElement("mtd");
                    writeElement(element.get_Item(i, j));
                    writer.writeEndElement();
                }

                writer.writeEndElement();
            }

            writer.writeEndElement();
        } finally {
            context.pop();
        }
    }

    @Override
    public final void visitNaryOperator(MathNaryOperator element) {
        context.push(true);
        try {
            // Limit location 0 or 1 puts the limits under and over the operator; any other value
            // writes them as subscript and superscript.
            boolean limits = (element.getLimitLocation() == 1)
                    || (element.getLimitLocation() == 0);
            // The outer mrow groups the operator with its base so the whole n-ary expression is
            // one node for the parent.
            writer.writeStartElement("mrow");
            writer.writeStartElement(limits ? "munderover" : "msubsup");
            writeOperator("mo", com.aspose.slides.ms.System.StringHelper.repeatChar(element.getOperator(), 1));
            writeElement(element.getSubscript());
            writeElement(element.getSuperscript());
            writer.writeEndElement();
            // The base is a sibling inside the mrow rather than a positional script, so false is
            // pushed over the enclosing true while it is written.
            context.push(false);
            try {
                writeElement(element.getBase());
            } finally {
                context.pop();
            }

            writer.writeEndElement();
        } finally {
            context.pop();
        }
    }

    @Override
    public final void visitRadical(MathRadical element) {
        // Only a null degree that is also hidden gives msqrt. A null degree that is not hidden
        // still uses mroot, with an empty mrow as its index.
        boolean squareRoot = (element.getDegree() == null) && element.getHideDegree();
        // msqrt accepts any number of children, while mroot needs exactly a base and an index,
        // hence the negated flag.
        context.push(!squareRoot);
        try {
            if (squareRoot) {
                writer.writeStartElement("msqrt");
                writeElement(element.getBase());
                writer.writeEndElement();
            } else {
                writer.writeStartElement("mroot");
                writeElement(element.getBase());
                writeElement(element.getDegree());
                writer.writeEndElement();
            }
        } finally {
            context.pop();
        }
    }

    @Override
    public final void visitRightSubSuperscript(MathRightSubSuperscriptElement element) {
        context.push(true);
        try {
            writer.writeStartElement("msubsup");
            writeElement(element.getBase());
            writeElement(element.getSubscript());
            writeElement(element.getSuperscript());
            writer.writeEndElement();
        } finally {
            context.pop();
        }
    }

    @Override
    public final void visitUnsupported(MathTextElement element) {
        throw new NotImplementedException();
    }

    @Override
    public final void visitSubscript(MathSubscriptElement element) {
        context.push(true);
        try {
            writer.writeStartElement("msub");
            writeElement(element.getBase());
            writeElement(element.getSubscript());
            writer.writeEndElement();
        } finally {
            context.pop();
        }
    }

    @Override
    public final void visitSuperscript(MathSuperscriptElement element) {
        context.push(true);
        try {
            writer.writeStartElement("msup");
            writeElement(element.getBase());
            writeElement(element.getSuperscript());
            writer.writeEndElement();
        } finally {
            context.pop();
        }
    }

    /**
     * A missing child is written as an empty mrow, so parents with positional children such as
     * msub or mfrac still get the required number of children.
     */
    private void writeElement(IMathElement element) {
        if (element == null) {
            writeEmptyRow();
        } else {
            ((MathElementBase) element).acceptBuilderVisitor(this);
        }
    }

    private void writeEmptyRow() {
        writer.writeStartElement("mrow");
        writer.writeEndElement();
    }

    private void writeNode(NameValueList node) {
        writer.writeStartElement(node.getName());
        // The no-break mark is written first so it, like the node's own attributes, precedes the
        // text content, as the writer requires.
        if (context.isNoBreak() && (com.aspose.slides.ms.System.StringHelper.equalsOrdinal(node.getName(), "mo")
                || com.aspose.slides.ms.System.StringHelper.equalsOrdinal(node.getName(), "mspace"))) {
            writer.writeAttributeString("linebreak", "nobreak");
        }

        if (node.getItems() != null) {
            Iterator iterator = node.getItems().iterator();
            try {
                while (iterator.hasNext()) {
                    KeyValuePair pair = (KeyValuePair) iterator.next();
                    writer.writeAttributeString((String) pair.getKey(), (String) pair.getValue());
                }
            } finally {
                if (com.aspose.slides.internal.xmlnames.TypeCasts.is(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }

        // The text is written after all attributes; mspace nodes built in visitText carry no text
        // value.
        writer.writeString(node.getValue());
        writer.writeEndElement();
    }

    private void writeOperator(String op, String value) {
        writeNode(new NameValueList(op, value));
    }

    private void writeOperatorWithAttributes(String op, String value, KeyValuePair<String, String>... attributes) {
        writeNode(new NameValueList(op, value, com.aspose.slides.ms.System.SystemArray2
                .<KeyValuePair<String, String>>asList(attributes)));
    }

    private static int findOperatorLength(String text, int start) {
        return operatorTable.findLength(text, start);
    }

    // Length of the line break that starts exactly at the given position, or 0 if there is none.
    private static int findLineBreakLength(String text, int start) {
        // "\r\n" is listed first so that a CRLF pair is matched as one two-char break rather than
        // a lone "\r".
        Pattern pattern = Pattern.compile("\r\n|\n|\r");
        Matcher matcher = pattern.matcher(text);
        int longest = 0;
        // find(start) searches from start onward, so the start check rejects a break that occurs
        // later; in that case 0 is returned.
        if (matcher.find(start) && matcher.start() == start) {
            String candidate = matcher.group();
            if (candidate.length() > longest) {
                longest = candidate.length();
            }
        }

        return longest;
    }
}
