/*
 * Shows a list of image URLs as a grid, reading every setting once from the launching intent's
 * extras under the keys below, which GridBuilder fills. The back button calls finish(), and the
 * adapter binds one URL per cell through Glide with a shared placeholder option.
 */
package com.selrelin.gesturegallery;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.seltavan.trinity.R;

import java.util.ArrayList;

/**
 * Shows the images that GridBuilder passes in a grid, under a title and an optional back button.
 */
public class GridActivity extends AppCompatActivity {
    /**
     * Keys shared with GridBuilder.show; both sides must use the same value, or the reads below
     * fall back to their defaults.
     */
    static final String URLS = "urls";
    static final String TITLE = "title";
    static final String SHOW_BACK_BUTTON = "showBackButton";
    static final String SPAN_COUNT = "spanCount";
    static final String PLACE_HOLDER = "placeHolder";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery_grid);
        Intent intent = getIntent();
        final ArrayList<String> urls = intent.getStringArrayListExtra(URLS);
        // One options object for every cell; the placeholder id is 0 when the extra is absent.
        final RequestOptions options = new RequestOptions().placeholder(intent.getIntExtra(PLACE_HOLDER, 0));

        TextView title = findViewById(R.id.gallery_title);
        title.setText(intent.getStringExtra(TITLE));
        View back = findViewById(R.id.gallery_back);
        // Only 1 shows the button; 0, the default, or any other value hides it with GONE, so it
        // takes no space.
        back.setVisibility(intent.getIntExtra(SHOW_BACK_BUTTON, 0) == 1 ? View.VISIBLE : View.GONE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        RecyclerView recycler = findViewById(R.id.gallery_recycler);
        recycler.setLayoutManager(new GridLayoutManager(this, intent.getIntExtra(SPAN_COUNT, 3)));
        recycler.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; it
                // keeps no fields, so each bind looks the image view up again.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_cell, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ImageView image = holder.itemView.findViewById(R.id.gallery_image);
                Glide.with(GridActivity.this).load(urls.get(position)).apply(options).into(image);
            }

            @Override
            public int getItemCount() {
                return urls.size();
            }
        });
    }
}
