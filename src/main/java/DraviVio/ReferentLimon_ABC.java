/*
 * Carries the UnicodeWithType chosen by LimonEngine's catchSpecialCases helpers and the index of
 * the last character they consumed.
 */
package DraviVio;

public class ReferentLimon_ABC {

  private UnicodeWithType unicodeWithType=null;
  private long i=0;

  public ReferentLimon_ABC() {
    }

  public void setUnicodeWithType(UnicodeWithType unicodeWithType) {
    this.unicodeWithType = unicodeWithType;
  }

  public UnicodeWithType getUnicodeWithType() {
    return unicodeWithType;
  }
  public void setI(long i){
      this.i=i;
  }
  public long getI(){
      return this.i;
  }
}
