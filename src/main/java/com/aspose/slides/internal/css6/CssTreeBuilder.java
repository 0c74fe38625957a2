/*
 * Builds a CSS object model from parser callbacks. clearValue creates the target stylesheet, and
 * each rule-opening callback asks the node factory for a rule whose parent is the rule on top of
 * nodeStack, then pushes it. beginNumber closes the top rule, attaching it to the stylesheet when
 * it was outermost or to an enclosing media rule. Declarations flow through setProperty into
 * currentNode, the style of the most recently opened style, font-face or page rule. clearValue
 * must run first, since every other callback reads stylesheet.
 */
package com.aspose.slides.internal.css6;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.internal.selectors.Selector;
import com.aspose.slides.internal.selectors.SelectorBase;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

public class CssTreeBuilder implements PropertyValueBuilder
{
    /**
     * Rules opened but not yet closed, innermost on top; the top is the parent given to every new
     * rule.
     */
    private Stack<com.aspose.slides.internal.styles.CssDeclaration> nodeStack;

    private com.aspose.slides.internal.cssimpl.CssRule stylesheet;

    /**
     * Declaration target, set when a style, font-face or page rule opens and cleared only when a
     * style rule (type 1) is popped.
     */
    private com.aspose.slides.internal.styling.CellVisitor currentNode;
    private com.aspose.slides.internal.styling.StyleSink errorHandler;
    private ShapeCollection nodeFactory;
    private com.aspose.slides.internal.dom.ElementContext context;

    public CssTreeBuilder(ShapeCollection nodeFactory, com.aspose.slides.internal.styling.StyleSink errorHandler,
                          com.aspose.slides.internal.dom.ElementContext context)
    {
        this.nodeFactory = nodeFactory;
        this.errorHandler = errorHandler;
        this.context = context;
        this.nodeStack = new Stack<com.aspose.slides.internal.styles.CssDeclaration>();
    }

    public final com.aspose.slides.internal.cssdom.CssStyleSheet getStylesheet()
    {
        return this.stylesheet;
    }

    /**
     * Returns null on an empty stack, so outermost rules are created with a null parent.
     */
    public final com.aspose.slides.internal.styles.CssDeclaration peekNode()
    {
        if (this.nodeStack.size() == 0)
            return null;

        return this.nodeStack.peek();
    }

    public final void pushNode(com.aspose.slides.internal.styles.CssDeclaration node)
    {
        this.nodeStack.push(node);
    }

    /**
     * With an element context the sheet comes from the document's CSS implementation with an empty
     * title and media "all"; without one a plain CssRule is created. Either way it is initialized
     * with the error sink and context, replacing any earlier sheet.
     */
    @Override
    public final void clearValue()
    {
        if (context != null) {
            com.aspose.slides.internal.cssdom.CssImplementation declaration = (com.aspose.slides.internal.cssdom.CssImplementation)context.getDocument().getImplementation();
            stylesheet = (com.aspose.slides.internal.cssimpl.CssRule)declaration.createStyleSheet(com.aspose.slides.ms.System.StringHelper.EMPTY, "all");
        } else {
            stylesheet = new com.aspose.slides.internal.cssimpl.CssRule();
        }

        stylesheet.initialize(errorHandler, context);
    }

    @Override
    public final void startBlock()
    {
    }

    /**
     * Opens a style rule (type 1) under the current top and points currentNode at its style, so
     * the following setProperty calls land in that rule.
     */
    @Override
    public final void endBlock()
    {
        pushNode(nodeFactory.getFactory().createRule((short) 1, stylesheet, peekNode()));
        currentNode = (com.aspose.slides.internal.styling.CellVisitor)((com.aspose.slides.internal.cssimpl.CssStyleRule) peekNode()).getStyle();
    }

