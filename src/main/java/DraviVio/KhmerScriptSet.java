package DraviVio;

/**
 * Byte tags for Khmer script types, all distinct and none zero. Compare by value, not declaration
 * order: TRIISAP is 13 and MUUSIKATOAN is 14, though they are declared the other way round.
 */
public class KhmerScriptSet
{
   //Khmer class types
   public static byte CONSONANT=(byte)1;//this script charcteristic represents consonant
   public static byte SPECIAL_SCRIPT=(byte)2;//this script charcteristic represents special characters of Khmer
   public static byte INDEPENDENT_SCRIPT=(byte)3;//this script charcteristic represents independent vowel of Khmer
   public static byte CONSONANT_SHIFTER=(byte)4;//this script charcteristic represents Khmer consonat shifters (coeng,robat,etc.)
   public static byte WEST_SUBSCRIPT=(byte)5;//this script charcteristic represents west subscripts
   public static byte EAST_SUBSCRIPT=(byte)6;//this script charcteristic represents east subscripts
   public static byte SOUTH_SUBSCRIPT=(byte)7;//this script charcteristic represents south subscripts
   public static byte WEST_VOWEL=(byte)8;//this script charcteristic represents west vowels
   public static byte EAST_VOWEL=(byte)9;//this script charcteristic represents east vowels
   public static byte SOUTH_VOWEL=(byte)10;//this script charcteristic represents south vowels
   public static byte NORTH_VOWEL=(byte)11;//this script charcteristic represents north vowels
   public static byte VARIOUS_SIGN=(byte)12;//this script charcteristic represents various sign
   public static byte CONSONANT_MUUSIKATOAN=(byte)14;//this script charcteristic represents consonat muusikatoan
   public static byte CONSONANT_TRIISAP=(byte)13;//this script charcteristic represents consonat triisap
   
}
