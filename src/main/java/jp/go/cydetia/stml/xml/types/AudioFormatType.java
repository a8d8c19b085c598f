/*
 * Wraps a DOM element that holds three text-valued children, Audio, Endian and SamplingFrequency,
 * and offers count, test, read, remove, add, insert and replace operations on each. Reads turn a
 * child's text into a new AudioType, EndianType or SamplingFrequencyType, and writes store the
 * value's toString(), so the DOM text is the only state. Every accessor passes kind 0 and a null
 * namespace to the inherited Node helpers, so a change to one group's lookup must be matched in
 * all of that group's methods and in adjustPrefix.
 */
package jp.go.cydetia.stml.xml.types;

import jp.go.cydetia.stml.xml.altova.xml.Node;

import org.w3c.dom.Document;

public class AudioFormatType extends Node
{
   public AudioFormatType()
   {
   }

   public AudioFormatType(org.w3c.dom.Node node)
   {
      super(node);
   }

   public AudioFormatType(AudioFormatType node)
   {
      super(node);
   }
   
   public AudioFormatType(Document doc)
   {
      super(doc);
   }

   /**
    * Visits the Audio, Endian and SamplingFrequency children in that order and passes each one to
    * internalAdjustPrefix with false. None of them is wrapped and recursed into, because they hold
    * only text. A new child group added to this class needs its own loop here, or its elements are
    * skipped.
    */
   public void adjustPrefix()
   {
      int nAudioIndex = getDomChildCount(0, null, "Audio");
      int audioIdx;
      for (audioIdx = 0; audioIdx < nAudioIndex; audioIdx++)
         internalAdjustPrefix(getDomChildAt(0, null, "Audio", audioIdx), false);
      int nEndianIndex = getDomChildCount(0, null, "Endian");
      int endianIdx;
      for (endianIdx = 0; endianIdx < nEndianIndex; endianIdx++)
         internalAdjustPrefix(getDomChildAt(0, null, "Endian", endianIdx), false);
      int nSamplingFrequencyIndex = getDomChildCount(0, null, "SamplingFrequency");
      int samplingFrequencyIdx;
      for (samplingFrequencyIdx = 0; samplingFrequencyIdx < nSamplingFrequencyIndex; samplingFrequencyIdx++)
         internalAdjustPrefix(getDomChildAt(0, null, "SamplingFrequency", samplingFrequencyIdx), false);
   }

   public int getAudioCount()
   {
      return getDomChildCount(0, null, "Audio");
   }

   public boolean hasAudio()
   {
      return hasDomChild(0, null, "Audio");
   }

   public AudioType getAudioAt(int index) throws Exception
   {
      // Reads the index-th Audio child's text and builds an AudioType from that string alone.
      // Changing the result does not touch the DOM until it is written back with replaceAudioAt.
      return new AudioType(getDomNodeValue(getDomChildAt(0, null, "Audio", index)));
   }

   public AudioType getAudio() throws Exception
   {
      return getAudioAt(0);
   }

   public void removeAudioAt(int index)
   {
      removeDomChildAt(0, null, "Audio", index);
   }

   public void removeAudio()
   {
      // Always removes index 0, because each removal shifts the remaining Audio children down.
      // With three children the loop runs three times and stops once hasAudio is false. With none
      // it does nothing.
      while (hasAudio())
         removeAudioAt(0);
   }

   public void addAudio(AudioType value)
   {
      // The text from value.toString() becomes the new last Audio child. Nothing here checks
      // getAudioMaxCount, so appending goes ahead even when an Audio child already exists.
      appendDomChild(0, null, "Audio", value.toString());
   }

   public void addAudio(String value) throws Exception
   {
      // Building the AudioType runs its validate before delegating, so any exception is thrown
      // before the DOM changes.
      addAudio(new AudioType(value));
   }

   public void insertAudioAt(AudioType value, int index)
   {
      // index counts only the Audio children, as reported by getAudioCount, not every child of the
      // element.
      insertDomChildAt(0, null, "Audio", index, value.toString());
   }

   public void insertAudioAt(String value, int index) throws Exception
   {
      insertAudioAt(new AudioType(value), index);
   }

   public void replaceAudioAt(AudioType value, int index)
   {
      replaceDomChildAt(0, null, "Audio", index, value.toString());
   }

