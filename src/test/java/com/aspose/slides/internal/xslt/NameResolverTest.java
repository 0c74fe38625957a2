/*
 * NameResolver keeps namespace bindings in scopes. registerName opens a scope for an element,
 * addNamespace binds in the innermost scope, and commitNamespaces closes it. resolvePrefix also
 * reports, through here[0], whether the binding is in the innermost scope. tryResolve maps a
 * namespace back to a prefix.
 */
package com.aspose.slides.internal.xslt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.slides.ms.System.Xml.NameTable;
import org.junit.jupiter.api.Test;

class NameResolverTest {

    @Test
    void bindingsLiveInTheScopeOfTheirElement() {
        NameTable table = new NameTable();
        NameResolver resolver = new NameResolver(table, new NameGenerator(table));
        boolean[] here = new boolean[1];
        String[] prefix = new String[1];

        // The xml prefix is bound before any scope is opened, and the default namespace starts
        // empty.
        assertEquals("http://www.w3.org/XML/1998/namespace", resolver.resolvePrefix("xml", here));
        assertEquals("", resolver.getDefaultNamespace());

        resolver.registerName("outer", "", "");
        resolver.addNamespace("p", "urn:a");
        resolver.addNamespace("", "urn:default");
        // The bindings belong to the outer scope, so finding p from the inner scope sets here[0]
        // to false.
        resolver.registerName("inner", "", "");
        assertEquals("urn:a", resolver.resolvePrefix("p", here));
        assertFalse(here[0]);
        // Binding p again in the inner scope hides the outer binding and counts as here.
        resolver.addNamespace("p", "urn:b");
        assertEquals("urn:b", resolver.resolvePrefix("p", here));
        assertTrue(here[0]);
        assertEquals("urn:default", resolver.getDefaultNamespace());

        // urn:a is hidden by the newer p, so the reverse lookup fails and the prefix is left null.
        assertFalse(resolver.tryResolve("urn:a", prefix));
        assertNull(prefix[0]);
        assertTrue(resolver.tryResolve("urn:b", prefix));
        assertEquals("p", prefix[0]);

        String generated = resolver.generateUniqueName("p{0}");
        resolver.addNamespace(generated, "urn:c");
        // The generated prefix is now in use, so the next generated name differs from it.
        assertNotEquals(generated, resolver.generateUniqueName("p{0}"));

        // Closing the inner scope brings p back to urn:a, now in the innermost scope, and drops
        // the generated binding.
        resolver.commitNamespaces();
        assertEquals("urn:a", resolver.resolvePrefix("p", here));
        assertTrue(here[0]);
        assertTrue(resolver.tryResolve("urn:a", prefix));
        assertNull(resolver.resolvePrefix(generated, here));

        // After two more commits no binding for p remains and the default namespace is empty
        // again, while xml stays bound.
        resolver.commitNamespaces();
        resolver.commitNamespaces();
        assertNull(resolver.resolvePrefix("p", here));
        assertEquals("", resolver.getDefaultNamespace());
        assertEquals("http://www.w3.org/XML/1998/namespace", resolver.resolvePrefix("xml", here));
    }
}
