/*
 * A SchemaString whose value constructor runs validate after super has stored the value; the
 * default constructor skips that call.
 */
package jp.go.cydetia.stml.xml.types;

import jp.go.cydetia.stml.xml.altova.types.SchemaString;

public class TaskType extends SchemaString
{

	public TaskType()
	{
		super();
	}

	
	public TaskType(String value)
	{
		super(value);
		validate();
	}	
	
	public void validate()
	{
	}
}
