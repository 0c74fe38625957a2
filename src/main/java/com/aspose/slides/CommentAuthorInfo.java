/*
 * Holds per-author data for a comment author (id, color index, a date-time value and an extension
 * element), which CommentAuthorListRecord reads and writes.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ElementBase2;

class CommentAuthorInfo extends AdjustmentBase {

    private long authorId;
    /**
     * -1 marks an unset index; saveAuthor then assigns one past the highest index written so far.
     */
    private int colorIndex = -1;
    /**
     * saveAuthor writes this value as the entry's last index.
     */
    private long dateTime;
    private ElementBase2 extensionData;

    public long getAuthorId() {
        return this.authorId;
    }

    public void setAuthorId(long value) {
        this.authorId = value;
    }

    public int getColorIndex() {
        return this.colorIndex;
    }

    public void setColorIndex(int value) {
        this.colorIndex = value;
    }

    public long getDateTime() {
        return this.dateTime;
    }

    public void setDateTime(long value) {
        this.dateTime = value;
    }

    public ElementBase2 getExtensionData() {
        return this.extensionData;
    }

    public void setExtensionData(ElementBase2 value) {
        this.extensionData = value;
    }
}
