package com.aspose.slides.internal.htmltreebuilder;

import com.aspose.slides.internal.dom.Document;
import com.aspose.slides.internal.htmlparser.CharacterToken;
import com.aspose.slides.internal.htmlparser.DOMBuilder;
import com.aspose.slides.internal.htmlparser.StartTag;
import com.aspose.slides.internal.htmlparser.Tag;
import com.aspose.slides.internal.htmlparser.Token;
import com.aspose.slides.internal.htmltokenizer.TokenizerState;
import com.aspose.slides.ms.System.StringHelper;

/**
 * The "in body" insertion mode: the content of the body element.
 */
public class InBodyState extends HtmlTreeBuilderState {
    private static final String[] BLOCKS = {"address", "article", "aside", "blockquote", "center", "details", "dialog", "dir", "div", "dl",
            "fieldset", "figcaption", "figure", "footer", "header", "hgroup", "main", "menu", "nav", "ol", "p", "search", "section",
            "summary", "ul"};
    private static final String[] BLOCK_END_TAGS = {"address", "article", "aside", "blockquote", "button", "center", "details", "dialog",
            "dir", "div", "dl", "fieldset", "figcaption", "figure", "footer", "header", "hgroup", "listing", "main", "menu", "nav", "ol",
            "pre", "search", "section", "summary", "ul"};
    private static final String[] HEADINGS = {"h1", "h2", "h3", "h4", "h5", "h6"};
    private static final String[] FORMATTING = {"b", "big", "code", "em", "font", "i", "s", "small", "strike", "strong", "tt", "u"};
    private static final String[] ADOPTION_END_TAGS = {"a", "b", "big", "code", "em", "font", "i", "nobr", "s", "small", "strike",
            "strong", "tt", "u"};
    private static final String[] VOIDS = {"area", "br", "embed", "img", "keygen", "wbr"};
    private static final String[] TABLE_PARTS = {"caption", "col", "colgroup", "frame", "head", "tbody", "td", "tfoot", "th", "thead", "tr"};
    private static final String MATHML = "http://www.w3.org/1998/Math/MathML";
    private static final String SVG = "http://www.w3.org/2000/svg";

    @Override
    public boolean process(Token token, DOMBuilder tb) {
        if (token.isCharacter()) {
            CharacterToken c = token.asCharacter();
            if (c.hasChar('\u0000')) {
                tb.reportUnexpectedToken(this);
                String data = StringHelper.replace(c.getData(), "\u0000", "");
                if (data.length() == 0) {
                    return false;
                }
                c = new CharacterToken(data);
            }
            tb.reconstructActiveFormatting();
            tb.insertCharacter(c);
            if (!c.isWhitespace()) {
                tb.setFramesetOk(false);
            }
            return true;
        }
        if (token.isComment()) {
            tb.insertElement(token.asComment());
            return true;
        }
        if (token.isDoctype()) {
            tb.reportUnexpectedToken(this);
            return false;
        }
        if (token.isEndOfFile()) {
            if (tb.getTemplateModes().size() != 0) {
                return IN_TEMPLATE.process(token, tb);
            }
            tb.stopRunning();
            return true;
        }
        return token.isStartTag() ? processStartTag(token, tb) : processEndTag(token, tb);
    }

