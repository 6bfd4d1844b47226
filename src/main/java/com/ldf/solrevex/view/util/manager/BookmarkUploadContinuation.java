/*
 * Saved state for the suspending updateDB call of BookmarkUploadWorker: it keeps the bookmarks,
 * token and worker across a suspension, along with label as the resume point.
 */
package com.ldf.solrevex.view.util.manager;

import com.ldf.solrevex.view.domain.model.Bookmarks;

import kotlin.coroutines.Continuation;

import app.coroutines2.SuspendLambdaBase;

// Continuation state of the suspending BookmarkUploadWorker.updateDB call.
public final class BookmarkUploadContinuation extends SuspendLambdaBase {

  public BookmarkUploadContinuation(BookmarkManager.BookmarkUploadWorker worker, Continuation continuation) {
    super(continuation);
    outerWorker = worker;
  }

  public Bookmarks bookmarks;
  public String token;
  public BookmarkManager.BookmarkUploadWorker worker;
  public int label;
  public final BookmarkManager.BookmarkUploadWorker outerWorker;
  public Object result;

  @Override
  public final Object invokeSuspend(Object obj) {
    result = obj;
    // The sign bit is set on label before re-entering updateDB, and the null arguments leave this
    // object's saved fields as the only source of state.
    label |= Integer.MIN_VALUE;
    return BookmarkManager.BookmarkUploadWorker._access$updateDB(outerWorker, null, null, this);
  }
}
