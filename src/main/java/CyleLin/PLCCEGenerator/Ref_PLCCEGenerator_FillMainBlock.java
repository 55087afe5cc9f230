/*
 * Carries a string, a KCCBuffer, an int index and a KCCDetector together in one mutable object.
 * Each setter stores its argument unchecked, the matching getter returns it, and unset references
 * read as null.
 */
package CyleLin.PLCCEGenerator;

import CyleLin.PLCKCCDetector.KCCDetector;

public class Ref_PLCCEGenerator_FillMainBlock {
   private String str = "";
   private KCCBuffer kh;
   private int index = 0;
   private KCCDetector kccgen;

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

   public void setKccgen(KCCDetector kccgen) {
      this.kccgen = kccgen;
   }

   public KCCDetector getKccgen() {
      return this.kccgen;
   }

}
