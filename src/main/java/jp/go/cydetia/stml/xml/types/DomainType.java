/*
 * Text value for a Domain element. validate has an empty body, so the String constructor accepts
 * any value.
 */
package jp.go.cydetia.stml.xml.types;

import jp.go.cydetia.stml.xml.altova.types.SchemaString;

public class DomainType extends SchemaString
{
   public DomainType()
   {
   }

   public DomainType(String value)
   {
      super(value);
      validate();
   }

   public void validate()
   {
   }
}
