/*
 * Holds any number of Engine children, each exposed as an EngineType wrapping the child node. It
 * has the same shape as the URL container: a recursive adjustPrefix, counts from 0 to
 * Integer.MAX_VALUE, and add, insert and replace methods that take whole EngineType objects
 * through the DOM element helpers.
 */
package jp.go.cydetia.stml.xml.types;

import jp.go.cydetia.stml.xml.altova.xml.Node;

import org.w3c.dom.Document;

public class Inquiry_ResponseType extends Node
{
	public Inquiry_ResponseType()
	{
		super();
	}
	
	public Inquiry_ResponseType(Inquiry_ResponseType node)
	{
		super(node);
	}
	
	public Inquiry_ResponseType(org.w3c.dom.Node node)
	{
		super(node);
	}
	
	public Inquiry_ResponseType(Document doc)
	{
		super(doc);
	}
	
	@Override
	public void adjustPrefix()
	{
		int nEngine = getDomChildCount(1, null, "Engine");
		for (int iEngine = 0; iEngine < nEngine; iEngine++)
		{
			org.w3c.dom.Node domEngine = getDomChildAt(1, null, "Engine", iEngine);
			internalAdjustPrefix(domEngine, true);
			EngineType typeEngine = new EngineType(domEngine); 
			// Each Engine is adjusted itself and then asked to adjust its own members, so the pass
			// continues into EngineType.
			typeEngine.adjustPrefix();
		}
	}
	
	// minCount=0 maxCount=unbounded 

	// Engine : element 
	public int getEngineMinCount()
	{
		return 0;
	}
	
	public int getEngineMaxCount()
	{
		return Integer.MAX_VALUE;
	}
	
	public int getEngineCount()
	{
		return getDomChildCount(1, null, "Engine");
	}
	
	public boolean hasEngine()
	{
		return hasDomChild(1, null, "Engine");
	}
	
	public EngineType getEngineAt(int index) throws Exception
	{
		// The child node is wrapped directly, not its text, because Engine is a complex type with
		// its own members.
		return new EngineType(getDomChildAt(1, null, "Engine", index));
	}
	
	public EngineType getEngine() throws Exception
	{
		return getEngineAt(0);
	}

	public void removeEngineAt(int index)
	{
		removeDomChildAt(1, null, "Engine", index);
	}
	
	public void removeEngine()
	{
		// Removes from the front until hasEngine is false; with zero Engine children the loop is
		// skipped.
		while (hasEngine())
		{
			removeEngineAt(0);
		}
	}
	
	public void addEngine(EngineType value)
	{
		appendDomElement(null, "Engine", value);
	}
	
	public void insertEngineAt(EngineType value, int index)
	{
		insertDomElementAt(null, "Engine", index, value);
	}
	
	public void replaceEngineAt(EngineType value, int index)
	{
		replaceDomElementAt(null, "Engine", index, value);
	}
	
}