    /**
     * Closes the innermost open rule. When the stack is empty after the pop the rule was outermost
     * and goes straight into the sheet; when the new top is a media rule (type 4) the rule is
     * added to that media rule's list.
     */
    @Override
    public final void beginNumber()
    {
        com.aspose.slides.internal.styles.CssDeclaration node = nodeStack.pop();

        if (nodeStack.size() == 0) {
            stylesheet.getCssRules().addRule(node);
        } else {
            com.aspose.slides.internal.styles.CssDeclaration parent = peekNode();

            switch (parent.getRuleType()) {
                case 4:
                    ((com.aspose.slides.internal.cssimpl.CssMediaRule) parent).getCssRules().addRule(node);
                    break;
            }
        }

        // Only popping a style rule resets currentNode; closing a font-face or page rule leaves it
        // pointing at that rule's style.
        if (node.getRuleType() == 1)
            currentNode = null;
    }

    /**
     * Opens a media rule (type 4), copies each query from the list into its media list and pushes
     * it, so later rules nest under it until beginNumber closes it.
     */
    @Override
    public final void setFunctionArguments(IGenericList<com.aspose.slides.internal.media.MediaQuery> list)
    {
        com.aspose.slides.internal.cssimpl.CssMediaRule function = (com.aspose.slides.internal.cssimpl.CssMediaRule) nodeFactory.getFactory().
                createRule((short) 4, stylesheet, peekNode());

        com.aspose.slides.internal.cssimpl.MediaList arguments = function.getMedia();

        Iterator iterator = list.iterator();
        try {
            while (iterator.hasNext()) {
                arguments.add((com.aspose.slides.internal.media.MediaQuery) iterator.next());
            }
        } finally {
            // The iterator is disposed when it implements IDisposable, even if adding a query
            // throws.
            if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        pushNode(function);
    }

    /**
     * Opens a font-face rule (type 5); currentNode is set to its style so declarations go there.
     */
    @Override
    public final void finishValue()
    {
        com.aspose.slides.internal.styles.CssDeclaration node = nodeFactory.getFactory().createRule(
                (short) 5, stylesheet, peekNode());
        currentNode = (com.aspose.slides.internal.styling.CellVisitor) ((com.aspose.slides.internal.cssimpl.CssFontFaceRule) node).getStyle();
        pushNode(node);
    }

    /**
     * Adds a key-value pair to the sheet's namespaces; no rule is created or pushed.
     */
    @Override
    public final void setPair(String key, String value)
    {
        stylesheet.getNamespaces().add(key, value);
    }

    /**
     * Opens a counter-style rule (type 11) named after the keyword.
     */
    @Override
    public final void setKeyword(String keyword)
    {
        com.aspose.slides.internal.styling.CounterStyleRule counterStyle = (com.aspose.slides.internal.styling.CounterStyleRule) nodeFactory.getFactory().createRule(
                (short) 11, stylesheet, peekNode());
        counterStyle.setName(keyword);
        pushNode(counterStyle);
    }

    /**
     * Opens a charset rule (type 2) whose encoding is the given text.
     */
    @Override
    public final void appendText(String text)
    {
        com.aspose.slides.internal.cssdom.CssCharsetRule textNode = (com.aspose.slides.internal.cssdom.CssCharsetRule) nodeFactory.getFactory().
                createRule((short) 2, stylesheet, peekNode());
        textNode.setEncoding(text);
        pushNode(textNode);
    }

    /**
     * Opens an import rule (type 3) with the given href and copies the media queries into it,
     * disposing the iterator as setFunctionArguments does.
     */
    @Override
    public final void setNamedArguments(String name, IGenericList<com.aspose.slides.internal.media.MediaQuery> list)
    {
        com.aspose.slides.internal.cssimpl.CssImportRule namedNode = (com.aspose.slides.internal.cssimpl.CssImportRule) nodeFactory.getFactory().
                createRule((short) 3, stylesheet, peekNode());
        namedNode.setHref(name);

        com.aspose.slides.internal.cssimpl.MediaList arguments = namedNode.getMedia();

        Iterator iterator = list.iterator();
        try {
            while (iterator.hasNext()) {
                arguments.add((com.aspose.slides.internal.media.MediaQuery) iterator.next());
            }
        } finally {
            if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        pushNode(namedNode);
    }

    /**
     * Opens a page rule (type 6) and makes its style the declaration target.
     */
    @Override
    public final void beginFunction()
    {
        com.aspose.slides.internal.styling.PageRule functionNode = (com.aspose.slides.internal.styling.PageRule) nodeFactory.getFactory().
                createRule((short) 6, stylesheet, peekNode());

        currentNode = (com.aspose.slides.internal.styling.CellVisitor) functionNode.getStyle();
        pushNode(functionNode);
    }

    /**
     * Opens an unknown rule (type 0) holding the given text as its CSS text.
     */
    @Override
    public final void appendIdentifier(String identifier)
    {
        com.aspose.slides.internal.cssdom.CssUnknownRule importNode = (com.aspose.slides.internal.cssdom.CssUnknownRule)  nodeFactory.getFactory().
                createRule((short) 0, stylesheet, peekNode());

        importNode.setCssText(identifier);
        pushNode(importNode);
    }

    /**
     * Attaches an already built stylesheet to the import rule on top of the stack. The sheet's
     * parent is set before the check, so it is set even when the top is not an import rule; in
     * that case the mismatch is reported to the error sink with the top rule's type and no owner
     * is assigned.
     */
    @Override
    public final void appendUnit(com.aspose.slides.internal.cssdom.CssStyleSheet unit)
    {
        com.aspose.slides.internal.cssimpl.CssImportRule rule = com.aspose.slides.internal.xmlnames.TypeCasts.cast(peekNode(), com.aspose.slides.internal.cssimpl.CssImportRule.class);
        ((com.aspose.slides.internal.cssimpl.CssRule) unit).setParentStyleSheet(stylesheet);

        if (rule == null) {
            errorHandler.getErrorReporter().report(
                    new CssException(
                            com.aspose.slides.ms.System.StringHelper.format(
                            "CSS Rule '{0}' is not supported embedded stylesheets.",
                            Short.valueOf(peekNode().getRuleType()))));
        } else {
            ((com.aspose.slides.internal.cssimpl.CssRule) unit).setOwnerRule(peekNode());
            rule.setStyleSheet(unit);
        }
    }

    /**
     * Selectors go to a style rule's selector list or a page rule's declarations list depending on
     * the top rule; for any other rule type they are dropped.
     */
    @Override
    public final void appendSequence(Selector[] sequence)
    {
        com.aspose.slides.internal.styles.CssDeclaration current = this.peekNode();

        for (Selector selector : sequence) {
            if (current.getRuleType() == 1) {
                ((com.aspose.slides.internal.cssimpl.CssStyleRule) current).getSelectors().add((SelectorBase) selector);
            } else if (current.getRuleType() == 6) {
                ((com.aspose.slides.internal.styling.PageRule) current).getDeclarations().add((SelectorBase) selector);
            }
        }
    }

    /**
     * Looks up the property by its lower-cased name; an unknown name is reported to the error sink
     * rather than thrown.
     */
    @Override
    public final void setProperty(String key, LexicalUnit value, boolean important)
    {
        int index = errorHandler.getPropertyIndex(StringHelper.toLowerInvariant(key));

        if (index != -1) {
            com.aspose.slides.internal.termparsers.TermParser parser = errorHandler.getPropertyParser(index);

            // A longhand takes one term: its parser reads value, and if the term's id is anything
            // but 2 while more lexical units follow, the declaration is rejected with an exception
            // before currentNode is touched.
            if (!errorHandler.isShorthand(index)) {
                com.aspose.slides.internal.styles.IdentifiedItem term = parser.parseTerm(value, errorHandler);

                if ((term.getId() != 2) && (value.getNextLexicalUnit() != null)) {
                    throw CssUtils.invalidPropertyValues(key);
                }

                currentNode.setPropertyValue(index, term, important);
            } else {
                // Shorthands go to the composite parser, which receives this builder together with
                // the value and the importance flag.
                com.aspose.slides.internal.termparsers.CompositeTermParser property = com.aspose.slides.internal.xmlnames.TypeCasts.cast(parser,
                        com.aspose.slides.internal.termparsers.CompositeTermParser.class);
                property.applyProperty(errorHandler, this, value, important);
            }
        } else {
            errorHandler.getErrorReporter().report(
                    new CssException(
                            com.aspose.slides.ms.System.StringHelper.format("Invalid property name '{0}'.", key)));
        }
    }
}
