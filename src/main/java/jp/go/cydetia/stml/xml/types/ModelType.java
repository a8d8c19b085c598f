/*
 * Gives typed access to seven text children of one DOM element: Gender, Child, Adult, Elder,
 * Comment, Age and Native. Every accessor hands an inherited Node helper the child name and kind
 * code 0, and each name must keep that code across its count, get, remove, add, insert and replace
 * methods. Values are written as the toString() of a typed wrapper and read back by parsing the
 * node text: GenderType for Gender, SchemaInt for Age and SchemaString for the rest. Gender is the
 * only child whose declared minimum is 1. adjustPrefix visits all seven names without descending
 * further.
 */
package jp.go.cydetia.stml.xml.types;

import jp.go.cydetia.stml.xml.altova.types.SchemaInt;
import jp.go.cydetia.stml.xml.altova.types.SchemaString;
import jp.go.cydetia.stml.xml.altova.xml.Node;

import org.w3c.dom.Document;

//
// ModelType Class Implementation
//
public class ModelType extends Node
{
	public ModelType ()
	{
	}
	public ModelType (Document doc)
	{
		super (doc);
	}
	
	public ModelType (final ModelType rhs)
	{
		super (rhs);
	}
	public ModelType (final org.w3c.dom.Node node)
	{
		super (node);
	}
	/**
	 * Passes each child of all seven names to internalAdjustPrefix with false, the flag paired
	 * with kind-0 children. None of these children are wrapped as element types, so no nested
	 * adjustPrefix call follows.
	 */
	public void adjustPrefix ()
	{
		int nCount;

		// Each count is fixed before its loop, so the loop relies on internalAdjustPrefix leaving
		// the number of children of that name unchanged. Names are visited in the order Gender,
		// Child, Adult, Elder, Comment, Age, Native.
		nCount = getDomChildCount (0, null, "Gender");
		for (int i = 0; i < nCount; i++)
		{
			org.w3c.dom.Node tmpNode = getDomChildAt (0, null, "Gender", i);
			internalAdjustPrefix (tmpNode, false);
		}

		nCount = getDomChildCount (0, null, "Child");
		for (int i = 0; i < nCount; i++)
		{
			org.w3c.dom.Node tmpNode = getDomChildAt (0, null, "Child", i);
			internalAdjustPrefix (tmpNode, false);
		}

		nCount = getDomChildCount (0, null, "Adult");
		for (int i = 0; i < nCount; i++)
		{
			org.w3c.dom.Node tmpNode = getDomChildAt (0, null, "Adult", i);
			internalAdjustPrefix (tmpNode, false);
		}

		nCount = getDomChildCount (0, null, "Elder");
		for (int i = 0; i < nCount; i++)
		{
			org.w3c.dom.Node tmpNode = getDomChildAt (0, null, "Elder", i);
			internalAdjustPrefix (tmpNode, false);
		}

		nCount = getDomChildCount (0, null, "Comment");
		for (int i = 0; i < nCount; i++)
		{
			org.w3c.dom.Node tmpNode = getDomChildAt (0, null, "Comment", i);
			internalAdjustPrefix (tmpNode, false);
		}

		nCount = getDomChildCount (0, null, "Age");
		for (int i = 0; i < nCount; i++)
		{
			org.w3c.dom.Node tmpNode = getDomChildAt (0, null, "Age", i);
			internalAdjustPrefix (tmpNode, false);
		}

		nCount = getDomChildCount (0, null, "Native");
		for (int i = 0; i < nCount; i++)
		{
			org.w3c.dom.Node tmpNode = getDomChildAt (0, null, "Native", i);
			internalAdjustPrefix (tmpNode, false);
		}

	}

