/*
 * Turns the token stream from an HTML tokenizer into a DOM tree inside the document held by an
 * XhtmlDocumentBuilder. build() resets the working stacks and feeds each token to processToken,
 * which hands it to the current insertion-mode state object (or the foreign-content state). Those
 * states call back into this builder to create and insert nodes, move the stack of open elements,
 * keep the list of active formatting elements and switch modes. The open-element stack, the
 * formatting list, the insertion mode and the foster-parenting flag are shared state that these
 * callbacks read and change between tokens. Parsing ends only when a state calls stopRunning.
 */
package com.aspose.slides.internal.htmlparser;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.internal.collections.IndexedEnumerator;
import com.aspose.slides.internal.dom.ElementContext;
import com.aspose.slides.internal.dom.Document;
import com.aspose.slides.internal.dom.DocumentFragmentNode;
import com.aspose.slides.internal.dom.ParseError;
import com.aspose.slides.internal.dom.ErrorLocation;
import com.aspose.slides.internal.dom.FontName;
import com.aspose.slides.internal.dom.HtmlConstants;
import com.aspose.slides.internal.dom.XhtmlDocumentBuilder;
import com.aspose.slides.internal.dom.XmlDocument2;
import com.aspose.slides.internal.forms.FormAssociatedElement;
import com.aspose.slides.internal.forms.FormElement;
import com.aspose.slides.internal.forms.TemplateElement;
import com.aspose.slides.internal.htmltokenizer.TokenizerState;
import com.aspose.slides.internal.htmltreebuilder.HtmlTreeBuilderState;
import com.aspose.slides.internal.javascript.ParserException;
import com.aspose.slides.internal.strings.StringArrays;
import com.aspose.slides.internal.text3.TagSets;
import com.aspose.slides.internal.domls.LsInput;
import com.aspose.slides.internal.domapi.AttributeNode;
import com.aspose.slides.internal.xmldom.Comment;
import com.aspose.slides.internal.errors.ErrorHandler;
import com.aspose.slides.internal.domapi.DomNode;
import com.aspose.slides.internal.xmldom.Text;
import com.aspose.slides.internal.domapi.DomDocument;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * Builds a DOM tree from the tokens produced by the HTML tokenizer.
 */
public class DOMBuilder {
    private Tokenizer tokenizer;
    /**
     * Supplies the target document and is returned unchanged by getContext; this builder never
     * replaces it.
     */
    private XhtmlDocumentBuilder context;
    private DomDocument document;
    /**
     * Form element that createForeignElement assigns as the form of labelable elements; it stays
     * null until setFormElement is called.
     */
    private Document formElement;
    private Document headElement;
    /**
     * The token being processed; reportUnexpectedToken, adoptionAgency and setTokenizerState read
     * it, so it must be set by processToken before they run.
     */
    private Token currentToken;
    private boolean inFragment = false;
    private HtmlTreeBuilderState insertionMode;
    /**
     * Holds one saved mode for saveInsertionMode and restoreInsertionMode; a second save
     * overwrites the first.
     */
    private HtmlTreeBuilderState originalInsertionMode;
    /**
     * Starts true and is changed only through setFramesetOk.
     */
    private boolean framesetOk = true;
    private boolean fosterParenting;
    /**
     * Stack of open elements; the top is the current element and getBottom is the root-most entry.
     */
    private ElementStack openElements;
    /**
     * Template insertion modes; getTemplateInsertionMode peeks it and returns null when it is
     * empty.
     */
    private InsertionModeStack templateInsertionModes;
    /**
     * Active formatting elements, where a null entry is a marker that bounds searches and clearing
     * (see insertMarker).
     */
    private FormattingElementList activeFormattingElements;
    /**
     * May be null, in which case reportException and reportUnexpectedToken report nothing.
     */
    private ErrorHandler errorHandler;
    /**
     * Controls the loop in build; only stopRunning sets it to false.
     */
    private boolean running = false;
    private TokenQueue tokenQueue;
    private boolean scripting;
    /**
     * Context element for fragment parsing, used by adjustedCurrentNode and
     * resetInsertionModeAppropriately when inFragment is true.
     */
    private Document contextNode;

    /**
     * Caches the context's document and looks up the "error-handler" parameter of its DOM
     * configuration once, so later changes to that parameter are not seen.
     */
    public DOMBuilder(XhtmlDocumentBuilder context) {
        this.context = context;
        this.document = context.getDocument();
        this.errorHandler = TypeCasts.cast(document.getDomConfig().getParameter("error-handler"), ErrorHandler.class);
    }

    /**
     * Creates fresh stacks and a new tokenizer and starts in the INITIAL mode, so each call starts
     * with no open elements or formatting entries. It loops until a state calls stopRunning; if
     * none ever does, this method does not return. The returned document is the same object cached
     * in the constructor.
     */
    public final DomDocument build(LsInput input) {
        openElements = new ElementStack();
        templateInsertionModes = new InsertionModeStack();
        activeFormattingElements = new FormattingElementList();
        insertionMode = HtmlTreeBuilderState.INITIAL;
        tokenizer = new Tokenizer(input, errorHandler);
        running = true;
        while (running) {
            processToken(tokenizer.nextToken());
        }
        return document;
    }

    /**
     * Sets currentToken before dispatch because the state callbacks read it. Content counts as
     * foreign when the adjusted current node has a null namespace prefix or one other than the
     * XHTML namespace URI; with an empty stack the current node is null and the normal insertion
     * mode handles the token.
     */
    public final boolean processToken(Token token) {
        currentToken = token;
        Document current = adjustedCurrentNode();
        boolean inForeign = current != null && (current.getNamespacePrefix() == null || !com.aspose.slides.ms.System.ObjectUtil.areSame(current.getNamespacePrefix(), "http://www.w3.org/1999/xhtml"));
        if (inForeign) {
            return HtmlTreeBuilderState.IN_FOREIGN_CONTENT.process(token, this);
        } else {
            return insertionMode.process(token, this);
        }
    }

