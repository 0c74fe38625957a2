/*
 * Turns a stream of element, attribute and text events into template nodes, resolving namespace
 * prefixes before handing each finished node to the host. Each public event method runs the same
 * steps: shouldProceed dispatches the previous node when bit 8192 starts a new one, adjustDepth
 * tracks nesting, resetScope clears the reused buffers, flushPending commits namespaces, then a
 * begin method fills the target node and finish or complete decides whether to dispatch now.
 * Dispatch rewrites the current node by kind and appends queued namespace nodes to the accumulated
 * list. The state field records whether a node is built but not yet dispatched, and flush ends
 * compilation.
 */
package com.aspose.slides.internal.xslt;

import com.aspose.slides.Collections.ArrayList;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.NameTable;
import com.aspose.slides.ms.System.Xml.Ref;

public final class XsltCompiler
{
    /**
     * Compilation state: 0 = initial, 1 = accumulating, 2 = dispatching.
     */
    private int state;

    private int depth;

    /**
     * Parent compiler.
     */
    private XsltCompiler parent;

    /**
     * Compilation handler.
     */
    private XsltCompilerHost handler;

    /**
     * Table used to intern names.
     */
    private NameTable reader;

    /**
     * Shared name atoms.
     */
    private NameGenerator names;

    /**
     * Namespace resolver.
     */
    private NameResolver resolver;

    /**
     * Current node being built.
     */
    private TemplateNode current = new TemplateNode();

    /**
     * Accumulated template nodes.
     */
    private ArrayList nodes = new ArrayList();

    /**
     * Number of accumulated nodes.
     */
    private int count;

    /**
     * Pending name nodes.
     */
    private ArrayList pending = new ArrayList();

    /**
     * Number of pending nodes.
     */
    private int pendingCount;

    /**
     * Scratch node used as the target in {@link #beginValueOf}.
     */
    private TemplateNode defaults = new TemplateNode();

    /**
     * Current target node.
     */
    private TemplateNode target;

    /**
     * Whether the namespace scope needs committing.
     */
    private boolean dirty;

    /**
     * Current nesting level, stamped on each node.
     */
    private int position;

    public XsltCompiler(XsltCompilerHost handler, com.aspose.slides.ms.System.Xml.NameTable reader)
    {
        this.handler = handler;
        // With a null table a new one is created; the generator and resolver are built on this
        // same table, so their atoms and the names interned in execute come from one table.
        this.reader = (reader != null) ? reader : new com.aspose.slides.ms.System.Xml.NameTable();
        names = new NameGenerator(this.reader);
        resolver = new NameResolver(this.reader, names);
    }

    public final int getDepth()
    {
        return depth;
    }

    public final void setDepth(int value)
    {
        depth = value;
    }

    public final XsltCompiler getParent()
    {
        return parent;
    }

    public final void setParent(XsltCompiler value)
    {
        parent = value;
    }

    public final XsltCompilerHost getHandler()
    {
        return handler;
    }

    public final TemplateNode getCurrent()
    {
        return current;
    }

    public final ArrayList getNodes()
    {
        return nodes;
    }

    public final int getCount()
    {
        return count;
    }
    private void writeText(String value, boolean escape)
    {
        target.setText(value, escape);
    }

    private boolean shouldProceed(int kind)
    {
        // Bit 8192 marks the start of a new node; if state is not 0, the previous current node is
        // dispatched and reported first. A nonzero host result stops the event before anything for
        // the new node is touched, and the callers turn that into return code 2.
        if (state != 0 && (kind & 8192) != 0)
        {
            state = 2;
            dispatch();
            applyFlags(kind);
            if (handler.handleCompilation(this) != 0)
            {
                return false;
            }
        }
        return true;
    }

