package com.aspose.slides;

import com.aspose.slides.internal.io2.RenderSettings;

/**
 * Writes the "styles-master" style sheet: the background of the master slide as the rule of the
 * master-bg class, which every slide div carries.
 */
class MasterSlideTemplate extends TemplateWriter<MasterSlide> {
    public MasterSlideTemplate(TemplateContext<MasterSlide> context, RenderSettings settings) {
        super(context, settings);
    }

    @Override
    public void reset() {
        MasterSlide master = getContext().getObject();
        String background = FillCssFormatter.format(master.getBackground().getEffective().getFillFormat(), getContext());
        writeText("\r\n.master-bg {\r\n    ");
        writeLiteral(background);
        writeText("\r\n}\r\n");
    }
}
