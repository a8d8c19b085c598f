/*
 * Wraps a DOM element with a single required Form text child. The child is read as a new
 * SchemaString and written from a SchemaString's toString form. adjustPrefix adjusts each Form
 * child without descending into it.
 */
package jp.go.cydetia.stml.xml.types;

import jp.go.cydetia.stml.xml.altova.types.SchemaString;
import jp.go.cydetia.stml.xml.altova.xml.Node;

import org.w3c.dom.Document;

public class TextFormatType extends Node {

	public TextFormatType() {
		super();
	}

	public TextFormatType(TextFormatType textFormatType) 
	{
		super(textFormatType);
	}

	public TextFormatType(org.w3c.dom.Node node) {
		super(node);
	}

	public TextFormatType(Document doc) {
		super(doc);
	}

	@Override
	public void adjustPrefix() {

		int nSize;

		nSize = getFormCount();
		for (int i = 0; i < nSize; i++)
			internalAdjustPrefix(getDomChildAt(0, null, "Form", i), false);

	}

	public int getFormCount() {
		return getDomChildCount(0, null, "Form");
	}

	public boolean hasForm() {
		return hasDomChild(0, null, "Form");
	}

	/**
	 * The returned SchemaString is built from the child's text, so changing it does not change the
	 * document; use replaceFormAt to write a new value.
	 */
	public SchemaString getFormAt(int index) throws Exception {
		return new SchemaString(getDomNodeValue(getDomChildAt(
				0, null, "Form", index)));
	}

	public SchemaString getForm() throws Exception {
		return getFormAt(0);
	}
	
	public void removeFormAt(int index) {
		removeDomChildAt(0, null, "Form", index);
	}

	/**
	 * Removes index 0 until hasForm is false, since later children move down after each removal.
	 * Afterwards the Form minimum of one is not met until addForm runs.
	 */
	public void removeForm() {
		while (this.hasForm())
			this.removeFormAt(0);
	}

	public void addForm(SchemaString schemaString) {
		appendDomChild(0, null, "Form", schemaString.toString());
	}

	public void addForm(String string) throws Exception {
		addForm(new SchemaString(string));
	}
	
	public void insertFormAt(SchemaString schemaString, int index)
	{
		insertDomChildAt(0, null, "Form", index, schemaString.toString());
	}

	public void insertFormAt(String string, int index) throws Exception {
		insertFormAt(new SchemaString(string),index);
	}

	public void replaceFormAt(SchemaString schemaString, int index)
	{
		replaceDomChildAt(0, null, "Form", index, schemaString.toString());
	}
	
	public void replaceFormAt(String string, int index) throws Exception {
		replaceFormAt(new SchemaString(string),index);
	}
						
	public int getFormMinCount()
	{
		return 1;
	}
	
	public int getFormMaxCount()
	{
		return 1;
	}
}
