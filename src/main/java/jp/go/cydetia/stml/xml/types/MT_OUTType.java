/*
 * Gives typed read and write access to the children of one DOM element: SourceLanguage and
 * TargetLanguage values, NBest subtrees and ConfusionNet text. Every accessor calls an inherited
 * Node helper with a fixed child name and a kind code: 0 for the two language children and 1 for
 * NBest and ConfusionNet. A name must keep the same code across its count, get, remove, add,
 * insert and replace methods. Text children are stored as the toString() of a typed value and
 * rebuilt from the node text on read, while NBest children are wrapped as NBestType nodes.
 * adjustPrefix walks the four names in a fixed order and descends into each NBest.
 */
package jp.go.cydetia.stml.xml.types;

import jp.go.cydetia.stml.xml.altova.types.SchemaString;
import jp.go.cydetia.stml.xml.altova.xml.Node;

import org.w3c.dom.Document;

//
// MT_OUTType Class Implementation
//
public class MT_OUTType extends Node
{
	public MT_OUTType ()
	{
	}
	public MT_OUTType (Document doc)
	{
		super (doc);
	}
	
	public MT_OUTType (final MT_OUTType rhs)
	{
		super (rhs);
	}
	public MT_OUTType (final org.w3c.dom.Node node)
	{
		super (node);
	}
	/**
	 * Runs internalAdjustPrefix over every child of the four names, passing false for the kind-0
	 * language children and true for the kind-1 NBest and ConfusionNet children. Only NBest
	 * children are then handed to NBestType.adjustPrefix, so their own descendants are processed
	 * too. ConfusionNet is read as text and gets no further pass.
	 */
	public void adjustPrefix ()
	{
		int nCount;

		// The count is fixed before the loop, so the loop relies on internalAdjustPrefix leaving
		// the number of children of this name unchanged.
		nCount = getDomChildCount (0, null, "SourceLanguage");
		for (int i = 0; i < nCount; i++)
		{
			org.w3c.dom.Node tmpNode = getDomChildAt (0, null, "SourceLanguage", i);
			internalAdjustPrefix (tmpNode, false);
		}

		nCount = getDomChildCount (0, null, "TargetLanguage");
		for (int i = 0; i < nCount; i++)
		{
			org.w3c.dom.Node tmpNode = getDomChildAt (0, null, "TargetLanguage", i);
			internalAdjustPrefix (tmpNode, false);
		}

		nCount = getDomChildCount (1, null, "NBest");
		for (int i = 0; i < nCount; i++)
		{
			org.w3c.dom.Node tmpNode = getDomChildAt (1, null, "NBest", i);
			internalAdjustPrefix (tmpNode, true);
			// The NBestType is built on the same DOM node that was just adjusted, so the parent is
			// handled before its children.
			new NBestType (tmpNode).adjustPrefix();
		}

		nCount = getDomChildCount (1, null, "ConfusionNet");
		for (int i = 0; i < nCount; i++)
		{
			org.w3c.dom.Node tmpNode = getDomChildAt (1, null, "ConfusionNet", i);
			internalAdjustPrefix (tmpNode, true);
		}

	}

	//
	// SourceLanguage Wrapper Methods
	//
	public int getSourceLanguageCount ()
	{
		return getDomChildCount (0, null, "SourceLanguage");
	}
	public boolean hasSourceLanguage ()
	{
		return hasDomChild (0, null, "SourceLanguage");
	}
	/**
	 * Reads the text of the index-th SourceLanguage child and parses it into
	 * LanguageSourceTargetType; any Exception from that constructor is passed on, and the document
	 * is not changed.
	 */
	public LanguageSourceTargetType getSourceLanguageAt (int index) throws Exception
	{
		return new LanguageSourceTargetType(getDomNodeValue (getDomChildAt (0, null, "SourceLanguage", index)));
	}
	/**
	 * Shorthand for index 0, the only position the declared limit of one SourceLanguage allows.
	 */
	public LanguageSourceTargetType getSourceLanguage () throws Exception
	{
		return getSourceLanguageAt (0);
	}
	public void removeSourceLanguageAt (int index)
	{
		removeDomChildAt (0, null, "SourceLanguage", index);
	}
	/**
	 * Removes at index 0 until none are left, because each removal shifts later children down.
	 * With two children, the first pass removes index 0, the former index 1 becomes index 0, and
	 * the second pass removes it.
	 */
	public void removeSourceLanguage ()
	{
		while (hasSourceLanguage ())
			removeSourceLanguageAt (0);
	}
	/**
	 * Stores the value's toString() text in a new child appended after the existing ones. The
	 * count is not compared with getSourceLanguageMaxCount, so a second call leaves two
	 * SourceLanguage children.
	 */
	public void addSourceLanguage (final LanguageSourceTargetType newValue)
	{
	appendDomChild (0, null, "SourceLanguage", newValue.toString());
	}
	
