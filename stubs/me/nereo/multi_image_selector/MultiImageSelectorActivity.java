// Stand-in for MultiImageSelectorActivity (me.nereo:multi-image-selector): a grid of the device's images from
// MediaStore; the user ticks up to "max_select_count" of them and confirms, and their file paths come back
// under EXTRA_RESULT (pre-selected paths may be passed in under the same key).
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MultiImageSelectorActivity extends Activity {
    public static final String EXTRA_RESULT = "select_result";

    private final List<String> images = new ArrayList<>();
    private ArrayList<String> selected = new ArrayList<>();
    private int max;
    private Button done;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This stub reads only max_select_count and the preset list. The library's show_camera and
        // select_count_mode extras are ignored, so there is no camera tile and no single-pick
        // mode.
        max = getIntent().getIntExtra("max_select_count", 9);
        // Here the pre-selected paths come from EXTRA_RESULT. The library takes them from its own
        // separate default-list extra, which this stub never reads.
        ArrayList<String> preset = getIntent().getStringArrayListExtra(EXTRA_RESULT);
        if (preset != null) selected = new ArrayList<>(preset);
        loadImages();

        final int size = getResources().getDisplayMetrics().widthPixels / 3;
        final int mark = (int) (4 * getResources().getDisplayMetrics().density);
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public Object getItem(int position) {
                return images.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView image = convertView != null ? (ImageView) convertView : new ImageView(MultiImageSelectorActivity.this);
                image.setLayoutParams(new AdapterView.LayoutParams(size, size));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                boolean on = selected.contains(images.get(position));
                image.setPadding(on ? mark : 0, on ? mark : 0, on ? mark : 0, on ? mark : 0);
                image.setBackgroundColor(on ? 0xFF2196F3 : 0);
                Glide.with(image).load(new File(images.get(position))).into(image);
                return image;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = images.get(position);
                // When max is reached, a further tap here is ignored without any notice. The
                // library shows a toast saying the limit has been reached.
                if (!selected.remove(path) && selected.size() < max) selected.add(path);
                adapter.notifyDataSetChanged();
                updateDone();
            }
        });

        done = new Button(this);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, selected));
                finish();
            }
        });
        updateDone();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(grid, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(done, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    private void loadImages() {
        Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (c == null) return;
        try {
            while (c.moveToNext()) {
                String path = c.getString(0);
                if (path != null && new File(path).exists()) images.add(path);
            }
        } finally {
            c.close();
        }
    }

    private void updateDone() {
        done.setText(getString(android.R.string.ok) + " (" + selected.size() + "/" + max + ")");
        done.setEnabled(!selected.isEmpty());
    }
}
