/*
 * Keeps CSS-style named counters for one element and shares them with nested elements through
 * linked copies. The constructor finds the nearest enclosing scope, from a ScopeHolder among the
 * owner's children or up through element ancestors, and copies every counter it holds. Each copy
 * stays linked to the state it came from, so an increment also updates every linked ancestor until
 * a reset cuts the link. Names are lowercased by the increment, reset and value-reading methods,
 * and the before and after pseudo-element values are tracked apart from the main value.
 */
package com.aspose.slides.internal.styling;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.cssdom.ScopeHolder;
import com.aspose.slides.internal.dom.ElementContext;
import com.aspose.slides.internal.visitor.Element;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

public class CounterScope implements Style {

    /**
     * Counter name to state; keys stored by incrementBy and resetTo are lowercased.
     */
    private Dictionary<String, CounterState> counters;
    private Element owner;
    private CounterScope parentScope;

    public CounterScope(Element parent) {
        owner = parent;
        // Must run before initCounters, which reads parentScope to seed the dictionary.
        parentScope = findParentScope(parent);
        initCounters();
    }

    // Looks for a scope on the element's children first, then walks up through element ancestors.
    private static CounterScope findParentScope(Element owner) {
        ElementContext node = owner.getFirstChild();
        while (node != null) {
            ScopeHolder scopeHolder = TypeCasts.cast(node, ScopeHolder.class);
            if (scopeHolder != null) {
                return (CounterScope) scopeHolder.getScope();
            }

            node = node.getNextSibling();
        }

        // Node type 1 is the DOM element type, so the walk stops at the first non-element parent
        // or at the root. The recursive call scans the parent's children, which include owner and
        // its siblings, before climbing again.
        if (owner.getParent() != null && owner.getParent().getNodeType() == 1) {
            Element parent = TypeCasts.cast(owner.getParent(), Element.class);
            ScopeHolder scopeHolder = TypeCasts.cast(parent, ScopeHolder.class);
            if (scopeHolder != null) {
                return (CounterScope) scopeHolder.getScope();
            }

            return findParentScope(parent);
        }

        return null;
    }

    public final Element getOwner() {
        return owner;
    }

