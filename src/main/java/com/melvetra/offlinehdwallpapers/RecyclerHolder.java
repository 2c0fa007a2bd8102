/*
 * Holds the three views of one grid cell and opens ViewPagerActivity when the cell is tapped,
 * passing along the text the adapter bound into the label and type views.
 */
package com.melvetra.offlinehdwallpapers;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerHolder extends RecyclerView.ViewHolder {
    public ImageView image2;
    public TextView text;
    public TextView type;

    public ImageView getImage2() {
        return image2;
    }

    public ImageView setImage2() {
        return image2=image2;
    }

    public TextView getText() {
        return text;
    }

    public TextView setText() {
        return text=text;
    }

    public TextView getType() {
        return type;
    }

    public TextView setType() {
        return type=type;
    }

    /**
     * Views are looked up once per holder; the click listener reads their text only at tap time,
     * so a recycled holder sends whatever was bound to it last.
     */
    public RecyclerHolder(@NonNull View itemView) {
        super(itemView);
        image2=itemView.findViewById(R.id.image2);
        text=itemView.findViewById(R.id.text);
        type=itemView.findViewById(R.id.type);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context=v.getContext();
                Intent i=new Intent(context,ViewPagerActivity.class);
                // Extras carry the displayed CharSequences, e.g. "Image#3" under "id2" and the
                // category string under "type".
                i.putExtra("id2",text.getText());
                i.putExtra("type",type.getText());
                context.startActivity(i);
            }
        });
    }
}
