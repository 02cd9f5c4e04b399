/*
 * A text view that works as a spinner: releasing a touch on it opens a searchable list dialog
 * built over an ArrayAdapter. When the dialog reports a picked item, the view stores it, tells the
 * listener and shows the item's toString as its text. init must run before any touch and before
 * the setTitle, setPositiveButton and search-listener forwarders, because it creates the dialog.
 * Hint text can come from the hintText XML attribute, but only through the two-argument
 * constructor, and init applies it when it is non-empty.
 */
package com.velsania.app.beat.searchablespinner;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;

import com.velsania.app.beat.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchableSpinner<T> extends AppCompatTextView implements View.OnTouchListener, SearchableListDialog.SearchableItem

{

    private Context _context;
    /**
     * Snapshot of the adapter's items, filled by init and refilled on each touch release; it stays
     * null until init, and the touch handler tests that null.
     */
    private List _items;
    public ArrayAdapter listdialogadapter;
    public SearchableListDialog<T> _searchableListDialog;
    public OnItemSelectedListener onItemSelectedListener;
    private boolean _isDirty;
    public T currentselected;
    public static final int NO_ITEM_SELECTED = -1;
    private boolean _isFromInit;
    /**
     * Set only from XML in the two-argument constructor and read only by init, so a hint given
     * through the other constructors is never applied.
     */
    public String _strHintText;

    public void setOnItemSelectedListener(OnItemSelectedListener listener)
    {
        this.onItemSelectedListener = listener;
    }
    public SearchableSpinner(Context context)
    {
        super(context);
        setOnTouchListener(this);
        _context=context;
    }

    public SearchableSpinner(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        _context=context;

        TypedArray typedArray=context.obtainStyledAttributes(attrs,R.styleable.SearchableSpinner);

        // getIndexCount counts only the attributes actually set on this view, so the loop visits
        // just those and skips any left at default.
        int indexCount=typedArray.getIndexCount();

        for(int i=0;i<indexCount;i++){
            int styleableId=typedArray.getIndex(i);

            switch(styleableId)
            {
                // hint text attribute
                case R.styleable.SearchableSpinner_hintText:
                    _strHintText=typedArray.getString(styleableId);
                    break;
            }
        }

        setOnTouchListener(this);

        // recycle returns the TypedArray to the framework; the hint string has already been copied
        // out.
        typedArray.recycle();
    }

    public SearchableSpinner(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        _context=context;
        setOnTouchListener(this);
    }

    public void init(ArrayAdapter items)
    {
        this._items=new ArrayList();
        this.listdialogadapter =items;

        // The dialog is created once per init, so calling init again replaces the dialog together
        // with any title or button set on the old one.
        _searchableListDialog= SearchableListDialog.newInstance(listdialogadapter);

        _searchableListDialog.setOnSearchableItemClickListener(this);

        this._items.clear();
        for(int i=0;i<items.getCount();i++)
        {
            this._items.add(items.getItem(i));
        }
        if(!TextUtils.isEmpty(_strHintText))
            setHint(_strHintText);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        // Only ACTION_UP opens the dialog, so one tap shows it once. Returning true consumes every
        // event, down and move included, so the view gets no default touch handling.
        if (event.getAction()==MotionEvent.ACTION_UP && _items!=null)
        {
            _items.clear();

            // Refilling from the adapter picks up items added to or removed from it since init.
            for(int i = 0; i< listdialogadapter.getCount(); i++)
                _items.add(listdialogadapter.getItem(i));

            if (listdialogadapter!=null) {
                // scanForActivity finds the hosting Activity, whose platform FragmentManager shows
                // the dialog under the tag "TAG".
                _searchableListDialog.show(scanForActivity(_context).getFragmentManager(), "TAG");
            }
        }

        return true;

    }

    /**
     * The item must be Serializable because of the cast, and a listener must be set before any
     * pick. The listener's viewId argument gets this view's id, not the clicked position.
     */
    @Override
    public void onSearchableItemClicked(Object item, int position) {
        // Unchecked cast: whatever object the dialog passes is stored as T without a type check.
        currentselected = (T) item;

        onItemSelectedListener.onItemSelected(this,(Serializable) item,getId());

        // The shown text comes from toString, so T's toString decides what the user sees.
        this.setText(currentselected.toString());
    }

    public void setTitle(String strTitle) {
        _searchableListDialog.setTitle(strTitle);

    }

    public void setPositiveButton(String strPositiveButtonText) {
        _searchableListDialog.setPositiveButton(strPositiveButtonText);
    }

    public void setPositiveButton(String strPositiveButtonText, DialogInterface.OnClickListener onClickListener) {
        _searchableListDialog.setPositiveButton(strPositiveButtonText, onClickListener);
    }

    public void setOnSearchTextChangedListener(SearchableListDialog.OnSearchTextChanged onSearchTextChangedListener) {
        _searchableListDialog.setOnSearchTextChangedListener(onSearchTextChangedListener);
    }

    /**
     * Recursively unwraps ContextWrapper layers until an Activity is found; it returns null when
     * the chain ends without one.
     */
    private Activity scanForActivity(Context cont) {
        if (cont == null)
            return null;
        else if (cont instanceof Activity)
            return (Activity) cont;
        else if (cont instanceof ContextWrapper)
            return scanForActivity(((ContextWrapper) cont).getBaseContext());

        return null;
    }

    public T getSelectedItem(){
        return currentselected;
    }

    /**
     * Only updates the stored value; it neither changes the text nor calls the listener.
     */
    public void setCurrentSelected(T item)
    {
        this.currentselected=item;
    }

    public interface OnItemSelectedListener<T extends Serializable> {

        void onItemSelected(View view, T selectedItem, int viewId);
    }

}
