/*
 * Gives typed access to the views of the activity_feedback layout and holds the FeedbackViewModel
 * they are bound to. Each static inflate and bind method hands off to the data binding library,
 * which builds the concrete subclass for that layout and returns it cast to this type. That
 * subclass passes every view into the protected constructor and implements setViewModel. Callers
 * set the view model through setViewModel and read it back through getViewModel.
 */
package com.zenmevia.wotr.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmevia.wotr.R;
import com.zenmevia.wotr.utils.StackedHorizontalProgressBar;
import com.zenmevia.wotr.viewmodel.FeedbackViewModel;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout LinearANS;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPrev;

  @NonNull
  public final EditText etEditTypeNumeric;

  @NonNull
  public final EditText etEditTypeText;

  @NonNull
  public final LinearLayout llSummary;

  @NonNull
  public final StackedHorizontalProgressBar stackedhorizontalprogressbar;

  @NonNull
  public final EditText tvDate;

  @NonNull
  public final TextView tvFeedbackName;

  @NonNull
  public final TextView tvIsMandatory;

  @NonNull
  public final TextView tvPercentageProgress;

  @NonNull
  public final TextView tvQno;

  @NonNull
  public final TextView tvQues;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvQuestionTypeID;

  /**
   * Only the subclass's setViewModel writes this field. It stays null until a view model is set,
   * so getViewModel may return null.
   */
  @Bindable
  protected FeedbackViewModel mViewModel;

  /**
   * Each view argument is stored in the public final field of the same name, so the argument order
   * must match what the subclass passes from its binding array. _localFieldCount is the number of
   * observed fields and goes straight to ViewDataBinding.
   */
  protected ActivityFeedbackBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout LinearANS, Button btnNext, Button btnPrev,
      EditText etEditTypeNumeric, EditText etEditTypeText, LinearLayout llSummary,
      StackedHorizontalProgressBar stackedhorizontalprogressbar, EditText tvDate,
      TextView tvFeedbackName, TextView tvIsMandatory, TextView tvPercentageProgress, TextView tvQno,
      TextView tvQues, TextView tvQuestion, TextView tvQuestionTypeID) {
    super(_bindingComponent, _root, _localFieldCount);
    this.LinearANS = LinearANS;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.etEditTypeNumeric = etEditTypeNumeric;
    this.etEditTypeText = etEditTypeText;
    this.llSummary = llSummary;
    this.stackedhorizontalprogressbar = stackedhorizontalprogressbar;
    this.tvDate = tvDate;
    this.tvFeedbackName = tvFeedbackName;
    this.tvIsMandatory = tvIsMandatory;
    this.tvPercentageProgress = tvPercentageProgress;
    this.tvQno = tvQno;
    this.tvQues = tvQues;
    this.tvQuestion = tvQuestion;
    this.tvQuestionTypeID = tvQuestionTypeID;
  }

  public abstract void setViewModel(@Nullable FeedbackViewModel viewModel);

  @Nullable
  public FeedbackViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated layout is added to root. With root null no parent layout
   * params apply. The cast holds only while activity_feedback is a data binding layout bound to
   * this type.
   */
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityFeedbackBinding)DataBindingUtil.inflate(inflater, R.layout.activity_feedback, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned binding's
   * root view itself.
   */
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityFeedbackBinding)DataBindingUtil.inflate(inflater, R.layout.activity_feedback, null, false, bindingComponent);
  }

  public static ActivityFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from activity_feedback instead of inflating a new one. A view
   * from another layout fails the cast.
   */
  public static ActivityFeedbackBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityFeedbackBinding)bind(bindingComponent, view, R.layout.activity_feedback);
  }
}
