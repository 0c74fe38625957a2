/*
 * Holds mutable text formatting settings, most with plain getters and setters. The constructor
 * empties the strings, clears the style flags, turns kerning on, and picks Kind.Default and
 * RenderMode.Normal, while the two Encoding2 fields and label stay null. getDictionary fills a
 * StringDictionary from the environment entries on its first call, and hasDictionary tells whether
 * that has happened yet.
 */
package com.aspose.slides.internal.text2;

import com.aspose.slides.Collections.DictionaryEntry;
import com.aspose.slides.Collections.Specialized.StringDictionary;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.ms.System.EnvironmentInfo;
import com.aspose.slides.ms.System.Kind;

import java.util.Iterator;

public class TextFormat 
{
	private String name;
    private String family;
    private String styleName;
    private boolean bold;
    private boolean italic;

    private StringDictionary fontDictionary;
    private Kind kind;
    private RenderMode renderMode;

    private Encoding2 primary;
    private Encoding2 fallback;
    private boolean kerning;
    private String label;
    private String description;


    private boolean flag;
    private boolean underline;
    private boolean strikeout;
    private boolean overline;

    private static final String[] EMPTY_ARRAY = new String[0];


    public TextFormat()
    {
    	this.name = "";
        this.kind = Kind.Default;
        this.family = "";
        this.styleName = "";
        this.description = "";

        this.flag = false;
        this.underline = false;
        this.strikeout = false;
        this.overline = false;
        this.italic = false;
        this.bold = false;

        this.kerning = true;
        this.renderMode = RenderMode.Normal;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String value){
        // Stores the value as given, null included, unlike setDescription.
        this.name = value;
    }

    public void setFlag(boolean value){
        flag = value;
    }

    public StringDictionary getDictionary() 
    {

        // The dictionary is filled once. Later calls return the same dictionary, so edits made by
        // a caller persist, and environment changes after the first call are not picked up.
        if (fontDictionary == null)
        {
            fontDictionary = new StringDictionary();

            Iterator entry = EnvironmentInfo.getEnvironment().iterator();
            while(entry.hasNext()){
            	DictionaryEntry current = (DictionaryEntry)entry.next();
                // Keys and values are cast to String, so an entry that is not a String throws
                // ClassCastException.
                fontDictionary.add((String)current.getKey(), (String)current.getValue());
            }
        }
        return fontDictionary;
    }

    public boolean hasDictionary()
    {
        return fontDictionary != null;
    }

    public String getFamily(){
        return family;
    }

    public void setFamily(String value){
        family = value;
    }

    public boolean isBold(){
        return bold;
    }

    public void setBold(boolean value){
        bold = value;
    }

    public boolean isItalic(){
        return italic;
    }

    public void setItalic(boolean value){
        italic = value;
    }


    public Encoding2 getPrimary(){
        return primary;
    }

    public Encoding2 getFallback(){
        return fallback;
    }

    public boolean isKerning(){
        return kerning;
    }

    public void setKerning(boolean value){
        kerning = value;
    }

    public void setRenderMode(RenderMode value){
        renderMode = value;
    }

    public String getDescription(){
        return description;
    }

    public void setDescription(String value){
        // Null becomes empty here, and the constructor also starts the field empty, so
        // getDescription never returns null.
        description = value == null ? "" : value;
    }

    public String getLabel(){
        return label;
    }

	
}