    /**
     * With no parent scope the dictionary stays empty; otherwise each parent state is copied with
     * copyFor so the copy is linked back to it.
     */
    private void initCounters() {
        counters = new Dictionary<String, CounterState>();
        if (parentScope == null) {
            return;
        }

        Iterator<CounterState> iterator = parentScope.counters.getValues().iterator();
        try {
            while (iterator.hasNext()) {
                CounterState counterState = iterator.next();
                counters.addItem(counterState.getName(), counterState.copyFor(this));
            }
        } finally {
            // The iterator is disposed in finally so it is released even if copying throws.
            if (TypeCasts.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * value is an out-parameter and needs at least one element; slot 0 gets the value, or 0 when
     * the name is absent. The name is looked up exactly as passed, unlike the lowercasing methods
     * below.
     */
    public final boolean tryGetCounter(String counterName, int[] value) {
        if (counters.containsKey(counterName)) {
            value[0] = counters.get_Item(counterName).getValue();
            return true;
        }

        value[0] = 0;
        return false;
    }

    @Override
    public final int getCounterValue(String name, String pseudoElement) {
        int result = 0;
        name = StringHelper.toLowerInvariant(name);
        // The pseudo-element match is ordinal and case-sensitive; null or any value other than
        // "before" or "after" returns 0, as does an unknown counter.
        if (StringHelper.equalsOrdinal("before", pseudoElement)) {
            if (counters.containsKey(name)) {
                result = counters.get_Item(name).getBeforeValue();
            }
        } else {
            if (StringHelper.equalsOrdinal("after", pseudoElement)) {
                if (counters.containsKey(name)) {
                    result = counters.get_Item(name).getAfterValue();
                }
            }
        }

        return result;
    }

    @Override
    public final void increment(String name, String pseudoElement) {
        incrementBy(name, 1, pseudoElement);
    }

    @Override
    public final void incrementBy(String name, int add, String pseudoElement) {
        name = StringHelper.toLowerInvariant(name);
        // An unknown counter is created with add as its starting value, so incrementing a missing
        // counter by 1 gives 1 and the pseudo-element argument is not used.
        if (counters.containsKey(name)) {
            counters.get_Item(name).add(add, pseudoElement);
        } else {
            counters.addItem(name, new CounterState(name, add, this));
        }
    }

    @Override
    public final void reset(String name, String pseudoElement) {
        resetTo(name, 0, pseudoElement);
    }

    @Override
    public final void resetTo(String name, int value, String pseudoElement) {
        name = StringHelper.toLowerInvariant(name);
        // An existing state is set in place, which also cuts its link to the parent scope's state.
        if (counters.containsKey(name)) {
            counters.get_Item(name).set(value, pseudoElement);
        } else {
            counters.addItem(name, new CounterState(name, value, this));
        }
    }

    /**
     * Returns the scope recorded on the named counter; the name is matched as passed, and an
     * unknown name falls back to this scope.
     */
    public final CounterScope getChildScope(String name) {
        if (counters.containsKey(name)) {
            return counters.get_Item(name).getScope();
        } else {
            return this;
        }
    }

    private static class CounterState {

        private String name;
        private int value;
        /**
         * The state in the enclosing scope this one was copied from; null for counters created or
         * reset here.
         */
        private CounterState parentState;
        private int beforeValue;
        private int afterValue;
        private CounterScope ownerScope;
        /**
         * For a copy, the scope inherited from its source; set moves it back to ownerScope.
         */
        private CounterScope currentScope;

        public CounterState(String name, int initialValue, CounterScope ownerScope) {
            this.name = name;
            this.afterValue = initialValue;
            this.beforeValue = initialValue;
            this.value = initialValue;

            this.ownerScope = ownerScope;
            this.currentScope = ownerScope;
        }

        public final CounterScope getScope() {
            return currentScope;
        }

        public final String getName() {
            return name;
        }

        /**
         * Follows parentState to the end of the chain, so a linked copy reports the topmost
         * ancestor's value rather than its own.
         */
        public final int getValue() {
            if (parentState != null) {
                return parentState.getValue();
            } else {
                return value;
            }
        }

        public final int getBeforeValue() {
            return beforeValue;
        }

        public final int getAfterValue() {
            return afterValue;
        }

        // Adds without overflow, saturating at the int range.
        private int addClamped(int value, int base) {
            long val = (long) value;
            // base is widened to long by the addition, so for example MAX_VALUE plus 1 gives
            // 2147483648 and is clamped back to MAX_VALUE.
            long sum = base + val;

            if (sum < Integer.MIN_VALUE) return Integer.MIN_VALUE;
            if (sum > Integer.MAX_VALUE) return Integer.MAX_VALUE;

            return (int) sum;
        }

        public final void add(int add, String pseudoElement) {
            // Also bumps every linked ancestor state, so other copies of the counter see the
            // increment.
            for (CounterState state = parentState; state != null; state = state.parentState) {
                state.value = addClamped(add, state.value);
            }

            value = addClamped(add, value);

            // Null or "before" moves both pseudo-element values, "after" moves only afterValue,
            // and any other string changes only value. Example: before 2 and after 2, add 3 with
            // "after" gives before 2 and after 5.
            if (pseudoElement == null ||
                    StringHelper.equalsOrdinal(pseudoElement, "before")) {
                beforeValue = addClamped(add, beforeValue);
                afterValue = addClamped(add, afterValue);
            } else if (StringHelper.equalsOrdinal(pseudoElement, "after")) {
                afterValue = addClamped(add, afterValue);
            }

        }

        public final void set(int newValue, String pseudoElement) {
            // The link and scope are reset whatever the pseudo-element is, even when nothing else
            // changes.
            parentState = null;
            currentScope = ownerScope;

            if (pseudoElement == null ||
                    StringHelper.equalsOrdinal(pseudoElement, "before")) {
                value = newValue;
                beforeValue = newValue;
                afterValue = newValue;
            } else if (StringHelper.equalsOrdinal(pseudoElement, "after")) {
                afterValue = newValue;
            }
        }

        public final CounterState copyFor(CounterScope scope) {
            // Starts from this state's own value, not getValue, and keeps this state's
            // currentScope rather than the new owner.
            CounterState state = new CounterState(name, value, scope);
            state.parentState = this;
            state.currentScope = currentScope;

            return state;
        }
    }
}
