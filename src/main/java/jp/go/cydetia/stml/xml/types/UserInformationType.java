/*
 * Wraps a DOM element whose only handled child is ID, read and written as a SchemaString with
 * declared bounds of 0 to 1 occurrences. Every accessor passes the name "ID" and the fixed
 * arguments 0 and null to the inherited Node helpers. The String overloads build a SchemaString
 * and then call the typed overload, which writes newValue.toString().
 */
package jp.go.cydetia.stml.xml.types;

import jp.go.cydetia.stml.xml.altova.types.SchemaString;
import jp.go.cydetia.stml.xml.altova.xml.Node;

import org.w3c.dom.Document;

public class UserInformationType extends Node
{

	public UserInformationType()
	{
		super();
	}
	
	public UserInformationType(UserInformationType node)
	{
		super(node);
	}
	
	public UserInformationType (org.w3c.dom.Node n)
	{
		super(n);
	}

	public UserInformationType(Document doc)
	{
		super(doc);
	}

	@Override
	public void adjustPrefix()
	{
		int nCount;
		
		nCount = getDomChildCount(0, null, "ID");
		for (int i = 0; i < nCount; i++)
			internalAdjustPrefix(getDomChildAt(0, null, "ID", i), false);
	}

	// Contents of ID
	public int getIDMinCount() 
	{
		return 0;
	}
	public int getIDMaxCount() 
	{
		// These bounds are only returned as constants, and addID appends without consulting them,
		// so a caller that must keep a single ID checks getIDCount first.
		return 1;
	}
	public int getIDCount()
	{
		return getDomChildCount(0, null, "ID");
	}
	public boolean hasID()
	{
		return hasDomChild(0, null, "ID");
	}
	public SchemaString getIDAt(int index) throws Exception
	{
		return new SchemaString(getDomNodeValue(getDomChildAt(0, null, "ID", index)));
	}
	public SchemaString getID() throws Exception
	{
		return getIDAt(0);
	}
	public void removeIDAt(int index)
	{
		removeDomChildAt(0, null, "ID", index);
	}
	public void removeID()
	{
		// Removes index 0 until hasID reports none left, so any number of ID children is cleared
		// without tracking indices.
		while (hasID())
			removeIDAt(0);
	}
	public void addID(SchemaString newValue)
	{
		appendDomChild(0, null, "ID", newValue.toString());
	}
	public void addID(String newValue) throws Exception
	{
		addID(new SchemaString(newValue));
	}
	public void insertIDAt(SchemaString newValue, int index)
	{
		insertDomChildAt(0, null, "ID", index, newValue.toString());
	}
	public void insertIDAt(String newValue, int index) throws Exception
	{
		insertIDAt(new SchemaString(newValue), index);
	}
	public void replaceIDAt(SchemaString newValue, int index)
	{
		replaceDomChildAt(0, null, "ID", index, newValue.toString());
	}
	public void replaceIDAt(String newValue, int index) throws Exception
	{
		replaceIDAt(new SchemaString(newValue), index);
	}
}
