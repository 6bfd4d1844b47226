/*
 * Saves the suspended state of ProgramListViewModel's downloaded-programs call. On resume it
 * stores the result, sets the label flag and calls that function again with itself.
 */
package programlist;

import com.ldf.gulli.view.domain.enums.ContentType;

import kotlin.coroutines.Continuation;

import coroutines.ContinuationBase;

public final class DownloadedProgramsContinuation extends ContinuationBase {

  public int label;
  public final ProgramListViewModel repository;public ProgramListViewModel repositoryRef;public ContentType contentType;
  public Object result;

  public DownloadedProgramsContinuation(final ProgramListViewModel viewModel, final Continuation completion) {
    super(completion);repository = viewModel;
  }

    @Override
    public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the call as a resumption of the suspended function.
      this.label |= Integer.MIN_VALUE;
      // Passing this object, not a fresh continuation, lets the call continue from the saved
      // label.
      return ProgramListViewModel._access$getDownloadedPrograms(this.repository, null, this);
    }
  }
