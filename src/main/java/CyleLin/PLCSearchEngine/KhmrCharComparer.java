/*
 * Loads a table of pairwise costs between Khmer strings from a tab-separated rule file in the
 * user's home directory, and answers how different two strings are. The constructor must fill the
 * nested table before FindDifferential can be used. FindDifferential returns 0 for equal inputs.
 * Otherwise it looks up the pair in either order and falls back to 1. Every failure is rethrown as
 * a plain Exception whose message names the failing method, followed by the original message.
 */
package CyleLin.PLCSearchEngine;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;

/**
*
* @File Name : KhmrCharComparer.java
* @Descriptoin : The purpose of this class is to define the rules for differenting the Khmer Character based on the specified comparaison value
*/
public class KhmrCharComparer implements IKhmrCharComparer
{
    /**
     * Maps a first string to an inner Hashtable from second string to a Float cost; it is filled
     * once in the constructor and only read afterward.
     */
    private Hashtable ComparRule;

    /**
    * @Description : Constructor without any parameter. This will call this method to initiailze the rule of comparing
    */
    public KhmrCharComparer() throws Exception
    {
        try
        {
            this.ComparRule = new Hashtable();
            InitComparesionRule(this.ComparRule);
        }
        catch(Exception ex)
        {
            // A missing rule file or a malformed line is rethrown with this object's text and the
            // constructor name prefixed, so no comparer is built without its rules.
            throw new Exception(this.toString() + " -error- Public Sub New()" + "\n" +
                        "-------------------------" + "\n" + ex.getMessage());
        }
    }

    /**
    * @Description : Public function to find the differential value of two specified characters
    */
    public float FindDifferential(String Str1, String Str2) throws Exception
    {
        Hashtable ValueBfr = null;

        try
        {
            // Equal inputs cost nothing, and the table is not consulted; a null Str1 throws here
            // and is rewrapped below.
            if (Str1.equals(Str2))
            {
                return 0;
            }
            // Each pair is stored under one order only, so the lookup tries Str1 and then Str2 as
            // the outer key, which makes the cost symmetric.
            if (this.ComparRule.containsKey(Str1))
            {
                ValueBfr = (Hashtable)this.ComparRule.get(Str1);
                if (ValueBfr.containsKey(Str2))
                {
                    // Stored values are Float objects; converting them through their text gives
                    // back the primitive cost.
                    return Float.parseFloat(String.valueOf(ValueBfr.get(Str2)));
                }
                else
                {
                    if (this.ComparRule.containsKey(Str2))
                    {
                        ValueBfr = (Hashtable)this.ComparRule.get(Str2);
                        if (ValueBfr.containsKey(Str1))
                        {
                            return Float.parseFloat(String.valueOf(ValueBfr.get(Str1)));
                        }
                        else
                        {
                            // Any pair with no rule in either direction counts as the full cost of
                            // 1.
                            return 1;
                        }
                    }
                    else
                    {
                    return 1;
                    }
                }
            }
            else
            {
                // Example: after loading "a\tb\t0.5", FindDifferential("b","a") lands here because
                // "b" is not an outer key, then finds "b" under "a" and returns 0.5.
                if (this.ComparRule.containsKey(Str2))
                {
                    ValueBfr = (Hashtable)this.ComparRule.get(Str2);
                    if (ValueBfr.containsKey(Str1))
                    {
                        return Float.parseFloat(String.valueOf(ValueBfr.get(Str1)));
                    }
                    else if (this.ComparRule.containsKey(Str1))
                    {
                        ValueBfr = (Hashtable)this.ComparRule.get(Str1);
                        if (ValueBfr.containsKey(Str2))
                        {
                            return Float.parseFloat(String.valueOf(ValueBfr.get(Str2)));
                        }
                        else
                        {
                            return 1;
                        }
                    }
                    else
                    {
                        return 1;
                    }
                }
                else
                {
                    return 1;
                }
            }
        }
        catch(Exception ex)
        {
            throw new Exception(this.toString() + " -error- Public Function FindDifferential(String , String)" +
                    "Single Implements IKhmrCharComparer.FindDifferential" + "\n" +
                    "-------------------------" + "\n" + ex.getMessage());
        }
    }

    /**
    * @Description : Method to get the rule of comparing as precondition. This method should only be called when the the internal
    *                Hashtable is unitialized
    */
    private void InitComparesionRule(Hashtable pComparRule) throws Exception
    {
        BufferedReader MyReader = null;
        try
        {
            
            MyReader = new BufferedReader(new InputStreamReader(new FileInputStream(System.getProperty("user.home")+"/PanData/Dictionary/ComparesionRule.PLC"),"UTF8"));
            String str1 = "";
            String str2 = "";
            float Cost = -1;
            String buffer = "";
            while((buffer = MyReader.readLine()) != null)
            {
                str1 = buffer.trim();
                // Blank lines and a lone "#" are skipped; every other line needs at least three
                // tab-separated fields with a numeric third field, or the resulting exception
                // stops the loading.
                if (!(str1.equals("")) && !(str1.equals("#")))
                {
                    String[] StrBuffer = str1.split("\t");
                    str1 = StrBuffer[0].trim();
                    str2 = StrBuffer[1].trim();
                    Cost = Float.parseFloat(StrBuffer[2].trim());
                    // A repeated outer key adds to its existing inner table, and a repeated pair
                    // replaces the earlier cost, so the last line for a pair wins.
                    if (pComparRule.containsKey(str1))
                    {
                        Hashtable ValueBfr = (Hashtable)pComparRule.get(str1);
                        ValueBfr.put(str2,Cost);
                    }
                    else
                    {
                        Hashtable ValueBfr = new Hashtable();
                        ValueBfr.put(str2,Cost);
                        pComparRule.put(str1,ValueBfr);
                    }
                }
            }

        }
        catch(Exception ex)
        {
            throw new Exception(this.toString() + " -error- Private Sub InitComparesionRule(Hashtable)" +
                        "\n" + "-------------------------" + "\n" + ex.getMessage());
        }
        finally
        {
            // Closing in finally releases the file whether parsing finished or threw.
            if (MyReader != null)
                MyReader.close();
        }

    }

}
