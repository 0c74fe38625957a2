/*
 * Abstract surface adapter shared by the record players. Subclasses supply the visit hooks, region
 * and fill queries, render-state get and set, image drawing and transform operations. The
 * constructor builds a delegate that forwards to drawRecordInternal of the given record player. In
 * ConcretePlayer, afterVisit fires this delegate once the surface is prepared.
 */
package com.aspose.slides.internal.player;

import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.PathSegmentList;
import com.aspose.slides.internal.drawing2.TransformablePaint;
import com.aspose.slides.internal.drawingplayers.BaseDrawingRecordPlayer;
import com.aspose.slides.internal.drawing2d.RenderState;
import com.aspose.slides.internal.imaging3.ImageData;
import com.aspose.slides.ms.System.DelegateBase;

public abstract class BasePlayer
{
    protected BasePlayer(BaseDrawingRecordPlayer player)
    {
    	// The delegate captures the player and passes the record and context to it unchanged.
    	delegate = new Delegate() {
            
            
            @Override
            public String getDelegateId() {
            	// The id joins the player's identity hash with fixed text, so delegates for
            	// different player objects normally get different ids.
            	return System.identityHashCode(player) + 
            			"Aspose.Metafiles.Emf.Rendering.ConcretePlayers.BaseBitmapRecordPlayer.ProcessBitmap(Aspose.Metafiles.Emf.Records.EmfRecord,Aspose.Metafiles.Emf.Rendering.EmfRenderingContext)";
            }

            @Override
            public void invoke(RecordHeader record, GraphicsContext dc) {
                player.drawRecordInternal(record, dc);                
            }
        };
    }

    /**
     * Set once in the constructor; subclasses call invoke after the surface state is ready.
     */
    protected final Delegate delegate;
    
    public abstract void visit(RecordHeader record, GraphicsContext dc);
    public abstract void beforeVisit(RecordHeader record, GraphicsContext dc);
    public abstract void afterVisit(RecordHeader record, GraphicsContext dc);

    public abstract IntRectangle getRegion(PathSegmentList path, GraphicsContext dc);
    public abstract void fillRect(TransformablePaint brush, IntRectangle bounds, GraphicsContext dc);

    /**
     * getImage returns a render state that setImage can apply again later to restore the surface.
     */
    public abstract RenderState getImage(GraphicsContext dc);
    public abstract void drawImage(ArcPath source, IntRectangle destRect, IntRectangle sourceRect, ImageData imageAttributes, GraphicsContext dc);
    public abstract void setImage(RenderState state, GraphicsContext dc);

    public abstract PathSegmentList getBrush(GraphicsContext dc);
    public abstract FloatRectangle getTransform(IntRectangle bounds, GraphicsContext dc);
    
    /**
     * Callback type with a single invoke that receives a record and its context.
     */
    public abstract static class Delegate extends DelegateBase
    {
        public abstract void invoke(RecordHeader record, GraphicsContext dc);        
    }
}
