/*
 * Assigns keys to actions and keeps one stored instance for each group of equivalent actions.
 * addOrFind gives an action without an id a key. It then scans the stored actions with isEqualTo
 * and returns the first match, storing the given action under its id only when nothing matches.
 */
package com.aspose.slides.internal.actions;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

public class ActionRegistry {
    private int counter = 0;

    public final String createKey(Action action) {
        // The counter rises before the key check, so a call that throws still uses up a number;
        // the first key is the action's basis followed by "1", the second by "2".
        counter++;

        String basis = action.getKey();
        if (basis == null) {
            throw new com.aspose.slides.exceptions.Exception("Action class is not compatible");
        }

        return StringHelper.concat4(basis, Int32Helper.toString(counter));
    }

    public final Action addOrFind(Action action) {
        if (!action.hasId()) {
            action.setId(createKey(action));
        }
        Action found = findEquivalent(action);
        // When a match exists, the given action keeps its newly assigned id but is not stored.
        if (found == action) {
            actions.set_Item(action.getId(), action);
        }
        return found;
    }

    private Action findEquivalent(Action action) {
        Iterator iterator = actions.getValues().iterator();
        try {
            while (iterator.hasNext()) {
                Action other = (Action) iterator.next();
                if (other.isEqualTo(action))
                    return other;
            }
            return action;
        } finally {
            if (TypeCasts.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    private Dictionary<String, Action> actions = new Dictionary<String, Action>();
}
