/*
 * Describes a relationship to add for a font resource: its id, type, target and target mode, and
 * whether it belongs to the package rather than to a part. RelationshipApplier uses that last flag
 * to pick where to add it.
 */
package com.aspose.slides;

class RelationshipSpec {
    private String id;
    private String type;
    private String target;
    private byte targetMode;
    private boolean isShared;

    RelationshipSpec(String id, String type, String target, byte targetMode) {
        this.id = id;
        this.type = type;
        this.target = target;
        this.targetMode = targetMode;
        // The four-argument form makes a part-level relationship.
        this.isShared = false;
    }

    RelationshipSpec(String id, String type, String target, byte targetMode, boolean isShared) {
        this.id = id;
        this.type = type;
        this.target = target;
        this.targetMode = targetMode;
        this.isShared = isShared;
    }

    final String getId() {
        return this.id;
    }

    final String getType() {
        return this.type;
    }

    final String getTarget() {
        return this.target;
    }

    final byte getTargetMode() {
        return this.targetMode;
    }

    final boolean isShared() {
        return this.isShared;
    }
}
