/*
 * Pairs a string and a KCCBuffer with an int index in one mutable object. Setters store their
 * arguments unchecked, getters return them, and the buffer reference starts null.
 */
package CyleLin.PLCCEGenerator;

public class Ref_PLCCEGenerator_Fill_Buffer {
   private String str = "";
   private KCCBuffer kh;
   private int index = 0;

   public void setStr(String str) {
      this.str = str;
   }

   public String getStr() {
      return this.str;
   }

   public void setKh(KCCBuffer kh) {
      this.kh = kh;
   }

   public KCCBuffer getKh() {
      return this.kh;
   }

   public void setIndex(int index) {
      this.index = index;
   }

   public int getIndex() {
      return this.index;
   }
}
