/*
 * Matches one KCCBuffer against the first row of a grid parsed by Rule. matchRule runs five column
 * checks in a fixed order (subscript, consonant shifter, consonant, vowel, various sign) and stops
 * at the first that fails. Each check reads one column char: '1' requires the slot to be filled,
 * '0' requires it empty, '2' accepts anything, and any other char is compared with the slot's
 * getCode(). The consonant column differs, because there '0', '1' and '2' are tested against the
 * buffer's kccSound. matchRule and each of the five checks rethrow any failure as a plain
 * Exception carrying only the original message.
 */
package CyleLin.PLCCEGenerator;

import CyleLin.PLCKCCDetector.KCCBufferInfo;

public class SubscriptRule extends Rule {

   /**
    * Parsing and all its failure cases belong to Rule's constructor; this class sets up nothing
    * else.
    */
   public SubscriptRule(String rules, String mapp) throws Exception {
      super(rules, mapp);

   }

   /**
    * The result is true only when all five column checks pass. index comes back unchanged, matched
    * or not, so it never advances the caller. An out-of-range index or a null entry throws.
    */
   @Override
   public Ref_PLCCEGenerator_MatchRule matchRule(KCCBuffer[] khScr, int index) throws Exception {
      final Ref_PLCCEGenerator_MatchRule objMatchRule = new Ref_PLCCEGenerator_MatchRule();
      try {
         KCCBuffer kh = khScr[index];
         // Only row 0 of rule is tested, so any further rows the constructor parsed never affect
         // the result, and mapping is not read anywhere in this class.
         int row = 0;
         // The checks have no side effects, so their order only decides whose false result or
         // exception is seen first; all five must pass either way.
         if (this.matchSubscript(kh, row) == false) {
            objMatchRule.setIndex(index);
            objMatchRule.setResult(false);
            return objMatchRule;
         }

         if (this.matchConsonantShifter(kh, row) == false) {
            objMatchRule.setIndex(index);
            objMatchRule.setResult(false);
            return objMatchRule;
         }

         if (this.matchConsonant(kh, row) == false) {
            objMatchRule.setIndex(index);
            objMatchRule.setResult(false);
            return objMatchRule;
         }

         if (this.matchVowel(kh, row) == false) {
            objMatchRule.setIndex(index);
            objMatchRule.setResult(false);
            return objMatchRule;
         }

         if (this.matchVS(kh, row) == false) {
            objMatchRule.setIndex(index);
            objMatchRule.setResult(false);
            return objMatchRule;
         }

         objMatchRule.setIndex(index);
         objMatchRule.setResult(true);
         return objMatchRule;
      } catch (Exception ex) {
         // Rewrapping drops the original exception type and stack trace, and the new message is
         // whatever getMessage returned, which can be null.
         throw new Exception(ex.getMessage());
      }
   }
   /**
    * Unlike the other columns, '0', '1' and '2' here select a kccSound test. '2' accepts SOUND_A,
    * SOUND_O and NO_SOUND; '0' accepts SOUND_A and NO_SOUND; '1' accepts SOUND_O and NO_SOUND. Any
    * other kccSound value needs the consonant's code to equal the rule char. Any other rule char
    * is compared directly with the consonant's code, and a missing consonant fails in every case.
    */
   protected boolean matchConsonant(KCCBuffer kh, int row) throws Exception {
      try {
         {
            // Rule char '2'. The nested comparisons test this same fixed char, so their outcome is
            // set by this branch: for kccSound SOUND_O, '2' != '2' is false and the method returns
            // true.
            if (this.rule[row][RuleConsInfo.CONSONANT] == RuleConsInfo.KCC_EITHER_SOUND) {
               if (kh.kh[KCCBufferInfo.CONSONANT] != null) {
                  if (kh.kccSound == KCCSOUND.SOUND_A) {
                     if (this.rule[row][RuleConsInfo.CONSONANT] != RuleConsInfo.KCC_EITHER_SOUND
                           && this.rule[row][RuleConsInfo.CONSONANT] != RuleConsInfo.KCC_SOUND_A) {
                        return false;
                     } else {
                        return true;
                     }
                  } else if (kh.kccSound == KCCSOUND.SOUND_O) {
                     if (this.rule[row][RuleConsInfo.CONSONANT] != RuleConsInfo.KCC_EITHER_SOUND
                           && this.rule[row][RuleConsInfo.CONSONANT] != RuleConsInfo.KCC_SOUND_O) {
                        return false;
                     } else {
                        return true;
                     }

                  } else if (kh.kccSound == KCCSOUND.NO_SOUND) {
                     // The outer check already ensured a consonant is present, so NO_SOUND always
                     // returns true in this branch.
                     if (kh.kh[KCCBufferInfo.CONSONANT] == null) {
                        return false;
                     } else {
                        return true;
                     }
                  } else {
                     // Any kccSound other than SOUND_A, SOUND_O and NO_SOUND lands here and needs
                     // the consonant's code to equal '2'.
                     if (kh.kh[KCCBufferInfo.CONSONANT] == null) {
                        return false;
                     } else {
                        if (kh.kh[KCCBufferInfo.CONSONANT].getCode() != this.rule[row][RuleConsInfo.CONSONANT]) {
                           return false;
                        } else {
                           return true;
                        }
                     }
                  }

               } else {
                  return false;
               }

            } else if (this.rule[row][RuleConsInfo.CONSONANT] == RuleConsInfo.KCC_SOUND_A) {
               // Rule char '0'. SOUND_A passes; SOUND_O fails because '0' is neither '2' nor '1';
               // NO_SOUND passes; any other sound compares the code with '0'.
               if (kh.kh[KCCBufferInfo.CONSONANT] != null) {
                  if (kh.kccSound == KCCSOUND.SOUND_A) {
                     if (this.rule[row][RuleConsInfo.CONSONANT] != RuleConsInfo.KCC_EITHER_SOUND
                           && this.rule[row][RuleConsInfo.CONSONANT] != RuleConsInfo.KCC_SOUND_A) {
                        return false;
                     } else {
                        return true;
                     }
                  } else if (kh.kccSound == KCCSOUND.SOUND_O) {
                     if (this.rule[row][RuleConsInfo.CONSONANT] != RuleConsInfo.KCC_EITHER_SOUND
                           && this.rule[row][RuleConsInfo.CONSONANT] != RuleConsInfo.KCC_SOUND_O) {
                        return false;
                     } else {
                        return true;
                     }

                  } else if (kh.kccSound == KCCSOUND.NO_SOUND) {
                     if (kh.kh[KCCBufferInfo.CONSONANT] == null) {
                        return false;
                     } else {
                        return true;
                     }
                  } else {
                     if (kh.kh[KCCBufferInfo.CONSONANT] == null) {
                        return false;
                     } else {
                        if (kh.kh[KCCBufferInfo.CONSONANT].getCode() != this.rule[row][RuleConsInfo.CONSONANT]) {
                           return false;
                        } else {
                           return true;
                        }
                     }
                  }

               } else {
                  return false;
               }

            } else if (this.rule[row][RuleConsInfo.CONSONANT] == RuleConsInfo.KCC_SOUND_O) {
               // Rule char '1' mirrors the branch above. SOUND_A is rejected because '1' is
               // neither '2' nor '0', SOUND_O and NO_SOUND pass, and other sounds need code '1'.
               if (kh.kh[KCCBufferInfo.CONSONANT] != null) {
                  if (kh.kccSound == KCCSOUND.SOUND_A) {
                     if (this.rule[row][RuleConsInfo.CONSONANT] != RuleConsInfo.KCC_EITHER_SOUND
                           && this.rule[row][RuleConsInfo.CONSONANT] != RuleConsInfo.KCC_SOUND_A) {
                        return false;
                     } else {
                        return true;
                     }
                  } else if (kh.kccSound == KCCSOUND.SOUND_O) {
                     if (this.rule[row][RuleConsInfo.CONSONANT] != RuleConsInfo.KCC_EITHER_SOUND
                           && this.rule[row][RuleConsInfo.CONSONANT] != RuleConsInfo.KCC_SOUND_O) {
                        return false;
                     } else {
                        return true;
                     }

                  } else if (kh.kccSound == KCCSOUND.NO_SOUND) {
                     if (kh.kh[KCCBufferInfo.CONSONANT] == null){
                        return false;
                     }
                     else {
                        return true;
                     }
                  } else {
                     if (kh.kh[KCCBufferInfo.CONSONANT] == null){
                        return false;
                     }
                     else {
                        if (kh.kh[KCCBufferInfo.CONSONANT].getCode() != this.rule[row][RuleConsInfo.CONSONANT]){
                           return false;
                        }
                        else {
                           return true;
                        }
							}
                  }

               } else {
                  return false;
               }

            } else {
               // A rule char outside '0', '1' and '2', including the zero char of an unfilled
               // cell, is a literal consonant code compared with getCode() whatever the kccSound;
               // an empty consonant fails.
               if (kh.kh[KCCBufferInfo.CONSONANT] == null){
                  return false;
               }
               else {
                  if (kh.kh[KCCBufferInfo.CONSONANT].getCode() != this.rule[row][RuleConsInfo.CONSONANT]){
                     return false;
                  }
                  else {
                     return true;
                  }
               }

            }
         }

      } catch (Exception ex) {
         throw new Exception(ex.getMessage());
      }

   }

