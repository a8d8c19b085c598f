/*
 * Wraps a DOM element holding any number of Gender, AgeRange and Native children, and gives typed
 * count, read, add, insert, replace and remove access to each group by child name. Gender and
 * Native are read as text through getDomNodeValue and written back from the value's toString.
 * AgeRange children are instead wrapped as AgeRangeType objects around the child node itself.
 * adjustPrefix walks all three groups and recurses into AgeRange only, so that type's own children
 * are handled too. Every member here passes kind 1 and flag true, the pair used for the members
 * marked element.
 */
package jp.go.cydetia.stml.xml.types;

import jp.go.cydetia.stml.xml.altova.xml.Node;

import org.w3c.dom.Document;

public class EngineModelType extends Node
{
	public EngineModelType()
	{
		super();
	}
	
	public EngineModelType(EngineModelType node)
	{
		super(node);
	}
	
	public EngineModelType(org.w3c.dom.Node node)
	{
		super(node);
	}
	
	public EngineModelType(Document doc)
	{
		super(doc);
	}
	
	@Override
	public void adjustPrefix()
	{
		int nGender = getDomChildCount(1, null, "Gender");
		for (int iGender = 0; iGender < nGender; iGender++)
		{
			org.w3c.dom.Node domGender = getDomChildAt(1, null, "Gender", iGender);
			internalAdjustPrefix(domGender, true);
		}
		
		int nAgeRange = getDomChildCount(1, null, "AgeRange");
		for (int iAgeRange = 0; iAgeRange < nAgeRange; iAgeRange++)
		{
			org.w3c.dom.Node domAgeRange = getDomChildAt(1, null, "AgeRange", iAgeRange);
			internalAdjustPrefix(domAgeRange, true);
			// AgeRange has children of its own, so after this node is adjusted the wrapper's
			// adjustPrefix is called to reach them. Gender and Native are plain text and get no
			// second step; without this call only the AgeRange node itself would be passed to
			// internalAdjustPrefix.
			AgeRangeType typeAgeRange = new AgeRangeType(domAgeRange); 
			typeAgeRange.adjustPrefix();
		}
		
		int nNative = getDomChildCount(1, null, "Native");
		for (int iNative = 0; iNative < nNative; iNative++)
		{
			org.w3c.dom.Node domNative = getDomChildAt(1, null, "Native", iNative);
			internalAdjustPrefix(domNative, true);
		}
	}
	
	// minCount=0 maxCount=unbounded 

	// Gender : element 
	public int getGenderMinCount()
	{
		return 0;
	}
	
	public int getGenderMaxCount()
	{
		// Unbounded is reported as Integer.MAX_VALUE, so a caller comparing a count against this
		// value never reaches the limit.
		return Integer.MAX_VALUE;
	}
	
	public int getGenderCount()
	{
		return getDomChildCount(1, null, "Gender");
	}
	
	public boolean hasGender()
	{
		return hasDomChild(1, null, "Gender");
	}
	
	public GenderType getGenderAt(int index) throws Exception
	{
		// Reads the text of the index-th Gender child and wraps it; the GenderType constructor
		// runs validate on that text.
		return new GenderType(getDomNodeValue(getDomChildAt(1, null, "Gender", index)));
	}
	
	public GenderType getGender() throws Exception
	{
		// Same as getGenderAt(0); with no Gender child the result depends on how getDomChildAt
		// handles an index past the end.
		return getGenderAt(0);
	}

	public void removeGenderAt(int index)
	{
		removeDomChildAt(1, null, "Gender", index);
	}
	
	public void removeGender()
	{
		// Always removes index 0 and re-checks hasGender, since each removal shifts the remaining
		// Gender children down. With three children the loop runs three times; with none it does
		// nothing.
		while (hasGender())
		{
			removeGenderAt(0);
		}
	}
	
	public void addGender(GenderType value)
	{
		// Stores the value's string form as a new Gender child; getGenderMaxCount is not consulted
		// here.
		appendDomChild(1, null, "Gender", value.toString());
	}
	
