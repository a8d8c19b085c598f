/*
 * Wraps a DOM node carrying a required Service value and an optional Binary value. Both are marked
 * attribute and use kind 0 and internalAdjustPrefix flag false, unlike the element groups in
 * sibling types. Service is held as SchemaString and Binary as ExistType. Each read wraps
 * getDomNodeValue of the indexed child, and each write stores the value's toString. The
 * count-indexed add, insert, replace and remove API of repeating members is kept even though each
 * value has a maximum of one.
 */
package jp.go.cydetia.stml.xml.types;

import jp.go.cydetia.stml.xml.altova.types.SchemaString;
import jp.go.cydetia.stml.xml.altova.xml.Node;

import org.w3c.dom.Document;

public class InputType extends Node
{
	public InputType()
	{
		super();
	}
	
	public InputType(InputType node)
	{
		super(node);
	}
	
	public InputType(org.w3c.dom.Node node)
	{
		super(node);
	}
	
	public InputType(Document doc)
	{
		super(doc);
	}
	
	@Override
	public void adjustPrefix()
	{
		// Kind 0 and flag false are used for both attribute members here, where the element groups
		// in other types use 1 and true.
		int nService = getDomChildCount(0, null, "Service");
		for (int iService = 0; iService < nService; iService++)
		{
			org.w3c.dom.Node domService = getDomChildAt(0, null, "Service", iService);
			internalAdjustPrefix(domService, false);
		}
		
		int nBinary = getDomChildCount(0, null, "Binary");
		for (int iBinary = 0; iBinary < nBinary; iBinary++)
		{
			org.w3c.dom.Node domBinary = getDomChildAt(0, null, "Binary", iBinary);
			internalAdjustPrefix(domBinary, false);
		}
	}
	
	// Service : attribute 
	public int getServiceMinCount()
	{
		return 1;
	}
	
	public int getServiceMaxCount()
	{
		return 1;
	}
	
	public int getServiceCount()
	{
		return getDomChildCount(0, null, "Service");
	}
	
	public boolean hasService()
	{
		return hasDomChild(0, null, "Service");
	}
	
	public SchemaString getServiceAt(int index) throws Exception
	{
		return new SchemaString(getDomNodeValue(getDomChildAt(0, null, "Service", index)));
	}
	
	public SchemaString getService() throws Exception
	{
		return getServiceAt(0);
	}

	public void removeServiceAt(int index)
	{
		removeDomChildAt(0, null, "Service", index);
	}
	
	public void removeService()
	{
		// With a maximum of one this loop normally runs at most once, but it keeps going for as
		// long as any Service remains.
		while (hasService())
		{
			removeServiceAt(0);
		}
	}
	
	public void addService(SchemaString value)
	{
		// This does not check hasService first; to change an existing value,
		// replaceServiceAt(value, 0) is the matching call.
		appendDomChild(0, null, "Service", value.toString());
	}
	
	public void addService(String value) throws Exception
	{
		addService(new SchemaString(value));
	}
	
	public void insertServiceAt(SchemaString value, int index)
	{
		insertDomChildAt(0, null, "Service", index, value.toString());
	}
	
	public void insertServiceAt(String value, int index) throws Exception
	{
		insertServiceAt(new SchemaString(value), index);
	}
	
	public void replaceServiceAt(SchemaString value, int index)
	{
		replaceDomChildAt(0, null, "Service", index, value.toString());
	}
	
	public void replaceServiceAt(String value, int index) throws Exception
	{
		replaceServiceAt(new SchemaString(value), index);
	}
	
	// Binary : attribute 
	public int getBinaryMinCount()
	{
		// Binary is optional, zero or one, so hasBinary should be checked before calling
		// getBinary.
		return 0;
	}
	
	public int getBinaryMaxCount()
	{
		return 1;
	}
	
	public int getBinaryCount()
	{
		return getDomChildCount(0, null, "Binary");
	}
	
	public boolean hasBinary()
	{
		return hasDomChild(0, null, "Binary");
	}
	
	public ExistType getBinaryAt(int index) throws Exception
	{
		// The text is wrapped in ExistType, whose validate has an empty body, so this step adds no
		// check on what Binary holds.
		return new ExistType(getDomNodeValue(getDomChildAt(0, null, "Binary", index)));
	}
	
	public ExistType getBinary() throws Exception
	{
		return getBinaryAt(0);
	}

	public void removeBinaryAt(int index)
	{
		removeDomChildAt(0, null, "Binary", index);
	}
	
	public void removeBinary()
	{
		while (hasBinary())
		{
			removeBinaryAt(0);
		}
	}
	
	public void addBinary(ExistType value)
	{
		appendDomChild(0, null, "Binary", value.toString());
	}
	
	public void addBinary(String value) throws Exception
	{
		// Building the ExistType first runs its validate, which adds no restriction on the input
		// string.
		addBinary(new ExistType(value));
	}
	
	public void insertBinaryAt(ExistType value, int index)
	{
		insertDomChildAt(0, null, "Binary", index, value.toString());
	}
	
	public void insertBinaryAt(String value, int index) throws Exception
	{
		insertBinaryAt(new ExistType(value), index);
	}
	
	public void replaceBinaryAt(ExistType value, int index)
	{
		replaceDomChildAt(0, null, "Binary", index, value.toString());
	}
	
	public void replaceBinaryAt(String value, int index) throws Exception
	{
		replaceBinaryAt(new ExistType(value), index);
	}
	
}
