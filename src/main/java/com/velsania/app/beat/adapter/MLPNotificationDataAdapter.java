/*
 * Shows stored notifications in a RecyclerView, each row with a coloured status badge, a name
 * label that depends on the notification type, a person's name and the last-update date. Tapping a
 * row opens MLPNotificationWebView with the notification's message and ID. Tapping the delete icon
 * asks for confirmation, then removes the record through DataBaseHelper and from the in-memory
 * list before redrawing. All three click handlers share mLastClickTime, so a tap less than one
 * second after an earlier accepted tap is dropped.
 */
package com.velsania.app.beat.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.PaintDrawable;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velsania.app.beat.R;
import com.velsania.app.beat.activity.MLPNotificationWebView;
import com.velsania.app.beat.database.DataBaseHelper;
import com.velsania.app.beat.models.MlpNotificationDatabaseModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.StringTokenizer;

public class MLPNotificationDataAdapter extends RecyclerView.Adapter<MLPNotificationDataAdapter.MyViewHolder> {

    public interface NotificationInterface {
        void onItemClick(int position);
    }

    NotificationInterface notificationInterface;
    DataBaseHelper dataBaseHelper;
    /**
     * Elapsed-realtime milliseconds of the last accepted tap on any row or dialog button; the
     * starting value of 0 lets the first tap through.
     */
    private long mLastClickTime = 0;
    Context context;
    /**
     * The constructor replaces this list with the caller's own list, so deletions made here also
     * remove entries from the caller's list.
     */
    List<MlpNotificationDatabaseModel> notificationModelOfflineList = new ArrayList<MlpNotificationDatabaseModel>();


    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textViewNameLabel, textInfluencerName, textViewStatus, textViewUpdatedDate;
        ImageView delete;
        /**
         * The label text right after inflation, kept so that a recycled row that showed one of the
         * fixed labels can be restored when it is bound to another notification type.
         */
        CharSequence defaultNameLabel;

        public MyViewHolder(View view) {
            super(view);

            textViewNameLabel = view.findViewById(R.id.textViewNameLabel);
            defaultNameLabel = textViewNameLabel.getText();
            textInfluencerName = view.findViewById(R.id.textInfluencerName);
            textViewStatus = view.findViewById(R.id.textViewStatus);
            textViewUpdatedDate = view.findViewById(R.id.textViewUpdatedDate);
            delete = view.findViewById(R.id.delete);
        }
    }


    public MLPNotificationDataAdapter(Context context, List<MlpNotificationDatabaseModel> notifications) {
        this.context = context;
        this.notificationModelOfflineList = notifications;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_mlp_notification_list_adapter, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // An empty status clears the status text and background. "APPROVED" and "PENDING"
        // each get their own fill colour; any other value gets a third.
        if (!TextUtils.isEmpty(notificationModelOfflineList.get(position).sTATUS)) {
            holder.textViewStatus.setText(notificationModelOfflineList.get(position).sTATUS);
            holder.textViewStatus.setAllCaps(false);
            if (notificationModelOfflineList.get(position).sTATUS.equals("APPROVED")) {
                getRoundedCorner(holder.textViewStatus, "#FF669900");
            } else if (notificationModelOfflineList.get(position).sTATUS.equals("PENDING")) {
                getRoundedCorner(holder.textViewStatus, "#FFFFBB33");
            } else {
                getRoundedCorner(holder.textViewStatus, "#FFCC0000");
            }
        } else {
            holder.textViewStatus.setText("");
            holder.textViewStatus.setBackground(null);
        }
        // nOTIFICATIONFOR must be non-null, since equals is called on it. Types other than these
        // two get the label the layout held when the row was created.
        if (notificationModelOfflineList.get(position).nOTIFICATIONFOR.equals("Redemption request")) {
            holder.textViewNameLabel.setText("Mechanic Name: ");
        } else if (notificationModelOfflineList.get(position).nOTIFICATIONFOR.equals("Mechanic Approval")) {
            holder.textViewNameLabel.setText("Retailer Name: ");
        } else {
            holder.textViewNameLabel.setText(holder.defaultNameLabel);
        }
        if (!TextUtils.isEmpty(notificationModelOfflineList.get(position).iNFLUENCERNAME)) {
            holder.textInfluencerName.setText(notificationModelOfflineList.get(position).iNFLUENCERNAME);
        } else {
            holder.textInfluencerName.setText("");
        }
        // Only the part before the first "T" is kept, so a value of the form yyyy-MM-ddThh:mm:ss
        // yields yyyy-MM-dd. The value must be non-null and contain a character other than "T",
        // because nextToken throws otherwise and only ParseException is caught below.
        String tokenOfDate = new StringTokenizer(notificationModelOfflineList.get(position).LASTUPDATEDON, "T").nextToken();
        try {
            String outputPattern = "dd-MM-yyyy";
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
            // The same date is rewritten day first, so yyyy-MM-dd becomes dd-MM-yyyy; both formats
            // use the device's default locale.
            SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

            Date date = inputFormat.parse(tokenOfDate);
            holder.textViewUpdatedDate.setText(outputFormat.format(date));


        } catch (ParseException e) {
            // If parsing fails, the date view is cleared.
            e.printStackTrace();
            holder.textViewUpdatedDate.setText("");
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap less than 1000 ms after the last accepted tap is ignored, and each
                // accepted tap restarts that window.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                Intent intent = new Intent(context, MLPNotificationWebView.class);
                // The viewer receives the message under the key "message" and the notification id
                // under the key "ID".
                intent.putExtra("message", notificationModelOfflineList.get(position).mESSAGE);
                Log.e("MLP Notification", "onClick: message:" + notificationModelOfflineList.get(position).mESSAGE);
                intent.putExtra("ID", notificationModelOfflineList.get(position).iD);

                context.startActivity(intent);

            }
        });

        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                alertDialogBuilder.setMessage("Are you sure Do you want to delete this Notification?");
                // With setCancelable(false), the dialog closes only through Yes or No.
                alertDialogBuilder.setCancelable(false)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                // The delete tap has just reset mLastClickTime, so a Yes tap
                                // within one second of opening the dialog returns here and leaves
                                // the dialog open.
                                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                                    return;
                                }
                                mLastClickTime = SystemClock.elapsedRealtime();
                                dialog.cancel();
                                dataBaseHelper = new DataBaseHelper(context);
                                // The size check guards the get and remove calls; position is the
                                // value captured when this row was last bound.
                                if (notificationModelOfflineList.size() > 0) {
                                    dataBaseHelper.deleteMlpNotificationById(notificationModelOfflineList.get(position).iD);
                                    notificationModelOfflineList.remove(position);
                                }
                                // notifyDataSetChanged rebinds every row, which also refreshes the
                                // position that each row's listeners capture.
                                notifyDataSetChanged();

                            }
                        }).setNegativeButton("No",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                dialog.cancel();
                            }
                        });
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.setTitle("Delete Notification");
                alertDialog.show();
            }
        });
    }

    /**
     * Fills the badge with the given #AARRGGBB colour as a rounded rectangle with 20-pixel
     * corners; Color.parseColor throws on a string it cannot parse.
     */
    private void getRoundedCorner(TextView statusTextView, String colorString) {
        PaintDrawable paintDrawable = new PaintDrawable(Color.parseColor(colorString));
        paintDrawable.setCornerRadius(20f);
        statusTextView.setBackground(paintDrawable);

    }


    @Override
    public int getItemCount() {
        return notificationModelOfflineList.size();
    }

}
