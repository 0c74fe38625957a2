/*
 * A tree node for a placed block of bytes with location, size, an optional matrix, a style, a
 * stroke range, a kind and a label. apply picks a handling path from the ImageTypeDetector code of
 * the data. For some codes it returns this unchanged. For others it converts through a GlyphCache
 * into ShapeNodes that go to the visitor, falling back to a PNG re-render. Any remaining code
 * yields a placeholder copy. Clones come from Object.clone and are shallow, so a clone shares
 * field objects such as location and size with its source.
 */
package com.aspose.slides.internal.elements;

import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.o6.ImageTypeDetector;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.text.CancelToken;
import com.aspose.slides.internal.glyphs.GlyphBuffer;
import com.aspose.slides.internal.path.GlyphCache;
import com.aspose.slides.internal.imaging2.AffineMatrix;
import com.aspose.slides.internal.imaging2.ImageHelper;
import com.aspose.slides.internal.drawing.ImageSource;
import com.aspose.slides.ms.System.SystemMath;

public class Path extends Node2 implements Cloneable {
    private PointD location = PointD.Empty.copy();
    private SizeF size = SizeF.Empty.copy();
    private byte[] data;
    private AffineMatrix matrix;
    private ElementKey style;
    private ColorKeyRange source = null;
    private int kind = 2;
    private String label;

    public Path(PointD location, SizeF size, byte[] data) {
        // The matrix defaults to null and the stroke range stays null.
        this(location.copy(), size.copy(), data, null);
    }

    public Path(PointD location, SizeF size, byte[] data, AffineMatrix matrix, ColorKeyRange source) {
        this(location.copy(), size.copy(), data, matrix);
        this.source = source;
    }

    public Path(PointD location, SizeF size, byte[] data, AffineMatrix matrix) {
        // Location and size are copied into this path's own instances, while the data array and
        // matrix are kept by reference.
        location.copyTo(this.location);
        size.copyTo(this.size);
        this.matrix = matrix;
        this.data = data;
    }

    public static Path copy(Path element) {
        // The clone gets placeholder bytes and no matrix, and the source keeps its own data and
        // matrix because only the clone's fields are reassigned.
        Path cloneFinal = element.cloneFinal();
        cloneFinal.setData(ImageHelper.getNoImageBytes());
        cloneFinal.setBrush(null);
        return cloneFinal;
    }

    private Path cloneFinal() {
        return (Path) cloneObject();
    }

    @Override
    public void accept(LayoutVisitor visitor) {
        visitor.visitPath(this);
    }

    @Override
    public void accept(LayoutVisitor visitor, CancelToken engine) {
        // The cancel token is not used; both overloads visit only this path.
        visitor.visitPath(this);
    }

    public final Path apply(LayoutVisitor visitor, GlyphCache cache, boolean shouldNormalize, boolean shouldClearBrush) {
        // Switches on the detector's code for the data, not on the array's length.
        switch (getDataLength()) {
            case 0:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                return this;
            case 1:
            case 2:
                return flatten(shouldClearBrush, cache, shouldNormalize, visitor);
            default:
                return copy(this);
        }
    }

    private Path flatten(boolean shouldClearBrush, GlyphCache cache, boolean shouldNormalize, LayoutVisitor visitor) {
        // With shouldClearBrush set, the data is re-rendered to PNG and the GlyphCache is
        // bypassed.
        if (shouldClearBrush)
            return cloneWithStyle();

        GlyphBuffer buffer = new GlyphBuffer();
        ShapeNode shapeNode;
        try {
            ShapeNode[] outNode = new ShapeNode[1];
            // getOrCreate returns one node and puts a second into outNode; only that second node
            // is normalized.
            shapeNode = cache.getOrCreate(this, buffer, outNode);
            ShapeNode shapeNode2 = outNode[0];
            if (shouldNormalize)
                normalize(shapeNode2);
        } catch (RuntimeException e) {
            // Any runtime failure while building or normalizing yields null.
            return null;
        }

        // When the buffer stays empty after conversion, the PNG re-render is used instead.
        if (buffer.isEmpty())
            return cloneWithStyle();

        shapeNode.accept(visitor);
        // A null result here means the converted nodes were already handed to the visitor, not
        // that conversion failed.
        return null;
    }

