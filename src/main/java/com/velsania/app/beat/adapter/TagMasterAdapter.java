/*
 * Adapts a list of tag entries for a spinner, showing each entry's tag name in the spinner_item
 * layout and caching the text view in a holder stored as the view's tag.
 */
package com.velsania.app.beat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.velsania.app.beat.R;
import com.velsania.app.beat.models.TagMasterModel;

import java.util.List;

public class TagMasterAdapter extends ArrayAdapter<TagMasterModel.TagMasterList> {

    List<TagMasterModel.TagMasterList> tagMasterModelList;


    // View lookup cache
    private static class ViewHolder {
        TextView name;

    }

    public TagMasterAdapter(Context context, List<TagMasterModel.TagMasterList> tagMasterModelLists) {
        super(context, R.layout.spinner_item, tagMasterModelLists);
        this.tagMasterModelList = tagMasterModelLists;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Reads from the list passed to the constructor, which is the same list handed to
        // ArrayAdapter.
        TagMasterModel.TagMasterList tagMasterModel = tagMasterModelList.get(position);
        // Check if an existing view is being reused, otherwise inflate the view
        ViewHolder viewHolder; // view lookup cache stored in tag

        final View result;

        // A new view is inflated only when none is offered for reuse; a reused view already
        // carries its holder as the tag, so the lookup is skipped.
        if (convertView == null) {

            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.spinner_item, parent, false);
            viewHolder.name = (TextView) convertView.findViewById(R.id.txtTitle);

            result = convertView;

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            result = convertView;
        }

        // Set on every call, because a reused view still shows the previous entry's name.
        viewHolder.name.setText(tagMasterModel.tagName);

        return result;
    }
}