    public final int execute(int kind, int type, String xsltURI, String local, String name, boolean escape, Object value, boolean disabled)
    {
        if (!shouldProceed(kind))
        {
            return 2;
        }
        // Adjusting first means the begin method below stamps the node with the nesting level
        // after this event's increment or decrement.
        adjustDepth(kind);
        resetScope(kind);
        // Namespaces marked dirty by the previous finishElement are committed here, before any
        // prefix of this event is resolved.
        flushPending();
        // Null strings become the shared empty atom and the others are interned, so the Ref.equal
        // checks further down compare names from one table.
        String uriAtom = (xsltURI != null) ? reader.add(xsltURI) : names.getEmpty();
        String localAtom = (local != null) ? reader.add(local) : names.getEmpty();
        String nameAtom = (name != null) ? reader.add(name) : names.getEmpty();
        // Type 7 and 8 stamp that kind on target, 3 may queue namespace nodes and retargets the
        // scratch node, 1 fills an instruction, and 2 adds or reuses an accumulated node; any
        // other type builds nothing and only the finish step runs.
        switch (type)
        {
            case 7:
                if (!beginCallTemplate(uriAtom, localAtom, nameAtom))
                {
                    return 3;
                }
                break;
            case 8:
                beginEmpty();
                break;
            case 3:
                beginValueOf(localAtom, nameAtom);
                break;
            case 1:
                // execute's uri, local and name atoms reach beginInstruction as its local, ns and
                // prefix parameters, in that order.
                current.contentNode = TypeCasts.asType(value, ContentNode.class);
                current.escapeOutput = disabled;
                beginInstruction(uriAtom, localAtom, nameAtom, escape);
                break;
            case 2:
                beginTemplate(uriAtom, localAtom, nameAtom, value, disabled);
                break;
        }
        // The result is the host's result when bit 16384 asks for immediate dispatch, otherwise 0.
        return finish(kind);
    }

    public final int addText(int kind, String data, boolean escape)
    {
        if (!shouldProceed(kind))
        {
            return 2;
        }
        adjustDepth(kind);
        resetScope(kind);
        flushPending();
        // Only a text event that starts a new node retypes target as kind 3; otherwise the text
        // goes to whatever node target already points at, which after a type 3 execute is the
        // scratch node.
        if ((kind & 8192) != 0)
        {
            target.setPosition(position);
            target.setKind(3);
        }
        writeText(data, escape);
        return finish(kind);
    }

    public final int finishElement(int kind, int type)
    {
        if (!shouldProceed(kind))
        {
            return 2;
        }
        adjustDepth(kind);
        flushPending();
        // dirty is set after flushPending has run, so namespaces from this end event are committed
        // at the start of the next event, not now.
        dirty = (kind & 65536) != 0;
        if ((kind & 4096) != 0)
        {
            // With bit 4096, a node that is already complete ends the call with 0 and skips the
            // scope reset and any dispatch.
            if (current.isComplete())
            {
                return 0;
            }
        }
        resetScope(kind);
        if ((kind & 8192) != 0)
        {
            if (type == 1)
            {
                // An end event of type 1 that also starts a node copies the resolver's current
                // entry into target as kind 15.
                beginAttribute();
            }
        }
        // Unlike finish, complete leaves state unchanged when bit 16384 is absent, so an end event
        // does not mark a node as accumulated.
        return complete(kind);
    }

    public final void resetState()
    {
        // Only the dispatched state goes back to initial; an accumulated node is kept, so the next
        // new-node event or flush still dispatches it.
        if (state == 2)
        {
            state = 0;
        }
    }

    public final void flush()
    {
        // A node built but never dispatched is dispatched and reported here; the host's return
        // value is ignored, and finishCompilation runs in every case.
        if (state == 1)
        {
            state = 2;
            dispatch();
            handler.handleCompilation(this);
        }
        handler.finishCompilation();
    }

    private int findNode(String namespace, String localName, String[] prefix)
    {
        // Only the first count entries are scanned; the list may hold more nodes kept from earlier
        // elements. A node with the same namespace but another local name and the same prefix
        // clears prefix[0]. Example: with a stored node of namespace A, local name x and prefix p,
        // a lookup for A, y, p clears the prefix and returns -1.
        for (int i = 0; i < count; i++)
        {
            TemplateNode node = (TemplateNode) nodes.get_Item(i);
            if (Ref.equal(node.getNamespace(), namespace))
            {
                if (Ref.equal(node.getLocalName(), localName))
                {
                    return i;
                }
                if (Ref.equal(node.getPrefix(), prefix[0]))
                {
                    prefix[0] = StringHelper.EMPTY;
                }
            }
        }
        return -1;
    }

    private void beginInstruction(String local, String ns, String prefix, boolean disabled)
    {
        target.setKind(1);
        target.setValue(local);
        target.setSelect(ns);
        target.setMode(prefix);
        target.setPosition(position);
        target.setFlag(disabled);
        // The value, select and mode slots take local, ns and prefix, while registerName receives
        // them as ns, prefix, local.
        resolver.registerName(ns, prefix, local);
    }

