/*
 * Wraps a string value as a SchemaString; only the value constructor calls validate, after super
 * has stored the value.
 */
package jp.go.cydetia.stml.xml.types;

import jp.go.cydetia.stml.xml.altova.types.SchemaString;

public class SamplingFrequencyType extends SchemaString
{

	public SamplingFrequencyType()
	{
		super();
	}

	
	public SamplingFrequencyType(String value)
	{
		super(value);
		validate();
	}	
	
	public void validate()
	{
	}
	
};
