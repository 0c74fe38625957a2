/*
 * Copies a 3D backdrop's anchor point, normal vector and up vector between an IBackdrop3DScene and
 * a BackdropParser, in both directions. applyCameraVectors reads the parser into three-element
 * float arrays on the backdrop. extractCameraVectors writes the backdrop's arrays back into a
 * parser it obtains from the delegate, but only when there is a direction to write.
 */
package com.aspose.slides;

class BackdropVectorConverter {
    public static void applyCameraVectors(IBackdrop3DScene backdrop, com.aspose.slides.internal.odf.BackdropParser parser) {
        // A null parser leaves every vector on the backdrop as it was.
        if (parser == null)
            return;

        backdrop.setAnchorPoint(new float[]{
                (float) parser.getAnchor().getX(),
                (float) parser.getAnchor().getY(),
                (float) parser.getAnchor().getZ()
        });
        backdrop.setNormalVector(new float[]{
                (float) parser.getNorm().getOffsetX(),
                (float) parser.getNorm().getOffsetY(),
                (float) parser.getNorm().getOffsetZ()
        });

        backdrop.setUpVector(new float[]{
                (float) parser.getUp().getOffsetX(),
                (float) parser.getUp().getOffsetY(),
                (float) parser.getUp().getOffsetZ()
        });
    }

    public static void extractCameraVectors(IBackdrop3DScene backdrop, com.aspose.slides.internal.odf.BackdropParser.BackdropGetter delegate) {
        float[] anchorPoint = backdrop.getAnchorPoint();
        float[] norm = backdrop.getNormalVector();
        float[] up = backdrop.getUpVector();

        // When normal and up are both all zero, nothing is written and the delegate is never
        // invoked, so no parser is obtained; a non-zero anchor point alone does not count.
        if (norm[0] == 0 && norm[1] == 0 && norm[2] == 0 && up[0] == 0 && up[1] == 0 && up[2] == 0) {
            return;
        }

        com.aspose.slides.internal.odf.BackdropParser parser = delegate.invoke();
        parser.getAnchor().setX(anchorPoint[0]);
        parser.getAnchor().setY(anchorPoint[1]);
        parser.getAnchor().setZ(anchorPoint[2]);

        parser.getNorm().setOffsetX(norm[0]);
        parser.getNorm().setOffsetY(norm[1]);
        parser.getNorm().setOffsetZ(norm[2]);

        parser.getUp().setOffsetX(up[0]);
        parser.getUp().setOffsetY(up[1]);
        parser.getUp().setOffsetZ(up[2]);
    }
}
