package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.UriFormatException;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.markup.ExceptionLogger;
import com.aspose.slides.internal.markup.MarkupText;
import com.aspose.slides.internal.markup.NativeContext;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Uri;
import com.aspose.slides.ms.System.IDisposable;

import java.awt.geom.Rectangle2D;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Iterator;

/** 
 * Represents a single paragraph in a text frame
*/
public final class Paragraph implements PresentationParent, IParagraph, IParagraphHolder {
    
    /** Initializes new instance of Paragraph class
    */
    public Paragraph()
    {
        portions = new PortionCollection(this);
    }
    
    /** Initializes new instance of Paragraph class from existing paragraph
     */
    public Paragraph(Paragraph para)
    {
        portions = new PortionCollection(this);
        copyFrom(para);
    }
    
    /** Retrieves the collection of portions in the paragraph
    */
    @Override
    public final IPortionCollection getPortions()
    {
        return portions;
    }
    private final PortionCollection portions;
    
    /** Returns the format of paragraph.
    */
    @Override
    public final IParagraphFormat getParagraphFormat()
    {
        return paragraphFormat;
    }
    
    final ParagraphFormatImpl getFormat()
    {
        return paragraphFormat;
    }
    private ParagraphFormatImpl paragraphFormat = new ParagraphFormatImpl(this);
    
    /** Joins portions with the same formatting
    */
    @Override
    public final void joinPortionsWithSameFormatting()
    {
        for (int i = 0; i < this.getPortions().getCount() - 1; )
        {
            IPortion portion1 = this.getPortions().get_Item(i);
            IPortion portion2 = this.getPortions().get_Item(i + 1);
            boolean smartTagClean = portion2.getPortionFormat().getSmartTagClean();
            portion2.getPortionFormat().setSmartTagClean(portion1.getPortionFormat().getSmartTagClean());
            try
            {
                if (portion1.getPortionFormat().equals(portion2.getPortionFormat()))
                {
                    portion1.setText(StringHelper.concat(portion1.getText(), this.getPortions().get_Item(i + 1).getText()));
                    this.getPortions().removeAt(i + 1);
                    portion2 = null;
                }
                else
                    i++;
            }
            finally
            {
                if (portion2 != null)
                    portion2.getPortionFormat().setSmartTagClean(smartTagClean);
            }
        }
    }
    
    /** Gets all the text from the paragraph
    */
    @Override
    public final String getText()
    {
        DocumentHandle textHeader;
        if (getParentPresentation() != null && getParentPresentation().getPresentation() != null)
            textHeader = ((Presentation)getParentPresentation().getPresentation()).getDocumentHandle();
        else
            textHeader = null;
        byte[][] byteArr = new byte[1][];
        int[] readFlags = new int[1];
        readFlags[0] = Presentation.readDocumentFlags(textHeader, byteArr);
        byte[] resultDocText = byteArr[0];
        String[] lines = MarkupText.getDefaultLines();
        if (readFlags[0] == LicenseState.LICENSED && resultDocText != null && resultDocText.length > 0)
            lines = StringHelper.split(Presentation.decodeText(resultDocText), new String[] { "\r\n", "\n", "\r", "\n\r" }, 0);
        int contextDepth = 0;
        ContextHolder.getCurrent();
        if (ContextHolder.getDepth() == 1)
        {
            try
            {
                ContextHolder.getCurrent().activate();
                ContextHolder.getCurrent();
                contextDepth = ContextHolder.getDepth();
            }
            catch (IllegalStateException e)
            {
                contextDepth = 0;
                ExceptionLogger.log(e);
            }
        }
        boolean offscreen = NativeContext.getCurrent() != null &&
            NativeContext.getCurrent() instanceof MarkupText;
        boolean useNet = (!MarkupText.isEnabled() && offscreen)
                || (readFlags[0] == LicenseState.UNRESTRICTED)
                || contextDepth == 1;
        String resultText = StringHelper.join(" ", lines);
        useNet = useNet || readFlags[0] == LicenseState.LICENSED;
        return useNet ? joinPortionText() : MarkupText.process(joinPortionText());
    }
    
    /** Sets all the text from the paragraph
    */
    @Override
    public final void setText(String value)
    {
        setRawText(value);
    }
    
