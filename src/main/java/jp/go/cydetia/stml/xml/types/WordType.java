/*
 * Wraps a DOM element whose only handled child is ConfidenceFactor, read and written as a
 * SchemaFloat with declared bounds of 0 to 1 occurrences. All accessors call the inherited Node
 * helpers with that name and the fixed arguments 0 and null. The String overloads build a
 * SchemaFloat and then use the typed overload. adjustPrefix visits each ConfidenceFactor child
 * through internalAdjustPrefix.
 */
package jp.go.cydetia.stml.xml.types;

import jp.go.cydetia.stml.xml.altova.types.SchemaFloat;
import jp.go.cydetia.stml.xml.altova.xml.Node;

import org.w3c.dom.Document;

public class WordType extends Node
{

	public WordType()
	{
		super();
	}
	
	public WordType(WordType node)
	{
		super(node);
	}
	
	public WordType (org.w3c.dom.Node n)
	{
		super(n);
	}

	public WordType(Document doc)
	{
		super(doc);
	}

	@Override
	public void adjustPrefix()
	{
		int nCount;
		
		nCount = getDomChildCount(0, null, "ConfidenceFactor");
		for (int i = 0; i < nCount; i++)
			internalAdjustPrefix(getDomChildAt(0, null, "ConfidenceFactor", i), false);
	}

	// Contents of ConfidenceFactor
	public int getConfidenceFactorMinCount() 
	{
		return 0;
	}
	public int getConfidenceFactorMaxCount() 
	{
		// An occurrence bound, not a value range: the float itself is not limited here, and
		// addConfidenceFactor appends without checking this count.
		return 1;
	}
	public int getConfidenceFactorCount()
	{
		return getDomChildCount(0, null, "ConfidenceFactor");
	}
	public boolean hasConfidenceFactor()
	{
		return hasDomChild(0, null, "ConfidenceFactor");
	}
	public SchemaFloat getConfidenceFactorAt(int index) throws Exception
	{
		return new SchemaFloat(getDomNodeValue(getDomChildAt(0, null, "ConfidenceFactor", index)));
	}
	public SchemaFloat getConfidenceFactor() throws Exception
	{
		return getConfidenceFactorAt(0);
	}
	public void removeConfidenceFactorAt(int index)
	{
		removeDomChildAt(0, null, "ConfidenceFactor", index);
	}
	public void removeConfidenceFactor()
	{
		// Removes index 0 until hasConfidenceFactor is false, so any number of duplicate children
		// is cleared.
		while (hasConfidenceFactor())
			removeConfidenceFactorAt(0);
	}
	public void addConfidenceFactor(SchemaFloat newValue)
	{
		appendDomChild(0, null, "ConfidenceFactor", newValue.toString());
	}
	public void addConfidenceFactor(String newValue) throws Exception
	{
		// The text passes through SchemaFloat, so what gets stored is SchemaFloat's toString() of
		// it.
		addConfidenceFactor(new SchemaFloat(newValue));
	}
	public void insertConfidenceFactorAt(SchemaFloat newValue, int index)
	{
		insertDomChildAt(0, null, "ConfidenceFactor", index, newValue.toString());
	}
	public void insertConfidenceFactorAt(String newValue, int index) throws Exception
	{
		insertConfidenceFactorAt(new SchemaFloat(newValue), index);
	}
	public void replaceConfidenceFactorAt(SchemaFloat newValue, int index)
	{
		replaceDomChildAt(0, null, "ConfidenceFactor", index, newValue.toString());
	}
	public void replaceConfidenceFactorAt(String newValue, int index) throws Exception
	{
		replaceConfidenceFactorAt(new SchemaFloat(newValue), index);
	}
}
