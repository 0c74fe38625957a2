/*
 * Keeps a two-way mapping in two dictionaries, forward from first to second values and reverse
 * from second to first, so a pair can be looked up from either side. add checks each side on its
 * own and never overwrites: after add("a", 1) then add("a", 2), forward still maps "a" to 1 while
 * reverse gains 2 to "a", so the two sides can disagree.
 */
package com.aspose.slides.internal.markup;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.exceptions.IndexOutOfRangeException;

public class BiDictionary<Type1, Type2> {
    private Dictionary<Type1, Type2> forward = new Dictionary();
    private Dictionary<Type2, Type1> reverse = new Dictionary();

    public void add(Type1 first, Type2 second) {
        boolean hasFirst = this.forward.containsKey(first);
        boolean hasSecond = this.reverse.containsKey(second);
        if (!hasFirst) {
            this.forward.set_Item(first, second);
        }

        if (!hasSecond) {
            this.reverse.set_Item(second, first);
        }

    }

    public boolean containsFirst(Type1 first) {
        return this.forward.containsKey(first);
    }

    public Type2 getSecondOrDefault(Type1 first, Type2 defaultValue) {
        // The one-element array is the out parameter that tryGetValue fills.
        Object[] found = new Object[]{null};
        return !this.forward.tryGetValue(first, found) ? defaultValue : (Type2) found[0];
    }

    public Type2 getSecond(Type1 first) {
        Object[] found = new Object[]{null};
        if (!this.forward.tryGetValue(first, found)) {
            throw new IndexOutOfRangeException();
        } else {
            return (Type2) found[0];
        }
    }

    public Type1 getFirst(Type2 second) {
        Object[] found = new Object[]{null};
        if (!this.reverse.tryGetValue(second, found)) {
            throw new IndexOutOfRangeException();
        } else {
            return (Type1) found[0];
        }
    }
}