    /** Gets paragraph rectangle in the text frame.
    */
    @Override
    public final Rectangle2D.Float getRect()
    {
        return FloatRectangle.toRectangle2D(computeRect());
    }
    FloatRectangle computeRect()
    {
        checkAttached();
        if (TypeCasts.isInstance2(TypeCasts.<PresentationParent>cast(getParentCollection().getTextFrame(), PresentationParent.class).getParent_Immediate(), Cell.class))
            return TypeCasts.<Cell>cast(TypeCasts.<PresentationParent>cast(getParentCollection().getTextFrame(), PresentationParent.class).getParent_Immediate(), Cell.class).getRectFor(this);
        float left = 0;
        float top = 0;
        float width = 0;
        float height = 0;
        ShapeFrame frame = null;
        FloatRectangle rect = new FloatRectangle();
        {
            ShapeFrame[] tmpArgs12 = new ShapeFrame[1];
            tmpArgs12[0] = frame;
            FloatRectangle[] tmpArgs13 = new FloatRectangle[1];
            tmpArgs13[0] = rect;
            float[] tmpArgs14 = new float[1];
            tmpArgs14[0] = left;
            float[] tmpArgs15 = new float[1];
            tmpArgs15[0] = top;
            float[] tmpArgs16 = new float[1];
            tmpArgs16[0] = width;
            float[] tmpArgs17 = new float[1];
            tmpArgs17[0] = height;
            getParentCollection().getTextFrame().layoutText(tmpArgs12, tmpArgs13, tmpArgs14, tmpArgs15, tmpArgs16, tmpArgs17, null);
            frame = tmpArgs12[0];
            tmpArgs13[0].copyTo(rect);
            left = tmpArgs14[0];
            top = tmpArgs15[0];
            width = tmpArgs16[0];
            height = tmpArgs17[0];
        }
        Matrix transform = getParentCollection().getTextFrame().getTransform(frame, rect.copy(), left, top, width, height);
        float textDx = transform.getScaleX() * (transform.getTranslateX() - frame.getX());
        float textDy = transform.getScaleY() * (transform.getTranslateY() - frame.getY());
        FloatRectangle res = getParentCollection().getTextFrame().getLayout().highlightMatches(this).copy();
        res.setX(res.getX() + textDx);
        res.setY(res.getY() + textDy);
        if (transform.getScaleX() < 0
                )
        {
            res.setX(-res.getX() - res.getWidth());
        }
        if (transform.getScaleY() < 0
                )
        {
            res.setY(-res.getY() - res.getHeight());
        }
        return res;
    }
    
    /** Gets the portion format of the EndPararaphRun.
    */
    @Override
    public final IPortionFormat getEndParagraphPortionFormat()
    {
        return endParagraphPortionFormat;
    }
    
    /** Sets the portion format of the EndPararaphRun.
    */
    @Override
    public final void setEndParagraphPortionFormat(IPortionFormat value)
    {
        endParagraphPortionFormat = value;
        Portion portion = new Portion();
        portion.portionFormat = (HyperlinkPortionFormat)endParagraphPortionFormat;
        endPortion = portion;
        if (((HyperlinkPortionFormat)endParagraphPortionFormat).getParent_Immediate() == null)
            endPortion.setParentCollection((PortionCollection)getPortions());
        syncEndPortionFormat();
    }
    private IPortionFormat endParagraphPortionFormat;
    private boolean rightToLeft;
    private Portion endPortion;
    
    final IPortionFormat attachEndPortion()
    {
        if (endParagraphPortionFormat == null)
            return null;
        Portion portion = new Portion();
        portion.portionFormat = (HyperlinkPortionFormat)endParagraphPortionFormat;
        endPortion = portion;
        endPortion.setParentCollection((PortionCollection)getPortions());
        syncEndPortionFormat();
        return endParagraphPortionFormat;
    }
    
