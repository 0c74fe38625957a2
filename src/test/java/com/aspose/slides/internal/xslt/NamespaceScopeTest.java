/*
 * Checks variable and name lookup across nested scopes. A root scope holds two variables and is
 * marked merged, and an inner scope built on it inherits that flag. Lookups from the inner scope
 * return its own variable first and fall back to the root, and the global lookup goes straight to
 * the root. Declared names stay local to the scope that declared them.
 */
package com.aspose.slides.internal.xslt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.slides.ms.System.Xml.Glyph;
import org.junit.jupiter.api.Test;

class NamespaceScopeTest {

    @Test
    void innerVariablesShadowOuterOnesAndGlobalsComeFromTheRoot() {
        NamespaceScope root = new NamespaceScope(null);
        Variable globalX = new Variable(new Glyph("x", "urn:a"));
        root.addVariable(globalX);
        root.addVariable(new Variable(new Glyph("y")));
        root.setMerged(true);

        NamespaceScope inner = new NamespaceScope(root);
        assertTrue(inner.getMerged());
        Variable localX = new Variable(new Glyph("x", "urn:a"));
        inner.addVariable(localX);
        Variable replaced = new Variable(new Glyph("x", "urn:a"));
        // Adding a second variable with the same qualified name replaces the first instead of
        // growing the count, as the count of 1 below shows.
        inner.addVariable(replaced);
        assertEquals(1, inner.getVariableCount());

        assertSame(replaced, inner.findVariable(new Glyph("x", "urn:a")));
        assertSame(globalX, inner.findGlobalVariable(new Glyph("x", "urn:a")));
        assertSame(globalX, root.findVariable(new Glyph("x", "urn:a")));
        assertEquals("y", inner.findVariable(new Glyph("y")).getName().getName());
        // A name without the namespace does not match the namespaced x, so lookup compares both
        // parts of the name.
        assertNull(inner.findVariable(new Glyph("x")));

        inner.declareName("n");
        assertTrue(inner.isDeclared("n"));
        assertFalse(root.isDeclared("n"));
        assertFalse(inner.isUsed("n"));
    }
}
