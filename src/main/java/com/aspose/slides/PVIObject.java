/*
 * PVIObject is the base for slide components that keep a direct parent plus a ParentLink whose
 * target, when set, stands in for this object in version, equality and hashing. Presentation and
 * slide ancestors are found lazily by walking up from the parent and are cached. setParent leaves
 * those caches as they are, so a reparented object keeps its old ancestors until
 * reset_Parent_IPresentationComponent clears them.
 */
package com.aspose.slides;

import com.aspose.slides.internal.xmlnames.TypeCasts;

public abstract class PVIObject implements ISlideComponent, IVersionedComponent {
    
    /**
     * Built once in the constructor from the first parent; setParent does not rebuild it.
     */
    private ParentLink link;
    
    PVIObject(PresentationParent parentImmediate) {
        parent = parentImmediate;
        link = new ParentLink(parentImmediate, this);
    }
    
    final ParentLink getLink() {
        return link;
    }
    
    /** Returns the direct parent of this object
    */
    @Override
    public PresentationParent getParent_Immediate()
    {
        return parent;
    }
    
    /** Sets the direct parent of this object
     * 
     * @param parent the directly owning object
     */
    final void setParent(PresentationParent parent)
    {
        this.parent = parent;
    }
    private PresentationParent parent;
    
    /** Returns the version of this object
    */
    @Override
    public long getVersion()
    {
        // With no link target the version is fixed at 1; a target must implement
        // IVersionedComponent, or the cast fails.
        return (getLink().hasTarget())
            ? ((IVersionedComponent)(getLink().getTarget())).getVersion()
            : 1;
    }
    
    public final void reset_Parent_IPresentationComponent()
    {
        parentPresentation = null;
        parentSlide = null;
    }

    @Override
    public IPresentationComponent getParent_IPresentationComponent()
    {
        // A failed lookup leaves the field null, so the search runs again on every call until an
        // ancestor is found.
        if (parentPresentation == null)
        {
            IPresentationComponent[] tmpArgs38 = { parentPresentation };
            ParentLookup.findAncestor(IPresentationComponent.class, parent, (tmpArgs38));
            parentPresentation = tmpArgs38[0];

            // An ancestor that is itself a plain PVIObject is skipped by asking it for its own
            // ancestor, so the result is the nearest ancestor that is not a PVIObject, or is a
            // chart component or BackgroundImpl.
            if (TypeCasts.isInstance2(parentPresentation, PVIObject.class) && !TypeCasts.isInstance2(parentPresentation, IChartComponent.class) && !TypeCasts.isInstance2(parentPresentation, BackgroundImpl.class)) {
                parentPresentation = TypeCasts.cast(parentPresentation, PVIObject.class).getParent_IPresentationComponent();
            }
        }
        return parentPresentation;
    }
    
    public ISlideComponent getParent_ISlideComponent()
    {
        if (parentSlide == null)
        {
            ISlideComponent[] tmpArgs37 = { parentSlide };
            ParentLookup.findAncestor(ISlideComponent.class, parent, (tmpArgs37));
            parentSlide = tmpArgs37[0];

            // Same skipping rule as for the presentation ancestor.
            if (TypeCasts.isInstance2(parentSlide, PVIObject.class) && !TypeCasts.isInstance2(parentSlide, IChartComponent.class) && !TypeCasts.isInstance2(parentSlide, BackgroundImpl.class)) {
                parentSlide = TypeCasts.cast(parentSlide, PVIObject.class).getParent_ISlideComponent();
            }
        }
        return parentSlide;
    }
    private IPresentationComponent parentPresentation;
    private ISlideComponent parentSlide;
    
    abstract void refresh();

    @Override
    public BaseSlide getSlide()
    {
        // Null when no slide ancestor exists.
        ISlideComponent slideComponent = TypeCasts.cast(getParent_ISlideComponent(), ISlideComponent.class);
        return slideComponent != null ? (BaseSlide)slideComponent.getSlide() : null;
    }
    
    @Override
    public Presentation getPresentation()
    {
        IPresentationComponent presentationComponent = TypeCasts.cast(getParent_IPresentationComponent(),
        IPresentationComponent.class);
        return presentationComponent != null ? (Presentation)presentationComponent.getPresentation() : null;
    }
    
    abstract Object getState();

    @Override
    public boolean equals(Object obj)
    {
        PVIObject other = TypeCasts.<PVIObject>cast(obj, PVIObject.class);
        if (other == null)
            return false;
        if (getLink().hasTarget())
        {
            // A target equal to this object means this object is the canonical one, so plain
            // identity applies.
            if (getLink().getTarget() != this)
                return getLink().getTarget().equals(other);
            return super.equals(obj);
        }
        else if (other.getLink().hasTarget())
        {
                // Delegating to the other side's target keeps equals symmetric when only one side
                // is linked.
                return other.getLink().getTarget().equals(this);
        }
        // When neither side has a link target, identity equality is used.
        return super.equals(obj);
    }

    @Override
    public int hashCode()
    {
        // Hashing the target mirrors equals, so objects equal through a shared target get the same
        // hash.
        if (getLink().hasTarget())
        {
            if (getLink().getTarget() != this)
                return getLink().getTarget().hashCode();
        }
        return super.hashCode();
    }
}
