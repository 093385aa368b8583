/*
 * Shows a list of strings as a single-choice list with radio icons, marking the row at
 * selectedIndex as checked. Tapping a row reports the item and its position to itemListener, then
 * dismisses the dialog. Both layouts are bound by hand and fail fast with NullPointerException
 * naming the first missing view id.
 */
package com.zenridex.trablido.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenridex.trablido.R;
import com.zenridex.trablido.databinding.ImageTextItemBinding;
import com.zenridex.trablido.databinding.ListBinding;
import com.zenridex.trablido.ui.base.BaseListAdapter;
import com.zenridex.trablido.ui.tools.ItemClickListener;

import java.util.List;

public class SelectItemDialog extends HiltSelectItemDialogBase<ListBinding> {

    public final List<String> items;
    public final int selectedIndex;
    public final ItemClickListener<String> itemListener;

    /**
     * All three values live only in fields, not in the arguments bundle.
     */
    public SelectItemDialog(List<String> items, int selectedIndex, ItemClickListener<String> itemListener) {
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.itemListener = itemListener;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding.recyclerView.setAdapter(new SelectItemAdapter(items));
        // Scrolls so the current selection is visible when the dialog opens.
        binding.recyclerView.scrollToPosition(selectedIndex);
    }

    @Override
    public ListBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // The cast below requires the layout's root to be a LinearLayout, or it throws
        // ClassCastException.
        View view = inflater.inflate(R.layout.layout_select_item, container, false);
        RecyclerView recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rv_options);
        if (recyclerView == null) {
            // getResourceName gives the full resource name, so the message identifies the missing
            // view.
            String resourceName = view.getResources().getResourceName(R.id.rv_options);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new ListBinding((LinearLayout) view, recyclerView);
    }

    /**
     * A non-static inner class, so it reaches the dialog's selectedIndex, itemListener and
     * dismiss.
     */
    public class SelectItemAdapter extends BaseListAdapter {

        public SelectItemAdapter(List<String> items) {
            super(items);
        }

        @Override
        public ImageTextItemBinding createViewHolder(LayoutInflater inflater, ViewGroup container) {
            View view = inflater.inflate(R.layout.row_select_item, container, false);
            // Remembers which view was looked up last, for the error message
            int missingId = R.id.img;
            ImageView imageView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.img);
            if (imageView != null) {
                // Updated before the title lookup, so with the image present but the title
                // missing, the error names tv_title.
                missingId = R.id.tv_title;
                TextView titleView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_title);
                if (titleView != null) {
                    return new ImageTextItemBinding((LinearLayout) view, imageView, titleView);
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        /**
         * Hands the picked row to the listener and closes the dialog.
         */
        public void select(String item, int position) {
            // The listener runs before dismiss, while the dialog is still attached.
            itemListener.onItemClick(item, position);
            dismiss();
        }

        @Override
        public void bindViewHolder(androidx.viewbinding.ViewBinding viewBinding, Object object, int position) {
            ImageTextItemBinding binding = (ImageTextItemBinding) viewBinding;
            String item = (String) object;
            // Example: with selectedIndex 2, only row 2 gets the checked icon. An index matching
            // no row, such as -1, leaves every row unchecked.
            int selectedImage = SelectItemDialog.this.selectedIndex == position ? R.drawable.ic_baseline_radio_button_checked_24 : R.drawable.ic_baseline_radio_button_unchecked_24;
            binding.textView.setText(item);
            binding.imageView.setImageResource(selectedImage);
            // Set on each bind, so a recycled row's listener is replaced with the current item and
            // position.
            binding.rootView.setOnClickListener(new SelectItemClickListener(this, item, position, 1));
        }

    }

}
