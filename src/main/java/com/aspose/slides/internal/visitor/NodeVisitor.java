/*
 * Declares the callbacks a caller invokes for each kind of node, most of them in pairs of a visit
 * hook and a leave or end hook that take the same parameter type. Six hooks return a value:
 * visitElement, visitContinue and visitImageNode return a boolean, and enterCharElement,
 * visitBlock and visitObject return a VisitState. NodeVisitorAdapter gives bodies to the hooks up
 * to visitByte and routes visitElement and leaveElement through a switch on a category code.
 * Several hooks share one parameter type, such as the seventeen that take a PublicNode, so the
 * caller, not the node's type, decides which of them runs.
 */
package com.aspose.slides.internal.visitor;

import com.aspose.slides.internal.dom.ChildNode;
import com.aspose.slides.internal.forms.AbstractNode;
import com.aspose.slides.internal.forms.Annotation;
import com.aspose.slides.internal.forms.Block;
import com.aspose.slides.internal.forms.ByteNode;
import com.aspose.slides.internal.forms.ByteSlice;
import com.aspose.slides.internal.forms.CharNode;
import com.aspose.slides.internal.forms.ClassNode;
import com.aspose.slides.internal.forms.ContinueNode;
import com.aspose.slides.internal.forms.Declaration;
import com.aspose.slides.internal.forms.DoubleNode;
import com.aspose.slides.internal.forms.ElseNode;
import com.aspose.slides.internal.forms.ExtendsNode;
import com.aspose.slides.internal.forms.FloatNode;
import com.aspose.slides.internal.forms.ForNode;
import com.aspose.slides.internal.forms.Group;
import com.aspose.slides.internal.forms.NativeBlock;
import com.aspose.slides.internal.forms.ObjectNode;
import com.aspose.slides.internal.forms.OptionElement;
import com.aspose.slides.internal.forms.Presentation;
import com.aspose.slides.internal.forms.PublicNode;
import com.aspose.slides.internal.forms.Qualifier;
import com.aspose.slides.internal.forms.SeriesGroupElement;
import com.aspose.slides.internal.forms.ShortNode;
import com.aspose.slides.internal.forms.StaticNode;
import com.aspose.slides.internal.forms.SynchronizedNode;
import com.aspose.slides.internal.forms.ThisNode;
import com.aspose.slides.internal.forms.TryNode;
import com.aspose.slides.internal.forms.BaseElement;
import com.aspose.slides.internal.forms.BodyElement;
import com.aspose.slides.internal.forms.ButtonElement;
import com.aspose.slides.internal.forms.ContainerElement;
import com.aspose.slides.internal.forms.FrameElement;
import com.aspose.slides.internal.forms.FrameSet;
import com.aspose.slides.internal.forms.GenericElement;
import com.aspose.slides.internal.forms.IFrameElement;
import com.aspose.slides.internal.forms.ImageNode;
import com.aspose.slides.internal.forms.ImgElement;
import com.aspose.slides.internal.forms.InputNode;
import com.aspose.slides.internal.forms.LineBreakElement;
import com.aspose.slides.internal.forms.LinkNode;
import com.aspose.slides.internal.forms.ListItemElement;
import com.aspose.slides.internal.forms.OrderedListElement;
import com.aspose.slides.internal.forms.PageElement;
import com.aspose.slides.internal.forms.RuleNode;
import com.aspose.slides.internal.forms.SectionNode;
import com.aspose.slides.internal.forms.UnorderedListElement;
import com.aspose.slides.internal.nodes.DoNode;
import com.aspose.slides.internal.raw.RawContent;
import com.aspose.slides.internal.svg.DoBlock;
import com.aspose.slides.internal.svg.IfBlock;
import com.aspose.slides.internal.svg.IntBlock;
import com.aspose.slides.internal.svg.SvgRoot;

