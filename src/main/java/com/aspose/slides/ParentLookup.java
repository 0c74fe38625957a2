/*
 * Walks up the parent chain through getParent_Immediate to find the nearest component of a wanted
 * type. The starting component itself is checked first. Results come back through one-element out
 * arrays, which are cleared to null before the search.
 */
package com.aspose.slides;

import com.aspose.slides.internal.xmlnames.TypeCasts;

class ParentLookup {
    static <T> boolean findAncestor(Class<T> javaClass, PresentationParent component, T[] outComponent) {
        PresentationParent current = component;

        outComponent[0] = null;

        // The walk stops at the first successful cast or at the root. A null result tells the
        // caller that no ancestor matched.
        while (current != null && outComponent[0] == null) {
            outComponent[0] = TypeCasts.cast(current, javaClass);
            current = current.getParent_Immediate();
        }
        return outComponent[0] != null;

    }

    static void findPresentationAndSlideComponents(PresentationParent component, IPresentationComponent[] outPresentationComponent, ISlideComponent[] outSlideComponent) {
        PresentationParent current = component;

        outPresentationComponent[0] = null;
        while (current != null && outPresentationComponent[0] == null) {
            outPresentationComponent[0] = TypeCasts.cast(current, IPresentationComponent.class);
            current = current.getParent_Immediate();
        }

        // The slide search restarts at the presentation component that was found. If none was
        // found, current is already null, so the slide slot stays null.
        if (outPresentationComponent[0] != null) {
            current = (PresentationParent) outPresentationComponent[0];
        }

        outSlideComponent[0] = null;
        while (current != null && outSlideComponent[0] == null) {
            outSlideComponent[0] = TypeCasts.cast(current, ISlideComponent.class);
            current = current.getParent_Immediate();
        }
    }

    static void findSlideComponentAndUp(PresentationParent component, ISlideComponent[] outSlideComponet, BaseSlide[] outSlideHolder) {
        PresentationParent current = component;

        outSlideComponet[0] = null;
        outSlideHolder[0] = null;

        // Both slots are filled in one pass up the chain. Each slot keeps its nearest match, and
        // the walk ends once both are filled or the root is passed.
        while (current != null && (outSlideComponet[0] == null || outSlideHolder[0] == null)) {
            if (outSlideComponet[0] == null) {
                outSlideComponet[0] = TypeCasts.cast(current, ISlideComponent.class);
            }
            if (outSlideHolder[0] == null) {
                outSlideHolder[0] = TypeCasts.cast(current, BaseSlide.class);
            }
            current = current.getParent_Immediate();
        }
    }

}