    final void copyFrom(Paragraph paragraph)
    {
        this.paragraphFormat.copyFrom(((ParagraphFormatImpl)paragraph.getParagraphFormat()));
        this.rightToLeft = paragraph.rightToLeft;
        // The end format is copied, so the two paragraphs do not share one format object.
        if (paragraph.endParagraphPortionFormat != null)
            setEndParagraphPortionFormat(((HyperlinkPortionFormat)paragraph.endParagraphPortionFormat).deepCopy());
        for (int i = 0; i < paragraph.getPortions().getCount(); i++)
            this.portions.add(new Portion((Portion)paragraph.getPortions().get_Item(i)));
    }
    
    final void copyFormatFrom(Paragraph paragraph)
    {
        this.paragraphFormat.copyFrom(paragraph.paragraphFormat);
        this.observers.notifyAll(this);
    }
    private final ObserverList observers = new ObserverList();
    
    final String joinPortionText()
    {
        String joinedText = "";
        for (int i = 0; i < portions.getCount(); i++)
        {
            Portion portion = (Portion)portions.get_Item(i);
            joinedText = StringHelper.append(joinedText, portion.getRawText());
        }
        return joinedText;
    }
    
    final void setRawText(String value)
    {
        if (StringHelper.indexOfAny(value, ParagraphCollection.BREAK_CHARS) != -1)
            throw new PptxException("Can't assign string which contains paragraph break character");
        HyperlinkPortionFormat format = null;
        if (getPortions().getCount() > 0)
        {
            format = (HyperlinkPortionFormat)getPortions().get_Item(0).getPortionFormat();
        }
        getPortions().clear();
        if (format == null)
        {
            getPortions().add(new Portion(value));
        }
        else
        {
            Portion portion = new Portion(format);
            portion.setText(value);
            getPortions().add(portion);
        }
    }
    
    /**
     * True when this paragraph cannot share the layout of its level: it is right-to-left, or it
     * sets its own first-line indent or tab stops.
     */
    final boolean hasComplexLayout()
    {
        return isRightToLeft() || !Float.isNaN(paragraphFormat.getIndent()) || paragraphFormat.getTabs().size() > 0;
    }

    final boolean isRightToLeft()
    {
        return rightToLeft;
    }
    
    final void setRightToLeft(boolean value)
    {
        rightToLeft = value;
        notifyObservers();
    }
    
    final void notifyObservers()
    {
        observers.notifyAll(this);
    }
    
    final void onEndPortionFormatChanged(IPortionFormat sender)
    {
        observers.notifyAll(this);
    }
    
    final Paragraph copyWithFormat(IParagraphFormat format)
    {
        Paragraph para = new Paragraph(((ParagraphFormatImpl)format));
        this.paragraphFormat.applyTo(para.paragraphFormat);
        para.rightToLeft = this.rightToLeft;
        if (portions.getCount() > 0)
        {
            for (int i = 0; i < this.portions.getCount(); i++)
                para.portions.add(((Portion)portions.get_Item(i)).withFormat(para.paragraphFormat.getDefaultPortionFormat()));
        }
        else
        {
            para.portions.add(new Portion(para.paragraphFormat.getDefaultPortionFormat()));
        }
        return para;
    }
    
    Paragraph(ParagraphFormatImpl paraFormat)
    {
        portions = new PortionCollection(this);
        this.paragraphFormat.copyFrom(paraFormat);
    }
    
    final int getIndexInCollection()
    {
        ParagraphCollection collection = getParentCollection();
        return (collection != null) ? collection.indexOf(this) : -1;
    }
    
    @Override
    public final void subscribe(IObserver observer)
    {
        observers.subscribe(observer);
    }
    
    @Override
    public final void unsubscribe(IObserver observer)
    {
        observers.unsubscribe(observer);
    }
    
