/*
 * Holds a sentence together with a font name through plain getters and setters; the no-argument
 * constructor starts both as empty strings.
 */
package DraviVio;

public class FormatString
{
  private String sentence;
  private String fontName;

  public FormatString(String sentence_, String fontName_)
  {
      sentence = sentence_;
      fontName = fontName_;
  }

  public FormatString()
  {
      sentence = "";
      fontName = "";
  }

  public char getCharacter(int index)
  {
    // Copies the whole sentence to read one character; an index outside the sentence throws
    // ArrayIndexOutOfBoundsException.
    char[] car = sentence.toCharArray();
    return car[index];
  }

  public String getsentence()
  {
    return sentence;
  }

  public void setsentence(String Value)
  {
      sentence = Value;
  }

  public String getfontName()
  {
    return fontName;
  }

  public void setfontName(String Value)
  {
      fontName = Value;
  }
}
