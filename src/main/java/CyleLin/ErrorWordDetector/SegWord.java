/*
 * Holds one token of a segmentation result. All fields are public and are written directly, as
 * MMAModel does when it sets state false or extends Word.
 */
package CyleLin.ErrorWordDetector;

/*
 * Purpose: Define properties for each segment word
 */
public class SegWord
{
    public String Word;
    public boolean state;
    public String ce;
    public String tag;    
    public String[] kccArray;
    public String autoSuggestWord;

    public SegWord(String word,boolean state,String[] kccArray) throws Exception
    {
        try
        {
            this.Word=word;
            this.state=state;
            this.kccArray=kccArray;
        }
        catch(Exception ex)
        {
            throw new Exception(ex.getMessage());
        }
    }

    public SegWord(String word,boolean state,String ce,String[] kccArray) throws Exception
    {
        try
        {
            this.Word=word;
            this.state=state;
            this.ce=ce;
            this.kccArray=kccArray;
        }
        catch(Exception ex)
        {
            throw new Exception(ex.getMessage());
        }
    }

    /**
     * Used by MaximumMatchChounnatAndRoyal; the shorter constructors leave tag, and the first also
     * ce, null.
     */
    public SegWord(String word,boolean state,String ce,String tag,String[] kccArray) throws Exception
    {
        try
        {
            this.Word=word;
            this.state=state;
            this.ce=ce;
            this.tag=tag;
            this.kccArray=kccArray;
        }
        catch(Exception ex)
        {
            throw new Exception(ex.getMessage());
        }
    }

    /**
     * Keeps the suggestion only when state is false; for a found word autoSuggestWord becomes
     * empty whatever is passed. Until this is called it is null.
     */
    public void addSuggestedWord(String autoSugWord) throws Exception
    {
        try
        {
            if(!this.state)
                this.autoSuggestWord=autoSugWord;
            else
                this.autoSuggestWord="";

        }
        catch(Exception ex)
        {
            throw new Exception(ex.getMessage());
        }
    }

}
