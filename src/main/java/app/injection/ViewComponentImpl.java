/*
 * An empty view component; its constructor only passes 0 to ComponentBase.
 */
package app.injection;

public final class ViewComponentImpl extends ComponentBase {
    public ViewComponentImpl(){
        super(0);
    }
}
