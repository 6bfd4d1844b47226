/*
 * Holds one shared NavigationActions instance, created when the class loads and exposed as
 * Companion.
 */
package app.ui.classiccolor;

public abstract class ComponentHolder
{
	public static final NavigationActions Companion = new NavigationActions();
}
