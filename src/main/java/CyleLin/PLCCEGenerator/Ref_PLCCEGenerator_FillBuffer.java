/*
 * Bundles a string, a KCCBuffer, a KCCDetector and an int index in one mutable object. Setters
 * store their argument unchecked and getters return it, and the two object references read as null
 * until set.
 */
package CyleLin.PLCCEGenerator;

import CyleLin.PLCKCCDetector.KCCDetector;

public class Ref_PLCCEGenerator_FillBuffer {
   private String str = "";
   private KCCBuffer kh;
   private KCCDetector kccgen;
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

   public void setKccgen(KCCDetector kccgen) {
      this.kccgen = kccgen;
   }

   public KCCDetector getKccgen() {
      return this.kccgen;
   }

   public void setIndex(int index) {
      this.index = index;
   }

   public int getindex() {
      return this.index;
   }

}
