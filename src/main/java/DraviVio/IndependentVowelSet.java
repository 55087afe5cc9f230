/*
 * Integer codes for the independent vowels, numbered consecutively from 6051 to 6067. FKEngine
 * compares against QU and produces QUK, RY, LY, LYY and QAI when merging characters.
 */
package DraviVio;

public class IndependentVowelSet
{
    public IndependentVowelSet()
    {
    }
  
        public static int QAQ = 6051;
       public static int QAA = 6052;
       public static int QI = 6053;
       public static int QII = 6054;
       public static int QU = 6055;
       public static int QUK = 6056;
       public static int QUU = 6057;
       public static int QUUV = 6058;
       public static int RY = 6059;
       public static int RYY = 6060;
       public static int LY = 6061;
       public static int LYY = 6062;
       public static int QE = 6063;
       public static int QAI = 6064;
       public static int QOO1 = 6065;
       public static int QOO2 = 6066;
       public static int QAU = 6067;

}