   /**
    * Two-slot test. '1' passes when at least one subscript slot is filled, '0' only when both are
    * empty, and '2' always. Any other char is a code that the filled subscripts must carry, as the
    * branches below spell out.
    */
   protected boolean matchSubscript(KCCBuffer kh, int row) throws Exception {
      try {
         {
            if (this.rule[row][RuleConsInfo.SUBSCRIPT] == RuleConsInfo.OTHER_EXIST) {
               if (kh.kh[KCCBufferInfo.SUB_SCRIPT1] == null &&
                     kh.kh[KCCBufferInfo.SUB_SCRIPT2] == null) {
                  return false;
               } else {
                  return true;
               }
            } else if (this.rule[row][RuleConsInfo.SUBSCRIPT] == RuleConsInfo.OTHER_NOT_EXIST) {
               // With only SUB_SCRIPT2 filled, this returns false, since both slots must be empty.
               if (kh.kh[KCCBufferInfo.SUB_SCRIPT1] == null &&
                     kh.kh[KCCBufferInfo.SUB_SCRIPT2] == null) {
                  return true;
               } else {
                  return false;
               }
            } else if (this.rule[row][RuleConsInfo.SUBSCRIPT] == RuleConsInfo.OTHER_OPTIONAL) {
               return true;
            } else {
               // A literal code with no subscript at all fails. With only SUB_SCRIPT2 filled,
               // hasBothSubscripts returns false, so SUB_SCRIPT2's code alone must equal the rule
               // char.
               if (kh.kh[KCCBufferInfo.SUB_SCRIPT1] == null) {
                  if (kh.kh[KCCBufferInfo.SUB_SCRIPT2] == null) {
                     return false;
                  } else {
                     if (this.hasBothSubscripts(kh) == true) {
                        if (kh.kh[KCCBufferInfo.SUB_SCRIPT1].getCode() != this.rule[row][RuleConsInfo.SUBSCRIPT] &&
                              kh.kh[KCCBufferInfo.SUB_SCRIPT2].getCode() != this.rule[row][RuleConsInfo.SUBSCRIPT]) {
                           return false;
                        } else {
                           return true;
                        }
                     } else {
                        if (kh.kh[KCCBufferInfo.SUB_SCRIPT1] != null &&
                              kh.kh[KCCBufferInfo.SUB_SCRIPT1].getCode() != this.rule[row][RuleConsInfo.SUBSCRIPT]) {
                           return false;
                        }
                        if (kh.kh[KCCBufferInfo.SUB_SCRIPT2] != null &&
                              kh.kh[KCCBufferInfo.SUB_SCRIPT2].getCode() != this.rule[row][RuleConsInfo.SUBSCRIPT]) {
                           return false;
                        }
                        return true;
                     }
                  }
               } else {
                  // With both slots filled, one matching code is enough: rule 'p' with codes 'q'
                  // and 'p' passes.
                  if (this.hasBothSubscripts(kh) == true) {
                     if (kh.kh[KCCBufferInfo.SUB_SCRIPT1].getCode() != this.rule[row][RuleConsInfo.SUBSCRIPT] &&
                           kh.kh[KCCBufferInfo.SUB_SCRIPT2].getCode() != this.rule[row][RuleConsInfo.SUBSCRIPT]) {
                        return false;
                     } else {
                        return true;
                     }

                  } else {
                     // Reached with only SUB_SCRIPT1 filled, because it is non-null while
                     // hasBothSubscripts is false; its code alone must equal the rule char.
                     if (kh.kh[KCCBufferInfo.SUB_SCRIPT1] != null &&
                           kh.kh[KCCBufferInfo.SUB_SCRIPT1].getCode() != this.rule[row][RuleConsInfo.SUBSCRIPT]) {
                        return false;
                     }
                     if (kh.kh[KCCBufferInfo.SUB_SCRIPT2] != null &&
                           kh.kh[KCCBufferInfo.SUB_SCRIPT2].getCode() != this.rule[row][RuleConsInfo.SUBSCRIPT]) {
                        return false;
                     }
                     return true;
                  }
               }

            }
         }

      } catch (Exception ex) {
         throw new Exception(ex.getMessage());
      }
   }