	/**
	 * The string is parsed before anything is appended, so if the LanguageSourceTargetType
	 * constructor throws, the element is left unchanged.
	 */
	public void addSourceLanguage (final String str) throws Exception
	{
		addSourceLanguage (new LanguageSourceTargetType(str));
	}
	
	public void insertSourceLanguageAt (final LanguageSourceTargetType newValue, int index)
	{
	insertDomChildAt (0, null, "SourceLanguage", index, newValue.toString());
	}
	
	public void insertSourceLanguageAt (final String str, int index) throws Exception
	{
		insertSourceLanguageAt (new LanguageSourceTargetType(str), index);
	}
	
	public void replaceSourceLanguageAt (final LanguageSourceTargetType newValue, int index)
	{
	replaceDomChildAt (0, null, "SourceLanguage", index, newValue.toString());
	}
	
	public void replaceSourceLanguageAt (final String str, int index) throws Exception
	{
		replaceSourceLanguageAt (new LanguageSourceTargetType(str), index);
	}
	
	//
	// TargetLanguage Wrapper Methods
	//
	public int getTargetLanguageCount ()
	{
		return getDomChildCount (0, null, "TargetLanguage");
	}
	public boolean hasTargetLanguage ()
	{
		return hasDomChild (0, null, "TargetLanguage");
	}
	/**
	 * Mirrors getSourceLanguageAt with the TargetLanguage name and the same kind code 0.
	 */
	public LanguageSourceTargetType getTargetLanguageAt (int index) throws Exception
	{
		return new LanguageSourceTargetType(getDomNodeValue (getDomChildAt (0, null, "TargetLanguage", index)));
	}
	public LanguageSourceTargetType getTargetLanguage () throws Exception
	{
		return getTargetLanguageAt (0);
	}
	public void removeTargetLanguageAt (int index)
	{
		removeDomChildAt (0, null, "TargetLanguage", index);
	}
	public void removeTargetLanguage ()
	{
		while (hasTargetLanguage ())
			removeTargetLanguageAt (0);
	}
	public void addTargetLanguage (final LanguageSourceTargetType newValue)
	{
	appendDomChild (0, null, "TargetLanguage", newValue.toString());
	}
	
	public void addTargetLanguage (final String str) throws Exception
	{
		addTargetLanguage (new LanguageSourceTargetType(str));
	}
	
	public void insertTargetLanguageAt (final LanguageSourceTargetType newValue, int index)
	{
	insertDomChildAt (0, null, "TargetLanguage", index, newValue.toString());
	}
	
	public void insertTargetLanguageAt (final String str, int index) throws Exception
	{
		insertTargetLanguageAt (new LanguageSourceTargetType(str), index);
	}
	
	public void replaceTargetLanguageAt (final LanguageSourceTargetType newValue, int index)
	{
	replaceDomChildAt (0, null, "TargetLanguage", index, newValue.toString());
	}
	
	public void replaceTargetLanguageAt (final String str, int index) throws Exception
	{
		replaceTargetLanguageAt (new LanguageSourceTargetType(str), index);
	}
	
