/*
 * Continuation for ProgramCollector.collectPrograms. It keeps the resume label and result, beside
 * fields for a list, a state flow, a content type and a view model.
 */
package programlist;

import com.ldf.gulli.view.domain.enums.ContentType;

import kotlin.coroutines.Continuation;

import coroutines.ContinuationBase;

import flow.MutableStateFlow;

import java.util.List;

public final class ProgramListContinuation extends ContinuationBase {

  public int label;
  public final ProgramCollector dataSource;public ContentType contentType;public ProgramListViewModel repository;public MutableStateFlow flow;public List items;
  public Object lastResult;
  public Object result;

  public ProgramListContinuation(final ProgramCollector collector, final Continuation completion) {
    super(completion);dataSource = collector;
  }

    @Override
    public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the call as a resumption of the suspended function.
      this.label |= Integer.MIN_VALUE;
      // Resumes through the collector that created this object, handing itself back as the
      // continuation.
      return dataSource.collectPrograms(null, this);
    }
  }
