/*
 * A final class whose only constructor is private, so other classes cannot create or extend it.
 */
package app.util;

public final class UtilityOne {
   private UtilityOne(){
       
   }
}
