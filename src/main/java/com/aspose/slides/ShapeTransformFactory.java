/*
 * Builds ShapeTransform and GroupTransform objects from a shape's records. populateTransform takes
 * bounds from the child anchor or else from a rescaled client anchor, reads flips from the shape
 * record and rotation from property 4, then swaps width and height for near-vertical angles. All
 * lengths are divided by 12700 before setAll, and the group variant then passes the group record's
 * bounds, divided the same way, to setBounds2.
 */
package com.aspose.slides;

import com.aspose.slides.internal.xmlnames.TypeCasts;

class ShapeTransformFactory {
    static ShapeTransform createTransform(com.aspose.slides.internal.ole2.OleDocumentSummaryProperty ole2Shape) {
        ShapeTransform transform = new ShapeTransform();
        populateTransform(transform, ole2Shape);
        return transform;
    }

    static GroupTransform createPaddedTransform(com.aspose.slides.internal.ole2.OleDocumentSummaryProperty ole2Shape) {
        GroupTransform transform = new GroupTransform();
        populateTransform(transform, ole2Shape);
        com.aspose.slides.internal.records.ShapeGroupRecord padding = com.aspose.slides.internal.records.ShapeGroupRecord.get(ole2Shape);
        if (padding != null) {
            transform.setBounds2(padding.getX() / 12700.0, padding.getY() / 12700.0, padding.getWidth() / 12700.0,
                padding.getHeight() / 12700.0);
        }
        return transform;
    }

    private static void populateTransform(ShapeTransform transform, com.aspose.slides.internal.ole2.OleDocumentSummaryProperty ole2Shape) {
        float rotation = 0;
        int horizontalFlip = -1;
        int verticalFlip = -1;
        int x = 0;
        int y = 0;
        int width = 0;
        int height = 0;

        com.aspose.slides.internal.ole2.AnchorRecord extents = com.aspose.slides.internal.ole2.AnchorRecord.childAnchorOf(ole2Shape);
        if (extents != null) {
            x = extents.getX();
            y = extents.getY();
            width = extents.getWidth();
            height = extents.getHeight();
        } else {
            // The client anchor is scaled by 3175 and then halved with rounding
            extents = com.aspose.slides.internal.ole2.AnchorRecord.clientAnchorOf(ole2Shape);
            int scaledX = 3175 * extents.getX();
            int scaledY = 3175 * extents.getY();
            int scaledWidth = 3175 * extents.getWidth();
            // The width rounds up only when scaledX, read before its own rounding, is even and the
            // scaled width is odd: x 2 and width 1 give 6350 and 3175, so width becomes 3176 and
            // halves to 1588, while x 1 leaves 3175, which halves to 1587.
            scaledWidth += (scaledX ^ 1) & scaledWidth & 1;
            int scaledHeight = 3175 * extents.getHeight();
            scaledHeight += (scaledY ^ 1) & scaledHeight & 1;
            // Odd positions round up before halving, so x 1 becomes 3176 >> 1 = 1588.
            scaledX += scaledX & 1;
            scaledX = scaledX >> 1;
            scaledY += scaledY & 1;
            scaledY = scaledY >> 1;
            scaledWidth = scaledWidth >> 1;
            scaledHeight = scaledHeight >> 1;

            x = scaledX;
            y = scaledY;
            width = scaledWidth;
            height = scaledHeight;
        }

        // Without a shape record both flips stay -1, which counts as equal in the negation step
        // below.
        if (ole2Shape.getShapeRecord() != null) {
            horizontalFlip = ole2Shape.getShapeRecord().isFlippedHorizontally() ? 1 : 0;
            verticalFlip = ole2Shape.getShapeRecord().isFlippedVertically() ? 1 : 0;
        }

        if (ole2Shape.getPropertyContainer() != null) {
            com.aspose.slides.internal.ole2.ShapeProperty rotationData = TypeCasts.as(
                    ole2Shape.getPropertyContainer().getProperties().get(4),
                    com.aspose.slides.internal.ole2.ShapeProperty.class);

            if (rotationData != null) {
                // Upper 16 bits of the fixed-point value hold the angle; the sign bit marks negative angles
                long angleVec = (rotationData.getValue() & 0xffffffffL) >> 16 & 0xffffffffL;
                // A set 0x8000 bit maps the 16-bit value to 360 minus its two's-complement
                // magnitude: 0xFFA6 (65446) gives 360 - 90 = 270.
                if ((angleVec & 0xffffffffL & 0x8000L & 0xffffffffL) != 0L) {
                    angleVec = 360L - ((65535L - (angleVec & 0xffffffffL) & 0xffffffffL) + 1L & 0xffffffffL) & 0xffffffffL;
                }

                rotation = (int) angleVec % 360.0F;
                if (rotation < 0) {
                    rotation += 360;
                }

                // Angles in [45,135) or [225,315) keep the shape's center but swap the axes, e.g.
                // width 100 and height 40 move x by +30 and y by -30 and become width 40 and
                // height 100; odd sizes round up when halved.
                if ((45 <= rotation && rotation < 135) || (225 <= rotation && rotation < 315)) {
                    int halfWidth = width + (width & 1) >> 1;
                    int halfHeight = height + (height & 1) >> 1;
                    x = x + (halfWidth - halfHeight);
                    y = y + (halfHeight - halfWidth);
                    width ^= height;
                    height ^= width;
                    width ^= height;
                }

                // Exactly one flip reverses the rotation direction, so 30 with flips 1 and 0
                // becomes -30 and then 330.
                if (horizontalFlip != verticalFlip) {
                    rotation = -rotation;
                }

                if (rotation < 0) {
                    rotation += 360;
                }
            }
        }

        transform.setAll(x / 12700.0, y / 12700.0, width / 12700.0, height / 12700.0, rotation, (byte) horizontalFlip,
            (byte) verticalFlip);
    }
}