public interface NodeVisitor {
    /**
     * In NodeVisitorAdapter both hooks of each visit and leave pair have empty bodies and do not
     * call each other, so a subclass may override either one alone.
     */
    public void visitSynchronized(SynchronizedNode node);
    public void leaveSynchronized(SynchronizedNode node);
    public void visitInstanceof(Presentation presentation);
    /**
     * In NodeVisitorAdapter this pair routes each element by its category code to the visitElement
     * hooks below. A class that implements this interface directly gets no such routing.
     * visitElement returns true when the hook has already handled the children, so the walk skips
     * them.
     */
    public boolean visitElement(Element element);
    public void leaveElement(Element element);
    /**
     * In NodeVisitorAdapter this is the entry hook for elements whose category code is 1, and
     * visitElementTail is the matching exit hook.
     */
    public void visitElementHeader(Element element);
    public void visitElementTail(Element element);
    public void visitDouble(DoubleNode node);
    public void leaveDouble(DoubleNode node);
    public void visitElementByte(Element element);
    public void visitElementCase(Element element);
    public void visitSuper(ByteSlice slice);
    public void visitTry(TryNode node);
    public void visitChar(CharNode node);
    public void leaveChar(CharNode node);
    /**
     * Takes the Element class from the model package, a different type from the Element passed to
     * visitElement and the other element hooks, so the two cannot be swapped.
     */
    public void visitNative(com.aspose.slides.internal.model.Element element);
    public void visitQualifier(Qualifier qualifier);
    public void leaveQualifier(Qualifier qualifier);
    /**
     * NodeVisitorAdapter also calls visitStatic from visitElement, and leaveStatic from
     * leaveElement, for a StaticNode whose category code is 2, so an override can be reached
     * through that route as well as by a direct call.
     */
    public void visitStatic(StaticNode node);
    public void leaveStatic(StaticNode node);
    public void visitAbstract(AbstractNode node);
    public void leaveAbstract(AbstractNode node);
    /**
     * Returns this visitor to have the children walked, or another state when the hook has
     * handled them itself.
     */
    public VisitState enterCharElement(Element element);
    /**
     * The adapter's dispatch does not follow the visit and leave pattern for these:
     * visitElementGoto and visitElementThis are entry hooks for codes 11 and 14, while
     * visitElementElse, visitElementLong and visitElementVoid are exit hooks for codes 6, 11 and
     * 14.
     */
    public void visitElementElse(Element element);
    public void visitElementGoto(Element element);
    public void visitElementLong(Element element);
    public void visitElementThis(Element element);
    public void visitElementVoid(Element element);
    public void visitElementBreak(Element element);
    public void visitElementCatch(Element element);
    public void visitElementClass(Element element);
    public void visitElementConst(Element element);
    public void visitElementFinal(Element element);
    public void visitElementFloat(Element element);
    public void visitElementShort(Element element);
    public void visitElementSuper(Element element);
    public void visitGroup(Group group);
    public void leaveGroup(Group group);
    public void visitDeclaration(Declaration declaration);
    public void leaveDeclaration(Declaration declaration);
    public void visitNativeBlock(NativeBlock block);
    public void visitIfBlock(IfBlock block);
    public void visitDoBlock(DoBlock block);
    /**
     * Takes the SvgRoot rather than a block type like the neighbouring IfBlock, DoBlock and
     * IntBlock hooks.
     */
    public void visitForBlock(SvgRoot root);
    public void visitIntBlock(IntBlock block);
    /**
     * NodeVisitorAdapter answers false for every node; leaveContinue is a separate hook and
     * returns nothing.
     */
    public boolean visitContinue(ContinueNode node);
    public void leaveContinue(ContinueNode node);
    public void visitImport(SeriesGroupElement element);
    public void visitFloat(FloatNode node);
    public void visitShort(ShortNode node);
    public void leaveShort(ShortNode node);
    public void visitForNode(ForNode node);
    public void visitDoNode(DoNode node);
    public void leaveForNode(ForNode node);
    public void leaveDoNode(DoNode node);
    public void visitAnnotation(Annotation annotation);
    /**
     * visitBlock and visitObject return a VisitState, and their Entry hooks, run when the node is
     * left, take it back alongside the node. The adapter returns itself from both.
     */
    public VisitState visitBlock(Block block);
    public void visitBlockEntry(Block block, VisitState state);
    public void visitClassNode(ClassNode node);
    public void leaveClassNode(ClassNode node);
    public void visitVolatile(OptionElement element);
    public void leaveVolatile(OptionElement element);
    public void visitElse(ElseNode node);
    /**
     * visitPublic and leavePublic form the pair; the fifteen visitPublic hooks that follow take
     * the same PublicNode, have no leave counterparts, and each gets an empty body in the adapter.
     */
    public void visitPublic(PublicNode node);
    public void leavePublic(PublicNode node);
    public void visitPublicFor(PublicNode node);
    public void visitPublicInt(PublicNode node);
    public void visitPublicNew(PublicNode node);
    public void visitPublicTry(PublicNode node);
    public void visitPublicByte(PublicNode node);
    public void visitPublicCase(PublicNode node);
    public void visitPublicChar(PublicNode node);
    public void visitPublicElse(PublicNode node);
    public void visitPublicGoto(PublicNode node);
    public void visitPublicLong(PublicNode node);
    public void visitPublicThis(PublicNode node);
    public void visitPublicVoid(PublicNode node);
    public void visitPublicBreak(PublicNode node);
    public void visitPublicCatch(PublicNode node);
    public void visitPublicClass(PublicNode node);
    public VisitState visitObject(ObjectNode object);
    public void visitObjectEntry(ObjectNode object, VisitState state);
    public void visitThis(ThisNode node);
    public void leaveThis(ThisNode node);
    public void visitExtends(ExtendsNode node);
    public void leaveExtends(ExtendsNode node);
    public void visitByte(ByteNode node);
    /**
     * NodeVisitorAdapter has no body for this hook or any of the 45 declared from here down, so
     * every concrete visitor must define each of them, even if only as an empty method.
     */
    public void visitIFrame(IFrameElement node);
    public void visitFrameSet(FrameSet node);
    public void leaveFrameSet(FrameSet node);
    public void visitFrame(FrameElement node);
    public void visitPage(PageElement node);
    public void leavePage(PageElement node);
    public void visitBody(BodyElement node);
    public void leaveBody(BodyElement node);
    /**
     * Start and End pairs such as this one, visitElementStart and visitElementEnd, and the
     * attribute cell pair take a plain Element and play the part that visit and leave pairs play
     * elsewhere.
     */
    public void visitBlockStart(Element element);
    public void visitBlockEnd(Element element);
    /**
     * Text arrives as a ChildNode from the dom package rather than as one of the element types.
     */
    public void visitText(ChildNode node);
    public void visitLink(LinkNode node);
    public void leaveLink(LinkNode node);
    public void visitElementStart(Element element);
    public void visitElementEnd(Element element);
    public void visitSection(SectionNode node);
    public void leaveSection(SectionNode node);
    /**
     * visitImage takes an ImgElement and has no leave hook, while visitImageNode takes an
     * ImageNode and is paired with leaveImageNode.
     */
    public void visitImage(ImgElement node);
    /**
     * Returns whether the image node was written.
     */
    public boolean visitImageNode(ImageNode node);
    public void leaveImageNode(ImageNode node);
    public void visitRawContent(RawContent content);
    public void visitLineBreak(LineBreakElement node);
    public void visitOrderedList(OrderedListElement node);
    public void leaveOrderedList(OrderedListElement node);
    public void visitUnorderedList(UnorderedListElement node);
    public void leaveUnorderedList(UnorderedListElement node);
    public void visitListItem(ListItemElement item);
    public void leaveListItem(ListItemElement item);
    public void visitContainer(ContainerElement node);
    public void leaveContainer(ContainerElement node);
    public void visitAttributeCellStart(Element element);
    public void visitAttributeCellEnd(Element element);
    /**
     * Five hooks take an InputNode and none has a leave hook; the caller picks which one runs for
     * a given node.
     */
    public void visitButtonInput(InputNode node);
    public void visitRadioInput(InputNode node);
    public void visitInputDefault(InputNode node);
    public void visitTextInput(InputNode node);
    public void visitCheckboxInput(InputNode node);
    public void visitButton(ButtonElement node);
    public void visitGenericElement(GenericElement node);
    public void leaveGenericElement(GenericElement node);
    public void visitRule(RuleNode node);
    public void visitBase(BaseElement element);
}
