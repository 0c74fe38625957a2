/*
 * Walks layout events from an HTML layout and turns them into an ordered list of HtmlBlock
 * commands for building slides. dispatchEvent first tries to hand a node to the HtmlMediaShape
 * kept for an embedded-media element found from its body ancestor upward. Failing that,
 * collectSlideItem sends it to one HtmlTextShape per owning block; for elements with a line break,
 * it queues ShapeCollection nodes until a non-line-break item flushes them as a GroupCommand. Each
 * visited element also ORs bits into flagMap for itself and every ancestor. The constructor picks
 * the layout with type 11 from the first master, or else that master's first layout.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.visitor.Element;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.elements.Box;
import com.aspose.slides.internal.elements.LayoutVisitor;
import com.aspose.slides.internal.elements.Node2;
import com.aspose.slides.internal.elements.Path;
import com.aspose.slides.internal.elements.TextLine;
import com.aspose.slides.internal.elements.ShapeCollection;
import com.aspose.slides.internal.html.HtmlAttributes;
import com.aspose.slides.internal.layout.NodeLayout;
import com.aspose.slides.internal.layout.NodeMap;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.units.UnitValue;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class ShapeEventCollector extends LayoutVisitor {
    /**
     * One HtmlMediaShape per embedded-media element, so later nodes under the same element join
     * the same command.
     */
    private final Dictionary<HtmlAttributes, HtmlMediaShape> shapeRecords =
        new Dictionary<HtmlAttributes, HtmlMediaShape>();
    /**
     * One HtmlTextShape per owning block element found by findOwningGroup.
     */
    private final Dictionary<HtmlAttributes, HtmlTextShape> connectorRecords =
        new Dictionary<HtmlAttributes, HtmlTextShape>();
    /**
     * For each element, the OR of bit 4 (embedded media), bit 1 (isType0Node) and bit 2 (block
     * node) seen on itself and on any descendant visited so far.
     */
    private final Dictionary<HtmlAttributes, Integer> flagMap =
        new Dictionary<HtmlAttributes, Integer>();
    /**
     * The first line-break element seen; every GroupCommand is built with it.
     */
    private HtmlAttributes rootElement;
    /**
     * ShapeCollection nodes from line-break elements that are waiting for flushPendingEvents.
     */
    private final List<ShapeCollection> pendingEvents =
        new List<ShapeCollection>();
    /**
     * Commands in creation order; each record or event is appended once, when it is first created.
     */
    private final List<HtmlBlock> commands =
        new List<HtmlBlock>();
    private final ExternalResourceResolution owner;
    private final String title;
    private final NodeMap formatter;
    private final Presentation presentation;
    private final List<Slide> slides =
        new List<Slide>();
    private LayoutSlide layoutSlide;
    private Slide currentSlide;
    private int level;
    private Box settings;
    /** The non-space characters of each text node put on the slides filled so far (see HtmlTextShape). */
    private final java.util.Map<Object, Integer> textTaken = new java.util.HashMap<Object, Integer>();

    public ShapeEventCollector(Presentation presentation,
            ExternalResourceResolution owner, String title,
            NodeMap formatter) {
        this.presentation = presentation;
        this.owner = owner;
        this.title = title;
        this.formatter = formatter;

        // Only the first master's layouts are searched, and the first with layout type 11 wins.
        Iterator iterator = this.presentation.getMasters().get_Item(0).getLayoutSlides().iterator();
        try {
            while (iterator.hasNext()) {
                LayoutSlide candidate = (LayoutSlide) iterator.next();
                if (candidate.getLayoutType() == 11) {
                    layoutSlide = candidate;
                    break;
                }
            }
        } finally {
            // The iterator is disposed when it implements IDisposable, even if the loop throws.
            if (TypeCasts.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // Without a type-11 layout, the master's first layout is used.
        if (layoutSlide == null)
            layoutSlide = (LayoutSlide) this.presentation.getMasters().get_Item(0).getLayoutSlides().get_Item(0);
    }

    @Override
    public void dispatchEvent(ShapeCollection text) {
        // The base visitor runs first, and a node routed to a media record is not collected again.
        super.dispatchEvent(text);
        if (tryRouteToSection(text, this)) return;
        collectSlideItem(text);
    }

    @Override
    public void onCreate(Path node) {
        NodeLayout layoutNode = formatter.nodeFor(node);
        // Elements whose style display value is 2 get no EventCommand, but the base handler still
        // runs.
        if (((Element) layoutNode.getElement()).getStyle().getDisplay().getValue() != 2) {
            EventCommand event = new EventCommand(node, HtmlConversionContext.get(this),
                    layoutNode.getElement());
            getCommands().addItem(event);
        }

        super.onCreate(node);
    }

    @Override
    public void onDelete(TextLine node) {
        // The line is collected before the base handler runs; onRemove does the same.
        collectSlideItem(node);
        super.onDelete(node);
    }

    @Override
    public void onRemove(TextLine node) {
        collectSlideItem(node);
        super.onRemove(node);
    }

    private boolean tryRouteToSection(Node2 node, ShapeEventCollector collector) {
        NodeLayout candidate = formatter.nodeFor(node);
        // Routing fails, and the node falls through to collectSlideItem, when it has no layout, no
        // body ancestor, or no embedded-media element at or above that body node.
        if (candidate == null) return false;
        NodeLayout parent = findFirstMatchingAncestor(candidate);
        if (parent == null) return false;
        // Flags are recorded even if routing fails below; because flags are ORed, the repeat in
        // collectSlideItem adds nothing new.
        updateFlagsFor(candidate.getElement());
        // The media search starts from the body node, not from the node itself.
        candidate = findAlternateAncestor(parent);
        if (candidate == null) return false;
        if (!shapeRecords.containsKey(candidate.getElement())) {
            HtmlMediaShape event = new HtmlMediaShape(HtmlConversionContext.get(this),
                    candidate.getElement());
            getCommands().addItem(event);
            shapeRecords.set_Item(candidate.getElement(), event);
        }

        // The record receives the body layout, the original node and this collector.
        shapeRecords.get_Item(candidate.getElement())
                .accept(parent, node, collector);
        return true;
    }

    private NodeLayout findFirstMatchingAncestor(NodeLayout node) {
        // The starting node is checked too, so a body node returns itself; null means there is no
        // body on the path.
        do {
            if (HtmlTagHelper.isBodyTag(node.getElement())) break;
            node = node.getParent();
        } while (node != null);

        return node;
    }

    private NodeLayout findAlternateAncestor(NodeLayout node) {
        do {
            if (HtmlTagHelper.isEmbeddedMedia(node.getElement())) break;
            node = node.getParent();
        } while (node != null);

        return node;
    }

    /**
     * Rebuilds a rectangle from the four coordinates of the node's bounds.
     */
    public static FloatRectangle copyBounds(NodeLayout node) {
        FloatRectangle bounds = node.getBounds().copy();
        return new FloatRectangle(bounds.getX(), bounds.getY(),
                bounds.getWidth(), bounds.getHeight());
    }

    private void collectSlideItem(Node2 node) {
        NodeLayout candidate = formatter.nodeFor(node);
        if (candidate == null) return;
        HtmlAttributes element = candidate.getElement();

        updateFlagsFor(element);

        HtmlConversionContext context = HtmlConversionContext.get(this);
        // Only ShapeCollection nodes can be queued; on the line-break branch, a TextLine always
        // becomes its own HtmlTextShape.
        ShapeCollection text = (ShapeCollection) ((node instanceof ShapeCollection) ? node : null);
        if (!HtmlTagHelper.hasLineBreak(element)) {
            // Queued items are flushed before the new record, so commands stay in event order.
            if (hasPendingEvents()) flushPendingEvents(context);
            HtmlAttributes node2 = findOwningGroup(candidate);
            // Nodes without an owning block are dropped, with their flags already recorded.
            if (node2 == null) return;

            HtmlTextShape[] found = {null};
            // tryGetValue fills the array slot; a new record is appended to commands and cached so
            // the next node in the same group reuses it.
            boolean missing = !connectorRecords.tryGetValue(node2, found);
            HtmlTextShape record = found[0];
            if (missing) {
                record = new HtmlTextShape(context, node2);
                getCommands().addItem(record);

                connectorRecords.set_Item(node2, record);
            }

            record.addEntry(node);
        } else {
            // Set once; later line-break elements do not replace it.
            if (rootElement == null) {
                rootElement = element;
            }

            if (text == null) {
                HtmlTextShape item = new HtmlTextShape(context, element);
                getCommands().addItem(item);
            } else {
                pendingEvents.addItem(text);
            }

        }
    }

    /**
     * Builds a GroupCommand even for an empty queue, so the caller in this class checks
     * hasPendingEvents first; the queue is cleared after the command is added.
     */
    public final void flushPendingEvents(HtmlConversionContext context) {
        GroupCommand event = new GroupCommand(
                pendingEvents.toArray(new ShapeCollection[0]),
                context, rootElement);
        getCommands().addItem(event);
        pendingEvents.clear();
    }

    private HtmlAttributes findOwningGroup(NodeLayout candidate) {
        HtmlAttributes group = null;
        NodeLayout current = candidate;
        HtmlAttributes currentElement;

        // Each block without a line break overwrites the result, so the outermost one wins: a p
        // inside such a div yields the div. The body or media element that ends the walk is itself
        // tested before the loop stops.
        do {
            currentElement = current.getElement();
            if (HtmlTagHelper.isBlockNode(currentElement)
                    && !HtmlTagHelper.hasLineBreak(currentElement)) {
                group = current.getElement();
            }

            current = current.getParent();
        } while (current != null && !HtmlTagHelper.isBodyTag(currentElement)
                && !HtmlTagHelper.isEmbeddedMedia(currentElement));

        return group;
    }

    private void updateFlagsFor(HtmlAttributes element) {
        propagateFlags(element, 0);
    }

    private void propagateFlags(HtmlAttributes contributor, int flags) {
        // Bits accumulate on the way up, so each ancestor gets its own bit plus all bits below it:
        // a block (2) inside media (4) gives the media 6, and every higher ancestor gets at least
        // those bits.
        for (; contributor != null;
                contributor = TypeCasts.cast(contributor.getParentNode(), HtmlAttributes.class)) {
            if (HtmlTagHelper.isEmbeddedMedia(contributor)) {
                flags |= 4;
            } else if (HtmlTagHelper.isType0Node(contributor)) {
                flags |= 1;
            } else if (HtmlTagHelper.isBlockNode(contributor)) {
                flags |= 2;
            }

            // New entries store the accumulated bits and existing entries are ORed, so flags only
            // ever grow.
            Integer[] existing = {0};
            boolean missing = !flagMap.tryGetValue(contributor, existing);
            int existingFlags = existing[0];
            if (missing) {
                flagMap.set_Item(contributor, flags);
            } else {
                flagMap.set_Item(contributor, flags | existingFlags);
            }
        }
    }

    public static float convertUnits(UnitValue length, float percentBase, float fontSize, float rootFontSize) {
        return convertUnitToPoints(length.getUnit(), length.getValue(), percentBase, fontSize,
                rootFontSize);
    }

    public static float convertUnitToPoints(int unit, float value, float percentBase,
            float fontSize, float rootFontSize) {
        // Units 0, 4 and 8 scale by 0.75 (16 gives 12); unit 1 is a percentage of percentBase (50
        // of 200 gives 100); units 2 and 3 scale by fontSize; unit 5 turns 2.54 into 54; unknown
        // units give 0.
        switch (unit) {
            case 0:
            case 4:
            case 8:
                return value * 0.75F;
            case 1:
                return value * percentBase / 100.0F;
            case 2:
                return value * fontSize;
            case 3:
                return value * fontSize;
            case 5:
                return value * 0.75F / 2.54F * 72.0F;
            case 6:
                return value * 0.75F / 25.4F * 72.0F;
            case 7:
                return value * 0.75F * 72.0F;
            case 9:
                return value * 0.75F * 12.0F;
            default:
                return 0.0F;
        }
    }

    /**
     * Returns the live list, so anything a caller adds joins the same ordered output.
     */
    public final List<HtmlBlock> getCommands() {
        return commands;
    }

    public final Dictionary<HtmlAttributes, Integer> getFlagMap() {
        return flagMap;
    }

    public final ExternalResourceResolution getOwner() {
        return owner;
    }

    public final String getName() {
        return title;
    }

    public final NodeMap getFormatter() {
        return formatter;
    }

    public final Presentation getPresentation() {
        return presentation;
    }

    public final Slide getCurrentSlide() {
        return currentSlide;
    }

    public final void setCurrentSlide(Slide value) {
        currentSlide = value;
    }

    public final int getLevel() {
        return level;
    }

    public final void setLevel(int value) {
        level = value;
    }

    public final Box getSettings() {
        return settings;
    }

    public final void setSettings(Box value) {
        settings = value;
    }

    final java.util.Map<Object, Integer> getTextTaken() {
        return textTaken;
    }

    public final List<Slide> getSlides() {
        return slides;
    }

    public final Dictionary<HtmlAttributes, HtmlMediaShape> getShapeRecords() {
        return shapeRecords;
    }

    public final Dictionary<HtmlAttributes, HtmlTextShape> getConnectorRecords() {
        return connectorRecords;
    }

    public final LayoutSlide getLayoutSlide() {
        return layoutSlide;
    }

    /**
     * True when flushPendingEvents would have queued items to group.
     */
    public final boolean hasPendingEvents() {
        return pendingEvents.size() > 0;
    }
}
