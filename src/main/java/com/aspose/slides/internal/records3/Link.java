/*
 * Holds an index, a Segment reference under next and a Border reference under previous on a
 * Component.
 */
package com.aspose.slides.internal.records3;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;

public class Link extends Component {
    private int index;

    public final void setIndex(int value) {
        // Only zero is accepted; any other value throws ArgumentOutOfRangeException before the
        // field changes, so index stays 0.
        if (value != 0) throw new ArgumentOutOfRangeException("value");
        this.index = value;
    }

    private Segment next;

    public final Segment getNext() {
        return this.next;
    }

    public final void setNext(Segment value) {
        this.next = value;
    }

    private Border previous;

    public final Border getPrevious() {
        return this.previous;
    }

    public final void setPrevious(Border value) {
        this.previous = value;
    }

}