	//
	// Gender Wrapper Methods
	//
	public int getGenderCount ()
	{
		return getDomChildCount (0, null, "Gender");
	}
	public boolean hasGender ()
	{
		return hasDomChild (0, null, "Gender");
	}
	/**
	 * Parses the index-th Gender child's text into GenderType; any Exception from that constructor
	 * reaches the caller, and the document is not changed.
	 */
	public GenderType getGenderAt (int index) throws Exception
	{
		return new GenderType(getDomNodeValue (getDomChildAt (0, null, "Gender", index)));
	}
	/**
	 * Index 0 holds the single Gender child that the declared minimum and maximum of one call for.
	 */
	public GenderType getGender () throws Exception
	{
		return getGenderAt (0);
	}
	public void removeGenderAt (int index)
	{
		removeDomChildAt (0, null, "Gender", index);
	}
	/**
	 * Keeps removing index 0, because later Gender children shift down after each removal; with
	 * three present, it removes three times and stops once hasGender is false. Afterwards the
	 * element is below the declared minimum of one until a new Gender is added.
	 */
	public void removeGender ()
	{
		while (hasGender ())
			removeGenderAt (0);
	}
	/**
	 * Appends the value's text after any existing Gender child without checking getGenderMaxCount.
	 * To change the one allowed Gender, replaceGenderAt(value, 0) keeps the count at one.
	 */
	public void addGender (final GenderType newValue)
	{
	appendDomChild (0, null, "Gender", newValue.toString());
	}
	
	/**
	 * The GenderType is built before anything is appended, so a string its constructor rejects
	 * leaves the element unchanged.
	 */
	public void addGender (final String str) throws Exception
	{
		addGender (new GenderType(str));
	}
	
	public void insertGenderAt (final GenderType newValue, int index)
	{
	insertDomChildAt (0, null, "Gender", index, newValue.toString());
	}
	
	public void insertGenderAt (final String str, int index) throws Exception
	{
		insertGenderAt (new GenderType(str), index);
	}
	
	public void replaceGenderAt (final GenderType newValue, int index)
	{
	replaceDomChildAt (0, null, "Gender", index, newValue.toString());
	}
	
	public void replaceGenderAt (final String str, int index) throws Exception
	{
		replaceGenderAt (new GenderType(str), index);
	}
	
	//
	// Child Wrapper Methods
	//
	public int getChildCount ()
	{
		return getDomChildCount (0, null, "Child");
	}
	public boolean hasChild ()
	{
		return hasDomChild (0, null, "Child");
	}
	/**
	 * Child, Adult, Elder, Comment and Native all follow this pattern. The stored text is wrapped
	 * in a new SchemaString on each call, so edits to the returned object do not reach the DOM
	 * until it is written back with a replace method.
	 */
	public SchemaString getChildAt (int index) throws Exception
	{
		return new SchemaString(getDomNodeValue (getDomChildAt (0, null, "Child", index)));
	}
	public SchemaString getChild () throws Exception
	{
		return getChildAt (0);
	}
	public void removeChildAt (int index)
	{
		removeDomChildAt (0, null, "Child", index);
	}
	public void removeChild ()
	{
		while (hasChild ())
			removeChildAt (0);
	}
	public void addChild (final SchemaString newValue)
	{
	appendDomChild (0, null, "Child", newValue.toString());
	}
	
	public void addChild (final String str) throws Exception
	{
		addChild (new SchemaString(str));
	}
	
	/**
	 * Unlike addChild, which always appends, this places the text at the given position among the
	 * existing Child children.
	 */
	public void insertChildAt (final SchemaString newValue, int index)
	{
	insertDomChildAt (0, null, "Child", index, newValue.toString());
	}
	
	public void insertChildAt (final String str, int index) throws Exception
	{
		insertChildAt (new SchemaString(str), index);
	}
	
	/**
	 * Overwrites the index-th Child text in place, which changes the value without altering the
	 * count of at most one.
	 */
	public void replaceChildAt (final SchemaString newValue, int index)
	{
	replaceDomChildAt (0, null, "Child", index, newValue.toString());
	}
	
	public void replaceChildAt (final String str, int index) throws Exception
	{
		replaceChildAt (new SchemaString(str), index);
	}
	
	//
	// Adult Wrapper Methods
	//
	public int getAdultCount ()
	{
		return getDomChildCount (0, null, "Adult");
	}
	public boolean hasAdult ()
	{
		return hasDomChild (0, null, "Adult");
	}
	public SchemaString getAdultAt (int index) throws Exception
	{
		return new SchemaString(getDomNodeValue (getDomChildAt (0, null, "Adult", index)));
	}
	public SchemaString getAdult () throws Exception
	{
		return getAdultAt (0);
	}
	public void removeAdultAt (int index)
	{
		removeDomChildAt (0, null, "Adult", index);
	}
	public void removeAdult ()
	{
		while (hasAdult ())
			removeAdultAt (0);
	}
	public void addAdult (final SchemaString newValue)
	{
	appendDomChild (0, null, "Adult", newValue.toString());
	}
	