    final void rebuildHyperlinks()
    {
        for (int i = 0; i < getPortions().getCount(); )
        {
            int startPortionIndex = 0;
            int lastPortionIndex = 0;
            Uri uri = null;
            {
                int[] tmpArgs18 = new int[1];
                tmpArgs18[0] = startPortionIndex;
                int[] tmpArgs19 = new int[1];
                tmpArgs19[0] = lastPortionIndex;
                Uri[] tmpArgs20 = new Uri[1];
                tmpArgs20[0] = uri;
                computeHyperlinkRange(i, tmpArgs18, tmpArgs19, tmpArgs20);
                startPortionIndex = tmpArgs18[0];
                lastPortionIndex = tmpArgs19[0];
                uri = tmpArgs20[0];
            }
            if ((uri != null) && (startPortionIndex >= 0) && (lastPortionIndex >= 0))
            {
                Hyperlink hyperlinkClick = (Hyperlink)findHyperlink(startPortionIndex, lastPortionIndex);
                if (hyperlinkClick != null
                        && !StringHelper.isNullOrEmpty(hyperlinkClick.getAddress())
                        && !StringHelper.equalsOrdinal(hyperlinkClick.getAddress(),
                                uri.getOriginalString())
                        && !StringHelper.equalsCurrent(hyperlinkClick.getAddress(), "mailto"))
                {
                    applyHyperlinkUri(startPortionIndex, lastPortionIndex, uri, hyperlinkClick);
                }
            }
            if (lastPortionIndex == -1)
                return;
            i = lastPortionIndex + 1;
        }
    }
    
    private void applyHyperlinkUri(int startPortionIndex, int lastPortionIndex, Uri uri, Hyperlink hyperlink)
    {
        if (uri == null)
            throw new ArgumentNullException("uri");
        if (hyperlink == null)
            throw new ArgumentNullException("hyperlink");
        if (startPortionIndex < 0)
            throw new ArgumentException("startPortionIndex");
        if (lastPortionIndex < startPortionIndex)
            throw new ArgumentException("lastPortionIndex");
        Uri oldUri;
        try{
	        oldUri = Uri.fromUri(new URI(hyperlink.getAddress()));
        } catch (UriFormatException e)
        {
            ExceptionLogger.log(e);
            return;
        }
        catch(URISyntaxException e)
        {
        	ExceptionLogger.log(e);
        	return;
        }
        if (Uri.areEqual(uri, oldUri))
            return;
        HyperlinkPortionFormat formatPrototype = TypeCasts.<HyperlinkPortionFormat>cast(getPortions().get_Item(startPortionIndex).getPortionFormat(), HyperlinkPortionFormat.class);
        String newAddress = StringHelper.EMPTY;
        if (uri.isAbsolute() && (StringHelper.isNullOrEmpty(uri.getPath()) || StringHelper.equalsOrdinal("/", uri.getPath())))
        {
            newAddress = hyperlink.getAddress();
        }
        else if (!uri.isAbsolute() )
        {
            newAddress = StringHelper.concat(oldUri.getAuthority(),
                    ("/".equals(oldUri.getPath())) ? "" : oldUri.getPath());
        }
        if (!StringHelper.isNullOrEmpty(newAddress))
        {
            for (int idx2remove = startPortionIndex; idx2remove <= lastPortionIndex; idx2remove++)
                getPortions().removeAt(startPortionIndex);
            Portion portion = new Portion(formatPrototype);
            portion.setText(newAddress);
            getPortions().insert(startPortionIndex, portion);
        }
    }
    
    private IHyperlink findHyperlink(int startPortionIndex, int lastPortionIndex)
    {
        for (int i = startPortionIndex; i <= lastPortionIndex; i++)
        {
            if (getPortions().get_Item(i).getPortionFormat().getHyperlinkClick() != null)
                return getPortions().get_Item(i).getPortionFormat().getHyperlinkClick();
        }
        return null;
    }
    
    private void computeHyperlinkRange(int startPortionIndex, int[] startPortionIndex2, int[] lastPortionIndex, Uri[] uri)
    {
        uri[0] = null;
        lastPortionIndex[0] = -1;
        startPortionIndex2[0] = -1;
        if ((startPortionIndex < 0) || (startPortionIndex >= getPortions().getCount()))
            return;
        MutableString sb = new MutableString();
        for (int i = startPortionIndex; i < getPortions().getCount(); i++)
        {
            if (getPortions().get_Item(i).getPortionFormat().getHyperlinkClick() != null)
            {
                String text = StringHelper.trim(StringHelper.replace(getPortions().get_Item(i).getText(), "\u000b", ""));
                if ((uri[0] != null) && !"".equals(text))
                    lastPortionIndex[0] = i;
                if (!"".equals(text))
                {
                    sb.appendString(getPortions().get_Item(i).getText());
                    if (i == startPortionIndex)
                    {
                        if (StringHelper.equalsCurrent(getPortions().get_Item(i).getText(), "www."))
                        {
                            if (!Uri.tryParse(sb.toString(), 0, uri))
                                return;
                        }
                        else if (!Uri.tryParse(sb.toString(), 1, uri) && !StringHelper.equalsCurrent(getPortions().get_Item(i).getText(), "http"))
                            return;
                    }
                    else if (!Uri.tryParse(sb.toString(), 0, uri))
                        return;
                    if (i == getPortions().getCount())
                        return;
                    if (startPortionIndex2[0] == -1)
                        startPortionIndex2[0] = i;
                    lastPortionIndex[0] = i;
                }
            }
            else
            {
                if (startPortionIndex2[0] == -1)
                {
                    startPortionIndex2[0] = i;
                    lastPortionIndex[0] = i;
                }
                return;
            }
        }
    }
    
