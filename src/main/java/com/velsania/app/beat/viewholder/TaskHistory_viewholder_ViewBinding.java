/*
 * Acts as the ButterKnife Unbinder for TaskHistory_viewholder: the constructor looks up all six
 * views by id in the source and checks each one's type before storing it in the holder, and unbind
 * nulls the same six fields afterwards.
 */
package com.velsania.app.beat.viewholder;

import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class TaskHistory_viewholder_ViewBinding implements Unbinder {
  private TaskHistory_viewholder target;

  @UiThread
  public TaskHistory_viewholder_ViewBinding(TaskHistory_viewholder target, View source) {
    this.target = target;

    // The lookup throws if the id is absent or the view is not the requested class, and the quoted
    // field name appears in that error.
    target.imgCalender = Utils.findRequiredViewAsType(source, R.id.img_calender, "field 'imgCalender'", ImageView.class);
    target.historydate = Utils.findRequiredViewAsType(source, R.id.historydate, "field 'historydate'", TextView.class);
    target.imgDeletTravel = Utils.findRequiredViewAsType(source, R.id.img_deletTravel, "field 'imgDeletTravel'", ImageView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    // Layout id note maps to field note, so renaming either side means updating this line.
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", TextView.class);
    // The layout id card_view feeds the field cardView, so the ids and field names do not always
    // match.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
  }

  @Override
  public void unbind() {
    TaskHistory_viewholder target = this.target;
    // Target is cleared before the fields, so a repeated unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.imgCalender = null;
    target.historydate = null;
    target.imgDeletTravel = null;
    target.description = null;
    target.note = null;
    target.cardView = null;
  }
}
