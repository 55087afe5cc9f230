/*
 * Parses two delimited strings into the parallel char grids rule and mapping, which subclasses
 * read in matchRule to test one position of a KCCBuffer array.
 */
package CyleLin.PLCCEGenerator;

public abstract class Rule {
   public char[][] rule;
   public char[][] mapping;

   public abstract Ref_PLCCEGenerator_MatchRule matchRule(KCCBuffer[] khScr, int index) throws Exception;

   /**
    * Rows split on ';' and items on ',', and each item keeps only its first char, so "0,1,2,0,0"
    * yields {'0','1','2','0','0'}. An empty item, more than SIZE items in a row, or fewer mapping
    * rows or items than rule ones throws. Cells a row leaves unfilled keep the zero char.
    */
   public Rule(String rules, String mapp) throws Exception {
      try {

         String[] coordinateSet = rules.split(";");
         String[] mappingSet = mapp.split(";");

         int i = -1;
         int j = -1;
         this.rule = new char[coordinateSet.length][RuleConsInfo.SIZE];
         this.mapping = new char[mappingSet.length][RuleConsInfo.SIZE];
         for (i = 0; i <= coordinateSet.length - 1; i++) {
            String[] rSet = coordinateSet[i].split(",");
            String[] mSet = mappingSet[i].split(",");
            for (j = 0; j <= rSet.length - 1; j++) {
               this.rule[i][j] = rSet[j].charAt(0);
               this.mapping[i][j] = mSet[j].charAt(0);
            }
         }


      } catch (Exception ex) {
         throw new Exception(ex.getMessage());
      }

   }
}
