/*
 * Wraps a DOM node as a mail address element with no child accessors; the constructors only
 * forward to Node, and adjustPrefix does nothing.
 */
package jp.go.cydetia.stml.xml.types;

import jp.go.cydetia.stml.xml.altova.xml.Node;

import org.w3c.dom.Document;

//
// MailAddressType Class Implementation
//
public class MailAddressType extends Node
{
	public MailAddressType ()
	{
	}
	public MailAddressType (Document doc)
	{
		super (doc);
	}
	
	public MailAddressType (final MailAddressType rhs)
	{
		super (rhs);
	}
	public MailAddressType (final org.w3c.dom.Node node)
	{
		super (node);
	}
	public void adjustPrefix ()
	{
	}
}
