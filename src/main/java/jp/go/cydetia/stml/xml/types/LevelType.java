/*
 * Holds level text as a schema string; the String constructor passes it to super, then runs
 * validate, which adds no check.
 */
package jp.go.cydetia.stml.xml.types;

import jp.go.cydetia.stml.xml.altova.types.SchemaString;

public class LevelType extends SchemaString
{
	public LevelType()
	{
		super();
	}
	
	public LevelType(String str)
	{
		super(str);
		validate();
	}
	
	// Accepts any value.
	public void validate()
	{
	}
}
