/*
 * Wraps a DOM element whose only accessed children are MailAddress elements, each exposed as a
 * MailAddressType over the child node, with count bounds of exactly one. adjustPrefix passes each
 * MailAddress child to internalAdjustPrefix with true and then lets that MailAddressType adjust
 * its own descendants.
 */
package jp.go.cydetia.stml.xml.types;

import jp.go.cydetia.stml.xml.altova.xml.Node;

import org.w3c.dom.Document;

public class NotificationType extends Node{

	public NotificationType()
    {
    }

    public NotificationType(NotificationType duplicate)
    {
        super(duplicate);
    }

    public NotificationType(org.w3c.dom.Node basis)
    {
        super(basis);
    }

    public NotificationType(Document document)
    {
        super(document);
    }

    public void adjustPrefix()
    {
                        
        int nodes;
        org.w3c.dom.Node      node;

        nodes = this.getDomChildCount(1, null, "MailAddress");
        for (int i=0; i<nodes; i++)
        {
            node = getDomChildAt(1, null, "MailAddress", i);
            internalAdjustPrefix(node, true);
            new MailAddressType(node).adjustPrefix();
        }
    }

    public MailAddressType getMailAddressAt(int i) throws Exception
    {
        return new MailAddressType(getDomChildAt(1, null, "MailAddress", i));
    }

    public MailAddressType getMailAddress() throws Exception
    {
        return getMailAddressAt(0);
    }

    public void removeMailAddressAt(int i)
    {
        removeDomChildAt(1, null, "MailAddress", i);
    }
    public void removeMailAddress()
    {
    	// Removes index 0 while any MailAddress child exists, since each removal shifts the
    	// remaining children to lower indexes.
    	while (hasMailAddress())
    	{
            removeMailAddressAt(0);
    	}
    }

    public int getMailAddressCount()
    {
        return this.getDomChildCount(1, null, "MailAddress");
    }
    public boolean hasMailAddress()
    {
        return hasDomChild(1, null, "MailAddress");
    }
    public void addMailAddress(MailAddressType value)
    {
        // MailAddress is handled as an element: the wrapper goes to appendDomElement, and reads
        // wrap the child node rather than its text.
        appendDomElement(null, "MailAddress", value);
    }

    public void insertMailAddressAt(MailAddressType value, int index)
    {
        insertDomElementAt(null, "MailAddress", index, value);
    }

    public void replaceMailAddressAt(MailAddressType value, int index)
    {
        replaceDomElementAt(null, "MailAddress", index, value);
    }

	
     
 
    /**
     * Both bounds are 1, but addMailAddress and insertMailAddressAt do not check them.
     */
    public int getMailAddressMaxCount() {
        return 1;
    }
 
    public int getMailAddressMinCount() {
    	return 1;
    }
		
}
