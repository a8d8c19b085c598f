/*
 * Wraps a DOM element with an optional, single Duration child that holds a float. It offers count,
 * test, read, remove, add, insert and replace through the inherited Node helpers, using kind 0 and
 * a null namespace. Reads parse the child's text into a new SchemaFloat, and writes store
 * toString().
 */
package jp.go.cydetia.stml.xml.types;

import jp.go.cydetia.stml.xml.altova.types.SchemaFloat;
import jp.go.cydetia.stml.xml.altova.xml.Node;

import org.w3c.dom.Document;

public class BreakType extends Node
{
   public BreakType()
   {
   }

   public BreakType(org.w3c.dom.Node node)
   {
      super(node);
   }

   public BreakType(BreakType node)
   {
      super(node);
   }
   
   public BreakType(Document doc)
   {
      super(doc);
   }

   /**
    * Only Duration children are visited. Each is passed to internalAdjustPrefix with false and is
    * not recursed into, because it holds text.
    */
   public void adjustPrefix()
   {
      int nDurationIndex = getDomChildCount(0, null, "Duration");
      int durationIdx;
      for (durationIdx = 0; durationIdx < nDurationIndex; durationIdx++)
         internalAdjustPrefix(getDomChildAt(0, null, "Duration", durationIdx), false);
   }

   public int getDurationCount()
   {
      return getDomChildCount(0, null, "Duration");
   }

   public boolean hasDuration()
   {
      return hasDomChild(0, null, "Duration");
   }

   public SchemaFloat getDurationAt(int index) throws Exception
   {
      return new SchemaFloat(getDomNodeValue(getDomChildAt(0, null, "Duration", index)));
   }

   public SchemaFloat getDuration() throws Exception
   {
      return getDurationAt(0);
   }

   public void removeDurationAt(int index)
   {
      removeDomChildAt(0, null, "Duration", index);
   }

   public void removeDuration()
   {
      // Removes index 0 until none remain, because the indices shift after each removal.
      while (hasDuration())
         removeDurationAt(0);
   }

   public void addDuration(SchemaFloat value)
   {
      appendDomChild(0, null, "Duration", value.toString());
   }

   public void addDuration(String value) throws Exception
   {
      // The SchemaFloat is built before addDuration runs, so any exception from parsing the string
      // is thrown before the DOM is touched.
      addDuration(new SchemaFloat(value));
   }

   public void insertDurationAt(SchemaFloat value, int index)
   {
      insertDomChildAt(0, null, "Duration", index, value.toString());
   }

   public void insertDurationAt(String value, int index) throws Exception
   {
      insertDurationAt(new SchemaFloat(value), index);
   }

   public void replaceDurationAt(SchemaFloat value, int index)
   {
      replaceDomChildAt(0, null, "Duration", index, value.toString());
   }

   public void replaceDurationAt(String value, int index) throws Exception
   {
      replaceDurationAt(new SchemaFloat(value), index);
   }

   /**
    * Duration may be absent (minimum 0) and may appear at most once (maximum 1).
    */
   public int getDurationMinCount()
   {
      return 0;
   }

   public int getDurationMaxCount()
   {
      return 1;
   }


}
