/*
 * Supplies a RecyclerView grid with the wallpaper images of one category chosen by a string. The
 * constructor maps that string to a typed array of drawable resources once. getItemCount reports
 * the array's length, onCreateViewHolder inflates one grid cell per holder, and onBindViewHolder
 * fills the cell with a position label, the category string and the image, loaded through Glide.
 * The label and category written into each cell are what RecyclerHolder reads back when the cell
 * is tapped.
 */
package com.melvetra.offlinehdwallpapers;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

public class RecyclerAdapter extends RecyclerView.Adapter {

    /**
     * Resource array for the chosen category; its length fixes the item count and its entries are
     * looked up by adapter position.
     */
    private TypedArray imgs;
    /**
     * Category string exactly as passed in, shown in every cell's type view.
     */
    private String itemstype;

    private Context context;

    public RecyclerAdapter(String pass,Context context) {
        itemstype=pass;
        this.context=context;
        // Matching is exact and case-sensitive; any other string, e.g. "space" or "Aircraft",
        // falls through to the watercrafts array, and a null pass throws here.
        if(pass.equals("aircraft")){
            imgs=this.context.getResources().obtainTypedArray(R.array.aircrafts);
        }else if(pass.equals("architecture")){
            imgs=this.context.getResources().obtainTypedArray(R.array.architectures);
        }else if(pass.equals("autumn")){
            imgs=this.context.getResources().obtainTypedArray(R.array.autumn);
        }else if(pass.equals("candle")){
            imgs=this.context.getResources().obtainTypedArray(R.array.candles);
        }else if(pass.equals("fire")){
            imgs=this.context.getResources().obtainTypedArray(R.array.fireandworks);
        }else if(pass.equals("flower")){
            imgs=this.context.getResources().obtainTypedArray(R.array.flowers);
        }else if(pass.equals("food")){
            imgs=this.context.getResources().obtainTypedArray(R.array.foods);
        }else if(pass.equals("nature")){
            imgs=this.context.getResources().obtainTypedArray(R.array.nature);
        }else if(pass.equals("quote")){
            imgs=this.context.getResources().obtainTypedArray(R.array.quotesandwords);
        }else if(pass.equals("rain")){
            imgs=this.context.getResources().obtainTypedArray(R.array.raindrops);
        }else if(pass.equals("vehicle")){
            imgs=this.context.getResources().obtainTypedArray(R.array.vehicles);
        }else{
            imgs=this.context.getResources().obtainTypedArray(R.array.watercrafts);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item_layout,parent,false);
        RecyclerHolder holder=new RecyclerHolder(view);
        return  holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecyclerHolder recyclerHolder= (RecyclerHolder) holder;
        // Label is "Image#" plus the zero-based position, so the fourth cell reads "Image#3".
        recyclerHolder.getText().setText("Image#"+position, TextView.BufferType.NORMAL);
        recyclerHolder.getType().setText(itemstype);
        // getResourceId returns the -1 default when the entry at this position holds no resource
        // id.
        Glide.with(context).load(imgs.getResourceId(position,-1)).into(recyclerHolder.getImage2());
    }

    @Override
    public int getItemCount() {
        return imgs.length();
    }
}
