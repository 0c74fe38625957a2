/*
 * Copies font resources and their relationships into an OPC package. applyRelationships walks a
 * list of relationship specs. For each spec whose target names a font resource, it first makes
 * sure the resource exists as a part through applyPart, then records the relationship either on
 * the package itself or on the given part, depending on isShared. Specs whose target is not in the
 * font collection are skipped entirely.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.opc.MediaType;
import com.aspose.slides.internal.opc.OpcPackage2;
import com.aspose.slides.internal.opc.PackageItem;
import com.aspose.slides.internal.opc.Relationship;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class RelationshipApplier {
    public static void applyRelationships(PackageItem part, FontResourceCollection fonts, List<RelationshipSpec> relationships) {
        Iterator iterator = relationships.iterator();

        try {
            while(iterator.hasNext()) {
                RelationshipSpec rel = (RelationshipSpec)iterator.next();
                // The spec target doubles as the lookup key into the font collection.
                FontResource fontRes = fonts.getEntry(rel.getTarget());
                if (fontRes != null) {
                    // The part is ensured before the relationship that points at it is added.
                    applyPart(part.getPackage(), fontRes);
                    if (rel.isShared()) {
                        part.getPackage().getPackageRelationships().addRelationship(rel.getId(), rel.getType(), rel.getTarget(), rel.getTargetMode());
                    } else {
                        part.getRelationships().addRelationship(rel.getId(), rel.getType(), rel.getTarget(), rel.getTargetMode());
                    }
                }
            }
        } finally {
            // Iterators that implement IDisposable are disposed even when the loop throws.
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable)iterator).dispose();
            }
        }

    }

    public static void applyPart(OpcPackage2 pkg, FontResource fontRes) {
        // An existing part with the same name is reused as it is, so its content and relationships
        // are left untouched and nothing is duplicated.
        PackageItem part = pkg.getPart(fontRes.getName());
        if (part == null) {
            part = pkg.createPart(fontRes.getName(), null, new MediaType(fontRes.getMimeType(), fontRes.getPath()), fontRes.getContent());
            // The new part is registered with the package right after it is created.
            pkg.registerPart(part.getName());
            if (fontRes.getDescriptor() != null) {
                Iterator iterator = fontRes.getDescriptor().iterator();

                try {
                    while(iterator.hasNext()) {
                        Relationship descriptor = (Relationship)iterator.next();
                        // The relationship set is created lazily on the first descriptor entry, so
                        // a resource with no descriptor entries gets no relationship set.
                        if (part.getRelationships() == null) {
                            part.createRelationships();
                        }

                        part.getRelationships().addRelationship(descriptor.getId(), descriptor.getType(), descriptor.getTarget(), descriptor.getTargetMode());
                    }
                } finally {
                    if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                        ((IDisposable)iterator).dispose();
                    }
                }

            }
        }
    }
}