    private void beginAttribute()
    {
        AttributeEntry attr = resolver.getCurrentEntry();
        target.setKind(15);
        target.setValue(attr.getValue());
        target.setSelect(attr.getSelect());
        target.setMode(attr.getMode());
        target.setPosition(position);
    }

    private int allocateNode()
    {
        // The list grows only when every held node is in use; after resetScope sets count to 0,
        // old TemplateNode objects are reused, so callers must overwrite every field they rely on.
        if (count >= nodes.size())
        {
            nodes.addItem(new TemplateNode());
        }
        return count++;
    }

    private void beginTemplate(String prefix, String localName, String uri, Object content, boolean escape)
    {
        String[] prefixHolder = new String[] {prefix};
        // localName and uri go in as findNode's namespace and local name; a match means this pair
        // was already added for the element, and that node is overwritten rather than duplicated.
        int index = findNode(localName, uri, prefixHolder);
        String resolvedPrefix = prefixHolder[0];
        if (index == -1)
        {
            index = allocateNode();
        }
        TemplateNode node = (TemplateNode) nodes.get_Item(index);
        node.setQName(resolvedPrefix, localName, uri);
        node.setPosition(position);
        node.setKind(2);
        node.staticValue = TypeCasts.asType(content, StaticValue.class);
        node.escapeOutput = escape;
        // Later text events write into this node, because target now points at it.
        target = node;
    }

    private void beginValueOf(String ns, String prefix)
    {
        // An empty ns queues a node unless prefix already equals the default namespace or current
        // has no local name. A non-empty ns is resolved: a binding equal to prefix, or one made in
        // this scope, needs nothing; otherwise, or when unbound, a node is queued.
        if (Ref.equal(ns, names.getEmpty()))
        {
            if (!Ref.equal(prefix, resolver.getDefaultNamespace()) && !Ref.equal(current.getLocalName(), names.getEmpty()))
            {
                queueNode(prefix, ns);
            }
        }
        else
        {
            boolean[] scopeFlag = new boolean[] {false};
            String boundNamespace = resolver.resolvePrefix(ns, scopeFlag);
            boolean inThisScope = scopeFlag[0];
            if (boundNamespace != null)
            {
                if (Ref.equal(prefix, boundNamespace) || inThisScope)
                {
                }
                else
                {
                    queueNode(prefix, ns);
                }
            }
            else
            {
                queueNode(prefix, ns);
            }
        }
        // Text after this event lands in the scratch node, outside the accumulated list, so
        // dispatch does not see it.
        target = defaults;
        target.setKind(2);
    }

    private boolean beginCallTemplate(String prefix, String localName, String uri)
    {
        target.setKind(7);
        target.setValue(prefix);
        target.setSelect(localName);
        target.setMode(uri);
        target.setPosition(position);
        return true;
    }

    private void beginEmpty()
    {
        target.setKind(8);
        target.setPosition(position);
    }

    private void adjustDepth(int kind)
    {
        // Only bits 256 and 512 are read: 256 alone raises the level, 512 alone lowers it, and
        // both or neither leave it as is.
        switch (kind & 768)
        {
            case 256:
                position++;
                break;
            case 512:
                position--;
                break;
        }
    }

    private void resetScope(int kind)
    {
        // The counts are zeroed but the lists keep their nodes for reuse; current is reset in
        // place with empty name atoms, kind 0 and no content, and becomes the target again.
        if ((kind & 8192) != 0)
        {
            count = 0;
            pendingCount = 0;
            target = current;
            target.setQName(names.getEmpty(), names.getEmpty(), names.getEmpty());
            target.setKind(0);
            target.setFlag(false);
            target.contentNode = null;
            target.staticValue = null;
        }
    }

    private void flushPending()
    {
        if (dirty)
        {
            resolver.commitNamespaces();
            dirty = false;
        }
    }

    private int finish(int kind)
    {
        // Bit 16384 dispatches the node at once and returns the host's result; otherwise state 1
        // records a node waiting for the next new-node event or flush.
        if ((kind & 16384) != 0)
        {
            state = 2;
            dispatch();
            applyFlags(kind);
            return handler.handleCompilation(this);
        }
        else
        {
            state = 1;
            return 0;
        }
    }

    private int complete(int result)
    {
        if ((result & 16384) != 0)
        {
            state = 2;
            dispatch();
            applyFlags(result);
            return handler.handleCompilation(this);
        }
        return 0;
    }

