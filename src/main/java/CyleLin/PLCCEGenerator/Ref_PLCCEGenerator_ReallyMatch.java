/*
 * Holds a KCCDetector and three int values, crn, srn and vrn, in one mutable object. The ints
 * start at 0, the detector starts null, and each field changes only through its setter.
 */
package CyleLin.PLCCEGenerator;

import CyleLin.PLCKCCDetector.KCCDetector;

public class Ref_PLCCEGenerator_ReallyMatch {
   private KCCDetector kccgen;
   private int crn = 0;
   private int srn = 0;
   private int vrn = 0;

   public void setKccgen(KCCDetector kccgen) {
      this.kccgen = kccgen;
   }

   public KCCDetector getKccgen() {
      return this.kccgen;
   }

   public void setCrn(int crn) {
      this.crn = crn;
   }

   public int getCrn() {
      return this.crn;
   }

   public void setSrn(int srn) {
      this.srn = srn;
   }

   public int getSrn() {
      return this.srn;
   }

   public void setVrn(int vrn) {
      this.vrn = vrn;
   }

   public int getVrn() {
      return this.vrn;
   }

}
