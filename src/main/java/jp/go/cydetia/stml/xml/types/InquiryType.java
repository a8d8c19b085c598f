/*
 * Wraps a DOM element with any number of URL children, each handled as a URLType around the child
 * node itself. adjustPrefix visits each URL, adjusts it, and then calls the URLType's own
 * adjustPrefix so nested content is reached too. URLs are added, inserted and replaced as whole
 * URLType objects through the DOM element helpers, and there are no String overloads.
 */
package jp.go.cydetia.stml.xml.types;

import jp.go.cydetia.stml.xml.altova.xml.Node;

import org.w3c.dom.Document;

public class InquiryType extends Node
{
	public InquiryType()
	{
		super();
	}
	
	public InquiryType(InquiryType node)
	{
		super(node);
	}
	
	public InquiryType(org.w3c.dom.Node node)
	{
		super(node);
	}
	
	public InquiryType(Document doc)
	{
		super(doc);
	}
	
	@Override
	public void adjustPrefix()
	{
		int nURL = getDomChildCount(1, null, "URL");
		for (int iURL = 0; iURL < nURL; iURL++)
		{
			org.w3c.dom.Node domURL = getDomChildAt(1, null, "URL", iURL);
			internalAdjustPrefix(domURL, true);
			URLType typeURL = new URLType(domURL); 
			// Without this recursion only the URL node itself would be passed to
			// internalAdjustPrefix, and none of its children would be.
			typeURL.adjustPrefix();
		}
	}
	
	// minCount=0 maxCount=unbounded 

	// URL : element 
	public int getURLMinCount()
	{
		return 0;
	}
	
	public int getURLMaxCount()
	{
		return Integer.MAX_VALUE;
	}
	
	public int getURLCount()
	{
		return getDomChildCount(1, null, "URL");
	}
	
	public boolean hasURL()
	{
		return hasDomChild(1, null, "URL");
	}
	
	public URLType getURLAt(int index) throws Exception
	{
		return new URLType(getDomChildAt(1, null, "URL", index));
	}
	
	public URLType getURL() throws Exception
	{
		return getURLAt(0);
	}

	public void removeURLAt(int index)
	{
		removeDomChildAt(1, null, "URL", index);
	}
	
	public void removeURL()
	{
		// Removes the first URL until hasURL is false; zero URLs means the loop never runs.
		while (hasURL())
		{
			removeURLAt(0);
		}
	}
	
	public void addURL(URLType value)
	{
		appendDomElement(null, "URL", value);
	}
	
	public void insertURLAt(URLType value, int index)
	{
		insertDomElementAt(null, "URL", index, value);
	}
	
	public void replaceURLAt(URLType value, int index)
	{
		replaceDomElementAt(null, "URL", index, value);
	}
	
}
