/*
 * Runnable that sets or clears a ViewHolder's animating flag when run, with the choice fixed by
 * the mode given at construction.
 */
package app.exclude;

public final class FlagSetterRunnable implements Runnable {
    /**
     * Only 0 is special; every other value, such as 1, clears the flag.
     */
    public final int mode;
    public final ProgramAdapter.ViewHolder viewHolder;

    public FlagSetterRunnable(ProgramAdapter.ViewHolder viewHolder, int mode) {
        this.mode = mode;
        this.viewHolder = viewHolder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Mode 0 sets the holder's animating flag, any other mode clears it
        switch (this.mode) {
            case 0:
                this.viewHolder.animating = true;
                break;
            default:
                this.viewHolder.animating = false;
                break;
        }
    }
}