	public void addAdult (final String str) throws Exception
	{
		addAdult (new SchemaString(str));
	}
	
	public void insertAdultAt (final SchemaString newValue, int index)
	{
	insertDomChildAt (0, null, "Adult", index, newValue.toString());
	}
	
	public void insertAdultAt (final String str, int index) throws Exception
	{
		insertAdultAt (new SchemaString(str), index);
	}
	
	public void replaceAdultAt (final SchemaString newValue, int index)
	{
	replaceDomChildAt (0, null, "Adult", index, newValue.toString());
	}
	
	public void replaceAdultAt (final String str, int index) throws Exception
	{
		replaceAdultAt (new SchemaString(str), index);
	}
	
	//
	// Elder Wrapper Methods
	//
	public int getElderCount ()
	{
		return getDomChildCount (0, null, "Elder");
	}
	public boolean hasElder ()
	{
		return hasDomChild (0, null, "Elder");
	}
	public SchemaString getElderAt (int index) throws Exception
	{
		return new SchemaString(getDomNodeValue (getDomChildAt (0, null, "Elder", index)));
	}
	public SchemaString getElder () throws Exception
	{
		return getElderAt (0);
	}
	public void removeElderAt (int index)
	{
		removeDomChildAt (0, null, "Elder", index);
	}
	public void removeElder ()
	{
		while (hasElder ())
			removeElderAt (0);
	}
	public void addElder (final SchemaString newValue)
	{
	appendDomChild (0, null, "Elder", newValue.toString());
	}
	
	public void addElder (final String str) throws Exception
	{
		addElder (new SchemaString(str));
	}
	
	public void insertElderAt (final SchemaString newValue, int index)
	{
	insertDomChildAt (0, null, "Elder", index, newValue.toString());
	}
	
	public void insertElderAt (final String str, int index) throws Exception
	{
		insertElderAt (new SchemaString(str), index);
	}
	
	public void replaceElderAt (final SchemaString newValue, int index)
	{
	replaceDomChildAt (0, null, "Elder", index, newValue.toString());
	}
	
	public void replaceElderAt (final String str, int index) throws Exception
	{
		replaceElderAt (new SchemaString(str), index);
	}
	
	//
	// Comment Wrapper Methods
	//
	public int getCommentCount ()
	{
		return getDomChildCount (0, null, "Comment");
	}
	public boolean hasComment ()
	{
		return hasDomChild (0, null, "Comment");
	}
	public SchemaString getCommentAt (int index) throws Exception
	{
		return new SchemaString(getDomNodeValue (getDomChildAt (0, null, "Comment", index)));
	}
	public SchemaString getComment () throws Exception
	{
		return getCommentAt (0);
	}
	public void removeCommentAt (int index)
	{
		removeDomChildAt (0, null, "Comment", index);
	}
	public void removeComment ()
	{
		while (hasComment ())
			removeCommentAt (0);
	}
	public void addComment (final SchemaString newValue)
	{
	appendDomChild (0, null, "Comment", newValue.toString());
	}
	
	public void addComment (final String str) throws Exception
	{
		addComment (new SchemaString(str));
	}
	
	public void insertCommentAt (final SchemaString newValue, int index)
	{
	insertDomChildAt (0, null, "Comment", index, newValue.toString());
	}
	
	public void insertCommentAt (final String str, int index) throws Exception
	{
		insertCommentAt (new SchemaString(str), index);
	}
	
	public void replaceCommentAt (final SchemaString newValue, int index)
	{
	replaceDomChildAt (0, null, "Comment", index, newValue.toString());
	}
	
	public void replaceCommentAt (final String str, int index) throws Exception
	{
		replaceCommentAt (new SchemaString(str), index);
	}
	
