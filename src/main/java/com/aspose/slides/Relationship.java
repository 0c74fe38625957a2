/*
 * Holds one package relationship as read or created by RelationshipCollection: its id, type,
 * target and target mode, plus an inclusion flag. The collection uses that flag to decide what
 * gets written and enumerated.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.StringHelper;

class Relationship {
    private String id;
    private String type;
    private String target;
    /**
     * -1 when no TargetMode was given, 0 for Internal and 1 for External, matching how
     * RelationshipCollection reads and writes it.
     */
    private byte targetMode;
    private boolean included;

    public Relationship(String id, String type, String target, byte targetMode) {
        this.id = id;
        this.type = type;
        this.target = target;
        this.targetMode = targetMode;
        // New relationships start included.
        this.included = true;
    }

    public final String getTarget() {
        return this.target;
    }

    /**
     * Returns the text after the last '/', or the whole type when there is none. For "a/b/image"
     * the last slash is at 3 and the length is 9, so substring(4, 5) gives "image".
     */
    public final String getTypeName() {
        String value = this.type;
        int pos = StringHelper.lastIndexOf3(value, '/');
        if (pos < 0) {
            return value;
        } else {
            int ln = value.length();
            return StringHelper.substring(value, pos + 1, ln - pos - 1);
        }
    }

    public final String getId() {
        return this.id;
    }

    public final String getType() {
        return this.type;
    }

    public final byte getTargetMode() {
        return this.targetMode;
    }

    public final boolean isIncluded() {
        return this.included;
    }

    public final void setIncluded(boolean value) {
        this.included = value;
    }
}
