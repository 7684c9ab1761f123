/*
 * Fills a list with one row per drawable resource id, setting each row's picture from the id at
 * its position; taps on rows are not handled here.
 */
package com.obrizo.borno11.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obrizo.borno.R;

import java.util.ArrayList;

/**
 * One row for each rhyme picture: the picture, and its equalizer, which the layout keeps hidden
 * until Chora shows it on a tap.
 */
public class ChoraRecyclerAdapter extends RecyclerView.Adapter<ChoraRecyclerAdapter.ViewHolder> {

    Context context;
    /**
     * Holds drawable resource ids, kept by reference: its size is the row count, so changing it
     * needs the adapter notified.
     */
    ArrayList<Integer> choraItems;

    public ChoraRecyclerAdapter(Context context, ArrayList<Integer> choraItems) {
        this.context = context;
        this.choraItems = choraItems;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row's layout params are read, while attachToRoot stays false
        // because RecyclerView adds the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.chora_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Rows are recycled, so the picture must be set on each bind.
        holder.picture.setImageResource(choraItems.get(position));
    }

    @Override
    public int getItemCount() {
        return choraItems.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView picture;

        ViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder, so binding only sets the image.
            picture = itemView.findViewById(R.id.chora_image);
        }
    }
}
