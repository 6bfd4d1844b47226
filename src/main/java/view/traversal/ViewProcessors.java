package view.traversal;

/** Stateful wrappers of view processors for different types of traversal */
public class ViewProcessors {

    public final ChildViewProcessor viewProcessor = new ChildViewProcessor();
    /**
     * Root traversal hands each root to this same child processor instance, so both share its
     * location buffer.
     */
    public final RootViewProcessor rootProcessor = new RootViewProcessor(viewProcessor);

    public final ViewTraverser getRootProcessor() {
        return rootProcessor;
    }

    public final ViewTraverser getViewProcessor() {
        return viewProcessor;
    }

}
