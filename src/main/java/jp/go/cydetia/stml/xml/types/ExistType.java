/*
 * Holds Binary text for InputType; the String constructor passes the text to super, then runs
 * validate.
 */
package jp.go.cydetia.stml.xml.types;

import jp.go.cydetia.stml.xml.altova.types.SchemaString;

public class ExistType extends SchemaString
{
	public ExistType()
	{
		super();
	}
	
	public ExistType(String str)
	{
		super(str);
		validate();
	}
	
	// Accepts any value.
	public void validate()
	{
	}
}
