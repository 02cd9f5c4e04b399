/*
 * Binds every view field of RetailerEnrollmentActivity to its widget in the inflated layout and
 * later clears those fields again. The constructors look up each field by resource id under a root
 * view, cast it to the declared widget type, and keep the activity in the target field. unbind
 * reads that field, sets it to null and resets every view field to null. The two methods form a
 * pair: bind once after the layout is in place, and unbind once when the views go away. Any id
 * missing from the layout, or bound to a widget of another type, makes construction fail rather
 * than leave a null field behind.
 */
package com.velsania.app.beat.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

/**
 * Because it implements Unbinder, a caller can hold this object and release the activity's view
 * references through unbind without knowing the field list.
 */
public class RetailerEnrollmentActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. It is non-null from construction until the first unbind
   * and null afterwards, which is how unbind detects a second call.
   */
  private RetailerEnrollmentActivity target;

  /**
   * Convenience form for binding an activity directly. The window's decor view is the top of the
   * activity's view tree, so every id set by setContentView can be found beneath it. It must run
   * after setContentView, because before that the layout's ids are not under the decor view and
   * the first required lookup fails.
   */
  public RetailerEnrollmentActivity_ViewBinding(RetailerEnrollmentActivity target) {
    // getDecorView creates the decor view if the window has none yet, so this call itself does not
    // fail; any failure shows up in the lookups that follow.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Main binding constructor. source is the root searched for every id, so it can be any view that
   * contains the whole enrollment layout. Lookups run in field order and stop at the first
   * failure, which leaves the earlier fields already assigned on the target.
   */
  public RetailerEnrollmentActivity_ViewBinding(RetailerEnrollmentActivity target, View source) {
    // Recorded before any lookup; unbind relies on this being non-null to tell a live binding from
    // one already cleared.
    this.target = target;

    // Each findRequiredViewAsType call looks the id up under source. It throws
    // IllegalStateException naming the quoted field if the id is missing, and throws again if the
    // widget cannot be cast to the given class. The quoted string is used only in those messages,
    // so keeping it equal to the field name keeps errors readable.
    target.retailer_submit = Utils.findRequiredViewAsType(source, R.id.retailer_submit, "field 'retailer_submit'", Button.class);
    target.edt_retailer_name = Utils.findRequiredViewAsType(source, R.id.edt_retailer_name, "field 'edt_retailer_name'", EditText.class);
    target.edt_remark = Utils.findRequiredViewAsType(source, R.id.edt_remark, "field 'edt_remark'", EditText.class);
    target.edt_first_name = Utils.findRequiredViewAsType(source, R.id.edt_first_name, "field 'edt_first_name'", EditText.class);
    target.edt_middle_name = Utils.findRequiredViewAsType(source, R.id.edt_middle_name, "field 'edt_middle_name'", EditText.class);
    target.edt_last_name = Utils.findRequiredViewAsType(source, R.id.edt_last_name, "field 'edt_last_name'", EditText.class);
    target.edt_retailer_address = Utils.findRequiredViewAsType(source, R.id.edt_retailer_address, "field 'edt_retailer_address'", EditText.class);
    target.edt_mobile_number = Utils.findRequiredViewAsType(source, R.id.edt_mobile_number, "field 'edt_mobile_number'", EditText.class);
    target.edt_email_id = Utils.findRequiredViewAsType(source, R.id.edt_email_id, "field 'edt_email_id'", EditText.class);
    target.edt_whatsapp_number = Utils.findRequiredViewAsType(source, R.id.edt_whatsapp_number, "field 'edt_whatsapp_number'", EditText.class);
    target.edt_date_of_birth = Utils.findRequiredViewAsType(source, R.id.edt_date_of_birth, "field 'edt_date_of_birth'", EditText.class);
    target.edt_marriage_date = Utils.findRequiredViewAsType(source, R.id.edt_marriage_date, "field 'edt_marriage_date'", EditText.class);
    target.edt_shop_name = Utils.findRequiredViewAsType(source, R.id.edt_shop_name, "field 'edt_shop_name'", EditText.class);
    target.edt_shop_address = Utils.findRequiredViewAsType(source, R.id.edt_shop_address, "field 'edt_shop_address'", EditText.class);
    target.edt_district = Utils.findRequiredViewAsType(source, R.id.edt_district, "field 'edt_district'", EditText.class);
    target.edt_shop_pin = Utils.findRequiredViewAsType(source, R.id.edt_shop_pin, "field 'edt_shop_pin'", EditText.class);
    target.edt_shop_number = Utils.findRequiredViewAsType(source, R.id.edt_shop_number, "field 'edt_shop_number'", EditText.class);
    target.edt_gst_number = Utils.findRequiredViewAsType(source, R.id.edt_gst_number, "field 'edt_gst_number'", EditText.class);
    target.edt_shop_mail_id = Utils.findRequiredViewAsType(source, R.id.edt_shop_mail_id, "field 'edt_shop_mail_id'", EditText.class);
    // The field name differs from the layout id here: spinnerHeight is bound to R.id.height and
    // typed as TextView, so the widget behind that id must be a TextView or one of its subclasses.
    target.spinnerHeight = Utils.findRequiredViewAsType(source, R.id.height, "field 'spinnerHeight'", TextView.class);
    // Same pattern for width: R.id.width, cast to TextView.
    target.spinnerWidth = Utils.findRequiredViewAsType(source, R.id.width, "field 'spinnerWidth'", TextView.class);
    target.txtDistributor = Utils.findRequiredViewAsType(source, R.id.txt_distributor, "field 'txtDistributor'", TextView.class);
    // Document checkboxes follow. Each one has to be a CheckBox in the layout, and none of them is
    // optional.
    target.checkbox_aadhar = Utils.findRequiredViewAsType(source, R.id.checkbox_aadhar, "field 'checkbox_aadhar'", CheckBox.class);
    target.checkbox_passport = Utils.findRequiredViewAsType(source, R.id.checkbox_passport, "field 'checkbox_passport'", CheckBox.class);
    target.checkbox_voter_id = Utils.findRequiredViewAsType(source, R.id.checkbox_voter_id, "field 'checkbox_voter_id'", CheckBox.class);
    target.checkbox_gst_certificate = Utils.findRequiredViewAsType(source, R.id.checkbox_gst_certificate, "field 'checkbox_gst_certificate'", CheckBox.class);
    target.checkbox_bsnl_bill = Utils.findRequiredViewAsType(source, R.id.checkbox_bsnl_bill, "field 'checkbox_bsnl_bill'", CheckBox.class);
    target.checkbox_bank_stmnt = Utils.findRequiredViewAsType(source, R.id.checkbox_bank_stmnt, "field 'checkbox_bank_stmnt'", CheckBox.class);
    target.checkbox_shop_license = Utils.findRequiredViewAsType(source, R.id.checkbox_shop_license, "field 'checkbox_shop_license'", CheckBox.class);
    target.checkbox_driving_license = Utils.findRequiredViewAsType(source, R.id.checkbox_driving_license, "field 'checkbox_driving_license'", CheckBox.class);
    target.checkbox_pan_card = Utils.findRequiredViewAsType(source, R.id.checkbox_pan_card, "field 'checkbox_pan_card'", CheckBox.class);
    target.checkbox_other = Utils.findRequiredViewAsType(source, R.id.checkbox_other, "field 'checkbox_other'", CheckBox.class);
    // checkbox_other and checkbox_others are two separate ids and fields. Each has its own pair of
    // image views and layouts further down, so both must exist in the layout.
    target.checkbox_others = Utils.findRequiredViewAsType(source, R.id.checkbox_others, "field 'checkbox_others'", CheckBox.class);
    // Image views come mostly in one/two pairs per document type. Where one and two sit in the
    // name varies (imageView_one_aadhar against imageView_passport_one), so match fields by their
    // full names when editing.
    target.imageView_one_aadhar = Utils.findRequiredViewAsType(source, R.id.imageView_one_aadhar, "field 'imageView_one_aadhar'", ImageView.class);
    target.imageView_two_aadhar = Utils.findRequiredViewAsType(source, R.id.imageView_two_aadhar, "field 'imageView_two_aadhar'", ImageView.class);
    target.imageView_passport_one = Utils.findRequiredViewAsType(source, R.id.imageView_passport_one, "field 'imageView_passport_one'", ImageView.class);
    target.imageView_passport_two = Utils.findRequiredViewAsType(source, R.id.imageView_passport_two, "field 'imageView_passport_two'", ImageView.class);
    target.imageView_one_voter_id = Utils.findRequiredViewAsType(source, R.id.imageView_one_voter_id, "field 'imageView_one_voter_id'", ImageView.class);
    target.imageView_two_voter_id = Utils.findRequiredViewAsType(source, R.id.imageView_two_voter_id, "field 'imageView_two_voter_id'", ImageView.class);
    target.imageView_one_driving_license = Utils.findRequiredViewAsType(source, R.id.imageView_one_driving_license, "field 'imageView_one_driving_license'", ImageView.class);
    target.imageView_two_driving_license = Utils.findRequiredViewAsType(source, R.id.imageView_two_driving_license, "field 'imageView_two_driving_license'", ImageView.class);
    target.imageView_one_pan_card = Utils.findRequiredViewAsType(source, R.id.imageView_one_pan_card, "field 'imageView_one_pan_card'", ImageView.class);
    // The layout id carries a trailing underscore (imageView_two_pan_card_) that the field name
    // does not, so the id and the field have to be renamed separately.
    target.imageView_two_pan_card = Utils.findRequiredViewAsType(source, R.id.imageView_two_pan_card_, "field 'imageView_two_pan_card'", ImageView.class);
    target.imageView_one_other = Utils.findRequiredViewAsType(source, R.id.imageView_one_other, "field 'imageView_one_other'", ImageView.class);
    target.imageView_two_other = Utils.findRequiredViewAsType(source, R.id.imageView_two_other, "field 'imageView_two_other'", ImageView.class);
    target.imageView_one_gst_certificate = Utils.findRequiredViewAsType(source, R.id.imageView_one_gst_certificate, "field 'imageView_one_gst_certificate'", ImageView.class);
    target.imageView_two_gst_certificate = Utils.findRequiredViewAsType(source, R.id.imageView_two_gst_certificate, "field 'imageView_two_gst_certificate'", ImageView.class);
    target.imageView_shop_act_license_one = Utils.findRequiredViewAsType(source, R.id.imageView_shop_act_license_one, "field 'imageView_shop_act_license_one'", ImageView.class);
    target.imageView_shop_act_license_two = Utils.findRequiredViewAsType(source, R.id.imageView_shop_act_license_two, "field 'imageView_shop_act_license_two'", ImageView.class);
    target.imageView_one_bsnl_bill = Utils.findRequiredViewAsType(source, R.id.imageView_one_bsnl_bill, "field 'imageView_one_bsnl_bill'", ImageView.class);
    target.imageView_two_bsnl_bill = Utils.findRequiredViewAsType(source, R.id.imageView_two_bsnl_bill, "field 'imageView_two_bsnl_bill'", ImageView.class);
    target.imageView_one_bank_stmt = Utils.findRequiredViewAsType(source, R.id.imageView_one_bank_stmt, "field 'imageView_one_bank_stmt'", ImageView.class);
    target.imageView_two_bank_stmt = Utils.findRequiredViewAsType(source, R.id.imageView_two_bank_stmt, "field 'imageView_two_bank_stmt'", ImageView.class);
    target.imageView_one_others = Utils.findRequiredViewAsType(source, R.id.imageView_one_others, "field 'imageView_one_others'", ImageView.class);
    target.imageView_two_others = Utils.findRequiredViewAsType(source, R.id.imageView_two_others, "field 'imageView_two_others'", ImageView.class);
    // Calendar icons for the marriage date and date of birth. Like every view here, they must be
    // present in the layout, since only required lookups are used.
    target.imageView_marriage_calendar = Utils.findRequiredViewAsType(source, R.id.imageView_marriage_calendar, "field 'imageView_marriage_calendar'", ImageView.class);
    target.imageView_dob_calendar = Utils.findRequiredViewAsType(source, R.id.imageView_dob_calendar, "field 'imageView_dob_calendar'", ImageView.class);
    // The shop photo fields drop the underscore that the ids use: imageView_shopphoto1 to 3 map to
    // R.id.imageView_shop_photo1 to 3.
    target.imageView_shopphoto1 = Utils.findRequiredViewAsType(source, R.id.imageView_shop_photo1, "field 'imageView_shopphoto1'", ImageView.class);
    target.imageView_shopphoto2 = Utils.findRequiredViewAsType(source, R.id.imageView_shop_photo2, "field 'imageView_shopphoto2'", ImageView.class);
    target.imageView_shopphoto3 = Utils.findRequiredViewAsType(source, R.id.imageView_shop_photo3, "field 'imageView_shopphoto3'", ImageView.class);
    // imageView_sign is bound to R.id.imageView_signature; the field name is shorter than the id.
    target.imageView_sign = Utils.findRequiredViewAsType(source, R.id.imageView_signature, "field 'imageView_sign'", ImageView.class);
    // The LinearLayout pairs mirror the image pairs above, with the same one/two suffixes for each
    // document type. They are typed as LinearLayout, so changing one of them in the layout to
    // another container class fails the cast at bind time.
    target.linearLayout_aadhar_one = Utils.findRequiredViewAsType(source, R.id.linearLayout_aadhar_one, "field 'linearLayout_aadhar_one'", LinearLayout.class);
    target.linearLayout_aadhar_two = Utils.findRequiredViewAsType(source, R.id.linearLayout_aadhar_two, "field 'linearLayout_aadhar_two'", LinearLayout.class);
    target.linearLayout_passport_one = Utils.findRequiredViewAsType(source, R.id.linearLayout_passport_one, "field 'linearLayout_passport_one'", LinearLayout.class);
    target.linearLayout_passport_two = Utils.findRequiredViewAsType(source, R.id.linearLayout_passport_two, "field 'linearLayout_passport_two'", LinearLayout.class);
    target.linearLayout_voter_id_one = Utils.findRequiredViewAsType(source, R.id.linearLayout_voter_id_one, "field 'linearLayout_voter_id_one'", LinearLayout.class);
    target.linearLayout_voter_id_two = Utils.findRequiredViewAsType(source, R.id.linearLayout_voter_id_two, "field 'linearLayout_voter_id_two'", LinearLayout.class);
    target.linearLayout_driving_license_one = Utils.findRequiredViewAsType(source, R.id.linearLayout_driving_license_one, "field 'linearLayout_driving_license_one'", LinearLayout.class);
    target.linearLayout_driving_license_two = Utils.findRequiredViewAsType(source, R.id.linearLayout_driving_license_two, "field 'linearLayout_driving_license_two'", LinearLayout.class);
    target.linearLayout_pan_card_one = Utils.findRequiredViewAsType(source, R.id.linearLayout_pan_card_one, "field 'linearLayout_pan_card_one'", LinearLayout.class);
    target.linearLayout_pan_card_two = Utils.findRequiredViewAsType(source, R.id.linearLayout_pan_card_two, "field 'linearLayout_pan_card_two'", LinearLayout.class);
    target.linearLayout_other_one = Utils.findRequiredViewAsType(source, R.id.linearLayout_other_one, "field 'linearLayout_other_one'", LinearLayout.class);
    target.linearLayout_other_two = Utils.findRequiredViewAsType(source, R.id.linearLayout_other_two, "field 'linearLayout_other_two'", LinearLayout.class);
    target.linearLayout_gst_certificate_one = Utils.findRequiredViewAsType(source, R.id.linearLayout_gst_certificate_one, "field 'linearLayout_gst_certificate_one'", LinearLayout.class);
    target.linearLayout_gst_certificate_two = Utils.findRequiredViewAsType(source, R.id.linearLayout_gst_certificate_two, "field 'linearLayout_gst_certificate_two'", LinearLayout.class);
    target.linearLayout_shop_act_license_one = Utils.findRequiredViewAsType(source, R.id.linearLayout_shop_act_license_one, "field 'linearLayout_shop_act_license_one'", LinearLayout.class);
    target.linearLayout_shop_act_license_two = Utils.findRequiredViewAsType(source, R.id.linearLayout_shop_act_license_two, "field 'linearLayout_shop_act_license_two'", LinearLayout.class);
    target.linearLayout_bsnl_bill_one = Utils.findRequiredViewAsType(source, R.id.linearLayout_bsnl_bill_one, "field 'linearLayout_bsnl_bill_one'", LinearLayout.class);
    target.linearLayout_bsnl_bill_two = Utils.findRequiredViewAsType(source, R.id.linearLayout_bsnl_bill_two, "field 'linearLayout_bsnl_bill_two'", LinearLayout.class);
    target.linearLayout_bank_stmt_one = Utils.findRequiredViewAsType(source, R.id.linearLayout_bank_stmt_one, "field 'linearLayout_bank_stmt_one'", LinearLayout.class);
    target.linearLayout_bank_stmt_two = Utils.findRequiredViewAsType(source, R.id.linearLayout_bank_stmt_two, "field 'linearLayout_bank_stmt_two'", LinearLayout.class);
    target.linearLayout_others_one = Utils.findRequiredViewAsType(source, R.id.linearLayout_others_one, "field 'linearLayout_others_one'", LinearLayout.class);
    target.linearLayout_others_two = Utils.findRequiredViewAsType(source, R.id.linearLayout_others_two, "field 'linearLayout_others_two'", LinearLayout.class);
    // Last lookup; only when it succeeds is the whole set of fields in place on the target.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  /**
   * Clears the binding exactly once. It releases the stored activity first and then nulls each
   * view field, so the activity stops referencing the views from this layout. After this, reading
   * any bound field on the activity gives null.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the view fields are reset.
    RetailerEnrollmentActivity target = this.target;
    // A second unbind finds the field already null and throws instead of doing nothing, so a
    // double release shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding object no longer holds the activity either.
    this.target = null;

    // The resets follow the same order as the lookups in the constructor. Any field added there
    // needs a matching null assignment here, or unbind will leave that view referenced.
    target.retailer_submit = null;
    target.edt_retailer_name = null;
    target.edt_remark = null;
    target.edt_first_name = null;
    target.edt_middle_name = null;
    target.edt_last_name = null;
    target.edt_retailer_address = null;
    target.edt_mobile_number = null;
    target.edt_email_id = null;
    target.edt_whatsapp_number = null;
    target.edt_date_of_birth = null;
    target.edt_marriage_date = null;
    target.edt_shop_name = null;
    target.edt_shop_address = null;
    target.edt_district = null;
    target.edt_shop_pin = null;
    target.edt_shop_number = null;
    target.edt_gst_number = null;
    target.edt_shop_mail_id = null;
    target.spinnerHeight = null;
    target.spinnerWidth = null;
    target.txtDistributor = null;
    target.checkbox_aadhar = null;
    target.checkbox_passport = null;
    target.checkbox_voter_id = null;
    target.checkbox_gst_certificate = null;
    target.checkbox_bsnl_bill = null;
    target.checkbox_bank_stmnt = null;
    target.checkbox_shop_license = null;
    target.checkbox_driving_license = null;
    target.checkbox_pan_card = null;
    target.checkbox_other = null;
    target.checkbox_others = null;
    target.imageView_one_aadhar = null;
    target.imageView_two_aadhar = null;
    target.imageView_passport_one = null;
    target.imageView_passport_two = null;
    target.imageView_one_voter_id = null;
    target.imageView_two_voter_id = null;
    target.imageView_one_driving_license = null;
    target.imageView_two_driving_license = null;
    target.imageView_one_pan_card = null;
    target.imageView_two_pan_card = null;
    target.imageView_one_other = null;
    target.imageView_two_other = null;
    target.imageView_one_gst_certificate = null;
    target.imageView_two_gst_certificate = null;
    target.imageView_shop_act_license_one = null;
    target.imageView_shop_act_license_two = null;
    target.imageView_one_bsnl_bill = null;
    target.imageView_two_bsnl_bill = null;
    target.imageView_one_bank_stmt = null;
    target.imageView_two_bank_stmt = null;
    target.imageView_one_others = null;
    target.imageView_two_others = null;
    target.imageView_marriage_calendar = null;
    target.imageView_dob_calendar = null;
    target.imageView_shopphoto1 = null;
    target.imageView_shopphoto2 = null;
    target.imageView_shopphoto3 = null;
    target.imageView_sign = null;
    target.linearLayout_aadhar_one = null;
    target.linearLayout_aadhar_two = null;
    target.linearLayout_passport_one = null;
    target.linearLayout_passport_two = null;
    target.linearLayout_voter_id_one = null;
    target.linearLayout_voter_id_two = null;
    target.linearLayout_driving_license_one = null;
    target.linearLayout_driving_license_two = null;
    target.linearLayout_pan_card_one = null;
    target.linearLayout_pan_card_two = null;
    target.linearLayout_other_one = null;
    target.linearLayout_other_two = null;
    target.linearLayout_gst_certificate_one = null;
    target.linearLayout_gst_certificate_two = null;
    target.linearLayout_shop_act_license_one = null;
    target.linearLayout_shop_act_license_two = null;
    target.linearLayout_bsnl_bill_one = null;
    target.linearLayout_bsnl_bill_two = null;
    target.linearLayout_bank_stmt_one = null;
    target.linearLayout_bank_stmt_two = null;
    target.linearLayout_others_one = null;
    target.linearLayout_others_two = null;
    target.scrollView = null;
  }
}
