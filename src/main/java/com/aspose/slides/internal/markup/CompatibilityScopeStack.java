/*
 * Keeps a growable stack of namespace scopes and answers compatibility questions by searching it
 * from the top scope down, so inner declarations shadow outer ones. Prefixes are first resolved to
 * URIs through lookupUri. The URIs are then checked against each scope's element rules and
 * ignorable prefixes, the fixed list in MarkupConstants, and the markup-compatibility namespace,
 * whose AlternateContent, Choice and Fallback elements are handled specially.
 */
package com.aspose.slides.internal.markup;

import com.aspose.slides.ms.System.StringHelper;

class CompatibilityScopeStack {
    private NamespaceScope[] scopes;
    private int depth;

    public final int getDepth() {
        return depth;
    }


    public CompatibilityScopeStack() {
        scopes = new NamespaceScope[64];
    }

    public final void push(NamespaceScope scope)
    {
        if (depth >= scopes.length)
        {
            NamespaceScope[] arr = scopes;
            // Grows by half plus eight, so the initial 64 slots become 104, then 164, and the
            // existing entries are copied in order.
            scopes = new NamespaceScope[scopes.length + scopes.length / 2 + 8];
            for (int i = 0; i < arr.length; i++) scopes[i] = arr[i];
        }

        scopes[depth++] = scope;
    }

    public final void pop()
    {
        // There is no underflow check, so callers must pair each pop with an earlier push;
        // otherwise depth goes negative and later peeks fail.
        depth--;
    }

    public final NamespaceScope peek()
    {
        return this.scopes[this.depth - 1];
    }

    public final NamespaceScope peekAt(int depth)
    {
        // Counts down from the top: peekAt(0) equals peek(), and peekAt(1) is the scope just below
        // it.
        return this.scopes[this.depth - depth - 1];
    }

    public final String lookupUri(String prefix)
    {
        for (int i = depth - 1; i >= 0; i--)
        {
            String uri = scopes[i].lookupUri(prefix);
            if (uri != null) return uri;
        }

        return null;
    }

    public final boolean isIgnorableElement(String prefix, String localName)
    {
        String uri = lookupUri(prefix);
        for (int i = depth - 1; i >= 0; i--)
        {
            for (int j = 0; j < scopes[i].getIgnorableCount(); j++)
            {
                // The resolved URI, not the raw prefix, is matched against each scope's rules.
                if (scopes[i].matchesRule(uri, localName)) return true;
            }
        }

        if ("http://schemas.openxmlformats.org/markup-compatibility/2006".equals(uri))
        {
            return "AlternateContent".equals(localName) ||
                "Choice".equals(localName) ||
                "Fallback".equals(localName);
        }
        return false;
    }


    public final boolean isIgnorablePrefix(String prefix)
    {
        String uri = lookupUri(prefix);
        for (int i = 0; i < MarkupConstants.understoodNamespaces.size(); i++)
        {
            if (StringHelper.equalsOrdinal(uri, MarkupConstants.understoodNamespaces.get(i)))
                return true;
        }
        return false;
    }

    public final boolean isUnderstood(String prefix)
    {
        String uri = lookupUri(prefix);
        if ("http://schemas.openxmlformats.org/markup-compatibility/2006".equals(uri)) return true;

        for (int i = 0; i < MarkupConstants.understoodNamespaces.size(); i++)
        {
            if (StringHelper.equalsOrdinal(uri, MarkupConstants.understoodNamespaces.get(i)))
            {
                return false;
            }
        }

        for (int i = depth - 1; i >= 0; i--)
        {
            for (int j = 0; j < scopes[i].getIgnorableCount(); j++)
            {
                if (scopes[i].isIgnorablePrefix(uri)) return true;
            }
        }

        return false;
    }
}
