/*
 * Ties three references together on a Node2: a TransformMatrix target, a Channel source and a
 * Point2 mapping. Each starts null and is stored by reference through its setter, with no check of
 * its own.
 */
package com.aspose.slides.internal.records3;

public class Binding extends Node2 {
    private com.aspose.slides.internal.emfplus.TransformMatrix target;

    public final com.aspose.slides.internal.emfplus.TransformMatrix getTarget() {
        return this.target;
    }

    public final void setTarget(com.aspose.slides.internal.emfplus.TransformMatrix value) {
        this.target = value;
    }

    private Channel source;

    public final Channel getSource() {
        return this.source;
    }

    public final void setSource(Channel value) {
        this.source = value;
    }

    private Point2 mapping;

    public final Point2 getMapping() {
        return this.mapping;
    }

    public final void setMapping(Point2 value) {
        this.mapping = value;
    }

}
