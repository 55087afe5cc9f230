/*
 * Wraps a Hashtable from boxed int keys to boxed bytes. getItem unboxes the result directly, so an
 * absent key throws NullPointerException; check Contains first.
 */
package CybeVan;

import java.util.Hashtable;

/**
 * Maps a code point to its normalisation type.
 */
public class DictData
{
  private Hashtable dictionary = new Hashtable();

  public void Add(int key, byte value)
  {
    dictionary.put(Integer.valueOf(key), Byte.valueOf(value));
  }

  public boolean Contains(int key)
  {
    return dictionary.containsKey(Integer.valueOf(key));
  }

  public byte getItem(int key)
  {
    return ((Byte)dictionary.get(Integer.valueOf(key))).byteValue();
  }
}
