/*
 * Text value for an EngineKind element. validate is empty, so the String constructor accepts any
 * string.
 */
package jp.go.cydetia.stml.xml.types;

import jp.go.cydetia.stml.xml.altova.types.SchemaString;

public class EngineKindType extends SchemaString
{
   public EngineKindType()
   {
   }

   public EngineKindType(String value)
   {
      super(value);
      validate();
   }

   public void validate()
   {
   }
}