    private void applyFlags(int flags)
    {
        // Bit 1024 clears current's flag after dispatch but before the host is handed the node.
        if ((flags & 1024) != 0)
        {
            current.setFlag(false);
        }
    }

    private void processAttributes()
    {
        // Nodes whose prefix is the getXmlnsName atom update the resolver's current entry: a
        // namespace equal to the getXmlName atom sets its value, and one equal to the
        // getXmlSpaceName atom sets its space mode.
        for (int i = 0; i < count; i++)
        {
            TemplateNode attr = (TemplateNode) nodes.get_Item(i);
            if (Ref.equal(attr.getPrefix(), names.getXmlnsName()))
            {
                AttributeEntry entry = resolver.getCurrentEntry();
                if (Ref.equal(attr.getNamespace(), names.getXmlName()))
                {
                    entry.setValue(attr.getValue());
                }
                else if (Ref.equal(attr.getNamespace(), names.getXmlSpaceName()))
                {
                    entry.setSpaceMode(parseXmlSpace(attr.getValue()));
                }
            }
        }
    }

    private void resolveValue()
    {
        // An element without a local name gets an empty value, and the prefix check still runs
        // afterwards.
        if (Ref.equal(current.getLocalName(), names.getEmpty()))
        {
            current.setValue(names.getEmpty());
        }
        // An empty prefix queues a declaration unless the local name already equals the default
        // namespace. A bound prefix whose namespace differs from the local name either takes a
        // resolved name when bound in this scope, or queues one. An unbound prefix always queues
        // one.
        if (Ref.equal(current.getPrefix(), names.getEmpty()))
        {
            if (!Ref.equal(current.getLocalName(), resolver.getDefaultNamespace()))
            {
                queueNode(current.getLocalName(), current.getPrefix());
            }
        }
        else
        {
            boolean[] scopeFlag = new boolean[] {false};
            String boundNamespace = resolver.resolvePrefix(current.getPrefix(), scopeFlag);
            boolean inThisScope = scopeFlag[0];
            if (boundNamespace != null)
            {
                if (!Ref.equal(current.getLocalName(), boundNamespace))
                {
                    if (inThisScope)
                    {
                        current.setValue(resolveName(current.getLocalName()));
                    }
                    else
                    {
                        queueNode(current.getLocalName(), current.getPrefix());
                    }
                }
            }
            else
            {
                queueNode(current.getLocalName(), current.getPrefix());
            }
        }
        // The entry records the prefix whichever branch ran.
        resolver.getCurrentEntry().setName(current.getPrefix());
    }

    private void processNodes(int i)
    {
        // Only the i nodes that existed before dispatch are walked; nodes queued meanwhile sit in
        // pending until linkPending. Unlike resolveValue, an empty prefix here always resolves the
        // local name instead of queueing.
        for (int j = 0; j < i; j++)
        {
            TemplateNode node = (TemplateNode) nodes.get_Item(j);
            if (Ref.equal(node.getLocalName(), names.getEmpty()))
            {
                node.setValue(names.getEmpty());
            }
            else if (Ref.equal(node.getPrefix(), names.getEmpty()))
            {
                node.setValue(resolveName(node.getLocalName()));
            }
            else
            {
                boolean[] scopeFlag = new boolean[] {false};
                String boundNamespace = resolver.resolvePrefix(node.getPrefix(), scopeFlag);
                boolean inThisScope = scopeFlag[0];
                if (boundNamespace != null)
                {
                    if (!Ref.equal(node.getLocalName(), boundNamespace))
                    {
                        if (inThisScope)
                        {
                            node.setValue(resolveName(node.getLocalName()));
                        }
                        else
                        {
                            queueNode(node.getLocalName(), node.getPrefix());
                        }
                    }
                }
                else
                {
                    queueNode(node.getLocalName(), node.getPrefix());
                }
            }
        }
    }

    private void linkPending()
    {
        // Pending is walked from last to first, so queued nodes are appended in reverse order;
        // each is copied into a slot from allocateNode, which raises count past the bound
        // processNodes used.
        for (int i = pendingCount - 1; i >= 0; i--)
        {
            TemplateNode node = (TemplateNode) nodes.get_Item(allocateNode());
            TemplateNode pendingNode = (TemplateNode) pending.get_Item(i);
            node.copyFrom(pendingNode);
        }
    }