    private boolean processStartTag(Token token, DOMBuilder tb) {
        StartTag tag = token.asStartTag();
        String name = tag.getName();
        if ("html".equals(name)) {
            tb.reportUnexpectedToken(this);
            if (!tb.hasOpenElementNamed("template")) {
                mergeAttributes(tag, tb.getOpenElements().getBottom());
            }
        } else if (isStartTag(token, "base", "basefont", "bgsound", "link", "meta", "noframes", "script", "style", "template", "title")) {
            return IN_HEAD.process(token, tb);
        } else if ("body".equals(name)) {
            tb.reportUnexpectedToken(this);
            Document body = secondElement(tb);
            if (body == null || tb.hasOpenElementNamed("template")) {
                return false;
            }
            tb.setFramesetOk(false);
            mergeAttributes(tag, body);
        } else if ("frameset".equals(name)) {
            tb.reportUnexpectedToken(this);
            Document body = secondElement(tb);
            if (body == null || !tb.isFramesetOk()) {
                return false;
            }
            if (body.getParentNode() != null) {
                body.getParentNode().removeChild(body);
            }
            tb.popUntilAny("html");
            tb.createAttachedElement(tag);
            tb.setInsertionMode(IN_FRAMESET);
        } else if (isStartTag(token, BLOCKS)) {
            closeParagraphInButtonScope(tb);
            tb.createAttachedElement(tag);
        } else if (isStartTag(token, HEADINGS)) {
            closeParagraphInButtonScope(tb);
            if (isCurrent(tb, HEADINGS)) {
                tb.reportUnexpectedToken(this);
                tb.popElement();
            }
            tb.createAttachedElement(tag);
        } else if (isStartTag(token, "pre", "listing")) {
            closeParagraphInButtonScope(tb);
            tb.createAttachedElement(tag);
            tb.setFramesetOk(false);
        } else if ("form".equals(name)) {
            boolean template = tb.hasOpenElementNamed("template");
            if (tb.getFormElement() != null && !template) {
                tb.reportUnexpectedToken(this);
                return false;
            }
            closeParagraphInButtonScope(tb);
            Document form = tb.createAttachedElement(tag);
            if (!template) {
                tb.setFormElement(form);
            }
        } else if (isStartTag(token, "li", "dd", "dt")) {
            startListItem(tag, tb);
        } else if ("plaintext".equals(name)) {
            closeParagraphInButtonScope(tb);
            tb.setTokenizerState(TokenizerState.RAWTEXT);
        } else if ("button".equals(name)) {
            if (tb.isInScopeNamed("button")) {
                tb.reportUnexpectedToken(this);
                tb.clearStackToAny();
                tb.hasElementInScope("button");
            }
            tb.reconstructActiveFormatting();
            tb.createAttachedElement(tag);
            tb.setFramesetOk(false);
        } else if ("a".equals(name)) {
            Document a = tb.findActiveFormatting("a");
            if (a != null) {
                tb.reportUnexpectedToken(this);
                tb.adoptionAgency("a");
                tb.removeFormattingElement(a);
                tb.getOpenElements().removeElement(a);
            }
            tb.reconstructActiveFormatting();
            tb.addActiveFormatting(tb.createAttachedElement(tag));
        } else if (isStartTag(token, FORMATTING)) {
            tb.reconstructActiveFormatting();
            tb.addActiveFormatting(tb.createAttachedElement(tag));
        } else if ("nobr".equals(name)) {
            tb.reconstructActiveFormatting();
            if (tb.isInScopeNamed("nobr")) {
                tb.reportUnexpectedToken(this);
                tb.adoptionAgency("nobr");
                tb.reconstructActiveFormatting();
            }
            tb.addActiveFormatting(tb.createAttachedElement(tag));
        } else if (isStartTag(token, "applet", "marquee", "object")) {
            tb.reconstructActiveFormatting();
            tb.createAttachedElement(tag);
            tb.insertMarker();
            tb.setFramesetOk(false);
        } else if ("table".equals(name)) {
            closeParagraphInButtonScope(tb);
            tb.createAttachedElement(tag);
            tb.setFramesetOk(false);
            tb.setInsertionMode(IN_TABLE);
        } else if (isStartTag(token, VOIDS)) {
            tb.reconstructActiveFormatting();
            insertVoid(tag, tb);
            tb.setFramesetOk(false);
        } else if ("input".equals(name)) {
            tb.reconstructActiveFormatting();
            insertVoid(tag, tb);
            if (!"hidden".equalsIgnoreCase(attributeValue(tag, "type"))) {
                tb.setFramesetOk(false);
            }
        } else if (isStartTag(token, "param", "source", "track")) {
            insertVoid(tag, tb);
        } else if ("hr".equals(name)) {
            closeParagraphInButtonScope(tb);
            insertVoid(tag, tb);
            tb.setFramesetOk(false);
        } else if ("image".equals(name)) {
            // Parse error: treated as an img start tag.
            tb.reportUnexpectedToken(this);
            tag.setName("img");
            return tb.processToken(tag);
        } else if ("textarea".equals(name)) {
            tb.setFramesetOk(false);
            tb.setTokenizerState(TokenizerState.RAWTEXT);
        } else if ("xmp".equals(name)) {
            closeParagraphInButtonScope(tb);
            tb.reconstructActiveFormatting();
            tb.setFramesetOk(false);
            tb.setTokenizerState(TokenizerState.RAWTEXT);
        } else if ("iframe".equals(name)) {
            tb.setFramesetOk(false);
            tb.setTokenizerState(TokenizerState.RAWTEXT);
        } else if ("noembed".equals(name) || "noscript".equals(name) && tb.isScripting()) {
            tb.setTokenizerState(TokenizerState.RAWTEXT);
        } else if ("select".equals(name)) {
            tb.reconstructActiveFormatting();
            tb.createAttachedElement(tag);
            tb.setFramesetOk(false);
            HtmlTreeBuilderState mode = tb.getInsertionMode();
            if (mode == IN_TABLE || mode == IN_CAPTION || mode == IN_TABLE_BODY || mode == IN_ROW || mode == IN_CELL) {
                tb.setInsertionMode(IN_SELECT_IN_TABLE);
            } else {
                tb.setInsertionMode(IN_SELECT);
            }
        } else if (isStartTag(token, "optgroup", "option")) {
            if (isCurrent(tb, "option")) {
                tb.popElement();
            }
            tb.reconstructActiveFormatting();
            tb.createAttachedElement(tag);
        } else if (isStartTag(token, "rb", "rtc", "rp", "rt")) {
            if (tb.isInScopeNamed("ruby")) {
                if (isStartTag(token, "rb", "rtc")) {
                    tb.clearStackToAny();
                } else {
                    tb.clearStackBackTo("rtc");
                }
                if (!isCurrent(tb, "ruby", "rtc")) {
                    tb.reportUnexpectedToken(this);
                }
            }
            tb.createAttachedElement(tag);
        } else if ("math".equals(name) || "svg".equals(name)) {
            tb.reconstructActiveFormatting();
            if ("math".equals(name)) {
                tb.lowerCaseAttributes(tag);
            } else {
                tb.adjustSvgAttributes(tag);
            }
            tb.createAttachedElementNS(tag, "math".equals(name) ? MATHML : SVG);
            if (tag.isSelfClosing()) {
                tb.popElement();
                tb.shortTokenizerFinish();
            }
        } else if (isStartTag(token, TABLE_PARTS)) {
            tb.reportUnexpectedToken(this);
            return false;
        } else {
            tb.reconstructActiveFormatting();
            tb.createAttachedElement(tag);
        }
        return true;
    }