    /**
     * Creates an element with no attributes and inserts and pushes it through attachElement, so it
     * becomes the current element.
     */
    public final Document createElement(String name) {
        Document element = (Document)document.createElement(name);
        attachElement(element);
        return element;
    }

    /**
     * Places a comment at the current insertion location, which follows foster parenting and
     * template contents; a null reference child means append.
     */
    public final DomNode insertElement(CommentToken token) {
        Comment comment = document.createComment(token.getData());
        InsertionLocation adjustedInsertionLocation = getInsertionLocation();
        if (adjustedInsertionLocation.getReferenceChild() == null) {
            adjustedInsertionLocation.getParent().appendChild(comment);
        } else {
            adjustedInsertionLocation.getParent().insertBefore(comment, adjustedInsertionLocation.getReferenceChild());
        }
        return comment;
    }

    /**
     * Appends the comment as the last child of the given node, ignoring the insertion location.
     */
    public final DomNode insertCommentInto(CommentToken token, DomNode ElementNode) {
        Comment comment = document.createComment(token.getData());
        ElementNode.appendChild(comment);
        return comment;
    }

    /**
     * Appends the comment directly under the document node.
     */
    public final DomNode insertNode(CommentToken token) {
        Comment comment = document.createComment(token.getData());
        document.appendChild(comment);
        return comment;
    }

    /**
     * Merges adjacent character data: when the parent's last child is a text node (DOM type 3) the
     * data is appended to it rather than creating a new node. Text whose insertion parent is the
     * document node (DOM type 9) is dropped.
     */
    public final void insertCharacter(CharacterToken token) {
        InsertionLocation adjustedInsertionLocation = getInsertionLocation();
        // The document node cannot hold text, so the characters are discarded.
        if (adjustedInsertionLocation.getParent().getNodeType() == 9) {
            return;
        }
        // This checks the parent's last child even when a reference child is set, so
        // foster-parented text may merge into the parent's trailing text node.
        if (adjustedInsertionLocation.getParent().getLastChild() != null && adjustedInsertionLocation.getParent().getLastChild().getNodeType() == 3) {
            ((Text)adjustedInsertionLocation.getParent().getLastChild()).appendData(token.getData());
            return;
        }
        Text text = document.createTextNode(token.getData());
        if (adjustedInsertionLocation.getReferenceChild() == null) {
            adjustedInsertionLocation.getParent().appendChild(text);
        } else {
            adjustedInsertionLocation.getParent().insertBefore(text, adjustedInsertionLocation.getReferenceChild());
        }
    }

    /**
     * Builds a namespaced element and copies attributes with setAttribute. If the tag name is in
     * the labelable list and a form element is set, an element that casts to FormAssociatedElement
     * gets that form. The element is not inserted or pushed here.
     */
    public final Document createForeignElement(StartTag tag, String ns) {
        Document el = (Document)document.createElementNS(ns, tag.getName());
        for (Tag.Attribute attribute : tag.getAttributes()) {
            el.setAttribute(attribute.getName(), attribute.getValue());
        }
        if (StringArrays.contains(tag.getElementName().getName(), HtmlConstants.TagGroups.TagLists.labelableElements)
                && getFormElement() != null) {
            final FormAssociatedElement tel = TypeCasts.cast(el, FormAssociatedElement.class);
            if (tel != null) {
                tel.setForm((FormElement)getFormElement());
            }
        }
        return el;
    }

    /**
     * Two passes over the attributes. The first registers the first attribute whose created node
     * reports the prefix xmlns in the document's namespace manager (local name mapped to value)
     * and stops there. The second creates the element and attaches a fresh attribute node per
     * token attribute. For example, xmlns:svg="u" followed by xmlns:m="v" registers only svg.
     */
    public final Document createElementWithAttributes(StartTag tag) {
        for (Tag.Attribute attribute : tag.getAttributes()) {
            AttributeNode a = document.createAttribute(attribute.getName());
            // The attribute nodes made in this first pass only give the prefix and are never
            // attached.
            if (com.aspose.slides.ms.System.StringHelper.equalsOrdinal(a.getPrefix(), "xmlns")) {
                ((XmlDocument2)document).getNamespaceManager().addNamespace(a.getLocalName(), attribute.getValue());
                break;
            }
        }
        Document el = (Document)document.createElement(tag.getName());
        for (Tag.Attribute attribute : tag.getAttributes()) {
            AttributeNode a = document.createAttribute(attribute.getName());
            a.setValue(attribute.getValue());
            el.setAttributeNode(a);
        }
        return el;
    }

    /**
     * Element with HTML attributes, inserted at the insertion location and pushed on the open
     * stack.
     */
    public final Document createAttachedElement(StartTag tag) {
        Document el = createElementWithAttributes(tag);
        attachElement(el);
        return el;
    }

    /**
     * Namespaced counterpart of createAttachedElement, also inserted and pushed.
     */
    public final Document createAttachedElementNS(StartTag tag, String ns) {
        Document el = createForeignElement(tag, ns);
        attachElement(el);
        return el;
    }

    /**
     * Inserts before the reference child when there is one, otherwise appends, and then pushes the
     * element, so the new element becomes the current node.
     */
    public final Document attachElement(Document el) {
        InsertionLocation adjustedInsertionLocation = getInsertionLocation();
        if (adjustedInsertionLocation.getReferenceChild() == null) {
            adjustedInsertionLocation.getParent().appendChild(el);
        } else {
            adjustedInsertionLocation.getParent().insertBefore(el, adjustedInsertionLocation.getReferenceChild());
        }
        pushElement(el);
        return el;
    }

