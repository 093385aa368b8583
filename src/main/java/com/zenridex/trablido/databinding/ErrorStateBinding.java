package com.zenridex.trablido.databinding;

import android.view.View;

import com.zenridex.trablido.R;
import com.google.android.gms.internal.ads.c11;
import com.google.android.gms.internal.ads.fd0;
import com.google.android.gms.internal.ads.fp;
import com.google.android.gms.internal.ads.gl0;
import com.google.android.gms.internal.ads.ho0;
import com.google.android.gms.internal.ads.hy;
import com.google.android.gms.internal.ads.il0;
import com.google.android.gms.internal.ads.kd0;
import com.google.android.gms.internal.ads.qx;
import com.google.android.gms.internal.ads.rg1;
import com.google.android.gms.internal.ads.wd0;
import com.google.android.gms.internal.ads.xf1;

// Besides the view binding, this class also serves as an ads component builder (gl0),
// reusing the same fields for the builder's state.
public final class ErrorStateBinding implements androidx.viewbinding.ViewBinding, gl0 {
  /**
   * Typed Object so it can hold either the LinearLayout root or builder state, an fd0 or a Long,
   * depending on the constructor used.
   */
  public final Object rootView;

  public Object retryButton;

  public Object imageView;

  public Object titleView;

  public Object messageView;

  public ErrorStateBinding(
      @androidx.annotation.NonNull android.widget.LinearLayout rootView,
      @androidx.annotation.NonNull com.google.android.material.button.MaterialButton retryButton,
      @androidx.annotation.NonNull android.widget.ImageView imageView,
      @androidx.annotation.NonNull android.widget.TextView titleView,
      @androidx.annotation.NonNull android.widget.TextView messageView) {
    this.rootView = rootView;
    this.retryButton = retryButton;
    this.imageView = imageView;
    this.titleView = titleView;
    this.messageView = messageView;
  }

  /**
   * Valid only on instances from the view constructor or bind. The other constructors leave a
   * non-LinearLayout here, and the cast throws ClassCastException.
   */
  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return (android.widget.LinearLayout) rootView;
  }

  /**
   * Same ordered lookup as the other bind methods. The first missing ID is the one reported.
   */
  @androidx.annotation.NonNull
  public static ErrorStateBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    int id;
    missingId: {
      id = R.id.btn_retry;
      com.google.android.material.button.MaterialButton retryButton =
          (com.google.android.material.button.MaterialButton) androidx.appcompat.c.r(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.img_not_found;
      android.widget.ImageView imageView = (android.widget.ImageView) androidx.appcompat.c.r(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text_whops;
      android.widget.TextView titleView = (android.widget.TextView) androidx.appcompat.c.r(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_message;
      android.widget.TextView messageView = (android.widget.TextView) androidx.appcompat.c.r(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws.
      return new ErrorStateBinding((android.widget.LinearLayout) rootView, retryButton, imageView,
          titleView, messageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public Object u() {
    qx.l((ho0) titleView, ho0.class);
    qx.l((il0) messageView, il0.class);
    return new kd0((fd0) rootView, new hy(), new c11(), new fp(), new qx(), (ho0) titleView,
        (il0) messageView, null, (rg1) retryButton, (xf1) imageView);
  }

  /**
   * Sets only rootView. The other fields stay null until a, b or direct assignment fills them.
   */
  public ErrorStateBinding(fd0 component) {
    this.rootView = component;
  }

  public ErrorStateBinding(fd0 component, wd0 module, Long number, String text) {
    messageView = this;
    this.imageView = component;
    this.titleView = module;
    this.rootView = number;
    this.retryButton = text;
  }

  /**
   * a and b each set one builder field and return this, so calls chain before u().
   */
  @Override
  public gl0 a(xf1 value) {
    this.imageView = value;
    return this;
  }

  @Override
  public gl0 b(rg1 value) {
    this.retryButton = value;
    return this;
  }

}
