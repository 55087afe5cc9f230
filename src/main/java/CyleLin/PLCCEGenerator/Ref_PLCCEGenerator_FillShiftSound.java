/*
 * Groups three int values, crn, srn and vrn, in one mutable object. Each starts at 0 and is stored
 * and returned by its own setter and getter.
 */
package CyleLin.PLCCEGenerator;

public class Ref_PLCCEGenerator_FillShiftSound {
   private int crn = 0;
   private int srn = 0;
   private int vrn = 0;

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
