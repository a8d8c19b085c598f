/*
 * Wraps a DOM element with a required Service string child and an optional Binary child, both
 * stored as element text. Reads take the text of the chosen child and build a SchemaString or an
 * ExistType from it. Writes store value.toString() through the inherited DOM helpers, with 0 as
 * the first argument. adjustPrefix calls internalAdjustPrefix with false on every Service and
 * Binary child and goes no deeper, since neither is wrapped as an element type.
 */
package jp.go.cydetia.stml.xml.types;

import jp.go.cydetia.stml.xml.altova.types.SchemaString;
import jp.go.cydetia.stml.xml.altova.xml.Node;

import org.w3c.dom.Document;

public class OutputType extends Node{

	public OutputType()
    {
    }

    public OutputType(OutputType duplicate)
    {
        super(duplicate);
    }

    public OutputType(org.w3c.dom.Node basis)
    {
        super(basis);
    }

    public OutputType(Document document)
    {
        super(document);
    }

    public void adjustPrefix()
    {
                        
        int nodes;
        org.w3c.dom.Node      node;

        nodes = this.getDomChildCount(0, null, "Service");
        for (int i=0; i<nodes; i++)
        {
            node = getDomChildAt(0, null, "Service", i);
            internalAdjustPrefix(node, false);
        }
        nodes = this.getDomChildCount(0, null, "Binary");
        for (int i=0; i<nodes; i++)
        {
            node = getDomChildAt(0, null, "Binary", i);
            internalAdjustPrefix(node, false);
        }
    }

    public SchemaString getServiceAt(int i) throws Exception
    {
        return new SchemaString(getDomNodeValue(getDomChildAt(0, null, "Service", i)));
    }

    /**
     * Returns index 0, so with several Service children only the first is read through this
     * method.
     */
    public SchemaString getService() throws Exception
    {
        return getServiceAt(0);
    }

    public void removeServiceAt(int i)
    {
        removeDomChildAt(0, null, "Service", i);
    }
    public void removeService()
    {
    	// Removes index 0 until hasService is false, because each removal shifts the remaining
    	// Service children down.
    	while (hasService())
    	{
            removeServiceAt(0);
    	}
    }

    public int getServiceCount()
    {
        return this.getDomChildCount(0, null, "Service");
    }
    public boolean hasService()
    {
        return hasDomChild(0, null, "Service");
    }
    public void addService(SchemaString value)
    {
        appendDomChild(0, null, "Service", value.toString());
    }

    public void addService(String value) throws Exception
    {
        // Builds the SchemaString before touching the DOM, so a failing constructor leaves the
        // element unchanged.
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

  

    public ExistType getBinaryAt(int i) throws Exception
    {
        // Binary is read like Service: the child's text goes to the ExistType constructor, so the
        // result holds a value, not the node.
        return new ExistType(getDomNodeValue(getDomChildAt(0, null, "Binary", i)));
    }

    public ExistType getBinary() throws Exception
    {
        return getBinaryAt(0);
    }

    public void removeBinaryAt(int i)
    {
        removeDomChildAt(0, null, "Binary", i);
    }
    public void removeBinary()
    {
    	while (hasBinary())
    	{
            removeBinaryAt(0);
    	}
    }

    public int getBinaryCount()
    {
        return this.getDomChildCount(0, null, "Binary");
    }
    public boolean hasBinary()
    {
        return hasDomChild(0, null, "Binary");
    }
    public void addBinary(ExistType value)
    {
        appendDomChild(0, null, "Binary", value.toString());
    }

    public void addBinary(String value) throws Exception
    {
        // ExistType is built first, so if the string is rejected no Binary child is appended.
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

    

	
     
  
    public int getServiceMaxCount() {
        return 1;
    }

    public int getServiceMinCount() {
    	return 1;
    }

    /**
     * Bounds are constants, with Service exactly 1 and Binary 0 or 1; the add and insert methods
     * here do not consult them.
     */
    public int getBinaryMaxCount() {
        return 1;
    }

    public int getBinaryMinCount() {
    	return 0;
    }

		
}
