/*
 * Carries a String key and a raw Vector in one mutable object. The Vector reference is stored and
 * returned as passed, so every holder of it shares the same list.
 */
package CyleLin.PLCCEGenerator;

import java.util.Vector;

public class Ref_PLCCEGenerator_GenerateCE {
   private String key = "";
   private Vector khmerscripts;

   public void setKey(String key) {
      this.key = key;
   }

   public String getKey() {
      return this.key;
   }

   public void setKhmerscripts(Vector khmerscripts) {
      this.khmerscripts = khmerscripts;
   }

   public Vector getKhmerscripts() {
      return this.khmerscripts;
   }
}
