/*
 * Pairs a UnicodeWithType with a long index so one method can return both; the fields start at
 * null and 0.
 */
package DraviVio;

public class ReferentLimonPO6038 {
  private UnicodeWithType unicodeWithType=null;
  private long i=0;

  public ReferentLimonPO6038() {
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
