/*
 * Wraps a DOM element with Code and Explanation children, each read and written as plain text
 * wrapped in SchemaString. Both groups report a minimum and maximum count of exactly one, but the
 * add and insert methods place new children without comparing against those limits. Keeping a
 * single Code and a single Explanation is therefore up to the caller. adjustPrefix passes every
 * Code and Explanation child to internalAdjustPrefix and does not recurse, since neither child is
 * wrapped as a complex type here.
 */
package jp.go.cydetia.stml.xml.types;

import jp.go.cydetia.stml.xml.altova.types.SchemaString;
import jp.go.cydetia.stml.xml.altova.xml.Node;

import org.w3c.dom.Document;

public class ErrorType extends Node
{
	public ErrorType()
	{
		super();
	}
	
	public ErrorType(ErrorType node)
	{
		super(node);
	}
	
	public ErrorType(org.w3c.dom.Node node)
	{
		super(node);
	}
	
	public ErrorType(Document doc)
	{
		super(doc);
	}
	
	@Override
	public void adjustPrefix()
	{
		// Each count is read before its loop, and children are fetched by index 0 to n-1, counted
		// only among children of that name.
		int nCode = getDomChildCount(1, null, "Code");
		for (int iCode = 0; iCode < nCode; iCode++)
		{
			org.w3c.dom.Node domCode = getDomChildAt(1, null, "Code", iCode);
			internalAdjustPrefix(domCode, true);
		}
		
		int nExplanation = getDomChildCount(1, null, "Explanation");
		for (int iExplanation = 0; iExplanation < nExplanation; iExplanation++)
		{
			org.w3c.dom.Node domExplanation = getDomChildAt(1, null, "Explanation", iExplanation);
			internalAdjustPrefix(domExplanation, true);
		}
	}
	
	// minCount=1 maxCount=1 

	// Code : element 
	public int getCodeMinCount()
	{
		return 1;
	}
	
	public int getCodeMaxCount()
	{
		return 1;
	}
	
	public int getCodeCount()
	{
		return getDomChildCount(1, null, "Code");
	}
	
	public boolean hasCode()
	{
		return hasDomChild(1, null, "Code");
	}
	
	public SchemaString getCodeAt(int index) throws Exception
	{
		// getDomNodeValue pulls the child's text, which SchemaString then wraps; getCode() reads
		// index 0, the only index the limits of one allow.
		return new SchemaString(getDomNodeValue(getDomChildAt(1, null, "Code", index)));
	}
	
	public SchemaString getCode() throws Exception
	{
		return getCodeAt(0);
	}

	public void removeCodeAt(int index)
	{
		removeDomChildAt(1, null, "Code", index);
	}
	
	public void removeCode()
	{
		// Loops rather than removing once, because more than one Code child can be present despite
		// the maximum of one; each pass removes the first.
		while (hasCode())
		{
			removeCodeAt(0);
		}
	}
	
	public void addCode(SchemaString value)
	{
		// To change an existing Code rather than add a second one, use replaceCodeAt(value, 0) or
		// call removeCode first.
		appendDomChild(1, null, "Code", value.toString());
	}
	
	public void addCode(String value) throws Exception
	{
		// The String overload wraps the text in SchemaString before delegating to the typed
		// version.
		addCode(new SchemaString(value));
	}
	
	public void insertCodeAt(SchemaString value, int index)
	{
		insertDomChildAt(1, null, "Code", index, value.toString());
	}
	
	public void insertCodeAt(String value, int index) throws Exception
	{
		insertCodeAt(new SchemaString(value), index);
	}
	
	public void replaceCodeAt(SchemaString value, int index)
	{
		replaceDomChildAt(1, null, "Code", index, value.toString());
	}
	
	public void replaceCodeAt(String value, int index) throws Exception
	{
		replaceCodeAt(new SchemaString(value), index);
	}
	
	// Explanation : element 
	public int getExplanationMinCount()
	{
		return 1;
	}
	
	public int getExplanationMaxCount()
	{
		return 1;
	}
	
	public int getExplanationCount()
	{
		return getDomChildCount(1, null, "Explanation");
	}
	
	public boolean hasExplanation()
	{
		return hasDomChild(1, null, "Explanation");
	}
	
	public SchemaString getExplanationAt(int index) throws Exception
	{
		// Explanation mirrors Code: it uses the same kind 1, the same text-based storage and the
		// same limits of exactly one.
		return new SchemaString(getDomNodeValue(getDomChildAt(1, null, "Explanation", index)));
	}
	
	public SchemaString getExplanation() throws Exception
	{
		return getExplanationAt(0);
	}

	public void removeExplanationAt(int index)
	{
		removeDomChildAt(1, null, "Explanation", index);
	}
	
	public void removeExplanation()
	{
		while (hasExplanation())
		{
			// Removes from the front until hasExplanation is false; with none present the loop
			// body never runs.
			removeExplanationAt(0);
		}
	}
	
	public void addExplanation(SchemaString value)
	{
		appendDomChild(1, null, "Explanation", value.toString());
	}
	
	public void addExplanation(String value) throws Exception
	{
		addExplanation(new SchemaString(value));
	}
	
	public void insertExplanationAt(SchemaString value, int index)
	{
		insertDomChildAt(1, null, "Explanation", index, value.toString());
	}
	
	public void insertExplanationAt(String value, int index) throws Exception
	{
		insertExplanationAt(new SchemaString(value), index);
	}
	
	public void replaceExplanationAt(SchemaString value, int index)
	{
		replaceDomChildAt(1, null, "Explanation", index, value.toString());
	}
	
	public void replaceExplanationAt(String value, int index) throws Exception
	{
		// Wrapping happens before the DOM is touched, so a failure in the SchemaString constructor
		// leaves the node unchanged.
		replaceExplanationAt(new SchemaString(value), index);
	}
	
}
