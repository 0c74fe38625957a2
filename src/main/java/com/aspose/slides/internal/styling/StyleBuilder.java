package com.aspose.slides.internal.styling;

import com.aspose.slides.internal.css6.AbstractLexicalUnit;
import com.aspose.slides.internal.css6.CssException;
import com.aspose.slides.internal.css6.CssUtils;
import com.aspose.slides.internal.css6.DescriptorHandler;
import com.aspose.slides.internal.css6.LexicalUnit;
import com.aspose.slides.internal.input.InputBuffer;
import com.aspose.slides.internal.input.ParseError;
import com.aspose.slides.internal.io2.StringReader;
import com.aspose.slides.internal.lexer.InputReader;
import com.aspose.slides.internal.lexer.Lexer;
import com.aspose.slides.internal.styles.IdentifiedItem;
import com.aspose.slides.internal.termparsers.CompositeTermParser;
import com.aspose.slides.internal.termparsers.TermParser;
import com.aspose.slides.internal.tokens.LexerToken;
import com.aspose.slides.ms.System.StringHelper;

/**
 * A declaration block built from property names and value texts, as a style attribute or the
 * presentational attributes of an HTML element give them. Each value is read into lexical units
 * and parsed by the property's parser; a shorthand hands its longhands back to this block. An
 * unknown property or a value its parser rejects is reported to the sink's error reporter and
 * leaves the block unchanged.
 */
public class StyleBuilder extends CellVisitor implements DescriptorHandler {
    private final StyleSink sink;

    public StyleBuilder(StyleSink sink) {
        super(sink);
        this.sink = sink;
    }

    /**
     * Adds the declaration "name: value", important when priority is "important" (any case).
     */
    public final void addProperty(String name, String value, String priority) {
        boolean important = priority != null && "important".equals(StringHelper.toLowerInvariant(priority));
        try {
            LexicalUnit unit = parseValue(value);
            if (unit == null) {
                throw CssUtils.invalidPropertyValue(value);
            }
            apply(name, unit, important);
        } catch (CssException e) {
            report(e);
        } catch (ParseError e) {
            report(new CssException(e.getMessage(), e));
        }
    }

    @Override
    public void apply(String propertyName, LexicalUnit value, boolean important) {
        int index = sink.getPropertyIndex(StringHelper.toLowerInvariant(propertyName));
        if (index == -1) {
            report(new CssException(StringHelper.format("Invalid property name '{0}'.", propertyName)));
            return;
        }

        TermParser parser = sink.getPropertyParser(index);
        if (sink.isShorthand(index)) {
            ((CompositeTermParser) parser).applyProperty(sink, this, value, important);
            return;
        }

        IdentifiedItem term = parser.parseTerm(value, sink);
        // A list value (id 2) takes the whole chain; any other value must be a single unit.
        if (term.getId() != 2 && value.getNext() != null) {
            throw CssUtils.invalidPropertyValues(propertyName);
        }
        setPropertyValue(index, term, important);
    }

    /**
     * Reads the value text into a chain of lexical units and gives the first, or null for an
     * empty value. Commas and slashes become operator units; '#' and the hex digits after it
     * become a color.
     */
    private static LexicalUnit parseValue(String value) {
        Lexer lexer = new Lexer(new InputBuffer(new InputReader(new StringReader(value))));
        LexicalUnit first = null;
        LexicalUnit last = null;
        for (LexerToken token = lexer.nextToken(); token.getKind() != Lexer.EOF; token = lexer.nextToken()) {
            LexicalUnit unit;
            switch (token.getKind()) {
                case Lexer.NUMBER:
                case Lexer.PERCENTAGE:
                case Lexer.DIMENSION:
                    unit = AbstractLexicalUnit.parseNumber(last, token);
                    break;
                case Lexer.IDENT:
                    unit = AbstractLexicalUnit.ofIdentifier(last, token.getText());
                    break;
                case Lexer.STRING:
                    unit = AbstractLexicalUnit.ofString(last, token.getText());
                    break;
                default:
                    if ("#".equals(token.getText())) {
                        LexerToken digits = lexer.nextToken();
                        unit = AbstractLexicalUnit.parseEscapedColor(last,
                                new LexerToken(token.getKind(), "#" + digits.getText(), token.getLine(), token.getColumn()));
                    } else if (",".equals(token.getText())) {
                        unit = AbstractLexicalUnit.ofOperator(last, (short) 0, token.getText());
                    } else if ("/".equals(token.getText())) {
                        unit = AbstractLexicalUnit.ofOperator(last, (short) 4, token.getText());
                    } else {
                        throw CssUtils.invalidTokenText(token.getKind(), token.getText());
                    }
                    break;
            }
            if (first == null) {
                first = unit;
            }
            last = unit;
        }
        return first;
    }

    private void report(CssException error) {
        StyleSink.ErrorReporter reporter = sink.getErrorHandler();
        if (reporter != null) {
            reporter.report(error);
        }
    }
}
