package com.aspose.slides;

/**
 * Write-side holder for an ActiveX control of a slide, which the binary format keeps as a shape
 * record of its own. It holds the control instead of a shape; its record state is made as for a
 * shape.
 */
class OleControlContext extends ShapeEffectHolder {
    OleControlContext(Control control, GroupShapeConverter builder) {
        super(builder);
        source = control;
    }

    final Control getControl() {
        return (Control) source;
    }

    /**
     * Attaches the control's record state once its records are written.
     */
    final void finish() {
        applyEffects();
    }
}