    private Path cloneWithStyle() {
        try {
            Path cloneFinal1 = cloneFinal();
            // The PNG is rendered at this path's own location and size.
            cloneFinal1.setData(ImageHelper.renderToPng(getData(), cloneFinal1.getBounds().copy()));
            return cloneFinal1;
        } catch (RuntimeException e) {
            return null;
        }
    }

    // Scales the node down when its extent exceeds the 16-bit coordinate range, compensating with the transform.
    private static void normalize(ShapeNode shapeNode) {
        float computeScale = computeScale(shapeNode);
        // A scale of 1 means the extent already fits, so the node is left untouched.
        if (computeScale >= 1.0f)
            return;

        NodeScaler scaler = new NodeScaler();
        scaler.setEnabled(true);
        scaler.scaleNode(shapeNode, computeScale);
        if (shapeNode.getTransform() == null)
            shapeNode.setTransform(new Matrix());

        // The inverse factor on the transform undoes the shrink. An extent of 65532 gives scale
        // 0.5: the node is halved and the transform doubles it. A null transform is replaced by a
        // new Matrix first so there is something to scale.
        shapeNode.getTransform().scale(1.0f / computeScale, 1.0f / computeScale, 0);
    }

    private static float computeScale(ShapeNode shapeNode) {
        NodeBounds bounds = new NodeBounds();
        bounds.load(shapeNode);
        if (!bounds.isValid())
            return 1.0f;

        float value = SystemMath.max(SystemMath.abs(bounds.getWidth()), SystemMath.abs(bounds.getHeight()));
        // Invalid bounds, or an extent below 32767 on both axes, keeps scale 1.
        if (value < 32767.0f)
            return 1.0f;

        // The value is at least 32767 here, so the result is below 1 and the largest extent
        // becomes about 32766.
        return 32766.0f / value;
    }

    public final PointD getLocation() {
        return location;
    }

    public final void copyLocationTo(PointD value) {
        // Copies the argument into this path's location; the argument is left as it is.
        value.copyTo(location);
    }

    public final SizeF getSize() {
        return size;
    }

    public final void copySizeTo(SizeF value) {
        value.copyTo(size);
    }

    public final FloatRectangle getBounds() {
        return new FloatRectangle(location.copy(), size.copy());
    }

    public final byte[] getData() {
        return data;
    }

    public final void setData(byte[] value) {
        data = value;
    }

    public final int getDataLength() {
        // Returns the detector's code for the data, which is the value apply switches on.
        return ImageTypeDetector.detect(data);
    }

    public final AffineMatrix getBrush() {
        // The brush accessors read and write the matrix field; copy clears it through
        // setBrush(null).
        return matrix;
    }

    public final void setBrush(AffineMatrix value) {
        matrix = value;
    }

    public final ElementKey getStyle() {
        return style;
    }

    public final void setStyle(ElementKey value) {
        style = value;
    }

    public final ColorKeyRange getStroke() {
        // Returns the range given to the five-argument constructor, or null for the other
        // constructors.
        return source;
    }

    public final int getKind() {
        return kind;
    }

    public final void setKind(int value) {
        kind = value;
    }

    public final String getLabel() {
        return label;
    }

    public final void setLabel(String value) {
        label = value;
    }

    protected Object cloneObject() {
        try {
            return this.clone();
        } catch (CloneNotSupportedException e) {
            // Path implements Cloneable, so this wrapping is reached only if a subclass's clone
            // refuses.
            throw new IllegalStateException(e);
        }
    }
}
