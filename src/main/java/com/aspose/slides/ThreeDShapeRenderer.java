/*
 * Renders a text frame's text as extruded 3D meshes when the shape or the frame carries a camera.
 * It returns false early on empty text, no camera, no view parameters or no glyph outlines.
 * tryRender3D picks a camera, drops bevels that are too small, and asks TextGeometryBuilder for
 * one composite outline per portion. Each outline becomes a RenderElement with face and side
 * textures and a MeshBuilder2 model. If any portion has effects, a textured plane holding the
 * whole text path is added. All elements, a shared center and a frame size grown to their
 * view-space bounds then go to renderScene.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class ThreeDShapeRenderer extends Renderer3DBase {
    
    /**
     * A bevel is dropped when its width or its height is at or below 1, so a bevel of 1.0 by 3.0
     * goes and one of 1.5 by 1.5 stays.
     */
    private final static com.aspose.slides.internal.geometry.Vector2 minBevelSize = new com.aspose.slides.internal.geometry.Vector2(1.0F, 1.0F);
    /**
     * When the shape's width and height are both below 8, both bevels are dropped whatever their
     * size. A shape 5 wide and 20 tall keeps them and falls through to the per-bevel check.
     */
    private final static com.aspose.slides.internal.geometry.Vector2 bevelThresholdSize = new com.aspose.slides.internal.geometry.Vector2(8.0F, 8.0F);
    
    public ThreeDShapeRenderer(float viewerPixelsPerUnit) {
        super(viewerPixelsPerUnit, 100.0F);
    }
    
    public final boolean tryRender3D(BaseRenderer context, SlideRenderState state, GeometryShape shape, TextFrame textFrame) {
        // Null or empty raw text ends here with false, before any camera or geometry work.
        if (com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(textFrame.getRawText()))
            return false;
        
        CameraBaseSettings cameraSettings = getCameraSettings(shape);
        CameraBaseSettings cameraFromTextFrame = getCameraFromFrame(textFrame);
        
        // The shape's camera wins over the frame's when both exist, as the view matrix choice
        // below shows; rendering gives up only when neither exists.
        if (cameraFromTextFrame == null && cameraSettings == null)
            return false;
        
        Shape3DBaseSettings shape3DBaseSettings = getShape3DSettings(shape);
        Shape3DBaseSettings TextframeShap3DBaseSettings = getShape3DFromFrame(textFrame);
        
        boolean isFlat = true;
        
        // Bevels are set to null on the settings object returned for the frame. Later reads in
        // this call, including the bevel meshes and the plane depth, therefore see the reduced
        // settings.
        if (TextframeShap3DBaseSettings != null) {
            // check if any bevel can be unsupported
            if (shape.getWidth() < bevelThresholdSize.getX() && shape.getHeight() < bevelThresholdSize.getY()) {
                TextframeShap3DBaseSettings.setFrontBevel(null);
                TextframeShap3DBaseSettings.setBackBevel(null);
            } else {
                if (TextframeShap3DBaseSettings.getFrontBevel() != null && (TextframeShap3DBaseSettings.getFrontBevel().getWidth() <= minBevelSize.getX()
                        || TextframeShap3DBaseSettings.getFrontBevel().getHeight() <= minBevelSize.getY()))
                    TextframeShap3DBaseSettings.setFrontBevel(null);
                if (TextframeShap3DBaseSettings.getBackBevel() != null && (TextframeShap3DBaseSettings.getBackBevel().getWidth() <= minBevelSize.getX()
                        || TextframeShap3DBaseSettings.getBackBevel().getHeight() <= minBevelSize.getY()))
                    TextframeShap3DBaseSettings.setBackBevel(null);
            }
            // isFlat stays true when there are no frame settings or no front bevel remains, and it
            // is passed into computeCameraParams.
            isFlat = TextframeShap3DBaseSettings.getFrontBevel() == null;
        }
        
        // Both cameras cannot be null here because of the earlier check, so the frame camera is
        // read only when the shape has none.
        float[] viewMatrix = cameraSettings != null ? computeCameraParams(cameraSettings.getPresetType(), cameraSettings.getRotation(), cameraSettings.getFov(), isFlat) : computeCameraParams(cameraFromTextFrame.getPresetType(), cameraFromTextFrame.getRotation(), cameraFromTextFrame.getFov(), isFlat);
        if (viewMatrix == null)
            return false;
        
        // The extrusion height comes from the frame settings, or is 0 without them.
        float extrusionHeight = TextframeShap3DBaseSettings != null ? TextframeShap3DBaseSettings.getExtrusionH() : 0;
        // The depth offset is the shape's z plus the extrusion height, but only when both shape 3D
        // settings and a shape camera exist. With z 10 and extrusion 5 it is 15; with only a frame
        // camera it is 0.
        float depthOffset = shape3DBaseSettings != null && cameraSettings != null ? (shape3DBaseSettings.getZ() + extrusionHeight) : 0;
        com.aspose.slides.ms.System.Nullable extrusionColor = (TextframeShap3DBaseSettings != null ? TextframeShap3DBaseSettings.getExtrusionColor() : new com.aspose.slides.ms.System.Nullable<>()).copy();
        int overrideExtrusionMode = getExtrusionMode(TextframeShap3DBaseSettings, false);
        // The extrusion color is forced on the mesh only when one is set and the mode from
        // getExtrusionMode is 2 or 3.
        boolean overrideExtrusionColor = com.aspose.slides.ms.System.Nullable.notEquals(extrusionColor, null)
                && (overrideExtrusionMode == 2 || overrideExtrusionMode == 3);
        
        com.aspose.slides.internal.geometry.Matrix4x4 viewMatrix4x4 = computeCameraMatrix(viewMatrix).copy();
        com.aspose.slides.internal.drawing2d.Matrix transform = textFrame.getTextTransform(state);
        com.aspose.slides.internal.drawing2.FloatRectangle contentBounds = new com.aspose.slides.internal.drawing2.FloatRectangle();
        // One-element arrays serve as out parameters. buildShapes writes the per-outline portion
        // list and the content bounds into them, and the bounds are copied back into
        // contentBounds.
        List[] lineStyleHolder = {null};
        com.aspose.slides.internal.drawing2.FloatRectangle[] contentBoundsHolder = {contentBounds};
        com.aspose.slides.internal.drawing2d.CompositeShape[] shapes = TextGeometryBuilder.buildShapes(context, state, shape, textFrame, transform,
                lineStyleHolder, contentBoundsHolder);
        List lineStyle = lineStyleHolder[0];
        contentBoundsHolder[0].copyTo(contentBounds);
        
        // No outlines means false, returned before any layout is done.
        if (shapes == null || shapes.length == 0)
            return false;
        
        float frameScale = 0;
        float frameRotation = 0;
        float padHEx = 0;
        float padX = 0;
        ShapeFrame shapeFrame = null;
        com.aspose.slides.internal.drawing2.FloatRectangle textFrameBOunds = new com.aspose.slides.internal.drawing2.FloatRectangle();
        ShapeFrame[] shapeFrameHolder = {shapeFrame};
        com.aspose.slides.internal.drawing2.FloatRectangle[] textFrameBoundsHolder = {textFrameBOunds};
        float[] frameScaleHolder = {frameScale};
        float[] frameRotationHolder = {frameRotation};
        float[] padHExHolder = {padHEx};
        float[] padXHolder = {padX};
        // layoutText fills its holders the same way. Of the values read back, frameScale and
        // frameRotation are later added to the shape's x and y.
        textFrame.layoutText(shapeFrameHolder, textFrameBoundsHolder, frameScaleHolder, frameRotationHolder, padHExHolder, padXHolder, null);
        shapeFrame = shapeFrameHolder[0];
        textFrameBoundsHolder[0].copyTo(textFrameBOunds);
        frameScale = frameScaleHolder[0];
        frameRotation = frameRotationHolder[0];
        padHEx = padHExHolder[0];
        padX = padXHolder[0];
        com.aspose.slides.internal.geometry.Vector2 pseudoShapeCenter = new com.aspose.slides.internal.geometry.Vector2();
        com.aspose.slides.internal.drawing2.FloatRectangle parentFrame = new com.aspose.slides.internal.drawing2.FloatRectangle();
        // Without auto numbering, the parent frame is the text layout rectangle moved by the shape
        // position and those two values. The center is that rectangle's middle, or the shape's
        // middle when a shape camera exists. For example, shape x 100, frameScale 10, layout left
        // 5 and width 200 give a frame starting at x 115 and a center x of 215.
        if (!textFrame.hasAutoNumbering()) {
            com.aspose.slides.internal.geometry.Vector2 localPseudoShapeCenter = new com.aspose.slides.internal.geometry.Vector2(shape.getX() + frameScale
                    + textFrame.getLayout().getLeft(),
                    shape.getY() + frameRotation + textFrame.getLayout().getTop());
            
            com.aspose.slides.internal.geometry.Vector2 frameSize = new com.aspose.slides.internal.geometry.Vector2(
                    textFrame.getLayout().getWidth(), textFrame.getLayout().getHeight());
            
            (cameraSettings == null
                    ? new com.aspose.slides.internal.geometry.Vector2(localPseudoShapeCenter.getX() + frameSize.getX() / 2.0F,
                    localPseudoShapeCenter.getY() + frameSize.getY() / 2.0F)
                    : new com.aspose.slides.internal.geometry.Vector2(shape.getX() + shape.getWidth() / 2.0F,
                    shape.getY() + shape.getHeight() / 2.0F)).copyTo(pseudoShapeCenter);
            
            parentFrame = new com.aspose.slides.internal.drawing2.FloatRectangle(localPseudoShapeCenter.getX(), localPseudoShapeCenter.getY(), frameSize.getX(), frameSize.getY());
        } else {
            (cameraSettings == null
                    ? new com.aspose.slides.internal.geometry.Vector2(contentBounds.getX() + contentBounds.getWidth() / 2.0F,
                    contentBounds.getY() + contentBounds.getHeight() / 2.0F)
                    : new com.aspose.slides.internal.geometry.Vector2(shape.getX() + shape.getWidth() / 2.0F,
                    shape.getY() + shape.getHeight() / 2.0F)).copyTo(pseudoShapeCenter);
            // With auto numbering, the built content bounds serve as the parent frame. Their
            // middle is the center unless a shape camera exists.
            contentBounds.copyTo(parentFrame);
        }
        
        // The starting half size is half the content bounds in x and y, and the extrusion height
        // in z; each element's view-space bounds can only grow it.
        com.aspose.slides.internal.geometry.Vector3 parentFrameSize = new com.aspose.slides.internal.geometry.Vector3(contentBounds.getWidth() * 0.5f,
                contentBounds.getHeight() * 0.5f, extrusionHeight);
        List<RenderElement> renderElements = new List<RenderElement>();
        
        for (int i = 0; i < shapes.length; i++) {
            com.aspose.slides.internal.drawing2d.CompositeShape compositeShape = shapes[i];
            // Portions are matched to outlines by index, so the list must hold at least as many
            // entries as there are outlines.
            PortionProperties portionProps = (PortionProperties) lineStyle.get_Item(i);
            // An empty outline gets no element at all.
            if (compositeShape.getCount() != 0) {
                RenderElement modelElement = new RenderElement();
                
                // For fill type 2, the fill, and the line fill when its type is also 2, receive a
                // copy of parentFrame as bounds, so every portion is given the same frame bounds.
                if (portionProps.getFillData().getFillType() == 2) portionProps.getFillData().copyBoundsTo(parentFrame.copy());
                if (portionProps.getLineData() != null && portionProps.getLineData().fillFormat.getFillType() == 2) portionProps.getLineData().fillFormat.copyBoundsTo(parentFrame.copy());
                ShapeFillParams autoShapeFillFormat = portionProps.getFillData();
                
                // Fill types 0 and -1 give no face texture. Type 1 makes a solid texture from the
                // fore color, and any other type renders a texture over the outline.
                if ((autoShapeFillFormat != null) && (autoShapeFillFormat.getFillType() != 0) && (autoShapeFillFormat.getFillType() != -1)) {
                    // Get fill format bitmap.
                    modelElement.setTexture1((autoShapeFillFormat.getFillType() != 1)
                            ? createPathTexture(context, compositeShape, autoShapeFillFormat, null, null)
                            : createSolidTexture(autoShapeFillFormat.getForeColor().toArgb()));
                }
                
                // The side texture is a solid of the extrusion color when one is set, and
                // otherwise the face texture, which may still be null.
                modelElement.setTexture2(com.aspose.slides.ms.System.Nullable.notEquals(extrusionColor, null)
                        ? createSolidTexture(((com.aspose.slides.internal.drawing2.ArgbColor) (extrusionColor.getValue())).toArgb())
                        : modelElement.getTexture1());
                
                // Only without an extrusion color can a visible line with a usable fill replace
                // the side texture; a face with no texture then takes the side texture. A portion
                // with no fill but a visible solid line therefore gets the line color on both.
                if (com.aspose.slides.ms.System.Nullable.valueEquals(extrusionColor, null)) {
                    LineStyler lineStyler = portionProps.getLineData();
                    if (lineStyler != null && lineStyler.isVisible()) {
                        if ((lineStyler.getFormatState() != null) && (lineStyler.getFormatState().getFillType() != 0) && (lineStyler.getFormatState().getFillType() != -1)) {
                            lineStyler.getFillFormat().toArgb();
                            
                            // Get fill format bitmap.
                            modelElement.setTexture2(lineStyler.getFormatState().getFillType() != 1
                                    ? createPathTexture(context, compositeShape,
                                    lineStyler.getFormatState(), null, null)
                                    : createSolidTexture(lineStyler.getFillFormat().toArgb()));
                        }
                    }
                    
                    if (modelElement.getTexture1() == null)
                        modelElement.setTexture1(modelElement.getTexture2());
                }
                // A portion with neither texture is skipped, so it adds nothing to the scene or to
                // the frame size.
                if (modelElement.getTexture1() != null || modelElement.getTexture2() != null) {
                    com.aspose.slides.internal.geometry.MeshTriangulator front = null;
                    com.aspose.slides.internal.geometry.MeshTriangulator back = null;
                    
                    // bevels are only built for text of size 40 and above
                    if (TextframeShap3DBaseSettings != null && ((PortionProperties) lineStyle.get_Item(i)).getFontSizeInt() >= 40.0F)
                    {
                        // These bevel meshes are built only for portions of font size 40 or more.
                        // Only bevel types found in bevelPresets are built, so an unknown type
                        // leaves that side without a bevel.
                        if (TextframeShap3DBaseSettings.getFrontBevel() != null) {
                            BevelPair[] bevelPairHolder = {null};
                            boolean exists = bevelPresets.tryGetValue(TextframeShap3DBaseSettings.getFrontBevel().getBevelType(), bevelPairHolder);
                            BevelPair pair = bevelPairHolder[0];
                            if (exists) {
                                front = new com.aspose.slides.internal.geometry.MeshTriangulator((float) TextframeShap3DBaseSettings.getFrontBevel().getWidth(), (float) TextframeShap3DBaseSettings.getFrontBevel().getHeight(), pair.getPoints(), pair.getFlags());
                            }
                        }
                        if (TextframeShap3DBaseSettings.getBackBevel() != null) {
                            BevelPair[] bevelPairHolder = {null};
                            boolean exists = bevelPresets.tryGetValue(TextframeShap3DBaseSettings.getBackBevel().getBevelType(), bevelPairHolder);
                            BevelPair pair = bevelPairHolder[0];
                            if (exists) {
                                back = new com.aspose.slides.internal.geometry.MeshTriangulator((float) TextframeShap3DBaseSettings.getBackBevel().getWidth(), (float) TextframeShap3DBaseSettings.getBackBevel().getHeight(), pair.getPoints(), pair.getFlags());
                            }
                        }
                    }
                    
                    // Caps are passed only when at least one bevel mesh was built.
                    com.aspose.slides.internal.geometry.LineCaps textCaps = (front == null && back == null) ? null : new com.aspose.slides.internal.geometry.LineCaps(front, back);
                    
                    // The mesh type mask 6 and the smoothing mode 0 are stored on the element
                    // first and then read back into MeshBuilder2.
                    modelElement.setMeshTypeMask(6);
                    modelElement.setNormalSmoothingMode(0);
                    modelElement.setModel(new com.aspose.slides.internal.geometry.MeshBuilder2(compositeShape, depthOffset, extrusionHeight, modelElement.getMeshTypeMask(), modelElement.getNormalSmoothingMode(), textCaps, overrideExtrusionColor, false, new com.aspose.slides.ms.System.Nullable<com.aspose.slides.internal.geometry.Vector2>(pseudoShapeCenter.copy())));
                    renderElements.addItem(modelElement);
                    
                    com.aspose.slides.internal.geometry.Vector3 min = new com.aspose.slides.internal.geometry.Vector3();
                    com.aspose.slides.internal.geometry.Vector3 max = new com.aspose.slides.internal.geometry.Vector3();
                    com.aspose.slides.internal.geometry.Vector3[] minHolder = {min};
                    com.aspose.slides.internal.geometry.Vector3[] maxHolder = {max};
                    // The model's bounds under the view matrix widen the frame size on each axis
                    // to the largest absolute extent. A size x of 100 with min x -120 and max x 80
                    // becomes 120.
                    modelElement.getModel().computeBounds(viewMatrix4x4.copy(), minHolder, maxHolder);
                    minHolder[0].copyTo(min);
                    maxHolder[0].copyTo(max);
                    parentFrameSize.setX(com.aspose.slides.internal.geometry.Intersector.max(parentFrameSize.getX(), com.aspose.slides.ms.System.SystemMath.abs(min.getX()), com.aspose.slides.ms.System.SystemMath.abs(max.getX())));
                    parentFrameSize.setY(com.aspose.slides.internal.geometry.Intersector.max(parentFrameSize.getY(), com.aspose.slides.ms.System.SystemMath.abs(min.getY()), com.aspose.slides.ms.System.SystemMath.abs(max.getY())));
                    parentFrameSize.setZ(com.aspose.slides.internal.geometry.Intersector.max(parentFrameSize.getZ(), com.aspose.slides.ms.System.SystemMath.abs(min.getZ()), com.aspose.slides.ms.System.SystemMath.abs(max.getZ())));
                }
            }
        }
        
        // When any portion has effects, the whole text path is built once more and shown on a flat
        // plane. The builder is disposed even if building fails.
        if (hasEffects(textFrame)) {
            com.aspose.slides.internal.drawing2.FloatRectangle bounds = new com.aspose.slides.internal.drawing2.FloatRectangle();
            TextGeometryBuilder wordArt = new TextGeometryBuilder(null);
            com.aspose.slides.internal.drawing2.ArcPath arcPath;
            try {
                com.aspose.slides.internal.drawing2.FloatRectangle[] boundingBoxHolder = {bounds};
                arcPath = wordArt.buildPath(state, shape, textFrame, boundingBoxHolder, true);
                boundingBoxHolder[0].copyTo(bounds);
            } finally {
                if (wordArt != null) wordArt.dispose();
            }
            
            // The plane centers on the path bounds, or on the shape's middle when a shape camera
            // exists, matching the choice made for the meshes.
            com.aspose.slides.internal.geometry.Vector2 localPseudoShapeCenter = (cameraSettings == null
                    ? new com.aspose.slides.internal.geometry.Vector2(bounds.getX() + bounds.getWidth() / 2.0F,
                    bounds.getY() + bounds.getHeight() / 2.0F)
                    : new com.aspose.slides.internal.geometry.Vector2(shape.getX() + shape.getWidth() / 2.0F,
                    shape.getY() + shape.getHeight() / 2.0F)).copy();
            
            RenderElement matrixElement = new RenderElement();
            matrixElement.setTexture1(arcPath);
            matrixElement.setTexture2(arcPath);
            com.aspose.slides.internal.drawing2d.Matrix mat = new com.aspose.slides.internal.drawing2d.Matrix();
            // The plane depth is the depth offset minus the extrusion height, minus the front
            // bevel height if one remains. An offset of 15, extrusion of 5 and bevel of 2 give 8.
            float z = depthOffset - extrusionHeight;
            if (TextframeShap3DBaseSettings != null && TextframeShap3DBaseSettings.getFrontBevel() != null)
                z -= (float) TextframeShap3DBaseSettings.getFrontBevel().getHeight();
            matrixElement.setModel(createPlaneModel(localPseudoShapeCenter.copy(), z, bounds.copy(), false, mat));
            com.aspose.slides.internal.geometry.Vector3 min = new com.aspose.slides.internal.geometry.Vector3();
            com.aspose.slides.internal.geometry.Vector3 max = new com.aspose.slides.internal.geometry.Vector3();
            com.aspose.slides.internal.geometry.Vector3[] minHolder = {min};
            com.aspose.slides.internal.geometry.Vector3[] maxHolder = {max};
            // The plane's bounds widen the frame size the same way as the meshes' bounds do.
            matrixElement.getModel().computeBounds(viewMatrix4x4.copy(), minHolder, maxHolder);
            minHolder[0].copyTo(min);
            maxHolder[0].copyTo(max);
            parentFrameSize.setX(com.aspose.slides.internal.geometry.Intersector.max(parentFrameSize.getX(), com.aspose.slides.ms.System.SystemMath.abs(min.getX()), com.aspose.slides.ms.System.SystemMath.abs(max.getX())));
            parentFrameSize.setY(com.aspose.slides.internal.geometry.Intersector.max(parentFrameSize.getY(), com.aspose.slides.ms.System.SystemMath.abs(min.getY()), com.aspose.slides.ms.System.SystemMath.abs(max.getY())));
            parentFrameSize.setZ(com.aspose.slides.internal.geometry.Intersector.max(parentFrameSize.getZ(), com.aspose.slides.ms.System.SystemMath.abs(min.getZ()), com.aspose.slides.ms.System.SystemMath.abs(max.getZ())));
            
            renderElements.addItem(matrixElement);
        }
        
        // With no elements the method still returns true, but skips renderScene.
        if (renderElements.size() == 0)
            return true;
        renderScene(context, shape, renderElements, viewMatrix4x4.copy(), pseudoShapeCenter.copy(), parentFrameSize.copy(), overrideExtrusionMode, viewMatrix);
        
        return true;
    }
    
    /**
     * Returns true as soon as one portion's effective effect format reports effects. It returns
     * false for a null frame, or for a frame whose portions all report no effects.
     */
    public static boolean hasEffects(TextFrame textFrame) {
        if (textFrame == null)
            return false;
        
        Iterator paragraphs = textFrame.getParagraphs().iterator();
        try {
            while (paragraphs.hasNext()) {
                Iterator portions = ((IParagraph) paragraphs.next()).getPortions().iterator();
                try {
                    while (portions.hasNext()) {
                        if (!((IPortion) portions.next()).getPortionFormat().getEffective().getEffectFormat().isNoEffects())
                            return true;
                    }
                } finally {
                    // Each iterator is disposed when it implements IDisposable, including on the
                    // early return.
                    if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(portions, IDisposable.class))
                        ((IDisposable) portions).dispose();
                }
            }
            return false;
        } finally {
            if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(paragraphs, IDisposable.class))
                ((IDisposable) paragraphs).dispose();
        }
    }
    
    public static boolean hasFrontBevel(TextFrame textFrame) {
        // Missing frame settings mean there is no front bevel.
        Shape3DBaseSettings shape3DBaseSettings = getShape3DFromFrame(textFrame);
        if (shape3DBaseSettings != null)
            return shape3DBaseSettings.getFrontBevel() != null;
        return false;
    }
}
