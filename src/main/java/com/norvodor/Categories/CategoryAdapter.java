/*
 * Shows category rows in a RecyclerView, each with an image, a name and an arrow button, and opens
 * a results screen for the tapped row. onCreateViewHolder inflates a row and the holder looks its
 * views up once; onBindViewHolder fills them from the item at that position, picks a background by
 * position and wires the touch and click listeners. A click empties the list and swaps in a
 * FragmentResults for the item's linkID, while the clicked flag, shared by every row's listener,
 * blocks further clicks for 1100 ms.
 */
package com.norvodor.Categories;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.norvodor.R;
import com.norvodor.SearchResults.FragmentResults;
import com.norvodor.Util.AnimationType;
import com.norvodor.Util.Utility;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoriesHolder> {


    /**
     * Holds the very list passed to the constructor, so clearing it in the click handler also
     * empties the caller's list.
     */
    private final List<CategoryItem> categoryItems;
    /**
     * Shared by all rows: the first click sets it and a delayed task on the main thread resets it,
     * so only one row can start navigation in that window.
     */
    private boolean clicked = false;

    public CategoryAdapter(ArrayList<CategoryItem> categoryItems) {
        this.categoryItems = categoryItems;
    }

    @NonNull
    @Override
    public CategoriesHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.categorie_item, parent, false);
        return new CategoriesHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoriesHolder holder, int pos) {
        final CategoryItem item = categoryItems.get(pos);
        holder.categoryImage.setImageResource(item.image);
        holder.categoryName.setText(item.categorie);
        final CardView cardView = holder.cardView;
        final ImageButton imageButton = holder.categoryButton;
        final LinearLayout linearLayout = holder.categoryCardViewLinearLayout;
        linearLayout.setBackgroundResource(R.drawable.category_cardview_on_focus);
        // Each bind creates a fresh listener that captures this item's linkID, so a recycled row
        // always opens the item it currently shows.
        cardView.setOnClickListener(onClickListener(item.linkID));
        imageButton.setBackgroundResource(R.drawable.ic_arrow_right);

        // The first row gets top-rounded corners, the last bottom-rounded and the rest square, so
        // the stacked rows read as one card. With a single item, position 0 takes the first
        // branch, so that row gets only the top style.
        if (pos == 0) {
            linearLayout.setBackgroundResource(R.drawable.category_card_view_top_focus);
            cardView.setBackgroundResource(R.drawable.category_card_view_top_focus);
        } else if (pos == categoryItems.size() - 1) {
            linearLayout.setBackgroundResource(R.drawable.category_card_view_bottom_focus);
            cardView.setBackgroundResource(R.drawable.category_card_view_bottom_focus);
        } else {
            linearLayout.setBackgroundResource(R.drawable.category_card_view_no_corners_focus);
            cardView.setBackgroundResource(R.drawable.rounded_corners_0dp);
        }
        // The arrow shows its hover image while a finger is down or moving and switches back on
        // any other action such as up or cancel. Returning false leaves the event unconsumed, so
        // the click listener still fires.
        cardView.setOnTouchListener((view, event) -> {

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    imageButton.setImageResource(R.drawable.ic_arrow_right_hov);
                    break;
                default:
                    imageButton.setImageResource(R.drawable.ic_arrow_right);
            }
            return false;
        });


    }

    private View.OnClickListener onClickListener(int linkID) {
        return v -> {
            //prevent from clicking multiple items at a time
            if (!clicked) {
                clicked = true;
                // After this the adapter reports zero items, so the rows disappear before the
                // fragment is replaced.
                categoryItems.clear();//just freed memory
                notifyDataSetChanged();
                Utility.setFragment(Utility.getFragmentActivity(v.getContext()), new FragmentResults(linkID),
                        AnimationType.fragment_Animation_LeftToRight, "fragment_results");
                //Delay click will be active again then
                //Max wait time 1100ms
                new Handler(Looper.getMainLooper()).postDelayed(() -> clicked = false, 1100);
            }
        };
    }

    @Override
    public int getItemCount() {
        return this.categoryItems.size();
    }

    class CategoriesHolder extends RecyclerView.ViewHolder {


        private final ImageButton categoryButton;
        private final ImageView categoryImage;
        private final TextView categoryName;
        private final CardView cardView;
        private final LinearLayout categoryCardViewLinearLayout;

        /**
         * View lookups run once per inflated row; every later bind reuses these references.
         */
        CategoriesHolder(@NonNull View itemView) {
            super(itemView);
            this.categoryButton = itemView.findViewById(R.id.categoryButton);
            this.categoryImage = itemView.findViewById(R.id.categoryImage);
            this.categoryName = itemView.findViewById(R.id.categoryName);
            this.cardView = itemView.findViewById(R.id.categoryCardView);
            this.categoryCardViewLinearLayout = itemView.findViewById(R.id.categoryCardViewRelativeLayout);
        }
    }
}
