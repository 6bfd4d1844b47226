/*
 * Holds one shared ProgramListNavigator, created when the class loads.
 */
package programlist;

public abstract class ProgramListHolder {
  public static final ProgramListNavigator Companion = new ProgramListNavigator();
}
