package app.ipc;

/**
 * Callback interface whose single method receives an IntPair result.
 */
public interface ResultListener {
  void onResult(IntPair result);
}