   /**
    * True only when both subscript slots are non-null. The literal-code branches use it to choose
    * between an either-slot match and a per-slot match.
    */
   private boolean hasBothSubscripts(KCCBuffer kh) {
      if (kh.kh[KCCBufferInfo.SUB_SCRIPT1] != null) {
         if (kh.kh[KCCBufferInfo.SUB_SCRIPT2] != null) {
            return true;
         } else {
            return false;
         }

      } else {
         return false;
      }

   }

   /**
    * Single-slot test. '1' needs the CONSONANT_SHIFTER slot filled, '0' needs it empty, and '2'
    * accepts both. Any other char must equal the slot's getCode(), so an empty slot fails that
    * literal test.
    */
   private boolean matchConsonantShifter(KCCBuffer kh, int row) throws Exception {
      try {
         if (this.rule[row][RuleConsInfo.CONSONANT_SHIFTER] == RuleConsInfo.OTHER_EXIST) {
            if (kh.kh[KCCBufferInfo.CONSONANT_SHIFTER] == null) {
               return false;
            } else {
               return true;
            }
         } else if (this.rule[row][RuleConsInfo.CONSONANT_SHIFTER] == RuleConsInfo.OTHER_NOT_EXIST) {
            if (kh.kh[KCCBufferInfo.CONSONANT_SHIFTER] == null) {
               return true;
            } else {
               return false;
            }
         } else if (this.rule[row][RuleConsInfo.CONSONANT_SHIFTER] == RuleConsInfo.OTHER_OPTIONAL) {
            return true;
         } else {
            // A rule char outside '0', '1' and '2', including the zero char left in a row shorter
            // than SIZE, is treated as a literal code.
            if (kh.kh[KCCBufferInfo.CONSONANT_SHIFTER] == null) {
               return false;
            } else {
               if (kh.kh[KCCBufferInfo.CONSONANT_SHIFTER].getCode() == this.rule[row][RuleConsInfo.CONSONANT_SHIFTER]) {
                  return true;
               } else {
                  return false;
               }
            }
         }
      } catch (Exception ex) {
         throw new Exception(ex.getMessage());
      }
   }

