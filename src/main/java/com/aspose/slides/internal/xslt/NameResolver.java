package com.aspose.slides.internal.xslt;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.NameTable;

import java.util.ArrayList;

/**
 * The namespace bindings in force while an XsltCompiler collects nodes, one scope per open
 * element. registerName opens the scope of an element, addNamespace binds a prefix in the
 * innermost scope and commitNamespaces closes that scope with its bindings. The xml and xmlns
 * prefixes are bound from the start. All names are atoms of the compiler's name table.
 */
public final class NameResolver
{
    private static final class Binding
    {
        final String prefix;
        final String namespace;

        Binding(String prefix, String namespace)
        {
            this.prefix = prefix;
            this.namespace = namespace;
        }
    }

    private final NameTable table;
    private final NameGenerator names;
    private final ArrayList<Binding> bindings = new ArrayList<Binding>();
    private final ArrayList<AttributeEntry> entries = new ArrayList<AttributeEntry>();
    /**
     * For each open scope, the index of its first binding.
     */
    private final ArrayList<Integer> scopeStarts = new ArrayList<Integer>();
    private int generated;

    public NameResolver(NameTable table, NameGenerator names)
    {
        if (table == null)
        {
            throw new ArgumentNullException("table");
        }
        if (names == null)
        {
            throw new ArgumentNullException("names");
        }
        this.table = table;
        this.names = names;
        bindings.add(new Binding(names.getXmlnsName(), table.add("http://www.w3.org/XML/1998/namespace")));
        bindings.add(new Binding(names.getUri(), names.getLocalPart()));
        // The outermost scope stands for the document and is never closed.
        entries.add(new AttributeEntry(names.getEmpty(), names.getEmpty(), names.getEmpty(), null));
        scopeStarts.add(bindings.size());
    }

    /**
     * Opens the scope of an element that starts.
     */
    public void registerName(String localName, String namespace, String prefix)
    {
        entries.add(new AttributeEntry(prefix, localName, namespace, getCurrentEntry()));
        scopeStarts.add(bindings.size());
    }

    /**
     * The innermost open element.
     */
    public AttributeEntry getCurrentEntry()
    {
        return entries.get(entries.size() - 1);
    }

    /**
     * Binds the prefix to the namespace in the innermost scope.
     */
    public void addNamespace(String prefix, String namespace)
    {
        bindings.add(new Binding(table.add(prefix), table.add(namespace)));
    }

    /**
     * Closes the innermost scope and drops its bindings; the outermost scope stays.
     */
    public void commitNamespaces()
    {
        if (entries.size() <= 1)
        {
            return;
        }
        int start = scopeStarts.remove(scopeStarts.size() - 1);
        entries.remove(entries.size() - 1);
        while (bindings.size() > start)
        {
            bindings.remove(bindings.size() - 1);
        }
    }

    /**
     * The namespace the prefix is bound to, or null. inThisScope[0] tells whether that binding was
     * made in the innermost scope.
     */
    public String resolvePrefix(String prefix, boolean[] inThisScope)
    {
        inThisScope[0] = false;
        int index = findPrefix(prefix);
        if (index < 0)
        {
            return null;
        }
        inThisScope[0] = index >= scopeStarts.get(scopeStarts.size() - 1);
        return bindings.get(index).namespace;
    }

    /**
     * The namespace bound to the empty prefix, or the empty name when there is none.
     */
    public String getDefaultNamespace()
    {
        int index = findPrefix(names.getEmpty());
        return index < 0 ? names.getEmpty() : bindings.get(index).namespace;
    }

    /**
     * Finds a non-empty prefix bound to the namespace and not hidden by a later binding of the same
     * prefix.
     */
    public boolean tryResolve(String namespace, String[] prefix)
    {
        for (int i = bindings.size() - 1; i >= 0; i--)
        {
            Binding binding = bindings.get(i);
            if (binding.prefix.length() != 0 && binding.namespace.equals(namespace) && findPrefix(binding.prefix) == i)
            {
                prefix[0] = binding.prefix;
                return true;
            }
        }
        prefix[0] = null;
        return false;
    }

    /**
     * A prefix made from the format ("{0}" takes a counter) that is bound nowhere yet.
     */
    public String generateUniqueName(String format)
    {
        String name;
        do
        {
            name = table.add(StringHelper.format(format, generated++));
        }
        while (findPrefix(name) >= 0);
        return name;
    }

    private int findPrefix(String prefix)
    {
        for (int i = bindings.size() - 1; i >= 0; i--)
        {
            if (bindings.get(i).prefix.equals(prefix))
            {
                return i;
            }
        }
        return -1;
    }
}
