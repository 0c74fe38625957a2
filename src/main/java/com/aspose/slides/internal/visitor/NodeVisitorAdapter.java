/*
 * Gives empty bodies to the NodeVisitor hooks up to visitByte and adds a dispatch layer:
 * visitElement and leaveElement read the element's style display value and route the element to a
 * category-specific hook, with visitElementDefault and leaveElementDefault as the fallback pair.
 * Because the class is itself a VisitState, hooks return this to mean the default walk, and
 * visitElement compares enterCharElement's result with this to decide whether to report the
 * children as handled. The interface hooks from visitIFrame to visitBase have no body here, so a
 * concrete subclass must implement them.
 */
package com.aspose.slides.internal.visitor;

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
import com.aspose.slides.internal.nodes.DoNode;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.svg.DoBlock;
import com.aspose.slides.internal.svg.IfBlock;
import com.aspose.slides.internal.svg.IntBlock;
import com.aspose.slides.internal.svg.SvgRoot;

/**
 * Base visitor in which every hook does nothing, so a subclass overrides only the nodes it cares
 * about. The hooks that return a VisitState return this unless a subclass hands back another
 * state.
 */
public abstract class NodeVisitorAdapter implements NodeVisitor, VisitState {
    @Override
    public void visitSynchronized(SynchronizedNode node) {
    }

    @Override
    public void leaveSynchronized(SynchronizedNode node) {
    }

    @Override
    public void visitInstanceof(Presentation presentation) {
    }

    /**
     * Runs on entry to an element and returns whether its children were already handled; with the
     * adapter's own hooks the answer is false for every code.
     */
    @Override
    public boolean visitElement(Element element) {
        // Dispatch on the element's category code; unhandled codes go to the default handler.
        switch (element.getStyle().getDisplay().getValue()) {
            // Codes 0 and 3 take the same fallback as any unlisted code.
            case 0:
            case 3:
                visitElementDefault(element);
            break;
            case 1:
                visitElementHeader(element);
            break;
            case 2:
                // The instanceof check guards the cast: an element with code 2 that is not a
                // StaticNode goes to visitElementDefault instead of visitStatic.
                if (element instanceof StaticNode)
                    visitStatic(TypeCasts.castTo(element, StaticNode.class));
                else
                    visitElementDefault(element);
            break;
            // Only this case can return true; with the adapter's enterCharElement, which returns
            // this, the comparison gives false and the children are walked.
            case 6:
                // A state other than this visitor means the hook has written the children itself.
                return enterCharElement(element) != this;
            case 11:
                visitElementGoto(element);
            break;
            case 14:
                visitElementThis(element);
            break;
            default:
                visitElementDefault(element);
            break;
        }
        return false;
    }

    /**
     * Returns nothing and reads the same code as visitElement, so the exit hook for a code-6
     * element runs here whatever enterCharElement returned on entry.
     */
    @Override
    public void leaveElement(Element element) {
        // Mirrors the entry switch: code 1 goes to visitElementTail, code 2 to leaveStatic for a
        // StaticNode, 6 to visitElementElse, 11 to visitElementLong, 14 to visitElementVoid, and
        // 0, 3 or any other code to leaveElementDefault.
        switch (element.getStyle().getDisplay().getValue()) {
            case 0:
            case 3:
                leaveElementDefault(element);
            break;
            case 1:
                visitElementTail(element);
            break;
            case 2:
                if (element instanceof StaticNode)
                    leaveStatic(TypeCasts.castTo(element, StaticNode.class));
                else
                    leaveElementDefault(element);
            break;
            case 6:
                visitElementElse(element);
            break;
            case 11:
                visitElementLong(element);
            break;
            case 14:
                visitElementVoid(element);
            break;
            default:
                leaveElementDefault(element);
            break;
        }
    }

    @Override
    public void visitElementHeader(Element element) {
    }

    @Override
    public void visitElementTail(Element element) {
    }

    /**
     * Adapter-only fallback, not declared in NodeVisitor, so code that holds only a NodeVisitor
     * reference cannot call it; visitElement reaches it for codes 0 and 3, any unlisted code, and
     * code 2 on an element that is not a StaticNode.
     */
    public void visitElementDefault(Element element) {
    }

    /**
     * Exit counterpart of visitElementDefault, reached from leaveElement for the same set of
     * codes.
     */
    public void leaveElementDefault(Element element) {
    }

    @Override
    public void visitDouble(DoubleNode node) {
    }

    @Override
    public void leaveDouble(DoubleNode node) {
    }

    @Override
    public void visitElementByte(Element element) {
    }

    @Override
    public void visitElementCase(Element element) {
    }

    @Override
    public void visitSuper(ByteSlice slice) {
    }

    @Override
    public void visitTry(TryNode node) {
    }

    @Override
    public void visitChar(CharNode node) {
    }

    @Override
    public void leaveChar(CharNode node) {
    }

    @Override
    public void visitNative(com.aspose.slides.internal.model.Element element) {
    }

    @Override
    public void visitQualifier(Qualifier qualifier) {
    }

    @Override
    public void leaveQualifier(Qualifier qualifier) {
    }

    /**
     * Receives StaticNode elements from visitElement for code 2 as well as through any direct
     * call, so an override runs on both routes.
     */
    @Override
    public void visitStatic(StaticNode node) {
    }

    @Override
    public void leaveStatic(StaticNode node) {
    }

    @Override
    public void visitAbstract(AbstractNode node) {
    }

