/*
 * Maps integer character codes to UnicodeWithType entries in a Hashtable, boxing each int key as
 * an Integer for put, get, containsKey and remove. The On* methods only check that a key is at
 * least 32 and throw otherwise. Add and setItem store any key without such a check.
 */
package DraviVio;

import java.util.Hashtable;

/**
 * <B>Description:</B>
 *      A fontDictionary is a list of UnicodeWithType objects to be mapped on a given font.
 */

public class FontDictionary
{

   private Hashtable dictionary = new Hashtable();

  public void Add(int key, UnicodeWithType value)
  {
    // Adding an existing key replaces its value, so Add and setItem behave the same.
    dictionary.put(new Integer(key), value);
  }

  public boolean Contains(int key)
  {
    return dictionary.containsKey(new Integer(key));
  }

  public void Remove(int key)
  {
    dictionary.remove(new Integer(key));
  }

  protected void OnInsert(int key, UnicodeWithType value) throws Exception
  {
    if (key < 32)
    {
      throw new Exception(
        "Key must be more than 0020(HEX) Lowest Boundery:" + key);
    }

  }

  protected void OnRemove(int key, UnicodeWithType value) throws Exception
  {
    if (key < 32)
    {
      throw new Exception(
        "Key must be more than 0020(HEX) Lowest Boundery: " + key);
    }

  }

  protected void OnSet(int key, Object oldValue, UnicodeWithType newValue) throws
    Exception
  {
    if (key < 32)
    {
      throw new Exception("Key must be more than 0020(HEX)" + key);
    }

  }

  protected void OnValidate(int key, UnicodeWithType value) throws Exception
  {
    if (key < 32)
    {
      throw new Exception("Key must be no more than 0020(HEX) " + key);
    }

  }

  public UnicodeWithType getItem(int key)
  {
    // Returns null for a key that was never added.
    return (UnicodeWithType)dictionary.get(new Integer(key));
  }

  public void setItem(int key, UnicodeWithType Value)
  {
    dictionary.put(new Integer(key), Value);
  }

  public Object getKeys()
  {
    // An Enumeration of the Integer keys, returned as Object, so callers must cast it.
    return dictionary.keys();
  }

  public Object getValues()
  {
    return dictionary.values();
  }

}
