/*
 * Wraps a DOM element as a typed node with no child accessors; its adjustPrefix has no children to
 * visit and returns at once.
 */
package jp.go.cydetia.stml.xml.types;

import jp.go.cydetia.stml.xml.altova.xml.Node;

import org.w3c.dom.Document;

public class OrganizationType extends Node{

	public OrganizationType()
    {
    }

    public OrganizationType(OrganizationType duplicate)
    {
        super(duplicate);
    }

    public OrganizationType(org.w3c.dom.Node basis)
    {
        super(basis);
    }

    public OrganizationType(Document document)
    {
        super(document);
    }

    public void adjustPrefix()
    {
                        
    }

		
}
