/*
 * Binds the progress bar and web view of a WebViewActivity into its fields by resource id, with
 * the finder failing if either view is missing from the layout.
 */
package com.evnorix.shellhouse;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

public class WebViewActivity$$ViewBinder<T extends com.evnorix.shellhouse.WebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.web_about, "field 'webAbout'");
    target.webAbout = finder.castView(view, R.id.web_about, "field 'webAbout'");
  }

  /**
   * Clears both fields so the activity no longer holds its views once unbound.
   */
  @Override public void unbind(T target) {
    target.progressBar = null;
    target.webAbout = null;
  }
}
