/*
 * Continuation for ProgramListViewModel's bookmark fetch. Beside the resume label and result, its
 * fields hold a bookmark list, a state flow and a content type.
 */
package programlist;

import com.ldf.gulli.view.domain.enums.ContentType;

import kotlin.coroutines.Continuation;

import coroutines.ContinuationBase;

import flow.MutableStateFlow;

import java.util.List;

public final class FetchBookmarksContinuation  extends ContinuationBase  {

  public int label;
  public final ProgramListViewModel repository;public ProgramListViewModel tempRepository;
  public List bookmarks;
  public MutableStateFlow flow;
  public ContentType contentType;
  public Object intermediate;

  public Object result;

  public FetchBookmarksContinuation(final ProgramListViewModel viewModel, final Continuation completion) {
    super(completion);repository = viewModel;
  }

    @Override
    public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the call as a resumption of the suspended function.
      this.label |= Integer.MIN_VALUE;
      // The null first argument goes in with this continuation, so the call picks up from its
      // saved label.
      return ProgramListViewModel._access$fetchBookmarks(this.repository, null, this);
    }
  }