   /**
    * Applies the same four-way test as matchConsonantShifter to the single VOWEL slot. For
    * example, rule '0' with a vowel present returns false, and rule '2' returns true either way.
    */
   protected boolean matchVowel(KCCBuffer kh, int row) throws Exception {
      try {
         if (this.rule[row][RuleConsInfo.VOWEL] == RuleConsInfo.OTHER_EXIST) {
            if (kh.kh[KCCBufferInfo.VOWEL] == null) {
               return false;
            } else {
               return true;
            }
         } else if (this.rule[row][RuleConsInfo.VOWEL] == RuleConsInfo.OTHER_NOT_EXIST) {
            if (kh.kh[KCCBufferInfo.VOWEL] == null) {
               return true;
            } else {
               return false;
            }
         } else if (this.rule[row][RuleConsInfo.VOWEL] == RuleConsInfo.OTHER_OPTIONAL) {
            return true;
         } else {
            if (kh.kh[KCCBufferInfo.VOWEL] == null) {
               return false;
            } else {
               if (kh.kh[KCCBufferInfo.VOWEL].getCode() == this.rule[row][RuleConsInfo.VOWEL]) {
                  return true;
               } else {
                  return false;
               }
            }
         }
      } catch (Exception ex) {
         throw new Exception(ex.getMessage());
      }
   }

