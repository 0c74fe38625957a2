package com.aspose.slides;

public class Section implements ISection, com.aspose.slides.PresentationParent
{
	/** <p>Initializes a new instance of the Section class.</p>
	 * @param sectionName
	 * @param parentSectionsCollection
	 * @param sectLayoutSlide*/
	Section(String sectionName, com.aspose.slides.SectionCollection parentSectionsCollection, com.aspose.slides.ISlide sectLayoutSlide)
	{		
		this.name = sectionName;
		this.parentCollection = parentSectionsCollection;
		this.startedFromSlide = sectLayoutSlide;
	}
	
	/** <p>Gets the name of the section.</p> 
	 * @return Returns the name of this section.*/
	@Override
	public final String getName()
	{
		return name;
	}
	/** <p>Sets the name of the section.</p> 
	 * @param value String*/
	@Override
	public final void setName(String value)
	{
		name = value;
	}
	private String name;
	
	/** <p>Return a collection of slides started from this section</p> 
	 * @return Returns a slides collection of this section.*/
	@Override
	public final ISectionSlideCollection getSlidesListOfSection()
	{
		// Returns the slides from this section's start slide up to, but not including, the start
		// slide of the next section that has one. With no such section it runs to the end. A
		// section without a start slide yields an empty collection.
		SectionSlideCollection ss = new SectionSlideCollection((ISection)this);
		
		if (getStartedFromSlide() == null)
			return ss;
		
		ISlide nextSectLayoutSlide = null;

		// The parent collection's immediate parent must be the Presentation.
		Presentation pr = com.aspose.slides.internal.xmlnames.TypeCasts.cast(com.aspose.slides.internal.xmlnames.TypeCasts.cast(this.parentCollection, PresentationParent.class).getParent_Immediate(), Presentation.class);
		SectionCollection srcSectColl = com.aspose.slides.internal.xmlnames.TypeCasts.cast(this.parentCollection, SectionCollection.class);
		
		int indexOfCurrentSlideLayout = pr.getSlides().indexOf(getStartedFromSlide());
		int indexOfCurrentId = srcSectColl.indexOf(this);
		
	    // The last section has no later section to look at.
	    if (srcSectColl.indexOf(this) != srcSectColl.size() - 1)
	    {
	    	for (int i = indexOfCurrentId + 1; i < srcSectColl.size(); i++)
	        {
	            // Later sections without a start slide are skipped.
	            if (srcSectColl.get_Item(i).getStartedFromSlide() != null)
	            {
	                nextSectLayoutSlide = srcSectColl.get_Item(i).getStartedFromSlide();
	                break;
	            }
	        }
	    }

		ISlide xLayoutSlide = null;
	    if (nextSectLayoutSlide != null)
	    {
	    	int indexNext = pr.getSlides().indexOf(nextSectLayoutSlide);
	    	// For example, if this section starts at slide 2 and the next at slide 5, slides 2, 3
	    	// and 4 are added.
	    	for (int i = indexOfCurrentSlideLayout; i <indexNext; i++)
	        {
	    		xLayoutSlide = pr.getSlides().get_Item(i);
	    		ss.addSlide(xLayoutSlide);
	        }		
	    }
	    else
	    {
	    	for (int i = indexOfCurrentSlideLayout; i < pr.getSlides().size(); i++)
	        {
	    		xLayoutSlide = pr.getSlides().get_Item(i);
	    		ss.addSlide(xLayoutSlide);
	        }
	    	
	    }
		
		return ss;
	}
	/** <p>Gets the slide from which this section was started.</p> 
	 * @return Returns the slide from which this section was started.*/
	@Override
	public final ISlide getStartedFromSlide()
	{
		return this.startedFromSlide;
	}
	final void setStartedFromSlide(ISlide sector)
	{
		this.startedFromSlide = sector;
	}
	private ISlide startedFromSlide;
	
	private SectionCollection parentCollection;
	@Override
	public final PresentationParent getParent_Immediate()
	{
		return this.parentCollection;
	}
}