    /**
     * Inserts a space inside every run of dashes and after a trailing dash: "a--b" becomes "a- -b"
     * and "x--" becomes "x- - ". The builder is made at the first double dash; a trailing dash
     * with no double dash only triggers setText with a single space.
     */
    private void collapseDashes()
    {
        MutableString builder = null;
        String text = current.getValue();
        boolean afterDash = false;
        int start = 0;
        for (int i = 0; i < text.length(); i++)
        {
            switch (text.charAt(i))
            {
                case '-':
                    if (afterDash)
                    {
                        if (builder == null)
                        {
                            builder = new MutableString(text, start, i, 2 * text.length());
                        }
                        else
                        {
                            builder.appendStringRange(text, start, i - start);
                        }
                        builder.appendString(" -");
                        start = i + 1;
                    }
                    afterDash = true;
                    break;
                default:
                    afterDash = false;
                    break;
            }
        }
        if (builder != null)
        {
            if (start < text.length())
            {
                builder.appendStringRange(text, start, text.length() - start);
            }
            if (afterDash)
            {
                builder.appendString(" ");
            }
            current.setTarget(builder.toString());
        }
        else if (afterDash)
        {
            current.setText(" ", false);
        }
    }

    /**
     * Rewrites each "?>" as "? >": the text up to the '>' is copied, then " >" is appended, so
     * "a?>b" becomes "a? >b". Any other character cancels a pending '?', and the value is replaced
     * only when a match was found.
     */
    private void normalizeMarkup()
    {
        MutableString builder = null;
        String text = current.getValue();
        boolean afterQuestionMark = false;
        int start = 0;
        for (int i = 0; i < text.length(); i++)
        {
            switch (text.charAt(i))
            {
                case '?':
                    afterQuestionMark = true;
                    break;
                case '>':
                    if (afterQuestionMark)
                    {
                        if (builder == null)
                        {
                            builder = new MutableString(text, start, i, 2 * text.length());
                        }
                        else
                        {
                            builder.appendStringRange(text, start, i - start);
                        }
                        builder.appendString(" >");
                        start = i + 1;
                    }
                    afterQuestionMark = false;
                    break;
                default:
                    afterQuestionMark = false;
                    break;
            }
        }
        if (builder != null)
        {
            if (start < text.length())
            {
                builder.appendStringRange(text, start, text.length() - start);
            }
            current.setTarget(builder.toString());
        }
    }

    private void dispatch()
    {
        // Only kinds 7, 1 and 8 are rewritten; other kinds reach the host as built.
        switch (current.getKind())
        {
            case 7:
                normalizeMarkup();
                break;
            case 1:
                // count is captured before resolution so processNodes covers just the element's
                // own accumulated nodes.
                int i = count;
                resolveValue();
                processNodes(i);
                processAttributes();
                linkPending();
                break;
            case 8:
                collapseDashes();
                break;
        }
    }

    private int allocatePending()
    {
        // The same reuse rule as allocateNode applies: the list grows only when every held pending
        // node is taken.
        if (pendingCount >= pending.size())
        {
            pending.addItem(new TemplateNode());
        }
        return pendingCount++;
    }

    private void queueNode(String prefix, String localName)
    {
        // The node keeps the given prefix as its target and the current nesting level; its
        // qualified-name slots take names.getUri() and localName, or the empty atom and
        // names.getUri() when localName is empty. The pair is also registered with the resolver.
        int index = allocatePending();
        TemplateNode node = (TemplateNode) pending.get_Item(index);
        if (StringHelper.equalsOrdinal(localName, names.getEmpty()))
        {
            node.setQName(names.getEmpty(), names.getUri(), names.getLocalPart());
        }
        else
        {
            node.setQName(names.getUri(), localName, names.getLocalPart());
        }
        node.setPosition(position);
        node.setKind(2);
        node.setTarget(prefix);
        resolver.addNamespace(localName, prefix);
    }

    private String generateName(String namespace)
    {
        // Asks the resolver for a unique name built from the xp_{0} pattern, then queues a
        // declaration binding it to the namespace.
        String name = resolver.generateUniqueName("xp_{0}");
        queueNode(namespace, name);
        return name;
    }

    public final String resolveName(String prefix)
    {
        String[] n = new String[] {null};
        boolean found = resolver.tryResolve(prefix, n);
        String name = n[0];
        if (found)
        {
            return name;
        }
        return generateName(prefix);
    }

    private static int parseXmlSpace(String value)
    {
        // Null or any other value maps to 0.
        if ("default".equals(value))
        {
            return 1;
        }
        else if ("preserve".equals(value))
        {
            return 2;
        }
        return 0;
    }

}