   public void replaceAudioAt(String value, int index) throws Exception
   {
      replaceAudioAt(new AudioType(value), index);
   }

   public int getEndianCount()
   {
      return getDomChildCount(0, null, "Endian");
   }

   public boolean hasEndian()
   {
      return hasDomChild(0, null, "Endian");
   }

   public EndianType getEndianAt(int index) throws Exception
   {
      return new EndianType(getDomNodeValue(getDomChildAt(0, null, "Endian", index)));
   }

   public EndianType getEndian() throws Exception
   {
      return getEndianAt(0);
   }

   public void removeEndianAt(int index)
   {
      removeDomChildAt(0, null, "Endian", index);
   }

   public void removeEndian()
   {
      // Removes index 0 repeatedly, for the same index-shifting reason as removeAudio.
      while (hasEndian())
         removeEndianAt(0);
   }

   public void addEndian(EndianType value)
   {
      appendDomChild(0, null, "Endian", value.toString());
   }

   public void addEndian(String value) throws Exception
   {
      addEndian(new EndianType(value));
   }

   public void insertEndianAt(EndianType value, int index)
   {
      insertDomChildAt(0, null, "Endian", index, value.toString());
   }

   public void insertEndianAt(String value, int index) throws Exception
   {
      insertEndianAt(new EndianType(value), index);
   }

   public void replaceEndianAt(EndianType value, int index)
   {
      replaceDomChildAt(0, null, "Endian", index, value.toString());
   }

   public void replaceEndianAt(String value, int index) throws Exception
   {
      replaceEndianAt(new EndianType(value), index);
   }

   public int getSamplingFrequencyCount()
   {
      return getDomChildCount(0, null, "SamplingFrequency");
   }

   public boolean hasSamplingFrequency()
   {
      return hasDomChild(0, null, "SamplingFrequency");
   }

   public SamplingFrequencyType getSamplingFrequencyAt(int index) throws Exception
   {
      // The SamplingFrequency read follows the same path as the other getters: the child's text is
      // wrapped in a new SamplingFrequencyType.
      return new SamplingFrequencyType(getDomNodeValue(getDomChildAt(0, null, "SamplingFrequency", index)));
   }

   public SamplingFrequencyType getSamplingFrequency() throws Exception
   {
      return getSamplingFrequencyAt(0);
   }

   public void removeSamplingFrequencyAt(int index)
   {
      removeDomChildAt(0, null, "SamplingFrequency", index);
   }

   public void removeSamplingFrequency()
   {
      // Removes from index 0 until hasSamplingFrequency reports none left.
      while (hasSamplingFrequency())
         removeSamplingFrequencyAt(0);
   }

   public void addSamplingFrequency(SamplingFrequencyType value)
   {
      appendDomChild(0, null, "SamplingFrequency", value.toString());
   }

   public void addSamplingFrequency(String value) throws Exception
   {
      addSamplingFrequency(new SamplingFrequencyType(value));
   }

   public void insertSamplingFrequencyAt(SamplingFrequencyType value, int index)
   {
      insertDomChildAt(0, null, "SamplingFrequency", index, value.toString());
   }

   public void insertSamplingFrequencyAt(String value, int index) throws Exception
   {
      insertSamplingFrequencyAt(new SamplingFrequencyType(value), index);
   }

   public void replaceSamplingFrequencyAt(SamplingFrequencyType value, int index)
   {
      replaceDomChildAt(0, null, "SamplingFrequency", index, value.toString());
   }

   public void replaceSamplingFrequencyAt(String value, int index) throws Exception
   {
      replaceSamplingFrequencyAt(new SamplingFrequencyType(value), index);
   }

   /**
    * These are fixed schema bounds: Audio, Endian and SamplingFrequency each have minimum 1 and
    * maximum 1. The add and insert methods in this class do not consult them.
    */
   public int getAudioMinCount()
   {
      return 1;
   }

   public int getAudioMaxCount()
   {
      return 1;
   }


   public int getEndianMinCount()
   {
      return 1;
   }

   public int getEndianMaxCount()
   {
      return 1;
   }


   public int getSamplingFrequencyMinCount()
   {
      return 1;
   }

   public int getSamplingFrequencyMaxCount()
   {
      return 1;
   }


}
