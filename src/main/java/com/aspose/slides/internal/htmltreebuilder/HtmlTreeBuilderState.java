package com.aspose.slides.internal.htmltreebuilder;

import com.aspose.slides.internal.dom.Document;
import com.aspose.slides.internal.htmlparser.DOMBuilder;
import com.aspose.slides.internal.htmlparser.Token;
import com.aspose.slides.internal.util.StringSwitch;

/**
 * An insertion mode of the HTML tree construction stage. Each mode is a stateless singleton;
 * process handles one token and returns false when the token was a parse error that was ignored.
 */
public abstract class HtmlTreeBuilderState {
    public static final HtmlTreeBuilderState INITIAL = new InitialState();
    public static final HtmlTreeBuilderState BEFORE_HTML = new BeforeHtmlState();
    public static final HtmlTreeBuilderState BEFORE_HEAD = new BeforeHeadState();
    public static final HtmlTreeBuilderState IN_HEAD = new InHeadState();
    public static final HtmlTreeBuilderState IN_HEAD_NOSCRIPT = new HeadNoscriptState();
    public static final HtmlTreeBuilderState AFTER_HEAD = new AfterHeadState();
    public static final HtmlTreeBuilderState IN_BODY = new InBodyState();
    public static final HtmlTreeBuilderState TEXT = new TextState();
    public static final HtmlTreeBuilderState IN_TABLE = new InTableState();
    public static final HtmlTreeBuilderState IN_TABLE_TEXT = new InTableTextState();
    public static final HtmlTreeBuilderState IN_CAPTION = new InCaptionState();
    public static final HtmlTreeBuilderState IN_COLUMN_GROUP = new InColumnGroupState();
    public static final HtmlTreeBuilderState IN_TABLE_BODY = new InTableBodyState();
    public static final HtmlTreeBuilderState IN_ROW = new InRowState();
    public static final HtmlTreeBuilderState IN_CELL = new InCellState();
    public static final HtmlTreeBuilderState IN_SELECT = new InSelectState();
    public static final HtmlTreeBuilderState IN_SELECT_IN_TABLE = new InSelectInTableState();
    public static final HtmlTreeBuilderState IN_TEMPLATE = new InTemplateState();
    public static final HtmlTreeBuilderState AFTER_BODY = new AfterBodyState();
    public static final HtmlTreeBuilderState IN_FRAMESET = new InFramesetState();
    public static final HtmlTreeBuilderState AFTER_FRAMESET = new AfterFramesetState();
    public static final HtmlTreeBuilderState AFTER_AFTER_BODY = new AfterAfterBodyState();
    public static final HtmlTreeBuilderState AFTER_AFTER_FRAMESET = new AfterAfterFramesetState();
    public static final HtmlTreeBuilderState IN_FOREIGN_CONTENT = new ForeignContentState();

    public abstract boolean process(Token token, DOMBuilder tb);

    /**
     * The "anything else" entry of the mode. Modes without one treat the token as a parse error
     * and ignore it.
     */
    public boolean anythingElse(Token token, DOMBuilder tb) {
        tb.reportUnexpectedToken(this);
        return false;
    }

    /**
     * Inserts a start tag met in foreign content; the foreign-content rules override this, other
     * modes process the token as usual.
     */
    public boolean processForeignContent(Token token, DOMBuilder tb) {
        return process(token, tb);
    }

    /**
     * The "any other end tag" steps of the in-body mode: walks down the stack of open elements
     * from the current node, pops through the first element with the tag's name, and ignores the
     * tag when a special element comes first.
     */
    public boolean processAnyOtherEndTag(Token token, DOMBuilder tb) {
        String name = token.asTag().getName();
        Document node = tb.getCurrentElement();
        while (node != null) {
            if (nameOf(node).equals(name)) {
                tb.clearStackBackTo(name);
                if (node != tb.getCurrentElement()) {
                    tb.reportUnexpectedToken(this);
                }
                tb.popUntilElement(node);
                return true;
            }
            if (tb.isSpecialElement(node)) {
                tb.reportUnexpectedToken(this);
                return false;
            }
            node = tb.getOpenElements().getPreviousElement(node);
        }
        return false;
    }

    /**
     * The lower-case local name of an open element.
     */
    protected static String nameOf(Document element) {
        return element.getNamespaces().getName();
    }

    protected static boolean isStartTag(Token token, String... names) {
        return token.isStartTag() && StringSwitch.objectSwitchString(token.asTag().getName(), names);
    }

    protected static boolean isEndTag(Token token, String... names) {
        return token.isEndTag() && StringSwitch.objectSwitchString(token.asTag().getName(), names);
    }

    protected static boolean isWhitespace(Token token) {
        return token.isCharacter() && token.asCharacter().isWhitespace();
    }
}