    private boolean processEndTag(Token token, DOMBuilder tb) {
        String name = token.asTag().getName();
        if ("template".equals(name)) {
            return IN_HEAD.process(token, tb);
        } else if ("body".equals(name) || "html".equals(name)) {
            if (!tb.isInScopeNamed("body")) {
                tb.reportUnexpectedToken(this);
                return false;
            }
            tb.setInsertionMode(AFTER_BODY);
            if ("html".equals(name)) {
                return tb.processToken(token);
            }
        } else if (isEndTag(token, BLOCK_END_TAGS)) {
            if (!tb.isInScopeNamed(name)) {
                tb.reportUnexpectedToken(this);
                return false;
            }
            closeElement(name, tb);
        } else if ("form".equals(name)) {
            if (tb.hasOpenElementNamed("template")) {
                if (!tb.isInScopeNamed("form")) {
                    tb.reportUnexpectedToken(this);
                    return false;
                }
                closeElement(name, tb);
                return true;
            }
            Document form = tb.getFormElement();
            tb.setFormElement(null);
            if (form == null || !tb.isInScopeNamed("form")) {
                tb.reportUnexpectedToken(this);
                return false;
            }
            tb.clearStackToAny();
            if (tb.getCurrentElement() != form) {
                tb.reportUnexpectedToken(this);
            }
            tb.getOpenElements().removeElement(form);
        } else if ("p".equals(name)) {
            if (!tb.isInScopeUntil("p")) {
                // An end p without an open p makes an empty paragraph.
                tb.reportUnexpectedToken(this);
                tb.createAttachedElement(new StartTag("p"));
            }
            tb.closeParagraph();
        } else if ("li".equals(name)) {
            if (!tb.isInScopeOfKind("li")) {
                tb.reportUnexpectedToken(this);
                return false;
            }
            closeElement(name, tb);
        } else if ("dd".equals(name) || "dt".equals(name)) {
            if (!tb.isInScopeNamed(name)) {
                tb.reportUnexpectedToken(this);
                return false;
            }
            closeElement(name, tb);
        } else if (isEndTag(token, HEADINGS)) {
            if (!tb.isInScopeAnyNamed(HEADINGS)) {
                tb.reportUnexpectedToken(this);
                return false;
            }
            tb.clearStackToAny();
            if (!name.equals(nameOf(tb.getCurrentElement()))) {
                tb.reportUnexpectedToken(this);
            }
            tb.hasAnyOfInScope(HEADINGS);
        } else if (isEndTag(token, ADOPTION_END_TAGS)) {
            return tb.adoptionAgency(name);
        } else if (isEndTag(token, "applet", "marquee", "object")) {
            if (!tb.isInScopeNamed(name)) {
                tb.reportUnexpectedToken(this);
                return false;
            }
            closeElement(name, tb);
            tb.clearActiveFormatting();
        } else if ("br".equals(name)) {
            // Parse error: treated as a br start tag without attributes.
            tb.reportUnexpectedToken(this);
            tb.reconstructActiveFormatting();
            insertVoid(new StartTag("br"), tb);
            tb.setFramesetOk(false);
        } else {
            return processAnyOtherEndTag(token, tb);
        }
        return true;
    }