    public final void pushElement(Document el) {
        openElements.push(el);
    }

    public final Document popElement() {
        return openElements.pop();
    }

    public final ElementStack getOpenElements() {
        return openElements;
    }

    /**
     * Pops open elements until it pops one whose name is in scopes; that element is removed too.
     * It returns false only after the stack has been emptied. For a stack of html, body, td, span
     * with "td" and "th", it pops span and td and leaves html, body.
     */
    public final boolean hasAnyOfInScope(String... scopes) {
        while (openElements.size() != 0) {
            Document el = openElements.pop();
            if (StringArrays.contains(el.getNamespaces().getName(), scopes)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Pops elements until and including the first one named scope; on no match the stack ends up
     * empty and the result is false.
     */
    public final boolean hasElementInScope(String scope) {
        while (openElements.size() != 0) {
            Document el = openElements.pop();
            if (com.aspose.slides.ms.System.StringHelper.equalsOrdinal(el.getNamespaces().getName(), scope)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Compares by identity and pops el as well; when el is not open, every element is popped and
     * false is returned.
     */
    public final boolean popUntilElement(Document el) {
        while (openElements.size() != 0) {
            Document popped = openElements.pop();
            if (popped == el) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unlike popUntilElement, the matching element stays on top; only elements above it are
     * popped. With no match the stack is emptied and false is returned.
     */
    public final boolean popUntilAny(String... tags) {
        while (openElements.size() != 0) {
            Document el = openElements.getTop();
            if (StringArrays.contains(el.getNamespaces().getName(), tags)) {
                return true;
            }
            openElements.pop();
        }
        return false;
    }

    /**
     * Leaves the first element whose namespace prefix matches the XHTML namespace URI on top;
     * foreign elements above it are popped.
     */
    public final boolean popUntilHtmlNamespace() {
        while (openElements.size() != 0) {
            Document el = openElements.getTop();
            if (com.aspose.slides.ms.System.ObjectUtil.areSame(el.getNamespacePrefix(), "http://www.w3.org/1999/xhtml")) {
                return true;
            }
            openElements.pop();
        }
        return false;
    }

    public final Document getCurrentElement() {
        return openElements.getTop();
    }

    /**
     * During fragment parsing, while only the root is open, the context element stands in for the
     * current node, so processToken chooses foreign content from the context element's namespace.
     */
    public final Document adjustedCurrentNode() {
        if (getOpenElements().size() == 1 && isInFragment()) {
            return contextNode;
        } else {
            return getCurrentElement();
        }
    }

    public final DomDocument getDocument() {
        return document;
    }

    public final Tokenizer getTokenizer() {
        return tokenizer;
    }

    public final void setInsertionMode(HtmlTreeBuilderState mode) {
        this.insertionMode = mode;
    }

    /**
     * Pair with restoreInsertionMode; setTokenizerState saves here before switching to TEXT.
     */
    public final void saveInsertionMode() {
        this.originalInsertionMode = insertionMode;
    }

    public final void restoreInsertionMode() {
        insertionMode = originalInsertionMode;
    }

    public final boolean isFosterParenting() {
        return fosterParenting;
    }

    public final void setFosterParenting(boolean value) {
        this.fosterParenting = value;
    }

    public final Document getFormElement() {
        return formElement;
    }

    public final void setFormElement(Document value) {
        this.formElement = value;
    }

    public final Document getHeadElement() {
        return headElement;
    }

    public final void setHeadElement(Document value) {
        this.headElement = value;
    }

    public final HtmlTreeBuilderState getInsertionMode() {
        return insertionMode;
    }

    /**
     * The wrappers below only pick the boundary lists for isInScopeList: the default scope, plus
     * the list-item or button scope, the table scope, or none for select scope.
     */
    public final boolean isInScopeNamed(String localName) {
        return isInScopeWith(localName, (String[])null);
    }

    public final boolean isInScopeAnyNamed(String[] localName) {
        return isInScopeAnyWith(localName, (String[])null);
    }

    public final boolean isInScopeWith(String localName, String[] extraScope) {
        return isInScopeWithin(localName, TagSets.Names.defaultScope, extraScope);
    }

    public final boolean isInScopeAnyWith(String[] localName, String[] extraScope) {
        return isInScopeList(localName, TagSets.Names.defaultScope, extraScope);
    }

    public final boolean isInScopeOfKind(String htmlElement) {
        return isInScopeWith(htmlElement, TagSets.Names.listItemScope);
    }

    public final boolean isInScopeOfAny(String... localNames) {
        return isInScopeList(localNames, TagSets.Names.tableScope, null);
    }

    public final boolean isInScopeOnly(String localName) {
        return isInScopeWithin(localName, TagSets.Names.tableScope, null);
    }

    public final boolean isInScopeUntil(String localName) {
        return isInScopeWith(localName, TagSets.Names.buttonScope);
    }

    /**
     * With both lists null no element stops the search, so this is true whenever any open element
     * is named select.
     */
    public final boolean isInSelectScope() {
        return isInScopeWithin("select", null, null);
    }

    /**
     * Tests the element's name against the special-elements list; adoptionAgency uses it to find
     * the furthest block.
     */
    public final boolean isSpecialElement(Document targetName) {
        return StringArrays.contains(targetName.getNamespaces().getName(), TagSets.Names.specialElements);
    }

    private boolean isInScopeWithin(String targetName, String[] list1, String[] list2) {
        String[] localNames = new String[]{ targetName };
        return isInScopeList(localNames, list1, list2);
    }

    /**
     * Walks the open elements in the order their iterator yields them and stops at the first
     * decisive element. A name in targetName gives true, and a name in list1 or list2 gives false.
     * A null list is skipped. For example, with targets {"p"} and list1 holding "table", meeting a
     * table element before any p returns false.
     */
    private boolean isInScopeList(String[] targetName, String[] list1, String[] list2) {
        IGenericEnumerator enumerator = getOpenElements().iterator();
        while (enumerator.hasNext()) {
            Object tmp = enumerator.next();
            Document element = (Document)tmp;
            String eltName = element.getNamespaces().getName();
            // The target check comes first, so an element that is both a target and a boundary
            // counts as found.
            if (StringArrays.contains(eltName, targetName)) {
                return true;
            }
            if (list1 != null && StringArrays.contains(eltName, list1)) {
                return false;
            }
            if (list2 != null && StringArrays.contains(eltName, list2)) {
                return false;
            }
        }
        return false;
    }

    /**
     * Counts earlier entries that match el (same name and identical attributes) up to the first
     * marker. On the third match that entry is removed, so at most three equal entries stay before
     * el is added at the end.
     */
    public final void addActiveFormatting(Document el) {
        int matchCount = 0;
        IGenericEnumerator enumerator = activeFormattingElements.getEnumerator();
        while (enumerator.hasNext()) {
            Object tmp = enumerator.next();
            Document elt = (Document)tmp;
            // A null entry is a marker; entries past it are not counted.
            if (elt == null) {
                break;
            } else {
                if (matchesFormatting(el, elt)) {
                    matchCount++;
                }
                if (matchCount == 3) {
                    activeFormattingElements.removeItem(elt);
                    break;
                }
            }
        }
        activeFormattingElements.addItem(el);
    }

    /**
     * Names must be equal and attribute counts must agree; then every attribute of a must exist on
     * b with an ordinal-equal value. With equal counts, this one-way check is enough for equality.
     * Example: b with class="x" and a with class="X" differ because the comparison is
     * case-sensitive.
     */
    private boolean matchesFormatting(Document a, Document b) {
        if (!a.getNamespaces().equalsFontName(b.getNamespaces())) {
            return false;
        }
        if (a.getAttributes().getCount() != b.getAttributes().getCount()) {
            return false;
        }
        Iterator iterator = a.getAttributes().iterator();
        try {
            while (iterator.hasNext()) {
                AttributeNode attr1 = (AttributeNode)iterator.next();
                AttributeNode attr2 = b.getAttributeNode(attr1.getName());
                if (attr2 == null) {
                    return false;
                }
                if (!com.aspose.slides.ms.System.StringHelper.equalsOrdinal(attr1.getValue(), attr2.getValue())) {
                    return false;
                }
            }
            return true;
        } finally {
            // The attribute iterator is disposed when it implements IDisposable, even after an
            // early return.
            if (TypeCasts.is(iterator, IDisposable.class)) {
                ((IDisposable)iterator).dispose();
            }
        }
    }

    /**
     * Reopens formatting elements that were closed implicitly. It first rewinds from the last
     * entry to just after the nearest marker or still-open element, then recreates each entry from
     * there to the end. Each entry is recreated with createElement (inserted and pushed) plus
     * copies of its attributes, and the list slot is replaced by the new node. Example: with [a,
     * b, c] where b is still open, only c is rebuilt. With none open, a, b and c are rebuilt in
     * order.
     */
    public final void reconstructActiveFormatting() {
        if (activeFormattingElements.size() == 0) {
            return;
        }
        Document last = activeFormattingElements.getLast();
        // Nothing to do when the last entry is a marker or its element is still open.
        if (last == null || isOpenElement(last)) {
            return;
        }
        boolean stepIntoLoop = false;
        int insertionPoint = activeFormattingElements.size() - 1;
        // Rewind to the entry after the last marker or open element.
        do {
            if (insertionPoint == 0) {
                // Reaching index 0 means the first entry must also be rebuilt, so the next loop
                // uses the current entry instead of advancing.
                stepIntoLoop = true;
                break;
            }
            last = activeFormattingElements.get_Item(--insertionPoint);
        }
        while (last != null && !isOpenElement(last));
        // insertionPoint now points one before the first entry to rebuild, unless stepIntoLoop is
        // set; each pass advances and rebuilds until the last index is done.
        do {
            if (!stepIntoLoop) {
                last = activeFormattingElements.get_Item(++insertionPoint);
            }
            stepIntoLoop = false;
            Document newNode = createElement(last.getNamespaces().getName());
            Iterator iterator = last.getAttributes().iterator();
            try {
                while (iterator.hasNext()) {
                    AttributeNode attr1 = (AttributeNode)iterator.next();
                    // Attributes are created through the old element's owner document and attached
                    // to the new node, so the new element gets fresh attribute nodes rather than
                    // shared ones.
                    AttributeNode newAttr = last.getOwnerDocument().createAttribute(attr1.getName());
                    newAttr.setValue(attr1.getValue());
                    newNode.setAttributeNode(newAttr);
                }
            } finally {
                if (TypeCasts.is(iterator, IDisposable.class)) {
                    ((IDisposable)iterator).dispose();
                }
            }
            // The new node takes the old entry's slot, so later reconstruction sees it as open.
            activeFormattingElements.set_Item(insertionPoint, newNode);
        }
        while (insertionPoint != activeFormattingElements.size() - 1);
    }

    /**
     * Removes entries from the front of the list, as the enumerator yields them, through the first
     * marker inclusive; with no marker the whole list is cleared. Each removal uses the
     * enumerator's current index.
     */
    public final void clearActiveFormatting() {
        IndexedEnumerator enumerator = (IndexedEnumerator)activeFormattingElements.getEnumerator();
        while (enumerator.hasNext()) {
            Document item = (Document)enumerator.next();
            activeFormattingElements.removeAt(enumerator.getIndex());
            if (item == null) {
                break;
            }
        }
    }

    /**
     * Removes by item and reports whether anything was removed.
     */
    public final boolean removeFormattingElement(Document el) {
        return activeFormattingElements.removeItem(el);
    }

    /**
     * Identity search over the whole list, markers included, and not bounded by a marker.
     */
    public final boolean containsFormattingElement(Document el) {
        IGenericEnumerator enumerator = activeFormattingElements.getEnumerator();
        while (enumerator.hasNext()) {
            Object tmp = enumerator.next();
            if (tmp == el) {
                return true;
            }
        }
        return false;
    }

    /**
     * Finds the first entry whose name equals name, searching from the start of the list and
     * stopping at the first marker; returns null when none is found before it.
     */
    public final Document findActiveFormatting(String name) {
        IGenericEnumerator enumerator = activeFormattingElements.getEnumerator();
        FontName fontName = FontName.forName(name);
        while (enumerator.hasNext()) {
            Object tmp = enumerator.next();
            Document elt = (Document)tmp;
            if (elt == null) {
                break;
            }
            if (elt.getNamespaces().equalsFontName(fontName)) {
                return elt;
            }
        }
        return null;
    }

    /**
     * A null entry is the marker that findActiveFormatting, addActiveFormatting and
     * clearActiveFormatting stop at.
     */
    public final void insertMarker() {
        activeFormattingElements.addItem(null);
    }

    /**
     * Matches by element name anywhere on the stack, ignoring scope boundaries.
     */
    public final boolean hasOpenElementNamed(String name) {
        IGenericEnumerator enumerator = openElements.iterator();
        while (enumerator.hasNext()) {
            Object tmp = enumerator.next();
            Document element = (Document)tmp;
            if (com.aspose.slides.ms.System.StringHelper.equalsOrdinal(element.getNamespaces().getName(), name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Identity test, so a recreated copy of an element does not count as open.
     */
    public final boolean isOpenElement(Document el) {
        IGenericEnumerator enumerator = openElements.iterator();
        while (enumerator.hasNext()) {
            Object tmp = enumerator.next();
            if (tmp == el) {
                return true;
            }
        }
        return false;
    }

    /**
     * Pops while the current element's name is in the implied-end-tags list. With a filter it also
     * stops at an element with that name, so for a stack ending in p, li with filter "p", only li
     * is popped. Like the loops below, it assumes the stack never runs empty while popping.
     */
    public final void clearStackBackTo(String tagFilter) {
        if (tagFilter != null) {
            while (!com.aspose.slides.ms.System.StringHelper.equalsOrdinal(getCurrentElement().getNamespaces().getName(), tagFilter)
                    && StringArrays.contains(getCurrentElement().getNamespaces().getName(), TagSets.Names.impliedEndTags)) {
                popElement();
            }
        } else {
            while (StringArrays.contains(getCurrentElement().getNamespaces().getName(), TagSets.Names.impliedEndTags)) {
                popElement();
            }
        }
    }

    /**
     * Generates implied end tags except for p, reports the token if the current element is then
     * not p, and pops up to and including the first p through hasElementInScope.
     */
    public final void closeParagraph() {
        String p = "p";
        clearStackBackTo(p);
        if (!com.aspose.slides.ms.System.StringHelper.equalsOrdinal(getCurrentElement().getNamespaces().getName(), p)) {
            reportUnexpectedToken(insertionMode);
        }
        hasElementInScope(p);
    }

    public final void clearStackToAny() {
        clearStackBackTo(null);
    }

    /**
     * Handles a formatting end tag named subject. If the current element already has that name it
     * is popped and dropped from the formatting list, and the method returns false. Otherwise up
     * to eight rounds restructure the tree around the most recent matching formatting element,
     * using the furthest special block above it on the stack.
     */
    public final boolean adoptionAgency(String subject) {
        if (com.aspose.slides.ms.System.StringHelper.equalsOrdinal(getCurrentElement().getNamespaces().getName(), subject)) {
            Document node = getCurrentElement();
            popUntilElement(node);
            if (containsFormattingElement(node)) {
                removeFormattingElement(node);
            }
            return false;
        }
        int iteration = 0;
        // The outer loop is capped at eight rounds, so a tree that keeps needing repair cannot
        // loop forever; after the cap the method returns true.
        while (iteration < 8) {
            iteration++;
            Document node;
            if ((node = findActiveFormatting(subject)) == null) {
                // With no formatting entry of that name, the end tag goes to the insertion mode's
                // generic end-tag handling and its result is returned.
                return insertionMode.processAnyOtherEndTag(currentToken, this);
            }
            Document anomalousNode;
            // A formatting entry whose element is no longer open is only reported and removed from
            // the list.
            if (!isOpenElement(anomalousNode = node)) {
                reportUnexpectedToken(insertionMode);
                removeFormattingElement(anomalousNode);
                return true;
            }
            if (!isInScopeNamed(anomalousNode.getNamespaces().getName())) {
                reportUnexpectedToken(insertionMode);
                return false;
            }
            // A formatting element that is not the current node is reported, but processing goes
            // on.
            if (!getCurrentElement().equals(anomalousNode)) {
                reportUnexpectedToken(insertionMode);
            }
            Document furthestBlock = null;
            int idx = openElements.indexOfElement(anomalousNode);
            // Searches upward from the formatting element toward higher stack indices for the
            // first special element; that element becomes the furthest block.
            for (int i = idx; i < openElements.size(); ++i) {
                Document value = openElements.getAt(i);
                if (isSpecialElement(value)) {
                    furthestBlock = value;
                    break;
                }
            }
            // Without a furthest block the stack is popped through the formatting element, it
            // leaves the formatting list, and the end tag is done.
            if (furthestBlock == null) {
                popUntilElement(anomalousNode);
                removeFormattingElement(anomalousNode);
                return true;
            }
            // The element just below the formatting element on the stack becomes the common
            // ancestor; the bookmark records where the formatting element's replacement goes in
            // the list.
            Document commonAncestor = openElements.getAt(idx - 1);
            int bookmark = activeFormattingElements.indexOf(anomalousNode);
            node = furthestBlock;
            Document lastNode = furthestBlock;
            // Walks from the furthest block down toward the formatting element. Elements not in
            // the formatting list are dropped from the stack. Each element that is kept is
            // replaced by a fresh copy that takes its slots in both lists, and the chain built so
            // far becomes a child of the copy.
            for (int inner = 1; ; ++inner) {
                if (isOpenElement(node)) {
                    node = openElements.getPreviousElement(node);
                }
                if (node == anomalousNode) {
                    break;
                }
                // Past the third inner step, formatting entries met are removed, so the next check
                // drops them from the stack as well.
                if (inner > 3 && containsFormattingElement(node)) {
                    removeFormattingElement(node);
                }
                if (!containsFormattingElement(node)) {
                    // The element above the removed one becomes node, and the next pass steps back
                    // down from it.
                    Document above = openElements.getAt(openElements.indexOfElement(node) + 1);
                    getOpenElements().removeElement(node);
                    node = above;
                    continue;
                }
                Document replacement = (Document)document.createElement(node.getNamespaces().getName());
                Iterator iterator = node.getAttributes().iterator();
                try {
                    while (iterator.hasNext()) {
                        AttributeNode attr = (AttributeNode)iterator.next();
                        replacement.setAttribute(attr.getName(), attr.getValue());
                    }
                } finally {
                    if (TypeCasts.is(iterator, IDisposable.class)) {
                        ((IDisposable)iterator).dispose();
                    }
                }
                // The replacement is first appended to the common ancestor; it is reparented when
                // a later step appends it to the next replacement or moves it to the final
                // insertion location.
                commonAncestor.appendChild(replacement);
                activeFormattingElements.set_Item(activeFormattingElements.indexOf(node), replacement);
                openElements.setAt(openElements.indexOfElement(node), replacement);
                node = replacement;
                if (lastNode.getParentNode() != null) {
                    lastNode.getParentNode().removeChild(lastNode);
                }
                node.appendChild(lastNode);
                lastNode = node;
            }
            // The rebuilt chain goes where content for the common ancestor would be inserted, so
            // foster parenting and template contents apply to it.
            InsertionLocation adjustedInsertionLocation = insertionLocationFor(commonAncestor);
            if (adjustedInsertionLocation.getReferenceChild() != null) {
                adjustedInsertionLocation.getParent().insertBefore(lastNode, adjustedInsertionLocation.getReferenceChild());
            } else {
                adjustedInsertionLocation.getParent().appendChild(lastNode);
            }
            // A new copy of the formatting element takes over all children of the furthest block
            // and then becomes its only child.
            Document furthestBlockClone = (Document)document.createElement(anomalousNode.getNamespaces().getName());
            Iterator iterator = anomalousNode.getAttributes().iterator();
            try {
                while (iterator.hasNext()) {
                    AttributeNode attr = (AttributeNode)iterator.next();
                    furthestBlockClone.setAttribute(attr.getName(), attr.getValue());
                }
            } finally {
                if (TypeCasts.is(iterator, IDisposable.class)) {
                    ((IDisposable)iterator).dispose();
                }
            }
            for (; furthestBlock.hasChildNodes(); ) {
                furthestBlockClone.appendChild(furthestBlock.getFirstChild());
            }
            furthestBlock.appendChild(furthestBlockClone);
            removeFormattingElement(anomalousNode);
            // The copy replaces the formatting element in the list at the bookmark, and on the
            // stack it sits just above the furthest block.
            activeFormattingElements.insertItem(bookmark, furthestBlockClone);
            openElements.removeElement(anomalousNode);
            openElements.insertAt(openElements.indexOfElement(furthestBlock) + 1, furthestBlockClone);
        }
        return true;
    }

    public final InsertionLocation getInsertionLocation() {
        return insertionLocationFor(null);
    }

    /**
     * Picks where new nodes go. With foster parenting on and a target named in the
     * foster-parenting targets, the answer depends on the open template and table. If there is a
     * template with no table, or the template is higher on the stack, content goes into the
     * template's content. If there is no table, it goes to the bottom element. If the table has a
     * parent, it goes before the table. Otherwise it goes into the element below the table. Any
     * chosen template element is swapped for its content fragment.
     */
    public final InsertionLocation insertionLocationFor(Document targetInput) {
        Document target = (targetInput != null) ? targetInput : getCurrentElement();
        ElementContext adjustedInsertionLocation;
        if (isFosterParenting()
                && StringArrays.contains(target.getNamespaces().getName(), TagSets.Names.fosterParentingTargets)) {
            Document template = openElements.findInScope(HtmlConstants.SpecialTags.templateElement);
            Document table = openElements.findInScope(HtmlConstants.SpecialTags.tableElement);
            // A higher stack index means more recently opened, so a template opened inside the
            // table wins over that table.
            if (template != null && (table == null || openElements.indexOfElement(template) > openElements.indexOfElement(table))) {
                TemplateElement te = (TemplateElement)template;
                DocumentFragmentNode tdn = te.getContent();
                return new InsertionLocation(tdn);
            }
            if (table == null) {
                Document top = openElements.getBottom();
                return new InsertionLocation(top);
            }
            if (table.getParentNode() != null) {
                // Inserting before the table places foster-parented nodes as its preceding
                // sibling.
                return new InsertionLocation(table.getParentNode(), table);
            }
            adjustedInsertionLocation = openElements.getPreviousElement(table);
        } else {
            adjustedInsertionLocation = target;
        }
        TemplateElement templateNode = TypeCasts.cast(adjustedInsertionLocation, TemplateElement.class);
        if (templateNode != null) {
            DocumentFragmentNode tdn = templateNode.getContent();
            adjustedInsertionLocation = tdn;
        }
        return new InsertionLocation(adjustedInsertionLocation);
    }

    /**
     * Tells the tokenizer that the current tag's self-closing flag was handled.
     */
    public final void shortTokenizerFinish() {
        tokenizer.acknowledgeSelfClosing();
    }

    /**
     * Replaces the queue with a new empty one; getTokenQueue returns null until this has been
     * called once.
     */
    public final void resetTokenQueue() {
        tokenQueue = new TokenQueue();
    }

    public final TokenQueue getTokenQueue() {
        return tokenQueue;
    }

    public final boolean isScripting() {
        return scripting;
    }

    public final void setScripting(boolean value) {
        this.scripting = value;
    }

    public final boolean isInFragment() {
        return inFragment;
    }

    public final boolean isFramesetOk() {
        return framesetOk;
    }

    public final void setFramesetOk(boolean value) {
        this.framesetOk = value;
    }

    public final InsertionModeStack getTemplateModes() {
        return templateInsertionModes;
    }

    /**
     * Returns null rather than failing when no template mode is pushed;
     * resetInsertionModeAppropriately then sets the mode to null for an open template element.
     */
    public final HtmlTreeBuilderState getTemplateInsertionMode() {
        if (templateInsertionModes.size() == 0) {
            return null;
        }
        return templateInsertionModes.peek();
    }

    public final XhtmlDocumentBuilder getContext() {
        return context;
    }

    /**
     * Needs currentToken to be a start tag. It inserts that element, switches the tokenizer to
     * nextState, saves the current mode and enters TEXT, so restoreInsertionMode can return to the
     * saved mode later.
     */
    public final void setTokenizerState(TokenizerState nextState) {
        StartTag startTag = currentToken.asStartTag();
        createAttachedElement(startTag);
        tokenizer.setState(nextState);
        saveInsertionMode();
        setInsertionMode(HtmlTreeBuilderState.TEXT);
    }

    /**
     * Pops until an element named in the table-scope list is on top, leaving that element open.
     */
    public final void popUntilMatch() {
        popUntilAny(TagSets.Names.tableScope);
    }

    /**
     * Chooses a mode from the open elements, walked in their iterator's order, and stops at the
     * first element that decides. On the bottom element, first is set, and in the fragment case
     * the context element's name is used instead. Example: a bottom-most html element with no head
     * element set gives BEFORE_HEAD.
     */
    public final void resetInsertionModeAppropriately(boolean isFragmentCase) {
        boolean first = false;
        IGenericEnumerator enumerator = openElements.iterator();
        Document last = openElements.getBottom();
        while (enumerator.hasNext()) {
            Object tmp = enumerator.next();
            Document node = (Document)tmp;
            if (node == last) {
                first = true;
                if (isFragmentCase) {
                    node = contextNode;
                }
            }
            String nodeName = node.getNamespaces().getName();
            if (com.aspose.slides.ms.System.StringHelper.equalsOrdinal("select", nodeName)) {
                // For a select that is not the bottom element, its ancestors are checked from the
                // stack index just below it. A template ancestor or the bottom element gives
                // IN_SELECT, and a table ancestor gives IN_SELECT_IN_TABLE.
                if (!first) {
                    Document ancestor = node;
                    while (true) {
                        if (ancestor == last) {
                            setInsertionMode(HtmlTreeBuilderState.IN_SELECT);
                            return;
                        }
                        if ((ancestor = openElements.getAt(openElements.indexOfElement(ancestor) - 1)).getNamespaces().equalsFontName(HtmlConstants.SpecialTags.templateElement)) {
                            setInsertionMode(HtmlTreeBuilderState.IN_SELECT);
                            return;
                        }
                        if (com.aspose.slides.ms.System.StringHelper.equalsOrdinal(ancestor.getNamespaces().getName(), "table")) {
                            setInsertionMode(HtmlTreeBuilderState.IN_SELECT_IN_TABLE);
                            return;
                        }
                    }
                } else {
                    setInsertionMode(HtmlTreeBuilderState.IN_SELECT);
                }
                break;
            }
            // A cell counts only when it is not the bottom element; a bottom td or th falls
            // through to the final IN_BODY case.
            if (StringArrays.contains(nodeName, new String[]{"td", "th"})
                    && !first) {
                setInsertionMode(HtmlTreeBuilderState.IN_CELL);
                break;
            }
            if (com.aspose.slides.ms.System.StringHelper.equalsOrdinal("tr", nodeName)) {
                setInsertionMode(HtmlTreeBuilderState.IN_ROW);
                break;
            }
            if (StringArrays.contains(nodeName, new String[]{"tbody", "thead", "tfoot"})) {
                setInsertionMode(HtmlTreeBuilderState.IN_TABLE_BODY);
                break;
            }
            if (com.aspose.slides.ms.System.StringHelper.equalsOrdinal("caption", nodeName)) {
                setInsertionMode(HtmlTreeBuilderState.IN_CAPTION);
                break;
            }
            if (com.aspose.slides.ms.System.StringHelper.equalsOrdinal("colgroup", nodeName)) {
                setInsertionMode(HtmlTreeBuilderState.IN_COLUMN_GROUP);
                break;
            }
            if (com.aspose.slides.ms.System.StringHelper.equalsOrdinal("table", nodeName)) {
                setInsertionMode(HtmlTreeBuilderState.IN_TABLE);
                break;
            }
            if (com.aspose.slides.ms.System.StringHelper.equalsOrdinal("template", nodeName)) {
                setInsertionMode(getTemplateInsertionMode());
                break;
            }
            // A head that is the bottom element gives IN_BODY rather than IN_HEAD.
            if (com.aspose.slides.ms.System.StringHelper.equalsOrdinal("head", nodeName)) {
                if (first) {
                    setInsertionMode(HtmlTreeBuilderState.IN_BODY);
                } else {
                    setInsertionMode(HtmlTreeBuilderState.IN_HEAD);
                }
                break;
            }
            if (com.aspose.slides.ms.System.StringHelper.equalsOrdinal("body", nodeName)) {
                setInsertionMode(HtmlTreeBuilderState.IN_BODY);
                break;
            }
            if (com.aspose.slides.ms.System.StringHelper.equalsOrdinal("frameset", nodeName)) {
                setInsertionMode(HtmlTreeBuilderState.IN_FRAMESET);
                break;
            }
            if (com.aspose.slides.ms.System.StringHelper.equalsOrdinal("html", nodeName)) {
                if (getHeadElement() == null) {
                    setInsertionMode(HtmlTreeBuilderState.BEFORE_HEAD);
                    break;
                }
                setInsertionMode(HtmlTreeBuilderState.AFTER_HEAD);
                break;
            } else if (first) {
                setInsertionMode(HtmlTreeBuilderState.IN_BODY);
                break;
            }
        }
    }

    /**
     * Pops until a table section, template or html element is on top; that element stays open.
     */
    public final void popUntilTableBodyContext() {
        popUntilAny("tbody", "tfoot", "thead", HtmlConstants.SpecialTags.templateElement.getName(),
                HtmlConstants.SpecialTags.htmlElement.getName());
    }

    public final void popUntilRowContext() {
        popUntilAny("tr", HtmlConstants.SpecialTags.templateElement.getName(), "html");
    }

    /**
     * Generates implied end tags, reports the token if the current element is not a cell, pops
     * through the first td or th, clears the formatting list through its marker, and returns to
     * IN_ROW.
     */
    public final void closeTableCell() {
        clearStackToAny();
        if (!StringArrays.contains(getCurrentElement().getNamespaces().getName(), new String[]{"td", "th"})) {
            reportUnexpectedToken(insertionMode);
        }
        hasAnyOfInScope("td", "th");
        clearActiveFormatting();
        setInsertionMode(HtmlTreeBuilderState.IN_ROW);
    }

    /**
     * Replaces each attribute name with its adjusted form from
     * NameAdjustments.adjustAttributeName; the token is changed in place and returned.
     */
    public final Token lowerCaseAttributes(Token token) {
        Tag tag = token.asTag();
        for (Tag.Attribute attr : tag.getAttributes()) {
            String original = attr.getName();
            String lowerCased = NameAdjustments.adjustAttributeName(original);
            if (!com.aspose.slides.ms.System.ObjectUtil.areSame(original, lowerCased)) {
                attr.setName(lowerCased);
            }
        }
        return token;
    }

    public final Token adjustSvgAttributes(Token token) {
        return token;
    }

    /**
     * Changes the tag's own name, not its attributes, using NameAdjustments.adjustTagName, and
     * writes it back only when areSame reports a difference.
     */
    public final Token adjustAttributeName(Token token) {
        Tag tag = token.asTag();
        String norm = tag.getName();
        String corrected = NameAdjustments.adjustTagName(norm);
        if (!com.aspose.slides.ms.System.ObjectUtil.areSame(norm, corrected)) {
            tag.setName(corrected);
        }
        return token;
    }

    public final Token adjustSvgTag(Token token) {
        return token;
    }

    /**
     * Ends the loop in build after the token being processed is done.
     */
    public final void stopRunning() {
        this.running = false;
    }

    public final void noOp() {
    }

    /**
     * The error location carries only the tokenizer's input position; the other location fields
     * are -1 or null.
     */
    public final void reportException(ParserException ex) {
        if (errorHandler != null) {
            errorHandler.report(
                    new ParseError((byte)1, ex.getMessage(), "", null, null, new ErrorLocation(-1L, -1L, tokenizer
                            .getInput().getPosition(), -1L, null, null)));
        }
    }

    /**
     * The message gives the current token's kind and the class name of the given state, with the
     * same position-only location as reportException.
     */
    public final void reportUnexpectedToken(HtmlTreeBuilderState state) {
        if (errorHandler != null) {
            errorHandler.report(new ParseError((byte)2, com.aspose.slides.ms.System.StringHelper.format(
                    "Unexpected token [{0}] when in state [{1}]", com.aspose.slides.ms.System.EnumFormatter.formatEnum(TokenType.class, currentToken.getKind()),
                    com.aspose.slides.ms.System.ObjectUtil.typeOf(state).getName()), "", null, null, new ErrorLocation(-1L, -1L, tokenizer.getInput()
                            .getPosition(), -1L, null, null)));
        }
    }

    public final void clearActiveFormattingMarker() {
        tokenizer.markInsertionPoint();
    }

    public final void clearStackAll() {
        tokenizer.clearInsertionPoint();
    }

    public final void pushFormatting(String name) {
        tokenizer.insertIntoInput(name);
    }

    @Override
    public String toString() {
        // The doubled braces produce literal braces around the token and the mode's class name.
        return com.aspose.slides.ms.System.StringHelper.format("DOMBuilder{{currentToken={0}, state={1}}}", currentToken, com.aspose.slides.ms.System.ObjectUtil.typeOf(insertionMode).getName());
    }
}
