/*
 * Base for writers that emit page elements: it holds a font cache as its output sink, resolves
 * font metrics from border attributes, gathers pending items, and builds page elements carrying
 * position, size and viewport attributes. setOutput must run before readIntAttribute or getSink
 * are used, because both read the sink it stores. getPage turns a rectangle, offset by baseX and
 * the page top, into such an element and appends it to a document.
 */
package com.aspose.slides.internal.export;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.attributes.QualifiedName;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.entries.SimpleTableEntry;
import com.aspose.slides.internal.fontimplementation.FontCache;
import com.aspose.slides.internal.fontimplementation.FontKey;
import com.aspose.slides.internal.fontimplementation.FontMetrics2;
import com.aspose.slides.internal.fontimplementation.Flag;
import com.aspose.slides.internal.fontimplementation.TableEntry;
import com.aspose.slides.internal.fontimplementation.TableWriter;
import com.aspose.slides.internal.properties.BorderProperty;
import com.aspose.slides.internal.properties.BorderSink;
import com.aspose.slides.internal.resolver.ResolverContext;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Xml.XmlDocument;

		public abstract class ElementWriter extends WriterBase
		{
		    /// 
		    /// Sets the pending items. 
		    /// 
		    /// The pending items to be set. 
			
			public final void setPendingItems(List<Object> value)
			{
				pendingItems = value;
			}
			
			/**
			 * Created lazily by getCase and then kept, so it stays null until the first call.
			 */
			protected Flag cach_case = null;
			/**
			 * Assigned by setOutput; readIntAttribute and getSink both depend on it having been
			 * set.
			 */
			protected FontCache sink;
			/**
			 * Null until the first addItems or setPendingItems call; addItems uses that null to
			 * choose between adopting and appending.
			 */
			protected List<Object> pendingItems = null;
			
			@Override
			public void setOutput(FontCache output)
			{
				sink = output;
				// The sink is assigned above before this point, because writeTable receives it
				// through getSink.
				TableWriter tableWriter = context.getFactory().createTableWriter();
				TableEntry[] entries = new TableEntry[]{new SimpleTableEntry(tableWriter.getReady())};
				tableWriter.writeTable(getSink(), entries);
			}
			
			protected final FontMetrics2 readIntAttribute(BorderSink sink)
			{
				// The parameter shadows the sink field, so the attributes come from the BorderSink
				// argument while the metrics come from this.sink.
				FontKey key = (FontKey) sink.getAttribute(BorderProperty.FONT);
				int style = TypeCasts.checkNotNull(sink.getAttribute(BorderProperty.STYLE), int.class).intValue();
				// Metrics are looked up by font key and style at the key's own height.
				return this.sink.getFontMetrics(key, style, key.getHeight());
			}
		    /// 
		    /// Adds the pending items, or sets them if there are none yet. 
		    /// 
		    /// The pending items to be added. 
			
			public final void addItems(List<Object> pending)
			{
				if (pendingItems == null)
				{
					// The caller's list itself becomes the pending list, so later appends go into
					// that same list object.
					setPendingItems(pending);
				}
				else
				{
					pendingItems.addRange(pending);
				}
			}
			
			public ElementWriter(ResolverContext resolver)
			{
				super(resolver);
			}
			
			protected final OutputElement createElement()
			{
				return new OutputElement(this, getTag());
			}
			
			protected OutputElement buildPageElement(int width, int height, int criteria, int offset, Dictionary<QualifiedName, String> foreignKey)
			{
				OutputElement xml = createElement();
				xml.setContext(context);
				// The third and fourth arguments become width and height, while the first two
				// become xpos and ypos below.
				xml.setAttribute("width", criteria);
				xml.setAttribute("height", offset);
				xml.setAttribute("xpos", width);
				xml.setAttribute("ypos", height);
				xml.setAttribute("pageViewport", getPageViewport());
				if (foreignKey != null)
				{
					// Added only when a map is given; a null map leaves the element without this
					// attribute.
					xml.setAttribute("foreign-attributes", foreignKey);
				}
				return xml;
			}
			
			public final void getPage(XmlDocument text, String g, FloatRectangle bounds, Dictionary<QualifiedName, String> foreignKey)
			{
				// Position is offset by baseX horizontally and by the page offset's top
				// vertically, so baseX 100 with an x that converts to 20 gives xpos 120; width and
				// height are converted with no offset.
				OutputElement element = buildPageElement(baseX + TypeCasts.toInt32(bounds.getX(), 13), pageOffset.getTop() + TypeCasts.toInt32(bounds.getY(), 13), TypeCasts.toInt32(bounds.getWidth(), 13), TypeCasts.toInt32(bounds.getHeight(), 13), foreignKey);
				appendTo(element, text, g);
			}
		    /// 
		    /// Returns the table writer, creating it on first use. 
		    /// 
			
			public final Flag getCase()
			{
				if (cach_case == null)
				{
					// Built once; later calls return this same instance.
					cach_case = new FontTableWriter(context);
				}
				return cach_case;
			}
			
			public final FontCache getSink()
			{
				return sink;
			}
		}