    @Override
    public boolean anythingElse(Token token, DOMBuilder tb) {
        return process(token, tb);
    }

    private void startListItem(StartTag tag, DOMBuilder tb) {
        tb.setFramesetOk(false);
        String name = tag.getName();
        boolean li = "li".equals(name);
        Document node = tb.getCurrentElement();
        while (node != null) {
            String nodeName = nameOf(node);
            if (li ? "li".equals(nodeName) : "dd".equals(nodeName) || "dt".equals(nodeName)) {
                closeElement(nodeName, tb);
                break;
            }
            if (tb.isSpecialElement(node) && !"address".equals(nodeName) && !"div".equals(nodeName) && !"p".equals(nodeName)) {
                break;
            }
            node = tb.getOpenElements().getPreviousElement(node);
        }
        closeParagraphInButtonScope(tb);
        tb.createAttachedElement(tag);
    }

    /**
     * Generates implied end tags except for the name, then pops through the element with it.
     */
    private void closeElement(String name, DOMBuilder tb) {
        tb.clearStackBackTo(name);
        if (!name.equals(nameOf(tb.getCurrentElement()))) {
            tb.reportUnexpectedToken(this);
        }
        tb.hasElementInScope(name);
    }

    private static void closeParagraphInButtonScope(DOMBuilder tb) {
        if (tb.isInScopeUntil("p")) {
            tb.closeParagraph();
        }
    }

    private static void insertVoid(StartTag tag, DOMBuilder tb) {
        tb.createAttachedElement(tag);
        tb.popElement();
        tb.shortTokenizerFinish();
    }

    private static boolean isCurrent(DOMBuilder tb, String... names) {
        Document current = tb.getCurrentElement();
        if (current == null) {
            return false;
        }
        String name = nameOf(current);
        for (String n : names) {
            if (n.equals(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The body element when it is the second element on the stack, else null.
     */
    private static Document secondElement(DOMBuilder tb) {
        if (tb.getOpenElements().size() < 2) {
            return null;
        }
        Document second = tb.getOpenElements().getAt(1);
        return "body".equals(nameOf(second)) ? second : null;
    }

    private static void mergeAttributes(Tag tag, Document element) {
        if (element == null) {
            return;
        }
        for (Tag.Attribute attribute : tag.getAttributes()) {
            if (!element.hasAttribute(attribute.getName())) {
                element.setAttribute(attribute.getName(), attribute.getValue());
            }
        }
    }

    private static String attributeValue(Tag tag, String name) {
        for (Tag.Attribute attribute : tag.getAttributes()) {
            if (name.equals(attribute.getName())) {
                return attribute.getValue();
            }
        }
        return null;
    }
}