	public void addGender(String value) throws Exception
	{
		// The String overload builds a GenderType first, so its validate runs before anything is
		// written to the DOM.
		addGender(new GenderType(value));
	}
	
	public void insertGenderAt(GenderType value, int index)
	{
		insertDomChildAt(1, null, "Gender", index, value.toString());
	}
	
	public void insertGenderAt(String value, int index) throws Exception
	{
		insertGenderAt(new GenderType(value), index);
	}
	
	public void replaceGenderAt(GenderType value, int index)
	{
		replaceDomChildAt(1, null, "Gender", index, value.toString());
	}
	
	public void replaceGenderAt(String value, int index) throws Exception
	{
		replaceGenderAt(new GenderType(value), index);
	}
	
	// AgeRange : element 
	public int getAgeRangeMinCount()
	{
		return 0;
	}
	
	public int getAgeRangeMaxCount()
	{
		return Integer.MAX_VALUE;
	}
	
	public int getAgeRangeCount()
	{
		return getDomChildCount(1, null, "AgeRange");
	}
	
	public boolean hasAgeRange()
	{
		return hasDomChild(1, null, "AgeRange");
	}
	
	public AgeRangeType getAgeRangeAt(int index) throws Exception
	{
		// Unlike Gender, the AgeRange child node itself is wrapped rather than its text, which
		// gives access to its nested content.
		return new AgeRangeType(getDomChildAt(1, null, "AgeRange", index));
	}
	
	public AgeRangeType getAgeRange() throws Exception
	{
		return getAgeRangeAt(0);
	}

	public void removeAgeRangeAt(int index)
	{
		removeDomChildAt(1, null, "AgeRange", index);
	}
	
	public void removeAgeRange()
	{
		while (hasAgeRange())
		{
			removeAgeRangeAt(0);
		}
	}
	
	public void addAgeRange(AgeRangeType value)
	{
		// AgeRange is complex, so it goes through appendDomElement with the whole AgeRangeType
		// instead of a string, and there is no String overload.
		appendDomElement(null, "AgeRange", value);
	}
	
	public void insertAgeRangeAt(AgeRangeType value, int index)
	{
		insertDomElementAt(null, "AgeRange", index, value);
	}
	
	public void replaceAgeRangeAt(AgeRangeType value, int index)
	{
		replaceDomElementAt(null, "AgeRange", index, value);
	}
	
	// Native : element 
	public int getNativeMinCount()
	{
		return 0;
	}
	
	public int getNativeMaxCount()
	{
		return Integer.MAX_VALUE;
	}
	
	public int getNativeCount()
	{
		return getDomChildCount(1, null, "Native");
	}
	
	public boolean hasNative()
	{
		return hasDomChild(1, null, "Native");
	}
	
	public YesNoType getNativeAt(int index) throws Exception
	{
		// Native text is wrapped in YesNoType, the same way Gender text is wrapped in GenderType.
		return new YesNoType(getDomNodeValue(getDomChildAt(1, null, "Native", index)));
	}
	
	public YesNoType getNative() throws Exception
	{
		return getNativeAt(0);
	}

	public void removeNativeAt(int index)
	{
		removeDomChildAt(1, null, "Native", index);
	}
	
	public void removeNative()
	{
		// Same shift-down loop as removeGender: the first Native is removed until none remain.
		while (hasNative())
		{
			removeNativeAt(0);
		}
	}
	
	public void addNative(YesNoType value)
	{
		appendDomChild(1, null, "Native", value.toString());
	}
	
	public void addNative(String value) throws Exception
	{
		addNative(new YesNoType(value));
	}
	
	public void insertNativeAt(YesNoType value, int index)
	{
		insertDomChildAt(1, null, "Native", index, value.toString());
	}
	
	public void insertNativeAt(String value, int index) throws Exception
	{
		insertNativeAt(new YesNoType(value), index);
	}
	
	public void replaceNativeAt(YesNoType value, int index)
	{
		replaceDomChildAt(1, null, "Native", index, value.toString());
	}
	
	public void replaceNativeAt(String value, int index) throws Exception
	{
		replaceNativeAt(new YesNoType(value), index);
	}
	
}
