/*
 * Schema string subtype whose String constructor calls validate right after the superclass
 * constructor.
 */
package jp.go.cydetia.stml.xml.types;

import jp.go.cydetia.stml.xml.altova.types.SchemaString;

public class YesNoType extends SchemaString
{
	public YesNoType()
	{
		super();
	}

	public YesNoType(String sValue)
	{
		super(sValue);
		validate();
	}

	public void validate()
	{
		
	}
}
