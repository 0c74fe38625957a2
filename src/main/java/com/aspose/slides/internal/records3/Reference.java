/*
 * Points at a Target along with an integer index and count, stored as an Element. None of these
 * are checked against each other, so index may exceed count.
 */
package com.aspose.slides.internal.records3;

public final class Reference extends Element {
    private int index;

    public final int getIndex() {
        return this.index;
    }

    public final void setIndex(int value) {
        this.index = value;
    }

    private int count;

    public final int getCount() {
        return this.count;
    }

    public final void setCount(int value) {
        this.count = value;
    }

    private Target target;

    public final Target getTarget() {
        return this.target;
    }

    public final void setTarget(Target value) {
        this.target = value;
    }

}
