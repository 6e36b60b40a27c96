/*
 * Draws one dot per gallery image and highlights the dot at position id. setAmount sets the number
 * of dots and redraws them all. setSelectedItemID rebinds only the previously selected dot and the
 * newly selected one. The selection is not reset when the amount changes.
 */
package com.norvodor.Details;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvodor.R;

public class GalleryPointAdapter extends RecyclerView.Adapter<GalleryPointAdapter.GalleryPointHolder> {
    private final int drawableSelected;
    private final int drawableUnselected;
    /** the current position of the selected slider item */
    private int id = 0;

    /** amount of dialog points */
    private int amount;

    public GalleryPointAdapter(int drawableSelected, int drawableUnselected) {
        this.drawableSelected = drawableSelected;
        this.drawableUnselected = drawableUnselected;
    }



    @NonNull
    @Override
    public GalleryPointHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.details_slider_point,
                parent,
                false
        );
        return new GalleryPointHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GalleryPointHolder holder, int position) {
        // Only the dot at the stored id gets the selected drawable; every other position gets the
        // unselected one.
        if(id == position)
            holder.imageView.setImageResource(drawableSelected);
        else
            holder.imageView.setImageResource(drawableUnselected);
    }

    @Override
    public int getItemCount() {
        return amount;
    }

    /** sets position of the highlighted dialog point */
    public void setSelectedItemID(int id) {
        // Both the old and the new position are refreshed, so exactly one dot appears selected;
        // reselecting the same id refreshes that dot twice.
        int oldID = this.id;

        this.id = id;

        notifyItemChanged(oldID);
        notifyItemChanged(id);
    }

    /** set amount of dialog points */
    public void setAmount(int amount) {
        // Rebinds every dot; an id at or above the new amount leaves no dot highlighted.
        this.amount = amount;
        notifyDataSetChanged();
    }

    class GalleryPointHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;

        public GalleryPointHolder(@NonNull View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.sliderItemImageView);
        }
    }
}