	//
	// Age Wrapper Methods
	//
	public int getAgeCount ()
	{
		return getDomChildCount (0, null, "Age");
	}
	public boolean hasAge ()
	{
		return hasDomChild (0, null, "Age");
	}
	/**
	 * Age is the one numeric child. Its text goes through the SchemaInt constructor, whose checked
	 * Exception is passed on to the caller.
	 */
	public SchemaInt getAgeAt (int index) throws Exception
	{
		return new SchemaInt(getDomNodeValue (getDomChildAt (0, null, "Age", index)));
	}
	public SchemaInt getAge () throws Exception
	{
		return getAgeAt (0);
	}
	public void removeAgeAt (int index)
	{
		removeDomChildAt (0, null, "Age", index);
	}
	public void removeAge ()
	{
		while (hasAge ())
			removeAgeAt (0);
	}
	/**
	 * Stores the number as its toString() text. Reading it back goes through getAgeAt's SchemaInt
	 * parse, so a value round-trips through toString and the String constructor.
	 */
	public void addAge (final SchemaInt newValue)
	{
	appendDomChild (0, null, "Age", newValue.toString());
	}
	
	/**
	 * The string is turned into a SchemaInt first, so text that the SchemaInt constructor rejects
	 * is never appended.
	 */
	public void addAge (final String str) throws Exception
	{
		addAge (new SchemaInt(str));
	}
	
	public void insertAgeAt (final SchemaInt newValue, int index)
	{
	insertDomChildAt (0, null, "Age", index, newValue.toString());
	}
	
	public void insertAgeAt (final String str, int index) throws Exception
	{
		insertAgeAt (new SchemaInt(str), index);
	}
	
	public void replaceAgeAt (final SchemaInt newValue, int index)
	{
	replaceDomChildAt (0, null, "Age", index, newValue.toString());
	}
	
	public void replaceAgeAt (final String str, int index) throws Exception
	{
		replaceAgeAt (new SchemaInt(str), index);
	}
	
	//
	// Native Wrapper Methods
	//
	public int getNativeCount ()
	{
		return getDomChildCount (0, null, "Native");
	}
	public boolean hasNative ()
	{
		return hasDomChild (0, null, "Native");
	}
	public SchemaString getNativeAt (int index) throws Exception
	{
		return new SchemaString(getDomNodeValue (getDomChildAt (0, null, "Native", index)));
	}
	public SchemaString getNative () throws Exception
	{
		return getNativeAt (0);
	}
	public void removeNativeAt (int index)
	{
		removeDomChildAt (0, null, "Native", index);
	}
	/**
	 * Clears every Native child by repeated removal at index 0, as the other remove-all methods
	 * do.
	 */
	public void removeNative ()
	{
		while (hasNative ())
			removeNativeAt (0);
	}
	public void addNative (final SchemaString newValue)
	{
	appendDomChild (0, null, "Native", newValue.toString());
	}
	
	public void addNative (final String str) throws Exception
	{
		addNative (new SchemaString(str));
	}
	
	public void insertNativeAt (final SchemaString newValue, int index)
	{
	insertDomChildAt (0, null, "Native", index, newValue.toString());
	}
	
	public void insertNativeAt (final String str, int index) throws Exception
	{
		insertNativeAt (new SchemaString(str), index);
	}
	
	public void replaceNativeAt (final SchemaString newValue, int index)
	{
	replaceDomChildAt (0, null, "Native", index, newValue.toString());
	}
	
	public void replaceNativeAt (final String str, int index) throws Exception
	{
		replaceNativeAt (new SchemaString(str), index);
	}
	
	/**
	 * These limits are only reported: no add, insert or replace method here reads them. Enforcing
	 * them, for example at most one Age, is up to callers using the get...Count methods.
	 */
	public int getAdultMaxCount()	{	return	1;	}
	public int getAdultMinCount()	{	return	0;	}
	public int getAgeMaxCount()	{	return	1;	}
	public int getAgeMinCount()	{	return	0;	}
	public int getChildMaxCount()	{	return	1;	}
	public int getChildMinCount()	{	return	0;	}
	public int getCommentMaxCount()	{	return	1;	}
	public int getCommentMinCount()	{	return	0;	}
	public int getElderMaxCount()	{	return	1;	}
	public int getElderMinCount()	{	return	0;	}
	/**
	 * Gender alone has minimum 1, so an element meeting these limits holds exactly one Gender
	 * child, while every other child may be absent.
	 */
	public int getGenderMaxCount()	{	return	1;	}
	public int getGenderMinCount()	{	return	1;	}
	public int getNativeMaxCount()	{	return	1;	}
	public int getNativeMinCount()	{	return	0;	}
}
