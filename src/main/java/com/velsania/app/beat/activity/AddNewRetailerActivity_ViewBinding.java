/*
 * Binds the form widgets of an AddNewRetailerActivity screen to that activity's view fields, and
 * later clears them again. A constructor walks a view tree once and assigns every field from a
 * fixed resource id, checking that each view exists and has the expected widget type. The activity
 * then uses those fields directly until unbind() is called, which drops the binding's own
 * reference first and then sets every field it assigned back to null. The binding and the activity
 * share that set of fields, so binding must happen after the layout is inflated and before any
 * field is read, and unbind() may run only once.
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
 * Holds the activity it filled, so that unbind() can later reach the same field set; an instance
 * is meant to serve a single bind and a single unbind. The field list in the constructor and the
 * list in unbind() have to be kept in step: a field added only to the constructor would stay
 * referenced after unbinding, and one added only to unbind() would simply be nulled without ever
 * being set here.
 */
public class AddNewRetailerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind() runs, then null for good; unbind() uses that null as
   * its marker that the bindings were already cleared.
   */
  private AddNewRetailerActivity target;

  /**
   * Convenience entry point that searches the whole window of the activity. Because it takes the
   * decor view of the window, the content layout must already be set on the activity, otherwise
   * the first required lookup below fails and the constructor throws.
   */
  public AddNewRetailerActivity_ViewBinding(AddNewRetailerActivity target) {
    // Delegates to the two-argument constructor so that both entry points share one lookup
    // sequence.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up each view under source by its resource id and stores it in the matching activity
   * field. The target is recorded before any lookup, so it is set even if a lookup later throws.
   */
  public AddNewRetailerActivity_ViewBinding(AddNewRetailerActivity target, View source) {
    this.target = target;

    // Each lookup goes through ButterKnife's findRequiredViewAsType, which fails with an
    // IllegalStateException when the id is absent under source or the view found is not of the
    // given class; the quoted description names the field in that message. Lookups run in the
    // order written, so a failure part-way leaves the fields assigned earlier set and all later
    // ones unset.
    target.retailer_submit = Utils.findRequiredViewAsType(source, R.id.retailer_submit, "field 'retailer_submit'", Button.class);
    target.edt_retailer_name = Utils.findRequiredViewAsType(source, R.id.edt_retailer_name, "field 'edt_retailer_name'", EditText.class);
    target.edt_remark = Utils.findRequiredViewAsType(source, R.id.edt_remark, "field 'edt_remark'", EditText.class);
    target.edt_first_name = Utils.findRequiredViewAsType(source, R.id.edt_first_name, "field 'edt_first_name'", EditText.class);
    target.edt_middle_name = Utils.findRequiredViewAsType(source, R.id.edt_middle_name, "field 'edt_middle_name'", EditText.class);
    target.edt_last_name = Utils.findRequiredViewAsType(source, R.id.edt_last_name, "field 'edt_last_name'", EditText.class);
    target.marketCity = Utils.findRequiredViewAsType(source, R.id.marketCity, "field 'marketCity'", TextView.class);
    // The field name and the resource id differ here: spinnerDistributor is filled from
    // R.id.location and typed as TextView, so the layout's view with that id must be a TextView or
    // a subclass of it.
    target.spinnerDistributor = Utils.findRequiredViewAsType(source, R.id.location, "field 'spinnerDistributor'", TextView.class);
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
    target.edt_bill_to_address = Utils.findRequiredViewAsType(source, R.id.edt_bill_to_address, "field 'edt_bill_to_address'", EditText.class);
    target.edt_bill_to_city = Utils.findRequiredViewAsType(source, R.id.edt_bill_to_city, "field 'edt_bill_to_city'", EditText.class);
    target.edt_bill_to_country = Utils.findRequiredViewAsType(source, R.id.edt_bill_to_country, "field 'edt_bill_to_country'", EditText.class);
    target.edt_bill_to_pincode = Utils.findRequiredViewAsType(source, R.id.edt_bill_to_pincode, "field 'edt_bill_to_pincode'", EditText.class);
    target.edt_ship_to_address = Utils.findRequiredViewAsType(source, R.id.edt_ship_to_address, "field 'edt_ship_to_address'", EditText.class);
    target.edt_ship_to_city = Utils.findRequiredViewAsType(source, R.id.edt_ship_to_city, "field 'edt_ship_to_city'", EditText.class);
    target.edt_ship_to_country = Utils.findRequiredViewAsType(source, R.id.edt_ship_to_country, "field 'edt_ship_to_country'", EditText.class);
    target.edt_ship_to_pincode = Utils.findRequiredViewAsType(source, R.id.edt_ship_to_pincode, "field 'edt_ship_to_pincode'", EditText.class);
    // Like spinnerDistributor, spinnerHeight and spinnerWidth take their views from ids whose
    // names differ from the field names, R.id.height and R.id.width, and both are bound as
    // TextView.
    target.spinnerHeight = Utils.findRequiredViewAsType(source, R.id.height, "field 'spinnerHeight'", TextView.class);
    target.spinnerWidth = Utils.findRequiredViewAsType(source, R.id.width, "field 'spinnerWidth'", TextView.class);
    // The bill-to and ship-to state and district fields are bound as TextView rather than
    // EditText, unlike the bill-to and ship-to address, city, country and pincode fields above.
    target.bill_to_state = Utils.findRequiredViewAsType(source, R.id.bill_to_state, "field 'bill_to_state'", TextView.class);
    target.bill_to_district = Utils.findRequiredViewAsType(source, R.id.bill_to_district, "field 'bill_to_district'", TextView.class);
    target.ship_to_state = Utils.findRequiredViewAsType(source, R.id.ship_to_state, "field 'ship_to_state'", TextView.class);
    target.ship_to_district = Utils.findRequiredViewAsType(source, R.id.ship_to_district, "field 'ship_to_district'", TextView.class);
    // Every checkbox field is bound as CheckBox; a layout that gives one of these ids to a plain
    // view of another type makes the lookup throw instead of returning a wrong-typed widget.
    target.checkbox_aadhar = Utils.findRequiredViewAsType(source, R.id.checkbox_aadhar, "field 'checkbox_aadhar'", CheckBox.class);
    target.checkbox_passport = Utils.findRequiredViewAsType(source, R.id.checkbox_passport, "field 'checkbox_passport'", CheckBox.class);
    target.checkbox_voter_id = Utils.findRequiredViewAsType(source, R.id.checkbox_voter_id, "field 'checkbox_voter_id'", CheckBox.class);
    target.checkbox_gst_certificate = Utils.findRequiredViewAsType(source, R.id.checkbox_gst_certificate, "field 'checkbox_gst_certificate'", CheckBox.class);
    target.checkbox_bsnl_bill = Utils.findRequiredViewAsType(source, R.id.checkbox_bsnl_bill, "field 'checkbox_bsnl_bill'", CheckBox.class);
    target.checkbox_bank_stmnt = Utils.findRequiredViewAsType(source, R.id.checkbox_bank_stmnt, "field 'checkbox_bank_stmnt'", CheckBox.class);
    target.checkbox_shop_license = Utils.findRequiredViewAsType(source, R.id.checkbox_shop_license, "field 'checkbox_shop_license'", CheckBox.class);
    target.checkbox_pan_card = Utils.findRequiredViewAsType(source, R.id.checkbox_pan_card, "field 'checkbox_pan_card'", CheckBox.class);
    target.checkbox_driving_license = Utils.findRequiredViewAsType(source, R.id.checkbox_driving_license, "field 'checkbox_driving_license'", CheckBox.class);
    // checkbox_other and checkbox_others are separate fields on separate ids, R.id.checkbox_other
    // and R.id.checkbox_others, so the layout has to define both of them.
    target.checkbox_other = Utils.findRequiredViewAsType(source, R.id.checkbox_other, "field 'checkbox_other'", CheckBox.class);
    target.checkbox_others = Utils.findRequiredViewAsType(source, R.id.checkbox_others, "field 'checkbox_others'", CheckBox.class);
    // checkbox_same_as_above is the last CheckBox bound; the image views follow it in the lookup
    // order.
    target.checkbox_same_as_above = Utils.findRequiredViewAsType(source, R.id.checkbox_same_as_above, "field 'checkbox_same_as_above'", CheckBox.class);
    // The document image views come in pairs named with one and two, and each image has a matching
    // linearLayout field bound further down under the same one/two naming.
    target.imageView_one_aadhar = Utils.findRequiredViewAsType(source, R.id.imageView_one_aadhar, "field 'imageView_one_aadhar'", ImageView.class);
    target.imageView_two_aadhar = Utils.findRequiredViewAsType(source, R.id.imageView_two_aadhar, "field 'imageView_two_aadhar'", ImageView.class);
    target.imageView_passport_one = Utils.findRequiredViewAsType(source, R.id.imageView_passport_one, "field 'imageView_passport_one'", ImageView.class);
    target.imageView_passport_two = Utils.findRequiredViewAsType(source, R.id.imageView_passport_two, "field 'imageView_passport_two'", ImageView.class);
    target.imageView_one_voter_id = Utils.findRequiredViewAsType(source, R.id.imageView_one_voter_id, "field 'imageView_one_voter_id'", ImageView.class);
    target.imageView_two_voter_id = Utils.findRequiredViewAsType(source, R.id.imageView_two_voter_id, "field 'imageView_two_voter_id'", ImageView.class);
    target.imageView_one_driving_license = Utils.findRequiredViewAsType(source, R.id.imageView_one_driving_license, "field 'imageView_one_driving_license'", ImageView.class);
    target.imageView_two_driving_license = Utils.findRequiredViewAsType(source, R.id.imageView_two_driving_license, "field 'imageView_two_driving_license'", ImageView.class);
    target.imageView_one_pan_card = Utils.findRequiredViewAsType(source, R.id.imageView_one_pan_card, "field 'imageView_one_pan_card'", ImageView.class);
    // The resource id here ends in an underscore, R.id.imageView_two_pan_card_, while the field
    // and the error description use imageView_two_pan_card, so the layout must declare the id
    // spelled with the trailing underscore.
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
    // The two calendar image views are bound like the others; nothing in this binding attaches
    // click handling to them or to any other view, so all behaviour lives in the activity itself.
    target.imageView_marriage_calendar = Utils.findRequiredViewAsType(source, R.id.imageView_marriage_calendar, "field 'imageView_marriage_calendar'", ImageView.class);
    target.imageView_dob_calendar = Utils.findRequiredViewAsType(source, R.id.imageView_dob_calendar, "field 'imageView_dob_calendar'", ImageView.class);
    // The three shop photo fields drop an underscore that their ids keep: imageView_shopphoto1 is
    // filled from R.id.imageView_shop_photo1, and likewise for 2 and 3.
    target.imageView_shopphoto1 = Utils.findRequiredViewAsType(source, R.id.imageView_shop_photo1, "field 'imageView_shopphoto1'", ImageView.class);
    target.imageView_shopphoto2 = Utils.findRequiredViewAsType(source, R.id.imageView_shop_photo2, "field 'imageView_shopphoto2'", ImageView.class);
    target.imageView_shopphoto3 = Utils.findRequiredViewAsType(source, R.id.imageView_shop_photo3, "field 'imageView_shopphoto3'", ImageView.class);
    // imageView_sign is filled from R.id.imageView_signature, another case where the field name
    // and the id name differ.
    target.imageView_sign = Utils.findRequiredViewAsType(source, R.id.imageView_signature, "field 'imageView_sign'", ImageView.class);
    // The per-document LinearLayout containers are bound in the same document order as the image
    // views above, aadhar through others, again with one and two for each document.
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
    // The ScrollView is bound as the ScrollView type itself, so the view with R.id.scrollView in
    // the layout must be a ScrollView or a subclass of it.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // The bill and ship state and district containers are the last lookups, so a missing id among
    // them throws only after every earlier field has already been assigned.
    target.linearLayoutBillState = Utils.findRequiredViewAsType(source, R.id.linearLayoutBillState, "field 'linearLayoutBillState'", LinearLayout.class);
    target.linearLayoutShipState = Utils.findRequiredViewAsType(source, R.id.linearLayoutShipState, "field 'linearLayoutShipState'", LinearLayout.class);
    target.linearLayoutBillDistrict = Utils.findRequiredViewAsType(source, R.id.linearLayoutBillDistrict, "field 'linearLayoutBillDistrict'", LinearLayout.class);
    target.linearLayoutShipDistrict = Utils.findRequiredViewAsType(source, R.id.linearLayoutShipDistrict, "field 'linearLayoutShipDistrict'", LinearLayout.class);
  }

  /**
   * Releases the activity's view references by nulling each field the constructor assigned. After
   * it returns, any activity code that still reads one of these fields sees null.
   */
  @Override
  public void unbind() {
    // Copied to a local so the instance field can be cleared before the per-field nulling runs.
    AddNewRetailerActivity target = this.target;
    // A second call finds target already null and throws, so unbind() must run only once for each
    // binding object.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that even if the nulling below stopped part-way, a later call would still
    // throw rather than repeat the work.
    this.target = null;

    // Each assignment below mirrors one lookup in the constructor, in the same order, and releases
    // the reference the activity held to that view.
    target.retailer_submit = null;
    target.edt_retailer_name = null;
    target.edt_remark = null;
    target.edt_first_name = null;
    target.edt_middle_name = null;
    target.edt_last_name = null;
    target.marketCity = null;
    target.spinnerDistributor = null;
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
    target.edt_bill_to_address = null;
    target.edt_bill_to_city = null;
    target.edt_bill_to_country = null;
    target.edt_bill_to_pincode = null;
    target.edt_ship_to_address = null;
    target.edt_ship_to_city = null;
    target.edt_ship_to_country = null;
    target.edt_ship_to_pincode = null;
    target.spinnerHeight = null;
    target.spinnerWidth = null;
    target.bill_to_state = null;
    target.bill_to_district = null;
    target.ship_to_state = null;
    target.ship_to_district = null;
    target.checkbox_aadhar = null;
    target.checkbox_passport = null;
    target.checkbox_voter_id = null;
    target.checkbox_gst_certificate = null;
    target.checkbox_bsnl_bill = null;
    target.checkbox_bank_stmnt = null;
    target.checkbox_shop_license = null;
    target.checkbox_pan_card = null;
    target.checkbox_driving_license = null;
    target.checkbox_other = null;
    target.checkbox_others = null;
    target.checkbox_same_as_above = null;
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
    target.linearLayoutBillState = null;
    target.linearLayoutShipState = null;
    target.linearLayoutBillDistrict = null;
    target.linearLayoutShipDistrict = null;
  }
}