	//
	// NBest Wrapper Methods
	//
	public int getNBestCount ()
	{
		return getDomChildCount (1, null, "NBest");
	}
	public boolean hasNBest ()
	{
		return hasDomChild (1, null, "NBest");
	}
	/**
	 * Unlike the text children, this passes the DOM element itself rather than its text to
	 * NBestType.
	 */
	public NBestType getNBestAt (int index) throws Exception
	{
		return new NBestType(getDomChildAt (1, null, "NBest", index));
	}
	public NBestType getNBest () throws Exception
	{
		return getNBestAt (0);
	}
	public void removeNBestAt (int index)
	{
		removeDomChildAt (1, null, "NBest", index);
	}
	public void removeNBest ()
	{
		while (hasNBest ())
			removeNBestAt (0);
	}
	/**
	 * Takes the whole NBestType rather than a string and goes through appendDomElement, which is
	 * given no kind code; insertNBestAt and replaceNBestAt follow the same pattern.
	 */
	public void addNBest (final NBestType newValue)
	 {
		appendDomElement (null, "NBest", newValue);
	}
	
	public void insertNBestAt (final NBestType newValue, int index)
	 {
		insertDomElementAt (null, "NBest", index, newValue);
	}
	
	public void replaceNBestAt (final NBestType newValue, int index)
	 {
		replaceDomElementAt (null, "NBest", index, newValue);
	}
	
	//
	// ConfusionNet Wrapper Methods
	//
	public int getConfusionNetCount ()
	{
		return getDomChildCount (1, null, "ConfusionNet");
	}
	public boolean hasConfusionNet ()
	{
		return hasDomChild (1, null, "ConfusionNet");
	}
	/**
	 * ConfusionNet is read as plain text into SchemaString even though it shares kind code 1 with
	 * the NBest elements.
	 */
	public SchemaString getConfusionNetAt (int index) throws Exception
	{
		return new SchemaString(getDomNodeValue (getDomChildAt (1, null, "ConfusionNet", index)));
	}
	public SchemaString getConfusionNet () throws Exception
	{
		return getConfusionNetAt (0);
	}
	public void removeConfusionNetAt (int index)
	{
		removeDomChildAt (1, null, "ConfusionNet", index);
	}
	public void removeConfusionNet ()
	{
		while (hasConfusionNet ())
			removeConfusionNetAt (0);
	}
	public void addConfusionNet (final SchemaString newValue)
	{
	appendDomChild (1, null, "ConfusionNet", newValue.toString());
	}
	
	public void addConfusionNet (final String str) throws Exception
	{
		addConfusionNet (new SchemaString(str));
	}
	
	public void insertConfusionNetAt (final SchemaString newValue, int index)
	{
	insertDomChildAt (1, null, "ConfusionNet", index, newValue.toString());
	}
	
	public void insertConfusionNetAt (final String str, int index) throws Exception
	{
		insertConfusionNetAt (new SchemaString(str), index);
	}
	
	public void replaceConfusionNetAt (final SchemaString newValue, int index)
	{
	replaceDomChildAt (1, null, "ConfusionNet", index, newValue.toString());
	}
	
	public void replaceConfusionNetAt (final String str, int index) throws Exception
	{
		replaceConfusionNetAt (new SchemaString(str), index);
	}
	
	/**
	 * These limits are only reported: no add, insert or replace method reads them. Callers that
	 * must respect them have to compare against the get...Count methods themselves.
	 */
	public int getConfusionNetMaxCount()	{	return	1;	}
	public int getConfusionNetMinCount()	{	return	0;	}
	/**
	 * 2147483647 is Integer.MAX_VALUE, the largest int, used here as the NBest upper bound.
	 */
	public int getNBestMaxCount()	{	return	2147483647;	}
	public int getNBestMinCount()	{	return	0;	}
	public int getSourceLanguageMaxCount()	{	return	1;	}
	public int getSourceLanguageMinCount()	{	return	1;	}
	public int getTargetLanguageMaxCount()	{	return	1;	}
	public int getTargetLanguageMinCount()	{	return	1;	}
}
