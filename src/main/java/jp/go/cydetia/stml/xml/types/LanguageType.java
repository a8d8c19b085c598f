/*
 * Wraps a DOM node with a required SourceLanguage and an optional TargetLanguage, both marked
 * attribute. Both are typed as LanguageSourceTargetType, so the two share one value wrapper and
 * differ only in name and minimum count. Reads wrap getDomNodeValue of the named child, and writes
 * store the wrapper's toString through the kind-0 DOM helpers. adjustPrefix passes each value to
 * internalAdjustPrefix with flag false and does not recurse. The code places no constraint linking
 * the source value to the target value.
 */
package jp.go.cydetia.stml.xml.types;

import jp.go.cydetia.stml.xml.altova.xml.Node;

import org.w3c.dom.Document;

public class LanguageType extends Node
{
	public LanguageType()
	{
		super();
	}
	
	public LanguageType(LanguageType node)
	{
		super(node);
	}
	
	public LanguageType(org.w3c.dom.Node node)
	{
		super(node);
	}
	
	public LanguageType(Document doc)
	{
		super(doc);
	}
	
	@Override
	public void adjustPrefix()
	{
		// Both loops use kind 0 and flag false, the pair used for attribute members in this
		// package's types.
		int nSourceLanguage = getDomChildCount(0, null, "SourceLanguage");
		for (int iSourceLanguage = 0; iSourceLanguage < nSourceLanguage; iSourceLanguage++)
		{
			org.w3c.dom.Node domSourceLanguage = getDomChildAt(0, null, "SourceLanguage", iSourceLanguage);
			internalAdjustPrefix(domSourceLanguage, false);
		}
		
		int nTargetLanguage = getDomChildCount(0, null, "TargetLanguage");
		for (int iTargetLanguage = 0; iTargetLanguage < nTargetLanguage; iTargetLanguage++)
		{
			org.w3c.dom.Node domTargetLanguage = getDomChildAt(0, null, "TargetLanguage", iTargetLanguage);
			internalAdjustPrefix(domTargetLanguage, false);
		}
	}
	
	// SourceLanguage : attribute 
	public int getSourceLanguageMinCount()
	{
		// SourceLanguage is required, exactly one, while TargetLanguage below may be absent.
		return 1;
	}
	
	public int getSourceLanguageMaxCount()
	{
		return 1;
	}
	
	public int getSourceLanguageCount()
	{
		return getDomChildCount(0, null, "SourceLanguage");
	}
	
	public boolean hasSourceLanguage()
	{
		return hasDomChild(0, null, "SourceLanguage");
	}
	
	public LanguageSourceTargetType getSourceLanguageAt(int index) throws Exception
	{
		// Wraps the text of the indexed SourceLanguage. The index counts only SourceLanguage
		// children, so 0 is the one index the limits allow.
		return new LanguageSourceTargetType(getDomNodeValue(getDomChildAt(0, null, "SourceLanguage", index)));
	}
	
	public LanguageSourceTargetType getSourceLanguage() throws Exception
	{
		return getSourceLanguageAt(0);
	}

	public void removeSourceLanguageAt(int index)
	{
		removeDomChildAt(0, null, "SourceLanguage", index);
	}
	
	public void removeSourceLanguage()
	{
		// Repeats removal at index 0 until none remain, so even two stray values are both cleared.
		while (hasSourceLanguage())
		{
			removeSourceLanguageAt(0);
		}
	}
	
	public void addSourceLanguage(LanguageSourceTargetType value)
	{
		// There is no existence check; to change an existing value, use
		// replaceSourceLanguageAt(value, 0).
		appendDomChild(0, null, "SourceLanguage", value.toString());
	}
	
	public void addSourceLanguage(String value) throws Exception
	{
		addSourceLanguage(new LanguageSourceTargetType(value));
	}
	
	public void insertSourceLanguageAt(LanguageSourceTargetType value, int index)
	{
		insertDomChildAt(0, null, "SourceLanguage", index, value.toString());
	}
	
	public void insertSourceLanguageAt(String value, int index) throws Exception
	{
		insertSourceLanguageAt(new LanguageSourceTargetType(value), index);
	}
	
	public void replaceSourceLanguageAt(LanguageSourceTargetType value, int index)
	{
		replaceDomChildAt(0, null, "SourceLanguage", index, value.toString());
	}
	
	public void replaceSourceLanguageAt(String value, int index) throws Exception
	{
		replaceSourceLanguageAt(new LanguageSourceTargetType(value), index);
	}
	
	// TargetLanguage : attribute 
	public int getTargetLanguageMinCount()
	{
		// A minimum of zero means getTargetLanguage should be guarded by hasTargetLanguage.
		return 0;
	}
	
	public int getTargetLanguageMaxCount()
	{
		return 1;
	}
	
	public int getTargetLanguageCount()
	{
		return getDomChildCount(0, null, "TargetLanguage");
	}
	
	public boolean hasTargetLanguage()
	{
		return hasDomChild(0, null, "TargetLanguage");
	}
	
	public LanguageSourceTargetType getTargetLanguageAt(int index) throws Exception
	{
		return new LanguageSourceTargetType(getDomNodeValue(getDomChildAt(0, null, "TargetLanguage", index)));
	}
	
	public LanguageSourceTargetType getTargetLanguage() throws Exception
	{
		// Returns index 0; with no TargetLanguage present, the outcome rests on getDomChildAt.
		return getTargetLanguageAt(0);
	}

	public void removeTargetLanguageAt(int index)
	{
		removeDomChildAt(0, null, "TargetLanguage", index);
	}
	
	public void removeTargetLanguage()
	{
		while (hasTargetLanguage())
		{
			removeTargetLanguageAt(0);
		}
	}
	
	public void addTargetLanguage(LanguageSourceTargetType value)
	{
		appendDomChild(0, null, "TargetLanguage", value.toString());
	}
	
	public void addTargetLanguage(String value) throws Exception
	{
		// Wraps the text first, so validate runs before the DOM changes.
		addTargetLanguage(new LanguageSourceTargetType(value));
	}
	
	public void insertTargetLanguageAt(LanguageSourceTargetType value, int index)
	{
		insertDomChildAt(0, null, "TargetLanguage", index, value.toString());
	}
	
	public void insertTargetLanguageAt(String value, int index) throws Exception
	{
		insertTargetLanguageAt(new LanguageSourceTargetType(value), index);
	}
	
	public void replaceTargetLanguageAt(LanguageSourceTargetType value, int index)
	{
		// Replaces the value at the given index in place, so replaceTargetLanguageAt(value, 0)
		// changes the single allowed value without adding a second one.
		replaceDomChildAt(0, null, "TargetLanguage", index, value.toString());
	}
	
	public void replaceTargetLanguageAt(String value, int index) throws Exception
	{
		replaceTargetLanguageAt(new LanguageSourceTargetType(value), index);
	}
	
}