    private void syncEndPortionFormat()
    {
        if (getPortions().getCount() > 0)
        {
            Portion lastPortion = (Portion)getPortions().get_Item(getPortions().getCount() - 1);
            endPortion.setEndFormat(lastPortion.getEndFormat());
        }
        ((HyperlinkPortionFormat)endParagraphPortionFormat).setEndPortion(endPortion);
    }
    
    final void checkAttached()
    {
        if (getParentCollection() == null)
            throw new InvalidOperationException("Paragraph should be assigned to the ParagraphCollection");
        if (getParentCollection().getTextFrame() == null)
            throw new InvalidOperationException("Paragraph should be assigned to the TextFrame");
    }
    
    final boolean hasContent()
    {
        if (getFormat().isDefined())
            return true;
        if ((endParagraphPortionFormat != null) && ((HyperlinkPortionFormat)getEndParagraphPortionFormat()).hasNonDefaultProperties())
            return true;
        Iterator iterator = getPortions().iterator();
        try
        {
            while (iterator.hasNext())
            {
                if (((Portion)iterator.next()).hasContent())
                    return true;
            }
            return false;
        }
        finally
        {
            if (TypeCasts.isInstance(iterator, IDisposable.class))
                ((IDisposable)iterator).dispose();
        }
    }

    
    @Override
    public final PresentationParent getParent_Immediate()
    {
        return parentCollection;
    }
    private ParagraphCollection parentCollection;
    
    final ParagraphCollection getParentCollection()
    {
        return parentCollection;
    }
    final void setParentCollection(ParagraphCollection parent)
    {
        parentCollection = parent;
        parentPresentation = null;
        parentSlide = null;
        notifyObservers();
    }
    
    final IPresentationComponent getParentPresentation()
    {
        if (parentPresentation == null)
        {
            IPresentationComponent[] tmpArgs10 = { parentPresentation };
            ParentLookup.findAncestor(IPresentationComponent.class, parentCollection, (tmpArgs10));
            parentPresentation = tmpArgs10[0];
        }
        return parentPresentation;
    }
    private IPresentationComponent parentPresentation;
    
    final ISlideComponent getParentSlide()
    {
        if (parentSlide == null)
        {
            ISlideComponent[] tmpArgs11 = { parentSlide };
            ParentLookup.findAncestor(ISlideComponent.class, parentCollection, (tmpArgs11));
            parentSlide = tmpArgs11[0];
        }
        return parentSlide;
    }
    private ISlideComponent parentSlide;
    
    final void clearCachedState()
    {
        paragraphFormat.resetCache();

        Iterator iterator = getPortions().iterator();
        try
        {
            while (iterator.hasNext())
                ((Portion)iterator.next()).clearCachedState();
        }
        finally
        {
            if (TypeCasts.isInstance(iterator, IDisposable.class))
                ((IDisposable)iterator).dispose();
        }
    }
    
    @Override
    public final IBaseSlide getSlide()
    {
        return getParentSlide() != null ? getParentSlide().getSlide() : null;
    }
    
    @Override
    public final IPresentation getPresentation()
    {
        return getParentPresentation() != null ? getParentPresentation().getPresentation() : null;
    }
    
    static class Sentinel {
        int count = 0;
        static final Sentinel instance = new Sentinel();
    }
}