   /**
    * Two-slot test mirroring matchSubscript over VARIOUS_SIGN_1 and VARIOUS_SIGN_2. '1' needs at
    * least one sign, '0' needs none, '2' accepts anything, and a literal code must be carried by
    * the filled signs.
    */
   protected boolean matchVS(KCCBuffer kh, int row) throws Exception {
      try {
         if (this.rule[row][RuleConsInfo.VARIOUS_SIGN] == RuleConsInfo.OTHER_EXIST) {
            if (kh.kh[KCCBufferInfo.VARIOUS_SIGN_1] == null &&
                  kh.kh[KCCBufferInfo.VARIOUS_SIGN_2] == null) {
               return false;
            } else {
               return true;
            }
         } else if (this.rule[row][RuleConsInfo.VARIOUS_SIGN] == RuleConsInfo.OTHER_NOT_EXIST) {
            // With only VARIOUS_SIGN_2 filled, this returns false, since both signs must be empty.
            if (kh.kh[KCCBufferInfo.VARIOUS_SIGN_1] == null &&
                  kh.kh[KCCBufferInfo.VARIOUS_SIGN_2] == null) {
               return true;
            } else {
               return false;
            }
         }

         else if (this.rule[row][RuleConsInfo.VARIOUS_SIGN] == RuleConsInfo.OTHER_OPTIONAL) {
            return true;
         } else {
            // A literal code with no sign fails. With only VARIOUS_SIGN_2 filled, its code alone
            // must match, since hasBothVariousSigns is false whenever VARIOUS_SIGN_1 is empty.
            if (kh.kh[KCCBufferInfo.VARIOUS_SIGN_1] == null) {
               if (kh.kh[KCCBufferInfo.VARIOUS_SIGN_2] == null) {
                  return false;
               } else {
                  if (this.hasBothVariousSigns(kh) == true) {
                     if (kh.kh[KCCBufferInfo.VARIOUS_SIGN_1].getCode() != this.rule[row][RuleConsInfo.VARIOUS_SIGN] &&
                           kh.kh[KCCBufferInfo.VARIOUS_SIGN_2].getCode() != this.rule[row][RuleConsInfo.VARIOUS_SIGN]) {
                        return false;
                     } else {
                        return true;
                     }
                  } else {
                     if (kh.kh[KCCBufferInfo.VARIOUS_SIGN_1] != null &&
                           kh.kh[KCCBufferInfo.VARIOUS_SIGN_1].getCode() != this.rule[row][RuleConsInfo.VARIOUS_SIGN]) {
                        return false;
                     }
                     if (kh.kh[KCCBufferInfo.VARIOUS_SIGN_2] != null &&
                           kh.kh[KCCBufferInfo.VARIOUS_SIGN_2].getCode() != this.rule[row][RuleConsInfo.VARIOUS_SIGN]) {
                        return false;
                     }
                     return true;
                  }
               }

            } else {
               // Both signs filled: one matching code suffices, so rule 'p' with codes 'p' and 'q'
               // passes.
               if (this.hasBothVariousSigns(kh) == true) {
                  if (kh.kh[KCCBufferInfo.VARIOUS_SIGN_1].getCode() != this.rule[row][RuleConsInfo.VARIOUS_SIGN] &&
                        kh.kh[KCCBufferInfo.VARIOUS_SIGN_2].getCode() != this.rule[row][RuleConsInfo.VARIOUS_SIGN]) {
                     return false;
                  } else {
                     return true;
                  }
               } else {
                  // Only VARIOUS_SIGN_1 is filled here, so its code alone decides the match.
                  if (kh.kh[KCCBufferInfo.VARIOUS_SIGN_1] != null &&
                        kh.kh[KCCBufferInfo.VARIOUS_SIGN_1].getCode() != this.rule[row][RuleConsInfo.VARIOUS_SIGN]) {
                     return false;
                  }
                  if (kh.kh[KCCBufferInfo.VARIOUS_SIGN_2] != null &&
                        kh.kh[KCCBufferInfo.VARIOUS_SIGN_2].getCode() != this.rule[row][RuleConsInfo.VARIOUS_SIGN]) {
                     return false;
                  }
                  return true;
               }
            }
         }

      } catch (Exception ex) {
         throw new Exception(ex.getMessage());
      }
   }

   /**
    * True only when both sign slots are filled. A null in either slot sends matchVS to the
    * per-slot comparison instead.
    */
   private boolean hasBothVariousSigns(KCCBuffer kh) {
      if (kh.kh[KCCBufferInfo.VARIOUS_SIGN_1] != null) {
         if (kh.kh[KCCBufferInfo.VARIOUS_SIGN_2] != null) {
            return true;
         } else {
            return false;
         }

      } else {
         return false;
      }

   }

}
