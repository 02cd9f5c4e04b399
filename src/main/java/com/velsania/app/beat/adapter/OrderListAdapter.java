/*
 * Shows a list of orders in a RecyclerView, one swipeable row per OrderList.ITEM, with the order
 * number, the dealer, and a round date badge in a random palette colour. onCreateViewHolder
 * inflates the row and rebuilds the colour palette, and onBindViewHolder fills the row and
 * attaches the edit, delete and release buttons, which only show a toast. A tap on a row opens
 * OrderDetailActivity with that order's id and number. The tap passes a shared one-second debounce
 * held on the adapter, because the inner ViewHolder reads the adapter's data, context and
 * last-click time.
 */
package com.velsania.app.beat.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velsania.app.beat.R;
import com.velsania.app.beat.activity.OrderDetailActivity;
import com.velsania.app.beat.models.OrderList;
import com.tubb.smrv.SwipeHorizontalMenuLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.ViewHolder> implements RecyclerOnItemClickListener {
    private static final int VIEW_TYPE_ENABLE = 0;
    private static final int VIEW_TYPE_DISABLE = 1;
    private final List<OrderList.ITEM> data;
    private long mLastClickTime = 0L;
    Context context;
    /**
     * Palette of hex colours for the date badge. It is filled in onCreateViewHolder, so it stays
     * null until the first holder is created.
     */
    private List<String> colors;
    public OrderListAdapter(Context context, List<OrderList.ITEM> dataItem) {
        this.data = dataItem;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_adapter_layout,
                parent, false);

        // A fresh list of the same twelve colours replaces the old one each time a holder is
        // created, so the palette always holds twelve entries when binding.
        colors = new ArrayList<>();
        colors.add("#5E97F6");
        colors.add("#9CCC65");
        colors.add("#FF8A65");
        colors.add("#9E9E9E");
        colors.add("#9FA8DA");
        colors.add("#90A4AE");
        colors.add("#AED581");
        colors.add("#F6BF26");
        colors.add("#FFA726");
        colors.add("#4DD0E1");
        colors.add("#BA68C8");
        colors.add("#A1887F");

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        OrderList.ITEM item = data.get(position);
        // getItemViewType is not overridden, so RecyclerView's default of 0 maps to
        // VIEW_TYPE_ENABLE, and swipe is enabled on every row.
        boolean swipeEnable = swipeEnableByViewType(getItemViewType(position));
        holder.swipeHorizontalMenuLayout.setSwipeEnable(swipeEnable);

        holder.getSoNumber().setText(item.sONUMBER);
        holder.getTxtRetailerName().setText(item.fROMDEALER);
        GradientDrawable gradientDrawable = new GradientDrawable();
        Random rand = new Random();
        // nextInt(colors.size()) yields any index of the palette. The badge colour is chosen again on every
        // bind, so a row can change colour when it scrolls back into view.
        int randomIndex = rand.nextInt(colors.size());
        gradientDrawable.setShape(GradientDrawable.OVAL);
        gradientDrawable.setColor(Color.parseColor(colors.get(randomIndex)));
        gradientDrawable.setSize(120, 120);
        holder.date.setBackground(gradientDrawable);
        String date = item.sODATE;
        // The badge uses characters 0 to 1 as the first line and characters 3 to 5 as the second
        // line. A sODATE shorter than six characters throws StringIndexOutOfBoundsException, and a
        // null one throws NullPointerException.
        String sDate = date.substring(0, 2);
        String sMnth = date.substring(3, 6);
        String newDate = sDate + "\n" + sMnth;
        holder.date.setText(newDate);
        // A new listener is set on every bind, replacing the one from the row's previous item.
        holder.getBtnEditSo().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(context,"Edit",Toast.LENGTH_SHORT).show();
            }
        });
        holder.getBtDelete().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(context,"Delete",Toast.LENGTH_SHORT).show();
            }
        });
        holder.getBtnReleaseSo().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(context,"Release",Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Appends to the same list the adapter displays but fires no notify call, so the caller must
     * notify the RecyclerView afterwards.
     */
    public void add(List<OrderList.ITEM> newData) {
        this.data.addAll(newData);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    @Override
    public void onItemClicked(View view, int position) {

    }

    /**
     * Unknown view types fall through to true, so only VIEW_TYPE_DISABLE turns swipe off.
     */
    private boolean swipeEnableByViewType(int viewType) {
        if (viewType == VIEW_TYPE_ENABLE) {
            return true;
        } else if (viewType == VIEW_TYPE_DISABLE) {
            return false;
        }
        return true;
    }


    /**
     * Non-static so the click handler can reach the adapter's data, context and mLastClickTime.
     */
    public class ViewHolder extends RecyclerView.ViewHolder  {
        TextView soNumber, txtRetailerName, date;
        ImageView btnEditSo, btnReleaseSo, btDelete;
        SwipeHorizontalMenuLayout swipeHorizontalMenuLayout;
        /**
         * Not assigned in this constructor. The generated view binding fills it, and it stays null
         * otherwise.
         */
        LinearLayout btDeleteLayout;
        ViewHolder(View view) {
            super(view);
            soNumber = view.findViewById(R.id.so_number);
            txtRetailerName = view.findViewById(R.id.txtRetailerName);
            btnEditSo = view.findViewById(R.id.btnEditSo);
            btnReleaseSo = view.findViewById(R.id.btnReleaseSo);
            date = view.findViewById(R.id.date);
            btDelete = view.findViewById(R.id.btDelete);
            swipeHorizontalMenuLayout = (SwipeHorizontalMenuLayout) itemView.findViewById(R.id.sml);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // Taps within 1000 ms of the last accepted tap on any row are ignored, because
                    // mLastClickTime belongs to the adapter rather than to the holder.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();


                    Intent intent = new Intent(context,OrderDetailActivity.class);
                    // getPosition gives the holder's current position, which indexes data. The
                    // order's mID and sONUMBER are passed under the keys "MID" and "sONUMBER".
                    intent.putExtra("MID",data.get(getPosition()).mID);
                    intent.putExtra("sONUMBER",data.get(getPosition()).sONUMBER);
                    context.startActivity(intent);
                }
            });

        }

        TextView getSoNumber() {
            return soNumber;
        }

        TextView getTxtRetailerName() {
            return txtRetailerName;
        }

        ImageView getBtnEditSo() {
            return btnEditSo;
        }

        ImageView getBtnReleaseSo() {
            return btnReleaseSo;
        }

        ImageView getBtDelete() {
            return btDelete;
        }

        public LinearLayout getBtDeleteLayout() {
            return btDeleteLayout;
        }

        public SwipeHorizontalMenuLayout getSml() {
            return swipeHorizontalMenuLayout;
        }
    }
}
