/*
 * Mutable holder for the flags, occurrence bounds, facets, content model and type references
 * gathered while parsing a declaration. It has no behavior. Only annotations and the two-slot
 * facets array are created up front. Both facets slots start null.
 */
package com.aspose.slides.internal.bounds;

import com.aspose.slides.Collections.Generic.List;

import java.util.BitSet;

public final class ParseState {

    public AnnotationList annotations = new AnnotationList();

    public boolean isAbstract;
    public boolean isFinal;
    public boolean isNillable;
    public boolean isMixed;
    public boolean isDefault;
    public boolean hasFixed;
    public boolean hasDefault;
    public int minOccurs;
    public int maxOccurs;
    public BitSet[] facets = new BitSet[2];
    public BitSet contentModel;
    public List<AttributeUse> attributeUses;
    public AttributeDecl[] attributes;
    public String typeName;
    public String namespaceName;
    public TypeRef baseType;
    public TypeRef contentType;

}
