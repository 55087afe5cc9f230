package DraviVio;

//Khmer script unicode
public class KhmerScript
{

   /**
    * Holds the script's code point; it is protected so subclasses can read it directly.
    */
   protected int khUnicode;
   //This function will generate the Khmer Unicode script according to its various special characteristic
   //this function must be overrided, except for those consonants
   public ReferentObject render(KhmerScript []coreBuffer,KhmerScript []vowelBuffer,String output,int currentState,long index, boolean[][] terminatorGraph) throws Exception
   {
      return null;
   }
   //constructor receives the Khmer Unicode which is typically from the subClass
   public KhmerScript(int code)
   {
      khUnicode=code;
   }
   //get khmer Unicode to the output
   public int getkhmerUnicode()
   {
      return khUnicode;
   }
   //set the Khmer Unicode
   public void setkhmerUnicode(int Value)
   {
      khUnicode=Value;
   }
}
