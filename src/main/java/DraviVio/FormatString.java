package DraviVio;

public class FormatString
{
  private String stence;
  private String fN;

  public FormatString(String sentence_, String fontName_)
  {
      stence = sentence_;
      fN = fontName_;
  }

  public FormatString()
  {
      // Empty strings rather than null, so the getters never return null after this constructor.
      stence = "";
      fN = "";
  }

  public char getCharacter(int index)
  {
    char[] car = stence.toCharArray();
    // Copies the whole sentence on every call. An index outside 0..length-1 throws
    // ArrayIndexOutOfBoundsException.
    return car[index];
  }

  public String getsentence()
  {
    return stence;
  }

  public void setsentence(String Value)
  {
      stence = Value;
  }

  public String getfontName()
  {
    return fN;
  }

  public void setfontName(String Value)
  {
      fN = Value;
  }
}
