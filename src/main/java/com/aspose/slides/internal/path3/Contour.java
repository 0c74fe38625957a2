/*
 * Holds one contour of stroke output as two deques of items; PathBuilder draws the start list
 * front to back, then the end list back to front, and closes the subpath.
 */
package com.aspose.slides.internal.path3;

public class Contour {
    private StrokeDeque startList = new StrokeList();
    private StrokeDeque endList = new StrokeList();

    /**
     * With StrokeList, each item is duplicated, so editing the copy leaves this contour intact.
     */
    public Contour copy() {
        Contour copy = new Contour();
        copy.startList = startList.copy();
        copy.endList = endList.copy();
        return copy;
    }

    public StrokeDeque getStart() {
        return startList;
    }

    public StrokeDeque getEnd() {
        return endList;
    }

    public void addStartFirst(StrokeItem item) {
        startList.addFirst(item);
    }

    public void addStartLast(StrokeItem item) {
        startList.addLast(item);
    }

    public void addEndFirst(StrokeItem item) {
        endList.addFirst(item);
    }

    public void addEndLast(StrokeItem item) {
        endList.addLast(item);
    }
}