    @Override
    public void leaveAbstract(AbstractNode node) {
    }

    /**
     * Returning this makes visitElement report false for code 6, so the children are walked.
     */
    @Override
    public VisitState enterCharElement(Element element) {
        return this;
    }

    /**
     * Called from leaveElement, not visitElement, for code 6: it is the exit hook for elements
     * entered through enterCharElement.
     */
    @Override
    public void visitElementElse(Element element) {
    }

    /**
     * Entry hook for code 11; its exit counterpart is visitElementLong.
     */
    @Override
    public void visitElementGoto(Element element) {
    }

    @Override
    public void visitElementLong(Element element) {
    }

    /**
     * Entry hook for code 14; its exit counterpart is visitElementVoid.
     */
    @Override
    public void visitElementThis(Element element) {
    }

    @Override
    public void visitElementVoid(Element element) {
    }

    @Override
    public void visitElementBreak(Element element) {
    }

    @Override
    public void visitElementCatch(Element element) {
    }

    @Override
    public void visitElementClass(Element element) {
    }

    @Override
    public void visitElementConst(Element element) {
    }

    @Override
    public void visitElementFinal(Element element) {
    }

    @Override
    public void visitElementFloat(Element element) {
    }

    @Override
    public void visitElementShort(Element element) {
    }

    @Override
    public void visitElementSuper(Element element) {
    }

    @Override
    public void visitGroup(Group group) {
    }

    @Override
    public void leaveGroup(Group group) {
    }

    @Override
    public void visitDeclaration(Declaration declaration) {
    }

    @Override
    public void leaveDeclaration(Declaration declaration) {
    }

    @Override
    public void visitNativeBlock(NativeBlock block) {
    }

    @Override
    public void visitIfBlock(IfBlock block) {
    }

    @Override
    public void visitDoBlock(DoBlock block) {
    }

    @Override
    public void visitForBlock(SvgRoot root) {
    }

    @Override
    public void visitIntBlock(IntBlock block) {
    }

    /**
     * Returns false for every node unless overridden.
     */
    @Override
    public boolean visitContinue(ContinueNode node) {
        return false;
    }

    @Override
    public void leaveContinue(ContinueNode node) {
    }

    @Override
    public void visitImport(SeriesGroupElement element) {
    }

    @Override
    public void visitFloat(FloatNode node) {
    }

    @Override
    public void visitShort(ShortNode node) {
    }

    @Override
    public void leaveShort(ShortNode node) {
    }

    @Override
    public void visitForNode(ForNode node) {
    }

    @Override
    public void visitDoNode(DoNode node) {
    }

    @Override
    public void leaveForNode(ForNode node) {
    }

    @Override
    public void leaveDoNode(DoNode node) {
    }

    @Override
    public void visitAnnotation(Annotation annotation) {
    }

    /**
     * Returns the visitor itself as the state; visitBlockEntry ignores whatever state it receives,
     * so a subclass that returns its own state from here must also override visitBlockEntry to act
     * on it.
     */
    @Override
    public VisitState visitBlock(Block block) {
        return this;
    }

    @Override
    public void visitBlockEntry(Block block, VisitState state) {
    }

    @Override
    public void visitClassNode(ClassNode node) {
    }

    @Override
    public void leaveClassNode(ClassNode node) {
    }

    @Override
    public void visitVolatile(OptionElement element) {
    }

    @Override
    public void leaveVolatile(OptionElement element) {
    }

    @Override
    public void visitElse(ElseNode node) {
    }

    @Override
    public void visitPublic(PublicNode node) {
    }

    @Override
    public void leavePublic(PublicNode node) {
    }

    @Override
    public void visitPublicFor(PublicNode node) {
    }

    @Override
    public void visitPublicInt(PublicNode node) {
    }

    @Override
    public void visitPublicNew(PublicNode node) {
    }

    @Override
    public void visitPublicTry(PublicNode node) {
    }

    @Override
    public void visitPublicByte(PublicNode node) {
    }

    @Override
    public void visitPublicCase(PublicNode node) {
    }

    @Override
    public void visitPublicChar(PublicNode node) {
    }

    @Override
    public void visitPublicElse(PublicNode node) {
    }

    @Override
    public void visitPublicGoto(PublicNode node) {
    }

    @Override
    public void visitPublicLong(PublicNode node) {
    }

    @Override
    public void visitPublicThis(PublicNode node) {
    }

    @Override
    public void visitPublicVoid(PublicNode node) {
    }

    @Override
    public void visitPublicBreak(PublicNode node) {
    }

    @Override
    public void visitPublicCatch(PublicNode node) {
    }

    @Override
    public void visitPublicClass(PublicNode node) {
    }

    /**
     * Same arrangement as visitBlock: this is the default state, and visitObjectEntry ignores the
     * state it is given unless overridden.
     */
    @Override
    public VisitState visitObject(ObjectNode object) {
        return this;
    }

    @Override
    public void visitObjectEntry(ObjectNode object, VisitState state) {
    }

    @Override
    public void visitThis(ThisNode node) {
    }

    @Override
    public void leaveThis(ThisNode node) {
    }

    @Override
    public void visitExtends(ExtendsNode node) {
    }

    @Override
    public void leaveExtends(ExtendsNode node) {
    }

    /**
     * A hook added to NodeVisitor without a body in this class becomes one more method that every
     * concrete subclass must implement.
     */
    @Override
    public void visitByte(ByteNode node) {
    }
}
